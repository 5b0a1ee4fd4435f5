/*
 * Immutable state for logging one measurement: the entered text, its date, the cell type, the
 * user, and whether the input is valid and being edited. equals, hashCode and toString are based
 * on these values.
 */
package unnamed;

import java.util.Date;

public final class LogMeasurementState {
    public final ValueFormatter2 cellType;
    public final Date date;
    public final boolean isEditing;
    public final boolean isValid;
    public final String value;
    public final User user;

    public LogMeasurementState(String str, Date date, ValueFormatter2 valueFormatter2, User user, boolean z, boolean z2) {
        this.value = str;
        this.date = date;
        this.cellType = valueFormatter2;
        this.user = user;
        this.isValid = z;
        this.isEditing = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is used rather than an exact class check. date is dereferenced, so a null
        // date throws in equals and hashCode, while value, cellType and user may be null.
        if (!(obj instanceof LogMeasurementState)) {
            return false;
        }
        LogMeasurementState logMeasurementState = (LogMeasurementState) obj;
        return Objects2.areEqual(this.value, logMeasurementState.value) && this.date.equals(logMeasurementState.date) && Objects2.areEqual(this.cellType, logMeasurementState.cellType) && Objects2.areEqual(this.user, logMeasurementState.user) && this.isValid == logMeasurementState.isValid && this.isEditing == logMeasurementState.isEditing;
    }

    @Override
    public final int hashCode() {
        String str = this.value;
        // The hash combines value, date, cellType and user in that order with a factor of 31, a
        // null reference adding 0, and then both flags.
        int hashCode = (this.date.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31;
        ValueFormatter2 valueFormatter2 = this.cellType;
        int hashCode2 = (hashCode + (valueFormatter2 == null ? 0 : valueFormatter2.hashCode())) * 31;
        User user = this.user;
        return Boolean.hashCode(this.isEditing) + StringUtils.hashWithBoolean((hashCode2 + (user != null ? user.hashCode() : 0)) * 31, 31, this.isValid);
    }

    @Override
    public final String toString() {
        return "LogMeasurementState(value=" + this.value + ", date=" + this.date + ", cellType=" + this.cellType + ", user=" + this.user + ", isValid=" + this.isValid + ", isEditing=" + this.isEditing + ")";
    }
}
