/*
 * Runs the profile-editing screen: it inflates the layout, hooks each button to a numbered click
 * handler and relays third-party sign-in tokens from the embedded social fragment into the view
 * model. UI state reaches the screen through LiveData observers: one gets every state, four get
 * mapped slices that fire only on change, and one gets events. Dialogs for editing the username or
 * refusing a disconnect are shown from here, and the three main buttons are turned off while
 * loading.
 */
package io.sydarix.strong.ui.settings.edit_profile

import androidx.lifecycle.ViewModelProvider
import io.sydarix.strong.R
import unnamed.ActivityInjector
import unnamed.ComponentManager
import unnamed.HasComponent
import unnamed.ViewModelFactories

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import dagger.hilt.android.AndroidEntryPoint
import io.sydarix.strong.ui.intro.SocialProvidersFragment
import unnamed.ActivityCallback
import unnamed.BaseActivity
import unnamed.ConfirmDialogFragment2
import unnamed.CoroutineLauncher
import unnamed.DialogResultListener
import unnamed.EditProfileBinding
import unnamed.SessionExpiredCallback
import unnamed.EditProfileClickListener
import unnamed.editProfileCoroutine
import kotlinx.coroutines.launch
import unnamed.EditProfileObserver
import unnamed.StatelessCallback
import androidx.lifecycle.lifecycleScope
import unnamed.LoginViewModel
import unnamed.MultiModeResultContract
import unnamed.NameInputDialog
import unnamed.ObserverWrapper
import unnamed.SignInProviderAction
import unnamed.ByteSwitchFunction
import androidx.core.view.ViewCompat

@AndroidEntryPoint
class EditProfileActivity : BaseActivity(), SessionExpiredCallback, HasComponent {
    // The part Hilt generates for an @AndroidEntryPoint activity: ActivityInjector (id 7) injects
    // it once, and its view models come from the component's factory.
    @JvmField
    var injected = false
    /**
     * Built lazily on first access, so the component is only created when injection or
     * generatedComponent asks for it.
     */
    private val componentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 7))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The view model delegate below resolves through this getter, so LoginViewModel is built by
     * the component's factory rather than the plain default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set in onCreate; any method that touches binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EditProfileBinding

    /**
     * Created lazily on first access and kept for the activity's view-model store, so it survives
     * configuration changes.
     */
    val viewModel by viewModels<LoginViewModel>()
    lateinit var socialFragment: SocialProvidersFragment

    val activityCallback = ActivityCallback(this, 23)

    /**
     * Both launchers are registered as field initializers, so registration happens before the
     * activity is started, which registerForActivityResult requires; they share one callback and
     * differ only in the contract's mode number.
     */
    val resultLauncher = registerForActivityResult(MultiModeResultContract(12), activityCallback)

    val secondResultLauncher = registerForActivityResult(MultiModeResultContract(1), activityCallback)

    /**
     * GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
     */
    fun setProgressVisible(visible: Boolean) {
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Inverted on purpose: loading true disables the three buttons, so no second request starts
     * while one is running.
     */
    override fun setLoading(enabled: Boolean) {
        binding.thirdMaterialButton.isEnabled = !enabled
        binding.secondMaterialButton.isEnabled = !enabled
        binding.firstMaterialButton.isEnabled = !enabled
    }

    fun showDisconnectDialog() {
        ConfirmDialogFragment2.newInstance("Cannot Disconnect", "You cannot disconnect your only method to log into this account.\n\nPlease add an email address to your account or connect with a different 3rd Party Login before you disconnect.", "Cancel", "")
            .show(supportFragmentManager, "")
    }

    /**
     * Needs uiState to hold a value already, because the !! throws NullPointerException on null.
     */
    fun showEditDialog() {
        val dialog = NameInputDialog.newInstance(getString(R.string.edit_profile__username_title), getString(R.string.edit_profile__username_hint), getString(R.string.edit_profile__edit_save), getString(R.string.all__cancel), "", true)
        dialog.show(supportFragmentManager, "")
        val username = viewModel.uiState.value!!.username
        // requireArguments throws IllegalStateException if the dialog has no arguments bundle.
        dialog.requireArguments().putString("routine_name", username)
        dialog.listener = DialogResultListener(dialog, this, 0)
    }

    /**
     * The three token callbacks differ only in the mode number (Google 2, Apple 0, Facebook 1)
     * passed with the string to the view model's action.
     */
    override fun onGoogleToken(displayName: String?) {
        val vm = viewModel
        vm.launchAction(SignInProviderAction(vm, displayName, null, 2))
    }

    override fun onAppleToken(email: String?) {
        val vm = viewModel
        vm.launchAction(SignInProviderAction(vm, email, null, 0))
    }

    override fun onFacebookToken(password: String?) {
        val vm = viewModel
        vm.launchAction(SignInProviderAction(vm, password, null, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything else in onCreate uses binding or socialFragment.
        binding = EditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, StatelessCallback(28))

        ViewCompat.setOnApplyWindowInsetsListener(binding.layout, StatelessCallback(29))
        // getFragment returns the fragment already inside the container view; setting its callback
        // sends the token callbacks above to this activity.
        socialFragment = binding.fragmentContainer.getFragment()
        socialFragment.callback = this

        // The number selects the action each listener performs.
        binding.sixthButton.setOnClickListener(EditProfileClickListener(this, 0))

        setSupportActionBar(binding.header.toolbar as Toolbar)
        (binding.header.leftButton as ImageButton).setOnClickListener(EditProfileClickListener(this, 8))
        (binding.header.rightButton as ImageButton).setOnClickListener(EditProfileClickListener(this, 9))

        binding.imageView.setOnClickListener(EditProfileClickListener(this, 1))

        binding.fifthButton.setOnClickListener(EditProfileClickListener(this, 2))

        binding.secondButton.setOnClickListener(EditProfileClickListener(this, 3))

        binding.fourthButton.setOnClickListener(EditProfileClickListener(this, 4))

        binding.thirdButton.setOnClickListener(EditProfileClickListener(this, 5))

        binding.thirdMaterialButton.setOnClickListener(EditProfileClickListener(this, 6))

        binding.secondMaterialButton.setOnClickListener(EditProfileClickListener(this, 7))

        binding.firstMaterialButton.setOnClickListener(EditProfileClickListener(this, 11))

        // This observer gets every state, while each mapped one below passes through
        // distinctUntilChanged and fires only when its slice changes: two states in a row that map
        // to the same slice give one call, not two.
        viewModel.uiState.observe(this, ObserverWrapper(EditProfileObserver(this, 3), 0))

        viewModel.uiState.map(ByteSwitchFunction(2)).distinctUntilChanged()
            .observe(this, ObserverWrapper(EditProfileObserver(this, 4), 0))

        viewModel.uiState.map(ByteSwitchFunction(3)).distinctUntilChanged()
            .observe(this, ObserverWrapper(EditProfileObserver(this, 5), 0))

        viewModel.uiState.map(ByteSwitchFunction(4)).distinctUntilChanged()
            .observe(this, ObserverWrapper(EditProfileObserver(this, 0), 0))

        viewModel.uiState.map(ByteSwitchFunction(1)).distinctUntilChanged()
            .observe(this, ObserverWrapper(EditProfileObserver(this, 1), 0))

        viewModel.events.observe(this, ObserverWrapper(EditProfileObserver(this, 2), 0))

        // Started on lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { editProfileCoroutine(this@EditProfileActivity, 1) }
    }
}
