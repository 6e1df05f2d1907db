/*
 * Uploads local image files to OSS and reports each outcome on an activity's UI thread. The
 * constructor builds the OSSClient through initOss, so the client is ready before any
 * asyncPutImage call. That client uses OSSAuthCredentialsProviderLocal for credentials and StsUtil
 * for the endpoint. asyncPutImage derives the object key from StsUtil.getUploadName and passes
 * SUCCESS or ERROR, with the key and local path, to an OssUploadCallBackListener.
 */
package com.gartevio.shengdachexian1.oss;

import android.app.Activity;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.example.common.utils.L;

import java.io.File;

public class OssService {
    public final Activity activity;
    public OSSClient ossClient;

    /**
     * Status codes passed as the first argument of OssUploadCallBackListener.callBack: 0 for a
     * finished upload, -1 for a failed one.
     */
    public  static int SUCCESS = 0;

    public  static  int ERROR= -1;

    public OssService(Activity activity) {
        this.activity = activity;
        initOss();
    }

    public void asyncPutImage(String localFile, OssUploadCallBackListener callback) {
        File file = new File(localFile);
        // A missing file is only logged: the method returns without calling the callback, so a
        // caller waiting on it gets no answer.
        if (!file.exists()) {
            L.e("AsyncPutImage", "FileNotExist");
            return;
        }
        String objectKey = StsUtil.getUploadName(localFile);
        PutObjectRequest put = new PutObjectRequest(StsUtil.defaultBucketName, objectKey, localFile);
        // Asks the SDK to verify the upload with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                L.e("AsyncPutImage", "UploadSuccess:(objectKey:" + request.getObjectKey() + ">>>uploadFilePath:" + request.getUploadFilePath() + ")");
                // Posting to the activity's UI thread lets the listener touch views, whatever
                // thread the SDK reports on.
                activity.runOnUiThread(() -> {
                    if (callback != null) {
                        callback.callBack(SUCCESS, request.getObjectKey(), request.getUploadFilePath());
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                String info = "";
                if (clientExcepion != null)
                    info = clientExcepion.toString();
                // When both exceptions are present, the service exception's text is the one
                // logged, because it is assigned last.
                if (serviceException != null)
                    info = serviceException.toString();
                L.e("AsyncPutImage", "UploadFailed:(objectKey:" + request.getObjectKey() + ">>>uploadFilePath:" + request.getUploadFilePath() + ")" + info);
                activity.runOnUiThread(() -> {
                    if (callback != null) {
                        callback.callBack(ERROR, request.getObjectKey(), request.getUploadFilePath());
                    }
                });
            }
        });
    }

    public void initOss() {
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProviderLocal();
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        ossClient = new OSSClient(activity.getApplicationContext(), StsUtil.getEndpoint(), credentialProvider, conf);
        OSSLog.enableLog();
    }

    public interface OssUploadCallBackListener {
        void callBack(int code, String objectKey, String uploadPath);
    }

}
