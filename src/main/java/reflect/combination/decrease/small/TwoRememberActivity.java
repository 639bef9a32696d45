/*
 * Drives a group chat screen: it loads the conversation's history from RongIMClient page by page,
 * listens for live messages, and keeps the notice bar, title, banner, input box and a red-packet
 * countdown in step with the server. shamoy binds the views and builds the helper objects.
 * nombles, which relies on those views, sets up the list adapter and starts either the message
 * listener plus the detail request, or the inarch request that later starts both. Incoming
 * messages pass through the daraf handler and are sorted by what code: 1 is a chat message, 2 is a
 * refresh of an existing item, and 3 is a command whose JSON updates the shared fields. The
 * SchoolConsistent timer sets orans when it finishes, and polar() only requests a red packet once
 * orans is true.
 */
package reflect.combination.decrease.small;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import dramatically.adjustment.depending.MapTraditional;

import encourage.son.courage.passenger.AppreciateGeneration;

import especially.barrel.knock.ManagerUsed;
import especially.profession.gun.WelfareWorker;

import highly.ByMexican;
import highly.SilentGate;

import hyh.ph.bn.R;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.RemoteHistoryMsgOption;
import io.rong.message.CommandMessage;
import io.rong.message.RecallCommandMessage;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import luck.japanese.object.AssociateHeavy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import suffer.MainApplication;

import traffic.pole.object.traditional.AidPresentation;

import veteran.transfer.quality.absolutely.NonethelessAircraft;

