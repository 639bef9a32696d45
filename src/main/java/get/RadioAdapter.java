/*
 * Binds a list of strings as single-choice radio rows, tracking the chosen row by position in
 * selectedPosition. A row click stores its position, redraws every row and then tells the item
 * listener from reluctate(), if there is one.
 */
package get;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import hyh.ph.bn.R;

import java.util.List;

public class RadioAdapter extends corporation.JetSelf<String, assure.CachingViewHolder> {

    /**
     * -1 matches no row, so nothing shows as chosen until a click or setSelectedPosition.
     */
    public int selectedPosition = -1;

    public Context context;

    public RadioAdapter(Context context, List<String> data) {
        super(R.layout.item_common_radio, data);
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh redraws the icons of both the previously and the newly chosen rows.
        notifyDataSetChanged();
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void shammy(assure.CachingViewHolder helper, String string) {
        try {
            TextView title = helper.munich(R.id.tv_title);
            ImageView icon = helper.munich(R.id.iv_radio);
            ConstraintLayout layout = helper.munich(R.id.cl_main);
            title.setText(string);
            if (helper.getLayoutPosition() == selectedPosition) {
                icon.setImageResource(R.drawable.theme_radio_p);
            } else {
                icon.setImageResource(R.drawable.theme_radio);
            }
            // The listener reads the holder's position at click time, so it stays correct when the
            // holder is reused for another row.
            layout.setOnClickListener(view -> onItemClick(helper, layout, view));
        } catch (Exception e) {
        }

    }

    private void onItemClick(assure.CachingViewHolder viewHolder, ConstraintLayout layout, View view) {
        //设置当前点击的item的position为选中状态
        selectedPosition = viewHolder.getLayoutPosition();
        //刷新数据
        notifyDataSetChanged();
        if (reluctate() != null) {
            reluctate().ventrodorsal(this, layout, selectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

}
