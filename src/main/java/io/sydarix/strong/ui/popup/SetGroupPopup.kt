/*
 * Shows a fixed-width, right-aligned popup menu of actions for one exercise's set group, built as
 * entries in a single vertical LinearLayout. Picking an action entry tells the listener and closes
 * the popup. The rest-timer, unit and bar-type entries instead replace the layout's children with
 * a submenu, first pushing the current children onto stackView so the back arrow can restore them.
 * Choices made in a submenu are written back into the shared Data object, mirrored into the main
 * entries' secondary text, and reported through the listener.
 */
package io.sydarix.strong.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.shawnlin.numberpicker.NumberPicker
import io.sydarix.strong.R
import io.sydarix.strong.common.enums.DistanceUnit
import io.sydarix.strong.common.enums.WeightUnit
import io.sydarix.strong.data.models.realm.Bar
import io.sydarix.strong.data.models.realm.Exercise
import io.sydarix.strong.ui.popup.internal.StrongPopupWindow
import io.sydarix.strong.ui.popup.internal.entry.PopupEntry
import io.sydarix.strong.util.MoreMenuUtil
import io.sydarix.strong.util.ThemeUtil
import io.sydarix.strong.util.UIUtil
import io.sydarix.strong.util.formatters.DurationFormatter
import io.sydarix.strong.util.getChildViews
import io.sydarix.strong.util.forEach
import io.sydarix.strong.util.helpers.SharedPreferencesHelper
import java.util.Stack

/**
 * Data is held by reference and changed in place as the user picks timers, units and bars, so the
 * caller's instance reflects the latest choices.
 */
