// Stand-in for R8-renamed internals of Gson (a type adapter: b(reader) reads one value) that merged program code reads (not served under this name).
package unnamed;

public abstract class q48 {
    public abstract Object b(nt3 reader) throws java.io.IOException;
}
