/*
 * Lists devices with edit and delete buttons on each row and reports both actions to a Handler
 * owned by the screen. Edit opens ModifyDeviceActivity for a result through the hosting
 * DeviceManagementActivity and sends the row's position, so the result can be matched to that row.
 * Delete asks for confirmation, removes the entry from the shared list, sends the list and
 * redraws. The adapter and the caller hold the same list instance, which getList returns.
 */
package com.gartevio.shengdachexian1.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.example.mvvm.dialog.DialogTool;
import com.gartevio.shengdachexian1.activity.DeviceManagementActivity;
import com.gartevio.shengdachexian1.activity.ModifyDeviceActivity;
import com.gartevio.shengdachexian1.base.bean.DeviceDetail;

import java.util.List;

public class DeviceManagerAdapter extends BaseAdapter {
    public final Context context;
    public final List<DeviceDetail> list;
    /**
     * Receives what 121 with an Integer position on edit, and what 122 with the list after a
     * deletion.
     */
    public final Handler handler;
    public DeviceManagerAdapter(Context context, List<DeviceDetail> list,Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return list== null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Returns the live list, so deletions made here are visible to the caller.
     */
    public List<DeviceDetail> getList() {
        return list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DeviceViewHolder viewHolder = null;
        // Rows are inflated once and their eight views are cached in the tag; recycled rows only
        // rebind text and listeners.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_devicemanager_item,null);
            viewHolder = new DeviceViewHolder();
            viewHolder.deleteButton = convertView.findViewById(R.id.ll_delete);
            viewHolder.editButton = convertView.findViewById(R.id.ll_edit);
            viewHolder.name = convertView.findViewById(R.id.tv_name);
            viewHolder.brand = convertView.findViewById(R.id.tv_brand);
            viewHolder.origin = convertView.findViewById(R.id.tv_chandi);
            viewHolder.buyTime = convertView.findViewById(R.id.tv_date);
            viewHolder.num = convertView.findViewById(R.id.tv_num);
            viewHolder.price = convertView.findViewById(R.id.tv_total);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (DeviceViewHolder) convertView.getTag();
        }
        // Every bind resets all six texts and replaces both listeners, so a recycled row acts on
        // its new position.
        viewHolder.name.setText(list.get(position).getName());
        viewHolder.brand.setText(list.get(position).getBrand());
        viewHolder.origin.setText(list.get(position).getOrigin());
        viewHolder.buyTime.setText(list.get(position).getBuyTime());
        viewHolder.num.setText(list.get(position).getNum());
        viewHolder.price.setText(list.get(position).getPrice());

        //修改设备页面
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be a DeviceManagementActivity. Starting from it with request
                // code 334 delivers the result to that activity.
                DeviceManagementActivity managementActivity = (DeviceManagementActivity) context;
                Intent intent = new Intent(context, ModifyDeviceActivity.class);
                // DeviceDetail must implement Parcelable for this cast to succeed.
                intent.putExtra(Contacts.intentDeviceDetail, (Parcelable) list.get(position));
                managementActivity.startActivityForResult(intent, 334);
                //点击修改按钮，传递给handler进行记录
                Message message = handler.obtainMessage();
                // The handler is told which position is being edited, so the returning result can
                // be applied to that entry.
                message.what = 121;
                message.obj = position;
                handler.sendMessage(message);
            }
        });
        //删除设备
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm and cancel buttons both dismiss the Dialog that DialogTool stores as
                // the clicked view's tag.
                DialogTool.createTwoButErrorStyleTwo(context,DialogTool.DIALOG_TWOBUTTON_TITLE,"删除设备",false,"是否确认删除该条设备，一旦删除无法找回"
                        , Gravity.START,com.example.common.R.color.c_222222,"确认删除", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position was captured when the row was bound. notifyDataSetChanged below
                        // rebinds the rows, so later clicks use the shifted positions.
                        list.remove(position);
                        Message message = handler.obtainMessage();
                        message.what = 122;
                        // The message carries the same list object just modified, not a snapshot.
                        message.obj = list;
                        handler.sendMessage(message);
                        notifyDataSetChanged();
                        ((Dialog)view.getTag()).dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Dialog)view.getTag()).dismiss();
                    }
                });
            }
        });
        return convertView;
    }

    public class DeviceViewHolder{
        public LinearLayout deleteButton;
        public LinearLayout editButton;
        public TextView name;
        public TextView brand;
        public TextView origin;
        public TextView buyTime;
        public TextView num;
        public TextView price;
    }

}
