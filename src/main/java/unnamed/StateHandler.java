package unnamed;

import kotlin.jvm.functions.Function2;

/** Draws through handler (canvas, graphics layer) when one is set (UiActionDispatcher 17). */
public final class StateHandler {
    public Function2 handler;
}
