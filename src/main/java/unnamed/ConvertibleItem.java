package unnamed;

/**
 * A list item ThrowHelpers.apply maps to another value. Nothing in the app implements it yet, so
 * what convert returns is known only from that caller: the item's converted form.
 */
public interface ConvertibleItem {
    Object convert();
}
