package unnamed;

/**
 * Something that yields a Kotlin type on request (ClassKey builds it from its class).
 */
public interface TypeSource {
    AbstractKotlinType getType();
}
