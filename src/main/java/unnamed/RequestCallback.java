/*
 * Contract for a request in flight: cancel it, report a failure, get its response and release it.
 */
package unnamed;

import java.io.IOException;

public interface RequestCallback {
    void cancel();

    void onFailure(Call call, IOException exception);

    Response getResponse();

    void release();
}
