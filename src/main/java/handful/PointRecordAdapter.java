/*
 * Shows a list of point records in a RecyclerView, one row per bean in the adapter's list. Callers
 * replace the list with setBeans or append to it with addBeans, and both make the view rebind
 * every row. Binding fetches each bean through getBean, which gives null for a position outside
 * the list, and such a row is left as it was. Each row shows a label chosen from the bean's
 * numeric type, the prices before and after, the amount, and the trade time converted to local
 * time.
 */
package handful;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diversity.talent.appeal.bed.PredictIncreasingly;

import highly.AppState;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import suffer.ResUtils;

public class PointRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The constructor stores the caller's list reference as is, so setBeans and addBeans change
     * that same list object when one was passed in.
     */
    public List<PredictIncreasingly.DataBeanX.DataBean> beans;
    public String label=newly.StringCodec.decode("","");
    public int layoutId=0;

    public PointRecordAdapter(Context context, List<PredictIncreasingly.DataBeanX.DataBean> beans ) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Gives null when the list is null, the position is negative, or the position is past the end;
     * for example, position 5 on a five-element list gives null.
     */
    public PredictIncreasingly.DataBeanX.DataBean getBean(int position) {
        if (this.beans != null && position >= 0) {
            if (this.beans.size() > position) {
                return this.beans.get(position);
            }
        }
        return null;
    }
    /**
     * Creates a list first if none is held, then clears and refills it. The argument must not be
     * null because addAll is called on it.
     */
    public void setBeans(List<PredictIncreasingly.DataBeanX.DataBean> beans) {
        if (this.beans == null) {
            this.beans = new ArrayList<>();
        }
        this.beans.clear();
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, yet notifyDataSetChanged still rebinds every row and not only the
     * new ones.
     */
    public void addBeans(List<PredictIncreasingly.DataBeanX.DataBean> beans) {
        if (this.beans == null) {
            this.beans = new ArrayList<>();
        }
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn before data arrives.
        return beans == null ? 0 : beans.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves RecyclerView to add the row to the parent itself.
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_point_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is caught and ignored, so the row keeps whatever fields
        // were set before the throw.
        try {
            RecordHolder realHolder = (RecordHolder) holder;
            final PredictIncreasingly.DataBeanX.DataBean bean = getBean(position);
            if (bean == null) {
                return;
            }
            // Types 1 and 10 show the bean's own title, and types 2 to 9 each map to one fixed
            // string resource. Any other type leaves the label unchanged, so a recycled holder can
            // still show an earlier row's label.
            if (bean.getType() == 1||bean.getType()==10) {
                // Concatenating with an empty literal turns a null title into the text "null"
                // instead of passing null to setText.
                realHolder.type.setText(bean.getTitle() + "");
            }else if (bean.getType() == 2) {
                realHolder.type.setText(ResUtils.getString(R.string.score_func)+"");
            }else if (bean.getType() == 3) {
                realHolder.type.setText(ResUtils.getString(R.string.score_cancel)+"");
            }else if (bean.getType() == 4) {
                realHolder.type.setText(ResUtils.getString(R.string.score_make)+"");
            }else if (bean.getType() == 5) {
                realHolder.type.setText(ResUtils.getString(R.string.score_make_cancel)+"");
            }else if (bean.getType() == 6) {
                realHolder.type.setText(ResUtils.getString(R.string.score_make_betting)+"");
            }else if (bean.getType() == 7) {
                realHolder.type.setText(ResUtils.getString(R.string.score_make_win)+"");
            }
            else if (bean.getType() == 8) {
                realHolder.type.setText(ResUtils.getString(R.string.score_make_luke)+"");
            }
            else if (bean.getType() == 9) {
                realHolder.type.setText(ResUtils.getString(R.string.score_make_luke2)+"");
            }

            realHolder.pricePre.setText(bean.getPricePre() + "");
            realHolder.shouzhi.setText(bean.getAmount()+ "");
            realHolder.pricePost.setText(bean.getPricePost()+ "");
            // The time is set only when it is non-empty, so a row without a time keeps the text
            // that the recycled holder showed last.
            if(!TextUtils.isEmpty(bean.getTime())){
                // The server time is converted to local time, and then one decoded substring is
                // replaced with another before display.
                realHolder.tradeTime.setText(  tie.TimeConverter.convertToLocalTime(bean.getTime()).replace(newly.StringCodec.decode("",""),newly.StringCodec.decode("","")));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Looks up the row's views once per holder. When AppState holds a typeface, it is applied to
     * the three number fields and the product id field.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {
        public TextView type;
        public TextView pricePre, shouzhi, pricePost,tradeTime,productId;
        public RecordHolder(View view) {
            super(view);
            type = view.findViewById(R.id.tvItemType);
            productId = view.findViewById(R.id.tvItemProductId);
            tradeTime = view.findViewById(R.id.tvItemTradeTime);
            pricePre = view.findViewById(R.id.tvItemTradePricePre);
            shouzhi = view.findViewById(R.id.tvItemShouzhi);
            pricePost = view.findViewById(R.id.tvItemTradePriceed);

            if(AppState.getInstance().typeface!=null) {
                pricePre.setTypeface(AppState.getInstance().typeface);
                shouzhi.setTypeface(AppState.getInstance().typeface);
                pricePost.setTypeface(AppState.getInstance().typeface);
                productId.setTypeface(AppState.getInstance().typeface);
            }
        }
    }

}
