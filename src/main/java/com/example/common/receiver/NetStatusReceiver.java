/*
 * Listens for connectivity broadcasts and checks the network state on the main thread one second
 * later. With no network and the app in the foreground, it opens NetWorkListenerActivity.
 * Otherwise it posts NetStatusEvent(true) under the EVENT_NETSTATUS bus key.
 */
package com.example.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.common.Contacts;
import com.example.common.activity.NetWorkListenerActivity;
import com.example.common.event.NetStatusEvent;
import com.example.common.provider.ActivityStackService;
import com.example.common.utils.NetUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.therouter.TheRouter;

import java.util.Objects;

//监听网络变化
public class NetStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //android.net.conn.CONNECTIVITY_CHANGE
        if (Objects.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            Log.d("NetStatusReceiver", "ConnectivityReceiver.onReceive()...");
            // The state is read on the main looper after a 1000 ms delay, not at the moment the
            // broadcast arrives.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                int netWorkState = NetUtils.getNetWorkState(context);
                Log.d("NetWorkState", netWorkState + "");
                // NETWORK_NONE is treated as no network; any other value posts a success event.
                if (netWorkState == NetUtils.NETWORK_NONE) {
                    ActivityStackService service = TheRouter.get(ActivityStackService.class);
                    // Throws NullPointerException if TheRouter returns no implementation.
                    Objects.requireNonNull(service);
                    if (service.isForeground()) {
                        Intent listenerIntent = new Intent(context, NetWorkListenerActivity.class);
                        // NEW_TASK lets startActivity work from a context that is not an Activity,
                        // such as the receiver's.
                        listenerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(listenerIntent);
                    }
                } else {
                    LiveEventBus.get(Contacts.EVENT_NETSTATUS, NetStatusEvent.class).post(new NetStatusEvent(true));
                }
            }, 1000);
        }
    }

}
