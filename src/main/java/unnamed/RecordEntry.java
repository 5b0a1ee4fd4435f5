/*
 * An immutable value holding a record type, workout details, an optional setting provider and
 * preferences, with value-style equals, hashCode and toString. equals compares record by identity
 * and the other fields by equality.
 */
package unnamed;

public final class RecordEntry extends DataClassBase {
    public final GoalType record;
    public final WorkoutCandidate details;
    public final ExerciseSource settingProvider;
    public final UserPreferences preferences;

    public RecordEntry(GoalType record, WorkoutCandidate details, Exercise settingProvider, UserPreferences preferences) {
        super();
        // Only details is null-checked here, but hashCode dereferences record and preferences, and
        // equals dereferences preferences, so those must be non-null too.
        details.getClass();
        this.record = record;
        this.details = details;
        this.settingProvider = settingProvider;
        this.preferences = preferences;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RecordEntry) {
                RecordEntry recordEntry = (RecordEntry) other;
                if (this.record == recordEntry.record && Objects2.areEqual(this.details, recordEntry.details) && Objects2.areEqual(this.settingProvider, recordEntry.settingProvider) && this.preferences.equals(recordEntry.preferences)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold: ((record*31 + details)*31 + provider)*31 + preferences.
        int i = (this.details.hashCode() + (this.record.hashCode() * 31)) * 31;

        ExerciseSource settingProvider = this.settingProvider;
        // A null setting provider adds 0 to the hash, matching equals, which allows it to be null.
        int i2 = settingProvider == null ? 0 : settingProvider.hashCode();

        return this.preferences.hashCode() + ((i + i2) * 31);
    }

    @Override
    public final String toString() {
        return "Record(record=" + this.record + ", details=" + this.details + ", settingProvider=" + this.settingProvider + ", preferences=" + this.preferences + ')';
    }
}
