/*
 * Implements the bars repository by passing reads, deletes, default changes and creation straight
 * to RealmDB. Only reordering is written here, inside its own Realm transaction.
 */
package io.sydarix.strong.main.settings.bars;

import io.realm.Realm;
import io.realm.RealmResults;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Bar;

import javax.inject.Inject;

public class BarsRepository implements BarsContract.Repository {

    private RealmDB realmDB;

    @Inject
    public BarsRepository(RealmDB realmDB) {
        this.realmDB = realmDB;
    }

    @Override
    public RealmResults<Bar> getEditableBars() {
        return realmDB.getEditableBars();
    }

    @Override
    public void deleteBar(Bar bar) {
        realmDB.deleteBar(bar);
    }

    @Override
    public void changeDefaultBar(Bar bar) {
        realmDB.changeDefaultBar(bar);
    }

    @Override
    public void createBar(String barTypeName, double barWeight, double barIncrement) {
        realmDB.createBar(barTypeName, barWeight, barIncrement);
    }

    @Override
    public void moveItem(final Bar barToMove, final Bar destination) {
        // Opens a default Realm instance for the transaction; try-with-resources closes it when
        // the block ends.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Both indexes are read before either is written, so neither value is lost in
                    // the swap. Example: barToMove at 2 and destination at 0 end at 0 and 2.
                    final int barToMoveIdx = barToMove.getIndex();
                    final int destinationIdx = destination.getIndex();

                    barToMove.setIndex(destinationIdx);
                    destination.setIndex(barToMoveIdx);
                    // Flags the user as having local changes within the same transaction as the
                    // swap.
                    realmDB.getUser().setHasLocalChanges(true);
                }
            });
        }
    }
}
