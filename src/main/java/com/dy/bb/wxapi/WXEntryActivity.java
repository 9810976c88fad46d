/*
 * Receives results from the WeChat OpenSDK and forwards them. onCreate and onNewIntent both pass
 * the current intent to IWXAPI.handleIntent, which calls back onResp. A login result is posted on
 * EventBus as a MessageDEvent tagged "wxentry", carrying a WeiXin built from the error code and
 * auth code; a share result becomes a success or failure toast; then the activity finishes.
 */
package com.dy.bb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dy.bb.pojo.MessageDEvent;
import com.dy.bb.pojo.WeiXin;
import com.dy.bb.utils.BBToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
	private static final int RETURN_MSG_TYPE_LOGIN = 1;
	private static final int RETURN_MSG_TYPE_SHARE = 2;

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The third argument turns on the SDK's signature check.
		api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
		api.registerApp(WX_APP_ID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the intent being handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		//发送登录
		if (baseResp.getType() == RETURN_MSG_TYPE_LOGIN) {
			SendAuth.Resp loginResp = (SendAuth.Resp) baseResp;
			WeiXin weiXin = new WeiXin(baseResp.errCode, loginResp.code, null);
			MessageDEvent mde = new MessageDEvent();
			//发送授权结果给登录界面
			mde.setMessage("wxentry");
			mde.setObj(weiXin);
			EventBus.getDefault().post(mde);
		} else if (baseResp.getType() == RETURN_MSG_TYPE_SHARE) {
			//分享
			if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
				BBToastUtil.showToast(this,"分享失败");
			} else {
				BBToastUtil.showToast(this,"分享成功");
			}
		}
		// finish runs for every response type, so the activity also closes for types neither
		// branch handles.
		finish();
	}
}
