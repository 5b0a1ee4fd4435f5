/*
 * Iterates over the lines of source.reader's BufferedReader, reading one line ahead. hasNext reads
 * a line into nextLine only when none is buffered and the end isn't reached. next hands out and
 * clears that line. done stops further reads once readLine returns null, and read failures
 * propagate without wrapping.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator implements Iterator, LineIteratorBase {
    /**
     * Line read ahead by hasNext and not yet returned; null when nothing is buffered.
     */
    public String nextLine;
    /**
     * Set once readLine returns null, so the reader is not read again after its end.
     */
    public boolean done;
    public final LineSource source;

    public LineIterator(LineSource source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        try {
            String line = this.nextLine;
            // Reading only with an empty buffer means repeated hasNext calls never skip lines.
            if (line == null && !this.done) {
                line = ((BufferedReader) this.source.reader).readLine();
                this.nextLine = line;
                if (line == null) {
                    this.done = true;
                }
            }
            if (line != null) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            // I/O and other failures propagate unwrapped, checked ones included.
            throw rethrow(t);
        }
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            String line = this.nextLine;
            // Clearing the buffer makes the next hasNext read a fresh line.
            this.nextLine = null;
            line.getClass();
            return line;
        }
        ExceptionUtils.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
