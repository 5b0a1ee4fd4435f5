/*
 * Shows the profile as a single RecyclerView of widget cards and forwards each user action to the
 * injected presenter. Dagger injects the presenter in onAttach, onCreate subscribes it to database
 * changes and onDestroy unsubscribes it. onResume asks the presenter to load the visible widgets,
 * which come back through setData as live Realm results whose change listener feeds the adapter;
 * onPause drops that listener. Goal editors run as dialogs or activities for result, and
 * onActivityResult routes their values, the Google Fit permission result and the avatar crop
 * result back to the presenter.
 */
package io.sydarix.strong.main.profile;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import dagger.android.support.AndroidSupportInjection;

import io.realm.RealmResults;
import io.sydarix.strong.MarginItemDecoration;
import io.sydarix.strong.R;
import io.sydarix.strong.RecyclerComponent;
import io.sydarix.strong.common.BaseFragment;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.dialogs.DialogHelper;
import io.sydarix.strong.common.dialogs.NumberPickerDialog;
import io.sydarix.strong.common.google_fit.GoogleFitService;
import io.sydarix.strong.data.models.realm.Widget;
import io.sydarix.strong.main.profile.add_widget.AddWidgetBottomSheet;
import io.sydarix.strong.main.profile.avatar.AvatarBus;
import io.sydarix.strong.main.profile.widgets.ViewWrapperCardView;
import io.sydarix.strong.main.profile.widgets.WidgetAdapter;
import io.sydarix.strong.main.profile.widgets.WidgetTouchHelperCallback;
import io.sydarix.strong.main.profile.widgets.WidgetType;
import io.sydarix.strong.main.profile.widgets.nutrition.CardViewListener;
import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients;
import io.sydarix.strong.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity;
import io.sydarix.strong.main.profile.widgets.nutrition.dialogs.NumberChooserDialogActivity;
import io.sydarix.strong.util.Condition;
import io.sydarix.strong.util.FileUtil;

import java.io.File;

import javax.inject.Inject;

import rx.Subscription;

