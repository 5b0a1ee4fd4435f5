/*
 * Stateless SpecFactory. Every instance equals every other and hashes to 0, and create ignores its
 * request and returns a new Serializer2.
 */
package unnamed;

public final class DefaultSpecFactory implements SpecFactory {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DefaultSpecFactory;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Curve create(SpecRequest specRequest) {
        return new Serializer2((byte) 6);
    }
}
