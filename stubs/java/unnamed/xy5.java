// Stand-in for R8-renamed internals of kotlin-reflect that merged program code reads (not served under this name).
package unnamed;

import java.util.List;

/** A method's return info, its parameters' infos and its name. */
public class xy5 {
    public final p68 a;
    public final List b;
    public final String c;

    public xy5(final p68 returnInfo, final List parameterInfos, final String name) {
        this.a = returnInfo;
        this.b = parameterInfos;
        this.c = name;
    }
}
