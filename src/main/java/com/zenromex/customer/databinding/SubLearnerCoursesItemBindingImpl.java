/*
 * Maps the item layout's views into an array, passes them to the base class, and pushes pos and
 * data into two views. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under a lock and updates only the views
 * whose inputs changed. The pos bit 0x1 drives txtRecom's visibility, the data bit 0x2 drives
 * tvCourseDetail's text, and the invalidate-all bit 0x4 forces both; hasPendingBindings reports
 * whether any bit is waiting.
 */
package com.zenromex.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenromex.customer.R;

public class SubLearnerCoursesItemBindingImpl extends SubLearnerCoursesItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns array slots 3 to 8 to views found by id. Slot 0 is the root, and slots 1 and 2,
        // which are not listed here, hold txtRecom and tvCourseDetail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvCourseName, 3);
        sViewsWithIds.put(R.id.cvCourseItem, 4);
        sViewsWithIds.put(R.id.tvCourseName, 5);
        sViewsWithIds.put(R.id.clSessionCount, 6);
        sViewsWithIds.put(R.id.btnExploreNow, 7);
        sViewsWithIds.put(R.id.btnIntrested, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SubLearnerCoursesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root and returns a 9-slot array, one view per slot; no included
        // layouts are given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SubLearnerCoursesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot that holds its view, for example btnExploreNow from
        // slot 7. Zero local fields are registered because no observable object is watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root and of the two views that receive values, now that
        // mapBindings has located them.
        this.mboundView0.setTag(null);
        this.tvCourseDetail.setTag(null);
        this.txtRecom.setTag(null);
        // Associates this binding with root so it can be looked up from that view again.
        setRootTag(root);
        // Marks everything dirty so the first pass fills both views even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x4 alone passes both the 0x5 and 0x6 checks in
                // executeBindings, so every bound view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or invalidateAll counts as pending until executeBindings
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id: 2 goes to setPos and 1 to setData, each cast to that
     * setter's type, so a value of the wrong type throws ClassCastException. Any other id returns
     * false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setPos((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setData((com.zenromex.customer.views.datamodel.CourseChildDataList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores pos, sets bit 0x1 under the lock, reports property id 2 (the same id setVariable
     * uses) and schedules a rebind. Example: true later makes txtRecom VISIBLE, and false or null
     * makes it GONE.
     */
    public void setPos(@Nullable java.lang.Boolean Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2 and property id 1. Only tvCourseDetail is rewritten from this
     * value.
     */
    public void setData(@Nullable com.zenromex.customer.views.datamodel.CourseChildDataList Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Always false, because the constructor registered zero local fields, so no observed field can
     * mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs after this sets its
        // bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean pos = mPos;
        com.zenromex.customer.views.datamodel.CourseChildDataList data = mData;
        int posViewVISIBLEViewGONE = 0;
        java.lang.String dataMdsCourseDescription = null;

        // Mask 0x5 joins the pos bit 0x1 and the invalidate-all bit 0x4. After setData alone the
        // flags are 0x2, and 0x2 & 0x5 is 0, so txtRecom is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidSafeUnbox(pos)
                boolean androidxDatabindingViewDataBindingSafeUnboxPos = false;
                // safeUnbox turns a null Boolean into false, so a null pos hides txtRecom instead
                // of throwing.
                androidxDatabindingViewDataBindingSafeUnboxPos = androidx.databinding.ViewDataBinding.safeUnbox(pos);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPos) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // pos? VISIBLE : VIEW.GONE
            posViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxPos) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 joins the data bit 0x2 and the invalidate-all bit 0x4. After setPos alone the
        // flags are 0x1, and 0x1 & 0x6 is 0, so the text is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null data leaves the description null, which empties tvCourseDetail.
                if (data != null) {
                    // read data.mdsCourseDescription
                    dataMdsCourseDescription = data.getMdsCourseDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseDetail, dataMdsCourseDescription);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // GONE removes txtRecom from the layout, so neighbouring views take up its space.
            this.txtRecom.setVisibility(posViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): pos
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): pos? VISIBLE : VIEW.GONE
        flag 4 (0x10L): pos? VISIBLE : VIEW.GONE
    flag mapping end*/
}
