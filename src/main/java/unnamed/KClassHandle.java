package unnamed;

/**
 * A class handle that converts to its type (ClassKey's key).
 */
public interface KClassHandle {
    TypeNode toTypeNode();
}
