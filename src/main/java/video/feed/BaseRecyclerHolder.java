package video.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A feed holder that knows the adapter it is bound by. */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    private RecyclerView.Adapter<?> adapter;

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
}
