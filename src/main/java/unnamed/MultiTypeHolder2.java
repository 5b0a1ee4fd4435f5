/*
 * Gathers many unrelated callbacks and helpers in one class: each method casts the untyped
 * delegate to the type it needs, and the kind byte picks constructor and inset-handling branches.
 * Constructors put an atomic reference, a hash set, a ten-byte scratch buffer, a composite schema
 * factory, a preferences store or a passed-in object in the delegate. A method called on an
 * instance built for another purpose fails with a ClassCastException. The methods cover template
 * renaming, menu callbacks, fragment activity results, completing futures from HTTP calls, parsing
 * JSON response bodies, peeking ID3 tags, applying window insets, writing protobuf groups and
 * reading calendar item styles.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuViewAccess;
import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.MpegAudioUtil;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.JsonIOException;

import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;

import java.io.EOFException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import kotlin.collections.CollectionsKt;

public class MultiTypeHolder2 implements py4, PickerViewModel, nh5, jl, Listener, r97, ws0, x02, ActivityResultCallback, k61 {
    /**
     * Read by the constructors and by O, where 5 selects the context bar branch and every other
     * value the coordinator layout branch.
     */
    public final byte kind;
    /**
     * Untyped and set per constructor; for kind 18 from the byte constructor it stays null.
     */
    public Object delegate;

    /**
     * Filled on the first getInstance call under the class monitor.
     */
    public static MultiTypeHolder2 instance;

    /**
     * Fallback schema factory used when the reflective lookup in the byte constructor fails.
     */
    public static final MessageInfoFactory defaultInstance = new MessageInfoFactory((byte) 1);

    public MultiTypeHolder2(byte kind) {
        this.kind = kind;

        switch (kind) {
            case 7:
                this.delegate = new AtomicReference<>(null);
                break;
            case 17: {
                HashSet<ws0> set = new HashSet<>();
                this.delegate = set;
            }
                break;
            case 18:
                break;
            case 26:
                this.delegate = new ParsableByteArray(10);
                break;
            default: {
                ProtoSchemaFactory factory;
                try {
                    // Looked up by name, so a missing class, a missing method or a failed call
                    // lands in the catch and the default factory is used instead.
                    Class<?> clazz = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    Method getInstanceMethod = clazz.getDeclaredMethod("getInstance", new Class[0]);
                    factory = (ProtoSchemaFactory) getInstanceMethod.invoke(null, new Object[0]);
                } catch (Exception e) {
                    factory = defaultInstance;
                }

                // The built-in factory comes first and the found or fallback one second.
                ProtoSchemaFactory[] factories = {MessageInfoFactory.INSTANCE, factory};
                CompositeMessageFactory compositeFactory = new CompositeMessageFactory();
                compositeFactory.factories = factories;

                this.delegate = compositeFactory;
            }
                break;
        }
    }

    public MultiTypeHolder2(Object object, byte kind) {
        this.kind = kind;
        this.delegate = object;
    }

    @Override
    public void setSelectedName(String name) {
        // Throws NullPointerException for a null name before any state changes.
        name.getClass();
        ExpandedTemplateActivity activity = (ExpandedTemplateActivity) this.delegate;

        ExpandedTemplateViewModel viewModel = activity.getViewModel();
        Workout workout = viewModel.workout;
        // Without a loaded workout the rename is dropped, and neither the repository nor the UI
        // state is touched.
        if (workout == null) {
            return;
        } else {
            viewModel.repository.updateTemplateName(workout.id, name);
            MutableLiveData ld = viewModel.uiState;
            ExpandedTemplateUiState get = (ExpandedTemplateUiState) ld.getValue();
            ExpandedTemplateUiState newState = null;
            // Every field except the name is copied into a new state; if the LiveData holds no
            // value, null is set back.
            if (get != null) {
                List items = get.setGroups;
                Date date = get.lastPerformedDate;
                boolean isSharedTemplate = get.isSharedTemplate;
                boolean isLoading = get.isLoading;
                boolean showMenu = get.showMenu;
                boolean isArchived = get.isArchived;
                boolean isGlobal = get.isGlobal;
                boolean showSharedTemplateButton = get.showSharedTemplateButton;
                items.getClass();
                newState = new ExpandedTemplateUiState(name, items, date, isSharedTemplate, isLoading, showMenu, isArchived, isGlobal, showSharedTemplateButton);
            }

            ld.setValue(newState);
        }
    }

    @Override
    public boolean m(ry4 ry, MenuItem item) {
        // Returns false when no click listener is set, otherwise the listener's answer.
        return ActionMenuViewAccess.onMenuItemClickListener((ActionMenuView) this.delegate) != null && ActionMenuViewAccess.onMenuItemClickListener((ActionMenuView) this.delegate).onMenuItemClick(item);
    }

    @Override
    public void A(ry4 ry) {
        // Forwarded only when a menu builder callback is registered.
        py4 presenter = (py4) ActionMenuViewAccess.menuBuilderCallback((ActionMenuView) this.delegate);
        if (presenter != null) {
            presenter.A(ry);
        }
    }

    @Override
    public void onActivityResult(Object object) {
        ActivityResult result = (ActivityResult) object;
        bw2 fm = (bw2) this.delegate;
        // Results are matched last-in first-out: the most recent launch record is taken off the
        // deque, and with none the result is logged and dropped.
        vv2 launchedFragment = fm.G.pollLast();
        if (launchedFragment == null) {
            io.sentry.android.core.p0.j("FragmentManager", "No Activities were started for result for " + this);
            return;
        }

        String who = launchedFragment.s;
        int requestCode = launchedFragment.t;
        // The fragment is looked up by its stored id at delivery time, so a fragment removed since
        // launch gets only a log entry.
        BaseFragment2 fragment = fm.c.v(who);
        if (fragment == null) {
            io.sentry.android.core.p0.j("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            fragment.onActivityResult(requestCode, result.getResultCode(), result.getData());
        }

    }

    /**
     * A failed call fails the future with the same Throwable.
     */
    @Override
    public void j(zg0 call, Throwable t) {
        ((CompletableFuture)delegate).completeExceptionally(t);
    }

    @Override
    public void C(zg0 call, yn6 response) {
        // When the flag on response.a is set the future gets response.b; otherwise it fails with
        // an HttpResponseException carrying the whole response.
        if (response.a.I) {
            ((CompletableFuture)delegate).complete(response.b);
        }  else {
            ((CompletableFuture)delegate).completeExceptionally(new HttpResponseException(response));
        }
    }

    @Override
    public vs0 D(et0 chain) throws java.io.IOException {
        chain.getClass();
        zl5 interceptors = (zl5) this.delegate;
        iu2 call = chain.a;
        call.getClass();

        ArrayList resultBuffer = new ArrayList();
        // After b is called with the call and an empty list, the list is walked in order and only
        // rd0 entries are asked; the first non-null response is returned, and null when none
        // answers.
        interceptors.b(call, resultBuffer);
        for (wl5 element : (ArrayList<wl5>) resultBuffer) {
            if (element instanceof rd0) {
                vs0 response = ((rd0) element).A.D(chain);

                if (response != null)
                    return response;
            }
        }
        return null;
    }

    @Override
    public Object f(Object object) throws java.io.IOException {
        co6 body = (co6) object;
        ao6 reader = body.s;
        // The reader is cached on the body, so a second call reuses it; the charset falls back to
        // oq0.a when there is no content type or it gives none.
        if (reader == null) {
            cd0 source = body.v0();
            ax4 contentType = body.f();
            Charset charset;
            if (contentType != null) {
                vj6 ignored = ax4.d;
                charset = contentType.a(null);
                if (charset == null) {
                    charset = oq0.a;
                }
            } else {
                charset = oq0.a;
            }
            reader = new ao6(source, charset);
            body.s = reader;
        }
        nt3 jsonReader = new nt3(reader);
        jsonReader.m0(2);
        Object result;
        try {
            result = ((q48) this.delegate).b(jsonReader);
            // A value followed by more input is an error rather than being silently ignored.
            if (jsonReader.U() != 10) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed on every path, including when parsing or the trailing check
            // throws.
            body.close();
        }
        return result;
    }

    /**
     * Has no effect beyond the cast and the call: it throws ClassCastException unless delegate is
     * a c11, and NullPointerException when it is null.
     */
    public void requireTarget() {
        ((c11)this.delegate).getClass();
    }

    /**
     * Resolves a class through its chain of declaring classes: a nested class first resolves its
     * outer class recursively, then looks up its own name in that class's scope, while a top-level
     * class with a package is looked up in the first package fragment found. For A.B, A comes from
     * the package fragment and B from A's scope. Any failed step gives null, and a nested class
     * never falls back to the package lookup.
     */
    public k15 findClassLoaderType(xh6 xh) {
        iu2 acc = xh.c();
        Class<?> clazz = xh.a.getDeclaringClass();
        xh6 outer = clazz != null ? new xh6(clazz) : null;

        if (outer != null) {
            k15 k15Type = findClassLoaderType(outer);
            gy4 scope = k15Type != null ? k15Type.k0() : null;
            ut0 r = scope != null ? scope.e(xh.e(), pc5.FROM_JAVA_LOADER) : null;
            if (r instanceof k15) {
                return (k15) r;
            }
        } else if (acc != null) {
            p74 packageFragment = CollectionsKt.firstOrNull(((q74)this.delegate).c(acc.b()));
            if (packageFragment != null) {
                v74 memberScope = packageFragment.B.d;
                memberScope.getClass();
                return memberScope.v(xh.e(), xh);
            }
        }

        return null;
    }

    public State requestTask() {
        // Load state 1 is EmojiCompat's succeeded state, answered with a fixed true state;
        // otherwise a false mutable state is returned and also handed to the callback registered
        // with EmojiCompat.
        EmojiCompat compat = EmojiCompat.get();
        if (compat.getLoadState() == 1) {
            return new qg3(true);
        }
        MutableState ls = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        compat.registerInitCallback(new vi1(ls, this));
        return ls;
    }

    /**
     * Slides a window one byte per attempt looking for an ID3 header, decodes the first tag found
     * and passes over later ones. It stops at end of input, at an MPEG audio frame header, when a
     * tag would run past the known input length, or after byteBound shifts; each of these stops
     * calls v and then l with the total size of all tags passed. After a tag the attempt count
     * restarts at zero for the next one.
     */
    public TimedEntries peekId3Tag(fi2 input, Id3Decoder.FramePredicate zd, int byteBound) {
        ParsableByteArray scratch = (ParsableByteArray) this.delegate;

        int peekedBytes = 0;
        TimedEntries frame = null;

        while (true) {
            int attempt = 0;

            while (true) {
                // The window is scratch[offset, offset + 10). Attempt 0 fills indexes 0 to 9;
                // attempt 1 reads one byte into index 10 for the window 1 to 10; at attempt 10
                // offset wraps to 0, indexes 10 to 18 move down to 0 to 8, and the new byte lands
                // at index 9.
                int offset = attempt % 10;
                int peekEnd = offset + 10;
                if (offset == 0 && attempt != 0) {
                    byte[] data = scratch.getData();
                    System.arraycopy(data, 10, data, 0, 9);
                }

                int readLen;
                if (attempt == 0) {
                    readLen = 10;
                } else {
                    readLen = 1;
                }

                try {
                    // lets the catch compile; C() throws EOFException without declaring it
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.C(scratch.getData(), peekEnd - readLen, readLen);
                } catch (EOFException e) {
                    input.v();
                    input.l(peekedBytes);
                    return frame;
                }

                scratch.setPosition(offset);
                scratch.setLimit(peekEnd);
                if (scratch.bytesLeft() < 3) {
                    jc2.b(scratch.getPosition(), scratch.limit());
                    return null;
                }

                int tagId = scratch.readUnsignedInt24();
                // Moving back lets both the ID3 branch and the MPEG check read from the window
                // start.
                scratch.setPosition(scratch.getPosition() - 3);
                // 4801587 is "ID3"
                if (tagId == 4801587) {
                    scratch.skipBytes(3);
                    int majorVersion = scratch.readUnsignedByte();
                    // A header whose major version is outside 2 to 4 counts as no tag, and the
                    // window moves on.
                    if (majorVersion >= 2 && majorVersion <= 4) {
                        scratch.setPosition(offset);
                        int tagStartPosition = scratch.getPosition();
                        scratch.skipBytes(6);
                        // The synchsafe size in bytes 6 to 9 leaves out the 10 header bytes, hence
                        // the added 10.
                        int tagLength = scratch.readSynchSafeInt();
                        int totalLength = tagLength + 10;
                        if (input.r() != -1L && input.k() + tagLength > input.r()) {
                            DataClassBase.m0("Id3Peeker", "Skipping ID3 tag with tagLength=" + totalLength + " greater than input length=" + input.r());
                            input.v();
                            input.l(peekedBytes);
                            return frame;
                        }

                        // Only the first tag is decoded: its 10 header bytes are copied from the
                        // window and the body is read in after them, while later tags are only
                        // passed over with l.
                        if (frame == null) {
                            byte[] frameData = new byte[totalLength];
                            System.arraycopy(scratch.getData(), tagStartPosition, frameData, 0, 10);
                            input.C(frameData, 10, tagLength);
                            frame = new be3(zd).N(totalLength, frameData);
                        } else {
                            input.l(tagLength);
                        }

                        peekedBytes += totalLength;
                        break;
                    }
                } else if (MpegAudioUtil.getFrameSize(scratch.readInt()) != -1) {
                    input.v();
                    input.l(peekedBytes);
                    return frame;
                }

                if (attempt == 0) {
                    // Later attempts use indexes up to 19, so the limit is raised to 20 after the
                    // first window.
                    scratch.reset(20);
                }

                // byteBound caps the shifts per tag: with byteBound 0 only the first window is
                // checked.
                if (++attempt > byteBound) {
                    input.v();
                    input.l(peekedBytes);
                    return frame;
                }
            }
        }
    }

    /**
     * Clearing runs under both this object's monitor and the storage's own lock; apply returns
     * before the change is written to disk.
     */
    public void clearPreferences() {
        synchronized (this) {
            ReentrantLock lock = ((kk7) this.delegate).a;
            lock.lock();

            try {
                ((kk7) this.delegate).b.edit().clear().apply();
            } finally {
                lock.unlock();
            }

        }
    }

    /**
     * The delegate must be a ReentrantLock, and lock and unlock must pair on the same thread or
     * unlock throws IllegalMonitorStateException.
     */
    @Override
    public void lock() {
        ((ReentrantLock)this.delegate).lock();
    }

    @Override
    public void unlock() {
        ((ReentrantLock)this.delegate).unlock();
    }

    /**
     * The first argument is not stored.
     */
    public MultiTypeHolder2(Object c,Object t, byte kind) {
        this.kind = kind;
        this.delegate = t;
    }

    /**
     * The first call fixes the instance with that call's application context, and later contexts
     * are ignored; it goes through the Context constructor with kind 0, so the storage branch
     * runs.
     */
    public static MultiTypeHolder2 getInstance(Context context) {
        MultiTypeHolder2 result;
        synchronized (MultiTypeHolder2.class) {
            Context appContext = context.getApplicationContext();
            synchronized (MultiTypeHolder2.class) {
                if (instance == null) {
                    instance = new MultiTypeHolder2(appContext, (byte) 0);
                }

                result = instance;
            }

        }

        return result;
    }

    /**
     * Registers itself on the output, so writeGroup can hand output.a to nested schemas and they
     * write back through this wrapper.
     */
    public MultiTypeHolder2(androidx.datastore.preferences.protobuf.d output) {
        this.kind = 13;
        this.delegate = output;
        output.a = this;
    }

    public void writeGroup(int fieldNumber, Object value, iw6 schema) throws java.io.IOException {
        androidx.datastore.preferences.protobuf.d output = (androidx.datastore.preferences.protobuf.d) this.delegate;
        androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) value;

        // wire types 3 and 4 open and close the group
        output.G(fieldNumber, 3);
        // The nested message is written between the start and end tags through the wrapper
        // registered on the output.
        schema.f(message, output.a);
        output.G(fieldNumber, 4);
    };

    public void writeBytes(int fieldNumber, ze0 value) {
        ((androidx.datastore.preferences.protobuf.d) this.delegate).u(fieldNumber, value);
    }

    /**
     * Each side of bounds must be non-negative or IllegalArgumentException is thrown; the shape
     * becomes the delegate.
     */
    public MultiTypeHolder2(ColorStateList normalColor, ColorStateList todayColor, ColorStateList rangeFillColor, int selectedItemTextColor, ShapeAppearanceModel itemShape, Rect bounds) {
        this.kind = 10;
        Preconditions.checkArgumentNonnegative(bounds.left);
        Preconditions.checkArgumentNonnegative(bounds.top);
        Preconditions.checkArgumentNonnegative(bounds.right);
        Preconditions.checkArgumentNonnegative(bounds.bottom);
        this.delegate = itemShape;

    }

    @Override
    public void g() {};

    @Override
    public void a(int endTypeValue) {};

    @Override
    public void b(int errorCode) {};

    @Override
    public void c(int bufferAge, float v) {};

    @Override
    public fu8 O(View view, fu8 windowInsetsCompat) {
        byte var8 = this.kind;
        switch(var8) {
            // Keeps the context bar clear of the system window insets the sub-decor does not
            // absorb, and may consume the top inset.
            case 5: {
                int originalTop = windowInsetsCompat.d();
                dk insets = (dk)this.delegate;
                int newTop = windowInsetsCompat.d();
                boolean updateLayoutParams = false;
                if (insets.M != null && insets.M.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)insets.M.getLayoutParams();
                    if (insets.M.isShown()) {
                        if (insets.s0 == null) {
                            insets.s0 = new Rect();
                            insets.t0 = new Rect();
                        }

                        Rect rect = insets.s0;
                        Rect rect2 = insets.t0;
                        // Rect.set takes b, d, c and a as left, top, right and bottom.
                        rect.set(windowInsetsCompat.b(), windowInsetsCompat.d(), windowInsetsCompat.c(), windowInsetsCompat.a());
                        pk3 systemWindowInsets = windowInsetsCompat.a.i(2);
                        ViewGroup subDecor = insets.R;
                        if (Build.VERSION.SDK_INT >= 29) {
                            boolean ignored = ln8.a;
                            yl.d(rect, rect2, subDecor);
                        } else {
                            // before API 29 the hidden method is reached by reflection
                            if (!ln8.a) {
                                ln8.a = true;
                                try {
                                    ln8.b = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    if (!ln8.b.isAccessible()) {
                                        ln8.b.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException e) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }
                            Method computeFitSystemWindows = ln8.b;
                            if (computeFitSystemWindows != null) {
                                try {
                                    computeFitSystemWindows.invoke(subDecor, rect, rect2);
                                } catch (Exception e) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                }
                            }
                        }

                        // Margins are the system insets minus rect2, clamped at zero: a system
                        // left inset of 48 with rect2.left 0 gives leftMargin 48, and with
                        // rect2.left 48 gives 0.
                        int rX = rect2.left;
                        int rY = rect2.top;
                        int rZ = rect2.right;
                        int rW = rect2.bottom;
                        pk3 adjusted = pk3.c(Math.max(0, systemWindowInsets.a - rX), Math.max(0, systemWindowInsets.b - rY), Math.max(0, systemWindowInsets.c - rZ), Math.max(0, systemWindowInsets.d - rW));
                        int rightMargin = adjusted.c;
                        int leftMargin = adjusted.a;
                        boolean marginsChanged = true;
                        if (mlp.leftMargin == leftMargin && mlp.rightMargin == rightMargin) {
                            marginsChanged = false;
                        } else {
                            mlp.leftMargin = leftMargin;
                            mlp.rightMargin = rightMargin;
                        }

                        ActionContextBar contextView = insets.M;
                        contextView.M = rect.left - leftMargin;
                        contextView.N = rect.top;
                        contextView.O = rect.right - rightMargin;
                        contextView.k();
                        // When X is false and the shown bar has a top inset, that inset is
                        // consumed and passed on as zero.
                        if (!insets.X && rect.top > 0) {
                            newTop = 0;
                        }

                        updateLayoutParams = marginsChanged;
                    }

                    // Layout params are set only when a margin changed, so an unchanged pass does
                    // not request a layout.
                    if (updateLayoutParams) {
                        insets.M.setLayoutParams(mlp);
                    }
                }

                // Insets are rebuilt only when the top changed; otherwise the original object goes
                // to zk8.j.
                return zk8.j(view, originalTop != newTop ? windowInsetsCompat.f(windowInsetsCompat.b(), newTop, windowInsetsCompat.c(), windowInsetsCompat.a()) : windowInsetsCompat);
            }
            default: {
                cu8 impl = windowInsetsCompat.a;
                CoordinatorInsetsLayout insets = (CoordinatorInsetsLayout)this.delegate;
                // Equal insets are ignored, so repeated dispatches cause no redraw or layout.
                if (!Objects.equals(insets.F, windowInsetsCompat)) {
                    insets.F = windowInsetsCompat;
                    insets.G = windowInsetsCompat.d() > 0;
                    // With no top inset and no background the layout skips drawing.
                    insets.setWillNotDraw(!insets.G && insets.getBackground() == null);
                    if (!impl.s()) {
                        int childCount = insets.getChildCount();

                        // Children are visited in index order, and only children that fit system
                        // windows and have a behavior get the insets.
                        for(int index = 0; index < childCount; ++index) {
                            View child = insets.getChildAt(index);
                            WeakHashMap ignored = zk8.a;
                            if (child.getFitsSystemWindows() && ((t61)child.getLayoutParams()).a != null) {
                                // The child's behavior applies the insets first; once they are consumed, no later child gets them.
                                windowInsetsCompat = ((q61)((t61)child.getLayoutParams()).a).onApplyWindowInsets(insets, child, windowInsetsCompat);
                                if (windowInsetsCompat.a.s()) {
                                    break;
                                }
                            }
                        }
                    }

                    insets.requestLayout();
                }

                return windowInsetsCompat;
            }
        }
    }

    public static MultiTypeHolder2 fromStyleResource(Context context, int styleResId) {
        // A zero style id throws IllegalArgumentException before any attribute is read. Indexes 0,
        // 2, 1 and 3 become the Rect's left, top, right and bottom in that order, and index 8
        // reuses topMargin for the int passed as the selected text color.
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray styledAttributes = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem);
        int left = styledAttributes.getDimensionPixelOffset(0, 0);
        int startMargin = styledAttributes.getDimensionPixelOffset(2, 0);
        int endMargin = styledAttributes.getDimensionPixelOffset(1, 0);
        int topMargin = styledAttributes.getDimensionPixelOffset(3, 0);
        Rect itemInsets = new Rect(left, startMargin, endMargin, topMargin);
        ColorStateList strokeColor = MiscUtilKt.getColorStateListFromArray(context,  styledAttributes, 4);
        ColorStateList itemFillColor = MiscUtilKt.getColorStateListFromArray(context,  styledAttributes, 9);
        ColorStateList itemTextColor = MiscUtilKt.getColorStateListFromArray(context,  styledAttributes, 7);
        topMargin = styledAttributes.getDimensionPixelSize(8, 0);
        int bcId = styledAttributes.getResourceId(5, 0);
        int tlId = styledAttributes.getResourceId(6, 0);
        ShapeAppearanceModel shape = ShapeAppearanceModel.builder(context, bcId, tlId).build();
        // Recycled after every value has been read out.
        styledAttributes.recycle();
        return new MultiTypeHolder2(strokeColor, itemFillColor, itemTextColor, topMargin, shape, itemInsets);
    }

    @Override
    public void h(Date newTime) {
        TimerDialogFragment fragment = (TimerDialogFragment)this.delegate;
        long time = newTime.getTime();
        fragment.endTime = time;
        // A start later than the new end is moved back: end 10:00 with start 11:00 makes start
        // 09:00, and the end view and timer refresh run either way.
        if (fragment.startTime > time) {
            // keep the start one hour before the new end
            fragment.startTime = time - 3600000L;
            FragmentTimerBinding binding = fragment.binding;

            if (binding == null) {
                Objects2.throwUninitialized("binding");
                throw null;
            }

            binding.startTime.setText(AppUtils3.formatRelativeDate(fragment.requireActivity(), new Date(fragment.startTime)));
        }

        fragment.updateEndTimeView();
        fragment.refreshTimer();
    }

    public void hideView(View view) {
        // Only a view with a parent is hidden, but a(0) is always called on the delegate.
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }

        ((f10)this.delegate).a(0);
    }

    public MultiTypeHolder2(Context context, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 20: {
                // Mode 0 is MODE_PRIVATE; the getClass calls fail fast on a null context or
                // preferences.
                context.getClass();
                SharedPreferences sharedPreferences = context.getSharedPreferences("version_manager_603031", 0);
                sharedPreferences.getClass();
                this.delegate = sharedPreferences;
                return;
            }
            default: {
                kk7 storage = kk7.a(context);
                this.delegate = storage;
                storage.b();
                String accountName = storage.d("defaultGoogleSignInAccount");
                // Stored options are read only when a non-empty default account name exists, and
                // TextUtils.isEmpty treats null and empty alike.
                if (!TextUtils.isEmpty(accountName)) {
                    String serializedOptions = storage.d(kk7.f("googleSignInOptions", accountName));
                    if (serializedOptions != null) {
                        try {
                            GoogleSignInOptions.zab(serializedOptions);
                        } catch (JSONException e) {
                            // unreadable stored options are ignored
                        }
                    }
                }
                return;
            }
        }
    }

}
