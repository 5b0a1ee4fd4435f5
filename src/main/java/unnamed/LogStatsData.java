/*
 * Holds the three preformatted caption strings with value equality, so instances with the same
 * text compare equal and hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * The three captions of a LogStatsView, already formatted: duration, volume and PR count.
 */
public final class LogStatsData {
    public final String duration;
    public final String volume;
    public final String prs;

    public LogStatsData(String duration, String volume, String prs) {
        this.duration = duration;
        this.volume = volume;
        this.prs = prs;
    }

    public String getDuration() {
        return duration;
    }

    public String getVolume() {
        return volume;
    }

    public String getPrs() {
        return prs;
    }

    /**
     * Compares field by field with Objects.equals, so two null captions match; instanceof also
     * rejects a null argument.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LogStatsData)) return false;
        LogStatsData that = (LogStatsData) other;
        return Objects.equals(duration, that.duration) && Objects.equals(volume, that.volume)
                && Objects.equals(prs, that.prs);
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(duration, volume, prs);
    }
}
