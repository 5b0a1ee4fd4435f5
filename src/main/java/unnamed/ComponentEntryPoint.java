package unnamed;

/**
 * Implemented by the fragment component; FragmentIntroSignup casts its component to this type.
 */
public interface ComponentEntryPoint {
}
