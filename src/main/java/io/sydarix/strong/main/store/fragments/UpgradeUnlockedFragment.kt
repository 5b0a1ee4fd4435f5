/*
 * Shows the store screen for a user who already has the pro upgrade, choosing between a
 * subscription view and a forever view from values in the activity's UpgradeViewModel. The
 * fragment observes that view model's prices, expiration date, monthly flag and auto-renew flag.
 * Any change to the last three redraws the status card through initSubscription or initForever,
 * which set button visibility, title, icon tint and details text. Purchase clicks go to the host
 * UpgradeActivity's presenter, and close finishes the activity.
 */
package io.sydarix.strong.main.store.fragments

import android.content.Context
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.sydarix.strong.R
import io.sydarix.strong.databinding.FragmentUpgradeUnlockedBinding
import io.sydarix.strong.main.store.UpgradeActivity
import io.sydarix.strong.main.store.UpgradeViewModel
import io.sydarix.strong.util.helpers.AppStartHelper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UpgradeUnlockedFragment : Fragment() {

	private lateinit var viewModel: UpgradeViewModel
	private lateinit var binding: FragmentUpgradeUnlockedBinding

	/**
	 * The pattern gives the day number, the full month name and a four-digit year, in the device's
	 * default locale.
	 */
	val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		binding = FragmentUpgradeUnlockedBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Lay the content out behind the system bars and pad it by the window insets.
		view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		view.setOnApplyWindowInsetsListener { v, insets ->
			v.setPaddingRelative(
					insets.systemWindowInsetLeft,
					insets.systemWindowInsetTop,
					insets.systemWindowInsetRight,
					insets.systemWindowInsetBottom)
			insets
		}
		view.requestApplyInsets()

		binding.close.setOnClickListener {
			requireActivity().finish()
		}

		// Scoping to the activity returns the view model instance that the host activity holds, so
		// this fragment reads the values that activity sets.
		viewModel = ViewModelProvider(activity!!).get(UpgradeViewModel::class.java)
		viewModel.yearlyPrice.observe(this, Observer {
			binding.yearlyPrice.text = it ?: ""
		})
		viewModel.foreverPrice.observe(this, Observer {
			binding.foreverPrice.text = it ?: ""
		})
		viewModel.expirationDate.observe(this, Observer {
			// An expiration date of exactly 0 marks a forever purchase. Other values show the
			// subscription state, with monthly defaulting to false and auto-renewing to true while
			// those values are unset.
			if (it == null || it != 0L) {
				val isMonthlySubscription = viewModel.isMonthlySubscription.value ?: false
				val isAutoRenewingSubscription = viewModel.isAutoRenewingSubscription.value ?: true
				initSubscription(it, isMonthlySubscription, isAutoRenewingSubscription)
			} else {
				// Forever
				initForever()
			}
		})
		// This observer and the next one reread the other two values, so whichever value arrives
		// last redraws the card from all three.
		viewModel.isMonthlySubscription.observe(this, Observer {
			val expirationDate = viewModel.expirationDate.value ?: 0L
			val isAutoRenewingSubscription = viewModel.isAutoRenewingSubscription.value ?: true
			initSubscription(expirationDate, it, isAutoRenewingSubscription)
		})
		viewModel.isAutoRenewingSubscription.observe(this, Observer {
			val expirationDate = viewModel.expirationDate.value ?: 0L
			val isMonthlySubscription = viewModel.isMonthlySubscription.value ?: false
			initSubscription(expirationDate, isMonthlySubscription, it)
		})


		binding.buyYearly.setOnClickListener {
			val currentActivity = activity
			// onAttach already rejects any other host, so this check only guards against a
			// detached fragment, where activity is null.
			if (currentActivity is UpgradeActivity) {
				currentActivity.presenter.onPurchaseYearlyButtonClicked()
			}
		}

		binding.buyForever.setOnClickListener {
			val currentActivity = activity
			if (currentActivity is UpgradeActivity) {
				currentActivity.presenter.onPurchaseForeverButtonClicked()
			}
		}

		binding.manageSubscriptions.setOnClickListener {
			AppStartHelper.openSubscriptionManage(context)
		}
	}

	/**
	 * A monthly subscriber is offered the yearly plan, and every subscriber is offered the forever
	 * purchase and subscription management.
	 */
	private fun initSubscription(expirationDate: Long, isMonthlySubscription: Boolean, isAutoRenewingSubscription: Boolean) {
		binding.buyYearlyLayout.visibility = if (isMonthlySubscription) View.VISIBLE else View.GONE
		binding.buyForeverLayout.visibility = View.VISIBLE
		binding.manageSubscriptions.visibility = View.VISIBLE
		// The expiration value is read as milliseconds since the epoch.
		val formattedDate = dateFormat.format(Date(expirationDate))
		binding.subscriptionTitle.text = getString(R.string.upgrade__pro_activated)
		// The icon is tinted with the 025 grey for a monthly plan and the 100 grey otherwise.
		binding.subscriptionIcon.setColorFilter(ContextCompat.getColor(context!!, if (isMonthlySubscription) R.color.strong2__grey_025 else R.color.strong2__grey_100))
		binding.subscriptionDetails.text = getSubscriptionDetailsString(formattedDate, isMonthlySubscription, isAutoRenewingSubscription)
		TransitionManager.beginDelayedTransition(view as ViewGroup)
	}

	/**
	 * Picks one of four strings, each filled with the date. For example, a monthly plan that is
	 * not auto-renewing gets the canceled-monthly text.
	 */
	private fun getSubscriptionDetailsString(formattedDate: String, isMonthlySubscription: Boolean, isAutoRenewingSubscription: Boolean): String {
		return if (isMonthlySubscription) {
			if (isAutoRenewingSubscription)
				getString(R.string.upgrade__pro_activated_description_monthly, formattedDate)
			else
				getString(R.string.upgrade__pro_canceled_description_monthly, formattedDate)
		} else {
			if (isAutoRenewingSubscription)
				getString(R.string.upgrade__pro_activated_description_annual, formattedDate)
			else
				getString(R.string.upgrade__pro_canceled_description_annual, formattedDate)
		}
	}

	/**
	 * A forever purchase hides every purchase and management control, leaving only the title,
	 * details and a yellow icon.
	 */
	private fun initForever() {
		binding.buyYearlyLayout.visibility = View.GONE
		binding.buyForeverLayout.visibility = View.GONE
		binding.manageSubscriptions.visibility = View.GONE
		binding.subscriptionTitle.text = getString(R.string.upgrade__pro_forever)
		binding.subscriptionDetails.text = getString(R.string.upgrade__pro_forever_description)
		binding.subscriptionIcon.setColorFilter(ContextCompat.getColor(context!!, R.color.strong2__yellow_100))
		TransitionManager.beginDelayedTransition(view as ViewGroup)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Other code in this class casts the host to UpgradeActivity for its presenter, so
		// attaching to any other context fails at once.
		if (context !is UpgradeActivity)
			throw IllegalStateException()
	}
}
