// Stand-in for R8-renamed internals of Guava that merged program code reads (not served under this name).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Splits at every char gq0 matches. */
public class o14 implements bh7 {
    public final gq0 a;

    public o14(final gq0 matcher, final byte kind) {
        this.a = matcher;
    }

    @Override
    public Iterator e(final Object splitter, final CharSequence sequence) {
        final ArrayList parts = new ArrayList();
        int start = 0;
        for (int i = 0; i < sequence.length(); i++) {
            if (sequence.charAt(i) == this.a.a) {
                parts.add(sequence.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(sequence.subSequence(start, sequence.length()).toString());
        return new ah7(parts);
    }
}
