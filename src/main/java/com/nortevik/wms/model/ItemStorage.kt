/*
 * Maps a storage id and name from JSON.
 */
package com.nortevik.wms.model

import com.google.gson.annotations.SerializedName

data class ItemStorage(
        @field:SerializedName("cItemStorageId") var cItemStorageId: Int = 0,
        @field:SerializedName("ItemStorage") var itemStorage: String = ""
) {

    /**
     * Returns just the name, replacing the data-class field listing.
     */
    override fun toString(): String {
        return itemStorage
    }

}
