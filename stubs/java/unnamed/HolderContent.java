// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The holder's content, composed as given. */
public class HolderContent implements Function2<Composer, Integer, Unit> {
    private final Function2 content;

    public HolderContent(ComposeHolder holder, AttachEvent event, Function2 content, byte kind) {
        this.content = content;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        content.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
