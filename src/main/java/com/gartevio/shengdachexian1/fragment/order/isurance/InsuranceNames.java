/*
 * Shared constant labels for the insurance types; several constant names match the code strings
 * compared elsewhere, such as CLSSX, XLQBCX and XZSBX, though nothing here ties a label to a code.
 */
package com.gartevio.shengdachexian1.fragment.order.isurance;

public interface InsuranceNames {
    public final String DSZZRX = "第三者责任险";
    public final String SFTYX = "无法找到第三方特约险";
    public final String SSX = "涉水险";
    public final String CSHHX = "划痕险";
    public final String BLX = "玻璃险";
    public final String QCDQX = "盗抢险";
    public final String CSCKX = "座位险(乘客)";
    public final String JSYZRX = "座位险(司机)";
    /**
     * The trailing space is part of the value, so any comparison against this label must include
     * it.
     */
    public final String ZXCX = "指定修理厂险 ";
    public final String MPETYX = "免赔额特约条款险";
    public final String JSSHX = "精神损害险";
    public final String JSYYWX = "驾驶员意外险修改险";
    public final String CLZRX = "自燃险";
    public final String XLQBCX = "修理期补偿险";
    public final String CPCX = "车碰车（仅对安盛天平有效）";
    public final String ZJJSYX = "指定驾驶员";
    public final String XZSBX = "新增设备损失险";
    public final String CLSSX = "机动车损失险";
    public final String XGX = "修改险";
    public final String ZDSNXS = "指定省内行驶（国内）";
}
