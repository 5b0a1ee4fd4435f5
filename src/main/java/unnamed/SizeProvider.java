package unnamed;

/**
 * Supplies density, a packed size and an animation runner.
 */
public interface SizeProvider {
	float getDensity();

	long getPackedSize();

	AnimationRunner getAnimationRunner();
}
