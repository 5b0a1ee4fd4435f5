// Stand-in for R8-renamed internals of Compose UI that merged program code reads (not served under this name).
package unnamed;

/** Maps a packed screen position to a packed position local to the root view. */
public interface PositionMapper {
    long screenToLocal(long positionOnScreen);
}
