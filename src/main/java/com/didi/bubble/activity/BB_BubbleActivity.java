/*
 * Shows a two-column staggered feed of circle posts for one of four categories picked by the
 * "type" extra. onCreate binds the layout and handler, then init styles the title bar and calls
 * getData. getData builds the request parameters and fetches a random page on an IO thread.
 * Results come back on the main thread, where the adapter and its click listeners are wired to the
 * fetched list. Item clicks cache the author locally and open their profile. Child clicks toggle a
 * like flag and its count kept in each post's circleVo, in memory only.
 */
package com.didi.bubble.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.didi.bubble.adapter.BB_BubbleAdapter;
import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.databinding.BbActivityBubbleBinding;
import com.didi.bubble.db.BB_User;
import com.didi.bubble.db.BB_UserManager;
import com.didi.bubble.entity.BB_BaseEntity;
import com.didi.bubble.entity.BB_CircleEntity;
import com.didi.bubble.entity.BB_TotalCircleEntity;
import com.didi.bubble.network.BB_BaseNetWork;
import com.didi.bubble.network.BB_GsonUtil;
import com.didi.bubble.network.BB_NetWorkApi;
import com.miriria.base_self_innovate.base_network.CommonParams;
import com.didi.bubble.utils.BB_RecyclerViewItemDecoration;
import com.xiaoviq.enwwdv.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class BB_BubbleActivity extends BB_BaseActivity {

    public BbActivityBubbleBinding bubbleBinding;
    /**
     * The category index read from the intent. Values 0 to 2 each pick their own title and colour,
     * and any other value falls through to the fourth branch.
     */
    public int type = 0;
    /**
     * The title-bar colours, indexed in the same order as the titles in init.
     */
    public String[] titleBgColor = new String[]{"#12D587", "#1BB5FF", "#FF4963", "#D65EFB"};
    public BB_BubbleAdapter bubbleAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bubbleBinding = DataBindingUtil.setContentView(this, R.layout.bb_activity_bubble);
        bubbleBinding.setHandler(new BubbleActivityHandler());
        fullScreen(this, false);
        type = getIntent().getIntExtra("type", 0);
        init();
    }

    private void init() {
        // Nested ternaries map the type to a title: 0, 1 and 2 have their own strings, and every
        // other value, including negatives, gets the last one.
        bubbleBinding.titleView.setText(type == 0 ? "剩男" : type == 1 ? "少男" : type == 2 ? "少女" : "剩女");
        // The colour uses the same mapping. For example, type 3 or type 7 both end up with
        // titleBgColor[3], "#D65EFB".
        bubbleBinding.titleBar.setBackgroundColor(Color.parseColor(type == 0 ? titleBgColor[0] : type == 1 ? titleBgColor[1] : type == 2 ? titleBgColor[2] : titleBgColor[3]));
        getData();
    }

    private void getData() {
        HashMap<String, String> params = CommonParams.commonParam();
        params.put("size", "20");
        // nextInt(20) returns 0 to 19, so the page is 1 to 20. Appending "" turns it into a
        // string. Each visit can therefore show a different page of 20 items.
        params.put("page", (new Random().nextInt(20) + 1 + ""));
        // Types 0 and 1 send sex "1", and types 2 and 3 (or higher) send "2", matching the two
        // halves of the title mapping.
        params.put("sex", type > 1 ? "2" : "1");
        params.put("resourceType", "1");
        BB_BaseNetWork.getInstance().createService(BB_NetWorkApi.class).getCircleData(setParams(params)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BB_BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BB_BaseEntity baseEntity) {
                // Only code 1000 fills the list. Any other code is silently ignored, and the list
                // stays empty.
                if (baseEntity.getCode() == 1000) {
                    List<BB_TotalCircleEntity> list = BB_GsonUtil.GsonToList(baseEntity.getData(), BB_TotalCircleEntity.class);
                    for (BB_TotalCircleEntity entity : list) {
                        // Every post starts with circleLevelDesc "0". The child-click handler
                        // treats this field as the like flag ("0" unliked, "1" liked), so nothing
                        // is liked when the list first loads.
                        entity.getCircleVo().setCircleLevelDesc("0");
                    }
                    bubbleAdapter = new BB_BubbleAdapter(R.layout.bb_recyclerview_bubble_item, list);
                    bubbleBinding.bubbleList.setAdapter(bubbleAdapter);
                    // The list uses two columns in a staggered layout, so cards of different
                    // heights pack vertically.
                    bubbleBinding.bubbleList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    bubbleBinding.bubbleList.addItemDecoration(new BB_RecyclerViewItemDecoration(15, 15));
                    bubbleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tapped post's author is copied into a BB_User and inserted
                            // through BB_UserManager before the profile screen opens with the same
                            // userId extra. Profile and chat screens elsewhere look this user up
                            // in the local user table.
                            BB_User user = new BB_User();
                            user.setUserId(list.get(position).getUserVo().getUserId());
                            user.setNick(list.get(position).getUserVo().getNick());
                            user.setHeadPhoto(list.get(position).getUserVo().getFace());
                            user.setSex(list.get(position).getUserVo().getSex());
                            user.setSign(list.get(position).getUserVo().getSign());
                            BB_UserManager.getINSTANCE().insert(user);
                            Intent intent = new Intent(getBaseContext(), BB_UserInfoActivity.class);
                            intent.putExtra("userId",list.get(position).getUserVo().getUserId());
                            startActivity(intent);
                        }
                    });
                    bubbleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The like icon and count are looked up by adapter position. The whole
                            // toggle is skipped when the icon view cannot be found.
                            ImageView zanView = (ImageView) adapter.getViewByPosition(bubbleBinding.bubbleList, position, R.id.zan);
                            TextView zanNumView = (TextView) adapter.getViewByPosition(bubbleBinding.bubbleList, position, R.id.zanNum);
                            if (zanView != null) {
                                // If the flag is "0", the tap likes the post: the flag becomes "1"
                                // and the count goes up by one. Otherwise both are reversed. For
                                // example, a count of 5 becomes 6 with the filled icon, and
                                // tapping again brings it back to 5.
                                boolean zan = list.get(position).getCircleVo().getCircleLevelDesc().equals("0");
                                list.get(position).getCircleVo().setCircleLevelDesc(zan ? "1" : "0");
                                // The getComments field serves as the like counter shown in
                                // zanNum. The change lives only in this in-memory list and is not
                                // sent anywhere.
                                list.get(position).getCircleVo().setComments(zan ? list.get(position).getCircleVo().getComments() + 1 : list.get(position).getCircleVo().getComments() - 1);
                                Glide.with(getActivity()).load(zan ? R.drawable.zan_s : R.drawable.zan_n).centerCrop().into(zanView);
                                zanNumView.setText(list.get(position).getCircleVo().getComments()+"");
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or parse failure shows the exception message as a toast, and the list
                // stays empty.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Bound to the layout as its handler. The back view closes the screen, and the release view
     * opens BB_ReleaseActivity.
     */
    public class BubbleActivityHandler {

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back: {
                    finish();
                    break;
                }
                case R.id.release: {
                    Intent releaseIntent = new Intent(getBaseContext(), BB_ReleaseActivity.class);
                    startActivity(releaseIntent);
                    break;
                }
            }
        }
    }
}
