/*
 * Implements Step, holding only an int of flags fixed at construction.
 */
package unnamed;

public final class DefaultStep implements Step {
    public final int flags;

    public DefaultStep(int flags) {
        this.flags = flags;
    }
}
