/*
 * A value pairing a non-null workout with a name, compared, hashed and printed from both fields.
 */
package unnamed;

public final class ShareTemplate extends ShareOption {
    public final Workout workout;
    public final String name;

    public ShareTemplate(Workout workout, String name) {
        super();
        workout.getClass();
        this.workout = workout;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShareTemplate) {
                ShareTemplate shareTemplate = (ShareTemplate) other;
                // name is compared with its own equals, so a null name would throw here and in
                // hashCode.
                if (Checks.areEqual(this.workout, shareTemplate.workout) && this.name.equals(shareTemplate.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The usual two-field fold: workout hash times 31 plus the name's hash.
        return this.name.hashCode() + (this.workout.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ShareTemplate(workout=" + this.workout + ", name=" + this.name + ')';
    }
}
