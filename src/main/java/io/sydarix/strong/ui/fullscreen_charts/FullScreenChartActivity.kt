/*
 * Injection is registered in init and runs once the context is available, ahead of the body of
 * onCreate. onCreate sets up the layout and toolbar, passes the three extras to the view model's
 * load, and starts FullScreenChartSuspendLambda in a coroutine tied to the lifecycle. dataPoints
 * and selectedChartPoints are public fields. In this class dataPoints is only read, when the menu
 * is built.
 */
package io.sydarix.strong.ui.fullscreen_charts

import android.os.Bundle
import android.view.Menu
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.ChipGroup
import io.sydarix.strong.R
import kotlinx.coroutines.launch
import unnamed.ActivityInjector
import unnamed.BaseActivity
import unnamed.ChartSource
import unnamed.ComponentManager
import unnamed.FullScreenChartSuspendLambda
import unnamed.FullScreenChartViewModel
import unnamed.HasComponent
import unnamed.MenuItemClickHandler
import unnamed.ViewModelFactories
import unnamed.Workout

/**
 * The full-screen chart of one exercise chart or one measurement, opened with the extras "type"
 * (ChartSource), "keyId" (the exercise) and "keyChartType" (an ExerciseInfoEntry name or a
 * MeasurementType). The menu's filter item picks the routines whose workouts are charted.
 */
class FullScreenChartActivity : BaseActivity(), HasComponent {
    @JvmField
    var injected = false
    /**
     * Created on the first generatedComponent call, not together with the activity.
     */
    private val componentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 14))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wrapping the default factory makes viewModels() below build its model through
     * ViewModelFactories.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Created lazily on first access, which is the load call in onCreate, after injection.
     */
    val viewModel: FullScreenChartViewModel by viewModels()

    /** The routines the filter dialog lists, and the picked ones (null: none picked, all shown). */
    @JvmField
    var dataPoints: List<Workout> = emptyList()

    @JvmField
    var selectedChartPoints: List<Workout>? = null

    lateinit var chipGroup: ChipGroup
    lateinit var chartContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_chart)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        chipGroup = findViewById(R.id.filter_chip_group)
        chartContainer = findViewById(R.id.chart_container)
        // Missing extras reach load as null.
        viewModel.load(intent.getSerializableExtra("type") as ChartSource?, intent.getStringExtra("keyId"),
            intent.getSerializableExtra("keyChartType"))
        // lifecycleScope cancels the coroutine when the activity is destroyed.
        lifecycleScope.launch { FullScreenChartSuspendLambda(this@FullScreenChartActivity, 2.toByte()).run() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The filter item exists only if dataPoints already holds routines when the menu is built.
        if (dataPoints.isNotEmpty()) {
            menu.add(0, R.id.item_routines, 0, R.string.full_screen_chart__any_routine)
                .setOnMenuItemClickListener(MenuItemClickHandler(this, 1.toByte()))
        }
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up finishes the activity, returning to whichever screen opened it.
        finish()
        return true
    }

    companion object {
        const val defaultIndex: Int = 0
        const val `$r8$clinit`: Int = 0
    }
}
