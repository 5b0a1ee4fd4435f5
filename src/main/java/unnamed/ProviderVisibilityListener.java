/*
 * Reacts to an ActionProvider's visibility change by marking the host's menu presenter's visible
 * items stale and refreshing it.
 */
package unnamed;

import android.view.ActionProvider;

public final class ProviderVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider provider;
    /**
     * Stays null until assigned elsewhere; while null, visibility changes are ignored.
     */
    public MultiTypeHolder host;

    public ProviderVisibilityListener(ProviderOwner hostl, ActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        MultiTypeHolder host = this.host;
        if (host != null) {
            MenuPresenter presenter = ((MenuItemView) host.delegate).presenter;
            presenter.visibleItemsStale = true;
            presenter.refresh(true);
        }
    }

}
