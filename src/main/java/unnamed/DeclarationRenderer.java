// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.name.Name;

/** Writes declarations as Kotlin source text under its options. */
public abstract class DeclarationRenderer {
    /**
     * Nothing in this class assigns options, so it stays null until a subclass or caller sets it.
     */
    public RendererOptions options;

    /** The modality a class has when none is written: abstract for an interface, final otherwise. */
    public static Modality defaultModality(ClassDeclaration klass) {
        // Only ClassKind.INTERFACE maps to ABSTRACT; every other kind, such as CLASS, OBJECT or
        // ENUM_CLASS, maps to FINAL.
        return klass.getKind() == ClassKind.INTERFACE ? Modality.ABSTRACT : Modality.FINAL;
    }

    /** Appends one space unless the text is empty or already ends with one. */
    public static void appendSpace(StringBuilder builder) {
        int length = builder.length();
        // Checking the length first keeps charAt from reading index -1 on an empty builder.
        // Example: "fun" becomes "fun ", and a second call leaves "fun " as it is, so parts can be
        // separated without doubled spaces.
        if (length != 0 && builder.charAt(length - 1) != ' ') {
            builder.append(' ');
        }
    }

    /**
     * The abstract append methods write into the given StringBuilder and return nothing, while
     * keyword, renderName, formatQualifiedName and renderType return a String for the caller to
     * append.
     */
    public abstract void appendName(Declaration declaration, StringBuilder builder, boolean rootRendered);

    public abstract void appendVariable(VariableDeclaration variable, StringBuilder builder);

    public abstract void appendContextReceivers(StringBuilder builder, List contextReceivers);

    public abstract void appendAnnotations(StringBuilder builder, Declaration declaration, Object target);

    public abstract boolean appendVisibility(Visibility visibility, StringBuilder builder);

    /**
     * defaultModality is passed alongside modality so an implementation can compare the two;
     * defaultModality(ClassDeclaration) above is one source of that value.
     */
    public abstract void appendModality(Modality modality, StringBuilder builder, Modality defaultModality);

    public abstract void appendMemberModifiers(Declaration declaration, StringBuilder builder);

    public abstract void appendModifier(StringBuilder builder, boolean value, String modifier);

    public abstract String keyword(String keyword);

    public abstract String renderName(Name name, boolean rootRendered);

    public abstract void appendTypeParameters(StringBuilder builder, List typeParameters, boolean withSpace);

    public abstract void appendCapturedTypeParameters(Declaration declaration, StringBuilder builder);

    public abstract void appendValueParameters(StringBuilder builder, List parameters, boolean synthesizedNames);

    public abstract void appendWhereClause(StringBuilder builder, List typeParameters);

    public abstract String formatQualifiedName(String name);

    public abstract void appendPlatformModifiers(CallableDeclaration callable, StringBuilder builder);

    public abstract void appendFunctionModality(FunctionDeclaration function, StringBuilder builder);

    public abstract void appendOverrideMarker(FunctionDeclaration function, StringBuilder builder);

    public abstract void appendReceiverType(FunctionDeclaration function, StringBuilder builder);

    public abstract void appendReceiverSuffix(FunctionDeclaration function, StringBuilder builder);

    public abstract String renderType(TypeReference type);

    public abstract void appendValueParameter(ValueParameter parameter, boolean includeName, StringBuilder builder, boolean topLevel);

    public abstract void appendProperty(PropertyDeclaration property, StringBuilder builder, boolean includeAccessors);
}
