/*
 * Shows the pictures of the `SmokeMain` passed in the "mainBean" extra as a two-column staggered
 * grid, with its name as the title. Tapping a picture opens an image viewer over all non-empty
 * picture urls, starting at the tapped one. The status bar is set to white with dark icons, and
 * the back icon finishes the page.
 */
package com.dy.bb.mvvm.fragment;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dy.bb.R;
import com.dy.bb.databinding.FragmentDPicBinding;
import com.dy.bb.mvvm.adapter.ListPicAdapter;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.pojo.SmokeDPicture;
import com.dy.bb.pojo.SmokeMain;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ListPicFragment extends BaseFragment<FragmentDPicBinding> {

    RecyclerView recyclerView;

    ListPicAdapter listPicAdapter;

    public static ListPicFragment newInstance() {
        return new ListPicFragment();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_d_pic;
    }

    @Override
    public void initData() {
        mBinding.setFragment(this);
        BBStatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
        BarUtils.setStatusBarColor(getActivity(), Color.WHITE);
        recyclerView = mBinding.recyclerView;
        // Without the extra, the title and grid stay unset, but the back icon below is still
        // wired.
        SmokeMain smokeMain = (SmokeMain) getIntent().getSerializableExtra("mainBean");
        if (ObjectUtils.isNotEmpty(smokeMain)) {
            mBinding.tvTitle.setText(smokeMain.getName());
            List<SmokeDPicture> pictures = smokeMain.getQueryPictures();
            listPicAdapter = new ListPicAdapter(pictures);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(listPicAdapter);
            // Only non-empty image urls go into imageUrls, while the adapter still receives every
            // picture, so a tapped picture is looked up in imageUrls by its url.
            ArrayList<String> imageUrls = new ArrayList<>();
            //构建数据源
            for (SmokeDPicture smokeDPicture : pictures) {
                if (ObjectUtils.isEmpty(smokeDPicture.getImgurl())) {
                    continue;
                }
                imageUrls.add(smokeDPicture.getImgurl());
            }
            listPicAdapter.setOnItemClickListener((adapter, view, position) -> {
                //设置条目点击事件
                int index = imageUrls.indexOf(pictures.get(position).getImgurl());
                if (index >= 0) {
                    BBCommunalUtils.lookImageView(getActivity(), imageUrls, view, index);
                }
            });
        }
        // The back icon is wired whether or not the extra was present.
        mBinding.leftIv.setOnClickListener(v -> {
            //关闭当前页面
            finish();
        });

    }
}
