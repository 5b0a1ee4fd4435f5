package unnamed;

/**
 * Implemented by the activity component; the EditProfileActivity casts its component to this type.
 */
public interface EditProfileActivityInjector {
}
