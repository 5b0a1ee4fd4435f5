/*
 * Holds one shared decoder and one shared encoder, created once at class initialization.
 */
package unnamed;

public abstract class CodecHolder {
    public static final DecoderHolderClass DECODER;
    public static final EncoderHolderClass ENCODER;

    static  {
        DECODER = new DecoderHolderClass();
        ENCODER = new EncoderHolderClass();
    }

}
