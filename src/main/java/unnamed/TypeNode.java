package unnamed;

/**
 * A Kotlin type node (what KClassHandle.toTypeNode() gives; TypePair holds two of them).
 */
public abstract class TypeNode extends AbstractKotlinType {
}
