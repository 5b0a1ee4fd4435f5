/*
 * Drives the edit-profile screen. It keeps the stored user, copies its values into the view,
 * validates edits, and saves them first to the Parse server and then to the local database. Server
 * calls run in the background and report through callbacks, which show a toast on success or an
 * error unless ErrorHelper has already handled it. initUI must run before anything else because it
 * stores the Context that every string lookup uses. Between onResume and onPause the presenter
 * follows database changes to the user and refreshes both its copy and the fields.
 */
package io.sydarix.strong.main.settings.edit_profile;

import android.content.Context;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;
import com.parse.SaveCallback;
import com.parse.facebook.ParseFacebookUtils;

import io.sydarix.strong.R;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.intro.LoginHelper;
import io.sydarix.strong.util.UIUtil;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class EditProfilePresenter implements EditProfileContract.Presenter {

    private final EditProfileContract.View view;
    private final EditProfileContract.Repository repository;
    /**
     * Set by initUI and null until then; every string lookup and toast reads it.
     */
    private Context context;
    /**
     * Compared against the email field to decide whether a reset needs a save first.
     */
    private String initialEmail;
    /**
     * Replaced on every database change while resumed; both the Facebook link state and the reset
     * address are read from it.
     */
    private User user;
    /**
     * Created in onResume and cancelled in onPause, so the calls must come in that order.
     */
    private Subscription userChangedSubscription;

    @Inject
    public EditProfilePresenter(EditProfileContract.View view, EditProfileContract.Repository repository) {
        this.view = view;
        this.repository = repository;
        this.user = repository.getUser();
        setInitialValues();
    }

    /**
     * The email is captured at construction and refreshed after each successful save. DB changes
     * do not refresh it.
     */
    private void setInitialValues() {
        this.initialEmail = user.getEmail();
    }

    private boolean emailHasChanged(String newEmail) {
        return !this.initialEmail.equals(newEmail);
    }

    @Override
    public void onResume() {
        // Each change re-runs initUI, which overwrites the fields with the stored values, so any
        // unsaved typing is replaced when the user row changes.
        userChangedSubscription = repository.onUserChanged(new Action1<User>() {
            @Override
            public void call(User _user) {
                user = _user;
                initUI(context);
            }
        });
    }

    @Override
    public void onPause() {
        userChangedSubscription.unsubscribe();
    }

    @Override
    public void initUI(Context context) {
        this.context = context;
        view.setName(user.getName());
        view.setUserName(user.getUsername());
        view.setEmail(user.getEmail());
        setConnectWithFacebookButtonText(); // Set this button aptly
    }

    @Override
    public void onConnectWithFacebookClicked() {
        // Branches on the cached user: a linked user is unlinked, and any other user is sent
        // through the Facebook link flow.
        if (user.isLinkedToFacebook()) {
            ParseFacebookUtils.unlinkInBackground(ParseUser.getCurrentUser(), new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        // The label is recomputed from user, so it reflects whatever link state
                        // that object holds when the callback runs.
                        setConnectWithFacebookButtonText();
                        showUnlinkedFromFacebookWarning();
                    }
                    else {
                        // The generic error is shown only when ErrorHelper reports that it did not
                        // handle the exception itself.
                        if (!ErrorHelper.handleParseException(context, e))
                            view.showError(new ParseErrorWrapper(RequestType.UNLINK_FROM_FACEBOOK, e));
                    }
                }
            });
        }
        else {
            view.linkWithFacebook(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        setConnectWithFacebookButtonText();
                        UIUtil.showToastShort(context, context.getString(R.string.edit_profile__success_link_with_facebook));
                    }
                    else {
                        if (!ErrorHelper.handleParseException(context, e))
                            view.showError(new ParseErrorWrapper(RequestType.LINK_TO_FACEBOOK, e));
                    }
                }
            });
        }
    }

    private void showUnlinkedFromFacebookWarning() {

        String title = context.getString(R.string.edit_profile__unlink_from_facebook_title);
        String message = context.getString(R.string.edit_profile__unlink_from_facebook_message);
        String okText = context.getString(R.string.all__ok);
        // This prompt only informs: it cannot be cancelled, and the null listener means each
        // button just closes the dialog.
        view.promptUserBeforeAction(title, message, okText, "", false, null);
    }

    @Override
    public void onResetPasswordClicked() {

        if (emailHasChanged(view.getEmail())) {
            String title = context.getString(R.string.edit_profile__save_email_title);
            String message = context.getString(R.string.edit_profile__save_email_message);
            String saveText = context.getString(R.string.all__save);
            String cancelText = context.getString(R.string.all__cancel);
            view.promptUserBeforeAction(title, message, saveText, cancelText, true, new AlertDialogFragment.ButtonClickListener() {
                @Override
                public void onPositiveButtonClicked() {
                    onConfirmSaveDataAndResetPasswordClicked();
                }

                @Override
                public void onNegativeButtonClicked() {

                }
            });
        }
        else {
            resetPassword();
        }
    }

    private void resetPassword() {
        // Uses the stored user's email, not the text in the field.
        ParseUser.requestPasswordResetInBackground(user.getEmail(), new RequestPasswordResetCallback() {
            @Override
            public void done(ParseException e) {

                if (e == null)
                    UIUtil.showToastShort(context, context.getString(R.string.all__success_reset_password));
                else {
                    if (!ErrorHelper.handleParseException(context, e))
                        view.showError(new ParseErrorWrapper(RequestType.RESET_PASSWORD, e));
                }
            }
        });
    }

    @Override
    public void onSaveClicked() {

        final String name = view.getName();
        final String userName = view.getUserName();
        String email = view.getEmail();

        // Invalid input stops the save here with the field errors set; the name is not validated.
        if (!validateInput(userName, email)) return;

        final ParseUser parseUser = ParseUser.getCurrentUser();
        // The callback hides the spinner on both success and failure.
        view.showProgressBar();
        saveParseUser(parseUser, name, userName, email, new SaveCallback() {
            @Override
            public void done(ParseException e) {

                view.hideProgressBar();
                if (e == null) {
                    UIUtil.showToastShort(context, context.getString(R.string.edit_profile__success_user_updated));
                    // The local copy is updated only after the server has accepted the change.
                    saveUserLocally(parseUser);
                }
                else {
                    if (!ErrorHelper.handleParseException(context, e))
                        view.showError(new ParseErrorWrapper(RequestType.SAVE_PARSE_USER, e));
                }
            }
        });
    }

    /**
     * Both fields are always checked, so both errors can show at once, and the method returns true
     * only when neither check failed. For example, an empty username with a valid email sets the
     * no-username error, clears the email error and returns false.
     */
    private boolean validateInput(String userName, String email) {

        boolean hasError = false;

        // Validate user name
        if (!LoginHelper.validUsername(userName)) {
            hasError = true;
            if (userName.isEmpty()) view.setErrorMessageOnUsername(context.getString(R.string.all__error_no_username));
            else view.setErrorMessageOnUsername(context.getString(R.string.all__error_invalid_username));
        }
        else {
            view.setErrorMessageOnUsername("");
        }

        // Validate email
        if (!LoginHelper.validEmail(email)) {
            hasError = true;
            if (email.isEmpty()) view.setErrorMessageOnEmail(context.getString(R.string.edit_profile__error_no_email));
            else view.setErrorMessageOnEmail(context.getString(R.string.all__error_email_invalid));
        }
        else {
            view.setErrorMessageOnEmail("");
        }

        return !hasError;
    }

    /**
     * Performs the same save as onSaveClicked but with no progress bar and no success toast; the
     * reset is requested only after the server save succeeds and the local update has been issued.
     */
    private void onConfirmSaveDataAndResetPasswordClicked() {

        final String name = view.getName();
        final String userName = view.getUserName();
        String email = view.getEmail();

        if (!validateInput(userName, email)) return;
        final ParseUser parseUser = ParseUser.getCurrentUser();

        saveParseUser(parseUser, name, userName, email, new SaveCallback() {
            @Override
            public void done(ParseException e) {

                if (e == null) {
                    saveUserLocally(parseUser);
                    resetPassword();
                }
                else {
                    if (!ErrorHelper.handleParseException(context, e))
                        view.showError(new ParseErrorWrapper(RequestType.SAVE_PARSE_USER, e));
                }
            }
        });
    }

    /**
     * Writes all three values onto the ParseUser, with the name under the custom name key, and
     * sends them in a single background save.
     */
    private void saveParseUser(ParseUser parseUser, String name, String userName, String email, SaveCallback saveCallback) {
        parseUser.put("name", name);
        parseUser.setEmail(email);
        parseUser.setUsername(userName);
        parseUser.saveInBackground(saveCallback);
    }

    private void saveUserLocally(ParseUser parseUser) {
        repository.updateUser(user, parseUser.getString("name"), parseUser.getUsername(), parseUser.getEmail());
        // Moving the baseline to the saved email means the next reset request for this email does
        // not prompt again.
        initialEmail = parseUser.getEmail();
    }

    /**
     * Reads context, so it must not run before initUI.
     */
    private void setConnectWithFacebookButtonText() {
        String buttonText = user.isLinkedToFacebook() ? context.getString(R.string.edit_profile__disconnect_from_facebook) : context.getString(R.string.edit_profile__connect_with_facebook);
        view.setConnectToFacebookButtonText(buttonText);
    }
}
