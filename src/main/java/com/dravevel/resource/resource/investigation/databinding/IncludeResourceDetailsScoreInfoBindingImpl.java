/*
 * Fills the score-info views from a ResourceDetailsViewModel: ten integer scores from the resource
 * value, each turned into text with a fixed suffix, plus the resource level string. setVm and two
 * LiveData observers set bits in mDirtyFlags (0x1 resource, 0x2 level, 0x4 model, 0x8 full
 * refresh) and request a rebind. executeBindings takes and clears those bits, rebuilding the score
 * texts under mask 0xd and the level text under mask 0xe. The constructor ends with invalidateAll
 * so that the first pass writes every view.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.BR;

public class IncludeResourceDetailsScoreInfoBindingImpl extends IncludeResourceDetailsScoreInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included bindings and no id-only views, so mapBindings
        // finds every view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings returns a 13-slot array with one slot for each tagged view.
     */
    public IncludeResourceDetailsScoreInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeResourceDetailsScoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is skipped here, so etScore8 and etScore9 take slots 9 and 10, tvValueTotal comes
        // from slot 11 and tvResourceLevel from slot 12. This order must match the superclass
        // parameter list. A local field count of 2 covers the resource and resourceLevel observer
        // slots.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags that mapBindings used, which frees each view's tag.
        this.etScore1.setTag(null);
        this.etScore2.setTag(null);
        this.etScore3.setTag(null);
        this.etScore4.setTag(null);
        this.etScore5.setTag(null);
        this.etScore6.setTag(null);
        this.etScore7.setTag(null);
        this.etScore8.setTag(null);
        this.etScore9.setTag(null);
        this.llScore.setTag(null);
        // Slot 8 is a LinearLayout with no superclass field. It only has its tag cleared and takes
        // no expression.
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvResourceLevel.setTag(null);
        this.tvValueTotal.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        // Bit 0x8 lies in both 0xd and 0xe, so the first pass writes all eleven texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single full-refresh bit.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than that of the vm variable returns false.
        if (BR.vm == variableId) {
            setVm((com.dravevel.resource.resource.investigation.model.ResourceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dravevel.resource.resource.investigation.model.ResourceDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new or null model re-reads the resource and the
            // level and moves both LiveData registrations.
            mDirtyFlags |= 0x4L;
        }
        // Notifies callbacks registered on this binding for the vm property before the rebind is
        // requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is vm.resource and slot 1 is vm.resourceLevel, matching the
        // updateLiveDataRegistration calls in executeBindings. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmResource((androidx.lifecycle.MutableLiveData<com.dravevel.provider.network.investigation.bean.SumbitResourceBean>) object, fieldId);
            case 1 :
                return onChangeVmResourceLevel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means a new LiveData value. Bit 0x1 reruns only the score texts, and returning
     * true makes the caller schedule a rebind.
     */
    private boolean onChangeVmResource(androidx.lifecycle.MutableLiveData<com.dravevel.provider.network.investigation.bean.SumbitResourceBean> VmResource, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the level text (mask 0xe).
     */
    private boolean onChangeVmResourceLevel(androidx.lifecycle.MutableLiveData<java.lang.String> VmResourceLevel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change during this pass sets new
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once so both halves use the same model, even if setVm runs meanwhile.
        com.dravevel.resource.resource.investigation.model.ResourceDetailsViewModel vm = mVm;
        int vmResourceGetRecreationDegree = 0;
        java.lang.String vmResourceGetRecreationDegreeStrMark = null;
        int vmResourceGetRareDegree = 0;
        com.dravevel.provider.network.investigation.bean.SumbitResourceBean vmResourceGetValue = null;
        int vmResourceGetValueDegree = 0;
        int vmResourceGetIntegrity = 0;
        int vmResourceGetCombinationDegree = 0;
        java.lang.String vmResourceLevelGetValue = null;
        java.lang.String vmResourceGetRareDegreeStrMark = null;
        java.lang.String vmResourceGetTotalScoreStrMark = null;
        java.lang.String vmResourceGetIntegrityStrMark = null;
        java.lang.String vmResourceGetCombinationDegreeStrMark = null;
        androidx.lifecycle.MutableLiveData<com.dravevel.provider.network.investigation.bean.SumbitResourceBean> vmResource = null;
        java.lang.String vmResourceGetValueDegreeStrMark = null;
        int vmResourceGetTotalScore = 0;
        java.lang.String vmResourceGetTransportAndFacilitiesStrMark = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmResourceLevel = null;
        int vmResourceGetAbundance = 0;
        java.lang.String vmResourceGetAbundanceStrMark = null;
        int vmResourceGetSuitableAndUse = 0;
        java.lang.String vmResourceGetSuitableAndUseStrMark = null;
        int vmResourceGetTransportAndFacilities = 0;
        int vmResourceGetPopularity = 0;
        java.lang.String vmResourceGetPopularityStrMark = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Score half, entered for bits 0x1, 0x4 or 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.resource
                        vmResource = vm.getResource();
                    }
                    // Called with null too, which drops any earlier registration. LiveData updates
                    // reach onFieldChange only while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, vmResource);


                    if (vmResource != null) {
                        // read vm.resource.getValue()
                        vmResourceGetValue = vmResource.getValue();
                    }


                    // With no value, each score stays 0, so every score view shows 0 followed by
                    // the suffix rather than empty text. For example, a rare degree of 7 becomes
                    // the text 7 plus the suffix.
                    if (vmResourceGetValue != null) {
                        // read vm.resource.getValue().getRecreationDegree()
                        vmResourceGetRecreationDegree = vmResourceGetValue.getRecreationDegree();
                        // read vm.resource.getValue().getRareDegree()
                        vmResourceGetRareDegree = vmResourceGetValue.getRareDegree();
                        // read vm.resource.getValue().getValueDegree()
                        vmResourceGetValueDegree = vmResourceGetValue.getValueDegree();
                        // read vm.resource.getValue().getIntegrity()
                        vmResourceGetIntegrity = vmResourceGetValue.getIntegrity();
                        // read vm.resource.getValue().getCombinationDegree()
                        vmResourceGetCombinationDegree = vmResourceGetValue.getCombinationDegree();
                        // read vm.resource.getValue().getTotalScore()
                        vmResourceGetTotalScore = vmResourceGetValue.getTotalScore();
                        // read vm.resource.getValue().getTransportAndFacilities()
                        vmResourceGetTransportAndFacilities = vmResourceGetValue.getTransportAndFacilities();
                        // read vm.resource.getValue().getPopularity()
                        vmResourceGetPopularity = vmResourceGetValue.getPopularity();
                        // read vm.resource.getValue().getAbundance()
                        vmResourceGetAbundance = vmResourceGetValue.getAbundance();
                        // read vm.resource.getValue().getSuitableAndUse()
                        vmResourceGetSuitableAndUse = vmResourceGetValue.getSuitableAndUse();
                    }


                    // read vm.resource.getValue().getRecreationDegree() + ("分")
                    vmResourceGetRecreationDegreeStrMark = vmResourceGetRecreationDegree + ("分");


                    // read vm.resource.getValue().getRareDegree() + ("分")
                    vmResourceGetRareDegreeStrMark = vmResourceGetRareDegree + ("分");


                    // read vm.resource.getValue().getValueDegree() + ("分")
                    vmResourceGetValueDegreeStrMark = vmResourceGetValueDegree + ("分");


                    // read vm.resource.getValue().getIntegrity() + ("分")
                    vmResourceGetIntegrityStrMark = vmResourceGetIntegrity + ("分");


                    // read vm.resource.getValue().getCombinationDegree() + ("分")
                    vmResourceGetCombinationDegreeStrMark = vmResourceGetCombinationDegree + ("分");


                    // read vm.resource.getValue().getPopularity() + ("分")
                    vmResourceGetPopularityStrMark = vmResourceGetPopularity + ("分");


                    // read vm.resource.getValue().getTransportAndFacilities() + ("分")
                    vmResourceGetTransportAndFacilitiesStrMark = vmResourceGetTransportAndFacilities + ("分");


                    // read vm.resource.getValue().getTotalScore() + ("分")
                    vmResourceGetTotalScoreStrMark = vmResourceGetTotalScore + ("分");


                    // read vm.resource.getValue().getAbundance() + ("分")
                    vmResourceGetAbundanceStrMark = vmResourceGetAbundance + ("分");


                    // read vm.resource.getValue().getSuitableAndUse() + ("分")
                    vmResourceGetSuitableAndUseStrMark = vmResourceGetSuitableAndUse + ("分");
            }
            // Level half, entered for bits 0x2, 0x4 or 0x8. A null model or LiveData leaves the
            // level text null.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.resourceLevel
                        vmResourceLevel = vm.getResourceLevel();
                    }
                    // Registers observer slot 1; a null LiveData clears that registration.
                    updateLiveDataRegistration(1, vmResourceLevel);


                    if (vmResourceLevel != null) {
                        // read vm.resourceLevel.getValue()
                        vmResourceLevelGetValue = vmResourceLevel.getValue();
                    }
            }
        }
        // Score texts are written only under mask 0xd, so a change to the level alone leaves them
        // untouched. etScore1 shows recreation, etScore4 abundance, etScore5 integrity, etScore6
        // combination degree and etScore9 suitability. tvValueTotal shows the total score read
        // from the value; it is not summed here.
        if ((dirtyFlags & 0xdL) != 0) {

            // The fields follow the order of SaveFragment.totalValue: etScore2 shows the value
            // degree, etScore3 the rare degree, etScore7 popularity and etScore8 transport.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etScore1, vmResourceGetRecreationDegreeStrMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etScore2, vmResourceGetValueDegreeStrMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etScore3, vmResourceGetRareDegreeStrMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etScore4, vmResourceGetAbundanceStrMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etScore5, vmResourceGetIntegrityStrMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etScore6, vmResourceGetCombinationDegreeStrMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etScore7, vmResourceGetPopularityStrMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etScore8, vmResourceGetTransportAndFacilitiesStrMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etScore9, vmResourceGetSuitableAndUseStrMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTotal, vmResourceGetTotalScoreStrMark);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The level string is passed as read, so a null value goes straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResourceLevel, vmResourceLevelGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
