/*
 * Splash screen that makes sure a server address and config are ready, then either shows a timed
 * start-up ad or moves straight on. onCreate calls getConfig directly when a token is stored, or
 * goes through checkUrl and the listener otherwise. The presenter answers in getDataSuccess, which
 * stores the config in AppDataHolder and picks a branch. Every branch ends in the same decision:
 * auto-login when a stored user exists and the login state is set, otherwise open the login route.
 * The countdown handler and runnable share the countDown field, and the skip and image clicks
 * cancel the pending tick before calling next().
 */
package com.didi.bubble.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.didi.bubble.BB_MyApplication;
import com.miriria.base_self_innovate.model.ConfigResponse;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.databinding.ActivityWelcomBinding;
import com.didi.bubble.entity.LoadDataResponse;
import com.didi.bubble.mvp.autoLogin.AutoLoginPresenter;
import com.didi.bubble.mvp.autoLogin.AutoLoginViews;
import com.didi.bubble.mvp.config.ConfigDataPresenter;
import com.didi.bubble.mvp.config.ConfigDataView;
import com.xiaoviq.enwwdv.R;

import lib.net.download.FileUtils;

import app.common.core.config.AppConfig;
import app.common.core.im.ImManager;
import app.common.core.utils.AppDataHolder;
import app.common.core.utils.AppInfoUtils;
import com.didi.bubble.utils.DeleteDir;
import app.common.core.utils.DeviceInfoUtils;
import app.common.core.utils.LogUtil;
import app.common.core.utils.Platform;
import app.common.core.utils.ToastUtils;
import com.didi.bubble.utils.CompressUtil;
import com.didi.bubble.utils.CompressStatus;

