// Stand-in for R8-renamed internals of datastore's protobuf (a message schema: f(message, writer) writes it) that merged program code reads (not served under this name).
package unnamed;

public interface iw6 {
    void f(Object message, Object writer) throws java.io.IOException;
}
