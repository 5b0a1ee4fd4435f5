/*
 * Empty implementation of Placeholder with no state or methods of its own.
 */
package unnamed;

public final class PlaceholderImpl implements Placeholder {}
