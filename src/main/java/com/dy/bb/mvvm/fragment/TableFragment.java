/*
 * Shows the query areas of a SmokeMain, passed through the host's intent as the serializable extra
 * "mainBean", in a SmartTable. Each area's details text is reformatted before display, and the
 * header, sequence columns and font styles are configured after the data is set. The status bar is
 * made white with dark icons.
 */
package com.dy.bb.mvvm.fragment;

import android.graphics.Color;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.style.FontStyle;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.dy.bb.R;
import com.dy.bb.databinding.FragmentTableBinding;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.pojo.SmokeArea;
import com.dy.bb.pojo.SmokeMain;
import com.dy.bb.utils.BBStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class TableFragment extends BaseFragment<FragmentTableBinding> {
    SmartTable smarttable;

    public static TableFragment newInstance() {
        return new TableFragment();
    }

    @Override
    public void initData() {
        mBinding.setFragment(this);
        // Dark status-bar icons are needed for them to stay visible on the white bar set next.
        BBStatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
        BarUtils.setStatusBarColor(getActivity(), Color.WHITE);

        smarttable = mBinding.smarttable;
        // If the extra is missing, setUiData is skipped and the table stays empty.
        SmokeMain mainBean = (SmokeMain) getIntent().getSerializableExtra("mainBean");

        if (ObjectUtils.isNotEmpty(mainBean)) {
            setUiData(mainBean);
        }

        mBinding.leftIv.setOnClickListener(v -> finish());

    }

    private void setUiData(SmokeMain mainBean) {

        List<SmokeArea> areas = new ArrayList<>();
        // The list is iterated directly, so a present mainBean must have a non-null queryAreas
        // list.
        List<SmokeArea> queryAreas = mainBean.getQueryAreas();

        for (SmokeArea queryArea : queryAreas) {
            if (ObjectUtils.isNotEmpty(queryArea.getDetails())) {
                // Changes each area in place: every space becomes a line break and every "店" is
                // removed, so "A店 B店" becomes "A\nB".
                queryArea.setDetails(queryArea.getDetails().replace(" ", "\n").replace("店", ""));
            }
            areas.add(queryArea);
        }

        smarttable.setData(areas);
        smarttable.getConfig().setTableTitleStyle(new FontStyle(80, Color.BLACK));
        // The table title is hidden, and so are the X and Y sequence headers, leaving only the
        // column titles and the cells.
        smarttable.getConfig().setShowTableTitle(false);
        smarttable.getConfig().setShowXSequence(false);
        smarttable.getConfig().setShowYSequence(false);
        smarttable.getConfig().setColumnTitleStyle(new FontStyle(60, Color.BLACK));
        smarttable.getConfig().setContentStyle(new FontStyle(50, Color.GRAY));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_table;
    }
}
