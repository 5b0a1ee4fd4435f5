/*
 * Starts the three social sign-in flows and passes results to a SessionExpiredCallback, which the
 * host must assign before any flow starts. Google goes through a Credential Manager request
 * launched in the fragment's own main-thread scope. Apple and Facebook open their authorization
 * pages in a Custom Tab, and their replies come through lifecycle observers registered in
 * onCreate. Each flow first checks the network and, when it is down, reports NO_NETWORK through
 * the callback instead of starting.
 */
package io.sydarix.strong.ui.intro

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent.Builder as CustomTabBuilder
import androidx.core.net.toUri
import androidx.credentials.Credential as CredentialPayload
import androidx.credentials.CustomCredential as GoogleIdCredential
import androidx.credentials.GetCredentialRequest as CredentialRequestBatch
import com.google.android.libraries.identity.googleid.GetGoogleIdOption as GoogleIdRequest
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import io.sydarix.strong.R
import io.sydarix.strong.common.error.DefaultErrorWrapper
import java.util.UUID
import kotlin.coroutines.CoroutineContext as ScopeContext
import kotlinx.coroutines.CoroutineScope as CoroutineHost
import kotlinx.coroutines.MainScope as createDefaultScope
import kotlinx.coroutines.cancel
import timber.log.Timber
import unnamed.BaseFragment2
import unnamed.CoroutineLauncher
import unnamed.ErrorCode
import unnamed.FacebookResultObserver
import unnamed.FragmentValueFactory
import unnamed.SessionExpiredCallback
import unnamed.SocialLifecycleObserver
import unnamed.SocialLoginCallback
import unnamed.SocialLoginViewModel
import unnamed.SuspendLambdaTask
import unnamed.isNetworkConnected

// Starts the Google, Apple and Facebook sign-in flows and reports to the callback.
class SocialProvidersFragment : BaseFragment2(), CoroutineHost {
    /**
     * A MainScope, so launched work runs on the main thread and one failing child does not cancel
     * the others. The fragment exposes it as its own CoroutineScope and cancels it in onDestroy.
     */
    val scope = createDefaultScope()
    val viewModel: SocialLoginViewModel by lazy(FragmentValueFactory(this, 0)) as Lazy<SocialLoginViewModel>

    lateinit var callback: SessionExpiredCallback

    val googleRequest: GoogleIdRequest by lazy(FragmentValueFactory(this, 1)) as Lazy<GoogleIdRequest>

    val credentialRequest: GoogleIdRequest by lazy(FragmentValueFactory(this, 2)) as Lazy<GoogleIdRequest>

    override val coroutineContext: ScopeContext get() = scope.coroutineContext

    /**
     * Loading is switched on before the coroutine starts, and nothing in this method switches it
     * off. The single given option is wrapped in a GetCredentialRequest, and both the request and
     * the option go to SuspendLambdaTask in this fragment's scope.
     */
    fun requestGoogleCredentials(req: GoogleIdRequest) {
        if (!isNetworkConnected(requireContext())) {
            callback.onError(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
            return
        }

        callback.setLoading(true)
        Timber.i(
                "Requesting Google Credentials with autoSelectEnabled=%b",
                req.autoSelectEnabled
        )

        val list = ArrayList<GoogleIdRequest>()
        list.add(req)
        val batch = CredentialRequestBatch(list.toList())
        CoroutineLauncher.launch(this as CoroutineHost, block = SuspendLambdaTask(this, batch, req, null, 27))
    }

    fun startGoogleSignIn() {
        requestGoogleCredentials(googleRequest)
    }

    /**
     * Generated once and kept across recreation through the saved instance state. The same value
     * goes into the Apple request and to SocialLifecycleObserver, so the reply can be matched to
     * this request.
     */
    var state = UUID.randomUUID().toString()
        private set

    fun startAppleSignIn() {
        if (!isNetworkConnected(requireContext())) {
            callback.onError(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
            return
        }

        val context = requireContext()

        val clientId = getString(R.string.apple_client_id)

        val url = "https://appleid.apple.com/auth/authorize"

        val returnUrlTemplate = getString(R.string.apple_return_url_template)
        val returnUrl = returnUrlTemplate

        val scopes = getString(R.string.apple_scopes)

        // With response_mode form_post, Apple posts the reply to the return URL rather than
        // putting it in the query string.
        val signInUrl = url.toUri().buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("v", "1.1.6")
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("redirect_uri", returnUrl)
                .appendQueryParameter("scope", scopes)
                .appendQueryParameter("state", state)
                .appendQueryParameter("response_mode", "form_post")
                .build()

        CustomTabBuilder().build().launchUrl(context, signInUrl)
    }

    fun startFacebookSignIn() {
        if (!isNetworkConnected(requireContext())) {
            callback.onError(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
            return
        }

        val context = requireContext()

        val facebookInstance = "YOUR_FACEBOOK_APP_ID"

        val url = "https://www.facebook.com/v16.0/dialog/oauth"
        // This local shadows the scope property and holds only the requested permission.
        val scope = "email"

        val returnUrlTemplate = "fbconnect://cct.${context.packageName}"

        val returnUrl = returnUrlTemplate

        val signInUrl = url.toUri().buildUpon()
                .appendQueryParameter("client_id", facebookInstance)
                .appendQueryParameter("redirect_uri", returnUrl)
                .appendQueryParameter("response_type", "token")
                .appendQueryParameter("scope", scope)
                .build()

        CustomTabBuilder().build().launchUrl(context, signInUrl)
    }

    companion object {
        @Suppress("DEPRECATION")
        fun parseGoogleIdToken(b: CredentialPayload): String? {
            if (b is GoogleIdCredential) {
                if (b.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    return try {
                        val googleIdTokenCredential =
                            GoogleIdTokenCredential.createFrom(b.data)
                        googleIdTokenCredential.idToken
                    } catch (e: GoogleIdTokenParsingException) {
                        throw IllegalStateException(
                            "Failed to parse Google ID Token",
                            e
                        )
                        null
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    Timber.e(IllegalStateException("Unexpected type of credential " + b.type))
                }
            } else {
                // Catch any unrecognized credential type here.
                Timber.e(IllegalStateException(
                    "Unexpected type of credential " + b.javaClass.simpleName
                ))
            }
            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state must be restored before the Apple observer is built, because the
        // observer receives the value when it is constructed. Reversing these lines would give it
        // a fresh UUID that no longer matches a request sent before recreation.
        savedInstanceState?.getString("apple_sign_in_state")?.let { state = it }
        lifecycle.addObserver(SocialLifecycleObserver(state, this, SocialLoginCallback(this, 0)))

        lifecycle.addObserver(FacebookResultObserver(this, SocialLoginCallback(this, 1)))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("apple_sign_in_state", state)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope, which stops a Google credential request still in flight when the
        // fragment is destroyed.
        cancel(null)
    }
}
