package com.gartevio.shengdachexian1.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.gartevio.shengdachexian1.base.bean.SupplyBean;
import com.gartevio.shengdachexian1.base.bean.UploadModle;

import java.io.File;
import java.util.List;

/**
 * Downloads the server images of upload sections: each URL of a section's urls becomes a local
 * file added to the section's supplyBeans, marked as taken from the server (urlToNative), so it is
 * shown with the new photos but not uploaded again. A URL that fails to download is skipped. The
 * sections are handed back on the main thread when all are done.
 */
public class GetImageCacheAsyncTaskForUploadModule extends AsyncTask<List<UploadModle>, Void, List<UploadModle>> {

    private final Context context;
    private final AsyncToastUploadModule listener;

    public GetImageCacheAsyncTaskForUploadModule(Context context, AsyncToastUploadModule listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @SafeVarargs
    @Override
    protected final List<UploadModle> doInBackground(List<UploadModle>... params) {
        if (params == null || params.length == 0 || params[0] == null) {
            return null;
        }
        List<UploadModle> modules = params[0];
        File dir = new File(context.getCacheDir(), "image_cache");
        for (UploadModle module : modules) {
            if (module.getUrls() == null) {
                continue;
            }
            for (String url : module.getUrls()) {
                File file = GetImageCacheAsyncTask.download(url, dir);
                if (file != null) {
                    SupplyBean bean = new SupplyBean();
                    bean.setFilePath(file.getAbsolutePath());
                    bean.setName(file.getName());
                    bean.setUrlToNative(true);
                    module.getSupplyBeans().add(bean);
                }
            }
        }
        return modules;
    }

    @Override
    protected void onPostExecute(List<UploadModle> uploadModles) {
        if (listener != null) {
            listener.getUploadModule(uploadModles);
        }
    }
}
