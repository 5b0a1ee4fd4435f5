/*
 * Runs a dialog-styled screen where the user edits the warm-up formulas (a percentage and a rep
 * count per row) for one work-set weight, and can also change that weight. A caller starts it
 * through open with the launch extras. onCreate reads those extras, builds the adapter and the
 * keyboard, then hands control to the injected presenter, which pushes the title and the rows back
 * through the View methods. Row taps go either to the number keyboard, which edits the work-set
 * weight in the adapter, or to the presenter, which handles the percentage and rep pickers, adding
 * and deleting. Save returns the adapter's weight under EXTRA_WORK_SET with RESULT_OK, while
 * cancel and back return RESULT_CANCELED.
 */
package io.sydarix.strong.log_workout.warm_up;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.AndroidInjection;

import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.common.keyboard.NumberKeyboardView;
import io.sydarix.strong.common.keyboard.PickerKeyboardView;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.data.models.realm.WarmUpFormula;
import io.sydarix.strong.log_workout.ReorderItemsCallback;
import io.sydarix.strong.log_workout.TextFieldView;
import io.sydarix.strong.log_workout.warm_up.data.WarmUpListData;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;

import javax.inject.Inject;

public class WarmUpSetsActivityDialog extends BaseActivity implements WarmUpSetsContract.View {

  /**
   * Result key: the positive button stores the adapter's work-set weight, a double, under it.
   */
  public static final String EXTRA_WORK_SET = "extraWorkSet";
  /**
   * Launch-extra keys, written by both open methods and read back in onCreate with defaults.
   */
  private static final String ARGS_HAS_WARM_UP_SETS = "argsHasWarmUpSets";
  private static final String ARGS_WORK_SET = "argsWorkSet";
  private static final String ARGS_BAR_WEIGHT = "argsBarWeight";
  private static final String ARGS_WEIGHT_UNIT_VALUE = "argsWeightUnitValue";
  private ItemTouchHelper touchHelper;
  private WarmUpSetAdapter adapter;

  @Inject WarmUpSetsContract.Presenter presenter;

  /**
   * View references bound in onCreate after setContentView; they are null before that.
   */
  TextView titleField;
  RecyclerView warmUpSetsRecyclerView;
  Button negativeButton;
  Button positiveButton;
  Button restoreButton;
  StrongKeyboard strongKeyboard;

