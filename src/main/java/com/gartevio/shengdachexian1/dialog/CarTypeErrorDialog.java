/*
 * Shows a non-cancelable list of candidate vehicle models and reports which one the user picks.
 * The constructor copies the given list, then initView sizes the window, attaches CarTypeAdapter
 * and wires the two buttons. The adapter and the dialog share selectedIndex: a row tap sets it,
 * and the OK handler reads it to fetch the chosen PpxhInfo from items. Cancel dismisses and then
 * calls backModify. OK with a selection calls usedItem before dismissing, and OK without one only
 * shows a toast. The listener is set through a chaining setter and may stay null, in which case
 * the buttons just dismiss.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.common.weiget.Divider;
import com.example.dialog.LifecycleDialog;
import com.gartevio.shengdachexian1.databinding.DialogCartypeBinding;
import com.example.insurance.databinding.LayoutCarerrorItemBinding;
import com.example.mvvm.base.adapter.BaseHolder;
import com.example.mvvm.base.adapter.BaseViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型错误弹窗
 */
public class CarTypeErrorDialog extends LifecycleDialog {
    /**
     * View binding created in initView during construction; setCancelTxt writes through it, so it
     * is already set when callers chain that setter.
     */
    private DialogCartypeBinding binding;
    //车型列表
    private final List<PpxhInfo> items = new ArrayList<>();

    //回调
    private CarTypeErrorCallBackListener callBackListener;

