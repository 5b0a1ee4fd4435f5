/*
 * Logs an existing user in through Parse with a username or email and a password, and lets the
 * user ask for a password-reset email. On a successful login the main screen opens at once if
 * RealmDB already holds a user; otherwise LoginHelper.prepareLoggedIn is called and the fragment
 * stays in progress mode until RealmDB reports that sync has finished. That sync-finished
 * subscription, made in onViewCreated, is also what opens the main screen, and it is dropped after
 * navigating or in onDestroy. Failures of either request go to ErrorHelper and are also published
 * on ActivityIntro's error subject, which the host activity shows.
 */
package io.sydarix.strong.intro;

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
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;

import io.sydarix.strong.MainActivity;
import io.sydarix.strong.R;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.dialogs.ValidEmailInputDialogFragment;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.util.UIUtil;

import rx.Subscription;
import rx.functions.Action1;

public class FragmentIntroLogin extends Fragment implements View.OnClickListener {

    Button loginButton;
    Button resetPasswordButton;
    TextInputLayout emailTextInputLayout;
    TextInputEditText usernameOrEmailInput;
    TextInputLayout passwordTextInputLayout;
    TextInputEditText passwordInput;
    ProgressBar progressBar;

    /**
     * Created in onViewCreated and passed to LoginHelper when a login still needs local
     * preparation.
     */
    private SyncHelper syncHelper;
    /**
     * Set by subscribeForSyncFinishedEvents; logIn's callback reads it, so that method must run
     * before any login can start.
     */
    private RealmDB realmDB;
    /**
     * Non-null only while registered; unsubscribe clears it so registration can happen again.
     */
    private Subscription syncFinishedSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emailTextInputLayout = view.findViewById(R.id.email_text_input_layout);
        usernameOrEmailInput = view.findViewById(R.id.username_or_password_input);
        passwordTextInputLayout = view.findViewById(R.id.password_text_input_layout);
        passwordInput = view.findViewById(R.id.sign_up_password_input);
        loginButton = view.findViewById(R.id.log_in_button);
        resetPasswordButton = view.findViewById(R.id.reset_password_button);
        progressBar = view.findViewById(R.id.login_progress_bar);
        syncHelper = new SyncHelper(getContext());
        // Runs before the click listeners are attached, so realmDB is set by the time logIn can be
        // called.
        subscribeForSyncFinishedEvents();

        loginButton.setOnClickListener(this);
        resetPasswordButton.setOnClickListener(this);

        // Hint animation stays off for the first 200 ms after the view is created; the delayed
        // runnable on the main-thread handler turns it back on.
        emailTextInputLayout.setHintAnimationEnabled(false);
        passwordTextInputLayout.setHintAnimationEnabled(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                emailTextInputLayout.setHintAnimationEnabled(true);
                passwordTextInputLayout.setHintAnimationEnabled(true);
            }
        }, 200);
    }

    private void logIn(final String usernameOrEmail, String password) {
        toggleProgressMode(true);

        // The callback runs after the background request ends, reading realmDB and syncHelper from
        // this fragment.
        ParseUser.logInInBackground(usernameOrEmail, password, new LogInCallback() {
            @Override
            public void done(ParseUser parseUser, ParseException e) {
                if (e == null) {
                    // If a user is already stored locally, the main screen opens now and the sync
                    // subscription is released because it will not be needed.
                    if (realmDB.getUser() != null) {
                        toggleProgressMode(false);
                        MainActivity.openFresh(getContext());
                        unsubscribe();
                    } else {
                        // Progress mode is left on here; it is cleared only when the sync-finished
                        // event arrives.
                        LoginHelper.prepareLoggedIn(getContext(), parseUser, realmDB, syncHelper);
                    }
                    // Both success branches log a successful login; the failure branch logs it as
                    // unsuccessful.
                    Analytics.logLogin("Strong", true);
                } else {
                    ErrorHelper.handleParseException(getContext(), e);
					// Besides ErrorHelper's handling, the error is published so ActivityIntro
					// shows it with the LOG_IN request type.
					ActivityIntro.getErrorSubject().onNext(new ParseErrorWrapper(RequestType.LOG_IN, e));
                    toggleProgressMode(false);
                    Analytics.logLogin("Strong", false);
                }
            }
        });
    }

    /**
     * The login button turns INVISIBLE, keeping its space so the layout does not jump, while the
     * reset button stays visible and is only disabled.
     */
    private void toggleProgressMode(boolean progress) {
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        loginButton.setEnabled(!progress);
        loginButton.setVisibility(progress ? View.INVISIBLE : View.VISIBLE);
        resetPasswordButton.setEnabled(!progress);
    }

    private void subscribeForSyncFinishedEvents() {
        realmDB = RealmDB.getInstance();
        // The null check stops a second registration while one is still active.
        if (syncFinishedSubscription == null) {
            syncFinishedSubscription = realmDB.registerForSyncFinishedEvents(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    // The Boolean payload is ignored; the event acts only once views are bound,
                    // and navigates only when RealmDB now holds a user, otherwise it just ends
                    // progress mode.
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

    private void resetPassword() {
        // Asks for an email address in a dialog; the request is sent only from the positive
        // button.
        final ValidEmailInputDialogFragment dialog = ValidEmailInputDialogFragment
                .getInstance(getString(R.string.all__reset_password),
                        getString(R.string.onboarding__reset_password_message),
                        getString(R.string.onboarding__submit),
                        getString(R.string.all__cancel), "");

        dialog.setOnButtonsClickListener(new ValidEmailInputDialogFragment.OnButtonsClickListener() {
            @Override
            public void onNegativeButtonClickListener() {
                dialog.dismiss();
            }

            @Override
            public void onPositiveButtonClickListener(String email) {
                dialog.dismiss();
                // No progress mode is shown for this request; success gives a short toast, failure
                // goes through the same error path as login.
                ParseUser.requestPasswordResetInBackground(email, new RequestPasswordResetCallback() {
                    @Override
                    public void done(ParseException e) {
                        if (e == null) {
                            UIUtil.showToastShort(getContext(),
                                    getString(R.string.all__success_reset_password));
                        } else {
                            ErrorHelper.handleParseException(getContext(), e);
							ActivityIntro.getErrorSubject().onNext(new ParseErrorWrapper(RequestType.RESET_PASSWORD, e));
                        }
                    }
                });
            }
        });
        dialog.show(getFragmentManager(), "resetPasswordDialog");
    }

    /**
     * Safe to call repeatedly: after the first call the field is null and later calls do nothing.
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
        // Stops sync events from reaching a destroyed fragment.
        unsubscribe();
    }

    @Override
    public void onClick(View v) {
        // Only the login and reset buttons use this listener, so any other id throws.
        switch (v.getId()) {
            case R.id.log_in_button:
                // Both values are trimmed, so a password typed as " abc " is sent as "abc".
                String usernameOrEmail = usernameOrEmailInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                logIn(usernameOrEmail, password);
                UIUtil.hideKeyboard(getActivity());
                break;
            case R.id.reset_password_button:
                resetPassword();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }
}