  /**
   * Starts the screen for a result from an activity, so the result reaches that activity under
   * requestCode; weightUnitValue is the int value of a WeightUnit.
   */
  public static void open(BaseActivity activity, int requestCode, boolean hasWarmUpSets, double workSet, double barWeight, int weightUnitValue) {
    Intent intent = new Intent(activity, WarmUpSetsActivityDialog.class);
    intent.putExtra(ARGS_HAS_WARM_UP_SETS, hasWarmUpSets);
    intent.putExtra(ARGS_WORK_SET, workSet);
    intent.putExtra(ARGS_BAR_WEIGHT, barWeight);
    intent.putExtra(ARGS_WEIGHT_UNIT_VALUE, weightUnitValue);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Fragment variant: the result is delivered to the fragment itself, and the Intent is built from
   * fragment.getContext(), so the fragment must be attached.
   */
  public static void open(Fragment fragment, int requestCode, boolean hasWarmUpSets, double workSet, double barWeight, int weightUnitValue) {
    Intent intent = new Intent(fragment.getContext(), WarmUpSetsActivityDialog.class);
    intent.putExtra(ARGS_HAS_WARM_UP_SETS, hasWarmUpSets);
    intent.putExtra(ARGS_WORK_SET, workSet);
    intent.putExtra(ARGS_BAR_WEIGHT, barWeight);
    intent.putExtra(ARGS_WEIGHT_UNIT_VALUE, weightUnitValue);
    fragment.startActivityForResult(intent, requestCode);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the presenter field is already set; it is used at
    // the end of this method.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.warm_up_sets_activity_dialog);
    titleField = findViewById(R.id.title_field);
    warmUpSetsRecyclerView = findViewById(R.id.content);
    negativeButton = findViewById(R.id.negative_button);
    positiveButton = findViewById(R.id.positive_button);
    restoreButton = findViewById(R.id.restore_button);
    strongKeyboard = findViewById(R.id.strong_keyboard);

    Intent intent = getIntent();
    if (intent == null) {
      throw new RuntimeException("Intent cannot be null as we need workset and weightUnitValue to be set");
    }

    // Missing extras fall back to no warm-up sets, a 0 work set, a 0 bar weight and metric units.
    boolean hasWarmUpSets = intent.getBooleanExtra(ARGS_HAS_WARM_UP_SETS, false);
    double workSet = intent.getDoubleExtra(ARGS_WORK_SET, 0d);
    double barWeight = intent.getDoubleExtra(ARGS_BAR_WEIGHT, 0d);
    int weightUnitValue = intent.getIntExtra(ARGS_WEIGHT_UNIT_VALUE, WeightUnit.WEIGHT_METRIC.getValue());

    // Order matters: initRecyclerView creates the adapter, which the keyboard listeners and
    // presenter.initUI then use through setData.
    initButtons();
    initRecyclerView(workSet, barWeight, weightUnitValue);
    initKeyboard();

    // The presenter picks the title (add or update) from hasWarmUpSets and loads the stored
    // formulas into the adapter.
    presenter.initUI(hasWarmUpSets, workSet, weightUnitValue);
  }

  /**
   * The theme comes from the saved application theme preference, using its dialog variant.
   */
  @Override protected void setTheme() {
    setTheme(SharedPreferencesHelper.getApplicationTheme(this).activityDialogTheme);
  }

  @Override public void setTitle(int titleId) {
    titleField.setText(titleId);
  }

  /**
   * Replaces the whole data set and redraws every row; single-row edits go through
   * notifyDataHasChanged instead.
   */
  @Override public void setData(WarmUpListData warmUpListData) {
    adapter.setData(warmUpListData);
    adapter.notifyDataSetChanged();
  }

  @Override public void showPercentageKeyboard(int percentage, int reps) {
    strongKeyboard.showPercentageKeyboard(percentage, reps);
  }

  @Override public void notifyDataHasChanged(WarmUpFormula warmUpFormula) {
    adapter.warmUpFormulaChanged(warmUpFormula);
  }

  /**
   * The first back press only closes an open keyboard; the screen closes as cancelled only when no
   * keyboard is shown.
   */
  @Override public void onBackPressed() {
    if (strongKeyboard.isKeyboardShown()) {
      strongKeyboard.hideKeyboard();
    } else {
      setResult(RESULT_CANCELED);
      super.onBackPressed();
    }
  }

  /**
   * Every close path (save, cancel, back) gets the dialog_exit animation, and the incoming screen
   * gets none.
   */
  @Override public void finish() {
    super.finish();
    overridePendingTransition(0, R.anim.dialog_exit);
  }

  private void initRecyclerView(double workSet, double barWeight, int weightUnitValue) {
    // The adapter starts with an empty WarmUpListData; the real rows arrive when the presenter
    // calls setData.
    adapter = new WarmUpSetAdapter(this, new WarmUpListData(), workSet, barWeight, weightUnitValue);
    setAdapterCallback(adapter);

    // Drag-to-reorder is handled by ReorderItemsCallback acting on the adapter, so the order the
    // user drags is the order later passed to onSaveSets.
    ReorderItemsCallback callback = new ReorderItemsCallback(this, adapter);
    touchHelper = new ItemTouchHelper(callback);
    touchHelper.attachToRecyclerView(warmUpSetsRecyclerView);

    warmUpSetsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    warmUpSetsRecyclerView.setAdapter(adapter);
    // Not fixed-size because rows can be added and removed, which changes the list's height.
    warmUpSetsRecyclerView.setHasFixedSize(false);
  }

  private void setAdapterCallback(WarmUpSetAdapter adapter) {
    adapter.setCallback(new WarmUpSetAdapter.Callback() {
      // The work-set field is edited by the number keyboard, whose listener writes into the
      // adapter.
      @Override public void onWorkSetClicked(TextFieldView strongKeyboardTextFieldView) {
        strongKeyboard.setCurrentTextFieldAndShow(strongKeyboardTextFieldView);
      }

      // Tapping a row's first column passes the row's formula to the presenter, which remembers it
      // and opens the percentage/reps picker.
      @Override public void onFirstColumnClicked(TextFieldView strongKeyboardTextFieldView, int position, WarmUpFormula warmUpFormula) {
        presenter.onLeftColumnClicked(position, warmUpFormula);
      }

      // The presenter creates and stores a new formula and hands it back for the adapter to show.
      @Override public WarmUpFormula onAddSetClicked() {
        return presenter.onAddSetClicked();
      }

      @Override public void onSetDeleted(int position, WarmUpFormula warmUpFormula) {
        presenter.onSetDeleted(position, warmUpFormula);
      }
    });
  }

  private void initButtons() {
    restoreButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The keyboard is hidden first so it does not stay open behind the confirmation dialog.
        strongKeyboard.hideKeyboard();
        promptUserBeforeRestore();
      }
    });
    negativeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setResult(RESULT_CANCELED);
        finish();
      }
    });
    positiveButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The current adapter list, in its displayed order, is persisted before the result is set
        // and the screen closes.
        presenter.onSaveSets(adapter.getData());

        Intent intent = new Intent();
        intent.putExtra(EXTRA_WORK_SET, adapter.getWorkSet());
        setResult(RESULT_OK, intent);
        finish();
      }
    });
  }

  private void initKeyboard() {
    // Each key handler builds the new text from the current field and hands it to the adapter,
    // e.g. the field "6" plus the key "0" gives updateWorkSet("60").
    strongKeyboard.setNumberKeyboardListener(new NumberKeyboardView.KeyListener() {
      @Override public void onNumber(String number) {
        CharSequence currentTextFieldValue = strongKeyboard.getCurrentTextField().getText();
        adapter.updateWorkSet(currentTextFieldValue + number);
      }

      @Override public void onErase() {
        CharSequence currentTextFieldValue = strongKeyboard.getCurrentTextField().getText();
        // Erasing on an empty field does nothing; otherwise the last character is dropped, e.g.
        // "62.5" becomes "62.".
        if (currentTextFieldValue.length() == 0) {
          return;
        }
        adapter.updateWorkSet(currentTextFieldValue.subSequence(0, currentTextFieldValue.length() - 1).toString());
      }

      @Override public void onDecimalPoint(String separator) {
        String currentTextFieldValue = strongKeyboard.getCurrentTextField().getText().toString();
        // A second separator is ignored, e.g. "62." stays "62." when "." is pressed again.
        if (currentTextFieldValue.contains(separator)) {
          return;
        }
        adapter.updateWorkSet(currentTextFieldValue + separator);
      }
    });

    // Picker changes are forwarded to the presenter, which applies them to the formula chosen by
    // the last first-column tap.
    strongKeyboard.setPickerKeyboardListener(new unnamed.PickerInputListener() {
      public void onLeftPickerChanged(int value) {
        presenter.onLeftPickerChanged(value);
      }

      public void onRightPickerChanged(int value) {
        presenter.onRightPickerChanged(value);
      }
    });
  }

  /**
   * Asks for confirmation before restoring; only the positive button reaches the presenter, which
   * resets the formulas and reloads the list.
   */
  public void promptUserBeforeRestore() {
    final AlertDialogFragment dialog = AlertDialogFragment.getInstance("",
      getString(R.string.warm_up_sets__restore_message), getString(R.string.all__restore),
      getString(R.string.all__cancel), true);
    dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
      @Override public void onPositiveButtonClicked() {
        dialog.dismiss();
        presenter.onRestoreButtonClicked();
      }

      @Override public void onNegativeButtonClicked() {
        dialog.dismiss();
      }
    });
    // The tag identifies this dialog in the support fragment manager.
    dialog.show(getSupportFragmentManager(), "confirmRestoreWarm-ups");
  }

}
