/*
 * Checks the home tab after a real login. Its six state tiles show the counts the server returns
 * for each state, a later response updates only the matching views, and tapping a tile opens the
 * resource list with that state as the code extra.
 */
package com.dravevel.resource.resource.investigation

import android.os.Looper
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.provider.network.investigation.HttpRepository
import com.dravevel.provider.network.investigation.bean.CountByTypeBean
import com.dravevel.resource.resource.investigation.fragment.MainFragment
import com.dravevel.resource.resource.investigation.ui.MainActivity
import com.dravevel.resource.resource.investigation.ui.ResourceManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {
    /**
     * Logs in first so the token is stored, then starts a fresh MainActivity, which opens on the
     * home tab.
     */
    private fun home() = login().let { start(MainActivity::class.java) }

    @Test
    fun homeShowsCounts() {
        val main = home()
        val fragment = main.supportFragmentManager.fragments[0] as MainFragment
        var onMain = false
        // Records, on each delivery, whether it arrived on the main looper.
        fragment.mModel.data.observeForever { onMain = Looper.myLooper() == Looper.getMainLooper() }
        waitFor { main.text(R.id.tv_no_write).isNotEmpty() }
        // The expected counts are fetched again with a direct blocking call and keyed by state,
        // e.g. "0" maps to its count as text.
        val counts = HttpRepository().service.getCountByType("").blockingFirst().datas!!.associate { it.state to it.count.toString() }
        val tiles = listOf(R.id.tv_no_write, R.id.tv_no_report, R.id.tv_verify, R.id.tv_pass, R.id.tv_back, R.id.tv_verify_pass)
        // Tile order equals state number: the first tile shows state 0 and the last shows state 5.
        tiles.forEachIndexed { state, id -> assertEquals(counts["$state"], main.text(id)) }
        println("home: " + tiles.joinToString(" ") { main.text(it) })
        assertEquals(true, onMain)
        // A response holding only state 9 fills tv_count and leaves the state-0 tile at its
        // earlier value.
        fragment.mModel.data.value = BaseResponse(0, datas = mutableListOf(CountByTypeBean("9", "其他", 7)))
        assertEquals("7", main.text(R.id.tv_count))
        assertEquals(counts["0"], main.text(R.id.tv_no_write))
    }

    @Test
    fun tileOpensListWithItsState() {
        val main = home()
        shadowOf(app).clearNextStartedActivities()
        // cl_verify_pass is the sixth tile, so the code extra is "5".
        main.click(R.id.cl_verify_pass)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ResourceManagerActivity::class.java.name, intent.component!!.className)
        assertEquals("5", intent.getStringExtra("code"))
    }
}
