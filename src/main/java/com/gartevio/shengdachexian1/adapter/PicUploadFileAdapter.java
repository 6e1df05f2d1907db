/*
 * Shows uploaded or pending files as RecyclerView tiles, with a footer tile after them for adding
 * more. Each SupplyBean's status decides the overlays. Status 0 shows full progress, a delete icon
 * and, for fileType 1, a video badge. Status 2 shows a spinning icon, and statuses other than 0, 1
 * and 2 show a refresh icon. Add, delete and refresh taps go to the OnUploadClickListener along
 * with the position given at construction. Status-0 tiles open a video player or
 * PreviewBitmapActivity directly.
 */
package com.gartevio.shengdachexian1.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.insurance.R;
import com.example.mvvm.dialog.DialogTool;
import com.gartevio.shengdachexian1.activity.PreviewBitmapActivity;
import com.gartevio.shengdachexian1.base.bean.SupplyBean;
import com.gartevio.shengdachexian1.exoplayer.ExoVideoPlayerActivity;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.view.ProcessImageView;

import java.util.List;

public class PicUploadFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * May be null, which leaves only the footer; item binding reads this list by index, so its
     * size must match what getItemCount reported.
     */
    public List<SupplyBean> data;
    /**
     * The two view type codes are 1001 for the footer and 1002 for every other position;
     * onCreateViewHolder and onBindViewHolder both branch on them.
     */
    public final int itemViewType = 1002;
    public final int footerViewType = 1001;
    public final String insCode;
    public final PicUploadModelAdapter.OnUploadClickListener uploadListener;
    /**
     * Passed unchanged to addPictures and deletePictures; for deletes, the tapped index is passed
     * with it.
     */
    public final int position;

    public PicUploadFileAdapter(List<SupplyBean> data, Context context, String insCode, PicUploadModelAdapter.OnUploadClickListener uploadListener, int position) {
        this.data = data;
        this.context = context;
        this.insCode = insCode;
        this.uploadListener = uploadListener;
        this.position = position;
    }

    @Override
    public int getItemCount() {
        // The footer takes one extra slot: four beans give 5 items, where indices 0 to 3 are files
        // and 4 is the footer.
        return data == null ? 1 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return footerViewType;
        } else {
            return itemViewType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        if (getItemViewType(i) == footerViewType) {
            ViewHolderFooter viewHolder = (ViewHolderFooter) holder;
            // The footer label switches text depending on whether InsuranceConfig.isPICC accepts
            // this adapter's insCode.
            viewHolder.msgView.setText(InsuranceConfig.isPICC(insCode) ? "上传资料" : "上传图片");
            viewHolder.addView.setOnClickListener(v -> {
                onAddClick(v);
            });
        } else {
            ViewHolderItem viewHolder = (ViewHolderItem) holder;
            if (data.get(i).getFileType() == 1 && data.get(i).getStatus() == 0) {
                viewHolder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.videoIcon.setVisibility(View.GONE);
            }
            // Delete is offered only for status 0 or 3; every other status hides the icon.
            if (data.get(i).getStatus() == 0 || data.get(i).getStatus() == 3) {
                viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteIcon.setVisibility(View.GONE);
            }
            // Along with cancelling any leftover animator, the rotation is reset to 0, so a reused
            // icon does not keep the angle at which its old spin was stopped.
            Object rotating = viewHolder.statusIcon.getTag(R.id.iv_status);
            if (rotating instanceof ObjectAnimator) {
                ((ObjectAnimator) rotating).cancel();
            }
            viewHolder.statusIcon.setTag(R.id.iv_status, null);
            viewHolder.statusIcon.setRotation(0f);
            // Status 0 is drawn with progress 100, while statuses 1, 2 and any other value draw
            // progress 0.
            if (data.get(i).getStatus() == 0) {
                viewHolder.statusIcon.setVisibility(View.GONE);
                viewHolder.progressImage.setProgress(100);
            } else if (data.get(i).getStatus() == 1) {
                viewHolder.statusIcon.setVisibility(View.GONE);
                viewHolder.progressImage.setProgress(0);
            } else if (data.get(i).getStatus() == 2) {
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setImageResource(R.mipmap.icon_load);
                // A new endless rotation starts each time a status-2 tile is bound; the previous
                // one is cancelled at the next bind.
                startRotateAnimation(viewHolder.statusIcon);
                viewHolder.progressImage.setProgress(0);
            } else {
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setImageResource(R.mipmap.icon_refresh);
                viewHolder.progressImage.setProgress(0);
            }

            // The delete tap only opens a confirmation; nothing is removed here, and the listener
            // decides what happens to the data.
            viewHolder.deleteIcon.setOnClickListener(v -> {
                showDeleteDialog(i, v);
            });

            loadImage(viewHolder.progressImage, data.get(i));
            viewHolder.progressImage.setOnClickListener(view -> {
                onItemClick(i, view);
            });
        }
    }

    private void onAddClick(View v) {
        if (uploadListener != null) {
            uploadListener.addPictures(position);
        }
    }

    /**
     * The positive button forwards this adapter's position and the tapped index to deletePictures.
     * Both buttons dismiss the dialog taken from the clicked view's tag.
     */
    public final void showDeleteDialog(int i, View v) {
        DialogTool.createTwoButtonDialog(context, "确定", DialogTool.DIALOG_TWOBUTTON_NOTITLE, "您确定要删除资料吗？", view -> {
            if (uploadListener != null) {
                uploadListener.deletePictures(position, i);
            }
            ((Dialog) view.getTag()).dismiss();
        }, view -> {
            ((Dialog) view.getTag()).dismiss();

        });
    }

    /**
     * Status 0 tiles open content directly: fileType 1 plays the path or URL in
     * ExoVideoPlayerActivity, and other types open PreviewBitmapActivity with the whole list and
     * the index. Status 3 tiles hand their bean to the listener's refresh, and taps on other
     * statuses do nothing.
     */
    public final void onItemClick(int i, View view) {
        if (data.get(i).getStatus() == 0) {
            if (data.get(i).getFileType() == 1) {
                ExoVideoPlayerActivity.playVideo(context, data.get(i).getFilePathOrUrl());
            } else {
                PreviewBitmapActivity.startActivity(context, data, i);
            }
        }
        if (data.get(i).getStatus() == 3) {
            if (uploadListener != null) {
                uploadListener.refresh(data.get(i));
            }
        }
    }

    /**
     * Spins the view a full turn every 1000 ms at constant speed, repeating without end. The
     * animator is kept in the view's iv_status tag, where onBindViewHolder later finds and cancels
     * it.
     */
    public final void startRotateAnimation(View view) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        rotation.setDuration(1000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        view.setTag(R.id.iv_status, rotation);
        rotation.start();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type picks the layout: 1001 inflates the add tile into a ViewHolderFooter, and
        // anything else inflates the file tile into a ViewHolderItem, matching the casts in
        // onBindViewHolder.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == footerViewType) {//添加图标
            viewHolder = new ViewHolderFooter(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_paic_photoupload_item_two, parent, false));
        } else {
            viewHolder = new ViewHolderItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_paic_photoupload_item, parent, false));
        }
        return viewHolder;
    }

    public void setList(List<SupplyBean> list) {
        data = list;
        this.notifyDataSetChanged();

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Loads the bean's path or URL into the progress image through the caching image helper, so
     * rebinding the same file does not refetch it through the uncached call.
     */
    public final void loadImage(ImageView progressImage, SupplyBean supplyBean) {
            CityAndLogoUtils.setImageForUrlWithCache(progressImage, supplyBean.getFilePathOrUrl());
    }

    public static class ViewHolderItem extends RecyclerView.ViewHolder {
        public ImageView videoIcon;
        public ProcessImageView progressImage;
        public ImageView deleteIcon;
        public ImageView statusIcon;

        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);
            progressImage = itemView.findViewById(R.id.iv_info_item);
            videoIcon = itemView.findViewById(R.id.iv_video);
            deleteIcon = itemView.findViewById(R.id.iv_deteleInfo_item);
            statusIcon = itemView.findViewById(R.id.iv_status);
        }
    }

    /**
     * The add-tile holder: addView receives the add click and msgView shows the label chosen from
     * insCode.
     */
    public static class ViewHolderFooter extends RecyclerView.ViewHolder {
        public TextView addView;
        public TextView msgView;

        public ViewHolderFooter(@NonNull View itemView) {
            super(itemView);
            addView = itemView.findViewById(R.id.rl_addInfo);
            msgView = itemView.findViewById(R.id.tv_msg);
        }
    }
}
