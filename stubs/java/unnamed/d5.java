// Stand-in for R8-renamed internals of Guava that merged program code reads (not served under this name).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Splits at every occurrence of a separator string. */
public class d5 implements bh7 {
    public final String a;

    public d5(final String separator) {
        this.a = separator;
    }

    @Override
    public Iterator e(final Object splitter, final CharSequence sequence) {
        final String text = sequence.toString();
        final ArrayList parts = new ArrayList();
        int start = 0;
        for (int at; (at = text.indexOf(this.a, start)) >= 0; start = at + this.a.length()) {
            parts.add(text.substring(start, at));
        }
        parts.add(text.substring(start));
        return new ah7(parts);
    }
}
