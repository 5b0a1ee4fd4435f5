/*
 * Copies a native Realm collection change set into Java fields in two passes, one for single
 * indices and one for index ranges. Each pass asks the native side for counts and allocates arrays
 * of those sizes. A second native call fills the arrays, storeIndices or storeRanges stores them,
 * and the native arrays are freed. toChangeSet then packages the deletion, insertion and
 * after-modification data, and fails if the constructor left any of those fields unset.
 */
package unnamed;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.NativePointer;
import io.github.xilinjia.krdb.internal.interop.realm_collection_move_t;
import io.github.xilinjia.krdb.internal.interop.realm_index_range_t;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

public final class RealmCollectionChanges {
   /**
    * Filled during construction. The int[] fields hold single indices and the Object[] fields hold
    * ranges.
    */
   public int[] insertionIndices;
   public int[] deletionIndices;
   public int[] modificationIndices;
   public int[] modificationIndicesAfter;
   public Object[] deletionRanges;
   public Object[] insertionRanges;
   public Object[] modificationRanges;
   public Object[] modificationRangesAfter;

   public RealmCollectionChanges(NativePointer pointer) {
      long[] insertionCount = new long[1];
      long[] deletionCount = new long[1];
      long[] modificationCount = new long[1];
      long[] moveCount = new long[1];
      // Each count is a one-element array so the native call can write into it.
      boolean[] wasCleared = new boolean[1];
      boolean[] wasDeleted = new boolean[1];
      LongPointerWrapper wrapper = (LongPointerWrapper) pointer;
      long changesPtr = wrapper.getPtr$io_github_xilinjia_krdb_cinterop_release();
      // Query the counts first so the output arrays can be sized
      realmcJNI.realm_collection_changes_get_num_changes(changesPtr, deletionCount, insertionCount, modificationCount, moveCount, wasCleared, wasDeleted);
      long[] insertions = new long[(int) insertionCount[0]];
      // The modifications and modificationsAfter arrays share one count, so they always have the
      // same length.
      int modificationSize = (int) modificationCount[0];
      long[] modifications = new long[modificationSize];
      long[] modificationsAfter = new long[modificationSize];
      long[] deletions = new long[(int) deletionCount[0]];
      // Move array sized by moveCount. It is freed once the index arrays have been stored.
      long movesPtr = realmcJNI.new_collectionMoveArray((int) moveCount[0]);
      realm_collection_move_t moves;
      if (movesPtr == 0L) {
         moves = null;
      } else {
         moves = new realm_collection_move_t();
         moves.a = movesPtr;
      }

      // getClass() throws NullPointerException when allocation returned 0 and moves stayed null.
      moves.getClass();
      long changesPtr1 = wrapper.getPtr$io_github_xilinjia_krdb_cinterop_release();
      long deletionSize = deletionCount[0];
      long insertionSize = insertionCount[0];
      long modificationLength = modificationCount[0];
      long moveSize = moveCount[0];
      // Each destination is passed with its count from the first call, and both modification
      // arrays get modificationLength.
      realmcJNI.realm_collection_changes_get_changes(changesPtr1, deletions, deletionSize, insertions, insertionSize, modifications, modificationLength, modificationsAfter, modificationLength,
            moves.a, moves, moveSize);
      // Each store receives a property reference naming its target field, together with the filled
      // long array.
      CommonUtils.storeIndices(this, new SyncPropertyReference(this, RealmCollectionChanges.class, "insertionIndices", "getInsertionIndices()[I", 0, (byte) 4), insertions);
      CommonUtils.storeIndices(this, new SyncPropertyReference(this, RealmCollectionChanges.class, "deletionIndices", "getDeletionIndices()[I", 0, (byte) 5), deletions);
      CommonUtils.storeIndices(this, new SyncPropertyReference(this, RealmCollectionChanges.class, "modificationIndices", "getModificationIndices()[I", 0, (byte) 6), modifications);
      CommonUtils.storeIndices(this, new SyncPropertyReference(this, RealmCollectionChanges.class, "modificationIndicesAfter", "getModificationIndicesAfter()[I", 0, (byte) 7),
            modificationsAfter);
      // Freed only after get_changes has used moves.a and the stores are done.
      realmcJNI.delete_collectionMoveArray(moves.a, moves);
      long[] insertionRangeCount = new long[1];
      long[] deletionRangeCount = new long[1];
      long[] modificationRangeCount = new long[1];
      long[] moveRangeCount = new long[1];
      // The second pass repeats the count, allocate, fill, store and free steps, this time for
      // index ranges.
      realmcJNI.realm_collection_changes_get_num_ranges(wrapper.getPtr$io_github_xilinjia_krdb_cinterop_release(),
            deletionRangeCount, insertionRangeCount, modificationRangeCount, moveRangeCount);
      // Each getClass() after newIndexRangeArray throws NullPointerException if no array came
      // back.
      realm_index_range_t insertionRangeArray = Constants2.newIndexRangeArray((int) insertionRangeCount[0]);
      insertionRangeArray.getClass();
      realm_index_range_t modificationRangeArray = Constants2.newIndexRangeArray((int) modificationRangeCount[0]);
      modificationRangeArray.getClass();
      // The modification ranges and the after-modification ranges share one count, as the indices
      // did.
      realm_index_range_t modificationAfterRangeArray = Constants2.newIndexRangeArray((int) modificationRangeCount[0]);
      modificationAfterRangeArray.getClass();
      realm_index_range_t deletionRangeArray = Constants2.newIndexRangeArray((int) deletionRangeCount[0]);
      deletionRangeArray.getClass();
      long rangeMovesPtr = realmcJNI.new_collectionMoveArray((int) moveRangeCount[0]);
      realm_collection_move_t rangeMoves = null;
      if (rangeMovesPtr != 0L) {
         rangeMoves = new realm_collection_move_t();
         rangeMoves.a = rangeMovesPtr;
      }

      rangeMoves.getClass();
      long changesPtr2 = wrapper.getPtr$io_github_xilinjia_krdb_cinterop_release();
      long deletionRangeSize = deletionRangeCount[0];
      long insertionRangeSize = insertionRangeCount[0];
      long modificationRangeSize = modificationRangeCount[0];
      long moveRangeSize = moveRangeCount[0];
      // Each range array is passed both as its raw pointer a and as the wrapper object, followed
      // by its count.
      realmcJNI.realm_collection_changes_get_ranges(changesPtr2, deletionRangeArray.a, deletionRangeArray, deletionRangeSize,
            insertionRangeArray.a, insertionRangeArray, insertionRangeSize, modificationRangeArray.a, modificationRangeArray, modificationRangeSize,
            modificationAfterRangeArray.a, modificationAfterRangeArray, modificationRangeSize, rangeMoves.a, rangeMoves,
            moveRangeSize);
      CommonUtils.storeRanges(this, new SyncPropertyReference(this, RealmCollectionChanges.class, "deletionRanges", "getDeletionRanges()[Ljava/lang/Object;", 0, (byte) 8),
            deletionRangeArray, deletionRangeCount[0]);
      CommonUtils.storeRanges(this, new SyncPropertyReference(this, RealmCollectionChanges.class, "insertionRanges", "getInsertionRanges()[Ljava/lang/Object;", 0, (byte) 9),
            insertionRangeArray, insertionRangeCount[0]);
      CommonUtils.storeRanges(this,
            new SyncPropertyReference(this, RealmCollectionChanges.class, "modificationRanges", "getModificationRanges()[Ljava/lang/Object;", 0,
            (byte) 10), modificationRangeArray, modificationRangeCount[0]);
      CommonUtils.storeRanges(this,
            new SyncPropertyReference(this, RealmCollectionChanges.class, "modificationRangesAfter", "getModificationRangesAfter()[Ljava/lang/Object;",
            0, (byte) 11), modificationAfterRangeArray, modificationRangeCount[0]);
      // The four range arrays and the move array are released only after storeRanges has read
      // them.
      realmcJNI.delete_indexRangeArray(insertionRangeArray.a, insertionRangeArray);
      realmcJNI.delete_indexRangeArray(modificationRangeArray.a, modificationRangeArray);
      realmcJNI.delete_indexRangeArray(modificationAfterRangeArray.a, modificationAfterRangeArray);
      realmcJNI.delete_indexRangeArray(deletionRangeArray.a, deletionRangeArray);
      realmcJNI.delete_collectionMoveArray(rangeMoves.a, rangeMoves);
   }

