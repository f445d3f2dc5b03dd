/*
 * Base fragment that runs lazyLoad the first time it resumes after its view is created. The
 * initialized flag is set after lazyLoad in onResume and cleared in onDestroyView, so a rebuilt
 * view loads again while resumes in between don't.
 */
package com.quarolor.mvshow.video.base;

import androidx.fragment.app.Fragment;

import com.quarolor.mvshow.video.utils.ToastUtils;

public class BaseFragment extends Fragment {

    protected boolean initialized = false;
    
    protected boolean isAlive() {
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && !isDetached();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialized = false;
    }

    protected void lazyLoad() {
        
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            lazyLoad();
            initialized = true;
        }
    }
    
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showToast(String msg, int duration) {
        ToastUtils.showToastWithDuration(msg, duration);
    }
    
}
