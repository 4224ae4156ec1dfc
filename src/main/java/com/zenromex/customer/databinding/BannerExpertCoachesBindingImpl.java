/*
 * Fills an expert-coach card from an ExpertCoachesModel. setData, or setVariable with id 1, stores
 * the model, marks it dirty and asks for a rebind; executeBindings later reads the name and
 * heading into the two text views. The constructor captures the views once from the array that
 * mapBindings builds. The dirty mask, guarded by synchronizing on the binding, is the only state
 * shared between the setter and the rebind pass. The image view is handed to the base class and is
 * never written here.
 */
package com.zenromex.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;

/**
 * Dirty bits: 0x1 means data changed and 0x2 means fully invalidated. Either one makes
 * executeBindings set the name and heading texts.
 */
public class BannerExpertCoachesBindingImpl extends BannerExpertCoachesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 follows the root and the two texts at slots 0 to 2, which is why the constructor
        // sizes the mapBindings array at 4.
        sViewsWithIds.put(R.id.imageCoaches, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public BannerExpertCoachesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BannerExpertCoachesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs a first pass even if setData is never called: flags become 0x2, and 0x2 & 0x3 is
        // nonzero, so with no model both texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, since both bits lead to the same work in
                // executeBindings.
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
        // Any id other than 1 returns false and leaves the model unchanged.
        if (1 == variableId) {
            setData((com.zenromex.customer.views.datamodel.ExpertCoachesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zenromex.customer.views.datamodel.ExpertCoachesModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 1, the same id that setVariable accepts, to listeners on this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so nothing calls this for a field change and
        // false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setData that arrives during
            // this pass sets 0x1 again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataHeading = null;
        com.zenromex.customer.views.datamodel.ExpertCoachesModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both strings stay null, so the texts are cleared rather than
                // left unchanged.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.heading
                    dataHeading = data.getHeading();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataHeading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
