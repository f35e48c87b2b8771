/*
 * Checks local drafts from end to end. The drafts tab pages the database ten rows at a time,
 * newest first, and SaveFragment's scoring maps totals to grade names. SubmitViewModel saves a
 * draft and loads it back by id, and the database replaces a row that is saved again with its id.
 */
package com.dravevel.resource.resource.investigation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravevel.provider.dao.getSubmitResourceDatabase
import com.dravevel.provider.network.investigation.bean.SumbitResourceBean
import com.dravevel.resource.resource.investigation.fragment.SaveFragment
import com.dravevel.resource.resource.investigation.model.ClassName
import com.dravevel.resource.resource.investigation.model.SubmitViewModel
import com.dravevel.resource.resource.investigation.ui.LoginActivity
import com.dravevel.resource.resource.investigation.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DraftsTest : AppTest() {
    @Test
    fun draftsListedWithPaging() {
        // Twelve drafts indexed 0 to 11, so the first page holds 11 down to 2 and the second page
        // holds 1 and 0.
        repeat(12) { getSubmitResourceDatabase().addData(SumbitResourceBean(name = "草稿$it")) }
        val main = start(MainActivity::class.java)
        main.click(R.id.tv_tab_save)
        // The fragment's view is created only after the tab transaction runs, so the RecyclerView
        // can be null at first.
        waitFor { main.findViewById<RecyclerView>(R.id.fsl_rv)?.adapter?.itemCount == 10 }
        val rv = main.findViewById<RecyclerView>(R.id.fsl_rv)
        assertEquals("草稿11", rv.row(0).text(R.id.tv_name))
        // Bringing row 9, the last of the first page, into view makes the list load page 2.
        rv.row(9)
        waitFor { rv.adapter!!.itemCount == 12 }
        assertEquals("草稿0", rv.row(11).text(R.id.tv_name))
        // Runs queued tasks so the page counter has settled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The drafts tab is the only attached fragment, so it sits at index 0.
        assertEquals(2, (main.supportFragmentManager.fragments[0] as SaveFragment).page)
    }

    @Test
    fun totalValueGivesGradeBands() {
        // These scores add up to 82: 20, 15, 10, 10, 8, 7, 5, 4 and 3.
        val bean = SumbitResourceBean(recreationDegree = 20, valueDegree = 15, rareDegree = 10, abundance = 10,
            integrity = 8, combinationDegree = 7, popularity = 5, transportAndFacilities = 4, suitableAndUse = 3)
        assertEquals(listOf(82, "四级"), SaveFragment().totalValue(bean).let { listOf(it.totalScore, it.gradeName) })
        // Each total goes entirely into recreationDegree, so it alone decides the band. 90 and 89,
        // like 30 and 29, sit on either side of a boundary.
        val bands = listOf(90 to "五级", 89 to "四级", 74 to "三级", 45 to "二级", 30 to "一级", 29 to "总分过低，不能录入")
        bands.forEach { (total, grade) ->
            assertEquals(grade, SaveFragment().totalValue(SumbitResourceBean(recreationDegree = total)).gradeName)
        }
    }

    @Test
    fun draftSavedAndLoadedBackById() {
        // Each start makes a new activity and so a new SubmitViewModel, so the reload below cannot
        // reuse the first model's state.
        val model = ViewModelProvider(start(LoginActivity::class.java)).get(SubmitViewModel::class.java)
        // The coordinates are set on the current resource, not on the bean passed to saveSumbit,
        // and the reload shows they are saved with it.
        model.resource.set(SumbitResourceBean(longitude = 106.7, latitude = 26.3))
        model.saveSumbit(SumbitResourceBean(name = "草稿", state = 4, mainClass = "01,02", className = "A,B", codes = "x"))
        val loaded = ViewModelProvider(start(LoginActivity::class.java)).get(SubmitViewModel::class.java)
        // saveFlag carries the id of the row just saved.
        loaded.getIdData(model.saveFlag.value!!.toLong())
        assertEquals(listOf("草稿", 106.7, 26.3), loaded.resource.get()!!.let { listOf(it.name, it.longitude, it.latitude) })
        // className "A,B" and codes "x" come back as two ClassName pairs: the first holds "x" and
        // the second an empty code.
        assertEquals(ClassName("A", "x"), loaded.className1.get())
        assertEquals(ClassName("B", ""), loaded.className2.get())
        assertEquals(2, loaded.count.get())
        assertEquals(true, loaded.showBotton.get())
    }

    @Test
    fun databaseReplacesResavedRowAndPages() {
        val db = getSubmitResourceDatabase()
        repeat(12) { db.addData(SumbitResourceBean(name = "r$it")) }
        // Row 3 is read, renamed and added again. addData returns its id and the count stays 12,
        // so a bean with an id replaces its row instead of adding one.
        val bean = db.getIdData(3)!!.apply { name = "改" }
        assertEquals("3", db.addData(bean))
        assertEquals(12, db.count())
        assertEquals("改", db.getIdData(3)!!.name)
        // Pages hold 10 rows, so 12 rows give 10, then 2, then an empty third page.
        assertEquals(listOf(10, 2, 0), (1..3).map { db.getPage(it).size })
        // Newest first: r11, the last one added, opens page 1.
        assertEquals("r11", db.getPage(1)[0].name)
        // An unknown id gives null rather than throwing.
        assertNull(db.getIdData(99))
    }
}
