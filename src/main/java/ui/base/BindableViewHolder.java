/*
 * Base RecyclerView view holder whose subclasses fill the item view from one data item in bind.
 */
package ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder<DATA> extends RecyclerView.ViewHolder {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(DATA data);

}
