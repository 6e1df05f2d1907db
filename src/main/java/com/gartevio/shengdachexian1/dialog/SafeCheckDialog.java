/*
 * Shows a non-cancelable dialog that confirms a payment with the chosen bank card. It asks the
 * server to text a check code to the card's phone, then submits the payment once the typed code
 * matches. Three pieces of state tie the steps together: `code` holds the value from the
 * send-message response, `isEnable` turns false when a 300-second Timer fires through the Handler,
 * and a 60-second CountDownTimer controls when the get-code label can be tapped again. When submit
 * passes its checks, gotoPay runs; on success it calls QueryBillDetail, which opens
 * PayResultActivity with the order and bill details.
 */
package com.gartevio.shengdachexian1.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.AccountActivity;
import com.gartevio.shengdachexian1.activtiy.pay.PayResultActivity;
import com.gartevio.shengdachexian1.activtiy.pay.SelectPayTypeActivity;
import com.gartevio.shengdachexian1.base.bean.BankCard;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.response.BillDetailResponse;
import com.gartevio.shengdachexian1.base.response.CheckCodeResponse;
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.net.ResponseAndRsa;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.gartevio.shengdachexian1.utils.BankInfo;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.example.common.utils.T;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 安全校验的对话框
 */
public class SafeCheckDialog extends Dialog {

