/*
 * Data classes that Gson fills from the API's JSON. Every constructor parameter has a default, so
 * Kotlin gives each class a no-argument constructor. Gson uses that constructor, and fields
 * missing from the JSON keep these defaults.
 */
package com.dravevel.provider.network.investigation.bean

class CountByTypeBean(var state: String = "", var stateName: String? = null, var count: Int = 0)

class ResourceBean(
    var id: String? = null, var name: String? = null, var serialNumber: String? = null,
    var administrativeAddress: String? = null, var gradeName: String? = null, var state: Int = 0
)

class GradeBean(var skey: String = "", var name: String = "", var selected: Boolean = false, var svalue: String = "", var stype: String = "")

/**
 * The type tabs' adapter and binding read and set selected.
 */
class MenuBean(var code: String = "", var name: String = "", var alias: String = "", var icon: String = "", var selected: Boolean = false)

class TypeBean(var code: String? = null, var name: String? = null)

/**
 * The details reply wraps the same bean type that drafts are stored as.
 */
class ResourceInfo(var resourceInfo: SumbitResourceBean = SumbitResourceBean())

class UserRoleBean(var user: UserBean? = null)

class UserBean(
    var id: String? = null, var name: String? = null, var account: String? = null, var gender: String? = null,
    var phone: String? = null, var idNo: String? = null, var region: String? = null, var resourceCode: String? = null,
    var userTypeCode: String? = null, var email: String? = null
)
