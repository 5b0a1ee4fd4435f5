/*
 * Wraps the account and authentication endpoints of AuthApi and turns each Retrofit Response into
 * a return value, a ServerError chosen from the status code, or an HttpException. Most calls go
 * through retryWithSession, which refuses to send when session.key is empty and, on a 401, hands
 * the rejected bearer token to session.execute before sending the request one more time. logIn
 * runs a caller-supplied request, checks the returned user against session.tag and starts the
 * session. Most calls use session.tag as the user path segment, so those calls need a session
 * first. fetchCurrentUser and fetchUsers also register the returned user id with the device id
 * from cacheStore.
 */
package unnamed

import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sydarix.api.MismatchedUserException
import io.sydarix.api.SessionExpiredException
import io.sydarix.api.models.errors.MFARequiredError
import io.sydarix.data.sync.ServerError
import java.util.Date
import java.util.Objects
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * session supplies tag, key and name and receives start, register and execute; cacheStore is read
 * only for deviceId, which may be null.
 */
class AccountRemoteSource(
        val session: SessionHandle,
        val api: AuthApi,
        val cacheStore: DeviceIdProvider
) {

    companion object {
        /**
         * Only signUp uses this range, so there a 500 or 505 falls outside it and surfaces as
         * HttpException instead of SERVICES_UNAVAILABLE.
         */
        val serverErrorRange = 501..504

        /**
         * Used only by logIn to parse the 403 error body into MFARequiredErrorResponse.
         */
        val gson = GsonBuilder()
                .addSerializationExclusionStrategy(LoggingInterceptor())
                .registerTypeAdapterFactory(ConverterFactory())
                .registerTypeAdapter(Date::class.java, Iso8601DateAdapter)
                .create()

        val supportedTypes = listOf("log", "measurement", "tag", "widget", "template", "folder", "measuredValue")

        // Reads Retry-After either as seconds or as an HTTP date; only positive delays are kept.
        fun tooManyAttemptsError(yn: Response<*>): ServerError {
            // Stays null when the header is missing, parses as neither form, or gives a delay that
            // is zero or negative.
            var retryAfter: Duration? = null

            val retryHeader = yn.raw().headers["Retry-After"]
            if (retryHeader != null) {
                // A header of "120" gives 120 seconds; "0" or "-5" parse but are dropped by the
                // positivity check below.
                val seconds = retryHeader.trim().toLongOrNull()
                val delay = if (seconds != null) {
                    seconds.toDuration(DurationUnit.SECONDS)
                } else {
                    // An HTTP date 30 seconds in the future gives about 30 seconds; a date already
                    // past gives a negative delay, which is discarded.
                    yn.raw().headers.getDate("Retry-After")
                            ?.let { retryDate ->
                                (retryDate.time - System.currentTimeMillis()).toDuration(DurationUnit.MILLISECONDS)
                            }
                }
                if (delay != null && delay.isPositive()) {
                    retryAfter = delay
                }
            }

            // The error is returned, not thrown, so the caller decides to throw it.
            return ServerError(ErrorType.TOO_MANY_ATTEMPTS, retryAfter = retryAfter)
        }
    }

    /**
     * Registers media as an Apple login token together with the device id; a 4xx gives GENERIC,
     * and any other unsuccessful code, including 5xx, gives SERVICES_UNAVAILABLE.
     */
    suspend fun verifyEmail(media: String) {
        val yn = retryWithSession { api.addAppleLogin(session.tag, AppleLoginRequest(media, null, cacheStore.deviceId)) }
        if (!yn.raw().isSuccessful) {
            if (yn.raw().code in 400..499) {
                throw ServerError(ErrorType.GENERIC)
            } else {
                throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
            }
        }
    }

    /**
     * Registers social as a Facebook login for the current user; 4xx maps to LINK_TO_FACEBOOK.
     */
    suspend fun linkAccount(social: String) {
        val yn = retryWithSession { api.addFacebookLogin(session.tag, FacebookLoginRequest(social, cacheStore.deviceId)) }
        if (!yn.raw().isSuccessful) {
            if (yn.raw().code in 400..499) {
                throw ServerError(ErrorType.LINK_TO_FACEBOOK)
            } else {
                throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
            }
        }
    }

    /**
     * Sends social to the add-Google-login endpoint; a 4xx reply maps to UNLINK_FROM_GOOGLE.
     */
    suspend fun unlinkAccount(social: String) {
        val yn = retryWithSession { api.addGoogleLogin(session.tag, GoogleLoginRequest(social, cacheStore.deviceId)) }
        if (!yn.raw().isSuccessful) {
            if (yn.raw().code in 400..499) {
                throw ServerError(ErrorType.UNLINK_FROM_GOOGLE)
            } else {
                throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
            }
        }
    }

    /**
     * Calls requestEmailVerification, which takes no user tag, still inside retryWithSession.
     */
    suspend fun unlinkGoogle() {
        val yn = retryWithSession { api.requestEmailVerification() }
        if (!yn.raw().isSuccessful) {
            if (yn.raw().code in 400..499) {
                throw ServerError(ErrorType.GENERIC)
            } else {
                throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
            }
        }
    }

    /**
     * The three deletions below differ only in endpoint and 4xx error type; all pass null as the
     * second argument.
     */
    suspend fun unlinkApple() {
        val yn = retryWithSession { api.deleteAppleLogin(session.tag, null) }
        if (!yn.raw().isSuccessful) {
            if (yn.raw().code in 400..499) {
                throw ServerError(ErrorType.UNLINK_FROM_APPLE)
            } else {
                throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
            }
        }
    }

    suspend fun unlinkFacebook() {
        val yn = retryWithSession { api.deleteFacebookLogin(session.tag, null) }
        if (!yn.raw().isSuccessful) {
            if (yn.raw().code in 400..499) {
                throw ServerError(ErrorType.UNLINK_FROM_FACEBOOK)
            } else {
                throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
            }
        }
    }

    suspend fun unlinkGoogleAccount() {
        val yn = retryWithSession { api.deleteGoogleLogin(session.tag, null) }
        if (!yn.raw().isSuccessful) {
            if (yn.raw().code in 400..499) {
                throw ServerError(ErrorType.UNLINK_FROM_GOOGLE)
            } else {
                throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
            }
        }
    }

    /**
     * Not wrapped in retryWithSession, so no session key is needed and a 401 is never refreshed;
     * it maps to FETCH_WORKOUT_ERROR.
     */
    @Throws(ServerError::class)
    suspend fun fetchWorkout(name: String, creator: String): ServerLog {
        val yn = api.getTemplate(name, creator)

        if (!yn.raw().isSuccessful) {
            val status = yn.raw().code
            when (status) {
                // 404 is matched before the 4xx range because when takes the first matching
                // branch.
                404 -> throw ServerError(ErrorType.COULD_NOT_FIND_WORKOUT)
                in 400..499 -> throw ServerError(ErrorType.FETCH_WORKOUT_ERROR)
                else -> throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
            }
        }

        // A successful response without a body throws NullPointerException here.
        return yn.body()!!
    }

    /**
     * Same status mapping as fetchWorkout, but looks the log up by id.
     */
    suspend fun fetchWorkoutById(id: String, creator: String): ServerLog {
        val yn = api.getLog(id, creator)

        if (!yn.raw().isSuccessful) {
            val status = yn.raw().code
            when (status) {
                404 -> throw ServerError(ErrorType.COULD_NOT_FIND_WORKOUT)
                in 400..499 -> throw ServerError(ErrorType.FETCH_WORKOUT_ERROR)
                else -> throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
            }
        }

        return yn.body()!!
    }

    suspend fun fetchCurrentUser(): ServerUser {
        // Asks for one page entry with no includes and no continuation token.
        val yn = retryWithSession { api.getUserPage(session.tag, emptyList(), null, 1) }
        if (!yn.raw().isSuccessful) {
            if (yn.raw().code in 400..499) {
                throw ServerError(ErrorType.GENERIC)
            } else {
                throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
            }
        }

        val body = yn.body()!!
        // Without a device id the session registration stays as it was.
        val deviceId = cacheStore.deviceId
        if (deviceId != null) {
            session.register(body.id, deviceId)
        }
        return body
    }

    /**
     * Every unsuccessful status, 4xx or 5xx, surfaces as HttpException carrying the response, not
     * as ServerError.
     */
    suspend fun fetchUsers(limit: Int, continuation: String?, include: List<String>): ServerUser {
        val yn = retryWithSession { api.getUserPage(session.tag, include, continuation, limit) }
        if (!yn.raw().isSuccessful) {
            throw HttpException(yn)
        }

        val body = yn.body()!!
        val deviceId = cacheStore.deviceId
        if (deviceId != null) {
            session.register(body.id, deviceId)
        }

        return body
    }


    /**
     * Sent without retryWithSession, so it works without a session; "tempLink" fills the request's
     * second field.
     */
    suspend fun createTempLink(email: String) {
        val body = ForgotPasswordRequest(email, "tempLink")
        val yn = api.forgotPassword(body)
        if (!yn.raw().isSuccessful) {
            Timber.Forest.w("Response was not successful, error body: %s", yn.errorBody()?.string())
            throw HttpException(yn)
        }
    }

    /**
     * The user default is evaluated at each call, so it follows the current session.tag.
     */
    suspend fun fetchUserData(email: String, user: String = session.tag): LinkResponse {
        val yn = retryWithSession { api.getLogLink(user, email) }
        if (!yn.raw().isSuccessful) {
            Timber.Forest.w("Response was not successful, error body: %s", yn.errorBody()?.string())
            throw HttpException(yn)
        }

        return yn.body()!!
    }

    suspend fun fetchUserSettings(email: String): LinkResponse {
        val yn = retryWithSession { api.getTemplateLink(session.tag, email) }
        if (!yn.raw().isSuccessful) {
            Timber.Forest.w("Response was not successful, error body: %s", yn.errorBody()?.string())
            throw HttpException(yn)
        }

        return yn.body()!!
    }

    /** Announces one file for upload to the target and returns where to put it. */
    suspend fun updateAccount(target: MediaRequestKey, fileName: String, contentType: String, contentLength: Long, contentMD5: String): MediaUploadUrl {
        // The media target is resolved with target.href(session.tag), and the request always
        // carries exactly one MediaUpload.
        val yn = retryWithSession { api.createMedia(session.tag, MediaUploadRequest(target.href(session.tag), listOf(MediaUpload(contentType, fileName, contentLength, contentMD5)))) }
        if (!yn.raw().isSuccessful) {
            Timber.Forest.w("Response was not successful, error body: %s", yn.errorBody()?.string())
            throw HttpException(yn)
        }

        return yn.body()!!
    }

    suspend fun fetchSubscription(emailHash: String): LinkResponse {
        // Like createTempLink, needs no session and gets no 401 retry.
        val yn = api.getLink(emailHash)
        if (!yn.raw().isSuccessful) {
            Timber.Forest.w("Response was not successful, error body: %s", yn.errorBody()?.string())
            throw HttpException(yn)
        }

        return yn.body()!!
    }


    /**
     * block performs the login request itself; this method only interprets the response and
     * updates the session.
     */
    suspend fun logIn(block: suspend () -> Response<LoginResponse>): LoginResponse {
        val yn = block()
        val raw = yn.raw()
        val error = yn.errorBody()

        if (raw.isSuccessful) {
            val item = yn.body()
            if (item != null) {
                // An empty tag means no user is bound yet, so any id is accepted; with tag "u1"
                // and a reply for "u2" the exception is thrown before session.start, leaving the
                // session as it was.
                if (session.tag.isNotEmpty() && session.tag != item.userId) {
                    throw MismatchedUserException()
                }

                session.start(item.userId, item.accessToken, item.expiresIn, item.refreshToken)

                return item
            }

            throw IllegalStateException("Response.body() shall never be null on successful log in!")
        } else {
            val code = raw.code
            // A 403 becomes MFARequiredError only when its body parses and carries a redirectUrl;
            // otherwise it is a plain LOG_IN error.
            if (code == 403) {
                val response: MFARequiredErrorResponse? =
                        gson.fromJson(error?.string(), TypeToken.get(MFARequiredErrorResponse::class.java))
                if (response != null && response.redirectUrl != null) {
                    throw MFARequiredError(Objects.requireNonNull<String>(response.redirectUrl))
                } else throw ServerError(ErrorType.LOG_IN)
            } else {
                // 429 is checked before the general 4xx branch so it carries the Retry-After
                // delay.
                if (code == 429) {
                    throw tooManyAttemptsError(yn)
                } else if (code in 400..499) {
                    throw ServerError(
                            ErrorType.LOG_IN,
                            (error?.string() ?: "").take(250)
                    )
                }
            }

            // Reached for 5xx and any other non-4xx failure.
            throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
        }
    }

    /**
     * Any exception from the call is logged and swallowed, so logOut never throws; it does not
     * touch the session itself.
     */
    suspend fun logOut() {
        try {
            api.logout(LogoutRequest(session.key, session.name))
        } catch (error: Exception) {
            Timber.Forest.e(error, "Ignoring /auth/logout error")
        }
    }

    suspend fun signUp(email: String) {
        // Sends the new email with the current time as the change date.
        val payload = UsernameChange(
                email,
                Date()
        )
        val yn = retryWithSession { api.updateUser(session.tag, payload) }
        // Checked before success, so 501 to 504 give SERVICES_UNAVAILABLE while other failures
        // give HttpException.
        if (serverErrorRange.contains(yn.raw().code)) {
            throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
        } else if (!yn.raw().isSuccessful) {
            Timber.Forest.w("Response was not successful, error body: %s", yn.errorBody()?.string())
            throw HttpException(yn)
        }
    }

    suspend fun deleteAccount() {
        val yn = retryWithSession { api.deleteUser(session.tag) }
        if (!yn.raw().isSuccessful) {
            if (yn.raw().code in 400..499) {
                throw ServerError(ErrorType.GENERIC)
            } else {
                throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
            }
        }
    }

    suspend fun updateProfile(serverUser: ServerUser) {
        val yn = retryWithSession { api.updateUser(session.tag, serverUser) }
        if (!yn.raw().isSuccessful) {
            val errorBody = yn.errorBody()?.string() ?: ""
            val statusCode = yn.raw().code

            // The error body is matched by substring; USERNAME_EXISTS is tested first, so a body
            // holding both names maps to the duplicate-username error.
            if (statusCode in 400..499) {
                val serverError = when {
                    errorBody.contains("USERNAME_EXISTS") -> ErrorType.SIGN_UP_DUPLICATE_USERNAME
                    errorBody.contains("EMAIL_EXISTS") -> ErrorType.SIGN_UP_DUPLICATE_EMAIL
                    else -> ErrorType.UPDATE_USER
                }
                throw ServerError(serverError)
            }

            throw ServerError(ErrorType.SERVICES_UNAVAILABLE)
        }
    }

    suspend fun uploadUserResponse(userResponse: ServerUser) {
        Timber.Forest.w("Uploads userResponse with all data included")

        val yn = retryWithSession { api.updateUser(session.tag, userResponse) }

        // A 400 is reported to Sentry with the whole userResponse as text, then still thrown as
        // HttpException below.
        if (yn.raw().code == 400) {
            Sentry.captureMessage("upload_error_400", SentryLevel.ERROR) { scope ->
                scope.setExtra("user_response", userResponse.toString())
            }
        }

        if (!yn.raw().isSuccessful) {
            Timber.Forest.w("Response was not successful, error body: %s", yn.errorBody()?.string())
            throw HttpException(yn)
        }
    }

    /** Registers a store purchase by product id and token: the server's Google purchase endpoint (verifyPurchase). */
    suspend fun registerPurchase(productId: String, token: String) {
        // token goes in as the receipt and productId as the GoogleReceipt's second field.
        verifyPurchase(token, productId)
    }

    suspend fun verifyPurchase(receipt: String, userID: String) {
        // On failure two warnings are logged, first with the receipt and then with the error body,
        // before the HttpException.
        val yn = retryWithSession { api.addGooglePurchase(session.tag, GoogleReceipt(receipt, userID)) }
        if (!yn.raw().isSuccessful) {
            Timber.Forest.w(
                    "Failed to verify Google purchase: %s",
                    receipt
            )
        }

        if (!yn.raw().isSuccessful) {
            Timber.Forest.w("Response was not successful, error body: %s", yn.errorBody()?.string())
            throw HttpException(yn)
        }
    }

    // On 401 the session is refreshed with the rejected token and the request is sent once more.
    suspend fun <T> retryWithSession(block: suspend () -> Response<T>): Response<T> {
        // Fails before any request is made when no session key is held.
        if (session.key.isEmpty()) {
            throw SessionExpiredException()
        }

        val yn = block()
        val raw = yn.raw()
        val status = raw.code
        if (status != 401) {
            return yn
        }

        // Reads the token from the request actually sent and strips "Bearer "; a missing header
        // yields an empty key.
        val key = raw.request.headers["Authorization"]?.let { token ->
            token.removePrefix("Bearer ")
        }

        // The refresh request names this instance and RETRY_WITH_SESSION as its source.
        session.execute(TokenRefreshRequest(key ?: "", this, RefreshSource.RETRY_WITH_SESSION))

        // The second response is returned as it is, even if it is another 401; there is no further
        // retry.
        return block()
    }

}
