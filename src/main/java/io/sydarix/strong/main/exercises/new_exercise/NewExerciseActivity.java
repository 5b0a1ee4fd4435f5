/*
 * Runs the screen for creating or editing an exercise as a passive view: every tap and name edit
 * is forwarded to the injected presenter, and the presenter calls back the setters and dialog
 * methods here to fill and lock fields. onCreate injects the presenter, binds views, reads the id
 * and name extras, wires the click listeners, calls presenter.initUI, and only then subscribes to
 * name changes. The screen ends in one of three ways. A valid save returns RESULT_OK with the new
 * combined id under "cid". A confirmed hide returns RESULT_DELETED. A data transfer opens an
 * exercise picker whose answer comes back through onActivityResult.
 */
package io.sydarix.strong.main.exercises.new_exercise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.widget.RxTextView;

import dagger.android.AndroidInjection;

import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.dialogs.MultipleChoiceDialogFragment;
import io.sydarix.strong.common.dialogs.SingleChoiceDialogFragment;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.log_workout.AddExerciseActivity;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements both the contract's View and one click listener shared by all tappable views; onClick
 * picks the action by view id.
 */
public class NewExerciseActivity extends BaseActivity implements NewExerciseContract.View, View.OnClickListener {

  /**
   * Result code set after the user confirms hiding the exercise, kept apart from RESULT_OK, which
   * signals a save.
   */
  public static final int RESULT_DELETED = 11;
  /**
   * Intent extra for the exercise's combined id; open and openToEdit pass the caller's id, while
   * createWithName passes an empty string.
   */
  private static final String KEY_EXERCISE_COMBINED_ID = "keyExerciseUniqueId";
  private static final String KEY_EXERCISE_NAME = "keyExerciseName";

  /**
   * Request code for the exercise picker used for data transfer; onActivityResult reacts only to
   * this code.
   */
  private static final int REQUEST_CODE_SELECT_EXERCISE = 200;

  /**
   * Assigned by AndroidInjection.inject at the start of onCreate, so it is null before then.
   */
  @Inject NewExerciseContract.Presenter presenter;

  CoordinatorLayout coordinatorLayout;
  Toolbar toolbar;

  // Views
  TextInputLayout textInputLayout;
  TextInputEditText addNameEditText; // EditText for adding Name
  RelativeLayout bodyPartContainer;
  RelativeLayout categoryContainer;
  TextView chosenBodyPartField; // Chosen body part
  TextView chosenCategoryField; // Chosen category
  ImageView lockBodyPart; // Lock icon for body part
  ImageView lockCategory; // Lock icon for category
  TextView lockedExerciseFieldsInfo; // Info about locked fields
  FloatingActionButton fabSaveExercise; // FAB
  Button transferExerciseDataButton;
  TextView transferExerciseDataInfo;
  MaterialButton buttonHide;
  MaterialButton buttonRestore;

  // TextWatchers
  private Subscription exerciseNameTextWatcher;

  /**
   * Starts the screen without asking for a result; no name extra is put, so the presenter receives
   * a null name.
   */
  public static void open(Activity activity, String id) {
    Intent intent = new Intent(activity, NewExerciseActivity.class);
    intent.putExtra(KEY_EXERCISE_COMBINED_ID, id);
    activity.startActivity(intent);
  }

  /**
   * Builds but does not start an intent for a new exercise prefilled with a name; the caller
   * chooses how to launch it.
   */
  public static Intent createWithName(Context context, String name) {
    Intent intent = new Intent(context, NewExerciseActivity.class);
    intent.putExtra(KEY_EXERCISE_COMBINED_ID, "");
    intent.putExtra(KEY_EXERCISE_NAME, name);
    return intent;
  }

