/*
 * Repository that passes each operation straight to RealmDB, so the presenter depends only on the
 * Repository interface and not on the database class.
 */
package io.sydarix.strong.log_workout.warm_up;

import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.WarmUpFormula;

import java.util.List;

import javax.inject.Inject;

public class WarmUpSetsRepository implements WarmUpSetsContract.Repository {

  private RealmDB realmDB;

  @Inject
  public WarmUpSetsRepository(RealmDB realmDB) {
    this.realmDB = realmDB;
  }

  @Override public void createOrUpdateWarmUpFormula(WarmUpFormula warmUpFormula) {
    realmDB.createOrUpdateWarmUpFormula(warmUpFormula);
  }

  @Override public void deleteWarmUpFormula(WarmUpFormula warmUpFormula) {
    realmDB.deleteWarmUpFormula(warmUpFormula);
  }

  @Override public void restoreDefaultWarmUpFormulas() {
    realmDB.restoreDefaultWarmUpFormulas();
  }

  @Override public void saveSets(List<WarmUpFormula> data) {
    realmDB.saveSets(data);
  }

  @Override public List<WarmUpFormula> getWarmUpFormulas() {
    return realmDB.getWarmUpFormulas();
  }
}
