/*
 * Declares the Retrofit service for sign-in, account, sharing links, templates and logs, linked
 * social logins, purchases, media uploads and measurements. Every method is a suspend function
 * that returns a Retrofit Response, so callers must check the HTTP status and error body
 * themselves instead of catching an exception for non-2xx replies. Methods that are called before
 * a session exists add the header "No-Authorization: true"; the others send no such header. Path
 * parameters named user or id take server identifiers, which Retrofit URL-encodes when it fills in
 * the path.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface AuthApi {
    
    // Auth endpoints
    @POST("/auth/logout")
    suspend fun logout(@Body logoutRequest: LogoutRequest): Response<StatusResponse>
    
    /**
     * There is no body parameter, so Retrofit sends this POST with an empty request body.
     */
    @POST("/auth/requestemailverification")
    suspend fun requestEmailVerification(): Response<StatusResponse>
    
    /**
     * Has no No-Authorization header, unlike login, yet it returns the same LoginResponse.
     */
    @POST("/auth/mfa/verify")
    suspend fun verifyMfa(@Body mfaRequest: MFARequest): Response<LoginResponse>
    
    // Unauthenticated endpoints
    @Headers("No-Authorization: true")
    @POST("/auth/login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<LoginResponse>
    
    /**
     * Returns a LoginResponse, just as login does.
     */
    @Headers("No-Authorization: true")
    @POST("/auth/register")
    suspend fun register(@Body signUpRequest: SignUpRequest): Response<LoginResponse>
    
    @Headers("No-Authorization: true")
    @POST("/auth/forgotpassword")
    suspend fun forgotPassword(@Body forgotPasswordRequest: ForgotPasswordRequest): Response<StatusResponse>
    
    @Headers("No-Authorization: true")
    @POST("/auth/login/refresh")
    suspend fun refreshLogin(
        @Body refreshLoginRequest: RefreshLoginRequest,
        @Header(value = "Idempotency-Key") idempotencyKey: String,
        @Tag refreshLoginType: RefreshSource
    ): Response<LoginResponse>
    
    // Social login endpoints (unauthenticated)
    @Headers("No-Authorization: true")
    @POST("/auth/google")
    suspend fun loginWithGoogle(@Body googleLoginRequest: GoogleLoginRequest): Response<LoginResponse>
    
    /**
     * Follows the same pattern as the Google call above: a provider-specific request body, no
     * authorization, and a LoginResponse back.
     */
    @Headers("No-Authorization: true")
    @POST("/auth/facebook")
    suspend fun loginWithFacebook(@Body facebookLoginRequest: FacebookLoginRequest): Response<LoginResponse>
    
    @Headers("No-Authorization: true")
    @POST("/auth/apple")
    suspend fun loginWithApple(@Body appleLoginRequest: AppleLoginRequest): Response<LoginResponse>
    
    // User endpoints
    @DELETE("/api/users/{user}")
    suspend fun deleteUser(@Path("user") userId: String): Response<StatusResponse>
    
    /**
     * A List query value becomes one include parameter per element, for example
     * include=a&include=b. A null continuation leaves that parameter out, which requests the first
     * page. The limit is sent on every call.
     */
    @GET("/api/users/{id}")
    suspend fun getUserPage(
        @Path("id") userId: String,
        @Query("include") include: List<String>,
        @Query("continuation") continuation: String?,
        @Query("limit") limit: Int
    ): Response<ServerUser>
    
    /**
     * The body is declared as Any, so the converter receives Object as the declared type and must
     * serialize from the runtime value.
     */
    @PUT("/api/users/{id}")
    suspend fun updateUser(
        @Path("id") userId: String,
        @Body serverUser: Any
    ): Response<StatusResponse>
    
    // Link endpoints
    @GET("/api/links/{linkId}")
    suspend fun getLink(@Path("linkId") id: String): Response<LinkResponse>
    
    /**
     * Takes the owner's user id as well as the log id, while getLink takes only a link id.
     */
    @GET("/api/users/{user}/logs/{id}/link")
    suspend fun getLogLink(
        @Path("user") userId: String,
        @Path("id") id: String
    ): Response<LinkResponse>
    
    /**
     * Same shape as getLogLink, but under the user's templates.
     */
    @GET("/api/users/{user}/templates/{id}/link")
    suspend fun getTemplateLink(
        @Path("user") userId: String,
        @Path("id") id: String
    ): Response<LinkResponse>
    
    // Template endpoints
    @GET("/api/users/{user}/templates/{id}?include=measurement")
    suspend fun getTemplate(
        @Path("user") userId: String,
        @Path("id") id: String
    ): Response<ServerLog>
    
    /**
     * The fixed query include=measurement is part of the relative URL, so every call requests it.
     * Templates and logs share the ServerLog response type.
     */
    @GET("/api/users/{user}/logs/{id}?include=measurement")
    suspend fun getLog(
        @Path("user") userId: String,
        @Path("id") id: String
    ): Response<ServerLog>
    
    // Login management endpoints
    @POST("/api/users/{user}/logins/google")
    suspend fun addGoogleLogin(
        @Path("user") userId: String,
        @Body googleLoginRequest: GoogleLoginRequest
    ): Response<LoginResponse>
    
    /**
     * Adding a login returns a LoginResponse, while updating one returns only a StatusResponse.
     */
    @PUT("/api/users/{user}/logins/google")
    suspend fun updateGoogleLogin(
        @Path("user") userId: String,
        @Body googleLoginRequest: GoogleLoginRequest
    ): Response<StatusResponse>
    
    @HTTP(method = "DELETE", path = "/api/users/{user}/logins/google", hasBody = true)
    suspend fun deleteGoogleLogin(
        @Path("user") userId: String,
        @retrofit2.http.Body data: Any?
    ): Response<StatusResponse>
    
    /**
     * Mirrors the Google login-management trio for Facebook.
     */
    @POST("/api/users/{user}/logins/facebook")
    suspend fun addFacebookLogin(
        @Path("user") userId: String,
        @Body facebookLoginRequest: FacebookLoginRequest
    ): Response<LoginResponse>
    
    @PUT("/api/users/{user}/logins/facebook")
    suspend fun updateFacebookLogin(
        @Path("user") userId: String,
        @Body facebookLoginRequest: FacebookLoginRequest
    ): Response<StatusResponse>
    
    @HTTP(method = "DELETE", path = "/api/users/{user}/logins/facebook", hasBody = true)
    suspend fun deleteFacebookLogin(
        @Path("user") userId: String,
        @retrofit2.http.Body data: Any?
    ): Response<StatusResponse>
    
    /**
     * Mirrors the Google login-management trio for Apple.
     */
    @POST("/api/users/{user}/logins/apple")
    suspend fun addAppleLogin(
        @Path("user") userId: String,
        @Body appleLoginRequest: AppleLoginRequest
    ): Response<LoginResponse>
    
    @PUT("/api/users/{user}/logins/apple")
    suspend fun updateAppleLogin(
        @Path("user") userId: String,
        @Body appleLoginRequest: AppleLoginRequest
    ): Response<StatusResponse>
    
    @HTTP(method = "DELETE", path = "/api/users/{user}/logins/apple", hasBody = true)
    suspend fun deleteAppleLogin(
        @Path("user") userId: String,
        @retrofit2.http.Body data: Any?
    ): Response<StatusResponse>
    
    // Purchase endpoints
    @POST("/api/users/{user}/purchases/google")
    suspend fun addGooglePurchase(
        @Path("user") userId: String,
        @Body googleReceipt: GoogleReceipt
    ): Response<StatusResponse>
    
    // Media endpoints
    @POST("/api/users/{user}/media")
    suspend fun createMedia(
        @Path("user") userId: String,
        @Body mediaUploadRequest: MediaUploadRequest
    ): Response<MediaUploadUrl>
    
    // Measurement endpoints
    @PUT("/api/users/{user}/measurements/{id}")
    suspend fun updateMeasurement(
        @Path("user") userId: String,
        @Path("id") id: String,
        @Body measurementRequest: ServerMeasurement
    ): Response<StatusResponse>
}
