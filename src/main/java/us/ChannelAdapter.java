/*
 * Adapter for a grid RecyclerView that shows two channel sections, each with a header row:
 * position 0 is the first header, the user's channels follow, then a second header, then the other
 * channels. Adapter positions map onto the two shared lists by fixed offsets: index = position - 1
 * for the first list and position - myChannels.size() - 2 for the second. While editing is on, a
 * tap moves an entry to the end of the other section, capped at 7 entries in the first list. A
 * snapshot ImageView is animated from the tapped cell to the computed target cell, and touching
 * then moving a first-section item starts an ItemTouchHelper drag that onItemMove applies. Outside
 * editing, taps are forwarded to the ChannelClickListener.
 */
package us;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import guarantee.TouchUtils;

import hyh.ph.bn.R;

import java.util.List;

import suffer.ResUtils;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements contrast.ItemMoveListener {

    /**
     * Both lists are held by reference, so moves, drags and setData change the caller's lists too;
     * every position offset in this adapter depends on their current sizes.
     */
    public List<father.JetSelf> myChannels;
    public List<father.JetSelf> otherChannels;
    public Context context;
    public ItemTouchHelper dragHelper;

    /**
     * Edit mode flag; it switches click behaviour, enables dragging and controls the badge and
     * header hint visibility at bind time.
     */
    public boolean editing;
    public LayoutInflater inflater;
    public ChannelClickListener clickListener;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the adapter; used to delay the move notification by 360 ms.
     */
    public Handler handler;
    /**
     * Time of the last ACTION_DOWN on a first-section item, used to require 100 ms between
     * touch-down and a drag start; reset to 0 on up or cancel.
     */
    public long lastDragTime;

    public ChannelAdapter(Context context, ItemTouchHelper dragHelperCallback, List<father.JetSelf> myChannels, List<father.JetSelf> otherChannels) {
        handler = new Handler();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dragHelper = dragHelperCallback;
        this.myChannels = myChannels;
        this.otherChannels = otherChannels;
    }

    /**
     * Refills the existing lists in place and does nothing for a held list that is null. It does
     * not notify, so the caller must call a notify method afterwards for the grid to redraw.
     */
    public void setData(List<father.JetSelf> myChannels, List<father.JetSelf> otherChannels){
       if(this.myChannels != null){
           this.myChannels.clear();
           this.myChannels.addAll(myChannels);
       }
       if(this.otherChannels != null){
           this.otherChannels.clear();
           this.otherChannels.addAll(otherChannels);
       }

    }

    /**
     * Holder for a first-section cell; the two state callbacks swap the title background between
     * the normal and pressed drawables.
     */
    public class MyChannelHolder extends RecyclerView.ViewHolder implements cheap.ItemStateHolder {

        public TextView titleView;
        public RelativeLayout clickArea;
        public ImageView editView;
        public ImageView iconView;
        public TextView tipsView;


        public MyChannelHolder(View itemView) {
            super(itemView);
            clickArea = (RelativeLayout) itemView.findViewById(R.id.rl_click);
            titleView = (TextView) itemView.findViewById(R.id.tv);
            iconView = (ImageView) itemView.findViewById(R.id.iv_img);
            editView = (ImageView) itemView.findViewById(R.id.img_edit);
            tipsView = (TextView) itemView.findViewById(R.id.item_new_tips);

        }

        @Override
        public void onItemClear() {
            titleView.setBackgroundResource(R.drawable.bg_channel);
        }

        @Override
        public void onItemSelected() {
            titleView.setBackgroundResource(R.drawable.bg_channel_p);
        }
    }

    /**
     * Holder for the first section's header; only its hint view is bound.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        /**
         * 我的频道标题
         */
        public TextView hintView;

        public HeaderHolder(View itemView) {
            super(itemView);
            hintView = (TextView) itemView.findViewById(R.id.tv_hint);
        }
    }

    /**
     * Holder for a second-section cell, with the same view ids as the first-section layout but
     * bound with the add badge instead of the edit badge.
     */
    public class AddHolder extends RecyclerView.ViewHolder {

        public RelativeLayout clickArea;
        public TextView titleView;
        public ImageView iconView;
        public ImageView editView;
        public TextView tipsView;//信息提示

        public AddHolder(View itemView) {
            super(itemView);
            clickArea = (RelativeLayout) itemView.findViewById(R.id.rl_click);
            titleView = (TextView) itemView.findViewById(R.id.tv);
            iconView = (ImageView) itemView.findViewById(R.id.iv_img);
            editView = (ImageView) itemView.findViewById(R.id.img_edit);
            tipsView = (TextView) itemView.findViewById(R.id.item_new_tips);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 and 2 are headers, 1 is a first-section item and
        // 3 is a second-section item; any other value returns null.
        switch (viewType) {
            case 0://我的频道文字
                View v1 = inflater.inflate(R.layout.item_my_channel_header, parent, false);
                HeaderHolder header = new HeaderHolder(v1);
                return header;

            case 1://我的频道列表
                View v2 = inflater.inflate(R.layout.item_my, parent, false);
                final MyChannelHolder channelHolder = new MyChannelHolder(v2);
                channelHolder.clickArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time, because the holder's position changes as items are
                        // moved between sections.
                        final int adapterPosition = channelHolder.getAdapterPosition();
                        if (editing) {//编辑状态 移动到其他频道的末尾
                            final RecyclerView recyclerView = (RecyclerView) parent;
                            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                            // Adapter position of the last second-section item; for example, with
                            // 3 and 5 entries it is 3 + 2 + 5 - 1 = 9.
                            View oldView = layoutManager.findViewByPosition(myChannels.size() + 2 + otherChannels.size() - 1);
                            final View firstView = recyclerView.getLayoutManager().findViewByPosition(adapterPosition);

                            // The slide is only animated when that last cell is currently laid out
                            // as a child; otherwise the data is moved without animation.
                            if (recyclerView.indexOfChild(oldView) >= 0) {
                                int firstViewTop = oldView.getTop();
                                int firstViewLeft = oldView.getLeft();
                                GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
                                int spanCount = gridLayoutManager.getSpanCount();

                                // If the second section's row is full, the moved item starts a new
                                // row, so the target is column 0 one row lower. For example, with
                                // 4 other entries and span 4, 4 % 4 == 0. Otherwise the target is
                                // just right of the last cell.
                                if (otherChannels.size() % spanCount == 0) {//新占一行
                                    firstViewLeft = 0;

                                    firstViewTop += oldView.getHeight();
                                } else {//同一行
                                    firstViewLeft += oldView.getWidth();
                                }
                                // When the first section's size minus one is a multiple of span,
                                // removing this item removes a whole row above the second section,
                                // so everything below moves up one row. For example, 5 entries
                                // with span 4 leave 4 entries, which is one fewer row.
                                if ((myChannels.size() - 1) % spanCount == 0) {
                                    firstViewTop = firstViewTop - oldView.getHeight();

                                }
                                // The view and coordinates were captured before the data move;
                                // animateToPosition snapshots firstView afterwards.
                                moveToOther(channelHolder);

                                animateToPosition(recyclerView, firstView, firstViewLeft, firstViewTop);
                            } else {
                                moveToOther(channelHolder);
                            }
                        } else {  //正常状态 点击回调
                            // Outside editing the listener is called directly, so
                            // setChannelClickListener must have been called before any such tap.
                            clickListener.onChannelClick(v, myChannels.get((adapterPosition - 1)));
                        }
                    }
                });
                channelHolder.clickArea.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (editing) {//编辑状态开启拖动
                            switch (TouchUtils.getAction(event)) {
                                case MotionEvent.ACTION_DOWN:
                                    lastDragTime = System.currentTimeMillis();
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    // A drag starts only when a move arrives more than 100 ms
                                    // after touch-down, so a quick tap stays a click.
                                    if (System.currentTimeMillis() - lastDragTime > 100) {
                                        dragHelper.startDrag(channelHolder);
                                    }
                                    break;
                                case MotionEvent.ACTION_CANCEL:
                                case MotionEvent.ACTION_UP:
                                    lastDragTime = 0;
                                    break;
                            }
                        }
                        // Returns false so the click listener on the same view still gets the tap.
                        return false;
                    }
                });
                return channelHolder;

            case 2://其他频道文字
                View v3 = inflater.inflate(R.layout.item_other_channel_header, parent, false);
                // The second header needs no binding, so a plain anonymous holder is enough.
                RecyclerView.ViewHolder holder3 = new RecyclerView.ViewHolder(v3) {
                };
                return holder3;

            case 3://其他频道列表
                View v4 = inflater.inflate(R.layout.item_my_edit, parent, false);
                final AddHolder editHolder = new AddHolder(v4);
                editHolder.clickArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editing) {//编辑状态有作用
                            // The first section is capped at 7 entries; at the cap, a message is
                            // shown only when the context is a BaseActivity, and nothing is moved.
                            if (myChannels.size() >= 7 ) {//频道添加上限
                                if(context instanceof point.BaseActivity){
                                    point.BaseActivity baseActivity = (point.BaseActivity) context;
                                    if(baseActivity != null){
                                        baseActivity.showMessage(ResUtils.getString(R.string.home_more_fun));
                                    }
                                }
                                return;
                            }
                            final RecyclerView recyclerView = (RecyclerView) parent;
                            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            int position = editHolder.getAdapterPosition();

                            // Adapter position of the last first-section item, which is simply
                            // myChannels.size().
                            View oldView = layoutManager.findViewByPosition(myChannels.size() - 1 +1);
                            final View firstView = layoutManager.findViewByPosition(position);
                            // As in the first section, animation only happens when that cell is on
                            // screen; otherwise the data is moved directly.
                            if (recyclerView.indexOfChild(oldView) >= 0) {
                                int firstViewTop = oldView.getTop();
                                int firstViewLeft = oldView.getLeft();
                                //判断位置

                                GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
                                int spanCount = gridLayoutManager.getSpanCount();

                                // Position the added item will occupy, equal to myChannels.size()
                                // + 1, which is the current position of the second header.
                                int addCount = myChannels.size() - 1 + 2;
                                //当添加的频道为要补的那个位置
                                if ((addCount - 1) % spanCount == 0) {//要添加在左边位置
                                    View itemView = layoutManager.findViewByPosition(addCount);
                                    firstViewLeft = itemView.getLeft();
                                    firstViewTop = itemView.getTop();
                                } else {
                                    // Otherwise the target is one cell to the right of the last
                                    // first-section item.
                                    firstViewLeft += oldView.getWidth();

                                    int lastItem = gridLayoutManager.findLastVisibleItemPosition();
                                    // The top adjustment below applies only when the final adapter
                                    // item is visible.
                                    if (lastItem == getItemCount() - 1) {//一屏幕显示完全
                                        // Equals otherChannels.size() - 1, the second-section
                                        // count after this item is removed.
                                        int otherListCount = getItemCount() - 1 - myChannels.size() - 2;
                                        // When that count fills whole rows, removing the item
                                        // shortens the second section by a full row, and the
                                        // target top is shifted to match.
                                        if (otherListCount % spanCount == 0) {
                                            int position1 = gridLayoutManager.findFirstVisibleItemPosition();
                                            if (position1 == 0) {
                                                int positionView = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                                                if (positionView != 0) {
                                                    View itemView0 = recyclerView.getChildAt(0);
                                                    // Distance the first child sits above the top
                                                    // padding. For example, with a child top of -30 and
                                                    // padding 10, top becomes 20 and the target moves
                                                    // down by 20.
                                                    int top = -itemView0.getTop() - recyclerView.getPaddingTop();
                                                    firstViewTop += top;
                                                }
                                            }else{
                                                // When the header row is not the first visible item,
                                                // the target is moved down one full row height.
                                                firstViewTop += oldView.getHeight();
                                            }

                                        }
                                    } else {
                                        System.out.println(newly.StringDecoder.decode("", ""));
                                    }
                                }
                                //当添加的频道为末尾位置
                                if (position == gridLayoutManager.findLastVisibleItemPosition() && (position - myChannels.size() - 2) % spanCount != 0 && (addCount - 1) % spanCount != 0) {//滚动到下一行位置
                                    notifyAddedDelayed(editHolder);
                                } else {
                                    notifyAdded(editHolder);
                                }
                                // The slide runs on firstView, which was found before the data
                                // move.
                                animateToPosition(recyclerView, firstView, firstViewLeft, firstViewTop);
                            } else {
                                notifyAdded(editHolder);
                            }
                        } else { //正常状态 跳转
                            // Outside editing, the adapter position is converted to an index in
                            // the second list with the -size-2 offset.
                            clickListener.onChannelClick(v, otherChannels.get(editHolder.getAdapterPosition() - myChannels.size() - 2));
                        }
                    }
                });
                return editHolder;


        }
        return null;
    }

      //startView : 开始的View  top :  结束View的top left : 结束View的left
    public final void animateToPosition(RecyclerView recyclerView, View startView, float left, float top) {
        ImageView animationView;
        // The snapshot is added to the RecyclerView's parent, so it can move across item bounds.
        ViewGroup viewGroup = (ViewGroup)recyclerView.getParent();
        //1:创建动画图片 2：添加动画图片3：开启动画，4：移除假图片，正式显示
        animationView = createFloatingView(viewGroup, recyclerView, startView);

        // The animation goes from 0 to this absolute offset. For example, with a start left of 300
        // and a target left of 100, the snapshot moves 200 px to the left.
        float fromXDelta = -(startView.getLeft() - left);
        float fromYDelta = -(startView.getTop() - top );
        Animation translateAnime = createMoveAnimation(fromXDelta, fromYDelta);

        // Hidden so that only the moving snapshot is seen; it is shown again when the animation
        // ends.
        startView.setVisibility(View.INVISIBLE);
        //第一步创建动画View，添加到底层
        //第二步开启动画
        animationView.startAnimation(translateAnime);
        //第三步：动画结束后，移除动画View，显示原View
        translateAnime.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //移除View
                viewGroup.removeView(animationView);

                // The view is made visible only if it is still invisible, so any visibility set
                // elsewhere in the meantime is kept.
                if(startView.getVisibility() == View.INVISIBLE){
                    startView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    public final TranslateAnimation createMoveAnimation(float fromXDelta, float fromYDelta) {
        // The animation starts at the view's own position and ends at the absolute deltas passed
        // in. It lasts 360 ms, the same as the delay in notifyAddedDelayed, and fill-after keeps
        // the snapshot at its end point until it is removed.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, fromXDelta, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, fromYDelta);
        translateAnimation.setDuration(360);
        translateAnimation.setFillAfter(true);
        return translateAnimation;

    }

    public final ImageView createFloatingView(ViewGroup viewGroup, RecyclerView recyclerView, View addView) {
        // The old cache is cleared first so that the snapshot reflects the view's current drawing.
        addView.destroyDrawingCache();
        addView.setDrawingCacheEnabled(true);

        int[] recyclerlocation1 = new int[2];
        int[] addViewlocation = new int[2];

        ImageView imageView = new ImageView(recyclerView.getContext());

        // The bitmap is built from the drawing cache before the cache is turned off again.
        Bitmap bitmap = Bitmap.createBitmap(addView.getDrawingCache());
        imageView.setImageBitmap(bitmap);

        addView.setDrawingCacheEnabled(false);

        addView.getLocationOnScreen(addViewlocation);
        recyclerView.getLocationOnScreen(recyclerlocation1);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        // The left margin is the view's screen x and the top margin is its screen y relative to
        // the RecyclerView. The snapshot therefore lines up only when the parent's left edge is at
        // the screen edge and its top matches the RecyclerView's top.
        layoutParams.setMargins(addViewlocation[0], addViewlocation[1] - recyclerlocation1[1], 0, 0);
        viewGroup.addView(imageView, layoutParams);
        return imageView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof MyChannelHolder) {
            final MyChannelHolder holder = (MyChannelHolder) holder1;
            // Both sections share one layout and differ by this badge icon: edit here, add in the
            // second section.
            holder.editView.setImageResource(R.mipmap.ic_channel_edit);

            // The entry's type string selects the binding: a trade entry gets a title and icon
            // from app settings, and other entries get a tip label and their own title and icon
            // key.
            String type = myChannels.get(position - 1).getString(newly.StringDecoder.decode("", ""));
            if(type.equals(newly.StringDecoder.decode("", ""))){
                // Trade mode 2 shows the real title with no tip. Any other mode picks between the
                // disabled and enabled demo variants using a stored boolean, which defaults to
                // true.
                if( highly.AppSettings.getInstance().getTradeMode() == 2){
                    //正式
                    holder.titleView.setText(ResUtils.getString(R.string.main_trade_real_title));
                    holder.iconView.setImageBitmap(ah.IconLoader.loadIcon(ResUtils.getContext(), nervous.IconKeys.TRADE));
                    holder.tipsView.setVisibility(View.INVISIBLE);
                }else{
                    //演示
                    if(!highly.AppSettings.getInstance().getBoolean(newly.StringDecoder.decode("", ""), true)){
                        //不可以交易
                        holder.titleView.setText(ResUtils.getString(R.string.main_trade_demo_title_1));
                        holder.iconView.setImageBitmap(ah.IconLoader.loadIcon(ResUtils.getContext(), nervous.IconKeys.TRADE_DISABLED));
                        holder.tipsView.setText(ResUtils.getString(R.string.me_tip_demo_title));
                        holder.tipsView.setVisibility(View.VISIBLE);
                       
                    }else{
                        //可以交易
                        holder.titleView.setText(ResUtils.getString(R.string.main_trade_demo_title));
                        holder.iconView.setImageBitmap(ah.IconLoader.loadIcon(ResUtils.getContext(), nervous.IconKeys.TRADE));
                        holder.tipsView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            else{
                // Three type values map to three tip texts; any other type hides the tip.
                // INVISIBLE keeps the cell's layout size the same.
                if(type.equals(newly.StringDecoder.decode("", ""))){
                    holder.tipsView.setText(ResUtils.getString(R.string.system_activity_new_title));
                    holder.tipsView.setVisibility(View.VISIBLE);
                }else if(type.equals(newly.StringDecoder.decode("", ""))){
                    holder.tipsView.setText(ResUtils.getString(R.string.system_activity_recomm));
                    holder.tipsView.setVisibility(View.VISIBLE);
                }else if(type.equals(newly.StringDecoder.decode("", ""))){
                    holder.tipsView.setText(ResUtils.getString(R.string.system_activity_update));
                    holder.tipsView.setVisibility(View.VISIBLE);
                }
                else{
                    holder.tipsView.setVisibility(View.INVISIBLE);
                }
                holder.titleView.setText(myChannels.get(position - 1).getString(newly.StringDecoder.decode("", "")));
                String key = myChannels.get(position - 1).getString(newly.StringDecoder.decode("", ""));
                // The icon key is read from the entry and passed to IconLoader.loadIcon.
                holder.iconView.setImageBitmap(ah.IconLoader.loadIcon(ResUtils.getContext(), key));
            }

            // The badge shows only while editing; startEditing and stopEditing rebind every row,
            // so this is re-evaluated.
            if (editing) {
                holder.editView.setVisibility(View.VISIBLE);
            } else {
                holder.editView.setVisibility(View.INVISIBLE);
            }
        } else if (holder1 instanceof AddHolder) {
            final AddHolder holder = (AddHolder) holder1;

            holder.editView.setImageResource(R.mipmap.ic_channel_add);

            // The second-section index is the position minus the first section's size minus the
            // two headers. For example, with 3 entries, position 5 maps to index 0.
            String type = otherChannels.get(position - myChannels.size() - 2).getString(newly.StringDecoder.decode("", ""));
            if(type.equals(newly.StringDecoder.decode("", ""))){
                if( highly.AppSettings.getInstance().getTradeMode() == 2){
                    //正式
                    holder.titleView.setText(ResUtils.getString(R.string.main_trade_real_title));
                    holder.iconView.setImageBitmap(ah.IconLoader.loadIcon(ResUtils.getContext(), nervous.IconKeys.TRADE));
                    holder.tipsView.setVisibility(View.INVISIBLE);
                }else {
                    //演示
                    if(!highly.AppSettings.getInstance().getBoolean(newly.StringDecoder.decode("", ""), true)){
                        //不可以交易
                        holder.titleView.setText(ResUtils.getString(R.string.main_trade_demo_title_1));
                        holder.iconView.setImageBitmap(ah.IconLoader.loadIcon(ResUtils.getContext(), nervous.IconKeys.TRADE_DISABLED));
                        holder.tipsView.setText(ResUtils.getString(R.string.me_tip_demo_title));
                        holder.tipsView.setVisibility(View.VISIBLE);

                    }else{
                        //可以交易
                        holder.titleView.setText(ResUtils.getString(R.string.main_trade_demo_title));
                        holder.iconView.setImageBitmap(ah.IconLoader.loadIcon(ResUtils.getContext(), nervous.IconKeys.TRADE));
                        holder.tipsView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            else{
                if(type.equals(newly.StringDecoder.decode("", ""))){
                    holder.tipsView.setText(ResUtils.getString(R.string.system_activity_new_title));
                    holder.tipsView.setVisibility(View.VISIBLE);
                }else if(type.equals(newly.StringDecoder.decode("", ""))){
                    holder.tipsView.setText(ResUtils.getString(R.string.system_activity_recomm));
                    holder.tipsView.setVisibility(View.VISIBLE);
                }else if(type.equals(newly.StringDecoder.decode("", ""))){
                    holder.tipsView.setText(ResUtils.getString(R.string.system_activity_update));
                    holder.tipsView.setVisibility(View.VISIBLE);
                }else {
                    holder.tipsView.setVisibility(View.INVISIBLE);
                }
                holder.titleView.setText(otherChannels.get(position - myChannels.size() - 2).getString(newly.StringDecoder.decode("", "")));
                String key = otherChannels.get(position - myChannels.size() - 2).getString(newly.StringDecoder.decode("", ""));
                holder.iconView.setImageBitmap(ah.IconLoader.loadIcon(ResUtils.getContext(), key));
            }

            if (editing) {
                holder.editView.setVisibility(View.VISIBLE);
            } else {
                holder.editView.setVisibility(View.INVISIBLE);
            }
        } else if (holder1 instanceof HeaderHolder) {
            ((HeaderHolder) holder1).hintView.setVisibility(editing ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the two section headers.
        return myChannels.size() + otherChannels.size() + 2;
    }

    /**
     * 0 我的频道标题，之后为我的频道列表，再之后为其他频道标题和其他频道列表
     */
    @Override
    public int getItemViewType(int position) {
        // For example, with 3 first-section entries: position 0 gives type 0, positions 1 to 3
        // give type 1, position 4 gives type 2, and positions 5 and above give type 3.
        if (position == 0) {
            return 0;
        } else if (position == myChannels.size() + 1) {
            return 2;
        } else if (position > 0 && position < myChannels.size() + 1) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public void onItemMove(int from, int to) {
        // Both positions must lie in 1..myChannels.size(); the list is reordered by remove then
        // insert, then the adapter is notified of the single move.
        father.JetSelf activeChannel = myChannels.get(from - 1);
        myChannels.remove(from - 1);
        myChannels.add(to - 1, activeChannel);

        notifyItemMoved(from, to);
    }


    /**
     * 列表item点击事件回调接口
     */
    public interface ChannelClickListener {
        void onChannelClick(View v, father.JetSelf info);
    }

    /**
     * Must be set before any tap outside edit mode, because both click handlers call it without a
     * check.
     */
    public void setChannelClickListener(ChannelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 进入编辑状态
     */
    public void startEditing(RecyclerView recyclerView) {
        // Rebinds every row so the badges and the header hint reflect the new mode.
        editing = true;
        notifyDataSetChanged();
    }

    /**
     * 退出编辑状态
     */
    public void stopEditing(RecyclerView recyclerView) {
        // Rebinds every row so the badges and header hint are hidden again.
        editing = false;
        notifyDataSetChanged();
    }

    /**
     * 移动到其他频道
     */
    public final void moveToOther(MyChannelHolder myHolder) {
        int position = myHolder.getAdapterPosition();
        int cur = position - 1;
        // Stops when the holder's index is past the end of the first list, for example after data
        // was replaced.
        if ((position - 1) > myChannels.size() - 1) {
            return;
        }
        father.JetSelf removeChannel = myChannels.get(cur);
        myChannels.remove(cur);
        otherChannels.add(otherChannels.size(), removeChannel);
        // The target is the last adapter position after the move. For example, with 3 and 5
        // entries, moving position 2 leaves 2 and 6, and the target is 2 + 1 + 6 + 1 - 1 = 9.
        notifyItemMoved(position, myChannels.size() + 1 + otherChannels.size() + 1 - 1);
    }

    /**
     * 移动到我的频道
     */
    public final int moveOtherToMy(AddHolder editHolder) {
        int position = editHolder.getAdapterPosition();
        // The index is computed before myChannels grows, so the offset matches the layout the tap
        // saw.
        int cur = position - myChannels.size() - 2;
        if (cur > otherChannels.size() - 1) {
            // A return of -1 tells callers that nothing was moved and nothing should be notified.
            return -1;
        }
        //添加到我的
        father.JetSelf removeChannel = otherChannels.get(cur);
        otherChannels.remove(cur);
        // The entry is appended to the first list. No notification is sent here; callers notify
        // the move themselves.
        myChannels.add(removeChannel);

        return position;
    }

    public final void notifyAdded(AddHolder editHolder) {
        int position = moveOtherToMy(editHolder);
        if (position == -1) {
            return;
        }
        // The target is myChannels.size() after the append, the last first-section position. For
        // example, growing from 3 to 4 entries gives target 4, and the second header shifts down.
        notifyItemMoved(position, myChannels.size() + 1 - 1);
    }

    /**
     * 添加频道动画延时
     */
    public final void notifyAddedDelayed(final AddHolder editHolder) {
        // The lists change at once, but the adapter hears about the move only after 360 ms, once
        // the slide has finished.
        final int position = moveOtherToMy(editHolder);
        if (position == -1) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The size is read when the runnable runs, not when it was posted.
                notifyItemMoved(position, myChannels.size() + 1  - 1);
            }
        }, 360);

    }
}
