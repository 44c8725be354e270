package com.sd.showsda.lockview.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.stfalcon.chatkit.messages.b;

import java.util.Date;

import ui.base.a_2;

public abstract class DemoMessagesActivity extends AppCompatActivity {

    public static final int TOTAL_MESSAGES_COUNT = 100;

    public final String userId = "1";
    public a_2 imageLoader;
    public b<te.b> messagesAdapter;


    public Menu menu;
    public int selectionCount;
    public Date lastMessageDate;
    public Context context;

    @Override
    public void onBackPressed() {
        if (selectionCount == 0) {
            super.onBackPressed();
        } else {
            messagesAdapter.Q();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        imageLoader = new a_2() {
            @Override
            public void a(ImageView imageView, @Nullable String url, @Nullable Object payload) {
                com.bumptech.glide.a_2.D(context)
                        .q(url)
                        .K1(imageView);
            }
        };
    }

    public static Context getContext(DemoMessagesActivity mFragment) {
        return mFragment.context;
    }



}
