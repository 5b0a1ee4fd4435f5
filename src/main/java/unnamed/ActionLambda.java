/*
 * Implements one Kotlin Function1 whose invoke runs one of nineteen numbered branches or a default
 * branch. The classId byte fixed at construction picks the branch, and each branch works on the
 * three captured objects in first, second and third plus the call's argument. The branches do
 * unrelated jobs: packing a widget action into a protobuf message; drawing a hosted view, sampling
 * snapshot values, checking scroll consumption and stepping focus search for Compose; cropping and
 * saving an image; rendering a workout logging state; attaching player listeners; and collecting
 * waiting continuations. Others edit workouts, sets and exercises through a transaction object,
 * register state keys and extend a timer deadline. Branches share no state with each other, and
 * the transaction branches resolve captured records with findLatest on the object passed in.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.core.content.FileProvider;
import androidx.core.os.BundleKt;
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;
import androidx.glance.appwidget.protobuf.ByteString;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.material.button.MaterialButton;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.R;
import io.sydarix.strong.common.ProgressButton;
import io.sydarix.strong.ui.image_crop.ImageCropActivity;
import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import io.github.xilinjia.krdb.types.RealmInstant;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;

/**
 * Every behaviour lives in invoke, keyed by classId, so a lambda built with a classId whose branch
 * expects other types fails with ClassCastException on its first call.
 */
public final class ActionLambda implements Function1 {
    /**
     * Branch selector read by invoke; any value outside 0 to 18 falls through to the default
     * branch, which writes a workout backup.
     */
    public final byte classId;
    /**
     * The three captured values have no fixed meaning of their own: their type and role depend
     * entirely on classId, so see the matching case in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionLambda(Object obj, Object obj2, Object obj3, byte b) {
        this.classId = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public ActionLambda(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.classId = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes classId 13 and puts the exercise id in first and the store in second, the reverse of
     * the parameter order, matching what case 13 reads.
     */
    public ActionLambda(WorkoutTimerStore workoutTimerStore, String exerciseId, MetricKind metricKind) {
        this.classId = 13;
        this.second = workoutTimerStore;
        this.first = exerciseId;
        this.third = metricKind;
    }

    /**
     * Builds the scroll check of case 3, keeping the scroller state, the job to cancel and the
     * animation state in first, second and third.
     */
    public ActionLambda(ScrollerState scrollerState, FloatAnimatable floatAnimatable, Job coroutineJob, ScrollAnimationState scrollAnimationState) {
        this.classId = 3;
        this.first = scrollerState;
        this.second = coroutineJob;
        this.third = scrollAnimationState;
    }

    /**
     * Builds case 18, keeping the timeout scope, its options and the callback in first, second and
     * third.
     */
    public ActionLambda(TimeoutScope timeoutScope, TimeoutOptions timeoutOptions, Object suspendOwner, TimeoutCallback timeoutCallback) {
        this.classId = 18;
        this.first = timeoutScope;
        this.second = timeoutOptions;
        this.third = timeoutCallback;
    }

