/*
 * Binds an exam instruction row: the root LinearLayout plus two TextViews found by id and handed
 * to the parent constructor. Variable id 1 is routed through setVariable to setData, which keeps
 * the instruction in mData. executeBindings writes nothing to the views, so the shown text comes
 * only from code that sets the two TextViews directly. Construction marks the binding dirty, and
 * the scheduled rebind only clears that flag.
 */
package com.zenromex.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;

/**
 * Only the root and the two text views are mapped. setData just stores the value: the adapter
 * sets both texts itself.
 */
public class ExamInstructionlistItemBindingImpl extends ExamInstructionlistItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a layout id to its slot in the bindings array: tvId goes to slot 1 and
        // tvInstruction to slot 2, with slot 0 kept for the root.
        sViewsWithIds.put(R.id.tvId, 1);
        sViewsWithIds.put(R.id.tvInstruction, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExamInstructionlistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slot 0 for the root and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExamInstructionlistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the flag is 0x2, not the 0x1 of the other bindings; any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it.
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
        boolean variableSet = true;
        // Any other id returns false so the caller learns the variable is not part of this layout;
        // a value of the wrong type for id 1 throws ClassCastException at the cast.
        if (1 == variableId) {
            setData((com.zenromex.customer.views.datamodel.ExamInstruction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zenromex.customer.views.datamodel.ExamInstruction Data) {
        // No dirty bit is set and no rebind is requested, so calling this after binding changes no
        // view.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
