package com.sd.showsda.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.sd.showsda.R;

import razerdp.basepopup.BasePopupWindow;

/** Asks the user to enter the app; the text is the given one, or a default when that is empty. */
public class TipPopwindow extends BasePopupWindow {

    public interface TipListener {
        void onConfirm();

        void cancel();
    }

    public TipPopwindow(Context context, final TipListener listener, String content) {
        super(context);
        setContentView(R.layout.popup_tip);
        setPopupGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(content)) {
            ((TextView) findViewById(R.id.tv_tip_content)).setText(content);
        }
        findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        findViewById(R.id.bt_cancel).setOnClickListener(v -> {
            listener.cancel();
            dismiss();
        });
    }
}
