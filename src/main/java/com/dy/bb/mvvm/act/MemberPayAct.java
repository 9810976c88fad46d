/*
 * Lets the user pick a membership plan and pay for it with WeChat Pay or Alipay. onCreate wires
 * the plan grid, the two pay-method rows and the pay button, then getTypeData fetches the plans.
 * selectFirstType is then scheduled to highlight the first plan once the grid has laid out. The
 * pay button hands selectVipType and handler to BBPayHelper. handler expects SDK_PAY_FLAG with the
 * Alipay result map and SDK_WECHAT_FLAG with the WeChat order Result, while the WeChat payment
 * outcome arrives as a "200" or "400" MessageDEvent. Both success paths end in paySuccess, which
 * refreshes the stored VIP state, shows a dialog and closes with result 265.
 */
package com.dy.bb.mvvm.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.bb.R;
import com.dy.bb.mvvm.adapter.MemberTypeAdapter;
import com.dy.bb.pojo.Constants;
import com.dy.bb.pojo.MessageDEvent;
import com.dy.bb.pojo.PayResult;
import com.dy.bb.pojo.Result;
import com.dy.bb.pojo.VipType;
import com.dy.bb.utils.BBBaiduUtils;
import com.dy.bb.utils.BBNetWorkHelper;
import com.dy.bb.utils.BBPayHelper;
import com.dy.bb.utils.BBPopUtils;
import com.dy.bb.utils.BBSPXmlUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 会员支付
 */
public class MemberPayAct extends AppCompatActivity {
    TextView mviphinttv;
    Activity activity;
    /**
     * Taken from the PAY_ID extra and may be null. It is recorded only when not blank, once the
     * success dialog is closed.
     */
    String payId = "";
    RecyclerView recyclerView;
    //支付按钮
    Button buttonPay;
    MemberTypeAdapter memberTypeAdapter = null;
    /**
     * Passed to the adapter at construction. The click listener and selectFirstType read plans
     * from it by position.
     */
    List<VipType> typeArrayList = new ArrayList<>();
    /** Selects the first plan; run once the plans have arrived. */
    Runnable selectFirstType;
    String price;    //价格
    String comboId;  //套餐ID
    /*项目名称*/
    String selectVipType;
    // 选择微信还是支付宝的支付方式
    RelativeLayout relativeLayout, mzfbre;
    ImageView mzfbiv, mwxiv;
    GridLayoutManager gridLayoutManager = null;
    // 支付宝支付结果
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Intent extra key for payId.
     */
    public static final String PAY_ID = "PAY_ID";
    // 微信下单结果
    public static final int SDK_WECHAT_FLAG = 0;

    //支付结果回调

