package unnamed;

/**
 * Implemented by the fragment component; the FragmentIntroLogin casts its component to this type.
 */
public interface FragmentIntroLoginInjector {
}
