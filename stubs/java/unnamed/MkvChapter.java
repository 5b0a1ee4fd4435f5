// Stand-in for R8-renamed internals of media3 (a Matroska chapter entry) that merged program code reads (not served under this name).
package unnamed;

public final class MkvChapter {
    public long uid;
    public long startTime;
    public long endTime;
    public boolean hidden;
    public long trackNumber;
    public String title;
    public String language;
}
