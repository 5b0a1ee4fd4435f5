package io.sydarix.strong.main.store;

import android.app.Activity;

import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.User;

import rx.functions.Action0;

/**
 * MVP contract for the upgrade (store) screen. The presenter runs the purchases through Play
 * Billing and upgrades the user only for a purchase Play reports.
 */
public interface UpgradeContract {

    interface Repository {

        User getUser();

        void postDBChangedEvent(Class<User> modelClass, Action0 onNext, DBOperationType operationType, String id);

        void uploadUser();
    }

    interface Presenter {

        void onCreate(Activity activity);

        void onDestroy();

        void onPurchaseYearlyButtonClicked();

        void onPurchaseForeverButtonClicked();
    }

    interface View {

        void setPrices(String yearlyPrice, String foreverPrice);

        /**
         * expirationDate 0 marks a forever purchase.
         */
        void showUnlocked(long expirationDate, boolean isMonthlySubscription, boolean isAutoRenewingSubscription);

        void showError(String message);

        void onUpgraded();
    }
}
