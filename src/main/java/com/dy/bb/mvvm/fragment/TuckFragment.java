/*
 * Shows either the saved favourites or the browsing history in a RecyclerView, chosen by the
 * "type" argument that getInstance stores. initData binds the adapter to goodLists and calls load.
 * load clears that list, refills it from the LitePal rows ordered by timestamp, newest first,
 * turning each row's JSON into a GoodList, and hands the list to the adapter. Tapping a row opens
 * BearActivity with that item. A "load_data_collect" MessageDEvent on the main thread runs load
 * again.
 */
package com.dy.bb.mvvm.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.dy.bb.R;
import com.dy.bb.databinding.FragmentTuckBinding;
import com.dy.bb.mvvm.act.BearActivity;
import com.dy.bb.mvvm.adapter.WaresItemAdapter;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.mvvm.base.anno.UserEvent;
import com.dy.bb.pojo.CollectDBean;
import com.dy.bb.pojo.HistoryDBean;
import com.dy.bb.pojo.MessageDEvent;
import com.dy.pricedata.bijiag.GoodList;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏（type 1）或浏览历史（type 2）列表，最新的在前；点击打开商品详情
 */
@UserEvent
public class TuckFragment extends BaseFragment<FragmentTuckBinding> {

    /**
     * The adapter and the click listener use this same instance, so a click position always points
     * at the row shown; load refills it in place.
     */
    private final List<GoodList> goodLists = new ArrayList<>();
    private WaresItemAdapter adapter;

    /**
     * Type 1 shows favourites; any other value shows history.
     */
    public static TuckFragment getInstance(int type) {
        TuckFragment fragment = new TuckFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_tuck;
    }

    @Override
    public void initData() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WaresItemAdapter(goodLists);
        mBinding.recyclerView.setAdapter(adapter);
        // Inside the lambda, the adapter parameter hides the field; position indexes the shared
        // goodLists.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GoodList goodList = goodLists.get(position);
            Intent intent = new Intent(getActivity(), BearActivity.class);
            intent.putExtra("itemUrl", goodList.getUrl());
            intent.putExtra("pojo", goodList);
            intent.putExtra("KEY_FRAGMENT_CONSTANTS", 34);
            ActivityUtils.startActivity(intent);
        });
        load();
    }

    private void load() {
        Gson gson = new Gson();
        goodLists.clear();
        // getArguments is non-null only when the fragment was built through getInstance.
        if (getArguments().getInt("type") == 1) {
            for (CollectDBean bean : LitePal.order("timestamp desc").find(CollectDBean.class)) {
                GoodList goodList = gson.fromJson(bean.getInfoJson(), GoodList.class);
                // Only favourites get the row's timestamp and row id copied on; history items keep
                // whatever their JSON held.
                goodList.setTimestamp(bean.getTimestamp());
                goodList.setLink_id(bean.getId());
                goodLists.add(goodList);
            }
        } else {
            for (HistoryDBean bean : LitePal.order("timestamp desc").find(HistoryDBean.class)) {
                goodLists.add(gson.fromJson(bean.getInfoJson(), GoodList.class));
            }
        }
        // The list passed here is the same one the adapter was built with.
        adapter.setNewData(goodLists);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageDEvent event) {
        // The adapter check drops events that arrive before initData has run, since load would
        // otherwise fail at adapter.setNewData.
        if ("load_data_collect".equals(event.getMessage()) && adapter != null) {
            load();
        }
    }
}
