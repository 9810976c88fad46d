/*
 * Signs the user in through WeChat or QQ, then registers the account with the app's backend.
 * onCreate registers with EventBus, creates both SDK clients and makes each icon start its own
 * authorization. The WeChat result comes back as a MessageDEvent handled by onEventWeChatLogin,
 * which trades the code for a token and then for the profile. The QQ result reaches BaseUiListener
 * through onActivityResult, which reads the token and fetches the QQ profile. Both paths build a
 * WeChatInfo and end in Wechatlogin, which posts it to the server, stores the returned user,
 * broadcasts a refresh event and closes the screen.
 */
package com.dy.bb.mvvm.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.bb.R;
import com.dy.bb.pojo.MessageDEvent;
import com.dy.bb.pojo.UserInfoDBean;
import com.dy.bb.pojo.WeChatInfo;
import com.dy.bb.pojo.WeChatToken;
import com.dy.bb.pojo.WeiXin;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBHostUtils;
import com.dy.bb.utils.BBNetWorkHelper;
import com.dy.bb.utils.BBPayHelper;
import com.dy.bb.utils.BBStatusBarUtil;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *登录页面
 */
public class LoginAct extends Activity {
    /**
     * Created and registered in onCreate, before the WeChat icon's click handler can send a
     * request through it.
     */
    private IWXAPI iwxapi; // 第一步：声明一个IWXAPI
    Activity activity = null;
    //微信
    ImageView ivWechat;
    //QQ
    Tencent mTencent;
    /**
     * The same instance is passed to the QQ login call and to Tencent.onActivityResultData, so the
     * result delivered to this activity reaches the listener that started the login.
     */
    BaseUiListener baseUiListener;
    /**
     * Replaced on each successful QQ authorization, using the token just set on mTencent.
     */
    private UserInfo userInfo;
    /*标识来源*/
    public static String TO_PAY_VALUE = "TO_PAY_VALUE";
    /*不需要调起支付*/
    public static int NO_PAY = 0;
    /*需要调起支付*/
    public static int TO_PAY = 1;
    ImageView ivQQ;

