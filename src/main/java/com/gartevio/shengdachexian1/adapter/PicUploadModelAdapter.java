/*
 * Binds each UploadModle to one card in a vertical list. Each card shows a numbered heading, the
 * chosen type and date, an optional long-period toggle, and a 4-column grid of its SupplyBean
 * entries served by PicUploadFileAdapter. The adapter never changes a model itself. Every delete,
 * toggle, type tap or date tap is handed to OnUploadClickListener with the row position, and the
 * listener must update the data and refresh. Set the listener before rows bind, because each bind
 * copies its current value into the new nested file adapter.
 */
package com.gartevio.shengdachexian1.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.LayoutPaicuploadSeconditemBinding;
import com.example.mvvm.base.adapter.BaseHolder;
import com.example.mvvm.base.adapter.BaseViewBindingAdapter;
import com.example.mvvm.dialog.DialogTool;
import com.gartevio.shengdachexian1.base.bean.SupplyBean;
import com.gartevio.shengdachexian1.base.bean.UploadModle;
import com.gartevio.shengdachexian1.view.GridSpacingItemDecoration;

import java.util.List;
import java.util.Locale;

/**
 * 以资料分类
 */
public class PicUploadModelAdapter extends BaseViewBindingAdapter<UploadModle, LayoutPaicuploadSeconditemBinding> {
    /**
     * Passed unchanged to every nested PicUploadFileAdapter created in onBindingData.
     */
    public final String uploadType;
    public final Context context;
    /**
     * Read at bind time and again when a click fires; while it is null, the card's clicks do
     * nothing.
     */
    public OnUploadClickListener onUploadClickListener;

    public PicUploadModelAdapter(List<UploadModle> mList, Context context, String uploadType) {
        super(mList);
        this.context = context;
        this.uploadType = uploadType;
    }

