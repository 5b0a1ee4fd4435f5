/*
 * Shows a bottom sheet that lists the apps able to receive a share in a four-column grid, with a
 * full-width header on top. getInstance writes the image to a file and stores the path, the share
 * type ordinal and the image-only flag in the arguments. onViewCreated reads them back, decodes
 * the image and connects the adapter to the injected presenter. The presenter calls back through
 * the View methods, and most of these are forwarded to the host Callback. That callback must be
 * set with setCallback before getUniqueId, isObjectSynced or shareLink run, because those
 * dereference it.
 */
package io.sydarix.strong.share;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.util.helpers.AppStartHelper;
import io.sydarix.strong.util.helpers.FileHelper;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ShareSheet extends BottomSheetDialogFragment implements ShareSheetContract.View {

    @Inject ShareSheetContract.Presenter presenter;

    /**
     * Each constant carries a readable label and the content string that shareLink reports to
     * Analytics.logShare.
     */
    public enum ShareType {
        SHARE_WORKOUT_POST("Workout (Post Workout)", "routine/workout"),
        SHARE_WORKOUT_HISTORIC("Workout (Historic)", "routine/workout"),
        SHARE_ROUTINE("Routine", "routine/workout"),
        SHARE_MEASUREMENT("Measurement", "measurement"),
        SHARE_CHART_TYPE("ChartType", "exercise_chart");

        public String name;
        public String shareEventContent;

        ShareType(String name, String shareEventContent){
            this.name = name;
            this.shareEventContent = shareEventContent;
        }

        public String getName() {
            return name;
        }

        public String getShareEventContent() {
            return shareEventContent;
        }
    }

    /**
     * Argument keys that getInstance writes and onViewCreated reads back.
     */
    private final static String INTENT_SHARE_TYPE = "shareType";
    private final static String INTENT_IMAGE = "image";
    private final static String INTENT_IMAGE_ONLY = "image_only";

    // Layout
    private RecyclerView shareSheet;
    private ShareSheetAdapter shareSheetAdapter;
    private Callback callback;
    private boolean imageOnly;

    public static ShareSheet getInstance(ShareType shareType, Bitmap image, boolean imageOnly){
        ShareSheet shareSheet = new ShareSheet();
        Bundle args = new Bundle();
        // Stored by ordinal and read back through values(), so reordering the constants changes
        // which type a saved argument maps to.
        args.putInt(INTENT_SHARE_TYPE, shareType.ordinal());
        // Only the file path goes into the Bundle; the bitmap is decoded again from that file in
        // onViewCreated.
        String path = FileHelper.saveImageToFile(image).getAbsolutePath();
        args.putString(INTENT_IMAGE, path);
        args.putBoolean(INTENT_IMAGE_ONLY, imageOnly);
        shareSheet.setArguments(args);
        return shareSheet;
    }

    public static ShareSheet getInstance(ShareType shareType, Bitmap image){
        // The two-argument form always shares with imageOnly set to false.
        return getInstance(shareType, image, false);
    }

    @Override
    public void onAttach(Context context) {
        // The presenter is injected here, before any view callback can use it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The RecyclerView is the fragment's whole content view.
        shareSheet = new RecyclerView(inflater.getContext());

        // Four columns: position 0, the header, spans all four and every app spans one. With 6
        // apps that gives the header row, a full row of 4, then a row of 2.
        final int gridSizeSaveHeader = 4;

        GridLayoutManager layoutManager = new GridLayoutManager(shareSheet.getContext(),
                                                                gridSizeSaveHeader);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Make the header as wide as a full row.
                return position == 0 ? gridSizeSaveHeader : 1;
            }
        });
        shareSheet.setLayoutManager(layoutManager);
        return shareSheet;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Falls back to false when the key is missing.
        imageOnly = getArguments().getBoolean(INTENT_IMAGE_ONLY, false);

        // Initialize share type.
        final ShareType shareType = ShareType.values()[getArguments().getInt(INTENT_SHARE_TYPE)];

        // Initialize image.
        final Bitmap image = BitmapFactory.decodeFile(getArguments().getString(INTENT_IMAGE));

        shareSheetAdapter = new ShareSheetAdapter(getContext());
        // Bridges adapter events to the presenter, adding the share type and image taken from the
        // arguments.
        shareSheetAdapter.setOnAppChosenCallback(new ShareSheetAdapter.Callback() {
            @Override
            public void onAppChosen(int position, ResolveInfo info) {
                presenter.onAppChosen(position, info, image, shareType);
            }

            @Override
            public List<ResolveInfo> onInitShareSheet(ShareSheetAdapter shareSheetAdapter) {
                return presenter.onInitShareSheet(shareSheetAdapter, shareType);
            }
        });
        shareSheet.setAdapter(shareSheetAdapter);
        // This synchronously asks the presenter for the app list, so the callback must be set
        // before it runs.
        shareSheetAdapter.prepareForSharing();
    }

    /**
     * Must be called before sharing; several View methods below require this callback.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setProgressBar(boolean enable, int position) {
        if (enable) {
            shareSheetAdapter.showProgressBar(position);
        } else {
            shareSheetAdapter.hideProgressBar(position);
        }
    }

    @Override
    public String getUniqueId() {
        // Throws a NullPointerException if setCallback was never called.
        return Objects.requireNonNull(callback).getUniqueId();
    }

    @Override
    public void onError(ErrorWrapper errorWrapper){
        // The parse exception goes to ErrorHelper even when no host callback is set; the host is
        // told afterwards.
        ErrorHelper.handleParseException(getContext(), errorWrapper.parseException);
        if (callback != null) {
            callback.onError(errorWrapper);
        }
    }

    @Override
    public void onShareCompleted() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public boolean isObjectSynced() {
        return Objects.requireNonNull(callback,
                "Must call setCallback first.").isObjectSynced();
    }

    @Override
    public void syncObject(UploadCallback uploadCallback) {
        if (callback != null) {
            callback.syncObject(uploadCallback);
        }
    }

    @Override
    public void onCreateBranchLink(ShareType type, BranchLinkContent content) {
        if (callback != null) {
            callback.onCreateBranchLink(content);
        }
    }

    @Override
    public boolean isShareImage() {
        return imageOnly;
    }

    @Override
    public void shareLink(ResolveInfo info, ShareType shareType, String body, boolean includeLink,
            boolean enableMarkup) {

        // The share is logged with the type's content string and the chosen package before the
        // text is built.
        Analytics.logShare(shareType.getShareEventContent(), info.activityInfo.packageName);

        // enableMarkup true asks the host for getShareText and false for getShareExtendedText. If
        // the chosen call returns null, getShareText is used instead.
        String shareBody = enableMarkup ?
                callback.getShareText(body, includeLink) : callback.getShareExtendedText(body, includeLink);

        if(shareBody == null){
            // Fall back to plain text.
            shareBody = callback.getShareText(body, includeLink);
        }

        // Opens the chosen app's package and hands it the final text.
        AppStartHelper.startApp(Objects.requireNonNull(getContext()),
                                info.activityInfo.packageName,
                                shareBody);

    }

    /**
     * Implemented by the host that opens the sheet; it supplies the ids, sync state and share
     * texts.
     */
    public interface Callback {
        String getUniqueId();
        boolean isObjectSynced();
        void syncObject(UploadCallback uploadCallback);
        void onCreateBranchLink(BranchLinkContent branchLinkContent);
        void onSuccess();
        void onError(ErrorWrapper errorWrapper);
        /**
         * shareLink passes its body argument here as the first parameter.
         */
        String getShareText(String uniqueId, boolean includeLink);
        String getShareExtendedText(String uniqueId, boolean includeLink);
    }

    /**
     * Passed to the host's syncObject so it can report whether the upload finished or was
     * canceled.
     */
    public interface UploadCallback {
        void uploaded();
        void canceled();
    }

    public interface SaveWorkoutCallback {
        void onSuccess();
        void onError(ErrorWrapper errorWrapper);
    }
}
