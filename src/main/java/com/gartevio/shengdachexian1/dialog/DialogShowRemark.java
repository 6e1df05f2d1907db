/*
 * Shows a notice dialog that cannot be cancelled. Its body text can end with a tappable link, and
 * a non-empty scheme list turns it into a bottom-aligned sheet of numbered schemes with clickable
 * operation items. The constructor calls initView, then initListener, then initData, and the order
 * matters: initView sets the window width and stores it in dialogWidth, which initData uses to
 * count wrapped lines. A tapped operation is saved on its AppScheme and passed up through
 * SchemeAdapter to onPlanSelected, which dismisses the dialog and hands the Operation to the
 * listener. Without schemes, only the OK button and the optional share button act.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.adapter.BaseRecyclerAdapter;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.common.weiget.Divider;
import com.example.insurance.databinding.DialogShowremarkBinding;
import com.example.mvvm.utils.TextViewLinesUtil;
import com.gartevio.shengdachexian1.base.bean.AppScheme;
import com.gartevio.shengdachexian1.base.bean.Operation;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;
import com.gartevio.shengdachexian1.view.VarColumnGridLayoutManager;

import java.util.List;

/**
 * 通知弹窗
 * 多方案
 */
public class DialogShowRemark extends Dialog implements View.OnClickListener {
    public final Context context;
    public final String content;
    public final String extraText;
    /**
     * Raw list of AppScheme items. A null or empty list selects the plain centred layout, and
     * every scheme branch checks hasSchemes first.
     */
    public final List schemes;

    public DialogShowremarkBinding binding;
    /**
     * Set through setOnPlanClickListener and may stay null, so onPlanSelected checks it before
     * calling.
     */
    public OnPlanClickListener planClickListener;
    /**
     * Window width in pixels, stored at the end of initView so initData can measure how many lines
     * the content wraps to.
     */
    public int dialogWidth;

