package unnamed;

/**
 * Implemented by the fragment component; the RecyclerListFragment casts its component to this type.
 */
public interface RecyclerListFragmentInjector {
}
