/*
 * Drives the account screen: a header that switches between logged-in and logged-out views, and a
 * settings list built by the inner MyItemAdapter. initView must run before initData, because
 * initData attaches the adapter to the listView that initView finds. Login state lives in
 * UserPreferences; updateUserInfo reads it to redraw the header and then rebuilds the list rows,
 * so code that changes loggedIn, userName or password calls it afterwards. Rows are identified
 * only by their localized title text: bindItem and onItemClick compare titles to pick a look and
 * an action, such as opening another page, toggling the PUSH_MANAGER flag or clearing the stored
 * credentials.
 */
package original;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nhjy_mj.NHJYApp;
import com.nhjyglobal.app.R;

import dry.BaseFragment;
import dry.BaseRecyclerAdapter;
import dry.ListModel;
import dry.KeyValue;
import dry.PageNavigator;
import highly.RequestCallback;
import dry.AccountApi;
import naturally.CommonUtil;
import util.BuildInfo;
import util.DateUtil;
import util.UserPreferences;
import occupy.ConfirmDialog;

import java.util.Calendar;
import java.util.List;

public class MyFragment extends BaseFragment {

    /**
     * Shown only when logged in; btnLayout is its opposite and is shown only when logged out.
     */
    public View userLayout = null;
    public TextView userName = null;
    public TextView userName2 = null;
    public TextView homeTitle = null;

