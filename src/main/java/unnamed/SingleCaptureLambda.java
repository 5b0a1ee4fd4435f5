package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A lambda over one captured value. Kind 27: the crop screen's cancel, which closes the image crop
 * activity with result code 0 (RESULT_CANCELED).
 */
public final class SingleCaptureLambda implements Function0 {
    public final byte kind;
    public final Object $captured;

    public SingleCaptureLambda(Object captured, byte kind) {
        this.kind = kind;
        this.$captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 27: {
                Activity activity = (Activity) this.$captured;
                activity.setResult(0);
                activity.finish();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown lambda kind " + this.kind);
        }
    }
}
