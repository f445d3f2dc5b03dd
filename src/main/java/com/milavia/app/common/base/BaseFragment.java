/*
 * Runs onInitialized on the first resume after each view creation, because onDestroyView resets
 * the flag, and offers isAlive to check the host activity and attachment state.
 */
package com.milavia.app.common.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    protected boolean initialized = false;

    protected boolean isAlive() {
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && isAdded() && !isDetached();
    }

    protected void onInitialized() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialized = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            onInitialized();
            initialized = true;
        }
    }
}
