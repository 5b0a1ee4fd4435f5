/*
 * Passes a ConfigSupplier to rq4.y once, when the class is first initialized.
 */
package unnamed;

public final class RegistrationInitializer implements ModuleComponent {
    static {
        rq4.y(new ConfigSupplier((byte) 5));
    }
}
