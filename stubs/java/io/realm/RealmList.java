// Stand-in for Realm Java (io.realm, native, not served here): a list field of a model. Held by a
// stored object it is managed: a plain object added to it is copied into the store first.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    final List<E> items;
    BaseRealm realm;

    public RealmList() {
        this.items = new ArrayList<>();
    }

    RealmList(List<E> items, BaseRealm realm) {
        this.items = items;
        this.realm = realm;
    }

    /** In a managed list, a plain object is first copied in (updating one with its primary key). */
    private E managed(E object) {
        if (realm != null && object instanceof RealmModel && InMemoryStore.ownerOf(object) != realm.store) {
            realm.checkInTransaction();
            boolean update = InMemoryStore.primaryKey(object.getClass()) != null;
            return (E) realm.copyIn((RealmModel) object, update, new IdentityHashMap<Object, Object>());
        }
        return object;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, managed(object));
    }

    @Override
    public void add(int location, E object) {
        items.add(location, managed(object));
    }

    @Override
    public E remove(int location) {
        return items.remove(location);
    }

    public void move(int oldPos, int newPos) {
        items.add(newPos, items.remove(oldPos));
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(items.size() - 1);
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, () -> new ArrayList<>(items));
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    /** Deletes every object of the list from the store, which also empties the list. */
    public boolean deleteAllFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        List<RealmModel> objects = new ArrayList<>((List<RealmModel>) items);
        realm.delete(objects);
        items.clear();
        return !objects.isEmpty();
    }

}
