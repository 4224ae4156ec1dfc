/*
 * Builds the session row binding: mapBindings gathers the root and ten id-tagged views into an
 * 11-slot array, the private constructor casts them into the base fields out of slot order, and
 * invalidateAll marks the binding dirty. The dirty long is the only shared state, and the methods
 * read and write it under synchronized(this). executeBindings clears it and updates no view, and
 * setData keeps the SessionData reference without asking for a rebind.
 */
package com.zenromex.customer.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;

public class ScheduleChildListItemBindingImpl extends ScheduleChildListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 10 in layout order: clLeftView at 1 becomes bindings[1] and
        // tvSlotDetail at 10 becomes bindings[10], so renumbering here needs the same change in
        // the constructor.
        sViewsWithIds.put(R.id.clLeftView, 1);
        sViewsWithIds.put(R.id.vwTopLine, 2);
        sViewsWithIds.put(R.id.vwOval, 3);
        sViewsWithIds.put(R.id.vwBottomLine, 4);
        sViewsWithIds.put(R.id.clSlotTime, 5);
        sViewsWithIds.put(R.id.tvStartTime, 6);
        sViewsWithIds.put(R.id.tvEndTime, 7);
        sViewsWithIds.put(R.id.cvSlotDetail, 8);
        sViewsWithIds.put(R.id.tvSlotName, 9);
        sViewsWithIds.put(R.id.tvSlotDetail, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScheduleChildListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 is root slot 0 plus ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScheduleChildListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the indexes jump: 1, 5,
        // 8, 7, 10, 9, 6, 4, 3, 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        // The root ConstraintLayout is kept privately; its tag is cleared and setRootTag attaches
        // this binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only id 1; the cast throws ClassCastException for a value that is not a
        // SessionData, while null is stored as is.
        boolean variableSet = true;
        // 1 is the binding id of the "data" variable
        if (1 == variableId) {
            setData((com.zenromex.customer.views.datamodel.SessionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zenromex.customer.views.datamodel.SessionData Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
