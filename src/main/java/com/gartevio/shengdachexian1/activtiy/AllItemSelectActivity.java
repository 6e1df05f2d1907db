/*
 * Lists the strings from the "arrays" extra and returns the tapped one as "selectvalue" with
 * RESULT_OK. The "msg" extra is run through StringUtils.trimNull and handed to the adapter with
 * the array. The title bar's left click closes the screen without a result.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.AllItemSelectAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

public class AllItemSelectActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleAllitem;
    private ListView lvInfo;
    private String[] arrays;
    private String msg;

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected void initViews() {
        lvInfo = findViewById(R.id.lv_info);
        titleAllitem = findViewById(R.id.title_allitem);

        // every view of the layout is required
        int missingId;
        if (lvInfo == null) {
            missingId = R.id.lv_info;
        } else if (titleAllitem == null) {
            missingId = R.id.title_allitem;
        } else {
            return;
        }
        throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(missingId));
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            msg = StringUtils.trimNull(getIntent().getStringExtra("msg"));
            // If the extra is missing, arrays stays null and goes to the adapter as it is.
            arrays =  getIntent().getStringArrayExtra("arrays");
        }

        AllItemSelectAdapter adapter = new AllItemSelectAdapter(this,arrays,msg);
        lvInfo.setAdapter(adapter);

        lvInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The row position indexes arrays directly, so the adapter's rows must follow the
                // array order.
                intent.putExtra("selectvalue", arrays[i]);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        titleAllitem.setOnLeftClickListener(this);
    }

    /**
     * Only the title bar's left click is registered here, so every click that arrives here
     * finishes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_selectitem;
    }

}
