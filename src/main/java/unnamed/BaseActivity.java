/*
 * Base screen that takes its theme from ThemeSettings before creation and, on resume, recreates
 * itself with a fade if the theme changed meanwhile. It acts as its own coroutine scope, backed by
 * a main-thread scope that onDestroy cancels. Errors passed to onError become a paywall confirm
 * dialog carrying a feature code, or else a centred toast. Tip events become dialogs shown under
 * the tag "tip".
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import io.sydarix.strong.R;
import io.sydarix.strong.common.error.ErrorWrapper;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import timber.log.Timber;

public abstract class BaseActivity extends CompatActivity implements ErrorHandler, CoroutineScope, TipDialogHost {
    public static final int DEFAULT_CODE = 0;
    public AppTheme currentTheme;
    /**
     * MainScope runs on the main dispatcher with a supervisor job, and getCoroutineContext exposes
     * it, so the cancel in onDestroy stops every coroutine launched from this activity.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * Registered once in the constructor, before any lifecycle callback runs, and kept for the
     * activity's whole life.
     */
    public final ActivityResultLauncher viewModel;

    public BaseActivity() {
        MultiModeResultContract contract = new MultiModeResultContract((byte) 16);
        Task task = new Task(this, (byte) 5);
        ResultCallbackAdapter adapter = new ResultCallbackAdapter(task);
        this.viewModel = registerForResult(adapter, contract);
    }


    public void applyTheme() {
        AppTheme appTheme = ThemeSettings.getAppTheme(this);
        // Stored so onResume can tell whether the theme changed while the screen was away.
        this.currentTheme = appTheme;
        setTheme(appTheme.themeResId);
    }

    public final void showPayWallDialog(int featureCode, String message) {
        String string = getString(R.string.paywall__title);
        String string2 = getString(R.string.paywall__learn_more);
        String string3 = getString(R.string.all__cancel);
        ConfirmDialogFragment2 newInstance = ConfirmDialogFragment2.newInstance(string, message, string2, string3);
        // The listener receives the dialog, this activity and the feature code chosen by onError.
        newInstance.listener = new PayWallConfirmListener(newInstance, this, featureCode);
        newInstance.show(fragmentManager(), "payWallDialog");
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setTheme has to run before super.onCreate so that views inflate with the chosen theme.
        applyTheme();
        super.onCreate(bundle);
        // 3 is the platform's music stream, so the hardware volume keys adjust media volume on
        // this screen.
        setVolumeControlStream(3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoroutineScopeKt.cancel(this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keep the old theme before applyTheme overwrites currentTheme, because the check below
        // compares the two by reference.
        AppTheme appTheme = this.currentTheme;
        applyTheme();
        // Theme changed while paused: rebuild the activity with the new one
        if (this.currentTheme != appTheme) {
            Timber.Forest logger = Timber.Forest;
            Class cls = getClass();
            Object[] args = new Object[]{Reflection.getOrCreateKotlinClass(cls).getSimpleName()};
            logger.i("Recreate %s", args);
            recreate();
        }
    }

    @Override
    public final void recreate() {
        // Every recreation, including the theme switch in onResume, uses the fade animations
        // instead of the default transition.
        super.recreate();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public final void onError(ErrorWrapper errorWrapper) {
        ErrorCode errorCode = errorWrapper.getErrorCode();
        // Limits of the free version open the pay wall; any other error shows a toast
        switch (errorCode.ordinal()) {
            // The cases match ErrorCode ordinals, which follow declaration order, so reordering
            // that enum changes the mapping. Ordinals 34, 33, 35 and 36 open the paywall with
            // feature codes 1, 2, 3 and 5.
            case 34:
                String string = getString(R.string.paywall__routine_cap_message);
                showPayWallDialog(1, string);
                return;
            case 33:
                String string2 = getString(R.string.paywall__measurements_message);
                showPayWallDialog(2, string2);
                return;
            case 35:
                String string3 = getString(R.string.paywall__plate_calculator_message);
                showPayWallDialog(3, string3);
                return;
            case 36:
                String string4 = getString(R.string.paywall__warm_up_calculator_message);
                showPayWallDialog(5, string4);
                return;
            default:
                // Any other code shows the wrapper's own message as a long toast, centred
                // vertically.
                Toast makeText = Toast.makeText(this, errorWrapper.getErrorMessage(this), Toast.LENGTH_LONG);
                makeText.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                makeText.show();
                return;
        }
    }

    /**
     * The callback is called with this activity and must return a BaseDialogFragment, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void onEvent(ObserverCallback observerCallback) {
        ((BaseDialogFragment) observerCallback.invoke(this)).show(fragmentManager(), "tip");
    }

    // Screens showing exercise instructions would return their helper (UiActionDispatcher 1);
    // nothing in the code sets one, so there is none.
    public InstructionsHelper getInstructionsHelper() {
        return null;
    }
}
