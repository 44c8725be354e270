/* Stand-in for the chat UI library (not served here): the adapter of a MessagesList. */
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ui.base.BindableViewHolder;
import ui.base.ImageLoader;

/**
 * Text messages, newest first (index 0). Messages whose author id equals senderId are outgoing.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<BindableViewHolder<MESSAGE>> {

    private static final int VIEW_TYPE_INCOMING = 1;
    private static final int VIEW_TYPE_OUTGOING = 2;

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private final Set<String> selectedIds = new HashSet<>();
    private RecyclerView recyclerView;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    /** Adds a message as the newest one; scrolls the list to it when scroll is true. */
    public void addToStart(MESSAGE message, boolean scroll) {
        // Only the message itself is inserted in this stub. ChatKit's adapter also adds a date
        // header above a message from a new day.
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** Replaces the message with the same id; returns whether there was one. */
    public boolean update(MESSAGE message) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(message.getId())) {
                items.set(i, message);
                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    /** Clears the selection. */
    public void unselectAllItems() {
        // This stub only empties the set of ids. ChatKit also marks every item unselected, redraws
        // the items, leaves selection mode and tells the selection listener.
        selectedIds.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        IUser user = items.get(position).getUser();
        return user != null && senderId.equals(user.getId()) ? VIEW_TYPE_OUTGOING : VIEW_TYPE_INCOMING;
    }

    @NonNull
    @Override
    public BindableViewHolder<MESSAGE> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_OUTGOING) {
            return new OutgoingTextHolder<>(
                    inflater.inflate(holders.getOutgoingTextLayout(), parent, false));
        }
        return new IncomingTextHolder<>(
                inflater.inflate(holders.getIncomingTextLayout(), parent, false), imageLoader);
    }

    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder<MESSAGE> holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /** Incoming text message: author avatar and text. */
    public static class IncomingTextHolder<MESSAGE extends IMessage> extends BindableViewHolder<MESSAGE> {

        private final TextView text;
        private final ImageView avatar;
        private final ImageLoader imageLoader;

        public IncomingTextHolder(View itemView, ImageLoader imageLoader) {
            super(itemView);
            this.text = itemView.findViewById(R.id.messageText);
            this.avatar = itemView.findViewById(R.id.messageUserAvatar);
            this.imageLoader = imageLoader;
        }

        @Override
        public void bind(MESSAGE message) {
            // Only the text is bound in this stub. ChatKit's text holders also fill in the message
            // time.
            text.setText(message.getText());
            if (avatar != null && imageLoader != null) {
                IUser user = message.getUser();
                imageLoader.load(avatar, user == null ? null : user.getAvatar(), null);
            }
        }
    }

    /** Outgoing text message: text only. */
    public static class OutgoingTextHolder<MESSAGE extends IMessage> extends BindableViewHolder<MESSAGE> {

        private final TextView text;

        public OutgoingTextHolder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.messageText);
        }

        @Override
        public void bind(MESSAGE message) {
            text.setText(message.getText());
        }
    }
}
