/*
 * Base fragment that inflates getRootViewId() in onCreateView, binds it into mBinding and calls
 * initData from onViewCreated, so rootView and mBinding exist when initData runs. Subclasses
 * annotated with UserEvent are registered with the default EventBus in onViewCreated and
 * unregistered in onDestroy. The remaining helpers forward to the host activity.
 */
package com.dy.bb.mvvm.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dy.bb.AppBase;
import com.dy.bb.mvvm.base.anno.UserEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    /** View */
    private View rootView;
    public T mBinding;
    protected Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // context is the host activity and stays null until onCreateView runs.
        context = getActivity();
        //加载布局
        rootView = inflater.inflate(this.getRootViewId(), container, false);
        //DataBinding绑定布局

        mBinding = DataBindingUtil.bind(rootView);
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        return rootView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.getClass().isAnnotationPresent(UserEvent.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获得根视图
     * @return 根视图
     */
    public View getRootView() {
        return rootView;
    }


    //加载布局
    public abstract int getRootViewId();

    //初始化数据
    public abstract void initData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getClass().isAnnotationPresent(UserEvent.class)) {
            // onViewCreated runs again each time the view is recreated, while onDestroy runs once,
            // so the isRegistered check prevents a second registration.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        initData();
    }

    /**
     * 获得 {@link AppBase}
     *
     * @return {@link AppBase}
     */
    public AppBase getApp() {
        // getActivity() returns null while the fragment is detached, so this helper and the ones
        // below work only while attached.
        return (AppBase) getActivity().getApplication();
    }
    /**
     * 获得宿主 Activity 的 Intent
     *
     * @return 宿主 Activity 的 Intent
     */
    protected Intent getIntent() {
        return getActivity().getIntent();
    }
    /**
     * 跳转 Activity
     */
    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }
    /**
     * 结束当前 Activity
     */
    protected void finish() {
        getActivity().finish();
    }

    /**
     * 返回键事件监听
     */
    public interface IBackListener {

        /**
         * onBackPressed 触发
         *
         * @return 是否消费事件
         */
        boolean onBackPressed();
    }



}
