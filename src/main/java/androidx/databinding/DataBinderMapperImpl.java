/*
 * Maps a layout resource id to a new binding over a root view that is already inflated. Each
 * listed layout gets its own binding class, built with the given component and view. Any other id
 * gives null, so callers must check for null before they use the result.
 */
package androidx.databinding;

import android.view.View;

import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.databinding.*;

/** Creates the binding of each of the app's data-bound layouts. */
public class DataBinderMapperImpl {
    /**
     * The view must be the root inflated from layoutId, because the binding constructors shown
     * here look up their child views by id inside it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_main: return new FragmentMainBinding(component, view);
            case R.layout.fragment_mine: return new FragmentMineBinding(component, view);
            case R.layout.fragment_resource_manager: return new FragmentResourceManagerBinding(component, view);
            case R.layout.fragment_save_list: return new FragmentSaveListBinding(component, view);
            case R.layout.item_manager_list: return new ItemManagerListBinding(component, view);
            case R.layout.item_save_list: return new ItemSaveListBinding(component, view);
            case R.layout.item_type: return new ItemTypeBinding(component, view);
            case R.layout.include_resource_details_base_info: return new IncludeResourceDetailsBaseInfoBindingImpl(component, view);
            case R.layout.include_resource_details_score_info: return new IncludeResourceDetailsScoreInfoBindingImpl(component, view);
        }
        return null;
    }
}
