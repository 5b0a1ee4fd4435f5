/*
 * Shows a bottom sheet where the user picks a profile widget to add, then hands the chosen widget
 * type and its JSON parameter string to a parent Listener. onCreate fills the shared root list,
 * and onViewCreated builds the header and the key handling and pushes that list onto a child back
 * stack inside sheet_content. Each level of the menu, whether a sub list, the exercise picker or
 * an exercise's chart list, is a further back stack entry, and a back stack listener turns the
 * entries into breadcrumbs and the toolbar title. The header fades between breadcrumbs and toolbar
 * as the sheet slides or resizes, and a layout listener shifts the sheet after each layout.
 * onAttach must run before any row click can reach the parent, and realmDb from onCreate must
 * exist before onViewCreated reads visible widgets.
 */
package io.sydarix.strong.main.profile.add_widget

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.sydarix.strong.R
import io.sydarix.strong.billing.SaasHelper
import io.sydarix.strong.common.CustomInterpolator
import io.sydarix.strong.common.menus.FragmentList
import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.models.realm.Exercise
import io.sydarix.strong.data.models.realm.User
import io.sydarix.strong.databinding.FragmentWidgetListDialogBinding
import io.sydarix.strong.main.exercises.ExercisesFragment
import io.sydarix.strong.main.profile.widgets.WidgetType
import io.sydarix.strong.main.store.UpgradeActivity
import io.sydarix.strong.util.helpers.ExerciseTypeHelper

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

/**
 * Of the ExercisesFragment.Callback methods, only onItemClicked does any work here; the rest are
 * empty.
 */
