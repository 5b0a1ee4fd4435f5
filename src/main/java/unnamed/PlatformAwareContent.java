/*
 * Composable content block invoked with a result dispatcher and a Composer. It remembers a
 * ContentState and a StateHolder; when content is non-null, it also wires a ContentUpdater to a
 * view-level listener and extends the modifier with a Platform element. Each remembered slot is
 * read in turn and compared to the EMPTY sentinel to decide whether to create and store a new
 * value, so the order and count of rememberedValue calls must stay the same across invocations.
 * Last, it remembers a dispatcher for the action and passes state, modifier and dispatcher to
 * ContentHost.show.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PlatformAwareContent implements Function3 {
    /**
     * Null content skips the listener and updater setup and leaves modifier unchanged.
     */
    public final ParserState content;
    public final ModifierChain modifier;
    public final ContentAction action;
    public final CoroutineContextKey style;

    public PlatformAwareContent(ParserState parserState, ModifierChain modifier, ContentAction contentAction, CoroutineContextKey coroutineContextKey) {
        this.content = parserState;
        this.modifier = modifier;
        this.action = contentAction;
        this.style = coroutineContextKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ResultDispatcher resultDispatcher = (ResultDispatcher) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        // ContentState and StateHolder are remembered without keys: they are built once at this
        // call site, so later changes to style or the dispatcher argument do not reach them.
        Object remembered = composer.rememberedValue();
        MeasureScopeCache$Node measureScopeCache$Node = CompositionKeys.EMPTY;
        if (remembered == measureScopeCache$Node) {
            remembered = new ContentState(resultDispatcher, new ContextKeyLookup(this.style, (byte) 1));
            composer.updateRememberedValue(remembered);
        }
        ContentState contentState = (ContentState) remembered;
        Object rememberedHolder = composer.rememberedValue();
        if (rememberedHolder == measureScopeCache$Node) {
            rememberedHolder = new StateHolder(new LoaderManagerImpl(contentState));
            composer.updateRememberedValue(rememberedHolder);
        }
        StateHolder stateHolder = (StateHolder) rememberedHolder;
        ParserState parserState = this.content;
        if (parserState != null) {
            composer.startReplaceGroup(1743490539);
            composer.startReplaceGroup(887527095);
            String fingerprint = Build.FINGERPRINT;
            ResultCallback viewTagListener;
            // Under Robolectric a remembered NoOpListener replaces the view-tag lookup; the two
            // branches use different group keys so their slots never mix.
            if (fingerprint != null && fingerprint.equals("robolectric")) {
                composer.startReplaceGroup(1345548711);
                Object noOp = composer.rememberedValue();
                if (noOp == measureScopeCache$Node) {
                    noOp = new NoOpListener();
                    composer.updateRememberedValue(noOp);
                }
                viewTagListener = (NoOpListener) noOp;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1345729441);
                View view = (View) composer.consume(CompositionLocals.LocalView);
                boolean viewChanged = composer.changed(view);
                Object listener = composer.rememberedValue();
                // Runs again when the local view changes. A ResultCallback already in the view's
                // tag is reused, so callers on the same view share one listener; otherwise a
                // ViewTagListener is created and stored in the tag.
                if (viewChanged || listener == measureScopeCache$Node) {
                    Object tag = view.getTag(R.id.accompanist_insets_no_op_view_tag);
                    if (tag instanceof ResultCallback) {
                        listener = (ResultCallback) tag;
                    } else {
                        listener = null;
                    }
                    if (listener == null) {
                        listener = new ViewTagListener(view);
                        view.setTag(R.id.accompanist_insets_no_op_view_tag, listener);
                    }
                    composer.updateRememberedValue(listener);
                }
                viewTagListener = (ResultCallback) listener;
                composer.endGroup(false);
            }
            composer.endGroup(false);
            Object[] objArr = {parserState, contentState, stateHolder, viewTagListener};
            boolean keysChanged = composer.changed(parserState) | composer.changedInstance(contentState) | composer.changedInstance(stateHolder) | composer.changedInstance(viewTagListener);
            Object updater = composer.rememberedValue();
            // A new ContentUpdater is built whenever any of the four keys changes.
            if (keysChanged || updater == measureScopeCache$Node) {
                ContentUpdater contentUpdater = new ContentUpdater(parserState, contentState, stateHolder, viewTagListener, (byte) 2);
                composer.updateRememberedValue(contentUpdater);
                updater = contentUpdater;
            }
            Function1 updateEffect = (Function1) updater;
            Object[] objArr2 = Arrays.copyOf(objArr, 4);
            // Starting from the key count makes a change in the number of keys visible. A change
            // in any key then stores a new DisposableHandler wrapping the current updater.
            boolean effectKeysChanged = composer.changedInt(objArr2.length);
            for (Object key : objArr2) {
                effectKeysChanged |= composer.changed(key);
            }
            Object handler = composer.rememberedValue();
            if (effectKeysChanged || handler == measureScopeCache$Node) {
                composer.updateRememberedValue(new DisposableHandler(updateEffect));
            }
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(1744076749);
            composer.endGroup(false);
        }
        int flags = ContentDefaults.FLAGS;
        ModifierChain modifier = this.modifier;
        if (parserState != null) {
            ModifierChain platformModifier = modifier.then(new Platform(parserState));
            // Keeps the original modifier if then returns null.
            if (platformModifier != null) {
                modifier = platformModifier;
            }
        }
        boolean stateChanged = composer.changed(contentState);
        ContentAction action = this.action;
        boolean dispatcherChanged = stateChanged | composer.changed(action);
        Object dispatcher = composer.rememberedValue();
        // Rebuilt when contentState or action changes, so the dispatcher always holds the current
        // action.
        if (dispatcherChanged || dispatcher == measureScopeCache$Node) {
            dispatcher = new LambdaDispatcher(contentState, action, (byte) 10);
            composer.updateRememberedValue(dispatcher);
        }
        ContentHost.show(stateHolder, modifier, (Function2) dispatcher, composer, 8);
        return Unit.INSTANCE;
    }
}
