/*
 * Holds two executors and a Job and shuts them down together. close marks resources as
 * initialized, closes the primary and then the secondary executor, and finally cancels the Job. An
 * executor that is AutoCloseable is closed directly. Otherwise an ExecutorService is shut down and
 * waited on, unless it is the ForkJoinPool common pool, which is left running.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.Job;

public final class ExecutorBundle implements AutoCloseable {

    public final WearSyncManager resources;
    public final WorkflowFlow primaryExecutor;
    public final WorkflowFlow secondaryExecutor;
    public final Job releasable;

    public ExecutorBundle(
            WearSyncManager resources,
            WorkflowFlow primaryExecutor,
            WorkflowFlow secondaryExecutor,
            Job releasable) {
        this.resources = resources;
        this.primaryExecutor = primaryExecutor;
        this.secondaryExecutor = secondaryExecutor;
        this.releasable = releasable;
    }

    @Override
    public void close() {
        this.resources.initialized = true;

        WorkflowFlow primary = this.primaryExecutor;
        WorkflowFlow secondary = this.secondaryExecutor;
        Job releasable = this.releasable;

        // An executor that is neither AutoCloseable nor an ExecutorService makes close call
        // tg5.d() and return, so the later steps are not reached.
        if ((primary instanceof AutoCloseable)) {
            primary.close();
        } else {
            if (!((Object) primary instanceof ExecutorService)) {
                tg5.d();
                return;
            }

            ExecutorService service = (ExecutorService) (Object) primary;

            // The common pool is shared by the whole JVM, so it is never shut down here.
            if (service != ForkJoinPool.commonPool()) {
                boolean isTerminated = service.isTerminated();

                if (!isTerminated) {
                    service.shutdown();

                    // Waits until terminated; the first interrupt forces shutdownNow()
                    boolean interrupted = false;
                    TimeUnit timeUnit = TimeUnit.DAYS;

                    // Waits in one-day slices until termination; when awaitTermination returns
                    // false the loop simply runs again, so close blocks until all queued work
                    // ends.
                    while (true) {
                        try {
                            if (!service.awaitTermination(1L, timeUnit)) {
                                continue;
                            }
                            break;
                        } catch (InterruptedException interruptedException) {
                            // Later interrupts are swallowed because shutdownNow has already been
                            // requested; the interrupt flag is set again once, after the loop.
                            if (interrupted) {
                                continue;
                            }
                            service.shutdownNow();
                            interrupted = true;
                        }
                    }

                    // Restores the interrupt status cleared by the caught exception, so callers
                    // can still see that the thread was interrupted.
                    if (interrupted) Thread.currentThread().interrupt();
                }
            }
        }

        if ((secondary instanceof AutoCloseable)) {
            secondary.close();
        } else {
            // Same rule as for the primary; here the early return also means the Job is never
            // cancelled.
            if (!((Object) secondary instanceof ExecutorService)) {
                tg5.d();
                return;
            }

            ExecutorService secondaryService = (ExecutorService) (Object) secondary;

            if (secondaryService != ForkJoinPool.commonPool()) {
                boolean isTerminated = secondaryService.isTerminated();

                if (!isTerminated) {
                    secondaryService.shutdown();

                    boolean secondaryInterrupted = false;
                    TimeUnit timeUnit = TimeUnit.DAYS;

                    while (true) {
                        try {
                            if (!secondaryService.awaitTermination(1L, timeUnit)) {
                                continue;
                            }
                            break;
                        } catch (InterruptedException interruptedException) {
                            if (secondaryInterrupted) {
                                continue;
                            }
                            secondaryService.shutdownNow();
                            secondaryInterrupted = true;
                        }
                    }

                    if (secondaryInterrupted) Thread.currentThread().interrupt();
                }
            }
        }

        // Cancels the Job last, with no cause, after both executors have been handled.
        releasable.cancel(null);
    }
}
