/*
 * Binds a saved-draft row. setItem stores the draft and requests a rebind, and executeBindings
 * writes the draft's name, administrative address and grade name into the three TextViews.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravevel.provider.network.investigation.bean.SumbitResourceBean;
import com.dravevel.resource.resource.investigation.R;

/** Binding of item_save_list: a draft's name, address and grade. */
public class ItemSaveListBinding extends ViewDataBinding {
    public final TextView tvName, tvAddress, tvGrade;
    private SumbitResourceBean mItem;

    public ItemSaveListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvName = root.findViewById(R.id.tv_name);
        tvAddress = root.findViewById(R.id.tv_address);
        tvGrade = root.findViewById(R.id.tv_grade);
    }

    public SumbitResourceBean getItem() {
        return mItem;
    }

    public void setItem(SumbitResourceBean item) {
        // Every call schedules a rebind of all three texts, even when the same item is set again.
        mItem = item;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no item, all three texts are cleared. A null field on an item clears only its own
        // view.
        TextViewBindingAdapter.setText(tvName, mItem == null ? null : mItem.getName());
        TextViewBindingAdapter.setText(tvAddress, mItem == null ? null : mItem.getAdministrativeAddress());
        TextViewBindingAdapter.setText(tvGrade, mItem == null ? null : mItem.getGradeName());
    }
}
