/*
 * Creates threads that all carry the given name, with priority chosen by mode.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory
{
    public final byte mode;
    public final String threadName;


    public NamedThreadFactory(String threadName, byte mode)
    {
        super();
        this.mode = mode;
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable)
    {
        byte mode = this.mode;
        String threadName = this.threadName;
        // Mode 0 gives maximum priority and mode 1 sets normal priority explicitly; any other mode
        // falls through to a named thread that keeps the priority inherited from the creating
        // thread.
        switch (mode)
        {
            case 0:
            {
                Thread thread = new Thread(runnable, threadName);
                thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            }
            case 1:
            {
                Thread thread = new Thread(runnable);
                thread.setName(threadName);
                thread.setPriority(Thread.NORM_PRIORITY);
                return thread;
            }
        }
        return new Thread(runnable, threadName);
    }
}
