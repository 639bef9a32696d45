/*
 * Screen for changing the stop-loss and take-profit of one existing order, with the CollapseUseful
 * panel holding the inputs. setArguments loads the order (procuratorship) and its product
 * (armomancy) from the bundle ids, and closes the screen if either is missing; helix binds the
 * views and nous fills them from the order. Quote updates come in through laparotome and
 * keystrokes through textChangeListener; both post message 5006 to handler, which refreshes the
 * panel and re-validates. fluvioglacial validates and builds the request in supercontract and the
 * display fields in carpus; telecon sends it; peenge accepts only the reply whose sequence equals
 * biform.
 */
package arm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import consciousness.poetry.confident.CollapseUseful;

import especially.barrel.knock.SafetyAccompanyActivity;

import hyh.ph.bn.R;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.PrimaryPan;

import traffic.soldier.everything.psychological.ValuableForward;

/**
 * Works mostly on inherited state: procuratorship, armomancy, interrogator (product id),
 * counterboy, toluate, carpus, supercontract, abattage and orphrey are not declared here.
 */
public class WishMoral extends article.JetSelf {


    /***
     * 币种
     */
    public TextView nameView;
    /**
     * 委托单号
     */
    public TextView orderIdView;

    /**
     * 亏盈面板
     */
    public CollapseUseful bottomView;

    /**
     * Filled in nous from the order, or from the product when the order gives an empty value;
     * peenge copies it into carpus for the result display.
     */
    public String pointText;
    /**
     * 设置价格类型展示
     */
    public TextView expirePriceView;
    /**
     * 设置点数类型显示
     */
    public TextView expirePointView;

    public String placeholder = newly.JetSelf.ventrodorsal("", "");
    /**
     * 委托单号
     */
    public int orderId = 0;
    /**
     * 为6时可点击委托单号切换委托单
     */
    public int orderType = 2;

    /**
     * Runs super and superfetate first, then queues a panel refresh through the handler.
     */
    @Override
    public void armomancy() {
        super.armomancy();
        superfetate();
        // handler is set to null in onDestroy, so a late call must not touch it.
        if (handler != null) {
            // Removing any pending 5002 before sending keeps at most one refresh queued, however
            // often this is called.
            handler.removeMessages(5002);
            handler.sendEmptyMessage(5002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_modify_market;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5002:
                    bottomView.carpus(counterboy, biedermeier, toluate);
                    break;
                case 5006:
                    //更新行情
                    bottomView.carpus(counterboy, biedermeier, toluate);
                    // setLoaded has an empty body in this class, so it only has an effect where it
                    // is overridden; nous sets it back to true.
                    setLoaded(false);
                    checkInput(WishMoral.this);
                    break;
            }
        }
    };

    /**
     * 输入框内容变化时刷新行情并校验输入
     */
    public final ValuableForward.NuclearGreatest textChangeListener = new ValuableForward.NuclearGreatest() {
        @Override
        public void ventrodorsal(EditText text, Editable editable) {
            // Remove-then-send collapses a burst of keystrokes into one queued 5006. Validation
            // also runs right away below, so each change is validated once now and once more when
            // 5006 is handled.
            if (handler != null) {
                handler.removeMessages(5006);
                handler.sendEmptyMessage(5006);
            }
            checkInput(WishMoral.this);
        }
    };

    public upper.OrderModifyDialog dialog;

