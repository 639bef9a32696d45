/*
 * Shows a chat conversation as a RecyclerView list of messages from the io.rong message model,
 * with each row laid out as a left bubble, a right bubble or a centred notice. The messages list
 * is the one shared state: addMessage, setMessages, addMessagesToTop and removeMessage change it,
 * and getMessage reads it with a bounds check. onBindItem tags each row with its position and
 * passes it to bindItem, which picks a branch from the message's object name and shows or hides
 * the views in ChatViewHolder. A tap on an image reads that tag back and opens a preview of every
 * image message in the list.
 */
package clothing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import encourage.son.CriticalHeActivity;

import hyh.ph.bn.R;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallCommandMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import suffer.ResUtils;

/**
 * Extends law.BaseAdapter and supplies the row layout, holder creation, binding and item count
 * through its overrides.
 */
public class ChatMessageAdapter extends law.BaseAdapter {


    public String logTag=newly.StringDecoder.decode("","");
    /**
     * Index 0 is the top row, so index order is display order and each index is the adapter
     * position.
     */
    public List<Message> messages = new ArrayList<>();
    /**
     * Measured in seconds: bindItem divides the millisecond gap between sent times by 1000 before
     * comparing it with this value.
     */
    public int timeGapThreshold=180;//时间显示的间距

    /**
     * Holds the activity passed to the constructor, so Glide loads, resources and startActivity
     * all run against that activity.
     */
    public Context context;

    /**
     * Stores the activity's layout inflater in the inherited inflater field and keeps the activity
     * as the context.
     */
    public ChatMessageAdapter(Activity activity, RecyclerView recyclerView) {
        super(activity,recyclerView);
        inflater =activity.getLayoutInflater();
        this.context=activity;
    }

