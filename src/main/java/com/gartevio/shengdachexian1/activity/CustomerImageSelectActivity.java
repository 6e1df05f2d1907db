/*
 * Shows a list of customer images passed in by the launching intent, lets the user tick some of
 * them, and returns the ticked ones. initView turns the incoming CustomerImage list into
 * CustomerSelectBean rows held in beans, which the adapter, the preview and the submit step all
 * read. On submit, each ticked row with a path is fetched through Glide on an IO thread and copied
 * into app storage, and its path is rewritten to the copy. The rewritten beans are then put on the
 * launching intent as the result. The adapter toggles selection in place on the same beans and
 * redraws the whole list.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.example.common.Contacts;
import com.example.common.utils.FileUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityCustomerimageSelectBinding;
import com.example.insurance.databinding.LayoutCustomerImageItemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.CustomerImage;
import com.gartevio.shengdachexian1.base.bean.CustomerSelectBean;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

public class CustomerImageSelectActivity extends BaseMvvmActivity<ActivityCustomerimageSelectBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {

    /**
     * Backing list shared by the adapter, the preview path list and submit; setPicture only
     * appends, so each call adds rows after the existing ones.
     */
    public final List<CustomerSelectBean> beans = new ArrayList();
    /**
     * Stays null until the first refreshAdapter call, which creates it over beans.
     */
    public CustomerImageAdapter adapter;

    @Override
    public void addLiveDataObserver() {

    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent()!=null){
            // When the extra is absent, setPicture and refreshAdapter are not called, so the list
            // view gets no adapter.
            ArrayList<CustomerImage> data = getIntent().getParcelableArrayListExtra(Contacts.intentExtras);
            if (data!=null){
                setPicture(data);
            }
        }
        bindClickListeners();
    }

    /**
     * 绑定标题栏返回键和提交按钮的点击事件
     */
    private void bindClickListeners() {
        viewBinding.customerImageSelectTitle.setOnLeftClickListener(this);
        viewBinding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)  {
        int id = v.getId();
        //返回键
        if (id == R.id.rl_back) {
            handleOnBackPressedCallback();
            return;
        }
        //提交按钮
        if (id == R.id.btn_submit) {
            List<CustomerSelectBean> sels = new ArrayList<>();
            for (CustomerSelectBean bean:beans ){
                // A ticked row with an empty path is skipped, since downloadPicture needs a source
                // to load.
                if (bean.isSelect()&&!TextUtils.isEmpty(bean.getFilePath())){
                    sels.add(bean);
                }
            }
            // When nothing qualifies, the user gets a toast and the screen stays open.
            if (sels.size()==0){
                T.showToast("请选择图片");
                return;
            }
            // map runs the downloads one after another on the IO scheduler, and collect gathers
            // them in order into one list, so the Single emits once after every copy is done. If
            // any download or copy throws, the chain ends in onError with a toast and the screen
            // stays open; beans already processed keep their rewritten local paths.
            Observable
                    .fromIterable(sels)
                    .map(this::downloadPicture)
                    .<ArrayList<CustomerSelectBean>>collect(ArrayList::new,ArrayList::add)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(autoDispose())
                    .subscribe(new SingleObserver<ArrayList<CustomerSelectBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onSuccess(@NonNull ArrayList<CustomerSelectBean> customerSelectBeans) {
                            // The list holds the same bean objects as beans, now pointing at local
                            // copies.
                            finishWithResult(customerSelectBeans);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            T.showToast("图片保持异常，请重试！");
                        }
                    });
        }
    }

    /**
     * Each image URL becomes the row's file path and its title the row title; selection is left at
     * the bean's default.
     */
    public void setPicture(ArrayList<CustomerImage>data){
        for (CustomerImage image:data){
            CustomerSelectBean customerSelectBean = new CustomerSelectBean();
            customerSelectBean.setFilePath(image.getImageUrl());
            customerSelectBean.setTitle(image.getTitle());
            beans.add(customerSelectBean);
        }
        refreshAdapter();
    }

    public final void finishWithResult(ArrayList<CustomerSelectBean> customerSelectBeans) {
        // The launching intent is reused, so its original extras travel back along with the
        // selected list.
        Intent intent = getIntent();
        intent.putParcelableArrayListExtra(Contacts.intentCustomerSelectBeans, customerSelectBeans);
        setResult(RESULT_OK,intent);
        finish();
    }

    @NonNull
    @Override
    public ActivityCustomerimageSelectBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityCustomerimageSelectBinding.inflate(layoutInflater);
    }

    /**
     * Blocks on Glide's future until the file is in Glide's cache, so it must never run on the
     * main thread. The copy is named after the current time in milliseconds plus a random suffix. The bean is changed
     * in place and returned.
     */
    public final CustomerSelectBean downloadPicture(CustomerSelectBean bean) throws InterruptedException, ExecutionException {
        // If the load fails, get() throws ExecutionException, which map passes on to onError.
        File inputFile = Glide.with(CustomerImageSelectActivity.this).downloadOnly().load(bean.getFilePath()).submit().get();
        File outFile = FileUtils.getAppStorageFile(new Date().getTime()+"_"+UUID.randomUUID()+".jpg");
        FileUtils.copyFile(inputFile,outFile);
        // From here on the bean carries the local copy's absolute path instead of the source URL.
        bean.setFilePath(outFile.getAbsolutePath());
        return bean;
    }

    /**
     * Inner class so rows can read the activity's beans for preview and use the activity as the
     * Glide context.
     */
    public class CustomerImageAdapter extends BaseListViewBindingAdapter<CustomerSelectBean, LayoutCustomerImageItemBinding> {

        public CustomerImageAdapter(List<CustomerSelectBean> objects) {
            super(objects);
        }

        @Override
        public LayoutCustomerImageItemBinding onBindingView(LayoutInflater inflater) {
            return LayoutCustomerImageItemBinding.inflate(inflater);
        }

        @Override
        public void onBindingData(@NonNull BaseHolder<LayoutCustomerImageItemBinding> holder, CustomerSelectBean data, int position) {
            // Rows with an empty path are cleared: no image, no title and no click
            // handlers.
            if (data != null && !TextUtils.isEmpty(data.getFilePath())) {
                CityAndLogoUtils.setImageForUrl(holder.getViewBinding().ivInfoItem,
                        data.getFilePath());
                holder.getViewBinding().tvTitle.setText(data.getTitle());
                holder.getViewBinding().tvCheck.setSelected(data.isSelect());
                // Toggling changes the bean shared with beans, so submit sees it.
                // notifyDataSetChanged rebinds every row, which redraws the check state.
                holder.getViewBinding().tvCheck.setOnClickListener(v -> {
                    data.setSelect(!data.isSelect());
                    notifyDataSetChanged();
                });
                holder.getViewBinding().ivInfoItem.setOnClickListener(v -> {
                    // Paths of all rows are collected, empty ones included, so position indexes
                    // the same order as the list.
                    ArrayList<String> paths =new ArrayList<>();
                    for (CustomerSelectBean s:beans){
                        paths.add(s.getFilePath());
                    }
                    PreviewBitmapActivity.startActivity(CustomerImageSelectActivity.this,paths,position);
                });
            } else {
                // Clearing the Glide request keeps a recycled row from later showing an image
                // still loading for an earlier row.
                Glide.with(CustomerImageSelectActivity.this).clear(holder.getViewBinding().ivInfoItem);
                holder.getViewBinding().ivInfoItem.setImageDrawable(null);
                holder.getViewBinding().tvTitle.setText(null);
                holder.getViewBinding().tvCheck.setSelected(false);
                holder.getViewBinding().tvCheck.setOnClickListener(null);
                holder.getViewBinding().ivInfoItem.setOnClickListener(null);
            }

        }
    }


    /**
     * The first call sets the empty view and attaches the adapter. Later calls only redraw,
     * because the adapter holds the same beans list object.
     */
    public final void refreshAdapter(){
        if (adapter==null){
            viewBinding.lvCustomerImages.setEmptyView(viewBinding.llEmpty);
            adapter = new CustomerImageAdapter(beans);
            viewBinding.lvCustomerImages.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }
}
