/*
 * Runs the settings screen as the view side of SettingsContract. Rows and switches forward clicks
 * and changes to the injected presenter. The presenter calls back through the set methods to fill
 * labels and switches, and through the show methods to open pickers and confirmations whose
 * answers return to it. onCreate must inject, bind the views, wire the click listeners and start
 * the presenter, and only then attach the switch listeners. Google Fit is the one multi-step flow:
 * the switch asks the presenter, which may call authorizeGoogleFit or
 * promptDisconnectFromGoogleFit, and a permission result returns through onActivityResult.
 */
package io.sydarix.strong.main.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.parse.LogOutCallback;
import com.parse.ParseException;

import dagger.android.AndroidInjection;

import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.Language;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.dialogs.SingleChoiceDialogFragment;
import io.sydarix.strong.common.dialogs.TimerIncrementDialogFragment;
import io.sydarix.strong.common.dialogs.UnitChooserDialogFragment;
import io.sydarix.strong.common.google_fit.GoogleFitService;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.login.LoggedOutActivity;
import io.sydarix.strong.main.settings.bars.BarsActivity;
import io.sydarix.strong.main.settings.edit_profile.EditProfileActivity;
import io.sydarix.strong.main.settings.plates.PlatesActivity;
import io.sydarix.strong.util.helpers.AppStartHelper;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

import java.io.File;
import java.util.Date;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Settings screen. Views are bound by SettingsActivity_ViewBinding; every decision goes through
 * the injected presenter.
 */
public class SettingsActivity extends BaseActivity implements SettingsContract.View {

    /**
     * Passed to GoogleSignIn.requestPermissions and checked in onActivityResult to pick out the
     * Google Fit permission result from any other.
     */
    private static final int REQUEST_CODE_GOOGLE_FIT = 4013;

    @Inject
    SettingsContract.Presenter presenter;

    /**
     * These fields are package-visible rather than private so ButterKnife's binding can assign
     * them; they are null before bind runs in onCreate and after unbind in onDestroy.
     */
    Toolbar toolbar;
    View shadowPreLollipop;
    TextView editProfileContainer;
    LinearLayout weightUnitContainer;
    TextView chosenWeightUnitField;
    LinearLayout sizeUnitContainer;
    TextView chosenSizeUnitField;
    LinearLayout firstWeekDayContainer;
    TextView chosenFirstWeekDayField;
    LinearLayout distanceUnitContainer;
    TextView chosenDistanceUnitField;
    RelativeLayout soundEffectsContainer;
    Switch soundEffectsSwitch;
    RelativeLayout neverSleepContainer;
    Switch neverSleepSwitch;
    LinearLayout previousSetContainer;
    TextView chosenPreviousSetField;
    LinearLayout exportDataContainer;
    LinearLayout barTypesContainer;
    LinearLayout platesContainer;
    RelativeLayout timerVibrateContainer;
    Switch timerVibrateSwitch;
    LinearLayout timerIncrementContainer;
    TextView timerIncrementField;
    RelativeLayout timerAutoFullScreenContainer;
    Switch timerAutoFullScreenSwitch;
    RelativeLayout timerAutoStartContainer;
    Switch timerAutoStartSwitch;
    LinearLayout timerDefaultDurationContainer;
    TextView timerDefaultValueField;
    LinearLayout timerSoundEffectsContainer;
    TextView chosenTimerSoundField;
    RelativeLayout googleFitContainer;
    Switch googleFitSwitch;
    TextView featureRequestsContainer;
    TextView accountsIssuesContainer;
    TextView bugReportsContainer;
    TextView helpAndSupportContainer;
    RelativeLayout facebookAccountContainer;
    RelativeLayout twitterAccountContainer;
    Button logOutButton;
    TextView appVersionField;
    TextView syncStatusField;

    /**
     * Kept from ButterKnife.bind so onDestroy can release the view references; the null check
     * there covers a destroy before bind ran.
     */
    private Unbinder unbinder;

    /**
     * Shared by every log-out path, the plain button and both confirm dialogs, so they all end the
     * same way.
     */
    private final LogOutCallback logOutCallback = new LogOutCallback() {
        @Override
        public void done(ParseException e) {
            // On a failed log-out the user stays on this screen and the button is enabled again so
            // they can retry.
            if (e != null) {
                enableLogOutButton(true);
                return;
            }
            LoggedOutActivity.open(SettingsActivity.this);
            // finish closes settings, so going back from the logged-out screen does not return
            // here.
            finish();
        }
    };

