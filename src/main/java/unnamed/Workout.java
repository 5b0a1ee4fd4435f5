/*
 * Models a workout that can be built directly or through kotlinx.serialization. It stores an id, a
 * localized name, a log type, visibility, schedule dates and timezone, status flags, an optional
 * image and reminder, exercise groups and notes. Derived values are computed on each call: getName
 * picks a localized string, getStatus classifies the schedule against today, getSetCount and
 * getVolume sum over setGroups, and getStartDateTime places startDate in a zone. equals and
 * hashCode cover the nineteen constructor fields and leave out cachedScore and deleted.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Workout {
    public static final WorkoutCompanion Companion = new WorkoutCompanion();
    /**
     * Holds one lazily created serializer per field position, in constructor order. Positions 1,
     * 2, 3, 15 and 16 (name, logType, access, setGroups, notes) have one, and every other position
     * is null.
     */
    public static final Lazy[] childSerializers;
    public final Visibility access;
    /**
     * Starts null in both constructors. getVolume passes it as the weight to each cell set's
     * volume calculation.
     */
    public Double cachedScore;
    public boolean deleted; // read by UiActionDispatcher 6 (another version's screen); nothing sets it, not in equals
    public final Date created;
    public final Date endDate;
    public final String folderId;
    public final String id;
    public final String imageURL;
    public final boolean inProgress;
    public final boolean isArchived;
    public final boolean isCompleted;
    public final boolean isGlobal;
    public final boolean isHidden;
    public final SetGroupType logType;
    public final Map name;
    public final List<String> notes;
    public final String originId;
    public final Integer reminderMinutesBefore;
    public final List<ExerciseGroup> setGroups;
    public final Date startDate;
    public final String timezoneId;

    static {
        SerializerLambda nameFactory = new SerializerLambda((byte) 9);
        // PUBLICATION lets several threads run a factory at the same time; the first value stored
        // is the one kept.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, LazyKt.lazy(mode, nameFactory), LazyKt.lazy(mode, new SerializerLambda((byte) 10)),
                LazyKt.lazy(mode, new SerializerLambda((byte) 11)), null, null, null, null, null, null, null, null, null, null,
                null, LazyKt.lazy(mode, new SerializerLambda((byte) 12)), LazyKt.lazy(mode, new SerializerLambda((byte) 13)),
                null, null};
    }

    /**
     * Deserializing constructor: i is a bitmask of the fields present in the input, with one bit
     * per position in constructor order.
     */
    public Workout(int i, String id, Map name, SetGroupType logType, Visibility access, Date startDate, Date endDate, String timezoneId, boolean isGlobal, boolean isHidden, boolean isCompleted, boolean isArchived, boolean inProgress, String imageURL, Integer reminderMinutesBefore, Date created, List setGroups, List notes, String originId, String folderId) {
        // Every bit set in 458751 must also be set in i, otherwise throwMissingFieldException
        // reports the gap. The notes bit, 65536, is not in that mask, so notes is the only field
        // that may be absent.
        if (458751 != (i & 458751)) {
            PluginExceptionsKt.throwMissingFieldException(i, 458751, WorkoutSerializer.instance.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.logType = logType;
        this.access = access;
        this.startDate = startDate;
        this.endDate = endDate;
        this.timezoneId = timezoneId;
        this.isGlobal = isGlobal;
        this.isHidden = isHidden;
        this.isCompleted = isCompleted;
        this.isArchived = isArchived;
        this.inProgress = inProgress;
        this.imageURL = imageURL;
        this.reminderMinutesBefore = reminderMinutesBefore;
        this.created = created;
        this.setGroups = setGroups;
        if ((i & 65536) == 0) {
            // An absent notes field defaults to an empty list; a present one is stored as given.
            this.notes = CollectionsKt.emptyList();
        } else {
            this.notes = notes;
        }
        this.originId = originId;
        this.folderId = folderId;
        this.cachedScore = null;
    }

    /**
     * pickLocalized chooses an entry from the name map, and a null choice becomes "", so callers
     * always get a string.
     */
    public final String getName() {
        String localized = PickLocalizedKt.pickLocalized(this.name);
        return localized == null ? "" : localized;
    }

    /**
     * The order of checks decides the status. No startDate gives INCOMPLETE, and a completed
     * workout is COMPLETE whatever its date. A start on today's local date is DUE even if that
     * time has passed, a later instant is SCHEDULED, and an earlier day is INCOMPLETE. Example: an
     * uncompleted workout set for 18:00 today is DUE at 20:00, but one set for yesterday is
     * INCOMPLETE.
     */
    public final DayStatusType getStatus() {
        Date startDate = this.startDate;
        if (startDate == null) {
            return DayStatusType.INCOMPLETE;
        }
        if (this.isCompleted) {
            return DayStatusType.COMPLETE;
        }
        // Both dates use the system default zone, not timezoneId.
        if (Objects2.areEqual(Instant.ofEpochMilli(startDate.getTime()).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now())) {
            return DayStatusType.DUE;
        }
        // Only starts on a different day reach this point, so a later instant here means a later
        // day.
        if (startDate.getTime() > System.currentTimeMillis()) {
            return DayStatusType.SCHEDULED;
        }
        return DayStatusType.INCOMPLETE;
    }

    /**
     * Counts the cell sets of every group. An empty setGroups gives 0.
     */
    public final int getSetCount() {
        Iterator it = this.setGroups.iterator();
        int count = 0;
        while (it.hasNext()) {
            count += ((ExerciseGroup) it.next()).cellSets.size();
        }
        return count;
    }

    /**
     * Only groups whose set is a LoadedExercise with a non-null exercise add volume. A cell
     * set with no volume adds 0.
     */
    public final double getVolume() {
        Iterator it = this.setGroups.iterator();
        double d = 0.0;
        while (it.hasNext()) {
            ExerciseGroup exerciseGroup = (ExerciseGroup) it.next();
            ExerciseSet exerciseSet = exerciseGroup.set;
            LoadedExercise exerciseLinkedSet = exerciseSet instanceof LoadedExercise ? (LoadedExercise) exerciseSet : null;
            if (exerciseLinkedSet != null) {
                Exercise exercise = (Exercise) exerciseLinkedSet.value;
                if (exercise == null) {
                    continue;
                } else {
                    double groupVolume = 0.0;
                    for (CellSet cellSet : exerciseGroup.getCellSets()) {
                        // When cachedScore is set, every cell set gets that value as the weight;
                        // for example, a cachedScore of 80.0 passes 80.0 to each call.
                        Double weight = this.cachedScore;
                        // 70.0 is used when no value is cached
                        Double volume = cellSet.calculateVolume(exercise.primaryConfig, weight != null ? weight.doubleValue() : 70.0d);
                        groupVolume += volume != null ? volume.doubleValue() : 0.0d;
                    }
                    d += groupVolume;
                }
            }
        }
        // The total is clamped at 0: negative cell-set volumes can lower the sum but never make
        // the result negative. Example: group volumes of 50.0 and -80.0 sum to -30.0, which is
        // returned as 0.0.
        if (d < 0.0d) {
            return 0.0d;
        }
        return d;
    }

    /**
     * Returns null when startDate is null. Otherwise the instant is placed in timezoneId's zone,
     * or in the system default zone when timezoneId is null. An id that ZoneId.of cannot parse
     * throws a DateTimeException.
     */
    public final ZonedDateTime getStartDateTime() {
        Instant instant;
        ZoneId systemDefault;
        Date startDate = this.startDate;
        if (startDate == null || (instant = startDate.toInstant()) == null) {
            return null;
        }
        if (this.timezoneId != null) {
            ZoneId zoneIdOf = ZoneId.of(this.timezoneId);
            systemDefault = zoneIdOf == null ? ZoneId.systemDefault() : zoneIdOf;
        } else {
            systemDefault = ZoneId.systemDefault();
        }
        return instant.atZone(systemDefault);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Workout)) {
            return false;
        }
        Workout workout = (Workout) other;
        // Compares the same nineteen fields in constructor order. The enums logType and access are
        // compared by identity, and the rest go through Objects2.areEqual, so two nulls count as
        // equal.
        if (!Objects2.areEqual(this.id, workout.id) || !Objects2.areEqual(this.name, workout.name) || this.logType != workout.logType || this.access != workout.access || !Objects2.areEqual(this.startDate, workout.startDate) || !Objects2.areEqual(this.endDate, workout.endDate) || !Objects2.areEqual(this.timezoneId, workout.timezoneId) || this.isGlobal != workout.isGlobal || this.isHidden != workout.isHidden || this.isCompleted != workout.isCompleted || this.isArchived != workout.isArchived || this.inProgress != workout.inProgress || !Objects2.areEqual(this.imageURL, workout.imageURL) || !Objects2.areEqual(this.reminderMinutesBefore, workout.reminderMinutesBefore) || !Objects2.areEqual(this.created, workout.created) || !Objects2.areEqual(this.setGroups, workout.setGroups) || !Objects2.areEqual(this.notes, workout.notes) || !Objects2.areEqual(this.originId, workout.originId) || !Objects2.areEqual(this.folderId, workout.folderId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field and multiplies by 31, in the same order equals checks them, and
        // nullable fields add 0 when null. id, name, logType, access, setGroups and notes are
        // hashed directly, so they must be non-null here.
        int hash = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        hash = (this.logType.hashCode() + hash) * 31;
        hash = (this.access.hashCode() + hash) * 31;
        hash = (hash + (this.startDate == null ? 0 : this.startDate.hashCode())) * 31;
        hash = (hash + (this.endDate == null ? 0 : this.endDate.hashCode())) * 31;
        hash = (hash + (this.timezoneId == null ? 0 : this.timezoneId.hashCode())) * 31;
        hash = StringUtils.hashWithBoolean(hash, 31, this.isGlobal);
        hash = StringUtils.hashWithBoolean(hash, 31, this.isHidden);
        hash = StringUtils.hashWithBoolean(hash, 31, this.isCompleted);
        hash = StringUtils.hashWithBoolean(hash, 31, this.isArchived);
        hash = StringUtils.hashWithBoolean(hash, 31, this.inProgress);
        hash = (hash + (this.imageURL == null ? 0 : this.imageURL.hashCode())) * 31;
        hash = (hash + (this.reminderMinutesBefore == null ? 0 : this.reminderMinutesBefore.hashCode())) * 31;
        hash = (hash + (this.created == null ? 0 : this.created.hashCode())) * 31;
        hash = ((hash + this.setGroups.hashCode()) * 31 + this.notes.hashCode()) * 31;
        hash = (hash + (this.originId == null ? 0 : this.originId.hashCode())) * 31;
        String folderId = this.folderId;
        return hash + (folderId != null ? folderId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order, with the name map printed through its own
        // toString.
        StringBuilder sb = new StringBuilder("Workout(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append((Object) this.name);
        sb.append(", logType=");
        sb.append(this.logType);
        sb.append(", access=");
        sb.append(this.access);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(", timezoneId=");
        sb.append(this.timezoneId);
        sb.append(", isGlobal=");
        sb.append(this.isGlobal);
        sb.append(", isHidden=");
        StringBuilders.appendAll(sb, this.isHidden, ", isCompleted=", this.isCompleted, ", isArchived=");
        StringBuilders.appendAll(sb, this.isArchived, ", inProgress=", this.inProgress, ", imageURL=");
        sb.append(this.imageURL);
        sb.append(", reminderMinutesBefore=");
        sb.append(this.reminderMinutesBefore);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(", setGroups=");
        sb.append(this.setGroups);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", originId=");
        sb.append(this.originId);
        sb.append(", folderId=");
        return StringBuilders.appendAndBuild(sb, this.folderId, ")");
    }

    public Workout(String id, Map name, SetGroupType logType, Visibility access, Date startDate, Date endDate, String timezoneId, boolean isGlobal, boolean isHidden, boolean isCompleted, boolean isArchived, boolean inProgress, String imageURL, Integer reminderMinutesBefore, Date created, List setGroups, List notes, String originId, String folderId) {
        // getClass throws NullPointerException for a null id, logType or access, so these three
        // are required. Every other argument is stored as given.
        id.getClass();
        logType.getClass();
        access.getClass();
        this.id = id;
        this.name = name;
        this.logType = logType;
        this.access = access;
        this.startDate = startDate;
        this.endDate = endDate;
        this.timezoneId = timezoneId;
        this.isGlobal = isGlobal;
        this.isHidden = isHidden;
        this.isCompleted = isCompleted;
        this.isArchived = isArchived;
        this.inProgress = inProgress;
        this.imageURL = imageURL;
        this.reminderMinutesBefore = reminderMinutesBefore;
        this.created = created;
        this.setGroups = setGroups;
        // Unlike the deserializing constructor, this one does not default notes; the caller
        // supplies the list. cachedScore keeps its default of null.
        this.notes = notes;
        this.originId = originId;
        this.folderId = folderId;
    }
}
