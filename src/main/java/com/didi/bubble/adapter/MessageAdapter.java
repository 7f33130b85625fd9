/*
 * Lists Tencent IM conversations, one TIMConversation per row. For each row, the last message's
 * first element is read as a custom element whose bytes hold MyMessage JSON, which supplies the
 * other party's avatar, nick and preview text. The conversation itself supplies the unread count
 * and the time. convert does a full bind, while convertPayloads also handles partial refreshes and
 * skips the avatar when a payload is present.
 */
package com.didi.bubble.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.xiaoviq.enwwdv.R;
import com.yy.chat.model.MyMessage;
import com.yy.chat.model.chat.TextTipChat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import lib.base.ui.util.RoundTransform;
import lib.base.ui.util.TimeUtil;
import lib.common.json.util.JsonUtil;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<TIMConversation, BaseViewHolder> {

    /**
     * Content-type codes matched against MyMessage.getContentType; any code without a constant
     * here falls to the upgrade prompt.
     */
    public static final int CONTENT_TEXT_TYPE = 0;
    public static final int CONTENT_IMG_TYPE = 2;
    public static final int CONTENT_VOICE_TYPE = 3;
    public static final int CONTENT_TIP_TYPE = 5;
    public static final int CONTENT_TEXT_TIP_TYPE = 6;

    public Context context;
    /**
     * Holds the same list reference that the constructor passes to the superclass.
     */
    public List<TIMConversation> messageList;

    public MessageAdapter(int layoutResId, @Nullable List<TIMConversation> data,Context context) {
        super(layoutResId, data);
        this.messageList = data;
        this.context = context;
    }



    /**
     * skipMemoryCache(false) keeps Glide's memory cache in use for avatars.
     */
    private void setNickAndHead(BaseViewHolder helper,String imgUrl, String nickStr) {
        // 圆角头像
        Glide.with(context).load(imgUrl).skipMemoryCache(false).apply(RequestOptions.bitmapTransform(new RoundTransform(context, 10))).into((ImageView) helper.getView(R.id.head_photo));
        helper.setText(R.id.nick, nickStr);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TIMConversation item) {
        TIMMessage msg = item.getLastMsg();
        // Assumes the last message's element 0 is a TIMCustomElem; any other element type throws
        // ClassCastException here.
        TIMCustomElem elem = (TIMCustomElem) msg.getElement(0);
        // The raw bytes are decoded with the platform default charset and then parsed as JSON.
        MyMessage myMessage = JsonUtil.fromJson(new String(elem.getData()), MyMessage.class);
        // When the last message was sent by this user, the row shows the message's toUser;
        // otherwise it shows the chatUser.
        if(item.getLastMsg().isSelf()){
            setNickAndHead(helper,myMessage.getToUser().getFace(),myMessage.getToUser().getNick());

        }else {
            setNickAndHead(helper,myMessage.getChatUser().getFace(),myMessage.getChatUser().getNick());
        }
        // The badge is visible only for a non-zero count, so 3 shows "3" and 0 hides it.
        // String.valueOf stops setText from treating the number as a resource id.
        helper.setGone(R.id.new_msg_num, item.getUnreadMessageNum() != 0);
        helper.setText(R.id.new_msg_num,String.valueOf(item.getUnreadMessageNum()));
        // The timestamp is multiplied by 1000, treating it as seconds and passing milliseconds to
        // TimeUtil.formatTime.
        helper.setText(R.id.time, TimeUtil.formatTime( item.getLastMsg().timestamp() * 1000));
        // Image and voice messages show fixed "[图片]" and "[语音]" text, and text-tip content is
        // parsed again as TextTipChat JSON.
        switch (myMessage.getContentType()) {
            case CONTENT_TEXT_TYPE: {
                helper.setText(R.id.content, myMessage.getContent());
            }
            break;
            case CONTENT_TIP_TYPE: {
                helper.setText(R.id.content, myMessage.getContent());
            }
            break;
            case CONTENT_TEXT_TIP_TYPE: {
                TextTipChat textTipChat = JsonUtil.fromJson(myMessage.getContent(), TextTipChat.class);
                helper.setText(R.id.content, textTipChat.getContent());

            }
            break;
            case CONTENT_IMG_TYPE: {
                helper.setText(R.id.content, "[图片]");

            }
            break;
            case CONTENT_VOICE_TYPE: {
                helper.setText(R.id.content, "[语音]");

            }
            break;
            default: {
                helper.setText(R.id.content, "请升级新版本查看");
            }
            break;
        }

    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, TIMConversation item, @NonNull List<Object> payloads) {
        // Rebinds the same fields as convert, so a payload refresh updates the nick, badge, time
        // and preview without reloading the avatar.
        super.convertPayloads(helper, item,payloads);

        TIMMessage msg = item.getLastMsg();
        TIMCustomElem elem = (TIMCustomElem) msg.getElement(0);
        MyMessage myMessage = JsonUtil.fromJson(new String(elem.getData()), MyMessage.class);
        //更新头像和昵称
        if(item.getLastMsg().isSelf()){
            //无payload时刷新此目标对象头像和昵称，否则只刷新昵称
            if(payloads.isEmpty()) {
                setNickAndHead(helper,myMessage.getToUser().getFace(),myMessage.getToUser().getNick());
            }else{
                helper.setText(R.id.nick,myMessage.getToUser().getNick());
            }
        }else {
            if(payloads.isEmpty()) {
                setNickAndHead(helper,myMessage.getChatUser().getFace(),myMessage.getChatUser().getNick());
            }else{
                helper.setText(R.id.nick,myMessage.getChatUser().getNick());
            }
        }

        helper.setGone(R.id.new_msg_num, item.getUnreadMessageNum() != 0);
        helper.setText(R.id.new_msg_num,String.valueOf(item.getUnreadMessageNum()));
        helper.setText(R.id.time, TimeUtil.formatTime( item.getLastMsg().timestamp() * 1000));

        // Mirrors the switch in convert, so a new content type has to be added to both.
        switch (myMessage.getContentType()) {
            case CONTENT_TEXT_TYPE: {
                helper.setText(R.id.content, myMessage.getContent());
            }
            break;
            case CONTENT_TIP_TYPE: {
                helper.setText(R.id.content, myMessage.getContent());
            }
            break;
            case CONTENT_TEXT_TIP_TYPE: {
                TextTipChat textTipChat = JsonUtil.fromJson(myMessage.getContent(), TextTipChat.class);
                helper.setText(R.id.content, textTipChat.getContent());

            }
            break;
            case CONTENT_IMG_TYPE: {
                helper.setText(R.id.content, "[图片]");

            }
            break;
            case CONTENT_VOICE_TYPE: {
                helper.setText(R.id.content, "[语音]");

            }
            break;
            default: {
                helper.setText(R.id.content, "请升级新版本查看");
            }
            break;
        }

    }
}
