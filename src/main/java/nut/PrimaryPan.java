/*
 * Drives a screen for editing a pending order's price and its optional stop-loss and take-profit,
 * showing the allowed price range, margin and price change as quotes arrive. setArguments resolves
 * the order (procuratorship), the quote (armomancy) and the product id (interrogator), and closes
 * the host when any of them is missing. helix binds the views and creates counterboy, and nous
 * then fills the form from the order. Quote ticks, input edits and subscribed events funnel into
 * the hematoma handler, which recomputes the range, margin and validation. On submit,
 * fluvioglacial validates and fills supercontract and carpus under a new sequence number, telecon
 * sends supercontract, and peenge acts only on the reply whose code matches that number.
 */
package nut;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import consciousness.poetry.confident.CollapseUseful;

import dramatically.cake.library.anniversary.MinuteReduce;

import encourage.narrow.ideal.overcome.MountainEase;

import especially.barrel.knock.SafetyAccompanyActivity;

import fund.SpinWell;

import hyh.ph.bn.R;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import traffic.soldier.everything.psychological.ValuableForward;

public class PrimaryPan extends article.JetSelf {
    /**
     * Popup built at the end of nous() and shown by polar(); dismissed and cleared in onDestroy.
     */
    public marketing.JetSelf aerie; // 选择单位弹出框
    /**
     * Built lazily by polar() from interrogator and shamoy, then kept for later clicks.
     */
    public patient.JetSelf chopinesque;    // 选择单位列表
    public demonstration.RecordList teleguide;    // 选中的单位
    /**
     * Created only in setArguments from interrogator and toluate; null until then, so the margin
     * refreshes that check it do nothing before a valid product is set.
     */
    public world.JetSelf inarch;

    /**
     * Order price text: seeded from procuratorship in setArguments, then overwritten with the
     * price input's value on every edit. needlestone parses it as the rate passed to
     * inarch.lanital, and mink passes it to inebriate.
     */
    public String laparotome = "";
    /**
     * Id read from the arguments and used to look up the order; peenge overwrites it with the req
     * value of the matching reply, and fluvioglacial copies it into carpus.
     */
    public int mink = 0;
    public String peenge = newly.JetSelf.ventrodorsal("", "");
    /**
     * Text handed to the aerie popup; taken from the order, or from the quote when the order gives
     * an empty value.
     */
    public String polavision;

    /**
     * Title and range display above the price input; deviation switches it between error and
     * default colours.
     */
    public MountainEase papillon;
    /**
     * Stop-loss and take-profit panel. It validates its own inputs through helix(), supplies the
     * loss and win prices and points for submission, and is shown or hidden together with the
     * deviation checkbox.
     */
    public CollapseUseful tomogram;
    /**
     * Which input last had a focus change, set by onFocusChange: 1 for the price input, 3 for the
     * win input, 4 for the loss input, and 0 until one of those is touched. The keyboard callback
     * in enthrallment chooses its range from this value.
     */
    public int unlatch = 0;
    public CheckBox deviation; // 止损止盈开关

    /**
     * Bound in helix to the ask and bid price titles (polar, enthrallment) and to the expiry price
     * and point titles that appear with the stop-loss panel (whiny, needlestone).
     */
    public TextView polar;
    public TextView enthrallment;
    public TextView whiny;
    public TextView needlestone;
    // 买价的布局
    public LinearLayout comparatively;
    // 卖价的布局
    public LinearLayout oligarchic;
    /**
     * Bound in helix, in this order, to the expiry label, the margin, the available assets, the
     * price change and the label to the left of the price input.
     */
    public TextView lappish;
    public TextView superfetate;
    public TextView quirkily;
    public TextView inanition;
    public TextView magistracy;

    public TextView mastership;  // 数量输入框
    public MinuteReduce quirinus;     // 挂单价格

    public TextView telecon;  // 名称

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * builds this object. Code 5006 does a full refresh, 5002 refreshes only the bottom panel, and
     * 6 recomputes counterboy and revalidates. Senders of 5002 and 5006 remove any pending message
     * with the same code first, so a burst of ticks or keystrokes leaves at most one of that
     * refresh queued.
     */
    @SuppressLint("HandlerLeak")
    public Handler hematoma = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Full refresh: rebuilds the price range and input limits from counterboy,
                // refreshes assets and the bottom panel with the current lot text, recalculates
                // the margin and revalidates.
                case 5006: {
                    lappish(false);
                    quirkily();
                    tomogram.carpus(counterboy, mastership.getText().toString(), toluate);
                    needlestone();
                    deviation();
                    break;
                }
                // Pushes counterboy, the lot text and toluate into the bottom panel without
                // touching the price input's limits.
                case 5002: {
                    tomogram.carpus(counterboy, mastership.getText().toString(), toluate);
                    break;
                }
                // Posted after the price input changes; counterboy is recomputed from the quote,
                // the order values and the new laparotome before the panel is refreshed and the
                // form is revalidated.
                case 6: {
                    ally.JetSelf.imprudent(armomancy, toluate, counterboy, laparotome, nombles, procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")));
                    tomogram.carpus(counterboy, mastership.getText().toString(), toluate);
                    deviation();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Revalidates whenever the screen is shown again. Error text reaches orphrey only while the
     * screen is visible, so quotes that arrived while it was hidden are reflected here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            deviation();
        }
    }

