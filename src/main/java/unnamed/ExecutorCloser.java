/*
 * Closes a wrapped executor when used as an AutoCloseable, for example in try-with-resources. An
 * AutoCloseable executor is closed directly. An ExecutorService other than the common pool is shut
 * down and waited on until it terminates, and anything else goes to
 * ExecutorFallbacks.reportUnknown. The mode byte selects a switch branch, but each branch,
 * including default, runs the same steps.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ExecutorCloser implements AutoCloseable {

   /**
    * Read by the switch in close; every value leads to the same outcome.
    */
   public final byte mode;
   public final WorkflowFlow executor;

   public ExecutorCloser(WorkflowFlow flow, byte mode) {
      this.mode = mode;
      executor = flow;
   }

   // waits for a plain executor to finish; an interrupt forces shutdownNow and is re-raised afterwards
   @Override
   public final void close() {
      byte closeMode = mode;
      // Each wait lasts at most one day, and the loop repeats until termination, so close blocks
      // for as long as tasks keep running.
      TimeUnit unit = TimeUnit.DAYS;
      boolean interrupted = false;
      WorkflowFlow executor = this.executor;

      switch (closeMode) {
         case 0:
         default:
            if (executor instanceof AutoCloseable) {
               executor.close();
            } else if ((Object) executor instanceof ExecutorService) {
               ExecutorService service = (ExecutorService) (Object) executor;

               // The shared common pool is left running, as shutdown has no effect on it.
               if (service != ForkJoinPool.commonPool()) {
                  boolean terminated = service.isTerminated();

                  // An already terminated service skips both shutdown and waiting.
                  if (!terminated) {
                     // shutdown stops new submissions while letting queued tasks finish before
                     // termination.
                     service.shutdown();

                     do {
                        if (terminated) {
                           break;
                        }

                        try {
                           // After an interrupt the loop keeps waiting; shutdownNow runs only on
                           // the first interrupt, tracked by interrupted.
                           boolean done = service.awaitTermination(1L, unit);
                           terminated = done;
                        } catch (InterruptedException e) {
                           if (!interrupted) {
                              service.shutdownNow();
                              interrupted = true;
                           }
                        }
                     } while (true);

                     if (interrupted) {
                        // Restores the interrupt flag that catching InterruptedException cleared,
                        // so callers can still observe the interruption.
                        Thread.currentThread().interrupt();
                     }
                  }
               }
            } else {
               ExecutorFallbacks.reportUnknown();
            }
            return;
         // Same steps as the default branch.
         case 1:
            if (executor instanceof AutoCloseable) {
               executor.close();
            } else if ((Object) executor instanceof ExecutorService) {
               ExecutorService service = (ExecutorService) (Object) executor;

               if (service != ForkJoinPool.commonPool()) {
                  boolean terminated = service.isTerminated();

                  if (!terminated) {
                     service.shutdown();

                     do {
                        if (terminated) {
                           break;
                        }

                        try {
                           boolean done = service.awaitTermination(1L, unit);
                           terminated = done;
                        } catch (InterruptedException e) {
                           if (!interrupted) {
                              service.shutdownNow();
                              interrupted = true;
                           }
                        }
                     } while (true);

                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }
                  }
               }
            } else {
               ExecutorFallbacks.reportUnknown();
            }
            return;
         // Same steps as the default branch.
         case 2:
            if (executor instanceof AutoCloseable) {
               executor.close();
            } else if ((Object) executor instanceof ExecutorService) {
               ExecutorService service = (ExecutorService) (Object) executor;

               if (service != ForkJoinPool.commonPool()) {
                  boolean terminated = service.isTerminated();

                  if (!terminated) {
                     service.shutdown();

                     do {
                        if (terminated) {
                           break;
                        }

                        try {
                           boolean done = service.awaitTermination(1L, unit);
                           terminated = done;
                        } catch (InterruptedException e) {
                           if (!interrupted) {
                              service.shutdownNow();
                              interrupted = true;
                           }
                        }
                     } while (true);

                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }
                  }
               }
            } else {
               ExecutorFallbacks.reportUnknown();
            }
            return;
      }
   }
}
