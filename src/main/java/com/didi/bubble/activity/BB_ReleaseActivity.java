/*
 * Collects a post's text and one photo and submits them. The text field's watcher stores the
 * trimmed text in content. Picking a photo goes through a storage permission request and then the
 * image picker; onActivityResult stores the returned path in photoPath and previews it. The submit
 * button checks both values, then release sends the content, resource type "1" and the photo path
 * as "url" with the common parameters. Only a reply with code 1000 shows the review notice and
 * closes the screen.
 */
package com.didi.bubble.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.databinding.BbActivityReleaseBinding;
import com.didi.bubble.entity.BB_BaseEntity;
import com.didi.bubble.network.BB_BaseNetWork;
import com.didi.bubble.network.BB_NetWorkApi;
import com.miriria.base_self_innovate.base_network.CommonParams;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xiaoviq.enwwdv.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Composes a post from text and a photo and sends it to the server.
 */
public class BB_ReleaseActivity extends BB_BaseActivity {
    public BbActivityReleaseBinding releaseBinding;
    /**
     * Starts empty, so submitting with an untouched text field fails the content check.
     */
    public String content = "";
    /**
     * Path of the picked photo; null while none is picked.
     */
    public String photoPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        releaseBinding = DataBindingUtil.setContentView(this, R.layout.bb_activity_release);
        releaseBinding.setReleaseHandler(new ReleaseHandler());
        fullScreen(this, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code given to the image picker in the photo branch.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // The picker allows a single image, so only index 0 is read.
            photoPath = Matisse.obtainPathResult(data).get(0);
            // Previews into mboundView2, the same view the delete button clears.
            Glide.with(getActivity()).load(photoPath).centerCrop().into(releaseBinding.mboundView2);
        }
    }

    public class ReleaseHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                // The photo button and the picture area both open the picker.
                case R.id.photo:
                case R.id.picRl:
                    // RxPermissions reports through RxJava 1 (rx.functions.Action1), which is
                    // separate from the io.reactivex types used for the network call.
                    RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new rx.functions.Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // Images only, at most one, with Glide for thumbnails; the request
                                // code 1001 must match the check in onActivityResult.
                                Matisse.from(BB_ReleaseActivity.this).choose(MimeType.ofImage())
                                        .countable(true)
                                        .maxSelectable(1)
                                        .imageEngine(new GlideEngine())
                                        .forResult(1001);
                            } else {
                                // A denial only shows a toast, and the picker does not open.
                                Toast.makeText(getBaseContext(), "请先授予权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
                case R.id.delete:
                    // With photoPath back to null, submitting fails the photo check until a new
                    // photo is picked.
                    photoPath = null;
                    releaseBinding.mboundView2.setImageDrawable(null);
                    break;
                case R.id.btn:
                    // Text is checked before the photo, and the first failing check shows its
                    // toast and returns; for example, empty text with a photo picked gives the
                    // text toast.
                    if (content.equals("")) {
                        showToast("请输入内容");
                        return;
                    }
                    if (photoPath == null) {
                        showToast("请选择图片");
                        return;
                    }
                    release();
                    break;
                default:
                    break;
            }
        }

        /**
         * Runs after every edit; whitespace-only input trims to "" and counts as empty.
         */
        public void onAfterTextChanged(Editable s) {
            content = s.toString().trim();
        }
    }

    private void release() {
        HashMap<String, String> map = CommonParams.commonParam();
        map.put("content", content);
        map.put("resourceType", "1");
        // url carries the local path the picker returned.
        map.put("url", photoPath);
        // Sent on an IO thread, with the reply handled on the main thread so the callbacks can
        // show toasts and finish.
        BB_BaseNetWork.getInstance().createService(BB_NetWorkApi.class).release(setParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BB_BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BB_BaseEntity entity) {
                // Any other code does nothing: no toast, and the screen stays open.
                if (entity.getCode() == 1000) {
                    showToast("发布成功，请等待审核");
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the throwable's message and keeps the screen open.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
