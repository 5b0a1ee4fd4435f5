/*
 * One Function1 class whose kind byte picks among three actions on an item from a settings screen.
 * Kind 0 opens an editor dialog for a nutrition badge. Kind 1 flips an exercise widget's
 * trend-line setting and refreshes the presenter. Any other kind saves a copy of the widget built
 * with a null argument. Kind 1 and the other kinds find the widget by badge.id in the presenter's
 * WidgetRepository.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity;
import io.sydarix.strong.ui.main.profile.widgets.nutrition.dialogs.NumberChooserDialogActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function1 {
    public final byte kind;
    public final SettingsFragment fragment;

    public NavigationAction(SettingsFragment settingsFragment, byte b) {
        this.kind = b;
        this.fragment = settingsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SettingsFragment settingsFragment = this.fragment;
        AbstractUserBadge badge = (AbstractUserBadge) obj;
        switch (this.kind) {
            case 0:
                // getClass() works as a null check: a null badge throws NullPointerException
                // before any branch runs.
                badge.getClass();
                // Only MacroItem, CaloriesItem and EnergyItem open anything; any other badge type
                // falls through and does nothing.
                if (badge instanceof MacroItem) {
                    MacroTargets nutrients = ((MacroItem) badge).targetGrams;
                    Context context = settingsFragment.requireContext();
                    Intent intent = new Intent(context, DailyMacroDialogActivity.class);
                    intent.putExtra("NUTRIENTS", nutrients);
                    // Request code 0 marks the macro dialog, while the calories dialog uses 1, so
                    // their results can be told apart in onActivityResult.
                    settingsFragment.startActivityForResult(intent, 0);
                } else if (badge instanceof CaloriesItem) {
                    float value = ((CaloriesItem) badge).targetCalories;
                    Context context2 = settingsFragment.requireContext();
                    String title = settingsFragment.getString(R.string.profile__target_calories_title);
                    Intent intent2 = new Intent(context2, NumberChooserDialogActivity.class);
                    // The dialog receives the current calorie target and a localized title as
                    // extras.
                    intent2.putExtra("INTENT_VALUE", value);
                    intent2.putExtra("INTENT_TITLE", title);
                    settingsFragment.startActivityForResult(intent2, 1);
                } else if (badge instanceof EnergyItem) {
                    int goal = ((EnergyItem) badge).weeklyGoal;
                    Context context3 = settingsFragment.requireContext();
                    String string = context3.getString(R.string.profile__weekly_goal_title);
                    String string2 = context3.getString(R.string.profile__weekly_goal_message);
                    String string3 = context3.getString(R.string.all__save_changes);
                    String string4 = context3.getString(R.string.all__cancel);
                    Bundle bundle = new Bundle();
                    // The weekly goal and four localized strings travel to the picker as fragment
                    // arguments.
                    bundle.putInt("args_number", goal);
                    bundle.putString("args_title", string);
                    bundle.putString("args_message", string2);
                    bundle.putString("args_positive", string3);
                    bundle.putString("args_negative", string4);
                    NumberPickerDialogFragment numberPickerDialogFragment = new NumberPickerDialogFragment();
                    numberPickerDialogFragment.setArguments(bundle);
                    // The dialog's repository is set straight after construction, before show, and
                    // is built from the dialog and this fragment.
                    numberPickerDialogFragment.settingsRepository = new WorkoutRepository(numberPickerDialogFragment, settingsFragment);
                    numberPickerDialogFragment.show(settingsFragment.getParentFragmentManager(), "workoutsPerWeekGoalDialog");
                }
                return Unit.INSTANCE;
            case 1: {
                badge.getClass();
                Widget[] widgets = new Widget[1];
                SettingsPresenter presenter = settingsFragment.getPresenter();
                WidgetRepository widgetRepository = presenter.widgetRepository;
                Widget widget = widgetRepository.findWidget(badge.id);
                // Throws if findWidget returned null, before any widget is saved.
                widget.getClass();
                ExerciseReference exercise = widget.parameters;
                // The new third value is true unless showTrendLine was exactly TRUE, so null
                // counts as off. Example: TRUE gives false, while null or FALSE gives true.
                Boolean hidden = Boolean.valueOf(!Objects2.areEqual(exercise.showTrendLine, Boolean.TRUE));
                String id = exercise.exerciseId;
                String name = exercise.chartType;
                // The exercise id and chart type carry over unchanged into the new
                // ExerciseReference.
                widgets[0] = Widget.copy(widget, new ExerciseReference(id, name, hidden), 0, 59);
                WidgetRepository.saveWidgets(widgetRepository, widgets);
                // Only this branch refreshes the presenter; the default branch saves without
                // refreshing.
                presenter.refresh();
                return Unit.INSTANCE;
            }
            default: {
                badge.getClass();
                Widget[] widgets = new Widget[1];
                WidgetRepository widgetRepository = settingsFragment.getPresenter().widgetRepository;
                Widget widget = widgetRepository.findWidget(badge.id);
                widget.getClass();
                // Throws before saving if no widget matched badge.id.
                widgets[0] = Widget.copy(widget, null, 0, 47);
                WidgetRepository.saveWidgets(widgetRepository, widgets);
                return Unit.INSTANCE;
            }
        }
    }
}
