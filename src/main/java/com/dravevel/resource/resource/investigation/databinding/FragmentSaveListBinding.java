/*
 * Holds the saved-drafts screen's bar buttons and refresh layout, found by id once, and a vm that
 * is stored but never bound. executeBindings is empty, so setVm alters nothing visible. getVm
 * returns the last value set, or null before any.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.model.SaveFragmentViewModel;

/** Binding of fragment_save_list: the drafts list's bar and refresh. */
public class FragmentSaveListBinding extends ViewDataBinding {
    public final View ivBack, ivSearch;
    public final SwipeRefreshLayout refreshSave;
    private SaveFragmentViewModel mVm;

    public FragmentSaveListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        ivSearch = root.findViewById(R.id.iv_search);
        refreshSave = root.findViewById(R.id.refresh_save);
    }

    public SaveFragmentViewModel getVm() {
        return mVm;
    }

    public void setVm(SaveFragmentViewModel vm) {
        mVm = vm;
    }

    @Override
    protected void executeBindings() {

    }
}
