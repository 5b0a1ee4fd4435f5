/*
 * Appends one part of a log event to a StringBuilder, chosen by kind: 0 gives the timestamp, 1 the
 * logger name, 2 the formatted message, and any other value the level. For the message, the "{}"
 * placeholders in the text are replaced in order by the event's parameters, with backslash escapes
 * honoured. A trailing Throwable parameter that fills no placeholder has its stack trace appended
 * after a space.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

public final class LogEventConverter implements DescriptionAppender {
   public final byte kind;

   public LogEventConverter(byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final void appendDescription(LogEvent event, StringBuilder output) {
      switch(this.kind) {
         case 0:
            output.append(event.timestamp);
            return;
         case 1:
            output.append(event.getLoggerName());
            return;
         case 2:
            String message = event.getMessage();
            Object[] parameters = event.getParameters();
            Throwable thrown = null;
            // Only the last parameter is checked, and it becomes the throwable candidate only when
            // it is a Throwable.
            if (parameters != null && parameters.length != 0) {
               Object last = parameters[parameters.length - 1];
               if (last instanceof Throwable) {
                  thrown = (Throwable)last;
               }
            }

            FormattedMessage parsed;
            parse: {
               // With no message text, the parameters are kept as they are. With no parameters,
               // the text is used unformatted and no throwable is attached.
               if (message == null) {
                  parsed = new FormattedMessage((String)null, thrown, parameters);
                  break parse;
               } else if (parameters == null) {
                  parsed = new FormattedMessage(message, (Throwable)null, (Object[])null);
                  break parse;
               } else {
                  StringBuilder formatted = new StringBuilder(message.length() + 50);
                  int index = 0;
                  int currentIndex = 0;
                  int argIndex = parameters.length;

                  int beginPos;
                  // Each pass uses up one parameter. Example: "a {} b {}" with [1, 2] gives "a 1 b
                  // 2", and the loop stops once both parameters are used.
                  while(currentIndex < argIndex) {
                     beginPos = message.indexOf("{}", index);
                     // The placeholders ran out before the parameters did. If no placeholder was
                     // found at all, the original text is kept; otherwise the rest of the text is
                     // appended. In both cases the throwable candidate is attached, so "a {}" with
                     // [1, e] gives "a 1" plus the stack trace of e.
                     if (beginPos == -1) {
                        if (index == 0) {
                           parsed = new FormattedMessage(message, thrown, parameters);
                           break parse;
                        }

                        formatted.append(message.substring(index, message.length()));
                        parsed = new FormattedMessage(formatted.toString(), thrown, parameters);
                        break parse;
                     }

                     // A doubled backslash escapes itself; a single one escapes the placeholder.
                     if (beginPos != 0 && message.charAt(beginPos - 1) == '\\') {
                        if (beginPos >= 2 && message.charAt(beginPos - 2) == '\\') {
                           // Two backslashes before a placeholder become one backslash followed by
                           // the parameter's value.
                           formatted.append(message.substring(index, beginPos - 1));
                           SettingsFieldUpdater.appendValue(formatted, parameters[currentIndex], new HashMap<>());
                           beginPos += 2;
                        } else {
                           // A single backslash turns the placeholder into a literal "{". The
                           // decrement cancels the increment at the end of the pass, so the same
                           // parameter waits for the next placeholder. Stepping one past "{"
                           // leaves "}" to be copied with the text that follows.
                           --currentIndex;
                           formatted.append(message.substring(index, beginPos - 1));
                           char curlyOpen = '{';
                           formatted.append(curlyOpen);
                           ++beginPos;
                        }
                     } else {
                        formatted.append(message.substring(index, beginPos));
                        SettingsFieldUpdater.appendValue(formatted, parameters[currentIndex], new HashMap<>());
                        beginPos += 2;
                     }

                     index = beginPos;
                     ++currentIndex;
                  }

                  formatted.append(message.substring(index, message.length()));
                  if (currentIndex < parameters.length - 1) {
                     parsed = new FormattedMessage(formatted.toString(), thrown, parameters);
                  } else {
                     parsed = new FormattedMessage(formatted.toString(), (Throwable)null, parameters);
                  }
               }
            }

            message = parsed.message;
            Throwable throwable = parsed.throwable;
            if (throwable != null) {
               // The stack trace is printed into an in-memory writer and then joined to the
               // message with one space.
               StringWriter errorWriter = new StringWriter(100);
               PrintWriter printWriter = new PrintWriter(errorWriter);
               throwable.printStackTrace(printWriter);
               printWriter.flush();
               printWriter.close();
               errorWriter.flush();
               message = message + ' ' + errorWriter.toString();
            }

            output.append(message);
            return;
         default:
            output.append(event.level);
      }
   }
}
