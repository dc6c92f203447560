/*
 * Groups a channel name, a key pair, a time token and a uuid in one mutable settings object.
 */
package com.nortevik.wms.model

data class PnSetting(
    var pnChannelName: String = "",
    var pnPubKey: String = "",
    var pnSubKey: String = "",
    var pnTimeToken: Long = 0,
    var pnUuid: String = ""
)
