/*
 * Hosts a row of cell-type cells edited by dragging. cellTemplates is the model, a flat list of
 * ExerciseTag where an entry marked isExponent belongs to the entry before it, and rebuildCells
 * turns it into ExponentCellView children of the cellTypes layout, which also carries
 * CellTypeDragListener. onHover and showPlaceholder share dragState to undo the previous highlight
 * or placeholder before showing the next one. Because invalidate is overridden to call
 * resizeCells, cell widths are recomputed only when invalidate runs.
 */
package io.sydarix.strong.ui.main.exercises.new_exercise.edit_cell_types

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import io.sydarix.strong.R
import kotlin.math.roundToInt
import unnamed.AppUtils2
import unnamed.CellTypeCallback
import unnamed.CellTypeDragListener
import unnamed.CellTypeSpec
import unnamed.DateHelper
import unnamed.DropAreaData
import unnamed.DropAreasBinding
import unnamed.DropAreaType
import unnamed.EmptyCellTypeView
import unnamed.ExerciseTag
import unnamed.ExponentCellView
import unnamed.MultiRoleAdapter
import unnamed.TaskRunnable3

class CellTypeDropAreasContainerView : ConstraintLayout {

    /**
     * Inflates into this view and checks every required child id, so a layout missing any of them
     * throws a NullPointerException naming that id.
     */
    @JvmField
    val binding = run {
        LayoutInflater.from(context)
            .inflate(R.layout.cell_type_container, this)
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(this, R.id.linearLayout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.linearLayout))
        // Further views the layout has to contain
        for (id in intArrayOf(R.id.cell_type_drop_area_1, R.id.cell_type_drop_area_2, R.id.cell_type_drop_area_3, R.id.cell_type_drop_area_4)) {
            ViewBindings.findChildViewById<ImageView>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        for (id in intArrayOf(
            R.id.drop_placeholder_1, R.id.drop_placeholder_2, R.id.drop_placeholder_3, R.id.drop_placeholder_4,
            R.id.drop_placeholder_5, R.id.drop_placeholder_6, R.id.set_headers_item_text_view, R.id.set_headers_item_text_view_2
        )) {
            ViewBindings.findChildViewById<TextView>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        DropAreasBinding(linearLayout, linearLayout)
    }
    private val cells: LinearLayout
        get() = binding.cellTypes as LinearLayout
    @JvmField
    var dragState = DropAreaData()
    @JvmField
    var cellTemplates: MutableList<ExerciseTag> = mutableListOf()
    @JvmField
    val maxDropAreas: Byte = 4
    private val gapWidth = DateHelper.toPx(8).roundToInt()
    private val placeholderWidth = DateHelper.toPx(3).roundToInt()
    private val placeholderView =
        LayoutInflater.from(context).inflate(R.layout.cell_type_placeholder, null)
    private lateinit var callback: CellTypeCallback
    private val cellListener = MultiRoleAdapter(this, 12)
    /**
     * Read only when cells are created, so changing it leaves existing cells as they are until new
     * ones are built.
     */
    var editable = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Runs after the property initializers above, so binding, cellTemplates and cellListener
     * already exist when rebuildCells uses them; with cellTemplates still empty here, the row ends
     * up holding a single EmptyCellTypeView.
     */
    init {

        if (isInEditMode) {
            cells.addView(EmptyCellTypeView(context))
        } else {
            OneShotPreDrawListener.add(this, TaskRunnable3(this, this))
        }

        minimumHeight = DateHelper.toPx(88).roundToInt()
        rebuildCells()

        cells.setOnDragListener(CellTypeDragListener(this))
    }

    fun setCallback(callback: CellTypeCallback) {
        this.callback = callback
    }

    override fun invalidate() {
        super.invalidate()
        resizeCells()
    }

    /**
     * Inserts the spec's main tag at position i of cellTemplates and, when the spec has an
     * exponent type, an exponent tag right after it, then removes any EmptyCellTypeView and adds
     * one combined view at child index i.
     */
    fun addCellType(spec: CellTypeSpec, i: Int) {
        val mainTag = ExerciseTag(
            cellType = spec.cellType,
            isModifiable = !spec.isLocked
        ).also {
            cellTemplates.add(i, it)
        }
        val exponent = spec.exponentCellType?.let { ExerciseTag(cellType = it, isExponent = true) }?.also {
            cellTemplates.add(i + 1, it)
        }

        val cell = ExponentCellView(
            context, mainTag.cellType, !mainTag.isModifiable, exponent?.cellType, editable, cellListener
        )

        cells.children.filterIsInstance<EmptyCellTypeView>().toList().forEach { cells.removeView(it) }
        cells.addView(cell, i)
    }

    /**
     * Returns early when the same index is already hovered, so repeated drag events do not
     * repaint. Otherwise the previous state is undone by its type, a shown placeholder also being
     * removed and widths recomputed, before the target's main cell is tinted and target becomes
     * dragState.
     */
    fun onHover(target: DropAreaData) {
        if (dragState.type == DropAreaType.HOVER && dragState.index == target.index) {
            return
        }

        when (dragState.type) {
            DropAreaType.HOVER -> {
                dragState.dropArea?.binding?.mainCell?.backgroundTintList = null
            }

            DropAreaType.HOVER_EXPONENT -> {
                dragState.dropArea?.binding?.exponentCell?.backgroundTintList = null
            }

            DropAreaType.PLACEHOLDER -> {
                removePlaceholder()
                invalidate()
            }

            else -> Unit
        }

        target.dropArea?.binding?.mainCell?.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#CCE9FF"))

        // dragState now refers to the target object itself, so removePlaceholder later resets that
        // same object's fields in place.
        dragState = target
    }

    /**
     * placeholderView is a single instance and a view can have only one parent, so it is removed
     * before being added at the new index; the early return leaves it in place when the index is
     * unchanged.
     */
    fun showPlaceholder(target: DropAreaData) {
        if (dragState.type == DropAreaType.PLACEHOLDER && dragState.index == target.index) {
            return
        }

        when (dragState.type) {
            DropAreaType.PLACEHOLDER -> {
                removePlaceholder()
            }

            DropAreaType.HOVER -> dragState.dropArea?.binding?.mainCell?.backgroundTintList = null
            DropAreaType.HOVER_EXPONENT -> dragState.dropArea?.binding?.exponentCell?.backgroundTintList = null
            else -> Unit
        }

        cells.addView(placeholderView, target.index)
        dragState = target

        invalidate()
    }

    /** Adds the exponent to the cell of [target], or replaces the exponent it already has. */
    fun applyExponent(target: DropAreaData, cellTypeName: String) {
        // dropArea must be non-null; the exponent's entry goes at target.index + 1, so
        // target.index is used as the main entry's position in cellTemplates.
        val exponentCellType = target.dropArea!!.exponentCellType
        if (exponentCellType == null) {
            cellTemplates.add(
                target.index + 1,
                ExerciseTag(cellType = AppUtils2.cellTypeOrThrow(cellTypeName)!!, isExponent = true)
            )
        } else {
            val index = target.index + 1
            cellTemplates[index] = cellTemplates[index].copy(cellType = AppUtils2.cellTypeOrThrow(cellTypeName)!!)
        }
        // Recording the type on the drop area makes a later drop on it take the replace branch
        // above.
        target.dropArea!!.exponentCellType = AppUtils2.cellTypeOrThrow(cellTypeName)!!
    }

    /**
     * Example: with cellTemplates [A, B marked isExponent, C], i=0 sees B as an exponent, advances
     * to 1 and adds one cell for A with B's type; i=2 has no next entry and adds C alone, giving
     * two views for three entries.
     */
    fun rebuildCells() {
        if (cellTemplates.isEmpty()) {
            cells.removeAllViews()
            cells.addView(EmptyCellTypeView(context))
        } else {
            cells.removeAllViews()

            var i = 0
            while (i < cellTemplates.size) {
                val exerciseTag = cellTemplates[i]
                val exerciseTag2 = if (cellTemplates.size > i + 1) cellTemplates[i + 1] else null
                // An exponent entry is shown inside the cell before it, not as a cell of its own
                val exponentType =
                    if (exerciseTag2 != null && exerciseTag2.isExponent) {
                        i++
                        exerciseTag2.cellType
                    } else null

                val cell = ExponentCellView(
                    context, exerciseTag.cellType, !exerciseTag.isModifiable, exponentType, editable, cellListener
                )
                cells.addView(cell)

                i++
            }
        }
    }

    /**
     * Removing a view that is not a child does nothing, so this is harmless when no placeholder is
     * shown; the fields of the existing dragState object are reset in place.
     */
    fun removePlaceholder() {
        cells.removeView(placeholderView)

        dragState.type = DropAreaType.NONE
        dragState.index = -1
        dragState.dropArea = null
    }

    /**
     * Example with gapWidth 16 px, placeholderWidth 6 px, a 300 px row and three cells plus the
     * placeholder: cellCount is 3, maxContentWidth is 300 - 2*16 = 268, minus 6 + 16 gives 246, so
     * each cell gets 82 px by integer division. When cellCount is 0 the division is skipped.
     */
    fun resizeCells() {
        // The placeholder view is not counted as a cell
        val cellCount = when {
            dragState.type == DropAreaType.PLACEHOLDER -> cells.childCount - 1
            else -> cells.childCount
        }

        var maxContentWidth = when {
            cellCount > 1 -> cells.width - (cellCount - 1) * gapWidth
            else -> cells.width
        }
        if (dragState.type == DropAreaType.PLACEHOLDER) {
            maxContentWidth -= placeholderWidth + gapWidth
        }
        val cellWidth = if (cellCount != 0) maxContentWidth / cellCount else maxContentWidth
        cells.children.forEachIndexed { cellIndex, cell ->
            val cellParams = cell.layoutParams as LinearLayout.LayoutParams
            cellParams.width = when (cell.id) {
                R.id.placeholder -> DateHelper.toPx(3).roundToInt()
                else -> cellWidth
            }
            cellParams.height = cells.height
            if (cellIndex == 0) {
                cellParams.marginStart = 0
            } else if (cellIndex > 0) {
                cellParams.marginStart = DateHelper.toPx(8).roundToInt()
            }
            cell.layoutParams = cellParams
        }

    }

    /**
     * A null list becomes a new empty list, which rebuildCells shows as an EmptyCellTypeView; the
     * invalidate that resizes the cells is posted to the view's message queue and runs after this
     * call returns.
     */
    fun setCellTypes(cellTypeConfigs: MutableList<ExerciseTag>?) {
        cellTemplates = cellTypeConfigs ?: mutableListOf()
        rebuildCells()
        post { invalidate() }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
