/*
 * Runs Rx Single requests and file downloads for subclasses, turning each outcome into a call on a
 * resource LiveData. For a request, handleResponse posts loading on subscribe and then classifies
 * the response code. An empty code, a code in the normal list or a code in the special list
 * becomes an error, and special codes are also posted to baseInterceptLiveData for a shared
 * observer. A download streams the body to a file and posts progress per chunk, then posts either
 * the file or an error. Both kinds of subscription are bound to the ViewModel's lifecycle through
 * autoDispose.
 */
package com.example.mvvm.vm;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.example.mvvm.dao.OrderDetailInterface;
import com.example.mvvm.net.download.MutableResourceDownLoadLiveData;
import com.example.mvvm.net.download.ProgressBean;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.example.mvvm.net.response.MutableResourceLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 用rxjava请求处理的viewmodel
 */
public class BaseRxjavaResponseViewModel extends BaseLifeOwnerViewModel {

    /**
     * Receives the responses whose code matched specialHandle, while the request's own LiveData
     * gets the error, so such codes can be handled in one place.
     */
    public final MutableLiveData<APIResponse> baseInterceptLiveData = new MutableLiveData<>();


    public MutableLiveData<APIResponse> getBaseInterceptLiveData() {
        return baseInterceptLiveData;
    }

    /**
     * 处理APIResponse
     */

    public <T extends APIResponse> void baseHandlerResponseForIntercept(@NonNull Single<T> remote, @NonNull MutableResourceLiveData<T> liveData) {
        // Both code lists are checked, and ORDER_ERROR counts as a normal error.
        handleResponse(remote, liveData, true, true);
    }

    public <T extends APIResponse> void baseHandlerResponseInterceptWithOutSpecialCode(@NonNull Single<T> remote, @NonNull MutableResourceLiveData<T> liveData) {
        // Both lists are checked, but ORDER_ERROR is in neither list here, so it ends up posted as
        // success.
        handleResponse(remote, liveData, false, true);
    }

    public <T extends APIResponse> void baseHandlerResponseWithOutIntercept(@NonNull Single<T> remote, @NonNull MutableResourceLiveData<T> liveData) {
        // No list is checked: any response with a non-empty code is posted as success, whatever
        // the code.
        handleResponse(remote, liveData, false, false);
    }



