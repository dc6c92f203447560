/*
 * Pairs a task status id with its label, both read by Gson.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

data class TaskStatus(
    @field:SerializedName("taskStatusId") val taskStatusId: Int = 0,
    @field:SerializedName("taskStatus") val taskStatus: String = ""
)
