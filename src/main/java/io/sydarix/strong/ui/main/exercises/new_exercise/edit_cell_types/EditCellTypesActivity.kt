/*
 * Lets the user build an ordered list of cell types by dragging them from six source views into a
 * drop-area container, then hands that list back to the caller. onCreate binds the required views
 * and decodes the incoming string list into ExerciseTag entries for the container. It also gives
 * each source view a long-click listener tied to one cell type. The apply menu item encodes the
 * container's current cellTemplates back into strings under the same key, so input and result
 * share one "name,flag,flag" format.
 */
package io.sydarix.strong.ui.main.exercises.new_exercise.edit_cell_types

import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.appbar.AppBarLayout
import io.sentry.m
import io.sydarix.strong.R
import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.CellTypeLongClickListener
import unnamed.CellTypeCallback
import unnamed.DistanceDefinition
import unnamed.DurationOption
import unnamed.ExerciseTag
import unnamed.FragmentPlansBinding
import unnamed.RepsUnit
import unnamed.ValueFormatter2
import unnamed.WeightType
import unnamed.WeightedBodyweightCategory
import androidx.core.view.children

class EditCellTypesActivity : BaseActivity() {

    lateinit var binding: FragmentPlansBinding

    /**
     * A long press hands the view and its cell type to CellTypeLongClickListener, which starts the
     * drag for that type.
     */
    private fun bindDragSource(view: View, cellType: ValueFormatter2) {
        view.setOnLongClickListener(CellTypeLongClickListener(this, view, cellType))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; the root is cast to ConstraintLayout further down and passed
        // whole to setContentView.
        val view = layoutInflater.inflate(R.layout.activity_edit_cell_types, null, false)
        // Looks up the required child views; evaluates to the id of the first missing one, or null
        val missingId: Int? = run {
            // The app bar is only checked for presence; it is not stored in the binding.
            if ((ViewBindings.findChildViewById(view, R.id.app_bar_layout) as AppBarLayout?) == null) return@run R.id.app_bar_layout
            val cellTypeView1 = ViewBindings.findChildViewById(view, R.id.cell_type_view1) as CellTypeDraggableView?
                ?: return@run R.id.cell_type_view1
            val cellTypeView2 = ViewBindings.findChildViewById(view, R.id.cell_type_view2) as CellTypeDraggableView?
                ?: return@run R.id.cell_type_view2
            val dropAreasContainer = ViewBindings.findChildViewById(view, R.id.drop_areas_container) as CellTypeDropAreasContainerView?
                ?: return@run R.id.drop_areas_container
            val cellTypeView3 = ViewBindings.findChildViewById(view, R.id.cell_type_view3) as CellTypeDraggableView?
                ?: return@run R.id.cell_type_view3
            // This view is only checked for presence and is not passed to the binding.
            if ((ViewBindings.findChildViewById(view, R.id.activity_edit_cell_types_cell_type_draggable_view) as CellTypeDraggableView?) == null) return@run R.id.activity_edit_cell_types_cell_type_draggable_view
            val cellTypeView4 = ViewBindings.findChildViewById(view, R.id.cell_type_view4) as CellTypeDraggableView?
                ?: return@run R.id.cell_type_view4
            val cellTypeView5 = ViewBindings.findChildViewById(view, R.id.cell_type_view5) as CellTypeDraggableView?
                ?: return@run R.id.cell_type_view5
            val cellTypeView6 = ViewBindings.findChildViewById(view, R.id.cell_type_view6) as CellTypeDraggableView?
                ?: return@run R.id.cell_type_view6
            val childView1 = ViewBindings.findChildViewById<View>(view, R.id.child_view1) ?: return@run R.id.child_view1
            val childView2 = ViewBindings.findChildViewById<View>(view, R.id.child_view2) ?: return@run R.id.child_view2
            if ((ViewBindings.findChildViewById(view, R.id.activity_edit_cell_types_guideline) as Guideline?) == null) return@run R.id.activity_edit_cell_types_guideline
            if ((ViewBindings.findChildViewById(view, R.id.activity_edit_cell_types_text_view) as TextView?) == null) return@run R.id.activity_edit_cell_types_text_view
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                ?: return@run R.id.toolbar
            // This cast throws if the layout's root is not a ConstraintLayout.
            val layout = view as ConstraintLayout
            // The argument order decides which views the later binding properties refer to, such
            // as dropAreasContainer, toolbar and the six cell views.
            this.binding = FragmentPlansBinding(
                layout, cellTypeView1, cellTypeView2, dropAreasContainer, cellTypeView3,
                cellTypeView4, cellTypeView5, cellTypeView6, childView1, childView2, toolbar
            )
            setContentView(layout)
            // Null means every view was found and the content view is set.
            null
        }
        // When a view is missing, the error is logged and onCreate stops, so binding stays unset
        // and the screen has no content.
        if (missingId != null) {
            m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return
        }

        // Without a launching intent there is nothing to edit, so the activity closes.
        if (intent == null) {
            finish()
            return
        }

        // Each entry encodes one tag as "name,flag,flag", the same format onOptionsItemSelected
        // writes back.
        val cellTypesLarge = intent.getStringArrayListExtra(ARG_CELL_TYPES)

        // A missing extra yields an empty list, so the container starts with no cells.
        val tags = if (cellTypesLarge != null) {
            ArrayList(cellTypesLarge.map {
                // For example, "REPS,true,false" splits into three parts, giving the cell type
                // found by name "REPS" with the first flag true and the second false. Fewer than
                // three parts throws IndexOutOfBoundsException, and any text other than "true"
                // (ignoring case) reads as false.
                val args = it.split(",")
                ExerciseTag(
                    AppUtils2.cellTypeOrThrow(args[0])!!,
                    args[1].toBoolean(),
                    args[2].toBoolean()
                )
            })
        } else {
            ArrayList<ExerciseTag>()
        }

        // The container receives the decoded tags and becomes editable, and every child of
        // binding.cellTypes is enabled.
        with(binding.dropAreasContainer as CellTypeDropAreasContainerView) {
            setCellTypes(tags)
            editable = true
            for (child in (binding.cellTypes as LinearLayout).children) {
                child.isEnabled = true
            }
        }
        (binding.dropAreasContainer as CellTypeDropAreasContainerView).setCallback(object : CellTypeCallback {})

        setSupportActionBar(binding.toolbar as Toolbar)

        // Each of the six source views offers one fixed cell type to drag into the container.
        bindDragSource(binding.repsCellView as CellTypeDraggableView, RepsUnit.REPS)
        bindDragSource(binding.weightCellView as CellTypeDraggableView, WeightType.WEIGHT)
        bindDragSource(binding.extraCellView as CellTypeDraggableView, WeightedBodyweightCategory.WEIGHTED_BODYWEIGHT)
        bindDragSource(binding.alternateCellView as CellTypeDraggableView, WeightedBodyweightCategory.ASSISTED_BODYWEIGHT)
        bindDragSource(binding.durationCellView as CellTypeDraggableView, DurationOption.DURATION)
        bindDragSource(binding.distanceCellView as CellTypeDraggableView, DistanceDefinition.DISTANCE_TYPE)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_cell_types, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Going up sets no result, so the caller gets the default RESULT_CANCELED and the
            // container's edits are dropped.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.apply -> {
                val resultIntent = Intent()

                // Serializes the container's current order. For example, a REPS template with
                // isModifiable true and isExponent false becomes "REPS,true,false", which onCreate
                // can decode again.
                val cellTypesList = (binding.dropAreasContainer as CellTypeDropAreasContainerView).cellTemplates.map {
                    with(it) { "${cellType.name},$isModifiable,$isExponent" }
                }
                resultIntent.putStringArrayListExtra(ARG_CELL_TYPES, ArrayList(cellTypesList))
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The same extra key is used for the input list and the result intent.
         */
        const val ARG_CELL_TYPES = "key_cell_templates"
    }
}
