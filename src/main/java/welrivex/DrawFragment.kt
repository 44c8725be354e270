/*
 * Embeds a DP SDK draw widget in this fragment and overlays a watch-task reward UI on it. Setup
 * starts once the view exists and the SDK is ready, either at once through DPSdk.isInitSuccess or
 * later through a DrawReadyEvent on the bus. It then polls until the media service reports the SDK
 * initialised, builds the widget and commits its fragment into fl_container. The widget's
 * page-change callbacks drive one shared TaskTimer, whose completed, suspended and cancelled flags
 * decide whether to ask the host over AdBridge for task state and which of the progress and reward
 * layouts show. Reward-ad outcomes return as AdRewardEvent through the same bus listener.
 */
package welrivex

import android.animation.Animator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.dinuscxj.progressbar.CircleProgressBar
import com.sd.showsda.R
import com.sd.showsda.alralin.business.media.MediaServiceImpl
import com.sd.showsda.alralin.common.utility.bus.event.AdRewardEvent
import bus.Event
import bus.EventBus
import events.DrawReadyEvent
import bridge.AdBridge
import bridge.AdScene
import dp.helper.DPWidgetHelper
import dp.helper.TaskTimer
import channel.ChannelHelper

class DrawFragment : Fragment() {

  companion object {
    const val TAG = "DrawFragment"
    const val AD_TAG = "IDPAD"

    fun createFragment(): Fragment {
      return DrawFragment()
    }
  }

  /**
   * Set only by initDrawWidget; until then the lifecycle forwards below do nothing because of the
   * safe calls.
   */
  private var widget: IDPWidget? = null
  /**
   * The widget listener, both AdBridge callbacks and the bus listener all read and write this one
   * timer's flags, and it drives the red_progress ring once bound.
   */
  private val taskTiming = TaskTimer()

  // draw 是否已初始化
  private var drawLoaded = false

  // EventBus 监听
  val eventListener: (Event) -> Unit = { event ->
    when (event) {
      is DrawReadyEvent -> {
        if (event.ready) {
          // 初始化 draw
          initDrawIfNeeded()
        }
      }
      is AdRewardEvent -> {
        Log.e("method-REWARD-bus", event.statusCode.value)
        // Clearing the cancelled flag lets the next page change take the branch that can show the
        // progress ring again.
        taskTiming.setCancelled(false)
        // COMPLETE shows the finished state, SUCCESS counts one more completed ad, and any other
        // status hides both overlays.
        when (event.statusCode) {
          AdRewardEvent.StatusCode.COMPLETE -> {
            showRewardResult(true)
          }
          AdRewardEvent.StatusCode.SUCCESS -> {
            showRewardResult(false)
          }
          else -> {
            updateRewardState(false, false)
          }
        }
      }
    }
  }

