package unnamed;

/**
 * Implemented by the fragment component; the FragmentIntroWelcome casts its component to this type.
 */
public interface IntroWelcomeInjector {
}
