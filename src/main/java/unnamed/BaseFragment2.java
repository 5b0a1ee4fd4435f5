/*
 * Each Fragment callback below hands off along a chain of overridable methods that ends in the
 * default behavior, so overriding any link replaces everything after it; for example, overriding
 * createView means b0 is no longer called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The app's base fragment. Screens override the short hooks: onCreateView(inflater, container)
 * (or createView, b0) builds the view, onViewCreated(view) (or setupViews, m0) binds it. The
 * one- and two-letter names are other names the screens use for Fragment's own members; each
 * Fragment method goes through its alias, so overriding either one takes effect.
 */
public class BaseFragment2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return createView(inflater, container);
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        return b0(inflater, container);
    }

    public View b0(LayoutInflater inflater, ViewGroup container) {
        // The default null means the fragment has no view, so onViewCreated and its chain are not
        // called.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
        setupViews(view);
    }

    public void setupViews(View view) {
        m0(view);
    }

    public void m0(View view) {
    }

    @Override
    public void onAttach(Context context) {
        onAttachContext(context);
    }

    public void onAttachContext(Context context) {
        Z(context);
    }

    /**
     * Fragment requires super.onAttach to run, so an override of onAttachContext or Z that never
     * reaches this line makes attaching fail.
     */
    public void Z(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        Y(activity);
    }

    /**
     * Fragment's onAttach(Context) calls onAttach(Activity) when it is hosted by an activity, so Y
     * normally runs from inside Z.
     */
    public void Y(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public Context getContext() {
        return K();
    }

    /**
     * requireContext, and so I, also read the context through getContext, so an override of K
     * changes what they return.
     */
    public Context K() {
        return super.getContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return f0(savedInstanceState);
    }

    public LayoutInflater f0(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return l();
    }

    public ViewModelFactory l() {
        // View models created with this fragment's default factory go through this wrapper around
        // Fragment's own factory.
        return ViewModelFactory.wrap(super.getDefaultViewModelProviderFactory());
    }

    public final Context I() {
        // Throws IllegalStateException when the fragment is not attached; s0 does the same when no
        // arguments were set.
        return requireContext();
    }

    public final Bundle s0() {
        return requireArguments();
    }

    public final void x0(Intent intent) {
        startActivity(intent);
    }
}
