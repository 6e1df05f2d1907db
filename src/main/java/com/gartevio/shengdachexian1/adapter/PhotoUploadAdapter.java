/*
 * Drives a list widget of picked photo files followed by one trailing add tile. Each photo tile
 * decodes its file path into a bitmap. Tapping a photo opens PreviewBitmapActivity with the whole
 * path list and the tapped index. Its delete icon asks for confirmation before removing the path.
 * The add tile forwards taps to the click listener given in the constructor, and setList swaps in
 * a new path list and redraws.
 */
package com.gartevio.shengdachexian1.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.example.mvvm.dialog.DialogTool;
import com.gartevio.shengdachexian1.activity.PreviewBitmapActivity;

import java.util.ArrayList;

public class PhotoUploadAdapter extends BaseAdapter {

    /**
     * Holds the caller's list object itself, so deletions made here change the list whoever passed
     * it in still holds.
     */
    public ArrayList photoPaths;
    public final Context context;
    public final View.OnClickListener addClickListener;

    public PhotoUploadAdapter(ArrayList<String> photoPaths, Context context, View.OnClickListener addClickListener) {
        this.photoPaths = photoPaths;
        this.context = context;
        this.addClickListener=addClickListener;
    }

    @Override
    public int getCount() {
        // One extra cell is always counted for the add tile: three paths give a count of 4, and a
        // null list gives only the add tile.
        return photoPaths == null ? 1 : photoPaths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Positions below the list size are photos; the last position, equal to the size, falls
        // through to the add tile branch.
        if (photoPaths != null && position < photoPaths.size()) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_photoupload_item, null);
            ImageView iv_info_item = convertView.findViewById(R.id.iv_info_item);
            ImageView iv_deteleInfo_item = convertView.findViewById(R.id.iv_deteleInfo_item);
            // The file is decoded at full size on every bind; if decoding fails, BitmapFactory
            // returns null and the image stays blank.
            iv_info_item.setImageBitmap(BitmapFactory.decodeFile((String) photoPaths.get(position)));

            //删除资料
            iv_deteleInfo_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons cast the clicked view's tag to Dialog to dismiss it, so this
                    // relies on DialogTool storing the dialog in that tag.
                    DialogTool.createTwoButtonDialog(context, "确定",DialogTool.DIALOG_TWOBUTTON_NOTITLE, "您确定要删除资料吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After the removal, the refresh moves later photos and the add tile
                            // up one position.
                            photoPaths.remove(position);
                            PhotoUploadAdapter.this.notifyDataSetChanged();
                            ((Dialog) v.getTag()).dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                }
            });

            //预览
            iv_info_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PreviewBitmapActivity.class);
                    intent.putStringArrayListExtra(Contacts.intentFiles,photoPaths);
                    intent.putExtra(Contacts.intentPosition,position);
                    context.startActivity(intent);
                }
            });
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_photoupload_item_two, null);
            ImageView rl_addInfo = convertView.findViewById(R.id.iv_addInfo);
            // Only the add tile gets the constructor's listener; photo tiles use their own preview
            // and delete handlers.
            rl_addInfo.setOnClickListener(addClickListener);
        }
        return convertView;
    }

    public void setList(ArrayList<String> list){
        photoPaths=list;
        notifyDataSetChanged();
    }
}
