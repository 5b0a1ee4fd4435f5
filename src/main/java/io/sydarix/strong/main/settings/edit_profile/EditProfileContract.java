/*
 * Groups the three roles of the edit-profile screen. EditProfileActivity implements View,
 * EditProfilePresenter holds the screen logic behind Presenter, and EditProfileRepository
 * implements Repository, which gives access to the locally stored user.
 */
package io.sydarix.strong.main.settings.edit_profile;

import android.content.Context;

import com.parse.SaveCallback;

import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.data.models.realm.User;

import rx.Subscription;
import rx.functions.Action1;

public interface EditProfileContract {

    /**
     * A passive UI surface whose getters return the raw field text.
     */
    interface View {

        void setConnectToFacebookButtonText(String text);
        String getName();
        String getUserName();
        String getEmail();
        void setName(String name);
        void setUserName(String username);
        void setEmail(String email);
        void setErrorMessageOnUsername(String errorMessage);
        void setErrorMessageOnEmail(String errorMessage);
        void showProgressBar();
        void hideProgressBar();
        void promptUserBeforeAction(String title, String message, String positiveText, String negativeText, boolean cancelable, AlertDialogFragment.ButtonClickListener buttonClickListener);
        void linkWithFacebook(SaveCallback saveCallback);
        void showError(ErrorWrapper errorWrapper);
    }

    /**
     * Calls to onResume and onPause must come in pairs, and initUI supplies the Context that the
     * other calls depend on.
     */
    interface Presenter {

        void onResume();
        void onPause();
        void initUI(Context context);
        void onConnectWithFacebookClicked();
        void onResetPasswordClicked();
        void onSaveClicked();
    }

    interface Repository {

        /**
         * Callbacks continue until the returned Subscription is unsubscribed.
         */
        Subscription onUserChanged(Action1<User> onChanged);
        User getUser();
        void updateUser(User user, String name, String username, String email);
    }
}
