/*
 * Two text layout directions; LEFT_TO_RIGHT has ordinal 0 and RIGHT_TO_LEFT ordinal 1.
 */
package unnamed;

public enum LayoutDirection {
	LEFT_TO_RIGHT,
	RIGHT_TO_LEFT;

	LayoutDirection() {
	}
}
