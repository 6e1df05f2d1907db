/*
 * Resolves up to three free-text addresses, one after another, against a remote address suggestion
 * service. For each one it writes province, city and county names and codes, plus a merged display
 * address, back into the AddressPropertyBean. checkAddress handles index 0 and passes to
 * checkAddressTwo, which passes to checkAddressThree, which always ends in callbackThirdAddress.
 * Each step first reports the previous bean to ResolveValueInterCompleted.resolve with false, and
 * the last step reports the third bean with true. For each address: an empty reply falls back to
 * the raw text or to one retry, a single hit is applied directly, and several hits open a
 * ResolveAddressDialog whose confirm resumes the chain.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.example.common.api.ApiConfigManager;
import com.example.common.utils.L;
import com.example.mvvm.dao.TencentAddress;
import com.example.mvvm.dao.TencentAddressesSub;
import com.example.mvvm.net.upload.UploadRetrofit;
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean;
import com.gartevio.shengdachexian1.dialog.ResolveAddressDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResolveAddressUtil {
    /**
     * May be null; every use in this class is null-checked, so a null callback just means no
     * loading UI and no results.
     */
    public final Context context;
    public final ResolveValueInterCompleted callback;
    /**
     * Scopes each network subscription to ON_DESTROY and is handed to every ResolveAddressDialog.
     */
    public final LifecycleOwner lifecycleOwner;

    public ResolveAddressUtil(Context context, LifecycleOwner lifecycle, ResolveValueInterCompleted callback) {
        this.context = context;
        this.lifecycleOwner = lifecycle;
        this.callback = callback;
    }

    /**
     * 依次解析三个地址，从第一个开始
     */

    public void checkAddress(List<AddressPropertyBean> addressPropertyBeans, String jqCityNotSame, String syCityNotSame) {
        // Indexes 0, 1 and 2 are read all through the chain, so a shorter list fails here, before
        // any request or UI.
        if (addressPropertyBeans == null || addressPropertyBeans.size() < 3) {
            throw new IndexOutOfBoundsException("addressPropertyBeans集合的长度不够3");
        }
        // A retry re-enters this method with repeatResolve already true; the loading indicator is
        // shown only on the first pass.
        if (!addressPropertyBeans.get(0).isRepeatResolve()) {
            showResolveLoading();
        }
        // An empty address has nothing to look up, so its region fields are wiped, its merge
        // address becomes "", and no request is made.
        if (TextUtils.isEmpty(addressPropertyBeans.get(0).getResolveAddress())) {//投保地址为空清空省市三
            addressPropertyBeans.get(0).clear();
            addressPropertyBeans.get(0).setMergeAddress("");
            checkAddressTwo(addressPropertyBeans, jqCityNotSame, syCityNotSame);
            return;
        }
        // A bean that is complete and whose merge address already equals its raw text is kept as
        // it is and skips the request.
        if (isAddressResolve(addressPropertyBeans.get(0))) {//投保地址需要解析
            resolve(extractResolveKeyword(addressPropertyBeans.get(0)), tencentAddressesSubs -> {
                // Zero hits, which includes a failed request and an empty keyword, since resolve
                // reports both as an empty list.
                if (tencentAddressesSubs != null && tencentAddressesSubs.size() == 0) {
                    addressPropertyBeans.get(0).clear();
                    //解析失败直接拼接
                    if (addressPropertyBeans.get(0).isRepeatResolve()) {
                        addressPropertyBeans.get(0).setRepeatResolve(false);
                        addressPropertyBeans.get(0).setMergeAddress(addressPropertyBeans.get(0).getResolveAddress());
                        checkAddressTwo(addressPropertyBeans, jqCityNotSame, syCityNotSame);
                    } else if (ValidateUtils.isNum(addressPropertyBeans.get(0).getResolveAddress())) {
                        addressPropertyBeans.get(0).setRepeatResolve(true);
                        checkAddress(addressPropertyBeans, jqCityNotSame, syCityNotSame);
                    } else {
                        addressPropertyBeans.get(0).setMergeAddress(addressPropertyBeans.get(0).getResolveAddress());
                        checkAddressTwo(addressPropertyBeans, jqCityNotSame, syCityNotSame);
                    }
                }
                // One hit needs no choice, so it is applied and the chain goes straight on.
                if (tencentAddressesSubs != null && tencentAddressesSubs.size() == 1) {
                    applyTencentAddress(addressPropertyBeans.get(0), tencentAddressesSubs.get(0));
                    checkAddressTwo(addressPropertyBeans, jqCityNotSame, syCityNotSame);
                }
                // Several hits: the loading is hidden while the user chooses; confirming shows it
                // again, applies the chosen bean and moves to the second address.
                if (tencentAddressesSubs != null && tencentAddressesSubs.size() > 1) {
                    //弹框
                    hideResolveLoading();
                    ResolveAddressDialog resolveAddressDialog = new ResolveAddressDialog(context, lifecycleOwner, addressPropertyBeans.get(0).getRole(), tencentAddressesSubs);
                    resolveAddressDialog.setConfirmClickListener(addressPropertyBean -> {
                        showResolveLoading();
                        applyAddressBean(addressPropertyBeans.get(0), addressPropertyBean);
                        checkAddressTwo(addressPropertyBeans, jqCityNotSame, syCityNotSame);
                    });
                    resolveAddressDialog.show();
                }
            });
        } else {
            checkAddressTwo(addressPropertyBeans, jqCityNotSame, syCityNotSame);
        }
    }

    /**
     * 验证第二个地址
     *
     * @param addressPropertyBeans 被保地址
     */

    public void checkAddressTwo(List<AddressPropertyBean> addressPropertyBeans, String jqCityNotSame, String syCityNotSame) {
        // Reports the finished first bean before work starts on the second. A retry of the second
        // bean re-enters this method with its flag set, which skips this report so the first bean
        // is not reported twice.
        if (callback != null && !addressPropertyBeans.get(1).isRepeatResolve()) {
            callback.resolve(addressPropertyBeans.get(0), false);
        }
        // The second address is looked at only when jqCityNotSame is exactly "不同"; otherwise its
        // bean is left untouched.
        if (!TextUtils.isEmpty(jqCityNotSame) && jqCityNotSame.equals("不同")) {
            if (TextUtils.isEmpty(addressPropertyBeans.get(1).getResolveAddress())) {//被保地址为空不解析
                addressPropertyBeans.get(1).clear();
                addressPropertyBeans.get(1).setMergeAddress("");
                checkAddressThree(addressPropertyBeans, syCityNotSame);
                return;
            }
            if (isAddressResolve(addressPropertyBeans.get(1))) {//被保地址需要解析
                // Same three-way handling of the reply as for the first address, but every path
                // continues to checkAddressThree.
                resolve(extractResolveKeyword(addressPropertyBeans.get(1)), tencentAddressesSubs -> {
                    if (tencentAddressesSubs != null && tencentAddressesSubs.size() == 0) {
                        addressPropertyBeans.get(1).clear();
                        //解析失败直接拼接
                        if (addressPropertyBeans.get(1).isRepeatResolve()) {
                            addressPropertyBeans.get(1).setRepeatResolve(false);
                            addressPropertyBeans.get(1).setMergeAddress(addressPropertyBeans.get(1).getResolveAddress());
                            checkAddressThree(addressPropertyBeans, syCityNotSame);
                        } else if (ValidateUtils.isNum(addressPropertyBeans.get(1).getResolveAddress())) {
                            addressPropertyBeans.get(1).setRepeatResolve(true);
                            // Retry of the second address with the keyword cut before its first
                            // digit.
                            checkAddressTwo(addressPropertyBeans, jqCityNotSame, syCityNotSame);
                        } else {
                            addressPropertyBeans.get(1).setMergeAddress(addressPropertyBeans.get(1).getResolveAddress());
                            checkAddressThree(addressPropertyBeans, syCityNotSame);
                        }
                    }
                    if (tencentAddressesSubs != null && tencentAddressesSubs.size() == 1) {
                        applyTencentAddress(addressPropertyBeans.get(1), tencentAddressesSubs.get(0));
                        checkAddressThree(addressPropertyBeans, syCityNotSame);
                    }
                    if (tencentAddressesSubs != null && tencentAddressesSubs.size() > 1) {
                        //弹框
                        hideResolveLoading();
                        ResolveAddressDialog resolveAddressDialog = new ResolveAddressDialog(context, lifecycleOwner, addressPropertyBeans.get(1).getRole(), tencentAddressesSubs);
                        resolveAddressDialog.setConfirmClickListener(addressPropertyBean -> {
                            showResolveLoading();
                            applyAddressBean(addressPropertyBeans.get(1), addressPropertyBean);
                            checkAddressThree(addressPropertyBeans, syCityNotSame);
                        });
                        resolveAddressDialog.show();
                    }
                });
            } else {
                checkAddressThree(addressPropertyBeans, syCityNotSame);
            }
        } else {
            checkAddressThree(addressPropertyBeans, syCityNotSame);
        }

    }

    /**
     * 验证第三个地址
     *
     * @param addressPropertyBeans 收益地址
     */

    public void checkAddressThree(List<AddressPropertyBean> addressPropertyBeans, String syCityNotSame) {
        // Reports the finished second bean. As before, this is skipped when the third bean is in
        // its retry pass.
        if (callback != null && !addressPropertyBeans.get(2).isRepeatResolve()) {
            callback.resolve(addressPropertyBeans.get(1), false);
        }
        // The third address is resolved only when syCityNotSame is exactly "不同"; otherwise the
        // chain ends at once.
        if (TextUtils.isEmpty(syCityNotSame) || !syCityNotSame.equals("不同")) {
            callbackThirdAddress(addressPropertyBeans);
        } else {
            if (TextUtils.isEmpty(addressPropertyBeans.get(2).getResolveAddress())) {
                addressPropertyBeans.get(2).clear();
                addressPropertyBeans.get(2).setMergeAddress("");
                callbackThirdAddress(addressPropertyBeans);
                return;
            }
            if (isAddressResolve(addressPropertyBeans.get(2))) {
                resolve(extractResolveKeyword(addressPropertyBeans.get(2)), tencentAddressesSubs -> {
                    if (tencentAddressesSubs != null && tencentAddressesSubs.size() == 0) {
                        addressPropertyBeans.get(2).clear();
                        //解析失败直接拼接
                        if (addressPropertyBeans.get(2).isRepeatResolve()) {
                            addressPropertyBeans.get(2).setRepeatResolve(false);
                            addressPropertyBeans.get(2).setMergeAddress(addressPropertyBeans.get(2).getResolveAddress());
                            callbackThirdAddress(addressPropertyBeans);
                        } else if (ValidateUtils.isNum(addressPropertyBeans.get(2).getResolveAddress())) {
                            addressPropertyBeans.get(2).setRepeatResolve(true);
                            // Retry of the third address with the shortened keyword.
                            checkAddressThree(addressPropertyBeans, syCityNotSame);
                        } else {
                            addressPropertyBeans.get(2).setMergeAddress(addressPropertyBeans.get(2).getResolveAddress());
                            callbackThirdAddress(addressPropertyBeans);
                        }
                    }
                    if (tencentAddressesSubs != null && tencentAddressesSubs.size() == 1) {
                        applyTencentAddress(addressPropertyBeans.get(2), tencentAddressesSubs.get(0));
                        callbackThirdAddress(addressPropertyBeans);
                    }
                    if (tencentAddressesSubs != null && tencentAddressesSubs.size() > 1) {
                        //弹框
                        hideResolveLoading();
                        ResolveAddressDialog resolveAddressDialog = new ResolveAddressDialog(context, lifecycleOwner, addressPropertyBeans.get(2).getRole(), tencentAddressesSubs);
                        resolveAddressDialog.setConfirmClickListener(addressPropertyBean -> {
                            showResolveLoading();
                            applyAddressBean(addressPropertyBeans.get(2), addressPropertyBean);
                            callbackThirdAddress(addressPropertyBeans);
                        });
                        resolveAddressDialog.show();
                    }
                });
            } else {
                callbackThirdAddress(addressPropertyBeans);
            }
        }
    }


    /**
     * 解析地址
     *
     * @param address       地址
     * @param valueAddress  回调解析结果
     */
    public void resolve(String address, ResolveValueInter valueAddress) {
        // An empty keyword answers at once with an empty list and sends no request; callers treat
        // this as zero hits.
        if (TextUtils.isEmpty(address)) {
            if (valueAddress != null) {
                valueAddress.valueBackList(new ArrayList());
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keyword", address);
        params.put("key", "YOUR_TENCENT_MAP_KEY");
        // Results are delivered on the main thread. The subscription is disposed at ON_DESTROY, so
        // valueBackList is never called if the owner is destroyed first.
        UploadRetrofit.getInstance().getUploadApi().resolveAddress(ApiConfigManager.INSTANCE.getMapSuggestionUrl(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new SingleObserver<TencentAddress>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(TencentAddress tencentAddress) {
                        handleAddress(tencentAddress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and turned into an empty list, so a network failure
                        // follows the same fallback as an empty reply.
                        L.e(e.toString());
                        if (valueAddress != null) {
                            valueAddress.valueBackList(new ArrayList());
                        }

                    }

                    public void handleAddress(TencentAddress tencentAddress) {
                        List<TencentAddressesSub> addresses = new ArrayList<>();
                        // Only status "0" with non-empty data produces entries; any other status
                        // yields an empty list.
                        if (!TextUtils.isEmpty(tencentAddress.getStatus()) && tencentAddress.getStatus().equals("0")) {
                            if (tencentAddress.getData() != null && !tencentAddress.getData().isEmpty()) {
                                // Entries are filtered and deduplicated before delivery, so the
                                // caller's count of 0, 1 or more reflects unique usable regions.
                                List<TencentAddressesSub> data = removeDuplicateAddresses(tencentAddress.getData());
                                if (!data.isEmpty()) {
                                    addresses.addAll(data);
                                }
                            }
                        }
                        if (valueAddress != null) {
                            valueAddress.valueBackList(addresses);
                        }

                    }
                });
    }


    /**
     * 将腾迅的地址转换成AddressPropertyBean这个类
     *
     * @param tencentAddressesSub 腾迅提供的地址
     * @return AddressPropertyBean
     */
    public AddressPropertyBean transformation(TencentAddressesSub tencentAddressesSub) {
        // Builds a fresh bean holding only the region names and codes. The codes come from adcode
        // when it is longer than 4 characters: "310115" gives province "310000", city "310100" and
        // county "310115". A shorter or empty adcode leaves all three codes unset.
        AddressPropertyBean addressPropertyBean = new AddressPropertyBean();
        addressPropertyBean.setProvinceName(tencentAddressesSub.getProvince());
        addressPropertyBean.setCityName(tencentAddressesSub.getCity());
        addressPropertyBean.setCountyName(tencentAddressesSub.getDistrict());
        String id = tencentAddressesSub.getAdcode();
        if (!TextUtils.isEmpty(id) && id.length() > 4) {
            addressPropertyBean.setProvinceCode(id.substring(0, 2) + "0000");
            addressPropertyBean.setCityCode(id.substring(0, 4) + "00");
            addressPropertyBean.setCountyCode(id);
        }
        return addressPropertyBean;
    }

    /**
     * 去除重复
     *
     * @param data 腾迅提供的地址
     */
    public final List<TencentAddressesSub> removeDuplicateAddresses(List<TencentAddressesSub> data) {
        // Changes the entries it is given. Entries with no province or no city are dropped. An
        // empty district takes the city's name, and the city becomes "省直辖". The first entry of
        // each province/city/district triple is kept, and input order is preserved.
        List<TencentAddressesSub> dataOther = new ArrayList<TencentAddressesSub>();
        for (TencentAddressesSub sub_a : data) {//省、市不能为空；县为空时用市作县，市记为省直辖
            if (TextUtils.isEmpty(sub_a.getProvince()) || TextUtils.isEmpty(sub_a.getCity())) {
                continue;
            }
            if (TextUtils.isEmpty(sub_a.getDistrict())) {
                sub_a.setDistrict(sub_a.getCity());
                sub_a.setCity("省直辖");
            }

            // Compares the current entry with every entry already kept; a single match on all
            // three names marks it as a duplicate.
            boolean isSame = false;//去除省市县都相同的
            for (TencentAddressesSub sub_b : dataOther) {
                if (TextUtils.isEmpty(sub_a.getProvince()) || TextUtils.isEmpty(sub_a.getCity()) || TextUtils.isEmpty(sub_a.getDistrict()))
                    continue;
                if (TextUtils.isEmpty(sub_b.getProvince()) || TextUtils.isEmpty(sub_b.getCity()) || TextUtils.isEmpty(sub_b.getDistrict()))
                    continue;

                if (!sub_a.getProvince().equals(sub_b.getProvince())) {
                    continue;
                }
                if (!sub_a.getCity().equals(sub_b.getCity())) continue;
                if (!sub_a.getDistrict().equals(sub_b.getDistrict())) continue;

                isSame = true;
            }
            if (!isSame) {
                dataOther.add(sub_a);
            }
        }
        return dataOther;
    }


    /**
     * 当前地址是不是要解析
     *
     * @return true 解析 false 不解
     */
    public static boolean isAddressResolve(AddressPropertyBean addressPropertyBean) {
        // True when CheckPartyUtil.isAddressResolve says so. Otherwise true only when the raw text
        // is non-empty and the merge address is empty or differs from it. For example, merge "A"
        // with raw "A" gives false, and merge "A" with raw "B" gives true.
        if (CheckPartyUtil.isAddressResolve(addressPropertyBean)) {//此地址所有信息不全
            return true;
        }
        if (!CheckPartyUtil.isAddressResolve(addressPropertyBean) && !TextUtils.isEmpty(addressPropertyBean.getMergeAddress()) && !TextUtils.isEmpty(addressPropertyBean.getResolveAddress())) {
            return !addressPropertyBean.getMergeAddress().equals(addressPropertyBean.getResolveAddress());//此地址信息全，但没解析
        }
        return !CheckPartyUtil.isAddressResolve(addressPropertyBean) && TextUtils.isEmpty(addressPropertyBean.getMergeAddress()) && !TextUtils.isEmpty(addressPropertyBean.getResolveAddress());//此地址mergeaddress为空
    }

    /**
     * 开始解析的回调
     */
    public interface ResolveValueInterCompleted {
        void showLoading();

        void dismissLoading();

        /**
         * isThird is true only when the call comes from callbackThirdAddress; every earlier report
         * passes false.
         */
        void resolve(AddressPropertyBean addressPropertyBean, boolean isThird);
    }

    /**
     * 解析列表的回调
     */
    public interface ResolveValueInter {
        void valueBackList(List<TencentAddressesSub> tencentAddressesSubs);
    }

    public final void showResolveLoading() {
        if (callback != null) {
            callback.showLoading();
        }
    }

    public final void hideResolveLoading() {
        if (callback != null) {
            callback.dismissLoading();
        }

    }

    /**
     * 用腾迅的解析地址替换虚拟地址
     */
    public final void applyTencentAddress(AddressPropertyBean addressPropertyBean, TencentAddressesSub tencentAddressesSub) {
        // setValue must come first, because getMargeAddress builds the display address from the
        // bean's new names. Clearing the retry flag lets the next step report this bean normally.
        addressPropertyBean.setValue(transformation(tencentAddressesSub));
        addressPropertyBean.setMergeAddress(getMargeAddress(addressPropertyBean.getResolveAddress(), addressPropertyBean));
        addressPropertyBean.setRepeatResolve(false);
    }

    /**
     * 用选中的解析地址替换虚拟地址
     */
    public final void applyAddressBean(AddressPropertyBean source, AddressPropertyBean addressPropertyBeanReal) {
        // Same order as applyTencentAddress, but the values come from the bean chosen in the
        // dialog.
        source.setValue(addressPropertyBeanReal);
        source.setMergeAddress(getMargeAddress(source.getResolveAddress(), source));
        source.setRepeatResolve(false);
    }

    /**
     * 获取当前显示地址
     *
     * @param bean 被保人验证地址国标对象
     * @return 当前显示地址
     */

    public String getMargeAddress(String systemAddress, AddressPropertyBean bean) {
        // Removes the four fixed "…省" strings and the new province, city and county names from the
        // raw text, then puts the names in front. Province "浙江省", city "杭州市", county "西湖区" with
        // raw "杭州市西湖区文三路" leaves "文三路" and returns "浙江省杭州市西湖区文三路". A city of "省直辖" counts as
        // empty.
        String newProvinceName = StringUtils.trimNull(bean.getProvinceName());
        String newCityName = "";
        if (!TextUtils.isEmpty(bean.getCityName()) && !bean.getCityName().equals("省直辖")) {
            newCityName = bean.getCityName();
        }
        String newCountyName = StringUtils.trimNull(bean.getCountyName());
        String margeAddress = systemAddress.replace("上海省", "").replace("天津省", "")
                .replace("重庆省", "").replace("北京省", "")
                .replace(newProvinceName, "")
                .replace(newCityName, "").replace(newCountyName, "");
        // When province and city are the same non-empty name, the city is dropped: "北京市", "北京市",
        // "朝阳区" with raw "朝阳区X" gives "北京市朝阳区X".
        if (TextUtils.isEmpty(newProvinceName) || TextUtils.isEmpty(newCityName) || !newProvinceName.equals(newCityName)) {
            return String.format("%s%s%s%s", newProvinceName, newCityName, newCountyName, margeAddress);
        } else {
            return String.format("%s%s%s", newProvinceName, newCountyName, margeAddress);
        }
    }

    /**
     * 获取需要解析的关键词（重复解析时截去第一个数字及其后的内容）
     */
    public final String extractResolveKeyword(AddressPropertyBean addressPropertyBean) {
        // Cuts only on the retry pass, at the first ASCII digit, so "文三路90号" becomes "文三路". If
        // there is no digit, or on a first pass, the full raw text is used.
        if (addressPropertyBean.isRepeatResolve()) {
            String address = addressPropertyBean.getResolveAddress();
            Pattern pattern = Pattern.compile("[0-9]");
            Matcher matcher = pattern.matcher(address);
            if (matcher.find()) {
                int position = matcher.start();
                return addressPropertyBean.getResolveAddress().substring(0, position);
            }
        }
        return addressPropertyBean.getResolveAddress();
    }

    /**
     * The final step of the chain. It runs whether or not the third address was looked up, so the
     * callback always receives the third bean with isThird true.
     */
    public final void callbackThirdAddress(List<AddressPropertyBean> addressPropertyBeans) {
        if (this.callback != null) {
            this.callback.resolve(addressPropertyBeans.get(2), true);
        }
    }
}
