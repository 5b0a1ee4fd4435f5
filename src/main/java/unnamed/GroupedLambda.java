package unnamed;

import java.io.File;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** File filters over a set of names; kind 29 accepts a file no name of the set refers to. */
public final class GroupedLambda implements Function1 {
    public final Set names;
    public final byte kind;

    public GroupedLambda(Set names, byte kind) {
        this.names = names;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object file) {
        return !this.names.contains(((File) file).getName()) && !this.names.contains(((File) file).getAbsolutePath());
    }
}
