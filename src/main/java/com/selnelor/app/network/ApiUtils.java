/*
 * Gathers app-wide static helpers and the central request entry point. The helpers cover dp
 * scaling, Gson parsing, MD5 hex keys, URL building, activity launchers and saving bitmaps.
 * request turns an endpoint into a RequestConfig and URL, then takes one of two paths. It can
 * answer from the AppPrefs cache, keyed by md5 of buildUrl's result, by posting a cached-result
 * task to the main looper. Otherwise it hands the call to the OkHttpRequester singleton, with a
 * ResponseDispatcher as the callback. Instances also hold a list and answer the three a methods
 * from it.
 */
package com.selnelor.app.network;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentationHack;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.a.a;
import com.google.gson.Gson;
import com.selnelor.app.App;
import com.selnelor.app.core.config.ActivityStack;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.activity.ApplySucessActivity;
import com.selnelor.app.main.index.activity.CardDetailActivity;
import com.selnelor.app.main.index.activity.CardRechargeDelegate;
import com.selnelor.app.main.index.activity.NewsDetailActivity;
import com.selnelor.app.main.index.activity.SearchActivity;
import com.selnelor.app.main.index.activity.TeacherActivity;
import com.selnelor.app.main.index.activity.TeacherListActivity;
import com.selnelor.app.main.index.entity.CardPatternEntity;
import com.selnelor.app.main.index.entity.TeacherListEntity;
import com.selnelor.app.main.index.sportmall.cart.ShopCartActivity;
import com.selnelor.app.main.mine.login.LoginDelegate;
import com.selnelor.app.api.ApiConfigLoader;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.api.BaseUrlProvider;
import com.selnelor.app.api.MapBuilder;
import com.selnelor.app.dispatch.ResponseDispatcher;
import com.selnelor.app.error.ApiException;
import com.selnelor.app.network2.RequestService;
import com.selnelor.app.network2.ResponseCallback;
import com.selnelor.app.wxapi.WXPayEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.yokeyword.fragmentation.d;

import org.json.JSONArray;

/**
 * Api工具
 */
public class ApiUtils<T> implements a {
    /**
     * Backing list for the three a methods; it is stored by reference, so later changes to the
     * caller's list show through.
     */
    private List<T> items ;

    public ApiUtils(List<T> items) {
        this(items, 4);
    }

    public ApiUtils(List<T> items, int filterType) {
        this.items=items;
    }
    /**
     * dp转px
     * @return 返回px值
     */

    public static int dpToPx(int value, Context context) {
        // Scales by the display density and truncates toward zero: 3 dp at density 1.5 gives 4.5,
        // returned as 4.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float)value * density);
    }

    /**
     * Only Gravity.BOTTOM maps to a slide-in or slide-out resource; any other value returns -1.
     */
    public static int getAnimStyle(int gravity, boolean isIn) {
        int resId = -1;
        switch(gravity) {
            // Case BOTTOM falls into default, which returns the resId just chosen.
            case Gravity.BOTTOM:
                resId = isIn?R.anim.pickerview_slide_in_bottom:R.anim.pickerview_slide_out_bottom;
            default:
                return resId;
        }
    }

