package unnamed;

/**
 * Implemented by the activity component; the ActivityIntro casts its component to this type.
 */
public interface ActivityIntroInjector {
}
