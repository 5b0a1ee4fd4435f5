package unnamed;

/** Opens the mail to report a bug. */
public interface BugReportHandler {
    void openBugReport();
}
