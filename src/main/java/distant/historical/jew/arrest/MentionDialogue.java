/*
 * Drives an order form for one product: direction, limit or stop price, lot, day or week expiry
 * and optional take-profit and stop-loss. setArguments loads the product and registers
 * subscriptions, helix binds the views, and nous fills in the ranges and defaults. Price and lot
 * edits reach pugwash, which updates state and posts coalesced refresh messages to the darby
 * Handler. counterboy is refreshed through ally.JetSelf.imprudent each time the product,
 * direction, price type or price changes. fluvioglacial validates through mink and builds the
 * request, telecon sends it, and peenge matches the reply by its local sequence id.
 */
package distant.historical.jew.arrest;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import article.JetSelf;

import consciousness.poetry.confident.CollapseUseful;

import dramatically.cake.library.anniversary.MinuteReduce;

import encourage.narrow.ideal.overcome.MountainEase;

import fund.SpinWell;

import hyh.ph.bn.R;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.PrimaryPan;

import traffic.soldier.everything.psychological.ValuableForward;

/**
 * Extends JetSelf. Fields used here but not declared here, such as armomancy, toluate, nombles,
 * interrogator, supercontract, carpus, orphrey and biform, are inherited from it. The overridden
 * methods, such as helix, nous, telecon, fluvioglacial and peenge, are its hooks.
 */
