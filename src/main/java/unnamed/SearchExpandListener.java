package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

/**
 * The templates tab's search item: expanding it starts a search (the other menu items hide and
 * typed text reaches the fragment), collapsing it ends the search and shows every template again.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final SearchView searchView;
    public final TemplateListFragment fragment;
    public final Menu menu;

    public SearchExpandListener(SearchView searchView, TemplateListFragment fragment, Menu menu) {
        this.searchView = searchView;
        this.fragment = fragment;
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        TemplatesViewModel viewModel = fragment.getViewModel();
        // A search already running (the menu was rebuilt) keeps its text.
        if (viewModel.getSearchText() == null) {
            viewModel.setSearchText("");
        }
        setOtherItemsVisible(item, false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return fragment.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                fragment.onQueryTextChange(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        searchView.setOnQueryTextListener(null);
        TemplatesViewModel viewModel = fragment.getViewModel();
        viewModel.setSearchText(null);
        viewModel.loadTemplates();
        setOtherItemsVisible(item, true);
        return true;
    }

    private void setOtherItemsVisible(MenuItem searchItem, boolean visible) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem other = menu.getItem(i);
            if (other != searchItem) other.setVisible(visible);
        }
    }
}
