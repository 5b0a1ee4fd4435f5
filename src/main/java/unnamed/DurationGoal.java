/*
 * Exercise completion goal defined by one Duration, with value equality. Two goals are equal when
 * their durations are equal, and hashCode and toString follow the duration.
 */
package unnamed;

import java.time.Duration;

public final class DurationGoal extends androidx.health.connect.client.records.ExerciseCompletionGoal {

    public final Duration duration;

    public DurationGoal(Duration duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof unnamed.DurationGoal)) {
            return false;
        }
        Duration duration = ((unnamed.DurationGoal) o).duration;
        Duration duration1 = this.duration;
        // Duration.equals compares total seconds and nanos, so a goal of 60 seconds equals a goal
        // of one minute.
        return duration1.equals(duration);
    }

    @Override
    public int hashCode() {
        return this.duration.hashCode();
    }

    @Override
    public String toString() {
        return "DurationGoal(duration=" + this.duration + ")";
    }
}
