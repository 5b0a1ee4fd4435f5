package unnamed;

public final class NoOpRunnable implements RunnableTask {
    @Override // unnamed.RunnableTask
    public final void run() {
    }
}