  /**
   * Starts the screen for a result with request code 10, so the caller gets RESULT_OK with a "cid"
   * extra after a save, or RESULT_DELETED after a hide.
   */
  public static void openToEdit(Activity context, String combinedId) {
    Intent intent = new Intent(context, NewExerciseActivity.class);
    intent.putExtra(KEY_EXERCISE_COMBINED_ID, combinedId);
    context.startActivityForResult(intent, 10);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Must run before super.onCreate so presenter is set before any lifecycle code reaches it.
    AndroidInjection.inject(this); // Dependency injection
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_exercise);
    coordinatorLayout = (CoordinatorLayout) findViewById(R.id.activity_new_exercise);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    textInputLayout = (TextInputLayout) findViewById(R.id.exercise_add_name_layout);
    addNameEditText = (TextInputEditText) findViewById(R.id.exercise_add_name);
    bodyPartContainer = (RelativeLayout) findViewById(R.id.exercise_body_part_container);
    categoryContainer = (RelativeLayout) findViewById(R.id.exercise_category_container);
    chosenBodyPartField = (TextView) findViewById(R.id.exercise_chosen_body_part);
    chosenCategoryField = (TextView) findViewById(R.id.exercise_chosen_category);
    lockBodyPart = (ImageView) findViewById(R.id.icon_lock_body_part);
    lockCategory = (ImageView) findViewById(R.id.icon_lock_category);
    lockedExerciseFieldsInfo = (TextView) findViewById(R.id.locked_exercise_fields_info);
    fabSaveExercise = (FloatingActionButton) findViewById(R.id.fab_save_exercise);
    transferExerciseDataButton = (Button) findViewById(R.id.button_transfer_exercise_data);
    transferExerciseDataInfo = (TextView) findViewById(R.id.button_transfer_exercise_data_info);
    buttonHide = (MaterialButton) findViewById(R.id.button_hide);
    buttonRestore = (MaterialButton) findViewById(R.id.button_restore);

    // Intent
    String exerciseUniqueId = getIntent().getStringExtra(KEY_EXERCISE_COMBINED_ID);
    // Null when the screen was started with open or openToEdit, since they never put this extra.
    String exerciseName = getIntent().getStringExtra(KEY_EXERCISE_NAME);

    initClickListeners();

    // Runs before the text watcher exists, so a name the presenter writes with setExerciseName is
    // not echoed back through onExerciseNameChanged.
    presenter.initUI(this, exerciseUniqueId, exerciseName);
    initTextWatchers();

