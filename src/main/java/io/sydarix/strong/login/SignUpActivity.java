/*
 * Checks the three inputs, builds a Parse user with locale defaults and signs it up in the
 * background. On success LoginHelper creates the local user and queues the sign-up sync. The
 * screen waits for RealmDB's sync-finished events, which it subscribes to in onCreate and releases
 * in onDestroy. A finished sync ends progress mode and opens the main screen once a local user
 * exists. A failure shows the Parse error and brings the button back.
 */
package io.sydarix.strong.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

import io.sydarix.strong.MainActivity;
import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.sync.SyncHelper;
import io.sydarix.strong.intro.LoginHelper;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.helpers.MixpanelHelper;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Signed-out sign-up screen opened from LoggedOutActivity: creates a Parse account, then moves to
 * MainActivity when a sync finishes and a local user exists.
 */
public class SignUpActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, which needs these fields to be non-private; they are
     * null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shadow_pre_lollipop)
    View shadowPreLollipop;
    @BindView(R.id.username_text_input_layout)
    TextInputLayout usernameTextInputLayout;
    @BindView(R.id.email_text_input_layout)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.password_text_input_layout)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.sign_up_username_input)
    TextInputEditText usernameInput;
    @BindView(R.id.sign_up_email_input)
    TextInputEditText emailInput;
    @BindView(R.id.sign_up_password_input)
    TextInputEditText passwordInput;
    @BindView(R.id.confirm_sign_up_button)
    Button confirmSignUpButton;
    @BindView(R.id.privacy_policy_button)
    Button privacyPolicyButton;
    @BindView(R.id.login_progress_bar)
    ProgressBar progressBar;

    /**
     * Set in subscribeForSyncFinishedEvents during onCreate, before any click can reach signUp.
     */
    private RealmDB realmDB;
    private SyncHelper syncHelper;
    /**
     * Kept so onDestroy can release it.
     */
    private Subscription syncFinishedSubscription;

    /**
     * Starts the screen with no extras.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity,
                SignUpActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_activity);
        ButterKnife.bind(this);
        syncHelper = new SyncHelper(this);

        initToolbar();
        // Subscribing before the click listeners exist puts the sync listener in place before any
        // sign-up can start a sync.
        subscribeForSyncFinishedEvents();
        initClickListeners();
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_action_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The separate shadow view is shown only below Lollipop.
        shadowPreLollipop.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? View.GONE : View.VISIBLE);
    }

    private void initClickListeners() {
        confirmSignUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The password is trimmed as well, so leading or trailing spaces never reach the
                // server.
                String username = usernameInput.getText().toString().trim();
                // Only the email is lowercased.
                String email = emailInput.getText().toString().trim().toLowerCase();
                String password = passwordInput.getText().toString().trim();

                // Checked in the order username, password, email, stopping at the first failure.
                if (!LoginHelper.validUsername(username)) {
                    // An empty username gets the missing-username message. One with inner
                    // whitespace, such as "a b", gets the invalid one.
                    usernameTextInputLayout.setError(getString(username.isEmpty() ?
                            R.string.all__error_no_username : R.string.all__error_invalid_username));
                    return;
                }
                // Each field's error is cleared once it passes, so an older message does not stay
                // under a field that is now valid.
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

                // The keyboard is hidden only after the background sign-up has started.
                signUp(username, email, password);
                UIUtil.hideKeyboard(SignUpActivity.this);
            }
        });

        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_privacy_policy))));
            }
        });
    }

    private void signUp(String username, String email, String password) {
        // Username, password and email are set before defaults are added; uniqueId is kept if one
        // is already set.
        final ParseUser user = new ParseUser();
        user.setUsername(username);
        user.setPassword(password);
        user.setEmail(email);
        // Defaults must be in place before the sign-up creates the user.
        LoginHelper.setDefaultValuesBeforeCreatingParseUser(user);
        // Hides and disables the button, so a second tap cannot start another sign-up while one is
        // pending.
        toggleProgressMode(true);
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(ParseException e) {
                // On success the progress bar stays on until the sync-finished listener hides it.
                if (e == null) {
                    // Creates the local user before reading it, so realmDB.getUser() here and in
                    // the sync listener can find it.
                    LoginHelper.prepareSignedUp(user, realmDB, syncHelper);
                    MixpanelHelper.userSignedUp(SignUpActivity.this, realmDB.getUser(), false);
                } else {
                    // The exception goes both to the shared error handler and to an on-screen
                    // error for the sign-up request.
                    ErrorHelper.handleParseException(SignUpActivity.this, e);
                    showError(new ParseErrorWrapper(RequestType.SIGN_UP, e));
                    toggleProgressMode(false);
                }
            }
        });
    }

    /**
     * true shows the bar and hides and disables the button; false does the reverse.
     */
    private void toggleProgressMode(boolean active) {
        progressBar.setVisibility(active ? View.VISIBLE : View.GONE);
        confirmSignUpButton.setEnabled(!active);
        confirmSignUpButton.setVisibility(active ? View.GONE : View.VISIBLE);
    }

    private void subscribeForSyncFinishedEvents() {
        realmDB = RealmDB.getInstance();
        // The success flag is not read. Any finished sync ends progress mode, and navigation
        // depends only on whether a local user exists.
        syncFinishedSubscription = realmDB.registerForSyncFinishedEvents(new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                // A null progressBar means the views are not bound, so nothing is touched.
                if (progressBar != null) {
                    toggleProgressMode(false);
                    if (realmDB.getUser() != null)
                        MainActivity.openFresh(SignUpActivity.this);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops sync events from reaching this activity after it is destroyed.
        syncFinishedSubscription.unsubscribe();
    }
}
