// Stand-in for Realm Java (io.realm, native, not served here): the live result of a query. It runs
// the query again when the store has changed, and tells its listeners after each commit.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {

    private final BaseRealm realm;
    private final RealmQuery<E> query;
    private List<E> rows;
    private long seenVersion;
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private Looper looper;
    private List<E> lastRows;
    private List<Object[]> lastValues;

    RealmResults(BaseRealm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    /** The current rows; inside a write transaction the query runs on every read. */
    synchronized List<E> rows() {
        InMemoryStore store = realm == null ? null : realm.store;
        // The rows follow the store version, so a commit from any thread shows at the next read.
        // Realm updates a result after another thread's commit only when the Realm of the result's
        // own thread refreshes.
        if (store == null || rows == null || seenVersion != store.version || store.writeLock.isLocked()) {
            long version = store == null ? 0 : store.version;
            rows = query.evaluate();
            seenVersion = version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the rows as they are now. */
    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    public E first() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public E last() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(rows.size() - 1);
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, this::rows);
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public Number max(String fieldName) {
        return where().max(fieldName);
    }

    public Number min(String fieldName) {
        return where().min(fieldName);
    }

    public Number sum(String fieldName) {
        return where().sum(fieldName);
    }

    /** Sets the field on every row; needs a write transaction. */
    public void setBoolean(String fieldName, boolean value) {
        realm.checkInTransaction();
        for (E row : new ArrayList<>(rows())) {
            InMemoryStore.set(row, fieldName, value);
        }
    }

    public boolean deleteAllFromRealm() {
        List<E> rows = new ArrayList<>(rows());
        realm.delete((List<? extends RealmModel>) rows);
        return !rows.isEmpty();
    }

    // ---- change listeners ------------------------------------------------------------------------

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    private synchronized void addListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (listeners.isEmpty()) {
            // The Looper is null when the adding thread has none. onCommit then calls the
            // listeners directly on the committing thread, unlike Realm, whose addChangeListener
            // throws IllegalStateException on a thread without a Looper.
            looper = Looper.myLooper();
            lastRows = new ArrayList<>(rows());
            lastValues = values(lastRows);
            realm.store.watched.add(this);
        }
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.store.watched.remove(this);
    }

    /** Called after a commit on any thread; the listeners run on the thread that added them. */
    void onCommit() {
        if (looper != null) {
            new Handler(looper).post(this::deliverChanges);
        } else {
            deliverChanges();
        }
    }

    private void deliverChanges() {
        OrderedCollectionChangeSet changeSet;
        synchronized (this) {
            if (listeners.isEmpty() || !isValid()) {
                return;
            }
            List<E> now = new ArrayList<>(rows());
            List<Object[]> nowValues = values(now);
            List<Integer> deletions = new ArrayList<>();
            List<Integer> insertions = new ArrayList<>();
            List<Integer> changes = new ArrayList<>();
            for (int i = 0; i < lastRows.size(); i++) {
                if (indexOf(now, lastRows.get(i)) < 0) {
                    deletions.add(i);
                }
            }
            for (int i = 0; i < now.size(); i++) {
                int before = indexOf(lastRows, now.get(i));
                if (before < 0) {
                    insertions.add(i);
                } else if (!Arrays.deepEquals(lastValues.get(before), nowValues.get(i))) {
                    changes.add(i);
                }
            }
            if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) {
                return;
            }
            lastRows = now;
            lastValues = nowValues;
            changeSet = new OrderedCollectionChangeSet(toArray(deletions), toArray(insertions), toArray(changes));
        }
        for (Object listener : listeners) {
            if (listener instanceof RealmChangeListener) {
                ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            } else {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, changeSet);
            }
        }
    }

    private static int indexOf(List<?> list, Object object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    private static int[] toArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    /** The field values of each row, to see later which rows changed. */
    private static List<Object[]> values(List<?> rows) {
        List<Object[]> values = new ArrayList<>();
        for (Object row : rows) {
            List<Object> fields = new ArrayList<>();
            if (row instanceof RealmModel) {
                for (String name : InMemoryStore.fields(row.getClass()).keySet()) {
                    Object value = InMemoryStore.get(row, name);
                    if (value instanceof RealmList) {
                        value = new ArrayList<Object>(((RealmList<?>) value).items).toArray();
                    } else if (value instanceof Date) {
                        value = ((Date) value).getTime();
                    } else if (value instanceof RealmModel) {
                        value = System.identityHashCode(value);
                    }
                    fields.add(value);
                }
            }
            values.add(fields.toArray());
        }
        return values;
    }
}
