/*
 * Shows a list of strings passed in the intent and returns the one the user taps. The items come
 * from Contacts.intentArrays and the header text from Contacts.intentMsg, which is passed through
 * StringUtils.trimNull. Both go to AllItemSelectAdapter. Tapping row i returns items[i] under
 * Contacts.intentSelectValue with RESULT_OK. The title bar's left button finishes with no result
 * set.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.insurance.databinding.ActivitySelectitemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.adapter.AllItemSelectAdapter;
import com.gartevio.shengdachexian1.utils.StringUtils;

@Deprecated
public class AllItemSelectActivity extends BaseMvvmActivity<ActivitySelectitemBinding, BaseRxjavaResponseViewModel> {

    private String title ;
    private String[] items;
    private void setListener(){
         viewBinding.lvInfo.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l)->{
             Intent intent=new Intent();
             // The list position indexes the same array the adapter was given, so row i maps to
             // items[i]; a fresh intent is used rather than the launching one.
             intent.putExtra(Contacts.intentSelectValue,items[i]);
             setResult(Activity.RESULT_OK,intent);
             finish();
         });

         // The left button goes to onClick, which only finishes, so the caller gets no selected
         // value.
         viewBinding.titleAllitem.setOnLeftClickListener(this::onClick);
    }

    public void onClick(View v) {
            finish();
    }

    @Override
    public void addLiveDataObserver() {

    }

    @Override
    public @NonNull BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Without an intent, title and items stay null and are still passed to the adapter.
        Intent intent=getIntent();
        if(intent!=null){
            title= StringUtils.trimNull(intent.getStringExtra(Contacts.intentMsg));
            items=intent.getStringArrayExtra(Contacts.intentArrays);
        }

        AllItemSelectAdapter adapter=new AllItemSelectAdapter(this,items,title);
        viewBinding.lvInfo.setAdapter(adapter);

        setListener();
    }

    @Override
    public @NonNull ActivitySelectitemBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return  ActivitySelectitemBinding.inflate(inflater);
    }
}
