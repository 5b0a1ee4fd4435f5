/*
 * Local-database access for the edit-profile screen, backed by RealmDB. It reads the stored user,
 * reports changes to the User class, and updates the user's profile fields.
 */
package io.sydarix.strong.main.settings.edit_profile;

import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class EditProfileRepository implements EditProfileContract.Repository {

    private RealmDB realmDB;

    @Inject
    public EditProfileRepository(RealmDB realmDB) {
        this.realmDB = realmDB;
    }

    @Override
    public Subscription onUserChanged(final Action1<User> onChanged) {
        // Any notification for the User class triggers a fresh getUser() read, and the content of
        // the notification itself is ignored.
        return realmDB.subscribeForDBChanges(new Class[]{User.class}, new Action1<DBNotification>() {
            @Override
            public void call(DBNotification dbNotification) {
                onChanged.call(getUser());
            }
        });
    }

    @Override
    public User getUser() {
        return realmDB.getUser();
    }

    @Override
    public void updateUser(final User user, final String name, final String username, final String email) {
        // The field writes are not made directly on the object; they are passed as a lambda to
        // postDBChangedEvent together with the UPDATE type and the user's combined id.
        realmDB.postDBChangedEvent(User.class, () -> {
            user.setName(name);
            user.setUsername(username);
            user.setEmail(email);
        }, DBOperationType.UPDATE, UniquenessHelper.getCombinedIdForUser(user));
    }
}
