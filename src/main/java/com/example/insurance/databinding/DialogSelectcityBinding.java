/*
 * Binds the dialog_selectcity layout, whose root is a RelativeLayout, to a RecyclerView, a cancel
 * image and a title text. inflate builds the tree and delegates to bind, which confirms each child
 * exists before building the binding and otherwise throws, naming the absent view.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogSelectcityBinding implements ViewBinding {
   /**
    * Typed as RelativeLayout, so getRoot returns that type instead of plain View; bind casts
    * whatever root it is given once all children are found, so a root of another type fails there
    * with ClassCastException.
    */
   public final RelativeLayout rootView;

   @NonNull
   public final RecyclerView cyCity;

   @NonNull
   public final ImageView ivCancel;

   @NonNull
   public final TextView tvTitle;

   public DialogSelectcityBinding(RelativeLayout rootView, RecyclerView cyCity, ImageView ivCancel,
      TextView tvTitle) {
      this.rootView = rootView;
      this.cyCity = cyCity;
      this.ivCancel = ivCancel;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogSelectcityBinding bind(@NonNull View rootView) {
      // Here the first required child is a RecyclerView; the lookup order is cyCity, iv_cancel,
      // tv_title, and the first one missing is the ID reported.
      int id = R.id.cyCity;
      RecyclerView cyCity = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (cyCity != null) {
         id = R.id.iv_cancel;
         ImageView ivCancel = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (ivCancel != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
               return new DialogSelectcityBinding((RelativeLayout)rootView, cyCity, ivCancel,
                   tvTitle);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogSelectcityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogSelectcityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_selectcity, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
