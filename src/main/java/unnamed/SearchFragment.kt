/*
 * Shows one exercise's detail: header texts, a Compose range graph, expandable instructions and a
 * notes field bound to the activity-scoped ExerciseDetailViewModel. onCreateView looks up every
 * required child, builds WorkoutDetailBinding and only then wires its observers. The expanded
 * LiveData drives the expand button, stateRef is rendered by UiActionDispatcher, and each notes
 * edit is written back through updateNotes. pendingCallbacks is a snapshot state list that is
 * emptied when the view is destroyed.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import io.sydarix.strong.R

class SearchFragment : BaseFragment2() {

    /**
     * Shared with the activity, so notes and expanded state outlive this view.
     */
    private val viewModel by activityViewModels<ExerciseDetailViewModel>()

    /**
     * Assigned only after every required child was found; reading it earlier throws.
     */
    lateinit var binding: WorkoutDetailBinding

    /**
     * Emptied in onDestroyView before the superclass tears down the view.
     */
    @JvmField val pendingCallbacks = SnapshotStateList<Any>()

    /** Set by UiActionDispatcher 2 once the instructions are laid out: whether they were cut off. */
    var instructionsExpandable = false

    /**
     * Sets the icon and label for the given state: true gives arrow_left with the show-less label,
     * and false gives arrow_right with the show-more label.
     */
    fun updateExpandButton(isExpanded: Boolean) {
        with(binding) {
            (expandButton as MaterialButton).icon =
                if (isExpanded) requireContext().getDrawable(R.drawable.arrow_left) else requireContext().getDrawable(R.drawable.arrow_right)
            expandButton.text =
                getString(if (isExpanded) R.string.exercise_detail_show_less else R.string.exercise_detail_show_more)
            // A click only redraws the button with the opposite value and does not write the view
            // model's expanded state; that state's next emission sets the button again.
            expandButton.setOnClickListener {
                updateExpandButton(!isExpanded)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_exercise_detail, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var id = R.id.tag_text
        val headerText = ViewBindings.findChildViewById(view, R.id.tag_text) as TextView?
        if (headerText != null) {
            id = R.id.category_text
            val summaryText = ViewBindings.findChildViewById(view, R.id.category_text) as TextView?
            if (summaryText != null) {
                id = R.id.exercise_range_compose_view
                val exerciseRangeComposeView = ViewBindings.findChildViewById(view, R.id.exercise_range_compose_view) as ComposeView?
                if (exerciseRangeComposeView != null) {
                    id = R.id.scroll_view
                    val contentLayout = ViewBindings.findChildViewById(view, R.id.scroll_view) as LinearLayout?
                    if (contentLayout != null) {
                        id = R.id.start_text
                        val startText = ViewBindings.findChildViewById(view, R.id.start_text) as TextView?
                        if (startText != null) {
                            id = R.id.header_view
                            val endText = ViewBindings.findChildViewById(view, R.id.header_view) as TextView?
                            if (endText != null) {
                                id = R.id.expand_button
                                val expandButton = ViewBindings.findChildViewById(view, R.id.expand_button) as MaterialButton?
                                if (expandButton != null) {
                                    id = R.id.fragment_exercise_detail_text_view
                                    // Some children are only checked for presence and are not kept
                                    // in the binding.
                                    if ((ViewBindings.findChildViewById(view, R.id.fragment_exercise_detail_text_view) as TextView?) != null) {
                                        id = R.id.notes_layout
                                        val notesLayout = ViewBindings.findChildViewById(view, R.id.notes_layout) as LinearLayout?
                                        if (notesLayout != null) {
                                            id = R.id.note_input
                                            val notesEditText = ViewBindings.findChildViewById(view, R.id.note_input) as EditText?
                                            if (notesEditText != null) {
                                                id = R.id.activity_new_exercise_text_view
                                                if ((ViewBindings.findChildViewById(view, R.id.activity_new_exercise_text_view) as TextView?) != null) {
                                                    id = R.id.prev_button
                                                    val prevButton = ViewBindings.findChildViewById(view, R.id.prev_button) as ImageButton?
                                                    if (prevButton != null) {
                                                        id = R.id.notes_container
                                                        val notesContainer = ViewBindings.findChildViewById(view, R.id.notes_container) as FrameLayout?
                                                        if (notesContainer != null) {
                                                            // The inflated root itself must be a
                                                            // NestedScrollView, or this cast throws.
                                                            val scrollView = view as NestedScrollView
                                                            id = R.id.fragment_exercise_detail_text_view_2
                                                            if ((ViewBindings.findChildViewById(view, R.id.fragment_exercise_detail_text_view_2) as TextView?) != null) {
                                                                binding = WorkoutDetailBinding(
                                                                    scrollView, headerText, summaryText,
                                                                    exerciseRangeComposeView, contentLayout, startText,
                                                                    endText, expandButton, notesLayout, notesEditText,
                                                                    prevButton, notesContainer
                                                                )

                                                                // This listener replaces the layout's own inset
                                                                // handling and passes the insets on unchanged.
                                                                ViewCompat.setOnApplyWindowInsetsListener(contentLayout) { _, insets -> insets }

                                                                viewModel.expanded.observe(viewLifecycleOwner) { expanded ->
                                                                    updateExpandButton(expanded)
                                                                }
                                                                // Each state shows the exercise: its body part, category,
                                                                // instructions, notes and option rows (UiActionDispatcher 2).
                                                                viewModel.stateRef.observe(viewLifecycleOwner, Observer(UiActionDispatcher(this, 2)::invoke))

                                                                (binding.exerciseRangeComposeView as ComposeView).apply {
                                                                    // The composition is disposed when the view tree's
                                                                    // lifecycle is destroyed, so it ends with this view.
                                                                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                                                                    ComposeViewContent.set(this, composableLambdaInstance(-1, true) { composer: Composer, _: Int ->
                                                                        RangeGraph(composer, 0)
                                                                    })
                                                                }

                                                                (binding.prevButton as ImageButton).setOnClickListener {
                                                                    (binding.notesEditText as EditText).text.clear()
                                                                }
                                                                ContextUtils.setupEditText(binding.notesEditText as EditText)

                                                                (binding.notesEditText as EditText).addTextChangedListener(object : TextWatcher {
                                                                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                                                    }

                                                                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                                                    }

                                                                    // Every change, including the prev button's clear to
                                                                    // an empty field, sends the full text to
                                                                    // updateNotes.
                                                                    override fun afterTextChanged(s: Editable?) {
                                                                        viewModel.updateNotes(s.toString())
                                                                    }
                                                                })

                                                                return binding.root as NestedScrollView
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; id names the first missing child, and the fragment gets
        // no view.
        io.sentry.m.l("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        // The list is cleared before the superclass destroys the view.
        pendingCallbacks.clear()
        super.onDestroyView()
    }
}
