/*
 * Feeds the share sheet grid: a header at position 0 followed by one row per app. The app list
 * comes from the callback and is sorted by package priority. A single progress flag dims every app
 * row and blocks clicks while a share runs. Adapter positions are the app index plus one because
 * of the header.
 */
package io.sydarix.strong.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Excludes the header, so app index i sits at adapter position i + 1.
     */
    private List<ResolveInfo> apps;
    private Context context;
    private Callback callback;

    /**
     * One flag for all rows: only the notified row is rebound, but any other row that is rebound
     * while it is set also shows progress.
     */
    private boolean showProgressBar;

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    ShareSheetAdapter(Context context) {
        this.context = context;
        apps = new ArrayList<>();
    }

    /**
     * Requires the callback to be set; the list is cleared and reloaded each time.
     */
    private void initShareSheet() {
        apps.clear();
        apps.addAll(callback.onInitShareSheet(this));
        // Ascending priority, so Messenger (2) comes after Facebook (1) and unmatched apps (8)
        // come last. Collections.sort is stable, so apps with equal priority keep the callback's
        // order. The subtraction cannot overflow because all values are 1 to 8.
        Collections.sort(apps, (firstApp, secondApp) ->
                getAppPriority(firstApp) - getAppPriority(secondApp));
    }

    /**
     * The first substring that matches wins, so the order of the checks decides the priority of a
     * package name that contains more than one of them.
     */
    private int getAppPriority(ResolveInfo app) {
        String packageName = app.activityInfo.packageName;

        if (packageName.contains("facebook.orca")) {
            return 2;
        } else if (packageName.contains("facebook.katana")) {
            return 1;
        } else if (packageName.contains("twitter")) {
            return 3;
        } else if (packageName.contains("instagram")) {
            return 4;
        } else if (packageName.contains("google.android.apps.messaging")) {
            return 5;
        } else if (packageName.contains("google.android.apps.plus")) {
            return 6;
        } else if (packageName.contains("google.android.talk")) {
            return 7;
        } else {
            return 8;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(context).inflate(R.layout.share_sheet_header, parent, false);
            return new HeaderViewHolder(v);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.share_sheet_item, parent, false);
            return new ShareableAppViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShareableAppViewHolder) {
            // Subtracts the header to reach the app index.
            ResolveInfo app = apps.get(position - 1);
            ((ShareableAppViewHolder) holder).bind(app);
        }
    }

    @Override
    public int getItemCount() {
        // Add the header.
        return apps.size() + 1;
    }

    void prepareForSharing() {
        initShareSheet();
        notifyDataSetChanged();
    }

    void setOnAppChosenCallback(Callback callback) {
        this.callback = callback;
    }

    void showProgressBar(int position) {
        showProgressBar = true;
        // Only this row is redrawn at once; the flag itself applies to every row.
        notifyItemChanged(position);
    }

    void hideProgressBar(int position) {
        showProgressBar = false;
        notifyItemChanged(position);
    }

    public boolean isInProgress() {
        return showProgressBar;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    class ShareableAppViewHolder extends RecyclerView.ViewHolder {
        final ImageView appIcon;
        final TextView appName;
        final LinearLayout appIconContainer;
        final ProgressBar progressBar;

        ShareableAppViewHolder(final View itemView) {
            super(itemView);

            appIconContainer = itemView.findViewById(R.id.app_icon_container);
            appIcon = itemView.findViewById(R.id.app_icon);
            appName = itemView.findViewById(R.id.app_name);

            progressBar = itemView.findViewById(R.id.share_sheet_progress_bar);
        }

        public void bind(final ResolveInfo app) {
            PackageManager packageManager = context.getPackageManager();
            appIcon.setImageDrawable(app.loadIcon(packageManager));
            appName.setText(app.loadLabel(packageManager));

            // Ignore clicks while a share is in progress.
            itemView.setOnClickListener(view -> {
                if (!showProgressBar && callback != null) {
                    // The adapter position, which still counts the header, is passed on; the
                    // presenter uses it later in setProgressBar.
                    callback.onAppChosen(getAdapterPosition(), app);
                }
            });

            // A running share dims the icon to half opacity and shows the spinner; otherwise the
            // row is fully opaque.
            if (showProgressBar) {
                progressBar.setVisibility(View.VISIBLE);
                appIconContainer.setAlpha(.5f);
            } else {
                progressBar.setVisibility(View.GONE);
                appIconContainer.setAlpha(1f);
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Supplies the app list and receives app clicks; ShareSheet routes both to its presenter.
     */
    public interface Callback {
        void onAppChosen(int position, ResolveInfo app);
        List<ResolveInfo> onInitShareSheet(ShareSheetAdapter adapter);
    }
}