    /**
     * Read from the "reqcode" extra, or 0 when absent. Only the value 136 changes which refresh
     * event Wechatlogin posts.
     */
    int reqcode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_d_login);
        BBStatusBarUtil.setStatusBarDarkTheme(this, true);
        ivWechat = findViewById(R.id.ivWechat);
        ivQQ = findViewById(R.id.ivQQ);
        //注册EventBus
        EventBus.getDefault().register(this);
        //把状态栏设置为透明
        BarUtils.transparentStatusBar(this);
        reqcode = getIntent().getIntExtra("reqcode", 0);
        //QQ登录
        try {
            // A failure here is caught and only logged, so the rest of onCreate, including the
            // WeChat setup, still runs.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this,"com.dy.bb.fileprovider");
        } catch (Exception e) {
            LogUtils.w("QQ 登录异常error: " + e.getMessage());
        }
        // Sets the QQ SDK's process-wide permission flag before the click handler can call login.
        Tencent.setIsPermissionGranted(true);
        baseUiListener = new BaseUiListener();

        // 第二步：通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 第三步：将应用的appId注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        activity = this;
        //微信
        ivWechat.setOnClickListener(view -> {
            // Asks for the snsapi_userinfo scope, which the later userinfo request needs.
            // onEventWeChatLogin expects the outcome as a "wxentry" event whose obj is a WeiXin
            // carrying the code.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "test";
            iwxapi.sendReq(req);
        });
        //QQ
        ivQQ.setOnClickListener(v -> {
            // Login options: restore landscape, scope "all", no QR-code login, no download link.
            // The outcome arrives through onActivityResult.
            HashMap<String, Object> mapParam = new HashMap<>();
            mapParam.put(Constants.KEY_RESTORE_LANDSCAPE, true);
            mapParam.put(Constants.KEY_SCOPE, "all");
            mapParam.put(Constants.KEY_QRCODE, false);
            mapParam.put(Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL, false);
            mTencent.login(this, baseUiListener, mapParam);
        });
    }

    /*
     * 接收微信回调
     * */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWeChatLogin(MessageDEvent messageDEvent) {
        // Runs on the main thread (ThreadMode.MAIN), so the toasts and finish here run on the UI
        // thread. Messages other than "wxentry" and "test_login" are ignored.
        String message = messageDEvent.getMessage();

        if (ObjectUtils.equals(message, "wxentry")) {
            // For this message the event's obj must be a WeiXin; the cast sits outside any try
            // block.
            WeiXin weiXin = (WeiXin) messageDEvent.getObj();

            // First of two chained requests: the authorization code is exchanged for an access
            // token and openid. Only a successful first request starts the second, which uses both
            // values to fetch the profile.
            String tokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + weiXin.getCode() + "&grant_type=authorization_code";
            RequestParams params = new RequestParams(BBHostUtils.url(tokenUrl));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        Log.w("LoginAct", "onSuccess: 微信返回值");
                        Gson gson = new Gson();
                        WeChatToken weChatToken = gson.fromJson(result, WeChatToken.class);
                        // An errcode of zero leads to the profile request; any other value shows
                        // the server's errmsg as a toast.
                        if (weChatToken.getErrcode() == 0) {
                            String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + weChatToken.getAccess_token() + "&openid=" + weChatToken.getOpenid();
                            RequestParams params = new RequestParams(BBHostUtils.url(url));
                            x.http().post(params, new Callback.CommonCallback<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        Log.w("LoginAct", "onSuccess: 获取用户信息");
                                        WeChatInfo weChatInfo = gson.fromJson(result, WeChatInfo.class);
                                        // A blank openid counts as failure, because Wechatlogin
                                        // sends it as the account username.
                                        if (!StringUtils.isBlank(weChatInfo.getOpenid())) {
                                            Wechatlogin(weChatInfo);
                                        } else {
                                            ToastUtils.showShort("登录失败");
                                        }
                                    } catch (Exception e) {
                                        // Parse errors or null fields in the profile reply end
                                        // here with a generic toast instead of a crash.
                                        ToastUtils.showShort("连接异常");
                                    }
                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    ToastUtils.showShort("网络错误");
                                }

                                @Override
                                public void onCancelled(CancelledException cex) {

                                }

                                @Override
                                public void onFinished() {

                                }
                            });
                        } else {
                            ToastUtils.showShort(weChatToken.getErrmsg());
                        }
                    } catch (Exception e) {
                        ToastUtils.showShort("连接异常");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ToastUtils.showShort("网络错误");
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });

        } else if (ObjectUtils.equals(message, "test_login")) {
            // "test_login" only closes the screen; no server call is made.
            finish();
        }
    }

    /*
    登录成功之后继续支付
     */
    private void Wechatlogin(WeChatInfo weChatInfo) {
        // Shared by the WeChat and QQ paths. Fields map as openid to username, unionid to
        // password, sex to remark, and device id to remark1. For QQ, openid fills both username
        // and password.
        RequestParams params = new RequestParams(BBHostUtils.url("https://203.0.113.10:8080/bbjg/user/wechatlogin"));
        params.addBodyParameter("username", weChatInfo.getOpenid());
        params.addBodyParameter("handImg", weChatInfo.getHeadimgurl());
        params.addBodyParameter("name", weChatInfo.getNickname());
        params.addBodyParameter("remark", weChatInfo.getSex());
        params.addBodyParameter("password", weChatInfo.getUnionid());
        params.addBodyParameter("remark1", BBCommunalUtils.getDevice_id());
        BBNetWorkHelper.getInstance().requestByXutilString(params, result -> {
            if (result.isSuccess()) {
                Gson gson = new Gson();
                UserInfoDBean userInfoDBean = gson.fromJson(result.getData(), UserInfoDBean.class);
                LogUtils.d("Wechatlogin: "+userInfoDBean);
                // On a non-empty user, three values are stored: the whole user as JSON under
                // IS_LOGIN_KEY, the id under user_id, and remark under a key equal to the
                // username.
                if (ObjectUtils.isNotEmpty(userInfoDBean)) {
                    SPUtils.getInstance().put("IS_LOGIN_KEY", gson.toJson(userInfoDBean));
                    SPUtils.getInstance().put("user_id", userInfoDBean.getId().intValue());
                    SPUtils.getInstance().put(userInfoDBean.getUsername(), userInfoDBean.getRemark());
                    MessageDEvent messageDEvent = new MessageDEvent();
                    // For example, reqcode 136 posts QUERY_TYPE_VIP; any other value, including
                    // the default 0, posts QUERY_INFO_VIP.
                    if (reqcode != 136) {
                        messageDEvent.setMessage("QUERY_INFO_VIP");
                    } else {
                        messageDEvent.setMessage("QUERY_TYPE_VIP");
                    }
                    EventBus.getDefault().post(messageDEvent);
                    ToastUtils.showShort("登录成功");
                }
                //登录成功
                this.setResult(153);
                // The payment step starts only when the caller passed TO_PAY under TO_PAY_VALUE. A
                // missing extra defaults to NO_PAY. Its callback is empty and finish follows at
                // once.
                if (getIntent().getIntExtra(TO_PAY_VALUE, NO_PAY) == TO_PAY) {
                    //去调起支付
                    BBPayHelper.getInstance().isThrough(this, () -> {
                    });
                }
                finish();
            } else {
                ToastUtils.showShort("登录失败");
            }
        });
    }


    //QQ登录
    private class BaseUiListener implements IUiListener {
        /**
         * Reads openid, access_token and expires_in from the authorization JSON and sets them on
         * mTencent, so getQQToken returns a usable token for the profile request.
         */
        @Override
        public void onComplete(Object response) {
            // The success toast appears before parsing, so a missing key, which makes getString
            // throw, is followed by a second toast from the catch below.
            ToastUtils.showShort("授权成功");
            JSONObject obj = (JSONObject) response;
            try {
                String openId = obj.getString("openid");
                String access_token = obj.getString("access_token");
                String expires_in = obj.getString("expires_in");
                mTencent.setOpenId(openId);
                mTencent.setAccessToken(access_token, expires_in);
                QQToken qqToken = mTencent.getQQToken();
                userInfo = new UserInfo(getApplicationContext(), qqToken);
                //获取个人信息
                userInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        // Copies nickname, gender and figureurl_qq_2 into a WeChatInfo so
                        // Wechatlogin can be reused. The QQ openid stands in for both openid and
                        // unionid.
                        JSONObject object = (JSONObject) response;
                        try {
                            WeChatInfo weChatInfo = new WeChatInfo();
                            String nickname = object.getString("nickname");
                            String gender = object.getString("gender");
                            String figureUrl = object.getString("figureurl_qq_2");
                            weChatInfo.setNickname(nickname);
                            weChatInfo.setHeadimgurl(figureUrl);
                            weChatInfo.setSex(gender);
                            weChatInfo.setOpenid(openId);
                            weChatInfo.setUnionid(openId);
                            //登录
                            Wechatlogin(weChatInfo);
                        } catch (Exception e) {
                            // Profile parse errors here are only logged; the user sees no message.
                            LogUtils.d("授权失败");
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        LogUtils.d("用户消息获取失败");
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.d("用户消息获取取消");
                    }

                    @Override
                    public void onWarning(int i) {

                    }
                });
            } catch (Exception e) {
                ToastUtils.showShort("授权失败");
            }
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort("授权失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort("取消授权");
        }

        @Override
        public void onWarning(int i) {

        }
    }

    //QQ回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ login returns through the activity result, so it must be forwarded to the SDK with
        // baseUiListener for onComplete, onError or onCancel to fire.
        Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed screen no longer receives login
        // events.
        EventBus.getDefault().unregister(this);
    }
}
