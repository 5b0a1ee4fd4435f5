/*
 * Keeps a registry of subscriber entries, each a class array paired with a publish subject, so a
 * notifier can find every subject interested in a changed class. Both lookups return new lists, so
 * a caller may add or remove entries while looping over a result.
 */
package io.sydarix.strong.data.db_notifications;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class RealmQueryableCollection {
    private List<RealmQueryable> realmQueryables = new ArrayList<>();

    public List<RealmQueryable> getAllRealmQueryables() {
        List<RealmQueryable> list = new ArrayList<>();
        list.addAll(realmQueryables);
        return list;
    }

    public List<RealmQueryable> getRealmQueryables(Class clazz) {
        List<RealmQueryable> filteredElements = new ArrayList<>();
        for (RealmQueryable realmQueryable : realmQueryables) {
            if (realmQueryable.contains(clazz))
                filteredElements.add(realmQueryable);
        }
        return filteredElements;
    }

    public void add(Class[] clazzes, PublishSubject<DBNotification> subject) {
        this.realmQueryables.add(new RealmQueryable(clazzes, subject));
    }

    /**
     * RealmQueryable does not override equals, so this removes only the exact instance passed in,
     * such as one taken from a lookup.
     */
    public void remove(RealmQueryable realmQueryable) {
        this.realmQueryables.remove(realmQueryable);
    }
}