    public DialogShowRemark(Context context, String content, List<AppScheme> schemes, String extraText) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.content = content;
        this.schemes = schemes;
        this.extraText = extraText;
        initView();
        initListener();
        initData();
    }

    public final void initView() {
        binding = DialogShowremarkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The width is the screen width in pixels times a fraction constant, cast to int. Scheme
        // mode uses the full-width fraction and the bottom gravity; otherwise the dialog is
        // narrower and centred.
        if (hasSchemes()) {
            layoutParams.width = (int) (displayMetrics.widthPixels * Contacts.DIALOG_WIDTH_FULL);
            window.setGravity(Gravity.BOTTOM);
        } else {
            layoutParams.width = (int) (displayMetrics.widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
            window.setGravity(Gravity.CENTER);
        }
        // The window only applies the changed width after the attributes are set back on it.
        window.setAttributes(layoutParams);

        window.setWindowAnimations(R.style.DialogAnimation);
        //是否显示方案
        if (hasSchemes()) {
            binding.ivClose.setVisibility(View.VISIBLE);
            binding.ivBg.setBackgroundResource(com.example.insurance.R.mipmap.head_new);
            binding.llButton.setVisibility(View.GONE);
            binding.llPlan.setVisibility(View.VISIBLE);
            binding.llContent.setBackground(UIUtils.getDrawable(R.drawable.ffffff_cor15_topleft_topright));
            // The cast requires llContent's layout params to be LinearLayout params, otherwise a
            // ClassCastException is thrown.
            ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) binding.llContent.getLayoutParams();
            // The top margin is in raw pixels, so its visual size varies with screen density.
            params.setMargins(0, 150, 0, 0);
            binding.llContent.setLayoutParams(params);
        } else {
            binding.ivClose.setVisibility(View.GONE);
            binding.ivBg.setBackgroundResource(com.example.insurance.R.mipmap.head_new2);
            binding.llButton.setVisibility(View.VISIBLE);
            binding.llPlan.setVisibility(View.GONE);
            binding.llContent.setBackground(UIUtils.getDrawable(R.drawable.ffffff_cor9));
        }
        //是否显示分享
        if (!TextUtils.isEmpty(extraText))
            binding.tvSend.setVisibility(View.VISIBLE);

        this.dialogWidth = layoutParams.width;
    }

    public final void initListener() {
        binding.tvOk.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
    }

    public final void initData() {
        bindContent();
        // The line count is measured against the dialog width, not the TextView's own width, so it
        // works before the view has been laid out.
        int lines = TextViewLinesUtil.getTextViewLines(binding.tvContent, dialogWidth);
        // For example, with a line height of 50 px, 12 lines cap the scroll view at 8 × 50 = 400
        // px and the rest scrolls. At 8 lines or fewer the layout's own height stays.
        if (lines > 8) {
            int maxHeight = binding.tvContent.getLineHeight() * 8; // 设置滚动区域最大高度
            ViewGroup.LayoutParams layoutParams = binding.scrollView.getLayoutParams();
            layoutParams.height = maxHeight;
            binding.scrollView.setLayoutParams(layoutParams);
        }
        if (hasSchemes()) {
            RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(context);
            binding.ryPlan.setLayoutManager(layoutManager);
            // A transparent divider of the space_10 height is used only as a gap between scheme
            // cards.
            binding.ryPlan.addItemDecoration(Divider.builder().height(UIUtils.getDimens(R.dimen.space_10)).color(UIUtils.getColor(R.color.transparent)).build());
            BaseRecyclerAdapter adapter = new SchemeAdapter(this.schemes);
            // The cast fixes the generic type so onPlanSelected receives the AppScheme that
            // SchemeAdapter.onOperationClick passes up.
            adapter.setOnViewClickListener((BaseRecyclerAdapter.OnViewClickListener<AppScheme>) this::onPlanSelected);
            binding.ryPlan.setAdapter(adapter);
        }
    }

    /**
     * False for both null and an empty list.
     */
    public final boolean hasSchemes() {
        return schemes != null && schemes.size() > 0;
    }

    /**
     * The position argument is not used. A scheme without a selected operation shows a toast and
     * leaves the dialog open. Otherwise the dialog is dismissed before the listener runs, so the
     * listener may open other UI.
     */
    public final void onPlanSelected(int position, AppScheme scheme) {
        Operation operation = scheme.getSelectOperation();
        if (operation == null) {
            T.showToast("选择的条目有误，请重新选择");
            return;
        }
        dismiss();

        if (planClickListener != null) {
            planClickListener.planClick(operation);
        }
        L.d("Operation", operation.toString());
    }

    /**
     * The link span covers only the appended extraText. For example, content "abc" (length 3) plus
     * extraText "xy" gives a span from 3 to 5.
     */
    public final void bindContent() {
        if (TextUtils.isEmpty(extraText)) {
            binding.tvContent.setText(content);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.content);
            int startIndex = spannableStringBuilder.length();
            spannableStringBuilder.append(this.extraText);
            // The span's title is a fixed label, and its value is extraText itself, which
            // showIntent passes on as the url.
            MyClickableSpan clickSpan = new MyClickableSpan("影像上传", this.extraText);
            int endIndex = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(clickSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvContent.setText(spannableStringBuilder);
            // Without LinkMovementMethod the ClickableSpan would draw but never get tap events.
            binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The span draws in the call colour without an underline, and a tap opens its value through
     * showIntent.
     */
    public class MyClickableSpan extends ClickableSpan {
        public final String label;
        public final String value;

        public MyClickableSpan(String title, String intentString) {
            this.label = title;
            this.value = intentString;
        }

        @Override
        public void onClick(@NonNull View widget) {
            showIntent(this.label, this.value);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(UIUtils.getColor(R.color.call));
            ds.setUnderlineText(false);
        }
    }


    /**
     * The title and url are passed to IntentUtil in the order it takes them (url before title),
     * with the flag fixed at false.
     */
    public final void showIntent(String title, String url) {
        IntentUtil.showIntent(this.context, url, title, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // OK and close both just dismiss, without notifying planClickListener.
        if (id == com.example.insurance.R.id.tv_ok || id == com.example.insurance.R.id.iv_close) {
            dismiss();
        } else if (id == com.example.insurance.R.id.tv_send) {
            // The shared message is the plain concatenation of content and extraText, with no
            // separator.
            ShareUtil.shareWxMessage(context, content + extraText);
        }
    }

    public void setOnPlanClickListener(OnPlanClickListener planClickListener) {
        this.planClickListener = planClickListener;
    }

    public interface OnPlanClickListener {
        void planClick(Operation operation);
    }

    /**
     * Binds one row per AppScheme. Each row has a numbered title and a nested grid of its
     * operations, whose clicks are turned into scheme-level clicks.
     */
    public class SchemeAdapter extends BaseRecyclerAdapter {
        public SchemeAdapter(List data) {
            super(data);
        }

        @Override
        public void onBind(RecyclerView.ViewHolder viewHolder, int position, Object data) {
            final AppScheme scheme = (AppScheme) data;
            if (scheme != null) {
                if (viewHolder instanceof SchemeHolder) {
                    SchemeHolder schemeHolder = (SchemeHolder) viewHolder;
                    // The number is 1-based. For example, position 0 with tips "T" shows "方案1：T".
                    schemeHolder.nameView.setText(String.format("%s%s", "方案" + (position + 1) + "：", scheme.getSchemeTips()));
                    if (scheme.getOperations() != null && scheme.getOperations().size() > 0) {
                        schemeHolder.itemsView.setVisibility(View.VISIBLE);
                        VarColumnGridLayoutManager varColumnGridLayoutManager = new VarColumnGridLayoutManager(context, UIUtils.getDimens(R.dimen.space_100));
                        // Rows are recycled, so the spacing decoration is added only when none
                        // exists. Otherwise the gap would grow on every rebind.
                        if (schemeHolder.itemsView.getItemDecorationCount() == 0)
                            schemeHolder.itemsView.addItemDecoration(Divider.builder().height(UIUtils.getDimens(R.dimen.space_10)).color(UIUtils.getColor(R.color.transparent)).build());
                        schemeHolder.itemsView.setLayoutManager(varColumnGridLayoutManager);
                        // A fresh OperationAdapter is made on every bind, so the click lambda
                        // captures the scheme currently shown in that row.
                        BaseRecyclerAdapter adapter = new OperationAdapter(scheme.getOperations());
                        adapter.setOnViewClickListener(((operationPosition, operation) -> {
                            onOperationClick(scheme, operationPosition, (Operation) operation);
                        }));
                        schemeHolder.itemsView.setAdapter(adapter);
                    } else {
                        // Hiding the grid keeps a recycled row from showing a previous scheme's
                        // operations.
                        schemeHolder.itemsView.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * 条目点击跟新数据
         */
        public final void onOperationClick(AppScheme scheme, int position, Operation operation) {
            // The selection is written onto the caller's AppScheme before the click is forwarded.
            // The forwarded position is the operation's index, not the scheme's.
            scheme.setSelectOperation(operation);
            if (onViewClickListener != null) onViewClickListener.onViewClick(position, scheme);
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            int layoutId = com.example.insurance.R.layout.layout_planitem;
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new SchemeHolder(view);
        }

        /**
         * Holds the title view tv_name and the nested RecyclerView ry_item for one scheme row.
         */
        public class SchemeHolder extends Holder {

            public final TextView nameView;
            public final RecyclerView itemsView;

            public SchemeHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(com.example.insurance.R.id.tv_name);
                itemsView = itemView.findViewById(com.example.insurance.R.id.ry_item);
            }
        }
    }

    /**
     * Shows one clickable item per Operation and forwards the tapped one to the listener that
     * SchemeAdapter installs.
     */
    public class OperationAdapter extends BaseRecyclerAdapter {
        public OperationAdapter(List data) {
            super(data);
        }

        @Override
        public void onBind(RecyclerView.ViewHolder viewHolder, int position, Object data) {
            Operation operation = (Operation) data;
            if (operation != null) {
                if (viewHolder instanceof OperationHolder) {
                    OperationHolder oneHolder = (OperationHolder) viewHolder;
                    oneHolder.nameView.setText(operation.getName());
                    // The lambda captures the position passed at bind time, so a later change to
                    // the list without a rebind would report the old index.
                    oneHolder.nameView.setOnClickListener(v -> {
                                onItemClick(position, operation, v);
                            }
                    );
                }
            }
        }

        /**
         * The View argument is not used, and the click is dropped if no listener is set.
         */
        public final void onItemClick(int position, Operation data, View v) {
            if (onViewClickListener != null) onViewClickListener.onViewClick(position, data);
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            int layoutId;
            layoutId = com.example.insurance.R.layout.layout_planitem_item;
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new OperationHolder(view);
        }

        public class OperationHolder extends Holder {

            public final TextView nameView;

            public OperationHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(com.example.insurance.R.id.tv_one);
            }
        }
    }
}
