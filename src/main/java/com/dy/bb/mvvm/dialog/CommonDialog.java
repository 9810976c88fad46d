/*
 * Shows a two-button confirmation dialog whose message, button labels, left button color, message
 * layout and dismiss behavior come from setters called before it is first shown. onCreate inflates
 * the layout, initView copies the stored fields into the views once, and listen wires the buttons.
 * The left view takes mLeftStr and mLeftColor and fires mICommonListen; the right view takes
 * mRightStr and fires mICommonNoListen. Listeners are read at click time, so they can be set after
 * showing, but text and layout set after the first show are not applied.
 */
package com.dy.bb.mvvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.dy.bb.R;

import org.apache.commons.lang3.StringUtils;

/**
 * 公用dialog
 */

public class CommonDialog extends Dialog {

    private ICommonListen mICommonListen;
    private ICommonListen mICommonNoListen;

    private String mmessage;

    private boolean bmescenter;//判断是否需要缩进
    private boolean bMesTop;//判断提示文字是否顶格写


    private TextView mnotv;
    private TextView myestv;
    private TextView mmessagetv;

    // 左右两个按钮的名称
    private String mLeftStr;
    private String mRightStr;
    private String mLeftColor;
    /**
     * When true, the default, either button dismisses the dialog after its listener runs; set
     * false to keep it open and dismiss from a listener instead.
     */
    private boolean bDm = true;

    public void setbDm(boolean bDm) {
        this.bDm = bDm;
    }

    public void setmLeftColor(String mLeftColor) {
        this.mLeftColor = mLeftColor;
    }

    public void setBmescenter(boolean bmescenter) {
        this.bmescenter = bmescenter;
    }

    public void setbMesTop(boolean bMesTop) {
        this.bMesTop = bMesTop;
    }

    public CommonDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    public String getmLeftStr() {
        return mLeftStr;
    }

    public void setmLeftStr(String mLeftStr) {
        this.mLeftStr = mLeftStr;
    }

    public String getmRightStr() {
        return mRightStr;
    }

    public void setmRightStr(String mRightStr) {
        this.mRightStr = mRightStr;
    }

    public void setmICommonNoListen(ICommonListen mICommonNoListen) {
        this.mICommonNoListen = mICommonNoListen;
    }

    public void setmICommonListen(ICommonListen mICommonListen) {
        this.mICommonListen = mICommonListen;
    }

    public void setMmessage(String mmessage) {
        this.mmessage = mmessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_d_common);
        initView();
        listen();
    }

    private void initView() {
        mmessagetv = findViewById(R.id.dialog_common_tv);
        myestv = findViewById(R.id.dialog_common_yes_tv);
        mnotv = findViewById(R.id.dialog_common_no_tv);

        mmessagetv.setText(mmessage);

        //设置消息位置
        if (bmescenter) {
            // bMesTop only matters when bmescenter is true, where it picks left alignment over
            // centering.
            if (bMesTop) {
                mmessagetv.setGravity(Gravity.LEFT);
            } else {
                mmessagetv.setGravity(Gravity.CENTER);
            }
        } else {
            // With bmescenter false the message is indented by prefixing two full-width spaces, so
            // "Hi" becomes those two spaces then "Hi"; gravity is not changed here.
            String content = "　　" + mmessagetv.getText();
            mmessagetv.setText(content);
        }

        // 设置左右按钮名称
        if (StringUtils.isNotBlank(mLeftStr)) {
            // Blank or null labels keep the text from the layout.
            myestv.setText(mLeftStr);
        }
        if (StringUtils.isNotBlank(mRightStr)) {
            mnotv.setText(mRightStr);
        }

        // 设置左按钮颜色
        if (StringUtils.isNotBlank(mLeftColor)) {
            // parseColor takes forms like "#FF0000" and throws IllegalArgumentException on an
            // unrecognized string, which would fail onCreate.
            myestv.setTextColor(Color.parseColor(mLeftColor));
        }
    }

    private void listen() {


        // The listener runs before dismiss, so it still sees the dialog showing.
        mnotv.setOnClickListener(view -> {
            //记得判空
            if (mICommonNoListen != null) {
                mICommonNoListen.onClick();
            }
            if (bDm) {
                dismiss();
            }

        });

        myestv.setOnClickListener(view -> {
            if (mICommonListen != null) {
                mICommonListen.onClick();
            }
            if (bDm) {
                dismiss();
            }
        });
    }

    public interface ICommonListen {
        void onClick();
    }

}
