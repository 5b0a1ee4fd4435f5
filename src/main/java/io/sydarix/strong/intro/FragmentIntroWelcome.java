/*
 * Runs the intro welcome screen. It links to the sign-up and log-in screens and runs a Facebook
 * login through Parse. A new Parse user is filled from a Graph request and saved, and is asked for
 * an email in a dialog when none arrives. An existing user must pass LoginHelper.validEmail before
 * being logged in. While these asynchronous steps run, progress mode disables the buttons, and it
 * is switched off when a path gives up. A subscription to RealmDB sync-finished events opens
 * MainActivity once a local user exists; onViewCreated registers it, and it is released then or in
 * onDestroy.
 */
package io.sydarix.strong.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.facebook.ParseFacebookUtils;

import io.sydarix.strong.MainActivity;
import io.sydarix.strong.R;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.dialogs.ValidEmailInputDialogFragment;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ParseErrorType;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.sync.SyncHelper;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class FragmentIntroWelcome extends Fragment {

    /**
     * Looked up in bindViews, so these stay null until onViewCreated has run.
     */
    Button faceLoginButton;
    Button signUpButton;
    Button logInButton;
    ProgressBar progressBar;
    /**
     * Set in onViewCreated and read by the sync and login callbacks to check whether a local user
     * exists.
     */
    private RealmDB realmDB;
    private SyncHelper syncHelper;
    /**
     * Non-null only while registered; unsubscribe resets it to null, which lets
     * subscribeForSyncFinishedEvents register again.
     */
    private Subscription syncFinishedSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro_welcome, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the subscription when no local user ever appeared to release it from inside the
        // callback.
        unsubscribe();
    }

    /**
     * A second call finds the field null and does nothing.
     */
    private void unsubscribe() {
        if (syncFinishedSubscription != null) {
            syncFinishedSubscription.unsubscribe();
            syncFinishedSubscription = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        realmDB = RealmDB.getInstance();
        syncHelper = new SyncHelper(getContext());
        subscribeForSyncFinishedEvents();

        // The model is scoped to the activity, so shouldAnimate outlives this fragment; the
        // entrance animation plays once per activity, not each time the fragment's view is
        // recreated.
        IntroViewModel model = new ViewModelProvider(getActivity()).get(IntroViewModel.class);

        if (model.shouldAnimate) {
            startAnimation(view);
            model.shouldAnimate = false;
        }
    }

    /**
     * Hides both button rows, then after 1000 ms reveals them in sequence: the log-in row fades in
     * while its parent's bounds change, and then the Facebook row fades in. Hiding first gives the
     * transition a start state to animate from.
     */
    private void startAnimation(View view) {
        // The buttons' parent layouts, not the buttons, are what get hidden and animated.
        View loginLinearLayout = (View) logInButton.getParent();
        View fbButtonLinearLayout = ((View) faceLoginButton.getParent());

        loginLinearLayout.setVisibility(View.GONE);
        fbButtonLinearLayout.setVisibility(View.GONE);

        TransitionSet loginTransition = new TransitionSet()
                .addTransition(new Fade(Fade.IN).addTarget(loginLinearLayout))
                .addTransition(new ChangeBounds().addTarget(((View) loginLinearLayout.getParent())));

        TransitionSet loginTransitionSet = new TransitionSet();
        loginTransitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
        loginTransitionSet.addTransition(loginTransition);
        loginTransitionSet.addTransition(new Fade(Fade.IN).addTarget(fbButtonLinearLayout));

        loginTransitionSet.setInterpolator(new FastOutSlowInInterpolator());

        (new Handler()).postDelayed(() -> {
            // This must come before the visibility changes so the transition records the GONE
            // state as its start.
            TransitionManager.beginDelayedTransition((ViewGroup) view, loginTransitionSet);
            loginLinearLayout.setVisibility(View.VISIBLE);
            fbButtonLinearLayout.setVisibility(View.VISIBLE);
        }, 1000);
    }

    private void bindViews(View view) {
        faceLoginButton = view.findViewById(R.id.facebook_login_button);
        signUpButton = view.findViewById(R.id.sign_up_button);
        logInButton = view.findViewById(R.id.log_in_button);
        progressBar = view.findViewById(R.id.login_progress_bar);
        faceLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (progressBar != null) {
                    toggleProgressMode(true);
                }
                // Email is requested because an account without a valid email is sent to the email
                // prompt later.
                List<String> permissions = Arrays.asList("public_profile", "email");
                logInWithFacebook(permissions, syncHelper);
            }
        });
        // Plain navigation-graph actions; neither button touches login state.
        signUpButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_fragmentIntroWelcome_to_fragmentIntroSignup));
        logInButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_fragmentIntroWelcome_to_fragmentIntroLogin));
    }

    private void subscribeForSyncFinishedEvents() {
        // Captured now and cast to Activity in the callback, so the host must be an Activity.
        Context context = getContext();
        if (syncFinishedSubscription == null) {
            // Any event clears progress mode, whatever its Boolean value; only the local-user
            // check decides whether to leave.
            syncFinishedSubscription = realmDB.registerForSyncFinishedEvents(new Action1<Boolean>() {
                @Override
                public void call(Boolean isSyncFinished) {
                    if (progressBar != null) {
                        toggleProgressMode(false);
                    }
                    // only leave the intro once a local user exists
                    if (realmDB.getUser() != null) {
                        MainActivity.openFresh(context);
                        ((Activity) context).finish();
                        // Dropping the subscription after leaving stops a later event from opening
                        // MainActivity again.
                        unsubscribe();
                    }
                }
            });
        }
    }

    /**
     * When active, shows the progress bar, hides and disables the Facebook button, and disables
     * the other two buttons; false reverses all of it. Before bindViews, the null progress bar
     * makes this a no-op.
     */
    private void toggleProgressMode(boolean active) {
        if (progressBar == null) {
            return;
        }

        progressBar.setVisibility(active ? View.VISIBLE : View.GONE);
        faceLoginButton.setEnabled(!active);
        faceLoginButton.setVisibility(active ? View.GONE : View.VISIBLE);
        logInButton.setEnabled(!active);
        signUpButton.setEnabled(!active);
    }

    /**
     * Branches on the Parse result. No user ends progress mode. A new user needs Facebook profile
     * data before saving. An existing user with a valid email is logged in, and one without is
     * asked for an email.
     */
    private void logInWithFacebook(List<String> permissions, SyncHelper syncHelper) {
        ParseFacebookUtils.logInWithReadPermissionsInBackground(getActivity(), permissions, new LogInCallback() {
            @Override
            public void done(ParseUser parseUser, ParseException err) {
                if (parseUser == null) {
                    toggleProgressMode(false);
                } else if (parseUser.isNew()) {
                    retrieveUserDataFromFacebook(parseUser);
                } else {
                    if (LoginHelper.validEmail(parseUser.getEmail())) {
                        // a local user already exists, so go straight to the main screen
                        if (realmDB.getUser() != null) {
                            toggleProgressMode(false);
                            // Unlike the sync callback, this path does not finish the current
                            // activity.
                            MainActivity.openFresh(getContext());
                            unsubscribe();
                        } else {
                            // Without a local user, LoginHelper.prepareLoggedIn takes over; if a
                            // later sync-finished event finds a local user, the subscription opens
                            // MainActivity.
                            LoginHelper.prepareLoggedIn(getContext(), parseUser, realmDB, syncHelper);
                        }
                        Analytics.logLogin("Facebook", true);
                    } else {
                        // Empty because no save has failed yet; the email-taken path passes a real
                        // message.
                        promptUserToGiveEmailWithErrorMessage(parseUser, "");
                    }
                }
            }
        });
    }

    /**
     * Requests the current token's profile. On a Graph error, the error is published on
     * ActivityIntro's error subject and the user goes to unlinkUser, which also ends progress
     * mode.
     */
    private void retrieveUserDataFromFacebook(ParseUser parseUser) {
        GraphRequest graphRequest = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject jsonObject, GraphResponse graphResponse) {
                        if (graphResponse.getError() == null) {
                            saveParseUser(jsonObject, parseUser);
                        } else {
                            ActivityIntro.getErrorSubject().onNext(new DefaultErrorWrapper(RequestType.FACEBOOK_GRAPH_REQUEST));
                            unlinkUser(parseUser);
                        }
                    }
                });
        Bundle params = new Bundle();
        // Only these two fields are requested; saveParseUser(JSONObject, ParseUser) reads exactly
        // these.
        params.putString("fields", "first_name, email");
        graphRequest.setParameters(params);
        graphRequest.executeAsync();
    }

    /**
     * Missing fields get defaults: a missing first_name becomes "Me", and a missing email becomes
     * an empty string, which opens the email prompt. For example, a response with only first_name
     * stores that name with an empty email and shows the dialog.
     */
    private void saveParseUser(JSONObject userData, ParseUser parseUser) {
        try {
            String email = userData.has("email") ? userData.getString("email") : "";
            String name = userData.has("first_name") ? userData.getString("first_name") : "Me";

            parseUser.put("name", name);
            parseUser.setEmail(email);

            if (TextUtils.isEmpty(email)) {
                promptUserToGiveEmailWithErrorMessage(parseUser, "");
            } else {
                saveParseUser(parseUser);
            }
        } catch (JSONException e) {
            // A malformed response is handled like a failed Graph request without the error
            // report: unlinkUser cleans up and ends progress mode.
            unlinkUser(parseUser);
            e.printStackTrace();
        }
    }

    /**
     * Cancel sends the user to unlinkUser. Ok stores the typed email and retries the save, which
     * can bring this dialog back with the email-taken message.
     */
    private void promptUserToGiveEmailWithErrorMessage(ParseUser parseUser, String errorMessage) {
        ValidEmailInputDialogFragment validEmailInputDialogFragment = ValidEmailInputDialogFragment.getInstance("Confirm Account Information",
                "Please ensure your email address are correct",
                "Ok",
                "Cancel", errorMessage);
        validEmailInputDialogFragment.setOnButtonsClickListener(new ValidEmailInputDialogFragment.OnButtonsClickListener() {
            @Override
            public void onNegativeButtonClickListener() {
                unlinkUser(parseUser);
                validEmailInputDialogFragment.dismiss();
            }

            @Override
            public void onPositiveButtonClickListener(String email) {
                validEmailInputDialogFragment.dismiss();
                parseUser.setEmail(email);
                saveParseUser(parseUser);
            }
        });

        validEmailInputDialogFragment.show(getFragmentManager(), "PromptUserEmailDialog");
    }

    /**
     * Applies LoginHelper's defaults and then saves; success hands over to
     * LoginHelper.prepareSignedUp. On failure ErrorHelper sees the exception first. An email-taken
     * code reopens the email dialog with progress mode still on. Any other code is published on
     * ActivityIntro's error subject and ends progress mode. Both failure branches log a failed
     * signup.
     */
    private void saveParseUser(ParseUser parseUser) {
        LoginHelper.setDefaultValuesBeforeCreatingParseUser(parseUser);
        parseUser.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    LoginHelper.prepareSignedUp(getContext(), parseUser, realmDB, syncHelper);
                    Analytics.logSignup("Facebook", true);
                } else {
                    ErrorHelper.handleParseException(getActivity(), e);
                    // Maps the numeric Parse error code to the app's ParseErrorType so it can be
                    // compared.
                    ParseErrorType parseErrorType = ParseErrorType.valueOf(e.getCode());
                    if (parseErrorType == ParseErrorType.EMAIL_TAKEN) {
                        promptUserToGiveEmailWithErrorMessage(parseUser, getString(R.string.onboarding__error_email_taken));
                    } else {
                        ActivityIntro.getErrorSubject().onNext(new ParseErrorWrapper(RequestType.SAVE_PARSE_USER, e));
                        toggleProgressMode(false);
                    }
                    Analytics.logSignup("Facebook", false);
                }
            }
        });
    }

    /**
     * This only acts on users without a uniqueId. Others are left linked, and only the progress
     * state is reset.
     */
    private void unlinkUser(final ParseUser user) {
        if (userNeverBeenCreatedLocally(user)) {
            ParseFacebookUtils.unlinkInBackground(user, new SaveCallback() {
                @Override
                public void done(ParseException ex) {
                    // Runs whether or not unlinking reported an error, so the remote user is
                    // deleted and progress mode ends either way.
                    user.deleteInBackground();
                    toggleProgressMode(false);
                }
            });
        } else {
            toggleProgressMode(false);
        }
    }


    /**
     * A null or empty uniqueId string counts as never created locally.
     */
    private boolean userNeverBeenCreatedLocally(ParseUser user) {
        String uniqueId = user.getString("uniqueId");
        return uniqueId == null || uniqueId.isEmpty();
    }
}