    /**
     * Finds every child view once when the holder is created, so bindItem only changes text,
     * colour and visibility on recycled rows.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder{

         public View leftLayout;
         public View rightLayout;
         public ImageView leftImage;
         public ImageView rightImage;

         public TextView centerView;
         public TextView timeView;

         public TextView leftNameView;
         public TextView leftTitleView;

         public TextView rightNameView;
         public TextView rightTitleView;

        public TextView leftReferView;
        public TextView leftUserReferView;

        public View titleLayoutLeft;

        public ChatViewHolder(View itemView) {
            super(itemView);
            leftLayout = itemView.findViewById(R.id.left_layout);
            rightLayout = itemView.findViewById(R.id.right_layout);
            leftImage = itemView.findViewById(R.id.left_image_view);
            rightImage = itemView.findViewById(R.id.right_image_view);

            timeView = itemView.findViewById(R.id.title_time_view);
            centerView = itemView.findViewById(R.id.title_center_view);
            leftNameView=itemView.findViewById(R.id.left_name_view);
            leftTitleView=itemView.findViewById(R.id.left_title_view);
            rightNameView=itemView.findViewById(R.id.right_name_view);
            rightTitleView=itemView.findViewById(R.id.right_title_view);

            leftReferView=itemView.findViewById(R.id.left_title_refer_view);
            leftUserReferView=itemView.findViewById(R.id.left_user_refer_view);

            titleLayoutLeft=itemView.findViewById(R.id.title_layout_left);

            // Both image views use the same handler, which finds the message from the row tag and
            // not from the view itself.
            leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(v);
                }
            });


            rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(v);
                }
            });

        }

        /**
         * Returns early, doing nothing, when composition.AppState.isReady() is false, when
         * recognize.ClickHelper.isFastClick() is true, or when the tagged position no longer maps
         * to a message.
         */
        public void onImageClick(View target){
            if(!composition.AppState.isReady()){
                return;
            }
            if(recognize.ClickHelper.isFastClick()){
                return;
            }

            // The tag is the position that onBindItem stored, so a click on a row that was never
            // bound with a message has no Integer tag to unbox.
            int position=(int)itemView.getTag();
            Message message=getMessage(position);

            if(message==null){
                return;
            }
            if(target.getId()==R.id.left_image_view||target.getId()==R.id.right_image_view){
                openImagePreview(position);
            }
        }

    }

    /**
     * Scans the whole list so the preview can page through all images, and works out where the
     * tapped one sits among them.
     */
    public final void openImagePreview(int position){
        ArrayList<Uri> imageUrls = new ArrayList<>();

        int targetIndex = 0;

        for(int i=0;i<getItemCount();i++){
            Message message = getMessage(i);

            // Only messages whose object name matches this key are cast to ImageMessage, so other
            // types never join the preview list.
            if(message!=null&&message.getObjectName().equals(newly.StringDecoder.decode("",""))){
                imageUrls.add(((ImageMessage)message.getContent()).getRemoteUri());
                // Converts the adapter position to an index among images only. With text at 0, an
                // image at 1, text at 2 and an image at 3, tapping position 3 gives two URIs and
                // targetIndex 1. If the position is not an image, targetIndex stays 0.
                if(position==i){
                    targetIndex= imageUrls.size()-1;
                }
            }
        }

        // Puts the URI list and start index into a Bundle, which goes into the Intent as a single
        // extra before CriticalHeActivity is started.
        Intent it=new Intent();
        Bundle data=new Bundle();
        data.putParcelableArrayList(newly.StringDecoder.decode("",""),imageUrls);
        data.putInt(newly.StringDecoder.decode("",""),targetIndex);
        it.putExtra(newly.StringDecoder.decode("",""),data);
        it.setClass(context, CriticalHeActivity.class);
        context.startActivity(it);
    }

    /**
     * The id is the position itself, so a row's id changes whenever messages are inserted above
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onInit() {

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return new ChatViewHolder(view);
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        Message message= (Message) payloads.get(0);
    }


    /**
     * Returns the sent time of the message at index 0, the top of the list. Returns -1 if the list
     * is empty or that entry is null.
     */
    public long getFirstSentTime(){
        if(messages!=null&&messages.size()>0){
            Message message=messages.get(0);
            if(message!=null){
                Log.d(logTag, newly.StringDecoder.decode("","")+message.getSentTime());
                return message.getSentTime();
            }

        }
        return -1;
    }

    /**
     * Returns null for a negative or too-large position. bindItem relies on this when it asks for
     * position - 1 on the first row.
     */
    public Message getMessage(int position){
        if(messages!=null){
            if(position>=0&&position<messages.size()){
                return messages.get(position);
            }
        }
        return null;
    }

    /**
     * Same lookup as getFirstSentTime, but for the message id. Returns -1 when there is no usable
     * top message.
     */
    public int getFirstMessageId(){
        if(messages!=null&&messages.size()>0){
            Message message=messages.get(0);
            if(message!=null){
                Log.d(logTag, newly.StringDecoder.decode("","")+message.getMessageId());
                return message.getMessageId();
            }

        }
        return -1;
    }


    /**
     * The row keeps its old tag and contents when the position has no message, because bindItem is
     * skipped entirely.
     */
    @Override
    public void onBindItem(RecyclerView.ViewHolder holder,final int position) {
        Message message = getMessage(position);

        if (message != null) {
            holder.itemView.setTag(position);
            bindItem(holder,position);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows if the list reference is null.
        return messages!=null?messages.size():0;
    }

    /**
     * Appends at the bottom and tells the RecyclerView about that single index, so no full refresh
     * is needed.
     */
    public void addMessage(Message message){
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * Reverses the caller's list in place before copying it, so the caller sees its list
     * reordered. No change notification is sent from here.
     */
    public void setMessages(List<Message> messages){
        if (messages!=null){
            Collections.reverse(messages);
            this.messages.clear();
            this.messages.addAll(messages);
        }
    }

    /**
     * Reverses the batch and inserts it above the current rows, so the batch's last element
     * becomes index 0. Existing rows shift down by the batch size, which the range notification
     * reports.
     */
    public void addMessagesToTop(List<Message> messages){
        if (messages!=null){
            Collections.reverse(messages);
            this.messages.addAll(0,messages);
            notifyItemRangeInserted(0,messages.size());
        }
    }

    /**
     * Matches by message id, not by object identity, and removes only the first match.
     */
    public void removeMessage(Message message){
        for(int i=0;i<getItemCount();i++){
            Message m=getMessage(i);
            if(m!=null&&m.getMessageId()==message.getMessageId()){
                messages.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }



    /**
     * Fills the row in two stages. First a branch chosen by object name picks the typed content
     * and decides the centre notice. Then, only for content carrying a user name, it fills the
     * time header and one of the two bubbles.
     */
    public final void bindItem(RecyclerView.ViewHolder holder, final int position) {
        ChatViewHolder viewHolder=(ChatViewHolder)holder;

        Message message = getMessage(position);
        if (message != null) {
            // The numeric direction value chooses the side further down: 2 uses the left layout
            // and any other value uses the right.
            int direction = message.getMessageDirection().getValue();
            String objectName = message.getObjectName();
            Log.d(logTag, newly.StringDecoder.decode("","")+message.getObjectName()+newly.StringDecoder.decode("","")+message.getMessageId()+newly.StringDecoder.decode("","")+direction);

            TextMessage textMessage=null;
            ImageMessage imageMessage=null;
            ReferenceMessage referenceMessage=null;

            UserInfo userInfo=null;

            // Set only by the image, text and reference branches, and only when their UserInfo has
            // a non-empty name. This makes it the gate for showing a bubble.
            boolean userInfoFound=false;

            // Each branch casts the content to the class that goes with its object-name key, so
            // the key order decides which cast applies.
            if (objectName.equals(newly.StringDecoder.decode("",""))) {
                imageMessage = (ImageMessage)message.getContent();
                userInfo=imageMessage.getUserInfo();
                if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getName())){
                    userInfoFound=true;
                }

                viewHolder.centerView.setVisibility(View.GONE);
            } else if (objectName.equals(newly.StringDecoder.decode("",""))) {
                textMessage = (TextMessage)message.getContent();
                userInfo=textMessage.getUserInfo();
                if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getName())){
                    userInfoFound=true;
                }

                viewHolder.centerView.setVisibility(View.GONE);
            } else if  (objectName.equals(newly.StringDecoder.decode("",""))) {

                referenceMessage=(ReferenceMessage) message.getContent();

                userInfo=referenceMessage.getUserInfo();
                if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getName())){
                    userInfoFound=true;
                }

                viewHolder.centerView.setVisibility(View.GONE);
            }
            else if (objectName.equals(newly.StringDecoder.decode("",""))) {
                RecallCommandMessage recallCommandMessage=(RecallCommandMessage)message.getContent();
                Log.d(logTag, newly.StringDecoder.decode("","")+recallCommandMessage.isDelete());
                viewHolder.centerView.setVisibility(View.GONE);
            }else if(objectName.equals(newly.StringDecoder.decode("",""))){
                CommandMessage commandMessage=(CommandMessage)message.getContent();
                String data=commandMessage.getData();
                Log.d(logTag, newly.StringDecoder.decode("","")+data);
                if (TextUtils.isEmpty(data)|| !episode.JsonHelper.isJson(data)){
                    viewHolder.centerView.setVisibility(View.GONE);
                }else {
                    try {
                        JSONObject jsonObject=new JSONObject(data);
                        String eventName=jsonObject.optString(newly.StringDecoder.decode("",""));
                        // For the matching event name, the notice is the chat_detail_user_add
                        // string filled with a name read from a nested object. Any other event
                        // shows a top-level field as plain text.
                        if (eventName.equals(newly.StringDecoder.decode("",""))){
                            if (!jsonObject.isNull(newly.StringDecoder.decode("",""))
                                    && jsonObject.optJSONObject(newly.StringDecoder.decode("",""))!=null){
                                String name=jsonObject.optJSONObject(newly.StringDecoder.decode("",""))
                                        .optString(newly.StringDecoder.decode("",""));
                                viewHolder.centerView.setText(ResUtils.format(R.string.chat_detail_user_add, name));
                            }
                        }else {
                            viewHolder.centerView.setText(jsonObject.optString(newly.StringDecoder.decode("","")));
                        }
                        // The notice becomes visible once parsing succeeds, whichever event branch
                        // ran. A JSONException skips this and leaves the previous visibility.
                        viewHolder.centerView.setVisibility(View.VISIBLE);
                    } catch (JSONException jsonException) {
                        // malformed command data is ignored
                    }
                }

            } else {
                Log.d(logTag, newly.StringDecoder.decode("","")+objectName);
            }



            // Recall, command and unrecognised messages always end here, because they never set
            // userInfoFound. So they show at most the centre notice, with no time header and no
            // bubble.
            if(!userInfoFound){
                viewHolder.timeView.setVisibility(View.GONE);
                viewHolder.leftLayout.setVisibility(View.GONE);
                viewHolder.rightLayout.setVisibility(View.GONE);
                return;
            }


            // The time header shows when the gap to the previous row is more than timeGapThreshold
            // whole seconds. For example, 200000 ms gives 200, which is more than 180, so it
            // shows, while 180999 ms gives 180, so it does not. The first row has no previous
            // message and is compared against 0, so it shows for any sent time over 180 seconds.
            Message preMessage=getMessage(position-1);
            long sentTime=message.getSentTime();

            //时间显示
            if(Math.abs((preMessage!=null?preMessage.getSentTime():0)-sentTime)/1000>timeGapThreshold){
                viewHolder.timeView.setText(recording.TimeFormatter.getInstance().formatTime((int)(sentTime/1000)));
                viewHolder.timeView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.timeView.setVisibility(View.GONE);
            }


            //展示
            if (direction == 2) {
                // Left side. The name colour, text, quoted text and image all depend on which
                // typed content was set above.
                viewHolder.leftLayout.setVisibility(View.VISIBLE);
                viewHolder.rightLayout.setVisibility(View.GONE);

                viewHolder.leftNameView.setText(userInfo.getName());
                // Names containing this substring get color_k. All other names get color_999999.
                if(userInfo.getName().contains(newly.StringDecoder.decode("",""))){
                    viewHolder.leftNameView.setTextColor(context.getResources().getColor(R.color.color_k));
                }else{
                    viewHolder.leftNameView.setTextColor(context.getResources().getColor(R.color.color_999999));
                }

                // Plain text clears and hides both quote views, so a recycled row does not keep an
                // earlier reference.
                if(textMessage!=null){
                    viewHolder.leftTitleView.setText(textMessage.getContent());
                    viewHolder.leftTitleView.setVisibility(View.VISIBLE);

                    viewHolder.leftReferView.setText("");
                    viewHolder.leftUserReferView.setText("");

                    viewHolder.leftReferView.setVisibility(View.GONE);
                    viewHolder.leftUserReferView.setVisibility(View.GONE);

                }else if(referenceMessage!=null){

                    // Shows the edited send text as the main line, then fills the quote views only
                    // if the referenced content is a TextMessage.
                    viewHolder.leftTitleView.setText(referenceMessage.getEditSendText());
                    viewHolder.leftTitleView.setVisibility(View.VISIBLE);

                    MessageContent msg =  referenceMessage.getReferenceContent();
                    if(msg instanceof TextMessage){
                        TextMessage referMessage=(TextMessage)msg;
                        String content=referMessage.getContent();
                        // An empty quoted text is replaced with a fixed fallback before it is
                        // formatted into chat_detail_title_refer.
                        if(TextUtils.isEmpty(content)){
                            content=newly.StringDecoder.decode("","");
                        }

                        viewHolder.leftReferView.setText(ResUtils.format(R.string.chat_detail_title_refer, content));
                        viewHolder.leftReferView.setVisibility(View.VISIBLE);

                        UserInfo referUserInfo=referMessage.getUserInfo();
                        if(referUserInfo!=null){
                            viewHolder.leftUserReferView.setText(referUserInfo.getName());
                            viewHolder.leftUserReferView.setVisibility(View.VISIBLE);
                        }
                    }else{
                        viewHolder.leftReferView.setText("");
                        viewHolder.leftUserReferView.setText("");

                        viewHolder.leftReferView.setVisibility(View.GONE);
                        viewHolder.leftUserReferView.setVisibility(View.GONE);
                    }
                }else{
                    viewHolder.leftTitleView.setText("");
                    viewHolder.leftTitleView.setVisibility(View.GONE);
                }
                // An image replaces the whole left text block: titleLayoutLeft is hidden while the
                // picture shows. Glide puts a_news_nopic in place during loading and on failure.
                if(imageMessage!=null){

                    Glide.with(context)
                            .load(imageMessage.getRemoteUri())
                            .placeholder(R.mipmap.a_news_nopic).
                            error(R.mipmap.a_news_nopic).
                            into(viewHolder.leftImage);
                    viewHolder.leftImage.setVisibility(View.VISIBLE);
                    viewHolder.titleLayoutLeft.setVisibility(View.GONE);
                }else{
                    viewHolder.leftImage.setVisibility(View.GONE);
                    viewHolder.titleLayoutLeft.setVisibility(View.VISIBLE);
                }

            } else {
                // Right side. Only the name, plain text and image are shown. Quotes are never
                // displayed here.
                viewHolder.leftLayout.setVisibility(View.GONE);

                viewHolder.rightLayout.setVisibility(View.VISIBLE);
                if(userInfo!=null){
                    viewHolder.rightNameView.setText(userInfo.getName());
                }
                if(textMessage!=null){

                    viewHolder.rightTitleView.setText(textMessage.getContent());
                    viewHolder.rightTitleView.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.rightTitleView.setVisibility(View.GONE);
                }
                // Loads the same way as the left image, with the same placeholder and error
                // drawable.
                if(imageMessage!=null){

                    Glide.with(context)
                            .load(imageMessage.getRemoteUri())
                            .placeholder(R.mipmap.a_news_nopic).
                            error(R.mipmap.a_news_nopic).
                            into(viewHolder.rightImage);
                    viewHolder.rightImage.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.rightImage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Every row, whatever its message type, inflates this single layout, and bindItem toggles its
     * parts.
     */
    @Override
    public int getLayoutId() {
        return R.layout.list_item_chat_view2;
    }
}
