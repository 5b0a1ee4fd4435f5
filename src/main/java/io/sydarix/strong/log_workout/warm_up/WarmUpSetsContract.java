/*
 * MVP contract for the warm-up screen. The activity implements View. Presenter receives the user's
 * actions, drives View for the title and the rows, and sends every change to Repository for
 * storage.
 */
package io.sydarix.strong.log_workout.warm_up;

import io.sydarix.strong.data.models.realm.WarmUpFormula;
import io.sydarix.strong.log_workout.warm_up.data.WarmUpListData;

import java.util.List;

public interface WarmUpSetsContract {

  /**
   * Screen-side calls that the presenter uses to show state.
   */
  interface View {
    void setTitle(int titleId);
    void setData(WarmUpListData warmUpListData);
    void showPercentageKeyboard(int percentage, int reps);

    void notifyDataHasChanged(WarmUpFormula warmUpFormula);
  }

  /**
   * User actions forwarded by the screen; initUI must run first so the title and data are loaded.
   */
  interface Presenter {
    void initUI(boolean hasWarmUpSets, double workSet, int weightUnitValue);
    void onLeftColumnClicked(int position, WarmUpFormula warmUpFormula);
    void onLeftPickerChanged(int value);
    void onRightPickerChanged(int value);
    WarmUpFormula onAddSetClicked();
    void onSetDeleted(int position, WarmUpFormula warmUpFormula);
    void onRestoreButtonClicked();
    void onSaveSets(List<WarmUpFormula> data);
  }

  /**
   * Storage operations for warm-up formulas, used only by the presenter.
   */
  interface Repository {
    List<WarmUpFormula> getWarmUpFormulas();
    void createOrUpdateWarmUpFormula(WarmUpFormula warmUpFormula);
    void deleteWarmUpFormula(WarmUpFormula warmUpFormula);
    void restoreDefaultWarmUpFormulas();
    void saveSets(List<WarmUpFormula> data);
  }
}
