package io.sydarix.strong.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.realm.Realm;
import io.sydarix.strong.common.error.ErrorHandler;
import io.sydarix.strong.common.error.ErrorWrapper;

/**
 * Base of the main screen's fragments. Like BaseActivity, each fragment opens its own Realm in
 * onCreate and closes it in onDestroy; errors are shown by the hosting activity.
 */
public class BaseFragment extends Fragment implements ErrorHandler {
    protected Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void showError(ErrorWrapper errorWrapper) {
        ((ErrorHandler) requireActivity()).showError(errorWrapper);
    }
}
