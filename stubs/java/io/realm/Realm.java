// Stand-in for Realm Java (io.realm, native, not served here): a Realm over the in-memory store
// named by its configuration. Instances are counted per thread, as Realm's are.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm extends BaseRealm {

    private static final Map<String, Realm> OPEN = new ConcurrentHashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async");
        thread.setDaemon(true);
        return thread;
    });
    private static RealmConfiguration defaultConfiguration;

    private int references;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        // The context is never read, so a null one is accepted, where Realm's init throws
        // IllegalArgumentException.
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // Only looks the instance up by thread and file name, with no migration, schema or
        // configuration check as Realm makes on opening.
        String key = Thread.currentThread().getId() + ":" + configuration.getRealmFileName();
        Realm realm = OPEN.get(key);
        if (realm == null) {
            realm = new Realm(configuration);
            OPEN.put(key, realm);
        }
        realm.references++;
        return realm;
    }

    /** The last close of this thread's instance closes it; closing it again does nothing. */
    @Override
    public void close() {
        if (!closed && --references == 0) {
            OPEN.remove(threadId + ":" + configuration.getRealmFileName());
            super.close();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, () -> store.snapshot(clazz));
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return createObject(clazz, null, false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return createObject(clazz, primaryKeyValue, true);
    }

    /** Used by proxies; the store keeps plain model objects, so this creates one. */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        // Both acceptDefaultValue and excludeFields are ignored, so the new object keeps whatever
        // its no-argument constructor set.
        checkIfValid();
        checkInTransaction();
        E object = (E) InMemoryStore.newInstance(clazz);
        store.add(object, this);
        return object;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyIn(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyIn(object, true));
        }
        return copies;
    }

    public void insert(RealmModel object) {
        copyIn(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyIn(object, false);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        copyIn(object, true);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        checkIfValid();
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return copyOut(object, 0, maxDepth, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        return copyFromRealm(objects, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects, int maxDepth) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            copies.add(copyOut(object, 0, maxDepth, cache));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        delete(store.snapshot(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            endTransaction();
            throw e;
        }
        commitTransaction();
    }

    /**
     * Runs the transaction on a background thread with its own Realm, then calls back on this
     * thread's Looper (or on the background thread when this one has none).
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        // Returns nothing to cancel the task with, where Realm returns a RealmAsyncTask.
        checkIfValid();
        Looper looper = Looper.myLooper();
        ASYNC.execute(() -> {
            Throwable failure = null;
            Realm realm = Realm.getInstance(configuration);
            try {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            } finally {
                realm.close();
            }
            Throwable error = failure;
            Runnable callback = () -> {
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else {
                    throw new IllegalStateException("Async transaction failed", error);
                }
            };
            if (looper != null) {
                new Handler(looper).post(callback);
            } else {
                callback.run();
            }
        });
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return table(clazz);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }
}
