/*
 * Wraps a TaskInfo as a Runnable whose run does nothing; AbstractOwnableSynchronizer records an
 * owner thread, and toString shows the wrapped task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ThreadOwnedTask extends AbstractOwnableSynchronizer implements Runnable
{
    public final TaskInfo task;

    public ThreadOwnedTask(TaskInfo taskInfo)
    {
        this.task = taskInfo;
    }

    public final void setOwnerThread(Thread thread)
    {
        // Passing null clears the recorded owner.
        this.setExclusiveOwnerThread(thread);
    }

    public final String toString()
    {
        return this.task.toString();
    }

    public final void run()
    {
    }
}
