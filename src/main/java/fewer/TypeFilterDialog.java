/*
 * Shows a filter dialog where the user either types an order id or picks one of three type labels
 * from a four-column grid, then reports the choice through OnConfirmListener. initView builds the
 * labels and the adapter, and both the Reset and Confirm buttons go to onClick. The one selected
 * grid index lives in the dialog's selectedPosition field, which the inner adapter reads when
 * binding and writes when a box is clicked. Typed text wins over the grid: when it is non-blank,
 * the type is sent empty.
 */
package fewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

public class TypeFilterDialog extends true_.BaseDialog implements View.OnClickListener {
    public Context context;
    public TypeAdapter typeAdapter;
    public EditText searchEdit;
    public word.LabelList typeItems;
    /**
     * Index of the checked type label, or -1 when none is checked; TypeAdapter reads and writes
     * it.
     */
    public int selectedPosition = -1;

    public interface OnConfirmListener {
        void onConfirm(String searchOrderId, String orderType);
   }

   /**
    * onClick calls this without a null check, so setOnConfirmListener must be called before the
    * Confirm button can be tapped.
    */
   public OnConfirmListener listener;

    public TypeFilterDialog(Context context) {
        super(context);
    }

    /**
     * Adds the three labels in grid order, so indexes 0, 1 and 2 here are the positions that the
     * switch in onClick maps.
     */
    public final void initTypes() {
        typeItems = new word.LabelList();
        typeItems.add(suffer.ResUtils.getString(R.string.time_select_type_1));
        typeItems.add(suffer.ResUtils.getString(R.string.funding_details_8));
        typeItems.add(suffer.ResUtils.getString(R.string.funding_details_15));
   }

   @Override
   public void initLayout() {
       // Keeps the hosting activity as context; onClick casts it to point.BaseActivity to show a
       // toast, so the dialog must be opened from such an activity.
       context = activity;
       layoutId = R.layout.view_pop_record_fundingdetails;
   }

    @Override
    public void onClick(View v) {
        // The network check comes before the fast-click guard, so an offline tap shows the toast
        // and does nothing else, not even a reset.
        if (!composition.NetworkUtils.isConnected()) {
            ((point.BaseActivity) context).showToast(suffer.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        if (recognize.ClickHelper.isFastClick()) return;
        int viewId = v.getId();
        if (viewId == R.id.tv_reset) {
            searchEdit.setText("");
            resetSelection();
        } else if (viewId == R.id.tv_confirm) {
            String searchContent = searchEdit.getText().toString().trim();
            // The text is trimmed first, so input made only of whitespace falls through to the
            // type branch.
            if (!searchContent.equals("")){
                listener.onConfirm(searchContent,"");
                // Only this branch clears the grid selection before closing; the type branch
                // leaves selectedPosition as it is.
                resetSelection();
                dismiss();
                return;
            }
            // Map the selected type to its query value; no selection counts as the first type
            String orderType;
            switch (selectedPosition) {
                case -1:
                case 0:
                    orderType = newly.StringCipher.decode("", "");
                    break;
                case 1:
                    orderType = newly.StringCipher.decode("", "");
                    break;
                case 2:
                    orderType = newly.StringCipher.decode("", "");
                    break;
                // Not reached while the adapter sets only -1 or the position of one of the three
                // labels.
                default:
                    orderType = "";
                    break;
            }
            listener.onConfirm("",orderType);
            dismiss();
        }
    }

    public final void resetSelection() {
        selectedPosition = -1;
        // A full refresh is needed because every visible checkbox must be rebound to drop its
        // checked state.
        typeAdapter.notifyDataSetChanged();    
    }

    @Override
    public void initView(View view) {
        initTypes();
        searchEdit = view.findViewById(R.id.et_search_orderid);
        valley.ClearEditTextWatcher.createWithoutHandler(searchEdit, R.id.et_search_orderid_clean);
        RecyclerView rcvType = view.findViewById(R.id.rcv_type);
        // Spacing is 10 dp converted to pixels for the current screen.
        rcvType.addItemDecoration(new devote.SpaceItemDecoration(cultural.ScreenUtils.getInstance().dpToPx(10f, context)));
        rcvType.setLayoutManager(new GridLayoutManager(context, 4));
        // initTypes has just set typeItems; the null branch would give an adapter with zero items.
        List<String> items = typeItems == null ? null : typeItems.items;
        rcvType.setAdapter(typeAdapter = new TypeAdapter(context, items));
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Returns null for any position outside the list, and onBindViewHolder then sets that as
         * the checkbox text.
         */
        public final String getItem(int pos) {
            if (items == null || pos < 0 || pos >= items.size()) {
                return null;
            } else {
                return items.get(pos);
            }
        }

        public Context context;
        public List<String> items;

        public TypeAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TypeHolder(LayoutInflater.from(context).
                    inflate(R.layout.item_country, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            String content = getItem(position);
            final TypeHolder typeHolder = (TypeHolder) holder;
            typeHolder.checkBox.setText(content);

            if (selectedPosition == position) {
                typeHolder.checkBox.setChecked(true);
            } else {
                typeHolder.checkBox.setChecked(false);
            }

            // Clicking the checked box clears the selection and unchecks only that box; clicking
            // another box selects it and refreshes the whole list so the box checked before is
            // unchecked, keeping at most one box checked.
            typeHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                        typeHolder.checkBox.setChecked(false);
                    } else {
                        selectedPosition = position;
                        typeHolder.checkBox.setChecked(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public class TypeHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public TypeHolder(View itemView) {
                super(itemView);
                // The checkbox is looked up by R.id.rb_country inside the item_country layout
                // inflated in onCreateViewHolder.
                checkBox = itemView.findViewById(R.id.rb_country);
           }
       }
   }

   public void setOnConfirmListener(OnConfirmListener listener) {
       this.listener = listener;
   }
}
