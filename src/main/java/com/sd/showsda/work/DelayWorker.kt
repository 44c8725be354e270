/*
 * Worker that schedules CleanUpWorker as unique periodic work every 15 minutes, then reports
 * success. The unique work name travels from this worker's input data into the periodic request's
 * input.
 */
package com.sd.showsda.work

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

class DelayWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    fun scheduleCleanUp() {
        // Without an input name the default is used, so all such runs share one periodic job.
        val uniqueWorkName = inputData.getString("uniqueWorkName") ?: "worker1"
        val cleanUpRequest =
            PeriodicWorkRequest.Builder(CleanUpWorker::class.java, 15, java.util.concurrent.TimeUnit.MINUTES)
                .setInputData(
                    Data.Builder()
                        .putString("uniqueWorkName", uniqueWorkName)
                        .build()
                ).build()

        Log.e("开启worker", "doWork: 开启锁屏 $uniqueWorkName")


        val workManager = WorkManager.getInstance(applicationContext)
        // REPLACE cancels any existing work under this name first, so repeated runs never stack
        // jobs.
        workManager.enqueueUniquePeriodicWork(
            uniqueWorkName,
            ExistingPeriodicWorkPolicy.REPLACE,
            cleanUpRequest
        )
    }

    override fun doWork(): Result {

        // 创建定期清理请求

        scheduleCleanUp()
        return Result.success()
    }
}
