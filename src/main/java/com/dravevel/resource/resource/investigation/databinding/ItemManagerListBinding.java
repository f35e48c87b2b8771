/*
 * Binds a resource list row. setItem and setState each store their value and request a rebind.
 * executeBindings then copies the item's name, serial number and address, plus the separate state
 * label, into the four TextViews. The state label is a string that the caller sets, not a value
 * taken from the item.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravevel.provider.network.investigation.bean.ResourceBean;
import com.dravevel.resource.resource.investigation.R;

/** Binding of item_manager_list: a resource's name, serial number, address and state label. */
public class ItemManagerListBinding extends ViewDataBinding {
    public final TextView tvName, tvSerialNumber, tvAddress, tvState;
    private ResourceBean mItem;
    private String mState;

    public ItemManagerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvName = root.findViewById(R.id.tv_name);
        tvSerialNumber = root.findViewById(R.id.tv_serial_number);
        tvAddress = root.findViewById(R.id.tv_address);
        tvState = root.findViewById(R.id.tv_state);
    }

    public ResourceBean getItem() {
        return mItem;
    }

    public void setItem(ResourceBean item) {
        // requestRebind defers the copy. RecyclerViewAdapter calls executePendingBindings right
        // after setVariable, so the row is filled before it is drawn.
        mItem = item;
        requestRebind();
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // A null item blanks the three item texts. mState is applied as it stands, so a null state
        // blanks the label too.
        TextViewBindingAdapter.setText(tvName, mItem == null ? null : mItem.getName());
        TextViewBindingAdapter.setText(tvSerialNumber, mItem == null ? null : mItem.getSerialNumber());
        TextViewBindingAdapter.setText(tvAddress, mItem == null ? null : mItem.getAdministrativeAddress());
        TextViewBindingAdapter.setText(tvState, mState);
    }
}
