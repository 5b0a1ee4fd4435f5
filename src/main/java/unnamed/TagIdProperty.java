/*
 * Property reference for the id of a TagRealm: get casts the target and returns getId(), and set
 * casts both arguments and calls setId.
 */
package unnamed;

import io.sydarix.data.exercises.TagRealm;

public final class TagIdProperty extends PropertyReference {
    public static final TagIdProperty ID = new TagIdProperty(0, TagRealm.class, "id", "getId()Ljava/lang/String;");

    public TagIdProperty(int i, Class cls, String str, String str2) {
        super(i, cls, str, str2);
    }

    @Override
    public final Object get(Object obj) {
        return ((TagRealm) obj).getId();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((TagRealm) obj).setId((String) obj2);
    }
}
