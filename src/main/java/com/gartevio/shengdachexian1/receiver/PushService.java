package com.gartevio.shengdachexian1.receiver;

import cn.jpush.android.service.JCommonService;

//声明此服务
public class PushService extends JCommonService {
}
