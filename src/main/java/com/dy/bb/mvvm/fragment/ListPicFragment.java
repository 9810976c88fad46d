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
        ListPicFragment fragment = new ListPicFragment();
        return fragment;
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
        // When the mainBean extra is missing, the title, adapter and layout stay unset and only
        // the back button is wired.
        SmokeMain smokeMain = (SmokeMain) getIntent().getSerializableExtra("mainBean");
        if (ObjectUtils.isNotEmpty(smokeMain)) {
            mBinding.tvTitle.setText(smokeMain.getName());
            List<SmokeDPicture> list = smokeMain.getQueryPictures();
            listPicAdapter = new ListPicAdapter(list);
            // Two vertical staggered columns.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(listPicAdapter);
            // Only non-empty image urls go into list1, while the adapter still receives every
            // picture, so a tapped picture is looked up in list1 by its url.
            ArrayList<String> list1 = new ArrayList<>();
            //构建数据源
            for (SmokeDPicture smokeDPicture : list) {
                if (ObjectUtils.isEmpty(smokeDPicture.getImgurl())) {
                    continue;
                }
                list1.add(smokeDPicture.getImgurl());
            }
            listPicAdapter.setOnItemClickListener((adapter, view, position) -> {
                //设置条目点击事件
                int index = list1.indexOf(list.get(position).getImgurl());
                if (index >= 0) {
                    BBCommunalUtils.lookImageView(getActivity(), list1, view, index);
                }
            });
        }
        // Wired whether or not mainBean was present.
        mBinding.leftIv.setOnClickListener(v -> {
            //关闭当前页面
            finish();
        });

    }
}
