/*
 * Base activity for a ChatKit chat screen. Its onCreate stores the activity as its own context and
 * installs an ImageLoader that draws avatar URLs with Glide. Subclasses must call super.onCreate
 * before building a MessagesListAdapter that uses imageLoader.
 */
package com.sd.showsda.lockview.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.Date;

import te.Message;
import ui.base.ImageLoader;

public abstract class DemoMessagesActivity extends AppCompatActivity {

    public static final int TOTAL_MESSAGES_COUNT = 100;

    /**
     * The adapter uses this id to tell the local user's messages from incoming ones.
     */
    public final String userId = "1";
    public ImageLoader imageLoader;
    public MessagesListAdapter<Message> messagesAdapter;


    public Menu menu;
    public int selectionCount;
    public Date lastMessageDate;
    public Context context;

    @Override
    public void onBackPressed() {
        // While any items are selected, back clears the selection instead of finishing the
        // activity.
        if (selectionCount == 0) {
            super.onBackPressed();
        } else {
            messagesAdapter.unselectAllItems();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        imageLoader = new ImageLoader() {
            @Override
            public void load(ImageView imageView, @Nullable String url, @Nullable Object payload) {
                Glide.with(context)
                        .load(url)
                        .into(imageView);
            }
        };
    }

    /**
     * Returns the context set in onCreate, so it is null until onCreate has run.
     */
    public static Context getContext(DemoMessagesActivity activity) {
        return activity.context;
    }



}