   /**
    * Builds a kind-21 ChangeSet from the deletion, insertion and after-modification indices and
    * ranges. Any of those six fields that is still null throws through throwUninitialized.
    */
   public ChangeSet toChangeSet() {
      if (deletionIndices == null) {
         Objects2.throwUninitialized("deletionIndices");
         throw null;
      }

      if (insertionIndices == null) {
         Objects2.throwUninitialized("insertionIndices");
         throw null;
      }

      if (modificationIndicesAfter == null) {
         Objects2.throwUninitialized("modificationIndicesAfter");
         throw null;
      }

      Object[] deletionRanges = this.deletionRanges;
      if (deletionRanges == null) {
         Objects2.throwUninitialized("deletionRanges");
         throw null;
      }

      Object[] insertionRanges = this.insertionRanges;
      if (insertionRanges == null) {
         Objects2.throwUninitialized("insertionRanges");
         throw null;
      }

      Object[] modificationRangesAfter = this.modificationRangesAfter;
      if (modificationRangesAfter == null) {
         Objects2.throwUninitialized("modificationRangesAfter");
         throw null;
      }

      return new ChangeSet((byte) 21, deletionIndices, insertionIndices, modificationIndicesAfter, (TextRange[]) deletionRanges,
            (TextRange[]) insertionRanges, (TextRange[]) modificationRangesAfter);
   }
}
