package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** The once-only flag UiActionDispatcher 16 checks before resuming its continuation. */
public final class SingleUse {
    private SingleUse() {}

    public static final AtomicBoolean consumed = new AtomicBoolean();
}
