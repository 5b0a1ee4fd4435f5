/*
 * Wires injection, the three views and an activity-scoped UpgradeViewModel in onCreate, then hands
 * itself to the presenter, which answers through the View methods below. Those callbacks either
 * write into the view model, where the unlocked page reads them, or show a toast. The skip button
 * and an unlocked state both end in the same pricing fragment. Setting RESULT_OK after an upgrade
 * tells the caller of open, which waits on requestCode.
 */
package io.sydarix.strong.main.store

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator
import com.prolificinteractive.parallaxpager.ParallaxContainer
import dagger.android.AndroidInjection
import io.sydarix.strong.R
import io.sydarix.strong.common.BaseActivity
import io.sydarix.strong.main.store.fragments.UpgradeUnlockedFragment
import javax.inject.Inject

/**
 * The store: the feature pages, and once the user has PRO, the unlocked page with the
 * subscription state. Purchases run through the presenter.
 */
class UpgradeActivity : BaseActivity(), UpgradeContract.View {

    companion object {
        private const val KEY_START_AT = "key_start_at"

        /**
         * startAt is the feature page shown first.
         */
        @JvmStatic
        fun open(activity: Activity, requestCode: Int, startAt: Int) {
            val intent = Intent(activity, UpgradeActivity::class.java)
            intent.putExtra(KEY_START_AT, startAt)
            // Started for a result, so the caller sees RESULT_OK under requestCode once onUpgraded
            // has run.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    @Inject
    lateinit var presenter: UpgradeContract.Presenter

    // Bound by UpgradeActivity_ViewBinding.
    lateinit var parallaxContainer: ParallaxContainer
    lateinit var viewPagerIndicator: ViewPagerIndicator
    lateinit var skipToLastPageButton: Button

    private lateinit var viewModel: UpgradeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so presenter is set before any fragment restored
        // there can reach the activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upgrade)
        parallaxContainer = findViewById(R.id.parallax_container)
        viewPagerIndicator = findViewById(R.id.view_pager_indicator)
        skipToLastPageButton = findViewById(R.id.skip_to_last_page_button)

        viewModel = ViewModelProvider(this).get(UpgradeViewModel::class.java)
        skipToLastPageButton.setOnClickListener { showPricingPage() }
        // Runs last because its callbacks write into viewModel and the views, which must exist by
        // then.
        presenter.onCreate(this)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setPrices(yearlyPrice: String?, foreverPrice: String?) {
        // postValue may be called from any thread; both values reach observers later, on the main
        // thread.
        viewModel.yearlyPrice.postValue(yearlyPrice)
        viewModel.foreverPrice.postValue(foreverPrice)
    }

    override fun showUnlocked(expirationDate: Long, isMonthlySubscription: Boolean, isAutoRenewingSubscription: Boolean) {
        // Setting LiveData values directly is allowed only on the main thread, hence
        // runOnUiThread.
        runOnUiThread {
            viewModel.isMonthlySubscription.value = isMonthlySubscription
            viewModel.isAutoRenewingSubscription.value = isAutoRenewingSubscription
            viewModel.expirationDate.value = expirationDate
            showPricingPage()
        }
    }

    /**
     * The last page: the prices with the buy buttons, and the subscription state once unlocked.
     */
    private fun showPricingPage() {
        // The check makes repeat calls (the skip button, then an unlocked state) keep the fragment
        // already shown instead of replacing it.
        if (supportFragmentManager.findFragmentById(R.id.fragment_upgrade_unlocked_frame_layout) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_upgrade_unlocked_frame_layout, UpgradeUnlockedFragment())
                    .commit()
        }
    }

    override fun showError(message: String?) {
        runOnUiThread {
            // A null message, as launchPurchase sends, falls back to the generic error string.
            Toast.makeText(this, message ?: getString(R.string.upgrade__error_query_inventory), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onUpgraded() {
        // Only records the result; the activity stays open.
        setResult(Activity.RESULT_OK)
    }
}
