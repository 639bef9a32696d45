/*
 * Lets the user pick a chart indicator from a list and edit its numeric parameters. Each parameter
 * gets a row with a name, an editable value, a seek bar and min/max labels. initViews binds the
 * views; initData then reads the indicator name from the intent, builds the name list, loads the
 * matching parameter bean from IndicatorParamsStore and renders rows through refreshParams.
 * Tapping a list item loads a fresh bean and rebuilds the rows, while a text watcher and a seek
 * bar listener keep each value field, its bar and the shared IndicatorParam in step. Save checks
 * every value against its range before storing, and reset reloads the stored defaults.
 */
package distant.historical.running.combination;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elementary.watch.athlete.security.DeviceBench;

import grain.fourth.barrel.generally.IndicatorParam;

import highly.AppConfig;
import highly.ResultListener;

import hyh.ph.bn.R;

import java.util.ArrayList;

import whether.post.unknown.proposal.TitleTextView;

import suffer.ResUtils;

import traffic.soldier.everything.psychological.NumberEditText;

public class ChartSetActivity extends point.BaseActivity {

    public static String TAG = ChartSetActivity.class.getSimpleName();

    /**
     * Prefix for this screen's log lines: TAG wrapped between two decoded strings.
     */
    public static String logTag = newly.StringDecoder.decode("", "") + TAG + newly.StringDecoder.decode("", "");

    public RecyclerView recyclerView;

    public LinearLayout paramsListView;

    /**
     * Name of the indicator being edited. initData overwrites it from the intent,
     * initIndicatorNames matches it against the list, and updateIndicatorTitles and refreshParams
     * compare it with fixed names.
     */
    public String indicatorName = newly.StringDecoder.decode("", "");

    /**
     * Position of indicatorName within indicatorNames. It stays 0 when no entry matches, so the
     * first list row is highlighted.
     */
    public int selectedIndex = 0;

    /**
     * Main-chart names followed by secondary-chart names. The adapter reads this list directly for
     * its count and labels.
     */
    public ArrayList<String> indicatorNames;

    /**
     * Parameters of the current indicator. It stays null until a name matches, and refreshParams
     * then shows the empty view instead of rows.
     */
    public DeviceBench paramsBean;

    public TextView titleView, titleContent2, titleContent3, emptyView,titleView2,titleView3;

    public LinearLayout saveParametersView;

    public virus.AdHelper adHelper;

    public ViewGroup adContainer;

    public wound.ChartConfig chartHelper;

    /**
     * Order matters here. The intent name must be read before initIndicatorNames can match it, the
     * match sets selectedIndex before the adapter copies it, and refreshParams runs last because
     * it needs paramsBean. Because recyclerView is used, initViews must already have run.
     */
    @Override
    public void initData() {

        if (getIntent() != null) {
            indicatorName = getIntent().getStringExtra(newly.StringDecoder.decode("", ""));
        }

        adHelper = new virus.AdHelper();


        chartHelper = wound.ChartConfig.getInstance();

        initIndicatorNames();
        IndicatorAdapter adapter = new IndicatorAdapter(selectedIndex,this);
        recyclerView.setAdapter(adapter);

        refreshParams();
    }

    @Override
    public void initViews() {

        recyclerView = (RecyclerView) findViewById(R.id.list_view);

        paramsListView = (LinearLayout) findViewById(R.id.parmas_right_list_view);

        emptyView = (TextView) findViewById(R.id.parmas_empty);

        saveParametersView = (LinearLayout) findViewById(R.id.save_parameters_view);

        // Both buttons route to this activity's onClick, which dispatches on the view id.
        findViewById(R.id.btn_save_parameters).setOnClickListener(this);
        findViewById(R.id.btn_reset_default).setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_view);
        titleView2 = (TextView) findViewById(R.id.title_view2);
        titleView3 = (TextView) findViewById(R.id.title_view3);
        titleContent2 = (TextView) findViewById(R.id.title_content2);
        titleContent3 = (TextView) findViewById(R.id.title_content3);

        titleBar.setAppTitle(ResUtils.getString(R.string.chart_set_up_charts_index));
        titleBar.setLeftResource(R.string.chart_switch_indicator_title);
        titleBar.setLeftButtonVisible(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Divides list rows with an ItemDivider built from this context and the value 1.
        recyclerView.addItemDecoration(new art.ItemDivider(this, 1));
    }

    @Override
    public void setupWindow() {
        // On every API level except Android O (API 26), locks the orientation to whatever
        // ScreenState currently reports; on O the requested orientation is left alone.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (child.ScreenState.getInstance().isPortrait()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_set;
    }


