/*
 * Shows a dialog, styled with the current app theme, where the user picks body-part and equipment
 * filters as chips, and wires the fragment into Hilt injection by hand. On attach it builds a
 * component-aware context wrapper and then injects the fragment once. The same wrapper backs
 * getContext and the layout inflater, so inflated views and chips all see the component context.
 * inflateView checks every required child of the layout before it builds the binding.
 * onViewCreated then fills both chip groups from the activity-scoped view model, pre-checking
 * chips that match its current UI state, and routes chip toggles, the apply button and view-model
 * updates through listener objects that hold this fragment.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import io.sydarix.strong.R
import unnamed.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

class ChipFilterDialogFragment : BaseDialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Wrapper around the base context that carries the Hilt component. initInjector creates it
     * once and getContext returns it in place of the base context.
     */
    var componentContext: ContextWrapper? = null

    /**
     * Written only under componentManagerLock and marked volatile, so the unlocked first check in
     * generatedComponent sees a fully built manager from any thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    lateinit var binding: LoginBinding

    /**
     * Read once, when the wrapper is built. When true, getContext keeps returning the wrapper even
     * after the base context has become null.
     */
    var contextFixDisabled = false

    val componentManagerLock = Any()

    /**
     * Set before injecting, so a second onAttach call, through either overload, does not inject
     * again.
     */
    var injected = false

    /**
     * Scoped to the host activity, so the filter state it holds is shared with that activity and
     * outlives this dialog.
     */
    val viewModel: ExerciseSortController by activityViewModels()

    override fun onCreateDialog(): Dialog =
        Dialog(requireContext(), ThemeSettings.getAppTheme(requireContext()).themeResId)

    /**
     * Only the first call, made while componentContext is still null, builds the wrapper from the
     * base context and reads contextFixDisabled; later calls change nothing.
     */
    fun initInjector() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * While detached this returns null unless contextFixDisabled is true; otherwise it makes sure
     * the wrapper exists and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initInjector()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextChecked = componentContext
        // Reattaching is allowed only to the same activity the existing wrapper was built on; any
        // other activity fails this state check before injection runs.
        Preconditions.checkState(
            contextChecked == null || FragmentComponentManager.findActivity(contextChecked) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained."
        )
        initInjector()
        if (!injected) {
            injected = true
            (generatedComponent() as ChipFilterDialogFragmentInjector).injectChipFilterDialogFragment(this)
        }
    }

    /**
     * Same steps as the Activity overload but without the reattach check; whichever overload runs
     * first does the single injection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initInjector()
        if (!injected) {
            injected = true
            (generatedComponent() as ChipFilterDialogFragmentInjector).injectChipFilterDialogFragment(this)
        }
    }

    /**
     * Double-checked locking: the outer null check skips the lock on later calls, and the inner
     * one stops two threads that both saw null from creating two managers.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Clones the inflater onto a component-aware wrapper, so views inflated for this fragment get
     * a context that carries the Hilt component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Wraps the default factory so that view models created for this fragment go through Hilt's
     * fragment factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.dialog_exercise_filter, container, false)
        // id always holds the ID about to be looked up, so when the chain stops at the first
        // missing child the exception names that view. For example, a missing divider_2 leaves id
        // at R.id.divider_2.
        var id = R.id.chip_body_part
        val chipBodyPart = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chip_body_part)
        if (chipBodyPart != null) {
            id = R.id.divider_2
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider_2)
            if (divider != null) {
                id = R.id.chip_category
                val chipCategory = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chip_category)
                if (chipCategory != null) {
                    id = R.id.negative_button
                    val btnClear = ViewBindings.findChildViewById<MaterialButton>(view, R.id.negative_button)
                    if (btnClear != null) {
                        id = R.id.positive_button
                        val btnApply = ViewBindings.findChildViewById<MaterialButton>(view, R.id.positive_button)
                        if (btnApply != null) {
                            id = R.id.title_3
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title_3)
                            if (title != null) {
                                id = R.id.dialog_exercise_filter_text_view
                                // These two text views must exist, but the binding does not keep
                                // them.
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.dialog_exercise_filter_text_view) != null) {
                                    id = R.id.dialog_exercise_filter_text_view_2
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.dialog_exercise_filter_text_view_2) != null) {
                                        binding = LoginBinding(
                                            view as ConstraintLayout, chipBodyPart, divider, chipCategory,
                                            btnClear, btnApply, title, 6
                                        )
                                        // The dialog is set up only after every required view is
                                        // found: the window loses its title bar, the clear button
                                        // is hidden and the apply button gets its click handler.
                                        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                        (binding.btnClear as MaterialButton).visibility = View.GONE
                                        (binding.btnApply as MaterialButton).setOnClickListener(ClickDispatcher(this, 19))
                                        return binding.root as ConstraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; getResourceName turns the numeric ID into a
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View) {
        // Requires uiState to already hold a value; if it is null this throws before any chip is
        // added.
        val uiState = viewModel.uiState.value!!
        // Adds one checkable chip per body part, checked when the current filter already holds it.
        // The listener's last argument is 0 here and 1 for equipment chips.
        for (filter in viewModel.bodyParts) {
            (binding.chipBodyPart as ChipGroup).addView(
                Chip(context, null).apply {
                    text = filter.name
                    isCheckable = true // a filter chip; the themes set no chipStyle
                    isChecked = uiState.filterBodyParts.contains(filter)
                    setOnCheckedChangeListener(ChipCheckListener(this@ChipFilterDialogFragment, filter, 0))
                }
            )
        }
        for (filter in viewModel.equipmentList) {
            (binding.chipCategory as ChipGroup).addView(
                Chip(context, null).apply {
                    // Equipment chips stay visible but cannot be toggled while the mode is
                    // TRANSFER_EXERCISE_DATA; body-part chips have no such check.
                    isEnabled = viewModel.mode != ExerciseMode.TRANSFER_EXERCISE_DATA
                    text = getString(filter.labelRes())
                    isCheckable = true
                    isChecked = uiState.filterCategories.contains(filter)
                    setOnCheckedChangeListener(ChipCheckListener(this@ChipFilterDialogFragment, filter, 1))
                }
            )
        }
        // Updates are delivered while this fragment's view lifecycle is active.
        viewModel.updates.observe(viewLifecycleOwner, ObserverAdapter(UiActionDispatcher(this, 7), 9))
    }

}
