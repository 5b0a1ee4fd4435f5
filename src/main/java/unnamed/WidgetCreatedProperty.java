/*
 * A single shared accessor, CREATED, that reads and writes the _created value of a WidgetRealm
 * passed as a plain Object.
 */
package unnamed;

import io.sydarix.data.widgets.WidgetRealm;

/** Property reference to the {@code _created} property of {@link WidgetRealm}. */
public final class WidgetCreatedProperty extends MutablePropertyAccessor {
    public static final WidgetCreatedProperty CREATED;

    @Override
    public final Object get(Object p) {
        WidgetRealm _this = (WidgetRealm) p;
        WidgetRealm.Companion companion = WidgetRealm.Companion;
        return _this.get_created();
    }

    @Override
    public final void set(Object p, Object value) {
        WidgetRealm _this = (WidgetRealm) p;
        // A non-null value that is not a DateHolder fails this cast with ClassCastException, as
        // does a receiver that is not a WidgetRealm.
        DateHolder  mRealmInstant = (DateHolder) value;
        WidgetRealm.Companion companion = WidgetRealm.Companion;
        _this.set_created(mRealmInstant);
    }


    static {
        // Owner 0, the class, the property name and the getter signature are passed to the
        // superclass.
        CREATED = new WidgetCreatedProperty(0, WidgetRealm.class, "_created", "get_created()Lio/github/xilinjia/krdb/types/RealmInstant;");
    }
    public WidgetCreatedProperty(int owner, Class ownerClass, String name, String signature) {
        super(owner, ownerClass, name, signature);
    }
}
