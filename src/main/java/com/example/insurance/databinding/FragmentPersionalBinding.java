/*
 * Binds the views of R.layout.fragment_persional to typed fields, including a nested binding for
 * the included common header. inflate inflates the layout and passes its root to bind. bind finds
 * the header and nine text views in a fixed order and constructs the binding only when all ten are
 * present. Otherwise it throws with the resource name of the first missing id. The root is cast to
 * LinearLayout only after every lookup has succeeded.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * 个人中心
 */
public final class FragmentPersionalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding object, not a view, built by LayoutYjcommonBinding.bind from the view found
   * under common_header.
   */
  @NonNull
  public final LayoutYjcommonBinding commonHeader;

  @NonNull
  public final TextView tvBajia;

  @NonNull
  public final TextView tvHbCg;

  @NonNull
  public final TextView tvHbZf;

  @NonNull
  public final TextView tvHebao;

  @NonNull
  public final TextView tvHebaook;

  @NonNull
  public final TextView tvTjhbZh;

  @NonNull
  public final TextView tvZfCg;

  @NonNull
  public final TextView tvZhifu;

  @NonNull
  public final TextView tvZhifuok;

  /**
   * Stores the given references unchecked; bind is what guarantees that none of them is null.
   */
  public FragmentPersionalBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutYjcommonBinding commonHeader, @NonNull TextView tvBajia,
      @NonNull TextView tvHbCg, @NonNull TextView tvHbZf, @NonNull TextView tvHebao,
      @NonNull TextView tvHebaook, @NonNull TextView tvTjhbZh, @NonNull TextView tvZfCg,
      @NonNull TextView tvZhifu, @NonNull TextView tvZhifuok) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.tvBajia = tvBajia;
    this.tvHbCg = tvHbCg;
    this.tvHbZf = tvHbZf;
    this.tvHebao = tvHebao;
    this.tvHebaook = tvHebaook;
    this.tvTjhbZh = tvTjhbZh;
    this.tvZfCg = tvZfCg;
    this.tvZhifu = tvZhifu;
    this.tvZhifuok = tvZhifuok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which is the
    // view bind must search; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_persional, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersionalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps to the throw after the block, with id still holding the lookup that failed.
    missingId: {
      id = R.id.common_header;
      // Held as a plain View, since it is only handed to the nested binding's bind.
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      // Runs before the text view lookups, so any exception from the header's bind surfaces before
      // those views are checked.
      LayoutYjcommonBinding binding_commonHeader = LayoutYjcommonBinding.bind(commonHeader);

      id = R.id.tv_bajia;
      TextView tvBajia = ViewBindings.findChildViewById(rootView, id);
      if (tvBajia == null) {
        break missingId;
      }

      id = R.id.tv_hb_cg;
      TextView tvHbCg = ViewBindings.findChildViewById(rootView, id);
      if (tvHbCg == null) {
        break missingId;
      }

      id = R.id.tv_hb_zf;
      TextView tvHbZf = ViewBindings.findChildViewById(rootView, id);
      if (tvHbZf == null) {
        break missingId;
      }

      id = R.id.tv_hebao;
      TextView tvHebao = ViewBindings.findChildViewById(rootView, id);
      if (tvHebao == null) {
        break missingId;
      }

      id = R.id.tv_hebaook;
      TextView tvHebaook = ViewBindings.findChildViewById(rootView, id);
      if (tvHebaook == null) {
        break missingId;
      }

      id = R.id.tv_tjhb_zh;
      TextView tvTjhbZh = ViewBindings.findChildViewById(rootView, id);
      if (tvTjhbZh == null) {
        break missingId;
      }

      id = R.id.tv_zf_cg;
      TextView tvZfCg = ViewBindings.findChildViewById(rootView, id);
      if (tvZfCg == null) {
        break missingId;
      }

      id = R.id.tv_zhifu;
      TextView tvZhifu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhifu == null) {
        break missingId;
      }

      id = R.id.tv_zhifuok;
      TextView tvZhifuok = ViewBindings.findChildViewById(rootView, id);
      if (tvZhifuok == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass, so a missing view is reported
      // before a wrong root type would raise ClassCastException.
      return new FragmentPersionalBinding((LinearLayout) rootView, binding_commonHeader, tvBajia,
          tvHbCg, tvHbZf, tvHebao, tvHebaook, tvTjhbZh, tvZfCg, tvZhifu, tvZhifuok);
    }
    // Converts the failed id into its resource name so the message names the view, not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
