package unnamed

/** What a copy into the store does with an object whose primary key is already stored: ERROR fails, ALL updates it. */
enum class UpdatePolicy {
    ERROR,
    ALL
}
