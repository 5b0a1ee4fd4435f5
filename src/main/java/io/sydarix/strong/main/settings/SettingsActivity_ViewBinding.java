/*
 * Binds the settings screen's views from a source view into the activity's fields by resource ID,
 * and unbind nulls every field the constructor assigned. Most settings appear as a container ID
 * paired with a second ID for either the chosen value or a switch, and both are stored as separate
 * fields. The constructor must finish before the activity uses any field; unbind may be called
 * only once, because it leaves target null and a second call throws.
 */
package io.sydarix.strong.main.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingsActivity_ViewBinding(T target, View source) {
    // Kept for unbind, which clears the fields through this reference; any required lookup below
    // that fails throws IllegalStateException, leaving earlier fields set and later ones
    // untouched.
    this.target = target;

    // This is the androidx Toolbar, so a framework Toolbar in the layout fails the type
    // check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound without a type argument, so any view class at this ID is accepted and the field only
    // needs to hold a plain View.
    target.shadowPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop, "field 'shadowPreLollipop'");
    // Checked as TextView despite the Container name; a Button here would also pass, since Button
    // extends TextView, but a LinearLayout would throw.
    target.editProfileContainer = Utils.findRequiredViewAsType(source, R.id.settings_edit_profile, "field 'editProfileContainer'", TextView.class);
    // The unit settings come in pairs of a LinearLayout container ID and a matching chosen
    // TextView ID, for weight, size, first weekday and distance in turn.
    target.weightUnitContainer = Utils.findRequiredViewAsType(source, R.id.settings_units_weight_container, "field 'weightUnitContainer'", LinearLayout.class);
    target.chosenWeightUnitField = Utils.findRequiredViewAsType(source, R.id.settings_units_weight_chosen, "field 'chosenWeightUnitField'", TextView.class);
    target.sizeUnitContainer = Utils.findRequiredViewAsType(source, R.id.settings_units_size_container, "field 'sizeUnitContainer'", LinearLayout.class);
    target.chosenSizeUnitField = Utils.findRequiredViewAsType(source, R.id.settings_units_size_chosen, "field 'chosenSizeUnitField'", TextView.class);
    target.firstWeekDayContainer = Utils.findRequiredViewAsType(source, R.id.settings_units_first_weekday_container, "field 'firstWeekDayContainer'", LinearLayout.class);
    target.chosenFirstWeekDayField = Utils.findRequiredViewAsType(source, R.id.settings_units_first_weekday_chosen, "field 'chosenFirstWeekDayField'", TextView.class);
    target.distanceUnitContainer = Utils.findRequiredViewAsType(source, R.id.settings_units_distance_container, "field 'distanceUnitContainer'", LinearLayout.class);
    target.chosenDistanceUnitField = Utils.findRequiredViewAsType(source, R.id.settings_units_distance_chosen, "field 'chosenDistanceUnitField'", TextView.class);
    // Toggle settings pair a RelativeLayout container with a Switch; both are looked up separately
    // and both are required, so the layout must supply each ID.
    target.soundEffectsContainer = Utils.findRequiredViewAsType(source, R.id.settings_sound_effects_container, "field 'soundEffectsContainer'", RelativeLayout.class);
    target.soundEffectsSwitch = Utils.findRequiredViewAsType(source, R.id.settings_sound_effects_switch, "field 'soundEffectsSwitch'", Switch.class);
    target.neverSleepContainer = Utils.findRequiredViewAsType(source, R.id.settings_never_sleep_container, "field 'neverSleepContainer'", RelativeLayout.class);
    target.neverSleepSwitch = Utils.findRequiredViewAsType(source, R.id.settings_never_sleep_switch, "field 'neverSleepSwitch'", Switch.class);
    // Its value field uses the ID previous_set_chosen, which lacks the settings_ prefix of the
    // rows around it.
    target.previousSetContainer = Utils.findRequiredViewAsType(source, R.id.settings_previous_set_container, "field 'previousSetContainer'", LinearLayout.class);
    target.chosenPreviousSetField = Utils.findRequiredViewAsType(source, R.id.previous_set_chosen, "field 'chosenPreviousSetField'", TextView.class);
    // Export, bar types and plates are single LinearLayout rows with no value field bound
    // alongside them.
    target.exportDataContainer = Utils.findRequiredViewAsType(source, R.id.settings_export_data_container, "field 'exportDataContainer'", LinearLayout.class);
    target.barTypesContainer = Utils.findRequiredViewAsType(source, R.id.settings_bar_types_container, "field 'barTypesContainer'", LinearLayout.class);
    target.platesContainer = Utils.findRequiredViewAsType(source, R.id.settings_plate_calculator_container, "field 'platesContainer'", LinearLayout.class);
    // Timer settings mix both row kinds: vibrate, auto full screen and auto start are
    // RelativeLayout plus Switch, while increment, default duration and sound effect are
    // LinearLayout plus a chosen-value TextView.
    target.timerVibrateContainer = Utils.findRequiredViewAsType(source, R.id.settings_timer_vibrate_container, "field 'timerVibrateContainer'", RelativeLayout.class);
    target.timerVibrateSwitch = Utils.findRequiredViewAsType(source, R.id.settings_timer_vibrate_switch, "field 'timerVibrateSwitch'", Switch.class);
    target.timerIncrementContainer = Utils.findRequiredViewAsType(source, R.id.settings_timer_increment_container, "field 'timerIncrementContainer'", LinearLayout.class);
    target.timerIncrementField = Utils.findRequiredViewAsType(source, R.id.settings_timer_increment_chosen, "field 'timerIncrementField'", TextView.class);
    target.timerAutoFullScreenContainer = Utils.findRequiredViewAsType(source, R.id.settings_timer_auto_full_screen_container, "field 'timerAutoFullScreenContainer'", RelativeLayout.class);
    target.timerAutoFullScreenSwitch = Utils.findRequiredViewAsType(source, R.id.settings_timer_auto_full_screen_switch, "field 'timerAutoFullScreenSwitch'", Switch.class);
    target.timerAutoStartContainer = Utils.findRequiredViewAsType(source, R.id.settings_timer_auto_start_container, "field 'timerAutoStartContainer'", RelativeLayout.class);
    target.timerAutoStartSwitch = Utils.findRequiredViewAsType(source, R.id.settings_timer_auto_start_switch, "field 'timerAutoStartSwitch'", Switch.class);
    target.timerDefaultDurationContainer = Utils.findRequiredViewAsType(source, R.id.settings_timer_default_duration_container, "field 'timerDefaultDurationContainer'", LinearLayout.class);
    target.timerDefaultValueField = Utils.findRequiredViewAsType(source, R.id.settings_timer_default_duration_chosen, "field 'timerDefaultValueField'", TextView.class);
    target.timerSoundEffectsContainer = Utils.findRequiredViewAsType(source, R.id.settings_timer_sound_effects_container, "field 'timerSoundEffectsContainer'", LinearLayout.class);
    target.chosenTimerSoundField = Utils.findRequiredViewAsType(source, R.id.settings_timer_sound_effect_chosen, "field 'chosenTimerSoundField'", TextView.class);
    // The container ID sits under other_services while its switch ID is
    // settings_google_fit_switch, so renaming one in the layout does not carry over to the other.
    target.googleFitContainer = Utils.findRequiredViewAsType(source, R.id.settings_other_services_fit_container, "field 'googleFitContainer'", RelativeLayout.class);
    target.googleFitSwitch = Utils.findRequiredViewAsType(source, R.id.settings_google_fit_switch, "field 'googleFitSwitch'", Switch.class);
    // These four support entries are bound as TextView, not as layouts, so each must be a TextView
    // or a subclass of it in the layout.
    target.featureRequestsContainer = Utils.findRequiredViewAsType(source, R.id.settings_feature_request, "field 'featureRequestsContainer'", TextView.class);
    target.accountsIssuesContainer = Utils.findRequiredViewAsType(source, R.id.settings_accounts_issues, "field 'accountsIssuesContainer'", TextView.class);
    target.bugReportsContainer = Utils.findRequiredViewAsType(source, R.id.settings_bug_report, "field 'bugReportsContainer'", TextView.class);
    target.helpAndSupportContainer = Utils.findRequiredViewAsType(source, R.id.settings_support_help_and_support, "field 'helpAndSupportContainer'", TextView.class);
    // The social account rows are RelativeLayout containers with no child view bound.
    target.facebookAccountContainer = Utils.findRequiredViewAsType(source, R.id.settings_support_facebook_container, "field 'facebookAccountContainer'", RelativeLayout.class);
    target.twitterAccountContainer = Utils.findRequiredViewAsType(source, R.id.settings_support_twitter_container, "field 'twitterAccountContainer'", RelativeLayout.class);
    target.logOutButton = Utils.findRequiredViewAsType(source, R.id.log_out_button, "field 'logOutButton'", Button.class);
    // This binding only stores the version and sync status fields; it sets no text or listeners on
    // them or on any other view.
    target.appVersionField = Utils.findRequiredViewAsType(source, R.id.settings_app_version, "field 'appVersionField'", TextView.class);
    target.syncStatusField = Utils.findRequiredViewAsType(source, R.id.settings_sync_status, "field 'syncStatusField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the clearing all work on one reference.
    T target = this.target;
    // Calling unbind twice reaches this line with target null and throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the constructor's order, one for each assignment there, so a binding
    // added above needs a matching null here or the activity keeps that view after unbind.
    target.toolbar = null;
    target.shadowPreLollipop = null;
    target.editProfileContainer = null;
    target.weightUnitContainer = null;
    target.chosenWeightUnitField = null;
    target.sizeUnitContainer = null;
    target.chosenSizeUnitField = null;
    target.firstWeekDayContainer = null;
    target.chosenFirstWeekDayField = null;
    target.distanceUnitContainer = null;
    target.chosenDistanceUnitField = null;
    target.soundEffectsContainer = null;
    target.soundEffectsSwitch = null;
    target.neverSleepContainer = null;
    target.neverSleepSwitch = null;
    target.previousSetContainer = null;
    target.chosenPreviousSetField = null;
    target.exportDataContainer = null;
    target.barTypesContainer = null;
    target.platesContainer = null;
    target.timerVibrateContainer = null;
    target.timerVibrateSwitch = null;
    target.timerIncrementContainer = null;
    target.timerIncrementField = null;
    target.timerAutoFullScreenContainer = null;
    target.timerAutoFullScreenSwitch = null;
    target.timerAutoStartContainer = null;
    target.timerAutoStartSwitch = null;
    target.timerDefaultDurationContainer = null;
    target.timerDefaultValueField = null;
    target.timerSoundEffectsContainer = null;
    target.chosenTimerSoundField = null;
    target.googleFitContainer = null;
    target.googleFitSwitch = null;
    target.featureRequestsContainer = null;
    target.accountsIssuesContainer = null;
    target.bugReportsContainer = null;
    target.helpAndSupportContainer = null;
    target.facebookAccountContainer = null;
    target.twitterAccountContainer = null;
    target.logOutButton = null;
    target.appVersionField = null;
    target.syncStatusField = null;

    // Dropping the reference marks the binding spent and stops this object from holding the
    // activity.
    this.target = null;
  }
}
