/*
 * Reflective property reference to a folder's index that reads and writes it as a boxed Integer.
 * INDEX is the shared instance.
 */
package unnamed;

import io.sydarix.data.folders.FolderRealm;

public final class FolderIndexProperty extends PropertyReference {
    @Override
    public Object get(Object obj) {
        return Integer.valueOf(((FolderRealm) obj).getIndex());
    }

    /**
     * Accepts any Number and truncates it with intValue, so 2.9 is stored as 2.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((FolderRealm) obj).setIndex(((Number) obj2).intValue());
    }

    public static final FolderIndexProperty INDEX;

    static {
        FolderIndexProperty property = new FolderIndexProperty(0, FolderRealm.class, "index", "getIndex()I");
        INDEX = property;
    }

    public FolderIndexProperty(int i, Class c, String s, String s1) {
        super(i, c, s, s1);
    }
}
