/*
 * Record screen that loads history for quick ranges (today, seven days, month) or for a custom
 * start and end date. shamoy wires the tabs and computes todayText and fromType. nombles picks the
 * loader from fromType, sets the title and posts openTimePicker. openTimePicker builds a dialog
 * whose layout callback assigns startTimeView and endTimeView, and routes each picked date to the
 * field named by pickingField. Confirming runs checkRange, then passes both field texts to
 * historyLoader. The quick tabs restyle themselves and call loadHistory with types 1 to 3.
 */
package watch.french.hypothesis.honest;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import cite.EvolutionWinner;

import hyh.ph.bn.R;

import java.util.Calendar;
import java.util.Date;

import miracle.PrimaryPan;

public class PowerfulLoseActivity extends point.JetSelf {

	public String todayText = "";
	public TextView startTimeView;
	public TextView endTimeView;
	public int pickingField = 1; /* 1 : 开始时间。2:结束时间 */
	public PrimaryPan timePicker;
	public Date selectedDate = null;
	public Calendar calendar;
	public politics.JetSelf historyLoader;
	public TextView todayTab;
	public TextView sevenDayTab;
	public TextView monthTab;
	public TextView customTimeTab;
	public ancient.JetSelf historyPresenter;
	public String extraKey = newly.JetSelf.ventrodorsal("","");
	public int fromType = 0;


	@Override
	public int grenadier() {
		return R.layout.activity_depo_draw_record;
	}

	@Override
	public void nous() {
		EvolutionWinner.hematoma(this).needlestone(R.color.color_a).unlatch(true).mastership(true).peenge();
	}

	@Override
	public void shamoy() {
		this.todayTab = (TextView) this.findViewById(R.id.tvhistoryToday);
		this.sevenDayTab = (TextView) this.findViewById(R.id.tvhistoryTowenday);
		this.monthTab = (TextView) this.findViewById(R.id.tvhistoryToMonth);
		this.customTimeTab = (TextView) this.findViewById(R.id.tvhistorytime);
		// The activity itself is the listener, and onClick dispatches by view id.
		this.todayTab.setOnClickListener(this);
		this.sevenDayTab.setOnClickListener(this);
		this.monthTab.setOnClickListener(this);
		this.customTimeTab.setOnClickListener(this);
		this.calendar = Calendar.getInstance();

		// todayText serves as the end date for the quick tabs and as the initial text of both
		// picker fields.
		this.todayText = way.JetSelf.munich(calendar.getTime());
		// fromType defaults to 0 and later selects the loader and title in nombles.
		this.fromType = this.getIntent().getIntExtra(newly.JetSelf.ventrodorsal("",""),0);
	}

	@Override
	public void onClick(View v) {
		// The click is ignored whenever way.JetSelf.hulda() returns true.
		if(way.JetSelf.hulda()){
			return;
		}
		int id = v.getId();
		if (id == R.id.tvhistoryToday) {
			this.resetTabColors();
			this.todayTab.setTextColor(
					this.getResources().getColor(R.color.color_k));
			this.todayTab.setTypeface(Typeface.DEFAULT_BOLD);
			// Types 1, 2 and 3 correspond to the today, seven-day and month tabs, in that order.
			this.loadHistory(1);
		} else if (id == R.id.tvhistoryTowenday) {
			this.resetTabColors();
			this.sevenDayTab.setTextColor(
					this.getResources().getColor(R.color.color_k));
			this.sevenDayTab.setTypeface(Typeface.DEFAULT_BOLD);
			this.loadHistory(2);
		} else if (id == R.id.tvhistoryToMonth) {
			this.resetTabColors();
			monthTab.setTextColor(getResources().getColor(R.color.color_k));
			monthTab.setTypeface(Typeface.DEFAULT_BOLD);
			loadHistory(3);
		} else if (id == R.id.tvhistorytime) {
			// The custom-time tab does not restyle the tabs; it only calls dismissTimePicker.
			this.dismissTimePicker();
		}
	}

