package unnamed;

/**
 * Implemented by the fragment component; the ChipFilterDialogFragment casts its component to this type.
 */
public interface ChipFilterDialogFragmentInjector {
    void injectChipFilterDialogFragment(ChipFilterDialogFragment instance);
}
