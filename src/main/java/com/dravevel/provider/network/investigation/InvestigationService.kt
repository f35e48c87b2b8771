/*
 * Declares the survey API's HTTP calls. Retrofit turns each call into an Observable that sends its
 * request when subscribed, on the subscribing thread, and emits one BaseResponse. Form calls send
 * their fields as a form-encoded body. The others put their parameters in the query string.
 */
package com.dravevel.provider.network.investigation

import com.dravevel.baselib.base.BaseResponse
import com.dravevel.provider.network.investigation.bean.*
import io.reactivex.Observable
import retrofit2.http.*

interface InvestigationService {
    @FormUrlEncoded
    @POST("rest/login")
    fun login(@Field("account") account: String, @Field("password") password: String): Observable<BaseResponse<String>>

    @GET("rest/user/info")
    fun getUserInfo(): Observable<BaseResponse<UserRoleBean>>

    @FormUrlEncoded
    @POST("rest/user/editPwd")
    fun editPwd(@Field("oldPwd") oldPwd: String, @Field("newPwd") newPwd: String): Observable<BaseResponse<Any>>

    // The code parameter is sent exactly as the caller passes it.
    @GET("rest/generalSurveyManagement/countByType")
    fun getCountByType(@Query("code") code: String): Observable<BaseResponse<CountByTypeBean>>

    // Every parameter is sent even when empty, because Retrofit leaves out only null query values.
    // The page number is the server's page, and callers start it at 1.
    @GET("rest/generalSurveyManagement/list")
    fun getResourceManagerList(
        @Query("code") code: String, @Query("name") name: String, @Query("grade") grade: String,
        @Query("state") state: String, @Query("region") region: String, @Query("page") page: Int
    ): Observable<BaseResponse<ResourceBean>>

    @GET("rest/generalSurveyManagement/details")
    fun getResourceDetails(@Query("id") id: String): Observable<BaseResponse<ResourceInfo>>

    @FormUrlEncoded
    @POST("rest/generalSurveyManagement/report")
    fun report(@Field("id") id: String): Observable<BaseResponse<Any>>

    @GET("rest/menu/list")
    fun getAppMeunList(): Observable<BaseResponse<MenuBean>>

    @GET("rest/grade/list")
    fun getResourceGradeList(): Observable<BaseResponse<GradeBean>>

    @GET("rest/code/list")
    fun getResourceCodeList(): Observable<BaseResponse<TypeBean>>
}
