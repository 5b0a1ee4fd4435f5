/*
 * Runs the signed-out screen: Facebook login through Parse, plus buttons leading to sign-up and
 * the intro screen. A Facebook tap shows progress, then Parse's login callback branches: a new
 * account gets first name and email from the Graph API and is saved as a sign-up; an existing one
 * with a valid email either opens the main screen or is prepared as logged in. Missing or taken
 * emails go through an email prompt, and failures unlink accounts never created locally. A
 * sync-finished subscription, made in onCreate and dropped in onDestroy, ends progress and opens
 * the main screen once a local user exists.
 */
package io.sydarix.strong.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import io.sydarix.strong.MainActivity;
import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.dialogs.ValidEmailInputDialogFragment;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ParseErrorType;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.util.helpers.MixpanelHelper;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class LoggedOutActivity extends BaseActivity {

    @BindView(R.id.facebook_login_button)
    Button faceLoginButton;
    @BindView(R.id.sign_up_button)
    Button signUpButton;
    @BindView(R.id.log_in_button)
    Button logInButton;
    @BindView(R.id.login_progress_bar)
    ProgressBar progressBar;

    /**
     * Assigned in subscribeForSyncFinishedEvents; the callbacks below read its user to decide
     * whether to open the main screen.
     */
    private RealmDB realmDB;
    private SyncHelper syncHelper;
    /**
     * Kept only so onDestroy can unsubscribe.
     */
    private Subscription syncFinishedSubscription;

    /**
     * Starts this screen on top of the caller without finishing it.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity,
                LoggedOutActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logged_out_activity);
        ButterKnife.bind(this);
        // Created here so the Facebook path can hand it to LoginHelper when preparing a session.
        syncHelper = new SyncHelper(this);

        // Subscribed before the click listeners are set, so it is in place before any login can
        // start.
        subscribeForSyncFinishedEvents();
        initClickListeners();
    }

    private void initClickListeners() {
        faceLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleProgressMode(true);
                // Only profile and email read permissions are requested; the email is later
                // validated or copied into the Parse user.
                final List<String> permissions = Arrays.asList("public_profile", "email");
                logInWithFacebook(permissions, syncHelper);
            }
        });

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignUpActivity.open(LoggedOutActivity.this);
            }
        });

        logInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                io.sydarix.strong.intro.ActivityIntro.open(LoggedOutActivity.this);
            }
        });
    }

    // Setup

    private void subscribeForSyncFinishedEvents() {
        realmDB = RealmDB.getInstance();
        syncFinishedSubscription = realmDB.registerForSyncFinishedEvents(new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                // A null progressBar means the bound views are gone, so the event is then ignored.
                if (progressBar != null) {
                    toggleProgressMode(false);
                    // The main screen opens only when a local user exists after the sync.
                    if (realmDB.getUser() != null)
                        MainActivity.openFresh(LoggedOutActivity.this);
                }
            }
        });
    }

    /**
     * While active, the Facebook button is hidden and all three buttons are disabled so no second
     * login can begin; false restores them and hides the bar.
     */
    private void toggleProgressMode(boolean active) {
        progressBar.setVisibility(active ? View.VISIBLE : View.GONE);
        faceLoginButton.setEnabled(!active);
        faceLoginButton.setVisibility(!active ? View.VISIBLE : View.GONE);
        logInButton.setEnabled(!active);
        signUpButton.setEnabled(!active);
    }

    // Log in

    private void logInWithFacebook(final List<String> permissions, final SyncHelper syncHelper) {
        // The outcome comes back through onActivityResult, which forwards it to ParseFacebookUtils
        // so that this callback runs.
        ParseFacebookUtils.logInWithReadPermissionsInBackground(this, permissions, new LogInCallback() {
            @Override
            public void done(final ParseUser user, ParseException err) {
                // A null user just ends progress; no message is shown.
                if (user == null) {
                    toggleProgressMode(false);
                } else if (user.isNew()) {
                    retrieveUserDataFromFacebook(user);
                } else {
                    if (io.sydarix.strong.intro.LoginHelper.validEmail(user.getEmail())) {
                        // With a local user already present the main screen opens at once;
                        // otherwise LoginHelper prepares the session and opening the main screen
                        // is left to the sync-finished subscription.
                        if (realmDB.getUser() != null) {
                            toggleProgressMode(false);
                            MainActivity.openFresh(LoggedOutActivity.this);
                        } else {
                            io.sydarix.strong.intro.LoginHelper.prepareLoggedIn(user, realmDB, syncHelper);
                        }
                        // Logged for both branches, using whatever local user exists right after
                        // the branch ran.
                        MixpanelHelper.eventUserLoggedIn(LoggedOutActivity.this, realmDB.getUser());
                    } else {
                        // An existing account with an invalid email gets the same prompt as a new
                        // account without one.
                        promptUserToGiveEmailWithErrorMessage(user, "");
                    }
                }
            }
        });
    }

    private void retrieveUserDataFromFacebook(final ParseUser user) {
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // On a Graph error the user sees an error dialog and the fresh account is
                        // unlinked.
                        if (response.getError() == null)
                            saveParseUser(object, user);
                        else {
                            showError(new DefaultErrorWrapper(unnamed.ErrorCode.FACEBOOK_GRAPH_REQUEST));
                            unlinkUser(user);
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "first_name, email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Fills the Parse user from the Graph response: name falls back to "Me" if first_name is
     * absent, and an absent email stays empty, which opens the email prompt instead of saving.
     * Example: a response with first_name but no email sets that name, sets email to "", and shows
     * the dialog.
     */
    private void saveParseUser(JSONObject object, final ParseUser user) {
        try {
            String email = "";
            if (object.has("email"))
                email = object.getString("email");

            user.put("name", object.has("first_name") ?
                    object.getString("first_name") : "Me");

            user.setEmail(email);
            if (email.equals("")) {
                promptUserToGiveEmailWithErrorMessage(user, "");
            } else {
                saveParseUser(user);
            }
        } catch (JSONException e) {
            unlinkUser(user);
            e.printStackTrace();
        }
    }

    /**
     * errorMessage is empty on a first prompt and the email-taken text after a failed save. Cancel
     * unlinks the account; OK sets the typed email and retries the save, which can lead back here
     * again.
     */
    private void promptUserToGiveEmailWithErrorMessage(final ParseUser user, final String errorMessage) {
        final ValidEmailInputDialogFragment dialog = ValidEmailInputDialogFragment.getInstance(
                "Confirm Account Information",
                "Please ensure your email address are correct",
                "Ok",
                "Cancel",
                errorMessage);
        dialog.setOnButtonsClickListener(new ValidEmailInputDialogFragment.OnButtonsClickListener() {
            @Override
            public void onNegativeButtonClickListener() {
                unlinkUser(user);
                dialog.dismiss();
            }

            @Override
            public void onPositiveButtonClickListener(String editTextContent) {
                // The dialog closes before the save starts, so a save failure can open a fresh
                // prompt.
                dialog.dismiss();
                user.setEmail(editTextContent);
                saveParseUser(user);
            }
        });
        dialog.show(getSupportFragmentManager(), "PromptUserEmailDialog");
    }

    /**
     * Applies LoginHelper's defaults before the background save; success prepares the account as
     * signed up and logs the sign-up.
     */
    private void saveParseUser(final ParseUser user) {
        io.sydarix.strong.intro.LoginHelper.setDefaultValuesBeforeCreatingParseUser(user);

        user.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException err) {
                if (err == null) {
                    io.sydarix.strong.intro.LoginHelper.prepareSignedUp(user, realmDB, syncHelper);
                    MixpanelHelper.userSignedUp(LoggedOutActivity.this, realmDB.getUser(), true);
                } else {
                    // Runs for every save error, before the specific handling below.
                    ErrorHelper.handleParseException(LoggedOutActivity.this, err);
                    // A taken email reopens the prompt with that message and keeps progress
                    // showing; any other error shows a dialog and ends progress.
                    if (ParseErrorType.valueOf(err.getCode()) == ParseErrorType.EMAIL_TAKEN)
                        promptUserToGiveEmailWithErrorMessage(user, getString(R.string.error_email_taken));
                    else {
                        showError(new ParseErrorWrapper(RequestType.SAVE_PARSE_USER, err));
                        toggleProgressMode(false);
                    }
                }
            }
        });
    }

    /**
     * Only an account without a uniqueId is unlinked and then deleted, with progress ended from
     * the unlink callback; otherwise progress ends at once.
     */
    private void unlinkUser(final ParseUser user) {
        // Only unlink if the user hasn't been created locally
        if (userNeverBeenCreatedLocally(user)) {
            ParseFacebookUtils.unlinkInBackground(user, new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    user.deleteInBackground();
                    toggleProgressMode(false);
                }
            });
        } else {
            toggleProgressMode(false);
        }
    }

    /**
     * A null and an empty uniqueId both count as never created locally.
     */
    private boolean userNeverBeenCreatedLocally(ParseUser user) {
        String userUniqueId = user.getString("uniqueId");
        return userUniqueId == null || userUniqueId.isEmpty();
    }


    // Lifecycle

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is what lets ParseFacebookUtils complete the login begun in
        // logInWithFacebook.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops sync-finished events from reaching this activity after it is destroyed.
        syncFinishedSubscription.unsubscribe();
    }
}
