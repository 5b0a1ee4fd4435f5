/*
 * String keys, request codes, menu ids, timer steps, animation times and model class names shared
 * across the app, grouped into nested classes by topic.
 */
package io.sydarix.strong.util;

public class Constants {
    public static final String KEY_SYNC_TYPE = "key_sync_type";
    public static final String KEY_SYNC_SHOULD_NOTIFY_WHEN_DONE = "key_sync_should_notify_when_done";
    /**
     * Request code used when a connection to Play Services fails.
     */
    public static final int REQUEST_CODE_FAILED_TO_CONNECT_TO_PLAY_SERVICES = 503;

    public class Facebook {
        public static final String FIELDS = "fields";
        public static final String EMAIL = "email";
        public static final String PUBLIC_PROFILE = "public_profile";
        public static final String FIRST_NAME = "first_name";
        /**
         * Joins the two field names with a comma and space, giving "first_name, email" for a
         * fields parameter.
         */
        public static final String FIRST_NAME_AND_EMAIL = FIRST_NAME + ", " + EMAIL;
        public static final String PUBLISH_ACTIONS = "publish_actions";
    }

    @Deprecated
    public final class Widgets {
        /**
         * These three ids must stay distinct from each other, since each names one widget kind.
         */
        public static final int WORKOUTS_PER_WEEK = 100;
        public static final int NUTRITION_MACROS = 101;
        public static final int NUTRITION_CALORIES = 102;
    }

    /**
     * Timer
     */
    public class RestTimer {
        /**
         * Three rest timer step sizes, large to medium to small.
         */
        public static final int TIMER_INCREMENT_LARGE = 30;
        public static final int TIMER_INCREMENT_MEDIUM = 15;
        public static final int TIMER_INCREMENT_SMALL = 5;
    }

    /**
     * Animations
     */
    public static final int RECYCLER_VIEW_DELAYED_ANIMATION_TIME = 400;
    /**
     * Duration in milliseconds of rest timer animations.
     */
    public static final int REST_TIMER_ANIMATION_TIME = 175;

    /**
     * Realm
     */
    public class ClassNames {
        /**
         * Each value must match a model class name exactly, since these strings stand for the
         * class names.
         */
        public static final String WORKOUT = "Workout";
        public static final String EXERCISE = "Exercise";
        public static final String SET_GROUP = "SetGroup";
        public static final String EXERCISE_SET = "ExerciseSet";
        public static final String PERSISTENT_NOTE = "PersistentNote";
        public static final String MEASUREMENT = "Measurement";
        public static final String USER = "User";
        public static final String BAR = "Bar";
        public static final String PLATE = "Plate";
        public static final String WIDGET = "Widget";
        public static final String ROUTINE = "Routine";
        public static final String WARM_UP_FORMULA = "WarmUpFormula";
    }

    /**
     * Intent keys
     */
    public class IntentKeys {
        /**
         * Extra key under which a selection of exercises is passed between screens.
         */
        public static final String SELECTED_EXERCISES = "selected_exercises";
    }
}
