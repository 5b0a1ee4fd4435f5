/*
 * Holds process-wide registries and a value converter, created once when the class loads. The
 * static block builds the converter after the two registries are initialised by their field
 * initialisers.
 */
package unnamed;

public abstract class Defaults {
    public static final LazyRegistry primaryRegistry = new LazyRegistry(PrimaryKeys.INSTANCE);

    public static final KeyedRegistry secondaryRegistry = new KeyedRegistry(SecondaryKeys.INSTANCE);

    public static final ValueConverter converter;

    static {
        ResourceDefaults defaultResources = new ResourceDefaults((byte) 17);

        // The wrapper is constructed and not kept.
        new ResourceWrapper(defaultResources);
        converter = new ValueConverter(new ConverterSource((byte) 10), (byte) 1);
    }
}
