/*
 * Shows user feedback entries as rows. Each row has an optional user-question block and an
 * optional service-reply block, each with its own timestamp. getView reuses convertView through a
 * FeedBackViewHolder stored as its tag, then shows or hides each block depending on whether the
 * question or answer text is present. setList swaps the backing list and redraws; a null list
 * counts as empty.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.Suggests;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;

import java.util.List;

/**
 * 反馈列表数据
 */
public class FeedBackListAdapter extends BaseAdapter {
    public final Context context;
    /**
     * A raw List; getView casts each element to Suggests.
     */
    public List suggests;

    public FeedBackListAdapter(Context ctx, List<Suggests> list ) {
        this.context = ctx;
        this.suggests = list;
    }
    @Override public int getCount() {
        return suggests ==null?0: suggests.size();
    }

    /**
     * Returns null for every position, and getItemId returns 0, so entries must be read from the
     * list itself.
     */
    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    /**
     * Views are looked up only when a new row is inflated; reused rows take them from the tagged
     * holder.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        FeedBackViewHolder holder;
        if(convertView == null){
            holder = new FeedBackViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                R.layout.layout_feedback_item,
                null);
            holder.serviceBlock =  convertView.findViewById(R.id.ll_sd);//回复区域
            holder.userBlock =  convertView.findViewById(R.id.ll_user);//用户区域

            holder.userDateView =
                 convertView.findViewById(R.id.tv_user_date);//用户日期
            holder.userQuestionView =
                 convertView.findViewById(R.id.tv_user_question);//用户问题
            holder.serviceDateView =
                convertView.findViewById(R.id.tv_sd_date);//回复日期
            holder.serviceAnswerView =
                 convertView.findViewById(R.id.tv_sd_answer);//回复内容
             convertView.setTag(holder);
        }else{
            holder = (FeedBackViewHolder) convertView.getTag();
        }
        Suggests node = (Suggests) suggests.get(position);
        // A null element leaves the recycled row showing whatever it last displayed.
        if (node != null){
            if(!TextUtils.isEmpty(node.getDesc())){//显示用户信息
                holder.userBlock.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty( node.getInDate())){//时间
                    holder.userDateView.setVisibility(View.VISIBLE);
                    // Timestamps come in three shapes. A string matching isDateyyyyMMddhhmmss is
                    // shown as is. A date-only string is parsed with strToDate and reformatted
                    // with dateToStrLong. Anything else is parsed with Long.parseLong, which
                    // throws NumberFormatException if it isn't numeric, and formatted by
                    // getTimeYMDHMS.
                    if(ValidateUtils.isDateyyyyMMddhhmmss(node.getInDate())){
                        holder.userDateView.setText(node.getInDate());
                    }else if(ValidateUtils.isDateyyyyMMdd(node.getInDate())){
                        holder.userDateView.setText(DateUtils.dateToStrLong(DateUtils.strToDate(node.getInDate())));
                    }else{
                        holder.userDateView.setText(DateUtils.getTimeYMDHMS(Long.parseLong( node.getInDate())));
                    }
                }else{
                    holder.userDateView.setVisibility(View.GONE);
                }
                holder.userQuestionView.setText(node.getDesc());
            }else{
                holder.userBlock.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(node.getAnswer())){//显示回复
                holder.serviceBlock.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty( node.getUpDate())){//时间
                    holder.serviceDateView.setVisibility(View.VISIBLE);
                    // The reply timestamp uses the same three-way formatting as the user date.
                    if(ValidateUtils.isDateyyyyMMddhhmmss(node.getUpDate())){
                        holder.serviceDateView.setText(node.getUpDate());
                    }else if(ValidateUtils.isDateyyyyMMdd(node.getUpDate())){
                        holder.serviceDateView.setText(DateUtils.dateToStrLong(DateUtils.strToDate(node.getUpDate())));
                    }else{
                        holder.serviceDateView.setText(DateUtils.getTimeYMDHMS(Long.parseLong( node.getUpDate())));
                    }
                }else{
                    holder.serviceDateView.setVisibility(View.GONE);
                }

                holder.serviceAnswerView.setText(node.getAnswer());
            }else{//未回复
                holder.serviceBlock.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    /**
     * Stores the given list reference itself and redraws all rows.
     */
    public void setList(List<Suggests> suggests) {
        this.suggests = suggests;
        notifyDataSetChanged();
    }


    //条目内容
    public class FeedBackViewHolder {
        public LinearLayout userBlock,serviceBlock; //用户区域，回复区域
        public TextView userDateView ,userQuestionView;
        public TextView serviceDateView ,serviceAnswerView;

    }
}
