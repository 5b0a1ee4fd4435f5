package unnamed;

public abstract class ConverterHolder {
    /**
     * Shared converters: left uses IntMinFunction, right uses IntMaxFunction.
     */
    public static final Converter leftConverter = new Converter(IntMinFunction.INSTANCE);
    public static final Converter rightConverter = new Converter(IntMaxFunction.INSTANCE);
}
