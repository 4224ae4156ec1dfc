/*
 * Implements the dashboard course item binding by copying the title and description of a
 * CourseChildDataList into the name and detail TextViews. setData and invalidateAll set bits in
 * mDirtyFlags under the instance lock and then ask for a rebind. executeBindings later takes and
 * clears those bits and, if bit 0x1 or 0x2 is set, reads both strings and sets both texts. The
 * constructor maps the layout's views into six slots and calls invalidateAll, so the first pass
 * always runs.
 */
package com.zenromex.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;

public class DashboardCoursesItemBindingImpl extends DashboardCoursesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to slots 3 to 5. Slots 0 to 2 hold the root card and the two
        // TextViews, which are found through tags on the views instead.
        sViewsWithIds.put(R.id.clSessionCount, 3);
        sViewsWithIds.put(R.id.btnExploreNow, 4);
        sViewsWithIds.put(R.id.btnIntrested, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DashboardCoursesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DashboardCoursesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags the view lookup relied on, now that the views are held in fields.
        this.mboundView0.setTag(null);
        this.tvCourseDetail.setTag(null);
        this.tvCourseName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the all-ones start value becomes exactly 0x2,
                // meaning everything is stale.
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
        // Id 1 is the only variable, and any other id returns false. A value of the wrong type for
        // id 1 throws ClassCastException.
        if (1 == variableId) {
            setData((com.zenromex.customer.views.datamodel.CourseChildDataList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zenromex.customer.views.datamodel.CourseChildDataList Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, and the OR keeps any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step. A setData that arrives during this pass
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMdsCourseDescription = null;
        com.zenromex.customer.views.datamodel.CourseChildDataList data = mData;
        java.lang.String dataMdsCourseTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null, which clears both TextViews. Example:
                // setData(x) leaves the flags at 0x1, 0x1 & 0x3 is nonzero, so the title and
                // description of x are shown.
                if (data != null) {
                    // read data.mdsCourseDescription
                    dataMdsCourseDescription = data.getMdsCourseDescription();
                    // read data.mdsCourseTitle
                    dataMdsCourseTitle = data.getMdsCourseTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseDetail, dataMdsCourseDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, dataMdsCourseTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
