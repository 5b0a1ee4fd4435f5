package unnamed;

/**
 * Posted to the log-workout sheet's view: scrolls the sheet's list back to the top.
 */
public final class SheetScrollRunnable implements Runnable {
    public final LogWorkoutFragment sheet;
    public final byte kind;

    public SheetScrollRunnable(LogWorkoutFragment sheet, byte kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void run() {
        sheet.scrollToTop();
    }
}
