/*
 * Encodes and decodes float arrays element by element through the Codec base, using descriptor for
 * each element.
 */
package unnamed;

public final class FloatArrayAdapter extends Codec {
    public static final FloatArrayAdapter INSTANCE = new FloatArrayAdapter(FloatSerializers.DEFAULT);


    public FloatArrayAdapter(Serializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        float[] collectionSize = (float[]) obj;
        // getClass() throws NullPointerException on a null array before its length is read.
        collectionSize.getClass();
        return collectionSize.length;
    }

    @Override
    public final void readElement(DecodeContext decoder, int index, Object builder) {
        FloatArrayBuilder checkCapacity = (FloatArrayBuilder) builder;
        checkCapacity.getClass();
        float result = decoder.decodeFloatElement(descriptor, index);
        PrimitiveArrayBuilder.ensureCapacity(checkCapacity);
        // ensureCapacity is called before the append at index size, which then advances by one.
        checkCapacity.values[checkCapacity.size++] = result;
    }

    @Override
    public final PrimitiveArrayBuilder builder() {
        // Builders start with room for 10 floats and a size of 0.
        int size = 10;
        float[] bufferWithData = new float[size];
        FloatArrayBuilder builder = new FloatArrayBuilder();
        builder.values = bufferWithData;
        builder.size = 0;
        return builder;
    }

    @Override
    public final void writeContent(Encoder encoder, Object obj, int size) {
        float[] value = (float[]) obj;
        encoder.getClass();
        value.getClass();
        // Only the first size elements are written, each preceded by its element index.
        for (int index = 0; index < size; index++) {
            float element = value[index];
            encoder.encodeElement(descriptor, index);
            encoder.encodeFloat(element);
        }
    }
}
