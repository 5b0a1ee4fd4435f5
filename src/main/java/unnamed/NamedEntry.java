/*
 * Wraps a name and reports the same fixed type code for every instance.
 */
package unnamed;

public final class NamedEntry implements Typed {
    public final String name;

    public NamedEntry(String name) {
        this.name = name;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
