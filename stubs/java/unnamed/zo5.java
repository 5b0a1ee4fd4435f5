// Stand-in for R8-renamed internals of media3 that merged program code reads (not served under this name).
package unnamed;

/** Bytes read from the position b up to the limit c. */
public class zo5 {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    /** Makes room for limit bytes and reads from the start again. */
    public void J(final int limit) {
        if (this.a.length < limit) {
            this.a = new byte[limit];
        }
        this.K(limit, this.a);
    }

    public void K(final int limit, final byte[] data) {
        this.a = data;
        this.c = limit;
        this.b = 0;
    }

    /** The bytes left before the limit. */
    public int a() {
        return this.c - this.b;
    }

    public void M(final int position) {
        this.b = position;
    }

    public void N(final int count) {
        this.b += count;
    }

    public int z() {
        return this.a[this.b++] & 0xff;
    }

    public int G() {
        final int value = (this.a[this.b] & 0xff) << 8 | (this.a[this.b + 1] & 0xff);
        this.b += 2;
        return value;
    }
}
