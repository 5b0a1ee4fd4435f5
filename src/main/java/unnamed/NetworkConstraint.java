/*
 * Checks one kind of work requirement, chosen by the type byte: whether a work entry asks for it,
 * and whether a tracked state value currently fails it. hasConstraint, isConstrained and getReason
 * all branch on the same byte, so changing what a type means requires changing all three together.
 */
package unnamed;

// The type byte selects which constraint this controller checks.
public final class NetworkConstraint extends WorkConstraintController
{
    public final byte type;
    
    public NetworkConstraint(final StateTracker tracker, final byte type) {
        super(tracker);
        this.type = type;
    }
    
    @Override
    public final boolean hasConstraint(final WorkEntry workEntry) {
        final byte type = this.type;
        boolean b = false;
        // Type 0 is charging, 1 is battery not low, 2 is a connected network, 3 is an unmetered
        // network, and any other value is storage not low.
        switch (type) {
            default: {
                return workEntry.constraints.requiresStorageNotLow;
            }
            case 3: {
                if (workEntry.constraints.requiredNetworkType == NetworkType.UNMETERED) {
                    b = true;
                }
                return b;
            }
            case 2: {
                if (workEntry.constraints.requiredNetworkType == NetworkType.CONNECTED) {
                    b = true;
                }
                return b;
            }
            case 1: {
                return workEntry.constraints.requiresBatteryNotLow;
            }
            case 0: {
                return workEntry.constraints.requiresCharging;
            }
        }
    }
    
    @Override
    public final int getReason() {
        // Types 2 and 3 share reason 7, so both network kinds report the same code.
        switch (this.type) {
            default: {
                return 9;
            }
            case 2:
            case 3: {
                return 7;
            }
            case 1: {
                return 5;
            }
            case 0: {
                return 6;
            }
        }
    }
    
    @Override
    public final boolean isConstrained(final Object o) {
        final byte type = this.type;
        boolean b = false;
        // For types 0, 1 and any other value, the state is a Boolean, and the entry is constrained
        // when it is false; passing a non-Boolean throws ClassCastException.
        switch (type) {
            default: {
                return !(boolean)o;
            }
            case 3: {
                final ConnectivityState state = (ConnectivityState)o;
                // getClass acts as a null check here: a null state throws NullPointerException
                // before any field is read.
                state.getClass();
                return !state.connected || state.metered || state.restricted;
            }
            case 2: {
                final ConnectivityState state = (ConnectivityState)o;
                state.getClass();
                // A connected network counts only if it is also validated and not restricted,
                // while type 3 instead rejects metered links and does not look at validation.
                if (state.restricted || !state.connected || !state.validated) {
                    b = true;
                }
                return b;
            }
            case 1: {
                return !(boolean)o;
            }
            case 0: {
                return !(boolean)o;
            }
        }
    }
}
