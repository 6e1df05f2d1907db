/*
 * A ViewPager adapter that shows one page per BxdqResult record, inflating a fresh page view in
 * instantiateItem and removing it in destroyItem. Each page shows the record's fields, with empty
 * values shown as blank. Three click targets post a message code (275, 276 or 277) with the
 * record's license number to the Handler supplied by the owner. The contact button opens a call
 * confirmation, and the phone field passes the record to the OnFillItemClickListener set through
 * its setter.
 */
package com.gartevio.shengdachexian1.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.application.SuncarApplication;
import com.gartevio.shengdachexian1.base.bean.BxdqResult;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.example.common.utils.T;

import java.util.List;

public class CustomerViewPagerAdapter extends PagerAdapter {


    /**
     * context is used for inflation, colours, toasts and the call dialog; handler receives the
     * click messages.
     */
    private Context context;
    private List<BxdqResult> customers;
    private Handler handler;

    public void setOnFillItemClickListener(OnFillItemClickListener mOnFillItemClickListener) {
        this.mOnFillItemClickListener = mOnFillItemClickListener;
    }

    /**
     * Read only by the tv_Phone click handler.
     */
    private OnFillItemClickListener mOnFillItemClickListener;

    public CustomerViewPagerAdapter(Context context, List<BxdqResult> customers, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.customers = customers;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return customers == null ? 0 : customers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // matches a view to its key.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflated with attachToRoot false and then added explicitly, so the returned view is
        // exactly the one destroyItem later removes.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_recycleview_inner_item, view, false);
        final BxdqResult bxdqResult = customers.get(position);
        // A null record still adds a page, but with the layout's own values and no click handlers.
        if (bxdqResult != null) {
            setValues(inflate, bxdqResult);
        }
        view.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Fills every field of one page from the record and wires its click handlers; the handlers
     * capture result, so each page always reports its own record.
     */
    private void setValues(final View view, final BxdqResult result) {
        final TextView tv_addRemarks = view.findViewById(R.id.tv_addRemarks);
        final TextView tv_licenseNo = view.findViewById(R.id.tv_licenseNo);
        final LinearLayout ll_remark = view.findViewById(R.id.ll_remark);
        ImageView iv_logo = view.findViewById(R.id.iv_logo);
        TextView tv_companyName = view.findViewById(R.id.tv_companyName);
        tv_licenseNo.getPaint().setFakeBoldText(true);

        TextView tv_TtMessage = view.findViewById(R.id.tv_TtMessage);
        TextView tv_driverName = view.findViewById(R.id.tv_driverName);
        TextView tv_ciEndTime = view.findViewById(R.id.tv_ciEndTime);
        TextView tv_biEndTime = view.findViewById(R.id.tv_biEndTime);
        TextView tv_carType = view.findViewById(R.id.tv_carType);
        final TextView tv_mobile = view.findViewById(R.id.tv_mobile);
        TextView tv_remarks = view.findViewById(R.id.tv_remarks);
        TextView tv_TtStatus = view.findViewById(R.id.tv_TtStatus);
        tv_TtStatus.getPaint().setFakeBoldText(true);
        TextView tv_contact_driver = view.findViewById(R.id.tv_contact_driver);
        TextView tv_remarks_click = view.findViewById(R.id.tv_remarks_click);
        TextView tv_Phone = view.findViewById(R.id.tv_Phone);
        TextView tv_zuixinbaojiao = view.findViewById(R.id.tv_zuixinbaojiao);


        // The logo lookup receives "" when the company is empty, while the name lookup runs only
        // for a non-empty company.
        iv_logo.setImageResource(CityAndLogoUtils.getLogo(TextUtils.isEmpty(result.getCompany()) ? "" : result.getCompany()));
        tv_companyName.setText(TextUtils.isEmpty(result.getCompany()) ? "" : CityAndLogoUtils.getLogoName(result.getCompany()));
        // 投保状态
        setTbStatus(tv_TtStatus, result);

        // 车牌号
        tv_licenseNo.setText(TextUtils.isEmpty(result.getLicenseNo()) ? "" : result.getLicenseNo());
        tv_driverName.setText(TextUtils.isEmpty(result.getOwner()) ? "" : result.getOwner());
        tv_mobile.setText(TextUtils.isEmpty(result.getPhone()) ? "" : result.getPhone());
        // Days get the suffix "天" only when present, for example "15" becomes "15天".
        tv_TtMessage.setText(TextUtils.isEmpty(result.getDays()) ? "" : result.getDays() + "天");
        tv_ciEndTime.setText(TextUtils.isEmpty(result.getCiEndTime()) ? "" : result.getCiEndTime());
        tv_biEndTime.setText(TextUtils.isEmpty(result.getBiEndTime()) ? "" : result.getBiEndTime());
        tv_carType.setText(TextUtils.isEmpty(result.getBrandName()) ? "" : result.getBrandName());
        tv_mobile.setText(TextUtils.isEmpty(result.getPhone()) ? "" : result.getPhone());
        // 描述
        if (!TextUtils.isEmpty(result.getDesc())) {
            // Descriptions longer than 30 characters are cut: a 45-character text shows its first
            // 30 characters plus "...", 33 in all; 30 or fewer are shown whole.
            if (result.getDesc().length() > 30) {
                tv_remarks.setText(result.getDesc().substring(0, 30) + "...");
            } else {
                tv_remarks.setText(result.getDesc());
            }
        } else {
            tv_remarks.setText("");
        }
        ll_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is obtained from handler, so it targets that handler; what code 275
                // triggers is up to the handler's owner.
                Message msg = handler.obtainMessage();
                msg.what = 275;
                msg.obj = result.getLicenseNo();
                handler.sendMessage(msg);
            }
        });
        tv_addRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = handler.obtainMessage();
                msg.what = 276;
                msg.obj = result.getLicenseNo();
                handler.sendMessage(msg);
            }
        });
        tv_contact_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the number currently shown on the page, trimmed; an empty number only
                // shows a toast asking for a phone number first.
                String mobile = tv_mobile.getText().toString().trim();
                if (!TextUtils.isEmpty(mobile)) {
                    callPhone(mobile);
                } else {
                    T.showShort(context, "请先填写手机号");
                }
            }
        });
        tv_Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tv_mobile view together with the record.
                mOnFillItemClickListener.onFillItemClick(tv_mobile, result);
            }
        });
        tv_zuixinbaojiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = handler.obtainMessage();
                msg.what = 277;
                msg.obj = result.getLicenseNo();
                handler.sendMessage(msg);
            }
        });
    }




    /**
     * "1" shows 可投保 in yellow_color1, "2" shows 可推荐 in fen_color, empty or "0" clears the text,
     * and any other value leaves the layout's text and colour.
     */
    private void setTbStatus(TextView tv_status, BxdqResult bxdqResult) {

        if (TextUtils.isEmpty(bxdqResult.getStatus())) {
            tv_status.setText("");
        } else if (bxdqResult.getStatus().equals("0")) {
            tv_status.setText("");
        } else if (bxdqResult.getStatus().equals("1")) {
            tv_status.setText("可投保");
            tv_status.setTextColor(context.getResources().getColor(R.color.yellow_color1));
        } else if (bxdqResult.getStatus().equals("2")) {
            tv_status.setText("可推荐");
            tv_status.setTextColor(context.getResources().getColor(R.color.fen_color));

        }
    }


    private void callPhone(final String phoneNum) {

        // The negative button, labelled 拨打, dials through SuncarApplication.call and then
        // dismisses; the positive button, 取消, only dismisses.
        new AlertDialog.Builder(context, R.style.FullHeightDialogTheme).setMessage("拨打车主电话？")
                .setNegativeButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SuncarApplication.getInstance().call(context,phoneNum);
                        dialog.dismiss();
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Implemented by the owner to handle taps on the phone field of a page.
     */
    public interface OnFillItemClickListener {
        void onFillItemClick(TextView mTv_phoneNum, BxdqResult result);
    }
}
