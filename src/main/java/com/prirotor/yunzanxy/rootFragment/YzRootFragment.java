package com.prirotor.yunzanxy.rootFragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the main version's fragments: the root view is inflated once through getCurrentView and
 * kept, and the three init steps run only with that first inflation.
 */
public abstract class YzRootFragment extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getCurrentView(inflater);
            initUserInterface(savedInstanceState);
            initLocalData();
            initNetData();
        } else if (rootView.getParent() instanceof ViewGroup) {
            // A pager may ask again after destroying the view: hand back the same root.
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    public abstract void initUserInterface(Bundle savedInstanceState);

    public abstract void initLocalData();

    public abstract void initNetData();

    public abstract View getCurrentView(LayoutInflater inflater);

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) rootView.findViewById(id);
    }
}
