/*
 * A protobuf-style message holding one repeated list of records. It registers its default instance
 * so that the shared dispatch can produce builders, new instances and message info. addAll appends
 * a batch of records: it first makes the list mutable and grows its capacity once, and if it meets
 * a null element it rolls back what that call added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ProtoMessageList2 extends ControllerContext {
   private static final ProtoMessageList2 DEFAULT_INSTANCE = new ProtoMessageList2();
   private ProtobufList items = ObjectArrayList.EMPTY_LIST;

   static {
      ControllerContext.register(ProtoMessageList2.class, DEFAULT_INSTANCE);
   }

   public static ScopedWrapper newBuilder() {
      return (ScopedWrapper) DEFAULT_INSTANCE.createBuilder();
   }

   public static void addAll(ProtoMessageList2 message, ArrayList records) {
      ProtobufList items = message.items;
      // An immutable list is replaced by a mutable copy whose capacity is twice the current size.
      // An empty list gets capacity 0, which the growth step below then handles.
      if (!((AbstractProtobufList)items).mutable) {
         int size = items.size();
         items = items.mutableCopyWithCapacity(size + size);
         message.items = items;
      }

      int addedCount = records.size();
      if (items instanceof ArrayList) {
         ((ArrayList)items).ensureCapacity(items.size() + addedCount);
      } else if (items instanceof ObjectArrayList) {
         ObjectArrayList arrayList = (ObjectArrayList)items;
         int required = arrayList.size + addedCount;
         int capacity = arrayList.elements.length;
         // Growth happens once per batch, not once per element. A non-empty array is stepped up
         // through nextCapacity until it holds the required count. An empty array instead gets
         // max(required, 10) slots, so adding 3 records to an empty list allocates 10.
         if (required > capacity) {
            if (capacity != 0) {
               while (capacity < required) {
                  capacity = StringConcatKt.nextCapacity(capacity, 3, 2, 1, 10);
               }
               arrayList.elements = Arrays.copyOf(arrayList.elements, capacity);
            } else {
               arrayList.elements = new Object[Math.max(required, 10)];
            }
         }
      }

      int originalSize = items.size();
      int count = records.size();

      for(int i = 0; i < count; ++i) {
         Object element = records.get(i);
         if (element == null) {
            // The reported index is the null's position within records, since items grew by one
            // for each earlier element. For example, appending [a, null] to 3 items reports index
            // 1 and removes the item at index 3.
            String errorMessage = StringConcat.join("Element at index ", items.size() - originalSize, " is null.");
            // Roll back the elements added so far before failing.
            int index = items.size();
            while (--index >= originalSize) {
               items.remove(index);
            }
            // No exception is thrown, and the list is back to its original size when this returns.
            io.sentry.m.l(errorMessage);
            return;
         }

         items.add(element);
      }

   }

   @Override
   public final Object dispatch(int methodToInvoke) {
      // methodToInvoke is offset by one: 1 returns the byte 1, 3 the message info, 4 a new
      // instance, 5 a builder and 6 the default instance. Any other value throws
      // NullPointerException.
      switch(methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", ProtoRecord.class};
            ProtoMessageList2 defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new ProtoMessageList2();
         case 4:
            return new ScopedWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }
}
