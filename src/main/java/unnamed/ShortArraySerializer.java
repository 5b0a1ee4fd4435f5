/*
 * Serializes short arrays element by element using the descriptor derived from ShortSerializer.
 * Decoding appends each element to a ShortArrayBuilder that starts with room for 10; encoding
 * writes the index and value of each of the first size entries.
 */
package unnamed;

public final class ShortArraySerializer extends PrimitiveArraySerializer {
   public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortSerializer.INSTANCE);

   @Override
   public int collectionSize(Object value) {
      short[] array = (short[])value;
      array.getClass();
      return array.length;
   }

   @Override
   public void readElement(DecodeContext decoder, int index, Object builder) {
      ShortArrayBuilder shortBuilder = (ShortArrayBuilder)builder;
      shortBuilder.getClass();
      short element = decoder.decodeShortElement(this.descriptor, index);
      // Called before each append to make room for the element.
      PrimitiveArrayBuilder.ensureCapacity(shortBuilder);
      short[] data = shortBuilder.data;
      // size is read and then incremented, so the element lands in the first free slot.
      int position = shortBuilder.size++;
      data[position] = element;
   }

   @Override
   public PrimitiveArrayBuilder empty() {
      short[] data = new short[10];
      ShortArrayBuilder builder = new ShortArrayBuilder();
      builder.data = data;
      builder.size = 0;
      return builder;
   }

   @Override
   public void writeContent(Encoder encoder, Object content, int size) {
      short[] array = (short[])content;
      encoder.getClass();
      array.getClass();

      // Only the first size elements are written, which may be fewer than array.length.
      for(int i = 0; i < size; ++i) {
         encoder.encodeElement(this.descriptor, i);
         encoder.encodeShort(array[i]);
      }

   }

   public ShortArraySerializer(KSerializer elementSerializer) {
      super(elementSerializer);
   }
}
