/*
 * Shows a list of OrderStatus entries as RecyclerView rows, each with one image and one text. The
 * image comes from the entry's URL when that is non-empty; otherwise the picture value is loaded
 * as an Integer. A tap passes the entry, its position and the style value given to the constructor
 * to the listener stored by setOnItemClickListener. The stored listener uses the
 * OnItemClickListener type from PopupWindowOrder. If no listener is set, taps do nothing.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.dialog.PopupWindowOrder;

import java.util.List;

public class OrderPopAdapter extends RecyclerView.Adapter<OrderPopAdapter.ViewHolder> {
    private Context context;
    private List<OrderStatus> list;
    /**
     * Passed unchanged as the third argument of every click callback.
     */
    private int stytle = 0;
    public OrderPopAdapter(Context context, List<OrderStatus> list,int stytle) {
        this.context = context;
        this.list = list;
        this.stytle = stytle;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row layout params, which
        // onBindViewHolder later reads and changes.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popup_window_orderadapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // When the URL is empty, Glide receives an Integer, which it treats as a resource id. In
        // both branches a failed load shows the fallback logo, and disk caching is turned off.
        if (!TextUtils.isEmpty(list.get(position).getUrl())) {
            //load的参数可以为: Url,File,resourceId,图片字节数组.
            Glide.with(context).load(list.get(position).getUrl()).apply(new RequestOptions()
                    .error(R.mipmap.logo_bxgs_unkonw)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            ).into(holder.mImageView);
        } else {
            Glide.with(context).load(Integer.valueOf(list.get(position).getPicture())).apply(new RequestOptions()
                    .error(R.mipmap.logo_bxgs_unkonw)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            ).into(holder.mImageView);
        }
        holder.mTextView.setText(list.get(position).getWenzi());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still
                // receives clicks.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(list.get(position),position,stytle);
                }
            }
        });

        // Forces wrap-content height on every bind, whatever height the row layout declares.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

   public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView mImageView;
        public View v_line;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_wenzi);
            mImageView = itemView.findViewById(R.id.iv_picture);
        }
    }


    private PopupWindowOrder.OnItemClickListener mOnItemClickListener = null;
    //define interface
    public  interface OnItemClickListener {
        void onItemClick(OrderStatus orderStatusBean,int position,int style);

        void ondimssClick();
    }
    public void setOnItemClickListener(PopupWindowOrder.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
