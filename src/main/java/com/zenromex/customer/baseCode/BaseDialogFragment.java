package com.zenromex.customer.baseCode;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

/**
 * Written in Java so that subclasses can read the manager both as fragManager and through
 * getFragManager().
 */
public abstract class BaseDialogFragment<VM extends ViewModel> extends DialogFragment {

    public abstract VM getViewModel();

    /**
     * The manager this dialog was shown with, or null while it is not attached.
     */
    @Nullable
    public FragmentManager getFragManager() {
        return getFragmentManager();
    }
}
