/*
 * Lazy supplier chosen by a byte opcode. Opcode 0 builds the list holding a warning annotation
 * that marks a member as not fully supported by the Kotlin compiler. Any other opcode returns the
 * built-ins' default value. Both paths read owner.descriptor.builtIns only when invoke runs.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SupportWarningProvider implements Function0 {
    public final byte opcode;
    public final MemberDescriptorHolder owner;

    public SupportWarningProvider(MemberDescriptorHolder owner, byte opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0: {
                // listOfNotNull drops a null annotation, and an empty result falls back to the
                // shared AnnotationDefaults.EMPTY rather than a new list object.
                List diagnosticsList = FlowUtils.listOfNotNull(AnnotationFactory.createDeprecatedAnnotation(owner.descriptor.builtIns,
                        "This member is not fully supported by Kotlin compiler, "
                       + "so it may be absent or have different signature in next major version", "" /* empty string */, "WARNING"));
                return diagnosticsList.isEmpty() ? AnnotationDefaults.EMPTY : new AnnotationList(diagnosticsList, (byte) 0);
            }
            default:
                return owner.descriptor.builtIns.getDefaultValue();
        }
    }
}
