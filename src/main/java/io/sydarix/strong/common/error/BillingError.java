/*
 * Checked exception that carries a billing failure message to callers.
 */
package io.sydarix.strong.common.error;

public class BillingError extends Exception {

    public BillingError (String message) {
        super(message);
    }
}
