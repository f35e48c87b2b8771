/*
 * Click handler for a resource list row.
 */
package com.dravevel.resource.resource.investigation.fragment

import android.content.Intent
import android.view.View
import com.dravevel.provider.network.investigation.bean.ResourceBean
import com.dravevel.resource.resource.investigation.ui.ResourceDetailsActivity

/** Opens the details of the row's resource. */
class ItemClickListener(private val item: ResourceBean) : View.OnClickListener {
    override fun onClick(v: View) {
        // The row's id goes into the extra named id as it stands, including when it is null.
        v.context.startActivity(Intent(v.context, ResourceDetailsActivity::class.java).putExtra("id", item.id))
    }
}
