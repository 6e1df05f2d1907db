/*
 * Binds the dialog_cartype layout, a LinearLayout root with cancel and OK buttons, a content
 * container, a recycler view and several text views for vehicle details, to eleven typed fields.
 * Both inflate overloads end in bind, which resolves the children one by one in a fixed order and
 * stops at the first that is absent. Only when all eleven resolve is the private constructor
 * called, so no public field of a returned binding is null.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.RobotoTextView;

/**
 * Each field holds a view found under rootView and all are final, so they stay fixed for the life
 * of the binding.
 */
public final class DialogCartypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBrandNameNew;

  @NonNull
  public final TextView tvPriceT;

  @NonNull
  public final RecyclerView ryCar;

  /**
   * tvTitle is typed as RobotoTextView, so the tv_title view in this layout must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RobotoTextView tvTitle;

  @NonNull
  public final TextView tvVehicleAlias;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView tvVehicleSeat;

  @NonNull
  public final TextView tvYears;

  private DialogCartypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull LinearLayout llContent, @NonNull TextView tvBrandNameNew,
      @NonNull TextView tvPriceT, @NonNull RecyclerView ryCar, @NonNull RobotoTextView tvTitle,
      @NonNull TextView tvVehicleAlias, @NonNull TextView tvVehicleName,
      @NonNull TextView tvVehicleSeat, @NonNull TextView tvYears) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llContent = llContent;
    this.tvBrandNameNew = tvBrandNameNew;
    this.tvPriceT = tvPriceT;
    this.ryCar = ryCar;
    this.tvTitle = tvTitle;
    this.tvVehicleAlias = tvVehicleAlias;
    this.tvVehicleName = tvVehicleName;
    this.tvVehicleSeat = tvVehicleSeat;
    this.tvYears = tvYears;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater is told not to attach, root is the dialog's own LinearLayout. Had it been
   * told to attach, the inflater would return the parent, and the cast in bind would not see the
   * expected root.
   */
  @NonNull
  public static DialogCartypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cartype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers that inflate elsewhere can pass the root here; it must be the LinearLayout at the top
   * of dialog_cartype.
   */
  @NonNull
  public static DialogCartypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_brandNameNew;
      TextView tvBrandNameNew = rootView.findViewById(id);
      if (tvBrandNameNew == null) {
        break missingId;
      }

      id = R.id.tv_priceT;
      TextView tvPriceT = rootView.findViewById(id);
      if (tvPriceT == null) {
        break missingId;
      }

      // This id is taken from the com.example.insurance R class rather than this package's R, so
      // the lookup succeeds only if that class's ry_car value matches the id assigned in this
      // layout.
      id = com.example.insurance.R.id.ry_car;
      RecyclerView ryCar = rootView.findViewById(id);
      if (ryCar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RobotoTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vehicleAlias;
      TextView tvVehicleAlias = rootView.findViewById(id);
      if (tvVehicleAlias == null) {
        break missingId;
      }

      id = R.id.tv_vehicleName;
      TextView tvVehicleName = rootView.findViewById(id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tv_vehicleSeat;
      TextView tvVehicleSeat = rootView.findViewById(id);
      if (tvVehicleSeat == null) {
        break missingId;
      }

      id = R.id.tv_years;
      TextView tvYears = rootView.findViewById(id);
      if (tvYears == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so swapping two of them here would still
      // compile but bind the wrong views.
      return new DialogCartypeBinding((LinearLayout) rootView, btnCancel, btnOk, llContent,
          tvBrandNameNew, tvPriceT, ryCar, tvTitle, tvVehicleAlias, tvVehicleName, tvVehicleSeat, tvYears);
    }
    // Lookups run top to bottom, so if tv_years were the only absent view, every earlier lookup
    // would have succeeded and the message would name tv_years.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