public class MentionDialogue
	extends JetSelf
{
	public CheckBox enthrallment; // 止盈止损开关
	public LinearLayout lappish; // 买入价格布局，点击切换到买入
	public TextView whiny; // 卖出价格标题
	public TextView needlestone; // 买入价格标题
	public LinearLayout polar; // 卖出价格布局，点击切换到卖出
	public TextView laparotome; // 价格类型，点击显示更多选项
	public View mink; // 期限
	public TextView deviation; // 保证金
	public TextView oligarchic; // 资产
	/**
	 * Receives the price-change profit line written by darby().
	 */
	public TextView comparatively;
	public RadioGroup telecon; // 交易期限选择组
	public MinuteReduce magistracy = null; // 手数输入
	public MinuteReduce papillon = null; // 价格输入
	public LinearLayout mastership; // 手数点选项目列表
	public MountainEase quirkily; // 手数提示项
	public MountainEase superfetate; // 价格提示项
	public CollapseUseful quirinus; // 止盈止损交互类
	/**
	 * inanition and tomogram are handed to quirinus, and the enthrallment listener shows or hides
	 * them together with it.
	 */
	public TextView inanition;
	public TextView tomogram;
	/**
	 * Last non-null lot configuration returned by hematoma.lanital(). It is kept when a later
	 * refresh returns null, so the lot dialog can still open.
	 */
	public demonstration.RecordList compendium;
	/**
	 * Lot-list dialog built by polavision() and shown by compendium(). onDestroy dismisses it and
	 * clears the field.
	 */
	public marketing.JetSelf rooted;
	/**
	 * Set in fog() from highway's polar(armomancy) and copied into carpus by peenge().
	 */
	public String orans;

	public String[] inarch; // 交易类型
	/**
	 * Expiry tips dialog. unlatch() builds it once and reuses it.
	 */
	public late.JetSelf tergiversate;
	public String peenge = newly.JetSelf.ventrodorsal("", "");
	/**
	 * Lot configuration source for interrogator and shamoy. fog() rebuilds it for each product,
	 * and compendium() creates it if it is still null.
	 */
	public patient.JetSelf hematoma;
    /**
     * The no-argument Handler runs on the looper of the thread that creates the fragment. Senders
     * remove any queued message with the same code first, so a burst of edits yields one refresh.
     * onDestroy clears the queue and nulls the field, which is why every sender checks for null.
     */
    @SuppressLint("HandlerLeak")
    public Handler darby = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // Price changed: recompute counterboy with the new price, refresh stop-loss info
                // for the current lot, then revalidate.
                case 6:
				{
                    try
                    {
                        ally.JetSelf.imprudent(armomancy, toluate, counterboy, chopinesque, nombles, teleguide);
                        quirinus.carpus(counterboy, magistracy.getValueString(), toluate);
                        mink();
                    }
                    catch (Exception e)
                    {}
                }
				break;
                // Posted by armomancy(). It rebuilds lot bounds and chips without overwriting the
                // entered lot, refreshes the margin, and passes the raw lot text to quirinus.
                case 5002:
                {
                    try
                    {
                        hematoma(false);
                        if (magistracy != null)
                        {
                            fargoing();
                        }
                        quirinus.carpus(counterboy, magistracy.getText(), toluate);
                    }
                    catch (Exception e)
                    {}
                }
				break;
				// Posted after any numeric edit and by laparotome(). It reapplies lot bounds, the
				// price range (keeping the lot), stop-loss info, margin and validation, in that
				// order.
				case 5006:
				{
                    try
                    {
                        quirkily();
                        orans(false);
                        quirinus.carpus(counterboy, magistracy.getValueString(), toluate);
                        fargoing();
                        mink();
                    }
                    catch (Exception e)
                    {}
                }
				break;
            }
        }
    };

	// 数字视图变化监听
	public final ValuableForward.NuclearGreatest pugwash = new ValuableForward.NuclearGreatest()
	{
		// Called after each text change in the price or lot input. The price branch defers work to
		// message 6, the lot branch updates margin and profit at once, and both branches then
		// queue 5006 and revalidate.
		@Override
		public void ventrodorsal(EditText msg, Editable input)
		{
			if (TextUtils.isEmpty(msg.getText()))
			{
				CollapseUseful collapseView = quirinus;
			}
			// 合约价格变更
			if (msg == papillon.getNumericInput())
			{
				// chopinesque must hold the new price before message 6 runs, because imprudent and
				// the margin calculation read it from this field.
				chopinesque = papillon.getValueString();
                if (MentionDialogue.this.darby != null)
                {
                    // Removing a queued 6 first means fast typing produces one recompute, using
                    // the latest price.
                    darby.removeMessages(6);
                    darby.sendEmptyMessage(6);
				}
			}
			else if (msg == magistracy.getNumericInput())
			{
				// 更新手数视图
				MentionDialogue.this.fargoing();
                // Recomputes the profit line for the new lot.
                MentionDialogue.this.darby();
				// 判断手数点文字是否变化
				String lot = msg.getText().toString();
				// Example: the user tapped chip 1 with text "0.10", so daraf is 1 and fargoing is
				// "0.10". Typing "0.15" makes the texts differ, so daraf becomes -1 and daraf()
				// redraws every chip as unselected.
				if (daraf != -1 && !fargoing.equals(lot))
				{
					daraf = -1;
					// 设置手数点无效
					MentionDialogue.this.daraf();
				}
            }
            // Messages 6 and 5006 are separate codes, so a price edit leaves both queued.
            if (MentionDialogue.this.darby != null)
            {
                darby.removeMessages(5006);
                darby.sendEmptyMessage(5006);
            }
			// 检查输入
			MentionDialogue.this.mink();
        }
    };

	public world.JetSelf polavision;
	/**
	 * decompressor() stores 4 for the stop entry. fluvioglacial() sends this value and picks the
	 * limit or stop label from it.
	 */
	public int teleguide = 2; // 价格类型，2为限价，其他为止损价
	public String chopinesque = ""; // 合约价格
	/**
	 * Updated by the telecon radio group. fluvioglacial() sends it and picks the day or week label
	 * from it.
	 */
	public int aerie = 2; // 交易期限，1为天，2为周

	/**
	 * Set in onFocusChange and read by the keypad callback registered in aerie() to choose which
	 * input and bounds it acts on.
	 */
	public int inauthentic = 0; // 当前焦点输入框，0无效，1价格，2手数，3止盈，4止损

    /**
     * -1 means no chip is highlighted. Any other value indexes mastership's children, as compared
     * in daraf().
     */
    public int daraf = -1; //手数点
    /**
     * Text of the last tapped chip. pugwash compares it with the lot text to detect an edit away
     * from that chip.
     */
    public String fargoing = ""; //手数点字符

    public String fog = "";

    public official.JetSelf unlatch; //交易价格类型

    // 界面初始化
	@Override
	public void helix()
	{
		// super.helix() runs before the lookups below, all of which search the inherited helix
		// view.
		super.helix();
        laparotome = (TextView) helix.findViewById(R.id.morder_input_price_left_text);
        telecon = (RadioGroup) helix.findViewById(R.id.morder_title_expire);
        magistracy = (MinuteReduce) helix.findViewById(R.id.morder_input_lot);
        papillon = (MinuteReduce) helix.findViewById(R.id.morder_input_price);
        mastership = (LinearLayout) helix.findViewById(R.id.lot_list_layout);
        //
        quirinus = (CollapseUseful) helix.findViewById(R.id.bottom_view);
        superfetate = (MountainEase) helix.findViewById(R.id.morder_title_price);
        quirkily = (MountainEase) helix.findViewById(R.id.morder_title_lot);
        //
        deviation = (TextView) helix.findViewById(R.id.margin_view);
        oligarchic = (TextView) helix.findViewById(R.id.asset_view);
        comparatively = (TextView) helix.findViewById(R.id.price_change_view);
        enthrallment = (CheckBox) helix.findViewById(R.id.ivLossWin);
        polar = (LinearLayout) helix.findViewById(R.id.sell_price_layout);
        lappish = (LinearLayout) helix.findViewById(R.id.buy_price_layout);

        whiny = (TextView) helix.findViewById(R.id.current_bid_price_title);
        // intersexuality and reluctate are inherited fields holding the bid and ask price texts
        // that chopinesque() recolours.
        intersexuality = (TextView) helix.findViewById(R.id.current_bid_price);
        reluctate = (TextView) helix.findViewById(R.id.current_ask_price);
        needlestone = (TextView) helix.findViewById(R.id.current_ask_price_title);

		mink = helix.findViewById(R.id.expire_tv);
        inanition = (TextView) helix.findViewById(R.id.morder_title_expire_price);
        tomogram = (TextView) helix.findViewById(R.id.morder_title_expire_point);
        quirinus.setPriceTypeView(inanition, tomogram);

        laparotome.setOnClickListener(this);
        mink.setOnClickListener(this);
        polar.setOnClickListener(this);
        lappish.setOnClickListener(this);
        // The lot title opens the lot-list dialog through compendium() in onClick.
        helix.findViewById(R.id.morder_input_lot_left_text).setOnClickListener(this);

        laparotome.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_small_developdown_light, 0);
        superfetate.setTitleView(R.string.order_title_price);
        quirkily.setTitleView(R.string.order_title_lot);
        superfetate.setTitleViewVisible(View.GONE);
        quirkily.setTitleViewVisible(View.GONE);
        // Price and lot inputs share one text listener (pugwash) and send focus changes to
        // onFocusChange, which records the active input.
        papillon.setLongClickable(false);
        papillon.setAfterTextChangedListener(pugwash);
        papillon.getNumericInput().setOnFocusChangeListener(this);

        magistracy.setLongClickable(false);
        magistracy.setAfterTextChangedListener(pugwash);
        magistracy.getNumericInput().setOnFocusChangeListener(this);

        // The initial highlight follows nombles from the arguments: 1 selects the buy layout,
        // anything else the sell layout.
        if (nombles == 1)
        {
            lappish.setSelected(true);
            polar.setSelected(false);
		}
		else
		{
            lappish.setSelected(false);
            polar.setSelected(true);
		}
		
		// 设置价格字体
		if (highly.ChairHand.laparotome().magistracy != null)
		{
            reluctate.setTypeface(highly.ChairHand.laparotome().magistracy);
            intersexuality.setTypeface(highly.ChairHand.laparotome().magistracy);
		}
		
		// 设置段落文字通用字体
		if (highly.ChairHand.laparotome().papillon != null)
		{
            deviation.setTypeface(highly.ChairHand.laparotome().papillon);
            oligarchic.setTypeface(highly.ChairHand.laparotome().papillon);
            comparatively.setTypeface(highly.ChairHand.laparotome().papillon);
		}
		// 初始化止盈止损区域
        quirinus.setVisibility(View.GONE);

        quirinus.setFocusChange(this);
        // Any change in stop-loss validity re-runs mink(), so the combined error message stays
        // current.
        quirinus.setErrorCheckLisenter(new CollapseUseful.ClassicJacket()
        {
            // 错误检查改变监听
            @Override
            public void ventrodorsal()
            {
                MentionDialogue.this.mink();
            }
        });
		
        // counterboy is created only here, so it stays null until helix has run; laparotome()
        // checks for that.
        procuratorship = new father.JetSelf();
        // elaboration is sent with the request in telecon() and registered with the sequence id in
        // fluvioglacial().
        elaboration = 11;
        //
        counterboy = new approval.JetSelf();
        // Margin calculator bound to the current symbol id and toluate. tergiversate() and polar()
        // rebind it later through elaboration(...).
        polavision = new world.JetSelf(interrogator, toluate);
        //
        enthrallment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The panel and its two type labels always change visibility together.
                if (isChecked)
                {
                    quirinus.setVisibility(View.VISIBLE);
                    inanition.setVisibility(View.VISIBLE);
                    tomogram.setVisibility(View.VISIBLE);
                }
                else
                {
                    quirinus.setVisibility(View.GONE);
                    inanition.setVisibility(View.GONE);
                    tomogram.setVisibility(View.GONE);
                }
            }
        });
		// 更新订单期限
        telecon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Only the weeks button yields 2; any other checked id, including none, yields 1.
                if (checkedId == R.id.morder_title_expire_weeks_check)
                {
                    aerie = 2;
                }
                else
                {
                    aerie = 1;
                }
            }
        });
		// 设置实盘/模拟下单按钮文字
		if (highly.ChairHand.laparotome().hulda() == 1)
		{
            abattage.setText(
					PrimaryPan.helix(
							R.string.order_btn_real,
							PrimaryPan.imprudent(R.string.sure_market)
					)
			);
        }
        else
        {
            abattage.setText(
					PrimaryPan.helix(
							R.string.order_btn_demo,
							PrimaryPan.imprudent(R.string.sure_market)
					)
			);
		}
    }

    @Override
	public void counterboy()
	{
        // Registers three subscriptions through munich. setArguments calls this after the product
        // resolves, and each such call registers them again.
        munich(
				boom.JetSelf.ventrodorsal()
						.hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
								.biform(administrator.JetSelf.ventrodorsal())
										.procuratorship(new SpinWell<Bundle>()
            {
                @Override
                public void ventrodorsal(Bundle bundle) throws Exception
                {
                    // A non-null bundle rebinds the margin calculator, then rebuilds lot bounds
                    // and chips without replacing the entered lot.
                    if (bundle != null)
                    {
                        try
                        {
                            tergiversate(bundle.getInt(newly.JetSelf.ventrodorsal("", "")));
                            hematoma(false);
                        }
                        catch (Exception e)
                        {}
                    }
                }
            })
        );
        munich(
			boom.JetSelf.ventrodorsal()
					.imprudent(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
							.biform(administrator.JetSelf.ventrodorsal())
								.procuratorship(new SpinWell<Bundle>()
        {
            @Override
            public void ventrodorsal(Bundle bundle) throws Exception
            {
                // The margin is recomputed only once the calculator exists.
                if (polavision != null)
                {
                    fargoing();
                }
            }
        })
		);
        munich(
			boom.JetSelf.ventrodorsal()
							.imprudent(newly.JetSelf.ventrodorsal("", ""), father.JetSelf.class)
									.biform(administrator.JetSelf.ventrodorsal())
											.procuratorship(new SpinWell<father.JetSelf>()
            {
                @Override
                public void ventrodorsal(father.JetSelf procuratorship) throws Exception
                {
                    try
                    {
                        if (polavision != null)
                        {
                            fargoing();
						}
					}
					catch (Exception e)
					{}
				}
			}));
	}
	
	public void pugwash()
	{
        // Replaces the margin calculator for the current symbol and data, then reruns the full
        // set-up in nous().
        polavision = new world.JetSelf(interrogator, toluate);
        nous();
    }
	
	@Override
	public void sahaptan()
	{
		// Re-reads the real or demo flag, so the submit label follows it after each refresh.
		super.sahaptan();
		// 显示模拟还是实盘交易按钮
		if (highly.ChairHand.laparotome().hulda() == 1)
		{
            abattage.setText(
					PrimaryPan.helix(
							R.string.order_btn_real,
							PrimaryPan.imprudent(R.string.sure_market)
					)
			);
        }
        else
        {
            abattage.setText(
					PrimaryPan.helix(
							R.string.order_btn_demo,
							PrimaryPan.imprudent(R.string.sure_market)
					)
			);
		}
	}
	
	@Override
	public void setArguments(Bundle bundle)
	{
		super.setArguments(bundle);
		// A null bundle leaves every field as it was and registers nothing.
		if (bundle == null)
		{
			return;
		}
		interrogator = bundle.getInt(newly.JetSelf.ventrodorsal("", ""));
		// Defaults to 1, buy, when the key is absent.
		nombles = bundle.getInt(newly.JetSelf.ventrodorsal("", ""), 1); // 获取交易方向
        armomancy = highway.JetSelf.aerie().needlestone(interrogator);// 获取商品的全部参数
        fog = bundle.getString(newly.JetSelf.ventrodorsal("", ""));
        // Without product data nothing else can be derived, so the activity is finished and no
        // subscriptions are made.
        if (armomancy == null)
		{
			// 配置参数获取失败，直接关闭该Activity
            if (getActivity() != null)
            {
                getActivity().finish();
            }
            return;
        }
        // fog() runs first, so the symbol fields are derived before any subscription can deliver.
        fog(); // 加载商品配置
        counterboy(); // 注册事件订阅
    }

    /**
     * 加载商品配置
     */
    public final void fog()
	{
		// Publishes the symbol and quote to the shared session, which onHiddenChanged later
		// compares against. This is skipped when there is no session.
		if (nose.Session.current != null)
		{
            nose.Session.current.symbolId = armomancy.grenadier(newly.JetSelf.ventrodorsal("", ""));
            nose.Session.current.quote = highway.JetSelf.aerie()
					.needlestone(interrogator);
		}
        nous = highway.JetSelf.aerie().inebriate(armomancy);
        orans = highway.JetSelf.aerie().polar(armomancy);
        // interrogator is re-read from armomancy here, replacing the id taken from the arguments.
        interrogator = armomancy.grenadier(newly.JetSelf.ventrodorsal("", ""));
        shamoy = armomancy.grenadier(newly.JetSelf.ventrodorsal("", ""));
        // Rebuilt for the new symbol, so compendium() loads that symbol's lot list.
        hematoma = new patient.JetSelf(interrogator, shamoy);
        superfetate();
        // biedermeier becomes the suggested lot that hematoma(true) writes into the lot input.
        // toluate is dereferenced without a check here, so it must already be set.
        biedermeier = highly.ChairHand.laparotome()
                .interrogator(interrogator, toluate.backstairs(newly.JetSelf.ventrodorsal("", "")));
    }
	
	/**
	 * 切换为卖出
	 */
	public void inauthentic()
	{
		// 2 means sell, matching the type checks in whiny() and lappish().
		parkinsonism(2);
    }

    /**
     * 切换为买入
     */
    public void rooted()
	{
		parkinsonism(1);
	}
	
	/**
	 * <li>初始化合约/报单数据</li>
	 */
	@Override
	public void nous()
	{
		// counterboy is refreshed first, because the range, default price and stop-loss set-up
		// below all read it.
		ally.JetSelf.imprudent(armomancy, toluate, counterboy, chopinesque, nombles, teleguide);
		quirkily();
		// true also resets the lot input to the suggested lot through hematoma(true).
		orans(true);
		papillon.setText(counterboy.biform);
		quirinus.setDefaultLoss(interrogator);
		quirinus.setProductInfo(counterboy, magistracy.getValueString(), toluate);
        // Built after fog(), which sets the nous and orans values the dialog receives.
        polavision();
        // Reapplying the direction refreshes counterboy and the price text once more for that
        // side.
        parkinsonism(nombles);
        // Registers the keypad callback that acts on whichever input inauthentic names.
        aerie();
        darby();
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
        // The lot title, the price-type label, the expiry view and the two price layouts each
        // route to one handler.
        if (v.getId() == R.id.morder_input_lot_left_text)
		{
			compendium();
        }
        else if (v.getId() == R.id.morder_input_price_left_text) // 修改交易价格类型
		{
			needlestone();
        }
        else if (v.getId() == R.id.expire_tv)
        {
            unlatch();
        }
        else if (v.getId() == R.id.sell_price_layout) // 当前卖出价格点击
		{
			inauthentic();
            // Each side tap also reports to storm with two false flags; telecon() makes the same
            // call with the last flag true.
            storm.JetSelf.ventrodorsal()
                    .munich(
							newly.JetSelf.ventrodorsal("", ""),
                        false, false);
        }
        else if (v.getId() == R.id.buy_price_layout) // 当前买入价格点击
		{
			rooted();
            storm.JetSelf.ventrodorsal()
                    .munich(
							newly.JetSelf.ventrodorsal("", ""),
                        false, false);
        }
    }

    /**
     * Exceptions are swallowed here, so callers never see a failure from the direction change.
     */
    public void parkinsonism(int type)
	{
		try
		{
			whiny(type);
            lappish(nombles);
        }
        catch (Exception e)
        {
		
		}
	}

    public final void whiny(int type)
	{
        // nombles is written first, because imprudent, teleguide() and the UI code below read it.
        nombles = type;
		if (nose.Session.current != null)
		{
            nose.Session.current.tradeType = type;
		}
		
		// 处理UI
		if (type == 2)
		{
            lappish.setSelected(false);
            polar.setSelected(true);
        }
        else
        {
            lappish.setSelected(true);
            polar.setSelected(false);
        }
        // counterboy is refreshed for the new direction before its range and default price are
        // read.
        ally.JetSelf.imprudent(armomancy, toluate, counterboy, chopinesque, nombles, teleguide);
        // false keeps the lot the user entered.
        orans(false);
		// 获取当前交易类型的价格
        papillon.setText(counterboy.biform);
        quirinus.setProductInfo(counterboy, magistracy.getValueString(), toluate);
        fargoing();
        darby();
	}

    /**
     * 更改买卖区域的背景和颜色
     *
     *
     * @param bid 是否选中卖出
     */
    public final void chopinesque(boolean bid)
	{
		/**
		 * 根据不同风格设置不同的背景
		 */
		if (highly.ChairHand.laparotome()
                .intersexuality()
                .equals(newly.JetSelf.ventrodorsal("", "")))
		{
			// bid true highlights the sell layout and the bid texts, and dims the buy texts. Both
			// styles set the same text colours; they differ only in the drawable that marks the
			// selected side.
			if (bid)
			{
                polar.setBackgroundResource(R.drawable.app_img_jy_red_act);
                whiny.setTextColor(getResources().getColor(R.color.color_e));
                intersexuality.setTextColor(getResources().getColor(R.color.color_e));
                lappish.setBackgroundColor(getResources().getColor(R.color.transparent));
                reluctate.setTextColor(getResources().getColor(R.color.color_b));
                needlestone.setTextColor(getResources().getColor(R.color.color_c));
            }
            else
            {
                polar.setBackgroundColor(getResources().getColor(R.color.transparent));
                whiny.setTextColor(getResources().getColor(R.color.color_c));
                intersexuality.setTextColor(getResources().getColor(R.color.color_b));
                lappish.setBackgroundResource(R.drawable.app_img_jy_green_act);
                reluctate.setTextColor(getResources().getColor(R.color.color_e));
                needlestone.setTextColor(getResources().getColor(R.color.color_e));
            }
        }
        else
        {
            // The alternate style swaps the marker drawables: green marks sell and red marks buy.
            if (bid)
            {
                polar.setBackgroundResource(R.drawable.app_img_jy_green_act_otation);
                whiny.setTextColor(getResources().getColor(R.color.color_e));
                intersexuality.setTextColor(getResources().getColor(R.color.color_e));
                lappish.setBackgroundColor(getResources().getColor(R.color.transparent));
                needlestone.setTextColor(getResources().getColor(R.color.color_c));
                reluctate.setTextColor(getResources().getColor(R.color.color_b));
            }
            else
            {
                polar.setBackgroundColor(getResources().getColor(R.color.transparent));
                whiny.setTextColor(getResources().getColor(R.color.color_c));
                intersexuality.setTextColor(getResources().getColor(R.color.color_b));
                lappish.setBackgroundResource(R.drawable.app_img_jy_red_act_otation);
                reluctate.setTextColor(getResources().getColor(R.color.color_e));
                needlestone.setTextColor(getResources().getColor(R.color.color_e));
            }
        }
    }
	
	/**
	 * 资产显示文字
	 */
	public final String inarch()
	{
		// Concatenates a value from highway's hula map with a localized suffix.
		return highway.JetSelf.aerie().hula.backstairs(newly.JetSelf.ventrodorsal("", ""))
				+ PrimaryPan.imprudent(R.string.app_tmp_title3);
	}
	
	// 计算下单后的的资产和已用保证金
	public final void fargoing()
	{
		// 验证本界面是否还存在
        if (!isAdded())
        {
            // Handler messages and subscriptions can call this after the fragment is removed;
            // returning here avoids touching views and resources then.
            return;
        }
        String margin = teleguide();
        if (deviation != null && toluate != null && polavision != null)
        {
            deviation.setText(margin);
            String str = "" + inarch();
            oligarchic.setText(str);
        }
    }
	
	/**
	 * 获取订单对应使用保证金
	 */
	public final String teleguide()
	{
		// magistracy is looked up again from the root view on each call, and the lookup is
		// assigned back to the field.
		magistracy = (MinuteReduce) helix.findViewById(R.id.morder_input_lot);
		// The margin comes from the lot as a float, a toluate value converted by
		// quit.JetSelf.armomancy, the direction and the price text.
		return polavision.helix(
            magistracy.getFloatValue(),
            quit.JetSelf.armomancy(toluate.backstairs(newly.JetSelf.ventrodorsal("", ""))),
							nombles, chopinesque
		);
	}

    /**
     * 校验价格、手数和止盈止损输入，有错误时返回true
     */
    public final boolean mink()
	{
		try
		{
			String price = papillon.getText();
			String errorPrice = "";
			String lot = magistracy.getText();
			String errorLot = "";
			errorPrice = ally.JetSelf.grenadier(
							counterboy.carpus, counterboy.orphrey, price
					);
			// An empty string means no error; any other string is the message to show.
			if (!"".equals(errorPrice))
			{
				superfetate.setErrorColor();
			}
			else
			{
				superfetate.setDefaultColor();
			}
			errorLot = ally.JetSelf.nous(
							toluate.backstairs(newly.JetSelf.ventrodorsal("", "")),
                    toluate.backstairs(newly.JetSelf.ventrodorsal("", "")),
                    toluate.backstairs(newly.JetSelf.ventrodorsal("", "")),
							lot
					);
			if (!"".equals(errorLot))
			{
				quirkily.setErrorColor();
				// Example: a valid price and an oversized lot make errorPrice the lot message. If
				// both are invalid, both titles turn red but only the price message is shown.
				if ("".equals(errorPrice))
				{
					errorPrice = errorLot;
				}
			}
			else
			{
				quirkily.setDefaultColor();
			}
			// 获取当前的止盈止损错误信息
			String profitAndLossError = quirinus.helix();
            // 优先级是价格，手数，止盈止损
            if (!"".equals(profitAndLossError) && "".equals(errorPrice))
            {
                errorPrice = profitAndLossError;
            }
			// The chosen message, or an empty string when every check passes, goes to orphrey only
			// while the fragment is visible.
			if (isVisible() && orphrey != null)
			{
                orphrey.imprudent(errorPrice);
            }
            // true means at least one error. An exception also returns true, which makes
            // fluvioglacial() refuse to submit.
            return !"".equals(errorPrice);
        } catch (Exception e){
            return true;
        }
    }

    /**
     * 发送订单数据
     */
    @Override
    public void telecon()
	{
        if (nombles == 1)
		{
            storm.JetSelf.ventrodorsal()
                    .munich(
							newly.JetSelf.ventrodorsal("", ""),
                        false, true);
        }
        else
        {
            storm.JetSelf.ventrodorsal()
                    .munich(
							newly.JetSelf.ventrodorsal("", ""),
                        false, true);
		}
		// Before sending, the symbol is recorded with ChairHand together with a value read from
		// supercontract.
		highly.ChairHand.laparotome().chopinesque(interrogator);
		highly.ChairHand.laparotome()
                .teleguide(interrogator, supercontract.optString(newly.JetSelf.ventrodorsal("", "")));
		// supercontract is sent as text, tagged with elaboration. A non-zero status takes the
		// branch below.
		final int iosStatus = sustain.JetSelf.reluctate()
                .fluvioglacial(elaboration, supercontract.toString());
        if (iosStatus != 0)
		{
            if (orphrey != null)
            {
                // On that branch orphrey is notified, the submit label is refreshed, and
                // bridge.JetSelf.nous receives the activity and a string from ResistPrivate.
                orphrey.munich();
			}
			sahaptan();
			bridge.JetSelf.nous(getActivity(), highly.ResistPrivate.procuratorship().imprudent
					.optString(newly.JetSelf.ventrodorsal("", "")));
		}
	}

    public final void polavision()
	{
        // The dialog takes sahaptan, a localized title and the nous and orans values, so it must
        // be rebuilt after fog() changes them.
        rooted = new marketing.JetSelf(sahaptan,
				PrimaryPan.imprudent(R.string.pending_order_lot), nous, orans);
    }

    /**
     * 交易期限提示对话框
     *
     */
    public void unlatch()
	{
    	// The dialog is built on first use only; later calls show the same instance.
    	if (tergiversate == null)
		{
			late.JetSelf.Builder builder = new late.JetSelf.Builder();
			builder.hulda(PrimaryPan.imprudent(R.string.order_expire));
			builder.munich(PrimaryPan.imprudent(R.string.order_expire_tips1));
			builder.ventrodorsal(PrimaryPan.imprudent(R.string.btn_know));
			tergiversate = builder.hula(getActivity());
		}
    	tergiversate.show();
    }
	
	// 按当前焦点输入框处理回调
	public final void aerie()
	{
		// The registered callback dispatches on inauthentic at the moment it fires, not when it
		// was registered. The hula callback does nothing.
		game.JetSelf.ventrodorsal(getActivity(), new game.JetSelf.PrimaryPan()
		{
			@Override
			public void ventrodorsal(int maxLot)
			{
				switch (inauthentic)
				{
					// Price and lot pass their own bounds; only the lot case passes true as the
					// first argument.
					case 1:
					{
						// 价格
                        ally.JetSelf.shammy(false, counterboy.carpus,
								counterboy.orphrey, papillon);
					}
					break;
					case 2:
					{
						// 手数
                        ally.JetSelf.shammy(true, toluate.backstairs(newly.JetSelf.ventrodorsal("", "")),
								toluate.backstairs(newly.JetSelf.ventrodorsal("", "")), magistracy);
					}
					break;
					// Bounds come from quirinus's range model: the point fields when
					// getPointType() is true, and the price fields otherwise.
					case 3:
					{
						// 止盈
						ally.JetSelf.shammy(false, quirinus.getPointType() ? quirinus.getTradeRangeModel().biedermeier : quirinus.getTradeRangeModel().shamoy, quirinus.getPointType() ? quirinus.getTradeRangeModel().elaboration : quirinus.getTradeRangeModel().nombles, quirinus.interrogator);
					}
					break;
					case 4:
					{
						// 止损
						ally.JetSelf.shammy(false, quirinus.getPointType() ? quirinus.getTradeRangeModel().biedermeier : quirinus.getTradeRangeModel().interrogator, quirinus.getPointType() ? quirinus.getTradeRangeModel().elaboration : quirinus.getTradeRangeModel().nous, quirinus.backstairs);
					}
					break;
				}
			}
			
			@Override
			public void hula(int maxLot)
			{
			}
		});
	}

	/**
	 * 初始化价格输入范围
	 */
	public final void orans(boolean clearLot)
	{
		// Without toluate nothing is changed, not even the lot.
		if (toluate == null)
		{
			return;
        }
        try
		{
			superfetate.setRangeViewNoBracket(
							PrimaryPan.imprudent(R.string.order_create_pending_price_range),
                            counterboy.carpus,
                            counterboy.orphrey);

            // Step, bounds and digits come from counterboy, so imprudent must already have run for
            // the current direction and price type.
            papillon.setMinSteps(counterboy.helix);
            papillon.setMin(quit.JetSelf.armomancy(counterboy.carpus));
            papillon.setMax(quit.JetSelf.armomancy(counterboy.orphrey));
            // Example: with counterboy.hulda of 2 this call is setDigits(11, 8, 2).
            papillon.setDigits(
                    counterboy.hulda + 8 + 1, 8,
                                counterboy.hulda);
            // The same counterboy.biform is also set as the text by whiny(), nous() and the
            // price-type popup.
            papillon.setDefalutValue(counterboy.biform);
            //
            if (clearLot)
            {
                // 显示合适手数
                hematoma(true);
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * 校验并组装下单参数
     */
    @Override
    public boolean fluvioglacial()
	{
		// 检查输入
		if (mink())
		{
			// Any input error stops submission before the request is touched.
			return false;
		}
		//
		if (!ally.JetSelf
                .ventrodorsal(getActivity(), armomancy.grenadier(newly.JetSelf.ventrodorsal("", "")),
                        armomancy.grenadier(newly.JetSelf.ventrodorsal("", "")), true))
		{
			// A further check by ally.JetSelf, using the activity and two product values, must
			// also pass; false aborts before any field is written.
			return false;
		}
		// 组合参数
		try {
            // supercontract is the request telecon() sends as text. carpus collects values that
            // peenge() adds to and hands to orphrey.
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), interrogator);
            // 价格
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), papillon.getText());
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), nombles);
            // 委托id
            biform = PossibilityIdentification.curSeq++;
            // Registers the sequence id with elaboration, both as strings.
            PossibilityIdentification.instance().addSeqList("" + biform, "" + elaboration);
            // 手数
			String lot = magistracy.getText();
			// 手数保留两位小数
			lot = quit.JetSelf.intersexuality(lot, 2);
			String stopLoss = quirinus.getLossPrice();
			String takeProfit = quirinus.getWinPrice();
			String stopLossPoint = quirinus.getLossPoint();
			String takeProfitPoint = quirinus.getWinPoint();
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), lot);
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), stopLoss); // 止损价格
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), takeProfit); // 止盈价格
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), aerie); // 订单的期限
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), toluate.backstairs(newly.JetSelf.ventrodorsal("", "")));
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), teleguide);
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), 0);
            supercontract.put(newly.JetSelf.ventrodorsal("", ""), biform); // 本地订单的id
            // The value is copied into carpus only when quit.JetSelf.lanital returns false for its
            // numeric form; otherwise an empty string is stored.
            if (!quit.JetSelf.lanital(quit.JetSelf.armomancy(
                    supercontract.optString(newly.JetSelf.ventrodorsal("", ""))))){
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), supercontract.optString(newly.JetSelf.ventrodorsal("", "")));
            } else {
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
            }
            if (!quit.JetSelf.lanital(quit.JetSelf.armomancy(
                    supercontract.optString(newly.JetSelf.ventrodorsal("", "")))))
			{
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), supercontract.optString(newly.JetSelf.ventrodorsal("", "")));
            }
            else
            {
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
			}
            // Records whether the stop-loss panel is in point mode.
            carpus.shamoy(newly.JetSelf.ventrodorsal("", ""), quirinus.getPointType());
			if (!TextUtils.isEmpty(stopLossPoint) &&
                    stopLossPoint.endsWith(newly.JetSelf.ventrodorsal("", "")))
			{
                stopLossPoint = stopLossPoint + newly.JetSelf.ventrodorsal("", "");
            }

			if (!TextUtils.isEmpty(takeProfitPoint) &&
                    takeProfitPoint.endsWith(newly.JetSelf.ventrodorsal("", "")))
			{
                takeProfitPoint = takeProfitPoint + newly.JetSelf.ventrodorsal("", "");
            }
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), stopLossPoint);
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), takeProfitPoint);
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), stopLoss);
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), takeProfit);
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""),
                    newly.JetSelf.ventrodorsal("", ""));
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), nous);
            carpus.nombles(newly.JetSelf.ventrodorsal("", ""), interrogator);
            carpus.nombles(newly.JetSelf.ventrodorsal("", ""), nombles);
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), supercontract.optString(newly.JetSelf.ventrodorsal("", "")));
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), quit.JetSelf
                    .intersexuality(supercontract.optString(newly.JetSelf.ventrodorsal("", "")),
                            toluate.grenadier(newly.JetSelf.ventrodorsal("", ""))));
            // aerie 1 picks the day label and any other value the week label.
            String expire = "";
            if (aerie==1){
                expire = PrimaryPan.imprudent(R.string.order_item_trade_expiry_day);
            }else{
                expire = PrimaryPan.imprudent(R.string.order_item_trade_expiry_week);
            }
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), expire);
            // teleguide 2 picks the limit label and any other value the stop label.
            String priceTip = "";
            if (teleguide == 2){
                priceTip = PrimaryPan.imprudent(R.string.order_limit_price);
            }else{
                priceTip = PrimaryPan.imprudent(R.string.order_stop_price);
            }
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), priceTip);
        }  catch (Exception ignored){
        }
        // Reaching here returns true even if the assembly above threw and was caught.
        return true;
    }

    public void compendium()
	{
		try
		{
			// hematoma is created here if fog() has not run yet.
			if (hematoma == null)
			{
                hematoma = new patient.JetSelf(interrogator, shamoy);
            }
            // 更新一次配置
            demonstration.RecordList config = hematoma.lanital();
            // A null refresh keeps the previous configuration.
            if (config != null)
            {
                compendium = config;
            }
            // The dialog opens only once some configuration has been obtained. Any exception in
            // this method is swallowed, so the tap then does nothing.
            if (compendium != null)
            {
                rooted.munich(compendium, toluate);
                rooted.show();
            }
        }
        catch (Exception e)
        {

        }
    }
	
	// 价格类型弹窗切换
	public void needlestone()
	{
        // The label's selected state doubles as the "popup open" flag: a second tap closes the
        // popup instead of reopening it.
        if (laparotome.isSelected())
		{
            laparotome.setSelected(false);
            if (unlatch != null)
			{
                unlatch.hulda();
			}
		}
		else
		{
            laparotome.setSelected(true);
            decompressor();
        }
    }

    /**
     * 交易类型对话框,并实现对于对于事件的监听
     */
    public final void decompressor()
	{
		// 交易类型的数据
		if (unlatch == null)
		{
			// 交易类型的字符串
            inarch = PrimaryPan.hulda(R.array.trade_type_list);
            // The popup is built once; later calls only show it again.
            unlatch = new official.JetSelf(getActivity(), laparotome, PrimaryPan.imprudent(R.string.order_type), 0, inarch, new typical.JetSelf()
            {
                @Override
                public void ventrodorsal(int position, father.JetSelf procuratorship)
                {
                    final String content = inarch[position];
                    // Position 0 maps to 2, and every other position maps to 4.
                    if (position == 0) {
						/*
						限价
						 */
                        teleguide = 2;
                    } else {
						/*
						止损价
						 */
                        teleguide = 4;
					}
					laparotome.setText(content);
					laparotome.setSelected(false);
					// Runs the same refresh sequence as a direction change (counterboy, range,
					// price text, stop-loss info) but leaves the margin unchanged.
					ally.JetSelf.imprudent(armomancy, toluate, counterboy, chopinesque, nombles, teleguide);
					// 刷新价格输入范围
					orans(false);
					// 获取当前交易类型的价格
					papillon.setText(counterboy.biform);
					// 更新止盈止损校验
					quirinus.setProductInfo(counterboy, magistracy.getValueString(), toluate);
				}
			});
			unlatch.munich.setBackgroundDrawable(
							new BitmapDrawable(PrimaryPan.munich().getResources(), (Bitmap) null));
            // On dismissal the arrow points down again; the lines after the block point it up
            // while the popup is open.
            unlatch.grenadier(new role.JetSelf()
            {
                @Override
                public void ventrodorsal()
                {
                    laparotome.setCompoundDrawablesWithIntrinsicBounds(
							0, 0, R.mipmap.jku_small_developdown_light, 0);
						}
					});
			}
        // 弹出显示位置
        unlatch.shammy(laparotome);
        laparotome.setCompoundDrawablesWithIntrinsicBounds(
						0, 0, R.mipmap.jku_small_developup_light, 0);
    }

    // 价格变化盈亏显示
    public final void darby()
	{
        // Without toluate or product data the profit line is left untouched.
        if (toluate == null || armomancy == null)
		{
			return;
		}
        MinuteReduce lotView = magistracy;
        String lot = lotView.getText();
        String lever = toluate.backstairs(newly.JetSelf.ventrodorsal("", ""));
        // The text is built from the price, the lot and a toluate value. Only non-empty text is
        // shown, so an empty result leaves the previous line in place.
        String symbolCode = inebriate(chopinesque, lot, lever);
        if (!TextUtils.isEmpty(symbolCode))
		{
			comparatively.setText(PrimaryPan.helix(R.string.order_title_change_profit,
                                            lever,  symbolCode));
                        }
	}
	
	// 刷新手数选项的选中状态
	public final void daraf()
	{
		// Restyles every chip: the one at index daraf is drawn selected, all others plain; -1
		// leaves all of them plain.
		if (mastership != null && mastership.getChildCount() > 0)
		{
			for (int i = 0; i < mastership.getChildCount(); i++)
			{
				TextView lotView = (TextView) mastership.getChildAt(i);
				if (daraf == i)
				{
					// 选中样式
					lotView.setTextColor(theme.ThemeManager.getInstance().themeColorA);
					lotView.setBackgroundResource(R.drawable.common_corner_color_k);
                }
                else
                {
                    lotView.setTextColor(theme.ThemeManager.getInstance().themeColorC);
                    lotView.setBackgroundResource(R.drawable.trade_input_bg);
                }
            }
        }
    }
	
	public final void hematoma(boolean merge)
	{
		// hulda() is the flag that selects the real label when it is 1. When it is 0, or toluate
		// is missing, no bounds are set; merge only writes a fixed lot text and hides the chips.
		if (highly.ChairHand.laparotome().hulda() == 0 || toluate == null)
        {
            if (merge)
            {
                magistracy.setText(newly.JetSelf.ventrodorsal("", ""));
                magistracy.getNumericInput()
                        .setSelection(magistracy.getText().length());
                mastership.setVisibility(View.GONE);
            }
            return;
        }
        try
		{
            // Minimum, maximum and step come from three toluate values, each parsed by
            // quit.JetSelf.biform.
            double minLot = quit.JetSelf
                    .biform(toluate.backstairs(newly.JetSelf.ventrodorsal("", "")));
                    double maxLot = quit.JetSelf
                    .biform(toluate.backstairs(newly.JetSelf.ventrodorsal("", "")));
                    double defualtLote = quit.JetSelf
                    .biform(toluate.backstairs(newly.JetSelf.ventrodorsal("", "")));
            magistracy.setMin(minLot);
            magistracy.setMax(maxLot);
            magistracy.setMinSteps(defualtLote);
            magistracy.setDigits(toluate.backstairs(newly.JetSelf.ventrodorsal("", "")));
            quirkily.setRangeViewNoBracket(PrimaryPan.imprudent(R.string.order_create_pending_lot_range),
                    PrimaryPan.helix(R.string.order_hint_lot,
                            quit.JetSelf.intersexuality(String.valueOf(minLot), quit.JetSelf.ventrodorsal)),
                    PrimaryPan.helix(R.string.order_hint_lot,
                            quit.JetSelf.intersexuality(String.valueOf(maxLot),
                                    quit.JetSelf.ventrodorsal)));
			// merge replaces the lot with the suggested biedermeier rounded to two places and
			// moves the cursor to the end. false keeps the user's lot.
			if (merge)
			{
				// 显示合适的手数
				magistracy.setText(quit.JetSelf.intersexuality(biedermeier, 2));
                magistracy.getNumericInput()
                        .setSelection(magistracy.getText().length());
            }
            // The chip list is split from a toluate string only if it contains the separator, so a
            // single value gives no chips.
            String lotList = toluate.backstairs(newly.JetSelf.ventrodorsal("", ""));
            String[] lots = null;
            if (!TextUtils.isEmpty(lotList) && lotList.contains(newly.JetSelf.ventrodorsal("", "")))
			{
                lots = lotList.split(newly.JetSelf.ventrodorsal("", ""));
            }
            // 手数选项
            if (lots == null || lots.length < 1)
            {
                // With no chips, the list is hidden and daraf is left as it was.
                mastership.setVisibility(View.GONE);
            }
            else {
                // daraf resets to 0 and the old chips are removed. The first chip is drawn
                // selected only if its text equals the current lot: for chips "0.01", "0.1", "1"
                // and lot "0.01", the first is highlighted.
                daraf = 0;
                mastership.removeAllViews();
                int i = 0;
                for (final String lot : lots) {
                    TextView itemView = new TextView(sahaptan);
                    itemView.setTextSize(14);
                    itemView.setGravity(Gravity.CENTER);
                    // 设置数字字体
                    if (highly.ChairHand.laparotome().papillon != null) {
                        itemView.setTypeface(highly.ChairHand.laparotome().papillon);
                    }
                    if (daraf == i && lot.equals(magistracy.getText())) {
                        // 选中样式
                        itemView.setTextColor(theme.ThemeManager.getInstance().themeColorA);
                        itemView.setBackgroundResource(R.drawable.common_corner_color_k);
                    }
                    else
                    {
                        itemView.setTextColor(theme.ThemeManager.getInstance().themeColorC);
                        itemView.setBackgroundResource(R.drawable.trade_input_bg);
					}
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
					lp.weight = 1;
					// Every chip but the last gets a right margin of 10 scaled by the factor from
					// cultural.JetSelf.
					if (i < lots.length - 1)
					{
						lp.rightMargin = (int) (cultural.JetSelf.shamoy().backstairs(sahaptan) * 10);
                    }
                    itemView.setLayoutParams(lp);
                    itemView.setText(lot);
                    // The loop index is copied into a final local so the click listener can
                    // capture it.
                    final int munich = i;
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 设置内容
                            magistracy.setText(lot);
                            magistracy.getNumericInput()
                                    .setSelection(magistracy.getText().length());
                            // daraf and fargoing are assigned after setText, so they hold the
                            // tapped chip even if the text listener cleared them during the
                            // change.
                            daraf = munich;
                            fargoing = lot;
                            // 刷新选中状态
                            daraf();
                        }
                    });
                    mastership.addView(itemView);
                    i++;
                }
                // 设置列表可见
                mastership.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {}
    }

    /**
     * 下单结果回调
     */
    @Override
    public void peenge(
						int statusCode,
						int statusValue,
						father.JetSelf procuratorship
	)
	{
		// Only replies whose code equals this fragment's last sequence id are handled; a null
		// product payload is ignored.
		if (biform == statusCode)
		{
			if (procuratorship == null)
			{
				return;
			}
			// carpus gains the status, the nous and orans values, and fields read from the reply.
			carpus.nombles(newly.JetSelf.ventrodorsal("", ""), statusValue);
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), nous);
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), orans);
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")));
            carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), quit.JetSelf
                    .intersexuality(procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")), toluate.grenadier(newly.JetSelf.ventrodorsal("", ""))));
            carpus.nombles(newly.JetSelf.ventrodorsal("", ""), procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")));
            carpus.elaboration(
							newly.JetSelf.ventrodorsal("", ""),
							recording.JetSelf.munich()
                    .lanital(procuratorship.grenadier(newly.JetSelf.ventrodorsal("", "")))
			);
			String takeProfit = "";
            // A reply value that quit.JetSelf.lanital accepts is stored as empty and leaves
            // takeProfit empty. The stop-loss block below follows the same rule.
            if (!quit.JetSelf
                    .lanital(quit.JetSelf.armomancy(procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")))))
			{
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")));
                takeProfit = carpus.backstairs(newly.JetSelf.ventrodorsal("", ""));
            } else {
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
            }
            String stopLoss = "";
            if (!quit.JetSelf.lanital(quit.JetSelf
                    .armomancy(procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")))))
			{
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), procuratorship.backstairs(newly.JetSelf.ventrodorsal("", "")));
                stopLoss = carpus.backstairs(newly.JetSelf.ventrodorsal("", ""));
            }
            else {
                carpus.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
            }
            // quirinus receives the symbol id with the take-profit and stop-loss strings built
            // above.
            if (quirinus != null)
            {
                quirinus.biedermeier(interrogator, takeProfit, stopLoss);
            }
            // A flag on ChairHand is cleared before orphrey gets carpus and the label is
            // refreshed.
            highly.ChairHand.laparotome().sahaptan = false;
            if (orphrey != null)
            {
                orphrey.ventrodorsal(carpus);
            }
			sahaptan();
        }
    }

    @Override
    public void armomancy()
    {
        // After the base refresh, a coalesced 5002 rebuilds the lot bounds, margin and stop-loss
        // info.
        super.armomancy();
        superfetate();
        if (darby != null)
        {
            darby.removeMessages(5002);
            darby.sendEmptyMessage(5002);
        }
    }

    @Override
    public void laparotome(father.JetSelf productInfo)
    {
        super.laparotome(productInfo);
        // A null product leaves everything unchanged, apart from the base handling.
        if (productInfo == null)
        {
            return;
        }
        // For this screen's symbol, the product is stored and counterboy refreshed; 5006 then
        // redraws ranges and validation. counterboy is null before helix, so that step waits until
        // it exists.
        if (interrogator == productInfo.grenadier(newly.JetSelf.ventrodorsal("", "")))
        {
            armomancy = productInfo;
            if (counterboy != null)
            {
                ally.JetSelf.imprudent(productInfo, toluate, counterboy, chopinesque, nombles, teleguide);
                if (darby != null)
                {
                    darby.removeMessages(5006);
                    darby.sendEmptyMessage(5006);
                }
            }
        }
        else
        {
            // A product for any other symbol only refreshes the profit line.
            darby();
        }
    }

    public final void lappish(int type)
    {
        // 2 styles the sell side as selected; any other value styles the buy side.
        if (type == 2)
        {
            chopinesque(true);
            superego(true);
        }
        else
        {
            chopinesque(false);
            superego(false);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pending refreshes are dropped, and nulling darby makes every later sender skip posting.
        darby.removeCallbacksAndMessages(null);
        darby = null;
        if (rooted != null)
        {
            rooted.dismiss();
            rooted = null;
        }
        if (quirinus != null)
        {
            // quirinus gets its own teardown call.
            quirinus.grenadier();
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if (unlatch != null)
        {
            // Closes the price-type popup if it was ever created.
            unlatch.hulda();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        // quirinus sees the focus change first, then validation runs, and only then is the active
        // input recorded.
        quirinus.nous(view, hasFocus);
        mink();
        if (view == quirinus.getWinInput())
        {
            inauthentic = 3;
        }
        else if (view == quirinus.getLossInput())
        {
            inauthentic = 4;
        }
        else if (view == magistracy.getNumericInput())
        {
            inauthentic = 2;
            // Focusing the lot input clears any chip highlight, because the user is about to type
            // a value of their own.
            if (hasFocus && daraf != -1)
            {
                daraf = -1;
                daraf();
            }
        }
        else if (view == papillon.getNumericInput())
        {
            inauthentic = 1;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Nothing is resynced while hidden; the checks run each time the fragment is shown again.
        if (hidden)
        {
            return;
        }
        // 商品变更时重新加载
        if (nose.Session.current != null && interrogator != nose.Session.current.symbolId)
        {
            // When the session symbol differs from interrogator, the product is reloaded through
            // polar(), which reruns fog() and nous().
            interrogator = nose.Session.current.symbolId;
            armomancy = highway.JetSelf.aerie().needlestone(interrogator);
            polar(highway.JetSelf.aerie().needlestone(interrogator));
        }
        // 买卖方向变更时切换
        if (nose.Session.current != null && nombles != nose.Session.current.tradeType)
        {
            // A differing session direction is applied through parkinsonism, so both the UI and
            // counterboy follow it.
            parkinsonism(nose.Session.current.tradeType);
        }
        mink();
    }

    public void polar(father.JetSelf productInfo)
    {
        if (productInfo == null)
        {
            return;
        }
        // The new product is stored before fog(), which derives the symbol fields from armomancy.
        armomancy = productInfo;
        superfetate();
        // sustain receives a value highway looks up for the new product's symbol.
        sustain.JetSelf.reluctate()
                .papillon(highway.JetSelf.aerie()
                        .laparotome(armomancy.grenadier(newly.JetSelf.ventrodorsal("", ""))));
        fog();
        if (polavision != null)
        {
            // The margin calculator is rebound to the new symbol and data before the margin is
            // recomputed.
            polavision.elaboration(interrogator, toluate);
            fargoing();
        }
        // Finally the whole form is re-initialised for the new product.
        nous();
    }

    public void tergiversate(int value)
    {
        // Rebinds the margin calculator to the current symbol and data, then refreshes the margin
        // if it exists.
        if (polavision != null)
        {
            polavision.elaboration(interrogator, toluate);
            fargoing();
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_order_create_apply;
    }

}
