/*
 * Per-sample flags, times, timestamps and sizes for one track, with searches for the sample
 * nearest a time. The constructor checks that flags, timesUs and sizes match timestamps in length
 * and tags the last size. ceilingIndex and floorIndex search timestamps directly when
 * timestampsSorted is true, otherwise through sortedOrder.
 */
package unnamed;

public final class SampleTable {
   public final int[] flags;
   public final int offsetCount;
   public final SampleTrack sampleFormat;
   public final int sampleCount;
   public final int[] sizes;
   /**
    * When timestampsSorted is false, the searches need this to list indices into timestamps in
    * non-decreasing timestamp order.
    */
   public final int[] sortedOrder;
   public final boolean timestampsSorted;
   public final long[] timesUs;
   public final long[] timestamps;
   public final long durationUs;

   public SampleTable(SampleTrack sampleFormat, long[] timesUs, int[] flags, int sampleCount, long[] timestamps, int[] sizes, int[] sortedOrder, boolean timestampsSorted, long durationUs, int offsetCount) {
      boolean matches;
      if (flags.length == timestamps.length) {
         matches = true;
      } else {
         matches = false;
      }

      MiscUtilKt.requireTrue(matches);
      if (timesUs.length == timestamps.length) {
         matches = true;
      } else {
         matches = false;
      }

      MiscUtilKt.requireTrue(matches);
      if (sizes.length == timestamps.length) {
         matches = true;
      } else {
         matches = false;
      }

      MiscUtilKt.requireTrue(matches);
      this.sampleFormat = sampleFormat;
      this.timesUs = timesUs;
      this.flags = flags;
      this.sampleCount = sampleCount;
      this.timestamps = timestamps;
      this.sizes = sizes;
      this.sortedOrder = sortedOrder;
      this.timestampsSorted = timestampsSorted;
      this.durationUs = durationUs;
      this.offsetCount = offsetCount;
      // Sets bit 29 in the last entry of the caller's own sizes array; an empty array is left
      // alone.
      if (sizes.length > 0) {
         int last = sizes.length;
         --last;
         // marks the final entry
         sizes[last] |= 536870912;
      }

   }

   /**
    * Returns the sample index of the first timestamp at or after timeUs, or -1 when timestamps is
    * empty or every timestamp is earlier.
    */
   public final int ceilingIndex(long timeUs) {
      long[] timestamps = this.timestamps;
      if (timestamps.length > 0) {
         if (this.timestampsSorted) {
            return DebugTags.searchCeiling(timestamps, timeUs, true);
         } else {
            int[] order = this.sortedOrder;
            int high = order.length - 1;
            int low = 0;
            boolean atOrAfter;
            int found = -1;

            // Binary search keeping found as the leftmost position whose timestamp is at least
            // timeUs.
            while(low <= high) {
               int mid = (high - low) / 2 + low;
               if (timestamps[order[mid]] >= timeUs) {
                  atOrAfter = true;
               } else {
                  atOrAfter = false;
               }

               if (atOrAfter) {
                  high = mid - 1;
                  found = mid;
               } else {
                  low = mid + 1;
               }
            }

            if (found == -1) {
               return -1;
            } else {
               long foundTime = timestamps[order[found]];
               // On an exact hit, step to the last equal timestamp; with timestamps {30, 10, 20,
               // 20}, sortedOrder {1, 2, 3, 0} and timeUs 20, the search finds position 1, steps
               // to 2 and returns sample 3.
               if (foundTime == timeUs) {
                  while(found < this.sortedOrder.length - 1) {
                     int next = found + 1;
                     if (timestamps[this.sortedOrder[next]] != foundTime) {
                        break;
                     }

                     found = next;
                  }
               }

               return order[found];
            }
         }
      } else {
         return -1;
      }
   }

   /**
    * Returns the sample index of the last timestamp at or before timeUs, or -1 when timestamps is
    * empty or every timestamp is later.
    */
   public final int floorIndex(long timeUs) {
      long[] timestamps = this.timestamps;
      if (timestamps.length > 0) {
         if (this.timestampsSorted) {
            return DebugTags.searchFloor(timestamps, timeUs, false);
         } else {
            int[] order = this.sortedOrder;
            int low = 0;
            int high = order.length - 1;

            int found;
            int mid;
            boolean atOrBefore;
            // The update clause copies mid into found after each step; the else branch first sets
            // mid back to found, so found only moves on a timestamp at or before timeUs.
            for(found = -1; low <= high; found = mid) {
               mid = low + (high - low) / 2;
               if (timestamps[order[mid]] <= timeUs) {
                  atOrBefore = true;
               } else {
                  atOrBefore = false;
               }

               if (atOrBefore) {
                  low = mid + 1;
               } else {
                  high = mid - 1;
                  mid = found;
               }
            }

            if (found == -1) {
               return -1;
            } else {
               long foundTime = timestamps[order[found]];
               // On an exact hit, step back to the first equal timestamp; with the same example,
               // floorIndex(20) ends at position 2, steps to 1 and returns sample 2.
               if (foundTime == timeUs) {
                  while(found > 0) {
                     int previous = found - 1;
                     if (timestamps[this.sortedOrder[previous]] != foundTime) {
                        break;
                     }

                     found = previous;
                  }
               }

               return order[found];
            }
         }
      } else {
         return -1;
      }
   }
}
