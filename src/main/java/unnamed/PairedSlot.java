/*
 * Manages a pair of renderers that share one track index: a required first one and an optional
 * second. It tracks their states 0, 1 and 2 and finds which of them reads the stream of a given
 * render chain. The static helpers and release bring a renderer down from state 2 to 0 and clear
 * its stream, formats and flags, while promote raises one from 1 to 2. mode decides which side is
 * kept out of promotion and which side counts as owner in hasOwnerAt and advance. The reset flags
 * defer a reset until releaseSide finds that side at state 0.
 */
package unnamed;

import java.util.Objects;

public final class PairedSlot {
    public int index;
    public int mode;
    public Object first;
    public Object second;
    public boolean primaryNeedsReset;
    public boolean secondaryNeedsReset;

    /**
     * Only a renderer in state 2 is moved to 1 and sent onStopped; other states are left as they
     * are.
     */
    public static void revertPending(BaseRenderer s) {
        if (s.state == 2) {
            MiscUtilKt.requireState(s.state == 2);
            s.state = 1;
            s.onStopped();
        }
    }

    public static boolean isActive(BaseRenderer s) {
        return s.state != 0;
    }

    /**
     * Marks the stream as final; for a FinalPositionRenderer the given time is also stored as its
     * final position.
     */
    public static void markSeenAt(BaseRenderer s, long timeUs) {
        s.streamFinal = true;
        if (s instanceof FinalPositionRenderer) {
            FinalPositionRenderer vr = (FinalPositionRenderer) s;
            MiscUtilKt.requireState(vr.streamFinal);
            vr.finalPositionUs = timeUs;
        }
    }

    /**
     * Precondition: s must be one of this pair. If s is the shared owner, the shared clock and
     * owner are cleared and ownerReleased is set. A started renderer is stopped first, state 1 is
     * then required, and s returns to state 0 with its stream, formats, last format and final flag
     * cleared and its reset position set to Long.MIN_VALUE + 1.
     */
    public void release(BaseRenderer s, SharedState shared) {
        MiscUtilKt.requireState(this.first == s || this.second == s);
        // An inactive renderer, at state 0, is left untouched.
        if (!isActive(s)) return;
        if (s == shared.owner) {
            shared.ownerClock = null;
            shared.owner = null;
            shared.ownerReleased = true;
        }
        revertPending(s);
        MiscUtilKt.requireState(s.state == 1);
        s.holder.clear();
        s.state = 0;
        s.stream = null;
        s.formats = null;
        s.streamFinal = false;
        s.onDisabled();
        s.lastFormat = null;
        s.resetPositionUs = -9223372036854775807L;
    }

    /**
     * The first renderer is assumed non-null; the second may be null and is then not counted.
     */
    public int countActive() {
        int count = isActive((BaseRenderer) this.first) ? 1 : 0;
        BaseRenderer b = (BaseRenderer) this.second;
        if (b != null && isActive(b)) count++;
        return count;
    }

    /**
     * Returns whichever renderer holds the chain's stream at this slot's index, checking the first
     * before the second; returns null if the chain or that stream is null, or if neither renderer
     * holds it.
     */
    public BaseRenderer findOwner(RenderChain chain) {
        if (chain == null) return null;
        SampleStream stream = chain.streams[this.index];
        if (stream == null) return null;
        BaseRenderer a = (BaseRenderer) this.first;
        if (a.stream == stream) {
            return a;
        }
        BaseRenderer b = (BaseRenderer) this.second;
        if (b != null && b.stream == stream) {
            return b;
        }
        return null;
    }

    /**
     * True if s is null or has no stream. Also true if s holds this chain's stream and that stream
     * is null, or s has read to the end, or the next chain is prepared on a continuous timeline
     * and s is a final-position or passive renderer or has read past the next chain's start.
     * Otherwise true only if some chain reached through next links has s's stream at this index.
     * chain must be non-null whenever s is.
     */
    public boolean canReuse(RenderChain chain, BaseRenderer s) {
        int idx = this.index;
        if (s == null) return true;
        SampleStream stream = chain.streams[idx];
        if (s.stream == null) return true;
        if (s.stream == stream) {
            if (stream == null || s.isReadToEnd()) return true;
            RenderChain next = chain.next;
            if (chain.info.continuous && next != null && next.prepared
                    && ((s instanceof FinalPositionRenderer) || (s instanceof PassiveRenderer)
                            || s.readPositionUs >= next.getStartPositionUs())) {
                return true;
            }
        }
        RenderChain anc = chain.next;
        while (anc != null) {
            if (Objects.equals(anc.streams[idx], s.stream)) return true;
            anc = anc.next;
        }
        return false;
    }

    /**
     * An inactive or missing renderer counts as finished, so the result is true when every active
     * renderer in the pair has ended.
     */
    public boolean isFinished() {
        BaseRenderer b = (BaseRenderer) this.second;
        BaseRenderer a = (BaseRenderer) this.first;
        boolean finished = isActive(a) ? a.isEnded() : true;
        return b != null && b.state != 0 ? finished & b.isEnded() : finished;
    }

