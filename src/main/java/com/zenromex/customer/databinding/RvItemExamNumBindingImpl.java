/*
 * Concrete binding for the exam question-number cell. mapBindings walks the FrameLayout root into
 * a three-slot array: the root at 0, and tvNum and viewOverlayExam at the indices sViewsWithIds
 * gives their ids. The private constructor hands slots 1 and 2 to the base fields. setData only
 * stores the question, and executeBindings does no view work, only clearing mDirtyFlags.
 */
package com.zenromex.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;

public class RvItemExamNumBindingImpl extends RvItemExamNumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 must match the bindings[1] cast to TextView in the constructor, and index 2 the
        // View cast. If one changes without the other, the cast throws ClassCastException or the
        // wrong view is wired.
        sViewsWithIds.put(R.id.tvNum, 1);
        sViewsWithIds.put(R.id.viewOverlayExam, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RvItemExamNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItemExamNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind. setData never touches mDirtyFlags, so a new
                // question alone schedules nothing.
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
        // Variable id 1 goes to setData through a cast that throws ClassCastException for any
        // other type. Every other id returns false, so the caller knows it was not taken.
        if (1 == variableId) {
            setData((com.zenromex.customer.views.exam_session.ExamQuestionList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zenromex.customer.views.exam_session.ExamQuestionList Data) {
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
