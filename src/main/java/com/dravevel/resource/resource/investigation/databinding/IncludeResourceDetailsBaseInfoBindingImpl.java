/*
 * Pushes a ResourceDetailsViewModel's resource and type list into the base-info views of a
 * data-binding layout, and keeps those views current. setVm and two LiveData observers set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the sources whose bits are set, and writes text and visibility to the views.
 * Bit 0x1 marks the resource, 0x2 the type list, 0x4 a new view model and 0x8 a full refresh, so
 * mask 0xd selects the resource work and mask 0xe the type-list work. The constructor must end
 * with invalidateAll so that the first pass fills every view.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.BR;
import com.dravevel.resource.resource.investigation.R;

public class IncludeResourceDetailsBaseInfoBindingImpl extends IncludeResourceDetailsBaseInfoBinding  {

    /**
     * Null because this layout has no nested included layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four id-only views to slots 14 to 17 of the bindings array. These views have ids
     * but no binding tags, which is why they get no setTag(null) and no expression below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_complex_info, 14);
        sViewsWithIds.put(R.id.tv_feature_info, 15);
        sViewsWithIds.put(R.id.tv_area_info, 16);
        sViewsWithIds.put(R.id.tv_manager_info, 17);
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    /**
     * Tagged views with no id, held only here. LinearLayouts 5, 7 and 9 are the rows whose
     * visibility follows the type list. TextViews 6, 8 and 10 show the type names, and 12 and 13
     * show the complex and new-discovery texts.
     */
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.LinearLayout mboundView9;

    /**
     * Public entry point: mapBindings walks root and returns an 18-slot array with each tagged or
     * id-mapped view at its index, which the private constructor then casts.
     */
    public IncludeResourceDetailsBaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private IncludeResourceDetailsBaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observer slots that the
        // updateLiveDataRegistration calls use. The array slots passed here become the
        // superclass's public view fields, in its parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            , (com.dravevel.resource.resource.investigation.view.ExpandTextView) bindings[16]
            , (com.dravevel.resource.resource.investigation.view.ExpandTextView) bindings[14]
            , (com.dravevel.resource.resource.investigation.view.ExpandTextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.dravevel.resource.resource.investigation.view.ExpandTextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, leaving the
        // view's tag free. The id-only views in slots 14 to 17 never had such a marker.
        this.etAddress.setTag(null);
        this.etIndex.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.slBaseInfo.setTag(null);
        this.tvLatLng.setTag(null);
        this.tvResourceName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view again.
        setRootTag(root);
        // Sets only bit 0x8, which lies inside both 0xd and 0xe, so the first executeBindings
        // reads both sources and writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x8 alone already drives both halves of
                // executeBindings, so earlier bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        // Schedules a binding pass rather than running one now, so several changes made before it
        // runs share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observer or invalidateAll, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout; any other id returns false and changes
        // nothing.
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
        // Bit 0x4 lies in both masks, so a new model, or null, re-reads both the resource and the
        // type list and moves both LiveData registrations to it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies callbacks registered on this binding for the vm property.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for vm.resource and 1
        // for vm.typeList. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmResource((androidx.lifecycle.MutableLiveData<com.dravevel.provider.network.investigation.bean.SumbitResourceBean>) object, fieldId);
            case 1 :
                return onChangeVmTypeList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData registration reports fieldId 0 for a new value. That sets bit 0x1, so only the
     * resource half (mask 0xd) runs again, and returning true makes the caller schedule a rebind.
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
     * Same as for the resource, but bit 0x2 reruns only the type-list half (mask 0xe).
     */
    private boolean onChangeVmTypeList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmTypeList, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A change that arrives while this pass
        // runs therefore sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once so both halves use the same model. A null model, LiveData or value
        // leaves the defaults below: zeros, false tests and null texts.
        com.dravevel.resource.resource.investigation.model.ResourceDetailsViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.dravevel.provider.network.investigation.bean.SumbitResourceBean> vmResource = null;
        com.dravevel.provider.network.investigation.bean.SumbitResourceBean vmResourceGetValue = null;
        java.lang.String vmResourceGetName = null;
        java.lang.String vmResourceGetSerialNumber = null;
        java.lang.String vmResourceGetAdministrativeAddress = null;
        int vmResourceGetComplex = 0;
        java.lang.Integer vmResourceGetNewDiscovery = null;
        int vmResourceNewDiscovery = 0;
        double vmResourceLatitude = 0;
        double vmResourceLongitude = 0;
        boolean vmResourceComplexIsYes = false;
        boolean vmResourceNewDiscoveryIsYes = false;
        boolean vmResourceComplexIsNo = false;
        boolean vmResourceNewDiscoveryIsNo = false;
        java.lang.String latLngText = null;
        java.lang.String complexNoText = null;
        java.lang.String newDiscoveryNoText = null;
        java.lang.String complexText = null;
        java.lang.String newDiscoveryText = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmTypeList = null;
        java.util.List<java.lang.String> vmTypeListGetValue = null;
        int vmTypeListGetValueSize = 0;
        boolean vmTypeListHasType0 = false;
        boolean vmTypeListHasType1 = false;
        boolean vmTypeListHasType2 = false;
        int vmTypeListType0Visibility = 0;
        int vmTypeListType1Visibility = 0;
        int vmTypeListType2Visibility = 0;
        java.lang.String vmTypeListGetValueType0 = null;
        java.lang.String vmTypeListGetValueType1 = null;
        java.lang.String vmTypeListGetValueType2 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Resource half, entered for bits 0x1, 0x4 or 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.resource
                        vmResource = vm.getResource();
                    }
                    // Called even when vmResource is null, so any earlier registration is dropped.
                    // LiveData updates reach onFieldChange only while the binding has a lifecycle
                    // owner.
                    updateLiveDataRegistration(0, vmResource);


                    if (vmResource != null) {
                        // read vm.resource.getValue()
                        vmResourceGetValue = vmResource.getValue();
                    }


                    // With no value, every field keeps its default: 0.0 coordinates, complex 0, a
                    // null new-discovery Integer and null texts.
                    if (vmResourceGetValue != null) {
                        // read vm.resource.getValue().getLatitude()
                        vmResourceLatitude = vmResourceGetValue.getLatitude();
                        // read vm.resource.getValue().getComplex()
                        vmResourceGetComplex = vmResourceGetValue.getComplex();
                        // read vm.resource.getValue().getNewDiscovery()
                        vmResourceGetNewDiscovery = vmResourceGetValue.getNewDiscovery();
                        // read vm.resource.getValue().getName()
                        vmResourceGetName = vmResourceGetValue.getName();
                        // read vm.resource.getValue().getLongitude()
                        vmResourceLongitude = vmResourceGetValue.getLongitude();
                        // read vm.resource.getValue().getSerialNumber()
                        vmResourceGetSerialNumber = vmResourceGetValue.getSerialNumber();
                        // read vm.resource.getValue().getAdministrativeAddress()
                        vmResourceGetAdministrativeAddress = vmResourceGetValue.getAdministrativeAddress();
                    }


                    // read (vm.resource.getValue().getComplex()) == (1)
                    vmResourceComplexIsYes = vmResourceGetComplex == 1;


                    // read vm.resource.getValue().getNewDiscovery()
                    vmResourceNewDiscovery = androidx.databinding.ViewDataBinding.safeUnbox(vmResourceGetNewDiscovery);
                // safeUnbox above turns a null newDiscovery into 0. The bits set here record each
                // test's outcome: 0x8000 or 0x4000 for complex == 1, and 0x20000 or 0x10000 for
                // newDiscovery == 1. The 0x4000 and 0x10000 bits later decide whether the == 0
                // test runs.
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmResourceComplexIsYes) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read (vm.resource.getValue().getNewDiscovery()) == (1)
                    vmResourceNewDiscoveryIsYes = vmResourceNewDiscovery == 1;
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmResourceNewDiscoveryIsYes) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // east longitude first, then north latitude
                    latLngText = "东经E" + vmResourceLongitude + "\n北纬N" + vmResourceLatitude;
            }
            // Type-list half, entered for bits 0x2, 0x4 or 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.typeList
                        vmTypeList = vm.getTypeList();
                    }
                    // Registers observer slot 1; a null LiveData clears the previous registration.
                    updateLiveDataRegistration(1, vmTypeList);


                    if (vmTypeList != null) {
                        // read vm.typeList.getValue()
                        vmTypeListGetValue = vmTypeList.getValue();
                    }


                    // A null list leaves the size at 0.
                    if (vmTypeListGetValue != null) {
                        // read vm.typeList.getValue().size()
                        vmTypeListGetValueSize = vmTypeListGetValue.size();
                    }


                    // read (vm.typeList.getValue() != null) & (vm.typeList.getValue().size() > (0))
                    vmTypeListHasType0 = (vmTypeListGetValue != null) & (vmTypeListGetValueSize > 0);
                    // read (vm.typeList.getValue() != null) & (vm.typeList.getValue().size() > (1))
                    vmTypeListHasType1 = (vmTypeListGetValue != null) & (vmTypeListGetValueSize > 1);
                    // read (vm.typeList.getValue() != null) & (vm.typeList.getValue().size() > (2))
                    vmTypeListHasType2 = (vmTypeListGetValue != null) & (vmTypeListGetValueSize > 2);
                // Each HasTypeN is list != null and size > N; the non-short-circuit & causes no
                // harm because a null list already gave size 0. The bits 0x20, 0x80 and 0x2000
                // mark items 0, 1 and 2 as present and gate the get(N) reads below, so get is
                // never called past the end.
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmTypeListHasType0) {
                            dirtyFlags |= 0x20L | 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10L | 0x40000L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmTypeListHasType1) {
                            dirtyFlags |= 0x80L | 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40L | 0x100000L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmTypeListHasType2) {
                            dirtyFlags |= 0x2000L | 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L | 0x400000L;
                    }
                }


                    // Rows whose item is missing are GONE rather than INVISIBLE, so they take no
                    // space. For example, a two-item list shows rows 5 and 7 and hides row 9.
                    vmTypeListType2Visibility = vmTypeListHasType2 ? android.view.View.VISIBLE : android.view.View.GONE;
                    vmTypeListType0Visibility = vmTypeListHasType0 ? android.view.View.VISIBLE : android.view.View.GONE;
                    vmTypeListType1Visibility = vmTypeListHasType1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // read vm.typeList.getValue().get(1)
        if ((dirtyFlags & 0x200000L) != 0 && vmTypeListGetValue != null) {
            // Bit 0x200000 is set only for a list longer than 1, so index 1 exists.
            vmTypeListGetValueType1 = vmTypeListGetValue.get(1);
        }

        // read vm.typeList.getValue().get(2)
        if ((dirtyFlags & 0x2000L) != 0 && vmTypeListGetValue != null) {
            // Bit 0x2000 is set only when the size exceeds 2, so index 2 exists.
            vmTypeListGetValueType2 = vmTypeListGetValue.get(2);
        }

        // read vm.resource.getValue().getComplex()
        if ((dirtyFlags & 0x4000L) != 0) {

                // read (vm.resource.getValue().getComplex()) == (0)
                vmResourceComplexIsNo = vmResourceGetComplex == 0;
            // Reached only when complex is not 1. The == 0 result chooses between the value-0 text
            // and empty text.
            if((dirtyFlags & 0x4000L) != 0) {
                if(vmResourceComplexIsNo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read (vm.resource.getValue().getComplex()) == (0) ? "否" : ""
            complexNoText = vmResourceComplexIsNo ? "否" : "";
        }

        // read vm.resource.getValue().getNewDiscovery()
        if ((dirtyFlags & 0x10000L) != 0) {

                // read (vm.resource.getValue().getNewDiscovery()) == (0)
                vmResourceNewDiscoveryIsNo = vmResourceNewDiscovery == 0;
            // Reached only when newDiscovery is not 1; it chooses between the value-0 text and
            // empty text in the same way.
            if((dirtyFlags & 0x10000L) != 0) {
                if(vmResourceNewDiscoveryIsNo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read (vm.resource.getValue().getNewDiscovery()) == (0) ? "否" : ""
            newDiscoveryNoText = vmResourceNewDiscoveryIsNo ? "否" : "";
        }

        // read vm.typeList.getValue().get(0)
        if ((dirtyFlags & 0x20L) != 0 && vmTypeListGetValue != null) {
            // Bit 0x20 is set only when the list holds at least one item.
            vmTypeListGetValueType0 = vmTypeListGetValue.get(0);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // types beyond the list size are shown as empty text
            if (!vmTypeListHasType0) {
                vmTypeListGetValueType0 = "";
            }
            if (!vmTypeListHasType2) {
                vmTypeListGetValueType2 = "";
            }
            if (!vmTypeListHasType1) {
                vmTypeListGetValueType1 = "";
            }
        }
        else {
            // Without a type-list bit these values reach no view, because the type-list views are
            // written only under the same mask.
            vmTypeListGetValueType0 = null;
            vmTypeListGetValueType1 = null;
            vmTypeListGetValueType2 = null;
        }

        // Each text takes the value-1 text, otherwise the value-0 text, otherwise empty. For
        // example, complex 1 sets 0x8000 and skips the == 0 test; complex 2 sets 0x4000, fails ==
        // 0 and shows empty; a null newDiscovery unboxes to 0 and shows the value-0 text.
        if ((dirtyFlags & 0xdL) != 0) {
            // read (vm.resource.getValue().getNewDiscovery()) == (1) ? "是" : (vm.resource.getValue().getNewDiscovery()) == (0) ? "否" : ""
            newDiscoveryText = vmResourceNewDiscoveryIsYes ? "是" : newDiscoveryNoText;
            // read (vm.resource.getValue().getComplex()) == (1) ? "是" : (vm.resource.getValue().getComplex()) == (0) ? "否" : ""
            complexText = vmResourceComplexIsYes ? "是" : complexNoText;
        }

        // Row visibility and row text are written together, so a hidden row also has its text
        // reset to empty.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmTypeListGetValueType2);
            this.mboundView5.setVisibility(vmTypeListType0Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmTypeListGetValueType0);
            this.mboundView7.setVisibility(vmTypeListType1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmTypeListGetValueType1);
            this.mboundView9.setVisibility(vmTypeListType2Visibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // These views are written only under the resource mask, so a change to the type list
            // alone leaves address, serial number, coordinates and the yes/no texts untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, vmResourceGetAdministrativeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIndex, vmResourceGetSerialNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, complexText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, newDiscoveryText);
            // latLngText is built whenever the resource half runs, so with no value both prefixes
            // still show, followed by 0.0. A longitude of 120.5 and a latitude of 30.25 give 120.5
            // on the first line and 30.25 on the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLatLng, latLngText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResourceName, vmResourceGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
