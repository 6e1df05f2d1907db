/*
 * Shows insurance orders as list rows and turns taps on each row into calls to a host listener.
 * onBindingData fills one reused row from an OrderInfo: the premium sections by the order type (1,
 * 2 or 3) and the badge, buttons, refresh link, pay time and premium text by the status code
 * string. The four action buttons are given labels per status, and a tap reads the button's
 * current label and passes it to dispatchAction, so those label strings also serve as action keys.
 * Every outward action goes through callBackListener, and when no listener is set the action is
 * dropped. Closing an order goes through a dialog that needs a non-blank reason before the
 * listener is called.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.common.R;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.LayoutOrderItemBinding;
import com.example.mvvm.base.adapter.BaseHolder;
import com.example.mvvm.base.adapter.BaseViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.OrderInfo;
import com.gartevio.shengdachexian1.base.bean.Tips;
import com.gartevio.shengdachexian1.dialog.DialogCloseOrder;
import com.gartevio.shengdachexian1.popupmenu.DropPopMenu;
import com.gartevio.shengdachexian1.popupmenu.MenuItem;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseViewBindingAdapter<OrderInfo, LayoutOrderItemBinding> {
    /**
     * Used for colour lookups on status badges and as the parent for the drop-down menu and the
     * close-order dialog.
     */
    public final Context context;
    /**
     * Host receiver for all row actions; may be null, and every call to it is guarded so taps are
     * then ignored.
     */
    public OrderAdapterCallBackListener callBackListener;

    public OrderAdapter(Context context, List<OrderInfo> dataList) {
        super(dataList);
        this.context = context;
    }

    /**
     * Views come from a reused holder, so each view whose visibility depends on the item is set in
     * both branches below; otherwise a row would keep the state of the order it last showed.
     */
    @Override
    public void onBindingData(@NonNull BaseHolder<LayoutOrderItemBinding> holder,
                                  OrderInfo item, int actualPosition) {
        // Picks the insurer logo from the company code and logo value and puts it into ivLogo.
        CityAndLogoUtils.setBxLogo(item.getCompany(), item.getCompanyLogo(), holder.getViewBinding().ivLogo);
        holder.getViewBinding().tvLicenseNo.setText(TextUtils.isEmpty(item.getLicenseNo()) ? "" : item.getLicenseNo());
        holder.getViewBinding().tvCompanyName.setText(TextUtils.isEmpty(item.getCompanyName()) ? "" : item.getCompanyName());
        // An empty create time still shows the label "下单时间：" with nothing after it; otherwise the
        // time is formatted by DateUtils.strToDateToHMstr.
        holder.getViewBinding().tvCreateTime.setText(!TextUtils.isEmpty(item.getCreateTime()) ? "下单时间：" + DateUtils.strToDateToHMstr(item.getCreateTime()) : "下单时间：");
        holder.getViewBinding().tvAgencyName.setText(TextUtils.isEmpty(item.getAgencyName()) ? "暂无" : item.getAgencyName());

        // The repair-name row is shown only when a name exists and collapsed with GONE otherwise,
        // so it takes no space.
        if (!TextUtils.isEmpty(item.getRepairName())) {
            holder.getViewBinding().llRepairName.setVisibility(View.VISIBLE);
            holder.getViewBinding().tvRepairName.setText(item.getRepairName());
        }else {
            holder.getViewBinding().llRepairName.setVisibility(View.GONE);
        }

        // A title stored in SpUtils replaces the default label and gets a full-width colon
        // appended; for example a stored title "X" shows as "X：". With no stored title the label
        // falls back to "非车险：".
        if (!TextUtils.isEmpty(SpUtils.getInstance().getNonTitle())) {
            holder.getViewBinding().tvNinHint.setText(String.format("%s：", SpUtils.getInstance().getNonTitle()));
        } else {
            holder.getViewBinding().tvNinHint.setText("非车险：");
        }

        // When ownerInsuredType is 1 the owner passes through UIUtils.getDisplayFirstName before
        // display; any other value shows the full owner text. An empty owner shows "未输入" in both
        // cases.
        if (item.getOwnerInsuredType() == 1) {
            holder.getViewBinding().tvDriverName.setText(!TextUtils.isEmpty(item.getOwner()) ? UIUtils.getDisplayFirstName(item.getOwner()) : "未输入");
        } else {
            holder.getViewBinding().tvDriverName.setText(!TextUtils.isEmpty(item.getOwner()) ? item.getOwner() : "未输入");
        }

        holder.getViewBinding().tvPpxh.setText(TextUtils.isEmpty(item.getBranName()) ? "" : item.getBranName());

        // Type 1 has only the Ci section; the tax row appears only when isBuyTax is 1. Premium and
        // tax are formatted by NumberUtil.getForMatDoubleTwo.
        if (item.getType() == 1) {
            holder.getViewBinding().llBi.setVisibility(View.GONE);
            holder.getViewBinding().llCi.setVisibility(View.VISIBLE);
            if (item.getIsBuyTax() == 1) {
                holder.getViewBinding().llTax.setVisibility(View.VISIBLE);
            } else {
                holder.getViewBinding().llTax.setVisibility(View.GONE);
            }
            holder.getViewBinding().tvJQInsurance.setText(NumberUtil.getForMatDoubleTwo(item.getCiPremium()));
            holder.getViewBinding().tvTAX.setText(NumberUtil.getForMatDoubleTwo(item.getTax()));
            // When isInstantEffective is true the range is replaced by "（即时生效）"; otherwise the
            // start and end go through DateUtils.strTostr into "（start 至 end）".
            holder.getViewBinding().tvCiTime.setText(isInstantEffective(item) ? "（即时生效）" : String.format("（%s 至 %s）", DateUtils.strTostr(item.getCiStartTime()), DateUtils.strTostr(item.getCiEndTime())));

        }

        // Type 2 has only the Bi section, and tax is always hidden because it is tied to the Ci
        // part.
        if (item.getType() == 2) {
            holder.getViewBinding().llBi.setVisibility(View.VISIBLE);
            holder.getViewBinding().llCi.setVisibility(View.GONE);
            holder.getViewBinding().llTax.setVisibility(View.GONE);
            holder.getViewBinding().tvBiTime.setText(isInstantEffective(item) ? "（即时生效）" : String.format("（%s 至 %s）", DateUtils.strTostr(item.getBiStartTime()), DateUtils.strTostr(item.getBiEndTime())));
            holder.getViewBinding().tvSYInsurance.setText(NumberUtil.getForMatDoubleTwo(item.getBiPremium()));
        }

        // Type 3 shows both sections, with the tax row again depending on isBuyTax being 1.
        if (item.getType() == 3) {
            holder.getViewBinding().llBi.setVisibility(View.VISIBLE);
            holder.getViewBinding().llCi.setVisibility(View.VISIBLE);
            if (item.getIsBuyTax() == 1) {
                holder.getViewBinding().llTax.setVisibility(View.VISIBLE);
            } else {
                holder.getViewBinding().llTax.setVisibility(View.GONE);
            }
            holder.getViewBinding().tvBiTime.setText(isInstantEffective(item) ? "（即时生效）" : String.format("（%s 至 %s）", DateUtils.strTostr(item.getBiStartTime()), DateUtils.strTostr(item.getBiEndTime())));
            // The condition is written negated with its branches swapped, which gives the same
            // result as the Bi line above.
            holder.getViewBinding().tvCiTime.setText(!isInstantEffective(item) ? String.format("（%s 至 %s）", DateUtils.strTostr(item.getCiStartTime()), DateUtils.strTostr(item.getCiEndTime())) : "（即时生效）");
            holder.getViewBinding().tvJQInsurance.setText(NumberUtil.getForMatDoubleTwo(item.getCiPremium()));
            holder.getViewBinding().tvTAX.setText(NumberUtil.getForMatDoubleTwo(item.getTax()));
            holder.getViewBinding().tvSYInsurance.setText(NumberUtil.getForMatDoubleTwo(item.getBiPremium()));
        }

        // Only an exact 0.0 hides the non-motor block; any other value, negative included, shows
        // it.
        if (item.getNoninsPremium() == 0.0D) {
            holder.getViewBinding().llNoInsurance.setVisibility(View.GONE);
        } else {
            holder.getViewBinding().llNoInsurance.setVisibility(View.VISIBLE);
            holder.getViewBinding().tvNoInsurance.setText(NumberUtil.getForMatDoubleTwo(item.getNoninsPremium()));
            // The non-motor date range appears only when newCarInstantInsurance is 1 and both
            // dates are present, and is blank otherwise. This runs opposite to the Bi and Ci
            // lines, where that flag replaces the range with the instant-effect text.
            holder.getViewBinding().tvNonInsuranceTime.setText(item.getNewCarInstantInsurance() == 1 && !TextUtils.isEmpty(item.getNonStartTime()) && !TextUtils.isEmpty(item.getNonEndTime()) ? String.format("（%s 至 %s）", DateUtils.strTostr(item.getNonStartTime()), DateUtils.strTostr(item.getNonEndTime())) : "");

        }

        // The policy-number block shows when either number exists, and each sub-row inside it is
        // then shown or collapsed on its own.
        if (!TextUtils.isEmpty(item.getBiPolicyNo()) || !TextUtils.isEmpty(item.getCiPolicyNo())) {
            holder.getViewBinding().llBaodanhao.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getBiPolicyNo())) {
                holder.getViewBinding().llBibaodanhao.setVisibility(View.GONE);
            } else {
                holder.getViewBinding().llBibaodanhao.setVisibility(View.VISIBLE);
                holder.getViewBinding().tvBiBaodanhao.setText(item.getBiPolicyNo());
            }

            if (TextUtils.isEmpty(item.getCiPolicyNo())) {
                holder.getViewBinding().llCibaodanhao.setVisibility(View.GONE);
            } else {
                holder.getViewBinding().llCibaodanhao.setVisibility(View.VISIBLE);
                holder.getViewBinding().tvCiBaodanhao.setText(item.getCiPolicyNo());
            }

        } else {
            holder.getViewBinding().llBaodanhao.setVisibility(View.GONE);
        }

        // The status must not be null, since a switch on a null String throws
        // NullPointerException. Codes not listed change neither the badge text nor its colour, so
        // a reused row keeps what it showed before.
        switch (item.getStatus()) {
            case "11":
                holder.getViewBinding().tvTtLogo.setText("报价中");
                holder.getViewBinding().tvTtLogo.setTextColor(context.getResources().getColor(R.color.c_ff8400));
                break;
            case "21":
            case "22":
                holder.getViewBinding().tvTtLogo.setText("待核保");
                holder.getViewBinding().tvTtLogo.setTextColor(context.getResources().getColor(R.color.call));
                break;
            case "30":
                holder.getViewBinding().tvTtLogo.setText("核保中");
                holder.getViewBinding().tvTtLogo.setTextColor(context.getResources().getColor(R.color.c_ff8400));
                break;
            case "31":
                holder.getViewBinding().tvTtLogo.setText("待付款");
                holder.getViewBinding().tvTtLogo.setTextColor(context.getResources().getColor(R.color.call));
                break;
            case "32":
                holder.getViewBinding().tvTtLogo.setText("退回修改");
                holder.getViewBinding().tvTtLogo.setTextColor(context.getResources().getColor(R.color.red_color10));
                break;
            case "41":
                holder.getViewBinding().tvTtLogo.setText("支付中");
                holder.getViewBinding().tvTtLogo.setTextColor(context.getResources().getColor(R.color.call));
                break;
            case "51":
                holder.getViewBinding().tvTtLogo.setText("待出单");
                holder.getViewBinding().tvTtLogo.setTextColor(context.getResources().getColor(R.color.call));
                break;
            case "61":
                holder.getViewBinding().tvTtLogo.setText("待配送");
                holder.getViewBinding().tvTtLogo.setTextColor(context.getResources().getColor(R.color.call));
                break;
            case "71":
                holder.getViewBinding().tvTtLogo.setText("配送中");
                holder.getViewBinding().tvTtLogo.setTextColor(context.getResources().getColor(R.color.call));
                break;
            case "81":
                holder.getViewBinding().tvTtLogo.setText("已完成");
                holder.getViewBinding().tvTtLogo.setTextColor(context.getResources().getColor(R.color.green_color4));
                break;
            case "91":
                holder.getViewBinding().tvTtLogo.setText("已关闭");
                holder.getViewBinding().tvTtLogo.setTextColor(context.getResources().getColor(R.color.gray_color6));
                break;
            default:
                break;
        }

        // The question-mark area opens the status explanation built by showStatusTips.
        holder.getViewBinding().llWenhao.setOnClickListener(v -> onQuestionClick(item, v));
        // The copied text is read back from the policy-number TextViews rather than from the item.
        // With both numbers it is Bi, a newline, then Ci, for example "B1\nC1". With one number it
        // is that number alone, and with none an empty string is still passed to the listener.
        holder.getViewBinding().ivCopyBaoDanNum.setOnClickListener(v -> {
            String copy = "";
            if(!TextUtils.isEmpty(item.getCiPolicyNo()) &&  !TextUtils.isEmpty(item.getBiPolicyNo())){
                copy =holder.getViewBinding().tvBiBaodanhao.getText().toString() + "\n"+ holder.getViewBinding().tvCiBaodanhao.getText().toString();
            }else {
                if(!TextUtils.isEmpty(item.getBiPolicyNo())){
                    copy = holder.getViewBinding().tvBiBaodanhao.getText().toString();
                }
                if(!TextUtils.isEmpty(item.getCiPolicyNo())){
                    copy = holder.getViewBinding().tvCiBaodanhao.getText().toString();
                }
            }
            if (callBackListener != null) {
                callBackListener.copyPolicyNo(copy);
            }
        });

        // Order matters here: bindButtonLabels first resets all buttons through bindButtons, then
        // applies the per-status labels.
        bindRefreshButton(holder, item, actualPosition);
        bindButtonLabels(holder, item);
        bindPremiumText(holder, item);
        bindPayTime(holder, item);
    }

    @Override
    public LayoutOrderItemBinding onBindingView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list adds the row view itself; attaching here would
        // add it twice.
        return  LayoutOrderItemBinding.inflate(inflater,parent,false);
    }

    /**
     * The refresh link is shown only for statuses 30, 31 and 51. The switch has no default, so an
     * unlisted status leaves the visibility as the reused row had it.
     */
    public final void bindRefreshButton(BaseHolder<LayoutOrderItemBinding> holder, OrderInfo item, int actualPosition) {
        switch (item.getStatus()) {
            case "11":
            case "21":
            case "22":
            case "32":
            case "41":
            case "61":
            case "71":
            case "81":
            case "91":
                holder.getViewBinding().llRefresh.setVisibility(View.GONE);
                break;
            case "30":
            case "31":
            case "51":
                holder.getViewBinding().llRefresh.setVisibility(View.VISIBLE);
                break;
        }

        // The listener is set whatever the visibility; the position is captured at bind time and
        // passed to the host with the item.
        holder.getViewBinding().llRefresh.setOnClickListener(v -> {
            onRefreshClick(actualPosition, item, v);
        });
    }

    public final void onRefreshClick(int actualPosition, OrderInfo item, View v) {
        notifyRefresh(actualPosition, item);
    }

    /**
     * The buttons are reset to visible and then hidden per status with INVISIBLE, not GONE, so the
     * remaining buttons keep their places. A hidden button keeps its old text but cannot be tapped
     * while invisible.
     */
    public final void bindButtonLabels(BaseHolder<LayoutOrderItemBinding> holder, OrderInfo item) {
        bindButtons(holder, item);
        switch (item.getStatus()) {
            case "11":
            case "21":
            case "22":
                holder.getViewBinding().tvFour.setText("关闭订单");
                holder.getViewBinding().tvThree.setText("复制订单");
                // "一键交强" is offered only for type 2 orders (Bi only); other types hide that slot.
                if (item.getType() == 2) {
                    holder.getViewBinding().tvTwo.setText("一键交强");
                } else {
                    holder.getViewBinding().tvTwo.setVisibility(View.INVISIBLE);
                }
                holder.getViewBinding().tvOne.setVisibility(View.INVISIBLE);
                break;
            case "30":
                holder.getViewBinding().tvFour.setText("关闭订单");
                // An order that already has images gets "影像上传", and one without gets "补充资料"; both
                // labels are routed by dispatchAction.
                if (item.getImages() != null && item.getImages().size() > 0) {
                    holder.getViewBinding().tvThree.setText("影像上传");
                } else {
                    holder.getViewBinding().tvThree.setText("补充资料");
                }

                holder.getViewBinding().tvTwo.setText("复制订单");
                if (item.getType() == 2) {
                    holder.getViewBinding().tvOne.setText("一键交强");
                } else {
                    holder.getViewBinding().tvOne.setVisibility(View.INVISIBLE);
                }

                break;
            case "31":
                holder.getViewBinding().tvFour.setText("关闭订单");
                // isEnquiry 0 offers copy and supplement actions; any other value puts "立即支付" on
                // tvThree.
                if (item.getIsEnquiry() == 0) {
                    holder.getViewBinding().tvThree.setText("复制订单");
                    if (item.getType() == 2) {
                        holder.getViewBinding().tvTwo.setText("一键交强");
                        holder.getViewBinding().tvOne.setText("补充资料");
                    }else {
                        holder.getViewBinding().tvTwo.setText("补充资料");
                        holder.getViewBinding().tvOne.setVisibility(View.INVISIBLE);
                    }
                } else {
                    /** 需要支付 */
                    holder.getViewBinding().tvThree.setText("立即支付");
                    holder.getViewBinding().tvTwo.setText("复制订单");
                    if (item.getType() == 2) {
                        holder.getViewBinding().tvOne.setText("一键交强");
                        // For a type 2 order in the paying branch all four slots are used, so
                        // "补充资料" moves into the overflow menu behind ivMore. This is the only call
                        // that makes ivMore visible.
                        bindMoreMenu(item, holder.getViewBinding().ivMore,new String[]{"补充资料"});
                    }else {
                        holder.getViewBinding().tvOne.setText("补充资料");
                    }
                }
                break;
            case "32":
                holder.getViewBinding().tvFour.setText("关闭订单");
                holder.getViewBinding().tvThree.setText("复制订单");
                if (item.getType() == 2) {
                    holder.getViewBinding().tvTwo.setText("一键交强");
                    /** 退补批单 */
                    if((!TextUtils.isEmpty(item.getBiTbPolicyNo()) || !TextUtils.isEmpty(item.getCiTbPolicyNo())) && (item.getIsSupportBackUpload() == 1) ){
                        holder.getViewBinding().tvOne.setText("影像上传");
                    }else {
                        holder.getViewBinding().tvOne.setVisibility(View.INVISIBLE);
                    }

                } else {
                    /** 退补批单 */
                    if((!TextUtils.isEmpty(item.getBiTbPolicyNo()) || !TextUtils.isEmpty(item.getCiTbPolicyNo())) && (item.getIsSupportBackUpload() == 1) ){
                        holder.getViewBinding().tvTwo.setText("影像上传");
                    }else {
                        holder.getViewBinding().tvTwo.setVisibility(View.INVISIBLE);
                    }
                    holder.getViewBinding().tvOne.setVisibility(View.INVISIBLE);

                }

                break;
            case "61":
            case "71":
            case "81":
                // Statuses 61, 71 and 81 restyle tvFour blue. With no policy number it copies the
                // order; with either number it becomes "下载保单" and the copy action moves to
                // tvThree.
                if (TextUtils.isEmpty(item.getCiPolicyNo()) && TextUtils.isEmpty(item.getBiPolicyNo())) {
                    holder.getViewBinding().tvFour.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                    holder.getViewBinding().tvFour.setBackgroundResource(R.drawable.blue_cor2_stroke1);
                    holder.getViewBinding().tvFour.setText("复制订单");
                    if (item.getType() == 2) {
                        holder.getViewBinding().tvThree.setText("一键交强");
                        holder.getViewBinding().tvTwo.setText("补充资料");

                    } else {
                        holder.getViewBinding().tvThree.setText("补充资料");
                        holder.getViewBinding().tvTwo.setVisibility(View.INVISIBLE);
                    }
                    holder.getViewBinding().tvOne.setVisibility(View.INVISIBLE);
                } else {
                    holder.getViewBinding().tvFour.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                    holder.getViewBinding().tvFour.setBackgroundResource(R.drawable.blue_cor2_stroke1);
                    holder.getViewBinding().tvFour.setText("下载保单");

                    holder.getViewBinding().tvThree.setText("复制订单");
                    if (item.getType() == 2) {
                        holder.getViewBinding().tvTwo.setText("一键交强");
                        holder.getViewBinding().tvOne.setText("补充资料");

                    } else {
                        holder.getViewBinding().tvTwo.setText("补充资料");
                        holder.getViewBinding().tvOne.setVisibility(View.INVISIBLE);
                    }
                }

                break;
            case "41":
            case "91":
                // Statuses 41 and 91 keep only copy, plus "一键交强" for type 2. The blue style set
                // here is undone by bindButtons on the next bind.
                holder.getViewBinding().tvFour.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                holder.getViewBinding().tvFour.setBackgroundResource(R.drawable.blue_cor2_stroke1);
                holder.getViewBinding().tvFour.setText("复制订单");
                if (item.getType() == 2) {
                    holder.getViewBinding().tvThree.setText("一键交强");
                } else {
                    holder.getViewBinding().tvThree.setVisibility(View.INVISIBLE);
                }

                holder.getViewBinding().tvTwo.setVisibility(View.INVISIBLE);
                holder.getViewBinding().tvOne.setVisibility(View.INVISIBLE);
                break;
            case "51":
                // Status 51 offers copy, and supplementary info after "一键交强" for type 2 or
                // directly on tvThree for other types.
                holder.getViewBinding().tvFour.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                holder.getViewBinding().tvFour.setBackgroundResource(R.drawable.blue_cor2_stroke1);
                holder.getViewBinding().tvFour.setText("复制订单");
                if (item.getType() == 2) {
                    holder.getViewBinding().tvThree.setText("一键交强");
                    holder.getViewBinding().tvTwo.setText("补充资料");
                } else {
                    holder.getViewBinding().tvThree.setText("补充资料");
                    holder.getViewBinding().tvTwo.setVisibility(View.INVISIBLE);
                }
                holder.getViewBinding().tvOne.setVisibility(View.INVISIBLE);
                break;

        }
    }


    /**
     * Resets every button to its default state before bindButtonLabels runs. The status branches
     * only hide buttons and restyle tvFour, so without this reset a reused row would keep hidden
     * buttons, a blue tvFour or a visible ivMore.
     */
    public final void bindButtons(BaseHolder<LayoutOrderItemBinding> holder, OrderInfo item) {
        holder.getViewBinding().llButton.setVisibility(View.VISIBLE);
        holder.getViewBinding().tvOne.setVisibility(View.VISIBLE);
        holder.getViewBinding().tvTwo.setVisibility(View.VISIBLE);
        holder.getViewBinding().tvThree.setVisibility(View.VISIBLE);
        holder.getViewBinding().tvFour.setVisibility(View.VISIBLE);
        holder.getViewBinding().ivMore.setVisibility(View.GONE);

        holder.getViewBinding().tvFour.setTextColor(UIUtils.getColor(R.color.c_888888));
        holder.getViewBinding().tvFour.setBackgroundResource(R.drawable.grey_cor2_stroke1);

        // Listeners capture the item, but the action is taken from the label at tap time, so the
        // label set during binding decides what the tap does.
        holder.getViewBinding().tvOne.setOnClickListener(v -> onButtonOneClick(item, holder, v));
        holder.getViewBinding().tvTwo.setOnClickListener(v -> onButtonTwoClick(item, holder, v));
        holder.getViewBinding().tvThree.setOnClickListener(v -> onButtonThreeClick(item, holder, v));
        holder.getViewBinding().tvFour.setOnClickListener(v -> onButtonFourClick(item, holder, v));

    }

    /**
     * The label text is the action key; renaming a label without changing the matching case in
     * dispatchAction makes the button do nothing.
     */
    public final void onButtonFourClick(OrderInfo item, BaseHolder<LayoutOrderItemBinding> holder, View v) {
        dispatchAction(item,holder.getViewBinding().tvFour.getText().toString());
    }

    public final void onButtonThreeClick(OrderInfo item, BaseHolder<LayoutOrderItemBinding> holder, View v) {
        dispatchAction(item,holder.getViewBinding().tvThree.getText().toString());

    }

    public final void onButtonTwoClick(OrderInfo item, BaseHolder<LayoutOrderItemBinding> holder, View v) {
        dispatchAction(item,holder.getViewBinding().tvTwo.getText().toString());
    }

    public final void onButtonOneClick(OrderInfo item, BaseHolder<LayoutOrderItemBinding> holder, View v) {
        dispatchAction(item,holder.getViewBinding().tvOne.getText().toString());
    }

    /**
     * A null or empty array returns early, leaving ivMore as bindButtons left it (GONE). Each
     * string becomes one MenuItem, and its title later serves as the action key.
     */
    public final void bindMoreMenu(OrderInfo item, ImageView ivMore, String[] strings) {
        if (strings == null || strings.length == 0) {
            return;
        }
        ivMore.setVisibility(View.VISIBLE);
        List<MenuItem> menuList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            menuList.add(new MenuItem(strings[i]));
        }

        ivMore.setOnClickListener(v -> onMoreMenuClick(item, ivMore, menuList, v));
    }

    public final void onMoreMenuClick(OrderInfo item, ImageView ivMore, List<MenuItem> menuList, View v) {
        showDropMenu(item, ivMore, menuList);
    }

    /**
     * A new popup is built on every tap and anchored to the tapped view; the chosen item's title
     * goes to dispatchAction just like a button label.
     */
    public final void showDropMenu(OrderInfo item, View view, List<MenuItem> menuList) {
        DropPopMenu dropPopMenu = new DropPopMenu(context);
        dropPopMenu.setOnItemClickListener((parent, itemView, position, id, menuItem) ->
                onMenuItemSelected(item, parent, itemView, position, id, menuItem));
        dropPopMenu.setMenuList(menuList);
        dropPopMenu.show(view);
    }

    public final void onMenuItemSelected(OrderInfo item, AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
        dispatchAction(item, menuItem.getItemTitle());
    }

    /**
     * The pay time is shown only for statuses 51, 61, 71 and 81; an empty pay time still shows the
     * label "支付时间：" with nothing after it. Unlisted statuses leave the view unchanged.
     */
    public final void bindPayTime(BaseHolder<LayoutOrderItemBinding> holder, OrderInfo item) {
        switch (item.getStatus()){
            case "11":
            case "21":
            case "22":
            case "30":
            case "31":
            case "32":
            case "41":
            case "91":
                holder.getViewBinding().tvPayTime.setVisibility(View.GONE);
                break;
            case "51":
            case "61":
            case "71":
            case "81":
                holder.getViewBinding().tvPayTime.setVisibility(View.VISIBLE);
                holder.getViewBinding().tvPayTime.setText( !TextUtils.isEmpty(item.getPayTime()) ? "支付时间：" + DateUtils.strToDateToHMstr(item.getPayTime()) : "支付时间：");
                break;

        }
    }
    /**
     * Unpaid statuses (11 to 32, and 91) show only the total in tvPay in dark text. Statuses 41
     * and 51 to 81 show the total struck through in tvBaojia and the paid amount in red in tvPay.
     * Both amounts get the "元" suffix through NumberUtil.getForMatDoubleTwo.
     */
    public final void bindPremiumText(BaseHolder<LayoutOrderItemBinding> baseHolder, OrderInfo item) {
        switch (item.getStatus()) {
            case "11":
            case "21":
            case "22":
            case "30":
            case "31":
            case "32":
            case "91":
                baseHolder.getViewBinding().tvBaojia.setVisibility(View.GONE);
                baseHolder.getViewBinding().tvPay.setText(String.format("总保费：%s",  NumberUtil.getForMatDoubleTwo(item.getPremium(), "元")));
                baseHolder.getViewBinding().tvPay.setTextColor(UIUtils.getColor(R.color.c_222222));
                break;
            case "41":
            case "51":
            case "61":
            case "71":
            case "81":
                baseHolder.getViewBinding().tvBaojia.setVisibility(View.VISIBLE);
                baseHolder.getViewBinding().tvBaojia.setText(String.format("总保费：%s",  NumberUtil.getForMatDoubleTwo(item.getPremium(), "元")));
                // setFlags replaces all paint flags instead of adding to them, so anti-aliasing is
                // set again here. The flag is never cleared, but tvBaojia is GONE in the unpaid
                // branch, so a reused row does not show it.
                baseHolder.getViewBinding().tvBaojia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                baseHolder.getViewBinding().tvPay.setText(String.format("实付：%s",  NumberUtil.getForMatDoubleTwo(item.getPayPremium(), "元")));
                baseHolder.getViewBinding().tvPay.setTextColor(UIUtils.getColor(R.color.c_D23838));
                break;
        }
    }

    public final void onQuestionClick(OrderInfo item, View v) {
        showStatusTips(item);
    }




    /**
     * Builds the title and explanation for the status and passes them to the host. An unlisted
     * status leaves the title and content unset, while remark and status are always copied from
     * the item.
     */
    public final void showStatusTips(OrderInfo item) {
        Tips tips = new Tips();
        switch (item.getStatus()) {
            case "11":
                tips.setTitle("报价中");
                tips.setContent("自动报价失败，客服人工报价中。");
                break;
            case "21":
            case "22":
                tips.setTitle("待核保");
                tips.setContent("报价成功，等待您提交核保。");
                break;
            case "30":
                tips.setTitle("核保中");
                tips.setContent("自动核保失败，客服人工核保中。");
                break;
            case "31":
                tips.setTitle("待付款");
                tips.setContent("核保成功，等待您付款。");
                break;
            case "32":
                tips.setTitle("退回修改");
                tips.setContent("保险公司报价/核保不通过或撤销核保，订单已退回。");
                break;
            case "41":
                tips.setTitle("支付中");
                tips.setContent("已付款，等待财务审核。");
                break;
            case "51":
                tips.setTitle("待出单");
                tips.setContent("已付款，等待保险公司生成保单。");
                break;
            case "61":
                tips.setTitle("待配送");
                tips.setContent("保单已生成，等待配送。");
                break;
            case "71":
                tips.setTitle("配送中");
                tips.setContent("保单已生成，正在配送。");
                break;
            case "81":
                tips.setTitle("已完成");
                tips.setContent("保单已配送完成（电子保单直接发送至投保人邮箱）。");
                break;
            case "91":
                tips.setTitle("已关闭");
                tips.setContent("订单关闭。");
                break;
            default:

                break;

        }
        tips.setRemark(item.getRemark());
        tips.setStatus(item.getStatus());

        if (callBackListener != null) {
            callBackListener.showOrderTips(tips);
        }
    }

    /**
     * Each notify method below forwards the item to the matching listener method only when a
     * listener is set.
     */
    public final void notifyAddInfo(OrderInfo item) {
        if (callBackListener != null) {
            callBackListener.addInfo(item);
        }
    }

    /**
     * 复制订单
     */
    public final void notifyCopyOrder(OrderInfo item) {
        if (callBackListener != null) {
            callBackListener.copyOrder(item);
        }
    }

    public final void notifyPayNow(OrderInfo item) {
        if (callBackListener != null) {
            callBackListener.payNow(item);
        }
    }

    public final void notifyRefresh(int position, OrderInfo item) {
        if (callBackListener != null) {
            callBackListener.refresh(position, item);
        }
    }

    public final void notifyBuyJQ(OrderInfo item) {
        if (callBackListener != null) {
            callBackListener.buyJQ(item);
        }
    }

    public final void notifyUploadFile(OrderInfo item) {
        if (callBackListener != null) {
            callBackListener.uploadFile(item);
        }
    }

    public final void notifyUploadBackFile(OrderInfo item) {
        if (callBackListener != null) {
            callBackListener.uploadBackFile(item);
        }
    }

    public final void notifyElectronicInvoice(OrderInfo item) {
        if (callBackListener != null) {
            callBackListener.electronicInvoice(item);
        }
    }

    public final void notifyDownloadBanDaoNum(OrderInfo item) {
        if (callBackListener != null) {
            callBackListener.downloadBanDaoNum(item);
        }
    }

    /**
     * The operation is a button label or menu title, and matching is exact. Strings not listed
     * here fall through with no effect. The item's status must not be null for the "影像上传" case,
     * since equals is called on it.
     */
    public final void dispatchAction(OrderInfo item, String operation) {
        switch (operation) {
            case "关闭订单":
                showCloseOrderDialog(item.getOrder());
                break;
            case "复制订单":
                notifyCopyOrder(item);
                break;
            case "立即支付":
                notifyPayNow(item);
                break;
            case "补充资料":
                notifyAddInfo(item);
                break;
            case "一键交强":
                notifyBuyJQ(item);
                break;
            case "影像上传":
                if (item.getStatus().equals("32")) {
                    notifyUploadBackFile(item);
                } else {
                    notifyUploadFile(item);
                }
                break;
            case "电子发票":
                notifyElectronicInvoice(item);
                break;
            case "下载保单":
                notifyDownloadBanDaoNum(item);
                break;
        }
    }

    /**
     * Asks the list to rebind every row, which reruns onBindingData for the rows on screen.
     */
    public void notifyRecycler() {
        notifyDataSetChanged();
    }

    /**
     * 关闭订单
     */
    public final void showCloseOrderDialog(String order) {
        // Only the order id is captured; the dialog's confirm click goes to confirmCloseOrder,
        // which reads the chosen reason from the dialog.
        DialogCloseOrder dialogCloseOrder = new DialogCloseOrder(context, v ->
                confirmCloseOrder(order, v));
        dialogCloseOrder.show();
    }

    public final boolean isInstantEffective(OrderInfo item) {
        // True only for new-car instant insurance not yet at 61, 71 or 81. For example, flag 1
        // with status "31" gives true and shows "（即时生效）", while flag 1 with status "81" gives
        // false and shows the real dates.
        return item.getNewCarInstantInsurance() == 1 && !"61".equals(item.getStatus()) && !"71".equals(item.getStatus()) && !"81".equals(item.getStatus());

    }

    /**
     * Returns the adapter so the call can be chained right after the constructor.
     */
    public OrderAdapter setOrderAdapterCallBackListener(OrderAdapterCallBackListener orderAdapterCallBackListener) {
        this.callBackListener = orderAdapterCallBackListener;
        return this;
    }

    /**
     * The dialog is taken by casting the clicked view's tag, so a tag that is not a
     * DialogCloseOrder throws ClassCastException. A reason that is blank after trimming returns
     * early and keeps the dialog open. Otherwise the listener gets the order id and reason, and
     * the dialog is dismissed even when no listener is set.
     */
    public final void confirmCloseOrder(String order, View v) {
        DialogCloseOrder dialog = (DialogCloseOrder) v.getTag();
        String desc = dialog.getDesc();
        if (TextUtils.isEmpty(desc.trim())) {
            T.showToast("请选择或者输入关闭原因");
            return;
        }

        if (callBackListener != null) {
            callBackListener.closeOrder(order, desc);
        }
        dialog.dismiss();
    }

    /**
     * Implemented by the screen hosting the list; each method receives one row action, with
     * refresh also getting the row position and closeOrder the order id and reason.
     */
    public interface OrderAdapterCallBackListener {
        void showOrderTips(Tips tips);

        void addInfo(OrderInfo item);

        void copyOrder(OrderInfo item);

        void payNow(OrderInfo item);

        void closeOrder(String order, String desc);

        void refresh(int position, OrderInfo item);

        void buyJQ(OrderInfo item);

        void uploadFile(OrderInfo item);

        void uploadBackFile(OrderInfo item);

        void electronicInvoice(OrderInfo item);

        void downloadBanDaoNum(OrderInfo item);

        void copyPolicyNo(String s);
    }
}
