/*
 * Shows the logged-in user's releases from one of two sources, chosen by the "type" extra. Type 0
 * queries the local mood table for rows with the user id from AppDataHolder and lists them with
 * BB_MyMoodAdapter; tapping a like icon flips that row's flag and writes the row back. Any other
 * type asks the server for up to 20 circle posts by the same user and shows them in a two-column
 * staggered grid. In both paths showEmpty switches between the list and the empty hint.
 */
package com.didi.bubble.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.didi.bubble.adapter.BB_BubbleAdapter;
import com.didi.bubble.adapter.BB_MyMoodAdapter;
import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.databinding.BbActivityMyReleaseBinding;
import com.didi.bubble.db.BB_Mood;
import com.didi.bubble.db.BB_MoodDao;
import com.didi.bubble.entity.BB_BaseEntity;
import com.didi.bubble.entity.BB_TotalCircleEntity;
import com.didi.bubble.network.BB_BaseNetWork;
import com.didi.bubble.network.BB_GsonUtil;
import com.didi.bubble.network.BB_NetWorkApi;
import com.miriria.base_self_innovate.base_network.CommonParams;
import com.didi.bubble.utils.BB_RecyclerViewItemDecoration;
import com.xiaoviq.enwwdv.R;

import app.common.core.utils.AppDataHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * The current user's releases: type 0 the moods stored locally, type 1 the posts on the server.
 */
public class BB_MyReleaseActivity extends BB_BaseActivity {
    /**
     * Set in onCreate; the like listener and the network callback both reach views through it.
     */
    public BbActivityMyReleaseBinding myReleaseBinding;
    /**
     * 0 selects local moods; any other value takes the server path.
     */
    public int type = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myReleaseBinding = DataBindingUtil.setContentView(this, R.layout.bb_activity_my_release);
        myReleaseBinding.setMyReleaseHandler(new MyReleaseHandler());
        fullScreen(this, true);
        // Read before init because init branches on it; a missing extra gives 0.
        type = getIntent().getIntExtra("type", 0);
        init();
    }

    private void init() {
        myReleaseBinding.titleText.setText(type == 0 ? "我的心情" : "我的动态");
        // Added once here, so both paths share the same item spacing.
        myReleaseBinding.releaseList.addItemDecoration(new BB_RecyclerViewItemDecoration(15, 15));
        if (type == 0) {
            // The query runs synchronously on the main thread during onCreate and keeps only rows
            // whose UserId equals the current user's id.
            List<BB_Mood> moods = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao().queryBuilder()
                    .where(BB_MoodDao.Properties.UserId.eq(AppDataHolder.getInstance().getUserVo().getUserId())).list();
            // An empty result shows the hint, but the adapter is still attached below.
            showEmpty(moods.size() == 0);
            BB_MyMoodAdapter moodAdapter = new BB_MyMoodAdapter(R.layout.bb_recyclerview_mood_item, moods);
            // Only the like child view is handled; clicks on other children do nothing.
            moodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The icon is chosen from the old flag before it is flipped: a mood with
                    // isLike true gets like_n and becomes false, and a false one gets like_s and
                    // becomes true.
                    if (view.getId() == R.id.like) {
                        ((ImageView) adapter.getViewByPosition(myReleaseBinding.releaseList, position, R.id.like))
                                .setImageResource(moods.get(position).getIsLike() ? R.drawable.like_n : R.drawable.like_s);
                        moods.get(position).setIsLike(!moods.get(position).getIsLike());
                        // Writes the changed row back, so the flag is still flipped the next time
                        // this screen loads.
                        BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao().update(moods.get(position));
                    }
                }
            });
            myReleaseBinding.releaseList.setAdapter(moodAdapter);
            myReleaseBinding.releaseList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        } else {
            // Server path; until the reply arrives, the list has no adapter.
            getData();
        }
    }

    private void getData() {
        // Starts from the shared common parameters and adds the owner id, a page size of 20 and
        // resource type "1".
        HashMap<String, String> params = CommonParams.commonParam();
        // Appending "" turns the numeric id into a string for the map.
        params.put("circleUserId", AppDataHolder.getInstance().getUserVo().getUserId() + "");
        params.put("size", "20");
        params.put("resourceType", "1");
        // setParams, inherited from BB_BaseActivity, turns the map into the request argument. The
        // call runs on an IO thread and its callbacks run on the main thread, so onNext and
        // onError may touch views.
        BB_BaseNetWork.getInstance().createService(BB_NetWorkApi.class).getCircleData(setParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BB_BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BB_BaseEntity baseEntity) {
                // Any code but 1000 leaves the list empty.
                List<BB_TotalCircleEntity> list = baseEntity.getCode() == 1000
                        ? BB_GsonUtil.GsonToList(baseEntity.getData(), BB_TotalCircleEntity.class) : null;
                // A code-1000 reply with an empty list shows the hint and still goes on to attach
                // an empty adapter; only a null list returns early.
                showEmpty(list == null || list.size() == 0);
                if (list == null) {
                    return;
                }
                // The adapter shows "0" as not liked, as in the bubble feed.
                for (BB_TotalCircleEntity entity : list) {
                    entity.getCircleVo().setCircleLevelDesc("0");
                }
                // Each reply sets a new adapter and a new two-column vertical staggered layout.
                myReleaseBinding.releaseList.setAdapter(new BB_BubbleAdapter(R.layout.bb_recyclerview_bubble_item, list));
                myReleaseBinding.releaseList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }

            @Override
            public void onError(Throwable e) {
                // On failure the hint is shown and the throwable's message appears as a toast.
                showEmpty(true);
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * After each call exactly one of the hint and the list is visible.
     */
    private void showEmpty(boolean empty) {
        myReleaseBinding.emptyHint.setVisibility(empty ? View.VISIBLE : View.GONE);
        myReleaseBinding.releaseList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the back view is handled, and it closes the screen.
     */
    public class MyReleaseHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
