/*
 * Base for classes that expose module data as a lazy property, produced by a KindedFunction0 of
 * kind 1 over the given factory. The static array holds that property's descriptor.
 */
package unnamed;

public abstract class ModuleDataHolder {
    public static final ScopedProvider[] propertyDescriptors = {new ReflectiveProperty(0, ModuleDataHolder.class, "moduleData", "getModuleData()Lorg/jetbrains/kotlin/descriptors/runtime/components/RuntimeModuleData;")};
    public final LazyValue moduleData;

    public ModuleDataHolder(Payload2 factory) {
        moduleData = CommonUtils.createLazySoftProperty(null, new KindedFunction0(factory, (byte) 1));
    }
}
