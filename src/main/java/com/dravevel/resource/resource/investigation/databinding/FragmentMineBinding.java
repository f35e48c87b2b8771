/*
 * A binding with no view fields and nothing to bind. It only ties the layout's root to a
 * ViewDataBinding so that BaseFragment can use it.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_mine, whose views the fragment reads by their ids. */
public class FragmentMineBinding extends ViewDataBinding {
    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
    }
}
