/*
 * Shows one nutrient as a title, a rounded progress bar and an "amount/target g" label, all
 * inflated from layout_nutrient. The constructor inflates the layout, checks that all four child
 * views exist, binds them, and fills the title from the NutrientView styled attributes. Callers
 * set progress, max and the two colors and then call invalidate, which reads those fields to
 * redraw the text and animate the bar.
 */
package io.sydarix.strong.ui.main.profile.widgets.nutrition.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import kotlin.math.roundToInt
import io.sentry.m
import io.sydarix.strong.R
import androidx.viewbinding.ViewBindings
import io.sydarix.strong.databinding.LayoutNutrientBinding

class NutrientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: LayoutNutrientBinding
    var progress = 0f
    var max = 0f
    var reachColor = 0
    var unreachColor = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_nutrient, this, false)
        addView(view)
        // The first three lookups are only presence checks. missingView throws, so the binding
        // below is built only when all four views exist.
        ViewBindings.findChildViewById<View>(view, R.id.progress_horizontal) as RoundCornerProgressBar?
            ?: missingView(view, R.id.progress_horizontal)
        ViewBindings.findChildViewById<View>(view, R.id.progress_text) as TextView?
            ?: missingView(view, R.id.progress_text)
        ViewBindings.findChildViewById<View>(view, R.id.target_text) as TextView?
            ?: missingView(view, R.id.target_text)
        val titleText = ViewBindings.findChildViewById<View>(view, R.id.title_text) as TextView?
            ?: missingView(view, R.id.title_text)
        view as ConstraintLayout
        binding = LayoutNutrientBinding.bind(view)
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.NutrientView, 0, 0)
        // Index 0 is the first attribute of the NutrientView styleable. recycle runs in finally,
        // so the TypedArray is released on both paths.
        try {
            titleText.text = ta.getString(0)
        } catch (e: Error) {
            throw IllegalArgumentException("Invalid title")
        } finally {
            ta.recycle()
        }
    }

    // Reports a view that is absent from the inflated layout
    private fun missingView(view: View, id: Int): Nothing {
        m.l("Missing required view with ID: " + view.resources.getResourceName(id))
        throw NullPointerException()
    }

    override fun invalidate() {
        super.invalidate()
        val unit = "g"
        // Values are rounded for display, so progress 12.6 and max 150 give "13" and "/150g".
        binding.progressText.text = "%d".format(progress.roundToInt())
        binding.targetText.text = "/%d%s".format(max.roundToInt(), unit)
        binding.progressHorizontal.apply {
            setProgressColor(reachColor)
            setProgressBackgroundColor(unreachColor)
            // Each animator runs from the bar's current value to the new one over 200 ms, through
            // the bar's max and progress setters.
            ObjectAnimator.ofFloat(this, "max", this@NutrientView.max).apply {
                duration = 200
                start()
            }
            ObjectAnimator.ofFloat(this, "progress", this@NutrientView.progress).apply {
                duration = 200
                start()
            }
        }
    }
}
