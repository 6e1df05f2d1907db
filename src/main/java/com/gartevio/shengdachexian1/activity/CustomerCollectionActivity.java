/*
 * Lets the user fill in a customer's image slots: it loads the slot list for the customer named in
 * the intent's Memo, shows the slots in a RecyclerView that ends with a submit footer, and takes a
 * photo from the camera or album for a slot. Each compressed photo is sent as base64 to a
 * recognition call, and the row's status moves through 2 (recognising) to 0 (recognised) or 3
 * (failed). The shared imageList is read by the adapter by position and changed in place by the
 * activity's methods, each change being followed by an adapter refresh. Submitting is refused
 * while any row is at status 2 or 3, and a back press with unsaved edits asks whether to save
 * first.
 */
package com.gartevio.shengdachexian1.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.common.weiget.Divider;
import com.example.insurance.databinding.ActivityCustomercollectionBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.example.netlibrary.util.JsonUtil;
import com.example.wxsdklibrary.utils.FileUtils;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.gartevio.shengdachexian1.base.bean.CustomerImage;
import com.gartevio.shengdachexian1.base.bean.CustomerPictureUploadBean;
import com.gartevio.shengdachexian1.base.bean.ICRCheckResponse;
import com.gartevio.shengdachexian1.base.bean.Memo;
import com.gartevio.shengdachexian1.base.response.CustomerImageResponse;
import com.gartevio.shengdachexian1.dialog.DialogPhotoSelect;
import com.gartevio.shengdachexian1.dialog.DialogSelectForCustomerImage;
import com.gartevio.shengdachexian1.event.CustomerImageAdd;
import com.gartevio.shengdachexian1.net.CarRetrofit;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.ImageUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.ProcessFilterImageView;
import com.gartevio.shengdachexian1.vm.CustomerOrderViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 客户管理-影像资料上传
 */
public class CustomerCollectionActivity extends BaseMvvmActivity<ActivityCustomercollectionBinding, CustomerOrderViewModel> implements View.OnClickListener {
    /**
     * Log tag, used when logging the compressed photo's path and size.
     */
    private final String TAG = CustomerCollectionActivity.class.getSimpleName();
    /**
     * Read from the intent in init and may stay null, in which case an empty customer id is sent
     * to both the list load and the upload.
     */
    private Memo memo;//Memo信息
    /**
     * Backs the adapter directly, with row i bound from imageList.get(i) and one extra footer
     * position after the last row, so every in-place change here needs a notify to show.
     */
    private final List<CustomerImage> imageList = new ArrayList<>();//影像资料列表
    // 其他资料的类型以及类型名称
    private final String otherFileType = "99";
    private final String otherTypeName = "其他资料";
    /**
     * Overwritten from the response only when the loaded list is non-empty.
     */
    private int otherTypeCountLimit = 10;//默认最大值为10，将根据接口返回的配置信息更新
    private PhotoUploadAdapter photoUploadAdapter;
    /**
     * Set to true by removeImage and applyCompressedImage and read by hasChanges; nothing in this
     * class sets it back to false.
     */
    private boolean change = false;


    @Override
    public void onClick(View v) {
        // Only the title bar's back button is handled, and it takes the same path as a system back
        // press.
        int id = v.getId();
        if (id == com.example.insurance.R.id.rl_back) {
            handleOnBackPressedCallback();
        }
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        // With pending changes, shows a save-or-discard dialog and returns true; otherwise returns
        // false, so this method does not handle the press.
        if (hasChanges()) {
            // 创建对话框
            DialogTool.createTwoButErrorStyleTwo(this, 4, "提示", false, "是否保存修改",
                    Gravity.CENTER, com.example.common.R.color.c_333333, "确认", "取消", v -> {
                        // 当点击确认按钮时的逻辑
                        onSaveConfirm(v);
                    }, v -> {
                        // 当点击取消按钮时的逻辑
                        exitActivity(v);
                    });
            return true;
        }
        return false;
    }

