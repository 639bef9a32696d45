/*
 * Presents a filter dialog whose checkboxes and country grid edit a FilterCondition held in the
 * filter field, which starts empty; source only supplies the list of countries shown.
 * onViewCreated looks up every checkbox and wires it to this dialog, so it must run before
 * refresh, syncChecks or reset touch those fields. Each checkbox change is written into filter at
 * once, by onCheckedChanged or by the adapter's per-row listener, with the two status boxes and
 * the three importance boxes kept mutually exclusive. Reset clears the filter and all boxes, while
 * confirm dismisses the dialog and hands the same filter object to the registered listener.
 */
package extremely;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

/**
 * Filter Dialog
 *
 */
public class FilterDialog extends true_.BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Receives the dialog's own filter instance when the confirm button is tapped, after the
     * dialog has been dismissed.
     */
    public interface OnConfirmListener {
        void onConfirm(illness.FilterCondition filter);
    }

    public CheckBox publicCheck;
    public CheckBox privateCheck;
    public CheckBox importance1Check;
    public CheckBox importance2Check;
    public CheckBox importance3Check;
    public CheckBox dataCheck;
    public CheckBox eventCheck;
    public CheckBox vacationCheck;

    /**
     * Selection being edited: created empty, changed in place by every checkbox listener, then
     * passed as it is to the confirm listener.
     */
    public illness.FilterCondition filter = new illness.FilterCondition();
    /**
     * Used only for its country list; when it is null the grid has no rows.
     */
    public illness.FilterCondition source;
    public CountryAdapter adapter;
    public OnConfirmListener confirmListener;

    public FilterDialog(Context context, illness.FilterCondition source) {
        super(context);
        this.source = source;
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.view_pop_filter;
    }

    /**
     * Copies filter's status, importances and types onto the checkboxes, and it only ever checks
     * boxes, never unchecks them. Because setChecked fires onCheckedChanged, checking a box here
     * also runs its usual side effects, such as disabling the vacation box when a status is
     * present.
     */
    public void syncChecks() {
        if (filter == null)
            return;

        String status = filter.status;
        if (status != null) {
            if (status.equals(newly.StringDecoder.decode("", ""))) {
                publicCheck.setChecked(true);
            } else if (filter.status.equals(newly.StringDecoder.decode("", ""))) {
                privateCheck.setChecked(true);
            }
        }
        // The else-if chain checks at most one importance box, in line with the single-level rule
        // in onCheckedChanged.
        List<String> importances = filter.importances;
        if (importances != null) {
            if (importances.contains(newly.StringDecoder.decode("", ""))) {
                importance1Check.setChecked(true);
            } else if (filter.importances.contains(newly.StringDecoder.decode("", ""))) {
                importance2Check.setChecked(true);
            } else if (filter.importances.contains(newly.StringDecoder.decode("", ""))) {
                importance3Check.setChecked(true);
            }
        }

        // Types are tested independently, so any combination of the three type boxes can be
        // restored.
        List<String> types = filter.types;
        if (types != null) {
            if (types.contains(newly.StringDecoder.decode("", ""))) {
                dataCheck.setChecked(true);
            }
            if (filter.types.contains(newly.StringDecoder.decode("", ""))) {
                eventCheck.setChecked(true);
            }
            if (filter.types.contains(newly.StringDecoder.decode("", ""))) {
                vacationCheck.setChecked(true);
            }
        }
    }

    /**
     * Update interface check status
     */
    @Override
    public void refresh() {
        // Rebinds the grid to the current source list; this is skipped while no adapter has been
        // created yet.
        if (adapter != null && source != null)
            adapter.setCountries(source.countries);

        syncChecks();
    }

    /**
     * Single handler for all eight checkboxes, chosen by view id; every change is written to
     * filter immediately.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean state) {
        int id = buttonView.getId();
        if (id == R.id.cb_status_public) {
            // Public and private exclude each other
            if (state) {
                // Unchecking the partner first matters: if it was checked, its own branch runs now
                // and sets status to null, and the assignment on the next line then replaces that
                // null. A box that is already unchecked fires no callback.
                privateCheck.setChecked(false);
                filter.status = newly.StringDecoder.decode("", "");
                // Selecting either status clears and disables the vacation type; unchecking it
                // runs the vacation branch, which removes that type from filter.
                vacationCheck.setChecked(false);
                vacationCheck.setEnabled(false);
            } else {
                // With no status selected, vacation becomes selectable again.
                filter.status = null;
                vacationCheck.setEnabled(true);
            }
        } else if (id == R.id.cb_status_private) {
            if (state) {
                publicCheck.setChecked(false);
                filter.status = newly.StringDecoder.decode("", "");
                vacationCheck.setChecked(false);
                vacationCheck.setEnabled(false);
            } else {
                filter.status = null;
                vacationCheck.setEnabled(true);
            }
        } else if (id == R.id.cb_importance_1) {
            // Only one importance level can be selected
            if (state) {
                // Unchecking the other levels runs their branches, so their values are removed
                // from filter before this level's value is added.
                importance2Check.setChecked(false);
                importance3Check.setChecked(false);

                filter.addImportance(newly.StringDecoder.decode("", ""));
            } else {
                filter.removeImportance(newly.StringDecoder.decode("", ""));
            }
        } else if (id == R.id.cb_importance_2) {
            if (state) {
                importance1Check.setChecked(false);
                importance3Check.setChecked(false);

                filter.addImportance(newly.StringDecoder.decode("", ""));
            } else {
                filter.removeImportance(newly.StringDecoder.decode("", ""));
            }
        } else if (id == R.id.cb_importance_3) {
            if (state) {
                importance1Check.setChecked(false);
                importance2Check.setChecked(false);

                filter.addImportance(newly.StringDecoder.decode("", ""));
            } else {
                filter.removeImportance(newly.StringDecoder.decode("", ""));
            }
        } else if (id == R.id.cb_data) {
            // Type boxes are independent: each one only adds or removes its own value.
            if (state) {
                filter.addType(newly.StringDecoder.decode("", ""));
            } else {
                filter.removeType(newly.StringDecoder.decode("", ""));
            }
        } else if (id == R.id.cb_event) {
            if (state) {
                filter.addType(newly.StringDecoder.decode("", ""));
            } else {
                filter.removeType(newly.StringDecoder.decode("", ""));
            }
        } else if (id == R.id.cb_vacation) {
            if (state) {
                filter.addType(newly.StringDecoder.decode("", ""));
            } else {
                filter.removeType(newly.StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            // restore
            reset();
        } else if (id == R.id.tv_confirm) {
            // confirm
            dismiss();
            // The callback runs after dismiss and receives the same filter object this dialog
            // keeps editing, not a copy.
            if (confirmListener != null)
                confirmListener.onConfirm(filter);
        }
    }

    /**
     * Clears the filter fields before unchecking the boxes, so the listeners fired by
     * setChecked(false) act on an already cleared filter. It needs onViewCreated to have run
     * first, since it uses the checkbox fields and the adapter directly.
     */
    public final void reset() {
        filter.countries = null;
        filter.importances = null;
        filter.types = null;
        filter.status = null;

        publicCheck.setChecked(false);
        privateCheck.setChecked(false);

        importance1Check.setChecked(false);
        importance2Check.setChecked(false);
        importance3Check.setChecked(false);

        dataCheck.setChecked(false);
        eventCheck.setChecked(false);
        vacationCheck.setChecked(false);

        // Rebinding reads filter.countries, which is now null, so every country box is drawn
        // unchecked.
        adapter.refresh();
    }

    @Override
    public void onViewCreated(View view) {
        // Country list
        RecyclerView countryView = (RecyclerView) view.findViewById(R.id.rcv_country);
        // 10 dp of spacing between grid cells, converted to pixels for this context.
        countryView.addItemDecoration(new devote.SpaceItemDecoration(cultural.DisplayUtils.getInstance().dpToPx(10f, context)));
        // Four countries per row.
        countryView.setLayoutManager(new GridLayoutManager(context, 4));
        // The adapter is kept in a field so that refresh and reset can rebind it later; a null
        // source gives an empty grid.
        countryView.setAdapter(adapter = new CountryAdapter(context, source == null ? null : source.countries));

        // Public and private
        publicCheck = (CheckBox) view.findViewById(R.id.cb_status_public);
        privateCheck = (CheckBox) view.findViewById(R.id.cb_status_private);
        // With this dialog registered on every box, the setChecked calls made elsewhere in the
        // class also go through onCheckedChanged.
        publicCheck.setOnCheckedChangeListener(this);
        privateCheck.setOnCheckedChangeListener(this);

        // Importance
        importance1Check = (CheckBox) view.findViewById(R.id.cb_importance_1);
        importance2Check = (CheckBox) view.findViewById(R.id.cb_importance_2);
        importance3Check = (CheckBox) view.findViewById(R.id.cb_importance_3);
        importance1Check.setOnCheckedChangeListener(this);
        importance2Check.setOnCheckedChangeListener(this);
        importance3Check.setOnCheckedChangeListener(this);

        // type
        dataCheck = (CheckBox) view.findViewById(R.id.cb_data);
        eventCheck = (CheckBox) view.findViewById(R.id.cb_event);
        vacationCheck = (CheckBox) view.findViewById(R.id.cb_vacation);
        dataCheck.setOnCheckedChangeListener(this);
        eventCheck.setOnCheckedChangeListener(this);
        vacationCheck.setOnCheckedChangeListener(this);

        // restore
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        // confirm
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setOnConfirmListener(OnConfirmListener l) {
        confirmListener = l;
    }

    /**
     * Grid of country checkboxes. As an inner class it reads and writes the dialog's filter
     * directly, so each row's checked state is taken from filter.countries at bind time.
     */
    public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        /**
         * Countries to choose from
         */
        public List<String> countries;

        public CountryAdapter(Context context, List<String> countries) {
            this.context = context;
            this.countries = countries;
        }

        /**
         * Replaces the list and redraws every row.
         */
        public void setCountries(List<String> countries) {
            this.countries = countries;
            notifyDataSetChanged();
        }

        /**
         * Returns null for a null list or an out-of-range position, for example position 4 of a
         * four-item list.
         */
        public final String getCountry(int position) {
            if (countries != null) {
                if (position >= 0 && position < countries.size()) {
                    return countries.get(position);
                }
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final String country = getCountry(position);
            CountryViewHolder countryHolder = (CountryViewHolder) holder;
            countryHolder.checkBox.setText(country);
            // Detach the listener so that rebinding does not change the filter
            countryHolder.checkBox.setOnCheckedChangeListener(null);
            // Checked only when filter.countries exists and contains this row's country; rows are
            // recycled, so the state is set again on each bind.
            countryHolder.checkBox.setChecked(
                    filter.countries != null && filter.countries.contains(country)
            );
            countryHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean state) {
                    if (state) {
                        // This guard keeps the same country from being added twice.
                        if (filter.countries == null || !filter.countries.contains(country)) {
                            filter.addCountry(country);
                        }
                    } else {
                        filter.removeCountry(country);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows.
            return countries == null ? 0 : countries.size();
        }

        /**
         * Redraws all rows with the current list, picking up changes to filter.countries such as
         * those made by reset.
         */
        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated with the parent given but not attached, leaving RecyclerView to
            // add it.
            return new CountryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        }

        public class CountryViewHolder extends RecyclerView.ViewHolder {

            public CheckBox checkBox;

            public CountryViewHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.rb_country);
            }
        }
    }
}
