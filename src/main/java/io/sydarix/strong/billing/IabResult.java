package io.sydarix.strong.billing;

/**
 * The outcome of an in-app billing operation: the response code and a message that names it.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }
}
