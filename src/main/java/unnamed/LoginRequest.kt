package unnamed

/**
 * Two requests are equal only when usernameOrEmail, password and deviceId all match. hashCode
 * mixes the same three fields.
 */
class LoginRequest(
	private val usernameOrEmail: String,
	private val password: String,
	private val deviceId: String
) {

	/**
	 * Returns true if and only if the fields of the specified object have the same content.
	 *
	 * @param other The object to be compared with this class.
	 *
	 * @return `true` if and only if the specified object is a [LoginRequest]
	 * that equals this one; otherwise returns `false`.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LoginRequest) {
			// Covers null check as well.
			return false
		}
		if (usernameOrEmail != other.usernameOrEmail) {
			return false
		}
		if (password != other.password) {
			return false
		}
		if (deviceId != other.deviceId) {
			return false
		}
		return true
	}

	/**
	 * Returns a hashcode value based on the content of fields.
	 *
	 * @return A hashcode value based on the content of fields.
	 */
	override fun hashCode(): Int {
		// Combines the fields with the usual multiplier of 31. Int overflow wraps around, which
		// keeps the result consistent with equals.
		var hash = usernameOrEmail.hashCode()
		hash = 31 * hash + password.hashCode()
		hash = 31 * hash + deviceId.hashCode()
		return hash
	}

	/**
	 * Returns the string representation of this object. The string will be generated from `this`
	 * object content.
	 *
	 * @return The string representation of this object. The string will be generated from `this`
	 * object content.
	 */
	override fun toString(): String {
		return "LoginRequest(usernameOrEmail=$usernameOrEmail, password=****, deviceId=$deviceId)"
	}
}
