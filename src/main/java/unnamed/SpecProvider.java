package unnamed;

/**
 * Gives the animation spec for an index (ConstantProvider gives the same spring for every index).
 */
public interface SpecProvider {
    SpringAnimator get(int index);
}
