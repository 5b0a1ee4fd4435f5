// Stand-in for R8-renamed internals of datastore's protobuf (a byte string) that merged program code reads (not served under this name).
package unnamed;

public class ze0 {
    public final byte[] bytes;

    public ze0(byte[] bytes) {
        this.bytes = bytes;
    }
}
