/*
 * Property accessor for a FolderRealm's template: get returns getTemplate(), w passes the value
 * cast to hc6 into setTemplate, and one shared instance is built with the name and getter
 * signature.
 */
package unnamed;

import io.sydarix.data.folders.FolderRealm;

public final class TemplateProperty extends i55 {
    public static final TemplateProperty TEMPLATE;

    @Override
    public final Object get(final Object receiver) {
        return ((FolderRealm)receiver).getTemplate();
    }

    @Override
    public final void w(final Object receiver, final Object value) {
        ((FolderRealm)receiver).setTemplate((hc6)value);
    }

    public TemplateProperty(final int flags, final Class declaringClass, final String name, final String signature) {
        super(flags, declaringClass, name, signature);
    }

    static {
        TEMPLATE = new TemplateProperty(0, FolderRealm.class, "template", "getTemplate()Lio/github/xilinjia/krdb/types/RealmList;");
    }
}
