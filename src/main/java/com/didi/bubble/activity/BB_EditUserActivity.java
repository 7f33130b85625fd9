/*
 * Profile editing screen for the user held in AppDataHolder. init shows the avatar, nick, gender
 * and the locally stored sign. Tapping the sign row opens BB_FloatEditorActivity with this
 * activity as the BB_EditorCallback. onSubmit then writes the result into the field chosen by
 * inputType. The save button sends a request through BB_NetWorkApi and toasts either a success
 * text or the server's message.
 */
package com.didi.bubble.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.common.core.utils.AppDataHolder;

import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.databinding.BbActivityEditUserBinding;
import com.didi.bubble.edit_box.BB_EditorCallback;
import com.didi.bubble.edit_box.BB_FloatEditorActivity;
import com.didi.bubble.edit_box.BB_InputCheckRule;
import com.didi.bubble.entity.BB_BaseEntity;
import com.didi.bubble.network.BB_BaseNetWork;
import com.didi.bubble.network.BB_NetWorkApi;
import com.miriria.base_self_innovate.base_network.CommonParams;
import com.didi.bubble.utils.SignUtils;
import com.xiaoviq.enwwdv.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BB_EditUserActivity extends BB_BaseActivity implements BB_EditorCallback{

    public BbActivityEditUserBinding editBinding;
    public UserVo user;
    /**
     * Tells onSubmit which field the floating editor was opened for. 0 targets the nick, and 1
     * targets the sign. Only the sign row sets it, to 1, and it is never reset.
     */
    public int inputType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editBinding = DataBindingUtil.setContentView(this, R.layout.bb_activity_edit_user);
        editBinding.setHandler(new EditHandler());
        init();
    }

    private void init() {
        user = AppDataHolder.getInstance().getUserVo();
        // The avatar is drawn circle-cropped into the backButton view.
        Glide.with(getActivity()).load(user.getFace()).circleCrop().into(editBinding.backButton);
        editBinding.nicknameText.setText(user.getNick());
        // Sex 1 shows the first label, and any other value, including 0, shows the second.
        editBinding.genderText.setText(user.getSex() == 1?"男":"女");
        // The sign comes from SignUtils, not the server profile, so it shows what onSubmit last
        // saved locally.
        editBinding.birthdayText.setText(SignUtils.getUserSign());
    }

    public class EditHandler{
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.signRl:
                    // Must be set before the editor opens, because onSubmit reads it when the
                    // result comes back.
                    inputType = 1;
                    BB_FloatEditorActivity.openDefaultEditor(getBaseContext(), BB_EditUserActivity.this
                            , new BB_InputCheckRule(50, 1));
                    break;
                case R.id.btn:
                    HashMap<String, String> params = CommonParams.commonParam();
                    // The request carries the common parameters plus sex "0". None of the edited
                    // nick or sign values are added.
                    params.put("sex", "0");
                    BB_BaseNetWork.getInstance().createService(BB_NetWorkApi.class).login(setParams(params)).
                            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BB_BaseEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BB_BaseEntity baseEntity) {
                            // Code 1000 shows a fixed success toast. Any other code shows the
                            // server's message text.
                            showCustomToast(baseEntity.getCode() == 1000 ? "保存成功" : baseEntity.getMessage());
                        }

                        @Override
                        public void onError(Throwable e) {
                            showCustomToast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    break;

            }
        }

    }

    @Override
    public void onAttached(ViewGroup rootView) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSubmit(String result) {
        // When inputType is 0, the trimmed result updates the label and the shared UserVo's nick
        // in memory.
        if(inputType == 0){
            editBinding.nicknameText.setText(result.trim());
            user.setNick(result.trim());
        }
        // When inputType is 1, the trimmed sign goes into the label and is saved through
        // SignUtils, then a success toast is shown.
        if(inputType == 1){
            editBinding.birthdayText.setText(result.trim());
            SignUtils.setUserSign(result.trim());
            showCustomToast("保存成功");
        }
    }
}
