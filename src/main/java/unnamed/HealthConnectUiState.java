/*
 * Immutable snapshot of Health Connect state for the UI: an availability code, the set of granted
 * permission strings, and whether readable data exists. The constructor derives flags from these
 * inputs: needsInstall when availability is 2, needsUpdate when it is 3, and two permission flags
 * checked against REQUIRED_PERMISSIONS. copy rebuilds a state, replacing selected inputs according
 * to a bit mask. equals, hashCode and toString cover only the three stored inputs, never the
 * derived flags.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class HealthConnectUiState {

    /** The Health Connect permissions the app's reads (ChangesSyncer) and writes (HealthDataSource) use. */
    public static final Set<String> REQUIRED_PERMISSIONS = SetsKt.setOf(
            "android.permission.health.WRITE_EXERCISE", "android.permission.health.WRITE_WEIGHT",
            "android.permission.health.WRITE_BODY_FAT", "android.permission.health.READ_WEIGHT",
            "android.permission.health.READ_BODY_FAT", "android.permission.health.READ_NUTRITION");

    public final int availability;
    public final boolean needsInstall;
    public final boolean needsUpdate;
    public final Set granted;
    public final boolean hasAnyGranted;
    public final boolean hasGrantedPermissions;

    public final boolean dataNotEmpty;

    public HealthConnectUiState(
            int availabilityValue,
            Set grantedPermissions,
            boolean hasReadableData
    ) {
        this.availability = availabilityValue;
        this.granted = grantedPermissions;
        this.dataNotEmpty = hasReadableData;
        // missing: the required permissions not granted.
        Set missing = SetsKt.minus(REQUIRED_PERMISSIONS, (Iterable) grantedPermissions);
        boolean hasPermissions = !((Collection) grantedPermissions).isEmpty();
        this.hasGrantedPermissions = hasPermissions;
        // True only when at least one permission is granted and at least one required one is still
        // missing. For example, granting only READ_WEIGHT gives true, granting all six gives
        // false, and granting none gives false.
        this.hasAnyGranted = hasPermissions &&
                !((Collection) missing).isEmpty();
        this.needsUpdate = availabilityValue == 3;
        this.needsInstall = availabilityValue == 2;
    }

    public static HealthConnectUiState copy(
            HealthConnectUiState state,
            Set granted,
            boolean dataNotEmpty,
            int flags
    ) {
        int availability = state.availability;
        boolean dataEmpty = dataNotEmpty;

        // Bit 2 keeps the old granted set and bit 4 keeps the old data flag, so the passed values
        // are ignored for those fields; availability is always carried over. With flags 6 the
        // result equals state.
        if ((flags & 2) != 0) {
            granted = state.granted;
        }
        if ((flags & 4) != 0) {
            dataEmpty = state.dataNotEmpty;
        }

        state.getClass();
        // Throws NullPointerException for a null granted set before the constructor runs.
        granted.getClass();
        return new HealthConnectUiState(availability, granted, dataEmpty);
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HealthConnectUiState))
            return false;
        HealthConnectUiState that = (HealthConnectUiState) other;
        if (this.availability != that.availability)
            return false;
        if (!this.granted.equals(that.granted))
            return false;
        return this.dataNotEmpty == that.dataNotEmpty;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.dataNotEmpty) +
                ((this.granted.hashCode() +
                        (Integer.hashCode(this.availability) * 31)) * 31);
    }

    public final String toString() {
        return new StringBuilder("HealthConnectUiState(availability=")
                .append(this.availability)
                .append(", granted=")
                .append(this.granted)
                .append(", dataNotEmpty=")
                .append(this.dataNotEmpty)
                .append(")")
                .toString();
    }
}
