package unnamed;

/**
 * Implemented by the fragment component; the InjectedFragment casts its component to this type.
 */
public interface InjectedFragmentInjector {
}
