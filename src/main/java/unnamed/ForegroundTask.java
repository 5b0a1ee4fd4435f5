/*
 * Packs four unrelated deferred actions into one Function0, choosing among them by kind when
 * invoke runs. Kind 0 restarts a height animation when its target changes. Kind 1 runs a data
 * migration. Kind 2 steps an audio player through an int state of load, pause and resume. Any
 * other kind moves a WorkManager work spec to the foreground and sends a notify intent to
 * SystemForegroundService. The four Object slots hold each kind's arguments and are cast back in
 * invoke, so each constructor call must pass the types its kind's branch expects.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForegroundTask implements Function0 {
    /**
     * Selects the branch in invoke; the typed constructor always sets 0, and the generic
     * constructor takes it from the caller.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ForegroundTask(Float targetHeight, AnimatedState animatedState, Float topHeight, AnimationSpecHolder animCreator) {
        this.kind = 0;
        this.first = targetHeight;
        this.second = animatedState;
        this.third = topHeight;
        this.fourth = animCreator;
    }

    @Override
    public final Object invoke() {
        Object instance = null;
        switch(this.kind) {
            case 0: {
                Float targetHeight = (Float) this.first;
                AnimatedState animatedState = (AnimatedState) this.second;
                Float topHeight = (Float) this.third;
                AnimationSpecHolder animCreator = (AnimationSpecHolder) this.fourth;
                // Float.equals compares values, so the animation restarts only when the target or
                // the top height really changed; targetHeight and topHeight must be non-null.
                if (!targetHeight.equals(animatedState.s) || !topHeight.equals(animatedState.t)) {
                    animatedState.s = targetHeight;
                    animatedState.t = topHeight;
                    // The new zt7 is built from the animation source and both heights; the flags
                    // set after it mark the state as changed.
                    animatedState.v = new zt7(animCreator, FlowUtils.l, targetHeight, topHeight, null);
                    animatedState.z.b.setValue(Boolean.TRUE);
                    animatedState.w = false;
                    animatedState.x = true;
                }
                instance = Unit.INSTANCE;
                break;
            }
            case 1:
                // Slot three is passed as the MigrationHelper and slot two as the repository,
                // matching how the generic constructor stores its arguments.
                MigrationHelper.migrate((UserRepository) this.first, (MigrationHelper) this.third, (ExerciseMeasurementRepository) this.second, (Context) this.fourth);
                instance = Unit.INSTANCE;
                break;
            case 2: {
                ExoPlayer exoPlayer = (ExoPlayer) this.first;
                String audioFile = (String) this.third;
                MutableIntStateHolder playerStateHelper = (MutableIntStateHolder) this.second;
                CoroutineContextKey isPlaying = (CoroutineContextKey) this.fourth;
                int state = playerStateHelper.getIntValue();
                // The int state moves 0 to 1 when the source is first loaded and started, 1 to 2
                // on pause, and 2 back to 1 on resume; any other value does nothing.
                switch (state) {
                    case 0: {
                        isPlaying.setValue(false);
                        int flags = ov4.g;
                        // A null audio path leaves ref null, so the media source is built without
                        // a stream spec.
                        Uri audioUri = audioFile != null ? Uri.parse(audioFile) : null;
                        SunriseCalculator dataSourceFactory = new SunriseCalculator();
                        yp2 emptySubtitles = TransformList.t;
                        ek6 emptyCues = ek6.w;
                        iv4 hlsPlaylistParserFactory = new iv4();
                        lv4 hlsPlaylistTracker = lv4.a;
                        StreamSpec ref = null;
                        if (audioUri != null) {
                            List emptyList = Collections.emptyList();
                            ek6 cuePolicy = ek6.w;

                            ref = new StreamSpec(
                                    audioUri,
                                    null,
                                    null,
                                    emptyList,
                                    cuePolicy,
                                    -9223372036854775807L
                            );
                        }
                        ov4 hlsMediaSource = new ov4("", new hv4(dataSourceFactory), ref, new jv4(hlsPlaylistParserFactory), tv4.C, hlsPlaylistTracker);
                        o00 localExoPlayer = (o00)exoPlayer;
                        // The source is set first; the player is then configured and started, and
                        // only after that is the state recorded as 1.
                        localExoPlayer.m(hlsMediaSource);
                        MediaPlayerState player = (MediaPlayerState) exoPlayer;
                        player.M();
                        player.d0();
                        player.Y = true;
                        player.Q(2, 4, 1);

                        localExoPlayer.h();
                        playerStateHelper.setIntValue(1);
                        break;
                    }
                    case 2:
                        ((o00) exoPlayer).h();
                        playerStateHelper.setIntValue(1);
                        break;
                    case 1:
                        MediaPlayerState localExoPlayer2 = (MediaPlayerState) (o00)exoPlayer;
                        localExoPlayer2.d0();
                        // a0(1, false) is the step that moves the player from state 1 to state 2.
                        localExoPlayer2.a0(1, false);
                        playerStateHelper.setIntValue(2);
                        break;
                }
                instance = Unit.INSTANCE;
                break;
            }
            // Returns null rather than Unit, because this branch leaves instance unset.
            default: {
                ew8 processor = (ew8) this.first;
                UUID workSpecId = (UUID) this.third;
                nt2 foregroundInfo = (nt2) this.second;
                Context context = (Context) this.fourth;
                String workSpecIdAsString = workSpecId.toString();
                cx8 workSpec = processor.c.e(workSpecIdAsString);
                // The foreground move runs only when the spec is found and its b.a() check is
                // false; otherwise an IllegalStateException is raised.
                if (workSpec != null && !workSpec.b.a()) {
                    ListenerRegistry listener = processor.b;
                    // The lock on listener.k keeps the move between the g and f maps and the
                    // service start atomic with respect to other holders of the same lock.
                    synchronized(listener.k) {
                        xj4.d().e(ListenerRegistry.l, "Moving WorkSpec (" + workSpecIdAsString + ") to the foreground");
                        // Removing the id from g means a second call for the same spec finds
                        // nothing and starts no second service.
                        ValueOwner workGenerationalId = (ValueOwner) listener.g.remove(workSpecIdAsString);
                        if (workGenerationalId != null) {
                            // listener.a is created and acquired only once, on the first move
                            // while it is null.
                            if (listener.a == null) {
                                listener.a = ep8.a(listener.b);
                                listener.a.acquire();
                            }

                            listener.f.put(workSpecIdAsString, workGenerationalId);
                            Intent intent = cs7.c(listener.b, ParcelWriter.n(workGenerationalId.a), foregroundInfo);
                            listener.b.startForegroundService(intent);
                        }
                    }

                    ListenerEvent id = ParcelWriter.n(workSpec);
                    String action = cs7.B;
                    // The notify intent carries the notification id, service type, notification,
                    // and the spec's id and generation, so the service can update that spec's
                    // notification.
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                    intent.putExtra("KEY_WORKSPEC_ID", id.a);
                    intent.putExtra("KEY_GENERATION", id.b);
                    context.startService(intent);
                } else {
                    MultiTypeDispatcher.throwIllegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                break;
            }
        }
        return instance;
    }

    /**
     * synchronizer is stored in the third slot and synchronizationOptimizer in the second, which
     * is where each branch reads them from.
     */
    public ForegroundTask(Object first, Object synchronizer, Object synchronizationOptimizer, Object context, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = synchronizer;
        this.second = synchronizationOptimizer;
        this.fourth = context;
    }
}
