/*
 * Contract for types that hand out a ScopedProvider through getDescriptor.
 */
package unnamed;

public interface DescriptorProvider {
    public abstract ScopedProvider getDescriptor();
}
