/*
 * Employee id and name, mapped from JSON fields by Gson.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

data class Employee(
    @SerializedName("cEmployeeId")
    var cEmployeeId: Int = 0,
    @SerializedName("name")
    var name: String = ""
)