	private Context context;
	private TextView tv_phoneNo, tv_getCheckCode, tv_personName, tv_bankInfo, tv_payMoeney;
	private EditText ed_checkCode;
	private Button btn_submit;
	private PayObject payObject;
	private BankCard bankCard;
	/**
	 * Set only when the dialog is built from a SelectPayTypeActivity, which is finished once the
	 * bill lookup succeeds.
	 */
	private SelectPayTypeActivity selectPayTypeActivity;
	private ImageView iv_logoIcon;
	/**
	 * Request tag passed with every network call made by this dialog.
	 */
	private String TAG;
	private OnSafeCheckOkListener okClickListener;
	private ProgressBar pb_progress;
	/**
	 * Check code from the last successful send-message response. Until one arrives it is empty, so
	 * any non-empty input fails the match on submit.
	 */
	private String code = "";
	/**
	 * Code validity flag. It starts true, is set true again after each successful fetch, and is
	 * cleared by the handler when the 300-second expiry fires.
	 */
	private boolean isEnable = true;
	private TimerTask mTask;
	private Timer mTimer;
	/**
	 * Resend cooldown of 60000 ms with 1000 ms ticks; the label shows whole seconds left, e.g.
	 * 59999 ms left shows "59秒".
	 */
	private CountDownTimer timer = new CountDownTimer(60000, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {
			tv_getCheckCode.setText(millisUntilFinished / 1000 + "秒");
		}

		@Override
		public void onFinish() {
			initCodeAuth();
		}
	};
	/**
	 * Created without a Looper argument, so it is bound to the thread that builds the dialog; the
	 * Timer's background thread posts its expiry here.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// 112 is the what-code sent by the expiry TimerTask in startTimer.
			if (msg.what == 112) {
				isEnable = false;
				stopTimer();
			} ;
		}
	};

	/**
	 * Schedules one run 300 * 1000 ms (5 minutes) later. Timer and task are created lazily,
	 * because java.util.Timer rejects schedule calls on a cancelled timer and on an already
	 * scheduled task; stopTimer nulls both so a fresh pair is built each time.
	 */
	private void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		} ;
		if (mTask == null) {
			mTask = new TimerTask() {
				@Override
				public void run() {
					android.os.Message message = new android.os.Message();
					message.what = 112;
					handler.sendMessage(message);
				}
			};
		} ;
		mTimer.schedule(mTask, 300 * 1000);
	}

	/**
	 * Cancels and drops both the Timer and the task, so the next startTimer builds new ones
	 * instead of reusing cancelled objects.
	 */
	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		} ;
		if (mTask != null) {
			mTask.cancel();
			mTask = null;
		} ;
	}

	/**
	 * Stops the cooldown early and restores the get-code label; used when the countdown ends and
	 * on every failed code request.
	 */
	private void initCodeAuth() {
		timer.cancel();
		tv_getCheckCode.setText("获取验证码");
		tv_getCheckCode.setEnabled(true);
	}

	public SafeCheckDialog(Context context, PayObject payObject,
						   BankCard bankCard, String tag) {
		super(context, R.style.FullHeightDialogTheme);

		this.context = context;
		this.payObject = payObject;
		this.bankCard = bankCard;
		this.TAG = tag;
		// Copies the card id into payObject, so gotoPay sends it as payCard; an empty id is stored
		// as "".
		this.payObject.setPayCard(TextUtils.isEmpty(bankCard.getId()) ? ""
				: bankCard.getId());

		if (context instanceof SelectPayTypeActivity) {
			selectPayTypeActivity = (SelectPayTypeActivity) context;
		} ;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_safecheck, null);
		setContentView(view);
		// Back-press cannot dismiss the dialog; the close icon is the only exit, and it also stops
		// both timers.
		setCancelable(false);

		Window window = this.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);

		window.setAttributes(layoutParams);
		window.setWindowAnimations(R.style.DialogAnimation);

		view.findViewById(R.id.iv_closeSafe).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						timer.cancel();
						stopTimer();
						SafeCheckDialog.this.dismiss();
						// Called without a null check, so setOnOkClickListener must be called
						// before the close icon is tapped.
						okClickListener.setDisMissListener();
					}
				});

		tv_phoneNo = (TextView) view.findViewById(R.id.tv_phone);
		tv_getCheckCode = (TextView) view.findViewById(R.id.tv_getCheckCode);
		ed_checkCode = (EditText) view.findViewById(R.id.ed_checkCode);
		btn_submit = (Button) view.findViewById(R.id.btn_submit);
		tv_personName = (TextView) view.findViewById(R.id.tv_personName);
		tv_bankInfo = (TextView) view.findViewById(R.id.tv_bankInfo);
		tv_payMoeney = (TextView) view.findViewById(R.id.tv_payMoeney);
		iv_logoIcon = (ImageView) view.findViewById(R.id.iv_logoIcon);
		pb_progress = (ProgressBar) view.findViewById(R.id.pb_progress);

		tv_payMoeney.setText("¥" + payObject.getPayMoney());
		iv_logoIcon.setImageResource(CityAndLogoUtils.getBankLogo(TextUtils
				.isEmpty(bankCard.getBankCode()) ? "" : bankCard.getBankCode()));
		tv_personName
				.setText(TextUtils.isEmpty(bankCard.getCardholder()) ? ""
						: com.gartevio.shengdachexian1.utils.UIUtils
								.getDisplayFirstName(bankCard.getCardholder()));
		// Looks up the bank name from the first six characters of the trimmed card number, and the
		// suffix from the last four, e.g. a card ending 1234 shows "(尾号1234)".
		String bankName = TextUtils.isEmpty(bankCard.getCardNo()) ? ""
				: BankInfo
						.getNameOfBank(bankCard.getCardNo().trim()
								.substring(0, 6).toCharArray(), 0);
		String lastNo = TextUtils.isEmpty(bankCard.getCardNo()) ? "" : "(尾号"
				+ bankCard.getCardNo().trim().substring(
						bankCard.getCardNo().trim().length() - 4) + ")";
		tv_bankInfo.setText(bankName + lastNo);
		// Keeps only the last four characters of the trimmed phone number for the prompt.
		String phone = TextUtils.isEmpty(bankCard.getPhone()) ? "" : bankCard
				.getPhone().trim().substring(
						bankCard.getPhone().trim().length() - 4);
		tv_phoneNo.setText("请输入您尾号" + phone + "的手机获取的付款验证码：");

		tv_getCheckCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(bankCard.getPhone())) {
					T.showShort(context, "手机号不能为空");
					return;
				}

				getCode();
			}
		});

		ed_checkCode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps the submit button enabled only while the code field has text.
				if (!TextUtils.isEmpty(s.toString())) {
					btn_submit.setEnabled(true);
				} else {
					btn_submit.setEnabled(false);
				}
			}
		});

		btn_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hidesoft();
				// The checks run in order: empty, then mismatch, then expiry. A wrong code
				// therefore reports "incorrect" even after the five minutes are up.
				if (TextUtils
						.isEmpty(ed_checkCode.getText().toString().trim())) {
					T.showShort(context, "验证码不能为空");
					return;
				} ;
				if (!ed_checkCode.getText().toString().trim().equals(code)) {
					T.showShort(context, "验证码不正确");
					return;
				} ;
				if (!isEnable) {
					T.showShort(context, "验证码已失效，请重新获取验证码");
					return;
				} ;

				// The button is disabled before the request so repeated taps cannot send a second
				// payment; gotoPay's failure callbacks re-enable it.
				setBtnEnableFalse();
				gotoPay();
			}
		});
	}

	/**
	 * When isEnable is false, the handler has already stopped the expiry timer, so only a
	 * still-pending one is cancelled here. The label is disabled and the countdown started before
	 * the request; every failure path undoes this through initCodeAuth.
	 */
	private void getCode() {
		if (isEnable) {
			stopTimer();
		} ;

		tv_getCheckCode.setEnabled(false);
		timer.start();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("phone",
				TextUtils.isEmpty(bankCard.getPhone()) ? "" : bankCard
						.getPhone());

		RequestCheckRsaUtil.getInstance().request(context, Contacts.sendMsg,
				CheckCodeResponse.class,
				new ResponseAndRsa<CheckCodeResponse>() {

					@Override
					public void onSuccessResponse(CheckCodeResponse response) {
						if (null != response && response.isSuccess()) {
							// Stores the new code, restarts the 5-minute expiry and marks the code
							// valid.
							code = response.checkCode;
							startTimer();
							isEnable = true;
						} else {
							initCodeAuth();
							if (response != null) {
								T.showLong(context, response.getDesc());
							} else {
								T.showLong(context, R.string.unknown_error);
							}
						} ;
					}

					@Override
					public void onErrorResponse(Exception exception) {
						initCodeAuth();
						T.showLong(context, R.string.volley_error);
					}

					@Override
					public void onRsaCheckError(String info) {
						initCodeAuth();
						T.showLong(context, info);
					}
				}, params, TAG);
	}

	/**
	 * Sends the payment using the stored token and the payObject fields, including the payCard set
	 * in the constructor.
	 */
	private void gotoPay() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", SharedPreferencesHelper.getInstance().getToken());
		params.put("order", payObject.getOrder());
		params.put("payType", payObject.getPayType());
		params.put("phone", payObject.getPhone());
		params.put("recipient", payObject.getRecipient());
		params.put("address", payObject.getAddress());
		params.put("payCard", payObject.getPayCard());
		params.put("money", payObject.getPayMoney());

		RequestCheckRsaUtil.getInstance().request(context, Contacts.pay,
				GetPayCertIdResponse.class,
				new ResponseAndRsa<GetPayCertIdResponse>() {

					@Override
					public void onSuccessResponse(GetPayCertIdResponse response) {
						if (null == response) {
							setBtnEnableTrue();
							T.showLong(context, R.string.unknown_error);
							return;
						} ;
						if (response.isSuccess()) {
							QueryBillDetail();
						} else if (response.getCode().equals("INVALID_TOKEN")) {
							Intent intent = new Intent(context,
									AccountActivity.class);
							context.startActivity(intent);
						} else {
							setBtnEnableTrue();
							T.showLong(context, response.getDesc());
						} ;
					}

					@Override
					public void onErrorResponse(Exception exception) {
						setBtnEnableTrue();
						T.showLong(context, R.string.volley_error);
					}

					@Override
					public void onRsaCheckError(String info) {
						setBtnEnableTrue();
						T.showLong(context, info);
					}
				}, params, TAG);
	}

	/**
	 * Looks up the bill for the order with type 1. It uses NetResponse, so there is no RSA-check
	 * callback. The progress bar is hidden on every outcome.
	 */
	private void QueryBillDetail() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", SharedPreferencesHelper.getInstance().getToken());
		params.put("order", payObject.getOrder());
		params.put("type", 1);

		RequestCheckRsaUtil.getInstance().request(context, Contacts.BillDetail,
				BillDetailResponse.class,
				new NetResponse<BillDetailResponse>() {

					@Override
					public void onSuccessResponse(BillDetailResponse response) {
						pb_progress.setVisibility(View.GONE);
						if (null == response) {
							T.showLong(context, R.string.unknown_error);
							return;
						} ;
						if (response.isSuccess()) {
							Intent intent = new Intent(context,
									PayResultActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("payObject", payObject);
							bundle.putSerializable("billDetail", response);
							intent.putExtra("bill_pay", bundle);
							context.startActivity(intent);
							// The host screen is finished only when the dialog was built from it,
							// so going back skips the payment-type screen.
							if (selectPayTypeActivity != null) {
								selectPayTypeActivity.finish();
							} ;
						} else {
							T.showLong(context, response.getDesc());
						} ;
					}

					@Override
					public void onErrorResponse(Exception exception) {
						pb_progress.setVisibility(View.GONE);
						T.showLong(context, R.string.volley_error);
					}
				}, params, TAG);
	}

	/**
	 * Hides the keyboard using this dialog's window token before the submit checks show their
	 * toasts.
	 */
	private void hidesoft() {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView()
				.getWindowToken(), 0);
	}

	/**
	 * Of these callbacks, only setDisMissListener is called in this dialog, after the close icon
	 * dismisses it.
	 */
	public interface OnSafeCheckOkListener {
		void setOnSafeCheckOkClickListener();

		void setDisMissListener();
	}

	public void setOnOkClickListener(OnSafeCheckOkListener okClickListener) {
		this.okClickListener = okClickListener;
	}

	/**
	 * Busy state: the button is locked, its label changed and the spinner shown while the payment
	 * request runs.
	 */
	private void setBtnEnableFalse() {
		btn_submit.setEnabled(false);
		btn_submit.setText("支付中");
		pb_progress.setVisibility(View.VISIBLE);
	}

	/**
	 * Restores the submit button to its idle label and hides the spinner after a failed payment.
	 */
	private void setBtnEnableTrue() {
		btn_submit.setEnabled(true);
		btn_submit.setText("立即支付");
		pb_progress.setVisibility(View.GONE);
	}
}
