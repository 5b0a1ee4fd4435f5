/*
 * Walks a ContainerMap's keys or values, or a ValueArray's elements, by position, and supports
 * removal during iteration. index points at the next position and size mirrors the container's
 * size. remove adjusts both so the walk stays aligned with the container after a removal.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, jx3 {

   public int size;
   public int index;
   public byte kind;
   /**
    * True only between a next() and the following remove(), so each next() allows at most one
    * remove().
    */
   public boolean canRemove;
   public Object source;


   public IndexedIterator(int size) {
      super();
      this.size = size;
   }

   public IndexedIterator(ContainerMap map, byte kind) {

      this(map.size);

      this.kind = kind;

      // Both branches store the map; kind alone picks keys or values in next() and remove().
      switch (kind) {
         case 1 :
            source = map;
            return;
         case 0 :
         default :
            source = map;

      }
   }

   public IndexedIterator(ValueArray array) {
      this(array.size);

      // Any kind other than 0 or 1 reads source as a ValueArray.
      kind = 2;
      source = array;

   }

   @Override
   public final boolean hasNext() {
      return index < size;
   }

   @Override
   public final Object next() {

      if (hasNext()) {
         int _index = index;
         byte currentKind = kind;
         Object object = source;
         Object entry;

         // kind 0 yields keys, kind 1 values, anything else array elements
         switch (currentKind) {
            default:
               entry = ((ValueArray) object).values[_index];
               break;
            case 1:
               entry = ((ContainerMap) object).valueAt(_index);
               break;
            case 0:
               entry = ((ContainerMap) object).keyAt(_index);
         }

         index++;
         canRemove = true;

         return entry;

      }

      IterationErrors.throwNoSuchElement();

      return null;
   }

   @Override
   public final void remove() {

      if (canRemove) {
         // index steps back by one and size drops by one, so the next call reads the same position
         // again. With size 3, after one next() index is 1; remove deletes position 0, sets index
         // to 0 and size to 2, and iteration continues from position 0.
         int _index = index - 1;

         index = _index;

         byte currentKind = kind;
         Object data = source;

         switch (currentKind) {
            default:
               ((ValueArray) data).removeAt(_index);
               break;
            case 1:
               ((ContainerMap) data).removeAt(_index);
               break;
            case 0:
               ((ContainerMap) data).removeAt(_index);
         }

         size--;

         canRemove = false;

      } else {
         MultiTypeDispatcher.throwIllegalState("Call next() before removing an element.");
      }

   }


}
