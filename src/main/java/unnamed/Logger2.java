/*
 * Base logger whose level methods loop over the static forest array and forward the same call to
 * each planted logger, each getting its own copy of the argument array. logPrepared turns a
 * message, its format arguments and an optional throwable into one string. It takes the per-thread
 * tag set beforehand and hands tag and text to fail, which a subclass overrides to do the actual
 * output. With an empty forest every level method does nothing.
 */
package unnamed;

import io.sydarix.strong.common.error.ErrorWrapper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

import timber.log.Timber;

public abstract class Logger2 {

    /**
     * Per-thread tag used by logPrepared, which reads and then removes it, so a tag set once
     * applies only to the next prepared message on that thread.
     */
    public final ThreadLocal explicitTag = new ThreadLocal<>();

    // The planted Logger2s (Timber.c of the app's Timber copy; the served Timber keeps only Timber.Tree).
    static volatile Logger2[] forest = new Logger2[0];


    public void verbose(String message, Object... args) {
        // A null varargs array throws NullPointerException here, before any logger is called.
        args.getClass();
        for (Logger2 logger : forest) {
            // Arrays.copyOf makes a fresh array for each logger, so one logger altering its
            // arguments leaves the next logger's copy untouched.
            logger.verbose(message, Arrays.copyOf(args, args.length));
        }
    }

    public void exception(Exception exception) {
        for (Logger2 logger : forest) {
            logger.exception(exception);
        }
    }

    public void warning(String message, Throwable throwable, Object... args) {
        for (Logger2 logger : forest) {
            logger.warning(message, throwable, Arrays.copyOf(args, args.length));
        }
    }

    public void debug(String message, Object... args) {
        for (Logger2 logger : forest) {
            logger.debug(message, Arrays.copyOf(args, args.length));
        }
    }

    public void error(String message, Throwable throwable, Object... args) {
        for (Logger2 logger : forest) {
            logger.error(message, throwable, Arrays.copyOf(args, args.length));
        }
    }

    public void info(String message, Object... args) {
        for (Logger2 logger : forest) {
            logger.info(message, Arrays.copyOf(args, args.length));
        }
    }

    public void throwable(Throwable t) {
        for (Logger2 logger : forest) {
            logger.throwable(t);
        }
    }

    /**
     * Receives the prepared tag and message. The default implementation throws.
     */
    public void fail(String tag, String message) {
        // A null message fails with NullPointerException and any other call ends in
        // AssertionError, so a subclass must override this to output anything.
        message.getClass();
        throw new AssertionError();
    }

    /**
     * Formats the message with its arguments, appends the stack trace if there is one,
     * and passes the result on together with the pending tag.
     */
    public final void logPrepared(int priority, Throwable t, String message, Object... args) {
        Throwable throwable;
        String tag = (String) explicitTag.get();
        // Removing the tag right after reading it keeps it from leaking into a later message on
        // the same thread.
        if (tag != null) {
            explicitTag.remove();
        }
        if (message != null) {
            int length = message.length();
            throwable = t;
            if (length != 0) {
                // Formatting happens only when arguments exist: "%d sets" with [3] gives "3 sets",
                // while without arguments a literal % in the message is left as it is.
                if (args.length != 0) {
                    Object[] args1 = Arrays.copyOf(args, args.length);
                    message = String.format(message, Arrays.copyOf(args1, args1.length));
                }
                if (throwable != null) {
                    StringWriter stringWriter = new StringWriter(256);
                    PrintWriter printWriter = new PrintWriter(stringWriter, false);
                    throwable.printStackTrace(printWriter);
                    printWriter.flush();
                    // The stack trace is joined to the formatted message after a newline.
                    String messageText = message + "\n" + stringWriter.toString();
                    message = messageText;
                }
            } else if (throwable == null) {
                return;
            } else {
                // An empty message with a throwable makes the stack trace alone the message.
                StringWriter stringWriter = new StringWriter(256);
                PrintWriter printWriter = new PrintWriter(stringWriter, false);
                throwable.printStackTrace(printWriter);
                printWriter.flush();
                message = stringWriter.toString();
            }
        } else if (t == null) {
            return;
        } else {
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            t.printStackTrace(printWriter);
            printWriter.flush();
            message = stringWriter.toString();
        }
        // tag is null when no explicit tag was set on this thread.
        this.fail(tag, message);
    }

    public void logWrapper(ErrorWrapper errorWrapper) {
        for (Logger2 logger : forest) {
            logger.logWrapper(errorWrapper);
        }
    }

    public void wtf(String message, Throwable throwable, Object... args) {
        for (Logger2 logger : forest) {
            logger.wtf(message, throwable, Arrays.copyOf(args, args.length));
        }
    }

    public void trace(String message, Object... args) {
        for (Logger2 logger : forest) {
            logger.trace(message, Arrays.copyOf(args, args.length));
        }
    }
}
