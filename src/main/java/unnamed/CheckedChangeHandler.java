/*
 * Routes one checked-change callback to one of five targets, chosen by the switchingField code
 * given at construction. target is cast to the type its code expects, so a mismatched pair fails
 * with ClassCastException on the first change. Codes 0, 1, 3 and the default branch update a timer
 * dialog, a theme chooser, an RM formula preference and a statistics date picker. Code 2 forwards
 * a chip's change first to its checkable group and then to the chip's own listener. Any code above
 * 3 falls into the statistics-date branch.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.chip.Chip;

import io.sydarix.strong.ui.settings.AppearanceChooserActivity;
import io.sydarix.strong.ui.settings.RMFormulaActivity;
import io.sydarix.strong.ui.settings.StatisticsDateActivity;

import java.util.Date;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
  /**
   * Selects the branch in onCheckedChanged; every value other than 0 to 3 reaches the default
   * branch.
   */
  public final byte switchingField;
  public final Object target;

  public CheckedChangeHandler(Object target, byte switchingField) {
    this.switchingField = switchingField;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    byte switchingField = this.switchingField;
    Object target = this.target;
    switch (switchingField) {
      case 0: {
        TimerDialogFragment fragment = (TimerDialogFragment) target;
        // getClass() here only null-checks the button, so a null buttonView throws before any
        // state changes.
        buttonView.getClass();
        // Turning the switch off stamps the current wall-clock time as the end time before the
        // views are refreshed, so updateEndTimeView reads the new value.
        if (!isChecked) {
          fragment.endTime = new Date().getTime();
        }
        FragmentTimerBinding binding = fragment.binding;
        if (binding == null) {
          // throwUninitialized is expected to throw; if it returned, throw null would still end
          // the branch with a NullPointerException.
          Objects2.throwUninitialized("binding");
          throw null;
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so the automatic row shows only while
        // switchRunning is checked.
        binding.automatic.setVisibility(binding.switchRunning.isChecked() ? 0 : 8);
        fragment.updateEndTimeView();
        fragment.refreshTimer();
      } break;
      case 1: {
        AppearanceChooserActivity activity = (AppearanceChooserActivity) target;
        buttonView.getClass();
        // The auto-theme setting is stored first, then the theme is recomputed from the radio
        // group's current selection.
        activity.setAutoThemeEnabled(isChecked);
        AppearanceChooserBinding binding = activity.binding;
        if (binding == null) {
          Objects2.throwUninitialized("binding");
          throw null;
        }
        AppTheme theme = activity.themeForRadioId(binding.themeGroup.getCheckedRadioButtonId());
        // With auto enabled, the selected theme is swapped for its auto variant; with it off, the
        // plain theme for the checked radio button is applied.
        if (isChecked) {
          theme = theme.getAutoVariant();
          theme.getClass();
        }
        activity.applyTheme(theme);
      } break;
      case 2: {
        Chip chip = (Chip) target;
        ChipInternals.emptyBounds();
        CheckedStateListener stateListener = ChipInternals.stateListener(chip);
        if (stateListener != null) {
          CheckableGroup group = (CheckableGroup) ((ChipCheckedListener) stateListener).group;
          // The group is notified only when check or uncheck reports a change; uncheck is also
          // given the group's selectionRequired flag.
          if (isChecked ? group.check(chip) : group.uncheck(chip, group.selectionRequired)) {
            group.onCheckedStateChanged();
          }
        }
        // The chip's own listener, if set, runs after the group has been updated.
        CompoundButton.OnCheckedChangeListener listener = ChipInternals.checkedChangeListener(chip);
        if (listener != null) {
          listener.onCheckedChanged(buttonView, isChecked);
        }
      } break;
      case 3: {
        RMFormulaActivity activity = (RMFormulaActivity) target;
        buttonView.getClass();
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        PrefsProvider.get(activity).edit().putBoolean("RM_ADJUST_WITH_RPE", isChecked).apply();
      } break;
      default: {
        StatisticsDateActivity activity = (StatisticsDateActivity) target;
        buttonView.getClass();
        SettingsStatisticsFromDateActivityBinding binding = activity.binding;
        if (binding == null) {
          Objects2.throwUninitialized("binding");
          throw null;
        }
        ((DatePicker) binding.picker).setEnabled(isChecked);
      } break;
    }
  }
}
