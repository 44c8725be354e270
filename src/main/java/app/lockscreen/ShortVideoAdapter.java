/*
 * Supplies a RecyclerView with a feed that mixes short videos and express ads drawn from one list
 * of ShortVideoInfo. getItemViewType marks an item as an ad when it carries draw data, and
 * onCreateViewHolder builds the matching holder type. onBindViewHolder then either binds the video
 * holder or mounts the ad's own view into the ad container.
 */
package app.lockscreen;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sd.showsda.R;
import com.sd.showsda.entity.ShortVideoInfo;

import java.util.List;

import app.databinding.LayoutViewpager2ItemBinding;

import video.feed.AdContainerViewHolder;
import video.feed.VideoItemHolder;

/**
 * 视频适配器
 */
public class ShortVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ViewPagerAdapter";
    public Context context;
    public List<ShortVideoInfo> items;

    public ShortVideoAdapter(Context context, List<ShortVideoInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        ShortVideoInfo item = items.get(position);
        // Example: an item at position 3 with non-null draw data reports type 1 and gets an ad
        // container holder.
        if (item.getFnDrawData() != null) {
            return ItemViewType.TYPE_EXPRESS_AD;
        } else {
            return ItemViewType.TYPE_NORMAL;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShortVideoInfo videoInfo = items.get(position);
        Log.i("honor", "onBindViewHolder " + position);
        if (holder instanceof VideoItemHolder) {
            VideoItemHolder viewHolder = (VideoItemHolder) holder;
            viewHolder.setAdapter(this);
            viewHolder.bind(position, videoInfo);
        } else {
            // Any holder that is not a video holder is cast as an ad holder, so the two view types
            // must map onto these two holder classes.
            AdContainerViewHolder adViewHolder = (AdContainerViewHolder) holder;
            View adView = videoInfo.getFnDrawData().getExpressAdView();
            // A view can have only one parent, so the ad view is mounted only when it is detached;
            // if it already sits in some container, this holder is left as it is.
            if (adView != null && adView.getParent() == null) {
                adViewHolder.container.removeAllViews();
                adViewHolder.container.addView(adView);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ItemViewType.TYPE_EXPRESS_AD) {

            return new AdContainerViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.draw_draw_item_view, parent, false));
        }

        Log.i("honor", "onCreateViewHolder ");

        LayoutViewpager2ItemBinding binding = LayoutViewpager2ItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new VideoItemHolder(context, binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Serves as a holder for the two view-type constants that onCreateViewHolder compares against.
     */
    public @interface ItemViewType {
        int TYPE_NORMAL = 0;
        int TYPE_EXPRESS_AD = 1;
    }


}
