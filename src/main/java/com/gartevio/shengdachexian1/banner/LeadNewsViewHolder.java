/*
 * Holds the three views of one layout_gundong_item row (left icon, content text and right icon).
 * They are looked up once so LeadNewsAdapter can bind them without repeated findViewById calls.
 */
package com.gartevio.shengdachexian1.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.insurance.R;

public class LeadNewsViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView content;
    public ImageView rightIcon;
    public LeadNewsViewHolder(@NonNull View itemView) {
        super(itemView);
        this.icon = itemView.findViewById(R.id.iv_gundong_item);
        this.content = itemView.findViewById(R.id.tv_gundong_content_item);
        this.rightIcon = itemView.findViewById(R.id.iv_gundong_right);
    }
}
