/*
 * Returns the same SpringAnimator, built from 1500.0f, for every input value; INSTANCE is the
 * shared provider.
 */
package unnamed;

public final class ConstantProvider implements SpecProvider {
    public static final ConstantProvider INSTANCE = new ConstantProvider();
    public static final SpringAnimator DEFAULT_DURATION = new SpringAnimator(1500.0f);

    @Override
    public SpringAnimator get(int value) {
        return DEFAULT_DURATION;
    }
}
