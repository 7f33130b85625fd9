/*
 * Chat screen with one other user, reached by the "/chat/chat" route with a "toUserId" extra. init
 * builds the current user from AppDataHolder's profile and loads the other user from the local
 * user table. It also loads every stored message whose ToUserId matches into the adapter's list.
 * Sending inserts a new BB_Chat through BB_ChatManager and appends it to that same list. Leaving
 * the screen broadcasts "refresh_message" so receivers elsewhere can reload their message lists.
 */
package com.didi.bubble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.didi.bubble.adapter.BB_ChatAdapter;
import com.didi.bubble.databinding.BbActivityChatBinding;
import com.didi.bubble.db.BB_Chat;
import com.didi.bubble.db.BB_User;
import com.didi.bubble.dialog.BB_ReportDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.db.BB_ChatDao;
import com.didi.bubble.db.BB_ChatManager;
import com.didi.bubble.db.BB_UserDao;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.xiaoviq.enwwdv.R;

import app.common.core.utils.AppDataHolder;

import java.util.List;

@Route(path = "/chat/chat")
public class BB_ChatActivity extends Activity {

    public BbActivityChatBinding chatBinding;
    public BB_ChatAdapter chatAdapter;
    public List<BB_Chat> chatList;
    /**
     * Read with a default of 0 when the extra is absent. The user query in init then looks up
     * userId 0.
     */
    public Long toUserId = 0L;
    public BB_User user, toUser;
    public String content = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatBinding = DataBindingUtil.setContentView(this, R.layout.bb_activity_chat);
        chatBinding.setHandler(new ChatHandler());
        chatBinding.inputEdit.setFocusable(true);
        chatBinding.inputEdit.setFocusableInTouchMode(true);
        chatBinding.inputEdit.requestFocus();
        toUserId = getIntent().getLongExtra("toUserId", 0);
        init();
    }

    private void init() {
        UserVo userVo = AppDataHolder.getInstance().getUserVo();
        user = new BB_User();
        user.setUserId(userVo.getUserId());
        user.setNick(userVo.getNick());
        user.setHeadPhoto(userVo.getFace());
        // A precondition: a BB_User with this id must already be in the local table, as the feed's
        // item click ensures. An empty result makes get(0) throw an index exception.
        toUser = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_UserDao().queryBuilder()
                .where(BB_UserDao.Properties.UserId.eq(toUserId)).list().get(0);
        ((TextView) findViewById(R.id.nick)).setText(toUser.getNick());
        // Only ToUserId filters the history, so the list holds the rows addressed to this user, in
        // the order the query returns them.
        chatList = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_ChatDao().queryBuilder()
                .where(BB_ChatDao.Properties.ToUserId.eq(toUserId)).list();
        chatAdapter = new BB_ChatAdapter(R.layout.bb_recyclerview_chat_item, chatList);
        RecyclerView chatRCV = findViewById(R.id.chatRCV);
        chatRCV.setLayoutManager(new LinearLayoutManager(this));
        chatRCV.setAdapter(chatAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent each time the screen is destroyed, whether or not a message was sent, so listeners
        // refresh unconditionally.
        sendBroadcast(new Intent("refresh_message"));
    }

    public class ChatHandler{

        public void onClick(View view) {
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.more:
                    new BB_ReportDialog(BB_ChatActivity.this).show();
                    break;
                case R.id.send:
                    // content is the trimmed input from onAfterTextChanged, so a whitespace-only
                    // message is rejected like an empty one.
                    if(content.equals("")){
                        Toast.makeText(getBaseContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The arguments follow BB_Chat's constructor order. A null first argument is
                    // passed along with the two users' ids, photos and the other user's nick, the
                    // text and the current time in milliseconds.
                    BB_Chat chat = new BB_Chat(null, 1, user.getUserId(), user.getHeadPhoto(), toUserId, toUser.getHeadPhoto(),
                            toUser.getNick(), content, 0, true, System.currentTimeMillis());
                    BB_ChatManager.getINSTANCE().insert(chat);
                    // The message goes into the database and into the adapter's list. The list
                    // update is what shows it right away without re-querying.
                    chatList.add(chat);
                    chatAdapter.notifyDataSetChanged();
                    chatBinding.inputEdit.setText("");
                    break;
            }
        }

        public void onAfterTextChanged(Editable s) {
            // Keeps a trimmed copy of the input so send can check it without reading the EditText.
            content = s.toString().trim();
        }
    }


}
