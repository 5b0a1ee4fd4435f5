// Stand-in for library-private internals (media3 / kotlin-reflect, not served under this name): only the shape its callers use.
package unnamed;

public class TextureInfo {
}
