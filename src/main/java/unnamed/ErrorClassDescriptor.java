/*
 * Error-class descriptor in the error module: it is open and has one constructor whose return type
 * is an error type bound to an error scope. Type refinement and class refinement both return the
 * same object. Each member-scope request builds a new error scope from the class name and the
 * substitution's text, so no scope is cached.
 */
package unnamed;

public final class ErrorClassDescriptor extends ClassDescriptorSupport {
    public ErrorClassDescriptor(DeclarationContainer containingDeclaration) {
        super(ErrorDescriptors.errorModule, containingDeclaration, InheritanceMode.OPEN, DescriptorKind.CLASS, CollectionsHolder.EMPTY, StorageManagers.NO_LOCKS);
        ClassConstructorImpl constructor = new ClassConstructorImpl(this, null, Defaults.emptyAnnotations, true, 1, SourceElements.NO_SOURCE);
        // The constructor is initialized and given its return type before initialize receives it,
        // so the descriptor is set up with a finished constructor.
        constructor.initialize(CollectionsHolder.EMPTY, VisibilityValues.INTERNAL);
        ErrorScope errorScope = ErrorDescriptors.createErrorScope(ErrorScopeKind.SCOPE_FOR_ERROR_CLASS, new String[]{constructor.getName().value, ""});
        constructor.returnType = new FormattedTypeBinding(ErrorDescriptors.createErrorTypeConstructor(ErrorTypeKind.ERROR_CLASS, new String[0]), errorScope, ErrorTypeKind.ERROR_CLASS, CollectionsHolder.EMPTY, false, new String[0]);
        initialize(errorScope, MiscUtilKt.singletonSet(constructor), constructor);
    }

    @Override
    public final TypeRefinable refineType(kotlin.reflect.jvm.internal.impl.types.a kotlinTypeRefiner) {
        return this;
    }

    @Override
    public final TypeMemberScope createMemberScope(SubstitutionSpec typeSubstitution, RefinerContext kotlinTypeRefiner) {
        return ErrorDescriptors.createErrorScope(ErrorScopeKind.SCOPE_FOR_ERROR_CLASS, new String[]{getName().value, typeSubstitution.toString()});
    }

    @Override
    public final String toString() {
        return getName().asString();
    }

    @Override
    public final ClassRefinable refineClassDescriptor(kotlin.reflect.jvm.internal.impl.types.a kotlinTypeRefiner) {
        return this;
    }
}
