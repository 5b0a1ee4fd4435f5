/*
 * Command value carrying a finish callback; equality, hash code and text all follow that one
 * callback, so two commands holding equal callbacks compare equal.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FinishCommand extends Command {
    public final Function0 finish;

    public FinishCommand(Function0 function0) {
        this.finish = function0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FinishCommand) {
                FinishCommand finishCommand = (FinishCommand) obj;
                if (this.finish.equals(finishCommand.finish)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.finish.hashCode();
    }

    @Override
    public String toString() {
        // Prints as Finish(finish=...) using the callback's own toString.
        return "Finish(finish=" + this.finish + ")";
    }
}
