/*
 * Shows a non-cancelable dialog that collects one or two four-character image verification codes
 * and hands them to a caller-supplied listener. The constructor builds the window and reads the
 * list of CodeRes items: each item's Base64 image is decoded into a page and its verification key
 * is stored by type. With two items, the dialog flips between two pages using paired rotationY
 * animators, and a full entry on page one flips to page two on its own. Text watchers store each
 * entry into the commercial or traffic slot depending on the first item's type, and a submit
 * button passes both codes and keys to the listener. The caller can then call
 * setProgressBarShow/setProgressBarGone, ShowError or refreshCode to drive the dialog through the
 * verification round-trip.
 */
package com.gartevio.shengdachexian1.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.base.bean.CodeRes;

import java.util.List;

public class DialogCode extends Dialog implements View.OnClickListener {
    private final Context context;

    /**
     * 第一页控件
     */
    private LinearLayout firstLayout;

    //验证码图片
    private ImageView firstImage;
    /**
     * 验证码输入框
     */
    private EditText firstEdit;
    /**
     * 提交按钮
     */
    private Button firstButton;

    /**
     * 下一页跳转文本框
     */
    private TextView nextTextView;

    /**
     * 下方提示文字
     */
    private TextView firstText;
    /**
     * 验证码类型标题
     */
    private TextView companyFirstText;

    /**
     * 校验码错误
     */
    private TextView firstErrorText;

    /**
     * 验证中进度
     */
    private ProgressBar firstProgress;
    /**
     * 第二页控件
     */
    private LinearLayout secondLayout;

    //验证码图片
    private ImageView secondImage;
    /**
     * 验证码输入框
     */
    private EditText secondEdit;
    /**
     * 提交按钮
     */
    private Button secondButton;
    /**
     * 上一页跳转文本框
     */
    private TextView lastTextView;
    /**
     * 验证中进度
     */
    private ProgressBar secondProgress;
    /**
     * 验证码类型标题
     */
    private TextView companySecondText;

    /**
     * 校验码错误
     */
    private TextView secondErrorText;
    /**
     * 翻到第二页的动画
     */
    private ObjectAnimator flipFirstOutAnimator, flipSecondInAnimator;
    /**
     * 翻回第一页的动画
     */
    private ObjectAnimator flipSecondOutAnimator, flipFirstInAnimator;
    /**
     * 默认动画时间
     */
    private final int defaultDuration = 200;
    /**
     * Raw list of CodeRes items. Only the first two entries are read, and its size picks the mode:
     * more than one item means two flipping pages, otherwise a single page with its own submit
     * button.
     */
    private List codeList;
    /**
     * Set from the first item's type: 1 or 2. The watchers use it to decide which output slot each
     * edit box fills. If the first item's type is neither value, it keeps its earlier value (0 at
     * start), and the watchers store nothing.
     */
    private int insuranceType = 0;//险种类型
    /**
     * Values are paired by insurance kind, not by page: firstInputCode goes with commercialKey and
     * secondInputCode goes with trafficKey. All four go to onCheckBtn in that order.
     */
    public String firstInputCode = "", commercialKey = "", secondInputCode = "", trafficKey = "";

