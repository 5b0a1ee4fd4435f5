/*
 * Inflates a results grid layout, requires every listed child view to exist, and records 36 cells
 * in three column arrays indexed by the number in each cell's id. onCreateView must finish before
 * onViewCreated, because the latter reads the lateinit binding and the arrays that onCreateView
 * fills. After that, every state the shared view model publishes clears all 36 cells and writes
 * one row per key of bookingsByDate: the key in the first column, then the pair's second and first
 * values.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import io.sydarix.strong.R

/**
 * Shows up to 12 rows of text from the view model's bookingsByDate in three columns of cells. The
 * button opens the exercise's record history (ClickDispatcher 17: ExerciseRecordsDetailActivity).
 */
class ResultsGridFragment : BaseFragment2() {
    /**
     * Set only when every lookup in onCreateView succeeds; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CalendarDialogBinding
    @JvmField var cachedInflater: android.view.LayoutInflater? = null // UiActionDispatcher 4's cached row inflater
    /**
     * Slot n holds the view whose id ends in cellN, for example slot 7 holds first_cell7, whatever
     * its place in the layout; slots stay null until onCreateView fills them.
     */
    @JvmField val firstColumnViews = arrayOfNulls<TextView>(12)
    @JvmField val secondColumnViews = arrayOfNulls<TextView>(12)
    @JvmField val thirdColumnViews = arrayOfNulls<TextView>(12)
    /**
     * Scoped to the host activity, so every fragment in that activity that uses activityViewModels
     * shares this instance and its stateRef.
     */
    private val viewModel: ExerciseDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // adds the returned view itself.
        val root = inflater.inflate(R.layout.fragment_results_grid, container, false)

