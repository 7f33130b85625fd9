/*
 * Shows a stored user's profile and that user's moods, read from the local database by the id
 * passed in the userId extra. The viewer can toggle likes and start a chat. Likes are flipped in
 * the in-memory list and written back to the database at once. The call button asks
 * FreezePresenter for the target's details. The answer arrives in getUserFreezeSucc, which routes
 * to the chat screen, or in getUserFreezeFailed, which shows a toast.
 */
package com.didi.bubble.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.didi.bubble.BB_MyApplication;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.didi.bubble.adapter.BB_UserInfoMoodAdapter;
import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.databinding.BbActivityUserInfoBinding;
import com.didi.bubble.db.BB_Mood;
import com.didi.bubble.db.BB_MoodDao;
import com.didi.bubble.db.BB_User;
import com.didi.bubble.db.BB_UserDao;
import com.didi.bubble.utils.BB_RecyclerViewItemDecoration;
import com.xiaoviq.enwwdv.R;

import app.common.core.utils.AppDataHolder;
import com.didi.bubble.mvp.freeze.FreezePresenter;
import com.didi.bubble.mvp.freeze.FreezeView;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

@SuppressWarnings("ALL")
public class BB_UserInfoActivity extends BB_BaseActivity implements FreezeView {
    public FreezePresenter presenter ;                //获取用户接口
    public Long toUserId ;                     //要聊天的用户信息
    public BbActivityUserInfoBinding userInfoBinding;                  //布局

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfoBinding = DataBindingUtil.setContentView(this,R.layout.bb_activity_user_info);
        userInfoBinding.setHandler(new UserInfoHandler());
        fullScreen(this,false);

        // A missing extra gives 0, which init then looks up like any other id.
        toUserId = getIntent().getLongExtra("userId",0);

        init();
        // The presenter is created in onCreate, before the screen can take any click, so the
        // handler can use it.
        presenter = new FreezePresenter(this);
    }


    //初始化信息
    private void init(){
        QueryBuilder<BB_User> userQuery = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_UserDao().queryBuilder();
        userQuery.where(BB_UserDao.Properties.UserId.eq(toUserId));
        // Expects at least one row with this id; an empty result makes get(0) throw
        // IndexOutOfBoundsException, and the screen does not open.
        BB_User user = userQuery.list().get(0);

        // The default head image covers loading, load errors and a null photo path.
        com.bumptech.glide.Glide.with(BB_MyApplication.getmContext()).load(user.getHeadPhoto()).placeholder(R.drawable.head).error(R.drawable.head).fallback(R.drawable.head).circleCrop().into(userInfoBinding.headImage);

        userInfoBinding.nickText.setText(user.getNick());
        userInfoBinding.signText.setText(user.getSign());

        // Sex 1 picks the boy style; any other value, such as 2, falls through to the girl style.
        userInfoBinding.bgLayout.setBackgroundResource(user.getSex()==1? R.drawable.boy_bg:R.drawable.girl_bg);
        userInfoBinding.sexIcon.setImageResource(user.getSex()==1? R.drawable.sex_boy:R.drawable.sex_girl);

        QueryBuilder<BB_Mood> moodQuery = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao().queryBuilder();
        moodQuery.where(BB_MoodDao.Properties.UserId.eq(toUserId));
        List<BB_Mood> moods = moodQuery.list();
        BB_UserInfoMoodAdapter moodAdapter = new BB_UserInfoMoodAdapter(R.layout.bb_recyclerview_mood_item,moods);

        // Exactly one of the empty view and the list is visible, depending on whether the user has
        // any moods.
        userInfoBinding.emptyView.setVisibility(moods.size()==0?View.VISIBLE:View.GONE);
        userInfoBinding.moodRecyclerView.setVisibility(moods.size()==0?View.GONE:View.VISIBLE);
        userInfoBinding.moodRecyclerView.setAdapter(moodAdapter);
        userInfoBinding.moodRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        userInfoBinding.moodRecyclerView.addItemDecoration(new BB_RecyclerViewItemDecoration(15,15));

        moodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // The icon is chosen from the old value before the flag flips. A liked mood
                    // (true) gets like_n and becomes unliked, and an unliked one gets like_s. The
                    // changed entity, shared with the adapter's list, is then written back with
                    // update.
                    case R.id.like:
                        ((ImageView)moodAdapter.getViewByPosition(userInfoBinding.moodRecyclerView,position,R.id.like))
                                .setImageResource(moods.get(position).getIsLike()? R.drawable.like_n:R.drawable.like_s);
                        moods.get(position).setIsLike(!moods.get(position).getIsLike());
                        BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao().update(moods.get(position));
                        break;
                }
            }
        });

    }


    public class UserInfoHandler{
        public void onClick(View view){
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.call:
                    // Sends the signed-in user's id and the viewed user's id; the answer comes
                    // back through the FreezeView callbacks below.
                    presenter.getUser(AppDataHolder.getUserData().getUserVo().getUserId(), toUserId);
                    break;
            }
        }
    }


    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {
        showCustomToast(msg);
    }

    @Override
    public void getUserFreezeSucc(UserDetailResponse result) {
        // Opens the chat route with the target's id, nick and IM id taken from the server response
        // rather than from the local row.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/chat/chat")
                .withLong("toUserId", result.getUserVo().getUserId())
                .withString("toUserName", result.getUserVo().getNick())
                .withString("toUserImId", result.getUserVo().getImId())
                .navigation();
    }

    @Override
    public void getUserFreezeFailed(String msg) {
        showCustomToast(msg);
    }
}
