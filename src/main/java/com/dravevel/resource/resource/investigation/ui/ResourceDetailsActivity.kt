/*
 * Binds two included layouts to one ResourceDetailsViewModel, then asks it to load the resource
 * named by the id extra. The bindings read the view model through data binding, while the four
 * long text fields are set by hand from the resource LiveData.
 */
package com.dravevel.resource.resource.investigation.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.IncludeResourceDetailsBaseInfoBinding
import com.dravevel.resource.resource.investigation.databinding.IncludeResourceDetailsScoreInfoBinding
import com.dravevel.resource.resource.investigation.model.ResourceDetailsViewModel

/** The details of the resource whose id comes as the "id" extra: base info and scores. */
class ResourceDetailsActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resource_details)
        val vm = ViewModelProvider(this).get(ResourceDetailsViewModel::class.java)
        val base = IncludeResourceDetailsBaseInfoBinding.bind(findViewById(R.id.sl_base_info))
        base.vm = vm
        // A lifecycle owner lets the binding observe the view model's LiveData. Without it, the
        // bound views would not follow later values.
        base.setLifecycleOwner(this)
        val score = IncludeResourceDetailsScoreInfoBinding.bind(findViewById(R.id.ll_score))
        score.vm = vm
        score.setLifecycleOwner(this)
        // Runs for each new resource value, which the view model posts after it has set the grade
        // name and the class list.
        vm.resource.observe(this) {
            base.tvComplexInfo.text = it.complexInfo
            base.tvFeatureInfo.text = it.featureInfo
            base.tvAreaInfo.text = it.areaInfo
            base.tvManagerInfo.text = it.managerInfo
        }
        // A missing id extra is sent as an empty string. It is not treated as an error.
        vm.getResourceDetails(intent.getStringExtra("id") ?: "")
    }
}
