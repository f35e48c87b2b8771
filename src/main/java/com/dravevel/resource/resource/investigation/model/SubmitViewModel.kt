/*
 * Backs a survey resource form. It loads a resource either from the server by id or from the local
 * database, spreads its comma-separated class names and codes over three ClassName fields, and
 * exposes the record through observable fields and LiveData for binding. The grade list should
 * arrive first, because detail loading fills gradeName by matching against it. Edits are then
 * saved to the local database or posted as JSON with a bearer token through a direct OkHttp call.
 * Both paths fall back to the loaded resource's coordinates when the bean's are both zero.
 */
package com.dravevel.resource.resource.investigation.model

import android.app.Activity
import android.util.Log

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.base.BaseObserver
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.base.BaseViewModel
import com.dravevel.baselib.dialog.CustomProgressDialog
import com.dravevel.baselib.dialog.DialogUtils
import com.dravevel.baselib.extend.excute
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.provider.dao.getSubmitResourceDatabase
import com.dravevel.provider.network.investigation.HttpRepository
import com.dravevel.provider.network.investigation.bean.GradeBean
import com.dravevel.provider.network.investigation.bean.ResourceInfo
import com.dravevel.provider.network.investigation.bean.SumbitResourceBean
import com.dravevel.provider.network.investigation.bean.TypeBean
import com.google.gson.Gson

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import timber.log.Timber

class SubmitViewModel : BaseViewModel() {
    /**
     * Holds the type passed to the getTypeByCode call whose list last arrived. It is set in the
     * success callback right after codeList is posted, and stays 0 until then.
     */
    var typeState = 0
    /**
     * Shared by getResourceDeatails and commitSubmit: each call overwrites it with a new progress
     * dialog, and their callbacks dismiss whichever dialog it holds at that moment.
     */
    var dialog: CustomProgressDialog? = null
    var reportDialog: CustomProgressDialog? = null
    var saveFlag = MutableLiveData<String?>()
    var codeList = MutableLiveData<BaseResponse<TypeBean>>()
    var commitFlag = MutableLiveData<String?>()
    /**
     * Up to three name and code pairs split out of the loaded resource. A field is written only
     * when the list has at least that many entries, so otherwise it keeps any earlier value.
     */
    var className1 = ObservableField<ClassName>()
    var className2 = ObservableField<ClassName>()
    var className3 = ObservableField<ClassName>()
    /**
     * Number of comma-separated entries in mainClass, or 1 when mainClass is null.
     */
    var count = ObservableField<Int>(1)
    /**
     * True only when the loaded resource's state is 0, 1 or 4.
     */
    var showBotton = ObservableField<Boolean>(false)
    var isShowDelete = MutableLiveData<String>()
    /**
     * The resource being edited. commitSubmit and saveSumbit read its coordinates as a fallback.
     */
    var resource = ObservableField<SumbitResourceBean>()
    var mImageAndVideo = MutableLiveData<SumbitResourceBean>()
    var reportResult = MutableLiveData<BaseResponse<Any>>()
    var gradeList = MutableLiveData<BaseResponse<GradeBean>>()

    /**
     * Fetches the resource code list and posts the whole response to codeList. The type argument
     * is then recorded in typeState.
     */
    fun getTypeByCode(code: String, type: Int) {
        excute(HttpRepository().service.getResourceCodeList(), object : BaseObserver<TypeBean>() {
            override fun onSuccess(response: BaseResponse<TypeBean>) {
                codeList.postValue(response)
                typeState = type
            }
        })
    }

