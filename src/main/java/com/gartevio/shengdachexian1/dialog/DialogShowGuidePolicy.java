/*
 * Shows a non-cancelable dialog listing guide entries, each with a title and a body text in which
 * placeholder tokens can become tappable links. PolicyAdapter binds each DownloadPdfHelp. When an
 * entry has both a URL list and content, buildLinkText replaces every token with its display text
 * and puts a ClickableSpan on the first occurrence. The copy button then sends the shown text plus
 * "display:url" lines to ItemClickListener.copy. Tapping a link dismisses the dialog and opens the
 * URL through IntentUtil; otherwise only the close button dismisses it.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.adapter.BaseRecyclerAdapter;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.common.weiget.Divider;
import com.gartevio.shengdachexian1.base.bean.DownloadPdfHelp;
import com.gartevio.shengdachexian1.base.bean.UrlFieldBean;
import com.gartevio.shengdachexian1.base.bean.UrlSpanPosition;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class DialogShowGuidePolicy extends Dialog {

    private final Context context;
    private final List<DownloadPdfHelp> policies;
    private RecyclerView policyList;
    private ImageView closeButton;
    /**
     * Not final: setItemClickListener may replace the constructor's listener, and the copy handler
     * reads it at click time.
     */
    private ItemClickListener listener;

    public interface ItemClickListener {
        void copy(String content);
    }

    public DialogShowGuidePolicy(Context context, List<DownloadPdfHelp> policies, ItemClickListener listener) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.policies = policies;
        this.listener = listener;
        initView();
    }

    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_guide_policy_download);
        // Back presses and outside touches do not close the dialog; only the close button or a
        // link tap does.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is the screen width in pixels scaled by Contacts.DIALOG_WIDTH_NORMAL_EIGHT.
        layoutParams.width = (int) (dm.widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.DialogAnimation);

        policyList = findViewById(com.example.insurance.R.id.ry_show);
        closeButton = findViewById(com.example.insurance.R.id.iv_close);

        setupList();
        setupCloseButton();
    }

    private void setupList() {
        policyList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Transparent dividers of the space_20 dimension serve only as spacing between entries.
        policyList.addItemDecoration(Divider.builder().height(UIUtils.getDimens(R.dimen.space_20)).color(UIUtils.getColor(R.color.transparent)).build());
        policyList.setItemAnimator(new NoAlphaItemAnimator());
        policyList.setAdapter(new PolicyAdapter(policies));
    }

    private void setupCloseButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private class PolicyAdapter extends BaseRecyclerAdapter<DownloadPdfHelp> {

        public PolicyAdapter(List<DownloadPdfHelp> dataList) {
            super(dataList);
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so the row gets RecyclerView layout
            // params.
            return new PolicyHolder(LayoutInflater.from(parent.getContext()).inflate(com.example.insurance.R.layout.layout_guide_policy_item, parent, false));
        }

        @Override
        public void onBind(final RecyclerView.ViewHolder viewHolder, int position, DownloadPdfHelp data) {
            bindItem(viewHolder, position, data);
        }

        private void bindItem(final RecyclerView.ViewHolder viewHolder, int position, DownloadPdfHelp data) {
            if (viewHolder instanceof PolicyHolder) {
                PolicyHolder holder = (PolicyHolder) viewHolder;
                holder.titleView.setText(data.getTitle());
                List<UrlFieldBean> urlList = data.getUrlList();
                String content = data.getContent();
                // Without links or content, the copy button is hidden and the content is shown as
                // plain text, which may be null.
                if (urlList == null || urlList.isEmpty() || TextUtils.isEmpty(content)) {
                    holder.copyView.setVisibility(View.GONE);
                    holder.contentView.setText(content);
                } else {
                    holder.copyView.setVisibility(View.VISIBLE);
                    holder.contentView.setText(buildLinkText(urlList, content));
                    // LinkMovementMethod is needed for ClickableSpan taps to reach onClick; the
                    // transparent highlight removes the pressed-span background.
                    holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());//让TextView支持点击事件
                    holder.contentView.setHighlightColor(UIUtils.getColor(R.color.transparent));
                    holder.copyView.setOnClickListener(v -> onCopyClick(holder, urlList, v));
                }
            }
        }

        private void onCopyClick(PolicyHolder holder, List<UrlFieldBean> urlList, View v) {
            if (listener != null) {
                // The listener gets the content as displayed, so tokens appear as their display
                // text.
                listener.copy(buildCopyText(holder.contentView.getText().toString(), urlList));
            }
        }

        /**
         * Starts from the displayed text and adds one line per complete field, in list order, as
         * display, colon and URL; fields missing any of field, display or url are left out. For
         * example, "Form then Guide" with Guide→u1 listed before Form→u2 gives "Form then
         * Guide\nGuide:u1\nForm:u2".
         */
        private String buildCopyText(String content, List<UrlFieldBean> urlList) {
            if (urlList == null || TextUtils.isEmpty(content)) {
                return "";
            }
            StringBuilder result = new StringBuilder(content);
            for (UrlFieldBean field : urlList) {
                if (!TextUtils.isEmpty(field.getField()) && !TextUtils.isEmpty(field.getDisplay()) && !TextUtils.isEmpty(field.getUrl())) {
                    result.append("\n").append(field.getDisplay()).append(":").append(field.getUrl());
                }
            }
            return result.toString();
        }

        /**
         * Walks the fields in order. Each token's first occurrence is found in the already
         * rewritten text, a span of the display text's length is recorded there, and then every
         * occurrence of the token is replaced. Spans recorded earlier shift by delta for each
         * occurrence of the new token before them. For "{B} then {A}" with {A}→"Guide" and
         * {B}→"Form", {A} gets [9,14). Then {B} gets [0,4) with delta 1, and one {B} precedes 9,
         * so the Guide span moves to [10,15) in "Form then Guide".
         */
        private SpannableStringBuilder buildLinkText(List<UrlFieldBean> urlList, String content) {
            if (urlList == null || TextUtils.isEmpty(content)) {
                return null;
            }
            //转换成合适内容
            List<UrlSpanPosition> positions = new ArrayList<>();
            String newContent = content;
            for (UrlFieldBean field : urlList) {
                if (!TextUtils.isEmpty(field.getField()) && !TextUtils.isEmpty(field.getDisplay()) && !TextUtils.isEmpty(field.getUrl())) {
                    UrlSpanPosition position = new UrlSpanPosition();
                    int s = newContent.indexOf(field.getField());
                    // A token absent from the current text gets no span and causes no replacement.
                    if (s < 0) {
                        continue;
                    }
                    int e = s + field.getDisplay().length();
                    position.setStart(s);
                    position.setEnd(e);
                    position.setUrl(field.getUrl());
                    // delta is the length change per replaced occurrence; it is negative when the
                    // display text is shorter than the token.
                    int delta = field.getDisplay().length() - field.getField().length();
                    for (UrlSpanPosition p : positions) {
                        int shift = countBefore(newContent, field.getField(), p.getStart()) * delta;
                        p.setStart(p.getStart() + shift);
                        p.setEnd(p.getEnd() + shift);
                    }
                    positions.add(position);
                    //替换成显示内容
                    newContent = newContent.replace(field.getField(), field.getDisplay());
                }
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder(newContent);
            // Each span captures its own position object, so a tap opens that field's URL.
            for (UrlSpanPosition span : positions) {
                spannableString.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(@NonNull View widget) {
                        openLink(span.getUrl());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Links are drawn in the c_2E81F4 colour resource.
                        ds.setColor(UIUtils.getColor(R.color.c_2E81F4));ds.setUnderlineText(false);//去掉原有下划线
                    }
                }, span.getStart(), span.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        /**
         * Counts non-overlapping occurrences of target that start before limit, resuming each
         * search just after the previous match. Callers pass only non-empty tokens; with an empty
         * target the search index would not advance.
         */
        private int countBefore(String text, String target, int limit) {
            int count = 0;
            int i = text.indexOf(target);
            while (i >= 0 && i < limit) {
                count++;
                i = text.indexOf(target, i + target.length());
            }
            return count;
        }

        /**
         * Holds the three views each row binds; copyView also acts as the copy button.
         */
        public class PolicyHolder extends Holder {
            private final TextView titleView;
            private final TextView contentView;
            private final TextView copyView;

            public PolicyHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(com.example.insurance.R.id.tv_title);
                contentView = itemView.findViewById(com.example.insurance.R.id.tv_content);
                copyView = itemView.findViewById(com.example.insurance.R.id.tv_copy);
            }
        }
    }

    /**
     * The dialog is dismissed before the URL is handed to IntentUtil.showIntent.
     */
    private void openLink(String url) {
        dismiss();
        IntentUtil.showIntent(context, url, "", false);
    }

    /**
     * Replaces the constructor's listener; a null listener makes the copy button do nothing.
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
