/*
 * Acts as a stateless marker type. All instances are equal and share one constant hash code, and
 * its name and text come from a descriptor built by ai4.b with the label "Query".
 */
package unnamed;

public final class QueryIdentifier implements Named {
    public static final int STABLE;
    public final dh4 descriptor = ai4.b("Query", lk7.c);

    static {
        STABLE = 0;
        // Creates an instance when the class loads; the result is not kept.
        new QueryIdentifier();
    }

    @Override
    public final int hashCode() {
        // The hash is constant, which agrees with equals treating every instance as equal.
        return -54248604;
    }

    @Override
    public final String getName() {
        dh4 serialDesc = descriptor;
        // The name is the b field of the descriptor built when the instance was created.
        return serialDesc.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryIdentifier)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        dh4 serialDesc = descriptor;
        return serialDesc.toString();
    }
}
