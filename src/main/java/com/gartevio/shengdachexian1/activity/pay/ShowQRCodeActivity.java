/*
 * Shows a payment QR-code screen built from a PayObject passed in the intent extra "payInfo", and
 * nothing is set up when that object or its payment type is missing. initView fills the labels,
 * builds the payment-info rows and pay-platform logos, binds clicks and the clipboard, then
 * schedules a composite screenshot. For direct payments it loads the QR image through Glide and
 * starts a repeating timer that calls the view model's pay request. Results come back through the
 * LiveData observer onPayResponse, which may swap the image URL and reload it. payInfoList is
 * filled by addPayInfoItems and read later by the copy button, and the save and share buttons each
 * capture a fresh three-view bitmap.
 */
package com.gartevio.shengdachexian1.activity.pay;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.StatusBarUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityShowqrcodeBinding;
import com.example.insurance.databinding.LayoutPaycodeItemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.utils.ScreenShot;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gartevio.shengdachexian1.base.bean.DealInfo;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DensityUtils;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.gartevio.shengdachexian1.vm.PayViewModel;
import com.therouter.TheRouter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 显示二维码界面
 * 需要传入一个payObject进来
 */
public class ShowQRCodeActivity extends BaseMvvmActivity<ActivityShowqrcodeBinding, PayViewModel>
        implements View.OnClickListener {

    /**
     * Read from the intent in initView; every later method dereferences it and its payment type,
     * relying on initView's guard that both are non-null before any setup runs.
     */
    public PayObject payObject;
    //倒计时时长 默认是半个小时，如果有具体的倒计时，就用具体的倒计时  单位：毫秒
    public long expiryMillis = 30 * 60 * 1000;

    @Override
    public void setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this); //一些视图在状态栏的下面，沉浸式
    }

    @NonNull
    @Override
    public ActivityShowqrcodeBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityShowqrcodeBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public PayViewModel createViewModel() {
        // Scoped to this activity through ViewModelProvider, so the same PayViewModel instance is
        // returned while the activity's view model store lives.
        return new ViewModelProvider(this).get(PayViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {
        // Successful results go to onPayResponse and error messages to T.showToast, so each
        // polling request started by startCountdown ends in one of these two handlers.
        viewModel.getPayResponseMutableResourceLiveData()
                .observe(this,
                        this::onPayResponse,
                        T::showToast,
                        null); //livedata观察者模式
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //解析出数据
        if (getIntent() != null) {
            // getParcelableExtra returns null when the key is absent, which leaves payObject null
            // and makes the guard below skip all setup.
            payObject = getIntent().getParcelableExtra("payInfo");
        }

        //初始化视图
        if (payObject != null && payObject.getPaymentType() != null) {
            // Views are populated before the screenshot is scheduled, so the delayed capture sees
            // the filled-in labels, rows and logos.
            initPayInfoViews();
            bindClickListeners();
            initClipboardManager();
            scheduleScreenshot();
        }
    }

    private void scheduleScreenshot() { // 1 秒后进行生成 bitmap
        // delayTime is given 1000 ms, so captureScreenshot runs after initView has returned rather
        // than during it.
        delayTime(1000, this::captureScreenshot);
    }

    public final Unit captureScreenshot() {
        // Stacks the gradient header, the title bar and the scroll content into one bitmap with
        // transparent backgrounds; onClick builds the same combination for saving and sharing.
        Bitmap threeBitmap = ScreenShot.getThreeBitmap(
                new ViewToBitmapBean(viewBinding.perfectView).setBgTransparent(true),
                new ViewToBitmapBean(viewBinding.llTitle).setBgTransparent(true),
                new ViewToBitmapBean(viewBinding.svMain).setBgTransparent(true));

        // Hands the composite to OperationProcessImage tagged with the order number, the current
        // time in milliseconds and the PAY_QRCODE kind.
        OperationProcessImage.newBuilder().
                orderNo(payObject.getOrder()).
                screenshotTime(System.currentTimeMillis()).
                processImages(ProcessImages.PAY_QRCODE).
                build().
                processView(threeBitmap);
        return null;
    }

    public final void initClipboardManager() {
        // Stored in manager; copyToClipboard does nothing, and shows no toast, while manager is
        // null.
        manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //剪切板功能
    }

    public final void bindClickListeners() {
        // All four listeners point at this activity, so onClick dispatches on the clicked view's
        // id.
        viewBinding.titleShowQrcode.setOnLeftClickListener(this);
        viewBinding.titleShowQrcode.setOnRightTextClickListener(this);
        viewBinding.tvSafe.setOnClickListener(this);
        viewBinding.tvShare.setOnClickListener(this);
    }

    /**
     * 初始化视图
     */
    private void initPayInfoViews() {


        // The container's width is 0 until the first layout pass, so the QR view is sized from a
        // global-layout callback instead of here.
        viewBinding.llImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = viewBinding.llImage.getWidth();

                if (width > 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.showCode.getLayoutParams();

                    // Half the container width, used for both sides; an 800 px wide llImage gives
                    // a 400 x 400 px QR view.
                    int height = (int) (width * 0.5);

                    layoutParams.width = layoutParams.height = height;

                    viewBinding.showCode.setLayoutParams(layoutParams);

                    // Removing the listener once a positive width is seen stops the resize from
                    // repeating on later layout passes, including the one this resize itself
                    // triggers.
                    viewBinding.llImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // A value of 1 marks a direct payment; the same test later decides whether the QR image is
        // loaded and polling starts.
        if (payObject.getIsDirectPay() == 1) {
            viewBinding.ivZhiPay.setVisibility(View.VISIBLE);
        }

        // For example, a licence number of "ABC123" shows as "ABC123车险保费".
        viewBinding.tvLicenseNo.setText(String.format("%s车险保费", payObject.getLicenseNo()));
        viewBinding.tvPayMoney.setText(NumberUtil.getForMatDoubleTwo(payObject.getPayMoney()));

        if (!TextUtils.isEmpty(CityAndLogoUtils.getToubaoName(payObject.getUsers()))) {
            viewBinding.llToubaoName.setVisibility(View.VISIBLE);
            viewBinding.tvToubaoName.setText(CityAndLogoUtils.getToubaoName(payObject.getUsers()));
        }

        if (!TextUtils.isEmpty(payObject.getCiTbPolicyNo())) {
            viewBinding.llCiTbPolicy.setVisibility(View.VISIBLE);
            viewBinding.tvCiTbPolicy.setText(payObject.getCiTbPolicyNo());
        }

        if (!TextUtils.isEmpty(payObject.getBiTbPolicyNo())) {
            viewBinding.llBiTbPolicy.setVisibility(View.VISIBLE);
            viewBinding.tvBiTbPolicy.setText(payObject.getBiTbPolicyNo());
        }

        // showType "1" puts the rows under llPayNum with text trimmed at "*"; any other value puts
        // bold "name：value" rows under llCreditInfo and hides the QR view.
        if (payObject.getPaymentType().getShowType().equals("1")) {
            addPayInfoItems("1", viewBinding.llPayNum);
        } else {
            addPayInfoItems("2", viewBinding.llCreditInfo);
            viewBinding.showCode.setVisibility(View.GONE);
        }

        // Non-direct payments get neither the QR image nor the polling timer.
        if (payObject.getIsDirectPay() == 1) {    //直接支付时显示二维码

            // With an empty URL the image stays as laid out until onPayResponse supplies one and
            // loads it.
            if (!TextUtils.isEmpty(payObject.getUrl())) {
                loadQrCodeImage(payObject.getUrl());
            }

            if (!TextUtils.isEmpty(payObject.getExpiryDate())) {
                // Replaces the 30-minute default with the time the expiry date parser returns, in
                // milliseconds, when it is positive. This value becomes both the initial delay and
                // the polling period.
                long remainingMillis = DateUtils.getDayToNowLong(payObject.getExpiryDate());
                // For example, a parser result of 600,000 ms replaces the default, so the first
                // pay request fires after 10 minutes; zero or negative keeps 1,800,000.
                if (remainingMillis > 0) {
                    expiryMillis = remainingMillis;
                }
                L.d("相差的毫秒数：：：：：：：", expiryMillis + "");
                viewBinding.llExpiryDate.setVisibility(View.VISIBLE);
                viewBinding.tvExpiryDate.setText(payObject.getExpiryDate());
            }

            // Started even without an expiry date, in which case the 30-minute default applies.
            startCountdown(expiryMillis);  //开启倒计时
        }

        // Runs for both show types, after the info rows exist, to fill the title, share row,
        // footer texts, header colours and logos.
        bindPaymentType();
    }

    //绑定取哪些值显示在上面
    public final void bindPaymentType() {
        viewBinding.titleShowQrcode.setCenterText(payObject.getPaymentType().getName());

        if (TextUtils.isEmpty(payObject.getPaymentType().getSharePlatform())) {
            viewBinding.llSave.setVisibility(View.GONE);
        } else {
            viewBinding.llSave.setVisibility(View.VISIBLE);
            // "203" labels the button for Alipay and any other non-empty value for WeChat; onClick
            // makes the same test to pick the share target.
            if (payObject.getPaymentType().getSharePlatform().equals("203")) {
                viewBinding.tvShare.setText("发送到支付宝");
            } else {
                viewBinding.tvShare.setText("发送到微信");
            }
        }

        if (!TextUtils.isEmpty(payObject.getPaymentType().getExtraDesc())) {
            viewBinding.tvBottom.setVisibility(View.VISIBLE);
            viewBinding.tvBottom.setText(payObject.getPaymentType().getExtraDesc());
        } else {
            viewBinding.tvBottom.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(payObject.getPaymentType().getSpecialRhetoric())) {
            viewBinding.tvBottomTip.setVisibility(View.VISIBLE);
            viewBinding.tvBottomTip.setText(payObject.getPaymentType().getSpecialRhetoric());
        } else {
            viewBinding.tvBottomTip.setVisibility(View.GONE);
        }

        //设置背景
        if (payObject.getPaymentType().getHeaderBGColors() != null && payObject.getPaymentType().getHeaderBGColors().length >= 2) {
            // Only the first two entries are used, as the gradient's two end colours;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            String[] str = payObject.getPaymentType().getHeaderBGColors();
            viewBinding.perfectView.setColor(Color.parseColor(str[0]), Color.parseColor(str[1]));
        }

        if (!TextUtils.isEmpty(payObject.getPaymentType().getPayPlatformDesc())) {
            viewBinding.payText.setVisibility(View.VISIBLE);
            viewBinding.payText.setText(payObject.getPaymentType().getPayPlatformDesc());
        }

        if (payObject.getPaymentType().getPayPlatformIcons() != null && payObject.getPaymentType().getPayPlatformIcons().length > 0) {
            viewBinding.llPayLogo.setVisibility(View.VISIBLE);
            // Only the last icon gets isLast true; with three icons the first two get a space_30
            // right margin and the third gets none.
            for (int i = 0; i < payObject.getPaymentType().getPayPlatformIcons().length; i++) {
                addPayLogo(payObject.getPaymentType().getPayPlatformIcons()[i], viewBinding.llPayLogo, i == payObject.getPaymentType().getPayPlatformIcons().length - 1);
            }
        }

    }

    /**
     * Filled by addPayInfoItems and read by copyAllPayInfo when the copy button is tapped; that
     * button exists only when this list is non-empty.
     */
    public List<DealInfo> payInfoList;

    /**
     * 添加二维码下面的文字提示
     */
    public final void addPayInfoItems(String type, LinearLayoutCompat view) {

        // An empty payInfo adds no rows and no copy button and leaves payInfoList unchanged.
        if (TextUtils.isEmpty(payObject.getPayInfo())) {
            return;
        }
        //转为list形式
        try {
            // Parses the JSON array into DealInfo objects; on a syntax error the trace is printed
            // and payInfoList keeps its previous value, null on the first call.
            payInfoList = new Gson().fromJson(payObject.getPayInfo(), new TypeToken<List<DealInfo>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // With no parsed entries the target container keeps its layout visibility and gets no copy
        // button.
        if (payInfoList != null && payInfoList.size() > 0) {

            view.setVisibility(View.VISIBLE);

            for (DealInfo payInfo : payInfoList) {
                // Every row is built with the same type, so all rows in one container share a
                // style.
                view.addView(createPayItemView(payInfo, type));
            }
            //添加复制功能
            TextView textView = new TextView(this);
            textView.setBackground(UIUtils.getDrawable(com.example.common.R.drawable.bg_2e81f4_cor2));
            textView.setText("复制");
            textView.setTextColor(UIUtils.getColor(com.example.common.R.color.c_FFFFFF));
            textView.setTextSize(12);
            textView.setPadding(UIUtils.getDimens(com.example.common.R.dimen.space_78), UIUtils.getDimens(com.example.common.R.dimen.space_8),
                    UIUtils.getDimens(com.example.common.R.dimen.space_78), UIUtils.getDimens(com.example.common.R.dimen.space_8));
            textView.setOnClickListener(this::copyAllPayInfo);
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, UIUtils.getDimens(com.example.common.R.dimen.space_12), 0, UIUtils.getDimens(com.example.common.R.dimen.space_12));
            view.addView(textView, layoutParams);
        }

    }

    /**
     * 添加view
     */
    public final View createPayItemView(DealInfo payInfo, String type) {
        LayoutPaycodeItemBinding binding = LayoutPaycodeItemBinding.inflate(getLayoutInflater());

        if (type.equals("1")) {
            if (!TextUtils.isEmpty(payInfo.getName()) && payInfo.getName().contains("*")) {
                // Keeps only the text before the first "*"; "账号*备注" is shown as "账号", and text
                // without "*" is shown unchanged.
                binding.tvPayName.setText(payInfo.getName().substring(0, payInfo.getName().indexOf("*")));
            } else {
                binding.tvPayName.setText(payInfo.getName());
            }

            if (!TextUtils.isEmpty(payInfo.getValue()) && payInfo.getValue().contains("*")) {
                binding.tvPayNum.setText(payInfo.getValue().substring(0, payInfo.getValue().indexOf("*")));
            } else {
                binding.tvPayNum.setText(payInfo.getValue());
            }
        } else {
            // Credit-style rows get a 5 dp bottom margin, a bold name, a full-width colon and a
            // dark value colour, and no "*" trimming.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llContaioner.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(this, 5));
            binding.llContaioner.setLayoutParams(layoutParams);
            binding.tvPayName.getPaint().setFakeBoldText(true);
            binding.tvPayNum.setTextColor(UIUtils.getColor(com.example.common.R.color.c_333333));
            binding.tvPayName.setText(String.format("%s：", payInfo.getName()));
            binding.tvPayNum.setText(payInfo.getValue());
        }
        return binding.getRoot();
    }

    public final void loadQrCodeImage(String url) {
        // With the memory and disk caches both skipped, each load, including a retry tap, fetches
        // the URL again; on failure the reqrcode placeholder is shown.
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions()
                        .error(R.mipmap.reqrcode)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the error drawable; the bound
                        // click then allows a retry.
                        bindCodeClick(url, false); //加载失败时可点击重新加载
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable; bindCodeClick then
                        // disables the view so taps no longer reload it.
                        bindCodeClick(url, true); //绑定点击事件
                        return false;
                    }
                })
                .into(viewBinding.showCode);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_next) {  //完成
            // Opens the MainActivity route with KEY set to "order", then finishes this screen so
            // it is not left on the back stack.
            TheRouter.build("http://therouter.com/app/MainActivity")
                    .withString("KEY", "order")
                    .navigation(this);
            finish();
        } else if (id == R.id.tv_safe) {
            // Captured at click time, so the saved image reflects the current state of the three
            // views.
            Bitmap zhiCompressBitmap = ScreenShot.getThreeBitmap(
                    new ViewToBitmapBean(viewBinding.perfectView).setBgTransparent(true),
                    new ViewToBitmapBean(viewBinding.llTitle).setBgTransparent(true),
                    new ViewToBitmapBean(viewBinding.svMain).setBgTransparent(true));
            saveBitmapWithPermission(zhiCompressBitmap);

        } else if (id == R.id.tv_share) { //就是分享

            // Same "203" test as bindPaymentType, so the button label and the share target always
            // agree.
            if (payObject.getPaymentType().getSharePlatform().equals("203")) {
                ShareUtil.shareAlipayBitmap(this, ScreenShot.getThreeBitmap(new ViewToBitmapBean(viewBinding.perfectView).setBgTransparent(true),
                        new ViewToBitmapBean(viewBinding.llTitle).setBgTransparent(true),
                        new ViewToBitmapBean(viewBinding.svMain).setBgTransparent(true)));
            } else {
                ShareUtil.shareWxBitmap(this, ScreenShot.getThreeBitmap(new ViewToBitmapBean(viewBinding.perfectView).setBgTransparent(true),
                        new ViewToBitmapBean(viewBinding.llTitle).setBgTransparent(true),
                        new ViewToBitmapBean(viewBinding.svMain).setBgTransparent(true)));
            }

        }
    }

    private void saveBitmapWithPermission(Bitmap screen) {
        // On Android 10 (API 29) and above the album save runs directly; below that
        // WRITE_EXTERNAL_STORAGE is requested first and a denial only shows a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToAlbum(screen);
        } else {
            requestPermission(() -> onStoragePermissionGranted(screen)
                    , () -> T.showToast("暂无存储权限"),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


    }

    public final void onStoragePermissionGranted(Bitmap screen) {
        saveBitmapToAlbum(screen);
    }

    /**
     * 保存图片到相册
     */
    private void saveBitmapToAlbum(Bitmap screen) {
        // The boolean result alone picks the success or failure toast.
        boolean isSave = ScreenShot.addBitmapToAlbum(this, screen);

        if (isSave) {
            T.showToast("保存成功,可在相册中查看");
        } else {
            T.showToast("保存失败");
        }
    }


    private void onPayResponse(GetPayCertIdResponse payResponse) {
        // On success with a non-empty QR code, the payment type's imgUrl takes precedence, and the
        // returned code is used only when that URL is empty; a failure shows the response's desc.
        if (payResponse.isSuccess()) {    //请求成功
            if (!TextUtils.isEmpty(payResponse.getPayQrCode())) {
                if (payObject.getPaymentType() != null && !TextUtils.isEmpty(payObject.getPaymentType().getImgUrl())) {
                    payObject.setUrl(payObject.getPaymentType().getImgUrl());
                } else {
                    payObject.setUrl(payResponse.getPayQrCode());
                }

                // Reloading also re-binds the tap handler through the Glide listener.
                loadQrCodeImage(payObject.getUrl());
            }
        } else {
            T.showToast(payResponse.getDesc());
        }
    }


    //倒计时设置
    public final void startCountdown(long millis) {
        // interval(millis, millis) emits first after millis and then every millis; with the
        // default, requests go out at 30, 60, 90 minutes and so on. observeOn moves ticks to the
        // main thread, and AutoDispose ends the subscription at the lifecycle event matching the
        // one current when it subscribed.
        Observable.interval(millis, millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).
                to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::onCountdownTick);
    }

    /**
     * 倒计时结束后处理
     */
    public final void onCountdownTick(Long aLong) {
        //每个周期请求一次已付款的接口
        requestPay();
    }

    /**
     * 过一段时间请求一次已付款的接口
     */
    public final void requestPay() {
        // Sends the token, order number, payment-type code and amount with two empty strings; the
        // result comes back through the observer registered in addLiveDataObserver.
        viewModel.pay(SpUtils.getInstance().getToken(), payObject.getOrder(), payObject.getPaymentType().getCode(),
                payObject.getPayMoney(), "", "");
    }

    public final void copyAllPayInfo(View view) {
        // Builds one "name:value" line per entry with the same "*" trimming as type-1 rows; trim
        // drops the final newline, so [{"账号*x","123"}] becomes "账号:123".
        StringBuilder stringBuilder = new StringBuilder();
        for (DealInfo dealInfo : payInfoList) {
            if (!TextUtils.isEmpty(dealInfo.getName()) && dealInfo.getName().contains("*")) {
                stringBuilder.append(dealInfo.getName().substring(0, dealInfo.getName().indexOf("*")));
                stringBuilder.append(":");
            } else {
                // A null name or value is appended by StringBuilder as the text "null".
                stringBuilder.append(dealInfo.getName());
                stringBuilder.append(":");
            }

            if (!TextUtils.isEmpty(dealInfo.getValue()) && dealInfo.getValue().contains("*")) {
                stringBuilder.append(dealInfo.getValue().substring(0, dealInfo.getValue().indexOf("*")));
                stringBuilder.append("\n");
            } else {
                stringBuilder.append(dealInfo.getValue());
                stringBuilder.append("\n");
            }
        }
        copyToClipboard(stringBuilder.toString().trim());
    }


    /**
     * Each logo is a space_32 square ImageView appended to the end of the container in call order.
     */
    public final void addPayLogo(String url, LinearLayout container, boolean isLast) {
        ImageView img = new ImageView(this);
        CityAndLogoUtils.setImageForUrl(img, url);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.getDimens(com.example.common.R.dimen.space_32), UIUtils.getDimens(com.example.common.R.dimen.space_32));
        if (!isLast) {
            layoutParams.setMargins(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30), 0);
        }
        container.addView(img, layoutParams);

    }

    /**
     * The listener always reloads the same URL, but the view is enabled only after a failed load,
     * so taps retry only failures.
     */
    public final void bindCodeClick(String url, boolean isLoaded) {
        viewBinding.showCode.setOnClickListener(v -> onCodeClick(url, v));
        viewBinding.showCode.setEnabled(!isLoaded);
    }

    /**
     * 点击了二维码，重新加载一次
     */
    public final void onCodeClick(String url, View v) {
        // Starts a new uncached load, whose listener calls bindCodeClick again with the outcome.
        loadQrCodeImage(url);
    }

    /**
     * 复制
     */

    public final void copyToClipboard(String data) {
        // The clip is stored as plain text labelled "text".
        ClipData clipData = ClipData.newPlainText("text", data);

        if (manager != null) {
            manager.setPrimaryClip(clipData);
            T.showToast("已复制");
        }

    }
}
