/*
 * Lookup contract over indexed items: the position for a timestamp, the time at a position, the
 * items at a timestamp, and the count.
 */
package unnamed;

import java.util.List;

public interface SegmentIndex {


   int findIndex(long timestamp);

   long timeAt(int i);

   List itemsAt(long timestamp);

   int size();

}
