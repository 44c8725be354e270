/* Stand-in for the chat UI library (not served here): the text field with a send button. */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ui.base.ThemeResolver;

/**
 * Text field and send button. Sending passes the text to the input listener and clears the field
 * when the listener accepts it; the typing listener hears when the field stops or starts being empty.
 */
public class MessageInput extends LinearLayout {

    /** Submit listener. */
    public interface InputListener {
        /** Called with the text to send; returns whether it was accepted. */
        boolean onSubmit(CharSequence input);
    }

    /** Typing listener. */
    public interface TypingListener {
        /** The user started typing. */
        void onStartTyping();

        /** The user stopped typing (the field became empty). */
        void onStopTyping();
    }

    private EditText inputEditText;
    private Button sendButton;
    private InputListener inputListener;
    private TypingListener typingListener;
    private boolean typing;

    public MessageInput(Context context) {
        super(context);
        init(context, null);
    }

    public MessageInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        inputEditText = new EditText(context);
        inputEditText.setId(View.generateViewId());
        addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        sendButton = new Button(context);
        sendButton.setId(View.generateViewId());
        sendButton.setText("发送");
        int accent = new Style(context, attrs).getColorAccent();
        if (accent != 0) {
            sendButton.setBackgroundColor(accent);
            sendButton.setTextColor(Color.WHITE);
        }
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        sendButton.setOnClickListener(v -> {
            String text = inputEditText.getText().toString();
            if (text.length() > 0 && inputListener != null && inputListener.onSubmit(text)) {
                inputEditText.setText("");
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = s.length() == 0;
                if (!typing && !empty) {
                    typing = true;
                    if (typingListener != null) {
                        typingListener.onStartTyping();
                    }
                } else if (typing && empty) {
                    typing = false;
                    if (typingListener != null) {
                        typingListener.onStopTyping();
                    }
                }
            }
        });
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    /** Colours of the input, read from the theme. */
    private static class Style extends ThemeResolver {
        Style(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
