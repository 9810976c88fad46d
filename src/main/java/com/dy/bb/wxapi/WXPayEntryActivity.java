/*
 * Handles WeChat Pay callbacks: the SDK delivers them through handleIntent to onResp, which turns
 * a pay result into an EventBus MessageDEvent whose message is "200" on success or "400"
 * otherwise, then closes the activity.
 */
package com.dy.bb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dy.bb.R;
import com.dy.bb.pojo.MessageDEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

	private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
    	api = WXAPIFactory.createWXAPI(this, WX_APP_ID);

		api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
    public void onResp(BaseResp resp) {
    	if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
    		MessageDEvent mde = new MessageDEvent();
    			// errCode is compared as text, so only 0 counts as success; e.g. an errCode of -2
    			// becomes "-2" and posts "400".
    			if(String.valueOf(resp.errCode).equals("0")){
    				//微信支付成功
    				mde.setMessage("200");
    				EventBus.getDefault().post(mde);
    			} else {
    				mde.setMessage("400");
    				EventBus.getDefault().post(mde);
    			}
    			// finish sits inside the pay branch, so responses of any other type leave this
    			// activity open.
    			finish();
    	}
    }
}
