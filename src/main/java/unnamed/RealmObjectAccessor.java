/*
 * Exposes a Realm handle in one of two modes chosen by kind: kind 0 wraps the native pointer in a
 * TypedAccessor, and kind 1 wraps it in a DynamicAccessor. getReference returns that accessor and
 * getCoreSchema builds the schema from its pointer. query builds an ObjectQuery over every object
 * of a named class. Both modes refuse queries on classes whose schema kind is ASYMMETRIC.
 */
package unnamed;

import io.github.xilinjia.krdb.dynamic.DynamicMutableRealmObject;
import io.github.xilinjia.krdb.internal.interop.NativePointer;

public final class RealmObjectAccessor extends RealmObjectBase {
    public final byte kind;
    public final DelegateHandle reference;

    @Override // unnamed.RealmObjectBase
    public final DelegateHandle getReference() {
        switch (this.kind) {
            case 0:
                // The cast matches the accessor type that the constructor created for the same
                // kind.
                return (TypedAccessor) this.reference;
            default:
                return (DynamicAccessor) this.reference;
        }
    }

    @Override // unnamed.RealmObjectBase
    public final CoreSchema getCoreSchema() {
        byte kind = this.kind;
        DelegateHandle delegateHandle = this.reference;
        switch (kind) {
            case 0:
                NativePointer nativePointer = ((TypedAccessor) delegateHandle).nativePointer;
                // getClass throws NullPointerException on a null pointer before the schema is
                // built.
                nativePointer.getClass();
                return SchemaFactory.create(nativePointer, null);
            default:
                return SchemaFactory.create(((DynamicAccessor) delegateHandle).nativePointer, null);
        }
    }

    public final ObjectQuery query(String className, Object... args) {
        byte kind = this.kind;
        ClassKind asymmetric = ClassKind.ASYMMETRIC;
        DelegateHandle delegateHandle = this.reference;
        ObjectQuery query = null;
        switch (kind) {
            case 0: {
                String message = "Queries on asymmetric objects are not allowed: ".concat(className);
                TypedAccessor typedAccessor = (TypedAccessor) delegateHandle;
                SchemaClass schemaClass = typedAccessor.owner.getCoreSchema().find(className);
                // A class missing from the core schema gives null here, which is not ASYMMETRIC,
                // so such a class passes this check.
                if ((schemaClass != null ? schemaClass.getKind() : null) != asymmetric) {
                    // "TRUEPREDICATE" selects every object in the class's table, and args travel
                    // with it. Results are typed as DynamicMutableRealmObject in this mode and as
                    // DynamicEntity in the other.
                    query = new ObjectQuery(typedAccessor, typedAccessor.getClassMetadata().get(className).tableKey, ReflectionFactory.INSTANCE.getKClass(DynamicMutableRealmObject.class), ((DatabaseConfiguration) this.configuration).schemaInfo, "TRUEPREDICATE", args);
                } else {
                    // Asymmetric classes are rejected through ErrorHelpers.throwIllegalArgument,
                    // with the class name in the message.
                    ErrorHelpers.throwIllegalArgument(message);
                }
                return query;
            }
            default: {
                DynamicAccessor dynamicAccessor = (DynamicAccessor) delegateHandle;
                SchemaClass schemaClass = dynamicAccessor.owner.getCoreSchema().find(className);
                if ((schemaClass != null ? schemaClass.getKind() : null) != asymmetric) {
                    query = new ObjectQuery(dynamicAccessor, dynamicAccessor.classMetadata.get(className).tableKey, ReflectionFactory.INSTANCE.getKClass(DynamicEntity.class), ((DatabaseConfiguration) this.configuration).schemaInfo, "TRUEPREDICATE", args);
                } else {
                    ErrorHelpers.throwIllegalArgument("Queries on asymmetric objects are not allowed: ".concat(className));
                }
                return query;
            }
        }
    }

    public RealmObjectAccessor(DatabaseConfiguration configuration, NativePointer nativePointer, byte kind) {
        super(configuration);
        this.kind = kind;
        switch (kind) {
            case 1:
                // The dynamic accessor also gets class info built from every schema class in the
                // configuration; the typed accessor needs only the pointer.
                this.reference = new DynamicAccessor(this, nativePointer, new SchemaClassInfo(nativePointer, configuration.schemaClasses.values()));
                break;
            default:
                this.reference = new TypedAccessor(this, nativePointer);
                break;
        }
    }
}
