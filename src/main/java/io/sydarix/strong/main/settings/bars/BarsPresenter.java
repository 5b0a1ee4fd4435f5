/*
 * Passes bars-screen actions to the repository and tells the view which rows to refresh. The bar
 * results are fetched once in the constructor and kept. initUI and the default lookup after a
 * delete therefore read the same results object.
 */
package io.sydarix.strong.main.settings.bars;

import io.realm.RealmResults;
import io.sydarix.strong.data.models.realm.Bar;

import javax.inject.Inject;

public class BarsPresenter implements BarsContract.Presenter {

    private final BarsContract.View view;
    private final BarsContract.Repository repository;

    private RealmResults<Bar> bars;

    @Inject
    public BarsPresenter(BarsContract.View view, BarsContract.Repository repository) {
        this.view = view;
        this.repository = repository;

        fetchData();
    }

    private void fetchData() {
        this.bars = repository.getEditableBars();
    }

    @Override
    public void initUI() {
        view.updateBarTypes(bars);
    }

    @Override
    public void onDeleteBarTypeClicked(Bar bar, int adapterPosition) {
        repository.deleteBar(bar);
        view.notifyBarTypeDeleted(adapterPosition);

        // In case we delete the default one, we need to find the new default
        final Bar newDefault = bars.where()
                .equalTo("isDefault", true)
                .findFirst();

        // The stored index of the bar flagged default is used as the row to redraw. If no bar is
        // flagged, only the removal is reported.
        if (newDefault != null) {
            view.notifyNewDefaultBar(newDefault.getIndex());
        }
    }

    @Override
    public void onChangeDefaultBarClicked(Bar bar) {
        // Only persists the change; the adapter redraws the affected rows itself.
        repository.changeDefaultBar(bar);
    }

    @Override
    public void onCreateBar(String barTypeName, double barWeight, double barIncrement) {
        repository.createBar(barTypeName, barWeight, barIncrement);
        view.notifyBarCreated();
    }

    @Override
    public void onItemMove(Bar from, Bar to) {
        repository.moveItem(from, to);
    }
}
