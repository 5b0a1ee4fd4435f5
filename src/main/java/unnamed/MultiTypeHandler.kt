/*
 * One class fills several unrelated callback roles, and each role reads the single target field
 * cast to the type it needs. The constructor chosen decides what target holds, so only the methods
 * matching that type can be used; any other call throws at its cast. Roles include resolving a
 * Google Play services status into a task, sending wearable binder requests, finishing a billing
 * proxy activity, asking two schema factories in turn, and supplying animation specs and velocity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CancellationException
import timber.log.Timber

class MultiTypeHandler :
    AnimationRunner,
    MenuBuilder.Callback,
    AnimationSpecList,
    ResultCallback<Result>,
    ProtoSchemaFactory,
    ActivityResultCallback<ActivityResult>,
    RemoteCall<BaseGmsClient<*>, TaskCompletionSource<Boolean>> {
    @JvmField
    val target: Any?

    constructor(b: Byte) {
        // Codes 5, 9 and 13 pick a VelocityTracker, a SparseIntArray or a HashMap; any other byte
        // falls back to TaggedHolder(29) rather than throwing.
        target = when (b.toInt()) {
            5 -> VelocityTracker()
            9 -> {
                // The value read here is unused; the access happens before the SparseIntArray is
                // created.
                StaticHolder.initMarker
                SparseIntArray()
            }
            13 -> HashMap<Any?, Any?>()
            else -> TaggedHolder(29)
        }
    }

    constructor(o: Any?, o1: Any?) {
        target = o1
    }

    constructor(o: Any?) {
        target = o
    }

    constructor(s: WearTimerSettingsPublisher, ye: TimerSettingsStore) {
        target = s
    }

    constructor(f: Float, mh1: AnimationVector) {
        val b = AnimationVectors.size(mh1)
        // Builds one spring spec per vector component, all with stiffness f and each using that
        // component as its visibility threshold; a 2-component vector (0.5, 1) gives two specs
        // with thresholds 0.5 and 1.
        target = Array(b) { i -> FloatSpringSpec(stiffness = f, visibilityThreshold = AnimationVectors.get(mh1, i)) }
    }

    override fun onMenuModeChange(ry: MenuBuilder): Unit {
        target as ToolbarHost

        // 108 is the panel feature id of the support action bar.
        if (target.decor.isOverflowMenuShowing()) {
            target.windowCallback.onPanelClosed(108, ry)
        } else if (target.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, ry)) {
            target.windowCallback.onMenuOpened(108, ry)
        }
    }

    override fun onMenuItemSelected(ry: MenuBuilder, item: MenuItem): Boolean {
        // Every item is reported as not handled.
        return false
    }

    override fun onResult(bp: Result): Unit {
        target as TaskCompletionSource<Boolean>

        // bp must be a Status. Code 0 completes the task with true, 4002 completes it with false,
        // and any other code fails it with an ApiException wrapping the status.
        val status = bp as Status
        if (status.statusCode == 0) {
            target.setResult(true)
        } else if (status.statusCode == 4002) {
            target.setResult(false)
        } else {
            val exception = ApiException(status)
            target.setException(exception)
        }
    }

    override fun accept(p1: BaseGmsClient<*>, p2: TaskCompletionSource<Boolean>) {
        val e = StatusCallbackStub(p2, 1)
        val p = p1.service as ServiceBinderProxy
        val s = target as android.os.Parcelable
        // Parcel data is read back in the order it is written, so the callback binder wrapping p2
        // goes first and the parcelable target second; the request is sent one-way with code 3.
        val parcel = p.createRequest()
        ParcelHelper.initMarker
        parcel.writeStrongBinder(e)
        ParcelHelper.writeParcelable(parcel, s)
        p.sendOneway(parcel, 3)
    }

    suspend fun publishTimerSettings(wq: ByteArray) {
        try {
            // The cast sits inside the try, so a wrong target type is logged like a publish
            // failure; only cancellation is rethrown, so the coroutine still stops.
            val s = target as WearTimerSettingsPublisher
            val bs = wq
            s.publish(bs)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w("wear-sync: could not publish timer settings: ${e.javaClass.simpleName}")
        }
    }

    fun onPostInitHandler(binder: IBinder?): Unit {
        val map = target as HashMap<*, *>

        // The map's lock is held for the whole loop, so entries cannot change while they are sent.
        // A local interface found under the descriptor is reused; otherwise the binder is wrapped
        // in a WearableServiceClient.
        synchronized(map) {
            val p: ServiceBinderProxy? = if (binder == null) {
                null
            } else {
                val ii = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableService")
                if (ii is WearableServiceClient) {
                    ii
                } else {
                    WearableServiceClient(binder)
                }
            }
            val wh = ServiceCallbacks()

            // Each entry goes out as its own request with code 16, and all of them share one
            // ServiceCallbacks; a RemoteException on one entry is logged and the loop continues.
            for (entry in map.entries) {
                val value = entry.value as IBinder
                try {
                    val zc = AddListenerRequest(value)
                    p!!.let {
                        val parcel = it.createRequest()

                        ParcelHelper.writeBinder(parcel, wh)
                        ParcelHelper.writeParcelable(parcel, zc)
                        it.send(parcel, 16)
                    }

                    // Level 3 is Log.DEBUG.
                    if (Log.isLoggable("WearableClient", 3)) {
                        Log.d(
                            "WearableClient",
                            "onPostInitHandler: added: ${entry.key}/${value}"
                        )
                    }
                } catch (e: RemoteException) {
                    io.sentry.android.core.p0.j("WearableClient", "onPostInitHandler: Didn't add: ${entry.key}/${value}")
                }
            }
        }
    }

    override fun onActivityResult(o: ActivityResult): Unit {
        target as ProxyBillingActivityV2

        val t: Intent? = o.data
        val s: Int = o.resultCode

        var bundle: Bundle? = t?.extras
        // A non-OK code makes sure an extras bundle exists and records the error reason and
        // details in it; for example, RESULT_CANCELED with no extras gets a fresh bundle.
        if (s != Activity.RESULT_OK) {
            val bundleNonNull: Bundle = bundle ?: Bundle()
            BillingHelper.logWarning("ProxyBillingActivityV2", "Launch external link flow finished with resultCode: $s")
            bundleNonNull.putInt("INTERNAL_LOG_ERROR_REASON", 134)
            bundleNonNull.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "Launch external link flow finished with error resultCode: $s")
            bundle = bundleNonNull
        }
        // The billing response code comes from the intent apart from resultCode, and the activity
        // finishes whatever either code is.
        val a = BillingHelper.resultFromIntent(t, "ProxyBillingActivityV2").responseCode
        // The activity keeps its result receiver private (no public member gives it), so this
        // copy has none to answer.
        val receiver: android.os.ResultReceiver? = null
        if (receiver == null) {
            BillingHelper.logWarning("ProxyBillingActivityV2", "Launch external link flow result receiver is null")
        } else {
            receiver.send(a, bundle)
        }
        if (a != 0) {
            BillingHelper.logWarning("ProxyBillingActivityV2", "Launch external link flow finished with billing responseCode: $a")
        }
        target.finish()
    }

    override fun isSupported(c: Class<*>?): Boolean {
        target as Array<ProtoSchemaFactory>

        // The array must hold at least two factories; the first one that supports c answers true.
        for (i in 0 until 2) {
            if (target[i].isSupported(c)) {
                return true
            }
        }
        return false
    }

    override fun messageInfoFor(c: Class<*>): MessageInfo? {
        target as Array<ProtoSchemaFactory>

        // When both factories support c, the first one wins; when neither does, the call throws
        // instead of returning null.
        for (i in 0 until 2) {
            val sb = target[i]
            if (sb.isSupported(c)) {
                return sb.messageInfoFor(c)
            }
        }
        throw UnsupportedOperationException("No factory is available for message type: " + c.name)
    }

    /**
     * Passes abs(f) given the sign of f1 (f = -40, f1 = 300 gives 40), then f, then a state
     * starting at 0 with velocity f1, and target as the decay spec.
     */
    override suspend fun animate(
        zw: ScrollScope,
        f: Float,
        f1: Float,
        function: Function1<Any?, Any?>?
    ): AnimationOutcome = AnimationMath.runDecay(
            zw,
            Math.signum(f1) * Math.abs(f),
            f,
            AnimationState(0f, f1),
            target as DecayAnimationSpec<Float>,
            function
        )

    override fun get(i: Int): FloatAnimationSpec {
        target as Array<FloatSpringSpec>

        // i must be below the component count of the vector given to the float constructor.
        return target[i]
    }

    /**
     * l packs a maximum velocity per axis. Each axis must be positive, and the negated comparison
     * also rejects NaN. The result is clamped per axis, so a (1000, 1000) limit caps each axis to
     * ±1000 before repacking.
     */
    fun clampVelocity(l: Long): Long {
        target as VelocityTracker
        val fb = VelocityFactory.x(l)
        val fc = VelocityFactory.y(l)
        if (!(fb > 0f) || !(fc > 0f)) {
            throw IllegalArgumentException("maximumVelocity should be a positive value. You specified=${VelocityFactory.format(l)}")
        }
        // The tracker's per-axis trackers are internal; calculateVelocity reads both.
        val velocity = target.calculateVelocity(Velocity(fb, fc))
        return VelocityFactory.create(velocity.x, velocity.y)
    }
}
