/*
 * A protobuf-lite style message with a start timestamp and an elapsed time in milliseconds, each
 * with its own presence bit in bitField0. A default instance is registered at class load. It
 * serves as the template for builders, new instances and the message layout.
 */
package unnamed;

public final class TimedEventMessage extends ControllerContext {
   private static final TimedEventMessage DEFAULT_INSTANCE;
   private int bitField0;
   private Timestamp startTime;
   private long elapsedMillis;

   static {
      TimedEventMessage instance = new TimedEventMessage();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(TimedEventMessage.class, instance);
   }

   public TimedEventMessage() {
   }

   public static TimedEventBuilder newBuilder() {
      return (TimedEventBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static void setStartTime(TimedEventMessage message, Timestamp startTime) {
      message.startTime = startTime;
      // Bit 1 marks startTime as present, and setElapsedMillis uses bit 2, so the two setters
      // never overwrite each other's flag.
      message.bitField0 |= 1;
   }

   public static void setElapsedMillis(TimedEventMessage message, long elapsedMillis) {
      message.bitField0 |= 2;
      message.elapsedMillis = elapsedMillis;
   }

   @Override
   public final Object dynamicMethod(int method) {
      Object result;
      // The method code is shifted by one. Code 1 returns the initialized flag, 3 the layout, 4 a
      // new instance, 5 a builder and 6 the default instance; code 2 and unknown codes throw
      // NullPointerException.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            TimedEventMessage defaultInstance = DEFAULT_INSTANCE;
            result = new ProtoLayout(defaultInstance, "", objects);
            return result;
         case 3:
            result = new TimedEventMessage();
            return result;
         case 4:
            result = new TimedEventBuilder(DEFAULT_INSTANCE);
            return result;
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