    /**
     * Starts settings from any activity with a plain explicit intent and no extras.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter is set before anything can reach it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must come after setContentView, since it looks the views up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        initToolbar();
        initClickListeners();

        // Listeners are set first: the presenter fills the switches and the fields right away.
        presenter.onCreate(this);
        // Attached only after presenter.onCreate, so any setChecked it makes while filling the
        // screen does not fire the change handlers and call back into the presenter.
        initSwitchListeners();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The separate shadow view is shown only below API 21 and hidden on newer versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shadowPreLollipop.setVisibility(View.GONE);
        } else {
            shadowPreLollipop.setVisibility(View.VISIBLE);
        }
    }

    private void initClickListeners() {
        editProfileContainer.setOnClickListener(v -> presenter.editProfileClicked());
        weightUnitContainer.setOnClickListener(v -> presenter.weightSettingsClicked());
        sizeUnitContainer.setOnClickListener(v -> presenter.sizeSettingsClicked());
        distanceUnitContainer.setOnClickListener(v -> presenter.distanceSettingsClicked());
        firstWeekDayContainer.setOnClickListener(v -> presenter.firstWeekDaySettingsClicked());
        previousSetContainer.setOnClickListener(v -> presenter.onPreviousSetClicked());
        exportDataContainer.setOnClickListener(v -> presenter.onExportDataClicked());
        barTypesContainer.setOnClickListener(v -> BarsActivity.open(this));
        platesContainer.setOnClickListener(v -> PlatesActivity.open(this));
        timerIncrementContainer.setOnClickListener(v -> presenter.onIncrementValueClicked());
        timerSoundEffectsContainer.setOnClickListener(v -> presenter.onTimerSoundEffectsClicked());
        // Tapping anywhere in a switch row toggles its switch, which then reaches the presenter
        // through the listener from initSwitchListeners.
        soundEffectsContainer.setOnClickListener(v -> soundEffectsSwitch.toggle());
        neverSleepContainer.setOnClickListener(v -> neverSleepSwitch.toggle());
        timerVibrateContainer.setOnClickListener(v -> timerVibrateSwitch.toggle());
        timerAutoFullScreenContainer.setOnClickListener(v -> timerAutoFullScreenSwitch.toggle());
        googleFitContainer.setOnClickListener(v -> googleFitSwitch.toggle());

        // The row's own label text is passed as the topic along with the app status, while bug
        // reports take their topic from a string resource.
        featureRequestsContainer.setOnClickListener(v -> presenter.onSendMailClicked(getAppStatus(), featureRequestsContainer.getText().toString()));
        accountsIssuesContainer.setOnClickListener(v -> presenter.onSendMailClicked(getAppStatus(), accountsIssuesContainer.getText().toString()));
        bugReportsContainer.setOnClickListener(v -> presenter.onSendMailClicked(getAppStatus(), getString(R.string.settings__bug_report)));
        // Opens the help URL in whatever app handles ACTION_VIEW for it.
        helpAndSupportContainer.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(getString(R.string.settings__help_url)))));

        logOutButton.setOnClickListener(v -> {
            // Same confirm shape as showConfirm, but built inline, with the sign-out title also
            // used as the positive button's text.
            AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                    getString(R.string.settings__sign_out_title),
                    getString(R.string.settings__sign_out_message),
                    getString(R.string.settings__sign_out_title),
                    getString(R.string.all__cancel),
                    true);
            dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
                @Override
                public void onPositiveButtonClicked() {
                    dialog.dismiss();
                    // The dialog is dismissed before log-out starts; the outcome comes back
                    // through logOutCallback.
                    presenter.onLogOutClicked(logOutCallback);
                }

                @Override
                public void onNegativeButtonClicked() {
                    dialog.dismiss();
                }
            });
            // The tag lets the fragment manager find this dialog; the other dialogs here are
            // tagged by their title or unit type.
            dialog.show(getSupportFragmentManager(), "logOutDialog");
        });
    }

    private String getAppStatus() {
        // The version line and the sync status line, joined by a newline, read from the fields
        // that setAppStatus fills; before that call both hold whatever the layout shows.
        return appVersionField.getText() + "\n" + syncStatusField.getText();
    }

    private void initSwitchListeners() {
        soundEffectsSwitch.setOnCheckedChangeListener((b, checked) -> presenter.onSoundEffectsChanged(checked));
        neverSleepSwitch.setOnCheckedChangeListener((b, checked) -> presenter.onNeverSleepChanged(checked));
        timerVibrateSwitch.setOnCheckedChangeListener((b, checked) -> presenter.onVibrateChanged(checked));
        timerAutoFullScreenSwitch.setOnCheckedChangeListener((b, checked) -> presenter.onAutoFullScreenChanged(checked));
        // Passes this view along so the presenter can ask for authorization or a disconnect
        // prompt.
        googleFitSwitch.setOnCheckedChangeListener((b, checked) -> presenter.dispatchConnectGoogleFit(this, checked));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_GOOGLE_FIT) {
            // Only RESULT_OK counts as granted; it ends in the same two presenter calls as
            // authorizeGoogleFit makes when permission already exists.
            if (resultCode == Activity.RESULT_OK) {
                presenter.saveConnectedToGoogleFit(true);
                presenter.onGoogleFitAuthorized();
            } else {
                // Any other result turns the switch back off without calling the presenter again.
                setConnectedToGoogleFitSwitch(false);
            }
        }
        // Called for every request code, so results meant for other requests still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter stops first, while the bound views still exist.
        presenter.onDestroy();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Opens a UnitChooserDialogFragment with current as the chosen position, tagged with the unit
     * type's name, and sends the confirmed choice to listener.
     */
    private void showUnitChooser(String title, UnitChooserDialogFragment.UnitType unitType, int current,
                                 UnitChooserDialogFragment.ButtonClickListener listener) {
        UnitChooserDialogFragment dialog = UnitChooserDialogFragment.getInstance(title,
                getString(R.string.all__ok), unitType, current, false, -1);
        dialog.setButtonClickListener(listener);
        dialog.show(getSupportFragmentManager(), unitType.name());
    }

