/*
 * Static constants: a device code string and two recognition type IDs.
 */
package com.gartevio.shengdachexian1.utils;

public class Devcode {


    public static String DEVCODE = "YOUR_DEVCODE";

    //身份证id
    public final static int CardId_MAIN_ID = 2;
    //行驶证获取行驶证基本信息
    public final static int XSZ_MAIN_ID = 6;
}
