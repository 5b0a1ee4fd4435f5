/*
 * Defines the three roles of the bars screen. The View shows bar results and refreshes rows by
 * position, the Presenter receives user actions, and the Repository reads and changes stored bars.
 * The presenter sits between the other two: it calls the repository, then the view.
 */
package io.sydarix.strong.main.settings.bars;

import io.realm.RealmResults;
import io.sydarix.strong.data.models.realm.Bar;

public interface BarsContract {

    interface Presenter {
        void initUI();
        void onDeleteBarTypeClicked(Bar bar, int adapterPosition);
        void onChangeDefaultBarClicked(Bar bar);
        void onCreateBar(String barTypeName, double barWeight, double barIncrement);
        void onItemMove(Bar from, Bar to);
    }

    interface View {
        void updateBarTypes(RealmResults<Bar> barTypes);
        void notifyBarTypeDeleted(int adapterPosition);
        void notifyBarCreated();
        void notifyNewDefaultBar(int position);
    }

    interface Repository {
        RealmResults<Bar> getEditableBars();
        void deleteBar(final Bar bar);
        void changeDefaultBar(final Bar bar);
        void createBar(String barTypeName, double barWeight, double barIncrement);
        void moveItem(Bar barToMove, Bar destination);
    }
}
