/*
 * Singleton helper that sends HTTP requests through three clients: xUtils `x.http()` for POST and
 * GET with `RequestParams`, `OkHttpUtils` for one form POST, and a shared `OkHttpClient` for raw
 * GETs with browser-like headers. Request bodies are either built by `getXParams`, which adds an
 * encrypted `common_data` field, or assembled directly by the feature methods (search, barcode
 * lookup, smoke query). Those feature methods hand their params to the lower-level request
 * methods, so their toast, dialog and success-filtering behaviour comes from whichever delegate
 * they call. Results return through the small callback interfaces at the bottom, either as raw
 * strings or as a `Result` parsed with Gson. The `tipDialog` field is state shared between the two
 * dialog-showing POST methods and their callbacks.
 */
package com.dy.bb.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.bb.mvvm.dialog.ViewLoadDialog;
import com.dy.bb.pojo.ReqParams;
import com.dy.bb.pojo.Result;
import com.dy.bb.pojo.SmokeMain;
import com.dy.bb.pojo.barcode.BarCodeBean;
import com.dy.pricedata.bijiag.SiteBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.MessageDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BBNetWorkHelper {

    /**
     * Assigns the static client from the private constructor. The single eager instance below runs
     * this during class initialization, so `okHttpClient` is set before `getInstance()` can
     * return.
     */
    private BBNetWorkHelper(){
        okHttpClient = new OkHttpClient();
    }
    /**
     * One client serves both `synHisReq` and `requestNetByOkhttpGet`, so they share OkHttp's
     * connection pool and dispatcher.
     */
    private static OkHttpClient okHttpClient;
    public OkHttpClient getOkHttpClient(){
        return okHttpClient;
    }
    private static BBNetWorkHelper instance = new BBNetWorkHelper();

    public static BBNetWorkHelper getInstance() {
        return instance;
    }


    /**
     * Builds xUtils params carrying an RSA-encrypted JSON of timestamp, device id, app version
     * name and channel. The host is resolved through `BBHostUtils.url`, and callers then append
     * their own plain body parameters.
     */
    public RequestParams getXParams(String url) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss:SSS").create();
        String deviceId;

        // A missing preference reads as "0", so the real device id is sent only after the flag has
        // been stored as "1"; otherwise a fixed literal goes out instead.
        if (BBSPXmlUtils.getData("one_opne_app", "0").equals("1")) {
            deviceId = BBCommunalUtils.getDevice_id();
        } else {
            deviceId = "notaccpri";
        }

        String common_data = gson.toJson(new ReqParams(System.currentTimeMillis(), deviceId, AppUtils.getAppVersionName(), BBCommunalUtils.getChannel()));
        RequestParams params = new RequestParams(BBHostUtils.url(url));
        // The whole JSON is encrypted as a single value. For example, `getBarCodeData` adds `code`
        // and `user_id` next to it unencrypted.
        params.addBodyParameter("common_data", BBRSAEncrypt.encrypt(common_data));

        return params;
    }

    /**
     * Set by `requestByXutilsNotCheckResult` and `requestByXutilsNotCheckResultVip` when
     * `bShowDialog` is true, and dismissed from their callbacks. It holds whichever dialog was
     * created most recently.
     */
    QMUITipDialog tipDialog;

    /**
     * Okhttp 表单 POST 请求，结果通过 HttpManager.Callback 回调
     *
     * @param url
     * @param params
     * @param callBack
     */
    public void asyncPost(final String url, final Map<String, String> params, final HttpManager.Callback callBack) {

        // An error and its raw response go through `validateError`, and that result is what
        // `callBack.onError` receives. Successful bodies are handed to `onResponse` unchanged.
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(validateError(e, response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });

    }

    /**
     * 搜索商品数据
     * @param context
     * @param page
     * @param bean
     * @param pagesize
     * @param iCallBack
     */
    public void getSearchALLData(Context context, int page,  SiteBean bean, int pagesize,
                                 final ICallBack iCallBack){

        // Built directly rather than through `getXParams`, so this request carries no encrypted
        // `common_data`. Page and page size are sent as strings, e.g. page 2 with pagesize 20
        // gives pg="2" and ps="20".
        RequestParams params = new RequestParams(BBHostUtils.url("https://app.bijiago.com/service/v2/search"));
        params.addBodyParameter("opt", "options,more");
        params.addBodyParameter("ps", String.valueOf(pagesize));
        params.addBodyParameter("coupon", "0");
        params.addBodyParameter("price_tag", "0");
        params.addBodyParameter("w", bean.getSearchContent());
        params.addBodyParameter("pg", String.valueOf(page));
        // Each optional filter is added only when `ObjectUtils.isNotEmpty` accepts it, so a null
        // or "" value leaves the key out of the body entirely.
        if (ObjectUtils.isNotEmpty(bean.getTab())){
            params.addBodyParameter("site_id", bean.getTab());
        }
        if (ObjectUtils.isNotEmpty(bean.getSort())){
            params.addBodyParameter("sort", bean.getSort());
        }
        if (ObjectUtils.isNotEmpty(bean.getCategory_id())){
            params.addBodyParameter("category_id", bean.getCategory_id());
        }
        if (ObjectUtils.isNotEmpty(bean.getAttrs())){
            params.addBodyParameter("attrs", bean.getAttrs());
        }
        if (ObjectUtils.isNotEmpty(bean.getBrand_id())){
            params.addBodyParameter("brand_id", bean.getBrand_id());
        }

        params.addBodyParameter("self", "0");
        params.addBodyParameter("app_platform", "android");
        params.addBodyParameter("app_version", "101");
        // A fresh millisecond timestamp is taken on every call, so two requests never share the
        // value unless they fall in the same millisecond.
        params.addBodyParameter("_timestamp", String.valueOf(System.currentTimeMillis()));


        // Runs without a tip dialog. The wrapper catches any exception thrown by the caller's
        // `onCallBack` and turns it into `onError`, so the delegate's own catch, which would
        // toast, is never reached from here.
        getInstance().requestByXutilsNotCheckResult(context, params, false, new ICallBack() {
            @Override
            public void onCallBack(String json) throws Exception {
                try{
                    iCallBack.onCallBack(json);

                }catch (Exception e){
                    iCallBack.onError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                iCallBack.onError();
            }
        });

    }

    /**
     * Posts the params and passes the raw body to `callBack` without parsing it or checking any
     * result code; `callBack` may be null. If `onCallBack` throws, a toast is shown and `onError`
     * follows. Cancellation only logs, and neither callback method runs.
     */
    public void requestByXutilsNotCheckResult(Context context, RequestParams params,final  boolean bShowDialog, final ICallBack callBack){
        if (bShowDialog) {
            // Made for each call, so it shows on the calling screen.
            tipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(com.qmuiteam.qmui.widget.dialog.QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在请求中")
                    .create();
            tipDialog.show();
        }

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                // The dialog is dismissed before the callback runs, so it closes even when the
                // callback throws.
                if (bShowDialog){
                    tipDialog.dismiss();
                }
                try {
                    if (callBack!=null)
                        callBack.onCallBack(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("连接异常");
                    if (callBack!=null)
                        callBack.onError();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("网络出错");
                if (bShowDialog){
                    tipDialog.dismiss();
                }
                if (callBack!=null)
                    callBack.onError();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtils.d("onCancelled");
            }

            @Override
            public void onFinished() {

            }
        });
    }


    //请求后不校验结果，直接回调解析出的 Result
    public void requestByXutilsNotCheckResultVip(final Context context, RequestParams params, final boolean bShowDialog, final ICallBackByString callBack) {
        // Parses the body into `Result` with the shared `BBGsonUtils.gson` and delivers it
        // whatever its code. A parse failure or callback exception only shows a toast. A transport
        // error toasts and dismisses the dialog without invoking `callBack`.
        if (bShowDialog) {
            // Made for each call, so it shows on the calling screen.
            tipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(com.qmuiteam.qmui.widget.dialog.QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在请求中")
                    .create();
            tipDialog.show();
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                if (bShowDialog) {
                    tipDialog.dismiss();
                }

                try {
                    Result result = BBGsonUtils.gson.fromJson(json, Result.class);

                    if (callBack != null)
                        callBack.onCallBack(result);
                } catch (Exception e) {
                    ToastUtils.showShort("连接异常");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("网络出错");
                if (bShowDialog) {
                    tipDialog.dismiss();
                }

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * xUtils POST 请求，显示加载框，仅在结果成功时回调 ICallBackByString
     *
     * @param context
     * @param params
     * @param callBack
     */
    public void requestByXutils(final Context context, RequestParams params, final ICallBackByString callBack) {
        // The loading dialog from `BBPopUtils` stays up until either `onSuccess` or `onError`
        // dismisses it. A `Result` that is not `isSuccess()` is dropped with no toast, while a
        // parse failure or callback exception toasts and is logged.
        final ViewLoadDialog loadDialog = BBPopUtils.getLoadDialog(context, "");
        loadDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                loadDialog.dismiss();
                try {

                    Result result = BBGsonUtils.gson.fromJson(json, Result.class);

                    if (result.isSuccess()) {
                        if (callBack != null)
                            callBack.onCallBack(result);
                    }
                } catch (Exception e) {
                    BBToastUtil.showToast(context, "网络出错");
                    BBLogcatUtils.getInstance().log(e);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The `Throwable` is cast to `Exception` so it matches the logger's parameter
                // type.
                BBLogcatUtils.getInstance().log((Exception) ex);
                BBToastUtil.showToast(context, "网络出错");
                loadDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * xUtils POST 请求，解析为 Result 后回调 ICallBackByString
     *
     * @param params
     * @param callBack
     */
    public void requestByXutilString(RequestParams params, final ICallBackByString callBack) {
        // Uses a new `Gson` per response, and no dialog is shown. Both branches invoke `callBack`
        // the same way, so a `Result` with code 500 reaches the caller just like 200, and the
        // caller must check the code. Transport errors only log and toast.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {

                try {

                    Gson gson = new Gson();
                    final Result result = gson.fromJson(json, Result.class);

                     if (200 == result.getCode()) {
                        if (callBack != null)
                            callBack.onCallBack(result);
                    }else{
                         if (callBack != null)
                             callBack.onCallBack(result);
                     }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.w("onError", "onError: " + ex.getMessage());
                ToastUtils.showShort("网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * xUtils GET 请求，解析为 Result 后回调 INetCallBack
     *
     * @param params
     * @param callBack
     */
    public void requestByXutils(final RequestParams params, final INetCallBack callBack) {
        // GET variant with no null check on `callBack`. An empty body makes Gson return null, so
        // `onResponse` can receive a null `Result`, which `getBarCodeData` checks for. Exceptions
        // from the callback are only printed.
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                try {

                    Gson gson = new Gson();
                    final Result result = gson.fromJson(json, Result.class);
                    callBack.onResponse(result);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // `params` is prepended to the error message so the failing request can be
                // identified in the log.
                Log.e("onError", params + "onError: " + ex.getMessage());
                ToastUtils.showShort("网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * xUtils GET 请求，原始字符串回调 ICallBackString
     *
     * @param params
     * @param callBack
     */
    public void requestByXString(final RequestParams params, final ICallBackString callBack) {

        // Delivers the raw body. Both transport errors and cancellation call `onError`, but an
        // exception thrown inside `onResponse` is only printed and does not trigger `onError`.
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String json) {
                try {
                    callBack.onResponse(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.w("onError", "onError: " + ex.getMessage());
                ToastUtils.showShort("网络请求失败");
                callBack.onError();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                callBack.onError();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Okhttp 异步 GET 请求，在 Activity 的 UI 线程回调 ICallBackString
     *
     * @param context
     * @param url
     * @param callBack
     */
    public void synHisReq(final Activity context, String url, final ICallBackString callBack) {
        // Enqueues on the shared client, whose callbacks run on an OkHttp background thread, so
        // each result is posted back with `runOnUiThread`. A null activity drops the result. A
        // malformed URL throws `URISyntaxException`, which is caught below, so no callback fires.
        try {
            URI uri = new URI(url);
            final Request request = new Request.Builder().
                    addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36").
                    addHeader("Connection", "keep-alive").
                    addHeader("Referer", "http://www.hisprice.cn/").
                    addHeader("Host", uri.getHost()).url(url).build();
            BBNetWorkHelper.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (context != null) {
                        context.runOnUiThread(callBack::onError);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read here on the background thread because `string()` performs
                    // I/O and can be consumed only once; only the finished string is passed to the
                    // UI thread.
                    final String result = response.body().string();
                    if (context!=null){
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    callBack.onResponse(result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 通过条形码获取商品数据，回调 IBarCodeCall
     */
    public void getBarCodeData(Context context, String barCode, final IBarCodeCall call) {
        // Rejected input returns right after the toast, so no request is sent and `call` is not
        // invoked.
        if (!BBCommunalUtils.isInteger(barCode)) {
            ToastUtils.showShort("不是条形码数据");
            return;
        }
        // Saved under the key `fun_id` before the request, so it is recorded even if the lookup
        // then fails.
        BBBaiduUtils.save(context, "fun_id", "扫码查价格");

        // Uses `getXParams`, so the body carries the encrypted `common_data` plus `code` and
        // `user_id`.
        RequestParams params = getInstance().getXParams("http://203.0.113.10:8080/ccpirce/barcode/query");
        params.addBodyParameter("code", barCode);
        params.addBodyParameter("user_id", "" + BBCommunalUtils.getUserId());

        // Goes through the GET `requestByXutils` overload, so transport failures only toast there
        // and this lambda runs only once a body has arrived.
        getInstance().requestByXutils(params, result -> {
            Log.e("barcode_test", "301");
            // A null `Result`, for example from an empty body, ends here with a toast.
            if (ObjectUtils.isEmpty(result)) {
                ToastUtils.showShort("暂未查询到商品信息");
                return;
            }
            // Codes 200 and 302 are handled identically: `getData()` is parsed into a
            // `BarCodeBean`. Any other code shows a toast and `call` is not invoked.
            if (result.getCode() == 200) {
                BarCodeBean barCodeBean = new Gson().fromJson(result.getData(), BarCodeBean.class);
                LogUtils.d("BarCodeBean:" + barCodeBean);
                if (!ObjectUtils.isNotEmpty(barCodeBean)) {
                    ToastUtils.showShort("暂未查询到商品信息");
                    return;
                }
                // When `ret_code` is "-1`", a message dialog shows the remark together with the
                // scanned code. This needs `context` to be an `AppCompatActivity` because of the
                // cast.
                if (ObjectUtils.equals("-1", barCodeBean.getShowapi_res_body().getRet_code())) {
                    MessageDialog.show((AppCompatActivity) context, "提示", barCodeBean.getShowapi_res_body().getRemark() + "\n\n当前条形码为：" + barCode + "\n\n请您检测条形码是否正确，如遇条形码错误不匹配，请将摄像头对准条形码后重新扫码一次");
                    return;
                }
                // The goods name is stored under `scan_p_id` before the bean is handed to the
                // caller.
                BBBaiduUtils.save(context, "scan_p_id", barCodeBean.getShowapi_res_body().getGoodsName());
                call.onCallBack(barCodeBean);
            } else if (result.getCode() == 302) {
                Log.e("barcode_test", "302");
                BarCodeBean barCodeBean = new Gson().fromJson(result.getData(), BarCodeBean.class);
                LogUtils.d("BarCodeBean:" + barCodeBean);
                if (!ObjectUtils.isNotEmpty(barCodeBean)) {
                    ToastUtils.showShort("暂未查询到商品信息");
                    return;
                }
                if (ObjectUtils.equals("-1", barCodeBean.getShowapi_res_body().getRet_code())) {
                    MessageDialog.show((AppCompatActivity) context, "提示", barCodeBean.getShowapi_res_body().getRemark() + "\n\n当前条形码为：" + barCode + "\n\n请您检测条形码是否正确，如遇条形码错误不匹配，请将摄像头对准条形码后重新扫码一次");
                    return;
                }
                BBBaiduUtils.save(context, "scan_p_id", barCodeBean.getShowapi_res_body().getGoodsName());
                call.onCallBack(barCodeBean);
            } else {
                ToastUtils.showShort("暂未查询到商品信息");
            }
        });
    }



    public void requestSmoke(String name, final ICallBack callBack) {

        // Built without `getXParams` and always requests `pageStart` "1". It is sent through
        // `requestByXString`, so it is a GET and cancellation also reaches `onError`.
        RequestParams params = new RequestParams(BBHostUtils.url("http://203.0.113.11:8080/bbjg/smoke/querySmoke"));
        params.addBodyParameter("name", name);


        params.addBodyParameter("pageStart", "1");

        getInstance().requestByXString(params, new ICallBackString() {
            @Override
            public void onResponse(String json) {
                // Three checks must pass: a non-empty body, `Result.isSuccess()`, and a non-empty
                // `SmokeMain` list parsed from `data`. Only then is the original JSON string, not
                // the list, passed on. A Gson parse error escapes to `requestByXString`'s catch
                // and is only printed, with no `onError`.
                if (ObjectUtils.isNotEmpty(json)) {
                    Result result = new Gson().fromJson(json, Result.class);

                    if (result.isSuccess()) {
                        LogUtils.d(result);
                        Type listType = new TypeToken<List<SmokeMain>>() {
                        }.getType();
                        List<SmokeMain> list = new Gson().fromJson(result.getData(), listType);
                        if (ObjectUtils.isNotEmpty(list)) {
                            try {
                                callBack.onCallBack(json);
                            } catch (Exception e) {
                                // The wrapped exception is also caught by `requestByXString`'s
                                // catch, since a `RuntimeException` is an `Exception`, and it is
                                // printed there.
                                throw new RuntimeException(e);
                            }
                        } else {
                            callBack.onError();
                            LogUtils.d("查询失败");
                        }
                    } else {
                        callBack.onError();
                        LogUtils.d("查询失败");
                    }
                } else {
                    callBack.onError();
                    LogUtils.d("查询失败");
                }
            }

            @Override
            public void onError() {
                callBack.onError();
            }
        });
    }


    /**
     * Okhttp 同步 GET 请求，出错时返回空字符串
     *
     * @param url
     */
    public String requestNetByOkhttpGet(final String url) {
        // Blocks the calling thread with `execute()`, so it must run off the Android main thread,
        // where network calls throw. The status code is not checked, so an error page's body is
        // returned as well. Any exception, including a bad URI, yields "".
        try {
            URI uri = new URI(url);

            final Request request = new Request.Builder().
                    addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Safari/537.36").
                    addHeader("Connection", "keep-alive").
                    addHeader("Host", uri.getHost()).url(url).build();

            Response response = BBNetWorkHelper.getInstance().getOkHttpClient().newCall(request).execute();
            return response.body().string();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";



    }


    /**
     * Used by `getBarCodeData` and receives only beans that passed the empty and `ret_code`
     * checks.
     */
    public interface IBarCodeCall {
        void onCallBack(BarCodeBean barCodeBean) throws Exception;
    }

    public interface INetCallBackByString {
        void onResponse(final String str) throws Exception;
    }

    /**
     * Serves `getSearchALLData`, `requestByXutilsNotCheckResult` and `requestSmoke`, where
     * `onError` covers both transport failures and rejected results.
     */
    public interface ICallBack {
        void onCallBack(String json) throws Exception;
        void onError();
    }

    /**
     * Used by the GET `requestByXutils` overload, and its argument may be null when the body was
     * empty.
     */
    public interface INetCallBack {
        void onResponse(Result result) throws Exception;
    }

    /**
     * Receives a parsed `Result`. Depending on the sending method, it may or may not have been
     * filtered on success first.
     */
    public interface ICallBackByString {
        void onCallBack(Result result) throws Exception;
    }

    public interface ICallBackByVIP {
        void onCallBack(boolean bIsVIP,Result result) throws Exception;
    }
    /**
     * Used by `requestByXString` and `synHisReq`. For `requestByXString`, `onError` also fires on
     * cancellation.
     */
    public interface ICallBackString {
        void onResponse(String json) throws Exception;
        void onError();
    }

}
