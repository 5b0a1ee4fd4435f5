/*
 * Groups a class's protobuf metadata with the name resolver that decodes it, its metadata version
 * and its source element. Equality, hashing and the text form all cover the four fields, so
 * holders built from equal parts act as the same map key.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;

public final class ClassDataHolder {
    public final ProtoBuf.Class classProto;
    public final BinaryVersion metadataVersion;
    public final NameResolver nameResolver;
    public final SourceElement sourceElement;

    public ClassDataHolder(NameResolver nameResolver, ProtoBuf.Class classProto, BinaryVersion metadataVersion, SourceElement sourceElement) {
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = metadataVersion;
        this.sourceElement = sourceElement;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ClassDataHolder)) {
                return false;
            }
            ClassDataHolder classDataHolder = (ClassDataHolder) obj;
            // metadataVersion is compared through its own equals, so it must be non-null here; the
            // other three fields go through Objects2.equal.
            return Objects2.equal(this.nameResolver, classDataHolder.nameResolver) && Objects2.equal(this.classProto, classDataHolder.classProto) && this.metadataVersion.equals(classDataHolder.metadataVersion) && Objects2.equal(this.sourceElement, classDataHolder.sourceElement);
        }
        return true;
    }

    public final int hashCode() {
        // Folds the four hashes with multiplier 31 in the order nameResolver, classProto,
        // metadataVersion, sourceElement, and every field is dereferenced, so none may be null.
        // For example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return this.sourceElement.hashCode() + ((this.metadataVersion.hashCode() + ((this.classProto.hashCode() + (this.nameResolver.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "ClassData(nameResolver=" + this.nameResolver + ", classProto=" + this.classProto + ", metadataVersion=" + this.metadataVersion + ", sourceElement=" + this.sourceElement + ')';
    }
}
