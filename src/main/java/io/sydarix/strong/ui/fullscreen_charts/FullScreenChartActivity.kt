package io.sydarix.strong.ui.fullscreen_charts

import unnamed.ActivityInjector
import unnamed.BaseActivity
import unnamed.ComponentManager
import unnamed.HasComponent

/**
 * The full-screen chart screen as ActivityInjector (id 14) knows it: its Hilt part only. No screen
 * of the program opens it, and its view model and content are not in the first commit.
 */
class FullScreenChartActivity : BaseActivity(), HasComponent {
    @JvmField
    var injected = false
    private val componentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 14))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
