/*
 * Returns a new DefaultViewModel for every requested class; a null class throws.
 */
package unnamed;

public final class DecoderFactory implements ViewModelFactory {
    @Override
    public final rl8 create(sw3 kClass, ViewModelExtras viewModelExtras) {
        kClass.getClass();
        return new DefaultViewModel();
    }
}
