/*
 * Binds one full-screen feed page, either a video or an image, and keeps its overlays in sync: a
 * clock, lock-screen widgets or a share button depending on position, an app-link bar, like and
 * collect counters, and a creator avatar. bind is called for each item and resets what the
 * previous item left behind: pending handler tasks, the buffer flag, and the URL fields that the
 * share popup and player callbacks read when they fire. ClockTicker reposts itself every second on
 * its own handler; the constructor starts it and the root view's attach listener restarts or stops
 * it. Video pages get a GSY player whose PlayerCallback hides the app-link bar while preparing and
 * shows it again 1.2 seconds after onPrepared. Like and collect taps update the screen and the
 * item's browsing DTO at once, then call DataManager and put the old values back if it reports
 * failure.
 */
package video.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.sd.showsda.R;
import com.sd.showsda.entity.AppLinkFeignRes;
import com.sd.showsda.entity.EventModel;
import com.sd.showsda.entity.ShortVideoInfo;
import com.sd.showsda.entity.ShowEnterAppEvent;
import com.sd.showsda.entity.sd.ScreenLockModuleInfoDTO;
import com.sd.showsda.entity.v2.CreatorInfoWithFocusDTO;
import com.sd.showsda.entity.v2.RsBrowsingV2SimplifyRedisDTO;
import com.sd.showsda.network.MyApplication;
import com.sd.showsda.service.PlayService;
import com.sd.showsda.video.VideoPlay;
import com.sd.showsda.view.DownLoadTipPopwindow;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.databinding.LayoutViewpager2ItemBinding;
import app.lockscreen.ScreenLockWidgetAdapter;

import data.DataManager;

import util.Navigator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;


import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One instance is reused for many items, so every field set in bind must be set again, or reset,
 * on each bind.
 */
public class VideoItemHolder extends BaseRecyclerHolder {
  /**
   * Every page passes this same tag to setPlayTag, together with its own position.
   */
  public static final String PLAY_TAG = "RecyclerItemNormalHolder";
  /**
   * Read by the share popup only when it is tapped, so it always holds the URL of the item bound
   * most recently.
   */
  private String downloadUrl  ;
  /**
   * The progress listener and PlayerCallback read this field when they fire, not the value it had
   * at build time.
   */
  private String videoUrl  ;
  /**
   * A single builder serves every bind; each bind sets all of its options again and then builds
   * into the player.
   */
  private GSYVideoOptionBuilder playerOptionBuilder;
  /**
   * Cleared in bind and set on the first qualifying progress tick, so TYPE_BUFFERED is posted at
   * most once per bind.
   */
  private boolean hasReportedBuffer;
  private ShortVideoInfo videoInfo;
  private Context context =null;
  /**
   * Created in code rather than inflated; it becomes the player's thumbnail only when the item has
   * a cover URL.
   */
  ImageView videoCoverView;
  ImageView imagePicView;
  /**
   * Set while a collect request is in flight; the click handler returns early until the result
   * consumer clears it.
   */
  private Boolean collectBusy =false;
  private Boolean likeBusy =false;
  /**
   * Runs the delayed ShowDownLayoutTask; bind removes all of its callbacks and messages.
   */
  final Handler handler = new Handler();
  private LayoutViewpager2ItemBinding binding;

  /**
   * Holds the widget subscription made when position 0 is bound.
   */
  Disposable subscription = null;

  public VideoPlay getVideoPlayer(){
   return  binding.videoPlayer;
  }

  public ShortVideoInfo getVideoInfo() {
    return videoInfo;
  }

  public void setVideoInfo(ShortVideoInfo videoInfo) {
    this.videoInfo = videoInfo;
  }



