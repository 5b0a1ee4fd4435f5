/*
 * RecyclerView adapter for a breadcrumb trail. setData() replaces the items, and
 * onBindViewHolder() hands each BreadcrumbData and the one shared Listener to a
 * BreadcrumbsViewHolder, which reports taps by title.
 */
package io.sydarix.strong.main.profile.add_widget;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbsAdapter extends RecyclerView.Adapter<BreadcrumbsViewHolder> {

    public interface Listener {
        void onBreadcrumbClick(String breadcrumb);
    }

    public static int TITLE = 1;
    public static int SEPARATOR = 0;

    private List<BreadcrumbData> data = new ArrayList<>();
    private Listener breadcrumbListener;

    public void setBreadcrumbListener(Listener breadcrumbListener) {
        this.breadcrumbListener = breadcrumbListener;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * leave the adapter untouched; a null list makes addAll throw.
     */
    public void setData(List<BreadcrumbData> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    @Override
    public BreadcrumbsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BreadcrumbsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BreadcrumbsViewHolder holder, int position) {
        holder.bind(data.get(position), breadcrumbListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
