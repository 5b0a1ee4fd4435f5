package unnamed;

/**
 * Implemented by the fragment component; the TrackDateViewedFragment casts its component to this type.
 */
public interface TrackDateViewedFragmentInjector {
}
