/*
 * Binder callback object for the Play in-app review service. It attaches itself under the
 * review-callback interface descriptor string and holds the review listener, an install callback
 * and a task source.
 */
package unnamed;

public final class InAppReviewCallbackStub extends BinderBase {
    public final ReviewListener listener;
    public final InstallCallback installCallback;
    public final TaskSource taskSource;

    public InAppReviewCallbackStub(ReviewListener reviewListener, TaskSource taskSource) {
        super((byte) 3);
        InstallCallback installCallback = new InstallCallback("OnRequestInstallCallback");
        this.listener = reviewListener;
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.installCallback = installCallback;
        this.taskSource = taskSource;
    }
}
