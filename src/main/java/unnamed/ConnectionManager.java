package unnamed;

/** Holds the open connection of a ConnectionSession. */
public class ConnectionManager {
    public AutoCloseable connection;
}
