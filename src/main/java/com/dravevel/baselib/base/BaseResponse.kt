/*
 * The envelope of a server reply: a status code, a message, a single value or a list, and paging.
 */
package com.dravevel.baselib.base

class BaseResponse<T>(
    var code: Int? = null,
    var msg: String? = null,
    var data: T? = null,
    var datas: MutableList<T>? = null,
    var page: Page? = null
) {
    class Page(var currPage: Int = 0, var totalPage: Int = 0)
}
