// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import java.util.ArrayList;

/**
 * Builds one method's signature: b its parameters and c its return, each a pair of descriptor
 * and type info; a is the builder's name as given.
 */
public class f97 {
    public final String a;
    public final ArrayList b = new ArrayList();
    public vn5 c = new vn5("V", null);
    public final Object d;

    public f97(final Object owner, final String name, final String qualifier) {
        this.d = owner;
        this.a = qualifier;
    }
}
