/*
 * Codec for int arrays. Decoding appends each int read through the element codec to a growable
 * IntArrayBuilder, and encoding writes values in index order. DEFAULT uses UIntSerializer as its
 * element serializer.
 */
package unnamed;

public final class IntArrayAdapter extends Codec {
    public static final IntArrayAdapter DEFAULT = new IntArrayAdapter(UIntSerializer.INSTANCE);

    public IntArrayAdapter(Serializer serializer) {
        super(serializer);
    }

    @Override
    public final int getSize(Object obj) {
        return ((IntArrayHolder) obj).values.length;
    }

    @Override
    public final void readElement(DecodeContext context, int index, Object obj) {
        IntArrayBuilder intArrayBuilder = (IntArrayBuilder) obj;
        intArrayBuilder.getClass();
        // Reads one int and appends it at the builder's current length. prepare is called on the
        // builder before the store, and length is incremented after the slot is taken.
        int readInt = context.decodeElement(this.elementCodec, index).readInt();
        PrimitiveArrayBuilder.prepare(intArrayBuilder);
        int[] iArr = intArrayBuilder.buffer;
        int i = intArrayBuilder.length;
        intArrayBuilder.length = i + 1;
        iArr[i] = readInt;
    }

    @Override
    public final PrimitiveArrayBuilder newBuilder() {
        // Builders start with room for 10 ints and a length of 0.
        int[] iArr = new int[10];
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        intArrayBuilder.buffer = iArr;
        intArrayBuilder.length = 0;
        return intArrayBuilder;
    }

    @Override
    public final void writeElements(Encoder encoder, Object obj, int i) {
        int[] iArr = ((IntArrayHolder) obj).values;
        encoder.getClass();
        // Writes only the first i values. An i larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeElement(this.elementCodec, i2).writeInt(iArr[i2]);
        }
    }
}
