/*
 * Finds the dashboard layout's views by id into a 39-slot array, passes them to the base class and
 * keeps a single bindable view model. Changes are tracked as bits in mDirtyFlags: setting the view
 * model ORs in 0x1, and invalidateAll assigns 0x2; both then request a rebind. executeBindings
 * takes and clears those bits under a lock and, when either bit is set, reads isLoading from the
 * view model to show or hide progressBar. hasPendingBindings reports whether any bit is still
 * waiting.
 */
package com.zenromex.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenromex.customer.R;

public class UserProfileDashboardBindingImpl extends UserProfileDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot from 1 to 38. Slot 0 is kept for the root layout, so the
        // array needs 39 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.nvMainLayout, 3);
        sViewsWithIds.put(R.id.cvDrivingDetail, 4);
        sViewsWithIds.put(R.id.rlDrivingCource, 5);
        sViewsWithIds.put(R.id.tvDlCource, 6);
        sViewsWithIds.put(R.id.tvEnrollementId, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.tvEnrolled, 9);
        sViewsWithIds.put(R.id.tvEndDate, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.tvDealer, 12);
        sViewsWithIds.put(R.id.flProgress, 13);
        sViewsWithIds.put(R.id.ivBckLoader, 14);
        sViewsWithIds.put(R.id.progBar, 15);
        sViewsWithIds.put(R.id.progBarSuspended, 16);
        sViewsWithIds.put(R.id.progBarCompleted, 17);
        sViewsWithIds.put(R.id.tvYourProgress, 18);
        sViewsWithIds.put(R.id.tvYourProgressPercent, 19);
        sViewsWithIds.put(R.id.btnViewProgressCard, 20);
        sViewsWithIds.put(R.id.tvSessionName, 21);
        sViewsWithIds.put(R.id.rvSession, 22);
        sViewsWithIds.put(R.id.tvNoDataFound, 23);
        sViewsWithIds.put(R.id.cvCongratulation, 24);
        sViewsWithIds.put(R.id.rlCongratulationModuele, 25);
        sViewsWithIds.put(R.id.ivCongratulation, 26);
        sViewsWithIds.put(R.id.tvCongratulation, 27);
        sViewsWithIds.put(R.id.tvCongratulationDes, 28);
        sViewsWithIds.put(R.id.btnDownloadNow, 29);
        sViewsWithIds.put(R.id.tvSpreadSocial, 30);
        sViewsWithIds.put(R.id.clShareNow, 31);
        sViewsWithIds.put(R.id.btnText, 32);
        sViewsWithIds.put(R.id.cvCourseSuspended, 33);
        sViewsWithIds.put(R.id.rlCourseSuspended, 34);
        sViewsWithIds.put(R.id.tvCourseSuspendedDes, 35);
        sViewsWithIds.put(R.id.ivCourseSuspended, 36);
        sViewsWithIds.put(R.id.tvCourseSuspended, 37);
        sViewsWithIds.put(R.id.btnCourseSuspended, 38);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserProfileDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root for every id in sViewsWithIds and returns the views in a
        // 39-slot array; no included layouts are given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private UserProfileDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot sViewsWithIds gave its id, for example
        // btnCourseSuspended from slot 38. Zero local fields are registered because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.zenromex.customer.utils.SmoothSeekBar) bindings[15]
            , (com.zenromex.customer.utils.SmoothSeekBar) bindings[17]
            , (com.zenromex.customer.utils.SmoothSeekBar) bindings[16]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that its views are found, then associates this binding with
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so progressBar gets a visibility even if no view model is ever set;
        // with none set it becomes INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x2 & 0x3 is non-zero, so the next pass
                // rewrites progressBar.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit left by the setter or invalidateAll counts as pending until executeBindings
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 4 and casts the value to the view model type, so a different type throws
     * ClassCastException. Any other id returns false, telling callers this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModelDashboard((com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x1 under the lock so a concurrent pass cannot lose it,
     * reports property id 4 and schedules a rebind. Passing null is allowed and makes the next
     * pass hide progressBar.
     */
    public void setViewModelDashboard(@Nullable com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardViewModel ViewModelDashboard) {
        this.mViewModelDashboard = ViewModelDashboard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads the view model once per pass without watching it. progressBar therefore shows
     * isLoading as it stood when the last setter call or invalidateAll triggered a pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs after this sets its
        // bit again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardViewModel viewModelDashboard = mViewModelDashboard;
        boolean viewModelDashboardIsLoading = false;
        int viewModelDashboardIsLoadingViewVISIBLEViewINVISIBLE = 0;

        // Mask 0x3 joins the view model bit 0x1 and the invalidate-all bit 0x2, so a pass started
        // by the setter or by invalidateAll reaches this branch.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model isLoading stays false, so progressBar ends up INVISIBLE.
                if (viewModelDashboard != null) {
                    // read viewModelDashboard.isLoading()
                    viewModelDashboardIsLoading = viewModelDashboard.isLoading();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDashboardIsLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // viewModelDashboard.isLoading()? VISIBLE : INVISIBLE
                viewModelDashboardIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelDashboardIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // INVISIBLE rather than GONE keeps progressBar's space in the layout, so the views
            // around it do not shift when loading ends.
            this.progressBar.setVisibility(viewModelDashboardIsLoadingViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModelDashboard
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModelDashboard.isLoading()? VISIBLE : INVISIBLE
        flag 3 (0x8L): viewModelDashboard.isLoading()? VISIBLE : INVISIBLE
    flag mapping end*/
}