  /**
   * Builds the detached cover view and the reusable option builder, then starts the clock before
   * any item is bound.
   */
  public VideoItemHolder(Context ctx,LayoutViewpager2ItemBinding binding) {
    super(binding.getRoot());
    this.context =ctx;
    this.binding =binding;

    videoCoverView=new ImageView(ctx);
    imagePicView =new ImageView(ctx);
    playerOptionBuilder =new GSYVideoOptionBuilder();
    // setAlpha takes 0 to 255, so a value of 20 leaves the download bar's background faint.
    binding.downLayout.getBackground().setAlpha(20);
    //用一个handler让其每隔1秒进行自循环
    final ClockTicker clockTicker = new ClockTicker();
    // The first run shows the time at once and queues the next tick one second later.
    clockTicker.run();
    // The clock ticks while the page is attached: a page taken off screen, or a closed feed, stops it.
    binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        // Removing the callback before running again keeps a single tick chain, because each run
        // posts exactly one more.
        clockTicker.clockHandler.removeCallbacks(clockTicker);
        clockTicker.run();
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        clockTicker.clockHandler.removeCallbacks(clockTicker);
      }
    });
  }

  /**
   * A self-scheduling tick: every run sends one clock message and posts itself again after 1000
   * ms.
   */
  private class ClockTicker implements Runnable {
    /**
     * 计时器
     */
    @SuppressLint("HandlerLeak")
    private Handler clockHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        if (msg.what == 0) {
          //每隔一秒钟，ui显示信息进行更新
          Map<String, String> clockInfo = (Map<String, String>) msg.obj;
          binding.timeView.setText(clockInfo.get("time"));
          binding.dateView.setText(clockInfo.get("date"));

        }
      }
    };

    @Override
    public void run() {
      Map<String, String> clockInfo = buildClockInfo();
      Message msg = clockHandler.obtainMessage();
      msg.obj = clockInfo;
      msg.what = 0;
      // The text is updated through a message rather than directly, so it lands on clockHandler's
      // looper.
      clockHandler.sendMessage(msg);
      //hander自行调用
      clockHandler.postDelayed(this, 1000);
    }
  }

  /**
   * The sticky battery broadcast is read by registering a null receiver. The percent is level *
   * 100 / scale: level 3 with scale 4 gives 75, and missing extras give 0 * 100 / 100 = 0.
   */
  private int getBatteryLevel(Context context) {

    Intent batteryIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    int level = batteryIntent.getIntExtra("level", 0);
    int scale = batteryIntent.getIntExtra("scale", 100);
    return level * 100 / scale;
  }

  /**
   * "time" uses HH:mm, so 9:05 in the evening shows as 21:05; "date" puts the short weekday name
   * for the default locale in front of year-month-day.
   */
  private Map<String, String> buildClockInfo() {
    Map<String, String> clockInfo = new HashMap<String, String>();
    @SuppressLint("SimpleDateFormat") SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("E yyyy-MM-dd");
    Date currentTime = new Date(System.currentTimeMillis());
    Date currentDate = new Date(System.currentTimeMillis());
    clockInfo.put("time", timeFormat.format(currentTime));
    clockInfo.put("date", dateFormat.format(currentDate));
    return clockInfo;
  }

  /**
   * Opens the player's own window fullscreen, passing true for both the action bar and the status
   * bar flags.
   */
  void startFullscreen(StandardGSYVideoPlayer player) {
    player.startWindowFullscreen(context, true, true);
  }


  /**
   * The position argument changes the layout: position 0 shows the banner and widgets and hides
   * share, like, collect and header; every other position shows them.
   */
  public void bind(final int position ,final ShortVideoInfo info) {
    // The media type depends only on the image URL: when an item has an image URL it is shown as
    // an image, even if a video URL is set.
    final boolean isVideo= TextUtils.isEmpty(info.getImgPicUrl());
    videoInfo =info;
    // The previous item's delayed download bar must not show on this one.
    handler.removeCallbacksAndMessages(null);
    Gson gson =new Gson();
    videoUrl =info.getVideoUrl();
    downloadUrl =info.getDownloadUrl();
    // When this check on the download URL holds, downloadUrl falls back to the video URL for videos or
    // the image URL for images. The share popup receives downloadUrl.
    if (TextUtils.isEmpty(downloadUrl)){
      if (isVideo){
        downloadUrl =videoUrl;
      }else{
        downloadUrl =info.getImgPicUrl();
      }
    }
    String content=info.getTextContent();
    String title =info.getTitle();

    // May be null; bar text and icon are filled only when it is present.
    final AppLinkFeignRes appLink =info.getAppLink();
    binding.downLayout.setVisibility(View.GONE);
    Log.i("链接数据",position+"位置");
    hasReportedBuffer=false;
    Log.i("链接数据",gson.toJson(appLink));
    // 锁屏配置
    binding.smallWidget.setVisibility(View.GONE);
    if (position==0){
      // Waits for the first non-null, non-empty widget list, shows it in smallWidget, and then
      // ends because of take(1).
      subscription = PlayService.widgetsSubject.filter(list -> list != null && ! list.isEmpty()).take(1).subscribe(new Consumer<List<ScreenLockModuleInfoDTO>>() {
        @Override
        public void accept(List<ScreenLockModuleInfoDTO> screenLockModuleInfoList) throws Exception {
          binding.smallWidget.setAdapter(new ScreenLockWidgetAdapter(context, screenLockModuleInfoList));
          binding.smallWidget.setVisibility(View.VISIBLE);
        }
      });
      binding.bannerLayout.setVisibility(View.VISIBLE);
      binding.shareLayout.setVisibility(View.GONE);
    }else{
      binding.bannerLayout.setVisibility(View.GONE);
      binding.shareLayout.setVisibility(View.VISIBLE);
      binding.shareLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          new DownLoadTipPopwindow(context,downloadUrl, isVideo).showPopupWindow();
        }
      });
    }



    // The jump type decides the action: APPLET_JUMP launches a WeChat mini program with the
    // address as its userName, PAGE_JUMP opens a page through Navigator, and any other value opens
    // an app.
    binding.downLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.i("honor", appLink.getLinkJumpType()+position+ " 位置 跳转链接检测" +info.getAppLink().getAppLinkAddress());
        String appLinkAddress = appLink.getAppLinkAddress();
        String linkJumpType = appLink.getLinkJumpType();
        if (linkJumpType.equals("APPLET_JUMP")) {
          IWXAPI api= WXAPIFactory.createWXAPI(context,"WECHAT_APP_ID");
          WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
          req.userName = appLinkAddress;
          req.path = "";//拉起小程序页面的可带参路径，不填默认拉起小程序首页
          req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版
          api.sendReq(req);
        }else if (linkJumpType.equals("PAGE_JUMP")){
          Navigator.openPage(context, appLinkAddress);
        }else{
          Navigator.openApp(context, appLinkAddress);
        }

      }
    });

    if (appLink != null) {
        Glide.with(context).load(appLink.getAppLinkPic()).into(binding.appLinkIcon);
        binding.appLinkName.setText(appLink.getProductName());
        String linkJumpType = appLink.getLinkJumpType();
        // Comparing against the constant keeps a null jump type out of a NullPointerException
        // here: it goes to the else branch and is treated as an app link.
        if ("APPLET_JUMP".equals(linkJumpType)) {
          binding.appLinkDownload.setText("立即打开");
        } else if ("PAGE_JUMP".equals(linkJumpType)) {
          binding.appLinkDownload.setText("立即打开");
        } else {
              if (Navigator.isAppInstalled(context, appLink.getAppLinkAddress())) {
                binding.appLinkDownload.setText("立即打开");
              } else {
                binding.appLinkDownload.setText(R.string.download_app);
              }
        }
    }

    // May be null; openCreatorPage returns without doing anything for null, so the author click
    // needs no check.
    final CreatorInfoWithFocusDTO creatorInfoWithFocusDTO =info.getCreatorInfoWithFocusDTO();
    binding.contentView.setText(content);
    binding.authorView.setText(title);
    binding.authorView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openCreatorPage(creatorInfoWithFocusDTO);
      }
    });
    if (isVideo) {
      Log.i("honor", "video "+videoUrl);
      binding.idVideo.setVisibility(View.GONE);
      binding.videoPlayer.setVisibility(View.VISIBLE);
      binding.payLayout.setVisibility(View.GONE);

      binding.downLayout.setVisibility(View.GONE);
      // The cover loads into the detached view, which the builder uses only when the cover URL is
      // non-empty.
      Glide.with(context).load(info.getVideoCover()).into(videoCoverView);
      binding.contentView.setText(content.trim());
      Map<String, String> headerData = new HashMap<>();
      headerData.put("ee", "33");
      binding.videoPlayer.initUIState();
      // Looping, caching during playback and a fixed landscape lock apply to every video; the tag
      // and position together identify this page's player to the manager.
      playerOptionBuilder.setIsTouchWiget(false)
          .setThumbImageView(TextUtils.isEmpty(info.getVideoCover())?null:videoCoverView)
          .setUrl(videoUrl)
          .setVideoTitle(content)
          .setCacheWithPlay(true)
          .setRotateViewAuto(true)
          .setLockLand(true)
          .setLooping(true)
          .setPlayTag(PLAY_TAG)

          .setMapHeadData(headerData)
          .setShowFullAnimation(true)
          .setNeedLockFull(true)
          .setPlayPosition(position)
          .setGSYStateUiListener(new GSYStateUiListener() {

            @Override
            public void onStateChanged(int state) {
              Log.i("gsyVideoOptionBuilder", "state--" + state);


            }

          }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
              boolean isCache = binding.videoPlayer.getGSYVideoManager().isCacheFile();
              int bufferPoint = binding.videoPlayer.getBuffterPoint();
              // The clip counts as buffered when it plays from a cache file or the buffer point
              // reaches 90 or more.
              if (isCache || bufferPoint >= 90) {
                if (!hasReportedBuffer) {
                  hasReportedBuffer = true;
                  EventBus.getDefault().post(new EventModel(videoUrl, EventModel.TYPE_BUFFERED));
                }
              }

            }
          }).setVideoAllCallBack(new PlayerCallback(position,appLink,this)).build(binding.videoPlayer);

      binding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
      //设置返回键
      binding.videoPlayer.getBackButton().setVisibility(View.GONE);
      //设置全屏按键功能
      binding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          startFullscreen(binding.videoPlayer);
        }
      });
    } else {
      Log.i("honor", "image "+info.getImgPicUrl());
      binding.idVideo.setVisibility(View.VISIBLE);

      // CENTER_CROP fills the page and crops the image instead of letting it show empty bands.
      binding.idVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
      binding.videoPlayer.setVisibility(View.GONE);
      Glide.with(context)
        .load(info.getImgPicUrl()).listener(new RequestListener<Drawable>() {

          // Both listener methods return false, so Glide goes on with its usual handling after
          // logging.
          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            Log.e("glidefail", e.getMessage());
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
          }
        }).into(binding.idVideo);
      binding.payLayout.setVisibility(View.GONE);

      // Image pages show the app-link bar at once; video pages wait for PlayerCallback's delayed
      // task.
      if(appLink!=null){
        binding.downLayout.setVisibility(View.VISIBLE);
      }
    }
    final Integer rsLaunchId =info.getRsLaunchId();
    final DataManager dataManager =MyApplication.getDataManager();
    if (position==0){
      binding.likeLayout.setVisibility(View.GONE);
      binding.collectLayout.setVisibility(View.GONE);
      binding.headerLayout.setVisibility(View.GONE);
    }else{
      RsBrowsingV2SimplifyRedisDTO rsBrowsingV2SimplifyRedisDTO=info.getRsBrowsingV2SimplifyRedisDTO();
      binding.likeLayout.setVisibility(View.VISIBLE);
      binding.collectLayout.setVisibility(View.VISIBLE);
      int likeCount=0;
      // With no browsing data the counter starts at 0.
      if(rsBrowsingV2SimplifyRedisDTO!=null){
        likeCount=rsBrowsingV2SimplifyRedisDTO.getLikeCount();
      }else{
        // Like and collect taps store their counts in the item, so one without browsing data gets it at 0.
        info.setRsBrowsingV2SimplifyRedisDTO(new RsBrowsingV2SimplifyRedisDTO());
      }
      binding.likeText.setText(likeCount+"");

      // Sets the first icon from the locally stored mark state for this launch id.
      Boolean isMark=dataManager.isMarked(rsLaunchId);
      binding.likeImg.setImageResource( isMark?R.mipmap.icon_like_checked: R.mipmap.icon_like);

      binding.likeImg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          //防止快速多次点击产生多次接口调用
          if (likeBusy){
            return;
          }

          if (!dataManager.isLoggedIn()){
            EventBus.getDefault().post( new ShowEnterAppEvent("此操作需要登录，请进入应用内部进行登录操作。"));
            return;
          }

          //防止快速多次点击产生多次接口调用
          likeBusy = true;

          // The state is read again at tap time, so the icon and count follow earlier toggles and
          // not the bind-time value.
          final Boolean isMark=dataManager.isMarked(rsLaunchId);

          Log.e("isMark",String.valueOf( rsLaunchId)+","+isMark+","+ dataManager.getMarkedIds().toArray().toString());
          String likeText=binding.likeText.getText().toString();
          // The count comes from the text on screen. For example, 12 shown and not marked becomes
          // 13 on screen and in the DTO; if the request fails it goes back to 12.
          final int likeCount=Integer.parseInt(likeText);
          if (isMark){
            binding.likeImg.setImageResource(R.mipmap.icon_like);
            binding.likeText.setText(""+(likeCount-1));
            info.getRsBrowsingV2SimplifyRedisDTO().setLikeCount((likeCount-1));
          }else{
            binding.likeImg.setImageResource(R.mipmap.icon_like_checked);
            binding.likeText.setText(""+(likeCount+1));
            info.getRsBrowsingV2SimplifyRedisDTO().setLikeCount((likeCount+1));
          }

          // On failure the icon, text and DTO go back to the captured count. likeBusy is cleared
          // only inside this consumer, so further taps are ignored until a result arrives.
          dataManager.toggleMark(rsLaunchId).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) throws Exception {
              Log.e("lock2 aBoolean2", success.toString() );
              if (!success){
                if (isMark){
                  binding.likeImg.setImageResource( R.mipmap.icon_like_checked);
                  binding.likeText.setText(""+(likeCount));
                  info.getRsBrowsingV2SimplifyRedisDTO().setLikeCount((likeCount));
                }else{
                  binding.likeImg.setImageResource( R.mipmap.icon_like);
                  binding.likeText.setText(""+(likeCount));
                  info.getRsBrowsingV2SimplifyRedisDTO().setLikeCount((likeCount));
                }
                ToastUtils.showShort("操作失败，请稍后重试");
              }
              likeBusy = false;
            }
          });


        }
      });

      //收藏按钮
      int collectCount=0;
      // When the DTO was null, the empty one stored above gets the collect count on the first tap.
      if(rsBrowsingV2SimplifyRedisDTO!=null){
        collectCount=rsBrowsingV2SimplifyRedisDTO.getCollectCount();
      }
      binding.collectText.setText(collectCount+"");
      Boolean isCollect=dataManager.isCollected(rsLaunchId);
      binding.collectImg.setImageResource( isCollect?R.mipmap.icon_collect_checked: R.mipmap.icon_collect);
      binding.collectImg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          //防止快速多次点击产生多次接口调用
          if (collectBusy){
            return;
          }

          if (!dataManager.isLoggedIn()){
            EventBus.getDefault().post( new ShowEnterAppEvent("此操作需要登录，请进入应用内部进行登录操作。"));
            return;
          }


          //防止快速多次点击产生多次接口调用
          collectBusy = true;


          final Boolean isCollect=dataManager.isCollected(rsLaunchId);

          String collectText=binding.collectText.getText().toString();
          // Works like the like counter: the value on screen moves by one at once and goes back to
          // the captured number if toggleCollect reports failure.
          final int collectCount=Integer.parseInt(collectText);
          if (isCollect){
            binding.collectImg.setImageResource(R.mipmap.icon_collect);
            binding.collectText.setText(""+(collectCount-1));
            info.getRsBrowsingV2SimplifyRedisDTO().setCollectCount((collectCount-1));
          }else{
            binding.collectImg.setImageResource(R.mipmap.icon_collect_checked);
            binding.collectText.setText(""+(collectCount+1));

            info.getRsBrowsingV2SimplifyRedisDTO().setCollectCount((collectCount+1));
          }

          dataManager.toggleCollect(rsLaunchId).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) throws Exception {
              Log.e("lock2 aBoolean2", success.toString() );
              if (!success){
                if (isCollect){
                  binding.collectImg.setImageResource( R.mipmap.icon_collect_checked);
                  binding.collectText.setText(""+(collectCount));
                  info.getRsBrowsingV2SimplifyRedisDTO().setCollectCount((collectCount));
                }else{
                  binding.collectImg.setImageResource( R.mipmap.icon_collect);
                  binding.collectText.setText(""+(collectCount));
                  info.getRsBrowsingV2SimplifyRedisDTO().setCollectCount((collectCount));
                }
                ToastUtils.showShort("操作失败，请稍后重试");
              }
              collectBusy = false;
            }
          });


        }
      });


      // When there is no creator the avatar is hidden, and only the author text stays clickable,
      // where the tap does nothing.
      if(creatorInfoWithFocusDTO!=null){
        binding.headerLayout.setVisibility(View.VISIBLE);
        Log.e("lockv2 head",creatorInfoWithFocusDTO.getEnterpriseHead()+"" );
        // The avatar is cropped to a circle with a white border before display.
        Glide.with(context).load(creatorInfoWithFocusDTO.getEnterpriseHead()).transform(new util.CircleBorderTransform(2,Color.parseColor("#ffffff"))).into(binding.headerImg);

        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            openCreatorPage(creatorInfoWithFocusDTO);
          }
        });
      }else{
        binding.headerLayout.setVisibility(View.GONE);
      }
    }

  }

  /**
   * Navigation is left to whoever receives the event: it carries an empty message and the creator
   * page route with both creator ids.
   */
  public void openCreatorPage(CreatorInfoWithFocusDTO creatorInfoWithFocusDTO){
    if(creatorInfoWithFocusDTO==null){
      return;
    }
    Map<String, Object> param =new HashMap<String, Object>();
    param.put("creatorInfoId",creatorInfoWithFocusDTO.getCreatorInfoId());
    param.put("creatorUnionId",creatorInfoWithFocusDTO.getCreatorUnionId());
    EventBus.getDefault().post(new ShowEnterAppEvent("",new me.Event("/cr-personal-page",param)));
  }


  /**
   * Gives each video page its own position and app link for the player's lifecycle events.
   */
  private class PlayerCallback extends GSYSampleCallBack {
    /**
     * The holder whose binding it changes; bind passes its own instance.
     */
    private final  VideoItemHolder holder;
    int position=0;
    AppLinkFeignRes appLink;
    public PlayerCallback(int position,AppLinkFeignRes appLink,VideoItemHolder holder){
      this.holder=holder;
      this.position = position;
      this.appLink = appLink;
    }
    //准备完成
    @Override
    public void onPrepared(String url,Object... objects) {
      Log.i("gsyVideoOptionBuilder", "onPrepared "+position+" "+videoUrl);
      super.onPrepared(url,objects);

      // Playback always starts with sound, including after a muted state.
      GSYVideoManager.instance().setNeedMute(false);

      // Hides the bars again here, so nothing that showed during preparation stays on screen
      // before the delayed task runs.
      holder.binding.payLayout.setVisibility(View.GONE);
      holder.binding.downLayout.setVisibility(View.GONE);
      //1.2秒后显示
      // Posted on the holder's handler, which bind clears, so it never shows on a later item.
      // The download bar is hidden both when preparation starts and when it finishes. The delayed
      // task is the only place in this callback that shows it again.
      handler.postDelayed(new ShowDownLayoutTask(), 1200);
    }

    @Override
    public void onComplete(String url,Object... objects) {
      Log.i("gsyVideoOptionBuilder", "onComplete "+position+" "+videoUrl);
      super.onComplete(url,objects);
    }
    //开始加载
    @Override
    public void onStartPrepared(String url,Object... objects) {
      super.onStartPrepared(url,objects);

      Log.i("gsyVideoOptionBuilder", "onStartPrepared "+position+" "+videoUrl);
      // Reports that this page's video has started preparing, with the URL read from the field
      // when the callback fires.
      EventBus.getDefault().post(new EventModel(videoUrl, 2));

      holder.binding.payLayout.setVisibility(View.GONE);
      holder.binding.downLayout.setVisibility(View.GONE);

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
      super.onAutoComplete(url, objects);

      Log.i("gsyVideoOptionBuilder", "onAutoComplete");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
      super.onPlayError(url, objects);
      // Removes cached data for the failed URL before restarting, so the retry loads from the
      // source and not from the same cache.
      GSYVideoManager.instance().clearCache(context, null, url);
     binding.videoPlayer.startPlayLogic();
      Log.i("gsyVideoOptionBuilder", "onPlayError "+url+"---");
    }


    @Override
    public void onEnterFullscreen(String url, Object... objects) {
      super.onEnterFullscreen(url, objects);
      GSYVideoManager.instance().setNeedMute(false);
      // The first extra object is cast to String and shown as the fullscreen player's title.
      binding.videoPlayer.getCurrentPlayer()
        .getTitleTextView().setText((String) objects[0]);
    }

    /**
     * Shows the app-link bar only when this callback's item has an app link; payLayout stays
     * hidden in every case.
     */
    private class ShowDownLayoutTask implements Runnable {

      @Override
      public void run() {
        //延迟执行的代码
        holder.binding.payLayout.setVisibility(View.GONE);
        if (appLink!=null){
          holder.binding.downLayout.setVisibility(View.VISIBLE);
        }
      }
    }

  }
}
