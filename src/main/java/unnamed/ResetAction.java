/*
 * Named object "Reset": every ResetAction equals every other, the hash is a fixed constant, and
 * both name and text come from a descriptor built with kind OBJECT.
 */
package unnamed;

public final class ResetAction implements Named {
    public final static int ORDINAL = 0;
    public final TypeDescriptor descriptor;

    public ResetAction() {
        this.descriptor = DescriptorFactory.build("Reset", DescriptorKind.OBJECT);
    }

    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ResetAction;
    }

    @Override
    public String getName() {
        return this.descriptor.name;
    }

    public final int hashCode() {
        return 1470164093;
    }

    public final String toString() {
        return this.descriptor.toString();
    }

    static {
        // Creates an instance when the class loads, building its descriptor, and keeps no
        // reference to it.
        new ResetAction();
    }
}
