/*
 * Property reference to ExerciseRealm's originLink that reads and writes the String value through
 * get and set.
 */
package unnamed;

import io.sydarix.data.exercises.ExerciseRealm;

public final class OriginLinkProperty extends PropertyReference {
    public static final OriginLinkProperty ORIGIN_LINK = new OriginLinkProperty(0, ExerciseRealm.class, "originLink", "getOriginLink()Ljava/lang/String;");

    // Возвращаем значение поля
    @Override
    public final Object get(Object obj) {
        // obj must be an ExerciseRealm, or the cast throws.
        return ((ExerciseRealm) obj).getOriginLink();
    }

    // Устанавливаем значение поля
    @Override
    public final void set(Object obj, Object value) {
        ((ExerciseRealm) obj).setOriginLink((String) value);
    }

    /**
     * The shared ORIGIN_LINK instance passes flags 0 together with the owner class, the property
     * name and the JVM getter signature.
     */
    public OriginLinkProperty(int flags, Class clazz, String name, String signature) {
        super(flags, clazz, name, signature);
    }
}
