/*
 * Builds the upgrade screen. UpgradeFragment inflates its layout, checks for four required views
 * and wraps them in a WorkoutCsvImporter. It then attaches a ConfigWrapper adapter to a ViewPager2
 * and opens the page given by the "page" argument. The nested PlansFragment lets the user pick a
 * monthly, yearly or lifetime card, and fills the footnote, trial note and subscribe button from
 * the PlanOffers in acknowledgeResult of the UpgradeViewModel that both fragments share through
 * the host activity. The page fragments only inflate one layout each, and the extension properties
 * at the end give the binding's positional fields their view roles and read price and trial data
 * from each plan's store ProductDetails.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import io.sydarix.strong.R
import io.sydarix.strong.ui.store.UpgradeActivity

/**
 * Hosts the upgrade pager; its view state lives in binding, and loading state comes from the
 * shared view model.
 */
class UpgradeFragment : BaseFragment2() {

    /**
     * Assigned only in onCreateView when every required view is found, so code in onViewCreated
     * may read it, but reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WorkoutCsvImporter
    /**
     * activityViewModels scopes this to the host activity, so the same UpgradeViewModel is shared
     * with other fragments of that activity, such as PlansFragment.
     */
    private val viewModel: UpgradeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_upgrade, container, false)
        // missingId always holds the ID about to be looked up, so on failure it names the first
        // absent view; for example, if frameLayout3 and linearLayout5 exist but photoViewer does
        // not, the message names photoViewer.
        var missingId = R.id.frameLayout3
        val viewPager = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayout3)
        if (viewPager != null) {
            missingId = R.id.linearLayout5
            val progressIndeterminate = ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout5)
            if (progressIndeterminate != null) {
                missingId = R.id.photoViewer
                val notification = ViewBindings.findChildViewById<FrameLayout>(view, R.id.photoViewer)
                if (notification != null) {
                    missingId = R.id.playbackSpeedButton
                    val createPlan = ViewBindings.findChildViewById<ViewPager2>(view, R.id.playbackSpeedButton)
                    if (createPlan != null) {
                        // The root is cast to FrameLayout, so a layout whose root is another type
                        // fails here with ClassCastException rather than reaching the missing-view
                        // path.
                        val binding = WorkoutCsvImporter(
                            view as FrameLayout,
                            viewPager,
                            progressIndeterminate,
                            notification,
                            createPlan,
                            26
                        )
                        this.binding = binding
                        return view
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that ID is built into the
        // message passed to io.sentry.m.l.
        io.sentry.m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // With no view returned, the fragment manager does not call onViewCreated, so binding is
        // never read while unset.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.let { window ->
            SharedHelpers.setSystemBarsHidden(window, false)
        }
        // The listener only runs on an insets dispatch, so requestApplyInsets asks for one now
        // instead of waiting for the next layout change.
        view.setOnApplyWindowInsetsListener(InsetPaddingApplier(this, 0))
        view.requestApplyInsets()

        // Observing with viewLifecycleOwner drops the observer when this view is destroyed, so a
        // later value cannot reach a dead binding.
        viewModel.loading.observe(viewLifecycleOwner, ObserverAdapter(FragmentStateCallback(this, 10), 8))

        // Set up ViewPager2 with adapter
        (binding.fourth as ViewPager2).adapter = ConfigWrapper(this)

        // Add page change callback
        (binding.fourth as ViewPager2).registerOnPageChangeCallback(FragmentPageCallback(this, 3))

        (binding.second as View).setOnClickListener(FragmentClickListener(this, 13))

        // Set initial page (can be passed via arguments)
        val initialPage = arguments?.getInt("page") ?: 0
        (binding.fourth as ViewPager2).setCurrentItem(initialPage)
    }

    /**
     * A static nested fragment for the plan picker; onAttach requires an UpgradeActivity host, and
     * all offer data comes from the shared acknowledgeResult.
     */
    class PlansFragment : BaseFragment2() {

        lateinit var binding: FragmentPlansBinding
        /**
         * Same activity-scoped instance the outer UpgradeFragment uses, so offers loaded there are
         * visible here.
         */
        val viewModel: UpgradeViewModel by activityViewModels()

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // Any other host triggers io.sentry.m.n(), but attachment still goes ahead.
            if (context !is UpgradeActivity) {
                io.sentry.m.n()
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: android.view.ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            val view = inflater.inflate(R.layout.fragment_upgrade_page_8, container, false)
            // Works like the outer fragment's chain: each of the eleven lookups first sets
            // missingId, so the failure message names the first absent view.
            var missingId = R.id.barHeight
            val addContact = ViewBindings.findChildViewById<Button>(view, R.id.barHeight)
            if (addContact != null) {
                missingId = R.id.displayOverlays
                val borderColor = ViewBindings.findChildViewById<LinearLayout>(view, R.id.displayOverlays)
                if (borderColor != null) {
                    missingId = R.id.isMediaPlayerReady
                    val mediaPlayerDispatcher = ViewBindings.findChildViewById<ImageView>(view, R.id.isMediaPlayerReady)
                    if (mediaPlayerDispatcher != null) {
                        missingId = R.id.btnAuthenticate
                        val appBar = ViewBindings.findChildViewById<Button>(view, R.id.btnAuthenticate)
                        if (appBar != null) {
                            missingId = R.id.btnSearchRotationNone
                            val login = ViewBindings.findChildViewById<View>(view, R.id.btnSearchRotationNone)
                            if (login != null) {
                                // The three plan cards are included layouts, bound here through
                                // PlanCardBinding.bind on their root views.
                                val input2 = PlanCardBinding.bind(login)
                                missingId = R.id.deselectAllFiltered
                                val selectType = ViewBindings.findChildViewById<LinearLayout>(view, R.id.deselectAllFiltered)
                                if (selectType != null) {
                                    missingId = R.id.geofenceActionsList
                                    val textInputEditText2 = ViewBindings.findChildViewById<View>(view, R.id.geofenceActionsList)
                                    if (textInputEditText2 != null) {
                                        val input = PlanCardBinding.bind(textInputEditText2)
                                        missingId = R.id.maximum_text_length
                                        val textInputEditText = ViewBindings.findChildViewById<Button>(view, R.id.maximum_text_length)
                                        if (textInputEditText != null) {
                                            missingId = R.id.min
                                            val tvPlansDivider = ViewBindings.findChildViewById<TextView>(view, R.id.min)
                                            if (tvPlansDivider != null) {
                                                missingId = R.id.minimum
                                                val getError = ViewBindings.findChildViewById<TextView>(view, R.id.minimum)
                                                if (getError != null) {
                                                    missingId = R.id.editEnd2
                                                    val selectedPlan = ViewBindings.findChildViewById<View>(view, R.id.editEnd2)
                                                    if (selectedPlan != null) {
                                                        val lowercase = PlanCardBinding.bind(selectedPlan)
                                                        val getSystemSecurityServices = view as RelativeLayout
                                                        // Positional arguments; the extension properties at
                                                        // the end of this file name these fields, so
                                                        // reordering them here changes which view each name
                                                        // reaches.
                                                        val binding = FragmentPlansBinding(
                                                            getSystemSecurityServices, addContact,
                                                            mediaPlayerDispatcher, appBar, input2,
                                                            input, textInputEditText, tvPlansDivider,
                                                            getError, lowercase, 1
                                                        )
                                                        this.binding = binding
                                                        return view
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
            io.sentry.m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return null
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            view.setOnApplyWindowInsetsListener(InsetPaddingApplier(this, 1))
            view.requestApplyInsets()

            // Each PlanClickListener gets this fragment and its own code, 0 to 5, to tell the
            // buttons apart.
            binding.closeButton.setOnClickListener(PlanClickListener(this, 0))

            // Setup Plan Cards
            binding.monthlyCard.title.text = getString(R.string.upgrade__monthly_title)
            binding.yearlyCard.title.text = getString(R.string.upgrade__yearly_title)
            binding.lifetimeCard.title.text = getString(R.string.upgrade__lifetime_title)

            binding.lifetimeCard.subtitle.text = getString(R.string.upgrade__lifetime_subtitle)
            // Monthly and yearly start with fixed string prices and lifetime with none;
            // refreshSelection overwrites these with the store's formatted prices when offers
            // exist.
            binding.monthlyCard.price.text = getString(R.string.upgrade__monthly_price)
            binding.yearlyCard.price.text = getString(R.string.upgrade__yearly_price)

            binding.monthlyCard.card.setOnClickListener(PlanClickListener(this, 1))

            binding.yearlyCard.card.setOnClickListener(PlanClickListener(this, 2))

            binding.lifetimeCard.card.setOnClickListener(PlanClickListener(this, 3))

            // Select yearly by default
            updateCardSelection(binding.yearlyCard.card)

            // Offers arrive asynchronously, so the observer must run after the default selection
            // above, which shows the loading state while no offer exists.
            viewModel.acknowledgeResult.observe(viewLifecycleOwner, ObserverAdapter(FragmentStateCallback(this, 11), 8))

            binding.continueButton.setOnClickListener(PlanClickListener(this, 4))
        }

        /**
         * Checks exactly the given card, looks up its offer in the current PlanOffers, and updates
         * the trial note, footnote, subscribe button and its click listener to match; it is rerun
         * on each selection, so the listener always captures the offer shown.
         */
        fun updateCardSelection(selectedCard: View) {
            // Cards are compared by reference, so a view that is not one of the three leaves all
            // unchecked, and the else branch below then returns before the other views change.
            binding.monthlyCard.card.isChecked = binding.monthlyCard.card == selectedCard
            binding.yearlyCard.card.isChecked = binding.yearlyCard.card == selectedCard
            binding.lifetimeCard.card.isChecked = binding.lifetimeCard.card == selectedCard

            // Null until offers load, which gives a null offer for every card; a value of another
            // type would throw ClassCastException.
            val condition = viewModel.acknowledgeResult.value as PlanOffers?

            val offer =
                when (selectedCard) {
                    binding.monthlyCard.card -> {
                        condition?.monthly
                    }
                    binding.yearlyCard.card -> {
                        condition?.yearly
                    }
                    binding.lifetimeCard.card -> {
                        condition?.lifetime
                    }
                    else -> {
                        io.sentry.m.n()
                        return
                    }
                }

            // Shown only for a subscription product; a null offer or a one-time product hides it.
            binding.trialInfo.visibility = if (offer?.subscription == true) View.VISIBLE else View.GONE

            // Lifetime never shows a footnote; a monthly or yearly card whose offer is still null
            // keeps whatever footnote it had.
            if (selectedCard == binding.lifetimeCard.card) {
                binding.footnote.visibility = View.GONE
            } else if (offer != null) {
                binding.footnote.visibility = View.VISIBLE

                val cycle = when (selectedCard) {
                    binding.monthlyCard.card -> getString(R.string.upgrade__cycle_month)
                    binding.yearlyCard.card -> getString(R.string.upgrade__cycle_year)
                    else -> {
                        io.sentry.m.n()
                        return
                    }
                }

                // The trial and plain-price strings both get the offer's price joined with the
                // cycle word, so only the surrounding text differs.
                binding.footnote.text =
                    if (offer.trial != null) {
                        getString(R.string.upgrade__footnote_trial, StringUtils.join(offer.price, " ", cycle))
                    } else {
                        getString(R.string.upgrade__footnote_price, StringUtils.join(offer.price, " ", cycle))
                    }
            }

            // Disabled until the selected plan's offer is known, so no purchase can start with a
            // null offer.
            binding.subscribeButton.isEnabled = offer != null

            // Checked in order: a trial wins over subscription, so a yearly SUBS plan with two
            // pricing phases shows "Start free trial", one with a single phase shows "Subscribe",
            // and a one-time product such as lifetime shows "Purchase".
            binding.subscribeButton.text = when {
                offer == null -> "Loading..."
                offer.trial != null -> "Start free trial"
                offer.subscription -> "Subscribe"
                else -> "Purchase"
            }

            // Restore
            binding.restoreButton.setOnClickListener(PlanClickListener(this, 5))

            // Subscribe
            binding.subscribeButton.setOnClickListener(ActionClickListener2(this, offer, 26.toByte()))

            // A null transition makes TransitionManager use its default AutoTransition on the root
            // view.
            TransitionManager.beginDelayedTransition(binding.bannerContainer, null)
        }

        /**
         * Shows each card's price from the store's offers, and the checked card again with its
         * offer; the yearly card when none is checked.
         */
        fun refreshSelection() {
            val offers = viewModel.acknowledgeResult.value as PlanOffers?
            offers?.monthly?.let { binding.monthlyCard.price.text = it.price }
            // A plan absent from the offers keeps its earlier price text.
            offers?.yearly?.let { binding.yearlyCard.price.text = it.price }
            offers?.lifetime?.let { binding.lifetimeCard.price.text = it.price }
            // The order of this list decides which card wins if more than one is checked;
            // firstOrNull takes the first.
            val cards = listOf(binding.monthlyCard.card, binding.yearlyCard.card, binding.lifetimeCard.card)
            updateCardSelection(cards.firstOrNull { it.isChecked } ?: binding.yearlyCard.card)
        }
    }

    /**
     * Static page; the layout is inflated with attachToRoot false, leaving the container to attach
     * it. The other page fragments below do the same with their own layouts.
     */
    class Page1Fragment : BaseFragment2() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: android.view.ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            return inflater.inflate(R.layout.fragment_upgrade_page_1, container, false)
        }
    }

    class Page2Fragment : BaseFragment2() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: android.view.ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            return inflater.inflate(R.layout.fragment_upgrade_page_2, container, false)
        }
    }

    class Page3Fragment : BaseFragment2() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: android.view.ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            return inflater.inflate(R.layout.fragment_upgrade_page_3, container, false)
        }
    }

    class Page4Fragment : BaseFragment2() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: android.view.ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            return inflater.inflate(R.layout.fragment_upgrade_page_4, container, false)
        }
    }

    class Page5Fragment : BaseFragment2() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: android.view.ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            return inflater.inflate(R.layout.fragment_upgrade_page_5, container, false)
        }
    }

    class Page6Fragment : BaseFragment2() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: android.view.ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            return inflater.inflate(R.layout.fragment_upgrade_page_6, container, false)
        }
    }

    /**
     * Like the other pages, it has no binding or view setup, so its layout must need no code.
     */
    class Page7Fragment : BaseFragment2() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: android.view.ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            return inflater.inflate(R.layout.fragment_upgrade_page_7, container, false)
        }
    }
}

