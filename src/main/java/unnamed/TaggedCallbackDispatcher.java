/*
 * One class implements many callback interfaces; each instance wraps one target object and a byte
 * tag. accept, registerCallbacks and h switch on the tag to pick a branch, while the other methods
 * ignore it and cast target to the single type they expect, so the target passed to a constructor
 * must match the interface through which the instance is later called, or the cast throws
 * ClassCastException. Many branches simply forward to the target, while a few do small work
 * inline, such as showing the keyboard popup, tracking insets and clamping frame indexes.
 */
package unnamed;

import android.view.View;

import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.media3.transformer.ExportException;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.CeaUtil;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.internal.CheckableImageButton;

import io.github.xilinjia.krdb.internal.interop.DataInitializationCallback;
import io.sydarix.strong.common.keyboard.NumberKeyboardView;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.ui.health_connect.HealthConnectSettingsActivity;
import io.sydarix.strong.ui.log_workout.TextFieldView;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import retrofit2.HttpException;

import timber.log.Timber;

// Shared callback implementation; the tag selects which behaviour a multi-purpose method runs.
public final class TaggedCallbackDispatcher implements ScaleListener, FrameMapper, PermissionListener, StateListener, LayoutHelper, DataInitializationCallback, KeyHandler, Action, ValueConsumer, OnSuccessListener, OnFailureListener, TimeUpdateListener, io.sentry.n4 {
    /**
     * Read only by accept, registerCallbacks and h; every other method behaves the same whatever
     * the tag.
     */
    public final byte tag;
    /**
     * Its runtime type depends on the interface the instance serves; each method casts it to what
     * it needs.
     */
    public final Object target;

