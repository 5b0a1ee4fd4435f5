// Stand-in for an internal of kotlin-reflect's descriptor renderer that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** Builds a copy of a function with some parts changed. */
public interface FunctionCopyBuilder {
    FunctionDeclaration build();

    FunctionCopyBuilder keepOriginal();

    FunctionCopyBuilder setModality(Modality modality);

    FunctionCopyBuilder keepSource();

    FunctionCopyBuilder setReturnType(TypeReference returnType);

    FunctionCopyBuilder keepAnnotations();

    FunctionCopyBuilder setOwner(Declaration owner);

    FunctionCopyBuilder setName(Name name);

    FunctionCopyBuilder keepReceiver();

    FunctionCopyBuilder setValueParameters(List parameters);

    FunctionCopyBuilder setKind(int callableKind);

    FunctionCopyBuilder setOriginal(ValueHolder original);

    FunctionCopyBuilder keepTypeParameters();

    FunctionCopyBuilder keepHiddenFlags();

    FunctionCopyBuilder keepOverrides();

    FunctionCopyBuilder setReceiverParameter(ReceiverParameter receiver);

    FunctionCopyBuilder setVisibility(Visibility visibility);
}
