/*
 * Wraps the dialog_selectcity_item layout, a ConstraintLayout root with one required text view,
 * giving callers typed access to both.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogSelectcityItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView tvSelectCityItem;

   public DialogSelectcityItemBinding(ConstraintLayout rootView, TextView tvSelectCityItem) {
      this.rootView = rootView;
      this.tvSelectCityItem = tvSelectCityItem;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogSelectcityItemBinding bind(@NonNull View rootView) {
      // The single lookup decides the result: null leads straight to a NullPointerException
      // carrying the resource name of tv_selectCity_item; otherwise the root is cast to
      // ConstraintLayout and wrapped with the found text view.
      int id = R.id.tv_selectCity_item;
      TextView tvSelectCityItem = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCityItem == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new DialogSelectcityItemBinding((ConstraintLayout)rootView, tvSelectCityItem);
      }
   }

   @NonNull
   public static DialogSelectcityItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating without a parent and without attaching; the caller must place the
      // returned root into a container itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogSelectcityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent while attaching false lets the inflater build the root's layout parameters
      // from parent without adding it twice when addView runs below.
      View root = inflater.inflate(R.layout.dialog_selectcity_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
