/*
 * Value object holding flags for charging, device idle, battery and storage, a network type with a
 * wrapped NetworkRequest, and a set of content URI triggers with two delay values. Instances come
 * from the full constructor, the copy constructor or the no-argument defaults. Every field is
 * final, so none of them changes after construction. equals and hashCode read every field,
 * reaching the network request only through getNetworkRequest, while toString leaves the request
 * out.
 */
package unnamed;

import android.net.NetworkRequest;

import java.util.Set;

public final class Constraints {
    /**
     * Shared default instance built by the no-argument constructor: every flag is false, no
     * network is required and both delays are -1.
     */
    public static final Constraints NONE = new Constraints();
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxDelayMillis;
    public final androidx.work.NetworkType requiredNetworkType;
    public final androidx.work.impl.utils.NetworkRequestCompat requestHolder;
    public final Set contentUriTriggers;

    /**
     * Assigns the same references, so the copy shares other's requestHolder and contentUriTriggers
     * set rather than duplicating them.
     */
    public Constraints(Constraints other) {
        this.requiresCharging = other.requiresCharging;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.requestHolder = other.requestHolder;
        this.requiredNetworkType = other.requiredNetworkType;
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        this.contentUriTriggers = other.contentUriTriggers;
        this.contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis;
    }

    /**
     * Unwraps the holder's object as a NetworkRequest; the cast throws ClassCastException if the
     * holder wraps anything else, and hashCode below allows the result to be null.
     */
    public final NetworkRequest getNetworkRequest() {
        return (NetworkRequest) this.requestHolder.getWrapped();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Compares exact classes rather than using instanceof; since the class is final, only
        // Constraints instances pass.
        if (other != null && Constraints.class.equals(other.getClass())) {
            Constraints that = (Constraints) other;
            boolean compatTo = this.requiresCharging == that.requiresCharging && 
                             this.requiresDeviceIdle == that.requiresDeviceIdle && 
                             this.requiresBatteryNotLow == that.requiresBatteryNotLow && 
                             this.requiresStorageNotLow == that.requiresStorageNotLow && 
                             this.contentTriggerUpdateDelayMillis == that.contentTriggerUpdateDelayMillis && 
                             this.contentTriggerMaxDelayMillis == that.contentTriggerMaxDelayMillis && 
                             Objects2.areEqual(this.getNetworkRequest(), that.getNetworkRequest()) && 
                             this.requiredNetworkType == that.requiredNetworkType;
                // The set comparison runs only after every scalar check and the network request
                // comparison have passed, because && short-circuits.
                return compatTo && this.contentUriTriggers.equals(that.contentUriTriggers);
            }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds the usual 31-multiplier hash in field order; each boolean adds 1 when true and 0
        // when false before the next multiply.
        int value = this.requiredNetworkType.hashCode() * 31;

        if (this.requiresCharging) {
            value += 1;
        }
        value *= 31;
        if (this.requiresDeviceIdle) {
            value += 1;
        }
        value *= 31;
        if (this.requiresBatteryNotLow) {
            value += 1;
        }
        value *= 31;
        if (this.requiresStorageNotLow) {
            value += 1;
        }
        value = value * 31;
        long updId = this.contentTriggerUpdateDelayMillis;
        // Folds the 64-bit delay into an int by XORing its high and low halves: for the default -1
        // the XOR gives 0xFFFFFFFF00000000, which casts to 0.
        value += (int)(updId ^ updId >>> 32);
        value = value * 31;
        long maxId = this.contentTriggerMaxDelayMillis;
        value = (value + (int)(maxId ^ maxId >>> 32)) * 31 + this.contentUriTriggers.hashCode();
        NetworkRequest r = this.getNetworkRequest();
        // A null request contributes 0 instead of throwing.
        return value * 31 + (r != null ? r.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text lists the network type, flags, delays and triggers, but not the network
        // request.
        StringBuilder requiredNetworkType = new StringBuilder("Constraints{requiredNetworkType=");
        requiredNetworkType.append(this.requiredNetworkType);
        requiredNetworkType.append(", requiresCharging=");
        requiredNetworkType.append(this.requiresCharging);
        requiredNetworkType.append(", requiresDeviceIdle=");
        StringBuilders.appendAll(requiredNetworkType, this.requiresDeviceIdle, ", requiresBatteryNotLow=",
                this.requiresBatteryNotLow, ", requiresStorageNotLow=");
        requiredNetworkType.append(this.requiresStorageNotLow);
        requiredNetworkType.append(", contentTriggerUpdateDelayMillis=");
        requiredNetworkType.append(this.contentTriggerUpdateDelayMillis);
        requiredNetworkType.append(", contentTriggerMaxDelayMillis=");
        requiredNetworkType.append(this.contentTriggerMaxDelayMillis);
        requiredNetworkType.append(", contentUriTriggers=");
        requiredNetworkType.append(this.contentUriTriggers);
        requiredNetworkType.append(", }");

        return requiredNetworkType.toString();
    }

    /**
     * Takes every field as given with no validation; the network type and trigger set must be
     * non-null, because equals and hashCode dereference both.
     */
    public Constraints(androidx.work.impl.utils.NetworkRequestCompat requestHolder, androidx.work.NetworkType requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.requestHolder = requestHolder;
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }

    /**
     * Describes no requirement: a holder wrapping null, a NOT_REQUIRED network, all flags false,
     * both delays -1 and the empty Kotlin set.
     */
    public Constraints() {
        this.requestHolder = new androidx.work.impl.utils.NetworkRequestCompat(null);
        this.requiredNetworkType = androidx.work.NetworkType.NOT_REQUIRED;
        this.requiresCharging = false;
        this.requiresDeviceIdle = false;
        this.requiresBatteryNotLow = false;
        this.requiresStorageNotLow = false;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        this.contentUriTriggers = kotlin.collections.EmptySet.INSTANCE;
    }
}