    /**
     * Only a confirmed choice reaches onChosen; selecting a row before confirming does nothing.
     * The dialog is tagged with its title.
     */
    private void showSingleChoice(String title, String[] elements, int selected, Action1<Integer> onChosen) {
        SingleChoiceDialogFragment dialog = SingleChoiceDialogFragment.getInstance(title,
                getString(R.string.all__ok), elements, selected);
        dialog.setOnSingleItemSelectedListener(new SingleChoiceDialogFragment.SingleItemSelectedListener() {
            @Override
            public void onConfirm(int selectedItem) {
                onChosen.call(selectedItem);
            }

            @Override
            public void onListItemSelected(int selectedItem) {
            }
        });
        dialog.show(getSupportFragmentManager(), title);
    }

    /**
     * onDeclined may be null, and then cancel only closes the dialog; onConfirmed must not be
     * null.
     */
    private void showConfirm(String title, String message, String positive, Runnable onConfirmed, Runnable onDeclined) {
        AlertDialogFragment dialog = AlertDialogFragment.getInstance(title, message, positive,
                getString(R.string.all__cancel), false);
        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialog.dismiss();
                onConfirmed.run();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
                if (onDeclined != null) onDeclined.run();
            }
        });
        dialog.show(getSupportFragmentManager(), title);
    }

    @Override
    public void setChosenWeightUnitText(String settingString) {
        chosenWeightUnitField.setText(settingString);
    }

    @Override
    public void setChosenDistanceUnitText(String settingString) {
        chosenDistanceUnitField.setText(settingString);
    }

    @Override
    public void setChosenFirstWeekdayText(String settingString) {
        chosenFirstWeekDayField.setText(settingString);
    }

    @Override
    public void showWeightUnitPickerDialog(int position) {
        showUnitChooser(getString(R.string.all__select_weight_unit), UnitChooserDialogFragment.UnitType.WEIGHT,
                position, presenter::weightUnitChosen);
    }

    @Override
    public void showDistanceUnitPickerDialog(int position) {
        showUnitChooser(getString(R.string.settings__distance_unit_title), UnitChooserDialogFragment.UnitType.DISTANCE,
                position, presenter::distanceUnitChosen);
    }

    @Override
    public void showFirstWeekDayPickerDialog(int position) {
        showUnitChooser(getString(R.string.settings__first_weekday_monday), UnitChooserDialogFragment.UnitType.FIRST_DAY_OF_WEEK,
                position, presenter::firstWeekDayChosen);
    }

    @Override
    public void showSizeUnitPickerDialog(int position) {
        showUnitChooser(getString(R.string.settings__length_unit_title), UnitChooserDialogFragment.UnitType.SIZE,
                position, presenter::sizeUnitChosen);
    }

    @Override
    public void showPreviousSetPickerDialog(int position) {
        showUnitChooser(getString(R.string.settings__previous_set_same), UnitChooserDialogFragment.UnitType.PREVIOUS_DATA,
                position, presenter::previousSetChosen);
    }

    @Override
    public void enableLogOutButton(boolean enabled) {
        // Lets the presenter block repeated log-out taps; logOutCallback enables the button again
        // on failure.
        logOutButton.setEnabled(enabled);
    }

    @Override
    public void showWorkoutInProgressDialog() {
        showConfirm(getString(R.string.all__workout_in_progress_title), getString(R.string.all__workout_in_progress_message),
                getString(R.string.all__workout_in_progress_yes), () -> {
                    // The workout is cancelled before the log-out starts, and both happen only
                    // after the user confirms.
                    presenter.onCancelWorkoutConfirmed();
                    presenter.onLogOutConfirmed(logOutCallback);
                }, null);
    }

    @Override
    public void showWorkoutsNotSyncedDialog(int unsyncedWorkouts) {
        // The number of unsynced workouts goes into the message as text.
        showConfirm(getString(R.string.settings__sign_out_title),
                getString(R.string.settings__app_status_not_uploaded_workouts, String.valueOf(unsyncedWorkouts)),
                getString(R.string.settings__sign_out_title), () -> presenter.onLogOutConfirmed(logOutCallback), null);
    }

    @Override
    public void startEditProfile() {
        EditProfileActivity.start(this);
    }

    @Override
    public void setVibrateUponFinishSwitch(boolean isVibrateUponFinish) {
        timerVibrateSwitch.setChecked(isVibrateUponFinish);
    }

    @Override
    public void setAutoFullScreenSwitch(boolean isTimerFullScreen) {
        timerAutoFullScreenSwitch.setChecked(isTimerFullScreen);
    }

    @Override
    public void setSoundEffectSwitch(boolean isSoundEffectSettings) {
        soundEffectsSwitch.setChecked(isSoundEffectSettings);
    }

    @Override
    public void setShowUpdateRoutine(boolean showUpdateRoutineDialog) {
        // The layout has no row for this setting.
    }

    @Override
    public void setDisableScreenSwitch(boolean isNeverSleep) {
        neverSleepSwitch.setChecked(isNeverSleep);
    }

    @Override
    public void setChosenLanguage(Language language) {
        // The layout has no row for the language; the picker shows the current one.
    }

    @Override
    public void setChosenTimerIncrementValue(String val) {
        timerIncrementField.setText(val);
    }

    @Override
    public void showIncrementValuePickerDialog(int currentValue) {
        TimerIncrementDialogFragment dialog = TimerIncrementDialogFragment.getInstance(
                getString(R.string.all__rest_timer), getString(R.string.all__ok), currentValue);
        // The label is updated right away as the number followed by s, so 90 becomes "90s",
        // without waiting for the presenter.
        dialog.setButtonClickListener(value -> {
            presenter.onIncrementValueChanged(value);
            setChosenTimerIncrementValue(value + "s");
        });
        dialog.show(getSupportFragmentManager(), "timerIncrement");
    }

    @Override
    public void setChosenTimerSoundField(String string) {
        chosenTimerSoundField.setText(string);
    }

    @Override
    public void showTimerSoundEffectsDialog(String[] effects, int currentSound) {
        // The confirmed index goes to the presenter as is, so effects must be in the order the
        // presenter indexes them.
        showSingleChoice(getString(R.string.all__rest_timer), effects, currentSound, presenter::onTimerSoundEffectsChanged);
    }

    @Override
    public void showLanguagePicker(@Nullable Language currentLanguage) {
        Language[] languages = Language.values();
        String[] names = new String[languages.length];
        // Names are built in enum order, so the index the dialog returns maps straight back to
        // languages[which].
        for (int i = 0; i < languages.length; i++) {
            names[i] = getString(languages[i].languageName);
        }
        // -1 is passed when no language is set, instead of an ordinal.
        int selected = currentLanguage == null ? -1 : currentLanguage.ordinal();
        showSingleChoice(getString(R.string.all__select_language), names, selected, which -> {
            SharedPreferencesHelper.setLanguage(this, languages[which]);
            // recreate rebuilds the activity so its screen is inflated again after the choice is
            // stored.
            recreate();
        });
    }

    @Override
    public void setChosenSizeUnitText(String settingString) {
        chosenSizeUnitField.setText(settingString);
    }

    @Override
    public void setChosenPreviousSetText(String setText) {
        chosenPreviousSetField.setText(setText);
    }

    @Override
    public void setStatisticsDate(Date statisticsDate) {
        // The layout has no row for the statistics date.
    }

    @Override
    public void startMailApp(Context context, String appStatus, String userInfo, User user, int[] syncStats) {
        // The text passed on is userInfo, a dash, then appStatus.
        AppStartHelper.startMailChooser(context, getString(R.string.email__help_support_address),
                userInfo + " - " + appStatus, user, syncStats);
    }

    @Override
    public void startExportFile(File file) {
        // Hands the exported file to another app with the text/csv type.
        AppStartHelper.startApp(this, null, "text/csv", file);
    }

    @Override
    public void setConnectedToGoogleFitSwitch(boolean connected) {
        // The listener is removed around setChecked so a change made from code does not start
        // another connect or disconnect; the listener put back must match the one in
        // initSwitchListeners.
        googleFitSwitch.setOnCheckedChangeListener(null);
        googleFitSwitch.setChecked(connected);
        googleFitSwitch.setOnCheckedChangeListener((b, checked) -> presenter.dispatchConnectGoogleFit(this, checked));
    }

    @Override
    public void authorizeGoogleFit() {
        FitnessOptions fitnessOptions = GoogleFitService.Companion.getOptions();
        GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(this, fitnessOptions);
        // Without the Fitness permissions, the answer comes back later through onActivityResult;
        // with them, the connection is saved and reported at once.
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            GoogleSignIn.requestPermissions(this, REQUEST_CODE_GOOGLE_FIT, account, fitnessOptions);
        } else {
            presenter.saveConnectedToGoogleFit(true);
            presenter.onGoogleFitAuthorized();
        }
    }

    @Override
    public void promptDisconnectFromGoogleFit(Runnable runnable) {
        // Declining turns the switch back on quietly, undoing the user's toggle.
        showConfirm(getString(R.string.settings__google_fit_connected), getString(R.string.settings__google_fit_disconneted),
                getString(R.string.settings__disconnect), runnable, () -> setConnectedToGoogleFitSwitch(true));
    }

    @Override
    public void promptRemoveGoogleFitWorkouts(Action1<Boolean> onAnswerListener) {
        AlertDialogFragment dialog = AlertDialogFragment.getInstance(getString(R.string.settings__delete_data_title),
                getString(R.string.settings__delete_data_message), getString(R.string.all__yes),
                getString(R.string.all__cancel), false);
        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialog.dismiss();
                // Each button gives the listener an answer, true for yes and false for cancel, so
                // the caller always hears back.
                onAnswerListener.call(true);
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
                onAnswerListener.call(false);
            }
        });
        dialog.show(getSupportFragmentManager(), "removeGoogleFitWorkouts");
    }

    @Override
    public void setRemovingWorkoutsFromGF(boolean removingWorkoutsFromGF) {
        // The switch is locked while workouts are being removed from Google Fit, so it cannot be
        // toggled during the removal.
        googleFitSwitch.setEnabled(!removingWorkoutsFromGF);
    }

    @Override
    public void setAppStatus(String versionString, String statusString) {
        // These two fields also feed getAppStatus, so support mails carry whatever was last set
        // here.
        appVersionField.setText(versionString);
        syncStatusField.setText(statusString);
    }
}