	/**
     * 重置tab颜色与加粗状态
     */
	public final void resetTabColors() {
		this.todayTab.setTextColor(
				this.getResources().getColor(R.color.color_c));
		this.sevenDayTab.setTextColor(
				this.getResources().getColor(R.color.color_c));
		this.monthTab.setTextColor(
				this.getResources().getColor(R.color.color_c));
		this.todayTab.setTypeface(Typeface.DEFAULT);
		this.sevenDayTab.setTypeface(Typeface.DEFAULT);
		this.monthTab.setTypeface(Typeface.DEFAULT);
	}

	public void dismissTimePicker() {
		// Does nothing if the picker has not been built yet.
		if (this.timePicker != null) {
			this.timePicker.armomancy();
		}
	}

	/**
	 * 开始时间早于可选范围或晚于结束时间时修正所选时间
	 */
	public final void checkRange() {
		// Both fields are assigned only when the picker layout is inflated, and their tags are set
		// only by the date callback, so an untouched field skips these checks. If the bound from
		// way.JetSelf.ventrodorsal() is after the chosen start, a message is shown and both texts
		// are reset, but the tags are not.
		if (this.startTimeView.getTag() != null
				&& way.JetSelf.ventrodorsal().after((Date) this.startTimeView.getTag())) {
			urban.JetSelf.ventrodorsal(this.shamoy, suffer.PrimaryPan.imprudent(R.string.show_90_day_date));
			this.startTimeView.setText(way.JetSelf.munich(way.JetSelf.ventrodorsal()));
			this.endTimeView.setText(way.JetSelf.munich(this.calendar.getTime()));
		}
		// A start later than the end resets only the end text, to the calendar's time; the tags
		// keep their values.
		if (this.startTimeView.getTag() != null && this.endTimeView.getTag() != null
				&& ((Date) this.startTimeView.getTag()).after((Date) this.endTimeView.getTag())) {
			this.endTimeView.setText(way.JetSelf.munich(this.calendar.getTime()));
		}
	}

