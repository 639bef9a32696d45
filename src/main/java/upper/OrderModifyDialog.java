/*
 * Shows a bottom-anchored, full-width dialog that lists positions in a RecyclerView using a
 * PositionListAdapter built from the constructor's source type, status and listener. onCreate
 * chooses the layout and places the window, and onViewCreated fills the list, limits its height
 * and wires the cancel button. refresh passes through only when the adapter is a TradeListAdapter.
 */
package upper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

public class OrderModifyDialog extends true_.BaseDialog {

    public RecyclerView popList;
    //适配器
    public RecyclerView.Adapter adapter;
    //标识
    public int sourceType;
    public int status;
    public typical.JetSelf listener;
    
    public OrderModifyDialog(@NonNull Context context, int sourceType, int status,typical.JetSelf listener) {
        super(context);
        this.sourceType = sourceType;
        this.status = status;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        layoutId = R.layout.dialog_order_modify_list;
        cancelable = false;
        canceledOnTouchOutside = false;
        Window window = getWindow();
        if(null != window){
            /*修改弹窗的显示位置*/
            window.setGravity(Gravity.BOTTOM);
            /*去除默认的边距*/
            window.getDecorView().setPadding(0,0,0,0);
            // Bottom gravity plus zero decor padding lets the MATCH_PARENT width reach both screen
            // edges.
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度占满屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            //高度自适应
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //底部占位
            lp.y = (int) cultural.ScreenUtils.getInstance().dp(  0f, context);
            window.setAttributes(lp);
        }
    }

    //刷新弹窗数据
    public void refresh(){
        // Any other adapter type, including the PositionListAdapter set in onViewCreated, leaves
        // the list unchanged.
        if (null != adapter && adapter instanceof breathe.TradeListAdapter){
            ((breathe.TradeListAdapter) adapter).refresh();
        }
    }

    @Override
    public void onViewCreated(View view) {
        contentView.setBackgroundResource(R.drawable.dialog_bottom_corner_top_bg);
        titleView.setVisibility(View.GONE);
        popList = view.findViewById(R.id.pop_list);
        adapter = new tonight.PositionListAdapter(context,popList,sourceType,status,listener);
        popList.setAdapter(adapter);
        //最大展示三个
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        popList.setLayoutManager(layoutManager);
        // With four or more rows the list height is fixed to 180 scaled by the screen ratio, so
        // about three rows show and the rest scroll; three or fewer keep the layout's height.
        if (adapter.getItemCount()>3){
            popList.getLayoutParams().height = (int)(180 * cultural.ScreenUtils.getInstance().ratio(context));
        }
        //取消按钮
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps in quick succession are dropped before dismissing.
                if (recognize.ClickHelper.isFastClick()) return;
                dismiss();
            }
        });
    }
}
