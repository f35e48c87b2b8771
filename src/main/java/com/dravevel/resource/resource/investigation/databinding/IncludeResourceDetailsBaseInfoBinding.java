/*
 * An abstract binding for the resource details' base-info block. A subclass finds the views,
 * passes them to the constructor, which only stores them, and implements setVm. The vm field is
 * bindable and protected so the subclass can assign it. getVm returns it and is null until it is
 * set. bind attaches a binding to a view already inflated from this block's layout.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.model.ResourceDetailsViewModel;
import com.dravevel.resource.resource.investigation.view.ExpandTextView;

/**
 * Binding base for the base-info layout: name, serial number, address, coordinates and the four
 * description texts, plus the vm variable that the implementation class fills.
 */
public abstract class IncludeResourceDetailsBaseInfoBinding extends ViewDataBinding {

    /**
     * NonNull documents that the layout has this view. Nothing here checks it, because the
     * constructor stores whatever it is given.
     */
    @NonNull
    public final TextView etAddress;

    @NonNull
    public final TextView etIndex;

    @NonNull
    public final ScrollView slBaseInfo;

    @NonNull
    public final ExpandTextView tvAreaInfo;

    @NonNull
    public final ExpandTextView tvComplexInfo;

    @NonNull
    public final ExpandTextView tvFeatureInfo;

    @NonNull
    public final TextView tvLatLng;

    @NonNull
    public final ExpandTextView tvManagerInfo;

    @NonNull
    public final TextView tvResourceName;

    @Bindable
    protected ResourceDetailsViewModel mVm;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass tracks. The views
     * arrive already found, in the same order as the fields.
     */
    protected IncludeResourceDetailsBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView etAddress, TextView etIndex, ScrollView slBaseInfo, ExpandTextView tvAreaInfo,
        ExpandTextView tvComplexInfo, ExpandTextView tvFeatureInfo, TextView tvLatLng, ExpandTextView tvManagerInfo,
        TextView tvResourceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.etIndex = etIndex;
        this.slBaseInfo = slBaseInfo;
        this.tvAreaInfo = tvAreaInfo;
        this.tvComplexInfo = tvComplexInfo;
        this.tvFeatureInfo = tvFeatureInfo;
        this.tvLatLng = tvLatLng;
        this.tvManagerInfo = tvManagerInfo;
        this.tvResourceName = tvResourceName;
    }

    /**
     * The subclass decides how vm reaches mVm, since nothing in this class assigns it.
     */
    public abstract void setVm(@Nullable ResourceDetailsViewModel vm);

    @Nullable
    public ResourceDetailsViewModel getVm() {
        return mVm;
    }

    /**
     * Looks up the binding with the default DataBindingComponent and this block's layout id.
     */
    public static IncludeResourceDetailsBaseInfoBinding bind(@NonNull View view) {
        // The view must be the root of include_resource_details_base_info for this cast to hold.
        return (IncludeResourceDetailsBaseInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.include_resource_details_base_info);
    }
}