    textInputLayout.setErrorEnabled(true);
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // onCreate assigned this before the activity could reach onDestroy.
    exerciseNameTextWatcher.unsubscribe();
  }

  private void initTextWatchers() {
    exerciseNameTextWatcher =
        RxTextView.textChanges(addNameEditText).skip(1).subscribe(new Action1<CharSequence>() {
          @Override public void call(CharSequence charSequence) {
            presenter.onExerciseNameChanged(charSequence.toString());
          }
        });
  }

  /**
   * The toolbar must be installed as the support action bar first, otherwise getSupportActionBar
   * would have nothing to configure.
   */
  @Override public void initToolbar(int homeAsUpIndicator) {
    setSupportActionBar(toolbar);
    getSupportActionBar().setHomeAsUpIndicator(homeAsUpIndicator);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  private void initClickListeners() {
    bodyPartContainer.setOnClickListener(this);
    categoryContainer.setOnClickListener(this);
    fabSaveExercise.setOnClickListener(this);
    transferExerciseDataButton.setOnClickListener(this);
    buttonHide.setOnClickListener(this);
    buttonRestore.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.exercise_body_part_container) {
      presenter.onBodyPartClicked();
    } else if (i == R.id.exercise_category_container) {
      presenter.onCategoryClicked();
    } else if (i == R.id.fab_save_exercise) {
      // When isValid is false the screen stays open and nothing is saved from here.
      boolean isExerciseValid = presenter.isValid();
      if (isExerciseValid) {
        // Save exercise
        Exercise exercise = presenter.saveExercise(this);
        // The saved exercise's combined id goes back to the caller under the "cid" extra before
        // the screen closes.
        String combinedId = UniquenessHelper.getCombinedIdForExercise(exercise);
        setResult(Activity.RESULT_OK, new Intent().putExtra("cid", combinedId));
        finish();
      }
    } else if (i == R.id.button_transfer_exercise_data) {
      presenter.onTransferExerciseDataClicked();
    } else if (i == R.id.button_hide) {
      presenter.onHideExerciseClicked();
    } else if (i == R.id.button_restore) {
      presenter.onRestoreExerciseClicked();
    }
  }

  /**
   * setClickable(false) after the listener was attached stops the container from producing clicks,
   * so onClick never sees its id.
   */
  @Override public void lockCategory() {
    lockCategory.setVisibility(View.VISIBLE);
    categoryContainer.setClickable(false);
  }

  /**
   * Disabling the layout also disables its EditText, so the name can no longer be typed.
   */
  @Override public void lockName() {
    textInputLayout.setEnabled(false);
  }

  @Override public void lockBodyPart() {
    lockBodyPart.setVisibility(View.VISIBLE);
    bodyPartContainer.setClickable(false);
  }

  @Override public void setLockedExerciseFieldsText(String text) {
    lockedExerciseFieldsInfo.setText(text);
  }

  /**
   * Enabled state follows visibility so a hidden button cannot fire.
   */
  @Override public void showHideButton(boolean show) {
    buttonHide.setEnabled(show);
    buttonHide.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override public void showRestoreButton(boolean show) {
    buttonRestore.setEnabled(show);
    buttonRestore.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * The FAB's enabled state and visibility change together, so a hidden save button takes no
   * clicks.
   */
  @Override public void showSaveButton() {
    fabSaveExercise.setEnabled(true);
    fabSaveExercise.show();
  }

  @Override public void hideSaveButton() {
    fabSaveExercise.setEnabled(false);
    fabSaveExercise.hide();
  }

  @Override public void hideKeyboard() {
    UIUtil.hideKeyboardAfterDelay(this, 100);
  }

  @Override public void setToolbarTitle(int titleResId) {
    toolbar.setTitle(titleResId);
  }

  /**
   * With setTextCursorToEnd the caret goes after the last character; for "Squat" the selection is
   * set to 5.
   */
  @Override public void setExerciseName(String name, boolean setTextCursorToEnd) {
    addNameEditText.setText(name);
    if (setTextCursorToEnd) {
      addNameEditText.setSelection(name.length());
    }
  }

  @Override public void setChosenBodyPartText(String text) {
    chosenBodyPartField.setText(text);
  }

  @Override public void setChosenCategoryText(String text) {
    chosenCategoryField.setText(text);
  }

  /**
   * The dialog opens with bodyPartChecked ticked and, on OK, hands the whole checked array to the
   * presenter, index for index with bodyPartItems.
   */
  @Override public void showBodyPartsDialog(String[] bodyPartItems, boolean[] bodyPartChecked) {
    // Show multiple choice dialog for body parts
    MultipleChoiceDialogFragment dialogFragment = MultipleChoiceDialogFragment.getInstance(
        getString(R.string.new_exercise__body_part), getString(R.string.all__ok), bodyPartItems,
        bodyPartChecked);
    dialogFragment.setOnMultipleItemsChosenListener(
        new MultipleChoiceDialogFragment.MultipleItemsSelectedListener() {
          @Override public void onListItemsSelected(boolean[] checkedItems) {
            presenter.onBodyPartsChosen(checkedItems);
          }
        });
    dialogFragment.show(getSupportFragmentManager(), "BodyPartsDialog");
  }

  /**
   * checkedItem is the index into categoryItems that starts selected; only the index confirmed
   * with OK reaches the presenter.
   */
  @Override public void showCategoryDialog(String[] categoryItems, int checkedItem) {
    // Show single choice dialog for category
    SingleChoiceDialogFragment dialogFragment = SingleChoiceDialogFragment.getInstance(
        getString(R.string.new_exercise__category), getString(R.string.all__ok), categoryItems,
        checkedItem);
    dialogFragment.setOnSingleItemSelectedListener(
        new SingleChoiceDialogFragment.SingleItemSelectedListener() {
          @Override public void onListItemSelected(int selectedItem) {
            // Do nothing; onConfirm is only relevant here.
          }

          @Override public void onConfirm(int selectedItem) {
            presenter.onCategoryChosen(selectedItem);
          }
        });

    dialogFragment.show(getSupportFragmentManager(), "CategoriesDialog");
  }

  /**
   * The transfer button and its explanatory text are shown or removed together.
   */
  @Override public void setMergeExercisesButtonVisibility(boolean visible) {
    transferExerciseDataButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    transferExerciseDataInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void startExerciseScreenForTransferExerciseData(Exercise exercise) {
    // The picker's answer returns via onActivityResult under REQUEST_CODE_SELECT_EXERCISE.
    AddExerciseActivity.chooseExerciseToTransfer(this, REQUEST_CODE_SELECT_EXERCISE, exercise);
  }

  /**
   * The dialog shows the entry and PR counts of both exercises; confirming passes the dialog's
   * string to the presenter, then closes the dialog and this screen without setting a result.
   */
  @Override public void showConfirmTransferDialog(String startExerciseCombinedId,
      int startCount, String endExerciseCombinedId, int endCount, int startPRCount, int endPRCount,
      String startExerciseName) {
    MergeExercisesDialog mergeExercisesDialog =
        MergeExercisesDialog.getInstance(startExerciseCombinedId, startCount,
            endExerciseCombinedId, endCount, startPRCount, endPRCount, startExerciseName);
    mergeExercisesDialog.setOnConfirmMergeListener(s -> {
      // Merge exercises.
      presenter.onTransferExerciseDataConfirmed(s);
      mergeExercisesDialog.dismiss();
      finish();
    });
    mergeExercisesDialog.show(getSupportFragmentManager(), "confirmMergeDialog");
  }

  /**
   * Confirming hides the exercise through the presenter and finishes with RESULT_DELETED;
   * cancelling only dismisses the dialog.
   */
  @Override public void showConfirmHideExerciseDialog(String exerciseName) {
    AlertDialogFragment dialog = AlertDialogFragment.getInstance(
        getString(R.string.new_exercise__hide_dialog_title, exerciseName),
        getString(R.string.new_exercise__hide_dialog_message),
        getString(R.string.new_exercise__button_hide),
        getString(R.string.all__cancel),
        true
    );
    dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
      @Override public void onPositiveButtonClicked() {
        presenter.dispatchHideExercise();
        setResult(RESULT_DELETED);
        finish();
      }

      @Override public void onNegativeButtonClicked() {
        dialog.dismiss();
      }
    });
    dialog.show(getSupportFragmentManager(), "hideExerciseDialog");
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow hides the keyboard and then acts like the back button.
    if (item.getItemId() == android.R.id.home) {
      UIUtil.hideKeyboard(this);
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_SELECT_EXERCISE && resultCode == Activity.RESULT_OK) {
      // The picker returns its choice as a list; only the first id is used as the transfer target.
      ArrayList<String> selectedExercises =
          data.getStringArrayListExtra("selected_exercises");
      presenter.onTargetExerciseSelected(selectedExercises.get(0), this);
    }
  }

  //region NewExerciseContract.View Implementation

  @Override public void setNameError(boolean error) {
    // True shows the short-name message under the field; false replaces the message with empty
    // text.
    if (error) {
      textInputLayout.setError(getString(R.string.new_exercise__error_short_name));
    } else {
      textInputLayout.setError("");
    }
  }

  /**
   * Category errors appear as a short snackbar anchored to the coordinator layout.
   */
  @Override public void showCategoryError() {
    UIUtil.getSnackBar(coordinatorLayout, getString(R.string.new_exercise__error_category),
        Snackbar.LENGTH_SHORT).show();
  }

  //endregion

  //region Public Classes

  public enum State {
    /**
     * The two modes this screen can be in.
     */
    NEW_EXERCISE, EDIT_EXERCISE
  }

  //endregion
}