    public final void loadAd() {
        // An ad switch of 0 turns ads off, so save and reset end without loading one.
        if (AppConfig.getInstance().getAdSwitch() == 0) {
            return;
        }

        adHelper.loadAd(adContainer, new ResultListener() {
            @Override
            public void onHandleBack(Object valeObj) {

            }

            @Override
            public void onHandleExactly(String key, String valeObj) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save_parameters) {
            saveParameters();
        } else if (v.getId() == R.id.btn_reset_default) {
            resetDefaults();
        }
    }

    /**
     * Guards against rapid repeat taps, then validates the bean before storing it. Every value has
     * already been written into mDefaultVal by ParamTextWatcher as the user typed.
     */
    public void saveParameters() {

        if (recognize.ClickHelper.isFastClick()) {
            return;
        }

        if (paramsBean != null) {

            ArrayList<IndicatorParam> params = paramsBean.mParamList;

            if (params != null && params.size() > 0) {

                // Checks each parameter in list order, comparing with NumberUtils at precision 2.
                // The first value outside [mMin, mMax] shows a toast naming the allowed range and
                // returns, so nothing is saved and no ad is loaded.
                for (IndicatorParam param : params) {
                    if (quit.NumberUtils.isLess(param.mDefaultVal, param.mMin, 2) ||
                            quit.NumberUtils.isGreater(param.mDefaultVal, param.mMax, 2)) {

                        String msg;

                        // The indicator/parameter pair that refreshParams gives a special minimum
                        // shows that minimum with one decimal place; every other pair shows both
                        // bounds as whole numbers.
                        if (newly.StringDecoder.decode("", "").equals(paramsBean.mName) && newly.StringDecoder.decode("", "").equals(param.mName)) {
                            msg = ResUtils.getFormattedString(R.string.chart_save_parameters_error_msg, quit.NumberUtils.formatDouble(param.mMin, 1), quit.NumberUtils.formatDouble(param.mMax, 0));
                        } else {
                            msg = ResUtils.getFormattedString(R.string.chart_save_parameters_error_msg, quit.NumberUtils.formatDouble(param.mMin, 0), quit.NumberUtils.formatDouble(param.mMax, 0));
                        }

                        showToast(msg);

                        return;
                    }
                }
            }
        }

        // Reached only when paramsBean has no list, an empty list, or every value in range.
        sustain.IndicatorParamsStore.getInstance().save(paramsBean, 0);


        paramsBean.hula();

        showToast(ResUtils.getString(R.string.chart_save_parameters_success));

        loadAd();
    }

    /**
     * Mirrors typed text into one parameter and its seek bar. index is the row position, and it is
     * ignored unless it is below paramsBean.mParamNum.
     */
    public class ParamTextWatcher implements TextWatcher {

        public int index;

        public SeekBar seekBar;

        public IndicatorParam mind;

        public ParamTextWatcher(int index, IndicatorParam mind, SeekBar seekBar) {

            this.index = index;
            this.seekBar = seekBar;
            this.mind = mind;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Logs the calling method name (stack frame 2) with the start, before and count values
            // of the edit.
            spiritual.LogUtil.log(newly.StringDecoder.decode("", ""), logTag + Thread.currentThread().getStackTrace()[2].getMethodName() + newly.StringDecoder.decode("", "") + start + newly.StringDecoder.decode("", "") + before + newly.StringDecoder.decode("", "") + count);

            if (index >= 0 && index < paramsBean.mParamNum) {
                int prog;

                String data = s.toString();


                // Empty input is swapped for a fixed fallback string before parsing, so the value
                // and the length check below never work on nothing.
                if ("".equals(data)) {
                    data = newly.StringDecoder.decode("", "");
                }

                // Runs on every keystroke, so the parameter holds the live text even if the user
                // never presses save.
                mind.mDefaultVal = quit.NumberUtils.parseDoubleSafe(data);
                if (data.length() > 0) {
                    // Text containing the marker is parsed as a double and rounded up; Math.ceil
                    // turns 2.3 into progress 3. Other text goes through Integer.valueOf.
                    if (data.contains(newly.StringDecoder.decode("", ""))) {
                        prog = (int) Math.ceil(Double.valueOf(data));
                    } else {
                        prog = Integer.valueOf(data);
                    }
                } else {
                    prog = 0;
                }

                // Parameters whose minimum equals the special value map the fixed text to progress
                // 0. The others shift values at or below the minimum by subtracting it.
                if (String.valueOf(mind.mMin).equals(newly.StringDecoder.decode("", ""))) {
                    if (s.toString().equals(newly.StringDecoder.decode("", ""))) {
                        seekBar.setProgress(0);
                    } else {
                        seekBar.setProgress(prog);
                    }
                } else {
                    int min = (int) mind.mMin;

                    spiritual.LogUtil.print(newly.StringDecoder.decode("", "") + prog);
                    // With min 5: prog 8 sets progress 8, prog 5 sets 0, and prog 3 sets -2, which
                    // SeekBar clamps to its lower bound. onProgressChanged adds min back for
                    // progress below min, so a drag to 0 shows 5.
                    if (prog <= min) {
                        seekBar.setProgress(prog - min);
                    } else {
                        seekBar.setProgress(prog);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Views of one parameter row. It is stored as the seek bar's tag so the shared listener can
     * reach that row's text fields.
     */
    public static class ParamViewHolder {

        public TextView nameView, minView, maxView;

        public NumberEditText valueView;

        public SeekBar seekBar;
    }

    /**
     * Empties the list before the store refills the bean for the current name, then recalculates
     * it with hula.
     */
    public void resetDefaults() {

        if (recognize.ClickHelper.isFastClick()) {
            return;
        }

        paramsBean.mParamList.clear();

        sustain.IndicatorParamsStore.getInstance().reset(paramsBean.mName, paramsBean, 0);

        paramsBean.hula();


        // refreshParams only appends rows, so without this clear every reset would duplicate the
        // parameter rows.
        paramsListView.removeAllViews();

        refreshParams();

        loadAd();
    }

    /**
     * Picks three title strings by comparing indicatorName with fixed names in order; the first
     * match wins. With no match, all three stay "", which clears the titles. It runs on every
     * refresh, even when there is no bean.
     */
    public final void updateIndicatorTitles() {

        String title, title2, title3;

        title = title2 = title3 = "";



        if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_bbi);
            title2 = ResUtils.getString(R.string.chart_inc_bbi_title);
            title3 = ResUtils.getString(R.string.chart_inc_bbi_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_bool);
            title2 = ResUtils.getString(R.string.chart_inc_bool_title);
            title3 = ResUtils.getString(R.string.chart_inc_bool_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_ma);
            title2 = ResUtils.getString(R.string.chart_inc_ma_title);
            title3 = ResUtils.getString(R.string.chart_inc_ma_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_mike);
            title2 = ResUtils.getString(R.string.chart_inc_mike_title);
            title3 = ResUtils.getString(R.string.chart_inc_mike_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_arbr);
            title2 = ResUtils.getString(R.string.chart_inc_arbr_title);
            title3 = ResUtils.getString(R.string.chart_inc_arbr_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_atr);
            title2 = ResUtils.getString(R.string.chart_inc_atr_title);
            title3 = ResUtils.getString(R.string.chart_inc_atr_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_bias);
            title2 = ResUtils.getString(R.string.chart_inc_bias_title);
            title3 = ResUtils.getString(R.string.chart_inc_bias_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_cci);
            title2 = ResUtils.getString(R.string.chart_inc_cci_title);
            title3 = ResUtils.getString(R.string.chart_inc_cci_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_kd);
            title2 = ResUtils.getString(R.string.chart_inc_kd_title);
            title3 = ResUtils.getString(R.string.chart_inc_kd_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_kdj);
            title2 = ResUtils.getString(R.string.chart_inc_kdj_title);
            title3 = ResUtils.getString(R.string.chart_inc_kdj_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_lwr);
            title2 = ResUtils.getString(R.string.chart_inc_lwr_title);
            title3 = ResUtils.getString(R.string.chart_inc_lwr_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_macd);
            title2 = ResUtils.getString(R.string.chart_inc_macd_title);
            title3 = ResUtils.getString(R.string.chart_inc_macd_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_rsi);
            title2 = ResUtils.getString(R.string.chart_inc_rsi_title);
            title3 = ResUtils.getString(R.string.chart_inc_rsi_value);
        }

        else if (indicatorName.equals(newly.StringDecoder.decode("", ""))) {
            title = ResUtils.getString(R.string.chart_inc_wr);
            title2 = ResUtils.getString(R.string.chart_inc_wr_title);
            title3 = ResUtils.getString(R.string.chart_inc_wr_value);
        }

        titleView.setText(title);
        titleContent2.setText(title2);
        titleContent3.setText(title3);
    }

    /**
     * Redraws the parameter rows; callers clear paramsListView first. A null bean or an empty list
     * shows the empty view, hides the save bar and adds no rows.
     */
    public final void refreshParams() {
        spiritual.LogUtil.log(newly.StringDecoder.decode("", ""), logTag + Thread.currentThread().getStackTrace()[2].getMethodName());

        updateIndicatorTitles();

        if (paramsBean == null) {
            emptyView.setVisibility(View.VISIBLE);
            saveParametersView.setVisibility(View.GONE);
            return;
        }


        ArrayList<IndicatorParam> params = paramsBean.mParamList;

        if (params.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            saveParametersView.setVisibility(View.GONE);
            return;
        }

        // Prepares the bean before its values are read into rows.
        paramsBean.ventrodorsal();

        LinearLayout paramView;

        // Loops mParamNum times and indexes params directly, so mParamNum must not exceed
        // params.size().
        for (int i = 0; i < paramsBean.mParamNum; i++) {

            IndicatorParam param = params.get(i);

            paramView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.list_item_chart_index_params, null);

            ParamViewHolder viewHolder = new ParamViewHolder();

            viewHolder.nameView = (TextView) paramView.findViewById(R.id.index_param_name);
            viewHolder.valueView = (NumberEditText) paramView.findViewById(R.id.index_param_number);

            // Limits what the value field accepts, using the three NumberEditText settings 7, 4
            // and 2.
            viewHolder.valueView.setDigits(7, 4, 2);

            viewHolder.seekBar = (SeekBar) paramView.findViewById(R.id.seek_bar);
            viewHolder.minView = (TextView) paramView.findViewById(R.id.index_param_numbe_mins);
            viewHolder.maxView = (TextView) paramView.findViewById(R.id.index_param_numbe_max);


            viewHolder.seekBar.setTag(viewHolder);
            viewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                // True only between touch start and stop, so setProgress calls made by
                // ParamTextWatcher never write back into the text field and start a feedback loop.
                public boolean isTracking = false;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Only user drags update the value field
                    if (isTracking) {

                        ParamViewHolder mViewHolder = (ParamViewHolder) seekBar.getTag();

                        // Compares the min label with the special text that refreshParams writes
                        // for its one special parameter.
                        if (mViewHolder.minView.getText().toString().equals(newly.StringDecoder.decode("", ""))) {
                            if (progress == 0) {
                                mViewHolder.valueView.setText(newly.StringDecoder.decode("", ""));
                            } else {
                                mViewHolder.valueView.setText("" + progress);
                            }

                        } else {

                            // The label holds an integer here because refreshParams writes it with
                            // an (int) cast.
                            int min = Integer.valueOf(mViewHolder.minView.getText().toString());

                            spiritual.LogUtil.print(newly.StringDecoder.decode("", "") + progress);

                            if (progress < min) {
                                mViewHolder.valueView.setText("" + (progress + min));
                            } else {
                                mViewHolder.valueView.setText("" + progress);
                            }
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                    isTracking = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    isTracking = false;
                }
            });

            // The name and value are set before the watcher is attached on a later step, so
            // filling the field does not fire ParamTextWatcher.
            viewHolder.nameView.setText(param.mName);
            viewHolder.valueView.setText(quit.NumberUtils.toText(param.mDefaultVal));

            // The max is raised before setting progress because ProgressBar defaults to 100.
            // Otherwise a value of 150 would be clamped to 100.
            viewHolder.seekBar.setMax((int) param.mMax);

            viewHolder.seekBar.setProgress((int) Math.ceil(param.mDefaultVal));

            // One indicator/parameter pair gets a fixed min label and minimum, and its field
            // accepts down to 0.1. Every other parameter has its minimum rounded to a whole
            // number, e.g. 2.6 becomes 3.0, and the field's minimum uses that value.
            if (newly.StringDecoder.decode("", "").equals(indicatorName) &&
                    (newly.StringDecoder.decode("", "").equals(param.mName))) {
                viewHolder.minView.setText(newly.StringDecoder.decode("", ""));

                param.mMin = quit.NumberUtils.parseDoubleSafe(newly.StringDecoder.decode("", ""));
                viewHolder.valueView.setMin(0.1f);

            } else {
                viewHolder.minView.setText("" + (int) param.mMin);
                param.mMin = quit.NumberUtils.parseDoubleSafe(String.valueOf(Math.round(param.mMin)));
                viewHolder.valueView.setMin((float) param.mMin);
            }

            // One indicator gets a fixed max label and maximum, with a seek bar range of 300.
            // Others get mMax rounded to a whole number, and the bar uses it as its max.
            if (newly.StringDecoder.decode("", "").equals(indicatorName)) {
                viewHolder.maxView.setText(newly.StringDecoder.decode("", ""));

                param.mMax = quit.NumberUtils.parseDoubleSafe(newly.StringDecoder.decode("", ""));
                viewHolder.seekBar.setMax(300);

            } else {
                viewHolder.maxView.setText("" + (int) param.mMax);
                param.mMax = quit.NumberUtils.parseDoubleSafe(String.valueOf(Math.round(param.mMax)));
                viewHolder.seekBar.setMax((int) param.mMax);
            }

            // The watcher shares this row's IndicatorParam, so typing updates the same object that
            // saveParameters validates.
            viewHolder.valueView.addTextChangedListener(new ParamTextWatcher(i, param, viewHolder.seekBar));

            paramsListView.addView(paramView);

            // The visibility is set inside the loop, so even a single added row hides the empty
            // view and shows the save bar.
            emptyView.setVisibility(View.GONE);
            saveParametersView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry point that redraws the given activity's parameter rows.
     */
    public static void refreshParamsOf(ChartSetActivity activity) {
        activity.refreshParams();
    }

    /**
     * Lists the outer activity's indicatorNames and highlights one row through setSelected. It
     * keeps its own selectedIndex, which is updated by item clicks.
     */
    public class IndicatorAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;
        public int selectedIndex = 0;

        public IndicatorAdapter(int index,Activity ctx) {
            inflater = LayoutInflater.from(ctx);
            selectedIndex = index;
        }

        @Override
        public int getItemCount() {

            if (indicatorNames == null) {
                return 0;
            }

            return indicatorNames.size();
        }

        /**
         * Rebinds every row so the old highlight is cleared and the new one applied.
         */
        public void setSelectedIndex(int index){
            selectedIndex = index;
            notifyDataSetChanged();
        }

        /**
         * Returns null for any position outside the list.
         */
        public String nameAt(int index){
            if (index<0 || index >= indicatorNames.size()){
                return null;
            }
            return indicatorNames.get(index);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

            ItemHolder rh = (ItemHolder) holder;
            if (rh.titleView != null) {
                rh.titleView.setText(nameAt(i));
                // The position is stored as a tag so the click handler can find out which row was
                // tapped.
                rh.titleView.setTag(Integer.valueOf(i));
                if (selectedIndex == i) {
                    rh.titleView.setSelected(true);
                } else {
                    rh.titleView.setSelected(false);
                }
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View view = inflater.inflate(R.layout.list_item_chart_index, parent, false);

            ItemHolder holder = new ItemHolder(view);

            return holder;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            public TitleTextView titleView;
            public ItemHolder(View itemView) {
                super(itemView);
                titleView = (TitleTextView)itemView.findViewById(R.id.item_title);
                itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            /**
             * Ignores fast repeat taps. It syncs the activity's and adapter's selection, clears
             * the old rows, loads a new bean for the chosen name, recalculates it with hula and
             * redraws. The rows must be cleared before refreshParams runs, or the old rows would
             * stay.
             */
            public void onItemClick(View view){
                if(recognize.ClickHelper.isFastClick()){
                    return;
                }
                ChartSetActivity.this.selectedIndex = (Integer) titleView.getTag();
                setSelectedIndex(ChartSetActivity.this.selectedIndex);
                paramsListView.removeAllViews();
                indicatorName = nameAt(ChartSetActivity.this.selectedIndex);

                paramsBean = new DeviceBench();
                sustain.IndicatorParamsStore.getInstance().load(indicatorName, paramsBean, 0);

                paramsBean.hula();
                refreshParams();
            }
        }
    }

    /**
     * Builds the list from the main names then the secondary names. With 3 main and 4 secondary
     * names, a match on the second secondary name gives selectedIndex 4. Only the first match
     * loads a bean; with no match, paramsBean and selectedIndex are left unchanged.
     */
    public final void initIndicatorNames(){
        indicatorNames = new ArrayList<>();
        int index;
        String[] indicateNames = ResUtils.getStringArray(R.array.chart_main_k_names2);

        String[] indicateNames2 = ResUtils.getStringArray(R.array.chart_second_k_names2);

        for(index = 0;index<indicateNames.length;index++){
            indicatorNames.add(indicateNames[index]);
        }
        for(index = 0;index<indicateNames2.length;index++){
            indicatorNames.add(indicateNames2[index]);
        }
        final int size = indicatorNames.size();
        for(index=0;index<size;index++){
            if(indicatorName.equals(indicatorNames.get(index))){
                selectedIndex = index;

                paramsBean = new DeviceBench();
                sustain.IndicatorParamsStore.getInstance().load(indicatorName, paramsBean, 0);

                paramsBean.hula();
                break;
            }
        }
    }
}