// The plans layout's views in FragmentPlansBinding's positional fields (PlansFragment.onCreateView
// passes them in this order); the layout's root takes the banner's transition.
private val FragmentPlansBinding.continueButton get() = verifyLayout as Button
/**
 * Each getter casts on every access, so a field holding a view of another type throws
 * ClassCastException at first use, not at binding time.
 */
private val FragmentPlansBinding.closeButton get() = verifyButton as ImageView
private val FragmentPlansBinding.restoreButton get() = avatarImage as Button
private val FragmentPlansBinding.lifetimeCard get() = badgeImage as PlanCardBinding
private val FragmentPlansBinding.monthlyCard get() = thirdImage as PlanCardBinding
private val FragmentPlansBinding.subscribeButton get() = nameText as Button
private val FragmentPlansBinding.footnote get() = statsText as TextView
private val FragmentPlansBinding.trialInfo get() = bottomLayout as TextView
private val FragmentPlansBinding.yearlyCard get() = bottomButton as PlanCardBinding
private val FragmentPlansBinding.bannerContainer get() = root as ViewGroup

// A plan's offer as the cards show it, read from its store product.
private val PlanDetails.subscription get() = productDetails.productType == BillingClient.ProductType.SUBS
/**
 * Uses only the first subscription offer; a trial is read as its first pricing phase, and only
 * when that offer has more than one phase. With phases [free week, yearly price] this gives the
 * free week, and with one phase or a one-time product it gives null.
 */
private val PlanDetails.trial
    get() = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
        ?.takeIf { it.size > 1 }?.first()
/**
 * Takes the last pricing phase of the first offer, which is the recurring price after any trial,
 * and falls back to the one-time offer's price for one-time products; if neither exists, it gives
 * no text.
 */
private val PlanDetails.price
    get() = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.last()?.formattedPrice
        ?: productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
