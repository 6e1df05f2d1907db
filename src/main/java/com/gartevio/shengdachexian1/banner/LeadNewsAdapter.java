/*
 * Banner adapter for a scrolling row of renewal notices built from BxdqResult items.
 * onCreateHolder inflates layout_gundong_item into a LeadNewsViewHolder. If an item has a welcome
 * text, onBindView shows that text with the ring icon. Otherwise bindLicenseStatus writes which
 * insurance of the plate expires and when.
 */
package com.gartevio.shengdachexian1.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.BxdqResult;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 轮播图类
 */
public class LeadNewsAdapter extends BannerAdapter<BxdqResult, LeadNewsViewHolder> {

    public final Context context;

    public LeadNewsAdapter(List<BxdqResult> bxdqResultList, Context context) {
        super(bxdqResultList);
        this.context=context;
    }

    @Override
    public LeadNewsViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.layout_gundong_item);
        return new LeadNewsViewHolder(view);
    }

    @Override
    public void onBindView(LeadNewsViewHolder holder, BxdqResult data, int position, int size) {
        if (!TextUtils.isEmpty(data.getShowWelcome())) {
            holder.icon.setImageResource(R.mipmap.ring);
            holder.content.setText(data.getShowWelcome());
            holder.icon.setVisibility(View.VISIBLE);
            // The right-side icon is hidden for welcome items and shown for status items.
            holder.rightIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.rightIcon.setVisibility(View.VISIBLE);
            bindLicenseStatus(data, holder.icon, holder.content);
        }
    }

    /**
     * Chooses between compulsory insurance (ciStatus, shown as 交强险) and commercial insurance
     * (biStatus, shown as 商业险). With both statuses zero, only the plate number is shown. With one
     * status nonzero, that one is used. With both nonzero, a getDays result of zero or less for
     * the two end times picks compulsory, and anything else picks commercial.
     */
    public final void bindLicenseStatus(BxdqResult bxdq, ImageView icon, TextView content) {

        if (bxdq.getCiStatus() == 0 && bxdq.getBiStatus() == 0) {
            icon.setVisibility(View.GONE);
            content.setText(bxdq.getLicenseNo() != null ? bxdq.getLicenseNo() : "");
            return;
        }
        // Past the early return at least one status is nonzero, so one branch below always sets
        // statusType to 1 or 2.
        int status = 0;
        int statusType = 0;
        if (bxdq.getCiStatus() != 0 && bxdq.getBiStatus() != 0) {
            long ciBiDay = DateUtils.getDays(bxdq.getCiEndTime(), bxdq.getBiEndTime());
            if (ciBiDay <= 0) {
                status = bxdq.getCiStatus();
                statusType = 1;
            } else {
                status = bxdq.getBiStatus();
                statusType = 2;
            }
        } else if (bxdq.getBiStatus() != 0 && bxdq.getCiStatus() == 0) {
            status = bxdq.getBiStatus();
            statusType = 2;
        } else if (bxdq.getBiStatus() == 0 && bxdq.getCiStatus() != 0) {
            status = bxdq.getCiStatus();
            statusType = 1;
        }
        if (status == 1) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.mipmap.ring);
        } else if (status == 2) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.mipmap.ring);
        }
        // A non-null plate gets two trailing spaces as a separator, and a null plate adds nothing.
        String licenseNo = bxdq.getLicenseNo() == null ? "" : bxdq.getLicenseNo() + "  ";
        String typeName = statusType == 1 ? "交强险" : "商业险";
        String days;
        if (statusType == 1) {
            days = !TextUtils.isEmpty(bxdq.getCiEndTime()) ? bxdq.getCiEndTime() : "";
        } else {
            days = !TextUtils.isEmpty(bxdq.getBiEndTime()) ? bxdq.getBiEndTime() : "";
        }
        // Keeps only the first ten characters of the chosen end time. For example, plate ABC with
        // statusType 1 shows "ABC  交强险", then those ten characters, then 到期.
        days = !TextUtils.isEmpty(days) ? days.substring(0, 10) : "";
        content.setText(String.format("%s%s%s到期", licenseNo, typeName, days));
    }

}
