/*
 * Screen that lists the user's bars. It lets the user add a bar through a dialog, change the
 * default bar or delete a bar from a menu on each row, and reorder rows by long-press drag. User
 * actions go from the adapter and dialog listeners to the injected presenter. The presenter calls
 * back into this class through the View methods, which refresh single rows of the adapter. The
 * adapter must exist before presenter.initUI() runs, because that call hands the bar results to
 * it.
 */
package io.sydarix.strong.main.settings.bars;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.android.AndroidInjection;

import io.realm.RealmResults;
import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.dialogs.CreateBarDialog;
import io.sydarix.strong.data.models.realm.Bar;

import javax.inject.Inject;

public class BarsActivity extends BaseActivity implements BarsContract.View {

    /**
     * Left package-visible so the injector in this package can assign it directly. It must be set
     * before onCreate reaches presenter.initUI().
     */
    @Inject
    BarsContract.Presenter presenter;

    Toolbar toolbar;
    RecyclerView barTypeList;
    FloatingActionButton createBarTypeButton;

    private BarsAdapter adapter;
    private ItemTouchHelper touchHelper;

    public static void open(Context context) {
        context.startActivity(new Intent(context, BarsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so presenter is non-null by the time initUI is called at the end
        // of onCreate.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_types);

        toolbar = findViewById(R.id.toolbar);
        barTypeList = findViewById(R.id.bar_type_list);
        createBarTypeButton = findViewById(R.id.fab_create_bar_type);

        // Order matters: initRecyclerView creates the adapter that presenter.initUI fills through
        // updateBarTypes, so that call has to come after these setup steps.
        initToolbar();
        initRecyclerView();
        initFAB();

        presenter.initUI();
    }

    private void initFAB() {
        createBarTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap. The listener dismisses it on both Cancel
                // and Save, and only Save passes the name, weight and increment on to the
                // presenter.
                final CreateBarDialog dialog = CreateBarDialog.getInstance();
                dialog.setListener(new CreateBarDialog.CreateBarDialogInteractionListener() {
                    @Override
                    public void onCancelClicked() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onSaveClicked(String barTypeName, double weight, double increment) {
                        presenter.onCreateBar(barTypeName, weight, increment);
                        dialog.dismiss();
                    }
                });

                dialog.show(getSupportFragmentManager(), "createBarDialog");
            }
        });
    }

    private void initRecyclerView() {
        adapter = new BarsAdapter(this, new BarsAdapter.InteractionListener() {
            @Override
            public void onDeleteClicked(Bar bar, int adapterPosition) {
                presenter.onDeleteBarTypeClicked(bar, adapterPosition);
            }

            @Override
            public void onItemMove(Bar from, Bar to) {
                presenter.onItemMove(from, to);
            }

            @Override
            public void onChangeDefaultBarClicked(Bar bar) {
                presenter.onChangeDefaultBarClicked(bar);
            }
        });

        // The callback reports drags to the adapter, which forwards each swap to the presenter.
        // Attaching it to barTypeList is what enables long-press reordering.
        final ReorderBarItemsCallback callback = new ReorderBarItemsCallback(adapter);
        this.touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(barTypeList);

        barTypeList.setLayoutManager(new LinearLayoutManager(this));
        barTypeList.setAdapter(adapter);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
    }

    @Override
    public void updateBarTypes(RealmResults<Bar> barTypes) {
        adapter.setBarTypes(barTypes);
    }

    @Override
    public void notifyBarTypeDeleted(int adapterPosition) {
        adapter.notifyItemRemoved(adapterPosition);
    }

    @Override
    public void notifyBarCreated() {
        // This adapter overload takes no position and uses the current size of the bar results as
        // the inserted position.
        adapter.notifyItemInserted();
    }

    @Override
    public void notifyNewDefaultBar(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up button behaves like the back button.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