    private void exitActivity(View v) {
        // Each button's tag holds the dialog it belongs to, so the cast depends on DialogTool
        // having set it.
        Dialog dialog = (Dialog) v.getTag();
        dialog.dismiss();
        finish();
    }

    private void onSaveConfirm(View v) {
        // Does not finish the activity; finishing happens only after the upload-success dialog. If
        // submitImages refuses because a row is at status 2 or 3, the dialog still closes and the
        // user stays on the screen.
        submitImages();
        Dialog dialog = (Dialog) v.getTag();
        dialog.dismiss();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        viewBinding.infoCollectionTitle.setOnLeftClickListener(this);// 设置返回按钮点击监听
        if (getIntent() != null) {//获取Memo信息
            // getParcelableExtra returns null when the extra is absent, so memo can stay null.
            memo = getIntent().getParcelableExtra(Contacts.intentMemo);
        }
        photoUploadAdapter = new PhotoUploadAdapter();
        viewBinding.ryAddInfo.setLayoutManager(new LinearLayoutManager(CustomerCollectionActivity.this));
        // A transparent divider, used only to add vertical space between the cards.
        viewBinding.ryAddInfo.addItemDecoration(Divider.builder()
                .height(UIUtils.getDimens(com.example.common.R.dimen.space_15))
                .color(UIUtils.getColor(com.example.common.R.color.transparent)).build());
        viewBinding.ryAddInfo.setAdapter(photoUploadAdapter);
        // Runs after the adapter is attached. Until the response arrives, imageList is empty and
        // only the footer is shown.
        loadImageList();
    }

    /**
     * 加载影像资料列表
     */
    private void loadImageList() {
        // Uses the stored login token and the Memo's customer id, or an empty string when there is
        // no Memo.
        viewModel.getCustomerImageList(SpUtils.getInstance().getToken(), memo == null ? "" : memo.getCustomerId());
    }

    @Override
    public void addLiveDataObserver() {
        // The three callbacks handle the data, show an error as a toast, and show or hide the
        // loading dialog.
        viewModel.getCustomerImageListResponseMutableResourceLiveData().observe(this,
                this::onImageListLoaded,
                T::showToast, this::setLoadingDialogVisible);
        // The upload's loading dialog is opened by showWaitDialog in submitImages and closed in
        // onUploadLoadingChanged.
        viewModel.getUploadCustomerImageResponseMutableResourceLiveData().observe(
                this,
                this::onUploadResult,
                T::showToast, this::onUploadLoadingChanged);
    }

    private void onUploadLoadingChanged(Boolean aBoolean) {
        // 处理加载状态变化
        if (!aBoolean) {
            setLoadingDialogVisible(false);
        }
    }

    private void onUploadResult(APIResponse apiResponse) {
        // On success the user must confirm a dialog before the result is broadcast and the screen
        // closes; on failure only the server's description is shown.
        if (apiResponse.isSuccess()) {
            DialogTool.createOneBtnErrorStyleTwo(this, 2, "提示", "上传图片成功", Gravity.CENTER, com.example.common.R.color.c_333333, "确定", this::onUploadSuccessConfirm);
        } else {
            T.showToast(apiResponse.getDesc());
        }
    }

    /**
     * 上传成功确认
     * 通知影像资料已添加
     */
    private void onUploadSuccessConfirm(View v) {
        // Broadcasts how many rows are recognised and have an image, so listeners can update their
        // counts, and then closes the screen.
        LiveEventBus.get(Contacts.EVENT_IMAGEADD, CustomerImageAdd.class).post(new CustomerImageAdd(countUploadedImages()));
        finish();
        Dialog dialog = (Dialog) v.getTag();
        dialog.dismiss();
    }

