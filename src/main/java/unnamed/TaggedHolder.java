/*
 * One class that takes on many unrelated roles chosen by the constructor: tag records the role,
 * and target holds the object that role acts on, which each method casts to the type it needs.
 * Menu, video-frame, date, tag, Realm-change, remote-call and other callbacks all read target, so
 * calling a method meant for another role fails with a ClassCastException. Only the byte
 * constructor and toString branch on tag. Several helpers do real work: merging a page snapshot,
 * enqueuing a worker, showing or hiding the keyboard, and flattening a rope onto a stack.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.LongSparseArray;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.NotificationCallback;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.sydarix.strong.R;
import io.sydarix.strong.pr.PRWorker;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;
import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Stack;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

import timber.log.Timber;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;

public class TaggedHolder implements RowMenuBinder, AutoCloseable, DFS.Neighbors, RemoteCall, VideoFrameProcessor.Listener,
        BugReportHandler, DateSelectionListener, TagSelectionListener, SourceProvider, NotificationCallback,
        ValueConsumer, TimeRangeListener, IndexListener, CompletionListener, DispatcherOwner, MenuBuilder.Callback {
    /**
     * Role code, set once by each constructor.
     */
    public final byte tag;

    /**
     * Role-specific object; stays null after the (byte, boolean) constructor.
     */
    public Object target;

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T {
        // The cast to T is unchecked and erased, so e is thrown unchanged whatever its type. The
        // RuntimeException return type exists only so callers can write throw rethrow(e).
        throw (T) e;
    }

    public TaggedHolder(final byte byte1) {
        this.tag = byte1;
        // Tag 16 holds a LongSparseArray (read by mergeSnapshot), 22 a Stack of ropes (read by
        // flattenTree) and 27 an EmptyKey. Every other tag breaks out to the line below and gets
        // CandidateComparator.immediateValue(false).
        switch (this.tag) {
            case 16: {
                this.target = new LongSparseArray<>();
                return;
            }
            case 22: {
                this.target = new Stack<Rope>();
                return;
            }
            default: {
                break;
            }
            case 27: {
                this.target = new EmptyKey((byte)24, false);
                return;
            }
        }
        this.target = CandidateComparator.immediateValue(false);
    }

    /**
     * Only the UUID is kept, under tag 18; the count and both arrays are not stored.
     */
    public TaggedHolder(final UUID target, final int n, final byte[] array, final UUID[] array2) {
        this.tag = 18;
        this.target = target;
    }

    /**
     * Only the second ComponentName is kept, under tag 0.
     */
    public TaggedHolder(final ComponentName componentName, final ComponentName target, final ComponentName componentName2, final ComponentName componentName3) {
        this.tag = 0;
        this.target = target;
    }

    /**
     * Both arguments are null-checked through getClass, but only target is stored, under tag 13.
     */
    public TaggedHolder(final ObjectRef ref, final SourceProvider target) {
        this.tag = 13;
        ref.getClass();
        target.getClass();
        this.target = target;
    }

    public TaggedHolder(final WorkManager target) {
        this.tag = 14;
        target.getClass();
        this.target = target;
    }

    /**
     * General constructor: any target with any tag, with no checks.
     */
    public TaggedHolder(final Object target, final byte tag) {
        this.tag = tag;
        this.target = target;
    }

    public TaggedHolder(final byte tag, final boolean b) {
        this.tag = tag;
    }

    /**
     * Inflates the personal-record badge without attaching it, adds it to viewGroup, and wraps the
     * root as a TextView under tag 15. For a null root it calls m.l with "rootView" and returns
     * null if that call returns.
     */
    public static TaggedHolder inflateFrom(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.personal_record_badge, viewGroup, false);
        viewGroup.addView(inflate);
        if (inflate != null) {
            return new TaggedHolder((TextView) inflate, (byte)15);
        }
        io.sentry.m.l("rootView");
        return null;
    }

    @Override
    public void onMenuModeChange(final MenuBuilder menu) {
        // Target must be a ToolbarMenuHooks.
        final ToolbarMenuHooks toolbar = (ToolbarMenuHooks) this.target;
        // Menu providers are told only while the overflow is not showing. The mode callback is
        // told either way.
        if (!toolbar.toolbar.isOverflowMenuShowing()) {
            toolbar.menuHostHelper.onPrepareMenu(menu);
        }
        final MenuBuilder.Callback callback = toolbar.menuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Builds page items for the snapshot in yiVar.primary. For each page, a cached entry under its
     * id supplies a start value, a flag, and a position converted by view.screenToLocal; without
     * one, the page's own b, false and d are used. The cache then keeps an entry only for pages
     * whose e is set, carrying it into the next call, while pages absent from the list stay
     * cached.
     */
    public ConverterPair mergeSnapshot(TypedWrapper yiVar, PositionMapper view) {
        // Target is the tag-16 LongSparseArray, which persists across calls.
        final LongSparseArray myMap = (LongSparseArray) target;
        ArrayList list = (ArrayList) yiVar.primary;
        // Sized to the list, so the output map does not grow while filling.
        LongSparseArray myMap2 = new LongSparseArray(list.size());
        int size = list.size();
        int i = 0;
        while (i < size) {
            ItemData page = (ItemData) list.get(i);
            long j = page.a;
            long j2;
            boolean z;
            long jE;
            CachedEntry myIndexImpl = (CachedEntry) myMap.get(j);
            if (myIndexImpl == null) {
                z = false;
                jE = page.d;
                j2 = page.b;
            } else {
                j2 = myIndexImpl.a;
                z = myIndexImpl.c;
                jE = view.screenToLocal(myIndexImpl.b);
            }
            // Page fields are copied through; only the 6th to 8th arguments come from the cache or
            // the fallback.
            myMap2.put(page.a, new PageItem(page.a, page.b, page.d, page.e, page.f, j2, jE, z, page.g, page.i, page.j, page.k, page.l, page.m));
            if (page.e) {
                myMap.put(j, new CachedEntry(page.b, page.c, page.e));
            } else {
                myMap.remove(j);
            }
            i++;
        }
        return new ConverterPair(myMap2, yiVar);
    }

    /**
     * Queues PRWorker as unique work named "pr" with input invalidate=true. APPEND_OR_REPLACE
     * chains it after pending "pr" work rather than dropping it, and starts a fresh chain if
     * earlier work failed or was cancelled.
     */
    public void enqueuePrWorker() {
        final WorkManager workManager = (WorkManager) this.target;
        final OneTimeWorkRequest.Builder a = new OneTimeWorkRequest.Builder(PRWorker.class);
        final LinkedHashMap<String, Boolean> hashMap = new LinkedHashMap<String, Boolean>();
        hashMap.put("invalidate", true);
        final Data inputData = new Data(hashMap);
        // Serialises the data once; the returned bytes are not kept.
        Data.toByteArrayInternalV1(inputData);
        final OneTimeWorkRequest request = a.setInputData(inputData).build();
        workManager.enqueueUniqueWork("pr", ExistingWorkPolicy.APPEND_OR_REPLACE, request);
    }

    /**
     * Target is a View or null; null does nothing.
     */
    public void showKeyboard() {
        final View view = (View) this.target;
        if (view != null) {
            View focused;
            // A view that is neither in edit mode nor a text editor defers to whatever holds focus
            // in its window; otherwise the view requests focus itself. With nothing focused, the
            // content root is used. A ViewRunnable is posted to the chosen view only if it has
            // window focus.
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                focused = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                focused = view;
            }
            if (focused == null) {
                focused = view.getRootView().findViewById(android.R.id.content);
            }
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(new ViewRunnable(focused, (byte) 1));
            }
        }
    }

    @Override
    public void onIndexChanged(final int n) {
    }

    @Override
    public WorkTask getSource() {
        // Forwards to the wrapped provider stored by the tag-13 constructor.
        return ((SourceProvider)this.target).getSource();
    }

    @Override
    public void accept(final Object o, final Object o2) {
        // Writes the interface token, a 1 marking a non-null request, the request itself, and a
        // ResultBinder built on source. It then runs transaction 2 and rethrows any exception the
        // service wrote into the reply. Both parcels are recycled in finally, even when transact
        // fails. Any throwable leaves through rethrow unchanged, so a RemoteException passes
        // through a method that declares none.
        try {
            final GetRestoreCredentialRequest request = (GetRestoreCredentialRequest) this.target;
            final BaseGmsClient client = (BaseGmsClient) o;
            final TaskCompletionSource source = (TaskCompletionSource) o2;
            final ResultBinder binder = new ResultBinder(source);
            final android.os.IInterface service = client.getService();
            final Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(binder);
            final Parcel reply = Parcel.obtain();
            try {
                // Flags 0 make a two-way call that waits for the reply.
                service.asBinder().transact(2, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onError(final VideoFrameProcessingException ex) {
        // Target is a FrameErrorSink; like the other frame callbacks, this one runs the listener
        // work on listenerExecutor rather than on the calling thread.
        final FrameErrorSink sink = (FrameErrorSink) this.target;
        sink.listenerExecutor.execute(new JobRunnable(sink, ex, (byte) 20));
    }

    /**
     * Target is an executor dispatcher, the same object getDispatcher returns.
     */
    @Override
    public void close() {
        ((kotlinx.coroutines.ExecutorCoroutineDispatcher) target).close();
    }

    @Override
    public void onOutputSizeChanged(final int n, final int n2) {
        final FrameErrorSink sink = (FrameErrorSink) target;
        sink.listenerExecutor.execute(() -> sink.listener.onOutputSizeChanged(n, n2));
    }

    @Override
    public void onOutputFrameAvailableForRendering(final long n, final boolean b) {
        // Position 0 sets the zero-timestamp flag before the end timestamp is updated and the task is queued.
        if (n == 0L) {
            ((FrameErrorSink) target).hasProducedFrameWithTimestampZero = true;
        }
        final FrameErrorSink sink = (FrameErrorSink) target;
        // Records the latest delivered timestamp before the listener call is queued.
        sink.endTimestamp = n;
        sink.listenerExecutor.execute(() -> sink.listener.onOutputFrameAvailableForRendering(n, b));
    }

    @Override
    public void bindView(final SetRow setRow, final View view, final BindingViewHolder bindingViewHolder) {
        // Five action items follow showActions. Item menu_action_schedule is always hidden.
        final boolean showActions = setRow.showActions;
        // A new PopupMenu is built on every call, and its clicks go to a TaggedDispatcher holding
        // the adapter and the row.
        final ItemListAdapter adapter = (ItemListAdapter) this.target;
        final PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.menu_template);
        final android.view.Menu menu = popupMenu.getMenu();
        final MenuItem item = menu.findItem(R.id.menu_action_edit);
        // findItem gives null for an id absent from the inflated menu, so each item is checked
        // before use.
        if (item != null) {
            item.setVisible(showActions);
        }
        final MenuItem item2 = menu.findItem(R.id.menu_action_rename);
        if (item2 != null) {
            item2.setVisible(showActions);
        }
        final MenuItem item3 = menu.findItem(R.id.menu_action_show);
        if (item3 != null) {
            item3.setVisible(showActions);
        }
        final MenuItem item4 = menu.findItem(R.id.menu_action_share);
        if (item4 != null) {
            item4.setVisible(showActions);
        }
        final MenuItem item5 = menu.findItem(R.id.menu_action_archive);
        if (item5 != null) {
            item5.setVisible(showActions);
        }
        final MenuItem item6 = menu.findItem(R.id.menu_action_schedule);
        if (item6 != null) {
            item6.setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(new TaggedDispatcher(adapter, setRow, (byte)13));
        popupMenu.show();
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onOutputFrameRateChanged(final float n) {
        final FrameErrorSink sink = (FrameErrorSink) target;
        sink.listenerExecutor.execute(() -> sink.listener.onOutputFrameRateChanged(n));
    }

    /**
     * Supplies DFS neighbours: the supertype classes of a class descriptor. Each supertype's
     * declaration descriptor is reduced to its original, and classifiers that are not classes are
     * skipped. The mapper may replace a class, and a null result from the mapper keeps the class
     * itself.
     */
    @Override
    public Iterable<?> getNeighbors(final Object o) {
        final Function1 mapper = (Function1) this.target;
        final Collection b = ((ClassDescriptor) o).getTypeConstructor().getSupertypes();
        b.getClass();
        final ArrayList<ClassDescriptor> list = new ArrayList<ClassDescriptor>();
        for (final KotlinType abstractKotlinType : (Iterable<KotlinType>) b) {
            final ClassifierDescriptor t = abstractKotlinType.getConstructor().getDeclarationDescriptor();
            ClassDescriptor k = null;
            ClassifierDescriptor ut;
            if (t != null) {
                ut = t.getOriginal();
            }
            else {
                ut = null;
            }
            ClassDescriptor candidate;
            if (ut instanceof ClassDescriptor) {
                candidate = (ClassDescriptor) ut;
            }
            else {
                candidate = null;
            }
            if (candidate != null) {
                k = (ClassDescriptor) mapper.invoke(candidate);
                if (k == null) {
                    k = candidate;
                }
            }
            if (k != null) {
                list.add(k);
            }
        }
        return list;
    }

    @Override
    public void onDateSelected(final Date date, final List list) {
        // Only list is null-checked; the date itself is unused.
        list.getClass();
        final WorkoutScheduleDialogFragment fragment = (WorkoutScheduleDialogFragment) this.target;
        final WorkoutScheduleBinding binding = fragment.binding;
        // Both binding and calendarAdapter must be set before a date arrives; otherwise
        // throwUninitialized is called with the field's name.
        if (binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        final View x = (MaterialButton) binding.saveButton;
        final CalendarAdapter calendarAdapter = fragment.getCalendarFragment().calendarAdapter;
        if (calendarAdapter == null) {
            Objects2.throwUninitialized("calendarAdapter");
            throw null;
        }
        // The save button is enabled only while at least one date is selected.
        x.setEnabled(!calendarAdapter.selectedDays.dates.isEmpty());
    }

    @Override
    public void openBugReport() {
        // Sends a support email with the localised subject and "Bug Report" as the second
        // argument.
        final SettingsActivity activity = (SettingsActivity) this.target;
        final String string = activity.getString(R.string.support__bug_report_subject);
        activity.sendSupportEmail(string, "Bug Report");
    }

    /**
     * Returns false, so the selection is not consumed here.
     */
    @Override
    public boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem menuItem) {
        return false;
    }

    /**
     * Reports the row id to the adapter's listener.
     */
    @Override
    public void unbind(final SetRow setRow) {
        ((ItemListAdapter)this.target).listener.onRowAction(setRow.id);
    }

    public CornerSize negateOffset(final CornerSize offset) {
        // A RelativeCornerSize is returned as is. Any other size is wrapped with the negated
        // stroke inset (half the stroke width) of target.
        if (offset instanceof RelativeCornerSize) {
            return offset;
        }
        // Example: a stroke width of 4 wraps offset with an adjustment of -2.
        return new AdjustedCornerSize(-(((MaterialShapeDrawable)this.target).getStrokeWidth() / 2f), offset);
    }

    @Override
    public void onChange(final long l) {
        final ComponentHolder3 holder = (ComponentHolder3) this.target;
        // Clones the native pointer given to the callback and passes the clone to closeRealm, so l
        // itself is not handed on.
        final long clone = realmcJNI.realm_clone(l);
        holder.closeRealm(new LongPointerWrapper<>(clone, true));
    }

    @Override
    public void onDestroy() {
        ((FrameErrorSink) target).onCompositorEnded();
    }

    /**
     * Same target as close.
     */
    @Override
    public CoroutineDispatcher getDispatcher() {
        return (kotlinx.coroutines.ExecutorCoroutineDispatcher) target;
    }

    @Override
    public void selectTag(final int n) {
        final NewExerciseActivity activity = (NewExerciseActivity) this.target;
        final List allTags = activity.allTags;
        if (allTags == null) {
            Objects2.throwUninitialized("allTags");
            throw null;
        }
        // Position n reads allTags[n - 1]. When getOrNull gives null, present is null.
        final TagRef tagRef = (TagRef)kotlin.collections.CollectionsKt.getOrNull(allTags, n - 1);
        final ExerciseEditViewModel viewModel = activity.getViewModel();
        Present present;
        if (tagRef != null) {
            present = new Present<>(tagRef);
        }
        else {
            present = null;
        }
        // The flow receives a copy of the current EditState carrying present, so collectors see
        // the new selection.
        final MutableStateFlow state = viewModel._state;
        state.setValue(EditState.copy((EditState)state.getValue(), null, null, null, null, present, false, false, null, null, 16319));
    }

    /**
     * Target's third component is a lazy sweeper, created on first use. An unknown key does
     * nothing. Otherwise the entry is marked closed, then removed, and the resource of the removed
     * entry is released.
     */
    public void markRemoved(final String s) {
        final ExpiringEntrySweeper expiringEntrySweeper = (ExpiringEntrySweeper)((kotlin.Lazy<Object>)((ComponentHolder3)this.target).getThird()).getValue();
        final ClosableEntry value = (ClosableEntry)expiringEntrySweeper.cache.get(s);
        if (value != null) {
            value.closed = true;
            final ClosableEntry cacheEntry = (ClosableEntry)expiringEntrySweeper.cache.remove(s);
            if (cacheEntry != null) {
                cacheEntry.resource.release();
            }
        }
    }

    // Pushes the pieces of a rope onto the stack, merging neighbours that are too short.
    public void flattenTree(final Rope rope) {
        // When rope.j() is true, the rope is placed as one piece. Otherwise it must be a RopeNode,
        // whose u and v are flattened left then right, so pieces reach the stack in order.
        if (rope.j()) {
            final int size = rope.size();
            final int[] min_LENGTHS = RopeNode.MIN_LENGTHS;
            int binarySearch;
            // Finds the largest index whose MIN_LENGTHS value is at most size: a miss returns
            // -(insertion)-1, and -(b+1)-1 turns that into insertion-1. With a sample table {1, 2,
            // 3, 5, 8} and size 4, the search returns -4, the index becomes 2, and the limit n is
            // 5.
            if ((binarySearch = Arrays.binarySearch(min_LENGTHS, size)) < 0) {
                binarySearch = -(binarySearch + 1) - 1;
            }
            final int n = min_LENGTHS[binarySearch + 1];
            final Stack stack = (Stack) target;
            // If the top piece is shorter than n, merging starts: pieces below n2 are joined right
            // to left into rope2, which is then joined with rope. Otherwise rope is pushed alone.
            if (!stack.isEmpty() && ((Rope) stack.peek()).size() < n) {
                final int n2 = min_LENGTHS[binarySearch];
                Rope rope2 = (Rope) stack.pop();
                while (!stack.isEmpty() && ((Rope) stack.peek()).size() < n2) {
                    rope2 = new RopeNode((Rope) stack.pop(), rope2);
                }
                RopeNode hr = new RopeNode(rope2, rope);
                // The merged node keeps taking the stack top while that piece is shorter than the
                // limit above hr.t.
                while (!stack.isEmpty()) {
                    final int[] min_LENGTHS2 = RopeNode.MIN_LENGTHS;
                    int binarySearch2;
                    if ((binarySearch2 = Arrays.binarySearch(min_LENGTHS2, hr.t)) < 0) {
                        binarySearch2 = -(binarySearch2 + 1) - 1;
                    }
                    final int n3 = min_LENGTHS2[binarySearch2 + 1];
                    if (((Rope) stack.peek()).size() >= n3) {
                        break;
                    }
                    hr = new RopeNode((Rope) stack.pop(), hr);
                }
                stack.push(hr);
                return;
            }
            stack.push(rope);
            return;
        }
        if (rope instanceof RopeNode) {
            final RopeNode hr2 = (RopeNode) rope;
            this.flattenTree(hr2.u);
            this.flattenTree(hr2.v);
            return;
        }
        // Any other rope class is passed by name to throwIllegalArgument.
        final String value = String.valueOf(rope.getClass());
        MultiTypeDispatcher.throwIllegalArgument("Has a new type of ByteString been created? Found " + value);
    }

    @Override
    public String toString() {
        // Only tag 11 has custom text, which embeds target; all other tags use Object's toString.
        switch (this.tag) {
            default: {
                return super.toString();
            }
            case 11: {
                return "NavControllerViewModel(provider=" + (ComponentHolder3) this.target + ")";
            }
        }
    }

    /**
     * Posts a TaskRunnable holding this holder on listenerExecutor.
     */
    @Override
    public void onEnded() {
        ((FrameErrorSink) target).listenerExecutor.execute(new TaskRunnable(this, (byte)11));
    }

    /**
     * Looks up s through the target class loader without initialising the class. It returns null
     * when the class is missing or create gives null, and otherwise wraps the result under tag 29.
     */
    public MultiTypeHolder2 findClassLoaderType(final String s) {
        final ClassLoader classLoader = (ClassLoader) target;
        s.getClass();
        Class<?> forName = null;
        try {
            forName = Class.forName(s, false, classLoader);
        }
        catch (ClassNotFoundException ex2) {}
        if (forName != null) {
            final kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass structure =
                    kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass.Factory.create(forName);
            if (structure != null) {
                return new MultiTypeHolder2(structure, (byte)29);
            }
        }
        return null;
    }

    /**
     * Forwards both times and the flag to the workout view model.
     */
    @Override
    public void onStart(final long n, final long n2, final boolean b) {
        ((LogWorkoutActivity) target).getViewModel().updateWorkoutDates(n, n2, b);
    }

    /**
     * Hides the soft keyboard for the view's window token; a null target does nothing.
     */
    public void hideKeyboard() {
        final View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager)view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onAudioSinkError(final Exception ex) {
        DataClassBase.w("MediaCodecAudioRenderer", "Audio sink error", ex);
        final AudioRendererEventListener.EventDispatcher a1 = (AudioRendererEventListener.EventDispatcher) target;
        // Without a handler the error is only logged (the dispatcher checks).
        a1.audioSinkError(ex);
    }

    @Override
    public void accept(final Object o) {
        // Only a closed-Realm IllegalStateException, matched by its exact message, is swallowed.
        // Any other IllegalStateException is logged and rethrown, and other exceptions pass
        // through unlogged.
        final Event event = (Event) o;
        try {
            ((ValueConsumer) this.target).accept(event);
            return;
        } catch (IllegalStateException e) {
            // A closed Realm is expected here and is ignored.
            if (!Objects2.h(e.getMessage(), "This Realm instance has already been closed, making it unusable.")) {
                Timber.e(e);
                throw e;
            }
            return;
        }
    }
}
