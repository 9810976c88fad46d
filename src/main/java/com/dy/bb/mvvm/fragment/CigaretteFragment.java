/*
 * Shows one cigarette product's details: initData reads an "id" extra, shows a loading dialog and
 * calls request, which posts the id to the details endpoint. A successful reply is parsed into a
 * SmokeMain and sent through the handler as message 24. The handler closes the dialog, keeps the
 * bean in mainBean and calls setUiData, which fills the binding's views, the comment list and the
 * region table. mainBean stays null until that message is handled, so the more-images button
 * checks it first.
 */
package com.dy.bb.mvvm.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dy.bb.R;
import com.dy.bb.databinding.FragmentDetailDSmokeBinding;
import com.dy.bb.mvvm.act.BearActivity;
import com.dy.bb.mvvm.adapter.PressAdapter;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.mvvm.dialog.ViewLoadDialog;
import com.dy.bb.pojo.SmokeArea;
import com.dy.bb.pojo.SmokeComment;
import com.dy.bb.pojo.SmokeMain;
import com.dy.bb.ui.CustomDScrollView;
import com.dy.bb.ui.ExpandableDTextView;
import com.dy.bb.ui.StarDRatingView;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBGsonUtils;
import com.dy.bb.utils.BBNetWorkHelper;
import com.dy.bb.utils.BBStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Views are bound through FragmentDetailDSmokeBinding, which BaseFragment exposes as mBinding.
 */
public class CigaretteFragment extends BaseFragment<FragmentDetailDSmokeBinding> {

