/*
 * Value key that pairs an et0 class id with a list. equals and hashCode both use the two fields,
 * so equal requests match in hash-based lookups.
 */
package unnamed;

import java.util.List;

public final class ClassRequest {
    public final et0 classId;
    public final List typeParametersCount;

    public ClassRequest(et0 classId, List list) {
        // getClass() throws NullPointerException for a null classId. The list argument is stored
        // without a check.
        classId.getClass();
        this.classId = classId;
        this.typeParametersCount = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassRequest)) {
            return false;
        }
        ClassRequest classRequest = (ClassRequest) obj;
        if (!Objects2.areEqual(this.classId, classRequest.classId) || !this.typeParametersCount.equals(classRequest.typeParametersCount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is classId's hash times 31 plus the list's hash. For example, hashes 2 and 5
        // give 2*31+5 = 67.
        return this.typeParametersCount.hashCode() + (this.classId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ClassRequest(classId=" + this.classId + ", typeParametersCount=" + this.typeParametersCount + ')';
    }
}
