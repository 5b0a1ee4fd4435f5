/*
 * Represents a BSON value that pairs a JavaScript code string with a scope document, both required
 * at construction. getBsonType returns the fixed code 16. Two instances are equal only when
 * ServiceHolder maps both runtime classes to the same class object and both the code and the scope
 * match.
 */
package unnamed;

public final class BsonCodeWithScope extends BsonValue {
    public static final BsonCompanion Companion = new BsonCompanion();
    public final String code;
    public final BsonDocument scope;

    public BsonCodeWithScope(String str, BsonDocument bsonDocument) {
        super();
        // Calling getClass() on a null reference throws NullPointerException, so neither the code
        // nor the scope may be null.
        str.getClass();
        bsonDocument.getClass();
        this.code = str;
        this.scope = bsonDocument;
    }

    @Override
    public final int getBsonType() {
        return 16;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !ServiceHolder.impl.kClassOf(BsonCodeWithScope.class).equals(ServiceHolder.impl.kClassOf(obj.getClass()))) {
            return false;
        }
        BsonCodeWithScope bsonCodeWithScope = (BsonCodeWithScope) obj;
        return Objects2.equal(this.code, bsonCodeWithScope.code) && Objects2.equal(this.scope, bsonCodeWithScope.scope);
    }

    @Override
    public final int hashCode() {
        // Computed as code hash times 31 plus the hash of the scope's entries. For example, a code
        // hash of 2 and an entries hash of 5 give 67.
        return this.scope.entries.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BsonJavaScriptWithScope(code='" + this.code + "', scope=" + this.scope + ")";
    }
}
