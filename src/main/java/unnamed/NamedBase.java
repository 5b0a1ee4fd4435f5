/*
 * Abstract base that stores an immutable name given at construction.
 */
package unnamed;

public abstract class NamedBase {
    public final String name;

    public NamedBase(final String s) {
        this.name = s;
    }
}
