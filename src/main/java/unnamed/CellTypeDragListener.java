/*
 * Handles drag events over a row of cell-type views: it turns the pointer position into a drop
 * target held in the container's dragState, and on drop it commits the dragged CellTypeSpec.
 * Location events find the hovered child and classify the spot as an exponent, placeholder, hover
 * or empty-row target. The target then goes to the container's onHover or showPlaceholder, or is
 * stored directly. Exit and drop both clear highlights, remove the placeholder and reset dragState
 * to NONE, -1 and null; drop first copies the old state so it can still act on it. Every path
 * returns true, so the drag stays accepted.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.DragEvent;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.exercises.new_exercise.edit_cell_types.CellTypeDropAreasContainerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;

public final class CellTypeDragListener implements View.OnDragListener {
    /**
     * Supplies the binding, dragState, cellTemplates and the placeholder and hover helpers that
     * this listener reads and changes.
     */
    public final CellTypeDropAreasContainerView container;

    public CellTypeDragListener(CellTypeDropAreasContainerView container) {
        this.container = container;
    }

    @Override
    public final boolean onDrag(View v, DragEvent event) {
        CellTypeDropAreasContainerView cellTypeDropAreasContainerView = this.container;
        DropAreasBinding binding = cellTypeDropAreasContainerView.binding;
        if (event != null && event.getAction() == DragEvent.ACTION_DRAG_LOCATION) {
            ViewGroup cellTypes = (LinearLayout) binding.cellTypes;
            float x = event.getX();
            float y = event.getY();
            int childCount = cellTypes.getChildCount() - 1;
            IntProgression childrenIndices = IntProgression.Companion.fromClosedRange(childCount, 0, -1);
            ArrayList children = new ArrayList<View>(CollectionsKt.collectionSizeOrDefault(childrenIndices, 10));
            IntIterator it = childrenIndices.iterator();
            while (it.hasNext()) {
                children.add(
                        cellTypes.getChildAt(it.nextInt()));
            }
            // Children are checked from the last one to the first
            View exponentLayout = null;
            for (View next : (List<View>) children) {
                Rect rect = new Rect();
                // getHitRect gives the child's bounds in the row's coordinates, and the event
                // point is truncated to int before the test.
                next.getHitRect(rect);
                if (rect.contains((int) x, (int) y)) {
                    exponentLayout = next;
                    break;
                }
            }
            // A point over no child, or over a child with the exponent_layout id, leaves the state
            // untouched.
            if (exponentLayout == null || exponentLayout.getId() == R.id.exponent_layout) {
                return true;
            }
            // Every other hit child is taken as an ExponentLayout; a child of a different type
            // would fail this cast.
            ExponentLayout exponentLayout2 = (ExponentLayout) exponentLayout;
            int indexOfChild = ((LinearLayout) binding.cellTypes).indexOfChild(exponentLayout2);
            DropAreaData dropAreaData = cellTypeDropAreasContainerView.dragState;
            DropAreaType dropMode = dropAreaData.type;
            int dropAreaIndex = indexOfChild;
            // While a placeholder is shown at a lower index, the hovered child's index is taken
            // one lower. For example, placeholder index 1 and child index 3 give dropAreaIndex 2;
            // other states keep the child index.
            if (dropMode == DropAreaType.PLACEHOLDER && dropAreaData.index < indexOfChild) {
                dropAreaIndex = indexOfChild - 1;
            }
            DropAreaData dropAreaData2 = new DropAreaData();
            // An EmptyCellTypeView always maps to index 0 in HOVER_EMPTY_MODE, whatever the
            // pointer position.
            if (exponentLayout2 instanceof EmptyCellTypeView) {
                DropAreaType HOVER_EMPTY_MODE = DropAreaType.HOVER_EMPTY_MODE;
                dropAreaData2.type = HOVER_EMPTY_MODE;
                dropAreaData2.index = 0;
                dropAreaData2.dropArea = exponentLayout2;
                cellTypeDropAreasContainerView.onHover(dropAreaData2);
                return true;
            } else if (event.getX() > exponentLayout2.getX() + ((float) exponentLayout2.getWidth()) - ((float) (exponentLayout2.getWidth() / 2)) && event.getX() < ((exponentLayout2.getX() + ((float) exponentLayout2.getWidth())) - 1.0F) && event.getY() < ((double) exponentLayout2.getHeight()) / 1.5) {
                DropAreaType HOVER_EXPONENT = DropAreaType.HOVER_EXPONENT;
                dropAreaData2.type = HOVER_EXPONENT;
                dropAreaData2.index = dropAreaIndex;
                dropAreaData2.dropArea = exponentLayout2;
                DropAreaData dropAreaData3 = cellTypeDropAreasContainerView.dragState;
                // Only a change of type or index repaints, so moving within the same exponent zone
                // does no work. The previous target's highlight is cleared according to its type
                // before the new caret is tinted.
                if (dropAreaData3.type != HOVER_EXPONENT || dropAreaData3.index != dropAreaIndex) {
                    if (dropAreaData3.type == HOVER_EXPONENT) {
                        ExponentLayout exponentLayout3 = dropAreaData3.dropArea;
                        if (exponentLayout3 != null) {
                            exponentLayout3.binding.popupCaret.setBackgroundTintList(null);
                        }
                    } else if (dropAreaData3.type == DropAreaType.HOVER) {
                        ExponentLayout exponentLayout4 = dropAreaData3.dropArea;
                        if (exponentLayout4 != null) {
                            exponentLayout4.binding.dropArea.setBackgroundTintList(null);
                        }
                    } else if (dropAreaData3.type == DropAreaType.PLACEHOLDER) {
                        // Leaving a placeholder for the exponent zone removes the placeholder and
                        // redraws the container.
                        cellTypeDropAreasContainerView.removePlaceholder();
                        cellTypeDropAreasContainerView.invalidate();
                    }
                    ExponentLayout exponentLayout5 = dropAreaData2.dropArea;
                    if (exponentLayout5 != null) {
                        exponentLayout5.binding.popupCaret.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#CCE9FF")));
                    }
                    // The new state is stored here directly rather than through onHover.
                    cellTypeDropAreasContainerView.dragState = dropAreaData2;
                }
                return true;
            } else if (event.getX() < exponentLayout2.getX() + ((float) (exponentLayout2.getWidth() / 3))) {
                DropAreaType PLACEHOLDER = DropAreaType.PLACEHOLDER;
                dropAreaData2.type = PLACEHOLDER;
                dropAreaData2.index = dropAreaIndex;
                cellTypeDropAreasContainerView.showPlaceholder(dropAreaData2);
                return true;
            } else if (event.getX() > (exponentLayout2.getX() + ((float) exponentLayout2.getWidth())) - ((float) (exponentLayout2.getWidth() / 3))) {
                DropAreaType PLACEHOLDER = DropAreaType.PLACEHOLDER;
                dropAreaData2.type = PLACEHOLDER;
                dropAreaData2.index = dropAreaIndex + 1;
                cellTypeDropAreasContainerView.showPlaceholder(dropAreaData2);
                return true;
            } else {
                // Whatever remains, such as the centre third, targets the child itself so the drop
                // rebinds it.
                DropAreaType HOVER = DropAreaType.HOVER;
                dropAreaData2.type = HOVER;
                dropAreaData2.index = dropAreaIndex;
                dropAreaData2.dropArea = exponentLayout2;
                cellTypeDropAreasContainerView.onHover(dropAreaData2);
                return true;
            }
        } else if (event != null && event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
            // Exit clears the drop-area tint and, for an exponent hover, the caret tint too, then
            // resets dragState in place to NONE, -1 and null.
            ExponentLayout exponentLayout8 = cellTypeDropAreasContainerView.dragState.dropArea;
            if (exponentLayout8 != null) {
                exponentLayout8.binding.dropArea.setBackgroundTintList(null);
                if (cellTypeDropAreasContainerView.dragState.type == DropAreaType.HOVER_EXPONENT) {
                    exponentLayout8.binding.popupCaret.setBackgroundTintList(null);
                }
            }
            cellTypeDropAreasContainerView.removePlaceholder();
            cellTypeDropAreasContainerView.dragState.type = DropAreaType.NONE;
            cellTypeDropAreasContainerView.dragState.index = -1;
            cellTypeDropAreasContainerView.dragState.dropArea = null;
            cellTypeDropAreasContainerView.invalidate();
            return true;
        } else if (event != null && event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            // A finished drag only gives haptic feedback here.
            cellTypeDropAreasContainerView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            return true;
        } else if (event == null || event.getAction() != 3) {
            return true;
        } else {
            // The drag's local state must be a CellTypeSpec.
            CellTypeSpec cellTypeSpec = (CellTypeSpec) event.getLocalState();

            // dragState is reset field by field just below, so its values are copied first; the
            // branches that follow act on this copy.
            DropAreaData dropAreaData4 = new DropAreaData(cellTypeDropAreasContainerView.dragState.type, cellTypeDropAreasContainerView.dragState.index,
                    cellTypeDropAreasContainerView.dragState.dropArea);
            ExponentLayout exponentLayout9 = cellTypeDropAreasContainerView.dragState.dropArea;
            if (exponentLayout9 != null) {
                exponentLayout9.binding.dropArea.setBackgroundTintList(null);
            }
            cellTypeDropAreasContainerView.removePlaceholder();
            cellTypeDropAreasContainerView.dragState.type = DropAreaType.NONE;
            cellTypeDropAreasContainerView.dragState.index = -1;
            cellTypeDropAreasContainerView.dragState.dropArea = null;
            String name = cellTypeSpec.cellType.name;
            if (dropAreaData4.type == DropAreaType.HOVER) {
                ExponentLayout exponentLayout10 = dropAreaData4.dropArea;
                if (exponentLayout10 != null) {
                    exponentLayout10.bindCell(AppUtils2.cellTypeOrThrow(name), cellTypeSpec.isLocked);
                }
                ExponentLayout exponentLayout11 = dropAreaData4.dropArea;
                // cellTemplates is indexed like the row's children, so the matching template is
                // replaced by one carrying the new cell type. A drop area no longer in the row
                // gives -1 and is skipped.
                int indexOfChild2 = ((LinearLayout) binding.cellTypes).indexOfChild(exponentLayout11);
                if (indexOfChild2 >= 0) {
                    List list = cellTypeDropAreasContainerView.cellTemplates;
                    list.set(indexOfChild2, ExerciseTag.copyWith((ExerciseTag) list.get(indexOfChild2), AppUtils2.cellTypeOrThrow(name), false, 6));
                }
                // A spec with its own exponent cell type applies that type to the same drop area;
                // otherwise onReset is called on the area.
                if (cellTypeSpec.exponentCellType != null) {
                    cellTypeDropAreasContainerView.applyExponent(dropAreaData4, cellTypeSpec.exponentCellType.name);
                } else {
                    ExponentLayout exponentLayout12 = dropAreaData4.dropArea;
                    if (exponentLayout12 != null) {
                        exponentLayout12.onReset();
                    }
                }
            } else if (dropAreaData4.type == DropAreaType.HOVER_EXPONENT) {
                // In the exponent zone, the dropped type becomes the exponent of the hovered area
                // rather than replacing its cell.
                cellTypeDropAreasContainerView.applyExponent(dropAreaData4, name);
            } else if (dropAreaData4.type == DropAreaType.HOVER_EMPTY_MODE) {
                ((LinearLayout) binding.cellTypes).removeAllViews();
                // Dropping on the empty marker clears the row first, so the new cell becomes the
                // only child, at index 0.
                cellTypeDropAreasContainerView.addCellType(cellTypeSpec, 0);
            } else {
                // Placeholder drops insert at the recorded index, which already reflects placement
                // before or after the child.
                cellTypeDropAreasContainerView.addCellType(cellTypeSpec, dropAreaData4.index);
            }
            cellTypeDropAreasContainerView.invalidate();
            return true;
        }
    }
}
