/*
 * Shows a conversation list built from stored BB_Chat rows. Rows are loaded through greenDAO,
 * grouped into one list per getToUserNick value, ordered newest group first, and handed to
 * BB_MessageAdapter under a clickable header. A "refresh_message" broadcast rebuilds the same
 * lists in place and notifies the adapter. The receiver is registered on the outermost activity in
 * onCreateView and unregistered from that same activity in onDestroyView. init must run after the
 * binding is inflated, because it writes into the binding's views.
 */
package com.didi.bubble.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.didi.bubble.activity.BB_ChatActivity;
import com.didi.bubble.activity.LW_MsgActivity;
import com.didi.bubble.adapter.BB_MessageAdapter;
import com.didi.bubble.base.BB_DataBaseManager;
import com.didi.bubble.databinding.BbFragmentMessageBinding;
import com.didi.bubble.db.BB_Chat;
import com.didi.bubble.db.BB_ChatDao;
import com.didi.bubble.utils.BB_RecyclerViewItemDecoration;
import com.xiaoviq.enwwdv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;

public class BB_MessageFragment extends Fragment {
    public BbFragmentMessageBinding messageBinding;
    /**
     * Assigned once in init. The receiver then clears and refills this same list rather than
     * replacing it.
     */
    public List<BB_Chat> allChatData;
    /**
     * Replaced with a fresh map on every load.
     */
    public Map<String, List<BB_Chat>> messageMap;
    public BB_MessageAdapter messageAdapter;
    public Activity activity;
    /**
     * The adapter holds this exact list, so reloads clear and refill it in place;
     * notifyDataSetChanged then shows the new contents.
     */
    public ArrayList<List<BB_Chat>> adapterMsgList = new ArrayList<>();

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only matches this action, but the check still guards the rebuild if other
            // intents arrive.
            if (Objects.equals(intent.getAction(), "refresh_message")) {
                allChatData.clear();
                messageMap.clear();
                adapterMsgList.clear();
                // This query sets no offset, limit or ordering, so it returns every row. In
                // contrast, init loads at most 100 rows in ascending id order.
                allChatData.addAll(BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_ChatDao().queryBuilder().list());
                // An empty result hides the list and shows the text instead; init only toggles the
                // text.
                messageBinding.messageList.setVisibility(allChatData.size() == 0 ? View.GONE : View.VISIBLE);
                messageBinding.messageText.setVisibility(allChatData.size() == 0 ? View.VISIBLE : View.GONE);
                messageMap = getMessageListGroup(allChatData);
                for (Map.Entry<String, List<BB_Chat>> listEntry : messageMap.entrySet()) {
                    adapterMsgList.add(listEntry.getValue());
                }
                // Each group is created holding one chat, so get(0) always exists. Groups are
                // compared by the id of their first chat. For example, first ids 3, 7 and 5 sort
                // to 3, 5, 7, and the reverse below makes that 7, 5, 3.
                Collections.sort(adapterMsgList, new Comparator<List<BB_Chat>>() {
                    @Override
                    public int compare(List<BB_Chat> lhs, List<BB_Chat> rhs) {
                        return lhs.get(0).getId().compareTo(rhs.get(0).getId());
                    }
                });
                Collections.reverse(adapterMsgList);
                messageAdapter.notifyDataSetChanged();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        messageBinding = DataBindingUtil.inflate(inflater, R.layout.bb_fragment_message, container, false);
        // Register the receiver on the top-level activity
        activity = getActivity();
        // Walks the getParent chain so registration and unregistration both use the outermost
        // activity.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        // Runs on every onCreateView; it is paired with the unregister call in onDestroyView.
        activity.registerReceiver(broadcastReceiver, new IntentFilter("refresh_message"));
        init();
        return messageBinding.getRoot();
    }

    // Groups the chats by the nickname of the other user
    public static Map<String, List<BB_Chat>> getMessageListGroup(List<BB_Chat> chats) {
        Map<String, List<BB_Chat>> map = new HashMap<>();
        for (int i = 0; i < chats.size(); i++) {
            BB_Chat msg = chats.get(i);
            if (!map.containsKey(msg.getToUserNick())) {
                List<BB_Chat> list = new ArrayList<>();
                list.add(msg);
                map.put(msg.getToUserNick(), list);
            } else {
                map.get(msg.getToUserNick()).add(msg);
            }
        }
        return map;
    }

    private void init() {
        // Loads the first 100 rows by ascending id, so each group's first chat is its lowest-id
        // loaded chat.
        QueryBuilder<BB_Chat> qb = BB_DataBaseManager.getINSTANCE().getDaoSession().getBB_ChatDao().queryBuilder();
        qb.offset(0);
        qb.limit(100);
        qb.orderAsc(BB_ChatDao.Properties.Id);
        allChatData = qb.list();
        messageBinding.messageText.setVisibility(allChatData.size() == 0 ? View.VISIBLE : View.GONE);
        messageMap = getMessageListGroup(allChatData);
        for (Map.Entry<String, List<BB_Chat>> listEntry : messageMap.entrySet()) {
            adapterMsgList.add(listEntry.getValue());
        }
        Collections.sort(adapterMsgList, new Comparator<List<BB_Chat>>() {
            @Override
            public int compare(List<BB_Chat> lhs, List<BB_Chat> rhs) {
                return lhs.get(0).getId().compareTo(rhs.get(0).getId());
            }
        });
        Collections.reverse(adapterMsgList);
        // Passing adapterMsgList itself lets later in-place edits reach the adapter.
        messageAdapter = new BB_MessageAdapter(R.layout.bb_recyclerview_message_item, adapterMsgList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        messageBinding.messageList.setLayoutManager(layoutManager);
        messageBinding.messageList.setAdapter(messageAdapter);
        messageBinding.messageList.addItemDecoration(new BB_RecyclerViewItemDecoration(0, 25));
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.lw_msg, null);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LW_MsgActivity.class);
                startActivity(intent);
            }
        });
        // The tapped header opens LW_MsgActivity.
        messageAdapter.addHeaderView(headerView);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only groups whose first chat has chatType 1 open BB_ChatActivity, which receives
                // that chat's toUserId; other types do nothing.
                if (adapterMsgList.get(position).get(0).getChatType() == 1) {
                    Intent intent = new Intent(getContext(), BB_ChatActivity.class);
                    intent.putExtra("toUserId", adapterMsgList.get(position).get(0).getToUserId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the activity stored at registration, matching the receiver registered in
        // onCreateView.
        activity.unregisterReceiver(broadcastReceiver);
    }
}
