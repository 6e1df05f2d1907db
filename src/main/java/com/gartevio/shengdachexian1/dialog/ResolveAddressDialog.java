/*
 * Lists address candidates in a ListView and turns the tapped one into an AddressPropertyBean for
 * the listener. The constructor stores the role and the list and builds the view at once. The
 * title gets the role's name as a prefix, and AddressAdapter renders each candidate as one text
 * line. A tap converts the candidate at that position through ResolveAddressUtil, dismisses the
 * dialog, then calls the listener.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.example.common.Contacts;
import com.example.dialog.LifecycleDialog;
import com.example.insurance.R;
import com.example.insurance.databinding.LayoutResolveDialogItemBinding;
import com.example.mvvm.dao.TencentAddressesSub;
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean;
import com.gartevio.shengdachexian1.utils.ResolveAddressUtil;

import java.util.List;

/**
 * Shown when an address typed for a person resolves to more than one region: it lists the
 * candidates (province, city, district) and the one tapped is handed back as an
 * AddressPropertyBean with its names and codes. The choice is required, so the dialog cannot be
 * cancelled; it closes with its page.
 */
public class ResolveAddressDialog extends LifecycleDialog {

    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final int role;
    /**
     * Kept as passed. The adapter and the click handler both index it by row position directly.
     */
    private final List<TencentAddressesSub> addresses;
    /**
     * Null until set; a tap with no listener still dismisses the dialog, and the choice is
     * dropped.
     */
    private ConfirmClickListener confirmClickListener;

    public interface ConfirmClickListener {
        void confirmClick(AddressPropertyBean addressPropertyBean);
    }

    /**
     * @param role whose address it is, as AddressPropertyBean.getRole: 1 car owner, 2 policyholder,
     *             3 insured
     */
    public ResolveAddressDialog(Context context, LifecycleOwner lifecycleOwner, int role, List<TencentAddressesSub> addresses) {
        super(context, com.example.common.R.style.FullHeightDialogTheme, lifecycleOwner);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.role = role;
        this.addresses = addresses;
        // initView runs inside the constructor, so the title, list and width are fixed on
        // creation. The listener is read only at tap time, so setting it afterwards still works.
        initView();
    }

    public void setConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    private void initView() {
        setContentView(R.layout.dialog_resolveaddress);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is the screen width in pixels times DIALOG_WIDTH_NORMAL_NINE, truncated to
            // an int by the cast.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_NINE);
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }
        TextView titleView = findViewById(R.id.tv_title);
        // Example: role 2 gives "投保人地址对应多个区域，请选择"; a role outside 1 to 3 leaves only
        // "地址对应多个区域，请选择".
        titleView.setText(String.format("%s地址对应多个区域，请选择", roleName(role)));
        ListView listView = findViewById(R.id.lvShow);
        listView.setAdapter(new AddressAdapter());
        // No header is added, so the row position equals the index into addresses.
        listView.setOnItemClickListener((parent, view, position, id) -> onAddressClick(addresses.get(position)));
    }

    private static String roleName(int role) {
        switch (role) {
            case 1:
                return "车主";
            case 2:
                return "投保人";
            case 3:
                return "被保险人";
            default:
                return "";
        }
    }

    private void onAddressClick(TencentAddressesSub address) {
        // The conversion (names, and codes taken from the adcode) is the one the resolver uses.
        AddressPropertyBean bean = new ResolveAddressUtil(context, lifecycleOwner, null).transformation(address);
        // The dialog is already dismissed when the listener runs.
        dismiss();
        if (confirmClickListener != null) {
            confirmClickListener.confirmClick(bean);
        }
    }

    private class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list shows no rows, so neither getView nor the click handler indexes into it.
            return addresses == null ? 0 : addresses.size();
        }

        @Override
        public Object getItem(int position) {
            return addresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutResolveDialogItemBinding binding;
            // A new row stores its binding as the view's tag. A recycled convertView carries that
            // tag because every row is made in this branch.
            if (convertView == null) {
                binding = LayoutResolveDialogItemBinding.inflate(LayoutInflater.from(context), parent, false);
                binding.getRoot().setTag(binding);
            } else {
                binding = (LayoutResolveDialogItemBinding) convertView.getTag();
            }
            TencentAddressesSub address = addresses.get(position);
            // Example: province "A", city "B" and an empty or null district give "A B ", keeping
            // both separating spaces.
            binding.tv1.setText(String.format("%s %s %s", nonNull(address.getProvince()), nonNull(address.getCity()), nonNull(address.getDistrict())));
            // The row's other two views are hidden on every bind, so recycled rows look the same.
            binding.iv1.setVisibility(View.GONE);
            binding.tv2.setVisibility(View.GONE);
            return binding.getRoot();
        }

        private String nonNull(String s) {
            return TextUtils.isEmpty(s) ? "" : s;
        }
    }
}
