/*
 * Shows the stored phone number and lets the user change the password or log out. Tapping the
 * password row opens a non-cancelable DialogFragment_ModifyPsw that is handed handler_ModifyPsw.
 * When that handler gets what 0, it locks the screen, drops the stored "psw" and opens
 * LoginActivity 1.5 s later. Log out posts an "AppLoginOut" request through HttpPostThread to
 * Configure.urlAccount, and handler_Logout gets the reply. On what 0 that handler clears "psw" and
 * "isOnline" and opens LoginActivity. The isBackEnable flag is shared by the back icon, the back
 * key and the success path.
 */
package com.king.reading.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.king.reading.R;
import com.king.reading.util.Configure;
import com.king.reading.util.HttpPostThread;
import com.king.reading.util.Utils;
import com.king.reading.widget.DialogFragment_ModifyPsw;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心activity
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_back;
    private PercentLinearLayout parent_reset_result;
    private PercentRelativeLayout item_modify_psw;
    private TextView tv_modifyPsw_result,tv_user_name;
    private Button btn_loginOut;
    private FragmentManager fManager;
    private DialogFragment_ModifyPsw fragment;

    /**
     * Set true in onCreate and false only after a password change succeeds, so neither the back
     * icon nor the back key can close the screen during the 1.5 s redirect.
     */
    private boolean isBackEnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        isBackEnable=true;
        initViews();
    }

    private void initViews() {
        iv_back= (ImageView) findViewById(R.id.iv_back_perCenter);
        parent_reset_result= (PercentLinearLayout) findViewById(R.id.parent_reset_result);
        tv_modifyPsw_result= (TextView) findViewById(R.id.tv_modifyPsw_result);
        tv_user_name= (TextView) findViewById(R.id.tv_user_name);
        item_modify_psw= (PercentRelativeLayout) findViewById(R.id.itme_modify_psw);
        btn_loginOut= (Button) findViewById(R.id.btn_loginout);
        iv_back.setOnClickListener(this);
        item_modify_psw.setOnClickListener(this);
        btn_loginOut.setOnClickListener(this);

        // The name is shown with the phone-number prefix only when a value is stored; otherwise
        // the layout's own text stays.
        if(Utils.sharePreGet(getApplicationContext(),"username")!=null){
            tv_user_name.setText("手机号码："+Utils.sharePreGet(getApplicationContext(),"username"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back_perCenter:
                if(isBackEnable){
                    finish();
                }

                break;

            case R.id.itme_modify_psw:
                fManager=getFragmentManager();
                FragmentTransaction fragTrans=fManager.beginTransaction();
                // The handler given here treats what 0 as success and shows msg.obj as a toast for
                // any other value.
                fragment=new DialogFragment_ModifyPsw(handler_ModifyPsw);
                // Back and outside touches cannot close the dialog; on success the handler
                // dismisses it.
                fragment.setCancelable(false);
                // Added without a container, as a dialog tagged "modifyPsw"; each tap creates a
                // new instance, and the fragment field keeps the latest one.
                fragTrans.add(fragment,"modifyPsw").commit();
                break;

            case R.id.btn_loginout:
                try {
                    Log.i("PersonalCenterActivity","usernum="+Utils.sharePreGet(getApplicationContext(),"usernum"));
                    String function="AppLoginOut";
                    JSONObject data=new JSONObject();
                    // The user number and user ID come from shared preferences, and the machine
                    // code is fixed; the reply goes to handler_Logout.
                    data.put("UserNum",Utils.sharePreGet(getApplicationContext(),"usernum"));
                    data.put("UserID",Utils.sharePreGet(getApplicationContext(),"userid"));
                    data.put("MachineCode","1234455");
                    new HttpPostThread(this, Configure.urlAccount,function,data,handler_Logout,true).start();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

        }

    }

    /**handler回调对象，收到修改结果后在界面上提示修改结果*/
    Handler handler_ModifyPsw=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try{
                if(msg.what==0){
                    // Dismissing only while the dialog is visible avoids acting on a fragment that
                    // is already gone.
                    if(fragment!=null && fragment.isVisible()){
                        fragment.dismiss();
                    }
                    // Disabling back, the password row and the log-out button keeps the user on
                    // this screen until the timer opens the login page.
                    isBackEnable=false;
                    item_modify_psw.setEnabled(false);
                    btn_loginOut.setEnabled(false);
                    tv_modifyPsw_result.setText(R.string.str_toast_changeSucc);
                    parent_reset_result.setVisibility(View.VISIBLE);

                    Utils.sharePreRemo(getApplicationContext(),"psw");

                    // The Timer fires the task once on its own thread after 1500 ms. The task
                    // cancels the timer so that thread ends, then opens LoginActivity and closes
                    // this screen.
                    final Timer timer=new Timer();
                    TimerTask task=new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            startActivity(new Intent(PersonalCenterActivity.this,LoginActivity.class));
                            finish();
                        }
                    };
                    timer.schedule(task,1500);
                }else{
                    // String concatenation turns a null msg.obj into the text "null" rather than
                    // throwing.
                    Toast.makeText(getApplicationContext(),""+msg.obj,Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Returning false lets the Handler's own handleMessage run as well, but this Handler
            // does not override it, so nothing more happens.
            return false;
        }
    });
    /**登出的回调
     * */
    Handler handler_Logout=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // On success, the remembered password and the online flag are cleared before the login
            // screen opens; any other value shows msg.obj as a toast.
            if(msg.what==0){
                //清除记住的密码
                Utils.sharePreRemo(getApplicationContext(),"psw");
                //登出成功时处理的逻辑
                Utils.sharePreRemo(getApplicationContext(),"isOnline");
                Intent intent = new Intent();
                intent.setClass(PersonalCenterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }else{
                Toast.makeText(getApplicationContext(),""+msg.obj,Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    });

    /** back键返回处理*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and finishes the screen only while isBackEnable is true; other
        // keys keep their default handling.
        if(isBackEnable){
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