    // 行情刷新
    @Override
    public void armomancy() {
        super.armomancy();
        superfetate();
        if (hematoma != null) {
            hematoma.removeMessages(5002);
            hematoma.sendEmptyMessage(5002);
        }
    }

    /**
     * Reads two ids from the arguments and resolves the order and the quote through
     * highway.JetSelf.aerie(). A null Bundle is ignored entirely.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            mink = args.getInt(newly.JetSelf.ventrodorsal("", ""));
            interrogator = args.getInt(newly.JetSelf.ventrodorsal("", ""));
            procuratorship = highway.JetSelf.aerie().toluate(mink);
            armomancy = highway.JetSelf.aerie().needlestone(interrogator);
            superfetate();
            // The form is set up only when the order exists, interrogator is non-zero and toluate
            // is set after superfetate(); in that case the display name, inarch, nombles, the
            // price text and the other order values are filled in. Otherwise the host is closed.
            if (procuratorship != null && interrogator != 0 && toluate != null) {
                nous = highway.JetSelf.aerie().inebriate(procuratorship);
                polavision = highway.JetSelf.aerie().polar(procuratorship);
                // An empty value from the order falls back to the one from the quote.
                if (TextUtils.isEmpty(polavision)) {
                    polavision = highway.JetSelf.aerie().polar(armomancy);
                }
                inarch = new world.JetSelf(interrogator, toluate);
                nombles = procuratorship.grenadier(newly.JetSelf.ventrodorsal("", ""));
                laparotome = procuratorship.backstairs(newly.JetSelf.ventrodorsal("", ""));
                biedermeier = procuratorship.backstairs(newly.JetSelf.ventrodorsal("", ""));
                shamoy = armomancy.grenadier(newly.JetSelf.ventrodorsal("", ""));
            } else {
                // An attached activity is simply finished.
                if (getActivity() != null) {
                    getActivity().finish();
                } else {
                    // With no activity attached, the cached SafetyAccompanyActivity, keyed by its
                    // simple name plus PossibilityIdentification.mainNum, gets mink called with
                    // two values, and then its simple name is passed to
                    // util.ActivityStack.hulda().lanital.
                    SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    if (activity != null) {
                        activity.mink(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                    }
                    util.ActivityStack.hulda().lanital(SafetyAccompanyActivity.class.getSimpleName());
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_modify_apply;
    }

    /**
     * Binds every view and wires the listeners. It reads procuratorship and nombles, so
     * setArguments must already have found a valid order. It also creates counterboy, which
     * lappish, deviation and enthrallment read.
     */
    @Override
    public void helix() {
        super.helix();

        telecon = (TextView) helix.findViewById(R.id.proNameView);
        magistracy = (TextView) helix.findViewById(R.id.morder_input_price_left_text);
        papillon = (MountainEase) helix.findViewById(R.id.morder_title_price);
        mastership = (TextView) helix.findViewById(R.id.morder_input_lot);
        quirinus = (MinuteReduce) helix.findViewById(R.id.morder_input_price);
        superfetate = (TextView) helix.findViewById(R.id.margin_view);
        quirkily = (TextView) helix.findViewById(R.id.asset_view);
        inanition = (TextView) helix.findViewById(R.id.price_change_view);
        tomogram = (CollapseUseful) helix.findViewById(R.id.bottom_view);
        // 止损止盈
        deviation = (CheckBox) helix.findViewById(R.id.ivLossWin);
        // 卖价布局
        oligarchic = (LinearLayout) helix.findViewById(R.id.sell_price_layout);
        // 买价布局
        comparatively = (LinearLayout) helix.findViewById(R.id.buy_price_layout);
        enthrallment = (TextView) helix.findViewById(R.id.current_bid_price_title);
        intersexuality = (TextView) helix.findViewById(R.id.current_bid_price);
        reluctate = (TextView) helix.findViewById(R.id.current_ask_price);
        polar = (TextView) helix.findViewById(R.id.current_ask_price_title);
        lappish = (TextView) helix.findViewById(R.id.day_title);
        helix.findViewById(R.id.pengding_lot_title).setOnClickListener(this);
        whiny = (TextView) helix.findViewById(R.id.morder_title_expire_price);
        needlestone = (TextView) helix.findViewById(R.id.morder_title_expire_point);
        tomogram.setPriceTypeView(whiny, needlestone);

        // nombles 1 marks comparatively as selected and calls comparatively(false), which gives
        // comparatively the active background. Any other value selects oligarchic and calls
        // comparatively(true).
        if (nombles == 1) {
            comparatively.setSelected(true);
            oligarchic.setSelected(false);
            comparatively(false);
        } else {
            comparatively.setSelected(false);
            oligarchic.setSelected(true);
            comparatively(true);
        }

        // Custom typefaces are applied only when highly.ChairHand.laparotome() supplies them;
        // otherwise the layout's fonts stay.
        if (highly.ChairHand.laparotome().magistracy != null) {
            reluctate.setTypeface(highly.ChairHand.laparotome().magistracy);
            intersexuality.setTypeface(highly.ChairHand.laparotome().magistracy);
        }
        if (highly.ChairHand.laparotome().papillon != null) {
            superfetate.setTypeface(highly.ChairHand.laparotome().papillon);
            quirkily.setTypeface(highly.ChairHand.laparotome().papillon);
            inanition.setTypeface(highly.ChairHand.laparotome().papillon);
        }

        // 如果是日就是日， 不是日就是周
        if (procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")) == 1) {
            lappish.setText(suffer.PrimaryPan.imprudent(R.string.order_item_trade_expiry_day));
        } else {
            lappish.setText(suffer.PrimaryPan.imprudent(R.string.order_item_trade_expiry_week));
        }
        // Long press is disabled on the price input. Edits go through compendium and focus changes
        // through onFocusChange.
        quirinus.setLongClickable(false);
        quirinus.setAfterTextChangedListener(compendium);
        quirinus.getNumericInput().setOnFocusChangeListener(this);
        helix.findViewById(R.id.morder_container_price);
        // The button text depends on highly.ChairHand.laparotome().hulda(): 1 picks order_btn_real
        // and any other value picks order_btn_demo. sahaptan repeats this choice after each
        // submission result.
        if (highly.ChairHand.laparotome().hulda() == 1) {
            abattage.setText(suffer.PrimaryPan.helix(R.string.order_btn_real, suffer.PrimaryPan.imprudent(R.string.order_type_order_modity)));
        } else {
            abattage.setText(suffer.PrimaryPan.helix(R.string.order_btn_demo, suffer.PrimaryPan.imprudent(R.string.order_type_order_modity)));
        }
        tomogram.setFocusChange(this); // 焦点
        // A panel error triggers a full revalidation, so a price error still takes precedence over
        // the panel's error.
        tomogram.setErrorCheckLisenter(new CollapseUseful.ClassicJacket() {
            @Override
            public void ventrodorsal() {
                deviation();
            }
        });
        // counterboy must exist before nous and lappish read its range fields. elaboration 13 is
        // the code sent with each submission and registered with its sequence number.
        counterboy = new approval.JetSelf();
        elaboration = 13;

        // Checking shows the panel and the two expiry titles, and unchecking hides all three. nous
        // checks the box when the order already has a positive stop value.
        deviation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tomogram.setVisibility(View.VISIBLE);
                    whiny.setVisibility(View.VISIBLE);
                    needlestone.setVisibility(View.VISIBLE);
                } else {
                    tomogram.setVisibility(View.GONE);
                    whiny.setVisibility(View.GONE);
                    needlestone.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化初始数据源
     */
    @Override
    public void counterboy() {
        // Registers three subscriptions through munich. A Bundle event carrying an int calls
        // whiny, while a second Bundle event and a father.JetSelf event recalculate the margin
        // once inarch exists. A null bundle in the first subscription is ignored.
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class).biform(
                administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (bundle != null) {
                            whiny(bundle.getInt(newly.JetSelf.ventrodorsal("", "")));
                        }

                    }
                }));
        munich(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Bundle.class).biform
                (administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle bundle) throws Exception {
                if (inarch != null) {
                    needlestone();
                }
            }
        }));
        munich(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), father.JetSelf.class).biform(
                administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<father.JetSelf>() {
            @Override
            public void ventrodorsal(father.JetSelf localQuote) throws Exception {

                if (inarch != null) {
                    needlestone();
                }

            }
        }));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Only the lot title is handled here; every click also reaches super.onClick first.
        if (i == R.id.pengding_lot_title) {
            polar();
        }
    }

    /**
     * A tick is accepted only when its id equals interrogator. It then becomes armomancy,
     * counterboy is recomputed and one 5006 refresh is queued. Null ticks, and ticks for other
     * products, only refresh the price-change text through mink. Any exception is swallowed,
     * leaving the form as it was.
     */
    @Override
    public void laparotome(father.JetSelf quote) {
        super.laparotome(quote);
        try {
            if (quote != null && interrogator == quote.grenadier(newly.JetSelf.ventrodorsal("", ""))) {
                armomancy = quote;
                // counterboy is null until helix has run, so earlier ticks are stored but trigger
                // no recomputation.
                if (counterboy != null) {
                    ally.JetSelf.imprudent(armomancy, toluate, counterboy, laparotome, nombles, procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")));
                    if (hematoma != null) {
                        hematoma.removeMessages(5006);
                        hematoma.sendEmptyMessage(5006);
                    }
                }
            } else {
                mink();
            }

        } catch (Exception e) {

        }


    }

    /**
     * 初始化交易区间数据
     */
    public void lappish(boolean isrefresh) {
        // Pushes counterboy's range into the price UI. counterboy.carpus and counterboy.orphrey
        // are shown as the range and, parsed with quit.JetSelf.armomancy, become the input's
        // minimum and maximum; counterboy.helix is the step. setDigits gets counterboy.hulda + 9
        // as its first value, so with hulda 5 it is called as (14, 8, 5).
        papillon
                .setRangeViewNoBracket(
                        suffer.PrimaryPan.imprudent(R.string.order_create_pending_price_range), counterboy.carpus, counterboy.orphrey);

        quirinus.setMinSteps(counterboy.helix);
        quirinus.setMin(quit.JetSelf.armomancy(counterboy.carpus));
        quirinus.setMax(quit.JetSelf.armomancy(counterboy.orphrey));
        quirinus.setDigits(counterboy.hulda + 9, 8, counterboy.hulda);
        quirinus.setDefalutValue(counterboy.biform);
        quit.JetSelf.biform(toluate.backstairs(newly.JetSelf.ventrodorsal("", "")));
        quit.JetSelf.biform(toluate.backstairs(newly.JetSelf.ventrodorsal("", "")));
        quit.JetSelf.biform(toluate.backstairs(newly.JetSelf.ventrodorsal("", "")));
    }

    /**
     * 初始化界面数据
     */
    @Override
    public void nous() {
        // Fills the form from the order once the views exist: name, lot, the price label by order
        // type, counterboy, the bottom panel, the price limits and the formatted price. It then
        // opens the stop-loss panel for any existing positive stop value, binds inarch to the
        // product, registers the keyboard callback and builds the aerie popup.
        papillon.setTitleView(R.string.order_title_price);
        papillon.setTitleViewVisible(View.GONE);
        telecon.setText(nous);
        mastership.setText(procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")));
        int orderType = procuratorship.grenadier(newly.JetSelf.ventrodorsal("", ""));
        // Order type 2 gets the limit-price label and 4 gets the stop-price label; other types
        // keep the layout's text.
        if (orderType == 2) {
            magistracy.setText(suffer.PrimaryPan.imprudent(R.string.order_limit_price));
        } else if (orderType == 4) {
            magistracy.setText(suffer.PrimaryPan.imprudent(R.string.order_stop_price));
        }
        // counterboy is recomputed before setProductInfo and lappish read it.
        ally.JetSelf.imprudent(armomancy, toluate, counterboy, laparotome, nombles, procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")));
        tomogram.setDefaultLoss(interrogator);
        tomogram.setProductInfo(counterboy, mastership.getText().toString(), toluate,
                procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")));
        quirkily();
        lappish(true);
        // quit.JetSelf.intersexuality formats the order's price with counterboy.hulda, the same
        // count that lappish passes to setDigits.
        quirinus.setText(quit.JetSelf.intersexuality(procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")), counterboy.hulda));
        carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")));
        // The panel starts hidden. Each of the next two blocks reopens it only when its value is
        // non-null, non-empty and above zero after quit.JetSelf.armomancy, so "0" keeps it closed.
        // setChecked fires the checkbox listener when the state changes, and that listener repeats
        // the visibility change.
        tomogram.setVisibility(View.GONE);
        // 已有止损则展开止损止盈
        if (procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")) != null
                && !procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")).isEmpty()
                && quit.JetSelf.armomancy(procuratorship.backstairs(newly.JetSelf.ventrodorsal("", ""))) > 0.0F) {
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")));
            tomogram.setLossValue(procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")));
            tomogram.setVisibility(View.VISIBLE);
            whiny.setVisibility(View.VISIBLE);
            needlestone.setVisibility(View.VISIBLE);
            deviation.setChecked(true);
        }
        // 已有止盈则展开止损止盈
        if (procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")) != null
                && !procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")).isEmpty()
                && quit.JetSelf.armomancy(procuratorship.backstairs(newly.JetSelf.ventrodorsal("", ""))) > 0.0F) {
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")));
            tomogram.setProfitValue(procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")));
            tomogram.setVisibility(View.VISIBLE);
            whiny.setVisibility(View.VISIBLE);
            needlestone.setVisibility(View.VISIBLE);
            deviation.setChecked(true);
        }
        // inarch is re-bound to the current product and toluate before the margin is recalculated.
        if (inarch != null) {
            inarch.elaboration(interrogator, toluate);
            needlestone();
        }
        enthrallment();
        mink();
        aerie = new marketing.JetSelf(sahaptan, suffer.PrimaryPan.imprudent(R.string.pending_order_lot), nous,
                polavision);
    }

    /**
     * Handler for the first subscription: it re-binds inarch to interrogator and toluate and
     * recalculates the margin, but only once setArguments has created inarch.
     */
    public void whiny(int productId) {
        if (inarch != null) {
            inarch.elaboration(interrogator, toluate);
            needlestone();
        }

    }

    /**
     * 重新获取保证金
     */
    public final void needlestone() {
        // Returns before touching any view while the screen is not added.
        if (!isAdded()) {
            return;
        }
        // The lot view is looked up again from helix before its text is read.
        mastership = (TextView) helix.findViewById(R.id.morder_input_lot);
        // The lot text is parsed by for_.JetSelf.imprudent, and laparotome by
        // quit.JetSelf.armomancy.
        float volume = for_.JetSelf
                .imprudent(mastership.getText().toString());
        String leverage = laparotome;
        float marginRate = quit.JetSelf.armomancy(leverage);
        // The margin is the string from inarch.lanital(volume, parsed toluate value, nombles,
        // parsed laparotome) followed by a toluate suffix. The available-funds line is refreshed
        // only in this same branch.
        if (superfetate != null && toluate != null && inarch != null) {
            String margin = inarch.lanital(volume,
                    quit.JetSelf.armomancy(toluate.backstairs(newly.JetSelf.ventrodorsal("", ""))), nombles, marginRate)
                    + toluate.backstairs(newly.JetSelf.ventrodorsal("", ""));
            superfetate.setText(margin);
            String leftMargin = oligarchic() + "";
            quirkily.setText(leftMargin);
        }
    }

    /**
     * 可用保证金
     */
    public final String oligarchic() {
        // Joins the highway value and the app_tmp_title3 string; no number formatting happens
        // here.
        return highway.JetSelf.aerie().hula.backstairs(newly.JetSelf.ventrodorsal("", ""))
                + suffer.PrimaryPan.imprudent(R.string.app_tmp_title3);
    }

    /**
     * 显示价格变化
     */
    public final void mink() {
        // Needs both toluate and armomancy. inebriate receives laparotome, biedermeier and
        // toluate's value, and an empty result leaves the previous change text in place.
        if (toluate == null) {
            return;
        }
        if (armomancy == null) {
            return;
        }
        String prcex = toluate.backstairs(newly.JetSelf.ventrodorsal("", ""));
        String prevQuote = inebriate(laparotome, biedermeier, prcex);
        if (!TextUtils.isEmpty(prevQuote)) {
            inanition.setText(suffer.PrimaryPan.helix(R.string.order_title_change_profit,
                    prcex, prevQuote));
        }
    }

    /**
     * 刷新提交按钮文字
     */
    @Override
    public void sahaptan() {
        // Uses the same real/demo choice as helix; telecon and peenge call this after a result so
        // the label is restored.
        super.sahaptan();
        if (highly.ChairHand.laparotome().hulda() == 1) {
            abattage.setText(suffer.PrimaryPan.helix(R.string.order_btn_real, suffer.PrimaryPan.imprudent(R.string.order_type_order_modity)));
        } else {
            abattage.setText(suffer.PrimaryPan.helix(R.string.order_btn_demo, suffer.PrimaryPan.imprudent(R.string.order_type_order_modity)));
        }
    }

    /**
     * 判断交易价格是否合法，有错误时返回 true
     */
    public final boolean deviation() {
        // The price error is checked first. ally.JetSelf.grenadier checks the price input's text
        // against counterboy.carpus and counterboy.orphrey, and a non-empty result is an error.
        // The panel's error from tomogram.helix() is used only when the price is fine. For
        // example, a price result of "" with a panel result of "X" gives errorText "X", isSuccess
        // false, and a return of true.
        boolean isSuccess = false;
        String errorText = "";
        try {
            String expiryPrice = quirinus.getText();
            // 校验挂单价
            errorText = ally.JetSelf.grenadier(counterboy.carpus, counterboy.orphrey, expiryPrice);
            if (!"".equals(errorText)) {
                papillon.setErrorColor();
            } else {
                papillon.setDefaultColor();
                errorText = "";
            }

            String tempErrorText = tomogram.helix();
            // 校验止盈止损
            if (!"".equals(tempErrorText) && "".equals(errorText)) {
                errorText = tempErrorText;
            }

            // Error text reaches orphrey only while visible; the return value is computed either
            // way.
            if (this.isVisible()) {
                if (orphrey != null) {
                    orphrey.imprudent(errorText);
                }

            }
            isSuccess = "".equals(errorText);
        } catch (Exception error) {
            // Any exception, for example from views or counterboy that are not yet set, counts as
            // an error.
            return true;
        }

        return !isSuccess;
    }

    // 输入框输入监听
    public final ValuableForward.NuclearGreatest compendium = new ValuableForward.NuclearGreatest() {
        // Every edit queues one full 5006 refresh. Edits in the price input also copy its value
        // into laparotome and queue message 6, so counterboy and the margin follow the typed
        // price. Validation also runs directly at the end.
        @Override
        public void ventrodorsal(EditText view, Editable editable) {
            if (hematoma != null) {
                hematoma.removeMessages(5006);
                hematoma.sendEmptyMessage(5006);
            }
            if (TextUtils.isEmpty(view.getText())) {
                CollapseUseful bottomView = tomogram;
            }

            if (view == quirinus.getNumericInput()) {
                laparotome = quirinus.getValueString();
                if (hematoma != null) {
                    hematoma.sendEmptyMessage(6);
                }
            }
            deviation();
        }

    };

    /**
     * 改单参数
     */
    @Override
    public boolean fluvioglacial() {
        // Prepares a submission and returns true when it may be sent. Focus is cleared from the
        // price input and the panel's lanital() runs before validation, so the values read
        // afterwards are final. Validation and then ally.JetSelf.ventrodorsal can each abort with
        // false.
        storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), false, true);
        quirinus.getNumericInput().clearFocus();
        tomogram.lanital();
        // deviation returns true on error, so a true value here stops the submission.
        boolean isSuccess = deviation();
        if (isSuccess) {
            return false;
        }
        boolean isValid = ally.JetSelf.ventrodorsal(getActivity(), procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")), procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")), true);
        if (!isValid) {
            return false;
        }
        try {
            // Post-increment: biform takes the current shared counter and the counter moves on, so
            // curSeq 41 gives biform 41 and leaves 42. peenge later matches replies against
            // biform.
            biform = PossibilityIdentification.curSeq++;
            // Registers the sequence number and elaboration (13) as strings.
            PossibilityIdentification.instance().addSeqList("" + biform, "" + elaboration);
            // supercontract collects the request as key/value pairs from the order, the price
            // input, the panel's loss and win prices, toluate and biform; telecon sends its
            // toString().
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")));
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")));
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")));
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")));
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), quirinus.getText());// 挂单价
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")));
            String lossPrice = tomogram.getLossPrice();
            String winPrice = tomogram.getWinPrice();
            String lossPoint = tomogram.getLossPoint();
            String winPoint = tomogram.getWinPoint();
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), lossPrice);// 止损价
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), winPrice); // 止盈价
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")));
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), toluate.backstairs(newly.JetSelf.ventrodorsal("", "")));
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), 0);
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), biform);

            // A loss or win value that quit.JetSelf.lanital reports as zero after parsing is
            // stored in carpus as an empty string rather than as a number.
            if (quit.JetSelf.lanital(quit.JetSelf.armomancy(supercontract.optString(newly.JetSelf.ventrodorsal("", ""))))) {
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
            } else {
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), supercontract.optString(newly.JetSelf.ventrodorsal("", "")));
            }

            if (quit.JetSelf.lanital(quit.JetSelf.armomancy(supercontract.optString(newly.JetSelf.ventrodorsal("", ""))))) {
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
            } else {
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), supercontract.optString(newly.JetSelf.ventrodorsal("", "")));
            }
            carpus.shamoy(newly.JetSelf.ventrodorsal("", ""), tomogram.getPointType());
            // A point string that ends with the given suffix gets a further string appended; empty
            // points pass through unchanged.
            lossPoint = (!TextUtils.isEmpty(lossPoint) && lossPoint.endsWith(newly.JetSelf.ventrodorsal("", ""))) ? lossPoint.concat(newly.JetSelf.ventrodorsal("", "")) : lossPoint;
            winPoint = (!TextUtils.isEmpty(winPoint) && winPoint.endsWith(newly.JetSelf.ventrodorsal("", ""))) ? winPoint.concat(newly.JetSelf.ventrodorsal("", "")) : winPoint;
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), lossPoint);
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), winPoint);
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), lossPrice);
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), winPrice);
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")));
            // carpus also keeps display texts and ids, which peenge extends and hands to orphrey.
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), lappish.getText().toString());
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), magistracy.getText().toString());
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), nous);
            carpus.nombles(newly.JetSelf.ventrodorsal("", ""), mink);
            carpus.nombles(newly.JetSelf.ventrodorsal("", ""), interrogator);
            carpus.nombles(newly.JetSelf.ventrodorsal("", ""), nombles);
            carpus.nombles(newly.JetSelf.ventrodorsal("", ""), procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")));
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), supercontract.optString(newly.JetSelf.ventrodorsal("", "")));
        } catch (Exception e) {

        }
        // Exceptions while filling are swallowed, so these checks may read a partly filled carpus.
        // When all three quit.JetSelf.hulda checks pass, a message from highly.ResistPrivate is
        // shown through orphrey and the submission is refused with false; otherwise the result is
        // true.
        if (quit.JetSelf.hulda(quit.JetSelf.armomancy(carpus.backstairs(newly.JetSelf.ventrodorsal("", ""))),
                quit.JetSelf.armomancy(carpus.backstairs(newly.JetSelf.ventrodorsal("", ""))),
                toluate.grenadier(newly.JetSelf.ventrodorsal("", "")))
                && quit.JetSelf.hulda(quit.JetSelf.armomancy(carpus.backstairs(newly.JetSelf.ventrodorsal("", ""))),
                quit.JetSelf.armomancy(carpus.backstairs(newly.JetSelf.ventrodorsal("", ""))),
                toluate.grenadier(newly.JetSelf.ventrodorsal("", "")))
                && quit.JetSelf.hulda(quit.JetSelf.armomancy(carpus.backstairs(newly.JetSelf.ventrodorsal("", ""))),
                quit.JetSelf.armomancy(carpus.backstairs(newly.JetSelf.ventrodorsal("", ""))),
                toluate.grenadier(newly.JetSelf.ventrodorsal("", "")))) {
            String executePrice = highly.ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""));
            if (orphrey != null) {
                orphrey.imprudent(executePrice);
            }
            return false;
        }
        return true;
    }

    @Override
    public void telecon() {
        // Sends supercontract under code elaboration. A result of 0 leaves the screen as it is.
        // Any other code notifies orphrey, restores the button text and shows a message: 97 reads
        // one key from highly.ResistPrivate and every other code reads another.
        int errCode = sustain.JetSelf.reluctate().fluvioglacial(elaboration, supercontract.toString());
        if (errCode != 0) {
            if (orphrey != null) {
                orphrey.munich();
            }
            sahaptan();
            if (errCode == 97) {
                bridge.JetSelf.nous(getActivity(),
                        highly.ResistPrivate.procuratorship().imprudent.optString(newly.JetSelf.ventrodorsal("", "")));
            } else {
                bridge.JetSelf.nous(getActivity(),
                        highly.ResistPrivate.procuratorship().imprudent.optString(newly.JetSelf.ventrodorsal("", "")));
            }
        }
    }

    @Override
    public void peenge(int code, int req, father.JetSelf quote) {
        // A reply whose code differs from biform is ignored, so only the latest submission updates
        // the screen. A matching reply stores req in mink. With a quote, carpus gets names, prices
        // and formatted values, and the panel gets the buy and sell prices. carpus then goes to
        // orphrey and the button text is restored.
        if (biform == code) {
            mink = req;
            if (quote != null) {
                carpus.nombles(newly.JetSelf.ventrodorsal("", ""), req);
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), nous);
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), polavision);
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), quote.backstairs(newly.JetSelf.ventrodorsal("", "")));
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), recording.JetSelf.munich().lanital(quote.grenadier(newly.JetSelf.ventrodorsal("", ""))));
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""),
                        quit.JetSelf.intersexuality(quote.backstairs(newly.JetSelf.ventrodorsal("", "")), toluate.grenadier(newly.JetSelf.ventrodorsal("", ""))));
                String buyPrice = "";
                String sellPrice = "";
                // A zero price is stored as "" and leaves buyPrice or sellPrice empty, so
                // tomogram.biedermeier receives empty strings rather than zeros.
                boolean buyPriceZero = quit.JetSelf.lanital(quit.JetSelf.armomancy(quote.backstairs(newly.JetSelf.ventrodorsal("", ""))));
                if (buyPriceZero) {
                    carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
                } else {
                    carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), quote.backstairs(newly.JetSelf.ventrodorsal("", "")));
                    buyPrice = carpus.backstairs(newly.JetSelf.ventrodorsal("", ""));
                }
                boolean sellPriceZero = quit.JetSelf.lanital(quit.JetSelf.armomancy(quote.backstairs(newly.JetSelf.ventrodorsal("", ""))));
                if (sellPriceZero) {
                    carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
                } else {
                    carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), quote.backstairs(newly.JetSelf.ventrodorsal("", "")));
                    sellPrice = carpus.backstairs(newly.JetSelf.ventrodorsal("", ""));
                }
                if (tomogram != null) {
                    tomogram.biedermeier(interrogator, buyPrice, sellPrice);
                }
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), carpus.backstairs(newly.JetSelf.ventrodorsal("", "")));
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), carpus.backstairs(newly.JetSelf.ventrodorsal("", "")));
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), carpus.backstairs(newly.JetSelf.ventrodorsal("", "")));
            }

            if (orphrey != null) {
                orphrey.ventrodorsal(carpus);
            }

            sahaptan();
        }
    }

    public final void enthrallment() {
        // Registers a keyboard callback with game.JetSelf, and unlatch decides which range
        // ally.JetSelf.shammy gets. Values 3 and 4 take the bounds from the panel's trade range
        // model: biedermeier and elaboration when getPointType() is true, otherwise shamoy and
        // nombles for 3 and interrogator and nous for 4. They pass tomogram.interrogator or
        // tomogram.backstairs as the target. Value 1 uses counterboy's price bounds with quirinus,
        // and 0 does nothing.
        game.JetSelf.ventrodorsal(getActivity(), new game.JetSelf.PrimaryPan() {
            @Override
            public void ventrodorsal(int keyBoardType) {
                switch (unlatch) {
                    case 3:
                        ally.JetSelf.shammy(false, tomogram
                                .getPointType() ?  tomogram.getTradeRangeModel().biedermeier: tomogram.getTradeRangeModel().shamoy,
                                tomogram.getPointType() ? tomogram.getTradeRangeModel().elaboration : tomogram.getTradeRangeModel().nombles, tomogram.interrogator);
                        break;
                    case 4:
                        ally.JetSelf.shammy(false, tomogram.getPointType() ?  tomogram.getTradeRangeModel().biedermeier : tomogram.getTradeRangeModel().interrogator,
                                tomogram.getPointType() ? tomogram.getTradeRangeModel().elaboration : tomogram.getTradeRangeModel().nous, tomogram.backstairs);
                        break;
                    case 1:
                        ally.JetSelf.shammy(false, counterboy.carpus, counterboy.orphrey, quirinus);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void hula(int pages) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing all pending messages and nulling hematoma turns later refresh requests into
        // no-ops, because every sender checks it for null. The popup is dismissed and the panel's
        // grenadier() is called.
        super.onDestroy();
        hematoma.removeCallbacksAndMessages(null);
        hematoma = null;
        if (aerie != null) {
            aerie.dismiss();
            aerie = null;
        }
        if (tomogram != null) {
            tomogram.grenadier();
        }
    }

    public final void comparatively(boolean isSelectBuyPrice) {
        // Gives the chosen price layout an active drawable and the other a transparent background,
        // and sets the title and price colours from color_b, color_c and color_e. true highlights
        // oligarchic and false highlights comparatively. The ChairHand.intersexuality() check
        // swaps the drawable colours: the first branch uses red for oligarchic and green for
        // comparatively, and the other branch uses green and red _otation variants.
        if (highly.ChairHand.laparotome().intersexuality()
                .equals(newly.JetSelf.ventrodorsal("", ""))) {
            if (isSelectBuyPrice) {
                oligarchic.setBackgroundResource(R.drawable.app_img_jy_red_act);
                enthrallment.setTextColor(getResources().getColor(R.color.color_e));
                intersexuality.setTextColor(getResources().getColor(R.color.color_e));
                comparatively.setBackgroundColor(getResources().getColor(R.color.transparent));
                reluctate.setTextColor(getResources().getColor(R.color.color_b));
                polar.setTextColor(getResources().getColor(R.color.color_c));
            } else {
                oligarchic.setBackgroundColor(getResources().getColor(R.color.transparent));
                enthrallment.setTextColor(getResources().getColor(R.color.color_c));
                intersexuality.setTextColor(getResources().getColor(R.color.color_b));
                comparatively.setBackgroundResource(R.drawable.app_img_jy_green_act);
                reluctate.setTextColor(getResources().getColor(R.color.color_e));
                polar.setTextColor(getResources().getColor(R.color.color_e));
            }
        } else {
            if (isSelectBuyPrice) {
                oligarchic.setBackgroundResource(R.drawable.app_img_jy_green_act_otation);
                enthrallment.setTextColor(getResources().getColor(R.color.color_e));
                intersexuality.setTextColor(getResources().getColor(R.color.color_e));
                comparatively.setBackgroundColor(getResources().getColor(R.color.transparent));
                polar.setTextColor(getResources().getColor(R.color.color_c));
                reluctate.setTextColor(getResources().getColor(R.color.color_b));
            } else {
                oligarchic.setBackgroundColor(getResources().getColor(R.color.transparent));
                enthrallment.setTextColor(getResources().getColor(R.color.color_c));
                intersexuality.setTextColor(getResources().getColor(R.color.color_b));
                comparatively.setBackgroundResource(R.drawable.app_img_jy_red_act_otation);
                reluctate.setTextColor(getResources().getColor(R.color.color_e));
                polar.setTextColor(getResources().getColor(R.color.color_e));
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The panel handles the focus change first, then the form is revalidated, then unlatch
        // records the view. The check compares only the view and ignores hasFocus, so losing focus
        // also sets unlatch. Views other than these three leave it unchanged.
        tomogram.nous(v, hasFocus);
        deviation();
        if (v == tomogram.getWinInput()) {
            unlatch = 3;
        } else if (v == tomogram.getLossInput()) {
            unlatch = 4;
        } else if (v == quirinus.getNumericInput()) {
            unlatch = 1;
        }
    }

    /**
     * 选择单位
     */
    public void polar() {
        // chopinesque is created once. A null unit keeps the previous teleguide, and the popup
        // opens only after some unit has been chosen. Exceptions are swallowed.
        try {
            if (chopinesque == null) {
                chopinesque = new patient.JetSelf(this.interrogator, this.shamoy);
            }
            demonstration.RecordList unit = chopinesque.lanital();
            if (unit != null) {
                this.teleguide = unit;
            }
            if (teleguide != null) {
                aerie.munich(teleguide, toluate);
                aerie.show();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Static entry that recalculates the margin of the given screen.
     */
    public static void inanition(PrimaryPan pan) {
        pan.needlestone();
    }

    /**
     * Static entry for validation; true means an error was found.
     */
    public static boolean tomogram(PrimaryPan pan) {
        return pan.deviation();
    }
}
