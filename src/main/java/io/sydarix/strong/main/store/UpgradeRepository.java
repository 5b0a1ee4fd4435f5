/*
 * Gives the upgrade screen access to the current user and to persistence. Reads and change events
 * go to RealmDB and uploads go to SyncHelper, with each method passing its arguments straight
 * through and returning what the delegate returns.
 */
package io.sydarix.strong.main.store;

import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.sync.SyncHelper;

import javax.inject.Inject;

import rx.functions.Action0;

public class UpgradeRepository implements UpgradeContract.Repository {

    private RealmDB realmDB;
    private SyncHelper syncHelper;

    @Inject
    public UpgradeRepository(RealmDB realmDB, SyncHelper syncHelper) {
        this.realmDB = realmDB;
        this.syncHelper = syncHelper;
    }

    @Override
    public User getUser() {
        return realmDB.getUser();
    }

    @Override
    public void postDBChangedEvent(Class<User> modelClass, Action0 onNext, DBOperationType operationType, String id) {
        // The signature fixes modelClass to User, and onNext, the operation type and id are
        // forwarded unchanged.
        realmDB.postDBChangedEvent(modelClass, onNext, operationType, id);
    }

    @Override
    public void uploadUser() {
        syncHelper.uploadUser();
    }

}
