package unnamed;

/**
 * Work held to be run later: run() for the plain actions (LambdaTask, LoaderManagerImpl); perform()
 * where the holder redoes its own work (SettingsPresenter, through LazyProvider kind 19).
 */
public interface PendingAction extends Runnable {
    default void perform() {
        run();
    }
}
