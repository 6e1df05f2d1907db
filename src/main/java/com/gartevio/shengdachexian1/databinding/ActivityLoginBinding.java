/*
 * Holds the login layout's views under a LinearLayout root: two EditTexts, a Button, a CheckBox,
 * two TextViews and two LinearLayouts. inflate builds the view tree and passes its root to bind,
 * which looks the eight views up in a fixed order under that root. The constructor is reached only
 * when every lookup succeeds. The first lookup that returns null leaves its id in id, and the
 * method throws naming it.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gartevio.shengdachexian1.R;

/**
 * View binding of {@code R.layout.activity_login}.
 */
@SuppressWarnings("unused")
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final LinearLayout llClearPassword;

    @NonNull
    public final LinearLayout llClearUser;

    @NonNull
    public final CheckBox remomber;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin, @NonNull EditText etPassword, @NonNull EditText etUsername, @NonNull LinearLayout llClearPassword, @NonNull LinearLayout llClearUser, @NonNull CheckBox remomber, @NonNull TextView tvForgetPwd, @NonNull TextView tvRegister) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.llClearPassword = llClearPassword;
        this.llClearUser = llClearUser;
        this.remomber = remomber;
        this.tvForgetPwd = tvForgetPwd;
        this.tvRegister = tvRegister;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView. Otherwise the parent only
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the chain stops it holds the id that was
        // not found. Example: btn_login and et_password are found and et_username is missing, so
        // the nested ifs fall through with id = R.id.et_username and the exception names it.
        int id = R.id.btn_login;
        Button btnLogin = rootView.findViewById(id);
        if (btnLogin != null) {
            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword != null) {
                id = R.id.et_username;
                EditText etUsername = rootView.findViewById(id);
                if (etUsername != null) {
                    id = R.id.ll_clearPassword;
                    LinearLayout llClearPassword = rootView.findViewById(id);
                    if (llClearPassword != null) {
                        id = R.id.ll_clearUser;
                        LinearLayout llClearUser = rootView.findViewById(id);
                        if (llClearUser != null) {
                            id = R.id.remomber;
                            CheckBox remomber = rootView.findViewById(id);
                            if (remomber != null) {
                                id = R.id.tv_forgetPwd;
                                TextView tvForgetPwd = rootView.findViewById(id);
                                if (tvForgetPwd != null) {
                                    id = R.id.tv_register;
                                    TextView tvRegister = rootView.findViewById(id);
                                    if (tvRegister != null) {
                                        // The cast requires the layout's root to be a
                                        // LinearLayout; a root of another type throws
                                        // ClassCastException instead of the missing-view error.
                                        return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etPassword, etUsername, llClearPassword, llClearUser, remomber, tvForgetPwd, tvRegister);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some view is absent; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
