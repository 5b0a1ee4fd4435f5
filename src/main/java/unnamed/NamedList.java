/*
 * A concrete NamedListBase that passes its list and string straight to the base constructor.
 */
package unnamed;

import java.util.List;

public final class NamedList extends NamedListBase {
    public NamedList(List list, String str) {
        super(list, str);
    }
}
