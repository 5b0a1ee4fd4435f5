/*
 * Stores the current user's warm-up formulas, each a percentage and a rep count, in Realm. Reads
 * filter on user.objectId taken from RealmUserDB.getUser, and writes set that user as owner inside
 * a transaction before storing. getWarmUpFormulas hands out detached copies, and edited copies
 * come back through saveSets or createOrUpdateWarmUpFormula, which upsert rather than duplicate.
 * The default set is three formulas: 0% for 5 reps, 50% for 3 and 80% for 3.
 */
package io.sydarix.strong.data.db;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.WarmUpFormula;

import java.util.List;
import java.util.UUID;

public class RealmWarmUpFormulaDB {
    /**
     * Supplies the current user for filtering and ownership; every method dereferences getUser, so
     * a current user with a Realm row is required.
     */
    private RealmUserDB realmUserDB;

    public RealmWarmUpFormulaDB(RealmUserDB realmUserDB) {
        this.realmUserDB = realmUserDB;
    }

    /**
     * Live results of the current user's formulas, used both to read them and to test whether any
     * exist.
     */
    private RealmResults<WarmUpFormula> getWarmUpFormulaResults() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(WarmUpFormula.class
            ).equalTo("user.objectId", realmUserDB.getUser().getObjectId()
            ).findAll();
        }
    }

    public List<WarmUpFormula> getWarmUpFormulas() {
        RealmResults<WarmUpFormula> realmList = getWarmUpFormulaResults();
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyFromRealm detaches the rows, so callers can edit them outside a write
            // transaction.
            return realm.copyFromRealm(realmList);
        }
    }

    /**
     * Every formula in the list is given the current user as owner before the upsert; an empty
     * list writes nothing.
     */
    public void saveSets(final List<WarmUpFormula> warmUpFormulas) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm inRealm) {
                    User user = realmUserDB.getUser();

                    for (WarmUpFormula warmUpFormula : warmUpFormulas) {
                        warmUpFormula.setUser(user);
                    }

                    // copyToRealmOrUpdate updates rows that share a primary key instead of
                    // inserting duplicates.
                    inRealm.copyToRealmOrUpdate(warmUpFormulas);
                }
            });
        }
    }

    /**
     * Passing true forces the defaults to replace whatever formulas the user already has.
     */
    public void restoreDefaultWarmUpFormulas() { createDefaultWarUpFormulasIfNeeded(true); }

    public void createDefaultWarUpFormulasIfNeeded(final boolean deleteFirst) {
        // With false, defaults are created only when the user has no formulas; with true they are
        // always recreated.
        if (getWarmUpFormulaResults().size() == 0 || deleteFirst) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm inRealm) {
                        if (deleteFirst) {
                            // This query is filtered by user, so it removes only the current user's formulas.
                            inRealm.where(WarmUpFormula.class
                            ).equalTo("user.objectId", realmUserDB.getUser().getObjectId()
                            ).findAll().deleteAllFromRealm();
                        }
                        // An unmanaged list, so the three formulas are written together by the
                        // single insert at the end.
                        RealmList<WarmUpFormula> warmUpFormulas = new RealmList<>();

                        WarmUpFormula warmUpFormula1 = new WarmUpFormula();
                        // Each default gets a fresh UUID, so recreating the defaults never
                        // collides with rows written before.
                        warmUpFormula1.setUniqueId(UUID.randomUUID().toString());
                        warmUpFormula1.setUser(realmUserDB.getUser());
                        warmUpFormula1.setPercentage(0);
                        warmUpFormula1.setReps(5);
                        warmUpFormulas.add(warmUpFormula1);

                        WarmUpFormula warmUpFormula2 = new WarmUpFormula();
                        warmUpFormula2.setUniqueId(UUID.randomUUID().toString());
                        warmUpFormula2.setUser(realmUserDB.getUser());
                        warmUpFormula2.setPercentage(50);
                        warmUpFormula2.setReps(3);
                        warmUpFormulas.add(warmUpFormula2);

                        WarmUpFormula warmUpFormula3 = new WarmUpFormula();
                        warmUpFormula3.setUniqueId(UUID.randomUUID().toString());
                        warmUpFormula3.setUser(realmUserDB.getUser());
                        warmUpFormula3.setPercentage(80);
                        warmUpFormula3.setReps(3);
                        warmUpFormulas.add(warmUpFormula3);

                        // insert writes the objects without returning managed copies; the local
                        // objects stay unmanaged.
                        inRealm.insert(warmUpFormulas);
                    }
                });
            }
        }
    }

    /**
     * The row is looked up by uniqueId, so a detached copy from getWarmUpFormulas works; an
     * unknown id deletes nothing.
     */
    public void deleteWarmUpFormula(final WarmUpFormula warmUpFormula) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm inRealm) {
                    WarmUpFormula formula = inRealm.where(WarmUpFormula.class
                    ).equalTo("uniqueId", warmUpFormula.getUniqueId()
                    ).findFirst();

                    if (formula != null) formula.deleteFromRealm();
                }
            });
        }
    }

    /**
     * Sets the owner on the caller's object and then upserts it, so a detached copy can be passed
     * straight back after editing.
     */
    public void createOrUpdateWarmUpFormula(final WarmUpFormula warmUpFormula) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm inRealm) {
                    // Set owner
                    warmUpFormula.setUser(realmUserDB.getUser());

                    // Create or update warmUpFormula
                    inRealm.insertOrUpdate(warmUpFormula);
                }
            });
        }
    }
}