    ExpandableDTextView expandableTextView;
    PressAdapter pressAdapter;
    RecyclerView recyclerView;
    StarDRatingView starRatingView;
    CustomDScrollView customScrollView;
    ViewLoadDialog viewLoadDialog;
    /**
     * This list is handed to PressAdapter in initData; later data arrives through setNewData in
     * setUiData.
     */
    List<SmokeComment> smokeComments = new ArrayList<>();
    /**
     * Set only by the handler, so it is null until a successful reply has been handled.
     */
    SmokeMain mainBean = null;
    /**
     * A Handler built without a looper uses the looper of the thread that creates the fragment;
     * posting the parsed bean through it moves the view updates onto that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Any exception while filling the views is printed and the rest of this case is
            // skipped, including the tvMoreImg check below.
            try {
                switch (msg.what) {
                    case 24: {
                        if (viewLoadDialog != null && viewLoadDialog.isShowing()) {
                            viewLoadDialog.dismiss();
                        }
                        SmokeMain bean = (SmokeMain) msg.obj;
                        mainBean = bean;
                        setUiData(bean);
                        // The more-images button is hidden only when the reply has no pictures;
                        // otherwise it keeps its layout visibility.
                        if (ObjectUtils.isEmpty(bean.getQueryPictures())) {
                            mBinding.tvMoreImg.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public int getRootViewId() {
        return R.layout.fragment_detail_d_smoke;
    }

    public static CigaretteFragment newInstance() {
        return new CigaretteFragment();
    }

    @Override
    public void initData() {
        mBinding.setFragment(this);
        BBStatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
        BarUtils.setStatusBarColor(getActivity(), Color.WHITE);
        // With no id, nothing is requested and the dialog is never shown, but the list and click
        // listeners are still set up.
        String id = getIntent().getStringExtra("id");
        if (ObjectUtils.isNotEmpty(id)) {
            // An already showing dialog is reused rather than stacking a second one.
            if (null != viewLoadDialog && viewLoadDialog.isShowing()) {
            } else {
                viewLoadDialog = new ViewLoadDialog(getActivity());
                viewLoadDialog.show();
            }
            // The view fields that setUiData uses are assigned below this call, so setUiData
            // depends on the handler message arriving after initData has finished.
            request(id);
        }
        expandableTextView = mBinding.expandableTextView;
        recyclerView = mBinding.recyclerView;
        starRatingView = mBinding.starRatingView;
        customScrollView = mBinding.customScrollView;
        pressAdapter = new PressAdapter(smokeComments);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(pressAdapter);
        mBinding.leftIv.setOnClickListener(view -> {
            finish();
        });
        // Before the first successful reply, mainBean is null, so a toast is shown instead of
        // opening the gallery.
        mBinding.tvMoreImg.setOnClickListener(view -> {
            if (ObjectUtils.isEmpty(mainBean)) {
                ToastUtils.showShort("暂无更多图片");
                return;
            }
            Intent intent = new Intent(getActivity(), BearActivity.class);
            // Passing the bean as an extra requires SmokeMain to be Serializable or Parcelable.
            intent.putExtra("mainBean", mainBean);
            // The value 41 under KEY_FRAGMENT_CONSTANTS is read by BearActivity; the region button
            // below sends 40 instead.
            intent.putExtra("KEY_FRAGMENT_CONSTANTS", 41);
            ActivityUtils.startActivity(intent);
        });
    }

    public void request(String id) {
        // The request body carries only the product id.
        RequestParams xParams = BBNetWorkHelper.getInstance().getXParams("http://203.0.113.10:8080/bbjg/smoke/queryDetails");
        xParams.addBodyParameter("id", id);
        BBNetWorkHelper.getInstance().requestByXutils(xParams, result -> {
            // On failure or empty data the dialog closes and a toast tells so.
            String resultData = result.getData();
            if (!result.isSuccess() || ObjectUtils.isEmpty(resultData)) {
                if (viewLoadDialog != null && viewLoadDialog.isShowing()) {
                    viewLoadDialog.dismiss();
                }
                ToastUtils.showShort("暂无数据");
            } else {
                // Parsing happens in the callback, and only the resulting object is passed to the
                // handler.
                SmokeMain smokeMain = BBGsonUtils.gson.fromJson(resultData, SmokeMain.class);
                Message message = Message.obtain();
                message.what = 24;
                message.obj = smokeMain;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Fills every view from one reply; it must run on the thread that owns the views, which the
     * handler ensures.
     */
    private void setUiData(SmokeMain bean) {
        pressAdapter.setNewData(bean.getQueryComments());
        expandableTextView.initWidth(ScreenUtils.getScreenWidth());
        expandableTextView.setMaxLines(5);
        expandableTextView.setHasAnimation(true);
        // A newline is appended so the close suffix, set to appear on a new line, sits below the
        // text.
        expandableTextView.setOriginalText(bean.getRemark() + "\n");
        expandableTextView.setCloseSuffix("收起");
        expandableTextView.setOpenSuffix("详情");
        expandableTextView.setOpenSuffixColor(getActivity().getResources().getColor(R.color.app_def));
        expandableTextView.setCloseSuffixColor(getActivity().getResources().getColor(R.color.app_def));
        expandableTextView.setCloseInNewLine(true);
        mBinding.goodsName.setText(bean.getName());
        if (ObjectUtils.isNotEmpty(bean.getPreviewimg())) {
            // An empty preview URL, or one equal to this fixed URL, shows the local default
            // drawable; any other URL is loaded. All three cases crop to center with 8 px rounded
            // corners.
            if (ObjectUtils.equals("https://res.yanyue.cn/common/nopic.jpg", bean.getPreviewimg())) {
                Glide.with(getActivity()).load(R.drawable.dy_def_empty).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(
                        mBinding.goodIv);
            } else {
                Glide.with(getActivity()).load(bean.getPreviewimg()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(mBinding.goodIv);
            }
        } else {
            Glide.with(getActivity()).load(R.drawable.dy_def_empty).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(
                    mBinding.goodIv);
        }
        // When remark2 is present it is treated as an image URL for both price images and the text
        // price is hidden; without it the text price shows a gray placeholder. siteIv is hidden in
        // both cases.
        if (ObjectUtils.isNotEmpty(bean.getRemark2())) {
            mBinding.priceIv.setVisibility(View.VISIBLE);
            mBinding.siteIv.setVisibility(View.GONE);
            mBinding.goodsPrice.setVisibility(View.GONE);
            Glide.with(getActivity()).load(bean.getRemark2()).into(mBinding.priceIv);
            Glide.with(getActivity()).load(bean.getRemark2()).into(mBinding.boxPriceIv);
        } else {
            mBinding.priceIv.setVisibility(View.GONE);
            mBinding.siteIv.setVisibility(View.GONE);
            mBinding.goodsPrice.setText("暂无价格");
            mBinding.goodsPrice.setTextColor(Color.GRAY);
        }
        mBinding.tvTaste.setText(bean.getTaste());
        mBinding.tvScore.setText(bean.getScore());
        if (ObjectUtils.isNotEmpty(bean.getTaste())) {
            // The star rating comes from the taste string, not the score, after
            // BBCommunalUtils.getNumFloatSub turns it into a float.
            float score = BBCommunalUtils.getNumFloatSub(bean.getTaste());
            starRatingView.setRate(score);
        }
        mBinding.tvBrand.setText(bean.getBrand());
        // Concatenating with an empty string makes a CharSequence, so setText is never called with
        // an int, which it would treat as a resource id.
        mBinding.tvType.setText(bean.getType() + "");
        mBinding.tvTar.setText("" + bean.getTar());
        mBinding.tvNicotine.setText(bean.getNicotine());
        mBinding.tvCo.setText(bean.getCo());
        mBinding.tvLenght.setText(bean.getLenght());
        mBinding.tvMonthLenght.setText(bean.getMouthLenght());
        mBinding.tvPerimeter.setText(bean.getPerimeter());
        mBinding.tvPacking.setText(bean.getPacking());
        mBinding.tvMainColor.setText(bean.getMaincolor());
        mBinding.tvViceColor.setText(bean.getVicecolor());
        mBinding.tvNumber.setText("" + bean.getNumber());
        // Prices are shown with the yuan unit only when present; if empty, the view keeps its
        // layout text.
        if (ObjectUtils.isNotEmpty(bean.getBoxprice())) {
            mBinding.tvBoxPrice.setText(bean.getBoxprice() + "元");
        }
        if (ObjectUtils.isNotEmpty(bean.getArticleprice())) {
            mBinding.tvArticlePrice.setText(bean.getArticleprice() + "元");
        }
        mBinding.tvBoxCode.setText(bean.getBoxcode());
        mBinding.tvArticleCode.setText(bean.getArticlecode());
        List<SmokeArea> areas = new ArrayList<>();
        // Each area's details have spaces turned into line breaks and every occurrence of one
        // character removed, e.g. "A B" becomes "A\nB".
        for (SmokeArea area : bean.getQueryAreas()) {
            if (ObjectUtils.isNotEmpty(area.getDetails())) {
                area.setDetails(area.getDetails().replace(" ", "\n").replace("店", ""));
            }
            areas.add(area);
        }
        // With no areas the table is hidden and the empty-state text is shown.
        if (ObjectUtils.isEmpty(areas)) {
            mBinding.tableLine.setVisibility(View.GONE);
            mBinding.tvNot.setVisibility(View.VISIBLE);
        } else {
            mBinding.tableLine.setVisibility(View.VISIBLE);
            mBinding.tvNot.setVisibility(View.GONE);
            // One area fills only the first row and hides the second; two or more fill both rows.
            if (areas.size() == 1) {
                mBinding.tableRow.setVisibility(View.GONE);
                SmokeArea area = areas.get(0);
                mBinding.tvProvince1.setText(area.getProvince());
                mBinding.tvDes1.setText(area.getDetails());
            } else {
                SmokeArea area1 = areas.get(0);
                SmokeArea area2 = areas.get(1);
                mBinding.tvProvince1.setText(area1.getProvince());
                mBinding.tvProvince2.setText(area2.getProvince());
                mBinding.tvDes1.setText(area1.getDetails());
                mBinding.tvDes2.setText(area2.getDetails());
                // The count left over after the two shown rows, e.g. 5 areas give 3 in the
                // more-provinces text.
                int size = areas.size() - 2;
                if (size > 0) {
                    mBinding.tvMorePro.setVisibility(View.VISIBLE);
                    mBinding.tvMorePro.setText("点击查看剩余" + size + "个省份数据");
                }
            }
        }
        // The listener is attached whatever the area count, and it passes the bean from this
        // reply.
        mBinding.tvMorePro.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), BearActivity.class);
            intent.putExtra("mainBean", bean);
            intent.putExtra("KEY_FRAGMENT_CONSTANTS", 40);
            ActivityUtils.startActivity(intent);
        });
        // Without nested scrolling the list lays out fully inside the outer scroll view and
        // scrolls with the page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Keeping the list unfocusable stops it from taking focus and making the parent scroll
        // jump to it.
        recyclerView.setFocusable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is closed here so it does not outlive the fragment while a request is
        // still pending.
        if (null != viewLoadDialog && viewLoadDialog.isShowing()) {
            viewLoadDialog.dismiss();
        }
    }
}
