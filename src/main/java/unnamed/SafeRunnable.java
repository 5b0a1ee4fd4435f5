/*
 * Runs subclass work through run and catches any Exception, passing it to the reporter when one
 * was supplied and dropping it otherwise. Errors and other Throwables that are not Exceptions
 * still propagate.
 */
package unnamed;

public abstract class SafeRunnable implements Runnable
{
    /**
     * Null when the no-argument constructor was used.
     */
    public final ErrorReporter callback;
    
    public SafeRunnable() {
        this.callback = null;
    }
    
    public SafeRunnable(final ErrorReporter callback) {
        this.callback = callback;
    }
    
    public abstract void doWork();
    
    @Override
    public final void run() {
        try {
            this.doWork();
            return;
        }
        catch (Exception e) {
            final ErrorReporter callback = this.callback;
            if (callback != null) {
                callback.report(e);
            }
            return;
        }
    }
}
