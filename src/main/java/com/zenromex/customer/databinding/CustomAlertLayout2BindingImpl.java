/*
 * Concrete binding for custom_alert_layout2: it maps the views into an array once, then on each
 * rebind copies the view model's heading into the title and its subheading into the body text. Two
 * dirty bits drive that rebind, one set by setViewModel and one by invalidateAll, and both are
 * guarded by the instance lock. Nothing inside the model is observed, so later edits to it show
 * only after setViewModel or invalidateAll runs again.
 */
package com.zenromex.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;

public class CustomAlertLayout2BindingImpl extends CustomAlertLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions get an id slot here, from 3 to 9. Slot 0 is the root, and
        // slots 1 and 2 go to textviewTitle and textviewText, which mapBindings finds through
        // their binding tags. That gives the 10 slots requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glAlertL, 3);
        sViewsWithIds.put(R.id.glAlertR, 4);
        sViewsWithIds.put(R.id.glAlertT, 5);
        sViewsWithIds.put(R.id.glAlertB, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.viewLine, 8);
        sViewsWithIds.put(R.id.btnOk, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomAlertLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustomAlertLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot. For example, bindings[9] is btnOk, matching R.id.btnOk put
        // at 9, and bindings[1] is textviewTitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the two bound text views once mapping has used
        // them.
        this.mboundView0.setTag(null);
        this.textviewText.setTag(null);
        this.textviewTitle.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first frame shows the model's texts, or empty texts if no
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, overwriting the all-ones start value.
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
        // Only variable id 3 is the view model; any other id leaves the binding unchanged and
        // returns false, so callers can tell the variable was not taken.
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
            // ORs in 0x1, so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id that setVariable matches, then schedules
        // executeBindings.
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
            // Takes and clears the flags under the lock, so a setter that runs during the rebind
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubHeading = null;
        java.lang.String viewModelHeading = null;
        com.zenromex.customer.views.alert_dialogs.AllDialogViewModel viewModel = mViewModel;

        // The mask 0x3 covers both the model bit and the invalidate bit. For example, flags 0x1
        // after setViewModel give 0x1 & 0x3 = 1, so both strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, and the two text views are cleared.
                if (viewModel != null) {
                    // read viewModel.subHeading
                    viewModelSubHeading = viewModel.getSubHeading();
                    // read viewModel.heading
                    viewModelHeading = viewModel.getHeading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter receives whatever the getters returned, including null.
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
