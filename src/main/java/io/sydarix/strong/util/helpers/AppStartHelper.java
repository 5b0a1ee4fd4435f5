/*
 * Builds intents that hand work to other apps and starts them all through the private start
 * method. That method adds FLAG_ACTIVITY_NEW_TASK when the context is not an activity, and it
 * swallows ActivityNotFoundException, so a missing handler starts nothing instead of crashing. The
 * store and subscription helpers go through open, and mail goes through a chooser. The share
 * helpers target one package and give it read access to a FileProvider URI. validApk stands apart:
 * it hashes the first signing certificate of this package.
 */
package io.sydarix.strong.util.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import io.sydarix.strong.data.models.realm.User;

import java.io.File;

/**
 * Starts other apps: mail, the store page, subscription management and share targets, and checks
 * the APK's signature.
 */
public class AppStartHelper {

    /**
     * The package name is appended, so the URL points at this app's own listing.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    private static final String SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions";

    /**
     * Returns 0 for an APK signed with the expected certificate, otherwise the hash of the signing
     * certificate found (-1 when none can be read). No expected certificate is held in this build,
     * so every APK is refused.
     */
    public static int validApk(Context context) {
        // Stays -1 when no signer can be read.
        int hash = -1;
        try {
            PackageInfo info;
            Signature[] signatures;
            // From Android P the signers come from signingInfo; older releases only fill the
            // signatures field requested with GET_SIGNATURES.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                signatures = info.signatures;
            }
            // Only the first signer is hashed; with two signers, the second is ignored.
            if (signatures != null && signatures.length > 0) {
                hash = signatures[0].hashCode();
            }
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        // A hash of 0 becomes -1, so the method never returns 0.
        return hash == 0 ? -1 : hash;
    }

    public static void startMailChooser(Context context, String address, String subject, User user, int[] counts) {
        // The blank lines and the -- separator leave room for the user to type above the appended
        // details; for example, counts {3, 5} add the line "Counts: 3 5".
        StringBuilder body = new StringBuilder("\n\n\n--\n");
        if (user != null) {
            body.append("User: ").append(user.getObjectId()).append('\n');
        }
        if (counts != null) {
            body.append("Counts:");
            for (int count : counts) {
                body.append(' ').append(count);
            }
            body.append('\n');
        }
        body.append("Android ").append(Build.VERSION.RELEASE).append(", ").append(Build.MODEL);

        // ACTION_SENDTO with a bare mailto: offers only mail apps; the address goes in EXTRA_EMAIL
        // as a one-element array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        startChooser(context, intent);
    }

    public static void openStorePage(Activity activity) {
        open(activity, STORE_URL + activity.getPackageName());
    }

    public static void openSubscriptionManage(Context context) {
        // The package query names this app on the subscriptions page.
        open(context, SUBSCRIPTIONS_URL + "?package=" + context.getPackageName());
    }

    /**
     * Shares text with one app.
     */
    public static void startApp(Context context, String packageName, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(packageName);
        start(context, intent);
    }

    /**
     * Shares a file with one app, through the app's FileProvider.
     */
    public static void startApp(Context context, String packageName, String mimeType, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        // The FileProvider authority is taken to be the package name, so the manifest's provider
        // must use that authority or getUriForFile throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName(), file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageName);
        start(context, intent);
    }

    /**
     * Opens an image in Instagram's story composer.
     */
    public static void startInstagram(Context context, File imageFile, String packageName) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), imageFile);
        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageName);
        // Besides the intent flag, read access to the URI is granted to the target package
        // directly.
        context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    private static void open(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void startChooser(Context context, Intent intent) {
        start(context, Intent.createChooser(intent, null));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context needs a new task, or startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles the intent; nothing is started.
        }
    }
}