import rx.Subscriber;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BB_WelcomeActivity extends BB_BaseActivity implements ConfigDataView, AutoLoginViews {
    /**
     * Callback for checkUrl. Only success goes on to load the config; fail does nothing, so the
     * screen stays as it is when the address check fails.
     */
    public BB_BaseActivity.RequestListener listener = new BB_BaseActivity.RequestListener() {
        @Override
        public void success() {
            getConfig();
        }

        @Override
        public void fail() {

        }
    };
    public ActivityWelcomBinding welcomBinding;
    public ConfigDataPresenter presenter;
    public AutoLoginPresenter autoLoginPresenter;
    public ImageView start_ad_iv;
    public TextView start_ad_skip;
    /**
     * Seconds left on the ad, set from the config's countdown and decremented by
     * countDownRunnable.
     */
    public long countDown = 0;
    public LoadDataResponse loadDataResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        welcomBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcom);
        setContentView(welcomBinding.getRoot());
        presenter = new ConfigDataPresenter(this);
        autoLoginPresenter = new AutoLoginPresenter(this);
        start_ad_iv = findViewById(R.id.start_ad_iv);
        start_ad_skip = findViewById(R.id.start_ad_skip);
        String url = AppConfig.serverUrl;
        String path = AppConfig.serverPath;
        // Without a stored token the server address is checked first, and getConfig then runs from
        // the listener's success. With a token, the config is requested at once.
        if (AppConfig.token.equals("")) {
            checkUrl(url, path, listener);
        } else {
            getConfig();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown tick from calling next() after the activity is gone.
        countDownHandle.removeCallbacks(countDownRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Clears the ad's unzip target on every resume, so the folder starts empty each time
            // the screen comes back; failures are only logged.
            new DeleteDir().deleteDirectory(getCacheDir() + "/myCache");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Collects device and app details into the request map and hands it to the config presenter;
     * the answer comes back through getDataSuccess or getDataFailed.
     */
    private void getConfig() {
        LogUtil.log("getConfig:   ");
        String appChannel = DeviceInfoUtils.getAppChannel(BB_MyApplication.getmContext());
        byte platform = Platform.ANDROID.getCode();
        DeviceInfoUtils.prepare();
        String version = BB_SettingActivity.getVersionName(BB_MyApplication.getmContext());
        String mac = DeviceInfoUtils.getMacAddress(BB_MyApplication.getmContext());
        long uniqueId = 0;
        // Reuses the uniqueId from a previously stored config. On a first launch none is stored,
        // uniqueId stays 0 and the key is left out of the map.
        if (AppDataHolder.getConfigResponse() != null && AppDataHolder.getConfigResponse().getInitDataVo() != null && AppDataHolder.getConfigResponse().getInitDataVo().getUniqueId() != 0) {
            uniqueId = AppDataHolder.getConfigResponse().getInitDataVo().getUniqueId();
        }
        String packageName = AppInfoUtils.getPackageName(BB_MyApplication.getmContext());
        String appName = AppInfoUtils.getAppName(BB_MyApplication.getmContext());

        Map<String, String> maps = new HashMap<String, String>();
        maps.put("packName", packageName);
        maps.put("appVersion", version);
        maps.put("appChannel", appChannel);
        maps.put("mingcheng", appName);
        maps.put("os", platform + "");
        if (uniqueId != 0) {
            maps.put("uniqueId", uniqueId + "");
        }
        maps.put("mac", mac);
        presenter.getConfigData(maps);
    }

    /**
     * Common exit from the ad: auto-login when a user is stored and the login state is on,
     * otherwise open the login route and close this screen. A stored login response is expected
     * here, because it is read without a null check.
     */
    private void next() {
        if (AppDataHolder.getLoginResponse().getUserVo() != null && BB_MyApplication.getLoginState()) {
            autoLoginPresenter.autoLogin(AppDataHolder.getLoginResponse().getUserVo().getUserId());
        } else {
            ARouter.getInstance().build("/login_register/login").navigation();
            finish();
        }
    }

    @Override
    public void getDataFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void getDataSuccess(ConfigResponse configResponse) {
        // The config is stored first because showYouyuAd and the ad click handler read it back
        // from AppDataHolder.
        AppDataHolder.setConfigResponse(configResponse);
        ImManager.getInstance().init((int) configResponse.getTxImVo().getSdkappid());
        AppConfig.staticUrl = configResponse.getInitDataVo().getStaticUrl();
        LoginResponse loginResponse = AppDataHolder.getLoginResponse();
        // The ad shows only when advertState is non-zero and type is 0. For example, advertState 1
        // with type 2 goes straight to the login decision, the same as advertState 0.
        if (configResponse.getStartUpAdVo().getAdvertState() == 0) {
            if (loginResponse.getUserVo() != null && BB_MyApplication.getLoginState()) {
                autoLoginPresenter.autoLogin(loginResponse.getUserVo().getUserId());
            } else {
                ARouter.getInstance().build("/login_register/login").navigation(this);
                finish();
            }
        } else {
            if (configResponse.getStartUpAdVo().getType() == 0) {
                showYouyuAd();
            } else {
                if (loginResponse.getUserVo() != null && BB_MyApplication.getLoginState()) {
                    autoLoginPresenter.autoLogin(loginResponse.getUserVo().getUserId());
                } else {
                    ARouter.getInstance().build("/login_register/login").navigation(this);
                    finish();
                }
            }
        }
    }


    private void showYouyuAd() {
        // backFace is the image drawn now; face is the file fetched only when the image is tapped.
        Glide.with(this).load(AppDataHolder.getConfigResponse().getStartUpAdVo().getBackFace()).into(start_ad_iv);
        start_ad_skip.setVisibility(View.VISIBLE);
        countDown = AppDataHolder.getConfigResponse().getStartUpAdVo().getCountdown();
        start_ad_skip.setText(countDown + "s");
        // The first tick comes after one second. With a countdown of 3 the label reads 3s, 2s, 1s,
        // then 0s, and next() runs on the fourth tick, about four seconds in.
        countDownHandle.postDelayed(countDownRunnable, 1000);
        start_ad_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownHandle.removeCallbacks(countDownRunnable);
                next();
            }
        });
        start_ad_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download runs in the background. Each delivered file is unzipped into
                // myCache with the config's fileKey, and progress is reported to zipHandler;
                // errors and completion are ignored.
                FileUtils.download(AppDataHolder.getConfigResponse().getStartUpAdVo().getFace(), "up").subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(File file) {
                        if (file != null) {
                            try {
                                CompressUtil.unzip(file, getCacheDir().getAbsolutePath() + "/myCache", AppDataHolder.getConfigResponse().getInitDataVo().getFileKey(), zipHandler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                    }
                });
                ToastUtils.show(BB_WelcomeActivity.this, "已跳转到后台下载");
                countDownHandle.removeCallbacks(countDownRunnable);
                // The user moves on right away while the download continues.
                next();
            }

        });
    }


    /**
     * Receives status messages from CompressUtil.unzip. The no-argument Handler binds to the
     * looper of the thread that creates the activity, which is the main thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler zipHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CompressStatus.COMPLETED:
                    // Drops any queued status messages, so late progress reports are not handled
                    // after the final state.
                    zipHandler.removeMessages(CompressStatus.START);
                    zipHandler.removeMessages(CompressStatus.HANDLING);
                    zipHandler.removeMessages(CompressStatus.COMPLETED);
                    zipHandler.removeMessages(CompressStatus.ERROR);
                    //开始删除缓存文件
                    Bundle data = msg.getData();

                    // The unzip reports a path in the bundle. Permissions on that file and on
                    // myCache are widened by shell chmod, and then the file at that path is
                    // deleted.
                    String filePath = data.getString("filePath");
                    if (filePath != null) {
                        File file = new File(filePath);
                        Runtime runtime = Runtime.getRuntime();
                        String cmd1 = "chmod -R 777 " + file;
                        String cmd2 = "chmod -R 777 " + BB_WelcomeActivity.this.getCacheDir() + "/myCache";
                        try {
                            runtime.exec(cmd1);
                            runtime.exec(cmd2);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        FileUtils.deleteFile(file);
                    }
                    break;
                // On error only the message queue is cleared; nothing is deleted.
                case CompressStatus.ERROR:
                    zipHandler.removeMessages(CompressStatus.START);
                    zipHandler.removeMessages(CompressStatus.HANDLING);
                    zipHandler.removeMessages(CompressStatus.COMPLETED);
                    zipHandler.removeMessages(CompressStatus.ERROR);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onMessageShow(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void loginSuccess(LoginResponse loginResponse) {
        // Keeps the user held before this login. When the new response has userMode 1, the stored
        // response gets that earlier user back in place of the returned one, and that user is null
        // if none was stored.
        UserVo userVo = null;
        if (AppDataHolder.getLoginResponse()!=null){
            userVo=AppDataHolder.getLoginResponse().getUserVo();
        }
        AppDataHolder.setLoginResponse(loginResponse);
        if(loginResponse.getUserVo()!=null&&loginResponse.getUserVo().getUserMode()==1){
            AppDataHolder.getLoginResponse().setUserVo(userVo);
            AppDataHolder.setLoginResponse(loginResponse);
        }
        // IM login uses the id and signature from the new response; then the main route opens and
        // this screen closes.
        ImManager.getInstance().login(loginResponse.getUserTokenVo().getImId(), loginResponse.getUserTokenVo().getImSign());
        ARouter.getInstance().build("/app/main").navigation(this);
        finish();
    }

    @Override
    public void loginFailed(String msg) {
        // On failure the splash stays open with only a toast; no retry or login route follows.
        ToastUtils.show(this, msg);
    }


    //广告显示倒计时
    public Handler countDownHandle = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper once a second. While countDown is above 0 it drops by one, updates
     * the label and reposts itself; at 0 it stops reposting and calls next().
     */
    public Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countDown > 0) {
                countDown--;
                start_ad_skip.setText(countDown + "s");
                countDownHandle.postDelayed(countDownRunnable, 1000);
            } else {
                //自动跳转
                next();
            }
        }
    };
}
