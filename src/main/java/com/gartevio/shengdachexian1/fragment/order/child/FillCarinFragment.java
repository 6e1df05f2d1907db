package com.gartevio.shengdachexian1.fragment.order.child;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;
import com.example.insurance.databinding.FragmentFillcarinfoBinding;
import com.example.insurance.databinding.LayoutStickviewBinding;
import com.example.ocr_ui.bean.PictureInfo;
import com.gartevio.shengdachexian1.activity.CreateOrderActivity;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.dialog.DialogCARLoading;
import com.gartevio.shengdachexian1.dialog.DialogGifLoading;
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.dialog.DialogVehicleTypes;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.ocr.RecognizeService;
import com.gartevio.shengdachexian1.utils.LicenseTypeSelectUtil;
import com.gartevio.shengdachexian1.view.HideTextWatcher;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This fragment is its own CompoundButton listener, so every switch or checkbox it registers calls
 * the same onCheckedChanged.
 */
public class FillCarinFragment extends BaseCreateOrderFragment<FragmentFillcarinfoBinding, OrderViewModel> implements CompoundButton.OnCheckedChangeListener {
    public DialogNowEndDate compulsoryEndDateDialog;
    public DialogNowEndDate commercialEndDateDialog;
    public DialogRegisterDate compulsoryRegisterDateDialog;
    public DialogRegisterDate commercialRegisterDateDialog;
    public String vin;
    public SubmitOrder submitOrder;
    public DialogGifLoading gifLoadingDialog;
    public DialogCARLoading carLoadingDialog;
    public Intent intent;
    public LicenseTypeSelectUtil licenseTypeSelectUtil;
    public PassBean passBean;
    public LayoutStickviewBinding stickViewBinding;
    public DialogVehicleTypes vehicleTypesDialog;
    public int pictureType;
    public PictureInfo pictureInfo;
    /**
     * The list is final, so its contents may change but the list itself is never replaced.
     */
    public final List pendingPictures = new ArrayList<>();
    /**
     * Starts at 0 before any date dialog has been requested.
     */
    public int pendingDatePick = 0;
    /**
     * These text fields start as empty strings rather than null, so they can be read before the
     * user enters anything.
     */
    public String engineNo = "";
    public String vinDisplay = "";
    public String vehicleKindCode = "";
    public String brandName = "";
    public boolean agreementChecked = false;
    /**
     * Each watcher passes the edited text to its setter, keeping engineNo and vin in step with
     * their input fields.
     */
    public final HideTextWatcher engineIdWatcher = new HideTextWatcher(data -> setEngineNo(data));
    public final HideTextWatcher vinWatcher = new HideTextWatcher(data -> setVin(data));

    /**
     * AndroidX only allows registerForActivityResult before the fragment is created, which is why
     * all three launchers are registered in field initializers and not in a lifecycle method.
     */
    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    handleRecognizeResult(result);
                }

                public void handleRecognizeResult(ActivityResult result) {
                    // -1 is Activity.RESULT_OK, so a cancelled camera screen or a result without
                    // data never reaches recognition.
                    if (result != null && result.getData() != null && result.getResultCode() == -1) {
                        RecognizeService.getInstance().recognize(result.getData(), (info, recognizeType) -> applyRecognizedPicture(info, recognizeType));
                    }
                }

                // Stores the recognized picture, then uploads it for recognition
                private void applyRecognizedPicture(PictureInfo info, int recognizeType) {
                    // The info and type must be stored before the upload call, because the upload
                    // reads them back through the getters instead of using the callback arguments.
                    FillCarinFragment.setPictureInfo(FillCarinFragment.this, info);
                    FillCarinFragment.setPictureType(FillCarinFragment.this, recognizeType);
                    FillCarinFragment fragment = FillCarinFragment.this;
                    // The type is sent as its decimal text, so a recognizeType of 2 is sent as
                    // "2". A null compress path would make the File constructor throw.
                    fragment.viewModel.uploadAndRecognize(String.valueOf(FillCarinFragment.getPictureType(fragment)),
                            new File(FillCarinFragment.getPictureInfo(FillCarinFragment.this).getCompressPath()),
                            "", FillCarinFragment.getVin(FillCarinFragment.this), FillCarinFragment.getVinDisplay(FillCarinFragment.this));
                }
            });
    /**
     * Results go to onVehicleUseResult whatever the result code is, so any check on the code
     * belongs there.
     */
    public ActivityResultLauncher<Intent> carUseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onVehicleUseResult(result)
    );
    /**
     * The city result goes to applyStoreCityResult whatever the result code is.
     */
    public ActivityResultLauncher<Intent> cityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> applyStoreCityResult(result)
    );

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process death.
     */
    public FillCarinFragment() {

    }

    /**
     * Every numbered viewBindingAccess method returns the same getViewBinding() result, so the
     * number does not select a different view.
     */
    public static ViewBinding viewBindingAccess1(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess2(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess3(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess4(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess5(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess6(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess7(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess8(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess9(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess10(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess11(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess12(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess13(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess14(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess15(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess16(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess17(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess18(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess19(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess20(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    /**
     * Returns the mCreateOrderActivity field as it is, without any null check.
     */
    public static CreateOrderActivity getCreateOrderActivity(FillCarinFragment fragment) {
        return fragment.mCreateOrderActivity;
    }

    public static ViewBinding viewBindingAccess21(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess22(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess23(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess24(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess25(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess26(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess27(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess28(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess29(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }
}
