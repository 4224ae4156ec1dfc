/*
 * Concrete binding for custom_alert_layout: it maps twelve view slots once, then on each rebind
 * writes the view model's heading into the title and its subheading into the body text. The bit
 * 0x1 is set by setViewModel and 0x2 by invalidateAll, and both are changed under the instance
 * lock. No field inside the model is observed, so edits made to it after binding appear only once
 * setViewModel or invalidateAll runs again.
 */
package com.zenromex.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;

public class CustomAlertLayoutBindingImpl extends CustomAlertLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Plain id'd views fill slots 3 to 11. Slot 0 is the root, and slots 1 and 2 go to
        // textviewTitle and textviewText, which mapBindings finds by their binding tags, so 12
        // slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glAlertL, 3);
        sViewsWithIds.put(R.id.glAlertR, 4);
        sViewsWithIds.put(R.id.glAlertT, 5);
        sViewsWithIds.put(R.id.glAlertB, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.viewLine, 8);
        sViewsWithIds.put(R.id.btnOk, 9);
        sViewsWithIds.put(R.id.viewBtw, 10);
        sViewsWithIds.put(R.id.btnCancel, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomAlertLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomAlertLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's fields. For example, btnCancel comes first and
        // reads bindings[11], because R.id.btnCancel is put at 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tags from the root and the two bound text views once mapping has
        // used them.
        this.mboundView0.setTag(null);
        this.textviewText.setTag(null);
        this.textviewTitle.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which fills the texts from the model, or clears them if no
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 alone, replacing the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; for any other id nothing is stored and false is returned.
        if (3 == variableId) {
            setViewModel((com.zenromex.customer.views.alert_dialogs.AllDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenromex.customer.views.alert_dialogs.AllDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1, so an invalidate bit still pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the id that setVariable matches, then requests the rebind through the
        // parent.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a setter that runs
            // mid-rebind sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubHeading = null;
        java.lang.String viewModelHeading = null;
        com.zenromex.customer.views.alert_dialogs.AllDialogViewModel viewModel = mViewModel;

        // Either bit triggers the reads. For example, flags 0x2 from invalidateAll give 0x2 & 0x3
        // = 2, so the current model is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, which blanks both text views.
                if (viewModel != null) {
                    // read viewModel.subHeading
                    viewModelSubHeading = viewModel.getSubHeading();
                    // read viewModel.heading
                    viewModelHeading = viewModel.getHeading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The setter receives the getters' results unchanged, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewText, viewModelSubHeading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, viewModelHeading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
