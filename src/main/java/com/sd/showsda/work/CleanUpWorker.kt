package com.sd.showsda.work

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.sd.showsda.service.PlayService
import utils.ServiceUtils

class CleanUpWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // 获取唯一的工作 ID
        val workName = inputData.getString("uniqueWorkName")
        val running = ServiceUtils.isServiceRunning(
            context,
            PlayService::class.java
        )
        Log.e("CleanUpWorker", "doWork: 开启锁屏 run $workName $running")
        // An already running service needs no restart; success keeps the periodic schedule going.
        if (running) {
            return Result.success()
        }
        val intent = Intent(context, PlayService::class.java)
        try {
            // 在 Android 8.0 及以上版本上启动前台服务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the started service must call startForeground soon, or the system stops
                // it.
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } catch (e: IllegalStateException) {
            // From Android 12 an app in the background may not start a foreground service: the
            // service is still not running, so the start is tried again later.
            Log.e("CleanUpWorker", "doWork: ${e.message}")
            return Result.retry()
        }

        return Result.success()
    }
}
