/*
 * Publishes to Facebook through the Graph API with the current access token. uploadImageToFacebook
 * posts a bitmap with a caption to the user's photos and hands back the new image id.
 * postToFaceBook posts a message to the user's feed and attaches an object by its id, so a caller
 * can pass it the id from a successful upload. Both requests run asynchronously and report through
 * their callback, mapping a missing response, a Graph error or an unreadable id to a FacebookError
 * value.
 */
package io.sydarix.strong.util.helpers;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import org.json.JSONException;

public class FacebookHelper {

    public static void uploadImageToFacebook(Bitmap bitmap, String caption, final UploadCallback uploadCallback) {
        Bundle params = new Bundle();
        params.putString("caption", caption);
        // The bitmap goes in as the parcelable upload source, beside the caption text.
        params.putParcelable("source", bitmap);

        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/photos",
                params,
                HttpMethod.POST,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        // Checks run in order: a null response, then a Graph error, then the
                        // success body; any Graph error maps to GENERIC without its details.
                        if (response == null) {
                            uploadCallback.onError(FacebookError.NO_RESPONSE);
                        } else if (response.getError() != null) {
                            uploadCallback.onError(FacebookError.GENERIC);
                        } else {
                            // Success
                            try {
                                // A success body without a string id field throws JSONException,
                                // which is reported as GET_IMAGE_ID.
                                String imageId = response.getJSONObject().getString("id");
                                uploadCallback.onSuccess(imageId);
                            } catch (JSONException e) {
                                uploadCallback.onError(FacebookError.GET_IMAGE_ID);
                            }
                        }
                    }
                }
        ).executeAsync();
    }

    public static void postToFaceBook(String objectId, String message, final PublishCallback publishCallback) {
        Bundle params = new Bundle();
        params.putString("message", message);
        params.putString("object_attachment", objectId);

        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/feed",
                params,
                HttpMethod.POST,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        if (response == null) {
                            publishCallback.onError(FacebookError.NO_RESPONSE);
                        } else if (response.getError() != null) {
                            publishCallback.onError(FacebookError.GENERIC);
                        } else {
                            publishCallback.onSuccess();
                        }
                    }
                }
        ).executeAsync();
    }

    //
    // Interfaces
    //

    public interface UploadCallback {

        void onSuccess(String imageId);

        void onError(FacebookError errorType);

    }

    public interface PublishCallback {

        void onSuccess();

        void onError(FacebookError errorType);

    }

    //
    // Errors
    //

    public enum FacebookError {
        GET_IMAGE_ID,
        NO_RESPONSE,
        GENERIC
    }

}
