/*
 * Holder of a singleton and a NameRef constant named PackageViewDescriptorFactory, built with kind
 * 2.
 */
package unnamed;

public final class DescriptorFactoryHolder {
    public static final DescriptorFactoryHolder INSTANCE = new DescriptorFactoryHolder();
    public static final NameRef PACKAGE_VIEW_DESCRIPTOR_FACTORY = new NameRef("PackageViewDescriptorFactory", (byte) 2);
}
