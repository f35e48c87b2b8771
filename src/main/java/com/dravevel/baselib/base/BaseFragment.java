/*
 * A Fragment base that inflates a data-bound layout, creates its view model and then calls the
 * subclass's setup hooks. onCreateView fills mBinding, mModel and view. onViewCreated then calls
 * initView, notifyData and initData in that order, so all three can use the binding and the model.
 */
package com.dravevel.baselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public B mBinding;
    public VM mModel;
    protected View view;

    public abstract int getLayout();

    public abstract Class<VM> injectVm();

    public abstract void initView();

    public abstract void initData();

    public void notifyData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        // The model is scoped to this fragment, so the same model survives a configuration change.
        // VM needs a constructor the default factory can call, such as a public no-argument one.
        mModel = new ViewModelProvider(this).get(injectVm());
        view = mBinding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        notifyData();
        initData();
    }
}
