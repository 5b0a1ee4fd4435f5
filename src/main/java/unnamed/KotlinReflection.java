/*
 * One ClassFactory, built at class load and shared by all callers.
 */
package unnamed;

/**
 * The shared ClassFactory.
 */
public final class KotlinReflection {
    public static final ClassFactory factory = new ClassFactory();

    private KotlinReflection() {
    }
}
