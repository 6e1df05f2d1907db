/*
 * Previews an agreement document described by a PreviewBuilder in a full-window screen and reports
 * whether the user accepted it. Callers start it with request code 3 through either static helper.
 * initValue reads the builder, sets the title and puts a web page view (file type "2") or an
 * office document reader (file type "1") into the container. OK sets RESULT_OK before closing,
 * cancel closes without a result, and the back key is ignored. Both buttons close through
 * finishThis.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.fragment.file.OfficeReaderFragment;
import com.gartevio.shengdachexian1.fragment.file.WebViewFragment;
import com.gartevio.shengdachexian1.utils.BackHandlerHelper;

public class AgreementActivity extends BaseActivity {
    private FrameLayout flContain;
    private TextView tvTitle;
    private Button btnCancel, btnOk;
    private PreviewBuilder previewBuilder;

    /**
     * Both overloads use request code 3, which the caller's onActivityResult must match; the
     * Fragment overload sends the result to that fragment.
     */
    public static void startActivityForResult(Activity activity, PreviewBuilder previewBuilder) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("previewBuilder", previewBuilder);
        activity.startActivityForResult(intent,3);
    }

    public static void startActivityForResult(Fragment fragment, PreviewBuilder previewBuilder) {
        Intent intent = new Intent(fragment.getContext(), AgreementActivity.class);
        intent.putExtra("previewBuilder", previewBuilder);
        fragment.startActivityForResult(intent,3);
    }
    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected void initViews() {
        btnCancel = findViewById(R.id.btn_cancel);
        btnOk = findViewById(R.id.btn_ok);
        flContain = findViewById(R.id.fl_contain);
        tvTitle = findViewById(R.id.tv_title);

        // every view of the layout is required
        int missingId;
        if (btnCancel == null) {
            missingId = R.id.btn_cancel;
        } else if (btnOk == null) {
            missingId = R.id.btn_ok;
        } else if (flContain == null) {
            missingId = R.id.fl_contain;
        } else if (tvTitle == null) {
            missingId = R.id.tv_title;
        } else {
            return;
        }
        throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(missingId));
    }

    @Override
    protected void init() {
        // Stretches the window to full width and height before any content is added.
        getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        initValue();
        clicklistener();
    }

    private void initValue() {
        if (getIntent() != null)
            previewBuilder = getIntent().getParcelableExtra("previewBuilder");
        // Without a builder the title and container stay empty, but the buttons still work.
        if (previewBuilder == null)
            return;
        tvTitle.setText(previewBuilder.getTitle());
        // An empty type, or one other than "1" or "2", adds no fragment, so the container stays
        // blank.
        if (!TextUtils.isEmpty(previewBuilder.getFileType()) && previewBuilder.getFileType().equals("2")) {
            addFragment(WebViewFragment.newInstance(previewBuilder), false, R.id.fl_contain);
        }
        if (!TextUtils.isEmpty(previewBuilder.getFileType()) && previewBuilder.getFileType().equals("1")) {
            addFragment(OfficeReaderFragment.newInstance(previewBuilder), false, R.id.fl_contain);
        }
    }
    /**
     * super is not called, so the back key neither closes the screen nor reaches the fragments.
     */
    @Override
    public void onBackPressed() {
        //阻止返回键的
    }

    private void clicklistener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishThis();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only OK sets a result; after cancel, Android gives the caller RESULT_CANCELED.
                setResult(RESULT_OK);
                finishThis();
            }
        });
    }

    private void finishThis() {
        // Passes the activity to BackHandlerHelper before finishing; its return value is not used,
        // so finish always follows.
        BackHandlerHelper.handleBackPress(this);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_insuranceagreement;
    }
}
