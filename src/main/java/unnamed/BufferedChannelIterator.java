/*
 * Reads a segmented buffered channel in hasNext/next style. hasNext claims the next receive cell,
 * stores what it got in state, and suspends when no element is ready yet; next hands out that
 * stored element and resets state. A receive takes a number from the channel's RECEIVERS counter,
 * maps it to a segment and a cell index, and asks updateCellReceive for that cell. Every retry
 * claims a new number. Because state holds at most one result, calls must alternate hasNext and
 * next.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;

public final class BufferedChannelIterator implements ChannelWaiter {
    /**
     * Set only while hasNext is suspending on a cell, so invokeOnCancellation and the closing path
     * can reach the waiter; it is cleared once an element or closing is seen.
     */
    public CancellableContinuation continuation;
    public final Channel2 channel;
    /**
     * Holds NO_RECEIVE_RESULT, CHANNEL_CLOSED, or the element received by the last hasNext.
     */
    public Object state;

    public BufferedChannelIterator(Channel2 channel) {
        this.channel = channel;
        this.state = ChannelSymbols.NO_RECEIVE_RESULT;
    }

    public final Object hasNext(Continuation completion) {
        try {
            Object state = this.state;
            MarkerSymbol noReceiveResult = ChannelSymbols.NO_RECEIVE_RESULT;
            boolean hasElement = true;
            // An element buffered by an earlier hasNext is kept and true is returned without
            // receiving again; a recorded close is checked afresh.
            if (state == noReceiveResult || state == ChannelSymbols.CHANNEL_CLOSED) {
                AtomicReferenceFieldUpdater receiveSegment = Channel2.RECEIVE_SEGMENT;
                Channel2 channel = this.channel;
                CellSegment frontierSegment = (CellSegment) receiveSegment.get(channel);
                while (true) {
                    // On a closed channel, hasNext throws the close cause if there is one;
                    // otherwise it records CHANNEL_CLOSED and returns false.
                    if (channel.isClosedForReceive()) {
                        this.state = ChannelSymbols.CHANNEL_CLOSED;
                        Throwable closeCause = channel.getCloseCause();
                        if (closeCause != null) {
                            int recoveryFlag = RecoveryMarker.flag;
                            throw closeCause;
                        }
                        hasElement = false;
                        break;
                    }
                    // Each attempt claims a new cell number; with a segment size of 32, number 70
                    // maps to segment 2, cell 6.
                    long receiveAttemptId = Channel2.RECEIVERS.getAndIncrement(channel);
                    long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                    long idSegment = receiveAttemptId / segmentSize;
                    int idx = (int) (receiveAttemptId % segmentSize);
                    CellSegment segment;
                    if (frontierSegment.id != idSegment) {
                        // A null segment sends the loop back to claim another number, keeping the
                        // old frontier.
                        segment = channel.findSegmentReceive(idSegment, frontierSegment);
                        if (segment == null) {
                            continue;
                        }
                    } else {
                        segment = frontierSegment;
                    }
                    Object receiveResult = channel.updateCellReceive(segment, idx, receiveAttemptId, null);
                    MarkerSymbol suspend = ChannelSymbols.SUSPEND;
                    // SUSPEND from a call made without a waiter is treated as impossible and falls
                    // through to the unreachable error below.
                    if (receiveResult != suspend) {
                        MarkerSymbol failed = ChannelSymbols.FAILED;
                        // FAILED means this cell yields nothing; cleanPrev runs only when the
                        // senders counter is already past this number, and the retry then starts
                        // from this segment.
                        if (receiveResult == failed) {
                            if (receiveAttemptId < channel.getSendersCounter()) {
                                segment.cleanPrev();
                            }
                            frontierSegment = segment;
                            continue;
                        }
                        // No element yet: the same cell is tried again with this iterator as the
                        // waiter, under a cancellable continuation built from the intercepted
                        // caller.
                        if (receiveResult == ChannelSymbols.SUSPEND_NO_WAITER) {
                            Channel2 suspendChannel = this.channel;
                            CancellableContinuation cont = CancellableContinuations.getOrCreateCancellableContinuation(LazyFactory.intercepted(completion));
                            resumed: {
                                try {
                                    // Stored before the cell update so that invokeOnCancellation
                                    // and the closing branch below can find the continuation.
                                    this.continuation = cont;
                                    Object result = suspendChannel.updateCellReceive(segment, idx, receiveAttemptId, this);
                                    if (result == suspend) {
                                        // The waiter is installed, so cancellation is registered
                                        // for this cell and the method returns through getResult
                                        // below.
                                        invokeOnCancellation(segment, idx);
                                    } else {
                                        if (result == failed) {
                                            if (receiveAttemptId < suspendChannel.getSendersCounter()) {
                                                segment.cleanPrev();
                                            }
                                            // Slow path after FAILED: keeps claiming cells with
                                            // this iterator as waiter until one suspends, one
                                            // yields an element, or the channel is closed.
                                            CellSegment nextSegment = (CellSegment) Channel2.RECEIVE_SEGMENT.get(suspendChannel);
                                            while (true) {
                                                if (suspendChannel.isClosedForReceive()) {
                                                    CancellableContinuation waiting = this.continuation;
                                                    waiting.getClass();
                                                    this.continuation = null;
                                                    // On close the waiter resumes with false, or with
                                                    // the close cause as a failure, and break resumed
                                                    // skips the resume with true below.
                                                    this.state = ChannelSymbols.CHANNEL_CLOSED;
                                                    Throwable closingSuspendResult = channel.getCloseCause();
                                                    if (closingSuspendResult == null) {
                                                        waiting.resumeWith(Boolean.FALSE);
                                                        break resumed;
                                                    }
                                                    waiting.resumeWith(new ResultFailure(closingSuspendResult));
                                                    break resumed;
                                                }
                                                long nextAttemptId = Channel2.RECEIVERS.getAndIncrement(suspendChannel);
                                                long nextSegmentSize = ChannelSymbols.SEGMENT_SIZE;
                                                long nextIdSegment = nextAttemptId / nextSegmentSize;
                                                int nextIdx = (int) (nextAttemptId % nextSegmentSize);
                                                if (nextSegment.id != nextIdSegment) {
                                                    CellSegment foundSegment = suspendChannel.findSegmentReceive(nextIdSegment, nextSegment);
                                                    if (foundSegment == null) {
                                                        continue;
                                                    }
                                                    nextSegment = foundSegment;
                                                }
                                                Object nextResult = suspendChannel.updateCellReceive(nextSegment, nextIdx, nextAttemptId, this);
                                                if (nextResult == ChannelSymbols.SUSPEND) {
                                                    invokeOnCancellation(nextSegment, nextIdx);
                                                    break resumed;
                                                }
                                                if (nextResult == ChannelSymbols.FAILED) {
                                                    if (nextAttemptId < suspendChannel.getSendersCounter()) {
                                                        nextSegment.cleanPrev();
                                                    }
                                                    continue;
                                                }
                                                if (nextResult == ChannelSymbols.SUSPEND_NO_WAITER) {
                                                    // With a waiter passed, SUSPEND_NO_WAITER counts as
                                                    // a broken invariant.
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                nextSegment.cleanPrev();
                                                // An element was found on the slow path: it is
                                                // stored, the continuation is dropped, and control
                                                // falls through to resume with true.
                                                this.state = nextResult;
                                                this.continuation = null;
                                                break;
                                            }
                                        } else {
                                            // The retried cell held an element, so it is stored
                                            // before the continuation is resumed with true.
                                            segment.cleanPrev();
                                            this.state = result;
                                            this.continuation = null;
                                        }
                                        cont.resume(Boolean.TRUE, null);
                                    }
                                } catch (Throwable th) {
                                    // On any throwable, the claimed reusable continuation is
                                    // released before the throwable is rethrown.
                                    cont.releaseClaimedReusableContinuation();
                                    throw th;
                                }
                            }
                            return cont.getResult();
                        }
                        // Fast path: the cell held an element, so it is stored and hasNext returns
                        // true without suspending.
                        segment.cleanPrev();
                        this.state = receiveResult;
                        break;
                    }
                    Assertions.throwIllegalState("unreachable");
                    return null;
                }
            }
            return hasElement;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int index) {
        CancellableContinuation cont = this.continuation;
        if (cont != null) {
            cont.invokeOnCancellation(segment, index);
        }
    }

    /**
     * Returns the element stored by hasNext and resets state so the next hasNext receives again.
     * After a close it throws the channel's receive exception, and a call with no preceding
     * hasNext throws IllegalStateException.
     */
    public final Object next() {
        try {
            Object result = this.state;
            MarkerSymbol noReceiveResult = ChannelSymbols.NO_RECEIVE_RESULT;
            if (result != noReceiveResult) {
                this.state = noReceiveResult;
                if (result == ChannelSymbols.CHANNEL_CLOSED) {
                    Throwable cause = this.channel.getReceiveException();
                    int recoveryFlag = RecoveryMarker.flag;
                    throw cause;
                }
                return result;
            }
            Assertions.throwIllegalState("`hasNext()` has not been invoked");
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
