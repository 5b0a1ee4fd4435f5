/*
 * Defines the two-way contract for the share sheet. The View methods are what the presenter calls
 * on the fragment: progress, errors, sync state, links and the final share. The Presenter methods
 * supply the app list, react when an app is chosen and check the network.
 */
package io.sydarix.strong.share;

import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import io.sydarix.strong.common.error.ErrorWrapper;

import java.util.List;

public interface ShareSheetContract {
    interface View {
        void setProgressBar(boolean enabled, int position);
        String getUniqueId();
        void onError(ErrorWrapper errorWrapper);
        void onShareCompleted();
        boolean isObjectSynced();
        void syncObject(ShareSheet.UploadCallback uploadCallback);
        void onCreateBranchLink(ShareSheet.ShareType shareType, BranchLinkContent branchLinkContent);
        boolean isShareImage();
        /**
         * The last flag is named enableMarkup in ShareSheet's implementation and decides which
         * host text method is called.
         */
        void shareLink(ResolveInfo info, ShareSheet.ShareType shareType, String payload, boolean includeLink, boolean enableMarkdown);
    }

    interface Presenter {
        List<ResolveInfo> onInitShareSheet(final ShareSheetAdapter adapter, final ShareSheet.ShareType shareType);
        void onAppChosen(int position, ResolveInfo app, Bitmap image, ShareSheet.ShareType shareType);
        void checkNetwork();
    }
}
