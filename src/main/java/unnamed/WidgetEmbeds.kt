/*
 * Wraps an optional ServerUser with value semantics: equality, hash and text all depend on user
 * alone. A null user hashes to 0, and two instances without a user are equal.
 */
package unnamed

@ej
public class WidgetEmbeds(private var user: ServerUser? = null) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetEmbeds) return false
        if (user != other.user) return false
        return true
    }

    public override fun hashCode(): Int {
        val user = this.user
        if (user == null) {
            return 0
        }
        return user.hashCode()
    }

    public override fun toString(): String {
        return "WidgetEmbeds(user=$user)"
    }
}
