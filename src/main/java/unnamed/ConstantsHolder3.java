/*
 * Exposes one shared TaggedHolder built from a fixed byte tag.
 */
package unnamed;

public interface ConstantsHolder3 {
    TaggedHolder DEFAULT_INSTANCE = new TaggedHolder((byte) 27);
}
