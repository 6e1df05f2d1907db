/*
 * Asks the Pgyer check endpoint for the newest build and offers the update when its build number
 * is higher than the installed version code. The response is parsed from data.buildVersionNo,
 * data.downloadURL and data.buildUpdateDescription. The alert's button opens UpdateAppDialog with
 * the download URL. A network error or a JSON error shows the generic response-error toast; a
 * build that is not newer shows a "latest version" toast.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.okhttp.OkHttpUtils;
import com.example.okhttp.callback.StringCallback;
import com.gartevio.shengdachexian1.dialog.UpdateAppDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PgyerCheckVersion {
    private final Context context;
    private final String TAG;

    public PgyerCheckVersion(Context mcontext, String TAG) {
        this.context=mcontext;
        this.TAG=TAG;
    }

    public void checkVersion(){
        Map<String, String> params = new HashMap<>();//自己的key和app id
        params.put("_api_key", "YOUR_PGYER_API_KEY");
        params.put("appKey", "YOUR_PGYER_APP_KEY");
        // The TAG given to the constructor is attached to this request and also passed on to
        // UpdateAppDialog.
        OkHttpUtils.post().url("https://www.pgyer.com/apiv2/app/check")
                .params(params)
                .tag(TAG)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showToast(UIUtils.getString(com.example.common.R.string.response_error));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            // Logs the raw response as formatted JSON before parsing.
                            L.iJsonFormat(s);
                            //创建JSONObject对象
                            JSONObject jsonObject = new JSONObject(s);
                            //从根节点中得到data对象
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // getString throws JSONException when any of the three keys is
                            // missing, which leads to the error toast in the catch block.
                            final String versionCode = dataObject.getString("buildVersionNo");
                            final String downloadUrl = dataObject.getString("downloadURL"); //下载地址
                            String updateContent = dataObject.getString("buildUpdateDescription"); //更新内容
                            // For example, buildVersionNo "15" against installed version code 14
                            // shows the dialog, while "14" shows the "latest version" toast.
                            if (!TextUtils.isEmpty(versionCode) && (Integer.parseInt(versionCode) > UIUtils.getVersionCode())) {
                                new AlertDialog.Builder(context).setTitle("更新").
                                        setMessage(updateContent).
                                        setNegativeButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        // UpdateAppDialog is created only when the button is
                                                        // pressed and receives the download URL read from
                                                        // this response.
                                                        new UpdateAppDialog(context,TAG).show(downloadUrl);//更新
                                                    }
                                                }).show();
                            }else {
                                T.showToast("当前就是最新版本");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            T.showToast(UIUtils.getString(com.example.common.R.string.response_error));
                        }
                    }
                });
    }

}
