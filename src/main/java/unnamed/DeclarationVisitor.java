// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

/** Renders one kind of declaration into the StringBuilder given as out. */
public interface DeclarationVisitor {
    Object renderName(SimpleDeclaration declaration, Object out);

    Object renderReceiver(VariableDeclaration receiver, Object out);

    Object renderFunction(FunctionDeclaration function, Object out);

    Object renderClass(ClassDeclaration klass, Object out);

    Object renderPackageFragment(PackageFragment fragment, Object out);

    Object renderConstructor(ConstructorDeclaration constructor, Object out);

    Object renderGetter(GetterDeclaration getter, Object out);

    Object renderValueParameter(ValueParameter parameter, Object out);

    Object renderProperty(PropertyDeclaration property, Object out);

    Object renderImportName(Declaration declaration, Object out);

    Object renderSetter(SetterDeclaration setter, Object out);

    Object renderPackageDirective(PropertyDelegates directive, Object out);

    Object renderTypeAlias(TypeAliasDeclaration alias, Object out);
}
