/*
 * Wraps a ViewBinding as a RecyclerView view holder, using the binding's root as the item view and
 * returning the binding typed on request.
 */
package com.example.mvvm.base.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public BaseHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public @SuppressWarnings("unchecked") V getViewBinding() {
        return (V) binding;
    }


}
