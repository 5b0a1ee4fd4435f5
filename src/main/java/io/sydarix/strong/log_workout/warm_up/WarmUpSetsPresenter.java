/*
 * Presenter holding the launch parameters so that restore can rebuild the screen, plus the formula
 * whose first column was last tapped so picker changes apply to it. Each picker change updates
 * that formula in memory, refreshes its row, and stores it at once. Adding stores a new formula
 * (80 percent, 3 reps), deleting removes it from storage at once, and save passes the full list.
 */
package io.sydarix.strong.log_workout.warm_up;

import io.sydarix.strong.R;
import io.sydarix.strong.data.models.realm.WarmUpFormula;
import io.sydarix.strong.log_workout.warm_up.data.WarmUpListData;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class WarmUpSetsPresenter implements WarmUpSetsContract.Presenter {

  private final WarmUpSetsContract.View view;
  private final WarmUpSetsContract.Repository repository;
  /**
   * Set by onLeftColumnClicked; both picker handlers dereference it, so a first-column tap must
   * come before any picker change.
   */
  private WarmUpFormula currentWarmUpFormula;
  private boolean alreadyHasWarmUpSets;
  private double workSet;
  private int weightUnitValue;

  @Inject
  public WarmUpSetsPresenter(WarmUpSetsContract.View view, WarmUpSetsContract.Repository repository) {
    this.view = view;
    this.repository = repository;
  }

  @Override public void initUI(boolean alreadyHasWarmUpSets, double workSet, int weightUnitValue) {
    this.alreadyHasWarmUpSets = alreadyHasWarmUpSets;
    this.workSet = workSet;
    this.weightUnitValue = weightUnitValue;

    // The title reads "update" when the exercise already had warm-up sets, otherwise "add".
    view.setTitle(alreadyHasWarmUpSets ? R.string.warm_up_sets__update : R.string.warm_up_sets__add);
    view.setData(getWarmUpListData());
  }

  @Override public void onLeftColumnClicked(int position, WarmUpFormula warmUpFormula) {
    this.currentWarmUpFormula = warmUpFormula;
    view.showPercentageKeyboard(warmUpFormula.getPercentage(), warmUpFormula.getReps());
  }

  @Override public void onLeftPickerChanged(int value) {
    // The in-memory formula is changed first so the refreshed row and the stored copy both carry
    // the new value.
    currentWarmUpFormula.setPercentage(value);
    view.notifyDataHasChanged(currentWarmUpFormula);
    repository.createOrUpdateWarmUpFormula(currentWarmUpFormula);
  }

  @Override public void onRightPickerChanged(int value) {
    currentWarmUpFormula.setReps(value);
    view.notifyDataHasChanged(currentWarmUpFormula);
    repository.createOrUpdateWarmUpFormula(currentWarmUpFormula);
  }

  @Override public WarmUpFormula onAddSetClicked() {
    WarmUpFormula formula = new WarmUpFormula();
    // A fresh random id gives each added formula its own identity in storage.
    formula.setUniqueId(UUID.randomUUID().toString());
    formula.setPercentage(80);
    formula.setReps(3);
    repository.createOrUpdateWarmUpFormula(formula);
    return formula;
  }

  @Override public void onSetDeleted(int position, WarmUpFormula warmUpFormula) {
    repository.deleteWarmUpFormula(warmUpFormula);
  }

  @Override public void onRestoreButtonClicked() {
    repository.restoreDefaultWarmUpFormulas();
    // After the reset, initUI reruns with the saved launch parameters so the title and rows
    // reflect the restored formulas.
    initUI(alreadyHasWarmUpSets, workSet, weightUnitValue);
  }

  @Override public void onSaveSets(List<WarmUpFormula> data) {
    repository.saveSets(data);
  }

  /**
   * Wraps the repository's current formulas in the list model the adapter takes.
   */
  private WarmUpListData getWarmUpListData() {
    List<WarmUpFormula> warmUpFormulas = repository.getWarmUpFormulas();
    return new WarmUpListData(warmUpFormulas);
  }
}
