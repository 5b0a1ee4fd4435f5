/*
 * Binds the settings screen's layout to typed view references. inflate turns the fragment_settings
 * layout resource into a view tree, and bind looks up each required child id under that tree's
 * root and stores the result in a public final field. Both inflate overloads end in bind, so every
 * instance has passed the same checks whatever its entry point. bind stops at the first id it
 * cannot find and throws a NullPointerException naming that id, so no instance ever holds a null
 * view reference. The root itself must be a RelativeLayout, and getRoot hands it back for display.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.sydarix.strong.R;

/**
 * Holds one reference per required view of the layout, plus the root. Every field is final and the
 * constructor is private, so instances cannot change after construction and the only way to get
 * one is through inflate or bind. The references are captured once: if views are later removed or
 * replaced in the hierarchy, the fields still point at the objects found during bind.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its type is the concrete RelativeLayout because
   * bind casts the root to it before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Bound as a separate reference from appearanceLabel and the settingsAppearance row, so changing
   * the text of one does not touch the others.
   */
  @NonNull
  public final TextView appearanceChosen;

  @NonNull
  public final TextView appearanceLabel;

  @NonNull
  public final TextView barTypesLabel;

  @NonNull
  public final TextView exportDataLabel;

  @NonNull
  public final TextView firstDayLabel;

  @NonNull
  public final TextView languageLabel;

  /**
   * Typed as Button, so the layout entry with this id must be a Button or a subclass of it. Any
   * other view type fails with a ClassCastException inside bind, not with the missing-id
   * exception.
   */
  @NonNull
  public final Button logOutButton;

  @NonNull
  public final TextView neverSleepLabel;

  @NonNull
  public final TextView plateCalculatorLabel;

  /**
   * Each Chosen text view has a Container field with the same stem. Both are required, so removing
   * either from the layout makes bind fail for the whole screen.
   */
  @NonNull
  public final TextView previousSetChosen;

  @NonNull
  public final TextView previousSetLabel;

  @NonNull
  public final TextView settingsAccountsIssues;

  @NonNull
  public final TextView settingsAppVersion;

  @NonNull
  public final LinearLayout settingsAppearance;

  @NonNull
  public final LinearLayout settingsBarTypesContainer;

  @NonNull
  public final TextView settingsBugReport;

  @NonNull
  public final TextView settingsEditProfile;

  @NonNull
  public final LinearLayout settingsExportDataContainer;

  @NonNull
  public final TextView settingsFeatureRequest;

  /**
   * The only ProgressBar reference here. Like every other field it must be present in the layout
   * even when it is not meant to be shown, because bind checks presence and never visibility.
   */
  @NonNull
  public final ProgressBar settingsGoogleFitProgress;

  /**
   * This is the platform android.widget.Switch. A layout that declares a different switch class
   * under this id needs this type changed to match, or the cast in bind fails.
   */
  @NonNull
  public final Switch settingsGoogleFitSwitch;

  /**
   * Some row containers are RelativeLayout and others are LinearLayout. Each field's type has to
   * match the layout element, so changing a row's layout class means changing the field, the
   * constructor parameter and the local in bind together.
   */
  @NonNull
  public final RelativeLayout settingsHelpCenterLinkContainer;

  @NonNull
  public final TextView settingsLanguageChosen;

  @NonNull
  public final LinearLayout settingsLanguageContainer;

  @NonNull
  public final RelativeLayout settingsNeverSleepContainer;

  /**
   * Bound independently of settingsNeverSleepContainer. The binding records no parent or child
   * relation between them, so code must not infer one from these fields.
   */
  @NonNull
  public final Switch settingsNeverSleepSwitch;

  @NonNull
  public final TextView settingsNotificationsTitle;

  @NonNull
  public final RelativeLayout settingsOtherServicesFitContainer;

  @NonNull
  public final TextView settingsOtherServicesTitle;

  @NonNull
  public final LinearLayout settingsPlateCalculatorContainer;

  @NonNull
  public final LinearLayout settingsPreviousSetContainer;

  @NonNull
  public final TextView settingsProfileTitle;

  /**
   * Named without a Container suffix, yet it is bound next to settingsShowUpdateRoutineSwitch in
   * the same way as the other container and switch pairs.
   */
  @NonNull
  public final RelativeLayout settingsShowUpdateRoutine;

  @NonNull
  public final Switch settingsShowUpdateRoutineSwitch;

  @NonNull
  public final RelativeLayout settingsSoundEffectsContainer;

  @NonNull
  public final Switch settingsSoundEffectsSwitch;

  @NonNull
  public final TextView settingsStatisticsDate;

  @NonNull
  public final LinearLayout settingsStatisticsDateContainer;

  @NonNull
  public final TextView settingsSupportFacebookAccountName;

  @NonNull
  public final RelativeLayout settingsSupportFacebookContainer;

  @NonNull
  public final TextView settingsSupportHelpAndSupport;

  @NonNull
  public final TextView settingsSupportTitle;

  @NonNull
  public final TextView settingsSupportTwitterAccountName;

  @NonNull
  public final RelativeLayout settingsSupportTwitterContainer;

  @NonNull
  public final TextView settingsSyncStatus;

  @NonNull
  public final RelativeLayout settingsTimerAutoFullScreenContainer;

  @NonNull
  public final Switch settingsTimerAutoFullScreenSwitch;

  /**
   * Another Chosen and Container pair. Both are looked up and null-checked separately, so each can
   * fail bind on its own.
   */
  @NonNull
  public final TextView settingsTimerIncrementChosen;

  @NonNull
  public final LinearLayout settingsTimerIncrementContainer;

  @NonNull
  public final TextView settingsTimerSoundEffectChosen;

  @NonNull
  public final LinearLayout settingsTimerSoundEffectsContainer;

  @NonNull
  public final TextView settingsTimerTitle;

  @NonNull
  public final RelativeLayout settingsTimerVibrateContainer;

  @NonNull
  public final Switch settingsTimerVibrateSwitch;

  @NonNull
  public final TextView settingsUnitsDistanceChosen;

  @NonNull
  public final LinearLayout settingsUnitsDistanceContainer;

  @NonNull
  public final TextView settingsUnitsFirstWeekdayChosen;

  @NonNull
  public final LinearLayout settingsUnitsFirstWeekdayContainer;

  @NonNull
  public final TextView settingsUnitsSizeChosen;

  @NonNull
  public final LinearLayout settingsUnitsSizeContainer;

  @NonNull
  public final TextView settingsUnitsWeightChosen;

  @NonNull
  public final LinearLayout settingsUnitsWeightContainer;

  @NonNull
  public final TextView settingsWeightTitle;

  @NonNull
  public final TextView soundEffectsLabel;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar. The two classes are unrelated, so
   * the layout must use the appcompat one under this id or the cast in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Last field in the shared order that the fields, the constructor parameters and the lookups in
   * bind all follow.
   */
  @NonNull
  public final TextView weightLabel;

  /**
   * Only bind calls this, passing views it has already checked for null. The parameter order must
   * match the argument list there exactly. Many parameters share a type, so a swapped pair would
   * still compile and silently bind the wrong views.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView appearanceChosen,
      @NonNull TextView appearanceLabel, @NonNull TextView barTypesLabel,
      @NonNull TextView exportDataLabel, @NonNull TextView firstDayLabel,
      @NonNull TextView languageLabel, @NonNull Button logOutButton,
      @NonNull TextView neverSleepLabel, @NonNull TextView plateCalculatorLabel,
      @NonNull TextView previousSetChosen, @NonNull TextView previousSetLabel,
      @NonNull TextView settingsAccountsIssues, @NonNull TextView settingsAppVersion,
      @NonNull LinearLayout settingsAppearance, @NonNull LinearLayout settingsBarTypesContainer,
      @NonNull TextView settingsBugReport, @NonNull TextView settingsEditProfile,
      @NonNull LinearLayout settingsExportDataContainer, @NonNull TextView settingsFeatureRequest,
      @NonNull ProgressBar settingsGoogleFitProgress, @NonNull Switch settingsGoogleFitSwitch,
      @NonNull RelativeLayout settingsHelpCenterLinkContainer,
      @NonNull TextView settingsLanguageChosen, @NonNull LinearLayout settingsLanguageContainer,
      @NonNull RelativeLayout settingsNeverSleepContainer, @NonNull Switch settingsNeverSleepSwitch,
      @NonNull TextView settingsNotificationsTitle,
      @NonNull RelativeLayout settingsOtherServicesFitContainer,
      @NonNull TextView settingsOtherServicesTitle,
      @NonNull LinearLayout settingsPlateCalculatorContainer,
      @NonNull LinearLayout settingsPreviousSetContainer, @NonNull TextView settingsProfileTitle,
      @NonNull RelativeLayout settingsShowUpdateRoutine,
      @NonNull Switch settingsShowUpdateRoutineSwitch,
      @NonNull RelativeLayout settingsSoundEffectsContainer,
      @NonNull Switch settingsSoundEffectsSwitch, @NonNull TextView settingsStatisticsDate,
      @NonNull LinearLayout settingsStatisticsDateContainer,
      @NonNull TextView settingsSupportFacebookAccountName,
      @NonNull RelativeLayout settingsSupportFacebookContainer,
      @NonNull TextView settingsSupportHelpAndSupport, @NonNull TextView settingsSupportTitle,
      @NonNull TextView settingsSupportTwitterAccountName,
      @NonNull RelativeLayout settingsSupportTwitterContainer,
      @NonNull TextView settingsSyncStatus,
      @NonNull RelativeLayout settingsTimerAutoFullScreenContainer,
      @NonNull Switch settingsTimerAutoFullScreenSwitch,
      @NonNull TextView settingsTimerIncrementChosen,
      @NonNull LinearLayout settingsTimerIncrementContainer,
      @NonNull TextView settingsTimerSoundEffectChosen,
      @NonNull LinearLayout settingsTimerSoundEffectsContainer, @NonNull TextView settingsTimerTitle,
      @NonNull RelativeLayout settingsTimerVibrateContainer,
      @NonNull Switch settingsTimerVibrateSwitch, @NonNull TextView settingsUnitsDistanceChosen,
      @NonNull LinearLayout settingsUnitsDistanceContainer,
      @NonNull TextView settingsUnitsFirstWeekdayChosen,
      @NonNull LinearLayout settingsUnitsFirstWeekdayContainer,
      @NonNull TextView settingsUnitsSizeChosen, @NonNull LinearLayout settingsUnitsSizeContainer,
      @NonNull TextView settingsUnitsWeightChosen,
      @NonNull LinearLayout settingsUnitsWeightContainer, @NonNull TextView settingsWeightTitle,
      @NonNull TextView soundEffectsLabel, @NonNull Toolbar toolbar,
      @NonNull TextView weightLabel) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appearanceChosen = appearanceChosen;
    this.appearanceLabel = appearanceLabel;
    this.barTypesLabel = barTypesLabel;
    this.exportDataLabel = exportDataLabel;
    this.firstDayLabel = firstDayLabel;
    this.languageLabel = languageLabel;
    this.logOutButton = logOutButton;
    this.neverSleepLabel = neverSleepLabel;
    this.plateCalculatorLabel = plateCalculatorLabel;
    this.previousSetChosen = previousSetChosen;
    this.previousSetLabel = previousSetLabel;
    this.settingsAccountsIssues = settingsAccountsIssues;
    this.settingsAppVersion = settingsAppVersion;
    this.settingsAppearance = settingsAppearance;
    this.settingsBarTypesContainer = settingsBarTypesContainer;
    this.settingsBugReport = settingsBugReport;
    this.settingsEditProfile = settingsEditProfile;
    this.settingsExportDataContainer = settingsExportDataContainer;
    this.settingsFeatureRequest = settingsFeatureRequest;
    this.settingsGoogleFitProgress = settingsGoogleFitProgress;
    this.settingsGoogleFitSwitch = settingsGoogleFitSwitch;
    this.settingsHelpCenterLinkContainer = settingsHelpCenterLinkContainer;
    this.settingsLanguageChosen = settingsLanguageChosen;
    this.settingsLanguageContainer = settingsLanguageContainer;
    this.settingsNeverSleepContainer = settingsNeverSleepContainer;
    this.settingsNeverSleepSwitch = settingsNeverSleepSwitch;
    this.settingsNotificationsTitle = settingsNotificationsTitle;
    this.settingsOtherServicesFitContainer = settingsOtherServicesFitContainer;
    this.settingsOtherServicesTitle = settingsOtherServicesTitle;
    this.settingsPlateCalculatorContainer = settingsPlateCalculatorContainer;
    this.settingsPreviousSetContainer = settingsPreviousSetContainer;
    this.settingsProfileTitle = settingsProfileTitle;
    this.settingsShowUpdateRoutine = settingsShowUpdateRoutine;
    this.settingsShowUpdateRoutineSwitch = settingsShowUpdateRoutineSwitch;
    this.settingsSoundEffectsContainer = settingsSoundEffectsContainer;
    this.settingsSoundEffectsSwitch = settingsSoundEffectsSwitch;
    this.settingsStatisticsDate = settingsStatisticsDate;
    this.settingsStatisticsDateContainer = settingsStatisticsDateContainer;
    this.settingsSupportFacebookAccountName = settingsSupportFacebookAccountName;
    this.settingsSupportFacebookContainer = settingsSupportFacebookContainer;
    this.settingsSupportHelpAndSupport = settingsSupportHelpAndSupport;
    this.settingsSupportTitle = settingsSupportTitle;
    this.settingsSupportTwitterAccountName = settingsSupportTwitterAccountName;
    this.settingsSupportTwitterContainer = settingsSupportTwitterContainer;
    this.settingsSyncStatus = settingsSyncStatus;
    this.settingsTimerAutoFullScreenContainer = settingsTimerAutoFullScreenContainer;
    this.settingsTimerAutoFullScreenSwitch = settingsTimerAutoFullScreenSwitch;
    this.settingsTimerIncrementChosen = settingsTimerIncrementChosen;
    this.settingsTimerIncrementContainer = settingsTimerIncrementContainer;
    this.settingsTimerSoundEffectChosen = settingsTimerSoundEffectChosen;
    this.settingsTimerSoundEffectsContainer = settingsTimerSoundEffectsContainer;
    this.settingsTimerTitle = settingsTimerTitle;
    this.settingsTimerVibrateContainer = settingsTimerVibrateContainer;
    this.settingsTimerVibrateSwitch = settingsTimerVibrateSwitch;
    this.settingsUnitsDistanceChosen = settingsUnitsDistanceChosen;
    this.settingsUnitsDistanceContainer = settingsUnitsDistanceContainer;
    this.settingsUnitsFirstWeekdayChosen = settingsUnitsFirstWeekdayChosen;
    this.settingsUnitsFirstWeekdayContainer = settingsUnitsFirstWeekdayContainer;
    this.settingsUnitsSizeChosen = settingsUnitsSizeChosen;
    this.settingsUnitsSizeContainer = settingsUnitsSizeContainer;
    this.settingsUnitsWeightChosen = settingsUnitsWeightChosen;
    this.settingsUnitsWeightContainer = settingsUnitsWeightContainer;
    this.settingsWeightTitle = settingsWeightTitle;
    this.soundEffectsLabel = soundEffectsLabel;
    this.toolbar = toolbar;
    this.weightLabel = weightLabel;
  }

  /**
   * Returns the same RelativeLayout each time. After inflate with attachToParent true it already
   * has a parent, and adding it to another ViewGroup would throw an IllegalStateException.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent, which is the view bind needs. A non-null parent still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching by hand after inflation keeps the returned view the layout root in both branches.
    // For example, with attachToParent true the root becomes parent's last child, and bind still
    // receives root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends here, so inflated views get the same lookups and failure
    // behaviour as views bound directly.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, such as one a fragment inflated
   * itself, provided the root is a RelativeLayout. Lookups run in field order and stop at the
   * first miss, so when several ids are absent only the first in this sequence is reported.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break. When control
    // reaches the error path, it always holds the id of the lookup that failed.
    int id;
    // Each null check breaks out of this labeled block, skipping construction, while the success
    // path returns from inside it. Falling out of the block therefore always means some lookup
    // failed.
    missingId: {
      // The id is assigned before each lookup, not after, so that when a lookup returns null the
      // variable already names the missing view.
      id = R.id.app_bar_layout;
      // findChildViewById is generic in its return type, so the assignment target picks the type.
      // A view found under this id but of another class throws a ClassCastException here, not the
      // missing-id exception.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appearance_chosen;
      TextView appearanceChosen = ViewBindings.findChildViewById(rootView, id);
      if (appearanceChosen == null) {
        break missingId;
      }

      id = R.id.appearance_label;
      TextView appearanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (appearanceLabel == null) {
        break missingId;
      }

      id = R.id.bar_types_label;
      TextView barTypesLabel = ViewBindings.findChildViewById(rootView, id);
      if (barTypesLabel == null) {
        break missingId;
      }

      id = R.id.export_data_label;
      TextView exportDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (exportDataLabel == null) {
        break missingId;
      }

      id = R.id.first_day_label;
      TextView firstDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstDayLabel == null) {
        break missingId;
      }

      id = R.id.language_label;
      TextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      // Any Button subclass under this id passes the cast; a plain TextView or other non-Button
      // view does not.
      id = R.id.log_out_button;
      Button logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.never_sleep_label;
      TextView neverSleepLabel = ViewBindings.findChildViewById(rootView, id);
      if (neverSleepLabel == null) {
        break missingId;
      }

      id = R.id.plate_calculator_label;
      TextView plateCalculatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (plateCalculatorLabel == null) {
        break missingId;
      }

      id = R.id.previous_set_chosen;
      TextView previousSetChosen = ViewBindings.findChildViewById(rootView, id);
      if (previousSetChosen == null) {
        break missingId;
      }

      id = R.id.previous_set_label;
      TextView previousSetLabel = ViewBindings.findChildViewById(rootView, id);
      if (previousSetLabel == null) {
        break missingId;
      }

      id = R.id.settings_accounts_issues;
      TextView settingsAccountsIssues = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountsIssues == null) {
        break missingId;
      }

      id = R.id.settings_app_version;
      TextView settingsAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppVersion == null) {
        break missingId;
      }

      // If the layout changed this row to a RelativeLayout, this cast would fail even though the
      // id is present.
      id = R.id.settings_appearance;
      LinearLayout settingsAppearance = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppearance == null) {
        break missingId;
      }

      id = R.id.settings_bar_types_container;
      LinearLayout settingsBarTypesContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsBarTypesContainer == null) {
        break missingId;
      }

      id = R.id.settings_bug_report;
      TextView settingsBugReport = ViewBindings.findChildViewById(rootView, id);
      if (settingsBugReport == null) {
        break missingId;
      }

      id = R.id.settings_edit_profile;
      TextView settingsEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingsEditProfile == null) {
        break missingId;
      }

      id = R.id.settings_export_data_container;
      LinearLayout settingsExportDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsExportDataContainer == null) {
        break missingId;
      }

      id = R.id.settings_feature_request;
      TextView settingsFeatureRequest = ViewBindings.findChildViewById(rootView, id);
      if (settingsFeatureRequest == null) {
        break missingId;
      }

      // Only presence is checked, so a view hidden with GONE is still found and bound.
      id = R.id.settings_google_fit_progress;
      ProgressBar settingsGoogleFitProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingsGoogleFitProgress == null) {
        break missingId;
      }

      id = R.id.settings_google_fit_switch;
      Switch settingsGoogleFitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsGoogleFitSwitch == null) {
        break missingId;
      }

      id = R.id.settings_help_center_link_container;
      RelativeLayout settingsHelpCenterLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelpCenterLinkContainer == null) {
        break missingId;
      }

      id = R.id.settings_language_chosen;
      TextView settingsLanguageChosen = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguageChosen == null) {
        break missingId;
      }

      id = R.id.settings_language_container;
      LinearLayout settingsLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguageContainer == null) {
        break missingId;
      }

      id = R.id.settings_never_sleep_container;
      RelativeLayout settingsNeverSleepContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsNeverSleepContainer == null) {
        break missingId;
      }

      id = R.id.settings_never_sleep_switch;
      Switch settingsNeverSleepSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsNeverSleepSwitch == null) {
        break missingId;
      }

      id = R.id.settings_notifications_title;
      TextView settingsNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationsTitle == null) {
        break missingId;
      }

      id = R.id.settings_other_services_fit_container;
      RelativeLayout settingsOtherServicesFitContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsOtherServicesFitContainer == null) {
        break missingId;
      }

      id = R.id.settings_other_services_title;
      TextView settingsOtherServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsOtherServicesTitle == null) {
        break missingId;
      }

      id = R.id.settings_plate_calculator_container;
      LinearLayout settingsPlateCalculatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsPlateCalculatorContainer == null) {
        break missingId;
      }

      id = R.id.settings_previous_set_container;
      LinearLayout settingsPreviousSetContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsPreviousSetContainer == null) {
        break missingId;
      }

      id = R.id.settings_profile_title;
      TextView settingsProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileTitle == null) {
        break missingId;
      }

      // Lookups follow the same order as the fields and constructor parameters. Adding a view
      // means adding its lookup, a parameter and an argument in matching positions.
      id = R.id.settings_show_update_routine;
      RelativeLayout settingsShowUpdateRoutine = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowUpdateRoutine == null) {
        break missingId;
      }

      id = R.id.settings_show_update_routine_switch;
      Switch settingsShowUpdateRoutineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowUpdateRoutineSwitch == null) {
        break missingId;
      }

      id = R.id.settings_sound_effects_container;
      RelativeLayout settingsSoundEffectsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsSoundEffectsContainer == null) {
        break missingId;
      }

      id = R.id.settings_sound_effects_switch;
      Switch settingsSoundEffectsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSoundEffectsSwitch == null) {
        break missingId;
      }

      id = R.id.settings_statistics_date;
      TextView settingsStatisticsDate = ViewBindings.findChildViewById(rootView, id);
      if (settingsStatisticsDate == null) {
        break missingId;
      }

      id = R.id.settings_statistics_date_container;
      LinearLayout settingsStatisticsDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsStatisticsDateContainer == null) {
        break missingId;
      }

      id = R.id.settings_support_facebook_account_name;
      TextView settingsSupportFacebookAccountName = ViewBindings.findChildViewById(rootView, id);
      if (settingsSupportFacebookAccountName == null) {
        break missingId;
      }

      id = R.id.settings_support_facebook_container;
      RelativeLayout settingsSupportFacebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsSupportFacebookContainer == null) {
        break missingId;
      }

      id = R.id.settings_support_help_and_support;
      TextView settingsSupportHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (settingsSupportHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.settings_support_title;
      TextView settingsSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSupportTitle == null) {
        break missingId;
      }

      id = R.id.settings_support_twitter_account_name;
      TextView settingsSupportTwitterAccountName = ViewBindings.findChildViewById(rootView, id);
      if (settingsSupportTwitterAccountName == null) {
        break missingId;
      }

      id = R.id.settings_support_twitter_container;
      RelativeLayout settingsSupportTwitterContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsSupportTwitterContainer == null) {
        break missingId;
      }

      id = R.id.settings_sync_status;
      TextView settingsSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (settingsSyncStatus == null) {
        break missingId;
      }

      id = R.id.settings_timer_auto_full_screen_container;
      RelativeLayout settingsTimerAutoFullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimerAutoFullScreenContainer == null) {
        break missingId;
      }

      id = R.id.settings_timer_auto_full_screen_switch;
      Switch settingsTimerAutoFullScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimerAutoFullScreenSwitch == null) {
        break missingId;
      }

      id = R.id.settings_timer_increment_chosen;
      TextView settingsTimerIncrementChosen = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimerIncrementChosen == null) {
        break missingId;
      }

      id = R.id.settings_timer_increment_container;
      LinearLayout settingsTimerIncrementContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimerIncrementContainer == null) {
        break missingId;
      }

      id = R.id.settings_timer_sound_effect_chosen;
      TextView settingsTimerSoundEffectChosen = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimerSoundEffectChosen == null) {
        break missingId;
      }

      id = R.id.settings_timer_sound_effects_container;
      LinearLayout settingsTimerSoundEffectsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimerSoundEffectsContainer == null) {
        break missingId;
      }

      id = R.id.settings_timer_title;
      TextView settingsTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimerTitle == null) {
        break missingId;
      }

      id = R.id.settings_timer_vibrate_container;
      RelativeLayout settingsTimerVibrateContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimerVibrateContainer == null) {
        break missingId;
      }

      id = R.id.settings_timer_vibrate_switch;
      Switch settingsTimerVibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsTimerVibrateSwitch == null) {
        break missingId;
      }

      id = R.id.settings_units_distance_chosen;
      TextView settingsUnitsDistanceChosen = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsDistanceChosen == null) {
        break missingId;
      }

      id = R.id.settings_units_distance_container;
      LinearLayout settingsUnitsDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsDistanceContainer == null) {
        break missingId;
      }

      id = R.id.settings_units_first_weekday_chosen;
      TextView settingsUnitsFirstWeekdayChosen = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsFirstWeekdayChosen == null) {
        break missingId;
      }

      id = R.id.settings_units_first_weekday_container;
      LinearLayout settingsUnitsFirstWeekdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsFirstWeekdayContainer == null) {
        break missingId;
      }

      id = R.id.settings_units_size_chosen;
      TextView settingsUnitsSizeChosen = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsSizeChosen == null) {
        break missingId;
      }

      id = R.id.settings_units_size_container;
      LinearLayout settingsUnitsSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsSizeContainer == null) {
        break missingId;
      }

      id = R.id.settings_units_weight_chosen;
      TextView settingsUnitsWeightChosen = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsWeightChosen == null) {
        break missingId;
      }

      id = R.id.settings_units_weight_container;
      LinearLayout settingsUnitsWeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnitsWeightContainer == null) {
        break missingId;
      }

      id = R.id.settings_weight_title;
      TextView settingsWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsWeightTitle == null) {
        break missingId;
      }

      // Missing any one of these ids, this one included, sends control straight to the error path
      // with id set to it.
      id = R.id.sound_effects_label;
      TextView soundEffectsLabel = ViewBindings.findChildViewById(rootView, id);
      if (soundEffectsLabel == null) {
        break missingId;
      }

      // Resolves to the appcompat Toolbar type declared for the field, so a platform Toolbar under
      // this id fails the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every required view has been found and control goes on to
      // construction.
      id = R.id.weight_label;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. A root of the wrong type with every child
      // present throws a ClassCastException here, while a missing child is still reported first as
      // a NullPointerException.
      return new FragmentSettingsBinding((RelativeLayout) rootView, appBarLayout, appearanceChosen,
          appearanceLabel, barTypesLabel, exportDataLabel, firstDayLabel, languageLabel,
          logOutButton, neverSleepLabel, plateCalculatorLabel, previousSetChosen, previousSetLabel,
          settingsAccountsIssues, settingsAppVersion, settingsAppearance,
          settingsBarTypesContainer, settingsBugReport, settingsEditProfile,
          settingsExportDataContainer, settingsFeatureRequest, settingsGoogleFitProgress,
          settingsGoogleFitSwitch, settingsHelpCenterLinkContainer, settingsLanguageChosen,
          settingsLanguageContainer, settingsNeverSleepContainer, settingsNeverSleepSwitch,
          settingsNotificationsTitle, settingsOtherServicesFitContainer, settingsOtherServicesTitle,
          settingsPlateCalculatorContainer, settingsPreviousSetContainer, settingsProfileTitle,
          settingsShowUpdateRoutine, settingsShowUpdateRoutineSwitch,
          settingsSoundEffectsContainer, settingsSoundEffectsSwitch, settingsStatisticsDate,
          settingsStatisticsDateContainer, settingsSupportFacebookAccountName,
          settingsSupportFacebookContainer, settingsSupportHelpAndSupport, settingsSupportTitle,
          settingsSupportTwitterAccountName, settingsSupportTwitterContainer, settingsSyncStatus,
          settingsTimerAutoFullScreenContainer, settingsTimerAutoFullScreenSwitch,
          settingsTimerIncrementChosen, settingsTimerIncrementContainer,
          settingsTimerSoundEffectChosen, settingsTimerSoundEffectsContainer, settingsTimerTitle,
          settingsTimerVibrateContainer, settingsTimerVibrateSwitch, settingsUnitsDistanceChosen,
          settingsUnitsDistanceContainer, settingsUnitsFirstWeekdayChosen,
          settingsUnitsFirstWeekdayContainer, settingsUnitsSizeChosen, settingsUnitsSizeContainer,
          settingsUnitsWeightChosen, settingsUnitsWeightContainer, settingsWeightTitle,
          soundEffectsLabel, toolbar, weightLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable; for example, a missing toolbar gives a
    // name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull contract and that of both
    // inflate overloads. Callers that might pass a view from another layout must be ready for this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
