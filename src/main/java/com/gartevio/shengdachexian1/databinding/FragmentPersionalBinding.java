/*
 * Gives typed access to the views of the fragment_persional layout through final fields, so
 * callers need no findViewById calls of their own. Both inflate overloads build the view tree and
 * pass its root to bind, and bind can also take a root inflated elsewhere. bind looks up each
 * required id in field order and wraps the ll_personCommon view in its own LayoutYjcommonBinding.
 * It calls the private constructor only after every lookup has found a view; otherwise it throws a
 * NullPointerException that names the first id it did not find.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class FragmentPersionalBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is LinearLayout because bind casts the root it is given to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a View: bind passes the view found under ll_personCommon to
   * LayoutYjcommonBinding.bind, and callers reach that part's inner views through this object.
   */
  @NonNull
  public final LayoutYjcommonBinding llPersonCommon;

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

  private FragmentPersionalBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutYjcommonBinding llPersonCommon, @NonNull TextView tvBajia,
      @NonNull TextView tvHbCg, @NonNull TextView tvHbZf, @NonNull TextView tvHebao,
      @NonNull TextView tvHebaook, @NonNull TextView tvTjhbZh, @NonNull TextView tvZfCg,
      @NonNull TextView tvZhifu, @NonNull TextView tvZhifuok) {
    this.rootView = rootView;
    this.llPersonCommon = llPersonCommon;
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

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
   * from a container and is returned detached.
   */
  @NonNull
  public static FragmentPersionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root, which bind needs, while a
    // non-null parent still supplies layout parameters; attaching is done by hand afterwards. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_persional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersionalBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.ll_personCommon;
      View llPersonCommon = rootView.findViewById(id);
      if (llPersonCommon == null) {
        break missingId;
      }
      // Wrapped right after its null check, so a missing ll_personCommon is reported before any
      // TextView is looked up.
      LayoutYjcommonBinding binding_llPersonCommon = LayoutYjcommonBinding.bind(llPersonCommon);

      id = R.id.tv_bajia;
      TextView tvBajia = rootView.findViewById(id);
      if (tvBajia == null) {
        break missingId;
      }

      id = R.id.tv_hb_cg;
      TextView tvHbCg = rootView.findViewById(id);
      if (tvHbCg == null) {
        break missingId;
      }

      id = R.id.tv_hb_zf;
      TextView tvHbZf = rootView.findViewById(id);
      if (tvHbZf == null) {
        break missingId;
      }

      id = R.id.tv_hebao;
      TextView tvHebao = rootView.findViewById(id);
      if (tvHebao == null) {
        break missingId;
      }

      id = R.id.tv_hebaook;
      TextView tvHebaook = rootView.findViewById(id);
      if (tvHebaook == null) {
        break missingId;
      }

      id = R.id.tv_tjhb_zh;
      TextView tvTjhbZh = rootView.findViewById(id);
      if (tvTjhbZh == null) {
        break missingId;
      }

      id = R.id.tv_zf_cg;
      TextView tvZfCg = rootView.findViewById(id);
      if (tvZfCg == null) {
        break missingId;
      }

      id = R.id.tv_zhifu;
      TextView tvZhifu = rootView.findViewById(id);
      if (tvZhifu == null) {
        break missingId;
      }

      id = R.id.tv_zhifuok;
      TextView tvZhifuok = rootView.findViewById(id);
      if (tvZhifuok == null) {
        break missingId;
      }

      return new FragmentPersionalBinding((LinearLayout) rootView, binding_llPersonCommon, tvBajia,
          tvHbCg, tvHbZf, tvHebao, tvHebaook, tvTjhbZh, tvZfCg, tvZhifu, tvZhifuok);
    }
    // Reached only through a break, with id still holding the first id that came back null; for
    // example, if ll_personCommon and tv_bajia exist but tv_hb_cg does not, the message names
    // tv_hb_cg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
