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
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * The target's type depends on the constructor used, and each interface method casts it to the
 * type it needs. Calling a method on an instance built by a different constructor throws
 * ClassCastException.
 */
class MultiTypeHandler :
    AnimationRunner,
    MenuModeCallback,
    AnimationSpecList,
    ResultListener,
    SchemaLookup,
    LaunchResultListener,
    RemoteInvocation {
    val target: Any?

    constructor(b: Byte) {
        // Byte 5 gives a velocity tracker and 13 a HashMap. Byte 9 touches StaticHolder.initMarker
        // first and then gives a SparseIntArray. Any other byte gives a TaggedHolder.
        target = when (b.toInt()) {
            5 -> PlanarVelocityTracker(1)
            9 -> {
                StaticHolder.initMarker
                SparseIntArray()
            }
            13 -> HashMap<Any?, Any?>()
            else -> TaggedHolder(29)
        }
    }

    /**
     * Only the second argument is kept; the first is ignored.
     */
    constructor(o: Any?, o1: Any?) {
        target = o1
    }

    constructor(o: Any?) {
        target = o
    }

    /**
     * Only the sender is stored; the config is not kept.
     */
    constructor(s: WearMessageSender, ye: SyncConfig) {
        target = s
    }

    constructor(f: Float, mh1: AnimationVec) {
        val b = mh1.size()
        // Builds one DampedFloatSpec per entry of mh1, all sharing f; get(i) returns them by
        // index.
        target = Array(b) { i -> DampedFloatSpec(f, mh1.get(i)) }
    }

    override fun onMenuPanelOpened(ry: MenuModel): Unit {
        target as ToolbarHost

        // 108 is the panel feature id of the support action bar.
        if (target.decor.toolbar.isOverflowMenuShowing()) {
            // An overflow menu that is already showing is closed rather than reopened. Otherwise
            // the menu opens only if the callback prepares the options panel.
            target.windowCallback.onPanelClosed(108, ry)
        } else if (target.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, ry)) {
            target.windowCallback.onMenuOpened(108, ry)
        }
    }

    override fun onMenuItemSelected(ry: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun onResult(bp: ApiResult): Unit {
        target as TaskSource

        val status = bp as Status
        // Status 0 resolves true and 4002 resolves false. Any other status fails the task with an
        // ApiException.
        if (status.s == 0) {
            target.setResult(true)
        } else if (status.s == 4002) {
            target.setResult(false)
        } else {
            val exception = ApiException(status)
            target.task.setException(exception)
        }
    }

    override fun accept(p1: GmsApiClient, p2: TaskSource) {
        val e = StatusCallbackStub(p2, 1)
        val p = p1.r() as ServiceProxy
        val s = target as ParcelableRequest
        val parcel = p.obtainRequest()
        ParcelHelper.initMarker
        // The callback binder, which wraps p2, is written before the request. Code 3 is sent
        // one-way, so the outcome arrives only through that callback.
        parcel.writeStrongBinder(e)
        ParcelHelper.writeParcelable(parcel, s)
        p.sendOneway(parcel, 3)
    }

    suspend fun publishTimerSettings(wq: TimerSettings) {
        try {
            val s = target as WearMessageSender
            val bs = wq.toBytes()
            s.sendMessage("/settings/timers", bs)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.a.f("wear-sync: could not publish timer settings: ${e.javaClass.simpleName}")
        }
    }

    fun onPostInitHandler(binder: IBinder?): Unit {
        val map = target as HashMap<*, *>

        // Iterates under the map's lock, so code locking the same map cannot change it mid-loop.
        synchronized(map) {
            val p: RemoteServiceProxy? = if (binder == null) {
                null
            } else {
                // Reuses the local interface when the binder lives in this process; otherwise
                // wraps the remote binder.
                val ii = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableService")
                if (ii is WearableServiceClient) {
                    ii
                } else {
                    WearableServiceClient(binder)
                }
            }
            val wh = ServiceCallbacks()

            for (entry in map.entries) {
                val value = entry.value as ListenerEntry
                // A RemoteException for one entry is reported, and the loop goes on with the rest.
                try {
                    val zc = AddListenerRequest(value)
                    p!!.let {
                        val parcel = it.createRequest()

                        ParcelWriter.writeParcelable(parcel, wh)
                        ParcelWriter.writeBinder(parcel, zc)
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

    override fun onExternalLinkResult(o: Any): Unit {
        target as ProxyBillingActivityV2
        o as LaunchResult

        val t: Intent? = o.data
        val s: Int = o.resultCode

        var bundle: Bundle? = t?.extras
        // On a non-OK result, reason 134 and details go into the extras, or into a new bundle if
        // the intent had none.
        if (s != Activity.RESULT_OK) {
            val bundleNonNull: Bundle = bundle ?: Bundle()
            BillingHelper.logWarning("ProxyBillingActivityV2", "Launch external link flow finished with resultCode: $s")
            bundleNonNull.putInt("INTERNAL_LOG_ERROR_REASON", 134)
            bundleNonNull.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "Launch external link flow finished with error resultCode: $s")
            bundle = bundleNonNull
        }
        val a = BillingHelper.resultFromIntent(t, "ProxyBillingActivityV2").responseCode
        val receiver = target.W
        if (receiver == null) {
            BillingHelper.logWarning("ProxyBillingActivityV2", "Launch external link flow result receiver is null")
        } else {
            receiver.send(a, bundle)
        }
        if (a != 0) {
            BillingHelper.logWarning("ProxyBillingActivityV2", "Launch external link flow finished with billing responseCode: $a")
        }
        // Reached on every path, including a null receiver.
        target.finish()
    }

    override fun isKnownClass(c: Class<*>?): Boolean {
        target as Array<SchemaLookup>

        // Only the first two lookups are consulted, and the first that knows the class wins.
        for (i in 0 until 2) {
            if (target[i].isKnownClass(c)) {
                return true
            }
        }
        return false
    }

    override fun getClassInfo(c: Class<*>): RawMessageInfo? {
        target as Array<SchemaLookup>

        for (i in 0 until 2) {
            val sb = target[i]
            if (sb.isKnownClass(c)) {
                return sb.getClassInfo(c)
            }
        }
        ErrorHelper.fail("No factory is available for message type: " + c.name)
        return null
    }

    /**
     * The target keeps f's magnitude and takes f1's sign: f=100, f1=-3 gives -100.
     */
    override suspend fun animateDecay(
        zw: FlingScope,
        f: Float,
        f1: Float,
        function: Function1<Float, Float>?
    ): AnimationOutcome = AnimationMath.runDecay(
            zw,
            Math.signum(f1) * Math.abs(f),
            f,
            AnimationStates.create(0f, f1, 28),
            target as AnimationFactory,
            function
        ) as AnimationOutcome

    override fun get(i: Int): FloatAnimationEntry {
        target as Array<DampedFloatSpec>

        return target[i]
    }

    fun clampVelocity(l: Long): Long {
        target as PlanarVelocityTracker
        val fb = FlingVelocity.x(l)
        val fc = FlingVelocity.y(l)
        // Written as !(x > 0) so that NaN is rejected along with zero and negatives.
        if (!(fb > 0f) || !(fc > 0f)) {
            ArgumentChecks.fail("maximumVelocity should be a positive value. You specified=${FlingVelocity.format(l)}")
        }
        return VelocityFactory.create(
            (target.xTracker as AxisVelocityTracker).calculate(fb),
            (target.yTracker as AxisVelocityTracker).calculate(fc),
        )
    }
}
