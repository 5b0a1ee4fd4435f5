package unnamed;

/**
 * Why the account is blocked, stored by name under "blocked" in the account preferences: AUTH
 * shows the sign-in warning, PAYMENT opens the upgrade-required screen.
 */
public enum BlockReason {
    AUTH,
    PAYMENT
}
