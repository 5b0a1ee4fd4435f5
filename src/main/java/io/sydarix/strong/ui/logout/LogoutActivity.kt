/*
 * Shows a centered spinner on an otherwise empty screen, ignores back presses and runs
 * SessionManager.logout in the activity's lifecycle scope once created. Callers enter through
 * start, which clears the existing task first, so this screen is alone in its task while logout
 * runs.
 */
package io.sydarix.strong.ui.logout

import androidx.lifecycle.ViewModelProvider
import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ViewModelFactories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.SessionManager

/**
 * Full-screen progress indicator shown while the user is being logged out.
 */
@AndroidEntryPoint
class LogoutActivity : BaseActivity(), HasComponent {
    // The part Hilt generates for an @AndroidEntryPoint activity: ActivityInjector (id 19) injects
    // it once, and its view models come from the component's factory.
    @JvmField
    var injected = false
    private val componentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 19))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK;
        // together they finish every activity in the target task before this one starts, and
        // NEW_TASK also lets a non-activity context start it.
        fun start(context: Context) {
            val intent = Intent(context, LogoutActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel: SessionManager by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val frameLayout = FrameLayout(this)
        frameLayout.addView(
            ProgressBar(this),
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
        )
        setContentView(frameLayout)

        // Registered with this activity as owner, the empty callback is enabled while the activity
        // is started and consumes each back press, so back never finishes the screen.
        onBackPressedDispatcher.addCallback(this) {
            // Back presses are ignored on this screen
        }
        // The coroutine is cancelled when the activity is destroyed; because it is launched in
        // onCreate, a recreated activity calls logout again.
        lifecycleScope.launch {
            viewModel.logout()
        }
    }
}
