/*
 * Subclasses of BaseTimer supply onTick(long) and onStop, and each starts as BaseTimer(false, 0).
 */
package unnamed;

public abstract class TimerCallback extends BaseTimer {
    public abstract void onTick(long ms);

    public abstract void onStop();

    protected TimerCallback() {
        super(false, 0);
    }
}
