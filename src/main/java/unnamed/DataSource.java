package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;

import io.sydarix.data.workouts.WorkoutRealm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * Three shapes under one name, by constructor:
 * - a stored setting: store is the SharedPreferences, key its key; setValue writes it.
 * - the logged workouts of the object store (store is the LocalStore): the finished workouts, the
 *   ones the server has not seen yet, and a change subscription.
 * - a workout query (query), narrowed by filter or counted.
 */
public final class DataSource {
    public final Object store;
    public final Object key;
    public final RealmQueryResult query;

    public DataSource(SharedPreferences store, String key) {
        this.store = store;
        this.key = key;
        this.query = null;
    }

    public DataSource(LocalStore store) {
        this.store = store;
        this.key = null;
        this.query = null;
    }

    public DataSource(RealmQueryResult query) {
        this.store = null;
        this.key = null;
        this.query = query;
    }

    /** Writes the setting; Long, Integer, Boolean and String values are stored as such, null removes it. */
    public void setValue(KProperty property, Object value) {
        SharedPreferences.Editor editor = ((SharedPreferences) store).edit();
        String name = (String) key;
        if (value == null) {
            editor.remove(name);
        } else if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else {
            editor.putString(name, value.toString());
        }
        editor.apply();
    }

    /** Logged workouts (not templates, not in progress), newest first. */
    public DataSource workouts() {
        LocalStore localStore = (LocalStore) store;
        RealmQueryResult result = localStore.query(KotlinReflection.factory.kotlinClass(WorkoutRealm.class),
                "logType == $0 AND inProgress == $1", "WORKOUT", Boolean.FALSE);
        return new DataSource(result.sort("startDate", SortOrder.DESCENDING));
    }

    /** Workouts and templates changed since the server last stored them. */
    public DataSource pendingWorkouts() {
        LocalStore localStore = (LocalStore) store;
        return new DataSource(localStore.query(KotlinReflection.factory.kotlinClass(WorkoutRealm.class),
                "lastChangedOnServer == nil || lastChanged > lastChangedOnServer"));
    }

    public boolean hasPendingChanges() {
        return ((Number) pendingWorkouts().count().get()).longValue() > 0;
    }

    /**
     * After each committed write of the store, task runs in owner's lifecycle scope. Closing the
     * returned subscription stops it.
     */
    public ChangeSubscription observeWorkouts(LifecycleOwner owner, Function2 task) {
        Function1 listener = changedStore -> {
            CoroutineLauncher.launch(owner, null, null, task, 3);
            return Unit.INSTANCE;
        };
        return new ChangeSubscription((LocalStore) store, listener);
    }

    public RealmQueryResult filter(String filter, Object... args) {
        return query.query(filter, args);
    }

    public RealmQueryResult count() {
        return query.count();
    }
}
