/*
 * Settings screen that shows the app version and handles back, log out, exit and the two agreement
 * pages. Log out wipes the local user and chat tables, sets the stored user id to 0 and sets the
 * isLogin flag to false before opening the login screen; exit only clears the flag. getVersionName
 * reads the version from the package manager for the label.
 */
package com.didi.bubble.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.databinding.BbActivitySettingBinding;
import com.xiaoviq.enwwdv.R;

public class BB_SettingActivity extends BB_BaseActivity {
    public BbActivitySettingBinding settingBinding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingBinding = DataBindingUtil.setContentView(this,R.layout.bb_activity_setting);
        settingBinding.setHandler(new SettingHandler());

        fullScreen(this,true);

        init();
    }


    private void init(){
        // If the package lookup fails, the label shows the prefix with nothing after it.
        settingBinding.versionText.setText("版本"+getVersionName(BB_SettingActivity.this));
    }


    public class SettingHandler{
        public void onClick(View view){
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.logout:
                    // Removes every stored user and chat row, so the next login starts from an
                    // empty local database.
                    BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_UserDao().deleteAll();
                    BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_ChatDao().deleteAll();
                    SharedPreferences sharedPreferences = getBaseContext().getSharedPreferences("user", Context.MODE_PRIVATE);
                    // Resets the saved id to 0 in the "user" preferences file; the login state
                    // lives separately in the "login" file.
                    sharedPreferences.edit().putLong("id",0).apply();
                    sharedPreferences=getBaseContext().getSharedPreferences("login",Context.MODE_PRIVATE);
                    sharedPreferences.edit().putBoolean("isLogin",false).apply();
                    Intent intent = new Intent(getBaseContext(),BB_LoginActivity.class);
                    startActivity(intent);
                    break;
                case R.id.exit:
                    // Unlike log out, exit keeps the database and the saved id, so only the
                    // isLogin flag changes. apply updates the in-memory preferences at once and
                    // writes to disk in the background.
                    intent = new Intent(getBaseContext(), BB_LoginActivity.class);
                    startActivity(intent);
                    sharedPreferences=getBaseContext().getSharedPreferences("login",Context.MODE_PRIVATE);
                    sharedPreferences.edit().putBoolean("isLogin",false).apply();
                    break;
                case R.id.agreement:
                    // Both agreement pages open the same activity; the title extra tells it which
                    // text to show.
                    intent = new Intent(getBaseContext(),AgreementTextActivity.class);
                    intent.putExtra("title","用户协议");
                    startActivity(intent);
                    break;
                case R.id.privacy:
                    intent = new Intent(getBaseContext(),AgreementTextActivity.class);
                    intent.putExtra("title","隐私政策");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Returns versionName, or an empty string if the package lookup fails.
     */
    public static String getVersionName(Context mContext)
    {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pi;

        try
        {
            // Flags 0 asks for no extra package details, since the version name is part of the
            // basic package info.
            pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            return pi.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return "";
    }

}
