/*
 * Gives typed access to the views of the layout_bxcompanyintroduction_item layout: two ImageViews,
 * a LinearLayout, a RelativeLayout and seven TextViews. Both inflate methods end in bind, which
 * can also be called on a view already inflated. bind checks eleven ids in one fixed order and
 * builds the binding only if every one is found. The first missing id is named in a
 * NullPointerException. The root must be a LinearLayout.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutBxcompanyintroductionItemBinding implements ViewBinding {
  /**
   * The same view that bind received; getRoot returns it. It is the only field not found by id.
   */
  public final LinearLayout rootLayout;
  @NonNull
  public final ImageView ivLogo;
  @NonNull
  public final ImageView ivZhankai;
  @NonNull
  public final LinearLayout llDesc;
  @NonNull
  public final RelativeLayout rlZhankai;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvFugai;
  @NonNull
  public final TextView tvGoumai;
  @NonNull
  public final TextView tvShili;
  @NonNull
  public final TextView tvShouhou;
  @NonNull
  public final TextView tvTese;
  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given without checking them; bind is the path that ensures they were all
   * found.
   */
  public LayoutBxcompanyintroductionItemBinding(LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivZhankai,
      @NonNull LinearLayout llDesc, @NonNull RelativeLayout rlZhankai,
      @NonNull TextView tvContent,@NonNull TextView tvFugai,
      @NonNull TextView tvGoumai,@NonNull TextView tvShili,@NonNull TextView tvShouhou,
      @NonNull TextView tvTese,@NonNull TextView tvTitle) {
    this.rootLayout = rootView;
    this.ivLogo = ivLogo;
    this.ivZhankai = ivZhankai;
    this.llDesc = llDesc;
    this.rlZhankai = rlZhankai;
    this.tvContent = tvContent;
    this.tvFugai = tvFugai;
    this.tvGoumai = tvGoumai;
    this.tvShili = tvShili;
    this.tvShouhou = tvShouhou;
    this.tvTese = tvTese;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutBxcompanyintroductionItemBinding bind(@NonNull View rootView) {
            // Each lookup records its id so the error names the first missing view.
            int id;
            // Each failed lookup breaks out here, skipping the return, with id still holding the
            // id that failed.
            missingId: {
                id = R.id.iv_logo;
                // findChildViewById returns null when no view below rootView has this id. The
                // explicit cast then passes, and the null check below handles it.
                ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivLogo == null) {
                    break missingId;
                }

                id = R.id.iv_zhankai;
                ImageView ivZhankai = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivZhankai == null) {
                    break missingId;
                }

                id = R.id.ll_desc;
                LinearLayout llDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llDesc == null) {
                    break missingId;
                }

                id = R.id.rl_zhankai;
                RelativeLayout rlZhankai = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (rlZhankai == null) {
                    break missingId;
                }

                id = R.id.tv_content;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvContent == null) {
                    break missingId;
                }

                id = R.id.tv_fugai;
                TextView tvFugai = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvFugai == null) {
                    break missingId;
                }

                id = R.id.tv_goumai;
                TextView tvGoumai = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvGoumai == null) {
                    break missingId;
                }

                id = R.id.tv_shili;
                TextView tvShili = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvShili == null) {
                    break missingId;
                }

                id = R.id.tv_shouhou;
                TextView tvShouhou = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvShouhou == null) {
                    break missingId;
                }

                id = R.id.tv_tese;
                TextView tvTese = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTese == null) {
                    break missingId;
                }

                // Last of the eleven lookups; reaching the return below means every one was found.
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle == null) {
                    break missingId;
                }

                // The root is cast only here, so a non-LinearLayout root throws ClassCastException
                // after every lookup has succeeded.
                return new LayoutBxcompanyintroductionItemBinding((LinearLayout) rootView, ivLogo, ivZhankai,
                        llDesc, rlZhankai, tvContent, tvFugai, tvGoumai, tvShili, tvShouhou, tvTese,
                        tvTitle);
            }
            // Example: with tv_goumai and tv_title both absent, the block stops at tv_goumai, so
            // the message ends with id/tv_goumai and tv_title is never checked.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

  @NonNull
  public static LayoutBxcompanyintroductionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBxcompanyintroductionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params that match parent without attaching
    // it.
    View root = inflater.inflate(R.layout.layout_bxcompanyintroduction_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failure here leaves the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the stored root rather than doing a fresh lookup.
    return rootLayout;
  }
}
