package unnamed;

import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.intro.LoginHelper;

/**
 * Whether a user is signed in, as the expanded template screen checks it before acting
 * (ExpandedTemplateClickListener): a Parse session and a local user for it.
 */
public final class SignInSession {

    public boolean isSignedIn() {
        return LoginHelper.isLoggedIn(RealmDB.getInstance());
    }
}
