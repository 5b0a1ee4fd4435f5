package unnamed;

/**
 * The e-mail block of the edit-profile screen: no address yet, an address not verified yet, or a
 * verified one (the block is hidden).
 */
public enum ProfileStatus {
    NO_EMAIL,
    UNVERIFIED,
    OK
}
