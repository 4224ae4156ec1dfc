/*
 * Implements the thank-you page binding, which only locates views. The 22 views found by id go
 * into slots 1 to 22 and the NestedScrollView root into slot 0, and the base class receives them
 * in field order. No variable is kept, so the dirty flag uses one bit, 0x1. invalidateAll sets it
 * and executeBindings clears it without touching any view. hasPendingBindings reports whether that
 * bit is still set.
 */
package com.zenromex.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;

public class DialogFragmentThankuPageBindingImpl extends DialogFragmentThankuPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array. The constructor reads the same slot
        // numbers, so a change here must be matched there.
        sViewsWithIds.put(R.id.ivCross, 1);
        sViewsWithIds.put(R.id.clEnquiryForm, 2);
        sViewsWithIds.put(R.id.ivEnquiryForm, 3);
        sViewsWithIds.put(R.id.ivQuizImage, 4);
        sViewsWithIds.put(R.id.tvEnquiryForm, 5);
        sViewsWithIds.put(R.id.clRelation, 6);
        sViewsWithIds.put(R.id.tvRelationHeading, 7);
        sViewsWithIds.put(R.id.rvRelationList, 8);
        sViewsWithIds.put(R.id.btnSurveySubmit, 9);
        sViewsWithIds.put(R.id.clExplore, 10);
        sViewsWithIds.put(R.id.clMarutiDrivingSchool, 11);
        sViewsWithIds.put(R.id.glMarutiDrivingSchool, 12);
        sViewsWithIds.put(R.id.ivMarutiDrivingSchool, 13);
        sViewsWithIds.put(R.id.tvMarutiDrivingSchool, 14);
        sViewsWithIds.put(R.id.tvMarutiDrivingSchoolDes, 15);
        sViewsWithIds.put(R.id.btnLocateUss, 16);
        sViewsWithIds.put(R.id.clOnlineCourses, 17);
        sViewsWithIds.put(R.id.glOnlineCourses, 18);
        sViewsWithIds.put(R.id.ivOnlineCourses, 19);
        sViewsWithIds.put(R.id.tvOnlineCourses, 20);
        sViewsWithIds.put(R.id.tvOnlineCoursesDes, 21);
        sViewsWithIds.put(R.id.btnCallNoww, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public DialogFragmentThankuPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, covering slots 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogFragmentThankuPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, btnCallNoww comes from slot 22 and
        // btnLocateUss from slot 16, matching the table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag once the root is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and asks for a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x1.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags makes hasPendingBindings return false; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
