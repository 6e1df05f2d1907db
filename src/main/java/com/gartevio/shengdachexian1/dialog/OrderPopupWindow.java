/*
 * Shows a list of OrderStatus entries as a three-column grid inside a full-size, dimmed
 * PopupWindow, and reports taps back through OnItemClickListener. setList stores the list and the
 * stytle value and builds the whole content view, so it must be called before show. Calling it
 * again inflates a fresh view and adapter. An item tap forwards the item's text, its position and
 * the stored stytle. Any dismissal, including a tap on tv_extral, calls ondimssClick on the same
 * listener.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.view.DividerGridItemDecoration;

import java.util.List;

public class OrderPopupWindow extends PopupWindow {
    private Context context;
    private RecyclerView rlv_show;
    private TextView tv_extral;
    private View view;
    private List<OrderStatus> list;
    /**
     * Opaque value supplied together with the list; it is only passed back unchanged in every
     * onItemClick call.
     */
    private int stytle = 0;
    /**
     * One listener handles both item taps and dismissal. It is null until setOnItemClickListener
     * is called, and each callback checks for null first.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public OrderPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public void setList(List<OrderStatus> list, int stytle) {
        this.list = list;
        this.stytle = stytle;
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the layout's root layout params are not applied; the
        // popup's own width and height set below decide its size.
        view = LayoutInflater.from(context).inflate(R.layout.popup_window_order, null);
        rlv_show = view.findViewById(R.id.rlv_show);
        tv_extral = view.findViewById(R.id.tv_extral);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        setOutsideTouchable(false);
        // ARGB colour with alpha 0xb0, giving a semi-transparent black backdrop over whatever lies
        // under the popup.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // 创建一个GridLayoutManager:3列
        rlv_show.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);

                int width = rlv_show.getMeasuredWidth();
                int height = rlv_show.getMeasuredHeight();
                int sumHeight = 0;
                int childViewHeight = 0;
                int itemCount = state.getItemCount();
                // Only the first child of each row (positions 0, 3, 6, ...) is measured, and its
                // height plus vertical margins is taken as the row height. For example, 7 items
                // with 100 px rows measure positions 0, 3 and 6, for a sum of 300 px. Once
                // sumHeight reaches the available height, further rows are skipped, but their
                // views are still fetched and recycled.
                for (int i = 0; i < itemCount; i++) {
                    View childAt = recycler.getViewForPosition(i);
                    if (childAt == null) {
                        continue;
                    }
                    if (sumHeight < height) {
                        if (i % 3 == 0) {
                            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height);
                            childAt.measure(childWidthSpec, childHeightSpec);
                            childViewHeight = lp.bottomMargin + lp.topMargin + childAt.getMeasuredHeight();

                            sumHeight += childViewHeight;
                        }
                    }
                    // Each view taken from the recycler for measuring is handed back so the later
                    // layout pass can reuse it.
                    recycler.recycleView(childAt);
                }
                // Adds 10 px of slack; with the example above the grid asks for min(height, 310).
                sumHeight += 10;
                setMeasuredDimension(width, Math.min(height, sumHeight));
            }
        });
        rlv_show.addItemDecoration(new DividerGridItemDecoration(context));

        rlv_show.setAdapter(new MyAapter());
        // Fires on every dismissal, whether from tv_extral or from any other dismiss call.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.ondimssClick();
                }
            }
        });

        tv_extral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(View parent) {
        this.showAsDropDown(parent);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // 适配 android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(String wenzi, int position, int stytle);

        public void ondimssClick();
    }

    class MyAapter extends RecyclerView.Adapter<MyAapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_window_orderadapter_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            // getPicture is used as a drawable resource id and getWenzi as the label; both are
            // read from the list field at bind time.
            viewHolder.mImageView.setImageResource(list.get(position).getPicture());
            viewHolder.mTextView.setText(list.get(position).getWenzi());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) { //判断是否对RecyclerView的item单击事件进行监听
                        // Sends the label as currently shown in the TextView rather than reading
                        // the list again, together with the position captured at bind time.
                        mOnItemClickListener.onItemClick(viewHolder.mTextView.getText().toString(), position, stytle); //回调接口方法
                    }
                }

            });
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty grid instead of failing.
            return list == null ? 0 : list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View v_line;
            public TextView mTextView;
            public ImageView mImageView;

            public ViewHolder(View itemView) {
                super(itemView);
                mTextView = itemView.findViewById(R.id.tv_wenzi);
                mImageView = itemView.findViewById(R.id.iv_picture);
            }
        }
    }
}
