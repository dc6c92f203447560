/*
 * Builds a list of runtime permissions that depends on the Android version, asks the user for any
 * that are missing, and reports the result with a toast. The list is built once in init, so
 * checkPermissions and onRequestPermissionsResult always use the same array. The activity is
 * expected to call checkPermissions first and then pass its permission callback on to
 * onRequestPermissionsResult.
 */
package com.nortevik.wms.viewmodels

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

class PermissionsViewModel : ViewModel() {

    private val RequestCodePermissions = 1
    lateinit var permissions : Array<String>

    init {
        setPermissions()
    }

    /**
     * Camera and coarse location are always requested, and the rest depend on the API level. For
     * example, API 28 gets four permissions (camera, location, read and write storage), API 31
     * gets six (camera, location, read storage and three Bluetooth), and API 33 gets five (no
     * storage).
     */
    private fun setPermissions() {
        var lPermissions = arrayListOf<String>()

        lPermissions.add(Manifest.permission.CAMERA)
        lPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)


        if(android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
            lPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
            lPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            lPermissions.add(Manifest.permission.BLUETOOTH)
            lPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
            lPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        }

        this.permissions = lPermissions.toTypedArray()

    }

    /**
     * The system dialog is shown only if at least one permission is missing, and it always asks
     * for the whole array.
     */
    fun checkPermissions( activity: Activity ){

        if(!allPermissionsGranted(permissions,activity)){
            ActivityCompat.requestPermissions(activity, permissions, RequestCodePermissions)
        }


    }
    /**
     * Stops at the first permission that is not granted, and returns true for an empty array.
     */
    private fun allPermissionsGranted(permissions: Array<String>, context: Context): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
    /**
     * The grant results from the callback are not used here; every permission is checked again, so
     * the toast reflects the current state. Other request codes are ignored.
     */
    fun onRequestPermissionsResult(requestCode: Int, activity: Activity) {
        if (requestCode == RequestCodePermissions) {
            if (allPermissionsGranted(permissions, activity)) {
                Toast.makeText(activity, "Permissions granted.", Toast.LENGTH_SHORT).show()

            } else {
                Toast.makeText(activity, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
