/*
 * Wraps a SparseBooleanArray of checked positions. equals and hashCode delegate to the array's own
 * equals and hashCode, so two states compare exactly as their arrays do.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SelectionState {
  public final SparseBooleanArray checkedPositions;

  public SelectionState(SparseBooleanArray checkedPositions) {
    this.checkedPositions = checkedPositions;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SelectionState)) return false;
    SelectionState that = (SelectionState) o;
    return this.checkedPositions.equals(that.checkedPositions);
  }

  @Override
  public final int hashCode() {
    return checkedPositions.hashCode();
  }
}
