/*
 * Each instance plays one of many small adapter roles, chosen by the kind byte fixed at
 * construction, with two untyped slots, primary and secondary, holding that role's collaborators.
 * The roles include an EGL objects provider that caches one context, and a loudness controller
 * over a set of media codecs. Others are a depth-ordered queue of Compose layout nodes, dialog
 * button handling, a chart axis date formatter and a transport backend registry read from manifest
 * metadata. Still others are an autofill manager lookup, free-tier limits, a run-once cancel task,
 * a key=value toString builder, and many type queries forwarded to gd0 helpers. Each constructor
 * fills the slots in the shape its methods cast them to, so a method called on an instance built
 * for another kind fails with ClassCastException or NullPointerException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.compose.runtime.collection.MutableVector;
import androidx.fragment.app.DialogFragment;
import androidx.compose.ui.node.LayoutNode;
import androidx.media3.common.GlObjectsProvider;
import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.util.GlUtil;
import androidx.media3.effect.DefaultGlObjectsProvider;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.shawnlin.numberpicker.NumberPicker;

import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.common.keyboard.PickerKeyboardView;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public class TypedWrapper implements Callbacks, t13, GlObjectsProvider, se5, pd6, kh0, ChoiceListener, ek5, IAxisValueFormatter, mc3 {
    // Selects which of the shared callbacks below this instance serves.
    public final byte kind;
    /**
     * Main collaborator. Its type depends on kind: a DefaultGlObjectsProvider for kind 7, a
     * LayoutNode vector for kind 16, a Context for the autofill and backend lookups, a HashSet of
     * codecs for the default kind.
     */
    public Object primary;

    /**
     * Second collaborator, or a lazily filled cache: the EGL context, the backend map, the
     * AutofillManager, the node copy array or the loudness controller. It stays null until first
     * use in those roles.
     */
    public Object secondary;

    public TypedWrapper(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kinds not listed fall to the default and get an empty HashSet, which the codec tracking
     * methods cast primary to. Kind 16 starts with an empty vector backed by 16 slots.
     */
    public TypedWrapper(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.primary = new DefaultGlObjectsProvider();
                break;
            case 9:
                this.primary = new l55();
                this.secondary = new l55();
                break;
            case 16:
                this.primary = new MutableVector(new LayoutNode[16], 0);
                break;
            case 28:
                long[] emptyArray = ov6.a;
                this.primary = new l55();
                break;
            default:
                this.primary = new HashSet<>();
                break;
        }
    }

    /**
     * Both slots stay null, and the flag is not stored.
     */
    public TypedWrapper(byte kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * The objects are stored crosswise: obj2 goes to primary and obj1 to secondary. The boolean is
     * ignored.
     */
    public TypedWrapper(byte kind, Object obj1, Object obj2, boolean val) {
        this.kind = kind;
        this.primary = obj2;
        this.secondary = obj1;
    }

    /**
     * Descends only while a node has globally positioned observers. A node with zero observers
     * stops the walk for its whole subtree, even if a child below it has observers. Each
     * dispatched node has its flag cleared, and the recursion depth equals the tree depth.
     */
    public static void clearSubtree(LayoutNode node) {
        if (node.getGloballyPositionedObservers() > 0) {
            node.dispatchOnPositionedCallbacks$ui_release();
            node.setNeedsOnGloballyPositionedDispatch$ui_release(false);
            MutableVector children = node.get_children$ui_release();
            Object[] items = children.content;
            int size = children.getSize();
            for (int i = 0; i < size; i++) {
                clearSubtree((LayoutNode) items[i]);
            }
        }
    }

    @Override
    public b68 A(zp6 p, int index) {
        // Bounds check against the argument count from gd0.i. With 2 arguments, index 2 or -1
        // returns null instead of reaching gd0.L.
        if (index >= 0 && index < gd0.i(p)) {
            return gd0.L(p, index);
        } else {
            return null;
        }
    }

    @Override
    public boolean A0(i68 iVar) {
        return gd0.e0(iVar);
    }

    @Override
    public u78 B(e78 iVar) {
        return gd0.X(iVar);
    }

    @Override
    public EGLSurface createFocusedPlaceholderEglSurface(EGLContext context, EGLDisplay display) throws GlUtil.GlException {
        EGLSurface egl14;
        egl14 = GlUtil.createFocusedPlaceholderEglSurface(context, display);
        return egl14;
    }

    @Override
    public zp6 C(b34 type) {
        // getClass() is used only to throw NullPointerException on a null argument. The same
        // pattern recurs throughout the file.
        type.getClass();
        sn2 flexibleType = gd0.m(type);
        zp6 lowerBoundIfFlexible = null;
        if (flexibleType != null) {
            lowerBoundIfFlexible = gd0.x0(flexibleType);
        }
        // When gd0.m gives nothing or gd0.x0 gives null, the type gd0.n returns is used as its own
        // lower bound. a0 mirrors this with gd0.b1 for the upper bound.
        if (lowerBoundIfFlexible != null) {
            return lowerBoundIfFlexible;
        } else {
            zp6 originalType = gd0.n(type);
            originalType.getClass();
            return originalType;
        }
    }

    @Override
    public boolean C0(fk0 fk0Var) {
        return gd0.s0(fk0Var);
    }

    @Override
    public b34 D(fk0 fk0Var) {
        return gd0.y0(fk0Var);
    }

    @Override
    public boolean D0(i68 iVar) {
        return gd0.p0(iVar);
    }

    @Override
    public Collection E(i68 iVar) {
        return gd0.V0(iVar);
    }

    @Override
    public boolean E0() {
        return ((ek5) this.primary).E0();
    }

    @Override
    public boolean F(i68 iVar) {
        return gd0.i0(iVar);
    }

    @Override
    public b68 F0(a68 arguments, int index) {
        arguments.getClass();
        // Two list shapes are accepted: a v97 reads the argument through gd0.L, and a wn is
        // indexed directly. Any other shape builds an error message, hands it to tg5.r and returns
        // null.
        if (arguments instanceof v97) {
            return gd0.L((b34) arguments, index);
        } else if (arguments instanceof wn) {
            Object value = ((wn) arguments).get(index);
            value.getClass();
            return (b68) value;
        } else {
            StringBuilder sb2 = new StringBuilder("unknown type argument list type: ").append(arguments);
            Class argumentsClass = arguments.getClass();
            tg5.r(sb2, Reflection.getOrCreateKotlinClass(argumentsClass));
            return null;
        }
    }

    @Override
    public i68 G(zp6 p) {
        return gd0.a1(p);
    }

    @Override
    public boolean G0(i68 iVar) {
        return gd0.h0(iVar);
    }

    @Override
    public uj0 H(fk0 fk0Var) {
        return gd0.t(fk0Var);
    }

    @Override
    public b68 H0(b34 b34Var, int index) {
        return gd0.L(b34Var, index);
    }

    @Override
    public boolean I(b34 b34) {
        b34.getClass();
        // Compares the lower bound from C with the upper bound from a0. For a type without bounds,
        // both sides are the same type, so the result is false.
        return gd0.o0(C(b34)) != gd0.o0(a0(b34));
    }

    @Override
    public boolean I0(b34 b34) {
        b34.getClass();
        // True when the lower and upper bounds have different constructors under gd0.a1.
        return !Objects2.areEqual(gd0.a1(C(b34)), gd0.a1(a0(b34)));
    }

    @Override
    public boolean J(b34 p) {
        p.getClass();
        t97 simpleType = gd0.n(p);
        return (simpleType != null ? gd0.l(simpleType) : null) != null;
    }

    @Override
    public EGLContext createEglContext(EGLDisplay eglDisplay, int version, int[] configAttribs) throws GlUtil.GlException {
        // The first call creates the context through primary and caches it in secondary. Later
        // calls return that same context and ignore their arguments, so a second call asking for
        // another version still gets the first context.
        EGLContext obj1 = (EGLContext) this.secondary;
        if (obj1 == null) {
            EGLContext context;
            context = ((GlObjectsProvider) this.primary).createEglContext(eglDisplay, version, configAttribs);
            this.secondary = context;
            return context;
        } else {
            return obj1;
        }
    }

    @Override
    public boolean K0(b34 b34) {
        return gd0.o0(b34);
    }

    @Override
    public t97 L(x24 iVar) {
        return gd0.n(iVar);
    }

    @Override
    public boolean M(zp6 p) {
        p.getClass();
        return gd0.l(p) != null;
    }

    @Override
    public String getFormattedValue(float f, AxisBase axis) {
        // f is an offset in days from the base date in primary, and one day is 86,400,000 ms. For
        // example, f = 31 from a base of 1 January lands on 1 February and shows the uppercased
        // month name. Any tick that falls in January shows the year instead.
        PlaceholderChart source = (PlaceholderChart) this.secondary;
        Calendar calendar = source.calendar;
        calendar.setTimeInMillis((long) (((Date) this.primary).getTime() + f * 1000f * 60f * 60f * 24f));
        if (calendar.get(Calendar.MONTH) == 0) {
            return String.valueOf(calendar.get(Calendar.YEAR));
        }
        return source.monthFormat.format(calendar.getTime()).toUpperCase(Locale.ROOT);
    }

    /**
     * Both branches keep the context in primary. The default branch also sets secondary to null.
     */
    public TypedWrapper(Context context, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                this.primary = context;
                break;
            default:
                this.secondary = null;
                this.primary = context;
                break;
        }
    }

    /**
     * Kinds 0 and 2 only dismiss the dialog. Every other kind stores the current time under
     * "lastWarning", and apply() writes it asynchronously.
     */
    @Override
    public void onCancel() {
        switch (kind) {
            case 0:
                ((DialogFragment) this.primary).dismiss();
                break;
            case 2:
                ((DialogFragment) this.primary).dismiss();
                break;
            default:
                // For kinds other than 0 and 2, primary is a PreferencesWrapper whose preferences
                // field holds the SharedPreferences.
                PreferencesWrapper sp = (PreferencesWrapper) this.primary;
                long currentTime = System.currentTimeMillis();
                SharedPreferences.Editor editor = ((SharedPreferences) sp.preferences).edit();
                editor.getClass();
                editor.putLong("lastWarning", currentTime);
                editor.apply();
                break;
        }
    }

    @Override
    public void performAction() {
        switch (kind) {
            case 0:
                ((DialogFragment) this.primary).dismiss();
                // After closing, kind 0 also runs the current state's action when it is a
                // ConfirmActionState.
                ViewState state = ((ViewStateHost) this.secondary).H0().L();
                if (state instanceof ConfirmActionState) {
                    ((ConfirmActionState) state).action.invoke();
                }
                break;
            case 2:
                ((DialogFragment) this.primary).dismiss();
                // The main screen's presenter drops the workout in progress.
                ((MainActivity) this.secondary).viewModel.clearCustomTimerPrefs();
                break;
            default:
                // For the default kind, secondary must be the MainActivity that launches the store
                // page.
                Context activity = (MainActivity) this.secondary;
                String packageName = activity.getPackageName();
                try {
                    // The app-store URI scheme is tried first. If no app handles it,
                    // ActivityNotFoundException falls back to the web listing for the same
                    // package. A failure of that second launch is not caught.
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
        }
    }

    /**
     * Intentionally empty; nothing is recorded for the pair.
     */
    @Override
    public void N0(zp6 type, i68 typeConstructor) {

    }

    @Override
    public boolean O(zp6 p) {
        return gd0.m0(gd0.a1(p));
    }

    @Override
    public a68 O0(zp6 p) {
        return gd0.j(p);
    }

    @Override
    public boolean P0(b34 b34) {
        return gd0.q0(b34);
    }

    @Override
    public pb8 Q0(v97 lower, v97 upper) {
        return gd0.u(this, lower, upper);
    }

    @Override
    public Function2 R() {
        // Always returns null.
        return null;
    }

    @Override
    public b34 R0(b34 b34) {
        return gd0.c1(this, b34);
    }

    @Override
    public e78 S(i68 iVar) {
        return gd0.U(iVar);
    }

    @Override
    public void release(EGLDisplay eglDisplay) throws GlUtil.GlException {
        // Destroys only a context created by createEglContext. If none was created, nothing
        // happens, and secondary keeps whatever it held.
        EGLContext context = (EGLContext) this.secondary;
        if (context != null) {
            GlUtil.destroyEglContext(eglDisplay, context);
        }
    }

    @Override
    public yn4 T(zp6 p) {
        return gd0.U0(this, p);
    }

    @Override
    public boolean T0(b34 b34) {
        return gd0.j0(b34);
    }

    @Override
    public Collection U(zp6 p) {
        return gd0.L0(this, p);
    }

    public TypedWrapper(Map m) {
        this.kind = 12;
        this.primary = m;
        // A name gets the state of the longest entry that is the name itself or a package above it.
        secondary = new vg4("Java nullability annotation states").c(name -> {
            String key = String.valueOf(name);
            Object state = null;
            int length = -1;
            for (Object o : m.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                String prefix = String.valueOf(entry.getKey());
                // An empty key matches every name. The "." check keeps "com.foo" from matching
                // "com.foobar". With entries "" to A, "com" to B and "com.foo" to C, the name
                // "com.foo.Bar" gets C, since its length 7 beats 3 and 0, while "com.foobar" gets
                // B.
                if ((prefix.isEmpty() || key.equals(prefix) || key.startsWith(prefix + ".")) && prefix.length() > length) {
                    state = entry.getValue();
                    length = prefix.length();
                }
            }
            return state;
        });
    }

    /**
     * Adds one "name=value" entry to the list that toString joins for kind 14. appendKeyValue(5,
     * "x") adds "x=5", and a null value is written as "null".
     */
    public void appendKeyValue(Object value, String name) {
        int length = name.length();
        String text = String.valueOf(value);
        int length2 = text.length();
        // The builder is sized up front to the exact length: name, "=" and value.
        String s = new StringBuilder(length + 1 + length2).append(name).append("=").append(text).toString();
        ((ArrayList<String>) this.primary).add(s);
    }

    @Override
    public b34 V(b34 b34) {
        return gd0.z0(b34);
    }

    /**
     * Kind 14: the class simple name of u labels the output of toString.
     */
    public TypedWrapper(Object u) {
        this.kind = (byte) 14;
        this.secondary = u;
        this.primary = new ArrayList<>();
    }

    /**
     * Sorts the pending nodes by depth, then empties the list before any subtree is cleared, so
     * nodes queued during the walk land in a fresh list. The copy array is kept in secondary
     * between calls and only grows, to at least 16 slots.
     */
    public void recycleNodes() {
        MutableVector nodes = (MutableVector) this.primary;
        // Sorts by ascending depth, so ancestors come before their descendants. Arrays.sort on
        // objects is stable, so nodes at equal depth keep their queue order.
        Comparator<Object> x = (a, b) -> Integer.compare(((LayoutNode) a).getDepth$ui_release(), ((LayoutNode) b).getDepth$ui_release());
        Object[] arr = nodes.content;
        int size = nodes.getSize();
        Arrays.sort(arr, 0, size, x);
        int count = nodes.getSize();
        LayoutNode[] cache = (LayoutNode[]) this.secondary;
        if (cache == null || cache.length < count) {
            cache = new LayoutNode[Math.max(16, count)];
        }

        // Clearing the slot during the walk means a nested call made from a dispatch callback
        // finds no cache and allocates its own array, instead of overwriting this one.
        this.secondary = null;

        for (int i = 0; i < count; i++) {
            cache[i] = (LayoutNode) nodes.content[i];
        }

        nodes.clear();
        // Walks from the first sorted node to the last. Each slot is nulled after use, so the
        // cached array holds no node references between calls.
        for (int i = 0; i < count; i++) {
            LayoutNode node = cache[i];
            node.getClass();
            // A descendant already dispatched by an earlier ancestor's clearSubtree has its flag
            // cleared by then, so it is skipped here.
            if (node.getNeedsOnGloballyPositionedDispatch$ui_release()) {
                clearSubtree(node);
            }
            cache[i] = null;
        }
        this.secondary = cache;
    }

    @Override
    public EGLSurface createEglSurface(EGLDisplay eglDisplay, Object surface, int eglConfig, boolean logExceptionAsError) throws GlUtil.GlException {
        // Surface creation is delegated to the wrapped provider, while context creation goes
        // through the cache in createEglContext.
        return ((GlObjectsProvider) this.primary).createEglSurface(eglDisplay, surface, eglConfig, logExceptionAsError);
    }

    @Override
    public void X(int i2) {

    }

    public CctBackendFactory createBackendFactory(final String name) {
        Map map = (Map) this.secondary;
        // The name-to-class map is built once and cached in secondary. An empty map is cached too,
        // so a failed metadata read is not retried on later calls.
        if (map == null) {
            Context context = (Context) this.primary;
            BaseBundle metadata = null;
            try {
                PackageManager pm = context.getPackageManager();
                if (pm == null) {
                    io.sentry.android.core.p0.j("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = pm.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        io.sentry.android.core.p0.j("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                io.sentry.android.core.p0.j("BackendRegistry", "Application info not found.");
            }
            if (metadata == null) {
                io.sentry.android.core.p0.j("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap hashMap = new HashMap();
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    // Only string values under keys starting with "backend:" count. Each
                    // comma-separated name maps to the key minus that 8-character prefix. Key
                    // "backend:a.B" with value "cct, x" gives "cct" and "x" both mapping to "a.B".
                    // A name listed under two keys keeps whichever key is read last.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // The limit -1 keeps trailing empty parts, and the isEmpty check then
                        // drops them together with blanks such as ", ,".
                        for (String part : ((String) value).split(",", -1)) {
                            String trim = part.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            this.secondary = map;
        }
        // An unknown name returns null without touching reflection.
        String className = (String) map.get(name);
        if (className != null) {
            try {
                // The class needs a no-argument constructor. A class that is not a
                // CctBackendFactory makes asSubclass throw ClassCastException, which none of the
                // catches below handle.
                Class<? extends CctBackendFactory> factoryClass = Class.forName(className).asSubclass(CctBackendFactory.class);
                return factoryClass.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                io.sentry.android.core.p0.l("BackendRegistry", "Class " + className + " is not found.", e);
                return null;
            } catch (IllegalAccessException e) {
                io.sentry.android.core.p0.l("BackendRegistry", "Could not instantiate " + className + ".", e);
                return null;
            } catch (InstantiationException e) {
                io.sentry.android.core.p0.l("BackendRegistry", "Could not instantiate " + className + ".", e);
                return null;
            } catch (NoSuchMethodException e) {
                io.sentry.android.core.p0.l("BackendRegistry", "Could not instantiate ".concat(className), e);
                return null;
            } catch (InvocationTargetException e) {
                io.sentry.android.core.p0.l("BackendRegistry", "Could not instantiate ".concat(className), e);
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void Y(zp6 type) {
        gd0.v0(type);
    }

    @Override
    public void cancel() {
        // compareAndSet(0, 1) succeeds only while the state is still 0, so the task runs once and
        // repeated cancels do nothing.
        if (((AtomicInteger) this.secondary).compareAndSet(0, 1)) {
            ((Function0) this.primary).invoke();
        }
    }

    @Override
    public xd6 count() {
        // primary is only null-checked here. The result wraps the delegate's count in a fresh ek3.
        id6 t = (id6) this.primary;
        xd6 provider = ((pd6) this.secondary).count();
        t.getClass();
        provider.getClass();
        ek3 valueWrapper = new ek3();
        valueWrapper.s = provider;
        return valueWrapper;
    }

    @Override
    public boolean d(e78 i, i68 i2) {
        return gd0.a0(i, i2);
    }

    @Override
    public b34 d0(ArrayList arrayList) {
        // With no types, of1.m is called and null is returned. A single type is returned as it is.
        // Two or more are intersected.
        int s = arrayList.size();
        switch (s) {
            case 0:
                of1.m("Expected some types");
                return null;
            case 1:
                return (pb8) CollectionsKt.single(arrayList);
            default:
                ArrayList<t97> lowerBounds = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList, 10));
                boolean hasErrorType = false;
                boolean hasFlexibleType = false;
                for (Object element : arrayList) {
                    pb8 pb8 = (pb8) element;
                    // Once any element passes i29.T, the flag stays set for the rest of the loop.
                    hasErrorType = hasErrorType || i29.T(pb8);
                    t97 simpleType;
                    if (pb8 instanceof t97) {
                        simpleType = (t97) pb8;
                    } else if (pb8 instanceof sn2) {
                        hasFlexibleType = true;
                        // An sn2 element contributes its t field as its lower bound and marks the
                        // result as needing a pair of bounds.
                        simpleType = ((sn2) pb8).t;
                    } else {
                        // An element that is neither t97 nor sn2 stops the whole intersection with
                        // te0.a() and null.
                        te0.a();
                        return null;
                    }

                    lowerBounds.add(simpleType);
                }
                // Any flagged element turns the result into an error type from g72.c, carrying the
                // input list's text.
                if (hasErrorType) {
                    String[] arg = new String[]{arrayList.toString()};
                    b34 returnValue = g72.c(e72.INTERSECTION_OF_ERROR_TYPES, arg);
                    return returnValue;
                } else {
                    y68 intersectionType = y68.a;
                    if (!hasFlexibleType) {
                        return intersectionType.b(lowerBounds);
                    }
                    // Upper bounds come from rw.g0 for every element. nw8.A then pairs the two
                    // intersections.
                    ArrayList upperBounds = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList, 10));
                    Iterator iterator = arrayList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            return nw8.A(intersectionType.b(lowerBounds), intersectionType.b(upperBounds));
                        }
                        Object item = iterator.next();
                        upperBounds.add(rw.g0((pb8) item));
                    }
                }
        }
    }

    public void removeCodec(MediaCodec codec) {
        // The controller is touched only if the codec was in the set. Before any
        // resetLoudnessController call, secondary is null and only the set changes.
        if (((HashSet) this.primary).remove(codec)) {
            LoudnessCodecController controller = (LoudnessCodecController) this.secondary;
            if (controller != null) {
                controller.removeMediaCodec(codec);
            }
        }
    }

    @Override
    public int e(b34 b34) {
        return gd0.i(b34);
    }

    @Override
    public pd6 e0(String fieldName, af7 value) {
        // Each builder step returns a new wrapper with the same primary and the delegate's result
        // as secondary. h copies the varargs array before passing it on.
        return new TypedWrapper((id6) this.primary, ((pd6) this.secondary).e0(fieldName, value));
    }

    public void resetLoudnessController(int sessionId) {
        LoudnessCodecController controller = (LoudnessCodecController) this.secondary;
        if (controller != null) {
            controller.close();
            // Clearing the slot before create means that if create throws, secondary no longer
            // refers to the closed controller.
            this.secondary = null;
        }
        controller = LoudnessCodecController.create(sessionId);
        this.secondary = controller;
        Iterator<MediaCodec> iterator2 = ((HashSet) this.primary).iterator();
        while (iterator2.hasNext()) {
            MediaCodec codec = iterator2.next();
            // Codecs the new controller rejects are dropped from the set. Removing them through
            // the iterator avoids ConcurrentModificationException during the walk.
            if (!controller.addMediaCodec(codec)) {
                iterator2.remove();
            }
        }
    }

    @Override
    public y04 f() {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public pd6 f0(int value) {
        return new TypedWrapper((id6) this.primary, ((pd6) this.secondary).f0(value));
    }

    @Override
    public List g0(Integer index) {
        // The primary list is always fetched with a null index. The index argument is only used
        // for the table part.
        List list = ((ek5) this.primary).g0(null);
        jc7 table = (jc7) this.secondary;
        int v = table.v;
        // A negative v in the table returns the primary list unchanged. Otherwise the yj0.f result
        // is combined with it by CollectionUtils.plus.
        if (v < 0) {
            return list;
        }
        return CollectionUtils.plus(yj0.f(table, index, v, table.D(table.b, v)), list);
    }

    @Override
    public pd6 h(String query, Object... args) {
        return new TypedWrapper((id6) this.primary, ((pd6) this.secondary).h(query, Arrays.copyOf(args, args.length)));
    }

    public void setAutofillImportance(View view, int virtualId, boolean visible) {
        // Below API 27 the call does nothing, and the manager is not fetched.
        if (Build.VERSION.SDK_INT >= 27) {
            getAutofillManager().notifyViewVisibilityChanged(view, virtualId, visible);
        }
    }

    public AutofillManager getAutofillManager() {
        AutofillManager autofillManager = (AutofillManager) this.secondary;
        // The manager is fetched once and cached in secondary. When the system returns null, of1.m
        // is called, null is returned, and nothing is cached, so the next call asks again.
        if (autofillManager == null) {
            autofillManager = ((Context) this.primary).getSystemService(AutofillManager.class);
            if (autofillManager != null) {
                this.secondary = autofillManager;
            } else {
                of1.m("Could not locate AutofillManager from context");
                return null;
            }
        }
        return autofillManager;
    }

    public TypedWrapper(HashMap map, y24 checker) {
        // Kind 19: the map and the checker are what l0 consults for constructor equality.
        this.kind = (byte) 19;
        checker.getClass();
        this.primary = map;
        this.secondary = checker;
    }

    @Override
    public int Z(i68 iVar) {
        return gd0.G0(iVar);
    }

    @Override
    public ae6 first() {
        // Wraps the delegate's first() result with the same primary, as a() does with nf5.
        return new x23((id6) primary, ((pd6) secondary).first());
    }

    public boolean canAddWorkout() {
        User user = ((UserRealmRepository) (UserRepository) this.primary).getUser();
        user.getClass();
        // Pro users are never limited. Other users may add only while non-archived non-global
        // templates plus archived templates total fewer than 3. For example, 2 active and 1
        // archived give 3, which returns false.
        if (!user.isPro()) {
            WorkoutRepository repository = (WorkoutRepository) (RealmLookup) this.secondary;
            RealmQueryResult query = repository.getTemplatesQuery();
            Object[] args = new Object[2];
            // Both query parameters are false: not archived and not global.
            args[1] = args[0] = Boolean.FALSE;
            QueryResults results = query.query("isArchived == $0 AND isGlobal == $1", args).findAll();
            ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(results, 10));
            for (WorkoutRealm realm : (Iterable<WorkoutRealm>) (Iterable) results) {
                list.add(MiscUtilKt.toWorkoutDefault(realm));
            }
            int size = list.size();
            if (repository.getArchivedTemplates().size() + size >= 3) {
                return false;
            }
        }
        return true;
    }

    @Override
    public vd6 a() {
        return new nf5((id6) this.primary, ((pd6) this.secondary).a());
    }

    /**
     * activePicker is accepted but not stored.
     */
    public TypedWrapper(vj1 model, um5 editedTraining, gn5 activePicker) {
        this.kind = (byte) 21;
        this.primary = model;
        this.secondary = editedTraining;
    }

    @Override
    public zp6 a0(b34 b34) {
        b34.getClass();
        sn2 flexibleType = gd0.m(b34);
        zp6 upperBoundIfFlexible = null;
        if (flexibleType != null) {
            upperBoundIfFlexible = gd0.b1(flexibleType);
        }
        if (upperBoundIfFlexible != null) {
            return upperBoundIfFlexible;
        } else {
            zp6 originalType = gd0.n(b34);
            originalType.getClass();
            return originalType;
        }
    }

    public TypedWrapper(WorkoutRepository workoutRepository, UserRepository userRepository) {
        this.kind = (byte) 22;
        // userRepository goes to primary and workoutRepository to secondary, the reverse of the
        // parameter order.
        userRepository.getClass();
        workoutRepository.getClass();
        this.primary = userRepository;
        this.secondary = workoutRepository;
    }

    public boolean isMetricSupported(MeasurementType bodyMeasurement) {
        bodyMeasurement.getClass();
        Object repository = this.primary;
        User j = ((UserRealmRepository) (UserRepository) repository).getUser();
        j.getClass();
        // Pro users get every measurement type. Free users get only weight, body fat percentage
        // and caloric intake.
        return j.isPro() || bodyMeasurement == MeasurementType.WEIGHT || bodyMeasurement == MeasurementType.BODY_FAT_PERCENTAGE || bodyMeasurement == MeasurementType.CALORIC_INTAKE;
    }

    @Override
    public void b(zn6 rawResponse) {
        lh0 callback = (lh0) this.primary;
        ch5 call = (ch5) this.secondary;
        yn6 response;
        try {
            // A failure while converting the raw response goes to the failure callback, and the
            // return below keeps the success callback from also running.
            response = call.c(rawResponse);
        } catch (Throwable t) {
            nq4.k0(t);
            try {
                callback.j(call, t);
            } catch (Throwable t2) {
                nq4.k0(t2);
                t2.printStackTrace();
            }
            return;
        }
        // Exceptions thrown by either callback are passed to nq4.k0 and printed, not rethrown.
        try {
            callback.C(call, response);
        } catch (Throwable t) {
            nq4.k0(t);
            t.printStackTrace();
        }
    }

    /**
     * pickerView is accepted but not stored.
     */
    public TypedWrapper(PickerKeyboardView pickerView, NumberPicker firstPicker, NumberPicker secondPicker) {
        this.kind = (byte) 23;
        this.primary = firstPicker;
        this.secondary = secondPicker;
    }

    @Override
    public fk0 b0(v97 type) {
        return gd0.k(this, type);
    }

    @Override
    public void c0(IOException e) {
        // I/O failures go to the same failure callback that b uses when conversion fails.
        try {
            ((lh0) this.primary).j((ch5) this.secondary, e);
        } catch (Throwable t2) {
            nq4.k0(t2);
            t2.printStackTrace();
        }
    }

    public v97 getRefinedType(zp6 p) {
        // Uses the t of the gd0.l result when there is one. Otherwise p itself is cast to v97,
        // which throws ClassCastException for any other type.
        sm1 typeRefinement = gd0.l(p);
        if (typeRefinement != null) {
            t97 original = typeRefinement.t;
            if (original != null) {
                return original;
            }
        }
        return (v97) p;
    }

    @Override
    public b34 u(b68 b68) {
        return gd0.T(this, b68);
    }

    @Override
    public boolean v(i68 iVar) {
        return gd0.n0(iVar);
    }

    @Override
    public zp6 v0(zp6 p) {
        return gd0.s(p);
    }

    @Override
    public ek0 w(fk0 fk0Var) {
        return gd0.Z0(fk0Var);
    }

    @Override
    public boolean x(i68 iVar) {
        return gd0.g0(iVar);
    }

    @Override
    public GlTextureInfo createBuffersForTexture(int textureId, int width, int height) throws GlUtil.GlException {
        return ((GlObjectsProvider) this.primary).createBuffersForTexture(textureId, width, height);
    }

    @Override
    public boolean y(zp6 p) {
        p.getClass();
        // True when the constructor passes gd0.p0 and the type itself does not pass gd0.q0.
        return gd0.p0(q0(p)) && !gd0.q0(p);
    }

    @Override
    public b68 h0(b34 b34) {
        return gd0.o(b34);
    }

    @Override
    public zp6 makeNotNullable(zp6 p) {
        // gd0.d1 with false; i passes true to the same helper.
        return gd0.d1(p, false);
    }

    @Override
    public b68 i0(ek0 p) {
        return gd0.M0(p);
    }

    @Override
    public zp6 upperBound(vn2 p) {
        return gd0.b1(p);
    }

    @Override
    public boolean j0(zp6 first, zp6 second) {
        return gd0.b0(first, second);
    }

    @Override
    public zp6 lowerBound(vn2 p) {
        return gd0.x0(p);
    }

    @Override
    public e78 k0(i68 iVar, int index) {
        return gd0.Q(iVar, index);
    }

    @Override
    public boolean l0(i68 first, i68 second) {
        first.getClass();
        second.getClass();
        // Both constructors must be h68. Otherwise of1.h is called and false is returned.
        if (first instanceof h68) {
            if (second instanceof h68) {
                if (!gd0.h(first, second)) {
                    h68 left = (h68) first;
                    h68 right = (h68) second;
                    Map map = (Map) this.primary;
                    // When gd0.h and the checker both say no, the optional map may still match in
                    // either direction. With the map {A to B}, both (A, B) and (B, A) are equal,
                    // while (A, C) is not.
                    if (!((y24) this.secondary).c(left, right)) {
                        if (map != null) {
                            h68 mappedLeft = (h68) map.get(left);
                            h68 mappedRight = (h68) map.get(right);
                            if (mappedLeft != null && mappedLeft.equals(right) || mappedRight != null && mappedRight.equals(left)) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
                return true;
            }
            of1.h("Failed requirement.");
            return false;
        }
        of1.h("Failed requirement.");
        return false;
    }

    @Override
    public boolean m(fk0 fk0Var) {
        return fk0Var instanceof zj0;
    }

    @Override
    public boolean m0(zp6 p) {
        t97 simpleType = gd0.n(p);
        return (simpleType != null ? gd0.k(this, getRefinedType(simpleType)) : null) != null;
    }

    @Override
    public boolean n(b68 b68) {
        return gd0.u0(b68);
    }

    @Override
    public boolean n0(b34 b34) {
        b34.getClass();
        return b34 instanceof sd5;
    }

    @Override
    public int o(a68 arguments) {
        arguments.getClass();
        // Counts arguments in the same two shapes F0 reads. An unknown shape reports through tg5.r
        // and counts as 0.
        if (arguments instanceof zp6) {
            return gd0.i((b34) arguments);
        } else if (arguments instanceof wn) {
            return ((wn) arguments).size();
        } else {
            StringBuilder sb2 = new StringBuilder("unknown type argument list type: ").append(arguments);
            Class argumentsClass = arguments.getClass();
            tg5.r(sb2, Reflection.getOrCreateKotlinClass(argumentsClass));
            return 0;
        }
    }

    @Override
    public void o0(zp6 p) {
        gd0.w0(p);
    }

    @Override
    public u78 p(b68 b68) {
        return gd0.W(b68);
    }

    @Override
    public vn2 p0(b34 b34) {
        return gd0.m(b34);
    }

    @Override
    public i68 q0(b34 b34) {
        b34.getClass();
        zp6 simpleType = gd0.n(b34);
        // When gd0.n finds no simple type, the constructor of the lower bound from C is used.
        return gd0.a1(simpleType == null ? C(b34) : simpleType);
    }

    @Override
    public boolean r(b34 b34) {
        return gd0.t0(b34);
    }

    @Override
    public zp6 y0(b34 b34) {
        return gd0.n(b34);
    }

    @Override
    public void r0(int index) {
        NewExerciseActivity activity = (NewExerciseActivity) this.primary;
        ExerciseEditViewModel viewModel = activity.getViewModel();
        // The index selects from the category array in secondary. An index outside it throws
        // ArrayIndexOutOfBoundsException before the view model is updated.
        ExerciseCategory equipment = ((ExerciseCategory[]) this.secondary)[index];
        equipment.getClass();
        viewModel.updateType(equipment);
    }

    @Override
    public boolean z(zp6 p) {
        p.getClass();
        return gd0.g0(gd0.a1(p));
    }

    @Override
    public List s(e78 iVar) {
        return gd0.V(iVar);
    }

    @Override
    public void t(b34 b34) {
        b34.getClass();
        // The result of gd0.m is discarded.
        gd0.m(b34);
    }

    @Override
    public boolean t0(i68 iVar) {
        return gd0.m0(iVar);
    }

    public TypedWrapper(id6 obj1, pd6 secondary) {
        // Kind 13: the builder methods e0, f0, h, first, a and count all rely on this pairing.
        this.kind = (byte) 13;
        obj1.getClass();
        secondary.getClass();
        this.primary = obj1;
        this.secondary = secondary;
    }

    /**
     * The cancel state starts at 0, and the first cancel() sets it to 1 and runs the task.
     */
    public TypedWrapper(Function0 task) {
        this.kind = (byte) 17;
        this.primary = task;
        AtomicInteger cancelState = new AtomicInteger(0);
        this.secondary = cancelState;
    }

    @Override
    public fk0 z0(zp6 p) {
        // Refines the type first, so a refined t is used instead of p.
        return gd0.k(this, getRefinedType(p));
    }

    @Override
    public t97 i(zp6 p) {
        return gd0.d1(p, true);
    }

    @Override
    public t97 j(vn2 p) {
        return gd0.b1(p);
    }

    @Override
    public t97 k(vn2 p) {
        return gd0.x0(p);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 29:
                // Kind 29 prints the first nine entries of primary's z array, then primary itself.
                // With primary null, which the x06 constructor leaves it as, the output is "[ ]
                // null".
                ve7 variable = (ve7) this.primary;
                String s = "[ ";
                if (variable != null) {
                    for (int i2 = 0; i2 < 9; i2++) {
                        s = new StringBuilder(s).append(((ve7) this.primary).z[i2]).append(" ").toString();
                    }
                }
                return new StringBuilder(s).append("] ").append((ve7) this.primary).toString();
            case 14:
                // Kind 14 prints the label and then the appended entries, for example "Foo{x=5,
                // y=a}". An empty list gives "Foo{}".
                StringBuilder sb2 = new StringBuilder(100);
                sb2.append(this.secondary.getClass().getSimpleName());
                sb2.append('{');
                ArrayList<String> all = (ArrayList<String>) this.primary;
                int size = all.size();
                for (int i2 = 0; i2 < size; i2++) {
                    String str = all.get(i2);
                    sb2.append(str);
                    if (i2 < size - 1) {
                        sb2.append(", ");
                    }
                }
                sb2.append('}');
                return sb2.toString();
        }
        // Other kinds fall back to Object.toString.
        return super.toString();
    }

    public TypedWrapper(x06 x06) {
        // Kind 29 stores only x06, in secondary, and primary stays null.
        this.kind = (byte) 29;
        this.secondary = x06;
    }


}
