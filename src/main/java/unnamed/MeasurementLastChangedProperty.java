/*
 * A single shared accessor, LAST_CHANGED, that reads and writes the _lastChanged value of a
 * MeasurementRealm passed as a plain Object.
 */
package unnamed;

import io.sydarix.data.measurements.MeasurementRealm;

/** Property reference to the {@code _lastChanged} property of {@link MeasurementRealm}. */
public final class MeasurementLastChangedProperty extends MutablePropertyAccessor {
    public static final MeasurementLastChangedProperty LAST_CHANGED;

    @Override
    public final Object get(Object p) {
        MeasurementRealm _this = (MeasurementRealm) p;
        MeasurementRealm.Companion companion = MeasurementRealm.Companion;
        return _this.get_lastChanged();
    }

    @Override
    public final void set(Object p, Object value) {
        MeasurementRealm _this = (MeasurementRealm) p;
        // Arguments are cast, so a receiver that is not a MeasurementRealm, or a non-null value
        // that is not a DateHolder, throws ClassCastException; null passes the cast.
        DateHolder  mRealmInstant = (DateHolder) value;
        MeasurementRealm.Companion companion = MeasurementRealm.Companion;
       _this.set_lastChanged(mRealmInstant);

    }


    static {
        // Built with owner 0, the owning class, the property name and the getter's signature with
        // its return type descriptor.
        LAST_CHANGED = new MeasurementLastChangedProperty(0, MeasurementRealm.class, "_lastChanged", "get_lastChanged()Lio/github/xilinjia/krdb/types/RealmInstant;");
    }
    public MeasurementLastChangedProperty(int owner, Class ownerClass, String name, String signature) {
        super(owner, ownerClass, name, signature);
    }
}
