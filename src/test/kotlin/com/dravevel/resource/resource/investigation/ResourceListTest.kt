/*
 * Exercises the resource management list under Robolectric. Each test opens
 * ResourceManagerActivity through list(), which waits until the fragment's rows, state counts and
 * grades have all loaded. The tests then drive paging, pull-to-refresh, the state and grade
 * popups, the type tabs, search and the detail screen. They check the filter the fragment last
 * used by reading its page, state, grade and code fields directly. Any other screen is checked
 * through the intent that the shadow application records, and that intent is then started by hand.
 */
package com.dravevel.resource.resource.investigation

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravevel.provider.network.investigation.HttpRepository
import com.dravevel.resource.resource.investigation.fragment.ResourceAdapter
import com.dravevel.resource.resource.investigation.fragment.ResourceManagerFragment
import com.dravevel.resource.resource.investigation.ui.ResourceDetailsActivity
import com.dravevel.resource.resource.investigation.ui.ResourceManagerActivity
import com.dravevel.resource.resource.investigation.ui.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class ResourceListTest : AppTest() {
    /**
     * Indexed by a row's numeric state; the row's state text must equal labels[state].
     */
    private val labels = listOf("未填报", "已填报", "待初审", "待终审", "退回重填", "审核通过")

    /**
     * Kept so a test can pause and resume the activity.
     */
    private lateinit var screen: ActivityController<ResourceManagerActivity>

    private fun list(code: String = ""): ResourceManagerFragment {
        // As the search test shows, this extra seeds the state filter: list("1") gives state "1"
        // and an empty type.
        val intent = Intent(app, ResourceManagerActivity::class.java).putExtra("code", code)
        screen = Robolectric.buildActivity(ResourceManagerActivity::class.java, intent).setup()
        val fragment = screen.get().supportFragmentManager.fragments[0] as ResourceManagerFragment
        // The three loads finish independently, so setup waits for all of them.
        waitFor { fragment.rows.items.isNotEmpty() && fragment.stateList.isNotEmpty() && fragment.gradeList.size > 1 }
        return fragment
    }

    private val ResourceManagerFragment.rows get() = requireView().findViewById<RecyclerView>(R.id.recycler_manager)
    /**
     * The adapter's backing data, not the views.
     */
    private val RecyclerView.items get() = (adapter as ResourceAdapter).list

    /** Loads page 2 into the list. */
    private fun ResourceManagerFragment.loadMore() {
        // Row 9 is the last of page 1's ten rows; asking for it should fetch the next page, which
        // the wait confirms by seeing more than ten items.
        rows.row(9)
        waitFor { rows.items.size > 10 }
    }

    /** Picks a position in the popup the last tap opened. */
    private fun pick(position: Int): String {
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        list.performItemClick(null, position, 0)
        // Returns the entry's text so a test can compare it with the label the fragment then
        // shows.
        return list.adapter.getItem(position).toString()
    }

    @Test
    fun listPagesLoadsMoreAndRefreshes() {
        val fragment = list()
        val rv = fragment.rows
        assertEquals(10, rv.items.size)
        // The first row's state text is the label for its numeric state.
        assertEquals(labels[rv.items[0].state], rv.row(0).text(R.id.tv_state))
        fragment.loadMore()
        assertEquals(2, fragment.page)
        rv.row(rv.items.size - 1)
        shadowOf(Looper.getMainLooper()).idle()
        // Reaching the new last row and running the main looper leaves the page at 2, so no third
        // page is loaded.
        assertEquals(2, fragment.page)
        // The listener is read by reflection from SwipeRefreshLayout's private mListener field and
        // called directly, as a pull-down would call it.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(fragment.mBinding.refreshManager) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { rv.items.size == 10 }
        // A refresh drops the appended page and reloads page 1.
        assertEquals(1, fragment.page)
        fragment.loadMore()
        assertEquals(2, fragment.page)
        rv.row(0)
        screen.pause().resume()
        waitFor { rv.items.size == 10 }
        // A pause and resume also reloads page 1.
        assertEquals(1, fragment.page)
    }

    @Test
    fun statePopupReloadsWithPickedState() {
        val fragment = list()
        // Page 2 is loaded first so that the wait below passes only once every row, old ones
        // included, has been replaced by state-3 results.
        fragment.loadMore()
        fragment.mBinding.tvResourceState.performClick()
        val picked = pick(3)
        // Popup entries read as a label followed by a count in brackets; position 3 is state 3.
        assertTrue(picked.startsWith("待终审("))
        waitFor { fragment.rows.items.all { it.state == 3 } }
        // The fragment stores the picked position as a string.
        assertEquals("3", fragment.state)
        assertEquals(picked, fragment.mBinding.tvResourceState.text.toString())
        assertTrue(fragment.stateList[3].selected && !fragment.stateList[0].selected)
    }

    @Test
    fun gradePopupReloadsWithPickedGrade() {
        val fragment = list()
        fragment.loadMore()
        fragment.mBinding.tvResourceLevel.performClick()
        // Position 1 is 五级, which the fragment then holds as grade "5".
        assertEquals("五级", pick(1))
        waitFor { fragment.rows.items.all { it.gradeName == "五级" } }
        assertEquals("5", fragment.grade)
        fragment.mBinding.tvResourceLevel.performClick()
        // Position 0, 全部, clears the grade filter: ten rows come back and grade becomes empty.
        assertEquals("全部", pick(0))
        waitFor { fragment.rows.items.size == 10 }
        assertEquals("", fragment.grade)
    }

    @Test
    fun typeTabReloadsWithItsCode() {
        val fragment = list()
        val tabs = fragment.mBinding.recyclerType
        waitFor { tabs.adapter?.itemCount == 5 }
        val tab = tabs.row(1)
        tab.performClick()
        // The expected ids come from calling the same list endpoint directly with code 01 and page
        // 1, so the test needs no fixed ids.
        val expected = HttpRepository().service.getResourceManagerList("01", "", "", "", "", 1).blockingFirst().datas!!.map { it.id }
        waitFor { fragment.rows.items.map { it.id } == expected }
        assertEquals("01", fragment.code)
        // The tab selection is applied on the main looper, so the looper is run before checking
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tabs.row(1).isSelected && !tabs.row(0).isSelected)
    }

    @Test
    fun searchOpensWithFiltersAndFindsByKeyword() {
        val fragment = list("1")
        // Clears the recorded starts, so the next one read belongs to the search tap.
        shadowOf(app).clearNextStartedActivities()
        fragment.mBinding.ivSearch.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(listOf("", "1", ""), listOf("type", "state", "grade").map { intent.getStringExtra(it) })
        // Robolectric only records started activities, so the recorded intent is launched by hand.
        val search = start(SearchActivity::class.java, intent)
        search.findViewById<EditText>(R.id.et_keyword).setText("古镇")
        search.click(R.id.tv_search)
        val rv = search.findViewById<RecyclerView>(R.id.recycler_search)
        waitFor { rv.items.isNotEmpty() }
        // Search keeps the list's state filter: every result has state 1 and the keyword in its
        // name.
        assertTrue(rv.items.all { it.name!!.contains("古镇") && it.state == 1 })
    }

    @Test
    fun rowOpensDetailsWithBaseAndScoreInfo() {
        val fragment = list()
        shadowOf(app).clearNextStartedActivities()
        fragment.rows.row(1).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("2", intent.getStringExtra("id"))
        val details = start(ResourceDetailsActivity::class.java, intent)
        // The details screen fills after a network load, so the test waits until name and grade
        // show.
        waitFor { details.text(R.id.tv_resource_name) == "花溪湿地" && details.text(R.id.tv_resource_level) == "四级" }
        assertEquals("520111002", details.text(R.id.et_index))
        // Coordinates show on two lines, the longitude after 东经E and the latitude after 北纬N.
        assertEquals("东经E106.67\n北纬N26.43", details.text(R.id.tv_lat_lng))
        assertEquals("湿地湖泊", details.text(R.id.tv_feature_info))
        val scores = listOf(R.id.et_score1, R.id.et_score2, R.id.et_score3, R.id.et_score4, R.id.et_score5,
            R.id.et_score6, R.id.et_score7, R.id.et_score8, R.id.et_score9).map { details.text(it) }
        // Nine factor scores, each with the 分 suffix; 24+18+10+8+6+5+4+3+2 gives the total of 80
        // shown below.
        assertEquals(listOf(24, 18, 10, 8, 6, 5, 4, 3, 2).map { "${it}分" }, scores)
        assertEquals("80分", details.text(R.id.tv_value_total))
    }
}
