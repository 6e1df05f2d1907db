/*
 * Runs a search field whose clear icon shows only while text is present and empties the field when
 * tapped; the title bar's back click closes the screen through onBackPressed. myEvent attaches the
 * listeners once from init, using views that initViews must have bound. The text watcher and the
 * click handler share ivClose: clearing the text from onClick fires afterTextChanged, which hides
 * the icon again.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.view.TitleBar;

//搜索（商业险）
public class BussinessInfoSearchActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = BussinessInfoSearchActivity.class.getSimpleName();

    private EditText etSearch;
    private ImageView ivClose;
    private ListView lvList;
    private TitleBar titleBussiness;
    private TextView tvSearch;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        etSearch = findViewById(R.id.et_search);
        ivClose = findViewById(R.id.iv_close);
        lvList = findViewById(R.id.lv_list);
        titleBussiness = findViewById(R.id.title_bussiness);
        tvSearch = findViewById(R.id.tv_search);

        // every view of the layout is required
        int missingId;
        if (etSearch == null) {
            missingId = R.id.et_search;
        } else if (ivClose == null) {
            missingId = R.id.iv_close;
        } else if (lvList == null) {
            missingId = R.id.lv_list;
        } else if (titleBussiness == null) {
            missingId = R.id.title_bussiness;
        } else if (tvSearch == null) {
            missingId = R.id.tv_search;
        } else {
            return;
        }
        throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(missingId));
    }

    @Override
    protected void init() {
        myEvent();
    }

    private void myEvent() {
        titleBussiness.setOnLeftClickListener(this);
        ivClose.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        // Only afterTextChanged does any work; the other two callbacks are left empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // GONE, not INVISIBLE, so the hidden icon takes no space in the layout.
                if (TextUtils.isEmpty(editable.toString())) {
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; an id with no case here falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.rl_back: {
                // The back click arrives with id rl_back and is passed to onBackPressed.
                onBackPressed();//返回
            }
            break;

            case R.id.iv_close: {
                // Setting empty text fires the watcher, so the icon hides without being hidden
                // here.
                etSearch.setText("");
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussinessinfo;
    }

}
