/*
 * Binds a type tab. setItem stores the menu entry and requests a rebind, and executeBindings shows
 * the entry's name and copies its selected flag onto the view.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravevel.provider.network.investigation.bean.MenuBean;
import com.dravevel.resource.resource.investigation.R;

/** Binding of item_type: a type tab, marked while selected. */
public class ItemTypeBinding extends ViewDataBinding {
    public final TextView tvType;
    private MenuBean mItem;

    public ItemTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvType = root.findViewById(R.id.tv_type);
    }

    public MenuBean getItem() {
        return mItem;
    }

    public void setItem(MenuBean item) {
        mItem = item;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        TextViewBindingAdapter.setText(tvType, mItem == null ? null : mItem.getName());
        // Selector drawables and colour lists react to the view's selected state. A null item
        // counts as unselected.
        tvType.setSelected(mItem != null && mItem.getSelected());
    }
}
