/*
 * Defines the lifetime statistics shown for a single exercise. Each constant pairs a string
 * resource for its label with its own getValueAsString, which reads one lifetime total from
 * RealmDB and turns it into display text. Reps, duration and distance show "-" when their total is
 * zero. The three weight constants all read the same lifetime volume and pass it to the weight
 * formatter, so only their labels differ.
 */
package io.sydarix.strong.common.enums;

import android.content.Context;

import io.sydarix.strong.R;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.Locale;

public enum LifetimeStatsType {

    TOTAL_REPS(R.string.all__total_reps) {
        @Override
        public String getValueAsString(Context context, RealmDB realmDB, User user, Exercise exercise) {
            int totalReps = realmDB.getLifetimeTotalReps(exercise);
            // A total of zero is shown as "-" rather than "0".
            if (totalReps == 0) {
                return "-";
            }
            // The "%,d" pattern adds the default locale's grouping separators, so 12345 becomes
            // "12,345" in an English locale.
            return String.format(Locale.getDefault(), "%,d", totalReps);
        }
    },
    TOTAL_VOLUME(R.string.all__total_volume) {
        @Override
        public String getValueAsString(Context context, RealmDB realmDB, User user, Exercise exercise) {
            double lifetimeVolume = realmDB.getLifetimeTotalVolume(exercise);
            return FormatterHelper.getWeightAsStringWithUnit(context, user, exercise, lifetimeVolume, false);
        }
    },
    TOTAL_WEIGHT_ADDED(R.string.exercise_records__total_weight_added) {
        @Override
        public String getValueAsString(Context context, RealmDB realmDB, User user, Exercise exercise) {
            // Reads the same lifetime volume as TOTAL_VOLUME, so the value is identical and only
            // the label resource differs.
            double lifetimeVolume = realmDB.getLifetimeTotalVolume(exercise);
            return FormatterHelper.getWeightAsStringWithUnit(context, user, exercise, lifetimeVolume, false);
        }
    },
    TOTAL_WEIGHT_ASSISTED(R.string.exercise_records__total_weight_assisted) {
        @Override
        public String getValueAsString(Context context, RealmDB realmDB, User user, Exercise exercise) {
            double lifetimeVolume = realmDB.getLifetimeTotalVolume(exercise);
            return FormatterHelper.getWeightAsStringWithUnit(context, user, exercise, lifetimeVolume, false);
        }
    },
    TOTAL_DURATION(R.string.exercise_records__total_duration) {
        @Override
        public String getValueAsString(Context context, RealmDB realmDB, User user, Exercise exercise) {
            String secondsString = DurationFormatter.stringFromSeconds(realmDB.getLifetimeSeconds(exercise));

            // The zero case is detected on the formatted text rather than on the raw seconds, so
            // the dash appears only when the formatter yields exactly "0:00".
            if (secondsString.equals("0:00")) {
                return "-";
            } else {
                return secondsString;
            }
        }
    },
    TOTAL_DISTANCE(R.string.all__total_distance) {
        @Override
        public String getValueAsString(Context context, RealmDB realmDB, User user, Exercise exercise) {
            double lifetimeMeters = realmDB.getLifetimeMeters(exercise);
            // Exact comparison with zero, so any recorded distance, however small, is formatted
            // instead of shown as a dash.
            if (lifetimeMeters == 0) {
                return "-";
            }
            return FormatterHelper.getDistanceAsStringWithUnit(context, user, exercise, lifetimeMeters, true);
        }
    };

    /**
     * Holds a string resource id, which getPrettyName resolves through a Context at call time.
     */
    private int prettyNameResource;

    LifetimeStatsType(int prettyNameResource) {
        this.prettyNameResource = prettyNameResource;
    }

    public abstract String getValueAsString(Context context, RealmDB realmDB, User user, Exercise exercise);

    public String getPrettyName(Context context) {
        return context.getString(prettyNameResource);
    }

}
