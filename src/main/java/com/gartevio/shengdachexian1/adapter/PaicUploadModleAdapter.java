/*
 * Lists upload categories. Each row holds a label numbered from 1, a date, a major-branch
 * selection, optional effective-date and long-term controls, and a nested file grid backed by a
 * new PaicUploadFileAdapter. Rows reuse views through a ViewHolder kept in the convertView tag, so
 * every bind resets visibility, icons and enabled state for the current item. User actions go to
 * the OnUploadClickListener: the long-term toggle, the selection and date fields, adding a file
 * from the nested grid and removing a category. The listener must be set before rows are bound,
 * because each nested adapter copies the listener value when it is created.
 */
package com.gartevio.shengdachexian1.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.UploadModle;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.DiyGridView;

import java.util.List;

public class PaicUploadModleAdapter extends BaseAdapter {
    private List<UploadModle> list;
    private final Context context;
    /**
     * Holds only the nested adapter created by the most recent bind; each row's grid keeps its own
     * instance.
     */
    private PaicUploadFileAdapter adapter;
    private OnUploadClickListener onUploadClickListener;

    public PaicUploadModleAdapter(List<UploadModle> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setList(List<UploadModle> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Click handlers in this class read the field at tap time, but nested file adapters copy it
     * when built. A change therefore reaches their add cells only after the rows are bound again.
     */
    public void setOnUploadClickListener(OnUploadClickListener onUploadClickListener) {
        this.onUploadClickListener = onUploadClickListener;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_paicupload_seconditem, null);
            holder = new ViewHolder();
            holder.tv_delete = convertView.findViewById(R.id.tv_delete);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_select = convertView.findViewById(R.id.tv_select);
            holder.tv_dataType = convertView.findViewById(R.id.tv_dataType);
            holder.ll_container = convertView.findViewById(R.id.ll_container);
            holder.ll_date = convertView.findViewById(R.id.ll_date);
            holder.gv_item = convertView.findViewById(R.id.gv_item);
            holder.iv_isLong = convertView.findViewById(R.id.iv_isLong);
            holder.ll_isLong = convertView.findViewById(R.id.ll_isLong);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UploadModle uploadModle = list.get(position);
        if (uploadModle != null) {
            holder.tv_dataType.setText("资料" + (position + 1));
            holder.tv_date.setText(TextUtils.isEmpty(uploadModle.getDate()) ? "" : uploadModle.getDate());
            // Selection text is the major name, a dash and the branch name, or empty when no major
            // name is set.
            holder.tv_select.setText(!TextUtils.isEmpty(uploadModle.getMajorName()) ? uploadModle.getMajorName() + "-" + uploadModle.getBranchName() : "");
            // Three cases follow. If no effective date is needed, the date container is hidden. If
            // a date is needed but no long-term choice, the long-term toggle is hidden. Otherwise
            // the isCheck flag picks the icon and, when checked, disables the date field. Every
            // branch sets both icon and enabled state so a reused holder never keeps another row's
            // values.
            if (uploadModle.getIsNeedEffectDate() == 0) {//不需要填写生效日期
                holder.ll_container.setVisibility(View.GONE);
                holder.ll_isLong.setVisibility(View.VISIBLE);
                holder.iv_isLong.setImageResource(R.mipmap.icon_weixuanzhng);
                holder.ll_date.setEnabled(true);
            } else {
                holder.ll_container.setVisibility(View.VISIBLE);
                if (uploadModle.getIsNeedLongPeriod() == 0) {//不需要填写是否是长期
                    holder.ll_isLong.setVisibility(View.GONE);
                    holder.iv_isLong.setImageResource(R.mipmap.icon_weixuanzhng);
                    holder.ll_date.setEnabled(true);
                } else {//需要填写是否是长期
                    holder.ll_isLong.setVisibility(View.VISIBLE);
                    if (uploadModle.getIsCheck() == 0) {//未选中
                        holder.iv_isLong.setImageResource(R.mipmap.icon_weixuanzhng);
                        holder.ll_date.setEnabled(true);
                    } else {//选中
                        holder.iv_isLong.setImageResource(R.mipmap.icon_xuanzhong);
                        holder.ll_date.setEnabled(false);
                    }
                }
            }

            // The row position serves as the nested adapter's id, so addPicturre reports which
            // category the add cell belongs to. Example: the add cell in the third row calls
            // addPicturre(2).
            adapter = new PaicUploadFileAdapter(uploadModle.getSupplyBeans(), context, onUploadClickListener, position);
            holder.gv_item.setAdapter(adapter);

            // Once the category has any URLs, its selection is locked and its delete button and
            // arrow are hidden; otherwise both are offered.
            if (uploadModle.getUrls() != null && uploadModle.getUrls().size() > 0) {
                holder.tv_delete.setVisibility(View.GONE);
                holder.tv_select.setEnabled(false);
                holder.tv_select.setCompoundDrawables(null, null, null, null);
            } else {
                holder.tv_delete.setVisibility(View.VISIBLE);
                holder.tv_select.setEnabled(true);
                Drawable drawable = UIUtils.getDrawable(R.mipmap.jtpng);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_select.setCompoundDrawables(null, null, drawable, null);
            }

            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogTool.createTwoButtonDialog(context,
                            "确定",
                            DialogTool.DIALOG_TWOBUTTON_NOTITLE,
                            "您确定要删除此资料分类吗？", new View.OnClickListener() {
                                @Override
                                public void onClick(View two) {
                                    // The listener hears about the removal only when a major code
                                    // is set; the local entry is removed in either case.
                                    if (!TextUtils.isEmpty(uploadModle.getMajorCode())) {
                                        if(onUploadClickListener != null){
                                            onUploadClickListener.remove(uploadModle.getMajorCode(), uploadModle.getBranchCode());
                                        }
                                    }

                                    // Removes from the list passed in, then redraws so later rows
                                    // are renumbered and get new positions.
                                    list.remove(position);
                                    notifyDataSetChanged();
                                    ((Dialog) two.getTag()).dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View three) {
                                    ((Dialog) three.getTag()).dismiss();
                                }
                            });
                }
            });

            holder.ll_isLong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUploadClickListener != null) {
                        // Sends the flipped flag, with 0 becoming 1 and any other value becoming
                        // 0. The adapter itself leaves the item's isCheck unchanged.
                        onUploadClickListener.checkChange(uploadModle.getIsCheck() == 0 ? 1 : 0, position);
                    }
                }
            });

            holder.tv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUploadClickListener != null) {
                        // Both the selection text and the date area go through viewClick, which
                        // passes the tapped view along with the row position.
                        onUploadClickListener.viewClick(v, position);
                    }
                }
            });

            holder.ll_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUploadClickListener != null) {
                        onUploadClickListener.viewClick(v, position);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Views of one row, looked up once per inflated layout.
     */
    class ViewHolder {
        TextView tv_delete;
        TextView tv_date;
        TextView tv_select;
        TextView tv_dataType;
        LinearLayout ll_container, ll_date;
        DiyGridView gv_item;
        ImageView iv_isLong;
        LinearLayout ll_isLong;
    }

    /**
     * Callbacks shared by this adapter and every nested PaicUploadFileAdapter; each position and
     * index is a row position in this list.
     */
    public interface OnUploadClickListener{
        void checkChange(int isCheck, int position);
        void viewClick(View v, int index);
        /**
         * Called with the nested adapter's id, which is the category's row position.
         */
        void addPicturre(int index);
        void remove(String majorCode, String branchCode);
    }
}
