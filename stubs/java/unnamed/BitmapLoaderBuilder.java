// Stand-in for R8-renamed internals of media3 (a bitmap loader's builder; not served under this name): only the shape its callers use.
package unnamed;

public class BitmapLoaderBuilder {
    public Object context;
    public Object pool;
    public Object options;
    public int sampleSize;
}
