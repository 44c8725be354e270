/*
 * Stand-in for the DP content SDK's draw widget (not served here): a fragment of numbered
 * vertical pages. Selecting a page reports onDPPageChange with its "group_id"; tapping the
 * current page pauses it, tapping again continues it.
 */
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;
import java.util.Map;

public class DrawPagesWidget extends Fragment implements IDPWidget {
    /**
     * A fixed 20 pages. The real draw feed keeps loading more videos as the user scrolls.
     */
    public static final int PAGE_COUNT = 20;
    private static final long FIRST_GROUP_ID = 7000000000L;

    private final IDPDrawListener listener;
    private boolean paused;

    public DrawPagesWidget(IDPDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    public static long groupIdOf(int position) {
        // Ids are made up from the page position: page 3 gives 7000000003. They are not the ids of
        // real content that the SDK reports.
        return FIRST_GROUP_ID + position;
    }

    private static Map<String, Object> extraInfo(int position) {
        Map<String, Object> info = new HashMap<>();
        info.put("group_id", groupIdOf(position));
        return info;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewPager2 pager = new ViewPager2(inflater.getContext());
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView page = new TextView(parent.getContext());
                page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                page.setGravity(Gravity.CENTER);
                page.setTextColor(Color.WHITE);
                page.setTextSize(24);
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView page = (TextView) holder.itemView;
                page.setText("视频 " + (position + 1));
                page.setBackgroundColor(position % 2 == 0 ? Color.rgb(33, 33, 33) : Color.rgb(55, 71, 79));
                page.setOnClickListener(v -> togglePause(pager.getCurrentItem()));
            }

            @Override
            public int getItemCount() {
                return PAGE_COUNT;
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                paused = false;
                if (listener != null) {
                    listener.onDPPageChange(position, extraInfo(position));
                }
            }
        });
        if (listener != null) {
            // Fired as soon as the view is made, with nothing loaded. The real widget reports it
            // only when its first feed request has finished.
            listener.onDPRefreshFinish();
        }
        return pager;
    }

    private void togglePause(int position) {
        paused = !paused;
        if (listener == null) {
            return;
        }
        if (paused) {
            listener.onDPVideoPause(extraInfo(position));
        } else {
            listener.onDPVideoContinue(extraInfo(position));
        }
    }
}
