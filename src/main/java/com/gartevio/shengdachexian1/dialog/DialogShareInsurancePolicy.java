/*
 * Non-cancelable preview dialog that renders an order's policy summary into a bitmap and then lets
 * the user share that bitmap to WeChat, QQ or elsewhere. The constructor inflates a separate
 * layout_share_policy view and hands it, together with the order details and the discount and
 * score flags, to ShareInsurancePolicyUtil, whose callback delivers the bitmap to showBitmap.
 * showBitmap stores the image, shows it in the PhotoView and enables the three buttons. Each share
 * button passes a numeric channel code, the bitmap and this dialog to the ShareBitmapListener,
 * which is set after construction through a chainable setter.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.example.common.Contacts;
import com.example.common.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.utils.ShareInsurancePolicyUtil;

public class DialogShareInsurancePolicy extends Dialog {
    public final Context context;
    /**
     * 是否显示积分抵扣
     */
    public boolean showScore;
    /**
     * 是否显示优惠券信息
     */
    public boolean showDiscount;
    /**
     * 订单详情
     */
    public final OrderDetailsResponse orderDetails;
    /**
     * 分享回调
     */
    public ShareBitmapListener listener;
    /**
     * 分享按钮
     */
    public Button btnQq;
    public Button btnWx;
    public Button btnMore;
    /**
     * 图片显示
     */
    public PhotoView photoView;

    /**
     * 分享图片
     */
    public Bitmap bitmap;

    /**
     * The flags and order details are stored before initView, because the bitmap builder reads
     * them there.
     */
    public DialogShareInsurancePolicy(Context context, boolean showDiscount, boolean showScore, OrderDetailsResponse bean) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.showDiscount = showDiscount;
        this.showScore = showScore;
        this.orderDetails = bean;
        initView();
    }

    public final void initClickLis() {
        //关闭
        findViewById(com.example.insurance.R.id.iv_close).setOnClickListener(this::handleCloseClick);
        btnWx.setOnClickListener(this::handleWxShare);
        btnQq.setOnClickListener(this::handleQqShare);
        btnMore.setOnClickListener(this::handleMoreShare);
    }

    public final void initView() {

        setContentView(com.example.insurance.R.layout.dialog_share_insurance_policy);

        // 不可取消
        setCancelable(false);

        //设置Window尺寸
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The window is sized to fractions of the screen width and height, and each value is
        // truncated by the int cast.
        layoutParams.width = (int) (displayMetrics.widthPixels * Contacts.DIALOG_WIDTH_NORMAL_NINE_FIVE);//对话框宽度
        layoutParams.height = (int) (displayMetrics.heightPixels * Contacts.DIALOG_HEIGHT_HALF);//对话框高度
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.DialogAnimation);

        //分享按钮
        btnQq = findViewById(com.example.insurance.R.id.btn_qq);
        btnWx = findViewById(com.example.insurance.R.id.btn_wx);
        btnMore = findViewById(com.example.insurance.R.id.btn_more);

        //图片显示
        photoView = findViewById(com.example.insurance.R.id.iv_show);
        // The view is inflated with a null parent and is never added to the dialog; it is only
        // passed to ShareInsurancePolicyUtil.
        View view = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.layout_share_policy, null);
        //分享图片
        new ShareInsurancePolicyUtil(context, showDiscount, showScore, orderDetails, view, bitmap -> {
            //绑定数据
            showBitmap(bitmap);
        });

        //初始化点击事件
        initClickLis();
    }

    //关闭
    public final void handleCloseClick(View v) {
        dismiss();
    }

    //分享微信
    public final void handleWxShare(View v) {
        // The codes are 1 for WeChat, 2 for QQ and 3 for more. Until showBitmap has run, bitmap is
        // null, so the listener is skipped, but the dialog still closes.
        if (listener != null && bitmap != null)
            listener.shareClick(1, bitmap, DialogShareInsurancePolicy.this);
        dismiss();
    }

    //分享qq
    public final void handleQqShare(View v) {
        if (listener != null && bitmap != null)
            listener.shareClick(2, bitmap, DialogShareInsurancePolicy.this);
        dismiss();
    }

    //更多
    public final void handleMoreShare(View v) {
        if (listener != null && bitmap != null)
            listener.shareClick(3, bitmap, DialogShareInsurancePolicy.this);
        dismiss();
    }

    /**
     * The share handlers check the bitmap field, and this method stores the bitmap at the same
     * moment it enables the buttons.
     */
    public final void showBitmap(Bitmap map) {
        btnQq.setEnabled(true);
        btnWx.setEnabled(true);
        btnMore.setEnabled(true);
        this.bitmap = map;
        photoView.setImageBitmap(map);
    }

    /**
     * Returns this so the call can be chained, for example new
     * DialogShareInsurancePolicy(...).setShareBitmapListener(l).
     */
    public DialogShareInsurancePolicy setShareBitmapListener(ShareBitmapListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ShareBitmapListener {
        void shareClick(int which, Bitmap bitmap, Dialog dialog);
    }
}