    /**
     * The dialog is created once and reused. On later calls it is shown again if hidden and then
     * refreshed.
     */
    public void showTradeDialog() {
        if (dialog == null) {
            dialog = new upper.OrderModifyDialog(getActivity(),
                    interrogator, procuratorship.grenadier(newly.JetSelf.ventrodorsal("","")), new typical.JetSelf() {
                @Override
                public void ventrodorsal(int type, father.JetSelf info) {
                    // The dialog closes on every pick; a null info only closes it and leaves the
                    // current order unchanged.
                    dialog.dismiss();
                    if (info != null) {
                        procuratorship = info;
                        // A picked order replaces the current one, so the order id, the product id
                        // and the product are all read again from it before superfetate and nous
                        // redraw the screen.
                        orderId = procuratorship.grenadier(newly.JetSelf.ventrodorsal("",""));
                        interrogator = procuratorship.grenadier(newly.JetSelf.ventrodorsal("",""));
                        armomancy = highway.JetSelf.aerie().needlestone(interrogator);
                        superfetate();
                        nous();
                    }
                }
            });
            // Checking isShowing avoids calling show on a dialog that is already visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            dialog.refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Validating again when the fragment becomes visible puts any pending error message back
        // on screen.
        if (!hidden) {
            validateInput();
        }
    }


    /**
     * 初始化视图
     */
    @Override
    public void helix() {
        super.helix();

        nameView = helix.findViewById(R.id.proNameView);
        orderIdView = helix.findViewById(R.id.trade_order_id);

        bottomView = helix.findViewById(R.id.bottom_view);
        expirePriceView = helix.findViewById(R.id.morder_title_expire_price);
        expirePointView = helix.findViewById(R.id.morder_title_expire_point);
        // The panel switches between these two title views when its price/point type changes.
        bottomView.setPriceTypeView(expirePriceView, expirePointView);
        abattage.setBackgroundResource(R.drawable.common_big_btn_bg);
        // When hulda() returns 1 the confirm button gets the order_btn_real text, any other value
        // gives order_btn_demo; sahaptan repeats this choice to restore the label.
        if (highly.ChairHand.laparotome().hulda() == 1) {
            abattage.setText(PrimaryPan.helix(R.string.order_btn_real, PrimaryPan.imprudent(R.string.order_result_confirm)));
        } else {
            abattage.setText(PrimaryPan.helix(R.string.order_btn_demo, PrimaryPan.imprudent(R.string.order_result_confirm)));
        }
        // Focus changes of the panel inputs arrive in onFocusChange below, which records which
        // input was last focused.
        bottomView.setFocusChange(this);
        bottomView.setErrorCheckLisenter(new CollapseUseful.ClassicJacket() {
            @Override
            public void ventrodorsal() {
                checkInput(WishMoral.this);
            }
        });
        // laparotome returns early while counterboy is null, so quotes that arrive before helix
        // runs are ignored.
        counterboy = new approval.JetSelf();
        // This value is the request kind: fluvioglacial registers the sequence under it and
        // telecon passes it as the first argument when sending.
        elaboration = 14;

        bottomView.setFromType(CollapseUseful.EvolutionWinner.munich);
    }

    @Override
    public void laparotome(father.JetSelf tradeInfo) {
        super.laparotome(tradeInfo);
        // Only quotes for the product of this order (id equal to interrogator) are applied; others
        // are ignored.
        if (tradeInfo != null && interrogator == tradeInfo.grenadier(newly.JetSelf.ventrodorsal("",""))) {
            armomancy = tradeInfo;
            if (counterboy == null) return;
            // Feeds the new quote through ally.JetSelf.hulda into toluate and counterboy before
            // the panel is refreshed through message 5006.
            ally.JetSelf.hulda(tradeInfo, toluate, counterboy, procuratorship.grenadier(newly.JetSelf.ventrodorsal("","")));
            if (handler != null) {
                handler.removeMessages(5006);
                handler.sendEmptyMessage(5006);
            }
        }
    }



    @Override
    public void nous() {
        // Takes the display name and point text from the order, plus the values stored in nombles
        // and biedermeier that the panel and handler use.
        nous = highway.JetSelf.aerie().inebriate(procuratorship);
        pointText = highway.JetSelf.aerie().polar(procuratorship);
        if (TextUtils.isEmpty(pointText)) {
            pointText = highway.JetSelf.aerie().polar(armomancy);
        }
        nombles = procuratorship.grenadier(newly.JetSelf.ventrodorsal("",""));
        biedermeier = procuratorship.backstairs(newly.JetSelf.ventrodorsal("",""));
        nameView.setText(nous);
        orderIdView.setText(newly.JetSelf.ventrodorsal("","") + orderId);
        // Only orderType 6 shows the arrow and makes the order id clickable, which is what lets
        // onClick open the order-picker dialog; the default 2 keeps it inert.
        if (orderType == 6) {
            orderIdView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developright, 0);
            orderIdView.setClickable(true);
        } else {
            orderIdView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            orderIdView.setClickable(false);
        }
        ally.JetSelf.hulda(armomancy,
                toluate, counterboy, procuratorship.grenadier(newly.JetSelf.ventrodorsal("","")));

        // The panel first gets its default loss for the product, then the product data; any stored
        // value set below replaces those defaults.
        bottomView.setDefaultLoss(interrogator);
        bottomView.setProductInfo(counterboy, biedermeier, toluate, procuratorship.backstairs(newly.JetSelf.ventrodorsal("","")));
        // A stored value goes into carpus and the panel only when it is non-null, non-empty and
        // quit.JetSelf.armomancy returns more than 0 for it; otherwise the panel keeps its
        // default.
        if (procuratorship.backstairs(newly.JetSelf.ventrodorsal("","")) != null
                && !procuratorship.backstairs(newly.JetSelf.ventrodorsal("","")).isEmpty()
                && quit.JetSelf.armomancy(procuratorship.backstairs(newly.JetSelf.ventrodorsal("",""))) > 0) {
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), procuratorship.backstairs(newly.JetSelf.ventrodorsal("","")));
            bottomView.setLossValue(procuratorship.backstairs(newly.JetSelf.ventrodorsal("","")));
        }
        // Same check as above, this time filling the profit input.
        if (procuratorship.backstairs(newly.JetSelf.ventrodorsal("","")) != null
                && !procuratorship.backstairs(newly.JetSelf.ventrodorsal("","")).isEmpty()
                && quit.JetSelf.armomancy(procuratorship.backstairs(newly.JetSelf.ventrodorsal("",""))) > 0) {
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), procuratorship.backstairs(newly.JetSelf.ventrodorsal("","")));
            bottomView.setProfitValue(procuratorship.backstairs(newly.JetSelf.ventrodorsal("","")));
        }
        // Marks loading as done, then registers the range callback that limits the focused input.
        setLoaded(true);
        bindTradeRange();
    }

    /**
     * Empty hook. It is called with false on each 5006 refresh and with true at the end of nous.
     */
    public void setLoaded(boolean isLoaded) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Only the order id view is handled; it can be clicked only when orderType is 6.
        if (id == R.id.trade_order_id) {
            showTradeDialog();
        }
    }

    /**
     * 校验输入并组装下单参数
     *
     * @return false表示校验未通过
     */
    @Override
    public boolean fluvioglacial() {
        storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("",""), false, true);
        bottomView.lanital();
        // validateInput returns true when there is an error, so a true result aborts here.
        if (validateInput()) return false;
        boolean passed = ally.JetSelf.ventrodorsal(getActivity(),
                procuratorship.grenadier(newly.JetSelf.ventrodorsal("","")),
                procuratorship.grenadier(newly.JetSelf.ventrodorsal("","")), false);
        if (!passed) return false;
        try {
            // curSeq is a shared static counter; the value taken is kept in biform so peenge can
            // match the reply to this request.
            biform = PossibilityIdentification.curSeq++;
            // Records the sequence together with the request kind (14) as strings.
            PossibilityIdentification.instance().addSeqList("" + biform, elaboration + "");
            supercontract.put(newly.JetSelf.ventrodorsal("",""), procuratorship.grenadier(newly.JetSelf.ventrodorsal("","")));
            supercontract.put(newly.JetSelf.ventrodorsal("",""), procuratorship.grenadier(newly.JetSelf.ventrodorsal("","")));
            supercontract.put(newly.JetSelf.ventrodorsal("",""), procuratorship.grenadier(newly.JetSelf.ventrodorsal("","")));
            supercontract.put(newly.JetSelf.ventrodorsal("",""), 2);
            supercontract.put(newly.JetSelf.ventrodorsal("",""), procuratorship.backstairs(newly.JetSelf.ventrodorsal("","")));
            supercontract.put(newly.JetSelf.ventrodorsal("",""), procuratorship.grenadier(newly.JetSelf.ventrodorsal("","")));
            String lossPrices = bottomView.getLossPrice();
            String winPrices = bottomView.getWinPrice();
            String lossPoints = bottomView.getLossPoint();
            String winPoints = bottomView.getWinPoint();
            supercontract.put(newly.JetSelf.ventrodorsal("",""), lossPrices);
            supercontract.put(newly.JetSelf.ventrodorsal("",""), winPrices);
            supercontract.put(newly.JetSelf.ventrodorsal("",""), biform);
            // When quit.JetSelf.lanital is true for the stored value, carpus gets an empty string
            // instead of the raw text.
            if (quit.JetSelf.lanital(quit.JetSelf.armomancy(supercontract.optString(newly.JetSelf.ventrodorsal("",""))))) {
                carpus.elaboration(newly.JetSelf.ventrodorsal("",""), "");
            } else {
                carpus.elaboration(newly.JetSelf.ventrodorsal("",""), supercontract.optString(newly.JetSelf.ventrodorsal("","")));
            }
            if (quit.JetSelf.lanital(quit.JetSelf.armomancy(supercontract.optString(newly.JetSelf.ventrodorsal("",""))))) {
                carpus.elaboration(newly.JetSelf.ventrodorsal("",""), "");
            } else {
                carpus.elaboration(newly.JetSelf.ventrodorsal("",""), supercontract.optString(newly.JetSelf.ventrodorsal("","")));
            }
            // When both quit.JetSelf.hulda checks pass against the current quote, the configured
            // error message is shown and nothing is sent.
            if (quit.JetSelf.hulda(quit.JetSelf.armomancy(carpus.backstairs(newly.JetSelf.ventrodorsal("",""))),
                    quit.JetSelf.armomancy(carpus.backstairs(newly.JetSelf.ventrodorsal("",""))),
                    toluate.grenadier(newly.JetSelf.ventrodorsal("","")))
                    && quit.JetSelf.hulda(quit.JetSelf.armomancy(carpus.backstairs(newly.JetSelf.ventrodorsal("",""))),
                    quit.JetSelf.armomancy(carpus.backstairs(newly.JetSelf.ventrodorsal("",""))),
                    toluate.grenadier(newly.JetSelf.ventrodorsal("","")))) {
                String message = highly.ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("",""));
                if (orphrey != null) orphrey.imprudent(message);
                return false;
            }
            carpus.shamoy(newly.JetSelf.ventrodorsal("",""), bottomView.getPointType());
            // Non-empty point texts ending with the given suffix get a second string appended;
            // empty texts are left as they are.
            if (!TextUtils.isEmpty(lossPoints)) {
                lossPoints = lossPoints.endsWith(newly.JetSelf.ventrodorsal("","")) ? lossPoints.concat(newly.JetSelf.ventrodorsal("","")) : lossPoints;
            }
            if (!TextUtils.isEmpty(winPoints)) {
                winPoints = winPoints.endsWith(newly.JetSelf.ventrodorsal("","")) ? winPoints.concat(newly.JetSelf.ventrodorsal("","")) : winPoints;
            }
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), lossPoints);
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), winPoints);
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), lossPrices);
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), winPrices);
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), procuratorship.backstairs(newly.JetSelf.ventrodorsal("","")));
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), PrimaryPan.imprudent(R.string.order_item_trade_expiry_week));
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), newly.JetSelf.ventrodorsal("",""));
            carpus.nombles(newly.JetSelf.ventrodorsal("",""), interrogator);
            carpus.nombles(newly.JetSelf.ventrodorsal("",""), this.orderId);
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), nous);
        } catch (Exception e) {}
        return true;
    }

    /**
     * bottomView.helix returns the panel's error text and an empty string means valid. Example: ""
     * gives false, so fluvioglacial continues. The message is shown only while the fragment is
     * visible.
     */
    public final boolean validateInput() {
        String message = bottomView.helix();
        if (isVisible()) {
            if (orphrey != null) orphrey.imprudent(message);
        }
        return !"".equals(message);
    }

    /**
     * Static form used from the handler, the text listener and the panel error callback.
     */
    public static boolean checkInput(WishMoral moral) {
        return moral.validateInput();
    }

    @Override
    public void onDestroy() {
        // Dropping every queued 5002/5006 and clearing handler stops later refreshes from touching
        // destroyed views; the null checks elsewhere rely on this.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (bottomView != null) bottomView.grenadier();
    }

    @Override
    public void telecon() {
        // A code of 0 means the request was handed over and the result arrives later in peenge.
        int code = sustain.JetSelf.reluctate().fluvioglacial(elaboration, supercontract.toString());
        if (code != 0) {
            if (orphrey != null) orphrey.munich();
            // sahaptan restores the button label before the error is shown.
            sahaptan();
            //下单有异常。
            if (code == 97) {
                bridge.JetSelf.nous(getActivity(), highly.ResistPrivate.procuratorship().imprudent.optString(newly.JetSelf.ventrodorsal("","")));
            } else {
                bridge.JetSelf.nous(getActivity(), highly.ResistPrivate.procuratorship().imprudent.optString(newly.JetSelf.ventrodorsal("","")));
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The panel handles the focus change first, then the inputs are validated.
        bottomView.nous(v, hasFocus);
        validateInput();
        // 3 marks the profit input and 4 the loss input; focus on any other view leaves the last
        // value in place.
        if (v == bottomView.getWinInput()) {
            focusedInput = 3;
        } else if (v == bottomView.getLossInput()) {
            focusedInput = 4;
        }
    }

    @Override
    public void peenge(int seq, int code, father.JetSelf info) {
        // Replies for other sequences, or with null info, are ignored, so only the answer to the
        // last request sent updates the screen.
        if (biform == seq && info != null) {
            carpus.nombles(newly.JetSelf.ventrodorsal("",""), code);
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), nous);
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), pointText);
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""), info.backstairs(newly.JetSelf.ventrodorsal("","")));
            carpus.elaboration(newly.JetSelf.ventrodorsal("",""),
                    recording.JetSelf.munich().lanital(info.grenadier(newly.JetSelf.ventrodorsal("",""))));
            // The loss value is written to carpus and read back from it, so the panel receives the
            // same text that is displayed.
            boolean empty = quit.JetSelf.lanital(quit.JetSelf.armomancy(info.backstairs(newly.JetSelf.ventrodorsal("",""))));
            // Stays empty when the reply has no profit value; lossValue is set on both paths.
            String profitValue = "";
            String lossValue;
            if (!empty) {
                carpus.elaboration(newly.JetSelf.ventrodorsal("",""), info.backstairs(newly.JetSelf.ventrodorsal("","")));
                lossValue = carpus.backstairs(newly.JetSelf.ventrodorsal("",""));
            } else {
                carpus.elaboration(newly.JetSelf.ventrodorsal("",""), "");
                lossValue = "";
            }
            if (!quit.JetSelf.lanital(quit.JetSelf.armomancy(info.backstairs(newly.JetSelf.ventrodorsal("",""))))) {
                carpus.elaboration(newly.JetSelf.ventrodorsal("",""), info.backstairs(newly.JetSelf.ventrodorsal("","")));
                profitValue = carpus.backstairs(newly.JetSelf.ventrodorsal("",""));
            } else {
                carpus.elaboration(newly.JetSelf.ventrodorsal("",""), "");
            }
            // Passes the product id with the new loss and profit values so the panel can update
            // its defaults.
            if (bottomView != null) bottomView.biedermeier(interrogator, lossValue, profitValue);
            if (orphrey != null) orphrey.ventrodorsal(carpus);
            sahaptan();
        }
    }

    @Override
    public void sahaptan() {
        super.sahaptan();
        // Same real/demo label choice as in helix, restoring the confirm button after a send or a
        // reply.
        if (highly.ChairHand.laparotome().hulda() == 1) {
            abattage.setText(PrimaryPan.helix(R.string.order_btn_real, PrimaryPan.imprudent(R.string.order_result_confirm)));
        } else {
            abattage.setText(PrimaryPan.helix(R.string.order_btn_demo, PrimaryPan.imprudent(R.string.order_result_confirm)));
        }
    }

    /**
     * 更新输入框的时候，进行止盈止损范围控制。
     */
    public int focusedInput = 0;//3：止盈输入框，4：止损输入框

    /**
     * Registers a callback with game.JetSelf. When it fires, the range fields chosen by the
     * panel's point type are applied to the input that was last focused.
     */
    public final void bindTradeRange() {
        game.JetSelf.ventrodorsal(getActivity(), new game.JetSelf.PrimaryPan() {
            @Override
            public void ventrodorsal(int minVolume) {
                // 3 takes the profit range fields and targets bottomView.interrogator; 4 takes the
                // loss range fields and targets bottomView.backstairs; 0 (nothing focused yet)
                // does nothing.
                switch (focusedInput) {
                    case 3:
                        ally.JetSelf.shammy(false,
                                bottomView.getPointType() ? bottomView.getTradeRangeModel().biedermeier : bottomView.getTradeRangeModel().shamoy,
                                bottomView.getPointType() ? bottomView.getTradeRangeModel().elaboration : bottomView.getTradeRangeModel().nombles,
                                bottomView.interrogator);
                        break;
                    case 4:
                        ally.JetSelf.shammy(false,
                                bottomView.getPointType() ? bottomView.getTradeRangeModel().biedermeier : bottomView.getTradeRangeModel().interrogator,
                                bottomView.getPointType() ? bottomView.getTradeRangeModel().elaboration : bottomView.getTradeRangeModel().nous,
                                bottomView.backstairs);
                        break;

                    default:
                        break;
                }
            }

            // This callback takes no action on this screen.
            @Override
            public void hula(int buyLowSell) {

            }
        });
    }

    @Override
    public void setArguments(Bundle b) {
        // Reads the order id, product id and order type (default 2) from the bundle, then loads
        // the order and the product.
        super.setArguments(b);
        if (b != null) {
            orderId = b.getInt(newly.JetSelf.ventrodorsal("",""));
            interrogator = b.getInt(newly.JetSelf.ventrodorsal("",""));
            orderType = b.getInt(newly.JetSelf.ventrodorsal("",""), 2);
            procuratorship = highway.JetSelf.aerie().reluctate(orderId);
            armomancy = highway.JetSelf.aerie().needlestone(interrogator);
            superfetate();
            // After superfetate, a missing order, a product id of 0 or a null toluate closes the
            // screen instead of showing it.
            if (procuratorship == null || interrogator == 0 || toluate == null) {
                try {
                    // setArguments usually runs before the fragment is attached, so getActivity()
                    // is then null and the activity on top of ActivityStack is finished instead.
                    if (getActivity() != null) {
                        getActivity().finish();
                    } else {
                        util.ActivityStack.hulda().ventrodorsal().finish();
                    }
                } catch (Exception e) {
                    // If finishing throws, the cached SafetyAccompanyActivity stored under its
                    // simple name plus mainNum is told through mink, then removed from
                    // ActivityStack by name.
                    SafetyAccompanyActivity act = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    if (act != null) {
                        act.mink(newly.JetSelf.ventrodorsal("",""), newly.JetSelf.ventrodorsal("",""));
                    }
                    util.ActivityStack.hulda().lanital(SafetyAccompanyActivity.class.getSimpleName());
                }

            }
        }
    }

}
