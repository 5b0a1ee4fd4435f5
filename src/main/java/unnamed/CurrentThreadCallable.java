package unnamed;

import java.util.concurrent.Callable;

// Callable that returns the thread it runs on.
public final class CurrentThreadCallable implements Callable {
    @Override
    public final Object call() {
        return Thread.currentThread();
    }
}
