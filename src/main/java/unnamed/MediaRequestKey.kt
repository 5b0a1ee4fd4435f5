package unnamed

/**
 * The object a media upload is attached to: the exercise with this id, addressed under the
 * signed-in user's resources.
 */
class MediaRequestKey(val exerciseId: String) {
    fun href(userId: String): String = "/api/users/$userId/exercises/$exerciseId"
}
