/*
 * Binds the dialog_selecttime layout, a LinearLayout with five ModifyWheelView children named
 * year, month, day, hour and minute, plus a close image and two text views. Both inflate methods
 * create the tree and end in bind, which checks the eight children one after another. It builds
 * the binding only when all eight are present and otherwise throws, naming the first one absent.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.ModifyWheelView;

public final class DialogSelecttimeBinding implements ViewBinding {
   public final LinearLayout rootView;

   @NonNull
   public final TextView btnOk;

   /**
    * The five wheel fields share the type ModifyWheelView from another package; setting them up
    * and reading them is left to the code that holds this binding.
    */
   @NonNull
   public final ModifyWheelView day;

   @NonNull
   public final ModifyWheelView hour;

   @NonNull
   public final ImageView ivClose;

   @NonNull
   public final ModifyWheelView minute;

   @NonNull
   public final ModifyWheelView month;

   @NonNull
   public final TextView tv1;

   @NonNull
   public final ModifyWheelView year;

   public DialogSelecttimeBinding(LinearLayout rootView, TextView btnOk, ModifyWheelView day,
      ModifyWheelView hour, ImageView ivClose, ModifyWheelView minute, ModifyWheelView month,
      TextView tv1, ModifyWheelView year) {
      this.rootView = rootView;
      this.btnOk = btnOk;
      this.day = day;
      this.hour = hour;
      this.ivClose = ivClose;
      this.minute = minute;
      this.month = month;
      this.tv1 = tv1;
      this.year = year;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogSelecttimeBinding bind(@NonNull View rootView) {
      // Lookups follow alphabetical field order (btn_ok, day, hour, iv_close, minute, month, tv1,
      // year), not the year-to-minute order of the wheels; if both year and day were missing, the
      // error would name day, since it is tried first.
      int id = R.id.btn_ok;
      TextView btnOk = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (btnOk != null) {
         id = R.id.day;
         ModifyWheelView day = (ModifyWheelView)ViewBindings.findChildViewById(rootView, id);
         if (day != null) {
            id = R.id.hour;
            ModifyWheelView hour = (ModifyWheelView)ViewBindings.findChildViewById(rootView, id);
            if (hour != null) {
               id = R.id.iv_close;
               ImageView ivClose = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (ivClose != null) {
                  id = R.id.minute;
                  ModifyWheelView minute = (ModifyWheelView)ViewBindings.findChildViewById(rootView, id);
                  if (minute != null) {
                     id = R.id.month;
                     ModifyWheelView month = (ModifyWheelView)ViewBindings.findChildViewById(rootView, id);
                     if (month != null) {
                        id = R.id.tv1;
                        TextView tv1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (tv1 != null) {
                           id = R.id.year;
                           ModifyWheelView year = (ModifyWheelView)ViewBindings.findChildViewById(rootView, id);
                           if (year != null) {
                              // With all eight views found, the root is cast to LinearLayout and
                              // passed with the children in constructor parameter order, which
                              // matches the field order above.
                              return new DialogSelecttimeBinding((LinearLayout)rootView, btnOk, day,
                                  hour, ivClose, minute, month, tv1, year);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogSelecttimeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogSelecttimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false and adding afterwards keeps the inflate result as the
      // dialog root, which is the view bind searches.
      View root = inflater.inflate(R.layout.dialog_selecttime, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
