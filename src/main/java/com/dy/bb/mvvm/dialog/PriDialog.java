/*
 * Shows a privacy-consent dialog with a checkbox, two links, and agree and help buttons. onCreate
 * binds the views: tapping the surrounding row flips the checkbox, the links start the agreement
 * and privacy activities from the stored context, agree dismisses and then calls the callback, and
 * help opens the feedback activity.
 */
package com.dy.bb.mvvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dy.bb.R;
import com.dy.bb.mvvm.act.AgreementAct;
import com.dy.bb.mvvm.act.FeedBackHelpAct;
import com.dy.bb.mvvm.act.PrivacyAct;

/**
 * 隐私政策同意处理dialog
 */
public class PriDialog extends Dialog {

    private IPriDialogCallBack priDialogCallBack;
    private TextView agreeTv;
    private TextView helpTv;
    private CheckBox checkBox;
    private TextView serviceTv;
    private TextView privacyTv;
    private LinearLayout lin;
    private Context mContext;

    /**
     * priDialogCallBack must not be null, because the agree click calls it without a check.
     */
    public PriDialog(Context context, IPriDialogCallBack priDialogCallBack) {
        super(context, R.style.loadingDialogStyle2);
        this.priDialogCallBack = priDialogCallBack;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_check_d_pri);
        checkBox = findViewById(R.id.dialog_pri_ck);
        agreeTv = findViewById(R.id.dialog_pri_btn);
        helpTv = findViewById(R.id.dialog_pri_close_btn);
        serviceTv = findViewById(R.id.dialog_pri_service_text);
        privacyTv = findViewById(R.id.dialog_pri_pri_text);
        lin = findViewById(R.id.dialog_pri_lin);
        // Lets a tap anywhere on the row change the checkbox, not only on the box itself.
        lin.setOnClickListener(v -> {
            checkBox.setChecked(!checkBox.isChecked());
        });
        serviceTv.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AgreementAct.class);
            mContext.startActivity(intent);
        });
        privacyTv.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PrivacyAct.class);
            mContext.startActivity(intent);
        });

        agreeTv.setOnClickListener(v -> {
            dismiss();
            priDialogCallBack.callBack();
        });
        helpTv.setOnClickListener(v -> {
            // A failure to start the activity is caught and only printed, leaving the dialog open.
            try {
                mContext.startActivity(new Intent(mContext, FeedBackHelpAct.class));

            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }

    public interface IPriDialogCallBack {
        void callBack();
    }


}
