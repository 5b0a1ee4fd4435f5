/*
 * Runs one of many unrelated actions, chosen by the byte kind, whenever invoke is called:
 * reflective key dispatch, scroll-delta bookkeeping, listener removal, rect lookup, work
 * cancellation, a slot-table search, credential callbacks and descriptor building. Each case casts
 * target and argument to the types it needs. Most cases return Unit. Cases 0, 5, 7, 8 and 27
 * return a computed value. The three fields are final and set once, but several cases write into
 * the target or the objects it holds, so the same runner can change state on every call.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.node.LayoutNode;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    /**
     * Selects the case in invoke: 0 to 28 each have their own case, and every other byte, negative
     * ones included, runs the default branch.
     */
    public final byte kind;
    /**
     * Cast in each case to the type that case expects; a target or argument of another type makes
     * invoke throw ClassCastException.
     */
    public final Object target;
    public final Object argument;

    /**
     * Takes kind last, after target and argument; nothing is checked here, so a mismatch with kind
     * only shows up when invoke runs.
     */
    public ActionRunner(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        byte k = this.kind;
        Object result = null;
        switch (k) {
            case 0:
                // The compose view's base (ViewGroup) key dispatch, through the library's own super accessor;
                // javac can't read that class, so the accessor is looked up by name.
                try {
                    Class<?> composeView = Class.forName("androidx.compose.ui.platform.AndroidComposeView");
                    // The accessor is static, so it gets a null receiver with the view and the key
                    // event as its arguments, and its return value is passed back unchanged.
                    return composeView.getMethod("access$dispatchKeyEvent$s408734394", composeView, KeyEvent.class).invoke(null, this.target, this.argument);
                } catch (ReflectiveOperationException e) {
                    // A missing class or method, an access failure, and an exception thrown inside
                    // the accessor (wrapped as InvocationTargetException) all surface as
                    // IllegalStateException with the reflective cause.
                    throw new IllegalStateException(e);
                }
            case 1: {
                yw6 scope = (yw6) this.target;
                wc delegate = (wc) this.argument;
                // xRange and yRange may each be null; a null range adds no movement and is neither
                // recorded nor passed on.
                pw6 xRange = scope.w;
                pw6 yRange = scope.x;
                Float lastX = scope.u;
                Float lastY = scope.v;
                // Movement is the current value minus the last recorded one, so last 10 and now 14
                // give dx 4; with no last value the delta stays 0, and the first run only records.
                float dx = 0.0F;
                if (xRange != null && lastX != null) {
                    dx = ((Number) xRange.a.invoke()).floatValue() - lastX.floatValue();
                }
                float dy = 0.0F;
                if (yRange != null && lastY != null) {
                    dy = ((Number) yRange.a.invoke()).floatValue() - lastY.floatValue();
                }
                // Everything in this block runs only when at least one axis moved; the recorded
                // values below are updated either way.
                if (dx != 0.0F || dy != 0.0F) {
                    int nodeId = scope.s;
                    int slot = delegate.A(nodeId);
                    lz6 startPair = (lz6) delegate.s().b(delegate.C);
                    if (startPair != null) {
                        // An IllegalStateException from the start writer is swallowed, so it
                        // cannot stop the end writer, the invalidate call or the slot update that
                        // follow.
                        try {
                            s4 startWriter = delegate.E;
                            if (startWriter != null) {
                                startWriter.i(delegate.k(startPair));
                                Unit ignored = Unit.INSTANCE;
                            }
                        } catch (IllegalStateException e) {
                            // ignored
                        }
                    }
                    // Handled like the start pair, but through delegate.D and delegate.F.
                    lz6 endPair = (lz6) delegate.s().b(delegate.D);
                    if (endPair != null) {
                        try {
                            s4 endWriter = delegate.F;
                            if (endWriter != null) {
                                endWriter.i(delegate.k(endPair));
                                Unit ignored2 = Unit.INSTANCE;
                            }
                        } catch (IllegalStateException e) {
                            // ignored
                        }
                    }
                    delegate.v.invalidate();
                    // The range updates and delegate.w run only when the slot's entry, its info
                    // and its LayoutNode all exist; otherwise the movement only leads to the
                    // invalidate call.
                    lz6 slotPair = (lz6) delegate.s().b(slot);
                    if (slotPair != null) {
                        jz6 info = slotPair.a;
                        if (info != null) {
                            LayoutNode node = info.c;
                            if (node != null) {
                                if (xRange != null) {
                                    delegate.H.i(slot, xRange);
                                }
                                if (yRange != null) {
                                    delegate.I.i(slot, yRange);
                                }
                                delegate.w(node);
                            }
                        }
                    }
                }
                // Recorded after the movement handling, so the next run measures from here;
                // xRange.a is invoked again rather than reusing the earlier read.
                if (xRange != null) {
                    scope.u = (Float) xRange.a.invoke();
                }
                if (yRange != null) {
                    scope.v = (Float) yRange.a.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2:
                ((ep0) this.target).d(this.argument);
                return Unit.INSTANCE;
            case 3: {
                vw node = (vw) this.target;
                e54 scope = (e54) this.argument;
                // node.M is overwritten on every run, so it reflects the scope passed most
                // recently.
                node.M = node.H.a(scope.s.Z(), scope.getLayoutDirection(), scope);
                return Unit.INSTANCE;
            }
            case 4: {
                zz controller = (zz) this.target;
                yz listener = (yz) this.argument;
                a41 tracker = controller.a;
                // Removal and the emptiness check run under tracker.c's lock, so no other code
                // that takes that lock can add a listener between them.
                synchronized (tracker.c) {
                    // tracker.d() runs only when this call removed the listener and left the
                    // collection empty. With listeners {A}, removing A runs it. Removing A again
                    // returns false and skips it, as does removing one of several.
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 5: {
                Function0 rectProvider = (Function0) this.target;
                vc5 callback = (vc5) this.argument;
                // The provider may be absent or may yield null; in both cases the fallback below
                // is tried.
                if (rectProvider != null) {
                    wf6 rect = (wf6) rectProvider.invoke();
                    if (rect != null) {
                        return rect;
                    }
                }
                // The fallback applies only while callback.J0().F is true; otherwise invoke
                // returns null, so callers must handle a null rect.
                vc5 attached = callback.J0().F ? callback : null;
                if (attached != null) {
                    result = bq4.a(0L, gd0.X0(attached.u));
                }
                return result;
            }
            case 6: {
                androidx.work.impl.WorkManagerImpl workManager = (androidx.work.impl.WorkManagerImpl) this.target;
                UUID uuid = (UUID) this.argument;
                androidx.work.impl.WorkDatabase database = workManager.getWorkDatabase();
                // Throws NullPointerException here if the manager has no database.
                database.getClass();
                // The cancel action (kind 9) runs through database.p before ew6.b is called with
                // the manager's b, c and e.
                // The served manager's public cancel does both (on its task executor).
                workManager.cancelWorkById(uuid);
                return Unit.INSTANCE;
            }
            case 7: {
                ak2 holder = (ak2) this.target;
                kotlin.reflect.KClass key = (kotlin.reflect.KClass) this.argument;
                return qi6.F(new vn5(holder, key));
            }
            case 8: {
                f11 finder = (f11) this.target;
                Object needle = this.argument;
                // Searches this composition's slot table for the first group or slot holding
                // needle. A value matches by identity, either itself or through an sz2's a field.
                oz2 composition = finder.s;
                gc7 table = composition.c;
                fc7 reader = table.d();
                vf5 position = null;
                try {
                    search:
                    for (int group = 0; group < table.t; group++) {
                        if (reader.l(group)) {
                            Object groupSlot = reader.n(group);
                            if (groupSlot == needle
                                || (groupSlot instanceof sz2 ? ((sz2) groupSlot).a : null) == needle) {
                                position = new vf5(group, null);
                                // This plain break leaves the group loop itself, ending the search
                                // just as the labeled break does.
                                break;
                            }
                        }
                        int[] groups = reader.b;
                        // A group's data slots run from its anchor up to the next group's anchor,
                        // read from entry 4 of that group's five-int record; the last group uses
                        // reader.e instead. Anchor 10 and next anchor 14 give slots 0 to 3.
                        int anchor = ic7.d(groups, group);
                        int afterPos = group + 1;
                        int afterAnchor = afterPos < reader.c
                            ? groups[afterPos * 5 + 4]
                            : reader.e;
                        int dataCount = afterAnchor - anchor;
                        for (int slot = 0; slot < dataCount; slot++) {
                            Object slotValue = reader.h(group, slot);
                            if (slotValue == needle
                                || (slotValue instanceof sz2 ? ((sz2) slotValue).a : null) == needle) {
                                position = new vf5(group, slot);
                                break search;
                            }
                        }
                    }
                } finally {
                    // The reader is closed even when the search throws; a second reader is opened
                    // for the scope walk and closed the same way.
                    reader.c();
                }
                List scopes;
                if (position != null) {
                    int groupIndex = position.a;
                    Integer slotIndex = position.b;
                    fc7 reader2 = table.d();
                    ArrayList initial;
                    try {
                        initial = yj0.P(reader2, groupIndex, slotIndex);
                    } finally {
                        reader2.c();
                    }
                    // Scopes derived from the match come first, followed by everything
                    // composition.D() returns.
                    scopes = kotlin.collections.CollectionsKt.plus(initial, (Iterable) composition.D());
                } else {
                    // No match yields an empty list, not null.
                    scopes = kotlin.collections.CollectionsKt.emptyList();
                }
                return new c01(scopes, composition.C);
            }
            case 9: {
                CreateDigitalCredentialController ctl = (CreateDigitalCredentialController) this.target;
                CreateCredentialException exception = (CreateCredentialException) this.argument;
                // The controller's own lambda: hands the outcome to its callback on its executor.
                ctl.getExecutor().execute(() -> ctl.getCallback().onError(exception));
                // invoke returns as soon as the task is handed to the executor; when the callback
                // actually runs depends on that executor.
                return Unit.INSTANCE;
            }
            case 10: {
                CreateDigitalCredentialController ctl = (CreateDigitalCredentialController) this.target;
                androidx.credentials.CreateCredentialResponse response = (androidx.credentials.CreateCredentialResponse) this.argument;
                // The controller's own lambda: hands the outcome to its callback on its executor.
                ctl.getExecutor().execute(() -> ctl.getCallback().onResult(response));
                return Unit.INSTANCE;
            }
            case 11: {
                // The controller's own lambda hands the outcome to its callback, which the served class keeps private.
                throw new UnsupportedOperationException("CreatePasswordCredentialController keeps its callback private");
            }
            case 12: {
                // The controller's own lambda hands the outcome to its callback, which the served class keeps private.
                throw new UnsupportedOperationException("CreatePasswordCredentialController keeps its callback private");
            }
            case 13: {
                // The controller's own lambda hands the outcome to its callback, which the served class keeps private.
                throw new UnsupportedOperationException("CreatePublicKeyCredentialController keeps its callback private");
            }
            case 14: {
                // The controller's own lambda hands the outcome to its callback, which the served class keeps private.
                throw new UnsupportedOperationException("CreatePublicKeyCredentialController keeps its callback private");
            }
            case 15: {
                CredentialProviderBeginSignInController ctl = (CredentialProviderBeginSignInController) this.target;
                androidx.credentials.GetCredentialResponse result2 = (androidx.credentials.GetCredentialResponse) this.argument;
                // The controller's own lambda: hands the outcome to its callback on its executor.
                ctl.getExecutor().execute(() -> ctl.getCallback().onResult(result2));
                return Unit.INSTANCE;
            }
            case 16: {
                CredentialProviderBeginSignInController ctl = (CredentialProviderBeginSignInController) this.target;
                jh6 handle = (jh6) this.argument;
                // The controller's own lambda: hands the outcome to its callback on its executor.
                ctl.getExecutor().execute(() -> ctl.getCallback().onError((androidx.credentials.exceptions.GetCredentialException) handle.s));
                return Unit.INSTANCE;
            }
            case 17: {
                CredentialProviderBeginSignInController ctl = (CredentialProviderBeginSignInController) this.target;
                GetCredentialUnknownException exception = (GetCredentialUnknownException) this.argument;
                // The controller's own lambda: hands the outcome to its callback on its executor.
                ctl.getExecutor().execute(() -> ctl.getCallback().onError(exception));
                return Unit.INSTANCE;
            }
            case 18: {
                // The controller's own lambda hands the outcome to its callback, which the served class keeps private.
                throw new UnsupportedOperationException("CredentialProviderCreatePasswordController keeps its callback private");
            }
            case 19: {
                // The controller's own lambda hands the outcome to its callback, which the served class keeps private.
                throw new UnsupportedOperationException("CredentialProviderCreatePasswordController keeps its callback private");
            }
            case 20: {
                // The controller's own lambda hands the outcome to its callback, which the served class keeps private.
                throw new UnsupportedOperationException("CredentialProviderCreatePublicKeyCredentialController keeps its callback private");
            }
            case 21: {
                // The controller's own lambda hands the outcome to its callback, which the served class keeps private.
                throw new UnsupportedOperationException("CredentialProviderCreatePublicKeyCredentialController keeps its callback private");
            }
            case 22: {
                // The controller's own lambda hands the outcome to its callback, which the served class keeps private.
                throw new UnsupportedOperationException("CredentialProviderCreatePublicKeyCredentialController keeps its callback private");
            }
            case 23: {
                CredentialProviderGetSignInIntentController ctl = (CredentialProviderGetSignInIntentController) this.target;
                androidx.credentials.GetCredentialResponse result3 = (androidx.credentials.GetCredentialResponse) this.argument;
                // The controller's own lambda: hands the outcome to its callback on its executor.
                ctl.getExecutor().execute(() -> ctl.getCallback().onResult(result3));
                return Unit.INSTANCE;
            }
            case 24: {
                CredentialProviderGetSignInIntentController ctl = (CredentialProviderGetSignInIntentController) this.target;
                jh6 handle = (jh6) this.argument;
                // The controller's own lambda: hands the outcome to its callback on its executor.
                ctl.getExecutor().execute(() -> ctl.getCallback().onError((androidx.credentials.exceptions.GetCredentialException) handle.s));
                return Unit.INSTANCE;
            }
            case 25: {
                CredentialProviderGetSignInIntentController ctl = (CredentialProviderGetSignInIntentController) this.target;
                GetCredentialUnknownException exception = (GetCredentialUnknownException) this.argument;
                // The controller's own lambda: hands the outcome to its callback on its executor.
                ctl.getExecutor().execute(() -> ctl.getCallback().onError(exception));
                return Unit.INSTANCE;
            }
            case 26: {
                CredentialProviderGetSignInIntentController ctl = (CredentialProviderGetSignInIntentController) this.target;
                GetCredentialUnsupportedException exception = (GetCredentialUnsupportedException) this.argument;
                // The controller's own lambda: hands the outcome to its callback on its executor.
                ctl.getExecutor().execute(() -> ctl.getCallback().onError(exception));
                return Unit.INSTANCE;
            }
            case 27: {
                w52 serializer = (w52) this.target;
                String name = (String) this.argument;
                Enum[] values = (Enum[]) serializer.b;
                // Sized to the constant count, then each constant's name is added in array order
                // with false; constants A and B give j("A", false) then j("B", false), and an
                // empty array gives a descriptor with no elements.
                qw5 descriptor = new p52(name, values.length);
                for (Enum value : values) {
                    descriptor.j(value.name(), false);
                }
                return descriptor;
            }
            case 28: {
                jh6 handle = (jh6) this.target;
                cr2 source = (cr2) this.argument;
                // Overwrites any earlier handle.s with what jn3.r builds from the source and
                // us5.a.
                handle.s = jn3.r(source, us5.a);
                return Unit.INSTANCE;
            }
            default: {
                jh6 handle = (jh6) this.target;
                er2 pending = (er2) this.argument;
                // Stores pending.D0() into handle.s; reached for every kind not matched above.
                handle.s = pending.D0();
                return Unit.INSTANCE;
            }
        }
    }
}
