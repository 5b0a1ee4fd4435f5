/*
 * The two kinds of change an entry can undergo: added or deleted.
 */
package unnamed;

public enum ChangeType {
	ADDED,
	DELETED
}
