/*
 * Drives SubmitViewModel directly, after a real login, with a LoginActivity as its ViewModel owner
 * and context. submit() saves a new resource and reads the new id from the reply the model passes
 * back. details() fetches the stored record, so each test can check what the server kept rather
 * than only what the model shows. The other tests load a resource for editing, fetch the code
 * list, and report a saved resource for first review.
 */
package com.dravevel.resource.resource.investigation

import androidx.lifecycle.ViewModelProvider
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.provider.network.investigation.HttpRepository
import com.dravevel.provider.network.investigation.bean.GradeBean
import com.dravevel.provider.network.investigation.bean.SumbitResourceBean
import com.dravevel.resource.resource.investigation.model.ClassName
import com.dravevel.resource.resource.investigation.model.SubmitViewModel
import com.dravevel.resource.resource.investigation.ui.LoginActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class SubmitTest : AppTest() {
    /**
     * login() runs before the activity starts, so the model works as a signed-in user.
     */
    private val activity by lazy { login().let { start(LoginActivity::class.java) } }
    /**
     * ViewModelProvider returns the same SubmitViewModel for this activity, so all calls in a test
     * share its state.
     */
    private val model by lazy { ViewModelProvider(activity).get(SubmitViewModel::class.java) }

    private fun details(id: String) = HttpRepository().service.getResourceDetails(id).blockingFirst().data!!.resourceInfo

    /** Submits a new resource and returns the id the server gives it. */
    private fun submit(): String {
        // Only resource carries coordinates and the bean passed to commitSubmit has none; the
        // stored 106.5 and 26.5 show that the model falls back to resource's coordinates.
        model.resource.set(SumbitResourceBean(longitude = 106.5, latitude = 26.5))
        model.commitSubmit(SumbitResourceBean(name = "新景点", totalScore = 82), activity)
        waitFor { model.toast.value != null }
        // The model exposes the raw reply JSON through toast, which is parsed here for its code
        // and the new id.
        val body = Gson().fromJson(model.toast.value, BaseResponse::class.java)
        assertEquals(0, body.code)
        return body.data as String
    }

    @Test
    fun commitSubmitStoresResourceWithFallbackCoordinates() {
        val info = details(submit())
        // A newly saved resource is stored with state 1.
        assertEquals(listOf("新景点", 106.5, 26.5, 1), listOf(info.name, info.longitude, info.latitude, info.state))
    }

    @Test
    fun resourceLoadedForEditing() {
        model.getResourceGradeList()
        waitFor { model.gradeList.value != null }
        // Grades are loaded and awaited before the details are requested.
        model.getResourceDeatails("1", activity)
        waitFor { model.resource.get() != null }
        assertEquals("五级", model.resource.get()!!.gradeName)
        assertEquals(ClassName("传统与乡土建筑", "FDA"), model.className1.get())
        assertEquals(ClassName("纪念地", "FBB"), model.className2.get())
        assertEquals(2, model.count.get())
        assertEquals(true, model.showBotton.get())
        // setResourceGradeList replaces the contents of gradeList with the given list.
        model.setResourceGradeList(arrayListOf(GradeBean("9", "九级")))
        assertEquals("九级", model.gradeList.value!!.datas!![0].name)
    }

    @Test
    fun codeListLoaded() {
        model.getTypeByCode("", 3)
        waitFor { model.codeList.value != null }
        assertEquals(6, model.codeList.value!!.datas!!.size)
        // typeState keeps the second argument passed to getTypeByCode.
        assertEquals(3, model.typeState)
    }

    @Test
    fun reportMovesSubmittedResourceToFirstReview() {
        val id = submit()
        model.report(id, activity)
        waitFor { model.reportResult.value != null }
        assertEquals(0, model.reportResult.value!!.code)
        // The report moves the resource from state 1 to 2.
        assertEquals(2, details(id).state)
        model.report(id, activity)
        // reportResult still holds the earlier success, so the wait looks for a non-zero code.
        waitFor { model.reportResult.value!!.code != 0 }
        assertEquals("当前状态不可上报", model.reportResult.value!!.msg)
    }
}
