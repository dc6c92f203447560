/*
 * Label and value of an item's custom field, mapped from JSON by Gson.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

data class ItemCustomField(
        @SerializedName("CustomField") var label: String?,
        @SerializedName("CustomFieldValue") var value: String?
){
    /**
     * These body properties are left out of the data-class equals, hashCode, copy and toString.
     */
    @SerializedName("cCustomFieldId") var cCustomFieldId: Int = 0
    @SerializedName("cItemId") var cItemId: Int = 0
    @SerializedName("modifyDateTime") var modifyDateTime: String? = null
    @SerializedName("insertDateTime") var insertDateTime: String? = null

    /**
     * Starts label and value as empty strings, not null.
     */
    constructor() : this("","")
}
