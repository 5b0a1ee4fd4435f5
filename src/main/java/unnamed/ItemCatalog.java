/*
 * Holds a catalog of items as mutable lists, one per kind, such as exercises, notes, folders and
 * tags, plus a lookup map and a types list. The constructor fills types with one empty ArrayHolder
 * for each entry returned by TypeProvider.all(), in that order. The getters hand out the live
 * lists rather than copies, so callers add and remove items in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ItemCatalog implements ItemSource {
    public int version;
    public String name;
    public String description;
    public ItemOwner owner;
    /**
     * These numbers are only initial capacities; every list starts empty.
     */
    public final ArrayList exercises = new ArrayList(0);
    public final ArrayList sets = new ArrayList(1);
    public final ArrayList notes = new ArrayList();
    public final ArrayList folders = new ArrayList();
    public final ArrayList tags = new ArrayList(0);
    public final ArrayList images = new ArrayList(1);
    public final ArrayList links = new ArrayList(0);
    public final ArrayList groups = new ArrayList(0);
    public final ArrayList categories = new ArrayList(0);
    public final ArrayList equipment = new ArrayList(0);
    public final ArrayList muscles = new ArrayList(0);
    public final ArrayList routines = new ArrayList(0);
    public final ArrayList reminders = new ArrayList(0);
    public final LinkedHashMap lookup = new LinkedHashMap(0);
    public final ArrayList types;

    public ItemCatalog() {
        TypeRegistry.COMPANION.getClass();
        Iterable iterable = TypeProvider.all();
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        // one empty holder per registered type
        for (TypeRegistry typeRegistry : (Iterable<TypeRegistry>) iterable) {
            ((TypeEntry) typeRegistry).getClass();
            arrayList.add(new ArrayHolder());
        }
        // Position i in types holds the empty holder made for the i-th entry of
        // TypeProvider.all().
        this.types = arrayList;
    }

    @Override // unnamed.ItemSource
    public final ArrayList getFolders() {
        // Changes a caller makes to the returned list are seen by every other holder of this
        // catalog.
        return this.folders;
    }

    @Override // unnamed.ItemSource
    public final ArrayList getNotes() {
        return this.notes;
    }

    @Override // unnamed.ItemSource
    public final ArrayList getTags() {
        return this.tags;
    }
}
