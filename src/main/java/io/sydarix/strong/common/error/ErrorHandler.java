/*
 * Callback contract for showing an ErrorWrapper's error to the user.
 */
package io.sydarix.strong.common.error;

public interface ErrorHandler {

    void showError(ErrorWrapper errorWrapper);
}
