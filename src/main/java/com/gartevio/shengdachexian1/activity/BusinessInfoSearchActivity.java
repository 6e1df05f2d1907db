/*
 * Search screen with a text field whose clear button appears only while there is text. A
 * TextWatcher shows ivClose whenever the field holds any text and hides it when the field is
 * empty. Tapping ivClose empties the field, which runs the watcher again and hides the button.
 * onClick recognises the back button by the id rl_back and hands it to
 * handleOnBackPressedCallback.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.insurance.R;
import com.example.insurance.databinding.ActivityBussinessinfoBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;

@Deprecated
public class BusinessInfoSearchActivity extends BaseMvvmActivity<ActivityBussinessinfoBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener{
    private final String tag= BusinessInfoSearchActivity.class.getSimpleName();


    private void setUpClickListener(){
        // The title's left button and ivClose share onClick, which tells them apart by view id.
        viewBinding.titleBussiness.setOnLeftClickListener(this::onClick);
        viewBinding.ivClose.setOnClickListener(this);
        viewBinding.tvSearch.setOnClickListener(this);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                  // Runs after every change, including the programmatic setText(""), so the
                  // button's visibility always follows the current text.
                  if(TextUtils.isEmpty(editable.toString())){
                      viewBinding.ivClose.setVisibility(View.GONE);
                  }else {
                      viewBinding.ivClose.setVisibility(View.VISIBLE);
                  }
            }
        });
    }
    @Override
    public @NonNull BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setUpClickListener();
    }

    @Override
    public void addLiveDataObserver() {

    }

    @Override
    public void onClick(View v) {
          if(v.getId()==R.id.rl_back){
                handleOnBackPressedCallback();
          }else if(v.getId()==R.id.iv_close){
              // Clearing here relies on the TextWatcher to hide ivClose; no separate visibility
              // call is needed.
              viewBinding.etSearch.setText("");
          }
    }

    @Override
    public @NonNull ActivityBussinessinfoBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return   ActivityBussinessinfoBinding.inflate(inflater);
    }
}