    /**
     * Fixes the tag at 27, which matches no case in the switches, so accept, registerCallbacks and
     * h take their default branches; the WrappedDelegate2 target is the type onFailure casts to.
     */
    public TaggedCallbackDispatcher(final WrappedDelegate2 target, final DispatchMarker marker) {
        this.tag = 27;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyInsets(final View view, final WindowInsetsCompat insets) {
        final InsetsDispatcher dispatcher = (InsetsDispatcher) this.target;
        final ArrayList observers = dispatcher.observers;
        final WindowInsetsCompat impl = insets;
        // Each value merges the two inset type masks with Insets.max, once for current insets and
        // once ignoring visibility.
        final Insets current = Insets.max(impl.getInsets(519), impl.getInsets(64));
        final Insets stable = Insets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Observers are notified only when either merged value differs from the stored pair; the
        // dispatcher is updated first, then each observer from last to first, and the insets are
        // returned unchanged.
        if (!current.equals(dispatcher.insets) || !stable.equals(dispatcher.stableInsets)) {
            dispatcher.insets = current;
            dispatcher.stableInsets = stable;
            for (int i = observers.size() - 1; i >= 0; i--) {
                final InsetsObserver observer = (InsetsObserver) observers.get(i);
                observer.insets = current;
                observer.stableInsets = stable;
                observer.update();
            }
        }
        return insets;
    }

    @Override
    public void onScaleChanged(final float scale) {
        final TextScaleHost host = (TextScaleHost) this.target;
        final TextAppearanceState appearance = host.textDrawableHelper.appearance;
        // Appearance is invalidated only when the scale really changes, but the host bounds are
        // recomputed on every call.
        if (appearance.scale != scale) {
            appearance.scale = scale;
            appearance.invalidate(false);
        }
        host.updateBounds(host.bounds);
    }

    @Override
    public void accept(final Object o) {
        // 21 forwards to the keyboard, 22 to the cue point handler, 20 shows the keyboard popup,
        // 14 and 13 invoke the target and ignore o, 10 posts a delayed task, and any other tag
        // treats o as an ExportException.
        switch (this.tag) {
            case 21: {
                ((StrongKeyboard) this.target).handleKeyboardRequest((KeyboardRequest) o);
                return;
            }
            case 22: {
                ((CuePointHandler) this.target).handleCuePoint((TimestampHolder) o);
                return;
            }
            case 20: {
                final KeyboardHolder keyboardHolder = (KeyboardHolder) this.target;
                final KeyboardRequest keyboardEvent = (KeyboardRequest) o;
                // Only SHOW requests act; any other request type returns with no effect.
                if (keyboardEvent.type == KeyboardAction.SHOW) {
                    final KeyboardPopup popup = keyboardHolder.getPopup();
                    final TextFieldView field = keyboardEvent.textField;
                    final boolean injected = keyboardHolder.injected;
                    // field is stored on the popup before the keyboard is shown, because
                    // showKeyboard is then given popup.field.
                    popup.field = field;
                    popup.setWindowLayoutType(1002);
                    popup.showAtLocation(field.getRootView(), 8388691, -200, -200);
                    final NumberKeyboardView keyboardView = popup.keyboardView;
                    final TextFieldView field2 = popup.field;
                    keyboardView.showKeyboard(injected, new MultiTypeHolder(field2, (byte) 28));
                    // If the keyboard view already has a valid layout its height is reported at
                    // once, and only when popup.holder is set; otherwise a LayoutListener is
                    // attached to it instead.
                    if (keyboardView.isLaidOut() && !keyboardView.isLayoutRequested()) {
                        final WrappedDelegate2 holder = popup.holder;
                        if (holder != null) {
                            ((KeyboardHolder) holder.target).updateHeight(keyboardView.getHeight(), true);
                        }
                    } else {
                        keyboardView.addOnLayoutChangeListener(new LayoutListener(popup, (byte) 5));
                    }
                }
                return;
            }
            case 14: {
                final LazyProvider lazyProvider = (LazyProvider) this.target;
                lazyProvider.invoke();
                return;
            }
            case 13: {
                final Function0 function = (Function0) this.target;
                function.invoke();
                return;
            }
            case 10: {
                final SettingsFragment settingsFragment = (SettingsFragment) this.target;
                final View view = settingsFragment.recyclerView;
                // recyclerView must be set; a null value goes to throwUninitialized before
                // anything is posted, and otherwise the task runs after 100 ms.
                if (view == null) {
                    Objects2.throwUninitialized("recyclerView");
                    throw null;
                }
                view.postDelayed(new TaskRunnable(settingsFragment, (byte) 18), 100L);
                return;
            }
            default: {
                ((ExportCallback) this.target).onExportError((ExportException) o);
                return;
            }
        }
    }

    @Override
    public Object apply(final Object o) {
        final FilterState filterState = (FilterState) this.target;
        final Format format = (Format) o;
        // Returns null for a missing format, or when flag bit 0x400 is set and the MIME check
        // reports the sample type unsupported; otherwise the same format passes through.
        if (format == null || (filterState.flags & 0x400) != 0 && MimeUtils.isUnsupportedMime(format.sampleMimeType)) {
            return null;
        }
        return format;
    }

    @Override
    public long toFrameIndex(final long n) {
        final TimelineState timelineState = (TimelineState) this.target;
        // n times timescale is divided by 1,000,000 and clamped to 0..frameCount-1, e.g. n
        // 2,500,000 with timescale 30 gives 75, which becomes 49 when frameCount is 50.
        return Util.constrainValue(n * timelineState.timescale / 1000000L, 0L, timelineState.frameCount - 1L);
    }

    @Override
    public void execute() {
        final ButtonHolder buttonHolder = (ButtonHolder) this.target;
        final CheckableImageButton button = buttonHolder.button;
        // Announces the button's current content description through the accessibility service.
        button.announceForAccessibility(button.getContentDescription());
    }

    public void registerCallbacks() {
        // Tag 17 registers target as a global write observer; any other tag registers it as an
        // apply observer, so target must then be a Function2.
        switch (this.tag) {
            case 17: {
                final SwitchedFunction switchedFunction = (SwitchedFunction) this.target;
                Snapshot.Companion.registerGlobalWriteObserver(switchedFunction);
                return;
            }
            default: {
                final Function2 function2 = (Function2) this.target;
                Snapshot.Companion.registerApplyObserver(function2);
                return;
            }
        }
    }

    /**
     * o is not read; the call only asks the activity for its default ViewModel provider factory.
     */
    @Override
    public void onPermissionsUpdated(final Object o) {
        ((HealthConnectSettingsActivity) this.target).getDefaultViewModelProviderFactory();
    }

    @Override
    public void h(final io.sentry.k1 k1) {
        // Tag 16 encodes target with the shared Gson instance as UTF-8 JSON bytes and passes them
        // to k1.n inside an io.sentry.a with a file name and JSON type; any other tag passes the
        // HTTP code and message to k1.r.
        switch (this.tag) {
            case 16: {
                final RequestBody requestBody = (RequestBody) this.target;
                k1.n(new io.sentry.a("serverUser.json", "application/json",
                        Objects.requireNonNull(AccountRemoteSource.Companion.getGson().toJson(requestBody).getBytes(kotlin.text.Charsets.UTF_8))));
                return;
            }
            default: {
                final HttpException httpException = (HttpException) this.target;
                k1.r("http_code", String.valueOf(httpException.code()));
                k1.r("http_message", httpException.message());
                return;
            }
        }
    }

    @Override
    public void onFailure(final Exception ex) {
        final WrappedDelegate2 wrappedDelegate2 = (WrappedDelegate2) this.target;
        // The delegate of this tag keeps a coroutine context where other kinds keep an android Context.
        CoroutineLauncher.cancelScope((CoroutineContext) wrappedDelegate2.getContext());
    }

    /**
     * Deletes the source file, logs the output path and then calls the result's callback with
     * Unit; logging and the callback run whether or not the delete succeeds.
     */
    @Override
    public void invoke(final Object o) {
        final VideoResult videoResult = (VideoResult) o;
        videoResult.sourceFile.delete();
        Timber.i("Processed video %s \u2192 %s", videoResult.outputName, videoResult.outputFile.getAbsolutePath());
        videoResult.callback.invoke(Unit.INSTANCE);
    }

    /**
     * Passes the time and buffer to CeaUtil.consume with the target's stream as the output.
     */
    @Override
    public void onTimeUpdate(final long n, final ParsableByteArray byteStreamReader) {
        CeaUtil.consume(n, byteStreamReader, ((StreamHolder) this.target).stream);
    }

    /**
     * Hands the task result unchanged to the target function.
     */
    @Override
    public void onSuccess(final Object o) {
        ((Function1) this.target).invoke(o);
    }

    /**
     * General constructor; the tag picks the branch in the switching methods and must agree with
     * target's type.
     */
    public TaggedCallbackDispatcher(final Object target, final byte tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Sets the shared BooleanRef flag so the code that created the ref can see that this callback
     * ran.
     */
    @Override
    public void invoke() {
        ((Ref.BooleanRef) this.target).element = true;
    }
}
