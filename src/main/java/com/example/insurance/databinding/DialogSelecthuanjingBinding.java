/*
 * Binds the dialog_selecthuanjing layout, a LinearLayout holding an edit text and its own
 * LinearLayout container, five radio buttons, two radio groups and a confirm text view. Instances
 * come from bind, either directly or after inflate, and bind returns only once all ten children
 * are found. A binding obtained that way therefore has every field set. The first missing child is
 * reported by resource name in a NullPointerException.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogSelecthuanjingBinding implements ViewBinding {
   public final LinearLayout rootView;

   @NonNull
   public final EditText etInput;

   /**
    * llInput is a LinearLayout like the root, but it is a separate child found by ll_input, not
    * the root itself.
    */
   @NonNull
   public final LinearLayout llInput;

   @NonNull
   public final RadioButton rbBAOtest;

   @NonNull
   public final RadioButton rbBAOzhengshi;

   @NonNull
   public final RadioButton rbInput;

   @NonNull
   public final RadioButton rbTest;

   @NonNull
   public final RadioButton rbZhengshi;

   /**
    * rgBAOselect and rgSelect are bound independently; nothing in this class links any radio
    * button to either group.
    */
   @NonNull
   public final RadioGroup rgBAOselect;

   @NonNull
   public final RadioGroup rgSelect;

   @NonNull
   public final TextView tvOk;

   public DialogSelecthuanjingBinding(LinearLayout rootView, EditText etInput,
      LinearLayout llInput, RadioButton rbBAOtest, RadioButton rbBAOzhengshi, RadioButton rbInput,
      RadioButton rbTest, RadioButton rbZhengshi, RadioGroup rgBAOselect, RadioGroup rgSelect,
      TextView tvOk) {
      this.rootView = rootView;
      this.etInput = etInput;
      this.llInput = llInput;
      this.rbBAOtest = rbBAOtest;
      this.rbBAOzhengshi = rbBAOzhengshi;
      this.rbInput = rbInput;
      this.rbTest = rbTest;
      this.rbZhengshi = rbZhengshi;
      this.rgBAOselect = rgBAOselect;
      this.rgSelect = rgSelect;
      this.tvOk = tvOk;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogSelecthuanjingBinding bind(@NonNull View rootView) {
      // Ten lookups are nested ten levels deep in field order, and each assigns id first. A miss
      // at the fifth lookup, rb_input, leaves id equal to R.id.rb_input and skips the remaining
      // five. Reordering these steps changes which ID is reported when several views are missing.
      int id = R.id.et_input;
      EditText etInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (etInput != null) {
         id = R.id.ll_input;
         LinearLayout llInput = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (llInput != null) {
            id = R.id.rb_BAOtest;
            RadioButton rbBAOtest = (RadioButton)ViewBindings.findChildViewById(rootView, id);
            if (rbBAOtest != null) {
               id = R.id.rb_BAOzhengshi;
               RadioButton rbBAOzhengshi = (RadioButton)ViewBindings.findChildViewById(rootView, id);
               if (rbBAOzhengshi != null) {
                  id = R.id.rb_input;
                  RadioButton rbInput = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                  if (rbInput != null) {
                     id = R.id.rb_test;
                     RadioButton rbTest = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                     if (rbTest != null) {
                        id = R.id.rb_zhengshi;
                        RadioButton rbZhengshi = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                        if (rbZhengshi != null) {
                           id = R.id.rg_BAOselect;
                           RadioGroup rgBAOselect = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                           if (rgBAOselect != null) {
                              id = R.id.rg_select;
                              RadioGroup rgSelect = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                              if (rgSelect != null) {
                                 id = R.id.tv_ok;
                                 TextView tvOk = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (tvOk != null) {
                                    // The root is cast to LinearLayout only here, after every
                                    // child was found, so a wrong root type surfaces as
                                    // ClassCastException instead of the missing-view error.
                                    return new DialogSelecthuanjingBinding((LinearLayout)rootView,
                                        etInput, llInput, rbBAOtest, rbBAOzhengshi, rbInput, rbTest,
                                        rbZhengshi, rgBAOselect, rgSelect, tvOk);
                                 }
                              }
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
   public static DialogSelecthuanjingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogSelecthuanjingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // bind receives the inflated LinearLayout, not parent, because attachToRoot is false in this
      // call; attachToParent true with a null parent fails at addView.
      View root = inflater.inflate(R.layout.dialog_selecthuanjing, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
