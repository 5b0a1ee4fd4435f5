package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The app's AppCompatActivity. The short names (J, K, l, m, r) and the longer ones below are
 * other names the screens use for AppCompatActivity's own members.
 */
public abstract class CompatActivity extends AppCompatActivity {

    public final ActionBar getCompatActionBar() {
        return getSupportActionBar();
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    public final FragmentManager K() {
        return getSupportFragmentManager();
    }

    /** registerForActivityResult with the callback first. */
    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    public final ActivityResultLauncher J(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    /**
     * Every name of the default factory ends here, so a screen that overrides l() or
     * createViewModelFactory() changes what getDefaultViewModelProviderFactory() returns.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return l();
    }

    public ViewModelProvider.Factory l() {
        return createViewModelFactory();
    }

    public ViewModelProvider.Factory createViewModelFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    /** Up navigation; a screen with its own back stack overrides handleDeepLinkNavigation. */
    @Override
    public boolean onSupportNavigateUp() {
        return handleDeepLinkNavigation();
    }

    public boolean handleDeepLinkNavigation() {
        return super.onSupportNavigateUp();
    }

    public final ViewModelStore r() {
        return getViewModelStore();
    }

    public final CreationExtras m() {
        return getDefaultViewModelCreationExtras();
    }
}
