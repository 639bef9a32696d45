/*
 * Binds a list of task records to RecyclerView rows, each with an icon, titles, reward text, a
 * progress bar or time label, and a status button whose image and text depend on a numeric status.
 * A one-second Timer posts message 14 to a Handler, which passes each row's task as a change
 * payload so that list mode (nous == 1) refreshes only the time label. Tapping the status button
 * goes through the view holder: it either runs a status-specific helper and then finishes the
 * activity with result 311, or submits the task over the network and rebinds the row. Callers load
 * data with setData, start ticking with start, pause with stop and tear down the timer and handler
 * with release.
 */
package fruit;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.ByMexican;
import highly.ChairHand;
import highly.ResistPrivate;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/**
 * 任务列表排版适配器
 */
public class PrimaryPan extends law.JetSelf {
    /**
     * The host activity from the constructor; later casts to Activity and point.JetSelf require
     * the same object to be both.
     */
    public Context backstairs;
    //1：列表模式；2：界面点击模式
    public int nous = 1;
    /**
     * The repeating tick currently scheduled. helix replaces it, and nous and shamoy cancel it.
     */
    public TimerTask shamoy;
    /**
     * Runs the tick on its own thread. shamoy sets it to null, and helix then skips scheduling.
     */
    public Timer nombles = new Timer();
    /**
     * Read once in the constructor. When true, every status button gets the statu3 background and
     * lanital ignores taps.
     */
    public boolean biedermeier = false;
    /**
     * Handler(Callback) attaches to the Looper of the thread that builds the adapter, so
     * biedermeier() and its notifyItemChanged calls run there, not on the Timer thread.
     */
    public Handler elaboration = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 14 is the tick. Any other message is consumed without effect, because the
            // callback always returns true.
            if (msg.what==14){
                biedermeier();
            }
            return true;
        }
    }).get());

    /**
     * Backing list for all rows. elaboration refills this same instance instead of replacing it.
     */
    public demonstration.RecordList interrogator = new demonstration.RecordList();

    @Override
    public long getItemId(int position) {
        // The position is the stable id, so ids follow rows rather than tasks.
        return position;
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows when there is no list, so the RecyclerView draws nothing.
        return interrogator!=null?interrogator.lanital():0;
    }

    /**
     * A type of 1 selects list mode. Any other value selects click mode, with a progress bar and
     * icon instead of the time label.
     */
    public PrimaryPan(Activity activity, RecyclerView recyclerView, int type) {
        super(activity, recyclerView);
        backstairs = activity;
        nous = type;
        // The key joins ChairHand's backstairs field with a string from newly.JetSelf, and the
        // flag defaults to false when nothing is stored under it.
        biedermeier = ChairHand.laparotome().lanital(ChairHand.laparotome().backstairs
                + newly.JetSelf.ventrodorsal("", ""), false);
    }

    /**
     * 绑定条目数据
     */
    @Override
    public void backstairs(RecyclerView.ViewHolder nuclear, int position) {
        // Full bind. A position with no task leaves the recycled row's earlier content and tags as
        // they were.
        father.JetSelf task = nombles(position);
        NuclearGreatest adapter = (NuclearGreatest) nuclear;
        if (task != null) {
            // The lanital click handler reads this position back to find the task. Without it, the
            // (int) cast there would fail on a null tag.
            nuclear.itemView.setTag(position);
            nuclear.itemView.setTag(R.id.task_time,adapter);
            biform(nuclear, position);
        }
    }

    @Override
    public void helix() {
        // A cancelled TimerTask cannot be scheduled again (Timer throws IllegalStateException), so
        // each call cancels the old one and builds a new one, leaving only one tick running.
        if (shamoy!=null)
            shamoy.cancel();
        shamoy = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so it only posts to the Handler and never touches
                // views.
                elaboration.sendEmptyMessage(14);
            }
        };
        // After shamoy the timer is null, so start no longer schedules anything. The first tick
        // comes after 1000 ms, then one every 1000 ms.
        if (nombles!=null)
            nombles.schedule(shamoy,1000,1000);
    }

    /**
     * Sends the task as the change payload for each row. interrogator(holder, value) reads it back
     * from value.get(0), so only the time label changes, not the whole row.
     */
    public void biedermeier() {
        for (int i = 0; i < interrogator.lanital(); i++) {
            father.JetSelf task = interrogator.shammy(i);
            if (task!=null)
                notifyItemChanged(i,task);
        }
    }

    /**
     * Fills every view of a row from its task, then shows the widgets for the current mode.
     */
    public final void biform(RecyclerView.ViewHolder nuclear, int position) {
        NuclearGreatest holder = (NuclearGreatest) nuclear;
        father.JetSelf task = nombles(position);
        if (task != null) {
            Bitmap bitmap = vacation.JetSelf.nous(task.grenadier(newly.JetSelf.ventrodorsal("", "")));
            holder.ventrodorsal.setImageBitmap(bitmap);
            holder.hula.setText(task.backstairs(newly.JetSelf.ventrodorsal("", "")));
            holder.munich.setText(task.backstairs(newly.JetSelf.ventrodorsal("", "")));
            holder.hulda.setText(suffer.PrimaryPan.helix(R.string.activity_index_task_unit,
                    task.backstairs(newly.JetSelf.ventrodorsal("", ""))));
            // The divider is hidden only on the last row. With 3 tasks, position 2 hides it while
            // positions 0 and 1 show it.
            if (position == getItemCount() - 1) {
                holder.shammy.setVisibility(View.GONE);
            } else {
                holder.shammy.setVisibility(View.VISIBLE);
            }
            // Statuses 1 to 3 each have their own image. Statuses 4 and 5 reuse the statu3 image
            // with their own labels. Any other value keeps the button's current background and
            // text.
            int status = task.grenadier(newly.JetSelf.ventrodorsal("", ""));
            if (status == 1) {
                holder.helix.setBackgroundResource(R.mipmap.activity_task_statu1);
                holder.helix.setText(suffer.PrimaryPan.imprudent(R.string.activity_index_task_btn1));
            } else if (status == 2) {
                holder.helix.setBackgroundResource(R.mipmap.activity_task_statu2);
                holder.helix.setText(suffer.PrimaryPan.imprudent(R.string.activity_index_task_btn2));
            } else if (status == 3) {
                holder.helix.setBackgroundResource(R.mipmap.activity_task_statu3);
                holder.helix.setText(suffer.PrimaryPan.imprudent(R.string.activity_index_task_btn3));
            } else if (status == 4) {
                holder.helix.setBackgroundResource(R.mipmap.activity_task_statu3);
                holder.helix.setText(suffer.PrimaryPan.imprudent(R.string.activity_index_task_btn4));
            } else if (status == 5) {
                holder.helix.setBackgroundResource(R.mipmap.activity_task_statu3);
                holder.helix.setText(suffer.PrimaryPan.imprudent(R.string.activity_index_task_btn5));
            }
            // This runs after the status branch so that it overrides whatever background the
            // status chose.
            if (biedermeier) {
                holder.helix.setBackgroundResource(R.mipmap.activity_task_statu3);
            }
            //进度：已完成数量 / 总数量
            String total = task.backstairs(newly.JetSelf.ventrodorsal("", ""));
            String done = task.backstairs(newly.JetSelf.ventrodorsal("", ""));
            String percent;
            // Example: done "3" and total "12" gives (int)(300.0) = 300, then 300 / 12.0 = 25.0,
            // so progress is 25. Empty values, or done equal to the compared string, give 0, and
            // equal strings give 100.
            if (!TextUtils.isEmpty(total) && !TextUtils.isEmpty(done)
                    && !done.equals(newly.JetSelf.ventrodorsal("", ""))) {
                if (done.equals(total)) {
                    holder.lanital.setProgress(100);
                    percent = newly.JetSelf.ventrodorsal("", "");
                } else {
                    // The inner cast truncates the scaled done value before the division. Done
                    // "2.5" over total "10" becomes 250 / 10.0, which is 25.
                    int progress = (int) ((int) (Double.parseDouble(done) * 100.0) / Double.parseDouble(total));
                    holder.lanital.setProgress(progress);
                    percent = progress + newly.JetSelf.ventrodorsal("", "");
                }
            } else {
                holder.lanital.setProgress(0);
                percent = newly.JetSelf.ventrodorsal("", "");
            }
            String text = suffer.PrimaryPan.helix(R.string.activity_index_task_statu, percent);
            SpannableString span = new SpannableString(text);
            // The colour span starts where percent first appears in the formatted text. If percent
            // is not found, it starts at 0 and covers percent.length() characters.
            int start;
            if (text.contains(percent)) {
                start = text.indexOf(percent);
            } else {
                start = 0;
            }
            span.setSpan(new ForegroundColorSpan(Color.parseColor(newly.JetSelf.ventrodorsal("", ""))),
                    start, percent.length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.imprudent.setText(span);
            // List mode shows the time label and hides the progress bar and icon. Click mode does
            // the reverse.
            if (nous == 1) {
                holder.lanital.setVisibility(View.GONE);
                holder.grenadier.setVisibility(View.VISIBLE);
                holder.ventrodorsal.setVisibility(View.GONE);
                // The time label is filled here on a full bind. Each tick then refreshes it
                // through the payload path.
                carpus(holder, task);
            } else {
                holder.lanital.setVisibility(View.VISIBLE);
                holder.grenadier.setVisibility(View.GONE);
                holder.ventrodorsal.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Formats a task field with vacation.JetSelf.ventrodorsal and applies two replacements in
     * order, so the second works on the output of the first.
     */
    public final void carpus(RecyclerView.ViewHolder nuclear, father.JetSelf task) {
        NuclearGreatest holder = (NuclearGreatest) nuclear;
        String time = vacation.JetSelf.ventrodorsal(task.backstairs(newly.JetSelf.ventrodorsal("", "")));
        holder.grenadier.setText(time.replace(newly.JetSelf.ventrodorsal("", ""),
                newly.JetSelf.ventrodorsal("", ""))
                .replace(newly.JetSelf.ventrodorsal("", ""),
                        newly.JetSelf.ventrodorsal("", "")));
    }

    @Override
    public void interrogator(RecyclerView.ViewHolder holder, List<Object> value) {
        // Partial bind driven by the tick. Only the first payload is read, and only list mode
        // updates anything.
        father.JetSelf task = (father.JetSelf) value.get(0);
        if (task!=null){
            if (nous==1){
                carpus(holder,task);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder hulda(View itemView, int viewType) {
        // Each row gets a NuclearGreatest, which is the type every bind and click method casts to.
        NuclearGreatest nuclearGreatest = new NuclearGreatest(itemView);
        return nuclearGreatest;
    }

    @Override
    public int munich() {
        // Every row, whatever its viewType, is inflated from this one layout.
        return R.layout.list_item_activity_task;
    }

    /**
     * 视图
     */
    public class NuclearGreatest extends RecyclerView.ViewHolder {

        /**
         * Holds one row's views and handles its status-button taps, using the outer adapter's
         * context, mode and list.
         */
        public ImageView ventrodorsal;
        public TextView hula,munich,hulda,imprudent,helix,grenadier;
        public SeekBar lanital;
        public View shammy;

        public NuclearGreatest(View v) {
            super(v);
            ventrodorsal = v.findViewById(R.id.task_icon);
            hula = v.findViewById(R.id.task_title);
            munich = v.findViewById(R.id.task_title2);
            hulda = v.findViewById(R.id.task_point);
            imprudent = v.findViewById(R.id.task_statu);
            helix = v.findViewById(R.id.task_statu_btn);
            lanital = v.findViewById(R.id.task_view_seek);
            shammy = v.findViewById(R.id.divide);
            grenadier = v.findViewById(R.id.task_time);

            // The bar only displays progress, so the user cannot drag it.
            lanital.setEnabled(false);
            helix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lanital(v);
                }
            });
        }

        /**
         * Returns early when recognize.JetSelf.munich() is true or the biedermeier flag is set.
         * Otherwise it looks up the row's task and routes by mode.
         */
        public void lanital(View view) {
            if (recognize.JetSelf.munich()) {
                return;
            }
            if (biedermeier) {
                return;
            }
            // The tag set during bind is an Integer, and the (int) cast unboxes it.
            int position = (int) itemView.getTag();
            father.JetSelf task = PrimaryPan.this.nombles(position);
            if (task!=null){
                if (nous==1){
                    //跳转到对应的界面进行操作
                    shammy(position,task);
                }else{
                    grenadier(position,task);
                }
            }
        }

        //列表模式下具体的任务跳转
        public final void shammy(int position, father.JetSelf task) {
            // When ChairHand's hulda() is 0, it calls chromatophore with 202 and 2 whatever the
            // status. Action 1 runs a helper and closes, except status 9, which keeps the activity
            // open. Action 2 submits the task with its catalog.
            int status = task.grenadier(newly.JetSelf.ventrodorsal("", ""));
            if (ChairHand.laparotome().hulda() == 0) {
                highly.JetSelf.chromatophore((point.JetSelf) backstairs, 202, 2);
            } else {
                int action = task.grenadier(newly.JetSelf.ventrodorsal("", ""));
                if (action == 1) {
                    boolean canClose = true;
                    switch (status) {
                        case 9:
                            canClose = false;
                            biform();
                            break;
                        case 10:
                            toluate(16);
                            break;
                    }
                    // Status 10 calls toluate(16) and still closes. Any status not listed closes
                    // without running a helper.
                    if (canClose) {
                        ((Activity) backstairs).setResult(311);
                        ((Activity) backstairs).finish();
                    }
                } else if (action == 2) {
                    int catalog = task.grenadier(newly.JetSelf.ventrodorsal("", ""));
                    // Only the cast is checked for null. Submission needs the loading dialog
                    // methods on point.JetSelf.
                    if ((point.JetSelf) backstairs != null) {
                        imprudent(position, task, catalog);
                    }
                }
            }
        }

        //界面点击任务处理
        public final void grenadier(int position, father.JetSelf task) {
            // Click-mode routing. When hulda() is 0, status 2 calls unmitigated and every other
            // status calls chromatophore. Otherwise action 1 maps a status to a helper, and action
            // 2 submits the task with the status as its catalog.
            int status = task.grenadier(newly.JetSelf.ventrodorsal("", ""));
            if (ChairHand.laparotome().hulda() == 0) {
                if (status == 2) {
                    highly.JetSelf.unmitigated((point.JetSelf) backstairs, "");
                } else {
                    highly.JetSelf.chromatophore((point.JetSelf) backstairs, 202, 2);
                }
            } else {
                int action = task.grenadier(newly.JetSelf.ventrodorsal("", ""));
                if (action == 1) {
                    boolean canClose = true;
                    // Example: status 20 calls toluate(2), which sends "2" to the cached activity,
                    // then finishes with 311. Statuses 6, 14, 59 and 60 open the view through
                    // biform and keep the activity open.
                    switch (status) {
                        case 3:
                        case 7:
                            procuratorship();
                            break;
                        case 4:
                        case 8:
                            counterboy(status);
                            break;
                        case 5:
                        case 50:
                            elaboration();
                            break;
                        case 6:
                        case 14:
                        case 59:
                        case 60:
                            canClose = false;
                            biform();
                            break;
                        case 9:
                        case 20:
                            toluate(2);
                            break;
                        case 10:
                        case 19:
                            toluate(4);
                            break;
                        case 11:
                        case 23:
                            toluate(7);
                            break;
                        case 12:
                        case 21:
                            toluate(5);
                            break;
                        case 13:
                        case 15:
                        case 22:
                            toluate(6);
                            break;
                        case 16:
                            reluctate();
                            break;
                        case 17:
                            supercontract();
                            break;
                        case 18:
                        case 54:
                            orphrey();
                            break;
                        case 24:
                        case 25:
                        case 52:
                        case 58:
                        case 61:
                        case 62:
                            toluate(16);
                            break;
                        case 26:
                            carpus();
                            break;
                        case 27:
                            nous();
                            break;
                        case 51:
                            armomancy(newly.JetSelf.ventrodorsal("", ""));
                            break;
                        case 53:
                            intersexuality();
                            break;
                        case 55:
                            shamoy(newly.JetSelf.ventrodorsal("", ""));
                            break;
                        case 56:
                        case 57:
                            biedermeier(status);
                            break;
                        case 72:
                            nombles();
                            break;
                        // Unlisted statuses run no helper but still close the activity.
                        default:
                            break;
                    }
                    // The result is set before finish so that the caller receives 311.
                    if (canClose) {
                        ((Activity) backstairs).setResult(311);
                        ((Activity) backstairs).finish();
                    }
                } else if (action == 2) {
                    if ((point.JetSelf) backstairs != null) {
                        imprudent(position, task, status);
                    }
                }
            }
        }

        /**
         * Calls fargoing with 0f and true. Its callers leave canClose false, so the activity stays
         * open.
         */
        public final void biform() {
            highly.JetSelf.fargoing(backstairs, 0f, true);
        }


        public final void carpus() {
            highly.JetSelf.peenge((point.JetSelf) backstairs, "", 10);
        }

        /**
         * 复制口令到剪贴板并打开对应链接
         */
        public final void nous() {
            // optString returns an empty string when the key is missing, so url is never null. It
            // is substituted into the template to build the link.
            String url = ResistPrivate.procuratorship().hulda.optString(newly.JetSelf.ventrodorsal("", ""));
            final String authorizationInformation = newly.JetSelf.ventrodorsal("", "").replace(newly.JetSelf.ventrodorsal("", ""), url);
            String content = url;
            ClipboardManager cmb = (ClipboardManager) backstairs.getSystemService(newly.JetSelf.ventrodorsal("", ""));
            // The copy happens before the try block, so a failure here is not caught by it.
            cmb.setPrimaryClip(ClipData.newPlainText(null, content));
            // The tip is shown before the link is opened. Any failure, including no activity able
            // to handle the intent, shows the error tip instead.
            try {
                ((point.JetSelf) backstairs).superego(suffer.PrimaryPan.imprudent(R.string.activity_index_task27_tips1));
                Intent intent;
                intent = new Intent(newly.JetSelf.ventrodorsal("", ""), Uri.parse(authorizationInformation));
                backstairs.startActivity(intent);
                // Called with 27 after the link opens, which matches the status that routes here.
                vacation.JetSelf.hulda((Activity) backstairs, newly.JetSelf.ventrodorsal("", ""), 27);
            } catch (Exception e) {
                ((point.JetSelf) backstairs).superego(suffer.PrimaryPan.imprudent(R.string.activity_index_task27_tips1_error));
            }
        }

        public final void shamoy(String content) {
            // The target activity is looked up in approach.ObjectCache under its simple class name
            // plus mainNum. When it is absent, the mink call is skipped but
            // vacation.JetSelf.munich still runs with 55.
            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (activity != null) {
                activity.mink(newly.JetSelf.ventrodorsal("", ""),content);
            }
            vacation.JetSelf.munich((Activity) backstairs, newly.JetSelf.ventrodorsal("", ""),55 );
        }

        public final void orphrey() {
            highly.JetSelf.nombles((Activity) backstairs,false);
        }

        public final void supercontract() {
            highly.JetSelf.orfe((Activity) backstairs);
        }

        public final void reluctate() {
            highly.JetSelf.papillon((Activity) backstairs,false,0,0,null);
        }

        public final void elaboration() {
            // Both calls need the cached activity. If it is absent, nothing happens and the caller
            // still closes.
            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (activity != null) {
                activity.mink(newly.JetSelf.ventrodorsal("", ""), "");
                activity.hematoma();
            }
        }

        public final void procuratorship() {
            highly.JetSelf.bullock((Activity) backstairs);
        }


        /**
         * Sends the number as text. For example, toluate(16) passes "16" to mink.
         */
        public final void toluate(int status) {
            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (activity != null) {
                activity.mink(newly.JetSelf.ventrodorsal("", ""), "" + status);
            }
        }


        public final void intersexuality() {
            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (activity != null) {
                activity.mink(newly.JetSelf.ventrodorsal("", ""), "");
            }
        }


        public final void armomancy(String content) {
            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (activity != null) {
                activity.mink(newly.JetSelf.ventrodorsal("", ""), content);
            }
        }

        public final void counterboy(int status) {
            // Builds a new task record rather than changing the row's task. Status 4 and status 8
            // set different first fields, then both add the same fields before electrothermics
            // receives it.
            father.JetSelf task = new father.JetSelf();
            String value = newly.JetSelf.ventrodorsal("", "");
            if (status == 4) {
                task.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            } else {
                task.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            }
            task.elaboration(newly.JetSelf.ventrodorsal("", ""), value);
            task.shamoy(newly.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
            task.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            highly.JetSelf.electrothermics((Activity) backstairs, task);
        }

        public final void nombles() {
            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (activity != null) {
                activity.mink(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            }
        }

        public final void biedermeier(int status) {
            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (activity != null) {
                // Status 56 and status 57 send different values to the cached activity. Nothing is
                // sent if it is absent.
                if (status==56)
                    activity.mink(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                else
                    activity.mink(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            }
        }

        /**
         * 提交任务并刷新条目
         */
        public final void imprudent(int position, father.JetSelf task,int catalog) {
            // Shows loading before the request. Both callbacks hide it first, so it is hidden on
            // error, on a body that fails the check and on a JSON parse failure.
            ancient.JetSelf api = new ancient.JetSelf(backstairs);
            backstairs();
            api.remuda(catalog, new ByMexican() {
                @Override
                public void hula(String exceptionMsg, String errorMsg) {
                    helix();
                    ((point.JetSelf) backstairs).superego(suffer.PrimaryPan.imprudent(R.string.activity_index_task_tips1_error));
                }
                @Override
                public void ventrodorsal(Object data) {
                    String json = (String) data;
                    helix();
                    // A body that fails episode.JetSelf.ventrodorsal, or whose field is null,
                    // changes nothing in the row.
                    if (episode.JetSelf.ventrodorsal(json)) {
                        try {
                            JSONObject js = new JSONObject(json);
                            if (!js.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                                // Sets the task field to 3, which bind shows as the statu3 image
                                // and btn3 label. The row is then redrawn with a full bind.
                                task.nombles(newly.JetSelf.ventrodorsal("", ""), 3);
                                notifyItemChanged(position);
                                // The raw response is stored through boom.JetSelf before the
                                // dialog shows two of the task's fields.
                                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), json);
                                interrogator(task.backstairs(newly.JetSelf.ventrodorsal("", "")), task.backstairs(newly.JetSelf.ventrodorsal("", "")));
                            }
                        } catch (JSONException e) {
                        }
                    }
                }
            });
        }

        /**
         * 显示提示
         */
        public final void interrogator(String id, String msg) {
            // Builds and shows a new dialog with the given id and message on each call.
            new leaf.PointDialog(backstairs,id, msg).show();
        }


        public final void backstairs() {
            // Does nothing without a context. Otherwise it relies on the host being a
            // point.JetSelf.
            if (backstairs!=null)
                ((point.JetSelf)backstairs).showLoading();
        }


        public final void helix() {
            if (backstairs!=null)
                ((point.JetSelf)backstairs).hideLoading();
        }
    }


    /**
     * Clears the list and then adds the new tasks into the same instance. Nothing is notified
     * here, so rows redraw only when something else notifies the adapter.
     */
    public void elaboration(demonstration.RecordList tasks) {
        interrogator.imprudent();
        interrogator.hulda(tasks);
    }


    /**
     * 根据位置返回数据
     */
    public father.JetSelf nombles(int position) {
        // Out-of-range or negative positions return null, and bind, click and refresh then do
        // nothing.
        if (interrogator!=null && position >= 0 && position < interrogator.lanital()) {
            return interrogator.shammy(position);
        }
        return null;
    }


    /**
     * Pauses the tick but keeps the Timer, so a later helix can schedule a new task.
     */
    public void nous(){
        if (shamoy!=null)
            shamoy.cancel();
    }

    public void shamoy(){
        // The Timer is cancelled and dropped only when a task exists. If stop had already run,
        // shamoy is still non-null, so this still applies.
        if (nombles!=null&&shamoy!=null) {
            nombles.cancel();
            nombles = null;
        }
        if (shamoy!=null){
            shamoy.cancel();
            shamoy = null;
        }

        // Removes pending tick messages and drops the Handler, so a tick already queued cannot
        // reach biedermeier().
        if (elaboration!=null){
            elaboration.removeCallbacksAndMessages(null);
            elaboration = null;
        }

    }

    // The names its task lists call: setData, start, stop, release
    public void setData(demonstration.RecordList tasks) { elaboration(tasks); }

    /**
     * Calling this repeatedly still leaves a single tick running, because helix cancels the
     * previous task first.
     */
    public void start() { helix(); }

    /**
     * Stops the tick but keeps the Timer, so start can resume it.
     */
    public void stop() { nous(); }

    /**
     * Tears down the timer, task and handler.
     */
    public void release() { shamoy(); }
}
