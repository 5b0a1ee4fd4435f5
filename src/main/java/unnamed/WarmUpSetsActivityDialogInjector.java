package unnamed;

/**
 * Implemented by the activity component; the WarmUpSetsActivityDialog casts its component to this type.
 */
public interface WarmUpSetsActivityDialogInjector {
}