public class ProfileFragment extends BaseFragment implements
        ProfileContract.View, AddWidgetBottomSheet.Listener,CardViewListener, RecyclerComponent, WidgetAdapter.AvatarCallback {

    /**
     * Request codes matched in onActivityResult; the image cropper's result arrives there under
     * its own code, handled as 203.
     */
    private static final int REQ_DAILY_MACROS_DIALOG = 0;
    private static final int REQ_CALORIES_DIALOG = 1;
    private static final int REQ_GOOGLE_FIT = 2;

    private WidgetAdapter adapter;
    private RecyclerView recyclerView;
    private RealmResults<Widget> data;
    /**
     * The hosting activity, checked in onAttach to implement Callback and cleared in onDetach.
     */
    private Callback callback;
    /**
     * Listens for avatar events for as long as the view exists and is released in onDestroyView.
     */
    private Subscription avatarSubscription;

    @Inject
    ProfileContract.Presenter presenter;

    public ProfileFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Works only because onAttach has already injected the presenter; paired with unsubscribe
        // in onDestroy.
        presenter.subscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The whole layout is this RecyclerView; onViewCreated casts the returned view back to it.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(params);

        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The second argument opens the add-widget sheet, whose choice comes back through
        // onWidgetItemClicked; this fragment is also passed as the card listener and as the avatar
        // callback.
        adapter = new WidgetAdapter(
                getContext(),
                v -> AddWidgetBottomSheet.Companion
                        .newInstance()
                        .show(getChildFragmentManager(), "add_widget_bottom_sheet"),
                this,
                getResources().getInteger(R.integer.cardview_elevation_duration),
                googleFitClickListener,
                this);
        recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MarginItemDecoration(getContext()));

        // Attaches touch handling for the cards, driven through the adapter.
        WidgetTouchHelperCallback callback = new WidgetTouchHelperCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // On any avatar event, waits 100 ms and then rebinds the adapter's first item.
        avatarSubscription = AvatarBus.getInstance()
                .subscribeForEvents(event -> recyclerView.postDelayed(() -> adapter.notifyItemChanged(0), 100));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        avatarSubscription.unsubscribe();
    }

    @Override
    public void setData(RealmResults<Widget> data) {
        // Detaches listeners from the previous results before swapping, so a repeated initUI does
        // not leave two listeners feeding the adapter; skipped when those results are no longer
        // valid.
        if(this.data != null && this.data.isValid()) this.data.removeAllChangeListeners();

        this.data = data;

        // The first bind has no change set; later updates from the listener pass Realm's change
        // set for each update.
        adapter.setData(this.data, null);

        this.data.addChangeListener((convo, changes) -> adapter.setData(convo, changes));
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // This view has no refresh indicator.
    }

    @Override
    public void updateWidgets(@Nullable Object payload, Condition<Widget> condition) {
        // A condition that accepts null stands for every widget, e.g. the presenter's (w) -> true
        // after a sync, and triggers a full rebind instead of a per-index search.
        if (condition.check(null)) {
            adapter.notifyDataSetChanged();
            return;
        }
        // Indices of matching widgets; -1 entries are skipped so only rows found in the adapter
        // are rebound with the payload.
        Integer[] indices = adapter.indexOf(condition);
        for (int index : indices) {
            if (index != -1) {
                adapter.notifyItemChanged(index, payload);
            }
        }
    }

    @Override
    public void onWidgetItemClicked(WidgetType widgetType, String widgetSubType) {
        presenter.addCardView(widgetType, widgetSubType);
        // Scrolls to the last row once the presenter has added the widget.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onOptionClicked(int position, ViewWrapperCardView widget, int option, boolean delete) {
        // A non-null payload means the presenter changed that widget's settings, so only that row
        // is rebound.
        Object payload = presenter.onOptionClicked(widget, option, delete);
        if (payload != null) {
            adapter.notifyItemChanged(position, payload);
        }
    }

    @Override
    public void showWorkoutsPerWeekGoalDialog(int defaultValue) {
        // Starts at defaultValue; both buttons dismiss the dialog, and only a picked number
        // reaches the presenter.
        NumberPickerDialog dialog = DialogHelper.getAddGoalDialog(getContext(), defaultValue);

        dialog.setOnNumberPickedListener(new NumberPickerDialog.OnNumberPickedListener() {
            @Override
            public void onNumberPicked(int number) {
                dialog.dismiss();
                presenter.onWorkoutsPerWeekChosen(number);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.show(getFragmentManager(), "workoutsPerWeekGoalDialog");
    }

    @Override
    public void showDailyMacroGoalDialog(Nutrients nutrients) {
        // The chosen nutrients come back in onActivityResult under REQ_DAILY_MACROS_DIALOG.
        startActivityForResult(DailyMacroDialogActivity.getIntent(getContext(), nutrients), REQ_DAILY_MACROS_DIALOG);
    }

    @Override
    public void showCaloriesGoalDialog(float defaultValue) {
        startActivityForResult(
                NumberChooserDialogActivity.getIntent(
                        getContext(),
                        defaultValue,
                        getString(R.string.profile__edit_target_calories)),
                REQ_CALORIES_DIALOG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored for every request code, including the Google Fit
        // permission request.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQ_DAILY_MACROS_DIALOG:
                    Nutrients nutrients = (Nutrients) data.getSerializableExtra("NUTRIENTS");
                    presenter.onTargetNutrientsChanged(nutrients);
                    break;
                case REQ_CALORIES_DIALOG:
                    // Falls back to 0 when the extra is missing.
                    float calories = data.getFloatExtra("INTENT_VALUE", 0f);
                    presenter.onTargetCaloriesChanged(calories);
                    break;
                case REQ_GOOGLE_FIT:
                    presenter.onGoogleFitAuthorized(requireContext());
                    break;
                // Result of the image cropper
                case 203:
                    // Uses the same FileUtil call that showPickerActivity gave the cropper as its
                    // output target.
                    File avatarFile = FileUtil.createTempAvatar();
                    presenter.didUpdateAvatar(avatarFile);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach and before onCreate, which already calls the
        // presenter.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // Any host that does not implement Callback fails here, at attach time.
        if(!(context instanceof Callback)) throw new RuntimeException(context.toString() + " must implement ProfileFragment.Callback");

        this.callback = (Callback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user and widget list on each resume, which re-adds the change listener that
        // onPause removed.
        presenter.initUI();

        // The toolbar and a sync are set up only when this fragment is shown and the app is in the
        // foreground.
        if(isVisible() && isForeground()) {
            callback.initProfileToolbar();
            presenter.syncData();
        }
    }

    /**
     * Reused by each isForeground call, so no new object is made per check.
     */
    private ActivityManager.RunningAppProcessInfo myState = new ActivityManager.RunningAppProcessInfo();
    private boolean isForeground() {
        ActivityManager.getMyMemoryState(myState);
        // Lower importance values mean more important, so any value up to IMPORTANCE_FOREGROUND
        // counts as foreground.
        return (myState.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops adapter updates while paused; onResume restores them through initUI.
        if(data != null) data.removeAllChangeListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Covers the fragment being shown again after it was hidden, where onResume does not run.
        if(!hidden && isForeground()){
            callback.initProfileToolbar();
            presenter.syncData();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void pickPhoto() {
        showPickerActivity();
    }

    @Override
    public void deleteAvatar() {
        // A null file tells the presenter to clear the avatar.
        presenter.didUpdateAvatar(null);
    }

    private void showPickerActivity() {
        // Opens the cropper for a square, oval-masked 300 by 300 crop saved as JPEG at quality 60
        // into the temp avatar file; the result returns to this fragment's onActivityResult.
        CropImage
                .activity()
                .setAspectRatio(1, 1)
                .setCropShape(CropImageView.CropShape.OVAL)
                .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                .setOutputUri(Uri.fromFile(FileUtil.createTempAvatar()))
                .setOutputCompressQuality(60)
                .setRequestedSize(300, 300)
                .start(getContext(), this);
    }

    /**
     * Shows a disclosure first; Google Fit permissions are checked only after OK is pressed.
     */
    private final View.OnClickListener googleFitClickListener = (view) -> {
        AlertDialogFragment dialogFragment = AlertDialogFragment.getInstance(
                getString(R.string.google_fit_disclosure__title),
                getString(R.string.google_fit_disclosure__content),
                getString(R.string.all__ok),
                "",
                true);
        dialogFragment.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                FitnessOptions fitnessOptions = GoogleFitService.Companion.getOptions();
                GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(getContext(), fitnessOptions);
                // Missing permissions are requested under REQ_GOOGLE_FIT, and onActivityResult
                // then completes authorization; with permissions already granted the presenter is
                // told at once.
                if(!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
                    GoogleSignIn.requestPermissions(
                            ProfileFragment.this,
                            REQ_GOOGLE_FIT,
                            account,
                            fitnessOptions);
                } else {
                    presenter.onGoogleFitAuthorized(requireContext());
                }
                dialogFragment.dismiss();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialogFragment.dismiss();
            }
        });
        dialogFragment.show(getChildFragmentManager(), "disclosure");
    };

    /**
     * Implemented by the host activity so the fragment can set up the profile toolbar when it
     * becomes visible.
     */
    public interface Callback {
        void initProfileToolbar();
    }
}