class SetGroupPopup(context: Context, anchor: View, val data: Data) :
    StrongPopupWindow(context, anchor) {
    
    /**
     * Optional; every callback is skipped while this is null.
     */
    var listener: Listener? = null
    
    private val addNoteView: PopupEntry
    private val addWarmupSetsView: PopupEntry
    private val createSuperSetsView: PopupEntry
    private val replaceExerciseView: PopupEntry
    private val autoRestTimerView: PopupEntry
    private val unitView: PopupEntry
    private val barTypeView: PopupEntry
    private val deleteView: PopupEntry
    
    /**
     * Marks the currently highlighted unit choice so the next pick can clear it; the weight and
     * distance submenus share it, since only one of them can be open.
     */
    private var selectedUnitView: PopupEntry? = null
    /**
     * Same role as selectedUnitView, but for the bar-type submenu.
     */
    private var selectedBarTypeView: PopupEntry? = null
    /**
     * Each element is the list of children the layout held before a submenu replaced them; popping
     * one returns to the previous level.
     */
    private val stackView: Stack<List<View>> = Stack()
    /**
     * Assigned in onCreateView; setupMain in init reads it, so onCreateView has to have run before
     * the init block.
     */
    private lateinit var linearLayout: LinearLayout
    
    interface Listener {
        fun onBarChanged(bar: Bar?)
        fun onTimerChanged(restTimerMode: RestTimerMode, time: Int)
        fun onWeightUnitChanged(weightUnit: WeightUnit?)
        fun onDistanceUnitChanged(distanceUnit: DistanceUnit?)
        fun onAddNotesClicked()
        fun onWarmupClicked(isAllowed: Boolean)
        fun onCreateSuperSetClicked()
        fun onReplaceClicked()
        fun onDeleteClicked()
    }
    
    /**
     * ADD and DISABLED both show the "add" label; DISABLED only changes the flag sent to
     * onWarmupClicked. HIDDEN leaves the entry out.
     */
    enum class WarmupMode {
        ADD,
        UPDATE,
        DISABLED,
        HIDDEN
    }
    
    /**
     * Selects which of the two rest durations in Data is read or written.
     */
    enum class RestTimerMode {
        WORKSET,
        WARMUP
    }
    
    /**
     * Chooses the unit submenu; NONE leaves the unit entry out of the main menu.
     */
    enum class UnitMode {
        DISTANCE,
        WEIGHT,
        NONE
    }
    
    /**
     * A null selectedBar, weightUnit or distanceUnit means "use the default"; the matching default
     * field supplies the text shown. A timer duration of 0 means the timer is off.
     */
    data class Data(
        val exercise: Exercise,
        val warmupMode: WarmupMode = WarmupMode.HIDDEN,
        val unitMode: UnitMode = UnitMode.NONE,
        val barOptionsVisible: Boolean = false,
        val bars: List<Bar> = emptyList(),
        var selectedBar: Bar?,
        var defaultBar: Bar,
        var timerDuration: Int,
        var warmupTimerDuration: Int,
        var weightUnit: WeightUnit?,
        var defaultWeightUnit: WeightUnit,
        var distanceUnit: DistanceUnit?,
        var defaultDistanceUnit: DistanceUnit
    )
    
    init {
        gravity = Gravity.END
        
        addNoteView = PopupEntry(
            inflater.context,
            R.string.log_workout__set_group_more_add_note
        ) {
            if (listener != null) {
                listener!!.onAddNotesClicked()
            }
            dismiss()
        }
        
        /**
         * Label is set later in setupMain from warmupMode.
         */
        addWarmupSetsView = PopupEntry(inflater.context, "") {
            if (listener != null) {
                // isAllowed is false only in DISABLED mode; ADD and UPDATE both pass true.
                listener!!.onWarmupClicked(data.warmupMode != WarmupMode.DISABLED)
            }
            dismiss()
        }
        
        createSuperSetsView = PopupEntry(
            inflater.context,
            R.string.log_workout__menu_create_superset
        ) {
            if (listener != null) {
                listener!!.onCreateSuperSetClicked()
            }
            dismiss()
        }
        
        replaceExerciseView = PopupEntry(
            inflater.context,
            R.string.all__replace_exercise
        ) {
            if (listener != null) {
                listener!!.onReplaceClicked()
            }
            dismiss()
        }
        
        autoRestTimerView = PopupEntry(
            inflater.context,
            R.string.log_workout__auto_rest_timer
        ) {
            // Saves the main-menu children before showAutoRestTimer clears the layout, so the back
            // arrow can bring them back.
            stackView.push(linearLayout.getChildViews())
            showAutoRestTimer(inflater)
            show()
        }
        
        /**
         * Label is set in setupMain according to unitMode.
         */
        unitView = PopupEntry(inflater.context, "") {
            stackView.push(linearLayout.getChildViews())
            when (data.unitMode) {
                UnitMode.DISTANCE -> showDistanceUnit(inflater)
                UnitMode.WEIGHT -> showWeightUnit(inflater)
                // This entry is only added when unitMode is not NONE, so this branch does nothing,
                // although the current children were still pushed.
                UnitMode.NONE -> {
                }
            }
            
            show()
        }
        
        barTypeView = PopupEntry(
            inflater.context,
            R.string.new_exercise__bar_type
        ) {
            stackView.push(linearLayout.getChildViews())
            showBarType(inflater)
            show()
        }
        
        deleteView = PopupEntry(
            inflater.context,
            R.string.more_menu__remove_exercise
        ) {
            if (listener != null) {
                listener!!.onDeleteClicked()
            }
            dismiss()
        }
        
        /**
         * Fills the layout with the main menu; needs every entry field above to be assigned
         * already.
         */
        setupMain()
    }
    
    override fun onCreateView(inflater: LayoutInflater): View {
        linearLayout = LinearLayout(inflater.context)
        linearLayout.orientation = LinearLayout.VERTICAL
        return linearLayout
    }
    
    /**
     * The internal change methods run with fireListener false, so they only fill in secondary text
     * from Data without notifying anyone. A null entry clears any selection marker.
     */
    private fun setupMain() {
        linearLayout.removeAllViews()
        onBarSelectedInternal(data.selectedBar, null, false)
        // Even without notifying, a nonzero work-set duration is still saved as the latest timer.
        onTimerChangedInternal(RestTimerMode.WORKSET, data.timerDuration, false)
        when (data.unitMode) {
            UnitMode.DISTANCE -> {
                onDistanceUnitChangedInternal(data.distanceUnit, null, false)
            }
            UnitMode.WEIGHT -> {
                onWeightUnitChangedInternal(data.weightUnit, null, false)
            }
            UnitMode.NONE -> {
            }
        }
        
        // Main menu order: note, warm-up (unless HIDDEN), superset, divider, replace, divider,
        // rest timer, unit (unless NONE), bar type (if enabled), divider, delete.
        linearLayout.addView(addNoteView)
        
        if (data.warmupMode != WarmupMode.HIDDEN) {
            when (data.warmupMode) {
                WarmupMode.ADD, WarmupMode.DISABLED -> {
                    addWarmupSetsView.text = themeContext.getString(R.string.warm_up_sets__add)
                }
                WarmupMode.UPDATE -> {
                    addWarmupSetsView.text = themeContext.getString(R.string.warm_up_sets__update)
                }
                WarmupMode.HIDDEN -> {
                }
            }
            addWarmupSetsView.invalidate()
            linearLayout.addView(addWarmupSetsView)
        }
        
        linearLayout.addView(createSuperSetsView)
        linearLayout.addView(getDividerView(themeContext))
        linearLayout.addView(replaceExerciseView)
        linearLayout.addView(getDividerView(themeContext))
        linearLayout.addView(autoRestTimerView)
        
        if (data.unitMode != UnitMode.NONE) {
            when (data.unitMode) {
                UnitMode.DISTANCE -> {
                    unitView.text = themeContext.getString(R.string.more_menu__distance_unit)
                }
                UnitMode.WEIGHT -> {
                    unitView.text = themeContext.getString(R.string.new_exercise__weight_unit)
                }
                UnitMode.NONE -> {
                }
            }
            unitView.invalidate()
            linearLayout.addView(unitView)
        }
        
        if (data.barOptionsVisible) {
            linearLayout.addView(barTypeView)
        }
        
        linearLayout.addView(getDividerView(themeContext))
        linearLayout.addView(deleteView)
    }
    
    /**
     * Builds the rest-timer submenu: two tabs (work set, warm-up) share one switch and one picker.
     * Switching tabs saves the old tab's values and loads the new tab's.
     */
    private fun showAutoRestTimer(inflater: LayoutInflater) {
        linearLayout.removeAllViews()
        linearLayout.addView(getBackArrowView(inflater, linearLayout))
        
        val tabLayout = TabLayout(themeContext)
        val switchCompat = SwitchCompat(themeContext)
        val numberPicker = NumberPicker(themeContext)
        
        // The switch turns the timer on or off; off is stored as 0 seconds.
        switchCompat.setText(themeContext.getString(R.string.all__enabled))
        switchCompat.setTextColor(
            ThemeUtil.resolveAttribute(themeContext, android.R.attr.colorForeground).data
        )
        switchCompat.setLayoutParams(
            ViewGroup.LayoutParams(
                -1,
                UIUtil.dpToPixels(themeContext, 48.0f).toInt()
            )
        )
        
        val timerValues = getRestTimerValues()
        numberPicker.setMinValue(0)
        // 72 labels (5 s through 360 s), so the index range is 0 to 71.
        numberPicker.setMaxValue(timerValues.size - 1)
        numberPicker.setDisplayedValues(timerValues)
        numberPicker.setLayoutParams(
            ViewGroup.LayoutParams(
                -1,
                UIUtil.dpToPixels(themeContext, 140.0f).toInt()
            )
        )
        numberPicker.setSelectedTextColorResource(R.color.strong2__white_100)
        numberPicker.setTextColorResource(R.color.strong2__white_050)
        numberPicker.setDividerColorResource(R.color.strong2__white_050)
        numberPicker.setTextSize(UIUtil.spToPixels(themeContext, 16.0f))
        
        // Registered before the tabs are added, so selecting the work-set tab during addTab runs
        // onTabSelected and loads its values.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Detaches both listeners first so the programmatic changes in selectRestTimerTab
                // are not saved into a timer. selectRestTimerTab attaches fresh listeners bound to
                // the new tab's mode.
                switchCompat.setOnCheckedChangeListener(null)
                numberPicker.setOnValueChangedListener(null)
                val value = numberPicker.getValue()
                numberPicker.setValue(value)
                selectRestTimerTab(tab.tag as RestTimerMode, switchCompat, numberPicker)
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Stores the leaving tab's switch and picker state before the newly selected tab
                // overwrites them.
                saveRestTimerState(tab.tag as RestTimerMode, switchCompat, numberPicker)
            }
            
            override fun onTabReselected(tab: TabLayout.Tab) {
                saveRestTimerState(tab.tag as RestTimerMode, switchCompat, numberPicker)
                onTabSelected(tab)
            }
        })
        
        tabLayout.setLayoutParams(ViewGroup.LayoutParams(-1, -2))
        
        // The true flag selects the work-set tab as it is added.
        tabLayout.addTab(
            tabLayout.newTab().setText(R.string.work_set).setTag(RestTimerMode.WORKSET), true
        )
        tabLayout.addTab(
            tabLayout.newTab().setText(R.string.warm_up).setTag(RestTimerMode.WARMUP), false
        )
        tabLayout.setTabTextColors(
            ContextCompat.getColor(themeContext, R.color.strong2__white_050),
            ThemeUtil.resolveAttribute(themeContext, R.attr.colorPrimary).data
        )
        
        linearLayout.addView(tabLayout)
        linearLayout.addView(switchCompat)
        linearLayout.addView(numberPicker)
    }
    
    /**
     * Produces labels for 5, 10, … 360 seconds, so index i is (i + 1) * 5 seconds.
     */
    private fun getRestTimerValues(): Array<String> {
        val res = ArrayList<String>()
        for (i in 5..360 step 5) {
            res.add(DurationFormatter.stringFromSeconds(i))
        }
        return res.toTypedArray()
    }
    
    /**
     * Loads one mode's duration into the shared switch and picker, then binds both controls so
     * later changes save into that mode.
     */
    private fun selectRestTimerTab(
        restTimerMode: RestTimerMode,
        compat: SwitchCompat,
        numberPicker: NumberPicker?
    ) {
        val timeSeconds = when (restTimerMode) {
            RestTimerMode.WORKSET -> {
                data.timerDuration
            }
            RestTimerMode.WARMUP -> {
                data.warmupTimerDuration
            }
        }
        compat.isChecked = timeSeconds > 0
        
        // Picker index i stands for (i + 1) * 5 seconds
        if (timeSeconds > 0) {
            // Integer division rounds down to the step below. For example, 120 s gives 120 / 5 - 1
            // = 23, and 92 s gives 17, which shows 90 s.
            numberPicker!!.value = timeSeconds / 5 - 1
        } else {
            // When the timer is off, the picker shows the last nonzero duration saved for this
            // mode, or 120 s (index 23) if none was saved.
            numberPicker!!.value = SharedPreferencesHelper.getLatestTimer(
                linearLayout.context,
                restTimerMode,
                120
            ) / 5 - 1
        }
        
        numberPicker.isEnabled = compat.isChecked
        // A disabled picker is dimmed to 40% opacity.
        numberPicker.alpha = if (numberPicker.isEnabled) 1.0f else 0.4f
        
        compat.setOnCheckedChangeListener { _, checked: Boolean ->
            numberPicker.isEnabled = checked
            numberPicker.alpha = if (numberPicker.isEnabled) 1.0f else 0.4f
            saveRestTimerState(restTimerMode, compat, numberPicker)
        }
        numberPicker.setOnValueChangedListener { picker, _, _ ->
            saveRestTimerState(restTimerMode, compat, picker)
        }
    }
    
    /**
     * Turns the controls back into seconds and applies them with the listener fired. An unchecked
     * switch stores 0 whatever the picker shows; for example, checked at index 23 stores 120.
     */
    private fun saveRestTimerState(
        restTimerMode: RestTimerMode,
        compat: SwitchCompat,
        numberPicker: NumberPicker?
    ) {
        if (compat.isChecked) {
            onTimerChangedInternal(restTimerMode, (numberPicker!!.value + 1) * 5)
        } else {
            onTimerChangedInternal(restTimerMode, 0)
        }
    }
    
    /**
     * Lists a "default" entry (null unit) followed by metric and US weight entries, marking
     * whichever matches data.weightUnit.
     */
    private fun showWeightUnit(inflater: LayoutInflater) {
        linearLayout.removeAllViews()
        linearLayout.addView(getBackArrowView(inflater, linearLayout))
        
        linearLayout.addView(
            PopupEntry(
                themeContext, defaultText(themeContext.getString(data.defaultWeightUnit.shortName)),
                currentSelection = data.weightUnit == null,
                callback = { view ->
                    onWeightUnitChangedInternal(null, view as PopupEntry, true)
                    return@PopupEntry
                }
            )
        )
        linearLayout.addView(
            PopupEntry(
                themeContext,
                R.string.all__weight_metric_kg,
                currentSelection = data.weightUnit == WeightUnit.WEIGHT_METRIC,
                callback = { view ->
                    onWeightUnitChangedInternal(WeightUnit.WEIGHT_METRIC, view as PopupEntry, true)
                    return@PopupEntry
                }
            )
        )
        linearLayout.addView(
            PopupEntry(
                themeContext,
                R.string.all__weight_us_imperial,
                currentSelection = data.weightUnit == WeightUnit.WEIGHT_US,
                callback = { view ->
                    onWeightUnitChangedInternal(WeightUnit.WEIGHT_US, view as PopupEntry, true)
                    return@PopupEntry
                }
            )
        )
        
        // Records the entry created as selected, so the first pick in this submenu can unmark it.
        linearLayout.forEach(1) { view ->
            if (view is PopupEntry) {
                if (view.currentSelection) {
                    selectedUnitView = view as PopupEntry?
                }
            }
        }
    }
    
    /**
     * Mirrors showWeightUnit for distance units, sharing selectedUnitView.
     */
    private fun showDistanceUnit(inflater: LayoutInflater) {
        linearLayout.removeAllViews()
        linearLayout.addView(getBackArrowView(inflater, linearLayout))
        
        linearLayout.addView(
            PopupEntry(
                themeContext, defaultText(themeContext.getString(data.defaultDistanceUnit.shortName)),
                currentSelection = data.distanceUnit == null,
                callback = { view ->
                    onDistanceUnitChangedInternal(null, view as PopupEntry, true)
                    return@PopupEntry
                }
            )
        )
        linearLayout.addView(
            PopupEntry(
                themeContext,
                R.string.all__distance_metric_km,
                currentSelection = data.distanceUnit == DistanceUnit.DISTANCE_METRIC,
                callback = { view ->
                    onDistanceUnitChangedInternal(DistanceUnit.DISTANCE_METRIC, view as PopupEntry, true)
                    return@PopupEntry
                }
            )
        )
        linearLayout.addView(
            PopupEntry(
                themeContext,
                R.string.all__distance_us_imperial,
                currentSelection = data.distanceUnit == DistanceUnit.DISTANCE_US,
                callback = { view ->
                    onDistanceUnitChangedInternal(DistanceUnit.DISTANCE_US, view as PopupEntry, true)
                    return@PopupEntry
                }
            )
        )
        
        linearLayout.forEach(1) { view ->
            if (view is PopupEntry) {
                if (view.currentSelection) {
                    selectedUnitView = view as PopupEntry?
                }
            }
        }
    }
    
    /**
     * The first entry stands for "no bar" (null, shown with the default bar's name); then one
     * entry per available bar.
     */
    private fun showBarType(inflater: LayoutInflater) {
        linearLayout.removeAllViews()
        linearLayout.addView(getBackArrowView(inflater, linearLayout))
        
        linearLayout.addView(
            PopupEntry(
                themeContext,
                defaultText(data.defaultBar.name),
                currentSelection = data.selectedBar == null,
                callback = { view ->
                    onBarSelectedInternal(null, view as PopupEntry, true)
                    return@PopupEntry
                }
            )
        )
        
        for (bar in data.bars) {
            linearLayout.addView(
                PopupEntry(
                    themeContext,
                    bar.name,
                    currentSelection = data.selectedBar?.id == bar.id,
                    callback = { view ->
                        onBarSelectedInternal(bar, view as PopupEntry, true)
                        return@PopupEntry
                    }
                )
            )
        }
        
        // Remembers the highlighted bar entry so onBarSelectedInternal can unmark it.
        linearLayout.forEach(1) { view ->
            if (view is PopupEntry) {
                if (view.currentSelection) {
                    selectedBarTypeView = view as PopupEntry?
                }
            }
        }
    }
    
    /**
     * Moves the selection marker to the new entry, updates the main bar entry's label, and stores
     * the choice in Data. The listener is notified last, and only when fireListener is set.
     */
    private fun onBarSelectedInternal(
        bar: Bar?,
        newSelectedBarView: PopupEntry?,
        fireListener: Boolean
    ) {
        selectedBarTypeView?.currentSelection = false
        selectedBarTypeView?.invalidate()
        selectedBarTypeView = newSelectedBarView
        
        if (newSelectedBarView != null) {
            newSelectedBarView.currentSelection = true
        }
        
        selectedBarTypeView?.invalidate()
        
        // A null bar shows the default bar's name.
        barTypeView.secondaryText = bar?.name ?: data.defaultBar.name
        barTypeView.invalidate()
        
        data.selectedBar = bar
        
        if (fireListener) {
            listener?.onBarChanged(bar)
        }
    }
    
    /**
     * Reports the change first, then stores it in Data. Only work-set durations update the main
     * menu's timer label; warm-up durations are stored but not shown there.
     */
    private fun onTimerChangedInternal(
        restTimerMode: RestTimerMode,
        timerSeconds: Int,
        fireListener: Boolean = true
    ) {
        if (fireListener) {
            listener?.onTimerChanged(restTimerMode, timerSeconds)
        }
        when (restTimerMode) {
            RestTimerMode.WORKSET -> {
                data.timerDuration = timerSeconds
            }
            RestTimerMode.WARMUP -> {
                data.warmupTimerDuration = timerSeconds
            }
        }
        
        if (restTimerMode == RestTimerMode.WORKSET) {
            autoRestTimerView.secondaryText =
                MoreMenuUtil.getTimerString(
                    themeContext,
                    data.timerDuration
                )
            autoRestTimerView.invalidate()
        }
        
        // A zero (off) duration is not saved, so the last real duration stays available for when
        // the timer is switched back on.
        if (timerSeconds != 0) {
            SharedPreferencesHelper.setLatestTimer(
                linearLayout.context,
                restTimerMode,
                timerSeconds
            )
        }
    }
    
    /**
     * Unlike the bar method, this notifies the listener before Data and the markers are updated. A
     * null unit shows the default unit's short name.
     */
    private fun onWeightUnitChangedInternal(
        weightUnit: WeightUnit?,
        newUnitEntry: PopupEntry?,
        fireListener: Boolean
    ) {
        if (fireListener) {
            listener?.onWeightUnitChanged(weightUnit)
        }
        data.weightUnit = weightUnit
        selectedUnitView?.currentSelection = false
        selectedUnitView?.invalidate()
        selectedUnitView = newUnitEntry
        
        if (newUnitEntry != null) {
            newUnitEntry.currentSelection = true
        }
        
        selectedUnitView?.invalidate()
        
        if (weightUnit != null) {
            unitView.secondaryText = themeContext.getString(weightUnit.shortName)
        } else {
            unitView.secondaryText = themeContext.getString(data.defaultWeightUnit.shortName)
        }
        
        unitView.invalidate()
    }
    
    /**
     * Distance counterpart of onWeightUnitChangedInternal, with the same order of steps and the
     * same null fallback.
     */
    private fun onDistanceUnitChangedInternal(
        distanceUnit: DistanceUnit?,
        newUnitEntry: PopupEntry?,
        fireListener: Boolean
    ) {
        if (fireListener) {
            listener?.onDistanceUnitChanged(distanceUnit)
        }
        data.distanceUnit = distanceUnit
        selectedUnitView?.currentSelection = false
        selectedUnitView?.invalidate()
        selectedUnitView = newUnitEntry
        
        if (newUnitEntry != null) {
            newUnitEntry.currentSelection = true
        }
        
        selectedUnitView?.invalidate()
        
        if (distanceUnit != null) {
            unitView.secondaryText = themeContext.getString(distanceUnit.shortName)
        } else {
            unitView.secondaryText = themeContext.getString(data.defaultDistanceUnit.shortName)
        }
        
        unitView.invalidate()
    }
    
    /**
     * Wraps a unit or bar name in the localized "default" label format.
     */
    private fun defaultText(defaultUnit: String): String {
        return themeContext.getString(R.string.all__default_unit, defaultUnit)
    }
    
    /**
     * Restores the children saved before the most recent submenu opened. Returns false when the
     * stack is empty, meaning the main menu is already showing.
     */
    private fun onBackPressed(): Boolean {
        if (stackView.isNotEmpty()) {
            val list = stackView.pop()
            linearLayout.removeAllViews()
            for (view in list) {
                linearLayout.addView(view)
            }
            return true
        }
        return false
    }
    
    /**
     * Fixes the popup width at exactly 250 dp, whatever its content.
     */
    override fun getWidthMeasureSpec(): Int {
        return View.MeasureSpec.makeMeasureSpec(
            UIUtil.dpToPixels(themeContext, 250.0f).toInt(),
            View.MeasureSpec.EXACTLY
        )
    }
    
    /**
     * A full-width 1 dp line in the theme's divider color.
     */
    private fun getDividerView(context: Context): View {
        val view = View(context)
        view.setLayoutParams(ViewGroup.LayoutParams(-1, UIUtil.dpToPixels(context, 1.0f).toInt()))
        view.setBackgroundColor(
            ThemeUtil.resolveAttribute(context, R.attr.divider).data
        )
        return view
    }
    
    /**
     * Inflated without attaching to root; the caller adds it. A click goes back one level and
     * shows the popup again, or dismisses the popup when there is no level to go back to.
     */
    private fun getBackArrowView(inflater: LayoutInflater, root: ViewGroup): View {
        val view: View = inflater.inflate(R.layout.back_arrow_button, root, false)
        view.setOnClickListener {
            if (!onBackPressed()) {
                dismiss()
            } else {
                show()
            }
        }
        return view
    }
}
