/*
 * Feeds a grid of uploaded file thumbnails followed by one extra cell that starts adding a file.
 * Image cells offer a confirmed delete, which removes the entry from the list given to the
 * adapter, and a tap that opens PreviewBitmapActivity with every file path and the tapped index.
 * The add cell reports the id given at construction to OnUploadClickListener.addPicturre, so the
 * listener can tell which category grid was tapped. Every cell is made square, a quarter of the
 * screen width less margins.
 */
package com.gartevio.shengdachexian1.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.activity.PreviewBitmapActivity;
import com.gartevio.shengdachexian1.base.bean.SupplyBean;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DensityUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;

import java.util.ArrayList;
import java.util.List;

public class PaicUploadFileAdapter extends BaseAdapter {
    private final Context context;
    private final PaicUploadModleAdapter.OnUploadClickListener onUploadClickListener;
    private List<SupplyBean> list;
    /**
     * Identifier passed back through addPicturre; PaicUploadModleAdapter sets it to its own row
     * position.
     */
    private final int id;

    public PaicUploadFileAdapter(List<SupplyBean> list, Context context, PaicUploadModleAdapter.OnUploadClickListener onUploadClickListener, int id) {
        this.list = list;
        this.context = context;
        this.onUploadClickListener = onUploadClickListener;
        this.id = id;
    }

    public void setList(List<SupplyBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 1;
        } else {
            return list.size()+1;
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View paicUploadFileView;
        if (list != null && position < list.size()) {
            paicUploadFileView = LayoutInflater.from(context).inflate(R.layout.layout_paic_photoupload_item, null);
            ImageView iv_info_item = paicUploadFileView.findViewById(R.id.iv_info_item);
            ImageView iv_deteleInfo_item = paicUploadFileView.findViewById(R.id.iv_deteleInfo_item);
            // Entries marked isUrlToNative get no delete button.
            if(list.get(position).isUrlToNative()){
                iv_deteleInfo_item.setVisibility(View.GONE);
            } else {
                iv_deteleInfo_item.setVisibility(View.VISIBLE);
            }
            iv_deteleInfo_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogTool.createTwoButtonDialog(context,
                            "确定",
                            DialogTool.DIALOG_TWOBUTTON_NOTITLE,
                            "您确定要删除资料吗？", new View.OnClickListener() {
                                @Override
                                public void onClick(View two) {
                                    // Removes from the same list object handed to the constructor
                                    // or setList, then redraws so later cells get new positions.
                                    // The dialog is closed through the Dialog held in the clicked
                                    // button's tag.
                                    list.remove(position);
                                    notifyDataSetChanged();
                                    ((Dialog) two.getTag()).dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View three) {
                                    ((Dialog) three.getTag()).dismiss();
                                }
                            });
                }
            });
            CityAndLogoUtils.setImageForUrl(iv_info_item, list.get(position).getFilePath());
            iv_info_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PreviewBitmapActivity.class);
                    ArrayList<String> lists = new ArrayList<>();//文件列表
                    // Collects every current path so the preview can page through all files,
                    // starting at the tapped position.
                    for (SupplyBean bean : list) {
                        lists.add(bean.getFilePath());//保存文件
                    }

                    intent.putStringArrayListExtra(Contacts.intentFiles, lists);//保存文件列表
                    intent.putExtra(Contacts.intentPosition, position);//保存选中的文件
                    context.startActivity(intent);
                }
            });
        } else {
            paicUploadFileView = LayoutInflater.from(context).inflate(R.layout.layout_paic_photoupload_item_two, null);
            RelativeLayout rl_addInfo = paicUploadFileView.findViewById(R.id.rl_addInfo);
            rl_addInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onUploadClickListener != null){
                        onUploadClickListener.addPicturre(id);
                    }
                }
            });
        }
        // Width example: on a 1080-pixel screen where 30dp is 90px and 5dp is 15px, (1080 - 90) /
        // 4 = 247 after integer division. Subtracting 15 gives 232, which is used for both width
        // and height.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        //计算item的宽
        int itemWidth = (displayMetrics.widthPixels - DensityUtils.dp2px(context, 30)) / 4 - DensityUtils.dp2px(context, 5);
        // The same square size applies to image cells and the add cell.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
        paicUploadFileView.setLayoutParams(params);
        return paicUploadFileView;
    }
}
