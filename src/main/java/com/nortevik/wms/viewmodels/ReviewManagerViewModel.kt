/*
 * Asks Google Play's in-app review flow to prompt the user, once the app has been installed for at
 * least seven days and the "requestReviewApp" config is active (default true). The install age
 * comes from PackageManager's first-install time. When both conditions hold, a ReviewInfo is
 * requested asynchronously and then launched on the given activity.
 */
package com.nortevik.wms.viewmodels

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import com.nortevik.wms.MainLogic.AppMgr
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Calendar

class ReviewManagerViewModel : ViewModel() {

    /**
     * Evaluated lazily on first use and then cached, so later config changes are not seen during
     * this view model's lifetime.
     */
    private val requestReviewConfig: Boolean by lazy {
        AppMgr.isConfigActive("requestReviewApp", true)
    }

    /**
     * Returns 0 when the package lookup fails, and shouldRequestReview treats 0 as "do not ask".
     */
    private fun getFirstInstallTime(context: Context): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.firstInstallTime // Obtiene directamente como Long
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0L
        }
    }

    private fun shouldRequestReview(context: Context, daysAfterInstallation: Int): Boolean {
        val firstInstallTime = getFirstInstallTime(context)
        if (firstInstallTime == 0L) return false // No se pudo obtener la información

        val currentTime = Calendar.getInstance().timeInMillis
        val timeDifference = currentTime - firstInstallTime
        // Integer division floors the result: 6 days 23 hours gives 6, which is still below 7.
        val daysSinceInstallation = timeDifference / (1000 * 60 * 60 * 24)

        return daysSinceInstallation >= daysAfterInstallation
    }

    fun showReviewManager(context: Context, activity: Activity) {
        if (shouldRequestReview(context, 7) && requestReviewConfig) // Cambia el número de días según tu necesidad
        {
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            // This callback runs asynchronously. launchReviewFlow needs the ReviewInfo that this
            // task produces.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    // The completion task does not report whether a review was actually shown or
                    // submitted.
                    flow.addOnCompleteListener {
                        // Manejo del resultado de la revisión (opcional)
                        println("Test Finished")
                    }
                } else if (task.exception is ReviewException) {
                    val reviewErrorCode = (task.exception as ReviewException).errorCode
                    // Manejar el error de acuerdo a tus necesidades
                }
            }
        }
    }


}
