/*
 * Shows the plate settings as tabbed pages, one per weight unit, and opens the tab for the unit
 * the user has stored. onCreate inflates the binding, makes its toolbar the action bar, reads the
 * user through the view model, connects the pager and tabs, and then selects the starting page.
 * The toolbar's home button behaves like the back button.
 */
package io.sydarix.strong.ui.settings.plates

import androidx.lifecycle.ViewModelProvider
import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ViewModelFactories

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BaseActivity
import unnamed.DialogButtonsBinding
import unnamed.ExerciseSetsBuilder
import unnamed.PlatesPagerAdapter
import unnamed.WeightUnitKey
import unnamed.UserRealmRepository

@AndroidEntryPoint
class PlatesActivity : BaseActivity(), HasComponent {
    // The part Hilt generates for an @AndroidEntryPoint activity: ActivityInjector (id 22) injects
    // it once, and its view models come from the component's factory.
    @JvmField
    var injected = false
    /**
     * Created on the first generatedComponent call; Kotlin's default lazy mode is synchronized, so
     * only one ComponentManager is ever built.
     */
    private val componentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 22))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * viewModels() below reads this getter, so the view model comes from
     * ViewModelFactories.activityFactory, which wraps the superclass's default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    lateinit var binding: DialogButtonsBinding

    /**
     * Created on first access, which happens in onCreate after super.onCreate.
     */
    private val viewModel: ExerciseSetsBuilder by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogButtonsBinding.inflate(layoutInflater)
        setContentView(binding.root as android.view.View)

        setSupportActionBar(binding.toolbar)

        // This requires viewModel.weightCalculator to be a UserRealmRepository and a stored user
        // to exist; otherwise the cast or the !! throws.
        val user = (viewModel.weightCalculator as UserRealmRepository).getUser()!!
        // The unit read here picks the starting tab below. indexOf gives -1 when the unit is not
        // in PlatesPagerAdapter.UNITS.
        val weightUnit = user.settings.preferences[WeightUnitKey.KEY, user]

        binding.pager.adapter = PlatesPagerAdapter(this, supportFragmentManager)
        binding.tabs.setupWithViewPager(binding.pager)
        // These two listeners keep the pager and the tabs in step in both directions: swiping a
        // page moves the tab indicator, and tapping a tab changes the page.
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.pager))

        // Open the tab that matches the stored weight unit
        binding.pager.currentItem = PlatesPagerAdapter.UNITS.indexOf(weightUnit)
    }

    /**
     * The home (up) item acts as back and reports that it was handled; every other item goes to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
