/*
 * Chat screen shown over the lock screen that sends each submitted line to a streaming chat server
 * and shows the answer as it arrives. onSubmit adds the user's message and calls requestReply.
 * requestReply adds a placeholder bot message, starts a 500 ms RxJava ticker that animates its
 * dots, and opens a server-sent-events stream through streamReply. Stream events overwrite the
 * placeholder and fire replySubject, which stops the ticker. A parentMessageId event instead
 * stores conversationId, so the next request continues the same conversation.
 */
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
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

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

import se.MessageIds;
import te.Author;
import te.Message;

public class LockChatActivity extends DemoMessagesActivity
        implements MessageInput.InputListener, MessageInput.TypingListener {
    public MessagesList messagesList;
    /**
     * Author id "1" equals userId, so the user's messages use the outgoing layout. The bot's id
     * "0" puts its messages on the incoming side.
     */
    public Author botAuthor = new Author("0", "达达助手", "https://cdn.example/image/ic_bot.png", true);
    public Author userAuthor = new Author("1", "我", "https://cdn.example/image/ic_logo.png", true);
    public Disposable disposable;
    /**
     * Emitting one true and then completing ends the ticker through takeUntil. A new subject is
     * created for each request.
     */
    public PublishSubject<Boolean> replySubject;
    public Message replyMessage;
    /**
     * Set in onSubmit and cleared in onClosed or onFailure; while it is true, new submissions are
     * rejected.
     */
    public Boolean replying = false;
    /**
     * An empty value means a fresh conversation, and no conversationId parameter is sent.
     */
    public String conversationId = "";

    private void updateReplyText(String text, Long tick) throws Exception {
        Log.e("chatreply", "reply: " + tick);
        // The dot count alternates on each tick: tick 0 gives the text plus four dots, tick 1
        // gives three. The placeholder therefore pulses every 500 ms.
        if (tick % 2 == 0) {
            replyMessage.setText(text + "....");
        } else {
            replyMessage.setText(text + "...");
        }
        messagesAdapter.update(replyMessage);
    }

    public final void streamReply(String text) {
        // Ten-minute connect and read timeouts keep a slow or quiet stream from being cut off
        // while the server is still answering.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .build();

        // The server URL is read from preferences under CHAT_SERVER_URL, with a built-in fallback.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(MyApplication.getPrefString(PrefKeys.CHAT_SERVER_URL, "http://203.0.113.1:8080/chat/stream")).newBuilder();
        // 设置查询参数
        urlBuilder.addQueryParameter("text", text);
        urlBuilder.addQueryParameter("useParent", "true");
        if (!conversationId.isEmpty()) {
            urlBuilder.addQueryParameter("conversationId", conversationId);
        }
        // 获取最终的 URL 字符串
        String finalUrl = urlBuilder.build().toString();
        // 创建 Request 对象
        Request request = new Request.Builder()
                .url(finalUrl)
                .header("Accept", "text/event-stream")
                .get()
                .build();

        EventSourceListener httpEventSourceEventHandler = new EventSourceListener() {
            @Override
            public void onOpen(EventSource eventSource, Response response) {
                Log.e("reply stream", "onOpen: ");
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String event, String data) {
                Log.e("reply stream", "onEvent: " + event + "," + data);
                // The "parentMessageId" event carries the id used to continue the conversation
                if (event != null && event.equals("parentMessageId")) {
                    // This event is never displayed; its data only becomes the conversationId for
                    // later requests.
                    conversationId = data;
                } else {
                    // Stream callbacks arrive off the main thread, so adapter updates are posted
                    // to the UI thread.
                    runOnUiThread(() -> {
                        // Only the first content event stops the ticker. Later events overwrite
                        // the text, so each event's data is treated as the whole reply so far, not
                        // as a piece to append.
                        if (!replySubject.hasComplete()) {
                            replySubject.onNext(true);
                            replySubject.onComplete();
                        }
                        replyMessage.setText(data);
                        messagesAdapter.update(replyMessage);
                    });
                }
            }

            @Override
            public void onClosed(EventSource eventSource) {
                Log.e("reply stream", "onClosed: ");
                // A stream closed before any reply still ends the thinking ticker.
                if (!replySubject.hasComplete()) {
                    replySubject.onNext(true);
                    replySubject.onComplete();
                }
                // Clearing the flag here lets onSubmit accept the next question.
                replying = false;
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                try {
                    // The ticker is stopped first so that it cannot later replace the error text
                    // with dots.
                    if (!replySubject.hasComplete()) {
                        replySubject.onNext(true);
                        replySubject.onComplete();
                    }
                    runOnUiThread(() -> {
                        replyMessage.setText("发生未知异常，请稍后重试");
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
                // Any exception in the handling above is swallowed, so the flag is still cleared.
                replying = false;
            }
        };

        // connect starts the request asynchronously, so streamReply returns at once and all
        // results come through the listener.
        new RealEventSource(request, httpEventSourceEventHandler).connect(okHttpClient);

    }

    public final void setupAdapter() {
        MessageHolders holders = new MessageHolders()
                .setIncomingTextLayout(R.layout.item_custom_incoming_text_message)
                .setOutcomingTextLayout(R.layout.item_custom_outcoming_text_message);
        // The adapter depends on imageLoader from the base onCreate, so this must run after
        // super.onCreate.
        messagesAdapter = new MessagesListAdapter<>(userId, holders, imageLoader);
        messagesList.setAdapter(messagesAdapter);
    }

    public final void requestReply(String prompt) {
        Log.e("chatreply", "reply: ");
        replySubject = PublishSubject.create();
        // The same Message object is changed in place and passed to update, so the adapter redraws
        // one row instead of adding new ones.
        replyMessage = new Message(MessageIds.newId(), botAuthor, "思考中...");
        messagesAdapter.addToStart(
                replyMessage, true);
        // Ticks are delivered on the main thread, where updateReplyText changes the placeholder,
        // until replySubject emits.
        disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(replySubject)
                .subscribe(tick -> {
                    updateReplyText("思考中", tick);
                });
        // The stream opens only after replySubject and the ticker exist, so its callbacks always
        // find them set.
        streamReply(prompt);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the conversation, so each new screen starts without a parent message.
        conversationId = "";
        // These flags let the window show over the keyguard.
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
        // The greetings are added in order, so the second one becomes the newest message.
        messagesAdapter.addToStart(
                new Message(MessageIds.newId(), botAuthor, "您好！我是达达助手，很高兴能与您交流。"), true);
        messagesAdapter.addToStart(
                new Message(MessageIds.newId(), botAuthor, "可以问我任何问题，请开始提问吧。"), true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // Disposing stops the ticker so that it no longer updates the adapter.
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public boolean onSubmit(CharSequence input) {
        // Returning false leaves the typed text in the input box so that it can be sent later.
        if (replying) {
            ToastUtils.showShort("正在回答，请稍等");
            return false;
        }
        // The flag is set before the request starts, so a quick second submit is refused.
        replying = true;
        messagesAdapter.addToStart(
                new Message(MessageIds.newId(), userAuthor, input.toString()), true);
        requestReply(input.toString());
        return true;
    }

    @Override
    public void onStartTyping() {
    }

    @Override
    public void onStopTyping() {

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
