/*
 * Serializes a PayloadSurrogate as a structure with one element, $dbPointer, whose value is
 * handled by BsonValueDataSerializer. The descriptor is built once in the static block and shared
 * by every call. deserialize loops over element indexes until the decoder signals the end, then
 * builds the surrogate; serialize writes the single element between beginStructure and
 * endStructure.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class DbPointerSerializer implements GeneratedSerializer {
   public static final DbPointerSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

   static {
      DbPointerSerializer serializer = new DbPointerSerializer();
      INSTANCE = serializer;
      // The last argument is the element count, matching the one addElement call below.
      PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("org.mongodb.kbson.serialization.BsonDBPointerSerializer.BsonValueJson", serializer, 1);
      // false marks $dbPointer as not optional.
      descriptor.addElement("$dbPointer", false);
      DESCRIPTOR = descriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{BsonValueDataSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Accessible decoder) {
      decoder.getClass();
      PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
      DecodeContext context = decoder.beginStructure(descriptor);
      boolean reading = true;
      Object value = null;
      // Bit 0 records whether $dbPointer was read; the mask goes to PayloadSurrogate with the
      // value, which stays null when the element is absent.
      int seenFields = 0;

      while(reading) {
         // -1 ends the structure; any index other than 0 names no known element and aborts with
         // UnknownFieldException.
         int index = context.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // If $dbPointer appears twice, the second decode receives the first value as its
            // previous value.
            value = context.decodeSerializableElement(descriptor, 0, BsonValueDataSerializer.INSTANCE, value);
            seenFields |= 1;
         } else {
            reading = false;
         }
      }

      context.endStructure(descriptor);
      return new PayloadSurrogate(seenFields, (BsonValueData)value);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      PayloadSurrogate surrogate = (PayloadSurrogate)value;
      encoder.getClass();
      surrogate.getClass();
      PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
      Encoder structure = encoder.beginStructure(descriptor);
      structure.encodeSerializableElement(descriptor, 0, BsonValueDataSerializer.INSTANCE, surrogate.dbPointer);
      structure.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return DataClassBase.EMPTY_SERIALIZERS;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }
}