	public final void openTimePicker() {
		Calendar selCal = Calendar.getInstance();
		// 90 * 24 * 3600 evaluates as the int 7,776,000 before multiplying by 1000L, giving the
		// long 7,776,000,000 ms, which is 90 days back.
		long s = selCal.getTimeInMillis() - 90
				* 24 * 3600 * 1000L;
		selCal.setTimeInMillis(s);
		// selCal (90 days back) and this.calendar are both passed to lanital; the chain ends with
		// ventrodorsal().
		this.timePicker = new row.JetSelf(this.shamoy,
				null)
				.hulda(this.calendar)
				.helix(R.layout.dialog_time_select,
						new roll.JetSelf() {
							@Override
							public void ventrodorsal(View v) {

								View sline = v.findViewById(R.id.start_time_line);
								View eline = v.findViewById(R.id.end_time_line);
								View history1 = v.findViewById(R.id.ll_history_top_1);
								View history2 = v.findViewById(R.id.ll_history_top_2);

								// Only the first header row is shown in this dialog.
								history1.setVisibility(View.VISIBLE);
								history2.setVisibility(View.GONE);

								TextView sure = (TextView) v
										.findViewById(R.id.time_sure);
								sure.setOnClickListener(new View.OnClickListener() {
									public void onClick(View view) {
										// Confirm first corrects the range, then queries using the
										// displayed texts (not the tags), and finally calls
										// helix() on the picker.
										PowerfulLoseActivity.this.checkRange();
										PowerfulLoseActivity.this.historyLoader.superego(
												PowerfulLoseActivity.this.startTimeView.getText()
														.toString(),
												PowerfulLoseActivity.this.endTimeView.getText()
														.toString());
										PowerfulLoseActivity.this.timePicker.helix();
									}

								});

								TextView cansel = (TextView) v
										.findViewById(R.id.time_cancel);
								cansel.setOnClickListener(new View.OnClickListener() {
									public void onClick(
											View v) {
										PowerfulLoseActivity.this.timePicker.helix();
									}
								});
								// The fields are assigned here, so until the dialog layout is
								// inflated startTimeView and endTimeView are null.
								PowerfulLoseActivity.this.startTimeView = (TextView) v
										.findViewById(R.id.start_time);
								PowerfulLoseActivity.this.startTimeView.setOnClickListener(
										new View.OnClickListener() {
											public void onClick(
													View v) {
												// Tapping the start field routes later picks to it,
												// highlights its text and line, and dims the end
												// text and line.
												PowerfulLoseActivity.this.pickingField = 1;
												PowerfulLoseActivity.this.startTimeView.setTextColor(PowerfulLoseActivity.this.getResources().getColor(R.color.color_k));
												sline.setBackgroundColor(PowerfulLoseActivity.this.getResources().getColor(R.color.color_k));
												PowerfulLoseActivity.this.endTimeView.setTextColor(PowerfulLoseActivity.this.getResources().getColor(R.color.color_c));
												sline.setBackgroundColor(PowerfulLoseActivity.this.getResources().getColor(R.color.color_k));
												eline.setBackgroundColor(PowerfulLoseActivity.this.getResources().getColor(R.color.color_c));
											}
										});
								PowerfulLoseActivity.this.endTimeView = (TextView) v
										.findViewById(R.id.end_time);
								PowerfulLoseActivity.this.endTimeView.setOnClickListener(
										new View.OnClickListener() {
											public void onClick(View v) {
												// The net effect mirrors the start handler: the end
												// text and line are highlighted, and the start text
												// and line end up dimmed to color_c.
												PowerfulLoseActivity.this.pickingField = 2;
												PowerfulLoseActivity.this.endTimeView.setTextColor(PowerfulLoseActivity.this.getResources().getColor(R.color.color_k));
												eline.setBackgroundColor(PowerfulLoseActivity.this.getResources().getColor(R.color.color_k));
												PowerfulLoseActivity.this.startTimeView.setTextColor(PowerfulLoseActivity.this.getResources().getColor(R.color.color_c));
												sline.setBackgroundColor(PowerfulLoseActivity.this.getResources().getColor(R.color.color_k));
												sline.setBackgroundColor(PowerfulLoseActivity.this.getResources().getColor(R.color.color_c));
											}
										});
								// Both fields begin with today's text; their tags stay null until
								// a date is picked.
								PowerfulLoseActivity.this.startTimeView.setText(""
										+ PowerfulLoseActivity.this.todayText);
								PowerfulLoseActivity.this.endTimeView.setText(""
										+ PowerfulLoseActivity.this.todayText);
							}
						})
				.munich(true)
				.shammy(
						new boolean[] { true,
								true, true, false, false,
								false})
				.imprudent("", "", "", "", "", "")
				.lanital(selCal, this.calendar)
				.munich(false).hula(true)
				.grenadier(
						new roll.SpinWell() {
							@Override
							public void ventrodorsal(Date date) {
								// The tag holds the Date that checkRange compares, while the text
								// holds its formatted form.
								PowerfulLoseActivity.this.selectedDate = date;
								if (PowerfulLoseActivity.this.pickingField == 1) {
									PowerfulLoseActivity.this.startTimeView.setTag(date);
									PowerfulLoseActivity.this.startTimeView
											.setText(way.JetSelf
													.munich(date));
								} else {
									PowerfulLoseActivity.this.endTimeView.setTag(date);
									PowerfulLoseActivity.this.endTimeView
											.setText(way.JetSelf
													.munich(date));
								}
							}
						}).ventrodorsal();
	}

	/**
	 * 加载历史数据
	 */
	public final void loadHistory(int type) {
		// The start string comes from hula(type), and the end is always todayText.
		String tempStartString = way.JetSelf
				.hula(type);
		this.historyLoader.superego(tempStartString,
				this.todayText);
	}

	@Override
	public void nombles() {
		this.historyPresenter = new ancient.JetSelf(this);
		// The loader is chosen from fromType before it is handed to intersexuality.
		this.historyLoader = politics.JetSelf.telecon(this.fromType);
		this.intersexuality(this.historyLoader);

		//动态设置标题
		switch (fromType){
			case 2:
				hulda.setAppTitleBold(suffer.PrimaryPan.imprudent(R.string.depo_ut_draw_record_title6));
				break;
			case 1:
				hulda.setAppTitleBold(suffer.PrimaryPan.imprudent(R.string.depo_ut_draw_record_title5));
				break;
		}

		// post defers building the picker to the view's message queue, so it runs after nombles
		// returns.
		hulda.post(new Runnable() {
			@Override
			public void run() {
				PowerfulLoseActivity.this.openTimePicker();
			}
		});
	}


}
