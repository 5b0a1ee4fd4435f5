// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

/** A class, interface, object or enum entry. */
public interface ClassDeclaration extends Declaration {
    ClassKind getKind();

    List getContextReceivers();

    Visibility getVisibility();

    Modality getModality();

    boolean isInner();

    boolean isData();

    boolean isInline();

    boolean isValue();

    boolean isFun();

    boolean isCompanionObject();

    List getDeclaredTypeParameters();

    ConstructorDeclaration getPrimaryConstructor();

    TypeReference getDefaultType();

    TypeConstructor getTypeConstructor();
}
