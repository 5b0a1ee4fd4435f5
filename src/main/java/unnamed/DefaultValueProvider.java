/*
 * Gives implementing providers ImageEventListener.NONE as their default value.
 */
package unnamed;

public interface DefaultValueProvider extends ValueProviderBase {

    default ImageEventListener defaultValue() {
        return ImageEventListener.NONE;
    }
}
