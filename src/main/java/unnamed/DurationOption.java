/*
 * A named value-formatter option with a single shared DURATION instance.
 */
package unnamed;

public final class DurationOption extends ValueFormatter2 {

    public static final DurationOption DURATION = new DurationOption("DURATION");

    public DurationOption(String name) {
        super(name);
    }
}
