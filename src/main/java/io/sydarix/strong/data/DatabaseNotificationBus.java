package io.sydarix.strong.data;

import io.realm.Realm;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.db_notifications.RealmQueryable;
import io.sydarix.strong.data.db_notifications.RealmQueryableCollection;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Process-wide bus: writers run a change through postDBChangedEvent, and every subscriber whose
 * class whitelist matches, or every subscriber for SYNC, gets a DBNotification.
 */
public class DatabaseNotificationBus {

    private static DatabaseNotificationBus databaseNotificationBus;

    private RealmQueryableCollection realmQueryableCollection = new RealmQueryableCollection();

    private DatabaseNotificationBus() {
    }

    public static synchronized DatabaseNotificationBus getInstance() {
        if (databaseNotificationBus == null) {
            databaseNotificationBus = new DatabaseNotificationBus();
        }

        return databaseNotificationBus;
    }

    /**
     * Each call registers a new subject under the whitelist. The entry stays registered until a
     * later notification finds it with no observers.
     */
    public Subscription subscribeForDBChanges(Class[] whitelist, Action1<DBNotification> action) {

        PublishSubject<DBNotification> subject = PublishSubject.<DBNotification>create();
        realmQueryableCollection.add(whitelist, subject);

        return subject.subscribe(action);
    }

    /**
     * Runs {@code action} in a realm transaction and then notifies the matching observers.
     */
    public void postDBChangedEvent(final Class whitelist, final Action0 action, final DBOperationType inOperationType, final String inCombinedId) {
        // Try-with-resources closes this realm before the finally block runs, so observers are
        // called after the transaction has ended.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    action.call();
                }
            });
        } finally {
            // Observers are notified even when the action or the transaction throws.
            notifyObservers(whitelist, inOperationType, inCombinedId);
        }
    }

    /**
     * Notifies observers whose whitelist contains {@code classRef}.
     *
     * For sync-based listeners (which want to be triggered by any realm change), pass
     * {@link DBOperationType#SYNC}
     *
     * @param classRef
     *        Class that has changed.
     * @param inOperationType
     *        The type of db operation, such as UPDATE or DELETE
     * @param inCombinedId
     *        the id of the object that has changed
     * */
    private void notifyObservers(final Class classRef, final DBOperationType inOperationType, final String inCombinedId) {

        // If called during a sync, we will be interested in calling all subscribers. Otherwise,
        // we're going to only call subscribers who are interested in the given Class type.
        Observable<RealmQueryable> realmQueryables =
                inOperationType == DBOperationType.SYNC
                        ? Observable.from(realmQueryableCollection.getAllRealmQueryables())
                        : Observable.from(realmQueryableCollection.getRealmQueryables(classRef));

        realmQueryables.subscribe(new Action1<RealmQueryable>() {
            @Override
            public void call(RealmQueryable realmQueryable) {
                // Subjects left with no observers are pruned here, lazily, the next time a
                // matching change is posted.
                if (!realmQueryable.getSubject().hasObservers()) {
                    realmQueryableCollection.remove(realmQueryable);
                } else {
                    // Each subscriber gets its own notification instance.
                    DBNotification dbNotification = new DBNotification(classRef, inOperationType, inCombinedId);
                    realmQueryable.getSubject().onNext(dbNotification);
                }
            }
        });
    }

}
