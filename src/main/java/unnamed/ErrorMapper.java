/*
 * Turns a remote error record into a Java exception. It looks up the record's numeric code in a
 * fixed table of exception classes, then builds a matching exception whose message is the record's
 * name. The table only picks the class token, and toException turns that token into an instance,
 * so the two must be kept in step.
 */
package unnamed;

import android.os.RemoteException;

import java.io.IOException;
import java.util.Map;

public abstract class ErrorMapper {
   /**
    * Codes 1 to 3 map to UnsupportedOperationException, which is also the fallback. Codes not
    * listed here, such as 10009, end up as UnsupportedOperationException as well.
    */
   public static final Map exceptionsByCode = MapCopyUtils.toMap(new ObjectPair[]{
           new ObjectPair(Integer.valueOf(1), ServiceHolder.impl.kClassOf(UnsupportedOperationException.class)),
           new ObjectPair(Integer.valueOf(2), ServiceHolder.impl.kClassOf(UnsupportedOperationException.class)),
           new ObjectPair(Integer.valueOf(3), ServiceHolder.impl.kClassOf(UnsupportedOperationException.class)),
           new ObjectPair(Integer.valueOf(4), ServiceHolder.impl.kClassOf(SecurityException.class)),
           new ObjectPair(Integer.valueOf(10000), ServiceHolder.impl.kClassOf(SecurityException.class)),
           new ObjectPair(Integer.valueOf(10001), ServiceHolder.impl.kClassOf(SecurityException.class)),
           new ObjectPair(Integer.valueOf(10002), ServiceHolder.impl.kClassOf(IllegalArgumentException.class)),
           new ObjectPair(Integer.valueOf(10003), ServiceHolder.impl.kClassOf(SecurityException.class)),
           new ObjectPair(Integer.valueOf(10004), ServiceHolder.impl.kClassOf(SecurityException.class)),
           new ObjectPair(Integer.valueOf(10005), ServiceHolder.impl.kClassOf(RemoteException.class)),
           new ObjectPair(Integer.valueOf(10006), ServiceHolder.impl.kClassOf(IOException.class)),
           new ObjectPair(Integer.valueOf(10007), ServiceHolder.impl.kClassOf(RemoteException.class)),
           new ObjectPair(Integer.valueOf(10008), ServiceHolder.impl.kClassOf(RemoteException.class)),
           new ObjectPair(Integer.valueOf(10010), ServiceHolder.impl.kClassOf(RemoteException.class))
   });

   /**
    * Returns the exception rather than throwing it, so the caller decides whether to throw. For
    * example, recordType 10006 finds the IOException token and yields new IOException(recordName).
    */
   public static final Exception toException(ProtoWrapper error) {
      String message = error.recordName;
      Integer code = error.recordType;
      sw3 exceptionClass = (sw3) exceptionsByCode.get(code);
      if (exceptionClass != null) {
         ReflectionBridge reflection = ServiceHolder.impl;
         if (exceptionClass.equals(reflection.kClassOf(SecurityException.class))) {
            return new SecurityException(message);
         }

         if (exceptionClass.equals(reflection.kClassOf(RemoteException.class))) {
            return new RemoteException(message);
         }

         if (exceptionClass.equals(reflection.kClassOf(IllegalArgumentException.class))) {
            return new IllegalArgumentException(message);
         }

         if (exceptionClass.equals(reflection.kClassOf(IOException.class))) {
            return new IOException(message);
         }

         // Reached for tokens not handled above, which in this table is only
         // UnsupportedOperationException. A new class added to the table needs its own branch
         // here, or it lands on this line.
         return new UnsupportedOperationException(message);
      }

      // Codes missing from the table fall back to UnsupportedOperationException with the same
      // message.
      return new UnsupportedOperationException(message);
   }
}
