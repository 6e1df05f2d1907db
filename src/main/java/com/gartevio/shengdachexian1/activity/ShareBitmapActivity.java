/*
 * Shows a card with a QR code of the share URL from the intent and the current user's name. It
 * captures two views into one bitmap, which it either saves to the photo album or shares to
 * WeChat, QQ or the system share sheet. A single onClick handles the title, the buttons and the
 * share dialog's items, because the dialog is given this activity as its listener. Each share
 * redraws the bitmap from the views at click time.
 */
package com.gartevio.shengdachexian1.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.StatusBarUtil;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivitySharebitmapBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.utils.ScreenShot;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.king.zxing.util.CodeUtils;
import com.gartevio.shengdachexian1.dialog.DialogShareEWM;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;

public class ShareBitmapActivity extends BaseMvvmActivity<ActivitySharebitmapBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {
    public DialogShareEWM shareDialog;

    @Override
    public void addLiveDataObserver() {

    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The QR code is 600 pixels with the app logo embedded. An empty or absent URL leaves
            // the image view unchanged.
            String shareUrl = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentShareUrl));
            if (!TextUtils.isEmpty(shareUrl)) {
                viewBinding.ivQr.setImageBitmap(CodeUtils.createQRCode(shareUrl, 600, BitmapFactory.decodeResource(getResources(), com.example.common.R.drawable.ic_logo)));
            }
        }
        // User type 3 shows the boss name, types 1, 2 and 5 show the nickname, and type 0 shows a
        // guest label. Any other type leaves the name text as the layout set it.
        if (SpUtils.getInstance().getUType() == 3) {
            viewBinding.tvName.setText(SpUtils.getInstance().getBoss());
        } else if (SpUtils.getInstance().getUType() == 1 || SpUtils.getInstance().getUType() == 2 || SpUtils.getInstance().getUType() == 5) {
            viewBinding.tvName.setText(SpUtils.getInstance().getNick());
        } else if (SpUtils.getInstance().getUType() == 0) {
            viewBinding.tvName.setText("游客");
        }
        StatusBarUtil.setPadding(this, viewBinding.shareBitmapTitle);
        setListener();
    }

    private void setListener() {
        viewBinding.shareBitmapTitle.setOnLeftClickListener(this);
        viewBinding.btnSave.setOnClickListener(this);
        viewBinding.btnSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_save) {
            //保存图片到系统相册
            Bitmap bitmap = ScreenShot.getView2Bitmap(new ViewToBitmapBean(viewBinding.flBg),
                    new ViewToBitmapBean(viewBinding.llTwo).setBgTransparent(true));
            saveBitmap(bitmap);
        } else if (id == R.id.btn_send) {
            // The dialog is created on first use and reused afterwards. Its item clicks come back
            // to this method with the ll_ ids.
            if (shareDialog == null) {
                shareDialog = new DialogShareEWM(this, this);
            }
            shareDialog.show();
        } else if (id == R.id.rl_back) {
            // The title's back area runs the same back handling as the system back action.
            handleOnBackPressedCallback();
        } else if (id == R.id.ll_WeChat) {
            ShareUtil.shareWxBitmap(this, ScreenShot.getView2Bitmap(new ViewToBitmapBean(viewBinding.flBg),
                    new ViewToBitmapBean(viewBinding.llTwo).setBgTransparent(true)));
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        } else if (id == R.id.ll_qq) {
            ShareUtil.shareQQBitmap(this, ScreenShot.getView2Bitmap(new ViewToBitmapBean(viewBinding.flBg),
                    new ViewToBitmapBean(viewBinding.llTwo).setBgTransparent(true)));
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        } else if (id == R.id.ll_more) {
            ShareUtil.nativeShareBitmapMore(this, ScreenShot.getView2Bitmap(new ViewToBitmapBean(viewBinding.flBg),
                    new ViewToBitmapBean(viewBinding.llTwo).setBgTransparent(true)));
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    }

    /**
     * A null capture only shows a toast. From Android 10 onward the album write needs no storage
     * permission; older versions ask for write permission first and show a toast if it is refused.
     */
    public final void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            T.showToast("图片不存在");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //適配Android10，可以直接存儲，不需要申請讀寫（write）權限
            saveToAlbum(bitmap);
        } else {
            requestPermission(() -> saveBitmapDirect(bitmap),
                    () -> T.showToast("暂无存储权限"),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public final void saveBitmapDirect(Bitmap bitmap) {
        saveToAlbum(bitmap);
    }

    /**
     * Reports the boolean result of writing to the system album as a success or failure toast.
     */
    public final void saveToAlbum(Bitmap bitmap) {
        if (ScreenShot.addBitmapToAlbum(this, bitmap)) {
            T.showToast("保存成功,可在相册中查看");
        } else {
            T.showToast("保存失败");
        }
    }

    @Override
    public void setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @NonNull
    @Override
    public ActivitySharebitmapBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivitySharebitmapBinding.inflate(layoutInflater);
    }
}
