/*
 * Builds a draggable cell-type chip: it inflates cell_type_draggable into itself, checks that the
 * label and description text views exist, applies wrap-content layout params and a background,
 * then fills both texts from the CellTypeDraggableView styled attributes given in XML.
 */
package io.sydarix.strong.ui.main.exercises.new_exercise.edit_cell_types

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import io.sydarix.strong.R
import unnamed.CellTypeDraggableBinding
import unnamed.ViewParams

class CellTypeDraggableView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding: CellTypeDraggableBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.cell_type_draggable, this)

        // A layout without these ids fails at once with a NullPointerException naming the missing
        // resource.
        val labelView = ViewBindings.findChildViewById<TextView>(this, R.id.label)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.label))
        val descriptionView = ViewBindings.findChildViewById<TextView>(this, R.id.description)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.description))
        binding = CellTypeDraggableBinding()

        layoutParams = ViewParams(ViewGroup.LayoutParams.WRAP_CONTENT)
        background = context.getDrawable(R.drawable.cell_type_draggable_background)

        // attrs is null when the view is built in code; both texts then keep whatever the inflated
        // layout gives them.
        attrs?.let { attrs ->
            context.theme.obtainStyledAttributes(attrs, R.styleable.CellTypeDraggableView, 0, 0).apply {
                // recycle runs in finally so the TypedArray is released even if reading an
                // attribute throws.
                try {
                    val label = getString(1)
                    val description = getString(0)
                    descriptionView.text = label
                    labelView.text = description
                } finally {
                    recycle()
                }
            }
        }
    }
}
