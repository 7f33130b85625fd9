/*
 * Shows a feed of circle posts fetched from the server, with each post given a random emotion
 * icon, background colour and hashtag label on the device. onCreateView fills the label table with
 * the fixed hashtags when it is empty, then requests 20 posts. A successful response replaces the
 * shared list and attaches a new adapter. The adapter binds rows from that list. Like taps and
 * avatar taps write BB_Mood rows keyed by the post id, so each post's details and like state are
 * kept locally. Avatar taps also store a BB_User and open that user's profile, and the release
 * button opens the mood editor.
 */
package com.didi.bubble.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.BB_MyApplication;
import com.didi.bubble.activity.BB_ReleaseMoodActivity;
import com.didi.bubble.activity.BB_UserInfoActivity;
import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.databinding.BbFragmentMoodBinding;
import com.didi.bubble.db.BB_Label;
import com.didi.bubble.db.BB_LabelManager;
import com.didi.bubble.db.BB_Mood;
import com.didi.bubble.db.BB_MoodDao;
import com.didi.bubble.db.BB_MoodManager;
import com.didi.bubble.db.BB_User;
import com.didi.bubble.db.BB_UserManager;
import com.didi.bubble.entity.BB_BaseEntity;
import com.didi.bubble.entity.BB_TotalCircleEntity;
import com.didi.bubble.network.BB_BaseNetWork;
import com.didi.bubble.network.BB_GsonUtil;
import com.didi.bubble.network.BB_NetWorkApi;
import com.miriria.base_self_innovate.base_network.CommonParams;
import com.didi.bubble.utils.BB_RecyclerViewItemDecoration;
import com.xiaoviq.enwwdv.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class BB_MoodFragment extends Fragment {
    public BbFragmentMoodBinding moodBinding;
    public Activity activity;
    public BB_MoodAdapter moodAdapter;
    /**
     * Emotion drawables. A random index picks one per post, and its resource id is stored in the
     * post's circleLevel field, which the adapter later loads as the emotion image.
     */
    public int[] icons = {R.drawable.emotions1, R.drawable.emotions2, R.drawable.emotions3, R.drawable.emotions4, R.drawable.emotions5, R.drawable.emotions6};
    /**
     * Hashtags used in two places: they fill the label table the first time it is empty, and each
     * post draws one at random as its circleLevelDesc.
     */
    public String[] labels = {"#开心", "#高兴", "#欢乐", "#丧",
            "#生无可恋", "#乐观", "#易怒", "#喜悦", "#低落", "#悲观", "#抑郁"};
    /**
     * Hex colour strings stored in each post's commentsStr and later parsed with Color.parseColor
     * in onBindViewHolder, so every entry must stay in a form that parser accepts.
     */
    public String[] bg = {"#50A4FF", "#FA526C", "#FFBE4D", "#2CCD84", "#675BFF", "#BA57E6", "#FF42B7"};
    /**
     * The current feed. Every successful response clears and refills it, and the adapter reads it
     * by position.
     */
    public List<BB_TotalCircleEntity> list = new ArrayList<>();
    /**
     * Set in onSubscribe of the feed request so that onDestroyView can cancel it.
     */
    public Disposable circleDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        moodBinding = DataBindingUtil.inflate(inflater, R.layout.bb_fragment_mood, container, false);
        moodBinding.setMoodHandler(new MoodHandler());
        activity = getActivity();
        // Follows the getParent chain up to the top-level activity when this fragment is hosted in
        // an embedded activity.
        while(activity.getParent()!=null) { activity = activity.getParent(); }
        List<BB_Label> storedLabels = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_LabelDao().queryBuilder().list();
        // Labels are inserted only when the table has no rows, so opening the view again does not
        // add the hashtags a second time.
        if(storedLabels.size()==0) {
            for (String s : labels) {
                BB_Label label = new BB_Label();
                label.setLabelId(System.currentTimeMillis());
                label.setLabel(s);
                label.setIsSelect(false);
                BB_LabelManager.getINSTANCE().insert(label);
            }
        }
        init();
        return moodBinding.getRoot();
    }

    /**
     * Each new view triggers a fresh feed request, so the list is reloaded whenever the view is
     * rebuilt.
     */
    private void init(){
        getCircleData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView asks again, so a request still running is dropped with the view.
        circleDisposable.dispose();
    }

    private void getCircleData() {
        // Starts from the shared common parameters and asks for 20 items of resourceType 0. The
        // map is then passed through BB_BaseActivity.setParams before the call.
        HashMap<String, String> map = CommonParams.commonParam();
        map.put("size", "20");
        map.put("resourceType", "0");
        // The request runs on the IO scheduler and results arrive on the main thread, because
        // onNext touches views.
        BB_BaseNetWork.getInstance().createService(BB_NetWorkApi.class).getCircleData(BB_BaseActivity.setParams(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BB_BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        circleDisposable = d;
                    }

                    @Override
                    public void onNext(BB_BaseEntity baseEntity) {
                        // Only code 1000 counts as success. Any other code leaves the current list
                        // and adapter as they were, with nothing shown to the user.
                        if (baseEntity.getCode() == 1000) {
                            List<BB_TotalCircleEntity> circleList = BB_GsonUtil.GsonToList(baseEntity.getData(), BB_TotalCircleEntity.class);
                            //随机分配表情图标、背景色和标签
                            for(BB_TotalCircleEntity totalCircleEntity : circleList) {
                                // nextInt(length) returns 0 to length-1, so every index is in
                                // range: for example nextInt(6) for icons gives 0 to 5, bg uses 0
                                // to 6 and labels uses 0 to 10.
                                int randomIcon = new Random().nextInt(icons.length);
                                int randomBg = new Random().nextInt(bg.length);
                                int randomLabel = new Random().nextInt(labels.length);
                                // The post's circleLevel, commentsStr and circleLevelDesc fields
                                // carry the icon resource id, colour string and label through to
                                // the adapter.
                                totalCircleEntity.getCircleVo().setCircleLevel(icons[randomIcon]);
                                totalCircleEntity.getCircleVo().setCommentsStr(bg[randomBg]);
                                totalCircleEntity.getCircleVo().setCircleLevelDesc(labels[randomLabel]);
                            }
                            // clear and addAll keep the same list object, and the adapter built
                            // next holds that object as its data.
                            BB_MoodFragment.this.list.clear();
                            BB_MoodFragment.this.list.addAll(circleList);
                            moodAdapter = new BB_MoodAdapter(BB_MoodFragment.this.list);
                            moodBinding.moodList.setAdapter(moodAdapter);
                            // The adapter, layout manager and 15/15 spacing decoration are
                            // attached only once data has arrived. Until then the RecyclerView has
                            // no adapter.
                            moodBinding.moodList.setLayoutManager(new LinearLayoutManager(BB_MoodFragment.this.getContext()));
                            moodBinding.moodList.addItemDecoration(new BB_RecyclerViewItemDecoration(15,15));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only show the exception message as a short toast, and the list
                        // keeps whatever it held before.
                        Toast.makeText(BB_MoodFragment.this.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Binds feed posts. getItemCount counts data while onBindViewHolder reads the fragment's list,
     * and getCircleData passes that same list object in as data.
     */
    public class BB_MoodAdapter extends RecyclerView.Adapter<BB_MoodAdapter.MoodHolder>{
        public List<Object> data;

        //数据类型, 数据
        public static final int TYPE_DATA = 0;
        //广告类型
        public static final int TYPE_AD = 1;

        public BB_MoodAdapter(List data) {
            this.data = data;
        }

        @NonNull
        @Override
        public MoodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //根据 item 类型加载相应的 layout
            int resId = R.layout.bb_recyclerview_mood_item;
            if (TYPE_AD == viewType) {
                resId = R.layout.rcv_express_ad_item;
            }
            View view = View.inflate(getContext(), resId, null);
            return new MoodHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MoodHolder holder, final int position) {
            // The background comes from the random colour stored earlier. Color.parseColor throws
            // if the string is not a colour it can parse.
            holder.bgRl.setBackgroundColor(Color.parseColor(list.get(position).getCircleVo().getCommentsStr()));
            com.bumptech.glide.Glide.with(BB_MyApplication.getmContext())
                    .load(list.get(position).getUserVo().getFace())
                    .circleCrop()
                    .into(holder.headPhoto);
            holder.nick.setText(list.get(position).getUserVo().getNick());
            holder.content.setText(list.get(position).getCircleVo().getContent());
            // circleLevel holds a drawable resource id, so Glide loads it as a resource rather
            // than a URL.
            com.bumptech.glide.Glide.with(BB_MyApplication.getmContext())
                    .load(list.get(position).getCircleVo().getCircleLevel())
                    .centerCrop()
                    .into(holder.emotions);
            // The like state lives in the likesStr text. A value equal to "喜欢" shows like_s, and
            // any other value shows like_n.
            com.bumptech.glide.Glide.with(BB_MyApplication.getmContext())
                    .load(list.get(position).getCircleVo().getLikesStr().equals("喜欢") ? R.drawable.like_s : R.drawable.like_n)
                    .centerCrop()
                    .into(holder.like);
            holder.label.setText(list.get(position).getCircleVo().getCircleLevelDesc());
            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the like: reads the current state, shows the opposite icon, then
                    // writes "0" or "喜欢" back so the next bind and the next tap see the new state.
                    BB_TotalCircleEntity entity = list.get(position);
                    boolean isLike = list.get(position).getCircleVo().getLikesStr().equals("喜欢");
                    com.bumptech.glide.Glide.with(BB_MyApplication.getmContext())
                            .load(isLike ? R.drawable.like_n : R.drawable.like_s)
                            .centerCrop()
                            .into(holder.like);
                    list.get(position).getCircleVo().setLikesStr(isLike ? "0" : "喜欢");
                    // Unliking updates the BB_Mood row for this post where an earlier like or head
                    // tap stored one; a post the server sent as liked may have none.
                    if(isLike) {
                        List<BB_Mood> moodList = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao().queryBuilder().
                                where(BB_MoodDao.Properties.MoodId.eq(entity.getCircleVo().getId())).list();
                        if(moodList.size()>0) {
                            BB_Mood mood = moodList.get(0);
                            mood.setIsLike(false);
                            BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao().update(mood);
                        }
                    } else {
                        // A first like saves a full BB_Mood copy of the post. Later likes only set
                        // isLike on the row already found, so this path never inserts a second row
                        // for the same post id.
                        List<BB_Mood> moodList = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao().queryBuilder().
                                where(BB_MoodDao.Properties.MoodId.eq(entity.getCircleVo().getId())).list();
                        if(moodList.size()==0) {
                            BB_Mood mood = new BB_Mood();
                            mood.setMoodId(entity.getCircleVo().getId());
                            mood.setUserId(entity.getUserVo().getUserId());
                            mood.setNick(entity.getUserVo().getNick());
                            mood.setHeadPhoto(entity.getUserVo().getFace());
                            mood.setContent(entity.getCircleVo().getContent());
                            mood.setLabel(entity.getCircleVo().getCircleLevelDesc());
                            mood.setIsLike(true);
                            mood.setBgColor(entity.getCircleVo().getCommentsStr());
                            mood.setMoodIcon(entity.getCircleVo().getCircleLevel());
                            BB_MoodManager.getINSTANCE().insert(mood);
                        }else {
                            BB_Mood mood = moodList.get(0);
                            mood.setIsLike(true);
                            BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao().update(mood);
                        }
                    }
                }
            });
            holder.headLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the post once if it has no row yet, taking isLike from the current
                    // likesStr. A row that already exists is left unchanged.
                    List<BB_Mood> moodList = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_MoodDao().queryBuilder().
                            where(BB_MoodDao.Properties.MoodId.eq(list.get(position).getCircleVo().getId())).list();
                    if(moodList.size()==0) {
                        BB_Mood mood = new BB_Mood();
                        mood.setMoodId(list.get(position).getCircleVo().getId());
                        mood.setUserId(list.get(position).getUserVo().getUserId());
                        mood.setNick(list.get(position).getUserVo().getNick());
                        mood.setHeadPhoto(list.get(position).getUserVo().getFace());
                        mood.setContent(list.get(position).getCircleVo().getContent());
                        mood.setLabel(list.get(position).getCircleVo().getCircleLevelDesc());
                        mood.setIsLike(list.get(position).getCircleVo().getLikesStr().equals("喜欢"));
                        mood.setBgColor(list.get(position).getCircleVo().getCommentsStr());
                        mood.setMoodIcon(list.get(position).getCircleVo().getCircleLevel());
                        BB_MoodManager.getINSTANCE().insert(mood);
                    }
                    // The poster is saved as a BB_User before the profile opens. The profile
                    // activity receives only the userId extra.
                    BB_User user = new BB_User();
                    user.setUserId(list.get(position).getUserVo().getUserId());
                    user.setNick(list.get(position).getUserVo().getNick());
                    user.setHeadPhoto(list.get(position).getUserVo().getFace());
                    user.setSex(list.get(position).getUserVo().getSex());
                    user.setSign(list.get(position).getUserVo().getSign());
                    BB_UserManager.getINSTANCE().insert(user);
                    Intent intent = new Intent(BB_MoodFragment.this.getContext(), BB_UserInfoActivity.class);
                    intent.putExtra("userId", list.get(position).getUserVo().getUserId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemViewType(int i) {
            return TYPE_DATA;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class MoodHolder extends RecyclerView.ViewHolder {
            public ViewGroup container;
            public RelativeLayout bgRl;
            public ImageView headPhoto;
            public TextView nick,content, label;
            public ImageView emotions, like;
            public LinearLayout headLl;

            public MoodHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.express_ad_container);
                bgRl = itemView.findViewById(R.id.bgRl);
                headPhoto = itemView.findViewById(R.id.headPhoto);
                nick = itemView.findViewById(R.id.nick);
                content = itemView.findViewById(R.id.content);
                emotions = itemView.findViewById(R.id.emotions);
                like = itemView.findViewById(R.id.like);
                label = itemView.findViewById(R.id.label);
                headLl = itemView.findViewById(R.id.headLl);
            }
        }
    }

    public class MoodHandler{
        /**
         * Called through data binding. Only release_mood is handled, and it opens the mood editor.
         */
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.release_mood:
                    Intent intent = new Intent(BB_MoodFragment.this.getContext(), BB_ReleaseMoodActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }
}
