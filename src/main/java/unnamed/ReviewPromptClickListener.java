package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * The review prompt's positive button: once the review flow request has come back, the store's
 * review flow is launched over the host's activity. A failed request launches nothing.
 */
public final class ReviewPromptClickListener implements DialogInterface.OnClickListener {
    public final Task task;
    public final ReviewManager reviewManager;
    public final WrappedDelegate2 host;
    public final byte kind;

    public ReviewPromptClickListener(Task task, ReviewManager reviewManager, WrappedDelegate2 host, byte kind) {
        this.task = task;
        this.reviewManager = reviewManager;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = (Activity) host.getContext();
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                reviewManager.launchReviewFlow(activity, (ReviewInfo) done.getResult());
            }
        });
    }
}
