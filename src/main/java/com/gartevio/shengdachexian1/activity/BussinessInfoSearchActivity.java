/*
 * Shows a search screen whose clear icon is visible only while the search field holds text, with a
 * back action on the title bar. initViews binds every view or throws, and myEvent (run from init)
 * then attaches listeners to those bound fields. Clicks from the title bar, the clear icon and the
 * search label all arrive at this activity's onClick, which dispatches on the clicked view's id.
 */
package com.gartevio.shengdachexian1.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.view.TitleBar;

public class BussinessInfoSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built from the class's simple name and returned by getTAG.
     */
    private final String TAG = BussinessInfoSearchActivity.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }

    private EditText etSearch;
    private ImageView ivClose;
    private ListView lvList;
    private TitleBar titleBussiness;
    private TextView tvSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussinessinfo;
    }


    /**
     * id is reassigned before each lookup, so when a lookup fails it still holds that view's id
     * for the error message.
     */
    @Override
    protected void initViews() {
        // Stops at the first missing view and reports its resource name
        int id = R.id.et_search;
        etSearch = findViewById(id);
        if (etSearch != null) {
            id = R.id.iv_close;
            ivClose = findViewById(id);
            if (ivClose != null) {
                id = R.id.lv_list;
                lvList = findViewById(id);
                if (lvList != null) {
                    id = R.id.title_bussiness;
                    titleBussiness = findViewById(id);
                    if (titleBussiness != null) {
                        id = R.id.tv_search;
                        tvSearch = findViewById(id);
                        if (tvSearch != null) {
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the first
        // view that could not be found.
        throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(id));
    }


    @Override
    protected void init() {
        myEvent();
    }

    /**
     * Dereferences all four bound fields, so it relies on initViews having completed without
     * throwing.
     */
    private void myEvent() {
        titleBussiness.setOnLeftClickListener(this);
        ivClose.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: typing "a" into an empty field shows the icon, and
                // deleting back to "" hides it.
                if (TextUtils.isEmpty(s.toString())){
                    ivClose.setVisibility(View.GONE);
                }else {
                    ivClose.setVisibility(View.VISIBLE);
                }

            }
        });

    }


    @Override
    public void onClick(View v){
        final int id = v.getId();
        // rl_back is the id this handler treats as the back control; it leaves through
        // onBackPressed.
        if(id== R.id.rl_back){
            onBackPressed();
        }else if (id == R.id.iv_close) {
            // Setting the text to "" fires afterTextChanged with empty text, which hides the clear
            // icon again.
            etSearch.setText("");
        } else if (id == R.id.tv_search) {

        }
    }

}
