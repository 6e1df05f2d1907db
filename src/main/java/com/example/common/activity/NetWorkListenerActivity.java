/*
 * Shows a screen whose button opens the system network settings. It listens on the event bus for
 * network status and closes itself once a successful status arrives.
 */
package com.example.common.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.event.NetStatusEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 无网络提示页：没有网络时打开，可去系统设置打开网络；
 * 收到网络恢复的事件（NetStatusReceiver 发出的 EVENT_NETSTATUS）后自动关闭
 */
public class NetWorkListenerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_listener);
        findViewById(R.id.btn_network_setting).setOnClickListener(v -> openNetworkSettings());
        // Observing with this activity ties the subscription to its lifecycle, so it ends with the
        // activity. A null or unsuccessful event leaves the screen open.
        LiveEventBus.get(Contacts.EVENT_NETSTATUS, NetStatusEvent.class).observe(this, event -> {
            if (event != null && event.isSuccess) {
                finish();
            }
        });
    }

    private void openNetworkSettings() {
        try {
            // Where no activity handles wireless settings, the general settings page opens
            // instead. That fallback is not caught.
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
