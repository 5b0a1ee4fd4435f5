/*
 * Stores ints in an unboxed array whose first size slots are live, and exposes them through the
 * boxed List API plus the primitive shortcuts getInt and addInt. Every mutator calls ensureMutable
 * before it touches data. Single inserts grow capacity through StringConcatKt.growCapacity, while
 * addAll grows it to exactly the needed size. mutableCopyWithCapacity returns a new list built
 * with the mutable flag set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class PrimitiveIntList extends MutabilityCheckedList implements RandomAccess, BaseMarker {
   public static final int[] EMPTY_ARRAY = new int[0];
   public static final PrimitiveIntList EMPTY_LIST = new PrimitiveIntList(PrimitiveIntList.EMPTY_ARRAY, 0, false);
   public int[] data;
   public int size;

   public PrimitiveIntList(int[] data, int size, boolean mutable) {
      super(mutable);
      this.data = data;
      this.size = size;
   }

   @Override
   public final void add(int index, Object element) {
      // Unboxing comes before the mutability and index checks, so a null element throws
      // NullPointerException first.
      int value = (Integer)element;
      this.ensureMutable();
      if (index >= 0) {
         int size = this.size;
         if (index <= size) {
            int next = index + 1;
            int[] data = this.data;
            int length = data.length;
            // With spare room the tail shifts right by one in place; for example, size 3 and index
            // 1 move elements 1..2 to slots 2..3.
            if (size < length) {
               System.arraycopy(data, index, data, next, size - index);
            } else {
               // grow the backing array, leaving a gap at the insert position
               int[] grown = new int[StringConcatKt.growCapacity(length, 3, 2, 1, 10)];
               System.arraycopy(this.data, 0, grown, 0, index);
               System.arraycopy(this.data, index, grown, next, this.size - index);
               this.data = grown;
            }

            this.data[index] = value;
            ++this.size;
            ++this.modCount;
            return;
         }
      }

      // Reached when index is negative or greater than size; index equal to size appends.
      Errors.fail(StringUtils.formatIndexError(index, this.size, "Index:", ", Size:"));
   }

   @Override
   public final boolean addAll(Collection collection) {
      this.ensureMutable();
      // Any other collection type is handed to the superclass.
      if (!(collection instanceof PrimitiveIntList)) {
         return super.addAll(collection);
      }

      PrimitiveIntList other = (PrimitiveIntList)collection;
      int otherSize = other.size;
      if (otherSize == 0) {
         return false;
      }

      int size = this.size;
      // The check is written as a subtraction so that it cannot overflow int itself.
      if (Integer.MAX_VALUE - size < otherSize) {
         throw new OutOfMemoryError();
      }

      int newSize = size + otherSize;
      int[] data = this.data;
      if (newSize > data.length) {
         // Grows to exactly newSize, with no spare headroom.
         data = Arrays.copyOf(data, newSize);
         this.data = data;
      }

      // Appends other's live elements after this list's elements, into the array that may just
      // have been reallocated.
      System.arraycopy(other.data, 0, data, this.size, other.size);
      this.size = newSize;
      ++this.modCount;
      return true;
   }

   public final int getInt(int index) {
      this.checkIndex(index);
      return this.data[index];
   }

   @Override
   public final boolean contains(Object element) {
      return this.indexOf(element) != -1;
   }

   @Override
   public final PrimitiveIntList mutableCopyWithCapacity(int capacity) {
      // A capacity below size would drop elements and is rejected; capacity 0, which is only
      // possible when size is 0, reuses EMPTY_ARRAY.
      if (capacity >= this.size) {
         int[] copy = capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.data, capacity);
         return new PrimitiveIntList(copy, this.size, true);
      }

      Unmodifiable.throwUnsupported();
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PrimitiveIntList)) {
            return super.equals(other);
         }

         PrimitiveIntList otherList = (PrimitiveIntList)other;
         // Only the live slots are compared, so differences in spare capacity do not matter.
         if (this.size == otherList.size) {
            int[] otherData = otherList.data;
            for (int index = 0; index < this.size; ++index) {
               if (this.data[index] != otherData[index]) {
                  return false;
               }
            }

            return true;
         }

         return false;
      }

      return true;
   }

   public final void addInt(int value) {
      this.ensureMutable();
      int size = this.size;
      int[] data = this.data;
      int length = data.length;
      if (size == length) {
         // The array is full, so it is reallocated through growCapacity and the live elements are
         // copied before the append.
         data = new int[StringConcatKt.growCapacity(length, 3, 2, 1, 10)];
         System.arraycopy(this.data, 0, data, 0, this.size);
         this.data = data;
      }

      data[this.size++] = value;
   }

   @Override
   public final Object get(int index) {
      this.checkIndex(index);
      return this.data[index];
   }

   @Override
   public final int hashCode() {
      // Uses the 31-multiplier scheme of List.hashCode over Integer values, so an equal boxed list
      // hashes alike; for example, [1, 2] gives (1*31 + 1)*31 + 2 = 994.
      int hash = 1;
      for (int index = 0; index < this.size; ++index) {
         hash = hash * 31 + this.data[index];
      }

      return hash;
   }

   public final void checkIndex(int index) {
      if (index >= 0 && index < this.size) {
         return;
      }

      Errors.fail(StringUtils.formatIndexError(index, this.size, "Index:", ", Size:"));
   }

   @Override
   public final int indexOf(Object element) {
      // Null and non-Integer elements are never found and give -1.
      if (element instanceof Integer) {
         int value = (Integer)element;
         int size = this.size;
         for (int index = 0; index < size; ++index) {
            if (this.data[index] == value) {
               return index;
            }
         }
      }

      return -1;
   }

   @Override
   public final Object remove(int index) {
      this.ensureMutable();
      this.checkIndex(index);
      int[] data = this.data;
      int removed = data[index];
      int size = this.size;
      // Removing the last element needs no shift; otherwise the tail moves left by one.
      if (index < size - 1) {
         System.arraycopy(data, index + 1, data, index, size - index - 1);
      }

      --this.size;
      ++this.modCount;
      return removed;
   }

   @Override
   public final void removeRange(int fromIndex, int toIndex) {
      this.ensureMutable();
      // Only the order of the indices is checked; for example, removing 1..3 from a list of size 5
      // copies elements 3 and 4 into slots 1 and 2 and leaves size 3.
      if (toIndex >= fromIndex) {
         int[] data = this.data;
         System.arraycopy(data, toIndex, data, fromIndex, this.size - toIndex);
         this.size -= toIndex - fromIndex;
         ++this.modCount;
         return;
      }

      Errors.fail("toIndex < fromIndex");
   }

   @Override
   public final Object set(int index, Object element) {
      // Replaces the value in place, so size and modCount stay unchanged.
      int value = (Integer)element;
      this.ensureMutable();
      this.checkIndex(index);
      int[] data = this.data;
      int previous = data[index];
      data[index] = value;
      return previous;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final boolean add(Object element) {
      // Appends through addInt and always reports that the list changed.
      this.addInt((Integer)element);
      return true;
   }
}