    //获取资源明细
    fun getResourceDeatails(id: String, activity: Activity) {
        dialog = DialogUtils().showProgress(activity)
        excute(HttpRepository().service.getResourceDetails(id), object : BaseObserver<ResourceInfo>() {
            override fun onSuccess(response: BaseResponse<ResourceInfo>) {
                DialogUtils().dismissProgress(dialog)
                // A response is applied only when its code is 0 and it has data; any other
                // response just closes the dialog.
                if (response.code == 0 && response.data != null) {
                    resource.set(response.data!!.resourceInfo.apply {
                        // Looks up the grade whose skey equals the resource's grade in the list
                        // loaded by getResourceGradeList. If that list has not arrived or holds no
                        // match, gradeName becomes an empty string.
                        this.gradeName = gradeList.value?.datas?.firstOrNull {
                            it?.skey == response.data!!.resourceInfo.grade
                        }?.name ?: ""
                        // For example, mainClass "a,b,c" gives 3.
                        count.set(response.data!!.resourceInfo.mainClass?.split(',')?.size ?: 1)
                        showBotton.set(
                                response.data!!.resourceInfo.state == 0 ||
                                        response.data!!.resourceInfo.state == 1 ||
                                        response.data!!.resourceInfo.state == 4
                        )
                        // split holds names and split1 holds codes, matched by position. A code
                        // list shorter than the name list gives the extra names an empty code. For
                        // example, className "A,B" with codes "x" gives className1 = ("A","x") and
                        // className2 = ("B","").
                        val split = this.className?.split(',')
                        val split1 = this.codes?.split(',')
                        // With no class name at all, className1 gets an empty name paired with
                        // codes, or with an empty string when codes is null.
                        if (split == null) {
                            className1.set(ClassName(this.className ?: "", this.codes ?: ""))
                        }
                        // Lists of four or more entries match no branch and set none of the three
                        // fields.
                        when (split?.size) {
                            0 -> className1.set(ClassName(this.className ?: "", this.codes ?: ""))
                            1 -> {
                                if (split1?.size ?: 0 > 0) {
                                    className1.set(ClassName(split!![0], split1!![0]))

                                } else {
                                    className1.set(ClassName(split!![0], ""))
                                }
                            }
                            2 -> {
                                if (split1?.size ?: 0 > 0) {
                                    className1.set(ClassName(split!![0], split1!![0]))
                                } else {
                                    className1.set(ClassName(split!![0], ""))

                                }
                                if (split1?.size ?: 0 > 1) {
                                    className2.set(ClassName(split!![1], split1!![1]))
                                } else {
                                    className2.set(ClassName(split!![1], ""))

                                }
                            }
                            3 -> {
                                if (split1?.size ?: 0 > 0) {
                                    className1.set(ClassName(split!![0], split1!![0]))
                                } else {
                                    className1.set(ClassName(split!![0], ""))

                                }
                                if (split1?.size ?: 0 > 1) {
                                    className2.set(ClassName(split!![1], split1!![1]))
                                } else {
                                    className2.set(ClassName(split!![1], ""))

                                }
                                if (split1?.size ?: 0 > 2) {
                                    className3.set(ClassName(split!![2], split1!![2]))
                                } else {
                                    className3.set(ClassName(split!![2], ""))

                                }

                            }
                        }

                    })

                    // Posted after resource.set, so observers receive the filled bean, including
                    // gradeName and the class fields.
                    mImageAndVideo.postValue(resource.get())
                    Log.e("flag_flag1", className1.get().toString())
                    Log.e("flag_flag1", className2.get().toString())
                    Log.e("flag_flag1", className3.get().toString())
                    Timber.e(resource.toString())
                }

            }
        })
    }

    //提交
    fun commitSubmit(bean: SumbitResourceBean, activity: Activity) {

        dialog = DialogUtils().showProgress(activity)
        val JSON = MediaType.parse("application/json; charset=utf-8")
        // Token read from SPUtils under the key "token".
        val authorization =
                "Bearer ${SPUtils.getInstance().getString("token")}"
        val body =
                RequestBody.create(
                        JSON,
                        Gson().toJson(bean.also {
                            // Both coordinates being exactly 0.0 counts as unset, and the loaded
                            // resource's coordinates are copied in before serialization. The bean
                            // passed in is itself changed, not a copy.
                            if (it.longitude == 0.toDouble() && it.latitude == 0.toDouble()) {
                                it.longitude = resource.get()?.longitude ?: 0.toDouble()
                                it.latitude = resource.get()?.latitude ?: 0.toDouble()
                            }
                        })
                )
        // The path is appended directly to baseUrl with no separator added.
        val url = (BaseApplication.baseUrl + "rest/generalSurveyManagement/save")
        Timber.e(url)
        val request = Request.Builder()
                .url(url)
                .addHeader("Accept-Language", "zh-cn,zh;q=0.9")
                .addHeader("Authorization", authorization)
                .post(body)
                .build()


        val client = OkHttpClient()
        // enqueue runs these callbacks on an OkHttp background thread, which is why results go out
        // through postValue.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                DialogUtils().dismissProgress(dialog)
                Timber.e(e.toString())
                // A network failure posts an empty string to toast, the same value the catch below
                // posts.
                toast.postValue("")
            }

