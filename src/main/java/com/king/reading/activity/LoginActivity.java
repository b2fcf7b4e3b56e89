/*
 * Login screen: validates the phone and password fields as the user types and posts the
 * credentials to the account service. The two text watchers share isFormatRight and btn_login, and
 * slot 0 of that array is read here to judge the username. The login click sends an "AppLogin"
 * request through HttpPostThread, whose reply reaches the handler. On success the handler stores
 * the credentials and user data in shared preferences, then opens the same next screen
 * LaunchActivity would choose. On failure it shows the server message as a toast.
 */
package com.king.reading.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.king.reading.R;
import com.king.reading.util.Configure;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.Utils;
import com.king.reading.widget.MyTextWatcherClass;

import org.json.JSONObject;

/**
 * 用户登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, InputFilter {
    private EditText et_username, et_psw;
    private Button btn_login;
    private TextView tv_getBack_psw, tv_register;
    /**
     * Shared with both text watchers; slot 0 is read here as "username is well formed".
     */
    private boolean[] isFormatRight = new boolean[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configure.folder_Root is passed to Utils.createNomedia before the layout is set.
        Utils.createNomedia(Configure.folder_Root);
        setContentView(R.layout.old_activity_login);
        initViews();
        // A caller can pass an "errorMsg" extra, which is shown once as a toast.
        if (getIntent().getStringExtra("errorMsg") != null) {
            Toast.makeText(getApplicationContext(), getIntent().getStringExtra("errorMsg"), Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {
        // Clears the stored "isOnline" flag, which the success handler sets to "1", each time the
        // login screen opens.
        if (Utils.sharePreGet(getApplicationContext(), "isOnline") != null) {
            Utils.sharePreRemo(getApplicationContext(), "isOnline");
        }
        et_username = (EditText) findViewById(R.id.et_username);
        et_psw = (EditText) findViewById(R.id.et_psw);
        btn_login = (Button) findViewById(R.id.btn_login);
        tv_getBack_psw = (TextView) findViewById(R.id.tv_getBack_psw);
        tv_register = (TextView) findViewById(R.id.tv_register);
        et_username.addTextChangedListener(new MyTextWatcherClass(0, 0, btn_login, isFormatRight));
        et_psw.addTextChangedListener(new MyTextWatcherClass(4, 1, btn_login, isFormatRight));
        // The activity itself acts as the input filter, so both fields drop typed spaces and
        // newlines.
        et_username.setFilters(new InputFilter[]{LoginActivity.this});
        et_psw.setFilters(new InputFilter[]{LoginActivity.this});
        et_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                } else {
                    // Checks only when the username field loses focus: an empty field and a
                    // malformed one each get their own toast.
                    if (et_username.getText().length() > 0) {
                        if (!isFormatRight[0]) {
                            Toast.makeText(getApplicationContext(), R.string.wrong_username, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.null_username, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        btn_login.setOnClickListener(this);
        tv_getBack_psw.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        // A "username" extra fills only the username and leaves the password empty; without it,
        // the stored username and password fill both fields.
        if (getIntent().getStringExtra("username") == null) {
            String username = Utils.sharePreGet(getApplicationContext(), "username");
            String password = Utils.sharePreGet(getApplicationContext(), "psw");
            if (username != null) {
                et_username.setText(username);
            }
            if (password != null) {
                et_psw.setText(password);
            }
        } else {
            et_username.setText(getIntent().getStringExtra("username"));
        }

    }

    @Override
    public void onClick(View v) {
        // The catch covers the JSONException that JSONObject.put declares.
        try {
            switch (v.getId()) {
                case R.id.btn_login:
                    String function="AppLogin";
                    JSONObject JOparam = new JSONObject();
                    JOparam.put("UserName", et_username.getText().toString());
                    JOparam.put("PassWord", et_psw.getText().toString());
                    JOparam.put("MachineCode", "1234455");
                    JOparam.put("MachineModel", "Android");
                    // The reply comes back through handler as a message: what 0 with a JSON body
                    // on success, otherwise a message in obj.
                    new HttpPostThread(LoginActivity.this,Configure.urlAccount,function,JOparam,handler,true).start();
                    break;
                case R.id.tv_getBack_psw:
                    Intent intent = new Intent(getApplicationContext(), GetbackPswActivity.class);
                    // The username is passed on only when it is well formed, so a malformed entry
                    // is not prefilled on the recovery screen.
                    if (isFormatRight[0] == true) {
                        Bundle bundle = new Bundle();
                        bundle.putString("username", et_username.getText().toString());
                        intent.putExtras(bundle);
                    }
                    startActivity(intent);
                    break;
                case R.id.tv_register:
                    Intent intent1 = new Intent(getApplicationContext(), RegisterActivity.class);
                    startActivity(intent1);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                // If UserNum, UserID or UseInfo is missing, getString throws and no screen opens.
                // Any preferences saved before the throw, up to "isOnline", stay saved.
                try {
                    JSONObject JOparam = new JSONObject(msg.obj + "");
                    String UserNum = JOparam.getString("UserNum");//用户编码
                    String UserID = JOparam.getString("UserID");//用户编号
                    // Saves the current field text, not the values that were sent, so edits made
                    // while the request was pending are what get stored.
                    Utils.sharePreSave(getApplicationContext(), "username", et_username.getText().toString());
                    Utils.sharePreSave(getApplicationContext(), "psw", et_psw.getText().toString());
                    Utils.sharePreSave(getApplicationContext(), "usernum", UserNum);
                    Utils.sharePreSave(getApplicationContext(), "userid", UserID);
                    Utils.sharePreSave(getApplicationContext(), "isOnline", "1");
                    String UseInfo = JOparam.getString("UseInfo");
                    Utils.sharePreSave(getApplicationContext(), "UseInfo", UseInfo);
                    String CourseName = Utils.sharePreGet(getApplicationContext(), "CourseName");//获取当前课本名称
                    String EditionName = Utils.sharePreGet(getApplicationContext(), "EditionName");
                    Intent intent = new Intent();
                    // Same order as LaunchActivity.startActivity: a stored course wins, then an
                    // edition, then the edition list.
                    if (CourseName != null) {
                        intent.setClass(LoginActivity.this, MainActivity.class);
                    } else if (EditionName != null) {
                        intent.setClass(LoginActivity.this, CourseListActivity.class);
                        intent.putExtra("isFromMyself", false);
                    } else {
                        intent.setClass(LoginActivity.this, Edition_ListActivity.class);
                    }
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Server messages containing "不存在" are replaced by a fixed toast; any other
                // message is shown as received.
                if (msg.obj.toString().contains("不存在")) {
                    Toast.makeText(getApplicationContext(), "您的手机号码未注册，请先注册", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), msg.obj + "", Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }
    });

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only an input chunk that is exactly one space or one newline is removed; pasted text
        // with spaces among other characters fails both equality tests and is kept. Returning null
        // accepts the input unchanged.
        if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
            return "";
        }
        return null;
    }


}
