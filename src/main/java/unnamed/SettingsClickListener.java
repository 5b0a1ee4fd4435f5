/*
 * Handles clicks on the settings screen, with the action byte chosen at construction deciding
 * which branch runs. Branches either flip a switch in the activity's binding, open a choice or
 * confirmation dialog seeded from the view model's current uiState, start another activity or a
 * view intent, or start an export launcher with a suggested file name. Others send a support email
 * or flip the fast-track setting. Choice dialogs share a small array between the item listener and
 * the OK listener, so the picked value is held until confirmation. Reading uiState assumes it
 * already holds a value.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;

import io.sydarix.strong.R;
import io.sydarix.strong.sound.TimerSound;
import io.sydarix.strong.ui.health_connect.HealthConnectSettingsActivity;
import io.sydarix.strong.ui.settings.AppearanceChooserActivity;
import io.sydarix.strong.ui.settings.BarsActivity;
import io.sydarix.strong.ui.settings.ImportCsvActivity;
import io.sydarix.strong.ui.settings.RMFormulaActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;
import io.sydarix.strong.ui.settings.StatisticsDateActivity;
import io.sydarix.strong.ui.settings.plates.PlatesActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.collections.ArraysKt;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 28 have their own branches, and any other value
     * takes the default one.
     */
    public final byte action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity;
        switch (this.action) {
            case 0 -> {
                settingsActivity = this.activity;
                SwitchCompat workoutTimerButton = settingsActivity.binding.toggle7;
                // Only the switch state changes in this branch; no preference is written here.
                workoutTimerButton.setChecked(!workoutTimerButton.isChecked());
            }

            case 1 -> {
                settingsActivity = this.activity;
                SwitchCompat timerLifetimeSettingButton = settingsActivity.binding.toggle8;
                timerLifetimeSettingButton.setChecked(!timerLifetimeSettingButton.isChecked());
            }

            case 2 -> {
                settingsActivity = this.activity;
                String string = settingsActivity.getString(R.string.settings__timer_sound_title);
                // The order of this array fixes the dialog rows. The label array below is filled
                // in step with it, so row i shows soundEffects[i].
                TimerSound[] soundEffects = {TimerSound.BOXING_BELL, TimerSound.RADAR,
                        TimerSound.DELIGHTFUL, TimerSound.CHIME, TimerSound.SHORT_BELL,
                        TimerSound.TRI_TONE, TimerSound.NONE};
                String[] radioButtonsText = new String[7];
                for (int i2 = 0; i2 < soundEffects.length; i2++) {
                    radioButtonsText[i2] = settingsActivity.getString(soundEffects[i2].getNameResource());
                }
                TimerSound currentSound = settingsActivity.viewModel20.uiState.getValue().timerSoundEffect;

                // Gives -1 when the current sound is not in the array, for example when it is
                // null. That value is still passed on as the preselected row.
                int selectedIndex = ArraysKt.indexOf(soundEffects, currentSound);
                RadioButtonsDialog radioButtonsDialog = RadioButtonsDialog.newInstance(string, settingsActivity.getString(R.string.all__ok), radioButtonsText, selectedIndex);
                // The listener gets the same array, so a chosen row index maps back to the
                // matching TimerSound.
                radioButtonsDialog.listener = new TimerSoundEffectListener(settingsActivity, soundEffects, false);
                radioButtonsDialog.show(settingsActivity.getSupportFragmentManager(), "timerSoundEffectsDialog");
            }

            case 3 -> {
                settingsActivity = this.activity;
                String headline = settingsActivity.getString(R.string.settings__delete_account_headline);
                String explanation = settingsActivity.getString(R.string.settings__delete_account_explanation);
                String confirmText = settingsActivity.getString(R.string.settings__delete_account_confirm);
                String cancelText = settingsActivity.getString(R.string.all__cancel);
                // This branch only builds and shows the confirmation dialog; nothing is deleted
                // until its positive button is pressed.
                AlertDialogBuilder builder = new TintedMaterialDialog(settingsActivity, 0).setTitle(headline);
                builder.params.message = explanation;
                ConfirmClickListener confirmListener = new ConfirmClickListener(settingsActivity, (byte) 9);
                builder.setPositiveButton(confirmText, confirmListener);
                CancelClickListener cancelListener = new CancelClickListener((byte) 4);
                // The negative button is set through the params fields directly rather than
                // through a setter.
                ConfirmAlertParams params = builder.params;
                params.negativeButtonText = cancelText;
                params.negativeButtonListener = cancelListener;
                builder.show();
            }

            case 4 -> {
                settingsActivity = this.activity;
                settingsActivity.showLogoutDialog(true);
            }

            case 5 -> {
                settingsActivity = this.activity;
                SwitchCompat autoBackupGoogleDriveButton = settingsActivity.binding.toggle6;
                autoBackupGoogleDriveButton.setChecked(!autoBackupGoogleDriveButton.isChecked());
            }

            case 6 -> {
                settingsActivity = this.activity;
                SwitchCompat autoBackupLocalButton = settingsActivity.binding.toggle3;
                autoBackupLocalButton.setChecked(!autoBackupLocalButton.isChecked());
            }

            case 7 -> {
                settingsActivity = this.activity;
                SwitchCompat backupPromptButton = settingsActivity.binding.toggle2;
                backupPromptButton.setChecked(!backupPromptButton.isChecked());
            }

            case 8 -> {
                settingsActivity = this.activity;
                Language localeLanguage = settingsActivity.viewModel20.uiState.getValue().language;
                Language[] languageOptions = Language.values();
                String[] languages = new String[languageOptions.length];
                // Both slots are set to the row of the current language, or stay -1 when no option
                // matches. Example: if the current language is the third value, both hold 2. Slot
                // 1 seeds the checked row, and the whole array goes to both listeners.
                int[] selectedLanguageIndex = new int[] {-1, -1};

                for (int i2 = 0; i2 < languageOptions.length; i2++) {
                    // Labels are built in step with Language.values(), so row i is
                    // languageOptions[i], the array the OK listener receives.
                    languages[i2] = settingsActivity.getString(LanguageLabels.labelRes(languageOptions[i2]));
                    if (languageOptions[i2] == localeLanguage) {
                        selectedLanguageIndex[0] = i2;
                        selectedLanguageIndex[1] = i2;
                    }
                }

                AlertDialogBuilder languageDialogBuilder = new TintedMaterialDialog(settingsActivity, 0);
                languageDialogBuilder.setTitle(R.string.all__select_language);

                ConfirmClickListener selectLanguageOnClickListener = new ConfirmClickListener(selectedLanguageIndex, (byte) 10);
                languageDialogBuilder.setSingleChoiceItems(languages, selectedLanguageIndex[1], selectLanguageOnClickListener);

                LanguageConfirmListener confirmLanguageOnClickListener = new LanguageConfirmListener(settingsActivity, selectedLanguageIndex, languageOptions, (byte) 1);
                languageDialogBuilder.setPositiveButton(R.string.all__ok, confirmLanguageOnClickListener).show();
            }

            case 9 -> {
                settingsActivity = this.activity;
                String createColorsTheme = settingsActivity.getString(R.string.settings__previous_set_title);
                String ok = settingsActivity.getString(R.string.all__ok);
                // The boolean setting becomes 0 or 1, which matches both the values array and the
                // row order of the two labels.
                int materialYouColors = settingsActivity.viewModel20.uiState.getValue().materialYouColors ? 1 : 0;
                CharSequence[] colorSetupDialogElements = {settingsActivity.getString(R.string.settings__previous_set_any), settingsActivity.getString(R.string.settings__previous_set_same)};
                int[] values = {0, 1};
                // One-slot holder shared by the choice and confirm listeners; it starts at the current value.
                int[] selectedColorsIndex = new int[] {materialYouColors};
                AlertDialogBuilder colorsDialogBuilder = new TintedMaterialDialog(settingsActivity, 0).setTitle(createColorsTheme);

                // Example: with the setting true this gives 1, so the second row starts checked.
                int selectedIndex = ArraysKt.indexOf(values, materialYouColors);
                DialogChoiceListener colorsDialogOnClickListener = new DialogChoiceListener(selectedColorsIndex, values, (byte)0);
                colorsDialogBuilder.setSingleChoiceItems(colorSetupDialogElements, selectedIndex, colorsDialogOnClickListener);
                SettingsChoiceConfirmListener colorsDialogConfirmOnClickListener = new SettingsChoiceConfirmListener(settingsActivity, selectedColorsIndex, (byte)0);
                colorsDialogBuilder.setPositiveButton(ok, colorsDialogConfirmOnClickListener);
                colorsDialogBuilder.show();
            }

            case 10 -> {
                settingsActivity = this.activity;
                String title = settingsActivity.getString(R.string.settings__incomplete_sets_title);
                settingsActivity.getString(R.string.settings__incomplete_sets_message);
                String ok = settingsActivity.getString(R.string.all__ok);
                // One-slot holder seeded with the current mode. The item listener (selector 2) and
                // the OK listener (selector 3) both receive it.
                FinishIncompleteSetsBehavior[] selectedFinishIncompleteSetsBehaviorIndex = new FinishIncompleteSetsBehavior[] {settingsActivity.viewModel20.uiState.getValue().autoEndWorkoutMode};
                // This order must match the label order below, because the dialog rows and this
                // array share indexes.
                FinishIncompleteSetsBehavior[] values = {FinishIncompleteSetsBehavior.NONE, FinishIncompleteSetsBehavior.FINISH, FinishIncompleteSetsBehavior.DISCARD};

                CharSequence[] autoEndWorkoutDialogElements = {settingsActivity.getString(SettingsActivity.toStringResId(FinishIncompleteSetsBehavior.NONE)), settingsActivity.getString(SettingsActivity.toStringResId(FinishIncompleteSetsBehavior.FINISH)), settingsActivity.getString(SettingsActivity.toStringResId(FinishIncompleteSetsBehavior.DISCARD))};
                AlertDialogBuilder autoEndWorkoutBuilder = new TintedMaterialDialog(settingsActivity, 0).setTitle(title);

                // Gives -1 when the current mode is none of the three, so no row starts checked.
                int selectedIndex = ArraysKt.indexOf(values, selectedFinishIncompleteSetsBehaviorIndex[0]);
                DialogChoiceListener lambda = new DialogChoiceListener(selectedFinishIncompleteSetsBehaviorIndex, values, (byte) 2);
                autoEndWorkoutBuilder.setSingleChoiceItems(autoEndWorkoutDialogElements, selectedIndex, lambda);
                DialogChoiceListener autoEndWorkoutDialogConfirmOnClickListener = new DialogChoiceListener(settingsActivity, selectedFinishIncompleteSetsBehaviorIndex, (byte) 3);
                autoEndWorkoutBuilder.setPositiveButton(ok, autoEndWorkoutDialogConfirmOnClickListener);
                autoEndWorkoutBuilder.show();
            }

            case 11 -> {
                settingsActivity = this.activity;
                Intent intent = new Intent(settingsActivity, ImportCsvActivity.class);
                settingsActivity.startActivity(intent);
            }

            case 12 -> {
                settingsActivity = this.activity;
                SettingsActivity settingsActivity2 = settingsActivity;
                ActivityResultLauncher csvExportLauncher = settingsActivity2.csvExportLauncher;
                // Builds a timestamped name such as strong_workouts_yyyyMMdd_HHmmss.csv.
                // Locale.ROOT keeps the digits independent of the device locale.
                String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date());
                settingsActivity2.viewModel20.getClass();
                csvExportLauncher.launch("strong_workouts_" + format + ".csv", null);
            }

            case 13 -> {
                settingsActivity = this.activity;
                SettingsActivity settingsActivity3 = settingsActivity;
                // The measurements export always suggests the same fixed file name, without a
                // timestamp.
                settingsActivity3.zipExportLauncher.launch("strong_measurements.zip", null);
            }

            case 14 -> {
                settingsActivity = this.activity;
                new Date();
                Intent intent = new Intent(settingsActivity, StatisticsDateActivity.class);
                settingsActivity.startActivity(intent);
            }

            case 15 -> {
                settingsActivity = this.activity;
                Intent intent = new Intent(settingsActivity, BarsActivity.class);
                settingsActivity.startActivity(intent);
            }

            case 16 -> {
                settingsActivity = this.activity;
                Intent intent = new Intent(settingsActivity, PlatesActivity.class);
                settingsActivity.startActivity(intent);
            }

            case 17 -> {
                settingsActivity = this.activity;
                Intent intent = new Intent(settingsActivity, AppearanceChooserActivity.class);
                settingsActivity.startActivity(intent);
            }

            case 18 -> {
                settingsActivity = this.activity;
                String uriText = settingsActivity.getString(R.string.settings__terms_url);
                // Opens the URL from resources in whatever app handles ACTION_VIEW. Android throws
                // ActivityNotFoundException if no app can handle it.
                Intent intents = new Intent("android.intent.action.VIEW", Uri.parse(uriText));
                settingsActivity.startActivity(intents);
            }

            case 19 -> {
                settingsActivity = this.activity;
                String weightUnit = settingsActivity.getString(R.string.all__weight_unit);
                String ok = settingsActivity.getString(R.string.all__ok);
                WeightUnit goalUnit = settingsActivity.viewModel20.uiState.getValue().weightUnit;

                WeightUnit[] goalUnits = {WeightUnit.KILOGRAMS, WeightUnit.POUNDS};
                // Gives 0 for kilograms, 1 for pounds and -1 for anything else.
                int selected = ArraysKt.indexOf(goalUnits, goalUnit);
                UnitPickerDialogFragment weightUnitsList = UnitPickerDialogFragment.newInstance(weightUnit, ok, ExerciseMetric.WEIGHT, selected, false, -1);
                // The listener gets the units array and the dialog itself, so it can map the
                // picked row back to a WeightUnit.
                weightUnitsList.listener = new SettingsUnitListener(settingsActivity, goalUnits, weightUnitsList, (byte) 0);
                weightUnitsList.show(settingsActivity.getSupportFragmentManager(), "radioButtonsWeightUnit");
            }

            case 20 -> {
                settingsActivity = this.activity;
                // The email gets a localized subject and a fixed English category label.
                settingsActivity.sendSupportEmail(settingsActivity.getString(R.string.support__feature_request_subject), "Feature Request");
            }

            case 21 -> {
                settingsActivity = this.activity;
                String reportBug = settingsActivity.getString(R.string.settings__report_bug);
                String bugReport = settingsActivity.getString(R.string.settings__bug_report);
                String confirm = settingsActivity.getString(R.string.settings__bug_report_confirm);
                ConfirmDialog bugReportDialog = ConfirmDialog.newInstance(reportBug, bugReport, confirm, "");
                // The bug report goes ahead only through this callback, after the user confirms
                // the dialog.
                bugReportDialog.listener = new ActivityCallback(settingsActivity, (byte) 25);
                bugReportDialog.show(settingsActivity.getSupportFragmentManager(), "bugReportPrompt");
            }

            case 22 -> {
                settingsActivity = this.activity;
                settingsActivity.sendSupportEmail(settingsActivity.getString(R.string.support__account_issues_subject), "Account Issues");
            }

            case 23 -> {
                settingsActivity = this.activity;
                settingsActivity.sendSupportEmail(settingsActivity.getString(R.string.support__help_subject), "Help / Support / Other");
            }

            case 24 -> {
                settingsActivity = this.activity;
                String uriText = settingsActivity.getString(R.string.settings__help_url);
                Intent intents = new Intent("android.intent.action.VIEW", Uri.parse(uriText));
                settingsActivity.startActivity(intents);
            }

            case 25 -> {
                settingsActivity = this.activity;
                String uriText = settingsActivity.getString(R.string.settings__privacy_policy_url);
                Intent intents = new Intent("android.intent.action.VIEW", Uri.parse(uriText));
                settingsActivity.startActivity(intents);
            }

            case 26 -> {
                settingsActivity = this.activity;
                // toggle() flips the switch the same way the setChecked calls in the other switch
                // branches do.
                settingsActivity.binding.toggle4.toggle();
            }

            case 27 -> {
                settingsActivity = this.activity;
                Intent intent = new Intent(settingsActivity, RMFormulaActivity.class);
                settingsActivity.startActivity(intent);
            }

            case 28 -> {
                settingsActivity = this.activity;
                Intent intent = new Intent(settingsActivity, HealthConnectSettingsActivity.class);
                settingsActivity.startActivity(intent);
            }

            // Flips fastTrackProApkEnabled: the inverted value is written to preferences first,
            // then published through uiState. Example: a current value of false stores true in
            // both places.
            default -> {
                settingsActivity = this.activity;
                AccountViewModel viewModel = settingsActivity.viewModel20;
                MutableLiveData<SettingsUiState> uiStateFlow = viewModel.uiState;
                Object currentValue = uiStateFlow.getValue();
                // Throws if uiState has no value yet.
                currentValue.getClass();

                boolean isFastTrackEnabled = !((SettingsUiState) currentValue).fastTrackProApkEnabled;
                viewModel.preferences.simpleTimers.setValue(AppSettings.PROPERTIES[6], isFastTrackEnabled);

                // The state is read again after the preference write, and the new state is copied
                // from this read.
                Object currentValue2 = uiStateFlow.getValue();
                currentValue2.getClass();
                SettingsUiState currentState = (SettingsUiState) currentValue2;

                // A new state object is built with copy rather than changing the current one, so
                // LiveData observers receive a distinct value.
                SettingsUiState newState = SettingsUiState.copy(
                        currentState,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0.0D,
                        null,
                        null,
                        0,
                        false,
                        0,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        isFastTrackEnabled,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        267386879);

                // MutableLiveData.setValue must run on the main thread, where click handlers run.
                uiStateFlow.setValue(newState);
            }
        }
    }
}
