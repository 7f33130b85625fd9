/*
 * Screen for posting a mood to the local database. init loads every stored label into a
 * four-column grid where a tap marks exactly one label as selected. The emotion dialog picks an
 * icon, and seven colour swatches pick the card colour. The submit button checks that text, label
 * and emotion are all chosen. It then builds a BB_Mood from the current user and those picks,
 * inserts it through BB_MoodManager and closes. Nothing is sent over the network here.
 */
package com.didi.bubble.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.core.utils.AppDataHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.didi.bubble.adapter.BB_LabelAdapter;
import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.databinding.BbActivityReleaseMoodBinding;
import com.didi.bubble.db.BB_Label;
import com.didi.bubble.db.BB_Mood;
import com.didi.bubble.db.BB_MoodManager;
import com.didi.bubble.dialog.BB_EmotionsDialog;
import com.didi.bubble.utils.BB_RecyclerViewItemDecoration;
import com.xiaoviq.enwwdv.R;

import java.util.ArrayList;
import java.util.List;

public class BB_ReleaseMoodActivity extends BB_BaseActivity {

    public BbActivityReleaseMoodBinding releaseMoodBinding;
    public UserVo user;
    public String content = "";
    public List<BB_Label> labels;
    /**
     * -1 means no label is selected yet. The submit check relies on this sentinel.
     */
    public int labelPosition = -1;
    /**
     * The swatch containers in the same order as the color array. Index i here is the border
     * target for colour i.
     */
    public List<RelativeLayout> colorItems = new ArrayList<>();
    public int[] icons = new int[]{R.drawable.emotions1, R.drawable.emotions2, R.drawable.emotions3, R.drawable.emotions4,
            R.drawable.emotions5, R.drawable.emotions6};
    /**
     * Seven card colours, one for each swatch button one to seven (indices 0 to 6).
     */
    public String[] color = new String[]{"#50A4FF", "#FA526C", "#FFBE4D", "#2CCD84", "#675BFF", "#BA57E6", "#FF42B7"};
    /**
     * -1 until the dialog returns a pick. bgColorPosition starts at 0, so a post with no swatch
     * tapped uses "#50A4FF".
     */
    public int emotionPosition = -1;
    public int bgColorPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        releaseMoodBinding = DataBindingUtil.setContentView(this, R.layout.bb_activity_release_mood);
        releaseMoodBinding.setReleaseMoodHandler(new ReleaseMoodHandler());
        init();
    }

    private void init() {
        user = AppDataHolder.getInstance().getUserVo();
        labels = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_LabelDao().queryBuilder().list();
        // The add order fixes the mapping used by setColorItemBg. For example, setColorItemBg(2)
        // borders timeLayout and applies color[2].
        colorItems.add(releaseMoodBinding.privacyLayout);
        colorItems.add(releaseMoodBinding.footerLayout);
        colorItems.add(releaseMoodBinding.timeLayout);
        colorItems.add(releaseMoodBinding.moodLayout);
        colorItems.add(releaseMoodBinding.locationLayout);
        colorItems.add(releaseMoodBinding.emojiLayout);
        colorItems.add(releaseMoodBinding.tagLayout);
        BB_LabelAdapter adapter = new BB_LabelAdapter(R.layout.bb_recyclerview_label_item,labels);
        releaseMoodBinding.photoList.setAdapter(adapter);
        releaseMoodBinding.photoList.setLayoutManager(new GridLayoutManager(getBaseContext(), 4));
        releaseMoodBinding.photoList.addItemDecoration(new BB_RecyclerViewItemDecoration(15,15));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every other label's flag and sets only the tapped one, so at most one
                // label is selected. The full notify redraws all the checkmarks.
                for (int i = 0; i < labels.size(); i++) {
                    labels.get(i).setIsSelect(i == position);
                }
                labelPosition = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    public class ReleaseMoodHandler{

        public void onClick(View view) {
            switch (view.getId()){
                case R.id.close:
                    finish();
                    break;
                case R.id.add_emotions:
                    // The current pick is passed in so the dialog can start from it, with -1 when
                    // none has been made.
                    BB_EmotionsDialog emotionsDialog = new BB_EmotionsDialog(getActivity(),emotionPosition);
                    emotionsDialog.setOnItemClickListener(new BB_EmotionsDialog.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            emotionPosition = position;
                            // Stores the pick for submit and previews the icon in backIcon
                            // straight away.
                            releaseMoodBinding.backIcon.setImageResource(icons[position]);
                        }
                    });
                    emotionsDialog.show();
                    break;
                case R.id.btn:
                    // The checks run in a fixed order: text, label, then emotion. Only the first
                    // missing item is toasted, and the post is built only when all three are set.
                    if(content.equals("")){
                        showToast("请输入心情");
                        return;
                    }
                    if(labelPosition == -1){
                        showToast("请选择标签");
                        return;
                    }
                    if(emotionPosition == -1){
                        showToast("请选择表情");
                        return;
                    }
                    BB_Mood mood = new BB_Mood();
                    mood.setUserId(user.getUserId());
                    mood.setNick(user.getNick());
                    // The current time in milliseconds serves as the mood's id. Two posts in the
                    // same millisecond would share it.
                    mood.setMoodId(System.currentTimeMillis());
                    mood.setHeadPhoto(user.getFace());
                    // The colour is stored as its hex string and the icon as its drawable resource
                    // id, both looked up by the chosen index.
                    mood.setBgColor(color[bgColorPosition]);
                    mood.setMoodIcon(icons[emotionPosition]);
                    mood.setContent(content);
                    mood.setIsLike(false);
                    // Stores the selected label's text, not its row, so later label edits do not
                    // change existing moods.
                    mood.setLabel(labels.get(labelPosition).getLabel());
                    BB_MoodManager.getINSTANCE().insert(mood);
                    showToast("发布成功，请等待审核");
                    finish();
                    break;
                case R.id.one:
                    setColorItemBg(0);
                    break;
                case R.id.two:
                    setColorItemBg(1);
                    break;
                case R.id.three:
                    setColorItemBg(2);
                    break;
                case R.id.four:
                    setColorItemBg(3);
                    break;
                case R.id.five:
                    setColorItemBg(4);
                    break;
                case R.id.six:
                    setColorItemBg(5);
                    break;
                case R.id.seven:
                    setColorItemBg(6);
                    break;
            }
        }

        public void onAfterTextChanged(Editable s) {
            content = s.toString().trim();
        }

    }

    /**
     * Records the chosen index for submit, draws the border resource on the matching swatch and
     * clears it on the others (0 removes the background). It also tints the preview card with
     * color[position]. The position must be 0 to 6 to stay inside both colorItems and color.
     */
    private void setColorItemBg(int position) {
        bgColorPosition = position;
        for (int i = 0; i < colorItems.size(); i++) {
            colorItems.get(i).setBackgroundResource(i == position?R.drawable.color_border:0);
            releaseMoodBinding.cardContainer.setCardBackgroundColor(Color.parseColor(color[position]));
        }
    }
}
