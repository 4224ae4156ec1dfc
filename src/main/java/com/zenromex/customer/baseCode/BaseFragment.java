package com.zenromex.customer.baseCode;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

/**
 * Written in Java so that subclasses can read the manager both as fragManager and through
 * getFragManager().
 */
public abstract class BaseFragment<VM extends ViewModel> extends Fragment {

    public abstract VM getViewModel();

    /**
     * The manager this fragment was added to, or null while it is not attached.
     */
    @Nullable
    public FragmentManager getFragManager() {
        return getFragmentManager();
    }
}