class AddWidgetBottomSheet :
    BottomSheetDialogFragment(),
    ExercisesFragment.Callback,
    Toolbar.OnMenuItemClickListener {

    /**
     * Holds the type and parameters of each widget already on the profile, so that rows naming one
     * of them are disabled. android.util.Pair compares both members, so the parameter strings must
     * match character for character.
     */
    private val visibleWidgets: MutableList<Pair<WidgetType, String>> = mutableListOf()

    /**
     * Wraps the parent's listener so that the sheet is dismissed first. It is null before onAttach
     * and after onDetach, and row clicks do nothing while it is null.
     */
    private var mListener: Listener? = null
    /**
     * Assigned only in the dialog's show listener, so it must not be read before the sheet is
     * shown.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    private lateinit var breadcrumbsAdapter: BreadcrumbsAdapter
    private lateinit var user: User

    /**
     * Filled with the window's visible display frame when the dialog is shown, then read by
     * getHeaderProgress and the sheet's layout listener.
     */
    private val display = Rect()

    private lateinit var binding: FragmentWidgetListDialogBinding
    private lateinit var realmDb: RealmDB
    private lateinit var root: CoordinatorLayout

    private fun showFragment(data: List<UIWidgetData>, title: String, animate: Boolean) {
        showFragment(title, WidgetItemAdapter(data), animate)
    }

    /**
     * Pushes the exercise picker in VIEW_EXERCISE mode, titled with the exercises string. Picking
     * an exercise there comes back through onItemClicked. context!! throws if the fragment is
     * detached.
     */
    private fun showExercises() {
        val context = context!!
        val title = context.getString(R.string.profile__exercises)

        childFragmentManager
            .beginTransaction()
            .replace(R.id.sheet_content, ExercisesFragment.getInstance(
                ExercisesFragment.ControllerState.VIEW_EXERCISE
            ), "exercise")
            .setBreadCrumbTitle(title)
            .addToBackStack(title)
            .commit()
    }

    /**
     * The title serves as both the back stack name and the breadcrumb title, so a breadcrumb click
     * can pop by name. With duplicate titles, popBackStack(name, 0) stops at the topmost matching
     * entry.
     */
    private fun showFragment(title: String, adapter: RecyclerView.Adapter<*>, animate: Boolean) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.sheet_content, FragmentList.newInstance(adapter, true), title)
            .setBreadCrumbTitle(title)
            .addToBackStack(title)
            .commit()
    }

    /**
     * Rebuilds the root menu: workouts per week, two nutrition charts whose parameters are fixed
     * JSON strings, and an exercise entry with an empty child list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        realmDb = RealmDB.getInstance()
        user = realmDb.user
        // This is the companion list, shared by every instance, so it is cleared first. Without
        // the clear, a second sheet would show eight rows instead of four.
        val data = data
        data.clear()

        data.add(
            UIWidgetData(
                WidgetType.WORKOUTS_PER_WEEK,
                getString(R.string.profile__workouts_per_week),
                getString(R.string.profile__widget_bottom_sheet_workouts_per_week_description),
                true,
                false
            )
        )
        data.add(
            UIWidgetData(
                WidgetType.NUTRITION,
                """{"chartType":"CALORIES_THIS_WEEK"}""",
                getString(R.string.profile__calories_this_week),
                getString(R.string.profile__widget_bottom_sheet_calories_this_week_description),
                true,
                false
            )
        )
        data.add(
            UIWidgetData(
                WidgetType.NUTRITION,
                """{"chartType":"DAILY_MACROS"}""",
                getString(R.string.profile__daily_macros),
                getString(R.string.profile__widget_bottom_sheet_daily_macros_description),
                true,
                false
            )
        )
        data.add(
            UIWidgetData(
                WidgetType.EXERCISE,
                getString(R.string.profile__exercises),
                getString(R.string.profile__exercises_placeholder),
                emptyList(),
                true
            )
        )
    }
    /**
     * The binding is lateinit, and every header method reads it, so none of them may run before
     * this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWidgetListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout root must be a CoordinatorLayout; the cast throws otherwise, and
        // getHeaderProgress later receives this view as its parent.
        root = view as CoordinatorLayout
        // Taking focus lets the key listener below receive the back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                val fm = childFragmentManager
                // Pops only on key release and only when more than one entry exists, so the root
                // list, entry 0, stays. Returning false leaves the key to the dialog's default
                // handling.
                if (fm.backStackEntryCount > 1 && event.action == KeyEvent.ACTION_UP) {
                    fm.popBackStack()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        // Reloaded from Realm each time the view is created; the clear keeps repeated creations
        // from duplicating pairs.
        visibleWidgets.clear()
        visibleWidgets.addAll(
            realmDb
                .visibleWidgets
                .map {
                    Pair.create<WidgetType, String>(it.type, it.parameters)
                }
        )

        breadcrumbsAdapter = BreadcrumbsAdapter()
        // A breadcrumb click pops back to its named entry and keeps that entry, because the flags
        // are 0.
        breadcrumbsAdapter.setBreadcrumbListener { name -> childFragmentManager.popBackStack(name, 0) }
        binding.breadcrumbsLayout.breadcrumbs.adapter = breadcrumbsAdapter
        binding.breadcrumbsLayout.breadcrumbs.isNestedScrollingEnabled = false
        binding.toolbarLayout.toolbar.setNavigationOnClickListener{ dismiss() }
        // onMenuItemClick consumes every menu item without acting on it.
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(this)

        // The root list also goes on the back stack, so it is entry 0 and the first breadcrumb. A
        // restored stack is dropped first: its lists lost their adapters.
        if (savedInstanceState != null) {
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // commit() is asynchronous, so this root entry is added after the listener below is
        // registered and also yields the first breadcrumb.
        showFragment(data, getString(R.string.profile__add_widget), false)

        val fm = childFragmentManager
        // Runs on every push or pop. It rebuilds all breadcrumbs, titles the toolbar with the top
        // entry and animates the sheet's bounds change to the new content.
        fm.addOnBackStackChangedListener {
            val crumbs = mutableListOf<BreadcrumbData>()
            for (index in 0..< fm.backStackEntryCount) {
                val entry = fm.getBackStackEntryAt(index)
                // Every entry pushed by this class sets a breadcrumb title; an entry without one
                // would make the !! throw.
                val title = entry.breadCrumbTitle!!.toString()
                val isLast = index == fm.backStackEntryCount - 1
                crumbs.add(BreadcrumbData(title, isLast))
            }

            breadcrumbsAdapter.setData(crumbs)
            breadcrumbsAdapter.notifyDataSetChanged()
            binding.breadcrumbsLayout.breadcrumbs.smoothScrollToPosition(crumbs.size - 1)

            binding.toolbarLayout.toolbar.title = crumbs[crumbs.size - 1].title

            // A fresh flag for each back stack change, shared by the transition listener, which
            // sets it, and the frame loop below, which reads it.
            val isAnimating = AtomicBoolean(false)
            // Animates the sheet container, which is this view's parent, over 275 ms while
            // skipping the header's children, so the sheet grows or shrinks smoothly when the list
            // length changes.
            val transition = ChangeBounds()
            transition.addTarget((view.parent as View))
            transition.excludeChildren(R.id.header, true)
            transition.setDuration(275)
            transition.setInterpolator(FastOutSlowInInterpolator())
            transition.addListener(
                object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                        isAnimating.set(true)
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        isAnimating.set(false)
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        isAnimating.set(false)
                    }

                    override fun onTransitionPause(transition: Transition) {
                        isAnimating.set(false)
                    }

                    override fun onTransitionResume(transition: Transition) {
                        isAnimating.set(true)
                    }
                }
            )
            // Captures the current bounds now, so that the next layout pass animates from them.
            TransitionManager.beginDelayedTransition((view.parent as ViewGroup), transition)
            // Keep the header in sync with the sheet while the bounds animation runs
            (view.parent as ViewGroup).post(
                object : Runnable {
                    // Re-posts itself on each animation frame while the flag is set, recomputing
                    // header progress from the sheet's current top. Once the flag is false it
                    // stops re-posting.
                    override fun run() {
                        if (isAnimating.get()) {
                            val parent = (view as CoordinatorLayout)
                            setHeaderProgress(getHeaderProgress(parent, (view.parent as FrameLayout)))
                            (view.parent as ViewGroup).postOnAnimation(this)
                        }
                    }
                }
            )
        }

        // The dialog window and the sheet's behavior are only reachable once the dialog is shown,
        // so this setup waits for the show event.
        dialog!!.setOnShowListener { _ ->
            run {
                val window = dialog!!.window!!
                val decorView: View = window.decorView!!
                decorView.getWindowVisibleDisplayFrame(display)
                behavior = BottomSheetBehavior.from(view.parent as View)
                // A hidden sheet dismisses the fragment. Sliding passes the behavior's offset
                // straight to setHeaderProgress; that offset runs from -1 when hidden through 0
                // when collapsed to 1 when expanded.
                behavior.setBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                dismiss()
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            setHeaderProgress(slideOffset)
                        }
                    }
                )

                // Sets the header for the sheet's starting position before any slide or layout
                // event arrives.
                setHeaderProgress(getHeaderProgress(view, view.parent as FrameLayout))

                // Captured once at show time and never refreshed by later layouts.
                val displayHeight = display.bottom - display.top
                val sheet = view.parent as FrameLayout
                sheet.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        // The oldTop terms cancel, so dy = max(min(h, w*9/16), max(0, D - h)) + h
                        // - D, with h the sheet height and D the display height. For D=2000,
                        // w=1080 and h=1500, this is max(607, 500) + 1500 - 2000 = 107, so the
                        // sheet moves down 107 px. For h=800 it is max(607, 1200) + 800 - 2000 =
                        // 0.
                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            val newBottom = bottom - top
                            var dy = 0
                            val sheetMinTopHeight: Int = newBottom - max(0, (newBottom - sheet.width * 9 / 16))
                            val keyboardTop = max(0, (displayHeight - newBottom))
                            val youShallNotPass = max(sheetMinTopHeight, keyboardTop)
                            dy += youShallNotPass - oldTop
                            dy += newBottom + oldTop - displayHeight
                            ViewCompat.offsetTopAndBottom(sheet, dy)
                        }
                    }
                )
            }
        }
    }

    private val appearInterpolator = CustomInterpolator(1f, 0.65f)
    private val disappearInterpolator = CustomInterpolator(0.3f, 0.65f)

    /**
     * hMinTop equals max(min(h, w*9/16), max(0, D - parent height)), so it is never below
     * minKeyboardTopHeight. Whenever the two differ, progress is 0; the other branches run only
     * when they are equal. For example, with D=2000, parent height 1200, w=1080 and h=1000:
     * hMinTop = 800. A top of 600 gives 200/800 = 0.25, and a top of 900 gives -100/200 = -0.5.
     */
    internal fun getHeaderProgress(parent: CoordinatorLayout, child: FrameLayout): Float {
        val parentWidth = parent.width
        val sheetHeight = child.height
        val minSheetTopHeight = Math.max(0, sheetHeight - parentWidth * 9 / 16)
        val minKeyboardTopHeight = Math.max(0, (display.bottom - display.top) - parent.height)
        val hMinTop = Math.max(sheetHeight - minSheetTopHeight, minKeyboardTopHeight)
        val top = child.top
        val fullExpandDy: Float = (hMinTop - top).toFloat()
        val progress: Float
        progress = if (hMinTop > minKeyboardTopHeight) {
            0f
        } else if (hMinTop == minKeyboardTopHeight && top < hMinTop) {
            fullExpandDy / hMinTop
        } else if (top <= hMinTop) {
            fullExpandDy / (hMinTop - minKeyboardTopHeight)
        } else {
            fullExpandDy / (sheetHeight - hMinTop)
        }
        return progress
    }

    /**
     * Within [-1, 1], the breadcrumbs follow the disappear curve while the toolbar and divider
     * follow the appear curve. Any other value, NaN included, shows the breadcrumbs fully and
     * hides the toolbar and divider.
     */
    internal fun setHeaderProgress(p: Float) {
        if (p <= 1f && p >= -1f) {
            val a = appearInterpolator.getInterpolation(p)
            val b = disappearInterpolator.getInterpolation(p)

            // hide breadcrumbs at the beginning
            binding.breadcrumbsLayout.breadcrumbs.setAlpha(b)

            // show title
            binding.toolbarLayout.toolbar.alpha = a
            binding.divider.alpha = a
        } else {
            binding.breadcrumbsLayout.breadcrumbs.alpha = 1f
            binding.toolbarLayout.toolbar.alpha = 0f
            binding.divider.alpha = 0f
        }

        updateHeader()
    }

    /**
     * Only an alpha of exactly 0 makes a view GONE, so it stops taking space and touches; any
     * other alpha keeps it VISIBLE.
     */
    private fun updateHeader() {
        binding.divider.visibility = if (binding.divider.alpha == 0f) View.GONE else View.VISIBLE
        binding.breadcrumbsLayout.breadcrumbs.visibility = if (binding.breadcrumbsLayout.breadcrumbs.alpha == 0f) View.GONE else View.VISIBLE
        binding.toolbarLayout.toolbar.visibility = if (binding.toolbarLayout.toolbar.alpha == 0f) View.GONE else View.VISIBLE
    }

    /**
     * Prefers the parent fragment as the listener and falls back to the host context. If neither
     * implements Listener it throws, and the message names the parent, which may be null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        val parentListener: Listener = if (parent is Listener) {
            parent
        } else if (context is Listener) {
            context
        } else {
            throw IllegalStateException("$parent must implement AddWidgetBottomSheet.Listener")
        }

        // The wrapper dismisses the sheet before forwarding the pick, so the parent receives it
        // with the sheet already closing.
        mListener = object : Listener {
            override fun onWidgetItemClicked(type: WidgetType, parameters: String) {
                dismiss()
                parentListener.onWidgetItemClicked(type, parameters)
            }
        }
    }

    override fun onDetach() {
        mListener = null
        super.onDetach()
    }

    /**
     * Left empty, since the sheet acts only on exercise picks.
     */
    override fun addSuperset() {
    }

    override fun addExercise() {
    }

    override fun replaceExercise() {
    }

    override fun transferExerciseData() {
    }

    override fun onQueryFilterClearedByFragment() {
    }

    override fun initExercisesToolbar() {
    }

    /**
     * Builds one leaf row per chart type of the exercise's type and pushes the list under the
     * exercise's name. The JSON here has a space after the comma, unlike the root rows; since
     * visibleWidgets compares strings exactly, changing this format changes which rows appear
     * already added. Returning true reports the pick as handled.
     */
    override fun onItemClicked(exercise: Exercise): Boolean {
        val charts = ExerciseTypeHelper.getExerciseType(exercise).chartTypes
        val list: MutableList<UIWidgetData> = ArrayList(charts.size)
        for (chart in charts) {
            val params = "{\"chartType\":\"${chart.name}\", \"exerciseId\":\"${exercise.uniqueId}\"}"
            list.add(
                UIWidgetData(
                    WidgetType.EXERCISE,
                    params,
                    getString(chart.label),
                    "",
                    true,
                    true
                )
            )
        }

        showFragment(exercise.name, WidgetItemAdapter(list), true)

        return true
    }

    /**
     * Consumes every menu click without acting on it.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return true
    }

    /**
     * Row layout used when a row's subtitle is empty, as with exercise chart rows.
     */
    private inner class SingleLineViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.fragment_widget_list_dialog_item_single_line,
                parent,
                false
            )
        ) {

        var text: TextView
        var unlockPRO: ImageView
        /**
         * Only the row itself is disabled, which is enough for its click listener not to fire.
         */
        fun enable(enabled: Boolean) {
            itemView.isEnabled = enabled
        }

        init {
            text = itemView.findViewById(R.id.text)
            unlockPRO = itemView.findViewById(R.id.unlock_pro)
        }
    }

    /**
     * Row layout used for rows that have a subtitle. Its enable also toggles both text views, not
     * just the row.
     */
    private inner class TwoLinesViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.fragment_widget_list_dialog_item_two_lines,
                parent,
                false
            )
        ) {

        var text: TextView
        var subtext: TextView
        var unlockPRO: ImageView
        fun enable(enabled: Boolean) {
            itemView.isEnabled = enabled
            text.isEnabled = enabled
            subtext.isEnabled = enabled
        }

        init {
            text = itemView.findViewById(R.id.text)
            subtext = itemView.findViewById(R.id.subtext)
            unlockPRO = itemView.findViewById(R.id.unlock_pro)
        }
    }

    /**
     * Keeps its own copy of the rows, so clearing the shared companion list in a later onCreate
     * does not empty a list already on screen.
     */
    private inner class WidgetItemAdapter(_data: List<UIWidgetData>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var data: MutableList<UIWidgetData> = mutableListOf()
            set(value) {
                field.clear()
                field.addAll(value)
            }

        init {
            data.addAll(_data)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                TwoLinesViewHolder(LayoutInflater.from(parent.context), parent)
            } else {
                SingleLineViewHolder(LayoutInflater.from(parent.context), parent)
            }
        }

        /**
         * The local name shadows both the adapter's list and the companion list.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = data[position]

            // Computed once per bind and reused by the click listener below.
            val canAddExerciseWidgets =
                SaasHelper.canAddExerciseWidgets(user, data)

            if (holder is TwoLinesViewHolder) {
                holder.text.text = data.title
                holder.subtext.text = data.subtitle

                if (!canAddExerciseWidgets) {
                    holder.unlockPRO.visibility = View.VISIBLE
                } else {
                    holder.unlockPRO.visibility = View.GONE
                }

                // A row is disabled only when it has no children and its type and parameters pair
                // is already visible. A disabled row view does not deliver clicks.
                holder.enable(!((data.children == null || data.children.size <= 0) && visibleWidgets.contains(Pair.create(data.widgetType, data.params))))
            } else if (holder is SingleLineViewHolder) {
                holder.text.text = data.title

                if (!canAddExerciseWidgets) {
                    holder.unlockPRO.visibility = View.VISIBLE
                } else {
                    holder.unlockPRO.visibility = View.GONE
                }

                holder.enable(!((data.children == null || data.children.size <= 0) && visibleWidgets.contains(Pair.create(data.widgetType, data.params))))
            }

            // Rows that SaasHelper rejects open the upgrade screen instead. Otherwise a clickable
            // row is forwarded and dismisses the sheet; a non-clickable exercise row opens the
            // exercise picker; and a row with children pushes them under its own title.
            holder.itemView.setOnClickListener {
                if (!canAddExerciseWidgets) {
                    UpgradeActivity.open(activity!!, 4001, 2)
                } else {
                    mListener?.let { listener ->
                        if (data.isClickable) {
                            listener.onWidgetItemClicked(data.widgetType, data.params)
                        } else if (data.widgetType == WidgetType.EXERCISE) {
                            showExercises()
                        } else if (data.children != null && data.children.size > 0) {
                            showFragment(data.children, data.title, true)
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * View type 0 means two lines and applies whenever the subtitle is non-empty, so an empty
         * subtitle selects the single-line layout.
         */
        override fun getItemViewType(position: Int): Int {
            return if (data[position].subtitle.isNotEmpty()) { 0 } else { 1 }
        }
    }

    /**
     * Receives the chosen widget's type and its JSON parameter string.
     */
    interface Listener {
        fun onWidgetItemClicked(type: WidgetType, parameters: String)
    }

    companion object {
        private val exerciseOnlyPRO = true
        /**
         * Process-wide and shared by all sheets; onCreate clears it and refills it.
         */
        private val data: MutableList<UIWidgetData> = ArrayList()
        fun newInstance(): AddWidgetBottomSheet {
            return AddWidgetBottomSheet()
        }
    }
}
