/*
 * Prefills the account field from SPUtils, then on tap sends both fields to the login service
 * through ExcuteKt.excute. Only a zero code goes on: the returned data is stored as the token
 * together with the typed account and password, MainActivity starts, and this screen finishes so
 * back does not return to it. The Route path registers the screen with ARouter.
 */
package com.dravevel.resource.resource.investigation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravevel.baselib.base.BaseObserver;
import com.dravevel.baselib.base.BaseResponse;
import com.dravevel.baselib.extend.ExcuteKt;
import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.provider.network.investigation.HttpRepository;
import com.dravevel.resource.resource.investigation.R;

/**
 * The launcher: account and password to the server; the token, account and password are stored and
 * the main screen opens.
 */
@Route(path = "/main/LoginActivity")
public class LoginActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText account = findViewById(R.id.et_account);
        EditText pwd = findViewById(R.id.et_pwd);
        // Only the account is restored from storage. The password is not read back here.
        account.setText(SPUtils.getInstance().getString("account"));
        findViewById(R.id.btn_login).setOnClickListener(v -> ExcuteKt.excute(
                new HttpRepository().getService().login(account.getText().toString(), pwd.getText().toString()),
                new BaseObserver<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The code is a boxed Integer, so it is checked for null before comparing,
                        // since unboxing null would throw.
                        if (response.getCode() == null || response.getCode() != 0) {
                            Toast.makeText(LoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Stored before MainActivity starts, so screens opened next can read the
                        // token.
                        SPUtils.getInstance().put("token", response.getData());
                        SPUtils.getInstance().put("account", account.getText().toString());
                        // The fields are read again when the response arrives, so text edited
                        // while the request was pending is what gets stored.
                        SPUtils.getInstance().put("pwd", pwd.getText().toString());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }
                }));
    }
}