  /**
   * Called from onDPPageChange only while getCompleted() is false; a success with a live view or
   * any failure sets it true, so later page changes skip this query.
   */
  private fun checkTask() {
    AdBridge.callMethodForResult(
      AdScene.DEFAULT,
      "show_ad_task",
      0,
      object : ChannelHelper.Callback {
        override fun onSuccess(result: Any?) {
          Log.e(AD_TAG, "checkTask: success")
          // An answer that comes after the view is gone is dropped; a later page change asks again.
          if (view == null) return
          taskTiming.setCompleted(true)
          if(result != null){
            // The host must answer with a map holding isComplete as a Boolean; any other shape
            // makes these casts throw.
            val map = result as Map<*, *>
            val isComplete = map["isComplete"] as Boolean
            if (isComplete == false) {
              Log.e(AD_TAG, "checkTask: !isComplete")

              val progressLayout: RelativeLayout =
                requireView().findViewById(R.id.reward_progress_layout)
              progressLayout.visibility = View.VISIBLE
              // load task progress when the progress animation ends
              taskTiming.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                  loadTaskProgress()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
              })
            } else {
              requireView().findViewById<RelativeLayout>(R.id.reward_progress_layout).visibility = View.GONE
              Log.e(AD_TAG, "checkTask: isComplete")
              // Suspending makes later page changes hide both overlays.
              taskTiming.setSuspended(true)
            }
          }else{
            // A null answer is handled like a finished task.
            requireView().findViewById<RelativeLayout>(R.id.reward_progress_layout).visibility = View.GONE
            taskTiming.setSuspended(true)
          }
        }

        override fun onFail(
          errorCode: String,
          errorMessage: String?,
          details: Any?
        ) {
          taskTiming.setCompleted(true)
        }

        override fun onComplete() {}
      }
    )
  }


  /**
   * True shows the final state and suspends the timer; false records one more completed ad and
   * swaps the get-task button for the finish button.
   */
  private fun showRewardResult(isTaskComplete: Boolean) {
    requireView().findViewById<RelativeLayout>(R.id.reward_layout).visibility = View.VISIBLE
    requireView().findViewById<RelativeLayout>(R.id.reward_progress_layout).visibility = View.GONE
    if (isTaskComplete) {
      taskTiming.setSuspended(true)
      val zanImageView = requireView().findViewById<ImageView>(R.id.iv_zan)
      zanImageView.visibility = View.VISIBLE

      requireView().findViewById<LinearLayout>(R.id.ll_times).visibility = View.GONE
      val finishTitleView = requireView().findViewById<TextView>(R.id.tv_title)
      finishTitleView.text = "今日任务达成\n明天继续努力"

      requireView().findViewById<Button>(R.id.bt_finish_task).visibility = View.GONE
      requireView().findViewById<Button>(R.id.bt_get_task).visibility = View.GONE
    } else {
      val completeTextView = requireView().findViewById<TextView>(R.id.tv_complete)
      // tv_complete must hold a plain integer, as loadTaskProgress writes it; for example "3"
      // becomes "4".
      val currentTimes = completeTextView.text.toString().toInt()
      completeTextView.text = (currentTimes + 1).toString()

      requireView().findViewById<Button>(R.id.bt_finish_task).visibility = View.VISIBLE
      requireView().findViewById<Button>(R.id.bt_get_task).visibility = View.GONE
    }
  }

  /**
   * 如果还没初始化 draw，则初始化
   */
  fun initDrawIfNeeded() {
    // drawLoaded becomes true even when initDrawWidget only scheduled a retry, so a second call
    // cannot start a parallel retry chain.
    if (drawLoaded) return
    initDrawWidget()
    drawLoaded = true
  }

  /**
   * 初始化 Draw 组件；DP SDK 未就绪时 100ms 后重试
   */
  private fun initDrawWidget() {
    // Retries every 100 ms until the SDK is ready; if the view is gone the chain stops, and
    // because drawLoaded is already true nothing restarts it.
    if (!MediaServiceImpl.getInstance().isDPInited()) {
      if (view != null) {
        view?.postDelayed({
          initDrawWidget()
        }, 100)
      }
      return
    }
    // The reward ad's outcome comes back as an AdRewardEvent handled by eventListener.
    requireView().findViewById<Button>(R.id.bt_get_task).setOnClickListener {
      AdBridge.callMethod(AdScene.DEFAULT, "show_reward_ad", null)
    }
    requireView().findViewById<CircleProgressBar>(R.id.red_progress).setProgressFormatter(null)
    taskTiming.bindProgressBar(requireView().findViewById<CircleProgressBar>(R.id.red_progress))

    val params = DPWidgetDrawParams.obtain()
      .liveAdCodeId("947474066")
      .liveNativeAdCodeId("947474068")
      .adOffset(0)
      .drawContentType(3)
      .hideClose(true, null)
      .listener(object : IDPDrawListener() {
        override fun onDPRefreshFinish() {
          Log.d(TAG, "onDPRefreshFinish")
        }

        override fun onDPPageChange(position: Int, extraInfo: Map<String, Any>?) {
          // start takes the page's group_id, and its Boolean result is used below as whether this
          // page began a new group; extraInfo must not be null.
          val isNewGroup = taskTiming.start(extraInfo!!["group_id"]?.toString())
          Log.d(AD_TAG, "TaskTiming: $position$extraInfo$isNewGroup")
          // Until a check has answered, query the host. After that, suspended hides both overlays,
          // cancelled alone leaves them unchanged, and otherwise the progress ring shows again on
          // a new group or while the timer animation runs.
          if (!taskTiming.getCompleted()) {
            checkTask()
          } else {
            if (taskTiming.getSuspended() || taskTiming.getCancelled()) {
              if (taskTiming.getSuspended()) {
                requireView().findViewById<RelativeLayout>(R.id.reward_layout).visibility =
                  View.GONE
                requireView().findViewById<RelativeLayout>(R.id.reward_progress_layout).visibility =
                  View.GONE
              }
            } else {
              if (isNewGroup || taskTiming.animator.isStarted) {
                requireView().findViewById<RelativeLayout>(R.id.reward_layout).visibility =
                  View.GONE
                val progressLayout: RelativeLayout = requireView().findViewById(R.id.reward_progress_layout)
                progressLayout.visibility = View.VISIBLE
              }
            }
          }

        }

        override fun onDPVideoPause(extraInfo: Map<String, Any>?) {
          super.onDPVideoPause(extraInfo)
          // Pause and resume keep the timer in step with playback; resume gets the current
          // group_id the same way start does.
          taskTiming.pause()
        }

        override fun onDPVideoContinue(extraInfo: Map<String, Any>?) {
          super.onDPVideoContinue(extraInfo)
          taskTiming.resume(extraInfo!!["group_id"]?.toString())
        }
      })

    widget = DPWidgetHelper.getInstance().createDraw(params)

    // Copies the current visibility hint onto the new widget fragment, because setUserVisibleHint
    // below only forwards later changes.
    widget?.fragment?.userVisibleHint = userVisibleHint
    widget?.let {
      // A delayed retry can finish after the fragment is detached, when childFragmentManager
      // cannot be used, so the commit is skipped.
      if (!isAdded) return
      childFragmentManager.beginTransaction().let {
        it.replace(R.id.fl_container, widget!!.fragment!!)
        // A synchronous commit that tolerates saved state puts the widget in place before this
        // returns, even when a retry runs after onSaveInstanceState.
        it.commitNowAllowingStateLoss()
      }
    }
  }

  /**
   * True stops the timer and offers the get-task button; false hides the reward layout and shows
   * or hides the progress ring according to showProgress.
   */
  private fun updateRewardState(isRewardAvailable: Boolean, showProgress: Boolean) {
    if (isRewardAvailable) {
      taskTiming.cancel()
      requireView().findViewById<RelativeLayout>(R.id.reward_progress_layout).visibility = View.GONE
      requireView().findViewById<RelativeLayout>(R.id.reward_layout).visibility = View.VISIBLE

      requireView().findViewById<Button>(R.id.bt_finish_task).visibility = View.GONE
      requireView().findViewById<Button>(R.id.bt_get_task).visibility = View.VISIBLE
    } else {
      requireView().findViewById<RelativeLayout>(R.id.reward_layout).visibility = View.GONE
      if (showProgress) {
        requireView().findViewById<RelativeLayout>(R.id.reward_progress_layout).visibility = View.VISIBLE
      } else {
        requireView().findViewById<RelativeLayout>(R.id.reward_progress_layout).visibility = View.GONE
      }
    }
  }

  /**
   * Runs after the timer animation ends. It fills in the progress counts and switches to the
   * reward offer, or suspends the timer if the host reports the task done.
   */
  private fun loadTaskProgress() {
    AdBridge.callMethodForResult(
      AdScene.DEFAULT,
      "show_ad_task",
      0,
      object : ChannelHelper.Callback {
        override fun onSuccess(result: Any?) {
          Log.e(TAG, "MethodChannel success: $result")
          if (view == null) return
          if (result != null) {
            val map = result as Map<*, *>
            val isComplete = map["isComplete"] as Boolean
            if (isComplete == false) {
              // Missing counts default to 0 and 30, so an answer of only {isComplete=false} shows
              // 0 of 30.
              val completedTimes = map["completedTimes"] as Int? ?: 0
              val totalTimes = map["totalTimes"] as Int? ?: 30
              requireView().findViewById<TextView>(R.id.tv_complete).text = completedTimes.toString()
              requireView().findViewById<TextView>(R.id.tv_total).text = totalTimes.toString()
              updateRewardState(true, true)
            } else {
              taskTiming.setSuspended(true)
              val progressLayout: RelativeLayout =
                requireView().findViewById(R.id.reward_progress_layout)
              progressLayout.visibility = View.GONE
            }
          } else {
            // A null answer hides the reward layout but keeps the progress ring visible.
            updateRewardState(false, true)
          }
        }

        // Failures leave the layouts as they were.
        override fun onFail(
          errorCode: String,
          errorMessage: String?,
          details: Any?
        ) {
        }

        override fun onComplete() {}
      }
    )
  }

  // ---------- fragment 生命周期 ----------
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // 加载包装布局
    return LayoutInflater.from(context).inflate(R.layout.media_fragment_wrapper, null, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // 注册事件总线（收到 DrawReadyEvent 时再初始化 draw）
    EventBus.getInstance().register(eventListener)
    // If the SDK is already up, build now; otherwise the DrawReadyEvent handled by the listener
    // registered above triggers the build.
    if (DPSdk.isInitSuccess()) {
      initDrawIfNeeded()
    }

  }

  // The listener touches the view, so it lives as long as the view does (onViewCreated registers it).
  override fun onDestroyView() {
    super.onDestroyView()
    EventBus.getInstance().unregister(eventListener)
  }

  override fun onDestroy() {
    Log.d(TAG, "onDestroy")
    super.onDestroy()
    EventBus.getInstance().unregister(eventListener)
    // ad_destroy goes to the host only when the fragment itself is destroyed, not on each view
    // teardown.
    AdBridge.callMethod(AdScene.DEFAULT, "ad_destroy", null)
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    Log.d(TAG, "onHiddenChanged $hidden")
    // The widget's fragment is a child, so hidden, pause, resume and visibility-hint changes are
    // forwarded by hand; before the widget exists these forwards do nothing.
    widget?.fragment?.onHiddenChanged(hidden)
  }

  override fun onPause() {
    super.onPause()
    Log.d(TAG, "onPause")
    widget?.fragment?.onPause()
  }

  override fun onResume() {
    super.onResume()
    Log.d(TAG, "onResume")
    widget?.fragment?.onResume()
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    Log.d(TAG, "setUserVisibleHint $isVisibleToUser")
    widget?.fragment?.userVisibleHint = isVisibleToUser
  }
}
