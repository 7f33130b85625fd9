/*
 * Collects a new profile in two steps and submits it. Step one (state 0) shows the gender choice.
 * Picking boy or girl stores sex 1 or 2 and swaps to the info panel (state 1). There the avatar
 * comes back from the image picker through onActivityResult, and the nickname or signature comes
 * back from the floating editor through onSubmit, with inputType saying which field is being
 * edited. The submit button checks the three fields and posts them with the common parameters; on
 * a success code it stores the user locally, saves the login data and opens the main screen.
 */
package com.didi.bubble.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.databinding.BbActivitySetUserInfoBinding;
import com.didi.bubble.db.BB_User;
import com.didi.bubble.db.BB_UserManager;
import com.didi.bubble.edit_box.BB_EditorCallback;
import com.didi.bubble.edit_box.BB_FloatEditorActivity;
import com.didi.bubble.edit_box.BB_InputCheckRule;
import com.didi.bubble.entity.BB_BaseEntity;
import com.didi.bubble.network.BB_BaseNetWork;
import com.didi.bubble.network.BB_NetWorkApi;
import com.miriria.base_self_innovate.base_network.CommonParams;
import com.didi.bubble.utils.SignUtils;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.xiaoviq.enwwdv.R;

import app.common.core.utils.AppDataHolder;
import base.common.core.utils.JsonUtil;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.tbruyelle.rxpermissions.RxPermissions;
import rx.functions.Action1;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class BB_SetUserInfoActivity extends BB_BaseActivity implements BB_EditorCallback {
    public BbActivitySetUserInfoBinding setUserInfoBinding;                    //布局
    /**
     * Profile being built; every step writes into this one object, and the submit handler reads it
     * back.
     */
    public BB_User user = new BB_User();                                     //用户信息
    /**
     * Back uses this to choose between leaving the screen (0) and returning from the info panel to
     * the gender choice (1).
     */
    public int state = 0;                                                      //0/1  第一步/第二部
    /**
     * Set just before the editor opens, so onSubmit knows whether the returned text is a nickname
     * (0) or a signature (1).
     */
    public int inputType = 0;                                                  //0/1  昵称、签名


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserInfoBinding = DataBindingUtil.setContentView(this, R.layout.bb_activity_set_user_info);
        setUserInfoBinding.setHandler(new SetUserHandler());

        init();
    }


    private void init() {
        // Every new profile gets the fixed id 1568, the same id passed to saveLoginState after a
        // successful submit.
        user.setUserId(1568L);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code given to Matisse forResult, so any other code or a cancelled
        // pick leaves the avatar unchanged. The picker allows one image, so index 0 is the chosen
        // file. That same local path is shown circle-cropped and kept as the head photo.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Glide.with(getActivity()).load(Matisse.obtainPathResult(data).get(0)).circleCrop().into(setUserInfoBinding.headPhoto);
            user.setHeadPhoto(Matisse.obtainPathResult(data).get(0));
        }
    }


    public class SetUserHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    if (state == 0)
                        finish();
                    else {
                        // Going back to step one only swaps the panels; the sex, avatar and texts
                        // already set stay in user.
                        setUserInfoBinding.infoContainer.setVisibility(View.VISIBLE);
                        setUserInfoBinding.infoLayout.setVisibility(View.GONE);
                        state = 0;
                    }
                    break;
                case R.id.headPhotoRl:
                    // The picker opens only after READ_EXTERNAL_STORAGE is granted; a denial shows
                    // a toast and nothing else.
                    RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) { // 在权限通过的时候执行操作，否则进行提示
                                // 打开图片选择，结果在onActivityResult中以1001返回
                                SelectionCreator selectionModel = Matisse.from(BB_SetUserInfoActivity.this).choose(MimeType.ofImage());
                                selectionModel.countable(true);
                                selectionModel.maxSelectable(1);
                                selectionModel.imageEngine(new GlideEngine());
                                selectionModel.forResult(1001);
                            } else {
                                Toast.makeText(getBaseContext(), "请先授予权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
                case R.id.boy:
                    user.setSex((byte) 1);
                    setUserInfoBinding.infoContainer.setVisibility(View.GONE);
                    setUserInfoBinding.infoLayout.setVisibility(View.VISIBLE);
                    setUserInfoBinding.nickLayout.setBackgroundResource(R.drawable.boy_border);
                    state = 1;
                    break;
                case R.id.girl:
                    user.setSex((byte) 2);
                    setUserInfoBinding.infoContainer.setVisibility(View.GONE);
                    setUserInfoBinding.infoLayout.setVisibility(View.VISIBLE);
                    setUserInfoBinding.sexLayout.setBackgroundResource(R.drawable.girl_border);
                    state = 1;
                    break;
                case R.id.nickRl:
                    inputType = 0;
                    // The editor reports back through this activity's BB_EditorCallback methods,
                    // so inputType must already be set when it returns.
                    BB_FloatEditorActivity.openDefaultEditor(getBaseContext(), BB_SetUserInfoActivity.this, new BB_InputCheckRule(15, 1));
                    break;
                case R.id.signRl:
                    inputType = 1;
                    BB_FloatEditorActivity.openDefaultEditor(getBaseContext(), BB_SetUserInfoActivity.this, new BB_InputCheckRule(50, 1));
                    break;
                case R.id.btn:
                    // Checks run in the order avatar, nickname, signature and stop at the first
                    // missing one, so only one toast shows per tap. They test for null, so a field
                    // never filled in blocks submission.
                    if (user.getHeadPhoto() == null) {
                        showToast("请选择头像");
                        return;
                    }
                    if (user.getNick() == null) {
                        showToast("请输入昵称");
                        return;
                    }
                    if (user.getSign() == null) {
                        showToast("请输入个性签名");
                        return;
                    }
                    // Builds the request on top of the shared common parameters. Sex is sent as
                    // text, so byte 2 becomes "2", and face is the local file path from the
                    // picker.
                    HashMap<String, String> map = CommonParams.commonParam();
                    map.put("sex", user.getSex() + "");
                    map.put("nick", user.getNick());
                    map.put("face", user.getHeadPhoto());
                    map.put("sign", user.getSign());
                    // The request runs on an io thread and its result is handled on the main
                    // thread, so the callbacks may touch views and start activities.
                    BB_BaseNetWork.getInstance().createService(BB_NetWorkApi.class).login(setParams(map))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BB_BaseEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BB_BaseEntity entity) {
                            // Only code 1000 counts as success; any other code is ignored and the
                            // user stays on this screen with no message.
                            if (entity.getCode() == 1000) {
                                // Saves the profile locally and parses the response data into a
                                // LoginResponse for the app-wide holder. It then keeps the
                                // signature, opens the main screen and records the login under id
                                // 1568.
                                BB_UserManager.getINSTANCE().insert(user);
                                AppDataHolder.setLoginResponse(JsonUtil.fromJson(entity.getData(), LoginResponse.class));
                                SignUtils.setUserSign(user.getSign());
                                Intent intent = new Intent(getBaseContext(), BB_MainActivity.class);
                                startActivity(intent);
                                saveLoginState(1568L);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Network or parsing failures show up as the throwable's message in a
                            // toast.
                            showToast(t.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onSubmit(String content) {
        // Text is trimmed before it is shown and stored. Since inputType is either 0 or 1, only
        // one field changes per submit.
        if (inputType == 0) {
            setUserInfoBinding.nickText.setText(content.trim());
            user.setNick(content.trim());
        }
        if (inputType == 1) {
            setUserInfoBinding.signText.setText(content.trim());
            user.setSign(content.trim());
        }
    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onAttached(ViewGroup root) {

    }
}
