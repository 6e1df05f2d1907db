/*
 * Shows a list of BXCompany rows and hands the checked company back through a listener rather than
 * writing into an activity. The row whose code matches the constructor's code is checked by
 * default, or row 0 when none matches, until setSelect picks a position. getView binds each row
 * and calls setSelectValue for the checked one. setSelectValue packs the insurer code, changeCSX
 * and repair values into a new BXCompany and passes it to saveCompanyCode. For user type 0 the
 * checked row also gets a repair toggle.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.view.RobotoTextView;

import java.util.List;

public class InstanceCompanyModifyAdapter extends BaseAdapter {

    private Context context;
    private List<BXCompany> list;
    /**
     * Position picked through setSelect, read only when first is 1. getView's local BXCompany
     * named type hides it, so it is used there as this.type.
     */
    private int type = 0;
    /**
     * 0 for the default selection, 1 after setSelect; never reset.
     */
    private int first = 0;
    private boolean ishave = false;

    /**
     * alter reports a tap on the repair area for user types other than 0. saveCompanyCode receives
     * the checked company each time its row is bound or its toggle is tapped.
     */
    public interface TextAlterClickListener {
        void alter(int position, int selectPosition);

        void saveCompanyCode(BXCompany bxCompany);
    }

    private TextAlterClickListener textAlterClickListener;
    /**
     * Code of the company to check by default; a null code matches no row, since equals(null)
     * returns false.
     */
    private String companyCode;
    /**
     * Insurer code whose repair toggle is on, or null; shared by all rows.
     */
    private String repairCheckedCode;

    /**
     * Nothing is delivered from the constructor. The first saveCompanyCode comes from getView, so
     * the listener has to be set before the list is shown.
     */
    public InstanceCompanyModifyAdapter(Context context, List<BXCompany> list, String lastCode) {
        this.context = context;
        this.list = list;
        this.companyCode = lastCode;

        for (BXCompany bxCompany : list) {
            if (bxCompany.getInsCode().equals(lastCode)) {
                ishave = true;
            }
        }
    }

    /**
     * Switches to selection by position and rebinds, so getView hands the company at that position
     * to saveCompanyCode. An out-of-range position checks no row and sends nothing.
     */
    public void setSelect(int type) {
        this.type = type;
        this.first = 1;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view brings back the ViewHolder stored as its tag; otherwise a new view is
        // inflated and its child views are cached.
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_instancecompany_adapter_item, null);
            mViewHolder.iv_logoIcon = convertView.findViewById(R.id.iv_logoIcon);
            mViewHolder.iv_toubaoLogo = convertView.findViewById(R.id.iv_toubaoLogo);
            mViewHolder.iv_selectIcon = convertView.findViewById(R.id.iv_selectIcon);
            mViewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            mViewHolder.tv_content = convertView.findViewById(R.id.tv_content);
            mViewHolder.tv_xiuliChang = convertView.findViewById(R.id.tv_xiuliChang);
            mViewHolder.tv_songxiuMa = convertView.findViewById(R.id.tv_songxiuMa);
            mViewHolder.ll_songxiuMa = convertView.findViewById(R.id.ll_songxiuMa);
            mViewHolder.ll_xiuliChang = convertView.findViewById(R.id.ll_xiuliChang);
            mViewHolder.ll_repair = convertView.findViewById(R.id.ll_repair);
            mViewHolder.tv_repair = convertView.findViewById(R.id.tv_repair);
            mViewHolder.tv_NoUsed = convertView.findViewById(R.id.tv_NoUsed);
            mViewHolder.tv_select = convertView.findViewById(R.id.tv_select);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final BXCompany type = list.get(position);
        if (type == null) {
            return convertView;
        }

        String insCode = type.getInsCode();
        mViewHolder.iv_logoIcon.setImageResource(CityAndLogoUtils.getLogo(insCode));//设置图片
        mViewHolder.tv_title.setText(type.getInsName());
        mViewHolder.tv_content.setText(type.getAd());

        final String repairName = type.getRepairName(); //送修厂名称
        final String repairCode = type.getRepairCode(); //送修厂代码

        // Hidden when both repair values are empty; otherwise each line shows only for its
        // non-empty value. The user type decides whether the area is a tappable button or a plain
        // panel that later gets a toggle on the checked row.
        if (TextUtils.isEmpty(repairName) && TextUtils.isEmpty(repairCode)) {
            mViewHolder.ll_repair.setVisibility(View.GONE);
        } else {

            if (!TextUtils.isEmpty(repairCode)) {
                mViewHolder.ll_songxiuMa.setVisibility(View.VISIBLE);
                mViewHolder.tv_songxiuMa.setText(repairCode);
            } else {
                mViewHolder.ll_songxiuMa.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(repairName)) {
                mViewHolder.ll_xiuliChang.setVisibility(View.VISIBLE);
                mViewHolder.tv_xiuliChang.setText(repairName);
            } else {
                mViewHolder.ll_xiuliChang.setVisibility(View.GONE);
            }
            int userType = SharedPreferencesHelper.getInstance().getUserType();
            if (userType == 0) {
                mViewHolder.tv_repair.setVisibility(View.GONE);
                mViewHolder.tv_NoUsed.setVisibility(View.GONE);
                mViewHolder.tv_select.setVisibility(View.GONE);
                mViewHolder.ll_repair.setBackground(context.getResources().getDrawable(R.drawable.white_shape));
            } else {
                mViewHolder.tv_repair.setVisibility(View.VISIBLE);
                mViewHolder.tv_NoUsed.setVisibility(View.GONE);
                mViewHolder.tv_select.setVisibility(View.GONE);
                mViewHolder.ll_repair.setBackground(context.getResources().getDrawable(R.drawable.btn_click_shaow));
                mViewHolder.ll_repair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (textAlterClickListener != null) {
                            textAlterClickListener.alter(position, type.getSelectIndex());
                        }
                    }
                });
            }

            /** 当送修名称是 '不使用送修码' 的时候特殊显示 */
            if (!TextUtils.isEmpty(repairName) && repairName.equals("不使用送修码")) {
                // Overrides the per-line visibility above for the sentinel name, leaving only the
                // fixed text.
                mViewHolder.ll_songxiuMa.setVisibility(View.GONE);
                mViewHolder.ll_xiuliChang.setVisibility(View.GONE);
                mViewHolder.tv_NoUsed.setVisibility(View.VISIBLE);
                mViewHolder.tv_NoUsed.setText("不使用送修码");
            }
            mViewHolder.ll_repair.setVisibility(View.VISIBLE);
        }

        // Default selection is the companyCode row when present, else row 0. The check mark is set
        // both ways because recycled views keep old state. setSelectValue runs after the repair
        // block that hides tv_select. This adapter never touches the badge view.
        if (first == 0) {
            if (ishave) {
                if (insCode.equals(companyCode)) {
                    mViewHolder.iv_selectIcon.setVisibility(View.VISIBLE);
                } else {
                    mViewHolder.iv_selectIcon.setVisibility(View.INVISIBLE);
                }
                if (insCode.equals(companyCode)) {
                    setSelectValue(type, mViewHolder);
                }
            } else {
                // Example: companyCode matches none of A, B and C, so A is checked and sent to
                // saveCompanyCode.
                if (position == 0) {
                    mViewHolder.iv_selectIcon.setVisibility(View.VISIBLE);
                } else {
                    mViewHolder.iv_selectIcon.setVisibility(View.INVISIBLE);
                }
                if (position == 0) {
                    setSelectValue(type, mViewHolder);
                }


            }

        }

        // Example: after setSelect(1), row 1 is checked, and each bind of it sends a fresh
        // BXCompany built from B.
        if (first == 1) {
            if (this.type == position) {
                mViewHolder.iv_selectIcon.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.iv_selectIcon.setVisibility(View.INVISIBLE);
            }

            if (this.type == position) {
                setSelectValue(type, mViewHolder);
            }
        }

        return convertView;
    }

    /**
     * Builds a new BXCompany holding only the insurer code, changeCSX and repair values, with an
     * empty or sentinel repair name turned into an empty string, and sends it to saveCompanyCode.
     * Only getView calls this, always with a holder, so the holder needs no null check. Each bind
     * of the checked row creates and sends a new object.
     */
    private void setSelectValue(BXCompany type, ViewHolder mViewHolder) {
        String insCode = type.getInsCode();
        String changeCSX = type.getChangeCSX();
        BXCompany bxCompany = new BXCompany();
        bxCompany.setInsCode(insCode);
        bxCompany.setChangeCSX(changeCSX);
        if (TextUtils.isEmpty(type.getRepairName())) {
            bxCompany.setRepairName("");
        } else if (type.getRepairName().equals("不使用送修码")) {
            bxCompany.setRepairName("");
        } else {
            bxCompany.setRepairName(type.getRepairName());
        }

        if (TextUtils.isEmpty(type.getRepairCode())) {
            bxCompany.setRepairCode("");
        } else {
            bxCompany.setRepairCode(type.getRepairCode());
        }

        int userType = SharedPreferencesHelper.getInstance().getUserType();
        // For user type 0 the repair values start cleared with an unchecked toggle. Each tap
        // changes the same bxCompany already given to the listener and hands it over again. The
        // check state is kept per company in repairCheckedCode, so a rebind of the row keeps it.
        if (userType == 0) {
            if (!TextUtils.isEmpty(type.getRepairName()) || !TextUtils.isEmpty(type.getRepairCode())) {
                // A one-element array, so the anonymous listener can change the flag; it may
                // capture only effectively final locals.
                boolean[] isChecked = {type.getInsCode().equals(repairCheckedCode)};
                // Example: with repairCheckedCode null, the object goes out with empty repair
                // values. After a tap on this row, repairCheckedCode holds its code, so the next
                // bind sends the real values.
                if (!isChecked[0]) {
                    bxCompany.setRepairName("");
                    bxCompany.setRepairCode("");
                }
                mViewHolder.tv_select.setBackgroundResource(isChecked[0] ? R.mipmap.xuanzhong : R.mipmap.weixuanzhong);
                mViewHolder.tv_select.setVisibility(View.VISIBLE);
                mViewHolder.tv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isChecked[0] == false) {
                            isChecked[0] = true;
                            repairCheckedCode = type.getInsCode();
                            mViewHolder.tv_select.setBackgroundResource(R.mipmap.xuanzhong);
                            // Here the sentinel name becomes empty, as in the mapping
                            // above.
                            bxCompany.setRepairName(TextUtils.isEmpty(type.getRepairName()) || type.getRepairName().equals("不使用送修码") ? "" : type.getRepairName());
                            bxCompany.setRepairCode(TextUtils.isEmpty(type.getRepairCode()) ? "" : type.getRepairCode());
                        } else {
                            isChecked[0] = false;
                            repairCheckedCode = null;
                            mViewHolder.tv_select.setBackgroundResource(R.mipmap.weixuanzhong);
                            bxCompany.setRepairName("");
                            bxCompany.setRepairCode("");
                        }
                        if (textAlterClickListener != null) {
                            textAlterClickListener.saveCompanyCode(bxCompany);
                        }
                    }
                });
            }
        }
        // Runs on every call, after the toggle is wired up, so the initial values reach the
        // listener for every user type.
        if (textAlterClickListener != null) {
            textAlterClickListener.saveCompanyCode(bxCompany);
        }

    }

    /**
     * Caches the row's child views so findViewById runs once per inflated view.
     */
    public class ViewHolder {
        ImageView iv_logoIcon;
        ImageView iv_toubaoLogo;
        ImageView iv_selectIcon;
        RobotoTextView tv_title;
        TextView tv_content;
        TextView tv_xiuliChang;//维修厂
        TextView tv_songxiuMa;//送修码
        LinearLayout ll_songxiuMa, ll_xiuliChang;
        LinearLayout ll_repair;
        TextView tv_repair;
        TextView tv_NoUsed;
        TextView tv_select;
    }

    /**
     * Without a listener, the selection is never delivered and repair-area taps do nothing.
     */
    public void setTextAlterClickListener(TextAlterClickListener textAlterClickListener) {
        this.textAlterClickListener = textAlterClickListener;
    }
}
