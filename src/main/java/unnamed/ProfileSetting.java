package unnamed;

/** A profile setting as an int (what WorkoutListState.setting carries). */
public final class ProfileSetting {
    public final int value;

    public ProfileSetting(int value) {
        this.value = value;
    }
}