    public DialogCode(@NonNull Context context, List<CodeRes> codeList) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.codeList = codeList;
        initView();
    }

    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_inputcode);
        // Back presses and outside taps cannot close the dialog, so only the caller can dismiss
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is as wide as the screen width times the shared dialog-width constant, and
        // centred by the gravity set below.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        window.setAttributes(lp);
        window.setWindowAnimations(com.example.common.R.style.FDAnimation);
        window.setGravity(Gravity.CENTER);


        // 布局
        firstLayout = findViewById(com.example.insurance.R.id.ll_first);
        secondLayout = findViewById(com.example.insurance.R.id.ll_second);
        // 双层文本框
        lastTextView = findViewById(com.example.insurance.R.id.tv_last);
        nextTextView = findViewById(com.example.insurance.R.id.tv_next);
        companyFirstText = findViewById(com.example.insurance.R.id.tv_companyFirst);
        companySecondText = findViewById(com.example.insurance.R.id.tv_companyScond);
        firstErrorText = findViewById(com.example.insurance.R.id.tv_errorFirst);
        secondErrorText = findViewById(com.example.insurance.R.id.tv_errorSecond);
        // 公共控件
        firstText = findViewById(com.example.insurance.R.id.tv_first);
        firstButton = findViewById(com.example.insurance.R.id.btn_first);
        secondButton = findViewById(com.example.insurance.R.id.btn_second);
        firstImage = findViewById(com.example.insurance.R.id.iv_first);
        secondImage = findViewById(com.example.insurance.R.id.iv_second);
        firstEdit = findViewById(com.example.insurance.R.id.et_first);
        secondEdit = findViewById(com.example.insurance.R.id.et_second);
        firstProgress = findViewById(com.example.insurance.R.id.pb_progressFirst);
        secondProgress = findViewById(com.example.insurance.R.id.pb_progressSecond);
        // Views must be found before updateCodeViews fills them. The animators must exist before
        // bindListeners attaches the watchers, because the first watcher may start a flip.
        updateCodeViews(codeList);
        setupFlipAnimators();
        setupReturnAnimators();
        setCameraDistances();
        bindListeners();
    }

    /**
     * Switches between single- and two-page mode and fills each page from its list item. With an
     * empty list, the else branch shows the first submit button, and the loop sets nothing.
     */
    private void updateCodeViews(List list) {
        if (list.size() > 1) {
            nextTextView.setVisibility(View.VISIBLE);
            //下方文字显示出来
            firstText.setVisibility(View.VISIBLE);
            //首页确定键隐藏
            firstButton.setVisibility(View.GONE);
            firstProgress.setVisibility(View.GONE);
        } else {
            nextTextView.setVisibility(View.GONE);
            //下方文字隐藏
            firstText.setVisibility(View.GONE);
            //首页确定键可见
            firstButton.setVisibility(View.VISIBLE);
        }

        // Index 0 fills the first page and index 1 fills the second; any further items are
        // ignored. A key is stored only for type 1 (traffic) or type 2 (commercial), and a missing
        // key becomes an empty string.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                if (!TextUtils.isEmpty(((CodeRes) list.get(i)).getVerificationCode())) {
                    firstImage.setImageBitmap(decodeBitmap(((CodeRes) list.get(i)).getVerificationCode()));
                }
                // Example: items [type "1", type "2"] give insuranceType 1, a traffic title and
                // trafficKey on page one, and a commercial title and commercialKey on page two.
                if (!TextUtils.isEmpty(((CodeRes) list.get(i)).getType()) && ((CodeRes) list.get(i)).getType().equals("1")) {
                    insuranceType = 1;
                    companyFirstText.setText("交强险投保验证码");
                    trafficKey = TextUtils.isEmpty(((CodeRes) list.get(i)).getVerificationKey()) ? "" : ((CodeRes) list.get(i)).getVerificationKey();
                } else if (!TextUtils.isEmpty(((CodeRes) list.get(i)).getType()) && ((CodeRes) list.get(i)).getType().equals("2")) {
                    insuranceType = 2;
                    companyFirstText.setText("商业险投保验证码");
                    commercialKey = TextUtils.isEmpty(((CodeRes) list.get(i)).getVerificationKey()) ? "" : ((CodeRes) list.get(i)).getVerificationKey();
                }
            }
            if (i == 1) {
                if (!TextUtils.isEmpty(((CodeRes) list.get(i)).getVerificationCode())) {
                    secondImage.setImageBitmap(decodeBitmap(((CodeRes) list.get(i)).getVerificationCode()));
                }
                if (!TextUtils.isEmpty(((CodeRes) list.get(i)).getType()) && ((CodeRes) list.get(i)).getType().equals("1")) {
                    companySecondText.setText("交强险投保验证码");
                    trafficKey = TextUtils.isEmpty(((CodeRes) list.get(i)).getVerificationKey()) ? "" : ((CodeRes) list.get(i)).getVerificationKey();
                } else if (!TextUtils.isEmpty(((CodeRes) list.get(i)).getType()) && ((CodeRes) list.get(i)).getType().equals("2")) {
                    companySecondText.setText("商业险投保验证码");
                    commercialKey = TextUtils.isEmpty(((CodeRes) list.get(i)).getVerificationKey()) ? "" : ((CodeRes) list.get(i)).getVerificationKey();
                }
            }
        }
    }


    /**
     * 刷新验证码
     *
     * @param list
     */
    public void refreshCode(List<CodeRes> list) {
        // Clears all four codes and keys before the new list refills the keys. The edit boxes
        // themselves are cleared by ShowError, not here.
        firstInputCode = "";
        commercialKey = "";
        secondInputCode = "";
        trafficKey = "";
        // Checks the previous list's size, before it is replaced below. If two pages were showing,
        // the dialog flips back to page one, and flipFirstInAnimator's end listener then focuses
        // the first box. Otherwise the first box is focused directly.
        if (this.codeList.size() > 1) {
            flipSecondOutAnimator.start();
        } else {
            firstEdit.setFocusableInTouchMode(true);
            firstEdit.setFocusable(true);
            firstEdit.requestFocus();
            showKeyboard(firstEdit);
        }

        // A null or empty list keeps the earlier images and list, but the keys stay cleared.
        if (list != null && list.size() > 0) {
            updateCodeViews(list);
            this.codeList = list;
        }
    }

    /**
     * 隐藏验证错误
     */
    public void HiddeFristError() {
        firstErrorText.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏验证错误
     */
    public void HiddeSecondError() {
        secondErrorText.setVisibility(View.INVISIBLE);
    }


    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Runs only for touches that no child view consumed. On a press, the keyboard is hidden
        // when the currently focused view is an EditText and the touch falls outside its bounds.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideEditText(getCurrentFocus(), event)) {
                hideKeyboard();
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Compares the touch point against the view's bounds in window coordinates, with strict
     * inequalities. Example: an EditText at (40, 300) that is 600×100 counts as touched only for
     * 40<x<640 and 300<y<400, so its edges count as outside. A null or non-EditText focus returns
     * false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();

            return !(event.getX() > left && event.getX() < right &&
                    event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void bindListeners() {
        lastTextView.setOnClickListener(this);
        nextTextView.setOnClickListener(this);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        firstEdit.addTextChangedListener(firstWatcher);
        secondEdit.addTextChangedListener(secondWatcher);
    }


    private final TextWatcher firstWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable e) {
            // 返回验证错误则隐藏错误文字
            HiddeFristError();
            // Only exactly four characters count as complete. Any other length, including five,
            // disables the button but leaves any code stored earlier.
            if (!TextUtils.isEmpty(e.toString()) && e.toString().length() == 4) {
                // Example: with insuranceType 1, page one holds the traffic code, so "ab12" goes
                // into secondInputCode, which pairs with trafficKey.
                if (insuranceType == 1) {
                    secondInputCode = e.toString();
                } else if (insuranceType == 2) {
                    firstInputCode = e.toString();
                }
                firstButton.setEnabled(true);
                // In two-page mode the first submit button is GONE, so a completed first code
                // moves straight on to page two instead.
                if (codeList.size() > 1) {
                    flipFirstOutAnimator.start();
                }
                hideKeyboard();
            } else {
                firstButton.setEnabled(false);
            }
        }
    };

    private final TextWatcher secondWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable e) {
            // 返回验证错误则隐藏错误文字
            HiddeSecondError();
            // Mirror of the first watcher. Page two holds whichever kind page one doesn't, so the
            // slots are swapped: with insuranceType 1, the second box fills the commercial code.
            if (!TextUtils.isEmpty(e.toString()) && e.toString().length() == 4) {
                if (insuranceType == 1) {
                    firstInputCode = e.toString();
                } else if (insuranceType == 2) {
                    secondInputCode = e.toString();
                }
                secondButton.setEnabled(true);
                hideKeyboard();
            } else {
                secondButton.setEnabled(false);
            }
        }
    };

    private final View.OnFocusChangeListener firstFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // 点击隐藏错误提示文字
                HiddeFristError();
            }
        }
    };

    private final View.OnFocusChangeListener secondFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                HiddeSecondError();
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == com.example.insurance.R.id.tv_last) {
            // 隐藏键盘
            hideKeyboard();
            // 上一页
            flipSecondOutAnimator.start();
        } else if (id == com.example.insurance.R.id.tv_next) {

            // The next link accepts exactly four characters, matching the watchers' exact-four
            // rule.
            if (!TextUtils.isEmpty(firstEdit.getText().toString()) && firstEdit.getText().toString().length() == 4) {
                // 隐藏键盘
                hideKeyboard();
                // 下一页
                flipFirstOutAnimator.start();
            } else {
                T.showToast("请输入正确的验证码");
            }

        } else if (id == com.example.insurance.R.id.btn_first || id == com.example.insurance.R.id.btn_second) {
            // 隐藏键盘
            hideKeyboard();

            // 验证中
            setProgressBarShow();

            // Both buttons send all four values. In single-page mode, the slots of the absent kind
            // are still empty strings.
            codeListener.onCheckBtn(firstInputCode, commercialKey, secondInputCode, trafficKey);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever edit box holds
        // focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 刷新Edit验证等失败所对应弹窗
     */
    public void ShowError(String msg) {
        // Both pages get the same message. An empty message hides both error lines with INVISIBLE,
        // which keeps their layout space.
        firstErrorText.setText(msg);
        secondErrorText.setText(msg);
        if (TextUtils.isEmpty(msg)) {
            firstErrorText.setVisibility(View.INVISIBLE);
            secondErrorText.setVisibility(View.INVISIBLE);
        } else {
            firstErrorText.setVisibility(View.VISIBLE);
            secondErrorText.setVisibility(View.VISIBLE);
        }
        // The watchers are detached while the boxes are cleared. Otherwise afterTextChanged would
        // fire and its HiddeFristError/HiddeSecondError call would hide the error that was just
        // shown.
        firstEdit.removeTextChangedListener(firstWatcher);
        secondEdit.removeTextChangedListener(secondWatcher);
        firstEdit.setText("");
        secondEdit.setText("");
        // Both buttons stay disabled until a new four-character entry re-enables them. This also
        // undoes the enabling done by setProgressBarGone.
        firstButton.setEnabled(false);
        secondButton.setEnabled(false);
        firstEdit.addTextChangedListener(firstWatcher);
        secondEdit.addTextChangedListener(secondWatcher);
    }

    /**
     * 校验接口监听
     */
    private checkBxCodeListener codeListener;

    public interface checkBxCodeListener {
        void onCheckBtn(String firstInputCode, String commercialKey, String secondInputCode, String trafficKey);
    }

    public void setOnCheckBxCodeListener(checkBxCodeListener codeListener) {
        this.codeListener = codeListener;
    }

    private void setupFlipAnimators() {
        // 第一个layout从0度旋转到90度
        flipFirstOutAnimator = ObjectAnimator.ofFloat(firstLayout, "rotationY", 0f, 90f);
        // 第二个layout从-90度开始旋转到0度
        flipSecondInAnimator = ObjectAnimator.ofFloat(secondLayout, "rotationY", -90f, 0f);

        flipFirstOutAnimator.setDuration(defaultDuration);
        flipSecondInAnimator.setDuration(defaultDuration);

        flipFirstOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 第一个layout动画结束后，隐藏它并显示第二个layout，然后启动第二个layout的动画
                firstLayout.setVisibility(View.GONE);
                secondLayout.setVisibility(View.VISIBLE);
                flipSecondInAnimator.start();
            }
        });

        // Focus and the keyboard move to the second box only after page two has fully turned in.
        flipSecondInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                secondEdit.setFocusableInTouchMode(true);
                secondEdit.setFocusable(true);
                secondEdit.requestFocus();
                showKeyboard(secondEdit);
            }
        });
    }

    private void setupReturnAnimators() {
        // 第二个layout从0度旋转到-90度
        flipSecondOutAnimator = ObjectAnimator.ofFloat(secondLayout, "rotationY", 0f, -90f);
        // 第一个layout从90度开始旋转到0度
        flipFirstInAnimator = ObjectAnimator.ofFloat(firstLayout, "rotationY", 90f, 0f);

        flipSecondOutAnimator.setDuration(defaultDuration);
        flipFirstInAnimator.setDuration(defaultDuration);

        flipSecondOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 第二个layout动画结束后，隐藏它并显示第一个layout，然后启动第一个layout的返回动画
                secondLayout.setVisibility(View.GONE);
                firstLayout.setVisibility(View.VISIBLE);
                flipFirstInAnimator.start();
            }
        });

        flipFirstInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                firstEdit.setFocusableInTouchMode(true);
                firstEdit.setFocusable(true);
                firstEdit.requestFocus();
                showKeyboard(firstEdit);
            }
        });
    }


    private void showKeyboard(View view) {
        // Even with zero delay, posting defers showSoftInput to a later turn of the message loop,
        // after the focus request has been handled.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }
        }, 0);
    }


    private void setCameraDistances() {
        // Adjust the camera distance for both layouts to reduce distortion.
        float scale = context.getResources().getDisplayMetrics().density * 16000;
        firstLayout.setCameraDistance(scale);
        secondLayout.setCameraDistance(scale);
    }

    @Override
    public void show() {
        // Focus and the keyboard are requested only after super.show(), once the dialog window
        // exists.
        super.show();
        firstEdit.setFocusableInTouchMode(true);
        firstEdit.setFocusable(true);
        firstEdit.requestFocus();
        showKeyboard(firstEdit);
    }

    /**
     * 验证中progressbar显示
     */
    public void setProgressBarShow() {
        // While the insurer verifies, both buttons, both edit boxes and the back link are
        // disabled, so no second submit or page change can start.
        firstProgress.setVisibility(View.VISIBLE);
        firstButton.setText("保险公司验证中");
        secondProgress.setVisibility(View.VISIBLE);
        secondButton.setText("保险公司验证中");
        firstButton.setEnabled(false);
        firstEdit.setEnabled(false);
        secondButton.setEnabled(false);
        secondEdit.setEnabled(false);
        lastTextView.setEnabled(false);
    }

    /**
     * 验证中progressbar隐藏
     */
    public void setProgressBarGone() {
        // Re-enables both buttons whatever the current input length is. Callers that report a
        // failure afterwards go through ShowError, which disables them again.
        firstProgress.setVisibility(View.GONE);
        firstButton.setText("提交");
        secondProgress.setVisibility(View.GONE);
        secondButton.setText("提交");
        firstButton.setEnabled(true);
        firstEdit.setEnabled(true);
        secondButton.setEnabled(true);
        secondEdit.setEnabled(true);
        lastTextView.setEnabled(true);
    }

    // 把base64的字符串转成bitmap
    private Bitmap decodeBitmap(String sourceString) {
        // If Base64 decoding throws, the empty array is passed on, and BitmapFactory returns null
        // for data it cannot decode, so the image view is set to null.
        byte[] input = new byte[0];
        try {
            input = Base64.decode(sourceString, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BitmapFactory.decodeByteArray(input, 0, input.length);
    }
}
