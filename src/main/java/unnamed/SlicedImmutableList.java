/*
 * Read-only view of a contiguous range of another IndexedList, sharing its backing array. Index i
 * maps to offset + i in the parent; get and subList check bounds against length before
 * translating, and arrayStart and arrayEnd shift the parent's start by offset.
 */
package unnamed;

public final class SlicedImmutableList extends IndexedList {
   public final transient int offset;
   public final transient int length;
   public final IndexedList list;

   public SlicedImmutableList(IndexedList list, int offset, int length) {
      this.list = list;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public int arrayEnd() {
      int start = this.list.arrayStart();
      // For a parent starting at 2 with offset 3 and length 4, the slice spans array positions 5
      // to 9.
      return this.offset + start + this.length;
   }

   @Override
   public int arrayStart() {
      int start = this.list.arrayStart();
      return start + this.offset;
   }

   @Override
   public Object get(final int index) {
      ArgsPacker.checkElementIndex(index, this.length);
      return this.list.get(index + this.offset);
   }

   @Override
   public boolean isPartialView() {
      return true;
   }

   @Override
   public Object[] internalArray() {
      return this.list.internalArray();
   }

   @Override
   public IndexedList subList(int fromIndex, int toIndex) {
      ArgsPacker.checkPositionIndexes(fromIndex, toIndex, this.length);
      int offset = this.offset;
      // The sublist comes straight from the parent rather than nesting views; subList(1, 3) with
      // offset 3 becomes parent.subList(4, 6).
      return this.list.subList(fromIndex + offset, toIndex + offset);
   }

   @Override
   public int size() {
      return this.length;
   }
}
