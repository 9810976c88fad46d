/*
 * Shows a loading dialog with either fixed text or, when none is given, a default message whose
 * trailing dots animate. A Timer thread builds the next message each second and sends it to
 * MyHandler, which sets the text on the handler's thread, because Timer threads must not touch
 * views. onStop cancels the timer.
 */
package com.dy.bb.mvvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.dy.bb.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 统一加载
 */

public class ViewLoadDialog extends Dialog {

    private TextView textView;
    private String text = "";
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog,
     * normally the main thread.
     */
    private Handler myHandler = new MyHandler();
    boolean twoDots = false;
    private Timer timer;

    public ViewLoadDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    /**
     * A null text makes onCreate throw on text.equals.
     */
    public ViewLoadDialog(Context context, String text) {
        super(context, R.style.loadingDialogStyle);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_d_loadings);
        textView = findViewById(R.id.tv);
        if (text.equals("")) {
            textView.setText("正在加载中..");
            // onCreate runs once per dialog, so showing it again after a stop does not restart the
            // dots.
            changeText();
        } else {
            textView.setText(text);
        }
    }

    /**
     * Ticks every 1000 ms after a 1000 ms delay, until the dialog stops. The first tick shows
     * three dots, then it alternates between two and three.
     */
    public void changeText() {
        // Each call replaces the timer field, so onStop cancels only the most recent timer.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                if (twoDots) {
                    msg.obj = "正在加载中..";
                    twoDots = !twoDots;
                } else {
                    msg.obj = "正在加载中...";
                    twoDots = !twoDots;
                }

                myHandler.sendMessage(msg);
            }
        }, 1000, 1000);
    }

    public void changeText(String newText) {
        // Needs onCreate to have run; while the dots animate, the next tick overwrites this text.
        textView.setText(newText);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                textView.setText(msg.obj.toString());
            }
        }
    }

}
