/*
 * Shows a vertical list of the warm-up, drop-set and failure tags next to an anchor, reports the
 * tapped tag through tagChosenCallback and then dismisses itself. The base popup calls
 * onCreateView from its own constructor, so the rows exist as soon as the object is built.
 * setSelection marks the current tag and records it, so tapping that tag again reports NORMAL
 * instead. Each row's help control calls helpTagCallback without changing the selection.
 */
package io.sydarix.strong.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import io.sydarix.strong.R
import io.sydarix.strong.common.enums.ExerciseSetTag
import io.sydarix.strong.ui.popup.internal.StrongPopupWindow
import io.sydarix.strong.util.ThemeUtil

class SetTagPopup(
    val context: Context,
    anchor: View,
    private val tagChosenCallback: (ExerciseSetTag) -> Unit,
    private val helpTagCallback: (ExerciseSetTag) -> Unit
) : StrongPopupWindow(context, anchor) {

    /**
     * These views are lateinit because they are assigned inside onCreateView during the base
     * constructor; a property with an initializer would be reset after that call.
     */
    private lateinit var linearLayout: LinearLayout

    private lateinit var warmupItemView: View
    private lateinit var dropsetItemView: View
    private lateinit var failureItemView: View

    private var selectedTag: ExerciseSetTag = ExerciseSetTag.NORMAL

    init {
        // Horizontal part of the drop-down gravity; the base class defaults to END.
        gravity = Gravity.START
    }

    override fun onCreateView(inflater: LayoutInflater): View {
        linearLayout = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
        }

        warmupItemView = getItemView(inflater, linearLayout, ExerciseSetTag.WARM_UP)
        dropsetItemView = getItemView(inflater, linearLayout, ExerciseSetTag.DROP_SET)
        failureItemView = getItemView(inflater, linearLayout, ExerciseSetTag.FAILURE)

        linearLayout.addView(warmupItemView)
        linearLayout.addView(dropsetItemView)
        linearLayout.addView(failureItemView)

        return linearLayout
    }

    private fun getItemView(
        inflater: LayoutInflater,
        root: ViewGroup,
        setTag: ExerciseSetTag
    ): View {
        val view = inflater.inflate(
            R.layout.item_exercise_set_tag,
            root,
            false
        ).apply {
            // Inside apply, context resolves to the inflated view's context, which carries the
            // popup theme used to resolve the tag's color attribute.
            findViewById<TextView>(R.id.first_letter).text = setTag.character
            findViewById<TextView>(R.id.first_letter).setTextColor(
                ThemeUtil.resolveAttribute(context, setTag.characterColor).data
            )
            findViewById<TextView>(R.id.text).text = context.getString(setTag.nameRes)
            findViewById<View>(R.id.help).setOnClickListener { helpTagCallback(setTag) }
        }
        view.setOnClickListener {
            // Tapping the already selected tag clears it back to a normal set
            var tag = setTag
            // Example: with selectedTag WARM_UP, tapping the warm-up row reports NORMAL, while
            // tapping the drop-set row reports DROP_SET.
            if (selectedTag == tag) {
                tag = ExerciseSetTag.NORMAL
            }
            selectedTag = tag
            tagChosenCallback(tag)
            dismiss()
        }
        return view
    }

    /**
     * Passing NORMAL activates none of the rows.
     */
    fun setSelection(exerciseSetTag: ExerciseSetTag) {
        this.selectedTag = exerciseSetTag
        warmupItemView.isActivated = ExerciseSetTag.WARM_UP == exerciseSetTag
        dropsetItemView.isActivated = ExerciseSetTag.DROP_SET == exerciseSetTag
        failureItemView.isActivated = ExerciseSetTag.FAILURE == exerciseSetTag
    }
}
