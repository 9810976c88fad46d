/*
 * Builds the "mine" screen: a profile header, a VIP badge or upgrade panel, and entries that open
 * other screens. The login state is the user JSON stored under IS_LOGIN_KEY in SPUtils, and the
 * VIP state is the string under VIP_INFO. reloadUser turns these two values into the header and
 * the VIP views. It runs on every onResume and after each QUERY_INFO_VIP event refreshes VIP_INFO
 * through BBPayHelper. onViewClicked sends the profile and upgrade taps to LoginAct whenever no
 * user JSON is stored.
 */
package com.dy.bb.mvvm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dy.bb.R;
import com.dy.bb.databinding.FragmentDMineBinding;
import com.dy.bb.mvvm.act.AgreementAct;
import com.dy.bb.mvvm.act.CollectAct;
import com.dy.bb.mvvm.act.FeedBackHelpAct;
import com.dy.bb.mvvm.act.LoginAct;
import com.dy.bb.mvvm.act.MemberPayAct;
import com.dy.bb.mvvm.act.PrivacyAct;
import com.dy.bb.mvvm.act.SettingAct;
import com.dy.bb.mvvm.act.UserInfoAct;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.mvvm.base.anno.UserEvent;
import com.dy.bb.pojo.MessageDEvent;
import com.dy.bb.pojo.UserInfoDBean;
import com.dy.bb.utils.BBBaiduUtils;
import com.dy.bb.utils.BBPayHelper;
import com.google.gson.Gson;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@UserEvent
public class MineFragment extends BaseFragment<FragmentDMineBinding> implements BaseFragment.IBackListener {
    /**
     * These view references are copied from the binding in initData, so reloadUser must not run
     * before initData has filled them.
     */
    ImageView ivHeadImage;
    TextView textView;
    ImageView ivVip;
    QMUIFrameLayout qmuiFrameLayout;

    /**
     * Attaches an empty Bundle, so the fragment has non-null arguments that carry no values.
     */
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        // Exposes this fragment to the layout's data-binding variable before the views are read
        // from the binding.
        mBinding.setFragment(this);
        ivHeadImage = mBinding.ivHeadImage;
        textView = mBinding.textView;
        ivVip = mBinding.ivVip;
        qmuiFrameLayout = mBinding.qmuiFrameLayout;

    }

    /**
     * Chooses the target by view id; the profile entries and the upgrade entry check the login
     * state first, and the other entries open their screen directly.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_star://  收藏
                getActivity().startActivity(new Intent(getContext(), CollectAct.class));
                break;
            case R.id.tv_privacy_1://  隐私政策
                getActivity().startActivity(new Intent(getContext(), PrivacyAct.class));
                break;
            case R.id.tv_privacy://   用户协议
                getActivity().startActivity(new Intent(getContext(), AgreementAct.class));
                break;
            case R.id.tv_feedback://   反馈帮助
                getActivity().startActivity(new Intent(getContext(), FeedBackHelpAct.class));
                break;
            // These three ids fall through to one branch, so the name, the avatar and the VIP
            // badge all lead to the same place.
            case R.id.textView://
            case R.id.ivHeadImage://   头像(登录、用户信息)
            case R.id.ivVip://   Vip
                // Treats the user as logged in only when the stored value is non-null and
                // non-empty; a missing key or an empty string sends them to LoginAct.
                if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("IS_LOGIN_KEY", null))) {
                    intent = new Intent(getContext(), UserInfoAct.class);
                    getActivity().startActivity(intent);
                } else {
                    ActivityUtils.startActivity(LoginAct.class);
                }
                break;
            case R.id.qmuiFrameLayout://   升级
                if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("IS_LOGIN_KEY", null))) {
                    intent = new Intent(getContext(), MemberPayAct.class);
                    // The same "myfg" tag is passed to MemberPayAct as PAY_ID and recorded as the
                    // open_vip_page analytics value, so both identify this entry point.
                    intent.putExtra("PAY_ID", "myfg");
                    BBBaiduUtils.save(getActivity(), "open_vip_page", "myfg");
                    ActivityUtils.startActivity(intent);
                } else {
                    ActivityUtils.startActivity(LoginAct.class);
                }
                break;
            case R.id.mySetting://   设置
                getActivity().startActivity(new Intent(getContext(), SettingAct.class));
                break;
            default:
                break;
        }
    }

    /**
     * Only QUERY_INFO_VIP messages are handled, and other messages are ignored. A failed check
     * writes an empty string, which reloadUser reads as non-VIP, so a stale VIP state is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageDEvent event) {
        if (ObjectUtils.equals(event.getMessage(), "QUERY_INFO_VIP")) {
            BBPayHelper.getInstance().isVIP(getActivity(), (success, result) -> {
                if (success) {
                    SPUtils.getInstance().put("VIP_INFO", result.getData());
                } else {
                    SPUtils.getInstance().put("VIP_INFO", "");
                }
                reloadUser();
            });
        }
    }

    /**
     * Refreshing here picks up login, logout or profile changes made on the screens this fragment
     * opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        //  用户信息刷新
        reloadUser();

    }

    /**
     * Handles three cases. With no stored JSON it shows the app name and launcher icon. With a
     * stored user whose name equals the fixed test-account name it shows that name with the
     * launcher icon. Any other stored user gets their name and the avatar from getHandImg. Every
     * image is circle-cropped.
     */
    private void reloadUser() {
        //  用户信息加载
        String userJson = SPUtils.getInstance().getString("IS_LOGIN_KEY", null);
        if (StringUtils.isNotBlank(userJson)) {
            UserInfoDBean userInfoDBean = new Gson().fromJson(userJson, UserInfoDBean.class);
            textView.setText(userInfoDBean.getName());
            if (!ObjectUtils.equals("测试账号", userInfoDBean.getName())) {
                Glide.with(getActivity())
                        .load(userInfoDBean.getHandImg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivHeadImage);
            } else {
                Glide.with(getActivity())
                        .load(R.drawable.ic_launcher)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivHeadImage);
            }
        } else {
            textView.setText(AppUtils.getAppName());
            Glide.with(getActivity())
                    .load(R.drawable.ic_launcher)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivHeadImage);
        }

        // Exactly one of the badge and the upgrade panel is visible. For example, a non-empty
        // VIP_INFO shows the badge and hides the panel, and an empty one does the reverse.
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("VIP_INFO", null))) {
            ivVip.setVisibility(View.VISIBLE);
            qmuiFrameLayout.setVisibility(View.GONE);
        } else {
            qmuiFrameLayout.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.GONE);
        }

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_d_mine;
    }

    /**
     * Returns false for every back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
