/*
 * Gives the main fragment typed handles to its views, each found by id once when the binding is
 * built. It observes nothing and binds no variables, so the fragment itself must set texts and
 * listeners on these fields.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.R;

/** Binding of fragment_main: the six state tiles and their counts. */
public class FragmentMainBinding extends ViewDataBinding {
    public final View ivBackMain, clNoWrite, clNoReport, clVerify, clVerifyPass, clBack, clPass;
    public final TextView tvNoWrite, tvNoReport, tvVerify, tvVerifyPass, tvBack, tvPass, tvCount;

    public FragmentMainBinding(DataBindingComponent bindingComponent, View root) {
        // With zero local fields, this binding tracks no observables, which is why executeBindings
        // has nothing to do.
        super(bindingComponent, root, 0);
        // findViewById gives null when the layout lacks an id, so a renamed view shows up here as
        // a null field rather than an error.
        ivBackMain = root.findViewById(R.id.iv_back_main);
        clNoWrite = root.findViewById(R.id.cl_no_write);
        clNoReport = root.findViewById(R.id.cl_no_report);
        clVerify = root.findViewById(R.id.cl_verify);
        clVerifyPass = root.findViewById(R.id.cl_verify_pass);
        clBack = root.findViewById(R.id.cl_back);
        clPass = root.findViewById(R.id.cl_pass);
        tvNoWrite = root.findViewById(R.id.tv_no_write);
        tvNoReport = root.findViewById(R.id.tv_no_report);
        tvVerify = root.findViewById(R.id.tv_verify);
        tvVerifyPass = root.findViewById(R.id.tv_verify_pass);
        tvBack = root.findViewById(R.id.tv_back);
        tvPass = root.findViewById(R.id.tv_pass);
        tvCount = root.findViewById(R.id.tv_count);
    }

    @Override
    protected void executeBindings() {

    }
}
