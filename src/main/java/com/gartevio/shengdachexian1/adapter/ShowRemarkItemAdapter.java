/*
 * Binds memo records into rows with the memo text, an entry-date heading, a reminder time and a
 * flow of tag chips built from a semicolon-separated string. Edit and delete taps go through
 * onEditClick and onDeleteClick to the optional callback set with
 * setShowRemarkItemAdapterCallBackListener, which returns the adapter for chaining.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.LayoutShowremarkListItemBinding;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.RemarkResult;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.view.XCFlowLayout;

import java.util.List;

public class ShowRemarkItemAdapter extends BaseListViewBindingAdapter<RemarkResult, LayoutShowremarkListItemBinding> {

    public final Context context;
    public ShowRemarkItemAdapterCallBackListener callBackListener;

    public ShowRemarkItemAdapter(Context context, List<RemarkResult> remarkResultList) {
        super(remarkResultList);
        this.context = context;
    }
    @Override
    public void onBindingData(BaseHolder<LayoutShowremarkListItemBinding> holder, RemarkResult remarkResult, int position) {
        if(remarkResult != null){
            holder.getViewBinding().tvMask.setText(TextUtils.isEmpty(remarkResult.getMark())?"":remarkResult.getMark());
            // With no entry date, only the fixed heading suffix is shown.
            holder.getViewBinding().tvInDate.setText(!TextUtils.isEmpty(remarkResult.getInDate())?remarkResult.getInDate()+ "备忘记录" : "备忘记录");
            // The reminder date is reformatted by DateUtils.strTostrYMDH; an empty date shows
            // fixed no-reminder text instead.
            holder.getViewBinding().tvMemoDate.setText(TextUtils.isEmpty(remarkResult.getRemindDate())? "跟踪时间：无定时提醒":"跟踪时间："+DateUtils.strTostrYMDH(remarkResult.getRemindDate()));
            // These lambdas capture this bind's record and position, and they are replaced when a
            // recycled row binds again.
            holder.getViewBinding().tvDelete.setOnClickListener(view -> {
                onDeleteClick(remarkResult,position,view);
            });
            holder.getViewBinding().tvEdit.setOnClickListener(view -> {
                onEditClick(remarkResult,position,view);
            });
            // Tags are rebuilt on every bind because the flow layout belongs to a reused row.
            renderTags(holder.getViewBinding().xfTag,remarkResult.getMarkTag());
        }


    }

    /**
     * The view argument is not passed on; only the record and position reach the callback, and
     * nothing happens without one.
     */
    public final void onDeleteClick(RemarkResult remarkResult, int position, View view) {
        if (callBackListener != null) {
            callBackListener.deleteClick( remarkResult,  position);
        }
    }

    public final void onEditClick(RemarkResult remarkResult, int position, View view) {
        if (callBackListener != null) {
            callBackListener.editClick( remarkResult,  position);
        }
    }


    public final void renderTags(XCFlowLayout xfTagLayout, String mMarkTag) {
        if (TextUtils.isEmpty(mMarkTag)) {
            xfTagLayout.setVisibility(View.GONE);
            return;
        }

        // String.split drops trailing empty strings, so "a;b" gives two chips while ";" gives an
        // empty array and hides the layout.
        String[] tagSingle = mMarkTag.split(";");
        if (tagSingle.length == 0) {
            xfTagLayout.setVisibility(View.GONE);
            return;
        }

        xfTagLayout.setVisibility(View.VISIBLE);
        // Clears the chips left from the item this recycled row showed before.
        xfTagLayout.removeAllViews();

        // One params object with a right margin of the space_10 dimension is shared by every chip
        // in this row.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = UIUtils.getDimens(R.dimen.space_10);

        for (String item : tagSingle) {
            TextView tagView = new TextView(context);
            tagView.setText(item);
            tagView.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            // setTextSize with a bare float uses sp, while the padding values below are raw
            // pixels.
            tagView.setTextSize(10);
            tagView.setGravity(Gravity.CENTER);
            tagView.setPadding(15, 4, 15, 4);
            tagView.setBackgroundResource(R.drawable.blue_cor2_stroke);
            xfTagLayout.addView(tagView,layoutParams);
        }
    }

    @Override
    public LayoutShowremarkListItemBinding onBindingView(LayoutInflater layoutInflater) {
        return LayoutShowremarkListItemBinding.inflate(layoutInflater);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ShowRemarkItemAdapter setShowRemarkItemAdapterCallBackListener(ShowRemarkItemAdapterCallBackListener callBackListener){
        this.callBackListener = callBackListener;
        return this;
    }

    public interface ShowRemarkItemAdapterCallBackListener{
        void editClick(RemarkResult remarkResult, int position);

        void deleteClick(RemarkResult remarkResult, int position);

    }
}
