/*
 * Shows set group preview rows in a vertical list. setSetGroups binds each SetGroupPreview, in
 * order, to an existing child row, setting its title, summary and a coloured superset bar. Rows
 * are never created here except in edit mode, where two sample rows are added for the layout
 * editor, so the layout must already hold enough child rows. The bar's corners, insets and padding
 * depend on whether the neighbouring entries share the group id.
 */
package io.sydarix.strong.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children

import io.sydarix.strong.R

import unnamed.CollectionUtils
import unnamed.PreviewRowBinding
import unnamed.SetGroupPreview
import unnamed.SupersetColors

class CellSetGroupPreviewLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        if (isInEditMode) {
            val layoutInflater = LayoutInflater.from(getContext())
            layoutInflater.inflate(R.layout.cell_row_preview_layout, this, false).also { layout ->
                addView(layout)
                PreviewRowBinding.bind(layout).also { binding ->
                    binding.titleText.apply { text = "2 × Bench Press" }
                    binding.summaryText.apply { text = "125 x 3" }
                }
            }

            layoutInflater.inflate(R.layout.cell_row_preview_layout, this, false).also { layout ->
                addView(layout)
                PreviewRowBinding.bind(layout).also { binding ->
                    binding.titleText.apply { text = "3 × Pull Up" }
                    binding.summaryText.apply { text = "15 reps" }
                }
            }
        }
    }

    fun setSetGroups(data: List<SetGroupPreview>) {
        // Throws IllegalStateException when there are fewer rows than entries; extra rows stay
        // hidden because every child is set to GONE before the loop.
        check(childCount >= data.size) {
            "View count does not satisfy SetGroups size ($childCount vs ${data.size})"
        }
        children.forEach { it.visibility = View.GONE }

        var i = 0
        for (setGroup in data) {
            val child = getChildAt(i)
            child.visibility = View.VISIBLE
            val binding = PreviewRowBinding.bind(child)
            val groupId = setGroup.groupId
            // A group starts or ends where the neighbouring set group has a different group id.
            val prevSetGroup = CollectionUtils.getOrNull(i - 1, data) as SetGroupPreview?
            val groupChanged = groupId != null && (prevSetGroup == null || prevSetGroup.groupId == null || prevSetGroup.groupId != groupId)
            val nextSetGroup = CollectionUtils.getOrNull(i + 1, data) as SetGroupPreview?
            val groupEnds = groupId != null && (nextSetGroup == null || nextSetGroup.groupId == null || nextSetGroup.groupId != groupId)
            val context = context
            val exerciseLabelRow = binding.groupIndicator
            if (groupId == null) {
                exerciseLabelRow.visibility = View.GONE
            } else {
                exerciseLabelRow.visibility = View.VISIBLE
                val color = SupersetColors.getColor(context, groupId)
                val rounded = GradientDrawable()
                val radius = 100f
                // Radius, 4 px insets and 2 px padding apply only at a group's ends; inner joints
                // get 0, so consecutive rows of one group join into one continuous bar.
                val toprad = if (groupChanged) radius else 0f
                val bottomrad = if (groupEnds) radius else 0f
                val topoff = if (groupChanged) 4 else 0
                val bottoff = if (groupEnds) 4 else 0
                rounded.run {
                    // 8 corner radii - top left (x, y), top right (x, y), bottom right (x, y), bottom left (x, y).
                    cornerRadii = floatArrayOf(toprad, toprad, toprad, toprad, bottomrad, bottomrad, bottomrad, bottomrad)
                    // Two equal colours make the gradient a solid fill of the group's colour.
                    colors = intArrayOf(color, color)
                }
                val inset = InsetDrawable(rounded, 0, topoff, 0, bottoff)
                exerciseLabelRow.apply {
                    background = inset
                    setPaddingRelative(0, if (groupChanged) 2 else 0, 0, if (groupEnds) 2 else 0)
                }
            }
            binding.titleText.text = context.getString(R.string.cell_row_preview_title, setGroup.setCount, setGroup.exerciseName)
            binding.summaryText.text = setGroup.summary
            i += 1
        }
    }
}
