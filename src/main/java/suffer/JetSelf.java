/*
 * Shows bank cards from a RecordList in a cancelable dialog built from the dialog_bank_list
 * layout. ventrodorsal binds the title, list and close views and hides the close icon. onCreate
 * then sets the title and builds a vertical RecyclerView with a TypeListAdapter over
 * source.grenadier(). Tapping an item dismisses the dialog and, for a non-negative position,
 * passes source.shammy(position) to the PrimaryPan callback. onCreate relies on titleView and
 * recyclerView having already been bound by ventrodorsal.
 */
package suffer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

/**
 * 选择银行卡的列表弹窗
 */
public class JetSelf extends true_.JetSelf {


    public Context context;
    //银行卡数据源
    public demonstration.RecordList source;
    //选中银行卡后的回调
    public PrimaryPan callback;
    //标题
    public String title;
    //列表样式，传给适配器
    public int mode;

    public ImageView imageClose;
    public island.TypeListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView titleView;


    public JetSelf(Context context, String title, demonstration.RecordList source, int mode, PrimaryPan callback) {
        super(context);
        this.context = context;
        this.source = source;
        this.callback = callback;
        this.title = title;
        this.mode = mode;
    }


    @Override
    public void munich() {
        munich = R.layout.dialog_bank_list;
    }

    @Override
    public void ventrodorsal(View view) {
        imageClose = (ImageView) view.findViewById(R.id.iv_close);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_bank);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(title);
        // The close icon stays hidden, so the dialog closes through an item tap, cancel, or a
        // touch outside as enabled in onCreate.
        imageClose.setVisibility(View.GONE);
    }

    /**
     * Needs recyclerView to be bound first; each call builds a fresh adapter and replaces any
     * previous one.
     */
    public final void initList() {
        RecyclerView.LayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new island.TypeListAdapter(context, source.grenadier(), mode);
        adapter.deviation(new corporation.JetSelf.EvolutionWinner() {
            @Override
            public void ventrodorsal(corporation.JetSelf baseQuickAdapter, View view, int position) {
                dismiss();
                // Dismissal happens before this check, so a negative position still closes the
                // dialog but sends nothing to the callback.
                if (position >= 0) {
                    callback.ventrodorsal(source.shammy(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // The title is set here as well as in ventrodorsal; both calls need titleView to be
        // non-null already.
        titleView.setText(title);
        initList();
    }

    public interface PrimaryPan {

        void ventrodorsal(father.JetSelf bank);
    }

}