    @Override
    public LayoutPaicuploadSeconditemBinding onBindingView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return LayoutPaicuploadSeconditemBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindingData(@NonNull BaseHolder<LayoutPaicuploadSeconditemBinding> holder, UploadModle modle, int position) {
        if (modle != null) {
            // The heading is one-based from the adapter position, e.g. position 0 shows "资料1" and
            // position 2 shows "资料3".
            holder.getViewBinding().tvDataType.setText(String.format(Locale.SIMPLIFIED_CHINESE, "资料%d", position + 1));
            holder.getViewBinding().tvDate.setText(TextUtils.isEmpty(modle.getDate()) ? "" : modle.getDate());
            // When no major name is set the text is cleared, so a recycled card does not keep a
            // previous row's selection.
            holder.getViewBinding().tvSelect.setText(!TextUtils.isEmpty(modle.getMajorName()) ? modle.getMajorName() + "-" + modle.getBranchName() : "");
            //显示日期的条件，存在 && 该类型必传
            if (modle.getIsNeedEffectDate() == 0) {
                // With isNeedEffectDate 0 the date container is hidden, but the long-period row is
                // shown, reset to the unchecked icon, and the date row is re-enabled.
                holder.getViewBinding().llContainer.setVisibility(View.GONE);
                holder.getViewBinding().llIsLong.setVisibility(View.VISIBLE);
                holder.getViewBinding().ivIsLong.setImageResource(R.mipmap.icon_weixuanzhng);
                holder.getViewBinding().llDate.setEnabled(true);
            } else {
                holder.getViewBinding().llContainer.setVisibility(View.VISIBLE);
                // When a date is needed, the long-period toggle appears only if isNeedLongPeriod
                // is non-zero; otherwise it is hidden and reset like the branch above.
                if (modle.getIsNeedLongPeriod() == 0) {
                    holder.getViewBinding().llIsLong.setVisibility(View.GONE);
                    holder.getViewBinding().ivIsLong.setImageResource(R.mipmap.icon_weixuanzhng);
                    holder.getViewBinding().llDate.setEnabled(true);
                } else {
                    holder.getViewBinding().llIsLong.setVisibility(View.VISIBLE);
                    // When isCheck is non-zero, the checked icon is shown and the date row is
                    // disabled, so its click listener below cannot fire while long period is
                    // chosen.
                    if (modle.getIsCheck() == 0) {//未选中
                        holder.getViewBinding().ivIsLong.setImageResource(R.mipmap.icon_weixuanzhng);
                        holder.getViewBinding().llDate.setEnabled(true);
                    } else {
                        holder.getViewBinding().ivIsLong.setImageResource(R.mipmap.icon_xuanzhong);
                        holder.getViewBinding().llDate.setEnabled(false);
                    }
                }
            }

            // The layout manager and spacing decoration are added only on a holder's first bind;
            // recycled holders keep them, so decorations do not stack on each rebind.
            if (holder.getViewBinding().ryItem.getLayoutManager() == null) {
                holder.getViewBinding().ryItem.setLayoutManager(new GridLayoutManager(context, 4));
                holder.getViewBinding().ryItem.addItemDecoration(new GridSpacingItemDecoration(4,
                        UIUtils.getDimens(com.example.common.R.dimen.space_5),
                        UIUtils.getDimens(com.example.common.R.dimen.space_5),
                        false));
            }
            // A fresh file adapter is built on every bind, carrying this row's position so picture
            // callbacks can name their category.
            PicUploadFileAdapter fileAdapter = new PicUploadFileAdapter(modle.getSupplyBeans(), context, uploadType, onUploadClickListener, position);
            holder.getViewBinding().ryItem.setAdapter(fileAdapter);
            //删除
            holder.getViewBinding().tvDelete.setOnClickListener(v -> {
                // Deleting asks for confirmation first; each button's tag holds its dialog, which
                // the handler dismisses itself.
                DialogTool.createTwoButtonDialog(context, "确定", DialogTool.DIALOG_TWOBUTTON_NOTITLE, "您确定要删除此资料分类吗？",
                        btn -> {
                            // remove is reported only when a major code was chosen; a category
                            // with no type goes straight to deleteModule.
                            if (!TextUtils.isEmpty(modle.getMajorCode())) {
                                //返回当前的车险类型
                                if (onUploadClickListener != null) {
                                    onUploadClickListener.remove(modle.getMajorCode(), modle.getBranchCode());
                                }
                            }
                            if (onUploadClickListener != null) {
                                // Runs after remove, so the listener learns the category's codes
                                // before it is asked to drop the row at this position.
                                onUploadClickListener.deleteModule(position);
                            }
                            ((Dialog) btn.getTag()).dismiss();
                        },
                        btn -> {
                            ((Dialog) btn.getTag()).dismiss();
                        });
            });

            //是否长期
            holder.getViewBinding().llIsLong.setOnClickListener(v -> {
                if (onUploadClickListener != null) {
                    // Sends the flipped flag without touching the model: 0 becomes 1, and any
                    // other value becomes 0.
                    onUploadClickListener.checkChange(modle.getIsCheck() == 0 ? 1 : 0, position);
                }
            });
            //类型选择
            holder.getViewBinding().tvSelect.setOnClickListener(v -> {
                if (onUploadClickListener != null) {
                    // The type and date taps share viewClick; the listener tells them apart by the
                    // view it receives.
                    onUploadClickListener.viewClick(v, position);
                }
            });
            //日期选择
            holder.getViewBinding().llDate.setOnClickListener(v -> {
                if (onUploadClickListener != null) {
                    onUploadClickListener.viewClick(v, position);
                }
            });
        }
    }

    public void setOnUploadClickListener(OnUploadClickListener onUploadClickListener) {
        this.onUploadClickListener = onUploadClickListener;
    }


    /**
     * This class calls only viewClick, checkChange, deleteModule and remove; the same listener
     * object is also handed to each PicUploadFileAdapter.
     */
    public interface OnUploadClickListener {
        void viewClick(View view, int position);

        /**
         * 是否长期
         *
         * @param isCheck  1:选中长期，0不选中长期
         * @param position
         */
        void checkChange(int isCheck, int position);

        /**
         * 添加图片
         *
         * @param position
         */
        void addPictures(int position);

        /**
         * 图片操作
         *
         * @param position
         */
        void deletePictures(int position, int pictureIndex);

        /**
         * 删除 bean
         *
         * @param postion
         */
        void deleteModule(int postion);

        /**
         * 删除资料分类时回调该分类的类型
         *
         * @param maojorCode
         * @param branchCode
         */
        void remove(String maojorCode, String branchCode);

        /**
         * 选中的bean类型变了 刷新同级 类型选择的bean
         *
         * @param supplyBean
         */
        void refresh(SupplyBean supplyBean);
    }
}
