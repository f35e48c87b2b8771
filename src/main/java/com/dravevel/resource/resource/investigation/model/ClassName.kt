/*
 * A plain pair of a name and a code. Equality and hashing use both.
 */
package com.dravevel.resource.resource.investigation.model

data class ClassName(val name: String, val code: String)
