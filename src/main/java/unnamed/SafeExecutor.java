/*
 * Wraps a BaseFragment2 to run a task and to find the result registry of its activity. runSafely
 * runs the runnable and passes any Throwable to ErrorHandler along with the tracer. After either
 * outcome it releases ScopeResource.INSTANCE: an ExecutorService other than the common pool is
 * shut down and then awaited in one-day steps until it terminates. apply ignores its argument and
 * returns the registry of the parent host's activity when one is set, otherwise that of the
 * fragment's required activity.
 */
package unnamed;

import android.system.Os;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class SafeExecutor implements MapFunction {

	public final BaseFragment2 fragment;

	public SafeExecutor(BaseFragment2 baseFragment2) {
		this.fragment = baseFragment2;
	}

	public void runSafely(Runnable runnable, String string) {
		ScopeResource resourceWrapper = ScopeResource.INSTANCE;
		TimeUnit unit = TimeUnit.DAYS;
		Tracer tracer = Tracer.INSTANCE;
		ByteSwitchFunction serviceLocator = tracer.handler;
		// Tracing of the current thread and fragment; switched off
		if (Boolean.FALSE) {
			ThreadRegistry threads = tracer.threads;
			Thread thread = Thread.currentThread();
			long id = thread.getId();
			ThreadEntry current = threads.current;
			ThreadEntry previous = threads.previous;
			// Two cached entries handle a thread that alternates: a match on previous is reused,
			// and a miss registers the thread and shifts current into previous.
			if (current == null || current.threadId != id) {
				if (previous != null && previous.threadId == id) {
					current = previous;
				} else {
					current = threads.register(id, Os.gettid(), thread.getName());
					threads.previous = threads.current;
					threads.current = current;
				}
			}
			current.state.getClass();
			current.state.getClass();
			BaseFragment2 fragment = this.fragment;
			fragment.owner.getClass();
			fragment.describe();
			int level = fragment.fragmentId;
			if (level != 0) {
				Integer.toHexString(level);
			}
		}
		// Set on the first interrupt while waiting, so shutdownNow runs at most once and the
		// thread's interrupt flag is restored once the wait ends.
		int interrupted = 0;
		try {
			runnable.run();
			Unit unit2 = Unit.INSTANCE;
		} catch (final Throwable exception) {
			try {
				string.concat(".exception");
				ErrorHandler.handle(tracer, exception);
				throw null;
			} finally {
				// Release the resource: an executor is shut down and awaited
				if (!(resourceWrapper instanceof AutoCloseable)) {
					if (!((Object) resourceWrapper instanceof ExecutorService)) {
						ResourceErrors.unsupported();
						return;
					}
					ExecutorService service = (ExecutorService) (Object) resourceWrapper;
					if (service != ForkJoinPool.commonPool()) {
						boolean terminated = service.isTerminated();
						if (!terminated) {
							service.shutdown();
							while (!terminated) {
								try {
									// An interrupt does not end this loop; only termination of the
									// service does.
									terminated = service.awaitTermination(1L, unit);
								} catch (InterruptedException e) {
									if (interrupted == 0) {
										service.shutdownNow();
										interrupted = 1;
									}
								}
							}
							if (interrupted != 0) {
								Thread.currentThread().interrupt();
							}
						}
					}
				}
			}
		}
		// The same release as in the finally block, run here on the path where the task completed
		// without throwing.
		if (!(resourceWrapper instanceof AutoCloseable)) {
			if (!((Object) resourceWrapper instanceof ExecutorService)) {
				ResourceErrors.unsupported();
				return;
			}
			ExecutorService service = (ExecutorService) (Object) resourceWrapper;
			// The shared common pool is skipped and left running.
			if (service != ForkJoinPool.commonPool()) {
				boolean terminated = service.isTerminated();
				if (!terminated) {
					service.shutdown();
					while (!terminated) {
						try {
							terminated = service.awaitTermination(1L, unit);
						} catch (InterruptedException e) {
							if (interrupted == 0) {
								service.shutdownNow();
								interrupted = 1;
							}
						}
					}
					if (interrupted != 0) {
						Thread.currentThread().interrupt();
					}
				}
			}
		}
	}

	@Override
	public Object apply(Object r) {
		Void ignored = (Void) r;
		BaseFragment2 fragment = this.fragment;
		FragmentHost lazyJob = fragment.parentHost;
		if (lazyJob != null) {
			return lazyJob.activity.resultRegistry;
		}
		return fragment.requireActivity().resultRegistry;
	}
}
