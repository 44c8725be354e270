/*
 * Binds the layout_viewpager2_item layout for one item: an app-link row, collect, header, like and
 * share groups, download and pay layouts, a grid, author, content, date and time texts, and a
 * VideoPlay player. inflate creates the tree and calls bind. bind checks the required ids one by
 * one, in the same order the constructor takes them, and throws at the first missing one. Many
 * fields are stored under names that differ from their layout ids, so searching the layout for a
 * field name will not find it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sd.showsda.R;
import com.sd.showsda.video.VideoPlay;

/**
 * Holds typed references to the 22 required children of layout_viewpager2_item under a
 * RelativeLayout root. iv_collect, iv_header, iv_like, iv_share and tv_banner are LinearLayouts
 * despite their prefixes.
 */
public final class LayoutViewpager2ItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView appLinkDownload;

  @NonNull
  public final ImageView appLinkIcon;

  @NonNull
  public final TextView appLinkName;

  @NonNull
  public final ImageView idVideo;

  /**
   * Holds the iv_collect view. collectImg and collectText hold iv_collect_img and iv_collect_text,
   * and each is found by its own id anywhere under the root.
   */
  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final TextView collectText;

  /**
   * Holds iv_header; headerImg below holds iv_header_img.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView headerImg;

  /**
   * Holds iv_like; likeImg and likeText hold iv_like_img and iv_like_text.
   */
  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView likeText;

  /**
   * Holds iv_share, which is bound as a LinearLayout.
   */
  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Holds ll_viewpager_down; payLayout below holds ll_viewpager_pay.
   */
  @NonNull
  public final LinearLayout downLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final GridView smallWidget;

  /**
   * Holds tv_author; authorView, contentView, dateView and timeView map to tv_author, tv_content,
   * tv_date and tv_time.
   */
  @NonNull
  public final TextView authorView;

  /**
   * Holds tv_banner.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView timeView;

  /**
   * Holds the view with id video_item_player.
   */
  @NonNull
  public final VideoPlay videoPlayer;

  /**
   * Parameters keep the layout id names and are stored under the renamed fields. Many neighbouring
   * parameters share a type, so bind must pass them in exactly this order: a swap still compiles
   * but binds the wrong view.
   */
  public LayoutViewpager2ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appLinkDownload, @NonNull ImageView appLinkIcon,
      @NonNull TextView appLinkName, @NonNull ImageView idVideo, @NonNull LinearLayout ivCollect,
      @NonNull ImageView ivCollectImg, @NonNull TextView ivCollectText,
      @NonNull LinearLayout ivHeader, @NonNull ImageView ivHeaderImg,
      @NonNull LinearLayout ivLike, @NonNull ImageView ivLikeImg, @NonNull TextView ivLikeText,
      @NonNull LinearLayout ivShare, @NonNull LinearLayout llViewpagerDown,
      @NonNull LinearLayout llViewpagerPay, @NonNull GridView smallWidget,
      @NonNull TextView tvAuthor, @NonNull LinearLayout tvBanner, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull VideoPlay videoItemPlayer) {
    this.rootView = rootView;
    this.appLinkDownload = appLinkDownload;
    this.appLinkIcon = appLinkIcon;
    this.appLinkName = appLinkName;
    this.idVideo = idVideo;
    this.collectLayout = ivCollect;
    this.collectImg = ivCollectImg;
    this.collectText = ivCollectText;
    this.headerLayout = ivHeader;
    this.headerImg = ivHeaderImg;
    this.likeLayout = ivLike;
    this.likeImg = ivLikeImg;
    this.likeText = ivLikeText;
    this.shareLayout = ivShare;
    this.downLayout = llViewpagerDown;
    this.payLayout = llViewpagerPay;
    this.smallWidget = smallWidget;
    this.authorView = tvAuthor;
    this.bannerLayout = tvBanner;
    this.contentView = tvContent;
    this.dateView = tvDate;
    this.timeView = tvTime;
    this.videoPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpager2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpager2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_viewpager2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpager2ItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups run in constructor order. For example, if only tv_date is missing, the nineteen
      // earlier lookups succeed and the exception names tv_date.
      id = R.id.appLink_download;
      TextView appLinkDownload = ViewBindings.findChildViewById(rootView, id);
      if (appLinkDownload == null) {
        break missingId;
      }

      id = R.id.appLink_icon;
      ImageView appLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (appLinkIcon == null) {
        break missingId;
      }

      id = R.id.appLink_name;
      TextView appLinkName = ViewBindings.findChildViewById(rootView, id);
      if (appLinkName == null) {
        break missingId;
      }

      id = R.id.id_video;
      ImageView idVideo = ViewBindings.findChildViewById(rootView, id);
      if (idVideo == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LinearLayout ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect_img;
      ImageView ivCollectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectImg == null) {
        break missingId;
      }

      id = R.id.iv_collect_text;
      TextView ivCollectText = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectText == null) {
        break missingId;
      }

      id = R.id.iv_header;
      LinearLayout ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_img;
      ImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LinearLayout ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_like_img;
      ImageView ivLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeImg == null) {
        break missingId;
      }

      id = R.id.iv_like_text;
      TextView ivLikeText = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeText == null) {
        break missingId;
      }

      id = R.id.iv_share;
      LinearLayout ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_viewpager_down;
      LinearLayout llViewpagerDown = ViewBindings.findChildViewById(rootView, id);
      if (llViewpagerDown == null) {
        break missingId;
      }

      id = R.id.ll_viewpager_pay;
      LinearLayout llViewpagerPay = ViewBindings.findChildViewById(rootView, id);
      if (llViewpagerPay == null) {
        break missingId;
      }

      id = R.id.small_widget;
      // The view with this id must be a GridView, otherwise the assignment throws
      // ClassCastException.
      GridView smallWidget = ViewBindings.findChildViewById(rootView, id);
      if (smallWidget == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      // tv_banner is read as a LinearLayout; if the layout declares another type under this id,
      // the assignment throws ClassCastException instead of reporting a missing view.
      LinearLayout tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      // This is the last of the 22 lookups, so a missing player is only reported after every other
      // child has been found.
      VideoPlay videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all 22 lookups succeed.
      return new LayoutViewpager2ItemBinding((RelativeLayout) rootView, appLinkDownload,
          appLinkIcon, appLinkName, idVideo, ivCollect, ivCollectImg, ivCollectText, ivHeader,
          ivHeaderImg, ivLike, ivLikeImg, ivLikeText, ivShare, llViewpagerDown, llViewpagerPay,
          smallWidget, tvAuthor, tvBanner, tvContent, tvDate, tvTime, videoItemPlayer);
    }
    // Reached only through a break, so id still holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
