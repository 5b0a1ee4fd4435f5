package unnamed;

import java.util.Set;

/**
 * The user's sign-in data: email, whether it is verified, and the login kinds the account has.
 */
public final class Auth {
    public final String email;
    public final boolean emailVerified;
    public final Set availableLogins;

    public Auth(String email, boolean emailVerified, Set availableLogins) {
        this.email = email;
        this.emailVerified = emailVerified;
        this.availableLogins = availableLogins;
    }
}
