package unnamed;

/** Gives the store object a view or query reads from. */
public interface SourceProvider {
    WorkTask getSource();
}
