/*
 * Drives the share sheet: onInitShareSheet lists the apps that accept an ACTION_SEND intent, and
 * onAppChosen sends the picked app down one of three paths. Instagram gets the saved image file
 * directly, an image share starts the app with the file, and a link share saves a ratio-adjusted
 * image, makes sure the object is synced, uploads the image to the server and builds a Branch link
 * from the returned URL. The link path is a chain of asynchronous callbacks, and each one ends by
 * hiding the progress bar for the chosen row and reporting success or an error to the view.
 * posChosenApp and resolveInfo are set by onAppChosen and read by every later step, so onAppChosen
 * must run first.
 */
package io.sydarix.strong.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import com.parse.ParseException;

import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.Server;
import io.sydarix.strong.util.CapabilityUtil;
import io.sydarix.strong.util.helpers.AppStartHelper;
import io.sydarix.strong.util.helpers.FileHelper;
import io.sydarix.strong.util.helpers.ImageHelper;

import java.io.File;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ShareSheetPresenter implements ShareSheetContract.Presenter {
    private Context context;
    private ShareSheetContract.View view;
    /**
     * Row of the chosen app in the sheet, passed back with every setProgressBar call; it stays -1
     * until onAppChosen sets it, so checkNetwork called before any choice reports -1.
     */
    private int posChosenApp = -1;

    /**
     * The app picked in onAppChosen; createBranchLink and startInstagram throw while it is null.
     */
    private ResolveInfo resolveInfo;

    @Inject
    public ShareSheetPresenter(Context context, ShareSheetContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void checkNetwork() {
        // Reports the missing network and hides the progress bar; when the network is up it does
        // nothing, and the caller decides whether to go on.
        if (!CapabilityUtil.isNetworkAvailable(context)) {
            view.onError(new DefaultErrorWrapper(RequestType.NO_NETWORK));
            view.setProgressBar(false, posChosenApp);
        }
    }

    @Override
    public void onAppChosen(int position, ResolveInfo resolveInfo, Bitmap image, ShareSheet.ShareType shareType) {
        this.posChosenApp = position;
        this.resolveInfo = resolveInfo;

        // Instagram is matched by a package-name substring and always receives the image file,
        // whatever isShareImage returns.
        if (isInstagram(resolveInfo.activityInfo.packageName)) {
            startInstagram(FileHelper.saveImageToFile(image));
        } else {
            if (view.isShareImage()) {
                shareImage(image, resolveInfo);
            } else {
                shareLink(resolveInfo.activityInfo.packageName, image, shareType);
            }
        }

        // Logged as soon as the share is started, before any upload or link creation finishes, so
        // a share that later fails or is canceled is still counted.
        Analytics.logShare("image", resolveInfo.loadLabel(context.getPackageManager()).toString());
    }

    @Override
    public List<ResolveInfo> onInitShareSheet(ShareSheetAdapter adapter, ShareSheet.ShareType shareType) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);

        final List<ResolveInfo> activities;
        if (view.isShareImage()) {
            shareIntent.setType("image/*");
            activities = packageManager.queryIntentActivities(shareIntent, 0);
        } else {
            if (shareType == ShareSheet.ShareType.SHARE_WORKOUT_POST || shareType == ShareSheet.ShareType.SHARE_WORKOUT_HISTORIC) {
                // if the shareType is workout, also instagram should be possible

                shareIntent.setType("text/plain");
                activities = packageManager.queryIntentActivities(shareIntent, 0);

                // include instagram
                shareIntent.setType("image/*");
                List<ResolveInfo> activitiesImageTypes = packageManager.queryIntentActivities(shareIntent, 0);
                for (ResolveInfo a : activitiesImageTypes) {
                    if (a.activityInfo.packageName.contains("instagram")) {
                        activities.add(a);
                        break;
                    }
                }
            } else {
                shareIntent.setType("text/plain");
                activities = packageManager.queryIntentActivities(shareIntent, 0);
            }
        }

        return activities;
    }

    private void shareImage(Bitmap image, ResolveInfo resolveInfo) {
        File file = FileHelper.saveImageToFile(image);
        AppStartHelper.startApp(context, resolveInfo.activityInfo.packageName, "image/*", file);
        // Completion is reported right after the app is started; nothing here waits for the target
        // app to finish.
        view.setProgressBar(false, posChosenApp);
        view.onShareCompleted();
    }

    private void shareLink(String packageName, Bitmap image, ShareSheet.ShareType shareType) {
        // Throws NullPointerException with this message when the view has no image yet, before the
        // progress bar is shown.
        Objects.requireNonNull(image, "image not initialized yet.");

        view.setProgressBar(true, posChosenApp);

        // The ratio-corrected image is written to a file before the network check, so it is
        // written even when the share then stops for lack of network.
        File imageFile = FileHelper.saveImageToFile(correctRatio(image, packageName, shareType));

        // report an error if there is no network connection
        checkNetwork();
        // checkNetwork only reports the problem; this second check is what stops the flow when
        // offline.
        if (!CapabilityUtil.isNetworkAvailable(context)) {
            return;
        }

        // check whether the object has already been synced
        checkObjectSynced(imageFile, shareType);
    }

    /**
     * Branch order matters: a routine shared to any app but Facebook gets 1.0 first, so a routine
     * sent to a package containing "twitter" gets 1.0, not 2.0, and so does Messenger
     * (facebook.orca, which isFacebook does not match). Other share types get 1.91 for Facebook
     * and Messenger, 2.0 for Twitter, and the unchanged image for any other app.
     */
    private Bitmap correctRatio(Bitmap image, String packageName, ShareSheet.ShareType shareType) {
        if (shareType == ShareSheet.ShareType.SHARE_ROUTINE && !isFacebook(packageName)) {
            return ImageHelper.adjustImageToCorrectRatio(image, 1.0);
        } else if (isFacebook(packageName)) {
            return ImageHelper.adjustImageToCorrectRatio(image, 1.91);
        } else if (isTwitter(packageName)) {
            return ImageHelper.adjustImageToCorrectRatio(image, 2.0);
        } else if (isFacebookMessenger(packageName)) {
            return ImageHelper.adjustImageToCorrectRatio(image, 1.91);
        } else {
            return image;
        }
    }

    private void checkObjectSynced(File imageFile, ShareSheet.ShareType shareType) {
        // An unsynced object is first synced by the view; the upload continues from the callback,
        // or only the progress bar is hidden if the sync is canceled.
        if (view.isObjectSynced()) {
            saveFileToServerAndCreateLink(imageFile, shareType);
        } else {
            view.syncObject(getSyncedObjectCallback(imageFile, shareType));
        }
    }

    private ShareSheet.UploadCallback getSyncedObjectCallback(File imageFile, ShareSheet.ShareType shareType) {
        return new ShareSheet.UploadCallback() {
            @Override
            public void uploaded() {
                saveFileToServerAndCreateLink(imageFile, shareType);
            }

            @Override
            public void canceled() {
                view.setProgressBar(false, posChosenApp);
            }
        };
    }

    private void saveFileToServerAndCreateLink(File imageFile, ShareSheet.ShareType shareType) {
        // On success the returned string becomes the image URL of the link; on failure the bar is
        // hidden and the ParseException is wrapped for the view.
        Server.saveImage(imageFile, new Server.ServerCallback<String>() {
            @Override
            public void onSuccess(String s) {
                createBranchLink(s, shareType);
            }

            @Override
            public void onFailure(ParseException e) {
                view.setProgressBar(false, posChosenApp);
                view.onError(new ParseErrorWrapper(RequestType.SAVE_IMAGE_BEFORE_SHARE, e));
            }
        });
    }

    private void createBranchLink(String imageUrl, ShareSheet.ShareType shareType) {
        Objects.requireNonNull(resolveInfo, "ResolveInfo must be initialized to create a branch link.");

        BranchLinkContent branchLinkContent = new BranchLinkContent();
        branchLinkContent.imageUrl = imageUrl;
        branchLinkContent.feature = shareType.getName();
        branchLinkContent.channel = resolveInfo.loadLabel(context.getPackageManager()).toString();
        // The view receives the same content object that is then handed to BranchHelper, so
        // anything the view sets on it here goes into the link.
        view.onCreateBranchLink(shareType, branchLinkContent);

        // Computed once from the chosen package before the asynchronous call, then passed to
        // view.shareLink alongside a separate Twitter flag.
        boolean isSocial = isTwitter(resolveInfo.activityInfo.packageName) ||
                isFacebook(resolveInfo.activityInfo.packageName) ||
                isInstagram(resolveInfo.activityInfo.packageName);
        BranchHelper.createLinkWithImage(context, branchLinkContent, new BranchHelper.Callback() {
            @Override
            public void onSuccess(String url) {
                view.setProgressBar(false, posChosenApp);
                view.shareLink(resolveInfo, shareType, url, isTwitter(resolveInfo.activityInfo.packageName), isSocial);
                view.onShareCompleted();
            }

            @Override
            public void onError() {
                view.setProgressBar(false, posChosenApp);
                view.onError(new DefaultErrorWrapper(RequestType.CREATE_BRANCH_LINK));
            }
        });
    }

    /**
     * These checks match a substring anywhere in the package name, so any package whose name
     * contains the text counts.
     */
    private static boolean isFacebook(String packageName) {
        return packageName.contains("facebook.katana");
    }

    private static boolean isTwitter(String packageName) {
        return packageName.contains("twitter");
    }

    private static boolean isFacebookMessenger(String packageName) {
        return packageName.contains("facebook.orca");
    }

    private static boolean isInstagram(String packageName) {
        return packageName.contains("instagram");
    }

    private void startInstagram(File imageFile) {
        // Only onAppChosen calls this, and it sets resolveInfo first.
        Objects.requireNonNull(resolveInfo, "ResolveInfo must be initialized to start Instagram.");

        AppStartHelper.startInstagram(context, imageFile, resolveInfo.activityInfo.packageName);

        view.setProgressBar(false, posChosenApp);
        view.onShareCompleted();
    }

}