    public RecyclerView listView;
    /**
     * Null until initData runs; updateUserInfo checks for this before refreshing.
     */
    public MyItemAdapter myAdapter = null;
    public View btnLayout = null;

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_fragment_my;
    }

    @Override
    public void initData() {

        // listView is assigned in initView, so this line needs initView to have run; the adapter's
        // constructor already builds the rows from the current login state.
        myAdapter = new MyItemAdapter(activity,listView);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(myAdapter);

        // Runs after the adapter exists, so the header and a second row rebuild both reflect the
        // login state at this point.
        updateUserInfo();
    }

    @Override
    public void initView() {

        userLayout = view.findViewById(R.id.user_layout);
        btnLayout = view.findViewById(R.id.btn_layout);
        userName = view.findViewById(R.id.user_name_view);
        userName2 = view.findViewById(R.id.user_name_view2);
        homeTitle = view.findViewById(R.id.home_title1);
        listView = view.findViewById(R.id.list_view);

        homeTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when CommonUtil.isRapidCall() reports true, the same guard the
                // list's click handlers use.
                if ( CommonUtil.isRapidCall() ) {
                    return;
                }

                // The page title passed is whatever text homeTitle currently shows.
                dry.PageNavigator.openWebview(activity,homeTitle.getText().toString(),"more",null,"1");
            }
        });
    }


    public final void updateUserInfo() {

        // loggedIn decides the header texts and which of userLayout and btnLayout is visible; this
        // method always shows exactly one of the two.
        if (UserPreferences.getInstance().loggedIn) {
            userName.setText(NHJYApp.text(R.string.nhjy_my_real_title1));
            userLayout.setVisibility(View.VISIBLE);

            // The stored user name is shown through CommonUtil.maskDigits rather than as stored.
            userName2.setText(CommonUtil.maskDigits(UserPreferences.getInstance().userName));
            btnLayout.setVisibility(View.GONE);


        } else {
            userName.setText(NHJYApp.text(R.string.nhjy_my_title1));
            userLayout.setVisibility(View.GONE);
            btnLayout.setVisibility(View.VISIBLE);
        }

        // Also rebuilds the list, so the two login-only rows appear after login and disappear
        // after either credential-clearing path.
        if (myAdapter != null) {
            myAdapter.refresh();
        }
    }

    /**
     * Calls AccountApi.cancelAccount with the stored user name and password, which asks for
     * account cancellation; the local credentials are cleared only when it succeeds.
     */
    public final void logout(){

        //提交

        AccountApi demo = new AccountApi();
        // The loading indicator is hidden on both outcomes, so each callback branch must keep its
        // hideLoading call.
        activity.showLoading();
        demo.cancelAccount(activity, UserPreferences.getInstance().userName, UserPreferences.getInstance().password, new RequestCallback<Object>() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                // On failure the returned message is shown and the stored credentials stay as they
                // were.
                activity.hideLoading();
                activity.showTip(errMsg);
            }

            @Override
            public void onSuccess(Object result) {
                activity.hideLoading();
                String showMsg = NHJYApp.text(R.string.nhjy_account_cancel_suc);
                activity         .showTip(showMsg);

                // Clearing these fields is what switches the screen to the logged-out state once
                // updateUserInfo runs below.
                UserPreferences.getInstance().loggedIn = false;
                UserPreferences.getInstance().password = "";
                UserPreferences.getInstance().userName = "";

                updateUserInfo();
            }
        });
    }

    /**
     * Lists the settings rows; each row is a KeyValue with a single title entry, and that title is
     * the row's identity for both drawing and clicks.
     */
    public class MyItemAdapter extends BaseRecyclerAdapter{

        /**
         * loadItems refills this list in place rather than reassigning it, so it stays non-null
         * after construction.
         */
        public ListModel items = new ListModel();
        /**
         * Shared scratch slot: loadItems uses it while building rows and bindItem overwrites it
         * with the row being bound, so its value only means something inside those calls.
         */
        public KeyValue currentItem;

        public MyItemAdapter(Context context, RecyclerView recyclerView) {
            super(context, recyclerView);

            // Rows are built here, so the list has content before the first refresh.
            loadItems();
        }

        @Override
        public int getLayoutId() {
            return R.layout.nhjy_item_my_more;
        }

        /**
         * Rebuilds rows from the current login state before redrawing; notifyDataSetChanged alone
         * would keep the old row set.
         */
        public void refresh() {
            loadItems();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            int count = 0;
            if ( items != null ){
                count = items.size();
            }
            return count;
        }

        public KeyValue getItem(int index) {

            // Returns null for an out-of-range index or a null entry.
            if ((index >=0 && index < items.size()) && items != null && items.get(index) != null) {
                return items.get(index);
            } else {
                return null;
            }
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
            currentItem = getItem(position);
            final MyItemViewHolder itemHolder = (MyItemViewHolder)viewHolder;
            // A null row leaves the recycled holder showing whatever it showed before.
            if ( currentItem != null ) {
                viewHolder.itemView.setTag( currentItem );
                viewHolder.itemView.setTag(R.id.radio_button, viewHolder);


                String title =  currentItem.getString("title");


                // Holders are recycled, so every optional view is reset before the row-specific
                // cases below; without this a holder that once showed the push row would keep its
                // switch.
                itemHolder.arrowView.setVisibility(View.GONE);
                itemHolder.switchButton.setVisibility( View.GONE);
                itemHolder.contentView.setVisibility( View.GONE);
                itemHolder.dividerView.setVisibility(View.VISIBLE);

                // The push row shows a switch instead of an arrow; its icon follows the
                // PUSH_MANAGER preference, which counts as off when never set.
                if (title.equals(NHJYApp.text(R.string.nhjy_my_item7))) {
                    itemHolder.switchButton.setVisibility( View.VISIBLE);

                    boolean pushOn = UserPreferences.getInstance().getBooleanOrDefault("PUSH_MANAGER",false);
                    if (pushOn) {
                        itemHolder.switchButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nhjy_icon_open, 0, 0, 0);
                    } else {
                        itemHolder.switchButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nhjy_icon_off, 0, 0, 0);
                    }
                } else {
                    itemHolder.arrowView.setVisibility( View.VISIBLE);
                }

                // The last login-only row is drawn as tappable action text with no arrow and no
                // divider; this check runs after the first one, so it can hide the arrow shown
                // above.
                if (title.equals(NHJYApp.text(R.string.nhjy_my_item10))) {
                    itemHolder.arrowView.setVisibility(View.GONE);

                    itemHolder.actionView.setText(title);
                    itemHolder.actionView.setVisibility(View.VISIBLE);

                    itemHolder.titleView.setVisibility(View.GONE);

                    itemHolder.dividerView.setVisibility(View.GONE);

                } else {
                    itemHolder.titleView.setText(title);
                    itemHolder.titleView.setVisibility(View.VISIBLE);

                    itemHolder.actionView.setVisibility(View.GONE);
                }


                // A new listener is attached on every bind; it only matters on the push row, since
                // other rows keep the switch hidden.
                itemHolder.switchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ( CommonUtil.isRapidCall() ) {
                            return;
                        }

                        boolean pushOn = UserPreferences.getInstance().getBooleanOrDefault("PUSH_MANAGER",false);
                        // Turning the flag off needs no confirmation; turning it on goes through
                        // the dialog below and changes nothing unless the user agrees.
                        if (pushOn) {
                            UserPreferences.getInstance().putBoolean("PUSH_MANAGER",false);
                            itemHolder.switchButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nhjy_icon_off, 0, 0, 0);
                        } else {
                            ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
                            String tips = NHJYApp.text(R.string.nhjy_setting_tips2);
                            SpannableString spannableString = new SpannableString(tips);
                            // Styles part of the tip text bold, theme colored and without
                            // underline; its onClick is empty, so the span only changes
                            // appearance.
                            ClickableSpan spanColor = new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setFakeBoldText(true);
                                    ds.setColor(MyFragment.this.getResources().getColor(R.color.nhjy_color_theme1));
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(View widget) {

                                }
                            };
                            // Covers characters 2 up to but not including 6, so the tip string
                            // must be at least six characters long or setSpan throws.
                            spannableString.setSpan(spanColor,2,6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            builder.setMessage(spannableString);

                            final ConfirmDialog dialog = builder.create(activity);
                            dialog.setCallback(new ConfirmDialog.ResultCallback() {
                                @Override
                                public void onResult(boolean yesOrNo) {
                                    // Only a positive answer saves the flag as true and switches
                                    // the icon to the open state.
                                    if (yesOrNo) {
                                        dialog.dismiss();
                                        UserPreferences.getInstance().putBoolean("PUSH_MANAGER",true);
                                        itemHolder.switchButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nhjy_icon_open, 0, 0, 0);
                                    }

                                }
                            });
                            dialog.show();
                        }
                    }
                });

                // Replaces the KeyValue tag set above with the position. onItemClick casts the
                // tag to int, so this must stay the last plain setTag call.
                itemHolder.itemView.setTag(position);
            }
        }

        /**
         * Builds six fixed rows, then two more only when logged in: the account-cancellation row
         * and the credential-clearing action. Rows are collected in a local list and copied into
         * items after items is cleared.
         */
        public final void loadItems(){

            ListModel childs = new ListModel();
            currentItem = new KeyValue();

            currentItem.put("title",NHJYApp.text(R.string.nhjy_my_item1));
            childs.add(currentItem);

            currentItem = new KeyValue();
            currentItem.put("title",NHJYApp.text(R.string.nhjy_my_item2));
            childs.add(currentItem);

            currentItem = new KeyValue();
            currentItem.put("title",NHJYApp.text(R.string.nhjy_my_item3));
            childs.add(currentItem);

            currentItem = new KeyValue();
            currentItem.put("title",NHJYApp.text(R.string.nhjy_my_item4));
            childs.add(currentItem);

            currentItem = new KeyValue();
            currentItem.put("title",NHJYApp.text(R.string.nhjy_my_item7));
            childs.add(currentItem);

            currentItem = new KeyValue();
            // This row's title is the app name rather than a string resource; onItemClick matches
            // it against BuildInfo.appName to open settings.
            currentItem.put("title",BuildInfo.appName);
            childs.add(currentItem);

            // Login-only rows come last, so with 8 rows they sit at positions 6 and 7, and with 6
            // rows they are absent.
            if (UserPreferences.getInstance().loggedIn) {
                currentItem = new KeyValue();
                currentItem.put("title", NHJYApp.text(R.string.nhjy_my_item9));
                childs.add(currentItem);

                currentItem = new KeyValue();
                currentItem.put("title", NHJYApp.text(R.string.nhjy_my_item10));
                childs.add(currentItem);
            }

            items.clear();
            items.copyFrom(childs);

        }

        @Override
        public RecyclerView.ViewHolder createHolder(View itemView, int viewType) {
            return new MyItemViewHolder(itemView);
        }

        @Override
        public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        }

        public class MyItemViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView =null;
            public TextView contentView =null;
            public TextView actionView =null;
            public ImageView arrowView =null;
            public TextView switchButton =null;
            public View dividerView =null;

            public MyItemViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title_view);
                contentView = itemView.findViewById(R.id.title_view2);
                actionView = itemView.findViewById(R.id.title_view3);
                arrowView = itemView.findViewById(R.id.arrow_view);
                switchButton = itemView.findViewById(R.id.switch_btn);
                dividerView = itemView.findViewById(R.id.divider);

                // Both the whole row and the action text route to onItemClick; the clicked view's
                // id decides which branch runs.
                itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });

                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            public void onItemClick(View v) {

                if ( CommonUtil.isRapidCall() ) {
                    return;
                }


                // Reads the position tag that bindItem set last; it is an Integer, so the cast
                // unboxes it.
                int groupIndex  = (int)itemView.getTag();
                KeyValue dataSet = getItem(groupIndex);

                if ( dataSet != null ) {
                    String title = dataSet.getString("title");

                    int viewId = v.getId();
                    // Only the action text has this id, and it acts only on the
                    // credential-clearing row; tapping elsewhere on that row matches no title in
                    // the else branch and does nothing.
                    if (R.id.title_view3 == viewId) {
                        //注销登录
                        if (title.equals(NHJYApp.text(R.string.nhjy_my_item10))) {
                            ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
                            String showMsg = NHJYApp.text(R.string.nhjy_setting_tips);

                            builder.setMessage(showMsg);

                            final ConfirmDialog dialog = builder.create(activity);
                            dialog.setCallback(new ConfirmDialog.ResultCallback() {
                                @Override
                                public void onResult(boolean yesOrNo) {
                                    if (yesOrNo) {
                                        dialog.dismiss();
                                        // Clears the credentials locally with no server call,
                                        // unlike logout(), then redraws header and rows.
                                        UserPreferences.getInstance().loggedIn = false;
                                        UserPreferences.getInstance().password = "";
                                        UserPreferences.getInstance().userName = "";
                                        updateUserInfo();
                                    }
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        // Titles are compared in this order, so if two localized titles were ever
                        // equal the earlier branch would win.
                        if (title.equals(NHJYApp.text(R.string.nhjy_my_item1))) {
                            dry.PageNavigator.openProject(activity,1);
                        } else if (title.equals(NHJYApp.text(R.string.nhjy_my_item2))) {
                            // Passes today's date formatted with '/' in place of '-', the same key
                            // format the calendar adapter uses for its records.
                            Calendar date = Calendar.getInstance();
                            String newDate = DateUtil.getInstance().formatDate(date.getTime());

                            newDate = newDate.replace("-","/");
                            dry.PageNavigator.openAddTarget(activity, newDate);

                        } else if (title.equals(NHJYApp.text(R.string.nhjy_my_item3))) {
                            dry.PageNavigator.openProject(activity,2);

                        } else if (title.equals(NHJYApp.text(R.string.nhjy_my_item4))) {
                            dry.PageNavigator.openFeed(activity);

                        } else if (title.equals(BuildInfo.appName)) {
                            dry.PageNavigator.openSetting(activity);

                        } else if (title.equals(NHJYApp.text(R.string.nhjy_my_item9))) {
                            // Asks for confirmation with a custom positive button text; only a yes
                            // answer calls logout(), which sends the account cancellation request.
                            ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
                            String showMsg = NHJYApp.formatText(R.string.nhjy_account_cancel_content, BuildInfo.appName);
                            builder.setMessage(showMsg);
                            builder.setPositiveText(NHJYApp.text(R.string.nhjy_account_cancel_btn1));

                            final ConfirmDialog dialog = builder.create(activity);
                            dialog.setCallback(new ConfirmDialog.ResultCallback() {
                                @Override
                                public void onResult(boolean yesOrNo) {
                                    if (yesOrNo) {
                                        dialog.dismiss();
                                        logout();
                                    }
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1005 triggers a redraw from the stored login state; other results
        // reach only the superclass handler.
        if (requestCode == 1005) {
            updateUserInfo();
        }
    }
}
