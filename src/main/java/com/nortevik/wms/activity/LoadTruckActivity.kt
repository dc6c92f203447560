/*
 * Shows the truck-loading layout through view binding. It reapplies the app locale when created
 * and after every configuration change, and passes each touch event to AppMgr before normal
 * dispatch. The TruckViewModel is scoped to this activity by viewModels().
 */
package com.nortevik.wms.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.databinding.ActivityLoadTruckBinding
import com.nortevik.wms.viewmodels.TruckViewModel

class LoadTruckActivity : AppCompatActivity() {

    private val viewModel: TruckViewModel by viewModels()
    private lateinit var binding: ActivityLoadTruckBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The locale is set before inflation so that the layout's strings resolve in it.
        AppMgr.setAppLocaleCurrent(this)
        binding = ActivityLoadTruckBinding.inflate(layoutInflater,null,false)
        setContentView(binding.root)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        AppMgr.setDispatchTouchEvent(event, this)

        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppMgr.setAppLocaleCurrent(this)
    }
}
