/*
 * A property descriptor backed by a serialized proto message. It keeps the proto together with a
 * type table, version table, name resolver and container source. isExternal reads a flag bit from
 * the proto. createSubstitutedCopy builds a descriptor for a new owner, modality, visibility and
 * kind, reusing the proto and all of its stored companions.
 */
package unnamed;

public final class LazyPropertyDescriptor extends PropertyDescriptorBase implements PropertyDescriptorMarker {
    public final SubtitleOutput containerSource;
    public final Describable nameResolver;
    public final ProtoMessage proto;
    public final TypeTable typeTable;
    public final VersionTable versionTable;

    /**
     * Parameters are assigned by position, not by name. The nameResolver argument becomes
     * typeTable, typeTable becomes containerSource, containerSource becomes versionTable, and
     * versionTable becomes nameResolver.
     */
    public LazyPropertyDescriptor(DeclarationContainer containingDeclaration, SimpleFunctionName original, ItemList resolveClass, Modality modality, Visibility visibility, boolean isSetterWithDefaultVisibility, ReturnType name1, int kind, boolean fakeOverride, boolean bridge, boolean isDeleted, boolean i, boolean delegate, ProtoMessage proto, TypeTable nameResolver, SubtitleOutput typeTable, VersionTable containerSource, Describable versionTable) {
        // The source is always DescriptorSource.EMPTY. The trailing flags reach super in the order
        // fakeOverride, bridge, delegate, isDeleted, i.
        super(containingDeclaration, original, resolveClass, modality, visibility, isSetterWithDefaultVisibility, name1, kind, DescriptorSource.EMPTY, fakeOverride, bridge, delegate, isDeleted, i);
        this.proto = proto;
        this.typeTable = nameResolver;
        this.containerSource = typeTable;
        this.versionTable = containerSource;
        this.nameResolver = versionTable;
    }

    @Override
    public final SubtitleOutput getContainerSource() {
        return this.containerSource;
    }

    @Override
    public final TypeTable getTypeTable() {
        return this.typeTable;
    }

    @Override
    public final Describable getNameResolver() {
        return this.nameResolver;
    }

    @Override
    public final boolean isExternal() {
        // The flag is decoded from the proto's flags on each call instead of being stored, so it
        // always matches the proto.
        return PropertyFlags.IS_EXTERNAL.get(this.proto.flags);
    }

    @Override
    public final PropertyDescriptorBase createSubstitutedCopy(DeclarationContainer newOwner, Modality newModality, Visibility newVisibility, SimpleFunctionName original, int kind, ReturnType source) {
        ItemList annotations = getAnnotations();
        boolean isExternal = isExternal();
        VersionTable versionTable2 = this.versionTable;
        Describable nameResolver2 = this.nameResolver;
        // isConstVal, isLateInit, isDeferred and isStrategyReduction are not declared here and
        // come from the supertypes. The computed isExternal fills the isDeleted slot. The last
        // five arguments follow the constructor's positional order, so each stored object ends up
        // back in its own field.
        return new LazyPropertyDescriptor(newOwner, original, annotations, newModality, newVisibility, isSetterWithDefaultVisibility, source, kind, isConstVal, isLateInit, isExternal, isDeferred, isStrategyReduction, this.proto, this.typeTable, this.containerSource, versionTable2, nameResolver2);
    }

    @Override
    public final ProtoBase getProto() {
        return this.proto;
    }
}
