/*
 * Declares the typed binding for the score-info layout. It holds public non-null fields for the
 * nine score TextViews, the level and total TextViews and the llScore container, plus the bindable
 * view model. The static inflate and bind methods go through ViewDataBinding with the
 * include_resource_details_score_info layout id and cast the result to this type; setVm is left to
 * a subclass.
 */
package com.dravevel.resource.resource.investigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.model.ResourceDetailsViewModel;

public abstract class IncludeResourceDetailsScoreInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView etScore1;

    @NonNull
    public final TextView etScore2;

    @NonNull
    public final TextView etScore3;

    @NonNull
    public final TextView etScore4;

    @NonNull
    public final TextView etScore5;

    @NonNull
    public final TextView etScore6;

    @NonNull
    public final TextView etScore7;

    @NonNull
    public final TextView etScore8;

    @NonNull
    public final TextView etScore9;

    @NonNull
    public final LinearLayout llScore;

    @NonNull
    public final TextView tvResourceLevel;

    @NonNull
    public final TextView tvValueTotal;

    @Bindable
    protected ResourceDetailsViewModel mVm;

    /**
     * _localFieldCount sizes the observer slots that a subclass uses. Each view argument is stored
     * once in a final field.
     */
    protected IncludeResourceDetailsScoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView etScore1, TextView etScore2, TextView etScore3, TextView etScore4, TextView etScore5, TextView etScore6,
        TextView etScore7, TextView etScore8, TextView etScore9, LinearLayout llScore, TextView tvResourceLevel,
        TextView tvValueTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etScore1 = etScore1;
        this.etScore2 = etScore2;
        this.etScore3 = etScore3;
        this.etScore4 = etScore4;
        this.etScore5 = etScore5;
        this.etScore6 = etScore6;
        this.etScore7 = etScore7;
        this.etScore8 = etScore8;
        this.etScore9 = etScore9;
        this.llScore = llScore;
        this.tvResourceLevel = tvResourceLevel;
        this.tvValueTotal = tvValueTotal;
    }

    /**
     * Implementations must store the model in mVm, because getVm reads only that field.
     */
    public abstract void setVm(@Nullable ResourceDetailsViewModel vm);

    @Nullable
    public ResourceDetailsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static IncludeResourceDetailsScoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent. attachToRoot decides whether the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeResourceDetailsScoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that lets a caller pass its own component.
        return ViewDataBinding.<IncludeResourceDetailsScoreInfoBinding>inflateInternal(inflater, R.layout.include_resource_details_score_info, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeResourceDetailsScoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeResourceDetailsScoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeResourceDetailsScoreInfoBinding>inflateInternal(inflater, R.layout.include_resource_details_score_info, null, false, component);
    }

    public static IncludeResourceDetailsScoreInfoBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeResourceDetailsScoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the given view.
        return (IncludeResourceDetailsScoreInfoBinding)bind(component, view, R.layout.include_resource_details_score_info);
    }
}
