package unnamed;

/** What immediate work is run against. */
public interface WorkTarget {
}
