// Stand-in for R8-renamed internals of Retrofit that merged program code reads (not served under this name).
package unnamed;

/** Rethrows errors that must not be caught (VirtualMachineError, ThreadDeath, LinkageError). */
public final class nq4 {
    private nq4() {
    }

    public static void k0(final Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
