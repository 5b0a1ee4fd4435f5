/*
 * Pairs a title with a list of items; the list is kept by reference, not copied.
 */
package unnamed;

import java.util.ArrayList;

public final class TitledList {
    public final ArrayList items;
    public final String title;

    /**
     * Takes the title first, though the items field is declared first.
     */
    public TitledList(String str, ArrayList arrayList) {
        this.items = arrayList;
        this.title = str;
    }
}