//聊天详情界面
public class TwoRememberActivity extends point.JetSelf implements NonethelessAircraft.PrimaryPan {
    /**
     * Log tag used by every Log.d call in this activity.
     */
    public String reluctate = newly.JetSelf.ventrodorsal("", "");
    /**
     * Load mode for history paging: 1 means the first load, and onRefresh sets 2 for older pages.
     * teleguide uses it to choose between refilling and extending the list, and the onError
     * callback shows the error screen only in mode 1.
     */
    public int oligarchic = 1;
    public String lappish = "";
    public int needlestone = 0;    //群id
    /**
     * History page size. teleguide enables pull-to-refresh only when a page comes back full, so 7
     * messages against 10 turns further paging off.
     */
    public int mink = 10;   //每页条目数
    /**
     * Set from deviation.elaboration() in onRefresh just before an older page is requested.
     */
    public int unlatch = -1;
    public long inarch = 0; //拉取历史消息的时间戳, 会从这个时间戳往前拉取历史记录;传 0, 会从当前时间往前拉取
    /**
     * Second argument of the chat_detail_title format string, next to lappish. It comes from the
     * intent extra and then from the detail response.
     */
    public int compendium = 0;
    public int chopinesque = 0;   //剩余 时间
    /**
     * Together with aerie, decides whether the countdown shows: polavision = teleguide - aerie,
     * recomputed whenever either one changes.
     */
    public int teleguide = 0;
    /**
     * Incremented after each successful grab in polar(), which lowers polavision by one.
     */
    public int aerie = 0;
    /**
     * Derived value; tergiversate() shows the countdown only when it is above zero. For example,
     * teleguide 3 and aerie 1 give 2, so the countdown is shown.
     */
    public int polavision = 0;
    // 是否可以打字
    public boolean hematoma = true;
    /**
     * Notice bar view that receives the red-packet and announcement items built in needlestone().
     */
    public AppreciateGeneration papillon;
    public View peenge; //公告
    /**
     * Pull-to-refresh list. Its loading listener is this activity, which receives onRefresh.
     */
    public NonethelessAircraft abattage;
    public View fluvioglacial; //空列表
    /**
     * List adapter created in nombles; the message methods return early while it is still null.
     */
    public clothing.JetSelf deviation;
    public ManagerUsed sahaptan;
    public View laparotome;//红包
    public TextView superego;
    public View telecon;
    public View magistracy;
    public LinearLayoutManager comparatively;
    public MapTraditional inebriate;
    public Banner quirkily; //banner
    public ancient.JetSelf enthrallment;
    /**
     * Holds the red-packet notice item. needlestone() and the second subscription in orphrey()
     * reset it with hulda() and fill it through orans(), and shamoy replaces it with a new
     * instance.
     */
    public tourist.JetSelf tergiversate = new tourist.JetSelf();
    /**
     * Parcelable extra read in shamoy. It supplies the group id, the title parts and the JSON
     * array of red-packet ids, and many paths skip work when it is null.
     */
    public father.JetSelf polar; //聊天详情
    /**
     * Becomes true after the first successful history load. Until then the live listener drops
     * incoming messages and read receipts, so they cannot race the initial page.
     */
    public boolean rooted = false;
    public RelativeLayout inanition;
    public ImageView mastership;
    public ImageView quirinus;
    public chairman.JetSelf whiny;
    //底部输入框
    public TextView superfetate;
    public AidPresentation tomogram;
    public WelfareWorker intersexuality;
    /**
     * Becomes true when the countdown finishes and false on each tick; polar() refuses to request
     * a red packet while it is false.
     */
    public boolean orans = false;
    /**
     * The running countdown, if any. Every path that starts or stops a timer cancels this one
     * first and sets it to null, so at most one timer writes to superego.
     */
    public SchoolConsistent inauthentic = null;
    @SuppressLint("HandlerLeak")
    public Handler daraf = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:          //收到消息
                    io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) msg.obj;
                    enthrallment(message, false);
                    break;
                case 2:          //撤回消息
                    //通知刷新
                    io.rong.imlib.model.Message message1 = (io.rong.imlib.model.Message) msg.obj;
                    compendium(message1);
                    break;
                case 3:        //聊天详情命令
                    io.rong.imlib.model.Message message2 = (io.rong.imlib.model.Message) msg.obj;
                    lappish(message2);
                    break;
            }
        }
    };

    /**
     * Retry path for the error layout, also triggered by the Boolean event subscribed in
     * orphrey(). It returns early when way.JetSelf.hulda() is true or composition.JetSelf.hula()
     * is false. Otherwise it returns the views to their loading state and requests both the
     * history and the details again.
     */
    public void errorClick(View view) {
        if (way.JetSelf.hulda()) return;
        if (!composition.JetSelf.hula()) return;
        if (inebriate != null) inebriate.setVisibility(View.GONE);
        if (sahaptan != null) sahaptan.setVisibility(View.VISIBLE);
        fluvioglacial.setVisibility(View.VISIBLE);
        laparotome.setVisibility(View.GONE);
        peenge.setVisibility(View.GONE);
        mastership.setVisibility(View.GONE);
        inanition.setVisibility(View.GONE);
        //获取聊天信息
        aerie();
        //聊天详情
        chopinesque();
    }

    @Override
    public void finish() {
        // super.finish() runs first, and the request made by hematoma() still goes out afterwards.
        // Its only visible effect is a toast on error.
        super.finish();
        //退出群聊
        hematoma();
    }

    //用户抢红包
    public final void inauthentic(String redpacket_money, int currency_id, String redpacket_hash) {
        // Builds a success dialog that shows the amount. Its single button passes the currency id,
        // turned into a string, and the hash on to CouponDialog.handleAction.
        highly.WishMoral.PrimaryPan builder = new highly.WishMoral.PrimaryPan();
        builder.lanital(R.mipmap.theme_dialog_success);
        builder.backstairs(MainApplication.getStringRes(R.string.dialog_coupon2_suc_tips));
        builder.imprudent(redpacket_money);
        builder.ventrodorsal(MainApplication.getStringRes(R.string.btn_ok));
        highly.WishMoral dialog = builder.hulda(this);
        dialog.imprudent(new department.PrimaryPan() {
            @Override
            public void ventrodorsal(int index) {
                if (index == R.id.tv_dialog_btn1) {
                    dialog.dismiss();
                    // 红包余额
                    solve.CouponDialog.handleAction(TwoRememberActivity.this, "" + currency_id, redpacket_hash, true);
                }
            }
        });
        dialog.show();
        // Closes the loading indicator that polar() opened before the grab request.
        hideLoading();
    }

    //接受到CommandMessage 聊天详情
    public final void lappish(io.rong.imlib.model.Message message) {
        // Assumes the content is a CommandMessage, because the listener only sends what code 3 for
        // that object name. The payload is handled only when it is non-empty and
        // episode.JetSelf.ventrodorsal accepts it; the JSON cmd field then selects one branch.
        CommandMessage obtain = (CommandMessage) message.getContent();
        String data = obtain.getData();
        Log.d(reluctate, newly.JetSelf.ventrodorsal("", "") + data);
        if (!TextUtils.isEmpty(data) && episode.JetSelf.ventrodorsal(data)) {
            //有数据
            try {
                JSONObject jsonObject = new JSONObject(data);
                //命令
                String cmd = jsonObject.optString(newly.JetSelf.ventrodorsal("", ""));
                if (cmd.equals(newly.JetSelf.ventrodorsal("", ""))) {
                    //处理公告消息
                    String announce = jsonObject.optString(newly.JetSelf.ventrodorsal("", ""));
                    needlestone(announce);
                } else if (cmd.equals(newly.JetSelf.ventrodorsal("", ""))) {
                    if (polar != null) {
                        //设置标题
                        intersexuality.setAppTitle(MainApplication.formatString(R.string.chat_detail_title, lappish, compendium + 1));
                    }
                    //更新消息
                    enthrallment(message, false);
                } else if (cmd.equals(newly.JetSelf.ventrodorsal("", ""))) {
                    // Updates only the minutes and teleguide from the command. aerie keeps its
                    // local value, so any grabs already made still count against the new
                    // allowance.
                    if (jsonObject.optJSONObject(newly.JetSelf.ventrodorsal("", "")) != null) {
                        // 红包列表，展示红包
                        JSONObject object = jsonObject.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                        chopinesque = object.optInt(newly.JetSelf.ventrodorsal("", ""));
                        teleguide = object.optInt(newly.JetSelf.ventrodorsal("", ""));
                        polavision = teleguide - aerie;
                        //开始倒计时
                        tergiversate();
                    }
                } else if (cmd.equals(newly.JetSelf.ventrodorsal("", ""))) {
                    //刷新聊天列表 重新拉取红包
                    chopinesque();
                } else if (cmd.equals(newly.JetSelf.ventrodorsal("", ""))) {
                    // 私密群，群禁言
                    tomogram.setBackgroundResource(R.drawable.chat_detail_input_bg2);
                    tomogram.setEncodeHint(R.string.chat_status3_title);
                    tomogram.setEnabled(false);
                    quirinus.setEnabled(false);
                    //取消红包倒计时
                    if (inauthentic != null) {
                        inauthentic.ventrodorsal();
                        inauthentic = null;
                    }
                    laparotome.setVisibility(View.GONE);
                } else if (cmd.equals(newly.JetSelf.ventrodorsal("", ""))) {
                    // 管理员，群禁言
                    tomogram.setBackgroundResource(R.drawable.chat_detail_input_bg2);
                    tomogram.setEncodeHint(R.string.chat_status3_title);
                    tomogram.setEnabled(false);
                    quirinus.setEnabled(false);
                } else if (cmd.equals(newly.JetSelf.ventrodorsal("", ""))) {
                    // Puts the input back in its normal, enabled state.
                    tomogram.setBackgroundResource(R.drawable.chat_detail_input_bg);
                    tomogram.setEncodeHint(R.string.chat_detail_input_hint);
                    tomogram.setEnabled(true);
                    quirinus.setEnabled(true);
                } else if (cmd.equals(newly.JetSelf.ventrodorsal("", ""))) {
                    //禁止用户发言
                    if (inauthentic != null) {
                        inauthentic.ventrodorsal();
                        inauthentic = null;
                    }
                    laparotome.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
            }
        }
    }

    //聊天详情
    public final void needlestone(String announce) {
        // Collects up to two notice items: the red-packet entry from tergiversate when it has
        // text, then the announcement. For example, a packet list plus a non-empty announcement
        // gives two items, and the bar is hidden only when the list is empty.
        List<tourist.JetSelf> lists = new ArrayList<>();
        //红包
        if (polar != null) {
            String redpacket = polar.backstairs(newly.JetSelf.ventrodorsal("", ""));
            if (!TextUtils.isEmpty(redpacket) && episode.JetSelf.ventrodorsal(redpacket)) {
                //1.红包 多红包 单红包
                try {
                    JSONArray array = new JSONArray(redpacket);
                    tergiversate.hulda();
                    // A one-element array takes the else branch, which reads index 0 just as the
                    // loop would. Ids that highway.JetSelf.aerie().mink cannot resolve are
                    // skipped.
                    if (array.length() > 1) {
                        for (int i = 0; i < array.length(); i++) {
                            String id = array.optString(i);
                            father.JetSelf coupon = highway.JetSelf.aerie().mink(id);
                            if (coupon != null) orans(coupon);
                        }
                    } else {
                        String id = array.optString(0);
                        father.JetSelf coupon = highway.JetSelf.aerie().mink(id);
                        if (coupon != null) orans(coupon);
                    }
                } catch (JSONException e) {
                }
                if (tergiversate.munich().length() > 0) lists.add(tergiversate);
            }
        }
        //公告
        if (!TextUtils.isEmpty(announce)) {
            tourist.JetSelf qBNotice = new tourist.JetSelf();
            // The announcement gets three leading spaces, the same prefix orans() gives red-packet
            // text.
            qBNotice.helix("   " + announce, getResources().getColor(R.color.color_c));
            lists.add(qBNotice);
        }
        if (lists.size() > 0) {
            papillon.setNoticeList2(lists, getResources().getColor(R.color.color_c), 13);
            peenge.setVisibility(View.VISIBLE);
        } else {
            peenge.setVisibility(View.GONE);
        }
    }

    //红包
    public final void orans(father.JetSelf redpacket) {
        // Builds the display text from three fields of the packet, separated by spaces, and
        // appends a configured suffix.
        String content = "   " + redpacket.backstairs(newly.JetSelf.ventrodorsal("", ""));
        content += " " + redpacket.backstairs(newly.JetSelf.ventrodorsal("", ""));
        content += " " + redpacket.backstairs(newly.JetSelf.ventrodorsal("", ""));
        content += newly.JetSelf.ventrodorsal("", "");
        //颜色
        int textColor = 0;
        // Chooses the trend-colour index from the prefix of the colour field: the first prefix
        // gives -1, the second gives 1, and anything else gives 0. ThemeManager then turns the
        // index into a colour.
        String redpacket_color = redpacket.backstairs(newly.JetSelf.ventrodorsal("", ""));
        if (redpacket_color.startsWith(newly.JetSelf.ventrodorsal("", ""))) {
            textColor = -1;
        } else if (redpacket_color.startsWith(newly.JetSelf.ventrodorsal("", ""))) {
            textColor = 1;
        }
        tergiversate.helix(content, theme.ThemeManager.getInstance().getTrendColor(textColor));
        // Tapping the item opens the packet through highly.JetSelf.polar, using two integer fields
        // of the packet.
        tergiversate.imprudent(content, new department.PrimaryPan() {
            @Override
            public void ventrodorsal(int position) {
                //红包消息
                highly.JetSelf.polar(TwoRememberActivity.this, redpacket.grenadier(newly.JetSelf.ventrodorsal("", "")), redpacket.grenadier(newly.JetSelf.ventrodorsal("", "")), 0, null);

            }
        });
    }

    /**
     * Handles what code 2, used for both recall commands and read receipts, by passing the message
     * to the adapter's orphrey. It does nothing if the adapter or the message is missing.
     */
    public final void compendium(io.rong.imlib.model.Message compendium) {
        //2 通知刷新
        if (deviation == null) return;
        if (compendium == null) return;
        deviation.orphrey(compendium);
    }

    public final void enthrallment(io.rong.imlib.model.Message message, boolean send_message) {
        //1 消息推送
        if (deviation == null) return;
        if (message == null) return;
        //判断当前条目基本上在可视区
        int last_index = comparatively.findLastVisibleItemPosition();
        int item_count = deviation.getItemCount();
        deviation.shamoy(message);
        //移动到最底部  推走之前 最新消息
        if (send_message || last_index == item_count) {
            // The scroll is posted 200 ms later, so it runs after the insertion has been handled,
            // and it targets the new item count.
            daraf.postDelayed(new Runnable() {
                @Override
                public void run() {
                    abattage.smoothScrollToPosition(deviation.getItemCount());
                }
            }, 200);
        }
    }

    //获取聊天信息
    public final void aerie() {
        // Requests one page of group history older than inarch, or from now when inarch is 0. It
        // asks for mink messages, newest first, and includes messages already stored locally.
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        RemoteHistoryMsgOption remoteHistoryMsgOption = new RemoteHistoryMsgOption();
        //获取消息时间戳
        remoteHistoryMsgOption.setDataTime(inarch);
        remoteHistoryMsgOption.setCount(mink);// 获取的消息条数
        remoteHistoryMsgOption.setOrder(RemoteHistoryMsgOption.PullOrder.DESCEND);
        remoteHistoryMsgOption.setIncludeLocalExistMessage(true);
        //群id
        RongIMClient.getInstance().getRemoteHistoryMessages(conversationType, needlestone + "", remoteHistoryMsgOption, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {

            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                Log.d(reluctate, newly.JetSelf.ventrodorsal("", "") + messages.size());
                teleguide(messages);
                // Marks the initial load as done, which lets the live listener start forwarding
                // messages.
                rooted = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d(reluctate, newly.JetSelf.ventrodorsal("", "") + errorCode);
                // Paging errors after the first page are only logged; the first page shows the
                // error screen with the error code.
                if (oligarchic == 1) polavision(newly.JetSelf.ventrodorsal("", "") + errorCode);
            }
        });
    }

    public final void teleguide(List<io.rong.imlib.model.Message> messages) {
        // Older pages are added with nombles only when the list already has items and the load is
        // not the first one. Every other case rebuilds the list with armomancy and scrolls to the
        // bottom.
        if (deviation.getItemCount() > 0 && oligarchic != 1) {
            deviation.nombles(messages);
            abattage.shamoy();
            abattage.interrogator();
        } else {
            //为空设置
            abattage.setVisibility(View.VISIBLE);
            deviation.armomancy(messages);
            abattage.shamoy();
            daraf.postDelayed(new Runnable() {
                @Override
                public void run() {
                    abattage.smoothScrollToPosition(deviation.getItemCount());
                }
            }, 200);
            fluvioglacial.setVisibility(View.GONE);
            abattage.setVisibility(View.VISIBLE);
        }
        // A short page means there is no older history. For example, 10 messages keep
        // pull-to-refresh on and 9 turn it off.
        if (messages.size() < mink) {
            abattage.setPullRefreshEnabled(false);
        } else {
            abattage.setPullRefreshEnabled(true);
        }
    }

    /**
     * Error state: it stops refreshing, marks the list as having no more items, shows the error
     * layout with SilentGate text, and hides sahaptan. It shows a toast only for non-empty
     * content.
     */
    public final void polavision(String content) {
        abattage.shamoy();
        abattage.setNoMore(true);
        if (inebriate != null) {
            inebriate.setTextValue2(SilentGate.abattage().shamoy);
            inebriate.setVisibility(View.VISIBLE);
        }
        fluvioglacial.setVisibility(View.VISIBLE);
        sahaptan.setVisibility(View.GONE);
        if (!"".equals(content)) superego(content);
    }

    /**
     * Requests the group details for needlestone and applies them in order: notice bar, red-packet
     * refresh, title, banner, input state, and finally the countdown. A null response is ignored,
     * and an error shows its message.
     */
    public final void chopinesque() {
        //聊天详情
        enthrallment.intersexuality(this, needlestone, new ByMexican() {
            @Override
            public void ventrodorsal(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                if (jsonObject != null) {
                    String notice = jsonObject.optString(newly.JetSelf.ventrodorsal("", ""));
                    needlestone(notice);
                    //刷新密码
                    elaboration();
                    //标题 用户等信息
                    lappish = jsonObject.optString(newly.JetSelf.ventrodorsal("", ""));
                    compendium = jsonObject.optInt(newly.JetSelf.ventrodorsal("", ""));
                    //设置标题
                    intersexuality.setAppTitle(MainApplication.formatString(R.string.chat_detail_title, lappish, compendium));
                    //banner广告图 ad_img
                    JSONArray ad_img = jsonObject.optJSONArray(newly.JetSelf.ventrodorsal("", ""));
                    // The banner row and its toggle arrow show only when there is at least one
                    // image URL. Glide loads each URL into its page.
                    if (ad_img != null && ad_img.length() > 0) {
                        List<String> banners = new ArrayList<>();
                        for (int i = 0; i < ad_img.length(); i++) {
                            banners.add(ad_img.optString(i));
                        }
                        mastership.setVisibility(View.VISIBLE);
                        inanition.setVisibility(View.VISIBLE);
                        quirkily.setBackgroundResource(R.color.color_e);
                        quirkily.setAdapter(new BannerImageAdapter<String>(banners) {

                            @Override
                            public void onBindView(BannerImageHolder holder, String imgUrl, int position, int size) {
                                Glide.with(TwoRememberActivity.this).load(imgUrl).into(holder.imageView);
                            }
                        });

                    } else {
                        mastership.setVisibility(View.GONE);
                        inanition.setVisibility(View.GONE);
                    }
                    //权限
                    boolean is_shutup = false;
                    if (jsonObject.optJSONObject(newly.JetSelf.ventrodorsal("", "")) != null) {
                        is_shutup = jsonObject.optJSONObject(newly.JetSelf.ventrodorsal("", "")).optBoolean(newly.JetSelf.ventrodorsal("", ""));
                    }
                    // post becomes false for types 3, 1 and 4, which disable the input. The
                    // countdown step below is then skipped through the early return.
                    boolean post = true;
                    int type = jsonObject.optInt(newly.JetSelf.ventrodorsal("", ""));
                    if (type == 3) {
                        //其他类型不能群聊
                        tomogram.setBackgroundResource(R.drawable.chat_detail_input_bg2);
                        tomogram.setEncodeHint(R.string.chat_status0_title);
                        tomogram.setEnabled(false);
                        quirinus.setEnabled(false);
                        post = false;
                    } else if (type == 1) {
                        //未开始
                        tomogram.setBackgroundResource(R.drawable.chat_detail_input_bg2);
                        tomogram.setEncodeHint(R.string.chat_status4_title);
                        tomogram.setEnabled(false);
                        quirinus.setEnabled(false);
                        post = false;
                    } else if (type == 4) {
                        tomogram.setBackgroundResource(R.drawable.chat_detail_input_bg2);
                        tomogram.setEncodeHint(R.string.chat_status3_title);
                        tomogram.setEnabled(false);
                        quirinus.setEnabled(false);
                        post = false;
                    } else {
                        // For any other type, the is_shutup flag from the nested object chooses
                        // between disabled and normal input. It stays false when that object is
                        // missing.
                        if (is_shutup) {
                            //禁言
                            tomogram.setBackgroundResource(R.drawable.chat_detail_input_bg2);
                            tomogram.setEncodeHint(R.string.chat_status3_title);
                            tomogram.setEnabled(false);
                            quirinus.setEnabled(false);
                        } else {
                            tomogram.setBackgroundResource(R.drawable.chat_detail_input_bg);
                            tomogram.setEncodeHint(R.string.chat_detail_input_hint);
                            tomogram.setEnabled(true);
                            quirinus.setEnabled(true);
                        }
                    }
                    magistracy.setVisibility(View.VISIBLE);
                    telecon.setVisibility(View.VISIBLE);
                    // Whether the image-picker button may appear. The TextWatcher in shamoy reads
                    // it again when the input becomes empty.
                    hematoma = jsonObject.optBoolean(newly.JetSelf.ventrodorsal("", ""));
                    if (hematoma) { // 是否可以输入文本改变输入框的布局
                        quirinus.setVisibility(View.VISIBLE);
                    } else {
                        quirinus.setVisibility(View.GONE);
                    }
                    //红包倒计时
                    if (!post) return;
                    // Unlike the command path, this sets the minutes, teleguide and aerie all from
                    // the server before it recomputes polavision and starts the countdown.
                    if (jsonObject.optJSONObject(newly.JetSelf.ventrodorsal("", "")) != null) {
                        JSONObject object = jsonObject.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                        chopinesque = object.optInt(newly.JetSelf.ventrodorsal("", ""));
                        teleguide = object.optInt(newly.JetSelf.ventrodorsal("", ""));
                        aerie = object.optInt(newly.JetSelf.ventrodorsal("", ""));
                        polavision = teleguide - aerie;
                        //开始倒计时
                        tergiversate();
                    }
                }
            }

            @Override
            public void hula(final String errorCode, final String msg) {
                superego(msg);
            }
        });
    }

    public final void hematoma() {
        // Sends a request for the group. A success is ignored, and a failure only shows the
        // message.
        enthrallment.reluctate(this, needlestone, new ByMexican() {
            @Override
            public void ventrodorsal(Object o) {
            }

            @Override
            public void hula(String errorCode, String msg) {
                superego(msg);
            }
        });
    }

    //拉取红包密码
    public final void inarch() {
        //聊天详情
        enthrallment.supercontract(this, needlestone, new ByMexican() {
            @Override
            public void ventrodorsal(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                if (jsonObject.optJSONObject(newly.JetSelf.ventrodorsal("", "")) != null) {
                    //重新拉取消息
                    mink();
                    //重新拉取公告
                    chopinesque();
                }
            }

            @Override
            public void hula(final String errorCode, final String msg) {
                superego(msg);
            }
        });
    }

    //SDK刷新密码
    @Override
    public void elaboration() {
        // Passes the red-packet ids that whiny() can resolve to
        // sustain.JetSelf.reluctate().papillon. chopinesque() calls it after every detail
        // response.
        sustain.JetSelf.reluctate().papillon(whiny());
    }

    /**
     * @return 会话可以展示的红包列表
     */
    public ArrayList<Integer> whiny() {
        // Returns the integer ids of the packets listed in polar's JSON array that the highway
        // lookup resolves. The list is empty when polar is null, the text fails the check, or the
        // JSON is malformed.
        ArrayList<Integer> redpacketIds = new ArrayList<>();
        if (polar != null) {
            //群聊
            String redpacket = polar.backstairs(newly.JetSelf.ventrodorsal("", ""));
            if (!TextUtils.isEmpty(redpacket) && episode.JetSelf.ventrodorsal(redpacket)) {
                //1.红包 多红包 单红包
                try {
                    JSONArray array = new JSONArray(redpacket);
                    for (int i = 0; i < array.length(); i++) {
                        String id = array.optString(i);
                        father.JetSelf coupon = highway.JetSelf.aerie().mink(id);
                        if (coupon != null)
                            redpacketIds.add(coupon.grenadier(newly.JetSelf.ventrodorsal("", "")));
                    }
                } catch (JSONException e) {
                }
            }
        }
        return redpacketIds;
    }

    //聊天详情
    @Override
    public int grenadier() {
        return R.layout.activity_chat_detail;
    }

    @Override
    public void orphrey() {
        // First subscription: a true Boolean retries through errorClick, but only while the error
        // layout is visible. lanital keeps the subscription, and exceptions are printed, not
        // propagated.
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean aBoolean) {
                try {
                    if (aBoolean) {
                        if (inebriate != null && inebriate.getVisibility() == View.VISIBLE) {
                            errorClick(inebriate);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        //接收 聊天详情
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), father.JetSelf.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<father.JetSelf>() {
            @Override
            public void ventrodorsal(father.JetSelf message_id) {
                if (message_id != null) {
                    try {
                        if (polar != null) {
                            String msg_id = polar.backstairs(newly.JetSelf.ventrodorsal("", ""));
                            if (msg_id.contains("" + message_id.grenadier(newly.JetSelf.ventrodorsal("", "")))) {
                                if (!TextUtils.isEmpty(msg_id) && episode.JetSelf.ventrodorsal(msg_id)) {
                                    //拉取详情
                                    //1.红包 多红包 单红包
                                    try {
                                        JSONArray array = new JSONArray(msg_id);
                                        tergiversate.hulda();
                                        if (array.length() > 1) {
                                            for (int i = 0; i < array.length(); i++) {
                                                String id = array.optString(i);
                                                father.JetSelf coupon = highway.JetSelf.aerie().mink(id);
                                                if (coupon != null) orans(coupon);
                                            }
                                        } else {
                                            String id = array.optString(0);
                                            father.JetSelf coupon = highway.JetSelf.aerie().mink(id);
                                            if (coupon != null) orans(coupon);
                                        }
                                    } catch (JSONException e) {
                                    }
                                    if (tergiversate.munich().length() > 0) {
                                        if (papillon != null) {
                                            papillon.setTextViewTitle(0, tergiversate);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void ventrodorsal() {
    }

    @Override
    public void shamoy() {
        // Reads the chat extra first, so the group id, the title text and the second title
        // argument are ready before the title bar is set up.
        polar = getIntent().getParcelableExtra(newly.JetSelf.ventrodorsal("", ""));
        if (polar != null) {
            lappish = polar.backstairs(newly.JetSelf.ventrodorsal("", ""));
            needlestone = polar.grenadier(newly.JetSelf.ventrodorsal("", ""));
            compendium = polar.grenadier(newly.JetSelf.ventrodorsal("", ""));
        }
        intersexuality = findViewById(R.id.common_title_bar);
        // When the configured name is empty, the current ellipsize mode is kept. Otherwise
        // TextUtils.TruncateAt.valueOf must receive an exact enum constant name, or it throws
        // IllegalArgumentException.
        intersexuality.imprudent.setEllipsize(newly.JetSelf.ventrodorsal("", "").isEmpty() ? intersexuality.imprudent.getEllipsize() : TextUtils.TruncateAt.valueOf(newly.JetSelf.ventrodorsal("", "")));
        if (polar != null) {
            intersexuality.setAppTitle(MainApplication.formatString(R.string.chat_detail_title, lappish, compendium));
        }
        intersexuality.setRightResource(R.mipmap.egjh_custom, 0);
        // The left button closes the screen, which also sends the request in hematoma(). The right
        // button opens money.NuclearGreatest.
        intersexuality.setBtnClickListener(new department.PrimaryPan() {
            @Override
            public void ventrodorsal(int regainid) {
                if (regainid == R.id.title_left_btn) {
                    finish();
                } else if (regainid == R.id.title_right_btn) {
                    // customer_service
                    new money.NuclearGreatest().grenadier(TwoRememberActivity.this);
                }
            }
        });
        abattage = findViewById(R.id.list_view);
        inebriate = findViewById(R.id.net_error_layout);
        fluvioglacial = findViewById(R.id.rl_empty);
        sahaptan = findViewById(R.id.animLayout);
        peenge = findViewById(R.id.notify_layout);
        papillon = findViewById(R.id.notify_title_view);
        laparotome = findViewById(R.id.coupon_view_layout);
        superego = findViewById(R.id.coupon_view_title);
        quirkily = findViewById(R.id.top_banner);
        inanition = findViewById(R.id.image_banner_top);
        mastership = findViewById(R.id.arrow_view);
        quirinus = findViewById(R.id.image_select);
        superfetate = findViewById(R.id.btn_send);
        tomogram = findViewById(R.id.input_text);
        telecon = findViewById(R.id.bottom_layout);
        magistracy = findViewById(R.id.view_tips);
        laparotome.setBackground(ah.JetSelf.hulda(MainApplication.getInstance(), nervous.JetSelf.superfetate));
        inebriate.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClick(v);
            }
        });
        // The close icon on the red-packet bar cancels the running countdown and hides the bar.
        // The next detail response or command can show it again.
        findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inauthentic != null) {
                    inauthentic.ventrodorsal();
                    inauthentic = null;
                }
                laparotome.setVisibility(View.GONE);
            }
        });
        mastership.setOnClickListener(this);
        quirinus.setOnClickListener(this);
        superego.setOnClickListener(this);
        superfetate.setOnClickListener(this);
        // Swaps the send button and the image button: any text shows send, and empty text shows
        // the image button again only when hematoma allows it.
        tomogram.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tomogram.getText().toString().length() > 0) {
                    superfetate.setVisibility(View.VISIBLE);
                    quirinus.setVisibility(View.GONE);
                } else {
                    superfetate.setVisibility(View.GONE);
                    if (hematoma) quirinus.setVisibility(View.VISIBLE);
                }
            }
        });
        abattage.setFootViewVisibility(false);
        //请求
        enthrallment = new ancient.JetSelf(this);
        tergiversate = new tourist.JetSelf();
        whiny = new chairman.JetSelf(this, null);
        unlatch();
        counterboy(false);
    }

    /**
     * Fits the banner to the width from cultural.JetSelf with a 1080:630 ratio. For example, a
     * width of 720 gives a height of 420. Pages advance every 5000 ms.
     */
    public final void unlatch() {
        // 可以根据屏幕大小等计算banner高度
        ViewGroup.LayoutParams layoutParams = quirkily.getLayoutParams();
        float width = cultural.JetSelf.shamoy().nous(this);
        layoutParams.width = (int) width;
        layoutParams.height = (int) (width / 1080f * 630);
        quirkily.setLoopTime(5000L);
    }

    @Override
    public void nombles() {
        // Sets up the list, with this activity as its loading listener for onRefresh, and shows
        // the empty view until history arrives.
        comparatively = new LinearLayoutManager(this);
        abattage.setLayoutManager(comparatively);
        deviation = new clothing.JetSelf(this, abattage);
        abattage.setAdapter(deviation);
        //刷新控件
        abattage.setLoadingListener(this);
        abattage.setFootViewVisibility(false);
        abattage.setNoMore(true);
        abattage.helix();
        abattage.setRefreshHeader(new AssociateHeavy(this));
        //默认空布局
        fluvioglacial.setVisibility(View.VISIBLE);
        // When the flag in polar is set, the listener and the detail request start at once.
        // Otherwise inarch() decides whether to start them.
        if (polar != null && polar.helix(newly.JetSelf.ventrodorsal("", ""))) {
            // 云信消息监听
            mink();
            //1 聊天详情
            chopinesque();
        } else {
            //2 单聊调用聊天详情
            inarch();
        }
    }


    /**
     * 云信消息监听
     */
    public final void mink() {
        //设置监听
        traditional.JetSelf.lanital().backstairs("" + needlestone);
        traditional.JetSelf.lanital().interrogator(new traditional.JetSelf.ResistPrivate() {
            @Override
            public void helix(io.rong.imlib.model.Message munich) {
                if (!rooted) {
                    return;
                }
                //普通消息
                if (munich.getObjectName().equals(newly.JetSelf.ventrodorsal("", "")) ||
                        munich.getObjectName().equals(newly.JetSelf.ventrodorsal("", "")) ||
                        munich.getObjectName().equals(newly.JetSelf.ventrodorsal("", ""))) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = munich;
                    daraf.sendMessage(message);
                } else if (munich.getObjectName().equals(newly.JetSelf.ventrodorsal("", ""))) {
                    //通知刷新
                    RecallCommandMessage command = (RecallCommandMessage) munich.getContent();
                    Message message = new Message();
                    message.what = 2;
                    message.obj = munich;
                    daraf.sendMessage(message);
                } else if (munich.getObjectName().equals(newly.JetSelf.ventrodorsal("", ""))) {
                    //聊天详情命令
                    Message message = new Message();
                    message.what = 3;
                    message.obj = munich;
                    daraf.sendMessage(message);
                }
            }

            @Override
            public void munich(io.rong.imlib.model.Message compendium) {
                // Callback for the user's own message: it clears the input and adds the message
                // with send_message true, so the list always scrolls to it.
                tomogram.setText("");
                //通知刷新
                enthrallment(compendium, true);
            }

            @Override
            public void lanital() {
                // Reloads the current history page with the same inarch and page size.
                aerie();
            }

            @Override
            public void ventrodorsal(String s, RongIMClient.ErrorCode errorCode) {
                superego(s + errorCode.getValue());
            }

            @Override
            public void imprudent(final int code) {
                // Both codes lead to the error screen with different configured texts.
                if (code == 1) {
                    //被踢出群聊
                    polavision(newly.JetSelf.ventrodorsal("", ""));
                } else {
                    //被踢 补拉取未读消息
                    polavision(newly.JetSelf.ventrodorsal("", ""));
                }
            }

            @Override
            public void hulda() {

            }

            @Override
            public void hula(final io.rong.imlib.model.Message compendium) {
                // Read receipts use what code 2, so they take the same adapter refresh as recalls,
                // and they are also dropped until the first load is done.
                if (!rooted) {
                    return;
                }
                //已读回执
                Message message = new Message();
                message.what = 2;
                message.obj = compendium;
                daraf.sendMessage(message);
            }
        });
        // Called only after the listener above has been set.
        traditional.JetSelf.lanital().hulda(this, true);
    }

    // Id 触发
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Returns before any action when way.JetSelf.hulda() is true.
        if (way.JetSelf.hulda()) return;
        if (v.getId() == R.id.arrow_view) {
            // Toggles the banner row and flips the arrow icon to match its new visibility.
            if (inanition.getVisibility() == View.VISIBLE) {
                mastership.setImageResource(R.mipmap.icon_chat_down);
                inanition.setVisibility(View.GONE);
            } else {
                mastership.setImageResource(R.mipmap.icon_chat_up);
                inanition.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.image_select) {
            //图片选择
            if (whiny != null) whiny.carpus();
        } else if (v.getId() == R.id.coupon_view_title) {
            //用户抢红包
            polar();
        } else if (v.getId() == R.id.btn_send) {
            //发送消息
            if (way.JetSelf.imprudent()) {
                Log.d(reluctate, newly.JetSelf.ventrodorsal("", ""));
                superego(MainApplication.getStringRes(R.string.chat_send_tips2));
                return;
            }
            String send_msg = tomogram.getText().toString();
            // The limit counts chars: 100 are allowed, 101 are refused. On success the input is
            // cleared only when the listener reports the sent message.
            if (send_msg.length() > 100) {
                //上限一百
                superego(MainApplication.getStringRes(R.string.chat_send_tips));
                return;
            }
            traditional.JetSelf.lanital().grenadier(null, send_msg);
        }
    }

    /**
     * User-triggered grab, allowed only after the countdown has finished and set orans.
     */
    public final void polar() {
        //用户主动抢红包
        if (!orans) {
            //距离时间结束自动抢红包
            superego(MainApplication.getStringRes(R.string.chat_send_tips3));
            return;
        }
        showLoading();
        //用户抢红包
        enthrallment.abattage(this, needlestone, new ByMexican() {
            @Override
            public void ventrodorsal(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                String redpacket_money = jsonObject.optString(newly.JetSelf.ventrodorsal("", ""));
                int currency_id = jsonObject.optInt(newly.JetSelf.ventrodorsal("", ""));
                String redpacket_hash = jsonObject.optString(newly.JetSelf.ventrodorsal("", ""));
                //领取成功
                inauthentic(redpacket_money, currency_id, redpacket_hash);
                // A successful grab uses one unit of the allowance. For example, teleguide 3 with
                // aerie going from 2 to 3 gives polavision 0, so tergiversate() hides the bar;
                // otherwise the countdown restarts.
                aerie++;
                polavision = teleguide - aerie;
                //开始倒计时
                tergiversate();

            }

            @Override
            public void hula(final String errorCode, final String msg) {
                Log.d(reluctate, newly.JetSelf.ventrodorsal("", "") + errorCode + newly.JetSelf.ventrodorsal("", "") + msg);
                superego(msg);
                // On failure the loading indicator is closed here, while on success the dialog in
                // inauthentic() closes it.
                hideLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Request codes 3 and 4 resolve an image Uri and pass
        // it to the cropper.
        if (resultCode != RESULT_OK) {
            return;
        }
        //裁切图片
        switch (requestCode) {
            case 3:
                try {
                    Uri uri = null;
                    // With no result Intent, the path comes from whiny.interrogator(data), falling
                    // back to the stored interrogator field. It stops quietly and clears the field
                    // when neither names an existing file.
                    if (data == null) {
                        String path = whiny.interrogator(data);
                        if (TextUtils.isEmpty(path)
                                || !new File(path).exists()) {
                            path = whiny.interrogator;
                            if (TextUtils.isEmpty(path)
                                    || !new File(path).exists()) {
                                whiny.interrogator = null;
                                return;
                            }
                        }
                        uri = Uri.fromFile(new File(path));
                    } else {
                        uri = data.getData();
                    }
                    // URIs that contain the configured text are refused with a tip and never
                    // cropped.
                    if (uri.toString().contains(newly.JetSelf.ventrodorsal("", ""))) {
                        superego(MainApplication.getStringRes(R.string.kyc_userinfo_backinfo_tips2));
                        return;
                    }
                    //裁切图片
                    late.PrimaryPan.hulda(shamoy, uri, new church.JetSelf() {
                        @Override
                        public void ventrodorsal(Uri destinationUri) {
                            Uri resultUri = destinationUri;
                            TwoRememberActivity.this.rooted(resultUri);
                        }

                        @Override
                        public void hula(Throwable throwable, Uri destinationUri) {
                            Uri resultUri = destinationUri;
                            TwoRememberActivity.this.rooted(resultUri);
                        }
                    });
                } catch (Exception e) {
                }
                break;
            case 4:
                try {
                    Uri newsHead = null;
                    // On API 29 and later the Uri stored in whiny.nous is used; older versions
                    // resolve a file path in the same way as code 3.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (whiny.nous != null) {
                            newsHead = whiny.nous;
                        }
                    } else {
                        String path = whiny.interrogator(data);
                        if (TextUtils.isEmpty(path)
                                || !new File(path).exists()) {
                            path = whiny.interrogator;
                            if (TextUtils.isEmpty(path)
                                    || !new File(path).exists()) {
                                whiny.interrogator = null;
                                return;
                            }
                        }
                        newsHead = Uri.fromFile(new File(path));
                    }
                    //裁切图片
                    late.PrimaryPan.hulda(shamoy, newsHead, new church.JetSelf() {
                        @Override
                        public void ventrodorsal(Uri destinationUri) {
                            Uri resultUri = destinationUri;
                            TwoRememberActivity.this.rooted(resultUri);
                        }

                        @Override
                        public void hula(Throwable throwable, Uri destinationUri) {
                            Uri resultUri = destinationUri;
                            TwoRememberActivity.this.rooted(resultUri);
                        }
                    });

                } catch (Exception e) {
                }
                break;
        }
    }

    //发送图片
    public final void rooted(Uri resultUri) {

        // Sends the image with empty text through the same call the send button uses for text.
        Log.d(reluctate, newly.JetSelf.ventrodorsal("", "") + resultUri);
        traditional.JetSelf.lanital().grenadier(resultUri, "");
    }

    @Override
    public void onRefresh() {
        // When composition.JetSelf.munich() is false, the refresh indicator stops and nothing
        // loads.
        if (!composition.JetSelf.munich()) {
            abattage.shamoy();
            abattage.interrogator();
            return;
        }
        //加载更多
        oligarchic = 2;
        unlatch = deviation.elaboration();
        inarch = deviation.biform();
        aerie();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消红包倒计时
        if (inauthentic != null) {
            // The timer and its callbacks outlive the activity, so it is cancelled here before the
            // listener's target is cleared.
            inauthentic.cancel();
            inauthentic = null;
        }
        traditional.JetSelf.lanital().backstairs("");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to whiny, which handles the image-picker permission flow.
        if (whiny != null) whiny.shamoy(requestCode, permissions, grantResults);
    }

    //显示红包
    public final void tergiversate() {
        // Shows the bar and restarts the timer on the UI thread with chopinesque minutes, ticking
        // every second. For example, 5 minutes gives 300000 ms. The old timer is cancelled first,
        // so two timers never write to the same label.
        if (polavision > 0) {
            //红包倒计时
            laparotome.setVisibility(View.VISIBLE);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (inauthentic != null) {
                        inauthentic.ventrodorsal();
                        inauthentic = null;
                    }
                    inauthentic = new SchoolConsistent(superego, chopinesque * 60 * 1000, 1000);
                    inauthentic.start();
                }
            });
        } else {
            laparotome.setVisibility(View.GONE);
        }
    }

    //红包倒计时
    public class SchoolConsistent extends CountDownTimer {

        /**
         * Weak reference to the label. When it has been cleared, the timer cancels itself on the
         * next callback.
         */
        public WeakReference<TextView> ventrodorsal;

        public SchoolConsistent(TextView textView, long millisInFuture, long countDownInterval) {
            //总时长,时间的间隔
            super(millisInFuture, countDownInterval);
            ventrodorsal = new WeakReference<>(textView);
        }

        //倒计时---完成
        @Override
        public void onFinish() {
            //倒计时完成
            if (ventrodorsal.get() == null) {
                ventrodorsal();
                return;
            }
            // Completion puts the grab text on the label and sets orans, which allows polar().
            ventrodorsal.get().setText(MainApplication.getStringRes(R.string.chat_detail_btn_title));
            orans = true;
        }

        public void ventrodorsal() {
            //取消倒计时;
            cancel();
        }

        //倒计时---进行
        @Override
        public void onTick(long millisUntilFinished) {
            //倒计时
            if (ventrodorsal.get() == null) {
                ventrodorsal();
                return;
            }
            // orans is set back to false on every tick, so a restarted countdown blocks grabbing
            // again.
            orans = false;
            //此时的倒计时时间,
            int i = (int) (millisUntilFinished / (1000));
            int minute = i / 60;
            int second = i % 60;
            String str = "";
            if (minute < 10) {
                str += newly.JetSelf.ventrodorsal("", "") + minute + newly.JetSelf.ventrodorsal("", "");
            } else {
                str += minute + newly.JetSelf.ventrodorsal("", "");
            }
            if (second < 10) {
                str += newly.JetSelf.ventrodorsal("", "") + second;
            } else {
                str += second;
            }
            ventrodorsal.get().setText(str);
        }
    }

}