        // Every required view must be present; the id of the first missing one is reported
        var id = R.id.scroll_view
        // Each lookup first stores its id and then leaves run on null, so id still names the
        // failing view when control falls through to the throw below.
        run {
            // This view is the one that later receives the window-insets listener.
            val navBar = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@run
            id = R.id.first_cell7
            val firstCell7 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.second_cell7
            val secondCell7 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.third_cell7
            val thirdCell7 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view
            // The result is discarded; the lookup only makes the view mandatory, and it is not
            // kept in the binding.
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.first_cell10
            val firstCell10 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.second_cell10
            val secondCell10 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.third_cell10
            val thirdCell10 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_2
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.first_cell4
            val firstCell4 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.second_cell4
            val secondCell4 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.third_cell4
            val thirdCell4 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_3
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.first_cell3
            val firstCell3 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.second_cell3
            val secondCell3 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.third_cell3
            val thirdCell3 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_4
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.middle_layout
            // Kept in the binding along with the other layouts, but no array holds it.
            val middleLayout = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_5
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.first_cell8
            val firstCell8 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.second_cell8
            val secondCell8 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.third_cell8
            val thirdCell8 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_6
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.first_cell0
            val firstCell0 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.second_cell0
            val secondCell0 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.third_cell0
            val thirdCell0 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_7
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.bottom_layout
            val bottomLayout = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_8
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_app_compat_text_view
            ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_9
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_10
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.first_cell6
            val firstCell6 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.second_cell6
            val secondCell6 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.third_cell6
            val thirdCell6 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_11
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.clear_all_button
            // The only clickable view looked up here; onViewCreated attaches its listener.
            val clearAllButton = ViewBindings.findChildViewById<Button>(root, id) ?: return@run
            id = R.id.first_cell5
            val firstCell5 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.second_cell5
            val secondCell5 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.third_cell5
            val thirdCell5 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_12
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.first_cell9
            val firstCell9 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.second_cell9
            val secondCell9 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.third_cell9
            val thirdCell9 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_13
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.first_cell2
            val firstCell2 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.second_cell2
            val secondCell2 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.third_cell2
            val thirdCell2 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_14
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.first_cell11
            val firstCell11 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.second_cell11
            val secondCell11 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.third_cell11
            val thirdCell11 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_15
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.first_cell1
            val firstCell1 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.second_cell1
            val secondCell1 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.third_cell1
            val thirdCell1 = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_16
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = R.id.constraint_container
            val constraintContainer = ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
            id = R.id.fragment_results_grid_text_view_17
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@run

            // Arguments are positional, so they must follow CalendarDialogBinding's parameter
            // order, which groups cells by layout position (7, 10, 4, 3, ...) rather than by
            // number; the cast throws ClassCastException if the inflated root is not a ScrollView.
            binding = CalendarDialogBinding(
                root as ScrollView,
                navBar,
                firstCell7, secondCell7, thirdCell7,
                firstCell10, secondCell10, thirdCell10,
                firstCell4, secondCell4, thirdCell4,
                firstCell3, secondCell3, thirdCell3,
                middleLayout,
                firstCell8, secondCell8, thirdCell8,
                firstCell0, secondCell0, thirdCell0,
                bottomLayout,
                firstCell6, secondCell6, thirdCell6,
                clearAllButton,
                firstCell5, secondCell5, thirdCell5,
                firstCell9, secondCell9, thirdCell9,
                firstCell2, secondCell2, thirdCell2,
                firstCell11, secondCell11, thirdCell11,
                firstCell1, secondCell1, thirdCell1,
                constraintContainer
            )

            // Populate arrays
            firstColumnViews[0] = firstCell0
            // Numeric order here is what onViewCreated relies on: row index n writes to the cells
            // whose ids end in n.
            firstColumnViews[1] = firstCell1
            firstColumnViews[2] = firstCell2
            firstColumnViews[3] = firstCell3
            firstColumnViews[4] = firstCell4
            firstColumnViews[5] = firstCell5
            firstColumnViews[6] = firstCell6
            firstColumnViews[7] = firstCell7
            firstColumnViews[8] = firstCell8
            firstColumnViews[9] = firstCell9
            firstColumnViews[10] = firstCell10
            firstColumnViews[11] = firstCell11
            // The second column follows the same index-to-id rule as the first.
            secondColumnViews[0] = secondCell0
            secondColumnViews[1] = secondCell1
            secondColumnViews[2] = secondCell2
            secondColumnViews[3] = secondCell3
            secondColumnViews[4] = secondCell4
            secondColumnViews[5] = secondCell5
            secondColumnViews[6] = secondCell6
            secondColumnViews[7] = secondCell7
            secondColumnViews[8] = secondCell8
            secondColumnViews[9] = secondCell9
            secondColumnViews[10] = secondCell10
            secondColumnViews[11] = secondCell11
            // The third column follows the same rule, so each index addresses one full row across
            // all three arrays.
            thirdColumnViews[0] = thirdCell0
            thirdColumnViews[1] = thirdCell1
            thirdColumnViews[2] = thirdCell2
            thirdColumnViews[3] = thirdCell3
            thirdColumnViews[4] = thirdCell4
            thirdColumnViews[5] = thirdCell5
            thirdColumnViews[6] = thirdCell6
            thirdColumnViews[7] = thirdCell7
            thirdColumnViews[8] = thirdCell8
            thirdColumnViews[9] = thirdCell9
            thirdColumnViews[10] = thirdCell10
            thirdColumnViews[11] = thirdCell11

            // Adds the system-bar insets as left and right padding and sets top and bottom padding
            // to 0; for example, a 48-pixel bar on the right gives 48 pixels of right padding. The
            // insets are returned unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(navBar) { view, insets ->
                val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(barInsets.left, 0, barInsets.right, 0)
                insets
            }
            // run is inline, so this return leaves onCreateView directly and the throw below is
            // skipped.
            return binding.rootView as ScrollView
        }
        // Reached only after a failed lookup; getResourceName turns the stored id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * Reads binding and the column arrays, so it depends on onCreateView having completed without
     * throwing.
     */
    override fun onViewCreated(view: View) {
        (binding.clearAllButton as Button).setOnClickListener(ClickDispatcher(this, 17.toByte()))
        // Tied to the view's lifecycle, so updates stop when the view is destroyed, and a new
        // observer is registered each time a view is created.
        viewModel.stateRef.observe(viewLifecycleOwner) { statFlow ->
            // Clear all cells
            for (i in 0..11) {
                // Every cell is cleared first so that rows from an earlier, longer state do not
                // linger; for example, 10 keys followed by 4 keys leaves rows 4 to 11 empty.
                firstColumnViews[i]?.text = ""
                secondColumnViews[i]?.text = ""
                thirdColumnViews[i]?.text = ""
            }

            // Fill in values
            var col = 0
            // row picks the array slot; col counts how many times row has wrapped past 11.
            var row = 0
            // At most 12 keys, in the map's own key order; with fewer keys, the remaining rows
            // keep the empty text set above.
            statFlow.bookingsByDate.keys.take(12).forEach { statInfo ->
                val session = statFlow.bookingsByDate[statInfo]
                // col becomes 1 only after the twelfth key, which is the last one take(12) passes,
                // so every key taken lands in this branch.
                if (col == 0) {
                    firstColumnViews[row]?.text = statInfo
                    // Each key is one row: its name, then the pair's second and first.
                    secondColumnViews[row]?.text = (session?.second ?: "")
                    thirdColumnViews[row]?.text = (session?.first ?: "")
                }
                // After the twelfth key, row returns to 0 and col becomes 1, but no further key
                // follows.
                row++
                if (row >= 12) {
                    row = 0
                    col++
                }
            }
        }
    }
}
