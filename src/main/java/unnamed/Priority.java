/*
 * Three priority levels, declared in order DEFAULT, VERY_LOW, HIGHEST.
 */
package unnamed;

public enum Priority {
	DEFAULT,
	VERY_LOW,
	HIGHEST;

	Priority() {
	}
}
