package video.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A feed page of draw_draw_item_view that holds an express ad's view. */
public class AdContainerViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup container;

    public AdContainerViewHolder(View itemView) {
        super(itemView);
        container = (ViewGroup) itemView;
    }
}
