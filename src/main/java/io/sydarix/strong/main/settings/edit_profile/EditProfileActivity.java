/*
 * Android screen where the signed-in user edits name, username and email, links or unlinks
 * Facebook and asks for a password reset. The activity is a passive view: it binds its widgets,
 * routes clicks and lifecycle events to the injected presenter, and exposes getters and setters
 * that the presenter calls to read input and render state. onCreate must inject before the
 * presenter is touched, and it ends by asking the presenter to fill the fields. onResume and
 * onPause bracket the presenter's database subscription, and Facebook login results come back
 * through onActivityResult.
 */
package io.sydarix.strong.main.settings.edit_profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.facebook.ParseFacebookUtils;

import dagger.android.AndroidInjection;

import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.util.UIUtil;

import javax.inject.Inject;

public class EditProfileActivity extends BaseActivity implements EditProfileContract.View, View.OnClickListener {

    Toolbar toolbar;
    ImageButton toolbarLeftButton;
    ImageButton toolbarRightButton;
    ProgressBar progressBar;
    TextInputEditText nameInput;
    TextInputEditText usernameInput;
    TextInputEditText emailInput;
    TextInputLayout nameTextInputLayout;
    TextInputLayout usernameTextInputLayout;
    TextInputLayout emailTextInputLayout;
    Button linkWithFacebookButton;
    Button resetPasswordButton;

    /**
     * Assigned by AndroidInjection.inject at the start of onCreate and null before that call.
     */
    @Inject EditProfileContract.Presenter presenter;

    /**
     * Launches this screen with no extras, because the presenter loads the user itself.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, EditProfileActivity.class);
        activity.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs first so that presenter is non-null when initUI is called at the end of
        // this method.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarLeftButton = (ImageButton) findViewById(R.id.toolbar_left_button);
        toolbarRightButton = (ImageButton) findViewById(R.id.toolbar_right_button);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        nameInput = (TextInputEditText) findViewById(R.id.name_input);
        usernameInput = (TextInputEditText) findViewById(R.id.username_input);
        emailInput = (TextInputEditText) findViewById(R.id.email_input);
        nameTextInputLayout = (TextInputLayout) findViewById(R.id.name_text_input_layout);
        usernameTextInputLayout = (TextInputLayout) findViewById(R.id.username_text_input_layout);
        emailTextInputLayout = (TextInputLayout) findViewById(R.id.email_text_input_layout);
        linkWithFacebookButton = (Button) findViewById(R.id.connect_with_facebook_button);
        resetPasswordButton = (Button) findViewById(R.id.reset_password_button);
        initOnClickListeners();
        initToolBar();
        // Hint animations are re-enabled shortly after the initial values are set
        nameTextInputLayout.setHintAnimationEnabled(false);
        usernameTextInputLayout.setHintAnimationEnabled(false);
        emailTextInputLayout.setHintAnimationEnabled(false);
        // The no-argument Handler binds to the main looper here, so the re-enable runs on the UI
        // thread 200 ms later, after initUI below has already set the field text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nameTextInputLayout.setHintAnimationEnabled(true);
                usernameTextInputLayout.setHintAnimationEnabled(true);
                emailTextInputLayout.setHintAnimationEnabled(true);
            }
        }, 200);

        // Passes the activity as the Context that the presenter keeps for string lookups and
        // toasts, and the fields are filled from the stored user.
        presenter.initUI(this);
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        toolbarLeftButton.setOnClickListener(this);
        toolbarRightButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    private void initOnClickListeners() {
        linkWithFacebookButton.setOnClickListener(this);
        resetPasswordButton.setOnClickListener(this);
    }

    /**
     * One listener serves the two body buttons and both toolbar buttons, dispatched by view id;
     * any other id is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.connect_with_facebook_button:
                presenter.onConnectWithFacebookClicked();
                break;
            case R.id.reset_password_button:
                presenter.onResetPasswordClicked();
                break;
            case R.id.toolbar_left_button:
                onBackPressed();
                break;
            case R.id.toolbar_right_button:
                UIUtil.hideKeyboard(this);
                presenter.onSaveClicked();
                break;
        }
    }

    @Override
    public void setConnectToFacebookButtonText(String text) {
        linkWithFacebookButton.setText(text);
    }

    /**
     * These getters return the current, unsaved text of each field, and the presenter does its own
     * validation on them.
     */
    @Override
    public String getName() {
        return nameInput.getText().toString();
    }

    @Override
    public String getUserName() {
        return usernameInput.getText().toString();
    }

    @Override
    public String getEmail() {
        return emailInput.getText().toString();
    }

    @Override
    public void setName(String name) {
        nameInput.setText(name);
    }

    @Override
    public void setUserName(String userName) {
        usernameInput.setText(userName);
    }

    @Override
    public void setEmail(String email) {
        emailInput.setText(email);
    }

    /**
     * The presenter passes an empty message to clear an earlier error.
     */
    @Override
    public void setErrorMessageOnUsername(String message) {
        usernameTextInputLayout.setError(message);
    }

    @Override
    public void setErrorMessageOnEmail(String message) {
        emailTextInputLayout.setError(message);
    }

    /**
     * The save button is hidden while the spinner shows, so it cannot be tapped again until
     * hideProgressBar brings it back.
     */
    @Override
    public void showProgressBar() {
        toolbarRightButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        toolbarRightButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Wraps the caller's listener so the dialog is dismissed first on either button and the click
     * is then forwarded; a null listener, as the unlink warning passes, only dismisses.
     */
    @Override
    public void promptUserBeforeAction(String title, String message, String positiveText, String negativeText, boolean cancelable, final AlertDialogFragment.ButtonClickListener buttonClickListener) {
        final AlertDialogFragment dialogFragment = AlertDialogFragment.getInstance(title, message, positiveText, negativeText, cancelable);
        dialogFragment.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialogFragment.dismiss();
                if (buttonClickListener != null) buttonClickListener.onPositiveButtonClicked();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialogFragment.dismiss();
                if (buttonClickListener != null) buttonClickListener.onNegativeButtonClicked();
            }
        });
        // Both presenter prompts share this fragment tag.
        dialogFragment.show(getSupportFragmentManager(), "must_save_prompt");
    }

    @Override
    public void linkWithFacebook(SaveCallback saveCallback) {
        // Starts Facebook login from this activity with null read permissions and links the
        // current Parse user; saveCallback runs once linking ends, after the login result arrives
        // through onActivityResult.
        ParseFacebookUtils.linkWithReadPermissionsInBackground(ParseUser.getCurrentUser(), this, null, saveCallback);
    }

    /**
     * Public implementation of the View method that delegates to the error display in
     * BaseActivity.
     */
    @Override
    public void showError(ErrorWrapper errorWrapper) {
        super.showError(errorWrapper);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result so that ParseFacebookUtils can complete a Facebook login
        // that it started from this activity.
        ParseFacebookUtils.onActivityResult(requestCode, resultCode, data);
    }
}
