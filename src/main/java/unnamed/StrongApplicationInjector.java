package unnamed;

/**
 * Implemented by the singleton component; the StrongApplication casts its component to this type.
 */
public interface StrongApplicationInjector {
}
