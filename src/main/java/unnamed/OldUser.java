/*
 * Value holder for a user record with a required unique id and an optional name and username.
 * Equality and hash cover all three fields: uniqueId is called directly, so it is expected to be
 * non-null, while name and username may be null.
 */
package unnamed;

public final class  OldUser
{
    public final String name;
    public final String uniqueId;
    public final String username;

    public OldUser(final String uniqueId, final String name, final String username) {
        this.uniqueId = uniqueId;
        this.name = name;
        this.username = username;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof OldUser)) {
                return false;
            }
            final OldUser oldUser = (OldUser) other;
            if (!this.uniqueId.equals(oldUser.uniqueId) || !Objects2.areEqual(this.name, oldUser.name) || !Objects2.areEqual(this.username, oldUser.username)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields combine with factor 31 in the order uniqueId, name, username; a null name or
        // username adds 0, which keeps the hash consistent with equals.
        final int n = this.uniqueId.hashCode() * 31;
        final String name = this.name;
        final int n2 = (n + ((name == null) ? 0 : name.hashCode())) * 31;
        final String username = this.username;
        return n2 + ((username != null) ? username.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text such as OldUser(uniqueId=a, name=null, username=b).
        return StringBuilders.appendAndBuild(new StringBuilder("OldUser(uniqueId=").append(this.uniqueId).append(", name=").append(this.name).append(", username="), this.username, ")");
    }
}
