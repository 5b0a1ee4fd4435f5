/*
 * An immutable snapshot of a chart screen: loading flag, series mode, plotted entries, start date,
 * timeframe, unit, selected exercise, template lists and last error. Updates go through copy,
 * which builds a new instance and uses a bitmask to decide which fields keep their current values.
 * equals, hashCode and toString cover all ten fields, so two states are equal only when every
 * field matches.
 */
package unnamed;

import java.util.Date;
import java.util.List;

public final class ChartUiState {
    public final boolean isLoading;
    public final SeriesMode mode;
    public final List entries;
    public final Date startDate;
    public final Timeframe timeframe;
    public final String unit;
    public final Exercise exercise;
    public final List allTemplates;
    public final List selectedTemplates;
    /**
     * This field is null when there is no error. equals and hashCode handle null through areEqual
     * and a zero hash.
     */
    public final Throwable error;

    public ChartUiState(boolean isLoading, SeriesMode mode, List entries, Date startDate, Timeframe timeframe, String unit,
            Exercise exercise, List allTemplates, List selectedTemplates, Throwable error) {
        this.isLoading = isLoading;
        this.mode = mode;
        this.entries = entries;
        this.startDate = startDate;
        this.timeframe = timeframe;
        this.unit = unit;
        this.exercise = exercise;
        this.allTemplates = allTemplates;
        this.selectedTemplates = selectedTemplates;
        this.error = error;
    }

    // Each set bit of mask keeps the current value; allTemplates is reset to an empty list unless its bit is set.
    public static ChartUiState copy(ChartUiState state, boolean isLoading, SeriesMode mode, List entries, Date startDate,
            Timeframe timeframe, String unit, Exercise exercise, List selectedTemplates, Exception error, int mask) {
        // Example: mask 0x1 keeps state.isLoading and takes every other value from the arguments.
        // allTemplates still becomes empty because bit 0x80 is clear.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        SeriesMode newMode = (mask & 2) != 0 ? state.mode : mode;
        List newEntries = (mask & 4) != 0 ? state.entries : entries;
        Date newStartDate = (mask & 8) != 0 ? state.startDate : startDate;
        Timeframe newTimeframe;
        if ((mask & 0x10) != 0) {
            newTimeframe = state.timeframe;
        } else {
            newTimeframe = timeframe;
        }
        String newUnit;
        if ((mask & 0x20) != 0) {
            newUnit = state.unit;
        } else {
            newUnit = unit;
        }
        Exercise newExercise = (mask & 0x40) != 0 ? state.exercise : exercise;
        // copy has no allTemplates parameter, so the list can only be kept or emptied. For
        // example, mask 0x37F keeps every field except the templates.
        List newAllTemplates = (mask & 0x80) != 0 ? state.allTemplates : EmptyList.INSTANCE;
        List newSelectedTemplates;
        if ((mask & 0x100) != 0) {
            newSelectedTemplates = state.selectedTemplates;
        } else {
            newSelectedTemplates = selectedTemplates;
        }
        // The error parameter is typed Exception. A Throwable that is not an Exception therefore
        // survives a copy only when bit 0x200 keeps the old value.
        Throwable newError = (mask & 0x200) != 0 ? state.error : error;
        return new ChartUiState(newIsLoading, newMode, newEntries, newStartDate, newTimeframe, newUnit, newExercise,
                newAllTemplates, newSelectedTemplates, newError);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ChartUiState) {
                ChartUiState other = (ChartUiState) o;
                // timeframe is compared by reference and unit by calling unit.equals, so unit must
                // be non-null here. The other fields use the null-tolerant Intrinsics.areEqual.
                if (isLoading == other.isLoading && Intrinsics.areEqual(mode, other.mode)
                        && Intrinsics.areEqual(entries, other.entries) && Intrinsics.areEqual(startDate, other.startDate)
                        && timeframe == other.timeframe && unit.equals(other.unit)
                        && Intrinsics.areEqual(exercise, other.exercise)
                        && Intrinsics.areEqual(allTemplates, other.allTemplates)
                        && Intrinsics.areEqual(selectedTemplates, other.selectedTemplates)
                        && Intrinsics.areEqual(error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. mode, exercise and error add 0
        // when null. startDate and timeframe are dereferenced directly and must be non-null.
        int hash = Boolean.hashCode(isLoading) * 31;
        SeriesMode mode = this.mode;
        int withEntries = HashOutlines.hashStep((hash + (mode == null ? 0 : mode.hashCode())) * 31, 31, entries);
        int withStartDate = (startDate.hashCode() + withEntries) * 31;
        int withUnit = HashOutlines.hashStep((timeframe.hashCode() + withStartDate) * 31, 31, unit);
        Exercise exercise = this.exercise;
        int withTemplates = HashOutlines.hashStep(
                HashOutlines.hashStep((withUnit + (exercise == null ? 0 : exercise.hashCode())) * 31, 31, this.allTemplates),
                31, this.selectedTemplates);
        Throwable error = this.error;
        return withTemplates + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChartUiState(isLoading=" + isLoading + ", mode=" + mode + ", entries=" + entries + ", startDate=" + startDate
                + ", timeframe=" + timeframe + ", unit=" + unit + ", exercise=" + exercise + ", allTemplates=" + allTemplates
                + ", selectedTemplates=" + selectedTemplates + ", error=" + error + ")";
    }
}
