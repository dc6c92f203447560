/*
 * Maps a manual inventory status id and text from the JSON keys ValueID and Description.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

data class ManualInventoryStatus(
        @field:SerializedName("ValueID") var cManualInventoryStatusId: Int = 0,
        @field:SerializedName("Description") var cManualInventoryStatus: String = ""
) {

    /**
     * Builds a fresh Struct_Dropdown carrying the same id and text.
     */
    fun castToDropdownOption(): Struct_Dropdown {
        val dropdown = Struct_Dropdown()
        dropdown.ValueID = cManualInventoryStatusId
        dropdown.Description = cManualInventoryStatus
        return dropdown
    }
}