            override fun onResponse(call: Call, response: Response) {
                DialogUtils().dismissProgress(dialog)
                try {
                    // The whole body is read as one string. An empty body or a read error is
                    // caught, logged and posted as "", like a failure.
                    val result = response.body()!!.string()
                    // The raw response text is posted unparsed, whatever the HTTP status.
                    toast.postValue(result)
                    Timber.e("结果=》$result")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("异常=>$e")
                    toast.postValue("")
                }

            }

        })
    }

    //保存
    fun saveSumbit(bean: SumbitResourceBean) {
        // setValue has to run on the main thread, unlike the postValue calls elsewhere. saveFlag
        // receives whatever addData returns for the stored bean, after the same zero-coordinate
        // fallback as commitSubmit.
        saveFlag.setValue(
                getSubmitResourceDatabase().addData(bean.also {
                    if (it.longitude == 0.toDouble() && it.latitude == 0.toDouble()) {
                        it.longitude = resource.get()?.longitude ?: 0.toDouble()
                        it.latitude = resource.get()?.latitude ?: 0.toDouble()
                    }
                })
        )
    }

    fun setResource(bean: SumbitResourceBean, flag: Int) {
    }

    //根据ID查询数据
    fun getIdData(id: Long) {
        Timber.e(getSubmitResourceDatabase().getIdData(id).toString())
        // The row for id must exist. count and showBotton tolerate null, but this!! below throws
        // when no row is found, after those two fields are already set.
        resource.set(getSubmitResourceDatabase().getIdData(id).apply {
            count.set(this?.mainClass?.split(',')?.size ?: 1)
            showBotton.set(this?.state == 0 || this?.state == 1 || this?.state == 4)
            val split = this!!.className?.split(',')
            val split1 = this.codes?.split(',')
            if (split == null) {
                className1.set(ClassName(this.className ?: "", this.codes ?: ""))
            }
            // Same splitting as in getResourceDeatails. gradeName is not looked up here, so the
            // stored value is kept.
            when (split?.size) {
                0 -> className1.set(ClassName(this.className ?: "", this.codes ?: ""))
                1 -> {
                    if (split1?.size ?: 0 > 0) {
                        className1.set(ClassName(split!![0], split1!![0]))

                    } else {
                        className1.set(ClassName(split!![0], ""))
                    }
                }
                2 -> {
                    if (split1?.size ?: 0 > 0) {
                        className1.set(ClassName(split!![0], split1!![0]))
                    } else {
                        className1.set(ClassName(split!![0], ""))

                    }
                    if (split1?.size ?: 0 > 1) {
                        className2.set(ClassName(split!![1], split1!![1]))
                    } else {
                        className2.set(ClassName(split!![1], ""))

                    }
                }
                3 -> {
                    if (split1?.size ?: 0 > 0) {
                        className1.set(ClassName(split!![0], split1!![0]))
                    } else {
                        className1.set(ClassName(split!![0], ""))

                    }
                    if (split1?.size ?: 0 > 1) {
                        className2.set(ClassName(split!![1], split1!![1]))
                    } else {
                        className2.set(ClassName(split!![1], ""))

                    }
                    if (split1?.size ?: 0 > 2) {
                        className3.set(ClassName(split!![2], split1!![2]))
                    } else {
                        className3.set(ClassName(split!![2], ""))

                    }

                }


            }
        })
        // Hands the loaded bean to mImageAndVideo, as getResourceDeatails does for server data.
        mImageAndVideo.postValue(resource.get())
    }

    /**
     * Should finish before getResourceDeatails, whose gradeName lookup reads gradeList.value.
     */
    fun getResourceGradeList() {
        excute(
                HttpRepository().service.getResourceGradeList(),
                object : BaseObserver<GradeBean>() {
                    override fun onSuccess(response: BaseResponse<GradeBean>) {
                        gradeList.postValue(response)
                    }
                })
    }

    /**
     * id must be numeric text, because toInt throws before any request is sent.
     */
    fun report(id: String, activity: Activity) {
        val arrayList = arrayListOf<Int>().apply {
            add(id.toInt())
        }
        excute(HttpRepository().service.report(id), object : BaseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>) {
                // Whatever response the observer reports as success is passed on unchecked; code
                // is not inspected here.
                reportResult.postValue(response)
            }
        })
    }

    /**
     * Replaces datas on the response already held without setting a new value, so observers are
     * not notified. Before the first grade response arrives, gradeList.value is null and the call
     * does nothing.
     */
    fun setResourceGradeList(grades: ArrayList<GradeBean>) {
        gradeList.value?.apply {
            datas = grades
        }
    }
}
