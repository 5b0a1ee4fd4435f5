/*
 * Supplies the shared lifecycle for the app's activities. Before creation it wraps the base
 * context in the saved language, then applies the saved theme ahead of super.onCreate and opens a
 * Realm that stays open until onDestroy. Each onResume rereads the theme and restarts the activity
 * if it changed; otherwise it subscribes to sync adapter errors until onPause, showing a dialog
 * that sends the user to the store listing. showError opens a paywall dialog for four SAAS codes
 * and a centered toast for every other code.
 */
package io.sydarix.strong.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import io.realm.Realm;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongTheme;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.error.ErrorHandler;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ErrorWrapper;
import unnamed.ErrorCode;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.main.store.UpgradeActivity;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

import java.util.Locale;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseActivity extends AppCompatActivity implements ErrorHandler {

    /**
     * Static, so shared by every activity in the process and kept across activity restarts;
     * nothing in this class sets or clears them.
     */
    public static boolean IS_EDITING_WORKOUT = false;
    public static StringBuilder EDITING_WORKOUT_UNIQUE_ID = new StringBuilder();

    /**
     * Open from onCreate until onDestroy, so subclasses may use it anywhere between those two
     * calls; it is the default Realm instance.
     */
    protected Realm realm;
    private ErrorHelper errorHelper;
    private Subscription syncErrorSubscription;
    /**
     * Holds the theme applied most recently; onResume compares it with a fresh read to spot a
     * change made elsewhere.
     */
    protected StrongTheme strongTheme;

    /**
     * The theme is applied before super.onCreate so that the window and views created afterwards
     * already use it; applying it later would leave the first layout in the old theme.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // set the theme
        this.setTheme();

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.strong2__black_025));
        }

        // Each activity opens its own Realm here; onDestroy must close it or the instance stays
        // open.
        realm = Realm.getDefaultInstance();
        errorHelper = new ErrorHelper();

        // Make the media volume button work correctly
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Overwrites strongTheme as well as applying it, which is what lets onResume detect a change.
     */
    protected void setTheme() {
        this.strongTheme = SharedPreferencesHelper.getApplicationTheme(this);
        this.setTheme(this.strongTheme.theme);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // check for theme change
        StrongTheme oldTheme = this.strongTheme;
        this.setTheme();
        // The test uses !=, reference identity. When it differs, the early return skips the sync
        // subscription for an activity that recreate is about to finish.
        if (this.strongTheme != oldTheme) {
            this.recreate();
            return;
        }

        // A new subscription is made on every resume and released in onPause, so error events
        // reach the activity only while it is in the foreground; the emitted Integer is ignored.
        syncErrorSubscription = RealmDB.getInstance().registerForSyncAdapterErrorEvents(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                showAppBlockedDialog();
            }
        });
    }

    /**
     * Instead of the platform's in-place restart, the activity finishes and starts a fresh copy
     * from its own intent with a fade, so saved instance state is not handed to the new copy.
     */
    @Override
    public void recreate() {
        finish();
        startActivity(getIntent());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Null when the activity never reached the subscribe call, for example when the first
        // onResume returned early after a theme change.
        if (syncErrorSubscription != null) {
            syncErrorSubscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; subclasses must not use realm after this point.
        realm.close();
    }

    /**
     * Each paywall code picks the screen UpgradeActivity starts at: routine cap 1, measurements 2,
     * plate calculator 3, warm-up calculator 5. Any other code shows its message as a long toast
     * centered vertically.
     */
    @Override
    public void showError(ErrorWrapper errorWrapper) {
        if (errorWrapper.getErrorCode() == ErrorCode.SAAS_CREATE_ROUTINE) {
            showPayWallDialog(getString(R.string.paywall__routine_cap_message), 1);
        } else if (errorWrapper.getErrorCode() == ErrorCode.SAAS_CREATE_MEASUREMENT) {
            showPayWallDialog(getString(R.string.paywall__measurements_message), 2);
        } else if (errorWrapper.getErrorCode() == ErrorCode.SAAS_SHOW_PLATE_CALCULATOR) {
            showPayWallDialog(getString(R.string.paywall__plate_calculator_message), 3);
        } else if (errorWrapper.getErrorCode() == ErrorCode.SAAS_SHOW_WARM_UP_CALCULATOR) {
            showPayWallDialog(getString(R.string.paywall__warm_up_calculator_message), 5);
        } else {
            Toast errorToast = Toast.makeText(this, errorWrapper.getErrorMessage(this), Toast.LENGTH_LONG);
            errorToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            errorToast.show();
        }
    }

    /**
     * Learn more dismisses the dialog and opens UpgradeActivity with 4001 and startAt passed
     * through unchanged; Cancel only dismisses. The tag lets the fragment manager find the dialog
     * by name.
     */
    private void showPayWallDialog(String message, int startAt) {
        final AlertDialogFragment alertDialogFragment = AlertDialogFragment.getInstance(getString(R.string.paywall__strong_pro), message, getString(R.string.paywall__learn_more), getString(R.string.all__cancel), true);
        alertDialogFragment.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                alertDialogFragment.dismiss();

                UpgradeActivity.Companion.open(BaseActivity.this, 4001, startAt);
            }

            @Override
            public void onNegativeButtonClicked() {
                alertDialogFragment.dismiss();
            }
        });
        alertDialogFragment.show(getSupportFragmentManager(), "payWallDialog");
    }

    /**
     * Shown from the sync error subscription. Update opens the market details page for
     * io.sydarix.strong through an ACTION_VIEW intent; Cancel only dismisses, so the dialog can
     * appear again on the next error event.
     */
    private void showAppBlockedDialog() {
        final AlertDialogFragment alertDialogFragment = AlertDialogFragment.getInstance(getString(R.string.all__error_blocked_app_version_title), getString(R.string.all__error_blocked_app_version_message), getString(R.string.all__update), getString(R.string.all__cancel), true);
        alertDialogFragment.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                alertDialogFragment.dismiss();

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=io.sydarix.strong"));
                startActivity(i);
            }

            @Override
            public void onNegativeButtonClicked() {
                alertDialogFragment.dismiss();
            }
        });
        alertDialogFragment.show(getSupportFragmentManager(), "appBlockedDialog");
    }

    /**
     * Runs before onCreate, so the locale is in place for every resource the activity loads. With
     * no saved language the system locale is kept; otherwise API 24 and up get a new configuration
     * context, and older versions have their resources updated in place.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Language locale = SharedPreferencesHelper.getLanguage(newBase);
        if (locale == null) {
            super.attachBaseContext(newBase);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                super.attachBaseContext(updateResourcesLocale(newBase, locale));
            } else {
                super.attachBaseContext(updateResourcesLocaleLegacy(newBase, locale));
            }
        }
    }

    @TargetApi(24)
    private static Context updateResourcesLocale(Context context, Language locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(new Locale(locale.languageCode, locale.countryCode));

        // Locale.setDefault changes the process-wide default, which
        // String.format(Locale.getDefault()) calls, such as the workout cards' PR counts, then
        // follow.
        Locale.setDefault(configuration.locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Before API 24 the same context is returned after its Resources have been updated directly,
     * through calls marked deprecated.
     */
    @SuppressWarnings("deprecation")
    private static Context updateResourcesLocaleLegacy(Context context, Language locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = new Locale(locale.languageCode, locale.countryCode);

        Locale.setDefault(configuration.locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
