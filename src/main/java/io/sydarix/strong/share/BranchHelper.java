/*
 * Turns a BranchLinkContent into a short Branch link, which is delivered through Callback. Both
 * public createLink variants build a BranchUniversalObject from the content and differ only in
 * whether imageUrl is set. Each then hands it to the private createLink, which adds link
 * properties and control parameters and requests the short URL. The workout's uniqueId and
 * objectId travel both as custom metadata and as control parameters. Failures reach the callback
 * and are also logged and sent to Sentry.
 */
package io.sydarix.strong.share;

import android.content.Context;
import android.util.Log;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;
import io.sentry.Sentry;

public class BranchHelper {

  /**
   * These values are meant for BranchLinkContent.feature. CAMPAIGN and TAG_COMPRESSED_CARD are
   * applied to every link the private createLink builds.
   */
  public static final String FEATURE_SHARE_ROUTINE = "Routine";
  public static final String FEATURE_SHARE_WORKOUT_POST = "Workout (Post Workout)";
  public static final String FEATURE_SHARE_WORKOUT_HISORIC = "Workout (Historic)";
  public static final String FEATURE_SHARE_MEASUREMENT = "Measurement";
  public static final String FEATURE_SHARE_CHART_TYPE = "ChartType";
  public static final String CAMPAIGN = "Android";
  public static final String TAG_COMPRESSED_CARD = "Compressed Card";

  /**
   * The keys match the control parameters added in the private createLink and the extras that
   * ReceivedWorkoutActivity.getCombinedId reads.
   */
  private static ContentMetadata getContentMetadata(BranchLinkContent content){
    return new ContentMetadata()
        .addCustomMetadata("uniqueId", content.workoutUniqueId)
        .addCustomMetadata("objectId", content.workoutObjectId);
  }

  public static void createLink(Context context, BranchLinkContent branchLinkContent, Callback callback) {

    // workoutUniqueId serves as the canonical identifier of the content object.
    BranchUniversalObject obj = new BranchUniversalObject()
        .setCanonicalIdentifier(branchLinkContent.workoutUniqueId)
        .setTitle(branchLinkContent.title)
        .setContentDescription(branchLinkContent.description)
        .setContentMetadata(getContentMetadata(branchLinkContent))
        .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

    createLink(context, callback, obj, branchLinkContent);

  }

  public static void createLinkWithImage(Context context, BranchLinkContent branchLinkContent, Callback callback) {

    BranchUniversalObject obj = new BranchUniversalObject()
        .setCanonicalIdentifier(branchLinkContent.workoutUniqueId)
        .setTitle(branchLinkContent.title)
        .setContentImageUrl(branchLinkContent.imageUrl)
        .setContentDescription(branchLinkContent.description)
        .setContentMetadata(getContentMetadata(branchLinkContent))
        .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

    createLink(context, callback, obj, branchLinkContent);

  }

  private static void createLink(Context context, final Callback branchLinkCallback, BranchUniversalObject obj, BranchLinkContent content) {
    LinkProperties linkProperties = new LinkProperties()
        .setFeature(content.feature)
        .setCampaign(CAMPAIGN)
        .setChannel(content.channel)
        .setFeature(content.feature)
        .addTag(TAG_COMPRESSED_CARD)
        .addTag(content.userEmail)
        .addTag(content.title)
        .addControlParameter("uniqueId", content.workoutUniqueId)
        .addControlParameter("objectId", content.workoutObjectId);

    // The result comes back through the listener, not as a return value. Each invocation calls
    // exactly one of onSuccess or onError, depending on whether error is null.
    obj.generateShortUrl(context, linkProperties, new Branch.BranchLinkCreateListener() {
      @Override
      public void onLinkCreate(String url, BranchError error) {
        if (error == null) {
          branchLinkCallback.onSuccess(url);
        } else {
          // onError carries no detail, so the error code and message appear only in the log and in
          // the Sentry event.
          branchLinkCallback.onError();
          Log.d("BranchHelper", "Failed to create Branch link: " + error.getErrorCode() + ", " + error.getMessage());
          Sentry.captureException(new RuntimeException(error.getErrorCode() + ", " + error.getMessage()));
        }
      }
    });
  }

  public interface Callback {
    void onSuccess(String url);

    void onError();
  }

}
