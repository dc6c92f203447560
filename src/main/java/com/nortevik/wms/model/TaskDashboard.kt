/*
 * Holds a task's id, type, description, date and status, read by Gson from the JSON key named in
 * each annotation.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

/**
 * The description comes from the JSON key taskDescripction.
 */
data class TaskDashboard(
    @field:SerializedName("taskId") val taskId: Int = 0,
    @field:SerializedName("taskTypeId") val taskTypeId: Int = 0,
    @field:SerializedName("taskType") val taskType: String = "",
    @field:SerializedName("taskDescripction") val taskDescription: String = "",
    @field:SerializedName("taskDate") val taskDate: String = "",
    @field:SerializedName("taskStatusId") val taskStatusId: Int = 0,
    @field:SerializedName("taskStatus") val taskStatus: String = ""
)
