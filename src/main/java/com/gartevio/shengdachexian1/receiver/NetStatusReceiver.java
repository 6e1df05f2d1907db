/*
 * Reacts to connectivity-change broadcasts by waiting one second and then reading the network
 * state. If the state is -1 and the app is in the foreground, it opens the network warning
 * activity. Any other state posts a connected NetStatusEvent on the event bus for subscribers.
 */
package com.gartevio.shengdachexian1.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;

import com.example.common.Contacts;
import com.example.common.activity.NetWorkListenerActivity;
import com.example.common.event.NetStatusEvent;
import com.example.common.provider.ActivityStackService;
import com.example.common.utils.L;
import com.example.common.utils.NetUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.therouter.TheRouter;

import java.util.Objects;

public class NetStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //监听网络 CONNECTIVITY 接收网络连接改变的广播
        //网络状态变化
        if (Objects.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            Log.d("NetStatusReceiver", "ConnectivityReceiver.onReceive()...");
            // The check runs one second after the broadcast, on a Handler bound to the thread that
            // calls onReceive, so the state it reads reflects the network one second later rather
            // than at broadcast time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //获取当前网络是哪种
                    int netWorkState = NetUtils.getNetWorkState(context);
                    L.d("NetWorkState",netWorkState+"");
                    //netWorkState -1网络不可用
                    //如果当前不可用网路  弹窗
                    if(netWorkState==-1){
                        //前台运行
                        ActivityStackService provider = TheRouter.get(ActivityStackService.class);
                        boolean foreground = provider.isForeground();
                        // The warning screen is started only in the foreground; in the background
                        // a lost connection produces neither a screen nor an event.
                        if (foreground){
                            Intent intent = new Intent(context, NetWorkListenerActivity.class);
                            // The receiver's context need not be an Activity, and starting an
                            // activity from a non-Activity context requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }else {
                        // Every state other than -1 is reported as true; this receiver never posts
                        // a false event.
                        LiveEventBus.get(Contacts.EVENT_NETSTATUS, NetStatusEvent.class)
                                .post(new NetStatusEvent(true));
                    }
                }
            },1000);

        }
    }
}
