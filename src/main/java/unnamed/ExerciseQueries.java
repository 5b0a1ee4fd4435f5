/*
 * Holds static helpers only, and the private constructor prevents instances.
 */
package unnamed;

import io.sydarix.data.exercises.ExerciseRealm;

import kotlin.jvm.internal.Reflection;

/** Realm queries over exercises. */
public final class ExerciseQueries {
    private ExerciseQueries() {
    }

    /** Every stored exercise. */
    public static Iterable findExercises(LocalStore realm) {
        // TRUEPREDICATE matches every object, so the query returns all ExerciseRealm rows.
        return realm.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "TRUEPREDICATE").findAll();
    }
}
