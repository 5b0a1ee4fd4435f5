package io.sydarix.strong;

/** Reported to Sentry when the first launch finds the APK's signature check failing; the message is the check's result code. */
public class IllegalSignatureException extends Exception {
    public IllegalSignatureException(String message) {
        super(message);
    }
}
