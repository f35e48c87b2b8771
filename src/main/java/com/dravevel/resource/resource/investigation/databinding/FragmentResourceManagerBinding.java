/*
 * Holds the resource-manager screen's views, found by id at construction, and a vm variable. The
 * vm is only stored. setVm requests no rebind and executeBindings never reads it, so setting it
 * changes nothing on screen.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.model.ManagerFragementViewModel;

/** Binding of fragment_resource_manager: the filters, the type tabs and the list's refresh. */
public class FragmentResourceManagerBinding extends ViewDataBinding {
    public final TextView tvResourceState, tvResourceLevel;
    public final View llState, ivBack, ivSearch;
    public final SwipeRefreshLayout refreshManager;
    public final RecyclerView recyclerType;
    private ManagerFragementViewModel mVm;

    public FragmentResourceManagerBinding(DataBindingComponent bindingComponent, View root) {
        // With zero local observable fields, no change anywhere triggers a rebind.
        super(bindingComponent, root, 0);
        tvResourceState = root.findViewById(R.id.tv_resource_state);
        tvResourceLevel = root.findViewById(R.id.tv_resource_level);
        llState = root.findViewById(R.id.ll_state);
        ivBack = root.findViewById(R.id.iv_back);
        ivSearch = root.findViewById(R.id.iv_search);
        refreshManager = root.findViewById(R.id.refresh_manager);
        recyclerType = root.findViewById(R.id.recycler_type);
    }

    public ManagerFragementViewModel getVm() {
        return mVm;
    }

    /**
     * A null vm is accepted. getVm returns whatever was last set, or null before the first call.
     */
    public void setVm(ManagerFragementViewModel vm) {
        mVm = vm;
    }

    @Override
    protected void executeBindings() {

    }
}