    /**
     * The argument obj is the per-call input, and classId also fixes its type: an envelope
     * builder, a DrawScope, a snapshot scope, a Float, a transaction object and so on. Most
     * branches return Unit.INSTANCE. Some return a built object or a Boolean, and some return null
     * when the record they look up is gone.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                // Copies the action name, the callback state's id and the parameter set into a new
                // ActionMessage, then stores that message on the envelope builder given as the
                // argument.
                String actionName = (String) this.first;
                ActionCallbackState actionState = (ActionCallbackState) this.second;
                ActionParameterSet actionParameters = (ActionParameterSet) this.third;
                MessageBuilder envelopeBuilder = (ActionEnvelopeBuilder) obj;
                MessageBuilder newBuilder = ActionMessage.newBuilder();
                // Each setter is preceded by copyOnWrite so the builder owns a private instance
                // before it changes it, as generated protobuf-lite builders require.
                newBuilder.copyOnWrite();
                ((ActionMessage) newBuilder.instance).setActionName(actionName);
                int actionId = actionState.id;
                newBuilder.copyOnWrite();
                ((ActionMessage) newBuilder.instance).setActionId(actionId);
                // Each NamedKey is replaced by its value string as the Bundle key, so when two
                // keys share a value the Bundle keeps the later pair.
                Map unmodifiableMap = Collections.unmodifiableMap(actionParameters.entries);
                ArrayList arrayList = new ArrayList<>(unmodifiableMap.size());
                for (Map.Entry entry : (Set<Map.Entry>) unmodifiableMap.entrySet()) {
                    arrayList.add(new kotlin.Pair(((NamedKey) entry.getKey()).value, entry.getValue()));
                }
                kotlin.Pair[] objectPairArr = (kotlin.Pair[]) arrayList.toArray(new kotlin.Pair[0]);
                // The parameter bundle is nested under one fixed key inside an outer bundle, and
                // only that outer bundle is serialized.
                Bundle bundle = BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("ActionCallbackBroadcastReceiver:parameters", BundleKt.bundleOf(Arrays.copyOf(objectPairArr, objectPairArr.length)))});
                // The bundle is marshalled through a Parcel into raw bytes for the protobuf field;
                // the parcel is recycled once marshall has returned its byte array, and copyFrom
                // copies that array into the ByteString.
                Parcel obtain = Parcel.obtain();
                bundle.writeToParcel(obtain, 0);
                byte[] marshall = obtain.marshall();
                obtain.recycle();
                ByteString copyFrom = ByteString.copyFrom(marshall, 0, marshall.length);
                newBuilder.copyOnWrite();
                ((ActionMessage) newBuilder.instance).setParameters(copyFrom);
                ActionMessage actionMessage = (ActionMessage) newBuilder.build();
                envelopeBuilder.copyOnWrite();
                ((ActionEnvelope) envelopeBuilder.instance).setAction(actionMessage);
                return Unit.INSTANCE;
            }
            case 1: {
                InteropViewHolder viewHolder = (ViewFactoryHolder) this.first;
                LayoutNode layoutNode = (LayoutNode) this.second;
                View holderView = (ViewFactoryHolder) this.third;
                // Draws the hosted Android view into the Compose canvas; a view whose visibility
                // is GONE (8) draws nothing and leaves the flag alone.
                androidx.compose.ui.graphics.Canvas drawCanvas = ((DrawScope) obj).getDrawContext().getCanvas();
                if (viewHolder.view.getVisibility() != 8) {
                    // The drawing flag brackets the draw call and is cleared again whether or not
                    // a native canvas was reached.
                    viewHolder.drawing = true;
                    Owner owner = layoutNode.getOwner$ui_release();
                    // Drawing only happens when the layout node's owner is a ViewRootForTest; any
                    // other owner, or none, skips the draw but still resets the flag.
                    ViewRootForTest androidComposeView = owner instanceof ViewRootForTest ? (ViewRootForTest) owner : null;
                    if (androidComposeView != null) {
                        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawCanvas);
                        androidComposeView.getView();
                        holderView.draw(canvas);
                    }
                    viewHolder.drawing = false;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SampleSource sampleSource = (SampleSource) this.first;
                StateValueHolder valueHolder = (StateValueHolder) this.second;
                InitState initState = (InitState) this.third;
                // Binds the scope to the source's animation state before reading, so the location
                // value read next belongs to that state.
                SnapshotScope snapshotScope = (SnapshotScope) obj;
                SnapshotBinder.bind(snapshotScope, sampleSource.animationState);
                MutableLocationState mutableLocationState = snapshotScope.location;
                // The current value is mapped through sample; only a result that differs from it
                // is written to both the animation state and the value holder, followed by a
                // commit and setting changed. An equal result leaves everything, including
                // changed, untouched.
                Object sampled = sampleSource.sample(mutableLocationState.getValue());
                if (!Objects2.areEqual(sampled, mutableLocationState.getValue())) {
                    sampleSource.animationState.state.setValue(sampled);
                    valueHolder.state.setValue(sampled);
                    snapshotScope.commit();
                    initState.changed = true;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ScrollerState scrollerState = (ScrollerState) this.first;
                Job coroutineJob = (Job) this.second;
                ScrollAnimationState scrollAnimationState = (ScrollAnimationState) this.third;
                float delta = (Float) obj;
                // direction is -1 unless the scroller is reversed, so a normal scroller scrolls
                // opposite to delta; the consumed amount is multiplied by the same factor to bring
                // it back to delta's sign before comparing.
                float direction = scrollerState.reverse ? 1.0f : -1.0f;
                float scaledDelta = direction * delta;
                ThirdSourceHandle thirdSourceHandle = scrollerState.handle;
                long offset = thirdSourceHandle.reverseIfNeeded(thirdSourceHandle.encode(scaledDelta));
                ThirdSourceHandle thirdSourceHandle2 = scrollAnimationState.source;
                float decodeToFloat = thirdSourceHandle.decodeToFloat(thirdSourceHandle.reverseIfNeeded(thirdSourceHandle2.scrollBy(thirdSourceHandle2.anchor, offset, 1))) * direction;
                // Example: delta 10, not reversed, gives scaledDelta -10; if scrollBy consumes an
                // amount that decodes to -4, times -1 gives 4, and since 4 < 10 the animation's
                // job is cancelled with a message naming both numbers.
                if (Math.abs(decodeToFloat) < Math.abs(delta)) {
                    coroutineJob.cancel(ExceptionsKt.CancellationException("Scroll animation cancelled because scroll was not consumed (" + decodeToFloat + " < " + delta + ")", null));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                SecondSourceHandle secondSourceHandle = (SecondSourceHandle) this.first;
                Gesture gesture = (Gesture) this.second;
                SecondSourceHandle secondSourceHandle2 = (SecondSourceHandle) this.third;
                SnapshotScope snapshotScope2 = (SnapshotScope) obj;
                // floatValue is the movement since the last call, the current location minus the
                // value stored on the first handle; the handle then takes the current location so
                // the next call measures from here.
                float floatValue = ((Number) snapshotScope2.location.getValue()).floatValue() - secondSourceHandle.value;
                float consume = gesture.consume(floatValue);
                secondSourceHandle.value = ((Number) snapshotScope2.location.getValue()).floatValue();
                // The second handle is refreshed from the owner's getter applied to the scope's
                // input, independent of how much the gesture consumed.
                secondSourceHandle2.value = ((Number) ((Function1) snapshotScope2.owner.getter).invoke(snapshotScope2.input)).floatValue();
                // Example: location 12 and stored 10 give floatValue 2; if the gesture consumes
                // 1.2 the leftover 0.8 exceeds 0.5 and the scope commits, while a leftover of 0.5
                // or less does not.
                if (Math.abs(floatValue - consume) > 0.5f) {
                    snapshotScope2.commit();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Object focusTarget = this.first;
                FocusSearch focusSearch = (FocusSearch) this.second;
                Function1 function1 = (Function1) this.third;
                Object focusTarget2 = obj;
                // Returns false when the search is back at the node it started from, throws
                // IllegalStateException when it reaches the root, and otherwise returns the
                // captured predicate's answer for that node.
                boolean found = false;
                if (!Objects2.areEqual(focusTarget2, focusTarget)) {
                    if (Objects2.areEqual(focusTarget2, focusSearch.root)) {
                        Assertions.throwIllegalState("Focus search landed at the root.");
                        return null;
                    }
                    found = ((Boolean) function1.invoke(focusTarget2)).booleanValue();
                }
                return found;
            }
            case 6: {
                BaseFragment2 baseFragment2 = (BaseFragment2) this.first;
                ObserverHolder observerHolder = (ObserverHolder) this.second;
                androidx.navigation.NavBackStackEntry treeChange = (androidx.navigation.NavBackStackEntry) this.third;
                androidx.lifecycle.LifecycleOwner lifecycleOwnerRef = (androidx.lifecycle.LifecycleOwner) obj;
                // Nothing happens for a null owner. Otherwise the fragment's view lifecycle must
                // be at least CREATED, so a destroyed view gets no observer; each call builds a
                // fresh observer through the holder's factory from the back stack entry.
                if (lifecycleOwnerRef != null) {
                    androidx.lifecycle.LifecycleOwner viewLifecycleOwner = baseFragment2.getViewLifecycleOwner();
                    // The getClass call only forces a NullPointerException if the fragment has no
                    // view lifecycle owner.
                    viewLifecycleOwner.getClass();
                    androidx.lifecycle.Lifecycle lifecycleRegistry = viewLifecycleOwner.getLifecycle();
                    if (lifecycleRegistry.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.CREATED) >= 0) {
                        lifecycleRegistry.addObserver((androidx.lifecycle.LifecycleObserver) observerHolder.factory.invoke(treeChange));
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ImageCropActivity imageCropActivity = (ImageCropActivity) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                ImageCropOptions imageCropOptions = (ImageCropOptions) this.third;
                RectF rectFloat = (RectF) obj;
                Uri uri = null;
                try {
                    // The crop rectangle is given in fractions of the bitmap size. coerceIn keeps
                    // x and y inside the bitmap, and keeps width and height between 1 and the
                    // pixels left to the edge, so createBitmap always gets a region that fits.
                    float left = rectFloat.left;
                    float top = rectFloat.top;
                    // Example: 1000 px wide, left 0.25 and right 0.75 give cropX 250 and width
                    // round(0.5 × 1000) = 500, within the allowed 1 to 750; a right edge of 1.2
                    // would give 950, cut to 750.
                    int cropX = RangesKt.coerceIn(MathKt.roundToInt(bitmap.getWidth() * left), 0, bitmap.getWidth() - 1);
                    int cropY = RangesKt.coerceIn(MathKt.roundToInt(bitmap.getHeight() * top), 0, bitmap.getHeight() - 1);
                    Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, RangesKt.coerceIn(MathKt.roundToInt((rectFloat.right - left) * bitmap.getWidth()), 1, bitmap.getWidth() - cropX), RangesKt.coerceIn(MathKt.roundToInt((rectFloat.bottom - top) * bitmap.getHeight()), 1, bitmap.getHeight() - cropY));
                    int targetWidth = imageCropOptions.outputRequestWidth;
                    int quality = imageCropOptions.outputCompressQuality;
                    Bitmap.CompressFormat compressFormat = imageCropOptions.outputCompressFormat;
                    // Scaling happens only when both requested sizes are positive; otherwise the
                    // crop keeps its own pixel size.
                    if (targetWidth > 0 && imageCropOptions.outputRequestHeight > 0) {
                        croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, targetWidth, imageCropOptions.outputRequestHeight, true);
                    }
                    Uri customUri = imageCropOptions.customOutputUri;
                    if (customUri != null) {
                        // A custom output Uri is written through the content resolver; if compress
                        // throws, the stream is closed with the error attached and the error is
                        // rethrown to the outer catch.
                        OutputStream openOutputStream = imageCropActivity.getContentResolver().openOutputStream(customUri);
                        if (openOutputStream != null) {
                            try {
                                croppedBitmap.compress(compressFormat, quality, openOutputStream);
                            } catch (Throwable t) {
                                CloseableKt.closeFinally(openOutputStream, t);
                                throw t;
                            }
                            openOutputStream.close();
                        }
                        uri = customUri;
                    } else {
                        // Without a custom Uri the image goes to a temp file in the cache dir,
                        // with an extension that matches the format (anything other than PNG or
                        // JPEG gets .webp), and is exposed through FileProvider using the package
                        // name as authority.
                        File createTempFile = File.createTempFile("cropped_", compressFormat == Bitmap.CompressFormat.PNG ? ".png" : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp", imageCropActivity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(Objects.requireNonNull(createTempFile));
                        try {
                            croppedBitmap.compress(compressFormat, quality, fileOutputStream);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(fileOutputStream, t);
                            throw t;
                        }
                        fileOutputStream.close();
                        uri = FileProvider.getUriForFile(imageCropActivity, imageCropActivity.getApplicationContext().getPackageName(), createTempFile);
                    }
                } catch (Exception e) {
                    // a failed crop finishes without a result
                }
                // Any exception during the crop leaves uri null, so the activity reports
                // RESULT_CANCELED (0); success reports RESULT_OK (-1) with the Uri under the
                // result key, and the activity finishes in both cases.
                if (uri != null) {
                    imageCropActivity.setResult(-1, new Intent().putExtra("io.sydarix.strong.image_crop.RESULT_URI", uri));
                } else {
                    imageCropActivity.setResult(0);
                }
                imageCropActivity.finish();
                return Unit.INSTANCE;
            }
            case 8: {
                LogWorkoutFragment logWorkoutFragment = (LogWorkoutFragment) this.first;
                View view = (View) this.second;
                LogWorkoutAdapter logWorkoutAdapter = (LogWorkoutAdapter) this.third;
                WorkoutEvent workoutEvent = (WorkoutEvent) obj;
                // For this event the visible view is snapshotted to a temp file, the bitmap is
                // recycled once saved, and the file Uri and workout id start FinishWorkoutActivity
                // under request code 2000; overridePendingTransition(0, 0) removes the transition
                // animation.
                if (workoutEvent instanceof WorkoutEventEmpty) {
                    logWorkoutFragment.closeKeyboardInput();
                    Bitmap bitmap = DiffCallbackBase.captureViewBitmap(view);
                    File saveBitmapToTempFile = AppUtils2.saveBitmapToTempFile(bitmap);
                    bitmap.recycle();
                    Context context = logWorkoutFragment.requireContext();
                    Workout workout = ((WorkoutEventEmpty) workoutEvent).workout;
                    Intent intent = new Intent(context, FinishWorkoutActivity.class).putExtra("key_workout_id", workout.id)
                            .putExtra("bitmap", Uri.fromFile(saveBitmapToTempFile).toString());
                    logWorkoutFragment.requireActivity().startActivityForResult(intent, 2000);
                    logWorkoutFragment.requireActivity().overridePendingTransition(0, 0);
                } else if (Objects2.areEqual(workoutEvent, WorkoutEventNone.INSTANCE)) {
                    // Hides the logging sheet and its delegate and clears the keep-screen-on
                    // window flag (128).
                    logWorkoutFragment.setBottomSheetState(5);
                    logWorkoutFragment.getDelegate().setVisible(false);
                    logWorkoutFragment.requireActivity().getWindow().clearFlags(128);
                } else {
                    // An event of any other kind ends in WhenBranches.noMatch, so
                    // updateBackCallback is skipped for it.
                    if (!(workoutEvent instanceof NormalState)) {
                        WhenBranches.noMatch();
                        return null;
                    }
                    // Each refresh runs only while its flag shows that ticker is not already
                    // active.
                    if (!logWorkoutFragment.isTimerTicking) {
                        logWorkoutFragment.updateDurationTimer();
                    }
                    if (!logWorkoutFragment.isElapsedTicking) {
                        logWorkoutFragment.updateElapsedTime();
                    }
                    if (!logWorkoutFragment.isAnimatingRestTimer) {
                        logWorkoutFragment.updateRestTimerProgress();
                    }
                    NormalState normalState = (NormalState) workoutEvent;
                    // Window flag 128 is FLAG_KEEP_SCREEN_ON; on every normal update it is set or
                    // cleared to follow neverSleepDisplay.
                    if (normalState.neverSleepDisplay) {
                        logWorkoutFragment.requireActivity().getWindow().addFlags(128);
                    } else {
                        logWorkoutFragment.requireActivity().getWindow().clearFlags(128);
                    }
                    if (normalState.selectionInfo != null) {
                        // Selection mode re-reads the view model's current state instead of using
                        // this event, and proceeds only when that state is also normal with a
                        // selection. It then shows the contextual frame, wires the close and move
                        // controls, shows the selected set count and disables three other
                        // controls. Each binding access throws
                        // UninitializedPropertyAccessException if the binding was never set.
                        Object value = Objects.requireNonNull(logWorkoutFragment.getViewModel().getState().getValue());
                        if (((WorkoutEvent) value) instanceof NormalState) {
                            NormalState normalState2 = (NormalState) value;
                            ExerciseCallback exerciseCallback = normalState2.selectionInfo;
                            if (exerciseCallback != null) {
                                WorkoutLogController workoutLogController = logWorkoutFragment.binding;
                                if (workoutLogController == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((FrameLayout) workoutLogController.contentFrame).setVisibility(View.VISIBLE);
                                WorkoutLogController workoutLogController2 = logWorkoutFragment.binding;
                                if (workoutLogController2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) workoutLogController2.closeIcon).setOnClickListener(new LogWorkoutClickListener(logWorkoutFragment, (byte) 7));
                                WorkoutLogController workoutLogController3 = logWorkoutFragment.binding;
                                if (workoutLogController3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) workoutLogController3.viewModel).setEnabled(exerciseCallback.hasPrevious() || exerciseCallback.hasNext());
                                if (exerciseCallback.hasPrevious()) {
                                    WorkoutLogController workoutLogController4 = logWorkoutFragment.binding;
                                    if (workoutLogController4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) workoutLogController4.viewModel).setImageResource(R.drawable.ic_toast_check);
                                } else if (exerciseCallback.hasNext()) {
                                    WorkoutLogController workoutLogController5 = logWorkoutFragment.binding;
                                    if (workoutLogController5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) workoutLogController5.viewModel).setImageResource(R.drawable.ic_hide);
                                }
                                WorkoutLogController workoutLogController6 = logWorkoutFragment.binding;
                                if (workoutLogController6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) workoutLogController6.viewModel).setOnClickListener(new ActionClickListener2(logWorkoutFragment, normalState2, (byte) 14));
                                WorkoutLogController workoutLogController7 = logWorkoutFragment.binding;
                                if (workoutLogController7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) workoutLogController7.viewModel).setAlpha(((ImageView) workoutLogController7.viewModel).isEnabled() ? 1.0f : 0.4f);
                                WorkoutLogController workoutLogController8 = logWorkoutFragment.binding;
                                if (workoutLogController8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TextView) workoutLogController8.counterText).setText(logWorkoutFragment.getString(R.string.contextual__sets_selected, Integer.valueOf(exerciseCallback.getSets().size())));
                                WorkoutLogController workoutLogController9 = logWorkoutFragment.binding;
                                if (workoutLogController9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) workoutLogController9.iconView).setEnabled(false);
                                WorkoutLogController workoutLogController10 = logWorkoutFragment.binding;
                                if (workoutLogController10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ProgressButton) workoutLogController10.progressButton).setEnabled(false);
                                WorkoutLogController workoutLogController11 = logWorkoutFragment.binding;
                                if (workoutLogController11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((MaterialButton) workoutLogController11.actionButton).setEnabled(false);
                            }
                        }
                    }
                    WorkoutLogController workoutLogController13 = logWorkoutFragment.binding;
                    if (workoutLogController13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) workoutLogController13.footerText).setText(normalState.workoutName);
                    // The adapter's cell list is copied before being replaced in place, so the
                    // diff compares the old snapshot with the new items and the adapter receives
                    // only the changes.
                    List list2 = normalState.items;
                    ArrayList arrayList2 = logWorkoutAdapter.cells;
                    List copyOf = CollectionsKt.toList(arrayList2);
                    arrayList2.clear();
                    arrayList2.addAll(list2);
                    AppUtils2.calculateDiff(new CopyFrom(copyOf, list2, (byte) 0)).dispatchUpdatesTo(logWorkoutAdapter);
                }
                // Runs after each of the three handled event kinds.
                logWorkoutFragment.updateBackCallback();
                return Unit.INSTANCE;
            }
            case 9: {
                ExoPlayer player = (ExoPlayer) this.first;
                FloatState floatState = (FloatState) this.second;
                FloatStateListener floatStateListener = (FloatStateListener) this.third;
                // Attaches a FloatStateObserver built from the captured state and listener to the
                // player, and returns a kind-2 CollectorChannel holding the player and that
                // observer.
                FloatStateObserver floatStateObserver = new FloatStateObserver(floatState, floatStateListener);
                player.addListener(floatStateObserver);
                return new CollectorChannel(player, floatStateObserver, (byte) 2);
            }
            case 10: {
                Set set = (Set) this.first;
                ScopeIndex scopeIndex = (ScopeIndex) this.second;
                SourceHandle sourceHandle = (SourceHandle) this.third;
                // Only scopes in the captured set are handled. The index maps each scope either to
                // a MutableScatterSet of continuations or to a single continuation, and every one
                // found is appended to sourceHandle.items, a list created on first use.
                if (set.contains(obj)) {
                    Object entry = scopeIndex.scopes.get(obj);
                    if (entry != null) {
                        // A scope maps either to one Continuation or to a ValueBucket of them;
                        // both shapes append to the same lazily created list on sourceHandle.
                        if (entry instanceof MutableScatterSet) {
                            MutableScatterSet valueBucket = (MutableScatterSet) entry;
                            Object[] values = valueBucket.elements;
                            long[] control = valueBucket.metadata;
                            // lastGroup is the index of the last metadata word scanned; with fewer
                            // than two words it is negative and no group is visited.
                            int lastGroup = control.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // walk the control words and collect every occupied slot
                                while (true) {
                                    long word = control[group];
                                    // Each 64-bit word holds the one-byte controls of eight slots;
                                    // a word whose masked value equals the constant is skipped
                                    // whole, without visiting its slots.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // slotCount is 8 for every group before lastGroup and 7
                                        // for lastGroup itself: there group - lastGroup is 0, ~0
                                        // is -1, and -1 >>> 31 is 1. Example with lastGroup 2:
                                        // groups 0 and 1 visit 8 slots, group 2 visits 7, and the
                                        // scan ends.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // The low byte is the current slot's control, and a
                                            // value below 128 marks a filled slot whose element is
                                            // at group × 8 + slot; for example group 1, slot 3
                                            // reads values[11]. Shifting right by 8 brings the
                                            // next slot's byte down.
                                            if ((0xffL & word) < 128L) {
                                                Continuation item = (Continuation) values[(group << 3) + slot];
                                                Object items = sourceHandle.items;
                                                if (items == null) {
                                                    items = new ArrayList<>();
                                                    sourceHandle.items = items;
                                                }
                                                ((List) items).add(item);
                                            }
                                            word >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            Continuation item = (Continuation) entry;
                            Object items = sourceHandle.items;
                            if (items == null) {
                                items = new ArrayList<>();
                                sourceHandle.items = items;
                            }
                            ((List) items).add(item);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ExoPlayer player2 = (ExoPlayer) this.first;
                Function1 function12 = (Function1) this.second;
                View view2 = (View) this.third;
                // Attaches a ViewListener built from the callback and view to the player, and
                // returns a kind-3 CollectorChannel holding the listener and the player, in the
                // reverse order from case 9.
                ViewListener viewListener = new ViewListener(function12, view2);
                player2.addListener(viewListener);
                return new CollectorChannel(viewListener, player2, (byte) 3);
            }
            case 12: {
                WorkoutRealm workoutRealm = (WorkoutRealm) this.first;
                Date date = (Date) this.second;
                Date date2 = (Date) this.third;
                LocalStore realmTransaction = (LocalStore) obj;
                // The captured workout is resolved to its live copy through the transaction; if
                // that yields null, null is returned and nothing changes. Otherwise start, end and
                // last-changed are set together.
                WorkoutRealm workoutRealm2 = (WorkoutRealm) realmTransaction.findLatest(workoutRealm);
                if (workoutRealm2 != null) {
                    workoutRealm2.setStartDateTime(date);
                    workoutRealm2.setEndDateTime(date2);
                    workoutRealm2.updateLastChanged();
                    return Unit.INSTANCE;
                }
                return null;
            }
            case 13: {
                WorkoutTimerStore workoutTimerStore = (WorkoutTimerStore) this.second;
                Object[] objArr3 = {(String) this.first};
                MetricKind metricKind = (MetricKind) this.third;
                LocalStore realmTransaction4 = (LocalStore) obj;
                // The exercise is found through the store's own realm by id, then resolved to its
                // live copy through the transaction; if either step finds nothing, Unit is
                // returned with no change. A null metric kind clears the stored name, and any
                // other kind stores its enum name.
                ExerciseRealm exerciseRealm = (ExerciseRealm) workoutTimerStore.realmStore.query(Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(objArr3, 1)).first().find();
                if (exerciseRealm == null) {
                    return Unit.INSTANCE;
                }
                ExerciseRealm exerciseRealm2 = (ExerciseRealm) realmTransaction4.findLatest(exerciseRealm);
                if (exerciseRealm2 != null) {
                    exerciseRealm2.setSetGroupMetricName(metricKind != null ? metricKind.name() : null);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                CellSetRealm cellSetRealm = (CellSetRealm) this.first;
                SetType setType = (SetType) this.second;
                WorkoutTimerStore workoutTimerStore = (WorkoutTimerStore) this.third;
                LocalStore realmTransaction2 = (LocalStore) obj;
                // Sets the cell set's tag type, marks its workout as changed, then reconciles the
                // rest timer with the effective timer for the new tag and the set's exercise.
                CellSetRealm cellSetRealm2 = (CellSetRealm) realmTransaction2.findLatest(cellSetRealm);
                if (cellSetRealm2 != null) {
                    SetGroupRealm setGroup = cellSetRealm2.getSetGroup();
                    if (setGroup != null) {
                        WorkoutRealm workout = setGroup.getWorkout();
                        if (workout != null) {
                            workout.updateLastChanged();
                        }
                    }
                    cellSetRealm2.setTagType(setType);
                    UserPreferences userPreferences = (UserPreferences) workoutTimerStore.settingsProvider.get();
                    RestTimerSetKind setKind = cellSetRealm2.getTagStyle();
                    SetGroupRealm ownerGroup = Objects.requireNonNull(cellSetRealm2.getSetGroup());
                    ExerciseRealm exercise = Objects.requireNonNull(ownerGroup.getExercise());
                    // The requireNonNull calls throw NullPointerException when the set has no
                    // group or its group has no exercise.
                    int intValue = userPreferences.effectiveRestTimer(setKind, exercise::getId);
                    // Example: an effective timer of 90 and an existing duration with no end date
                    // set the duration to 90.0; an effective 0 clears it; no duration with 90
                    // applies the default timer. When an end date exists the first two branches
                    // keep the duration, and no duration with 0 changes nothing.
                    if (cellSetRealm2.getRestTimerDuration() != null && intValue > 0) {
                        RealmInstant restEnd = cellSetRealm2.getEndDate();
                        Object javaDate = restEnd != null ? InstantDates.toDate(restEnd) : null;
                        if (javaDate == null) {
                            cellSetRealm2.setRestTimerDuration((float) intValue);
                        }
                    } else if (cellSetRealm2.getRestTimerDuration() != null && intValue == 0) {
                        RealmInstant restEnd2 = cellSetRealm2.getEndDate();
                        if ((restEnd2 != null ? InstantDates.toDate(restEnd2) : null) == null) {
                            cellSetRealm2.setRestTimerDuration(null);
                        }
                    } else if (cellSetRealm2.getRestTimerDuration() == null && intValue > 0) {
                        WorkoutTimerStore.applyDefaultRestTimer(workoutTimerStore, cellSetRealm2);
                    }
                    return Unit.INSTANCE;
                }
                return null;
            }
            case 15: {
                SetGroupRealm setGroupRealm = (SetGroupRealm) this.first;
                SetStatus setStatus = (SetStatus) this.second;
                // A kotlin Duration's raw value (TimerButtonCell.duration).
                long restDuration = (Long) this.third;
                LocalStore realmTransaction3 = (LocalStore) obj;
                // Appends a new set to the group through addCellSet with index -1; when the group
                // already had sets, field values come from its first set, read before the add.
                SetGroupRealm setGroupRealm2 = (SetGroupRealm) realmTransaction3.findLatest(setGroupRealm);
                if (setGroupRealm2 != null) {
                    CellSetRealm previousSet = (CellSetRealm) CollectionUtils.firstOrNull(setGroupRealm2.getCellSets());
                    CellSetRealm addedSet = setGroupRealm2.addCellSet(realmTransaction3, -1);
                    if (previousSet != null) {
                        // COMPLETED is passed to copyFields unless the first set has no weight,
                        // reps, distance, duration or RPE at all, in which case PREDICTED is
                        // passed instead.
                        SetStatus copiedStatus = SetStatus.COMPLETED;
                        switch (copiedStatus) {
                            case COMPLETED:
                                if (previousSet.getWeight() == null && previousSet.getReps() == null && previousSet.getDistance() == null
                                        && previousSet.getDuration() == null && previousSet.getRpe() == null) {
                                    copiedStatus = SetStatus.PREDICTED;
                                }
                                break;
                            case PREDICTED:
                                if (previousSet.getPredictedWeight() == null && previousSet.getPredictedReps() == null && previousSet.getPredictedDistance() == null
                                        && previousSet.getPredictedDuration() == null && previousSet.getPredictedRpe() == null) {
                                    copiedStatus = SetStatus.PREDICTED;
                                }
                                break;
                            default:
                                WhenBranches.noMatch();
                                return null;
                        }
                        addedSet.copyFields(previousSet, copiedStatus, setStatus);
                    }
                    // The rest timer is applied with the captured duration even when nothing was
                    // copied; requireNonNull throws if the group has no workout.
                    WorkoutTimerStore.applyRestTimer(addedSet, restDuration);
                    WorkoutRealm workout2 = Objects.requireNonNull(setGroupRealm2.getWorkout());
                    workout2.updateLastChanged();
                    return Unit.INSTANCE;
                }
                return null;
            }
            case 16: {
                WorkoutRealm workoutRealm3 = (WorkoutRealm) this.first;
                List list3 = (List) this.second;
                WorkoutRealm workoutRealm4 = (WorkoutRealm) ((LocalStore) obj).findLatest(workoutRealm3);
                if (workoutRealm4 != null) {
                    List setGroups = workoutRealm4.getSetGroupsList();
                    // The id-to-group map is sized from the group count, with a floor of 16 slots,
                    // and keeps insertion order.
                    int mapCapacity = MapUtils.mapCapacity(CollectionSizes.sizeOrDefault(setGroups, 10));
                    if (mapCapacity < 16) {
                        mapCapacity = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
                    Iterator it2 = setGroups.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        linkedHashMap.put(((SetGroupRealm) next).getId(), next);
                    }
                    // Ids that match no group are dropped, and the matched groups keep the order
                    // of the id list.
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        SetGroupRealm setGroupRealm3 = (SetGroupRealm) linkedHashMap.get((String) it3.next());
                        if (setGroupRealm3 != null) {
                            arrayList3.add(setGroupRealm3);
                        }
                    }
                    // the listed groups take their slots in the listed order, the rest keep their place
                    Iterator it4 = arrayList3.iterator();
                    // Example: groups A, B, C, D and ids [C, A] give picks C then A; walking A B C
                    // D replaces the listed A with C and the listed C with A, giving C, B, A, D.
                    ArrayList arrayList4 = new ArrayList(CollectionSizes.sizeOrDefault(setGroups, 10));
                    for (SetGroupRealm setGroupRealm4 : (Iterable<SetGroupRealm>) setGroups) {
                        if (list3.contains(setGroupRealm4.getId()) && it4.hasNext()) {
                            setGroupRealm4 = (SetGroupRealm) it4.next();
                        }
                        arrayList4.add(setGroupRealm4);
                    }
                    // The stored list is rearranged in place by removing each group from its
                    // current index and inserting it at its target index; after step i the first i
                    // + 1 positions already match, so a group at its target index is not moved.
                    int index = 0;
                    for (Object ordered : arrayList4) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int indexOf = setGroups.indexOf((SetGroupRealm) ordered);
                        if (indexOf != index) {
                            setGroups.add(index, setGroups.remove(indexOf));
                        }
                        index = nextIndex;
                    }
                    // Super sets are tidied after the reorder and the workout is marked changed; a
                    // workout that no longer resolves returns null with no change.
                    WorkoutTimerStore.clearOrphanSuperSets(workoutRealm4);
                    workoutRealm4.updateLastChanged();
                    return Unit.INSTANCE;
                }
                return null;
            }
            case 17: {
                StateKey stateKey = (StateKey) this.first;
                ShadowScriptEntry shadowScriptEntry = (ShadowScriptEntry) this.third;
                // A key that is already registered throws IllegalArgumentException ("Key … was
                // used multiple times"). Otherwise the key leaves pendingKeys, maps to the entry,
                // and a StateEntry for scope, key and entry is returned.
                MutableScatterMap registeredKeys = stateKey.registeredKeys;
                if (registeredKeys.contains(this.second)) {
                    Checks.throwIllegalArgumentPair(this.second, " was used multiple times ", "Key ");
                    return null;
                }
                stateKey.pendingKeys.remove(this.second);
                registeredKeys.put(this.second, shadowScriptEntry);
                return new StateEntry(stateKey, this.second, shadowScriptEntry);
            }
            case 18: {
                TimeoutScope timeoutScope = (TimeoutScope) this.first;
                TimeoutOptions timeoutOptions = (TimeoutOptions) this.second;
                TimeoutCallback timeoutCallback = (TimeoutCallback) this.third;
                // The deadline is extended only when the remaining time is shorter than the extra
                // time; either way the callback block is launched afterwards.
                if (DurationOps.compare(timeoutScope.getRemainingTime(), timeoutOptions.additionalTime) < 0) {
                    long duration = timeoutOptions.additionalTime;
                    AtomicReference deadlineMillis = timeoutScope.deadlineMillis;
                    // add the duration to the running deadline, retrying while another thread changes it
                    addTime:
                    while (true) {
                        // Example: 2 s remaining and 5 s extra give 2 < 5, so the stored deadline
                        // moves 5000 ms later. A null deadline (timer not started) throws
                        // IllegalStateException, and an extra time of zero or less throws
                        // IllegalArgumentException.
                        Object current = deadlineMillis.get();
                        Long currentMillis = (Long) current;
                        if (currentMillis == null) {
                            Assertions.throwIllegalState("Start the timer with startTimer before calling addTime");
                            return null;
                        }
                        if (duration <= 0L) {
                            Assertions.throwIllegalArgument("Cannot call addTime with a negative duration");
                            return null;
                        }
                        long currentValue = currentMillis;
                        Long updated = DurationOps.toMillis(duration) + currentValue;
                        // compareAndSet succeeds only if the deadline still holds the value read;
                        // when another thread has replaced it, the inner loop exits and the outer
                        // loop re-reads and recomputes from the new deadline.
                        do {
                            if (deadlineMillis.compareAndSet(current, updated)) {
                                break addTime;
                            }
                        } while (deadlineMillis.get() == current);
                    }
                }
                // The AddTimeBlock is launched on the timeout scope whether or not the deadline
                // moved.
                CoroutineLauncher.launch(timeoutScope, null, null, new AddTimeBlock(timeoutCallback, null, (byte) 1), 3);
                return Unit.INSTANCE;
            }
            default: {
                // Finds the workout with the captured id through the transaction and stores in its
                // backup field the Gson JSON of a payload built from the captured workout and
                // update; a missing id leaves everything unchanged.
                Object[] objArr4 = {(String) this.first};
                WorkoutRealm workoutRealm6 = (WorkoutRealm) this.second;
                WorkoutUpdate workoutUpdate = (WorkoutUpdate) this.third;
                LocalStore realmTransaction5 = (LocalStore) obj;
                WorkoutRealm workoutRealm5 = (WorkoutRealm) realmTransaction5.query(Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "id == $0", Arrays.copyOf(objArr4, 1)).first().find();
                if (workoutRealm5 == null) {
                    return Unit.INSTANCE;
                }
                workoutRealm5.setBackup(AccountRemoteSource.Companion.getGson().toJson(WorkoutPayloads.toPayload(workoutRealm6, workoutUpdate)));
                return Unit.INSTANCE;
            }
        }
    }
}