    public final <T extends APIResponse>  void handleResponse(Single<T> single,MutableResourceLiveData<T> responseLiveData, boolean isOrderJump, boolean shouldBizErrorInterceptAndSpecialInterceptProcess) {
        // observeOn sits before autoDispose, so the callbacks run on the main thread and stop once
        // the ViewModel is cleared.
        single.observeOn(AndroidSchedulers.mainThread()).to(autoDispose())
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before the request emits, so the loading state always
                        // precedes the result.
                        responseLiveData.postLoading();
                    }
                    @Override
                    public void onSuccess(T t) {
                        // A null or empty code becomes error -1000 before any list is consulted,
                        // so the equals calls in the lists never see a null code.
                        if(TextUtils.isEmpty(t.getCode())){
                            responseLiveData.postError(ApiException.obtainBusiness("-1000","code为空"));
                        }else {
                            // For example, with interception on, SIGN_ERROR posts an error
                            // carrying the response's desc. INVALID_TOKEN posts an error with an
                            // empty message and is also sent to baseInterceptLiveData. Any other
                            // code falls through to postSuccess.
                            if (shouldBizErrorInterceptAndSpecialInterceptProcess && normalHandle(t, isOrderJump)) {
                                //非特殊错误的默认处理
                                responseLiveData.postError(ApiException.obtainBusiness(t.getCode(),t.getDesc()));
                            } else if (shouldBizErrorInterceptAndSpecialInterceptProcess && specialHandle(t)){
                                //特殊错误的默认处理
                                responseLiveData.postError(ApiException.obtainBusiness(t.getCode(),""));
                                getBaseInterceptLiveData().postValue(t);
                            } else {
                                //订单接口的特殊处理
                                if(t instanceof OrderDetailInterface){
                                    ((OrderDetailInterface) t).setNonTime();
                                }
                                // Reached for every code outside the checked lists, so the caller
                                // still has the raw code in t.
                                responseLiveData.postSuccess(t);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures of the Single itself are mapped by ApiException.CustomException
                        // rather than by the code lists.
                        responseLiveData.postError(ApiException.CustomException.handleException(e));
                    }
                });
    }


    /**
     * Codes are compared with equals, so matching is exact and case-sensitive.
     */
    public <T extends APIResponse> boolean normalHandle(T response, boolean orderJumpToHome) {
        //普通的错误码 ORDER_ERROR仅在orderJumpToHome为true时算作普通错误
        return response.getCode().equals("PARAM_ERROR")
                || response.getCode().equals("NETWORK_ERROR")
                || response.getCode().equals("SIGN_ERROR")
                || response.getCode().equals("GATEWAY_ERROR")
                || (response.getCode().equals("ORDER_ERROR") && orderJumpToHome);
    }

    /**
     * Returns true for any of nine codes; splitting them over two checks does not change the
     * result.
     */
    public <T extends APIResponse> boolean specialHandle(T response) {
        /**
         * 特殊的错误 需要额外拦截处理
         */
        if (response.getCode().equals("INVALID_TOKEN")
                || response.getCode().equals("ACCOUNT_DISABLE")
                || response.getCode().equals("OTHERS_LOGIN")
                || response.getCode().equals("OPERATIONAL_AUTHORITY_LIMIT")) {
            return true;
        }
        return response.getCode().equals("VISITORQOUTE_EXCEPTION")
                || response.getCode().equals("REQUEST_RULE_FAIL")
                || response.getCode().equals("ACCOUNT_LIMITED")
                || response.getCode().equals("SCORE_NOT_ENOUGH")
                || response.getCode().equals("OPERATING_DISTURBANCE");
    }


    /**
     * 下载
     */
    public void baseDownLoadFile(Single<ResponseBody> remote, MutableResourceDownLoadLiveData liveData, String fileDir, String fileName) {
        // map runs before observeOn, so the blocking file write happens on the thread the Single
        // emits on, not the main thread. An IOException thrown there reaches onError.
        remote.map(body -> downloadToFile(liveData,fileDir,fileName,body))
                .observeOn(AndroidSchedulers.mainThread())
                .to(autoDispose())
                .subscribe(new SingleObserver<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        liveData.postLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        liveData.postComplete(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.postError(ApiException.CustomException.handleException(e));
                    }
                });
    }

    public final File downloadToFile(MutableResourceDownLoadLiveData liveData,String fileDir,String fileName,ResponseBody body) throws IOException {
        return writeResponseToFile(body, liveData, fileDir, fileName);
    }

    /**
     * Copies the body to fileDir/fileName in 2048-byte chunks, overwriting any existing file, and
     * returns the file after flushing.
     */
    public final File writeResponseToFile(ResponseBody body,MutableResourceDownLoadLiveData liveData,String fileDir,String fileName) throws IOException {
        byte[] buf = new byte[2048];
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            // For example, sum 4096 of length 8192 gives progress 0.5. contentLength is -1 when no
            // length is known, and the fraction then stays at zero.
            long length = body.contentLength();
            long sum = 0;

            File dir = new File(fileDir);
            // The mkdirs result is not checked; if the directory cannot be made, the
            // FileOutputStream constructor throws instead.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            while (true) {
                int len = is.read(buf);
                if (len != -1) {
                    sum += len;
                    fos.write(buf, 0, len);
                    //接口回调，返回当前的下载进度
                    liveData.postProgress(new ProgressBean(length > 0 ? sum * 1.0f / length : 0f, len, sum, length));
                } else {
                    break;
                }
            }
            fos.flush();
            return file;
        } catch (Throwable throwable) {
            throw throwable;
        } finally {
            // Close failures are ignored. The output stream is closed in its own try, so a failure
            // while closing the body does not keep it open.
            try {
                body.close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
    }




}