    //选中的车型
    private int selectedIndex = -1;
    /**
     * 车型类
     *
     * @param context  弹窗Context
     * @param vehicles 车型列表
     */
    public CarTypeErrorDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, List<PpxhInfo> vehicles) {
        super(context, lifecycleOwner);
        // A null or empty list leaves items empty, so no rows are shown and selectedIndex stays
        // -1, which makes OK show only the toast.
        if (vehicles != null && !vehicles.isEmpty()) {
            items.addAll(vehicles);
        }
        // initView reads items.size() to choose the window height, so the list has to be copied
        // before this call.
        initView();
    }

    private void initView() {
        binding= DialogCartypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Back presses and outside taps do not close the dialog; it closes itself only from the
        // two button handlers.
        setCancelable(false);
        //设置大小

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Width is a fixed fraction of the screen width, taken from Contacts.
        params.width = (int) (dm.widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE);
        // Five or more models get a fixed height as a fraction of screen height, so the list
        // scrolls inside it; with four or fewer, e.g. 3 rows, the window wraps its content.
        if (items.size()>4){
            params.height = (int) (dm.heightPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        }else {
            params.height= WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(params);
        binding.ryCar.setLayoutManager(new LinearLayoutManager(getContext()));
        // Transparent dividers of space_10 height, drawn above the first row and below the last,
        // act as vertical spacing around each card.
        binding.ryCar.addItemDecoration(  Divider.builder().height(UIUtils.getDimens(R.dimen.space_10)).
                drawFirstRowTop(true).drawLastRow(true).
                color(UIUtils.getColor(R.color.transparent)).build());
        // The adapter receives the same items list that the OK handler indexes into, so a row
        // position equals an index in items.
        binding.ryCar.setAdapter(new CarTypeAdapter(getContext(),items));
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnOk.setOnClickListener(this::onOkClick);
    }


    /**
     * 取消不适用回调
     * @param view view
     */
    private void onCancelClick(View view) {
        // Dismisses first, then tells the listener the user chose to go back and edit instead of
        // using a listed model.
        dismiss();
        if (callBackListener!=null){
            callBackListener.backModify();
        }
    }


    /**
     * 使用选中的车型
     * @param view view
     */
    private void onOkClick(View view) {
        // -1 means no row has been tapped yet; the dialog stays open and a toast asks for a
        // choice.
        if (selectedIndex ==-1){
            T.showToast("请选择一条");
            return;
        }
        if (callBackListener!=null){
            // The dialog itself is passed to the callback, which runs before the dismiss below.
            callBackListener.usedItem(items.get(selectedIndex), this);
        }
        dismiss();
    }

    /**
     * Replaces the cancel button label and returns this so it can be chained after construction
     * and before show.
     */
    public CarTypeErrorDialog setCancelTxt(String text) {
        if (binding!=null){
            binding.btnCancel.setText(text);
        }
        return this;
    }

    //Dialog Callback
    public CarTypeErrorDialog setCarTypeErrorCallBackListener(CarTypeErrorCallBackListener carTypeErrorCallBack) {
        this.callBackListener = carTypeErrorCallBack;
        return this;
    }

    /**
     * backModify runs on cancel; usedItem runs on OK with the model at selectedIndex plus this
     * dialog.
     */
    public interface CarTypeErrorCallBackListener {
        void backModify();
        void usedItem(PpxhInfo info, Dialog dialog);
    }

    /**
     * Inner, non-static class so row taps can write the dialog's selectedIndex and rows can read
     * it while binding.
     */
    public class CarTypeAdapter extends BaseViewBindingAdapter<PpxhInfo, LayoutCarerrorItemBinding> {
        private final ForegroundColorSpan blueSpan;
        private final ForegroundColorSpan redSpan;

        public CarTypeAdapter(Context context,List<PpxhInfo> list) {
            super(list);
            // Both color spans are created once per adapter and attached to every row's title
            // text.
            blueSpan =new ForegroundColorSpan(context.getResources().getColor(R.color.c_2E81F4));
            redSpan =new ForegroundColorSpan(context.getResources().getColor(R.color.c_D23838));
        }

        @Override
        public void onBindingData(@NonNull BaseHolder<LayoutCarerrorItemBinding> holder, PpxhInfo data, int position) {
            // The title is the name, an optional alias in parentheses, then the seat count, and
            // each part's length gives the span bounds. For name "Foo", alias "Bar" and 5 seats,
            // the text is "Foo(Bar)  (5座)": blue covers 3..8 and red covers 8..14.
            String vehicleName=TextUtils.isEmpty(data.getVehicleName()) ?"":data.getVehicleName();
            String vehicleAlias=TextUtils.isEmpty(data.getVehicleAlias()) ?"":"("+data.getVehicleAlias()+")";
            String vehicleSeat="  ("+data.getVehicleSeat()+"座)";
            // 创建 SpannableStringBuilder
            SpannableStringBuilder builder;
            if(!TextUtils.isEmpty(vehicleAlias)) {
                // 拼接字符串并设置颜色
                builder = new SpannableStringBuilder(vehicleName +vehicleAlias+ vehicleSeat);
                // 设置别名为蓝色
                builder.setSpan(blueSpan, vehicleName.length(), vehicleName.length() + vehicleAlias.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置座位数为红色
                builder.setSpan(redSpan, vehicleName.length() + vehicleAlias.length(), vehicleName.length() + vehicleAlias.length() + vehicleSeat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                // Without an alias only the seat count is colored, e.g. "Foo  (5座)" gets red on
                // 3..9.
                builder = new SpannableStringBuilder(vehicleName+vehicleSeat);
                builder.setSpan(redSpan, vehicleName.length(), vehicleName.length() + vehicleSeat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // 显示在 TextView 中
            holder.getViewBinding().tvTitle.setText(builder);
            //年份
            String year=TextUtils.isEmpty(data.getYears())? "" :  data.getYears();
            // Keeps the first four characters when the years string has at least four, e.g.
            // "2019款" becomes "2019". Shorter strings are shown unchanged, and an empty one shows
            // as blank.
            if (!TextUtils.isEmpty(data.getYears())){
                if (year.length()>=4){
                    year=data.getYears().substring(0,4);
                }
            }
            //排量
            String scale=(data.getExhaustScale()==0.0)? "0L" :  data.getExhaustScale()+"L";
            //型价
            String priceT=TextUtils.isEmpty(data.getPriceT())? "0元" : data.getPriceT()+"元";
            // An exhaust scale of exactly 0.0 shows "0L", otherwise the number gets an L suffix,
            // e.g. 1.5 gives "1.5L"; an empty price shows "0元".
            holder.getViewBinding().tvYears.setText(year);
            holder.getViewBinding().tvPl.setText(scale);
            holder.getViewBinding().tvPrice.setText(priceT);
            // The selected row gets the blue-stroke background and the corner marker. Other rows
            // get the grey stroke, and INVISIBLE hides the marker while keeping its space in the
            // layout.
            if (selectedIndex ==position){
                holder.getViewBinding().frBg.setBackground(UIUtils.getDrawable(com.example.insurance.R.drawable.stro_2e81f4_cor4));
                holder.getViewBinding().ivJiao.setVisibility(View.VISIBLE);
            }else {
                holder.getViewBinding().frBg.setBackground(UIUtils.getDrawable(com.example.insurance.R.drawable.stro_e8e8e8_cor4));
                holder.getViewBinding().ivJiao.setVisibility(View.INVISIBLE);
            }
            // The click handler captures the position at bind time, and that value is what
            // selectedIndex stores.
            holder.getViewBinding().getRoot().setOnClickListener(v->onItemClick(position,v));
        }

        private void onItemClick(int position,View view) {
            // Rebinding every row is what moves the highlight: the previous row reverts and the
            // tapped one is drawn as selected.
            selectedIndex =position;
            notifyDataSetChanged();
        }

        @Override
        public LayoutCarerrorItemBinding onBindingView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // Inflates against the parent so layout params apply, but does not attach, because
            // RecyclerView adds the view itself.
            return  LayoutCarerrorItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        }
    }
}
