/*
 * Handles JPush broadcasts by comparing the intent action string. The registration id is only
 * logged. Custom messages and received notifications that carry extras post a "NOTICE"
 * RefreshEvent on EVENT_JPNOREADNUM. Custom messages and opened notifications are also forwarded
 * as a BundleEvent on EVENT_JPMESSAGE, with "action" set to "message" or "notify" so subscribers
 * can tell the two sources apart. Before forwarding an opened notification, the app is started or
 * brought to the front.
 */
package com.gartevio.shengdachexian1.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.ui.LoginActivity;
import com.example.common.provider.ActivityStackService;
import com.therouter.TheRouter;
import com.gartevio.shengdachexian1.event.BundleEvent;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.example.common.utils.AppInstallUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */

public class MyPushReceiver extends BroadcastReceiver {
    private final String TAG = MyPushReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // All branches read their JPush fields from this extras bundle, and the same bundle object
        // is the one later forwarded to subscribers.
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            System.out.println("收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
            System.out.println("自定义消息JSON" + bundle.getString("cn.jpush.android.EXTRA"));
            receiveMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            System.out.println("收到了通知。通知内容是" + bundle.getString("cn.jpush.android.ALERT"));
            System.out.println("通知JSON" + bundle.getString("cn.jpush.android.EXTRA"));
            receiveNotifction(bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            System.out.println("用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }

    }

    /**
     * Builds a local notification titled with the message text; tapping it opens LoginActivity
     * carrying all received extras.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.MESSAGE");
        String msg = bundle.getString("cn.jpush.android.EXTRA");
        // send the Notification
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                context);
        mBuilder.setAutoCancel(true).setContentText("自定义推送声音")
                .setContentTitle(title).setSmallIcon(R.drawable.ic_logo);
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject extraJson = new JSONObject(msg);
                if (extraJson.length() > 0) {
                    boolean isTestSound = "test.mp3".equals(extraJson.getString("sound"));
                }
            } catch (JSONException e) {
            }
        }
        Intent resultIntent = new Intent(context, LoginActivity.class);
        resultIntent.putExtras(bundle);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
                0, resultIntent, 0);
        mBuilder.setContentIntent(resultPendingIntent);
        // Uses the fixed id 2, so each new notification from here replaces the previous one
        // instead of stacking.
        mNotificationManager.notify(2, mBuilder.build());
    }

    private void receiveNotifction(Bundle extrasBundle) {
        // The extra JSON is only checked for presence and is not parsed; any non-empty value
        // triggers the unread-count refresh.
        String ext = extrasBundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(ext)) {
            LiveEventBus.get(Contacts.EVENT_JPNOREADNUM, RefreshEvent.class).post(new RefreshEvent("NOTICE"));
        }
    }

    /**
     * 收到自定义消息时调用
     *
     * @param context  context
     * @param extrasBundle bundle
     */
    private void receiveMessage(Context context, Bundle extrasBundle) {
        String ext = extrasBundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(ext)) {
            LiveEventBus.get(Contacts.EVENT_JPNOREADNUM, RefreshEvent.class).post(new RefreshEvent("NOTICE"));

            // The tag is written into the received bundle itself, so subscribers get every
            // original JPush extra plus "action".
            extrasBundle.putString("action", "message");
            LiveEventBus
                    .get(Contacts.EVENT_JPMESSAGE, BundleEvent.class)
                    .post(new BundleEvent(extrasBundle));
        }

    }

    // 将应用带到前台或启动应用，再转发通知内容
    private void openNotification(Context context, Bundle bundle) {
        // Covers three cases: the app is alive and in front, so nothing is done; it is alive in
        // the background, so its task is moved to the front; or it is not running, so it is
        // started.
        if (AppInstallUtil.isAppAlive()) {
            if (!TheRouter.get(ActivityStackService.class).isForeground()) {
                AppInstallUtil.moveTask2Front();
            }
        } else {
            AppInstallUtil.startApp(context);
        }

        // The event is posted right after the launch or move request, whether or not the app has
        // reached the foreground yet.
        bundle.putString("action", "notify");
        LiveEventBus
                .get(Contacts.EVENT_JPMESSAGE, BundleEvent.class)
                .post(new BundleEvent(bundle));
    }
}
