package unnamed;

/**
 * Implemented by the fragment component; the AddWidgetBottomSheetFragment casts its component to this type.
 */
public interface AddWidgetInjector {
}