    /**
     * Parses with a fresh Gson instance; any parse failure is logged and rethrown as ApiException,
     * so callers handle one exception type.
     */
    public static <T> T fromJson(String json, Class<T> type) throws ApiException {
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            android.util.Log.e("Error", e.getLocalizedMessage());
            throw new ApiException("Json Resolve Error");
        }
    }


    /**
     * 将一个字符串用MD5算法加密并转换为16进制字串
     * @param string 必须，需要转换的字串
     * @return 返回结果
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        // Each digest byte becomes two hex digits, so the 16-byte MD5 digest yields 32 lowercase
        // characters; request uses this string as its cache key.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xFF maps negative bytes into 0 to 255, and toHexString drops a leading zero, so
            // without the pad byte 0x0a would print as "a" instead of "0a".
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     *将网址和请求参数拼接成完整的URL
     */
    public static String buildUrl(String url, Map<String, Object> parameters) {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        if (parameters != null && parameters.size() > 0) {

            // Entries are handled in the map's iteration order. A key starting with "splash"
            // appends its value as a path segment; any other key becomes a query pair, and a pair
            // with a null value is skipped.
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                if(entry.getKey().startsWith("splash")){
                    sb.append("/").append(entry.getValue());
                }else{
                    sb.append("?");
                    try {
                        if(entry.getValue()!=null){
                            sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue().toString(), "UTF-8")).append('&');
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Removes the "&" of the pair just added, or the lone "?" itself when the
                    // value was null.
                    sb.deleteCharAt(sb.length() - 1);

                    if(sb.toString().contains("?")){
                        String newUrl = sb.toString().replace("?", "&");
                        Pattern pattern = Pattern.compile("&");
                        Matcher matcher = pattern.matcher(newUrl);
                        sb.setLength(0);
                        sb.append(matcher.replaceFirst("?"));
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns the innermost qualifying delegate, or null when none qualifies at the top level.
     */
    public static d getTopDelegate(FragmentManager fragmentManager) {
        return findTopDelegate(fragmentManager, null);
    }

    private static d findTopDelegate(FragmentManager parentFragmentManager, d topFragment) {
        List fragments = FragmentationHack.getActiveFragments(parentFragmentManager);
        // A null active list ends the descent with the candidate found so far.
        if (fragments == null) {
            return topFragment;
        } else {
            // Scans from the end of the active list, where the most recently added fragment sits.
            // The first d that is resumed, not hidden and user-visible becomes the candidate, and
            // its child manager is searched the same way. Nested delegates therefore win over
            // their parents, and a parent is returned when none of its children qualifies.
            for(int i = fragments.size() - 1; i >= 0; --i) {
                Fragment fragment = (Fragment)fragments.get(i);
                if (fragment instanceof d&&fragment.isResumed()&&!fragment.isHidden()&&fragment.getUserVisibleHint()) {
                    return findTopDelegate(fragment.getChildFragmentManager(), (d)fragment);
                }
            }

            return topFragment;
        }
    }

    /**
     * 密度
     * @return 设备密度
     */
    public static float getDensity() {
        // Same density that dpToPx uses, but read from ActivityStack.getContext() instead of a
        // caller-supplied Context.
        Resources resources = ActivityStack.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }


    public static List<String> parseStringList(String json) {
        // Each element is stored as its toString form. On any error, including invalid JSON, the
        // error is logged and the elements read so far are returned, so the result is never null
        // but may be partial.
        List<String> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for(int k=0;k<jsonArray.length();k++){
                list.add(jsonArray.get(k).toString());
            }
        } catch (Exception e) {
            android.util.Log.e("Error", e.getLocalizedMessage());
        }
        return list;
    }



    public static <T> List<T> parseList(String json,Class<T> type) {
        // Each element is re-serialised with toString and parsed by fromJson into type. A bad
        // element ends the loop: its ApiException is caught and logged here, and the items parsed
        // before it are returned.
        List<T> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for(int k=0;k<jsonArray.length();k++){
                list.add(ApiUtils.fromJson(jsonArray.get(k).toString(),type));
            }
        } catch (Exception e) {
            android.util.Log.e("Error", e.getLocalizedMessage());
        }
        return list;
    }

    public static void startApplySuccessActivity(Context activity){
        Intent intent =new Intent(activity, ApplySucessActivity.class);

        activity.startActivity(intent);
    }

    public static void startLoginActivity(Context activity){
        Intent intent =new Intent(activity, LoginDelegate.class);
        activity.startActivity(intent);
    }

    public static void startShopCartActivity(Context activity,int type){
        Intent intent =new Intent(activity, ShopCartActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    public static void startSearchActivity(Context activity,int type){
        Intent intent =new Intent(activity, SearchActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }






    public static void startNewsDetailActivity(Context context,String url){
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    public static void startTeacherListActivity(Context context,String id){
        Intent intent = new Intent(context, TeacherListActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    public static void startCardDetailActivity(Context context, CardPatternEntity.DataEntity.ListEntity entity){
        Intent intent = new Intent(context, CardDetailActivity.class);
        intent.putExtra("entity",entity);
        context.startActivity(intent);
    }

    public static void startTeacherActivity(Context context, TeacherListEntity.DataEntity.ListEntity entity){
        Intent intent = new Intent(context, TeacherActivity.class);
        intent.putExtra("entity",entity);
        context.startActivity(intent);
    }

    public static void startCardRechargeActivity(Context context, String title){
        Intent intent = new Intent(context, CardRechargeDelegate.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }


    /**
     * All five order values travel as String extras under these keys; the started activity has to
     * read them by the same names.
     */
    public static void startWxPayActivity(Context context,String name,String price,String type,String orderNum,String orderId){
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("price",price);
        intent.putExtra("type",type);
        intent.putExtra("orderNum",orderNum);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    /**
     * Bitmap对象保存为图片文件。
     * @param filePath 图片存放的路径
     */
    public static void saveBitmap(Bitmap bitmap, String filePath) {
        // Writes a lossless PNG, and the quality of 100 has no effect for that format. Any
        // failure, such as a missing parent folder or a null bitmap, is swallowed, so callers get
        // no sign of a failed save.
        File file = new File(filePath);
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        } catch (Exception e) {
        } finally {
            // The bitmap is recycled whether or not the save worked, so the caller must not draw
            // or reuse it after this call.
            if (bitmap != null) {
                bitmap.recycle();//回收Bitmap的占用
            }
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
            }
        }
    }

    public static void request(final ApiEndpoint endpoint, Map<String, Object> param, ResponseCallback callback,
                               Class responseClass,String cacheMode) throws Exception {

        ApiConfigLoader.getInstance();
        // The endpoint's settings come from ApiConfigLoader: path, method, header flag,
        // cacheability, https flag and response code. The full URL is the current base URL
        // followed by that path.
        RequestConfig requestConfig = ApiConfigLoader.loadRequestInfo(endpoint);
        String requestUrl = BaseUrlProvider.getInstance().getBaseUrl() + requestConfig.getPath();

        if(requestConfig.isUseHttps()){
            String environment = null;
            ApplicationInfo appInfo = null;
            try {
                appInfo = App.getInstance().getPackageManager().getApplicationInfo(App.getInstance().getPackageName(), PackageManager.GET_META_DATA);
                environment = appInfo.metaData.getString("environment_url");
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("NameNotFoundException:",e.getMessage());
            }

            if(environment!=null&&!environment.equals("developVersion")){
                requestUrl=requestUrl.replace("http","https");
            }
        }



        // The bearer header is built from the stored "token" on every call, but it is sent only
        // when the endpoint's withHeaders flag selects a *WithHeaders method below.
        MapBuilder<String,String> headerBuilder=new MapBuilder<>();
        headerBuilder.put("Authorization","Bearer "+AppPrefs.getString2("token"));
        final Map<String,String> headers=headerBuilder.getMap();


        RequestService service=OkHttpRequester.getInstance();
        // The dispatcher wraps the caller's callback with the target class and config, and it is
        // the callback handed to the requester, so network results reach the caller through it.
        ResponseDispatcher dispatcher = new ResponseDispatcher(callback, responseClass,requestConfig);
        dispatcher.setParams(param);
        // param must not be null, since its size is read here and POST bodies iterate it later.
        if(param.size()==0){
            Log.e("request","param is null");
        }else {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                Log.e("request","param  key="+entry.getKey().toString()+"   value="+entry.getValue());
            }
        }


        ConnectivityManager conn = (ConnectivityManager)App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conn.getActiveNetworkInfo();
        // Counts as connected only if an active network exists that is both
        // connected-or-connecting and available.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && activeNetworkInfo.isAvailable();
        //判断无网络或强制加载缓存则直接返回缓存数据
        if (!isConnected||cacheMode.equals("loadCache")) {
            // Only cacheable endpoints read the cache, from the "net" store of AppPrefs. The key
            // is the MD5 of the URL with params appended, so the same path with different params
            // maps to different entries.
            if(requestConfig.isCacheable()){
                // Cached results are posted to the main looper, so the callback runs on the UI
                // thread just as network results from OkHttpCallback do.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                String json= AppPrefs.getStringFrom(md5(buildUrl(requestUrl, param)),"net");

                // An empty or whitespace-only entry falls through to a real request, even when
                // offline or in "loadCache" mode. Non-cacheable endpoints take the same path.
                if(json!=null&&json.length()!=0&&!json.trim().equals("")){
                    // A cached value that no longer parses, or a list that is no Parcelable, is
                    // reported through onFail and sends no request.
                    try {
                        // A JSON array becomes a string list when responseClass is String, and a
                        // list of responseClass otherwise; any other text is parsed as one object.
                        if (isJsonArray(json)){
                            if(responseClass.equals(String.class)){
                                List<String> list= parseStringList(json);
                                mainHandler.post(new CachedStringListTask(callback,(Parcelable) list,requestConfig,json));
                                return;
                            }else {
                                List<?> list= parseList(json,responseClass);
                                mainHandler.post(new CachedObjectListTask(callback,(Parcelable) list,requestConfig,json));
                                return;
                            }
                        }else {
                            Object entity = fromJson(json, responseClass);
                            mainHandler.post(new CachedObjectTask(callback,(Parcelable) entity,requestConfig,json));
                            return;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        mainHandler.post(new FailureTask(callback,e));
                        return;
                    }

                }
            }

        }



        // Method 0 sends a GET with the params in the query string, and 1 sends a multipart POST.
        // Any other value sends nothing, and the callback is never called.
        switch (requestConfig.getMethod()){
            case 0:
                if(requestConfig.isWithHeaders()){
                    service.getWithHeaders(requestUrl,param,headers,dispatcher,cacheMode);
                }else{
                    service.get(requestUrl,param,dispatcher,cacheMode);
                }
                break;
            case 1:
                if(requestConfig.isWithHeaders()){
                    service.postWithHeaders(requestUrl, param,headers, dispatcher,cacheMode);
                }else{
                    service.post(requestUrl, param,dispatcher,cacheMode);
                }
                break;
            default:break;
        }
    }

    /**
     * 判断JSON字串是否为数组
     *
     * @param json JSON字串
     * @return 是否为数组
     */
    public static boolean isJsonArray(String json) {
        // Only a leading "[" or a tab followed by "[" counts, so " [1]" with a leading space or
        // newline is treated as an object.
        return json.startsWith("[") || json.startsWith("\t[");
    }
    public static <T> boolean isListEmpty(List<T> list) {
        // True for null as well as for an empty list.
        return list == null || list.isEmpty();
    }

    @Override
    public int a(Object item) {
        // Returns -1 when the item is absent, following List.indexOf.
        return items.indexOf(item);
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public Object a(int position) {
        // An out-of-range position returns an empty string instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return "";
    }

}
