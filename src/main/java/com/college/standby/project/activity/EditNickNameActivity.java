/*
 * Lets the user change the nickname. initViews wires the title bar's back and save buttons and
 * prefills the field. saveNickName checks the trimmed text, shows the loading dialog and sends one
 * request through ProjectApi. When onSuccess runs, the dialog is dismissed and the parsed reply
 * decides whether the page closes; in every other case the typed text stays on screen.
 */
package com.college.standby.project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.college.standby.project.R;
import com.college.standby.project.base.BaseActivity;
import com.college.standby.project.entitty.LoginResultData;
import com.college.standby.project.http.ProjectApi;
import com.college.standby.project.utils.CommonUtils;
import com.college.standby.project.utils.DebouncedClickListener;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Objects;

/**
 * 修改昵称
 * Opened from the personal data page with the current name in "nick_name". Saving sends the new
 * name to app/student/update as "nickName" and closes the page once the server accepts it.
 */
public class EditNickNameActivity extends BaseActivity {

    private EditText editNickName;
    /**
     * Reused across saves and cleared before each request, so an earlier call's entries never ride
     * along with the next one.
     */
    private final HashMap<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.linear_main_title_left).setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.text_main_top_title)).setText(getResources().getString(R.string.text_edit_nick_name));
        ((TextView) findViewById(R.id.text_main_title_linear_right_title)).setText(getResources().getString(R.string.text_save));
        findViewById(R.id.linear_main_title_right).setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                saveNickName();
            }
        });
        editNickName = findViewById(R.id.edit_nick_name);
        String nickName = getIntent().getStringExtra("nick_name");
        // A missing or empty extra leaves the field blank for the user to fill in.
        if (CommonUtils.isNonEmpty(nickName)) {
            editNickName.setText(nickName);
            // Puts the cursor after the last character, so typing appends to the current name.
            editNickName.setSelection(nickName.length());
        }
    }

    private void saveNickName() {
        // Trimmed before the check, so surrounding spaces are neither validated nor sent.
        String nickName = editNickName.getText().toString().trim();
        if (!CommonUtils.isNonEmpty(nickName)) {
            ToastUtils.show(this, getResources().getString(R.string.input_nick_name));
            return;
        }
        loadingDialog.show();
        params.clear();
        params.put("nickName", nickName);
        // SimpleCallback is an inner class of ProjectApi, so it is created through an instance;
        // requireNonNull throws at once if getInstance returns null.
        ProjectApi.getInstance().updateStudent(this, params, Objects.requireNonNull(ProjectApi.getInstance()).new SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                LoginResultData resultData = JSON.parseObject(result, LoginResultData.class);
                // All three must hold to close the page; a null parse, a false success flag or any
                // code other than 200 leaves it open without a message.
                if (resultData != null && resultData.isSuccess() && resultData.getCode() == 200) {
                    ToastUtils.show(EditNickNameActivity.this, getResources().getString(R.string.update_sucess));
                    finish();
                }
            }
        });
    }
}
