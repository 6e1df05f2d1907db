/*
 * Fills a list of help rows, each showing a title and three amounts from one CardInfoHelp entry,
 * using generated view binding instead of findViewById. The binding is created once per row and
 * kept in a ViewHolder set as the view's tag, so recycled rows reuse it.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.insurance.databinding.LayoutCardinfoHelpBinding;
import com.gartevio.shengdachexian1.base.bean.CardInfoHelp;

import java.util.List;

/**
 * 卡信息帮助 Adapter
 */
public class CardInfoHelpAdapter extends BaseAdapter {
    public final Context context;
    public final List<CardInfoHelp> list;

    public CardInfoHelpAdapter(Context context, List<CardInfoHelp> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        // binding stays null on the recycled path; only viewHolder.binding is used below.
        LayoutCardinfoHelpBinding binding = null;
        ViewHolder viewHolder = null;
        if (convertView == null) {
            binding = LayoutCardinfoHelpBinding.inflate(LayoutInflater.from(context));
            convertView = binding.getRoot();
            viewHolder = new ViewHolder(binding);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All four fields are set on every bind, so a reused row shows no text from its previous
        // entry. A null list element would throw here.
        viewHolder.binding.title.setText(list.get(position).getTitle());
        viewHolder.binding.onePay.setText(list.get(position).getOnePay());
        viewHolder.binding.oneDay.setText(list.get(position).getOneDay());
        viewHolder.binding.oneMonth.setText(list.get(position).getOneMonth());

        return convertView;
    }

    public static class ViewHolder{


        public ViewHolder(LayoutCardinfoHelpBinding binding) {
            this.binding = binding;
        }

        public LayoutCardinfoHelpBinding binding;

    }
}
