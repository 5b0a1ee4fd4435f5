/*
 * Creates a new Parse account from a username, email and password, after checking them locally in
 * the order username, password, email. The first failing check shows an error on its field and
 * stops; each passing check clears its own field's error. After a successful sign-up
 * LoginHelper.prepareSignedUp is called and the fragment stays in progress mode until RealmDB's
 * sync-finished event, which opens the main screen once a user is stored, the same flow
 * FragmentIntroLogin uses after a login. A second button opens the privacy policy URL from string
 * resources in an external viewer.
 */
package io.sydarix.strong.intro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

import io.sydarix.strong.MainActivity;
import io.sydarix.strong.R;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.util.UIUtil;

import rx.Subscription;
import rx.functions.Action1;

public class FragmentIntroSignup extends Fragment {

    Button confirmSignUpButton;
    TextInputLayout usernameTextInputLayout;
    TextInputLayout emailTextInputLayout;
    TextInputLayout passwordTextInputLayout;
    TextInputEditText usernameInput;
    TextInputEditText emailInput;
    TextInputEditText passwordInput;
    Button privacyPolicyButton;
    ProgressBar progressBar;

    /**
     * Created in onViewCreated and handed to LoginHelper.prepareSignedUp after a successful
     * sign-up.
     */
    private SyncHelper syncHelper;
    private RealmDB realmDB;
    /**
     * Non-null only while registered with RealmDB; unsubscribe resets it to null.
     */
    private Subscription syncFinishedSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro_signup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        usernameTextInputLayout = view.findViewById(R.id.username_text_input_layout);
        emailTextInputLayout = view.findViewById(R.id.email_text_input_layout);
        passwordTextInputLayout = view.findViewById(R.id.password_text_input_layout);
        usernameInput = view.findViewById(R.id.sign_up_username_input);
        emailInput = view.findViewById(R.id.sign_up_email_input);
        passwordInput = view.findViewById(R.id.sign_up_password_input);
        confirmSignUpButton = view.findViewById(R.id.confirm_sign_up_button);
        privacyPolicyButton = view.findViewById(R.id.privacy_policy_button);
        progressBar = view.findViewById(R.id.login_progress_bar);
        syncHelper = new SyncHelper(getContext());
        // Sets realmDB, which the sign-up callback passes on, before the sign-up button can be
        // clicked.
        subscribeForSyncFinishedEvents();

        // Hint animation on all three fields is off for the first 200 ms after the view is created
        // and turned back on by the delayed runnable.
        emailTextInputLayout.setHintAnimationEnabled(false);
        passwordTextInputLayout.setHintAnimationEnabled(false);
        usernameTextInputLayout.setHintAnimationEnabled(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                emailTextInputLayout.setHintAnimationEnabled(true);
                passwordTextInputLayout.setHintAnimationEnabled(true);
                usernameTextInputLayout.setHintAnimationEnabled(true);
            }
        }, 200);

        confirmSignUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = usernameInput.getText().toString().trim();
                String email = emailInput.getText().toString().trim().toLowerCase();
                String password = passwordInput.getText().toString().trim();

                if (!LoginHelper.validUsername(username)) {
                    // An empty username gets its own message; any other rejected username gets the
                    // generic invalid one.
                    if (username.isEmpty()) {
                        usernameTextInputLayout.setError(getString(R.string.all__error_no_username));
                    } else {
                        usernameTextInputLayout.setError(getString(R.string.all__error_invalid_username));
                    }
                    return;
                }
                // Errors are cleared only for fields whose check was reached, so a later field
                // keeps any error shown on an earlier attempt.
                usernameTextInputLayout.setError(null);

                if (!LoginHelper.validPassword(password)) {
                    passwordTextInputLayout.setError(getString(R.string.onboarding__invalid_password));
                    return;
                }
                passwordTextInputLayout.setError(null);

                if (!LoginHelper.validEmail(email)) {
                    emailTextInputLayout.setError(getString(R.string.all__error_email_invalid));
                    return;
                }
                emailTextInputLayout.setError(null);

                // Reached only when all three checks pass.
                signUp(username, email, password);
                UIUtil.hideKeyboard(getActivity());
            }
        });

        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_privacy_policy)));
                startActivity(i);
            }
        });
    }

    private void signUp(String username, String email, String password) {
        ParseUser user = new ParseUser();
        user.setUsername(username);
        user.setPassword(password);
        user.setEmail(email);
        // LoginHelper sets its default fields on the new user before the request, so they are
        // saved along with the account.
        LoginHelper.setDefaultValuesBeforeCreatingParseUser(user);
        toggleProgressMode(true);
        user.signUpInBackground(new SignUpCallback() {
            public void done(ParseException e) {
                if (e == null) {
                    // Progress mode stays on after success; the sync-finished callback ends it.
                    LoginHelper.prepareSignedUp(getContext(), user, realmDB, syncHelper);
                    Analytics.logSignup("Strong", false);
                } else {
                    ErrorHelper.handleParseException(getContext(), e);
					// Published so the host activity shows the error under the SIGN_UP request
					// type; only this failure branch leaves progress mode here.
					ActivityIntro.getErrorSubject().onNext(new ParseErrorWrapper(RequestType.SIGN_UP, e));
                    toggleProgressMode(false);
                }
            }
        });
    }

    private void toggleProgressMode(boolean progress) {
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        confirmSignUpButton.setEnabled(!progress);
        // Unlike the login screen, the button is set GONE, so it gives up its layout space while
        // progress shows.
        confirmSignUpButton.setVisibility(progress ? View.GONE : View.VISIBLE);
    }

    private void subscribeForSyncFinishedEvents() {
        realmDB = RealmDB.getInstance();
        // Skips registering when a subscription already exists.
        if (syncFinishedSubscription == null) {
            syncFinishedSubscription = realmDB.registerForSyncFinishedEvents(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // Acts only once views are bound; the Boolean payload is ignored, and the main
                    // screen opens only if RealmDB now holds a user.
                    if (progressBar != null) {
                        toggleProgressMode(false);
                        if (realmDB.getUser() != null) {
                            MainActivity.openFresh(getContext());
                            unsubscribe();
                        }
                    }
                }
            });
        }
    }

    /**
     * Idempotent: the field is nulled after unsubscribing, so repeat calls do nothing.
     */
    private void unsubscribe() {
        if (syncFinishedSubscription != null) {
            syncFinishedSubscription.unsubscribe();
            syncFinishedSubscription = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops sync-finished events from calling into this fragment after it is destroyed.
        unsubscribe();
    }
}
