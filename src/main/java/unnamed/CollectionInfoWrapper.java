/*
 * Wraps an accessibility CollectionInfo built from row, column and selection-mode values.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoWrapper {
    public final Object collectionInfo;

    public CollectionInfoWrapper(Object collectionInfo) {
        this.collectionInfo = collectionInfo;
    }

    public static CollectionInfoWrapper create(int rowCount, int columnCount, int selectionMode) {
        // The hierarchical flag is always passed as false.
        return new CollectionInfoWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }
}
