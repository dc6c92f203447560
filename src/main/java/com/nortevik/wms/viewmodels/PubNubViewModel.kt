/*
 * Loads the PubNub publish and subscribe keys, the channel name (the tenant id) and the last
 * stored time token from AppMgr config when the view model is created. initializePubNub then
 * builds a client for one device uuid and subscribes the given listener to that single channel.
 * destroyPubNub depends on initializePubNub having completed first, because it uses the lateinit
 * client. The time token is read from and written to MainDBHelper under the config name
 * "PubNubTimeToken".
 */
package com.nortevik.wms.viewmodels

import androidx.lifecycle.ViewModel
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.model.PnSetting
import com.nortevik.wms.model.Struct_Config
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.PubNubException
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNReconnectionPolicy

class PubNubViewModel : ViewModel() {
    var pnSettings = PnSetting()
    lateinit var pubnub: PubNub

    init {
        setupSettings()
    }

    private fun setupSettings() {
        try {
            pnSettings.pnPubKey = AppMgr.getConfigValue("PNpubKey", "")
            pnSettings.pnSubKey = AppMgr.getConfigValue("PNsubKey", "")
            pnSettings.pnChannelName = AppMgr.getConfigValue("tenantId", "")

            val lastTimeToken = AppMgr.getConfigValue("PubNubTimeToken","0")
            if (lastTimeToken.isNotEmpty()) {
                // A non-numeric value makes toLong throw, and the catch below only logs it. The
                // keys and channel assigned above stay set, and pnTimeToken keeps its previous
                // value.
                pnSettings.pnTimeToken = lastTimeToken.toLong()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @Throws(PubNubException::class)
    fun initializePubNub(uuidDevice: String, listener: SubscribeCallback) {
        pnSettings.pnUuid = uuidDevice

        val pnConfig = PNConfiguration(pnSettings.pnUuid).apply {
            publishKey = pnSettings.pnPubKey
            subscribeKey = pnSettings.pnSubKey
            uuid = pnSettings.pnUuid
            logVerbosity = PNLogVerbosity.BODY
            reconnectionPolicy = PNReconnectionPolicy.LINEAR
        }

        // This local client is copied to the property only after addListener and subscribe return.
        // If construction throws, the property stays uninitialized.
        val pubnub = PubNub(pnConfig).apply {
            addListener(listener)
            subscribe()
                .channels(listOf(pnSettings.pnChannelName))
                .execute()
        }

        this.pubnub = pubnub
    }

    /**
     * Throws UninitializedPropertyAccessException if initializePubNub never completed.
     */
    fun destroyPubNub() {
        pubnub.apply {
            unsubscribe()
            destroy()
        }
    }

    /**
     * Reads the database entry directly rather than pnSettings. It returns 0 when the entry is
     * missing, empty or not a number.
     */
    fun getLastTimeToken(): Long {
        var returnValue: Long = 0
        val dbTimeToken = AppMgr.MainDBHelper.getSpecificConfig("PubNubTimeToken")
        if (dbTimeToken != null) {
            try {
                if (dbTimeToken.value.isNotEmpty()) {
                    returnValue = dbTimeToken.value.toLong()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return returnValue
    }

    fun saveLastTimeToken(newTimeToken: Long) {
        pnSettings.pnTimeToken = newTimeToken
        val struConfig = Struct_Config().apply {
            name = "PubNubTimeToken"
            value = newTimeToken.toString()
        }
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(struConfig)
    }

    /**
     * PubNub time tokens count units of 100 ns, so each second is 10,000,000. For example,
     * secondsAgo = 30 subtracts 300,000,000. The Long literal promotes the product so it cannot
     * overflow Int.
     */
    fun getTimeTokenInitialInMillisNew(currentTimeToken: Long, secondsAgo: Int): Long {
        return currentTimeToken - (secondsAgo * 10000000L)
    }




}
