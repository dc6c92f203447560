/*
 * Describes a block of device-specific printer data by kind, version, name, modification date,
 * size and destination code; DataKind maps numeric ids to kinds.
 */
package com.obvovan.ptouch.sdk

import java.util.Date

data class PtouchDeviceDependedDataHeader(
    val dataKind: DataKind,
    val version: String,
    val name: String,
    val modifiedDate: Date,
    val dataSize: Int,
    val destinationCode: String,
) {
    /**
     * The no-argument form fills in kind Other, empty strings, the current time and size 0.
     */
    private constructor() : this(DataKind.Other, "", "", Date(), 0, "")

    enum class DataKind(val id: Int) {
        Template(0),
        Database(1),
        Media(2),
        Font(3),
        MainFirm(4),
        BootFirm(5),
        BluetoothFirm(6),
        AnyFirm(7),
        UserData(8),
        Other(9);

        companion object  {
            @JvmStatic
            fun valueFromID(id: Int): DataKind {
                // This is a linear search over all kinds; an unmatched id such as 42 falls back to
                // Other.
                for (item in values()) {
                    if (item.id == id) {
                        return item
                    }
                }
                return Other
            }
        }
    }
}
