/*
 * Checks membership and starts in-app payments through the Alipay and WeChat SDKs, all from one
 * eagerly created singleton. isVIP posts the current user id and turns the reply into a yes/no
 * callback. isThrough builds on it to either run the caller's action or send the user to the login
 * or member-payment screen. The two order methods first request an order from the server, then
 * hand it to the payment SDK. They report back through the caller's Handler, tagging each Message
 * with SDK_PAY_FLAG or SDK_WECHAT_FLAG so one Handler can tell the two apart.
 */
package com.dy.bb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dy.bb.mvvm.act.LoginAct;
import com.dy.bb.mvvm.act.MemberPayAct;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.xutils.http.RequestParams;

public class BBPayHelper {

    /**
     * Created at class load, so getInstance never returns null and needs no lazy check.
     */
    private static BBPayHelper instance = new BBPayHelper();

    private BBPayHelper() {
    }

    public static synchronized BBPayHelper getInstance() {
        return instance;
    }

    /**
     * Values of Message.what; the Handler passed to the order methods switches on these to know
     * which SDK path answered.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_WECHAT_FLAG = 0;

    /**
     * 校验是否已经会员 没有跳转会员页面
     *
     * @param context
     * @param runnable
     */
    public void isThrough(Context context, Runnable runnable) {
        this.isVIP(context, (isVip, result) -> {
            if (isVip) {
                runnable.run();
            } else {
                //判断是不是审核服
                if (BBSPXmlUtils.isAudit()) {
                    runnable.run();
                    return;
                }
                // A non-empty IS_LOGIN_KEY counts as logged in; the cached VIP_INFO is blanked
                // before the payment screen opens.
                if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("IS_LOGIN_KEY", null))) {
                    SPUtils.getInstance().put("VIP_INFO", "");
                    context.startActivity(new Intent(context, MemberPayAct.class));
                } else {
                    // Not logged in: the TO_PAY extra asks the login screen to carry on to
                    // payment; ActivityUtils starts it without using the passed context.
                    Intent intent = new Intent(context, LoginAct.class);
                    intent.putExtra(LoginAct.TO_PAY_VALUE, LoginAct.TO_PAY);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    /**
     * 校验是否是会员
     *
     * @param context
     * @param callBackByVIP
     */
    public void isVIP(Context context, BBNetWorkHelper.ICallBackByVIP callBackByVIP) {
        RequestParams xParams = BBNetWorkHelper.getInstance().getXParams("http://203.0.113.10:8080/bbjg/vip/getvipinfo");
        xParams.addBodyParameter("user_id", BBCommunalUtils.getUserId() + "");
        BBNetWorkHelper.getInstance().requestByXutilsNotCheckResultVip(
                context, xParams, false, result -> {
                    if (result.isSuccess()) {
                        String data = result.getData();
                        if (ObjectUtils.isNotEmpty(data) && !data.equals("null") && !data.equals("NULL")) {
                            callBackByVIP.onCallBack(true, result);
                        } else {
                            callBackByVIP.onCallBack(false, result);
                        }
                    } else {
                        callBackByVIP.onCallBack(false, result);
                    }
                }
        );
    }

    /**
     * context must be an Activity, because the worker thread casts it to build PayTask; a plain
     * Context fails there with ClassCastException.
     */
    public void reqZfbOrderInfo(Context context, String goodsName, Handler handler) {
        RequestParams xParams = BBNetWorkHelper.getInstance().getXParams("http://203.0.113.10:8080/bbjg/alipay/placeOreder");
        xParams.addBodyParameter("goods_name", goodsName);
        xParams.addBodyParameter("user_id", BBCommunalUtils.getUserId() + "");
        BBNetWorkHelper.getInstance().requestByXutils(xParams, result -> {

            final Runnable payRunnable = () -> {
                // 构造PayTask 对象
                PayTask alipay = new PayTask((Activity) context);
                //调用签名字符串
                if (ObjectUtils.isEmpty(result.getData())) {
                    return;
                }
                // payV2 blocks until the user finishes or leaves the pay screen; its result map
                // goes to the Handler as msg.obj.
                Map<String, String> payResult = alipay.payV2(result.getData(), true);
                Log.i("msp", payResult.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = payResult;
                handler.sendMessage(msg);
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        });
    }

    /**
     * Unlike the Alipay path, the Handler gets exactly one SDK_WECHAT_FLAG message whatever
     * happens, with the network result as obj. Whether the SDK request was sent is only logged, so
     * the receiver must inspect obj.
     */
    public void reqWeChatOrderInfo(Context context, String vipType, Handler handler) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        RequestParams xParams = BBNetWorkHelper.getInstance().getXParams("http://203.0.113.10:8080/bbjg/wechat/apppay");
        xParams.addBodyParameter("viptype", vipType);
        xParams.addBodyParameter("user_id", BBCommunalUtils.getUserId() + "");
        final Message msg = new Message();
        BBNetWorkHelper.getInstance().requestByXutilsNotCheckResultVip(
                context, xParams, false, result -> {

                    if (result.isSuccess()) {
                        String data = result.getData();
                        Gson gson = new Gson();
                        // Gson yields null for null or empty data, which skips straight to the
                        // message below. Each field must be a JSON string, since a number would
                        // come back as Double and fail the String cast.
                        Map map = gson.fromJson(data, Map.class);
                        if (map != null) {
                            String appid = (String) map.get("appid");
                            String partnerid = (String) map.get("partnerid");
                            String prepayid = (String) map.get("prepayid");
                            String packageName = (String) map.get("package");
                            String noncestr = (String) map.get("noncestr");
                            String timestamp = (String) map.get("timestamp");
                            String extdata = (String) map.get("extdata");
                            String sign = (String) map.get("sign");
                            PayReq req = new PayReq();
                            req.appId = appid;
                            req.partnerId = partnerid;
                            req.prepayId = prepayid;
                            req.packageValue = packageName;
                            req.nonceStr = noncestr;
                            req.timeStamp = timestamp;
                            req.extData = extdata;
                            req.sign = sign;
                            // true means only that the request was handed to the WeChat app, not
                            // that payment succeeded.
                            boolean sent = api.sendReq(req);
                            Log.e("lxy_t", "" + sent);
                            if (sent) {
                                msg.what = SDK_WECHAT_FLAG;
                                msg.obj = result;
                                handler.sendMessage(msg);
                                return;
                            }
                        }
                    }
                    // Reached on a failed request, a null map or an unsent request; the message
                    // matches the success branch.
                    msg.what = SDK_WECHAT_FLAG;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
        );
    }
}
