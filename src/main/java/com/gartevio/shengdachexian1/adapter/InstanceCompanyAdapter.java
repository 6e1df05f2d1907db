/*
 * Shows a list of BXCompany rows and keeps a CreateOrderActivity's chosen code, changeCSX, repair
 * name and repair code matched to the checked row. The constructor checks whether lastCode is in
 * the list and sets isTuoBao and isLow90 from lastStartTime, and it may push a selection at once.
 * getView binds each row, draws the badge and check mark, and calls setSelectValue for the checked
 * row, which writes that row's values into the activity. Until setSelect is called, the lastCode
 * rules decide the checked row; after that, the given position does.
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
import com.gartevio.shengdachexian1.activtiy.CreateOrderActivity;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.view.RobotoTextView;

import java.util.List;

public class InstanceCompanyAdapter extends BaseAdapter {

    private Context context;
    private List<BXCompany> list;
    /**
     * Position picked through setSelect, read only once first is 1. Inside getView a local
     * BXCompany named type hides it, so there it is reached as this.type.
     */
    private int type = 0;
    /**
     * 0 while the default selection applies, 1 once setSelect has run; nothing sets it back to 0.
     */
    private int first = 0;
    /**
     * True when some item's insurer code equals lastCode; a null lastCode matches nothing, since
     * String.equals(null) returns false.
     */
    private boolean ishave = false;

    /**
     * Fired with the row position and that item's own select index when its repair area is tapped,
     * which is wired only for user types other than 0.
     */
    public interface TextAlterClickListener {
        void alter(int position, int selectPosition);
    }

    private TextAlterClickListener textAlterClickListener;
    private String lastCode;
    /**
     * The context cast to its activity, which receives every selection; a context of any other
     * class makes the constructor throw ClassCastException.
     */
    private CreateOrderActivity mCreateOrderActivity;
    /**
     * Insurer code whose repair toggle is on, or null; shared by all rows, so at most one company
     * at a time keeps its repair values.
     */
    private String repairCheckedCode;

    /**
     * When lastCode is present and isTuoBao is false, the matching company is pushed to the
     * activity before any row is bound. The null holder makes setSelectValue skip the toggle
     * widgets.
     */
    public InstanceCompanyAdapter(Context context, List<BXCompany> list, String lastCode, String lastStartTime) {
        this.context = context;
        this.list = list;
        this.lastCode = lastCode;
        mCreateOrderActivity = (CreateOrderActivity) context;

        for (BXCompany bxCompany : list) {
            if (bxCompany.getInsCode().equals(lastCode)) {
                ishave = true;
            }
        }

        // isTuoBao is set only for a non-empty lastStartTime for which DateUtils.isPastNowDay
        // returns false, and isLow90 only on top of that, when isLowStrTime accepts it with 90; an
        // empty time leaves both false.
        if (!TextUtils.isEmpty(lastStartTime)) {
            if (!DateUtils.isPastNowDay(lastStartTime)) {
                isTuoBao = true;

                if (DateUtils.isLowStrTime(lastStartTime, 90.0F)) {
                    isLow90 = true;
                }
            }
        }

        // Example: with items A, B and C, a lastCode equal to B's code and isTuoBao false, B is
        // pushed here. With isTuoBao true nothing is pushed until getView checks row 0.
        if (ishave && !isTuoBao) {
            for (BXCompany bxCompany : list) {
                if (bxCompany.getInsCode().equals(lastCode)) {
                    setSelectValue(bxCompany, null);
                }
            }
        }
    }

    /**
     * Switches to selection by position and rebinds the list, so getView calls setSelectValue for
     * that row and the activity takes its values. A position outside 0..count-1 leaves no row
     * checked and pushes nothing.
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

    /**
     * Field initializers run before the constructor body, so these flags are already false when
     * the constructor sets them, despite being declared after it.
     */
    private boolean isTuoBao = false;
    /**
     * Only matters when isTuoBao is true, where it decides whether any badge is shown at all.
     */
    private boolean isLow90 = false;//是否低于90天

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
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
        // A null entry returns the view as the previous bind left it.
        if (type == null) {
            return convertView;
        }

        String insCode = type.getInsCode();
        mViewHolder.iv_logoIcon.setImageResource(CityAndLogoUtils.getLogo(insCode));//设置图片
        mViewHolder.tv_title.setText(type.getInsName());
        mViewHolder.tv_content.setText(type.getAd());

        final String repairName = type.getRepairName(); //送修厂名称
        final String repairCode = type.getRepairCode(); //送修厂代码

        // The repair area is hidden when name and code are both empty; otherwise each of its two
        // lines shows only for a non-empty value.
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
            // User type 0 gets a plain panel, with no click listener set here, and later a toggle
            // from setSelectValue on the checked row. Other user types get a tappable area that
            // reports to textAlterClickListener.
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
                // Applied after the per-line visibility above, so the sentinel name overrides it:
                // both lines are hidden and only the fixed text shows.
                mViewHolder.ll_songxiuMa.setVisibility(View.GONE);
                mViewHolder.ll_xiuliChang.setVisibility(View.GONE);
                mViewHolder.tv_NoUsed.setVisibility(View.VISIBLE);
                mViewHolder.tv_NoUsed.setText("不使用送修码");
            }
            mViewHolder.ll_repair.setVisibility(View.VISIBLE);
        }


        // 投保/脱保标记
        if (ishave) {
            // Badge cases: when isTuoBao is false, the toubao image goes on the lastCode row. When
            // isTuoBao and isLow90 are both true, the tuobao image goes there. When isTuoBao is
            // true without isLow90, or lastCode is absent, no badge shows. INVISIBLE keeps the
            // badge's space.
            if (isTuoBao) {
                if (isLow90) {
                    mViewHolder.iv_toubaoLogo.setImageResource(R.mipmap.tuobao);
                    if (insCode.equals(lastCode)) {
                        mViewHolder.iv_toubaoLogo.setVisibility(View.VISIBLE);
                    } else {
                        mViewHolder.iv_toubaoLogo.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mViewHolder.iv_toubaoLogo.setVisibility(View.INVISIBLE);
                }
            } else {
                mViewHolder.iv_toubaoLogo.setImageResource(R.mipmap.toubao);
                if (insCode.equals(lastCode)) {
                    mViewHolder.iv_toubaoLogo.setVisibility(View.VISIBLE);
                } else {
                    mViewHolder.iv_toubaoLogo.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            mViewHolder.iv_toubaoLogo.setVisibility(View.INVISIBLE);
        }


        // Default selection is the lastCode row when it is present and isTuoBao is false,
        // otherwise row 0. Each branch sets the check mark both ways because recycled views keep
        // old state. This runs after the repair block, which hides tv_select, so setSelectValue
        // can show it again.
        if (first == 0) {
            if (ishave) {
                if (!isTuoBao) {
                    if (insCode.equals(lastCode)) {
                        mViewHolder.iv_selectIcon.setVisibility(View.VISIBLE);
                    } else {
                        mViewHolder.iv_selectIcon.setVisibility(View.INVISIBLE);
                    }
                    if (insCode.equals(lastCode)) {
                        setSelectValue(type, mViewHolder);
                    }
                } else {
                    // Example: lastCode matches row 2 but isTuoBao is true, so row 0 gets the
                    // check and its values go to the activity, while row 2 carries at most the
                    // badge.
                    if (position == 0) {
                        mViewHolder.iv_selectIcon.setVisibility(View.VISIBLE);
                    } else {
                        mViewHolder.iv_selectIcon.setVisibility(View.INVISIBLE);
                    }
                    if (position == 0) {
                        setSelectValue(type, mViewHolder);
                    }
                }
            } else {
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

        // Example: after setSelect(2), only row 2 shows the check mark, and it pushes its values
        // each time it is bound.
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
     * Writes the company's code, changeCSX and repair values into the activity, turning an empty
     * or sentinel repair name into an empty string. It is called from the constructor and on every
     * bind of the checked row, so the activity holds the values from the last such call.
     */
    private void setSelectValue(BXCompany type, ViewHolder mViewHolder) {
        String insCode = type.getInsCode();
        String changeCSX = type.getChangeCSX();
        mCreateOrderActivity.setSelectBxCode(insCode);
        mCreateOrderActivity.setChangeCSX(changeCSX);
        if (TextUtils.isEmpty(type.getRepairName())) {
            mCreateOrderActivity.setRepairName("");
        } else if (type.getRepairName().equals("不使用送修码")) {
            mCreateOrderActivity.setRepairName("");
        } else {
            mCreateOrderActivity.setRepairName(type.getRepairName());
        }

        if (TextUtils.isEmpty(type.getRepairCode())) {
            mCreateOrderActivity.setRepairCode("");
        } else {
            mCreateOrderActivity.setRepairCode(type.getRepairCode());
        }

        int userType = SharedPreferencesHelper.getInstance().getUserType();
        // For user type 0, repair name and code start out cleared with an unchecked toggle, even
        // when the item has them. The first tap fills them from the item and the next clears them.
        // The check state is kept per company in repairCheckedCode, so a rebind of the row keeps
        // it.
        if (userType == 0) {
            if (!TextUtils.isEmpty(type.getRepairName()) || !TextUtils.isEmpty(type.getRepairCode())) {
                // A one-element array, so the anonymous listener can flip the flag; it may capture
                // only effectively final locals.
                boolean[] isChecked = {type.getInsCode().equals(repairCheckedCode)};
                if (!isChecked[0]) {
                    mCreateOrderActivity.setRepairName("");
                    mCreateOrderActivity.setRepairCode("");
                }
                // The constructor path stops here, after the activity values are cleared, and so
                // also skips the log lines at the end.
                if (mViewHolder == null) {
                    return;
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
                            // Here the sentinel name is sent as empty, as in the mapping above.
                            mCreateOrderActivity.setRepairName(TextUtils.isEmpty(type.getRepairName()) || type.getRepairName().equals("不使用送修码") ? "" : type.getRepairName());
                            mCreateOrderActivity.setRepairCode(TextUtils.isEmpty(type.getRepairCode()) ? "" : type.getRepairCode());
                        } else {
                            isChecked[0] = false;
                            repairCheckedCode = null;
                            mViewHolder.tv_select.setBackgroundResource(R.mipmap.weixuanzhong);
                            mCreateOrderActivity.setRepairName("");
                            mCreateOrderActivity.setRepairCode("");
                        }
                        L.d("SelectBxCode", "-----------" + mCreateOrderActivity.getSelectBxCode());
                        L.d("SelectRepairCode", "-----------" + mCreateOrderActivity.getRepairCode());
                        L.d("SelectRepairName", "-----------" + mCreateOrderActivity.getRepairName());
                        L.d("ChangeCSX", "-----------" + mCreateOrderActivity.getChangeCSX());
                    }
                });
            }
        }
        L.d("SelectBxCode", "-----------" + mCreateOrderActivity.getSelectBxCode());
        L.d("SelectRepairCode", "-----------" + mCreateOrderActivity.getRepairCode());
        L.d("SelectRepairName", "-----------" + mCreateOrderActivity.getRepairName());
        L.d("ChangeCSX", "-----------" + mCreateOrderActivity.getChangeCSX());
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

    public void setTextAlterClickListener(TextAlterClickListener textAlterClickListener) {
        this.textAlterClickListener = textAlterClickListener;
    }
}
