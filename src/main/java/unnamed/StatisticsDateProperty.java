/*
 * Property reference that reads and writes the statistics date on a UserRealm object through the
 * generic get/set contract of MutablePropertyRef.
 */
package unnamed;

import io.sydarix.data.user.UserRealm;

public final class StatisticsDateProperty extends MutablePropertyRef {
    /**
     * Shared instance with flags 0, naming the _statisticsDate property and its getter signature.
     */
    public static final StatisticsDateProperty STATISTICS_DATE = new StatisticsDateProperty(0, UserRealm.class, "_statisticsDate",
            "get_statisticsDate()Lio/github/xilinjia/krdb/types/RealmInstant;");

    public StatisticsDateProperty(int flags, Class ownerClass, String name, String signature) {
        super(flags, ownerClass, name, signature);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be a UserRealm, or the cast throws ClassCastException. set also needs
        // a value that is a NullableDate or null.
        return ((UserRealm) receiver).get_statisticsDate();
    }

    @Override
    public void set(Object receiver, Object value) {
        ((UserRealm) receiver).set_statisticsDate((NullableDate) value);
    }
}
