/*
 * Shows city names in a RecyclerView and highlights the one equal to the selected city with white
 * text on a selected background. Taps are forwarded by position to an optional
 * OnItemClickListener, so the caller decides what a selection means. The highlight itself is fixed
 * at construction.
 */
package com.gartevio.shengdachexian1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;

/**
 * select  City
 */
public class SelectCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final String[] cities;
    public final String selectedCity;

    public SelectCityAdapter(Context context, String[] list,String selectedCity) {
        this.context = context;
        this.cities = list;
        this.selectedCity = selectedCity;
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout comes from the insurance module's R, while colors and drawables come from the
        // common module's R imported above.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.example.insurance.R.layout.dialog_selectcity_item, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        cityViewHolder.cityName.setText(cities[position]);
        // An empty or null selectedCity highlights nothing. Both branches set text color and
        // background, so a recycled holder never keeps the other state.
        if ( ! TextUtils.isEmpty(selectedCity) && cities[position].equals(selectedCity)){
            cityViewHolder.cityName.setTextColor(UIUtils.getColor(R.color.c_FFFFFF));
            cityViewHolder.cityName.setBackgroundResource(R.drawable.selectcity_item_bg);
        }else {
            cityViewHolder.cityName.setTextColor(UIUtils.getColor(R.color.c_222222));
            cityViewHolder.cityName.setBackgroundResource(R.drawable.unselectcity_item_bg);
        }
        // A new click listener is attached on each bind. It reads the listener field only when
        // tapped, so setOnItemClickListener may be called after the list is shown.
        cityViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // position is the value at bind time; the cities array never changes, so it
                    // matches the city shown.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;
        public CityViewHolder(View itemView) {
            super(itemView);
            cityName = itemView.findViewById(com.example.insurance.R.id.tv_selectCity_item);
        }
    }

    /**
     * Null until set; taps are ignored while it is null.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
