/*
 * Shows the upgrade screen. onCreateView inflates the layout and builds an UpgradeBinding by
 * looking up each required child view, returning null and reporting the first missing id if any
 * lookup fails. onViewCreated then draws the content edge to edge, observes three view-model
 * states through StateRenderer instances, and attaches three click listeners to bound views.
 * binding is assigned only in onCreateView, so onViewCreated depends on that call having succeeded
 * first.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView

import io.sydarix.strong.R
import io.sydarix.strong.ui.store.UpgradeActivity

import java.text.SimpleDateFormat
import java.util.Locale

class UpgradeFragment2 : BaseFragment2() {
    /**
     * Resolved on first access, which happens in onViewCreated; the three producers differ only by
     * their index argument.
     */
    val viewModel: UpgradeViewModel by ViewModelFactory.viewModelLazy(
        this,
        UpgradeViewModel::class,
        UpgradeViewModelProducer(this, 0),
        UpgradeViewModelProducer(this, 1),
        UpgradeViewModelProducer(this, 2)
    ) as Lazy<UpgradeViewModel>

    /**
     * Pattern gives an unpadded day, the full month name and a four-digit year, in the device
     * locale read when the fragment is constructed.
     */
    val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
    /**
     * Reading this before onCreateView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UpgradeBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only hosts other than UpgradeActivity reach the call below.
        if (context is UpgradeActivity) {
            return
        }
        io.sentry.m.n()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The view is inflated without attaching it to container, leaving attachment to the
        // fragment machinery.
        val view = inflater.inflate(R.layout.fragment_upgrade_unlocked, container, false)
        // Tracks the view id being looked up, for the error message below
        var id = R.id.buy_forever
        // Each lookup is nested in the previous one and sets id just before it runs, so on failure
        // id holds the first view that was not found. For example, if close is absent, every view
        // up to cards_container was found and id is R.id.close.
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.buy_forever)
        if (linearLayout != null) {
            id = R.id.buy_forever_layout
            val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.buy_forever_layout)
            if (cardView != null) {
                id = R.id.buy_yearly
                val secondLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.buy_yearly)
                if (secondLinearLayout != null) {
                    id = R.id.buy_yearly_layout
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.buy_yearly_layout)
                    if (frameLayout != null) {
                        id = R.id.cards_container
                        // Required to exist, but not kept in the binding.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.cards_container) != null) {
                            id = R.id.close
                            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
                            if (imageView != null) {
                                id = R.id.forever_price
                                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.forever_price)
                                if (textView != null) {
                                    id = R.id.fragment_upgrade_unlocked_frame_layout
                                    val secondFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_upgrade_unlocked_frame_layout)
                                    if (secondFrameLayout != null) {
                                        id = R.id.manage_subscriptions
                                        val button = ViewBindings.findChildViewById<Button>(view, R.id.manage_subscriptions)
                                        if (button != null) {
                                            id = R.id.fragment_upgrade_unlocked_button
                                            val secondButton = ViewBindings.findChildViewById<Button>(view, R.id.fragment_upgrade_unlocked_button)
                                            if (secondButton != null) {
                                                id = R.id.subscription_details
                                                val secondTextView = ViewBindings.findChildViewById<TextView>(view, R.id.subscription_details)
                                                if (secondTextView != null) {
                                                    id = R.id.subscription_icon
                                                    val secondImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.subscription_icon)
                                                    if (secondImageView != null) {
                                                        id = R.id.subscription_title
                                                        val thirdTextView = ViewBindings.findChildViewById<TextView>(view, R.id.subscription_title)
                                                        if (thirdTextView != null) {
                                                            id = R.id.textView10
                                                            // Also only checked for presence and not passed to
                                                            // UpgradeBinding.
                                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.textView10) != null) {
                                                                id = R.id.yearly_price
                                                                val fourthTextView = ViewBindings.findChildViewById<TextView>(view, R.id.yearly_price)
                                                                if (fourthTextView != null) {
                                                                    // The layout root must be a ConstraintLayout,
                                                                    // otherwise this cast throws.
                                                                    val constraintLayout = view as ConstraintLayout
                                                                    // Arguments follow lookup order, leaving out the two
                                                                    // views that were only checked.
                                                                    this.binding = UpgradeBinding(
                                                                        constraintLayout, linearLayout, cardView,
                                                                        secondLinearLayout, frameLayout, imageView,
                                                                        textView, secondFrameLayout, button, secondButton,
                                                                        secondTextView, secondImageView, thirdTextView,
                                                                        fourthTextView
                                                                    )
                                                                    return constraintLayout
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
        }
        // The message uses the resource name of id, which is the first missing view.
        io.sentry.m.l("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        // Returning null leaves binding unassigned.
        return null
    }


    override fun onViewCreated(view: View) {
        val window = requireActivity().getWindow()
        // With decor fitting turned off, content is laid out behind the system bars, so the
        // listener below must handle insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        view.setOnApplyWindowInsetsListener(WindowInsetsHandler(1))
        // Asks for an inset pass now, so the listener just set receives the current insets.
        view.requestApplyInsets()

        // Observers are tied to the view lifecycle, so they stop with the view and not with the
        // fragment; each StateRenderer gets its own mode number.
        viewModel.upgradeState.observe(getViewLifecycleOwner(), ObserverWrapper(StateRenderer(this, 0), 9))
        viewModel.productsState.observe(getViewLifecycleOwner(), ObserverWrapper(StateRenderer(this, 1), 9))

        // Click listeners use modes 0 to 2 on three different bound views.
        binding.actionImage.setOnClickListener(UpgradeClickListener(this, 0))

        // Purchase state is observed the same way as the upgrade and product states.
        viewModel.purchaseState.observe(getViewLifecycleOwner(), ObserverWrapper(StateRenderer(this, 2), 9))

        // Both actions are wired only after binding exists, which onCreateView guarantees when it
        // returns a view.
        binding.firstAction.setOnClickListener(UpgradeClickListener(this, 1))
        binding.secondAction.setOnClickListener(UpgradeClickListener(this, 2))
    }

}
