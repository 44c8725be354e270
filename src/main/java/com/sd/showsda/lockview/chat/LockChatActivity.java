package com.sd.showsda.lockview.chat;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.sd.showsda.R;
import com.sd.showsda.lockview.LockActivity;
import com.sd.showsda.network.MyApplication;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import prefs.PrefKeys;

import te.b;
import te.c;

public class LockChatActivity extends DemoMessagesActivity
        implements MessageInput.c, MessageInput.d_2 {
    public MessagesList messagesList;
    public c botAuthor = new c("0", "达达助手", "https://cdn.example/image/ic_bot.png", true);
    public c userAuthor = new c("1", "我", "https://cdn.example/image/ic_logo.png", true);
    public Disposable disposable;
    public PublishSubject<Boolean> replySubject;
    public b replyMessage;
    public Boolean replying = false;
    public String conversationId = "";

    private void updateReplyText(String mes, Long items) throws Exception {
        Log.e("chatreply", "reply: " + items);
        if (items % 2 == 0) {
            replyMessage.j(mes + "....");
        } else {
            replyMessage.j(mes + "...");
        }
        messagesAdapter.update(replyMessage);
    }

    public final void streamReply(String text) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .build();

        HttpUrl.Builder httpUrlStrBuilder = HttpUrl.parse(MyApplication.getString2(PrefKeys.CHAT_SERVER_URL, "http://203.0.113.1:8080/chat/stream")).newBuilder();
        // 设置查询参数
        httpUrlStrBuilder.addQueryParameter("text", text);
        httpUrlStrBuilder.addQueryParameter("useParent", "true");
        if (!conversationId.isEmpty()) {
            httpUrlStrBuilder.addQueryParameter("conversationId", conversationId);
        }
        // 获取最终的 URL 字符串
        String finalUrl = httpUrlStrBuilder.build().toString();
        // 创建 Request 对象
        Request request = new Request.Builder()
                .url(finalUrl)
                .header("Accept", "text/event-stream")
                .get()
                .build();

        EventSourceListener httpEventSourceEventHandler = new EventSourceListener() {
            @Override
            public void onOpen(EventSource messageEvent, Response response) {
                Log.e("reply stream", "onOpen: ");
            }

            @Override
            public void onEvent(EventSource messageEvent, String id, String event, String data) {
                Log.e("reply stream", "onEvent: " + event + "," + data);
                // The "parentMessageId" event carries the id used to continue the conversation
                if (event != null && event.equals("parentMessageId")) {
                    conversationId = data;
                } else {
                    runOnUiThread(() -> {
                        if (!replySubject.hasComplete()) {
                            replySubject.onNext(true);
                            replySubject.onComplete();
                        }
                        replyMessage.j(data);
                        messagesAdapter.update(replyMessage);
                    });
                }
            }

            @Override
            public void onClosed(EventSource messageEvent) {
                Log.e("reply stream", "onClosed: ");
                // A stream closed before any reply still ends the thinking ticker.
                if (!replySubject.hasComplete()) {
                    replySubject.onNext(true);
                    replySubject.onComplete();
                }
                replying = false;
            }

            @Override
            public void onFailure(EventSource messageEvent, Throwable t, Response response) {
                try {
                    if (!replySubject.hasComplete()) {
                        replySubject.onNext(true);
                        replySubject.onComplete();
                    }
                    runOnUiThread(() -> {
                        replyMessage.j("发生未知异常，请稍后重试");
                        messagesAdapter.update(replyMessage);
                    });
                    if (t != null) {
                        Log.e("reply stream", "onFailure: " + t.getMessage());

                    } else {
                        Log.e("reply stream", "message: " + response.message());
                        Log.e("reply stream", "onFailure: " + response.body());
                    }
                } catch (Exception ignored) {
                }
                replying = false;
            }
        };

        new RealEventSource(request, httpEventSourceEventHandler).connect(okHttpClient);

    }

    public final void setupAdapter() {
        com.stfalcon.chatkit.messages.a_2 style = new com.stfalcon.chatkit.messages.a_2()
                .y(R.layout.item_custom_incoming_text_message)
                .K(R.layout.item_custom_outcoming_text_message);
        messagesAdapter = new com.stfalcon.chatkit.messages.b<>(userId, style, imageLoader);
        messagesList.setAdapter(messagesAdapter);
    }

    public final void requestReply(String prompt) {
        Log.e("chatreply", "reply: ");
        replySubject = PublishSubject.create();
        replyMessage = new b(se.b.e(), botAuthor, "思考中" + "...");
        messagesAdapter.e(
                replyMessage, true);
        disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(replySubject)
                .subscribe(tick -> {
                    updateReplyText("思考中", tick);
                });
        streamReply(prompt);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conversationId = "";
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.activity_lock_chat);
        initCloseButton();
        LockActivity.setTransparentStatusBar(this);
        this.messagesList = findViewById(R.id.messagesList);
        setupAdapter();
        MessageInput input = findViewById(R.id.input);
        input.setInputListener(this);
        input.setTypingListener(this);
        messagesAdapter.e(
                new b(se.b.e(), botAuthor, "您好！我是达达助手，很高兴能与您交流。"), true);
        messagesAdapter.e(
                new b(se.b.e(), botAuthor, "可以问我任何问题，请开始提问吧。"), true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public boolean i0(CharSequence input) {
        if (replying) {
            ToastUtils.showShort("正在回答，请稍等");
            return false;
        }
        replying = true;
        messagesAdapter.e(
                new b(se.b.e(), userAuthor, input.toString()), true);
        requestReply(input.toString());
        return true;
    }

    @Override
    public void j0() {
    }

    @Override
    public void s() {

    }

    public final void initCloseButton() {
        ImageView closeButton = findViewById(R.id.header_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
