// Stand-in for R8-renamed internals of Gson (its JsonReader: U() the next token as 1..10, m0(strictness 1..3)) that merged program code reads (not served under this name).
package unnamed;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

public class nt3 extends JsonReader {
    public nt3(java.io.Reader in) {
        super(in);
    }

    /** The next token, numbered from 1 (BEGIN_ARRAY) to 10 (END_DOCUMENT). */
    public int U() throws java.io.IOException {
        return peek().ordinal() + 1;
    }

    /** 1 lenient, 2 legacy strict, 3 strict. */
    public void m0(int strictness) {
        setStrictness(Strictness.values()[strictness - 1]);
    }
}
