/*
 * Forwards Aria's running and completion callbacks for download tasks to the LockActivity passed
 * to setListener; setListener must be called first, since both callbacks dereference obj.
 */
package com.sd.showsda.lockview;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class LockActivity$$DownloadListenerProxy
    extends AptNormalTaskListener<DownloadTask> {
  private LockActivity obj;

  @Override public void onTaskComplete(DownloadTask task) {
    obj.onDownloadComplete(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    obj.onDownloadRunning(task);
  }

  @Override public void setListener(Object targetObject) {
    this.obj = (LockActivity) targetObject;
  }
}