    private Handler handler = new Handler() {
        // Created during construction on the UI thread, so the no-argument Handler binds to that
        // thread's looper and pay results are handled there.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_WECHAT_FLAG:
                    //微信支付回调
                    Result result = (Result) msg.obj;
                    // A non-200 order result only shows a toast. A successful WeChat payment is
                    // reported later by the "200" event, not here.
                    if (result.getCode() != 200) {
                        ToastUtils.showShort("创建订单失败");
                    }
                    //支付成功走EventBus
                    break;
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" counts as success. Any other status leaves the screen
                    // open with no message.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        //支付成功发通知
                        paySuccess();
                    }
                    break;
                }
            }
        }
    };

    /*
    支付成功
     */
    private void paySuccess() {
        // The VIP check runs asynchronously and does not block the dialog. It stores the returned
        // data under VIP_INFO, or an empty string when the user is not VIP.
        BBPayHelper.getInstance().isVIP(this, (isVIP, result) -> {
            if (isVIP) {
                SPUtils.getInstance().put("VIP_INFO", result.getData());
            } else {
                SPUtils.getInstance().put("VIP_INFO", "");
            }
        });
        // The dialog's only action records payId, posts QUERY_INFO_VIP so other screens reload,
        // and closes with result 265 and the "count" extra.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this).setTitle("充值提示").setMessage("支付完成").addAction(0, "关闭", 0, (dialog, index) -> {
            dialog.dismiss();
            if (StringUtils.isNotBlank(payId)) {
                BBBaiduUtils.save(this, "pay_s_id", payId);
            }
            MessageDEvent messageDEvent = new MessageDEvent();
            messageDEvent.setMessage("QUERY_INFO_VIP");
            //充值成功调用接口查询数据
            EventBus.getDefault().post(messageDEvent);
            Intent intent = new Intent();
            intent.putExtra("count", "count");
            setResult(265, intent);
            finish();
        });
        builder.create(Constants.MCURRENTDIALOGSTYLE).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_d_member);
        activity = this;
        // A local client registered with WeChat here; it is not kept after onCreate.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将应用的appId注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        payId = getIntent().getStringExtra(PAY_ID);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mviphinttv = findViewById(R.id.mviphinttv);
        recyclerView = findViewById(R.id.recyclerView);
        buttonPay = findViewById(R.id.buttonPay);
        relativeLayout = findViewById(R.id.relativeLayout);
        mzfbre = findViewById(R.id.mzfbre);
        mzfbiv = findViewById(R.id.mzfbiv);
        mwxiv = findViewById(R.id.mwxiv);
        BarUtils.transparentStatusBar(this);//把状态栏设置为透明
        memberTypeAdapter = new MemberTypeAdapter(typeArrayList, this);
        // Three plans per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(memberTypeAdapter);

        findViewById(R.id.button_xy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MemberPayAct.this, HintWebAct.class));
            }
        });
        //适配器点击事件
        memberTypeAdapter.setOnItemClickListener((view, position) -> {
            //修改所有会员背景为false
            for (View child : recyclerView.getTouchables()) {
                // Every touchable child of the grid is reset to the unselected background before
                // the tapped item is highlighted, so only one plan looks selected.
                child.setBackground(getResources().getDrawable(R.drawable.bg_vip_false_dy));
                child.setBackground(getResources().getDrawable(R.drawable.bg_vip_false_dy));
                child.setBackground(getResources().getDrawable(R.drawable.bg_vip_false_dy));
            }
            view.setBackground(getResources().getDrawable(R.drawable.bg_vip_true_dy));
            VipType vipType = typeArrayList.get(position);
            NumberFormat format = NumberFormat.getInstance();
            price = vipType.getMoney();
            comboId = String.valueOf(vipType.getId());
            // For example, money "30.00" parses to 30.0 and the default NumberFormat prints "30",
            // so the button reads 立即支付30元. A non-numeric value makes Float.valueOf throw.
            buttonPay.setText("立即支付" + format.format(Float.valueOf(vipType.getMoney())) + "元");
            selectVipType = vipType.getName();
            mviphinttv.setText(vipType.getInfo());
        });
        //支付按钮
        buttonPay.setOnClickListener(view -> {
            // The Alipay row's tag decides the method: "y" means Alipay, anything else WeChat. The
            // tag must already be set when pay is first tapped, because equals is called on it.
            if (mzfbre.getTag().equals("y")) {
                BBPayHelper.getInstance().reqZfbOrderInfo(this, selectVipType, handler);
            } else {
                BBPayHelper.getInstance().reqWeChatOrderInfo(this, selectVipType, handler);
            }
        });
        // The WeChat row: tapping it flips both tags and checkmarks. The pay button checks only
        // mzfbre's tag.
        relativeLayout.setOnClickListener(view -> {
            relativeLayout.setTag("y");
            mzfbre.setTag("n");
            mwxiv.setImageResource(R.drawable.dy_cm_blue_check_checked);
            mzfbiv.setImageResource(R.drawable.dy_cm_blue_check_uncheck);
        });
        mzfbre.setOnClickListener(view -> {
            relativeLayout.setTag("n");
            mzfbre.setTag("y");
            mzfbiv.setImageResource(R.drawable.dy_cm_blue_check_checked);
            mwxiv.setImageResource(R.drawable.dy_cm_blue_check_uncheck);
        });
        //默认选中第一个会员类型
        selectFirstType = () -> {
            // findViewByPosition returns null when item 0 has not been laid out yet. In that case
            // the default highlight and button price are skipped, hence the 300 ms delay in
            // getTypeData.
            View v = gridLayoutManager.findViewByPosition(0);
            if (ObjectUtils.isNotEmpty(v)) {
                v.setBackground(getResources().getDrawable(R.drawable.bg_vip_true_dy));
                // Reads from typeArrayList, not from the list just fetched in getTypeData.
                VipType vipType = typeArrayList.get(0);
                if (ObjectUtils.isNotEmpty(vipType)) {
                    price = vipType.getMoney();
                    comboId = String.valueOf(vipType.getId());
                    NumberFormat format = NumberFormat.getInstance();
                    buttonPay.setText("立即支付" + format.format(Float.valueOf(vipType.getMoney())) + "元");
                }
            }
        };
        getTypeData();
    }

    /*
    获取可选择的类型
    */
    public void getTypeData() {
        // With no connection, only a toast is shown and the grid stays empty.
        if (NetworkUtils.isConnected()) {
            RequestParams requestParams = BBNetWorkHelper.getInstance().getXParams("http://203.0.113.10:8080/bbjg/viptype/query");
            BBNetWorkHelper.getInstance().requestByXutils(requestParams, result -> {
                if (result.getCode() == 200) {
                    String data = result.getData();
                    // data must be a JSON array of plans. An empty array makes get(0) below throw.
                    JsonArray asJsonArray = new JsonParser().parse(data).getAsJsonArray();
                    List<VipType> vipTypes = new Gson().fromJson(asJsonArray, new TypeToken<List<VipType>>() {
                    }.getType());
                    // Preset to the first plan, so tapping pay without choosing a plan buys the
                    // first one.
                    selectVipType = vipTypes.get(0).getName();
                    //info
                    mviphinttv.setText(vipTypes.get(0).getInfo());
                    memberTypeAdapter.reload(vipTypes);
                    // Delayed so the reloaded grid can lay out before item 0 is looked up.
                    recyclerView.postDelayed(selectFirstType, 300);
                } else {
                    ToastUtils.showShort("暂无数据");
                }
            });
        } else {
            ToastUtils.showShort("网络异常，请您检查网络");
        }
    }

    /*
   收到支付结果的 Event
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageDEvent messageDEvent) {
        String message = messageDEvent.getMessage();
        // "200" leads to the same paySuccess as an Alipay 9000 status; "400" only shows a failure
        // toast.
        if (ObjectUtils.equals("200", message)) {
            paySuccess();
        }
        if (ObjectUtils.equals("400", message)) {
            ToastUtils.showShort("支付失败");
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never closes the screen. The first
        // callback closes it with result 265 and the "count" extra, as paySuccess does. The second
        // only records a c_pay_id stats event, skipped on the "tencent" channel.
        android.app.Dialog dialog = BBPopUtils.getCommonDialog(this, "#999999", true, false, "现在开通即可享受优惠，并可使用VIP优质引擎，您确定要退出吗", "放弃", "继续", () -> {
            Intent intent = new Intent();
            intent.putExtra("count", "count");
            setResult(265, intent);
            finish();
        }, () -> {
            if (!BBSPXmlUtils.getChannel().equals("tencent")) {
                StatService.onEvent(this, "c_pay_id", "无", 1);
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so that unregistering never runs for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
