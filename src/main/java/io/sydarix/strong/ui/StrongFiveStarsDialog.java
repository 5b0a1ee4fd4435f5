/*
 * Chained setters configure the texts, the bound and the listener, and then showAfter or show
 * displays the dialog. Two values in a private SharedPreferences file carry the state across
 * launches: an opening count and a disabled flag. Pressing OK or Cancel sets the flag, after which
 * showAfter never shows the dialog again. Dismissing the dialog any other way leaves the flag
 * unset.
 */
package io.sydarix.strong.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import io.sydarix.strong.util.helpers.AppStartHelper;

/**
 * Asks for a star rating once the app has been opened often enough. A rating at the upper bound
 * opens the store page; a lower one goes to the negative review listener.
 */
public class StrongFiveStarsDialog {

    private static final String PREFS = "StrongFiveStarsDialog";
    private static final String KEY_NUMBER_OF_ACCESS = "numberOfAccess";
    private static final String KEY_DISABLED = "disabled";

    public interface NegativeReviewListener {
        void onNegativeReview(int stars);
    }

    private final Context context;
    private final String supportEmail;
    private String rateText;
    private String title;
    /**
     * With the default 4, four and five stars count as positive.
     */
    private int upperBound = 4;
    private NegativeReviewListener negativeReviewListener;

    public StrongFiveStarsDialog(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
    }

    public StrongFiveStarsDialog setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public StrongFiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public StrongFiveStarsDialog setUpperBound(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    public StrongFiveStarsDialog setNegativeReviewListener(NegativeReviewListener listener) {
        this.negativeReviewListener = listener;
        return this;
    }

    /**
     * Counts this call as one opening and shows the dialog once the count reaches
     * numberOfAccess, unless the user has already answered.
     */
    public StrongFiveStarsDialog showAfter(int numberOfAccess) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The count is stored on every call, even after the dialog is disabled.
        int count = prefs.getInt(KEY_NUMBER_OF_ACCESS, 0) + 1;
        prefs.edit().putInt(KEY_NUMBER_OF_ACCESS, count).apply();
        // Because the test is >=, showAfter(3) shows the dialog on the third call and on each
        // later call until the user answers.
        if (count >= numberOfAccess && !prefs.getBoolean(KEY_DISABLED, false)) {
            show();
        }
        return this;
    }

    public void show() {
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // Whole steps let the int cast in onRated keep the exact rating; zero stars is possible
        // and counts as negative.
        ratingBar.setStepSize(1f);

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(rateText)
                .setView(ratingBar)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onRated((int) ratingBar.getRating()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> disable())
                .show();
    }

    private void onRated(int stars) {
        // Disabling comes first, so any rating ends the prompts whatever happens next.
        disable();
        if (stars >= upperBound) {
            // Without an AppCompatActivity context, a positive rating opens nothing.
            if (context instanceof AppCompatActivity) {
                AppStartHelper.openStorePage((AppCompatActivity) context);
            }
        } else if (negativeReviewListener != null) {
            negativeReviewListener.onNegativeReview(stars);
        } else {
            // With no listener, a low rating opens a mail chooser to supportEmail with the subject
            // "Feedback".
            AppStartHelper.startMailChooser(context, supportEmail, "Feedback", null, null);
        }
    }

    private void disable() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_DISABLED, true).apply();
    }
}