    /**
     * 收集图片返回
     *
     * @param response CustomerImage响应
     */
    private void onImageListLoaded(CustomerImageResponse response) {
        if (response.isSuccess()) {
            // An empty or null list skips the limit update and the placeholder, leaving only the
            // footer on screen.
            if (response.getImageList() != null && response.getImageList().size() > 0) {//将图片列表信息存入普通列表中
                otherTypeCountLimit = response.getOtherTypeCountLimit();//限制展示的其他资料的个数
                // Appends to whatever imageList already holds.
                imageList.addAll(response.getImageList());//收集图片数据
                for (CustomerImage customerImage : imageList) {
                    if (!TextUtils.isEmpty(customerImage.getImageUrl())) {
                        // Takes the last URL path segment as the file name, e.g. ".../a/b/123.jpg"
                        // gives "123.jpg". A URL without "/" gives lastIndexOf -1, so substring(0)
                        // keeps the whole string.
                        customerImage.setFileName(customerImage.getImageUrl().substring(customerImage.getImageUrl().lastIndexOf("/") + 1));
                    }
                }
                refreshImageList();
            }
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * 刷新图片列表并添加占位图片
     */
    public void refreshImageList() {
        // The placeholder must be fixed before notifying, otherwise the adapter would show the old
        // row count.
        addOtherPlaceholder();
        notifyAdapterChanged();
    }

    /**
     * 通知适配器刷新图片列表
     */
    private void notifyAdapterChanged() {
        if (photoUploadAdapter != null) {
            photoUploadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加影像占位图片，占位图片为其他资料分类
     */
    private void addOtherPlaceholder() {
        // First drops every empty "other" row through the iterator, which avoids a
        // ConcurrentModificationException. This leaves only filled "other" rows, so the
        // placeholder below is the only empty one.
        Iterator<CustomerImage> iterator = imageList.iterator();
        while (iterator.hasNext()) {
            CustomerImage image = iterator.next();
            if (otherFileType.equals(image.getFileType()) && TextUtils.isEmpty(image.getImageUrl())) {
                iterator.remove();
            }
        }
        int otherTypeCount = 0;
        for (CustomerImage image : imageList) {
            if (otherFileType.equals(image.getFileType())) {
                otherTypeCount++;
            }
        }
        // Adds an empty slot at the end only while below the limit. For example, with limit 10 and
        // 3 filled rows, a fourth, empty row is appended; with 10 filled rows none is added.
        if (otherTypeCount < otherTypeCountLimit) {
            imageList.add(new CustomerImage(otherTypeName, otherFileType));
        }
    }

    /**
     * 上传影像资料
     */
    private void submitImages() {
        // getUploadState reports the first row at status 2 or 3, so for statuses [3, 2] the "not
        // recognised" message wins over "still uploading".
        if (getUploadState() == 2) {
            T.showToast("您还有资料正在上传中，请耐心等待影像上传完成。");
            return;
        }
        if (getUploadState() == 3) {
            T.showToast("当前还有未上传成功的影像资料，请核查！");
            return;
        }
        // Shown before the list is built; hidden when the view model reports that loading has
        // ended.
        showWaitDialog("上传文件中，请稍后...");
        List<CustomerPictureUploadBean> list = new ArrayList<>();
        for (CustomerImage info : imageList) {
            // Only rows that have an image and are recognised (status 0) are sent. Empty slots and
            // rows at status 1 are skipped, and rows loaded from the server count too. An empty
            // list is still uploaded.
            if (!TextUtils.isEmpty(info.getImageUrl()) && info.getStatus() == 0) {
                list.add(new CustomerPictureUploadBean(info.getFileName(), info.getFileType(), info.getRole(), info.getType()));
            }
        }
        uploadImages(list);
        // Logs the full row list as JSON at error level after the upload call.
        L.e(JsonUtil.jsonFromObject(imageList));
    }

    /**
     * 获取上传状态
     * 2识别中
     * 3识别失败
     * 0其他
     *
     * @return int
     */
    private int getUploadState() {
        // Returns at the first row with status 2 or 3, scanning in list order; 0 means neither was
        // found.
        for (CustomerImage customerImage : imageList) {
            if (customerImage.getStatus() == 2) {
                return 2;
            } else if (customerImage.getStatus() == 3) {
                return 3;
            }
        }
        return 0;
    }

    /**
     * 上传文件到服务器
     */
    private void uploadImages(List<CustomerPictureUploadBean> picStrList) {
        viewModel.uploadCustomerImage(SpUtils.getInstance().getToken(), memo == null ? "" : memo.getCustomerId(), picStrList);
    }

    /**
     * 当前影像信息列表适配器
     */
    public class PhotoUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These view-type values choose the layout in onCreateViewHolder, and getItemViewType
         * returns the footer type only for the last position.
         */
        private final int viewTypeItem = 1; // item layout
        private final int viewTypeFooter = 2; // footer layout

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Item positions match imageList indexes directly, because the footer is always after
            // the last row.
            if (viewHolder instanceof ItemViewHolder) {
                ItemViewHolder holder = (ItemViewHolder) viewHolder;
                CustomerImage customerImage = imageList.get(position);
                // A null row returns early and leaves the holder's views as they were last bound.
                if (customerImage == null) {
                    return;
                }
                holder.titleView.setText(getItemTitle(customerImage, position));
                CityAndLogoUtils.setImageForUrlWithOutDefaultImage(holder.imageView, StringUtils.trimNull(customerImage.getImageUrl()));
                // Only rows with sub-categories show the type selector. Its text is the title of
                // the child matching the row's current file type.
                if (customerImage.getChildren() != null && !customerImage.getChildren().isEmpty()) {
                    holder.idTypeView.setVisibility(View.VISIBLE);
                    holder.idTypeView.setText(findChildTitle(customerImage));
                } else {
                    holder.idTypeView.setVisibility(View.INVISIBLE);
                }
                // 根据图片url和状态设置delete和status视图的显示状态
                //status 0识别成功 1待识别 2识别中 3识别失败
                if (TextUtils.isEmpty(customerImage.getImageUrl())) {
                    holder.deleteView.setVisibility(View.INVISIBLE);
                    holder.statusView.setVisibility(View.INVISIBLE);
                    holder.addView.setVisibility(View.VISIBLE);
                    stopRotateAnimation(holder.statusView);
                    holder.imageView.setProgress(100);
                } else {
                    holder.addView.setVisibility(View.INVISIBLE);
                    // Deleting is allowed only once recognition has finished, either successfully
                    // or not. Rows at status 1 or 2 cannot be deleted.
                    if (customerImage.getStatus() == 0 || customerImage.getStatus() == 3) {
                        holder.deleteView.setVisibility(View.VISIBLE);
                    } else {
                        holder.deleteView.setVisibility(View.INVISIBLE);
                    }

                    if (customerImage.getStatus() == 0) {//识别成功
                        holder.statusView.setVisibility(View.INVISIBLE);
                        holder.imageView.setProgress(100);
                        stopRotateAnimation(holder.statusView);
                    } else if (customerImage.getStatus() == 1) {//待识别
                        holder.statusView.setVisibility(View.INVISIBLE);
                        holder.imageView.setProgress(0);
                        stopRotateAnimation(holder.statusView);
                    } else if (customerImage.getStatus() == 2) {//识别中
                        holder.statusView.setVisibility(View.VISIBLE);
                        // The status icon spins while recognising. At status 3 it becomes a
                        // refresh icon that onRetryClick responds to.
                        holder.statusView.setImageResource(com.example.insurance.R.mipmap.icon_loading1);
                        startRotateAnimation(holder.statusView);
                        holder.imageView.setProgress(0);
                    } else {//识别失败，重试
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.statusView.setImageResource(com.example.insurance.R.mipmap.icon_refresh1);
                        stopRotateAnimation(holder.statusView);
                        holder.imageView.setProgress(0);
                    }
                }
                // 设置点击事件
                holder.deleteView.setOnClickListener(view -> onDeleteClick(customerImage, position, view));
                holder.imageView.setOnClickListener(view -> onPreviewClick(customerImage, position, view));
                holder.addView.setOnClickListener(view -> onPhotoSourceClick(customerImage, position, view));
                holder.statusView.setOnClickListener(view -> onRetryClick(customerImage, position, view));
                holder.idTypeView.setOnClickListener(view -> onChildrenClick(customerImage, view));
            } else if (viewHolder instanceof FooterViewHolder) {
                FooterViewHolder holder = (FooterViewHolder) viewHolder;
                // The footer only binds the submit action, with no data from imageList.
                holder.submitButton.setOnClickListener(this::onSubmitClick);
            }
        }

        /**
         * Returns the title of the child whose file type equals the row's current file type. It
         * returns "" when either type is empty or no child matches, which happens until a child
         * has been chosen through applyChildrenSelection.
         */
        private String findChildTitle(CustomerImage customerImage) {
            // 使用增强型for循环遍历children列表
            for (CustomerImage child : customerImage.getChildren()) {
                if (!TextUtils.isEmpty(customerImage.getFileType()) && !TextUtils.isEmpty(child.getFileType()) && customerImage.getFileType().equals(child.getFileType())) {
                    return child.getTitle();
                }
            }
            // 如果没有找到，返回空字符串
            return "";
        }

        private void onChildrenClick(CustomerImage customerImage, View view) {
            showChildrenSelectDialog(customerImage);
        }

        /**
         * 非其它资料类型计数
         */
        private int countCustomImages() {
            int count = 0;
            for (CustomerImage customerImage : imageList) {
                if (!otherFileType.equals(customerImage.getFileType())) {
                    count++;
                }
            }
            return count;
        }

        private String getItemTitle(CustomerImage customerImage, int position) {
            // Numbers "other" rows from 1 by subtracting the fixed rows. With 5 fixed rows,
            // positions 5 and 6 get suffixes 1 and 2. The numbering relies on the "other" rows
            // coming after every fixed row.
            return otherFileType.equals(customerImage.getFileType()) ? customerImage.getTitle() + (position + 1 - countCustomImages()) : customerImage.getTitle();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than the footer type gets the item layout.
            if (viewType == viewTypeFooter) {
                return new FooterViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(com.example.insurance.R.layout.layout_customer_photoupload_item_two, parent, false));
            } else {
                return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(com.example.insurance.R.layout.layout_customer_photoupload_item, parent, false));
            }
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the submit footer, so an empty list still shows one footer item.
            return imageList.size() + 1; // size()方法用于获取数据集中的项目数量
        }

        @Override
        public int getItemViewType(int position) {
            // Check if it's the last position
            if (position == getItemCount() - 1) {
                return viewTypeFooter;
            }

            return viewTypeItem;
        }

        /**
         * 开启旋转动画
         */
        private void startRotateAnimation(View view) {
            // The animator is cached in the view's tag, so rebinding a recycled holder restarts
            // the same animator instead of stacking new ones.
            Object tag = view.getTag();
            if (tag instanceof ObjectAnimator) {
                ((ObjectAnimator) tag).start();
                return;
            }
            // 创建旋转动画
            ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
            rotateAnimation.setDuration(1000); // 旋转一周的时间为1秒
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimation.start();
            view.setTag(rotateAnimation);
        }

        /**
         * 关闭旋转动画
         */
        private void stopRotateAnimation(View view) {
            // 取消旋转动画
            Object tag = view.getTag();
            if (tag instanceof ObjectAnimator) {
                ((ObjectAnimator) tag).cancel();
                // The tag is cleared so the next start builds a new animator.
                view.setTag(null);
            }
        }

        /**
         * 底部提交按钮ViewHolder
         */
        public class FooterViewHolder extends RecyclerView.ViewHolder {
            private final Button submitButton;

            public FooterViewHolder(View itemView) {
                super(itemView);
                submitButton = itemView.findViewById(com.example.insurance.R.id.btn_infoCollection_submit);
            }
        }

        /**
         * ItemViewHolder
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            final ProcessFilterImageView imageView;
            final ImageView deleteView;
            final ImageView statusView;
            final TextView titleView;
            final TextView idTypeView;
            final TextView addView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(com.example.insurance.R.id.iv_info_item);
                deleteView = itemView.findViewById(com.example.insurance.R.id.iv_delete);
                statusView = itemView.findViewById(com.example.insurance.R.id.iv_status);
                titleView = itemView.findViewById(com.example.insurance.R.id.tv_title);
                idTypeView = itemView.findViewById(com.example.insurance.R.id.tv_idType);
                addView = itemView.findViewById(com.example.insurance.R.id.tv_add);
            }
        }

        private void onSubmitClick(View view) {
            // 防止快速双击
            if (ButtonUtils.isFastDoubleClick(com.example.insurance.R.id.btn_infoCollection_submit)) {
                return;
            }
            submitImages();
        }

        private void onDeleteClick(CustomerImage customerImage, int position, View view) {
            // 处理删除按钮的点击事件
            DialogTool.createTwoButErrorStyleTwo(CustomerCollectionActivity.this, 4, "删除影像资料", false, "是否确认删除该影像资料，一旦删除无法找回", Gravity.CENTER, com.example.common.R.color.c_333333, "确认删除", "取消", v -> {
                // 当点击确认按钮时的逻辑
                onDeleteConfirmed(customerImage, position, v);
            }, v -> {
                // 当点击取消按钮时的逻辑
                Dialog dialog = (Dialog) v.getTag();
                dialog.dismiss();
            });
        }

        private void onDeleteConfirmed(CustomerImage customerImage, int position, View v) {
            // The row is removed before the dialog is closed. removeImage ignores position and
            // matches the row by identity.
            removeImage(customerImage, position);
            Dialog dialog = (Dialog) v.getTag();
            dialog.dismiss();
        }

        private void onPreviewClick(CustomerImage customerImage, int position, View view) {
            // 处理点击图片的逻辑
            if (customerImage.getStatus() == 0 && !TextUtils.isEmpty(customerImage.getImageUrl())) {//可预览的图片
                //设置点击查看图片
                Intent intent = new Intent(CustomerCollectionActivity.this, PreviewBitmapActivity.class);
                ArrayList<String> files = new ArrayList<>();
                files.add(customerImage.getImageUrl());
                // The preview gets a one-element list together with the row's adapter position.
                intent.putStringArrayListExtra(Contacts.intentFiles, files);
                intent.putExtra(Contacts.intentPosition, position);
                startActivity(intent);
            }
        }

        private void onPhotoSourceClick(CustomerImage customerImage, int position, View view) {
            onPhotoSelect(customerImage, position);
        }

        private void onRetryClick(CustomerImage customerImage, int position, View view) {
            // 重新执行识别逻辑
            if (customerImage.getStatus() == 3) {
                onRecognizeRetry(customerImage, position);
            }
        }
    }

    private void onPhotoSelect(CustomerImage customerImage, int position) {
        showPhotoSelectDialog(customerImage, position);
    }

    /**
     * 删除影像资料
     */
    private void removeImage(CustomerImage item, int position) {
        // Marks unsaved edits, so a later back press asks whether to save.
        change = true;
        // Other-type rows are removed outright and the placeholder is recomputed, which may add an
        // empty slot back. Fixed types are reset in place, so their slot stays in the list. The
        // row is looked up in imageList by identity, since positions can shift.
        if (otherFileType.equals(item.getFileType())) {//移除其他类型的资料并刷新列表
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i) == item) {
                    imageList.remove(i);
                    break;
                }
            }
            refreshImageList();
        } else {//重置非其它类型资料
            // A fixed-type slot is reset in place rather than removed, and a plain notify is
            // enough because the row count does not change.
            item.reset();
            notifyAdapterChanged();
        }
    }

    /**
     * 显示子分类选择的dialog框
     *
     * @param customerImage 影像资料信息
     */
    private void showChildrenSelectDialog(CustomerImage customerImage) {
        // The dialog lists the row's sub-categories and calls back with the one the user picks.
        DialogSelectForCustomerImage selectDialog = new DialogSelectForCustomerImage(this, customerImage.getChildren());
        selectDialog.setSelectDialogListener(img -> applyChildrenSelection(customerImage, img));
        selectDialog.show();
    }

    private void applyChildrenSelection(CustomerImage customerImage, CustomerImage img) {
        // 选择了不同的子分类时重置并更新类型
        if (!customerImage.getFileType().equals(img.getFileType())) {
            customerImage.reset();
            customerImage.setFileType(img.getFileType());
            notifyAdapterChanged();
        }
    }

    /**
     * 图片选择dialog处理
     */
    private void showPhotoSelectDialog(CustomerImage item, int position) {
        DialogPhotoSelect dialog = createPhotoSelectDialog(item, position);
        dialog.show();
    }

    /**
     * 拍照选择listener
     */
    public class ImageSourceClickListener implements View.OnClickListener {
        /**
         * Keeps the target row and its position for the compression callback that the camera or
         * album picker will call.
         */
        private final CustomerImage customerImage;
        private final int position;

        public ImageSourceClickListener(CustomerImage customerImage, int position) {
            this.customerImage = customerImage;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The dialog is taken from the clicked view's tag and closed after the picker is
            // launched.
            Dialog dialog = (Dialog) v.getTag();
            int id = v.getId();
            if (id == com.example.insurance.R.id.tv_takephoto) {//拍照
                ImageUtil.getInstance().openCamera(CustomerCollectionActivity.this,
                        new CompressResultListener(customerImage, position));
                dialog.dismiss();
            } else if (id == com.example.insurance.R.id.tv_uploadphoto) {//从相册上传
                // Opens the album picker. The two boolean arguments are passed as they are to
                // ImageUtil.
                ImageUtil.getInstance().openAlbum(CustomerCollectionActivity.this, false, true,
                        new CompressResultListener(customerImage, position));
                dialog.dismiss();
            }
        }
    }

    /**
     * 创建拍照dialog
     */
    private DialogPhotoSelect createPhotoSelectDialog(CustomerImage item, int position) {
        return new DialogPhotoSelect(this, new ImageSourceClickListener(item, position));
    }

    public class CompressResultListener implements OnResultCallbackListener<LocalMedia> {
        private final CustomerImage customerImage;
        private final int position;

        public CompressResultListener(CustomerImage customerImage, int position) {
            this.customerImage = customerImage;
            this.position = position;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // 压缩图片转为本地图片
            if (result != null) {
                // Only compressed results with a path are used, and each one is applied to the
                // same row. If several come back, each overwrites the row's URL and starts a
                // recognition of its own.
                for (LocalMedia media : result) {
                    if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                        L.i(TAG, "压缩地址::" + media.getCompressPath());
                        // The size is logged in whole kilobytes, e.g. 153600 bytes gives 150k.
                        L.i(TAG, "压缩后文件大小::" + ((new File(media.getCompressPath()).length()) / 1024L) + "k");
                        applyCompressedImage(customerImage, position, media.getCompressPath());
                    }
                }
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * 更新适配数据
     */
    private void applyCompressedImage(CustomerImage item, int position, String picUrl) {
        // A null row is ignored before the change flag is set.
        if (item == null) {
            return;
        }
        change = true;
        item.setImageUrl(picUrl);
        // Status 2 hides the delete button and starts the spinner on the next bind. The type is
        // cleared for the new photo.
        item.setStatus(2);
        item.setLocalPicture(true);
        item.setType("");

        // Filling an "other" slot needs a placeholder recount. With limit 10, 2 filled rows and
        // one placeholder, filling the placeholder gives 3 filled rows, so a new empty slot is
        // appended.
        if (otherFileType.equals(item.getFileType())) {
            refreshImageList();
        } else {
            notifyAdapterChanged();
        }
        // Recognition starts after the row already shows as recognising, so the spinner is visible
        // while the request runs.
        recognizeImage(item, position);
    }

    /**
     * 图片识别
     *
     * @param item 影像资料的示例
     */
    private void recognizeImage(CustomerImage item, int position) {
        // Builds the request from the local file: its extension without the dot, the whole file as
        // base64, and the row's file type.
        String suffix = FileUtils.getFileSuffixWithOutPoint(new File(item.getImageUrl()));
        String imageBase = com.example.common.utils.FileUtils.fileToBase64(item.getImageUrl());
        JsonObject object = new JsonObject();
        object.addProperty("type", item.getFileType());
        object.addProperty("imageBase", imageBase);
        object.addProperty("suffix", suffix);
        CarRetrofit.getInstance().getCarApi()
                .recognizeCheck(object)
                .observeOn(AndroidSchedulers.mainThread())
                .to(autoDispose())
                .subscribe(new SingleObserver<ICRCheckResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ICRCheckResponse retBean) {
                        if (retBean.isSuccess()) {
                            // On success the server's file name replaces the local one, and
                            // submitImages later uploads that name.
                            item.setStatus(0);
                            item.setFileName(retBean.getFileName());
                        } else {
                            item.setStatus(3);
                            // A rejected image is marked failed, and the user is told why;
                            // confirming the dialog deletes the row.
                            onRecognizeFailed(item, position, retBean.getDesc());
                        }
                        notifyAdapterChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error shows a toast and marks the row failed
                        // without the delete dialog, so the refresh icon can retry it.
                        T.showToast(ApiException.CustomException.handleException(e));
                        item.setStatus(3);
                        notifyAdapterChanged();
                    }
                });
    }

    /**
     * 图片识别失败处理
     */
    private void onRecognizeFailed(CustomerImage item, int position, String response) {
        // The dialog's single button deletes the failed row through removeImage.
        DialogTool.createOneBtnErrorStyleOne(CustomerCollectionActivity.this, 2, "hint", response, "确认", v -> {
            //视为放弃上传，删除识别失败的图片
            onErrorDialogConfirm(item, position, v);
        });
    }

    private void onErrorDialogConfirm(CustomerImage item, int position, View v) {
        removeImage(item, position);
        Dialog dialog = (Dialog) v.getTag();
        dialog.dismiss();
    }

    /**
     * 图片识别重试判断
     * 当图片识别失败时更新其图片信息
     */
    private void onRecognizeRetry(CustomerImage item, int position) {
        // Retries with the same local file after putting the row back at status 2 and refreshing
        // it.
        item.setStatus(2);
        notifyAdapterChanged();
        recognizeImage(item, position);
    }

    private int countUploadedImages() {
        int count = 0;
        // Counts rows that have an image and are recognised, the same test submitImages uses to
        // pick rows to upload.
        for (CustomerImage item : imageList) {
            if (!TextUtils.isEmpty(item.getImageUrl()) && item.getStatus() == 0) {
                count++;
            }
        }
        return count;
    }

    private boolean hasChanges() {
        return change;
    }

    @Override
    @NonNull
    public ActivityCustomercollectionBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityCustomercollectionBinding.inflate(inflater);
    }

    @Override
    @NonNull
    public CustomerOrderViewModel createViewModel() {
        // The view model is scoped to this activity through ViewModelProvider.
        return new ViewModelProvider(this).get(CustomerOrderViewModel.class);
    }
}