    /**
     * Modes 2 through 5 count as two-sided.
     */
    public boolean isTwoSided() {
        return this.mode == 2 || this.mode == 5 || this.mode == 3 || this.mode == 4;
    }

    /**
     * True when the owner of the chain's stream is the first renderer under modes 2 or 5, or the
     * second under modes 3 or 4.
     */
    public boolean hasOwnerAt(RenderChain chain) {
        return ((this.mode == 2 || this.mode == 5) && findOwner(chain) == this.first)
                || ((this.mode == 3 || this.mode == 4) && findOwner(chain) == this.second);
    }

    public boolean hasOwner(RenderChain chain) {
        return findOwner(chain) != null;
    }

    /**
     * Checks the first renderer under modes 0, 2 and 5 and the second under every other mode,
     * where the second must then be non-null.
     */
    public boolean isComplete() {
        return (this.mode != 0 && this.mode != 2 && this.mode != 5)
                ? ((BaseRenderer) this.second).state != 0
                : isActive((BaseRenderer) this.first);
    }

    /**
     * A side is reset only if its flag is set: its renderer must be at state 0, its holder is
     * cleared, reset is called and the flag is cleared, so a repeat call does nothing.
     */
    public void releaseSide(boolean firstSide) {
        if (firstSide) {
            if (this.primaryNeedsReset) {
                BaseRenderer a = (BaseRenderer) this.first;
                MiscUtilKt.requireState(a.state == 0);
                a.holder.clear();
                a.reset();
                this.primaryNeedsReset = false;
            }
        } else if (this.secondaryNeedsReset) {
            BaseRenderer b = (BaseRenderer) this.second;
            MiscUtilKt.requireState(b.state == 0);
            b.holder.clear();
            b.reset();
            this.secondaryNeedsReset = false;
        }
    }

    /**
     * Returns a code. It returns 1 when nothing more is needed: s is null or at state 0, s is the
     * side the mode names, or the index is enabled and the stream is unchanged. It returns 3 after
     * giving a non-final s the chain's stream and selected formats, 0 while a final s has not
     * ended, and 1 after an ended s is released.
     */
    public int advance(BaseRenderer s, RenderChain chain, RenderContext context, SharedState shared) {
        SampleStream[] streams = chain.streams;
        BaseRenderer a = (BaseRenderer) this.first;
        int r = this.index;
        if (s == null || s.state == 0) return 1;
        if (s == a) {
            if (this.mode == 2 || this.mode == 5) return 1;
        }
        BaseRenderer b = (BaseRenderer) this.second;
        if (s == b) {
            if (this.mode == 3 || this.mode == 4) return 1;
        }
        SampleStream otherStream = s.stream;
        SampleStream mine = streams[r];
        boolean streamChanged = otherStream != mine;
        boolean otherRead = context.isRendererEnabled(r);
        if (otherRead && !streamChanged) return 1;
        if (!s.streamFinal) {
            // Formats come from the selection at this index; a null selection gives an empty
            // format array.
            FormatArray groups = ((FormatArray[]) context.selections)[r];
            int count = groups != null ? groups.length() : 0;
            MediaItemInput[] configs = new MediaItemInput[count];
            for (int i = 0; i < count; i++) {
                configs[i] = groups.getFormat(i);
            }
            s.replaceStream(configs, streams[r], chain.getStartPositionUs(), chain.rendererOffset, chain.info.id);
            return 3;
        }
        if (!s.isEnded()) return 0;
        release(s, shared);
        // The side is reset afterwards only when the index is no longer enabled or the pair is
        // two-sided.
        if (otherRead && !isTwoSided()) return 1;
        releaseSide(s == a);
        return 1;
    }

    /**
     * Applies pending resets to any side that is now at state 0; the second side is skipped when
     * it is absent.
     */
    public void refresh() {
        if (!isActive((BaseRenderer) this.first)) {
            releaseSide(true);
        }
        BaseRenderer b = (BaseRenderer) this.second;
        if (b != null && b.state == 0) {
            releaseSide(false);
        }
    }

    /**
     * Starts at most one renderer per call: the first if it is at state 1 and mode is not 5,
     * otherwise the second if it is present, at state 1 and mode is not 4.
     */
    public void promote() {
        BaseRenderer a = (BaseRenderer) this.first;
        if (a.state == 1 && this.mode != 5) {
            MiscUtilKt.requireState(a.state == 1);
            a.state = 2;
            a.onStarted();
            return;
        }
        BaseRenderer b = (BaseRenderer) this.second;
        if (b != null && b.state == 1 && this.mode != 4) {
            MiscUtilKt.requireState(b.state == 1);
            b.state = 2;
            b.onStarted();
        }
    }
}
