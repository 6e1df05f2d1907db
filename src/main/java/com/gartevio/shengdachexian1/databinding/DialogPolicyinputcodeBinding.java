/*
 * Holds typed references to the seven required views of the dialog_policyinputcode layout, rooted
 * at a RelativeLayout. inflate builds the tree from that layout and forwards it to bind; bind
 * resolves each id in turn, stores the results in final fields and throws on the first id it
 * cannot find, naming it by resource name. A binding exists only when all seven views were found.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogPolicyinputcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFirst;

  @NonNull
  public final EditText etFirst;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ProgressBar pbProgressFirst;

  @NonNull
  public final TextView tvCompanyFirst;

  @NonNull
  public final TextView tvErrorFirst;

  private DialogPolicyinputcodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFirst,
      @NonNull EditText etFirst, @NonNull ImageView ivClose, @NonNull ImageView ivFirst,
      @NonNull ProgressBar pbProgressFirst, @NonNull TextView tvCompanyFirst,
      @NonNull TextView tvErrorFirst) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.etFirst = etFirst;
    this.ivClose = ivClose;
    this.ivFirst = ivFirst;
    this.pbProgressFirst = pbProgressFirst;
    this.tvCompanyFirst = tvCompanyFirst;
    this.tvErrorFirst = tvErrorFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyinputcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyinputcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; addView below does the attaching, once, and only when asked.
    View root = inflater.inflate(R.layout.dialog_policyinputcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyinputcodeBinding bind(@NonNull View rootView) {
    int id;
    // Any null from findViewById jumps past the return to the throw; id then still holds the
    // failed lookup, so with et_first missing the message names et_first even if later views are
    // also absent.
    missingId: {
      id = R.id.btn_first;
      Button btnFirst = rootView.findViewById(id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.et_first;
      EditText etFirst = rootView.findViewById(id);
      if (etFirst == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.pb_progressFirst;
      ProgressBar pbProgressFirst = rootView.findViewById(id);
      if (pbProgressFirst == null) {
        break missingId;
      }

      id = R.id.tv_companyFirst;
      TextView tvCompanyFirst = rootView.findViewById(id);
      if (tvCompanyFirst == null) {
        break missingId;
      }

      id = R.id.tv_errorFirst;
      TextView tvErrorFirst = rootView.findViewById(id);
      if (tvErrorFirst == null) {
        break missingId;
      }

      // Casting assumes the given root is a RelativeLayout; bind on another root type fails here
      // with ClassCastException after all lookups passed.
      return new DialogPolicyinputcodeBinding((RelativeLayout) rootView, btnFirst, etFirst, ivClose,
          ivFirst, pbProgressFirst, tvCompanyFirst, tvErrorFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
