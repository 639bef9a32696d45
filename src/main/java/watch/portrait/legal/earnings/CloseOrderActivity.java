/*
 * Runs a close-order screen: a header summarising the orders chosen so far, above an
 * OrderListFragment for one commodityId and tradeType. initView reads those two ids from the
 * intent, and initData uses them to fetch the order from OrderRepository. initData then builds the
 * summaryOrder header model and shows the fragment. initEvents subscribes to two event streams.
 * Order events are merged into the list through addOrder, which recomputes totals over all of
 * selectedOrders and rebinds the header. Bundle events update a ticket or an order's marker in the
 * fragment. The two navigation buttons route through the cached home activity and finish with
 * result 120.
 */
package watch.portrait.legal.earnings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dramatically.wisdom.discussion.figure.OrderHeaderView;

import especially.barrel.knock.SafetyAccompanyActivity;

import hyh.ph.bn.R;

import main.OrderListFragment;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

public class CloseOrderActivity extends point.BaseActivity {
  public String label = newly.StringCodec.decode("", "");
  /**
   * Every order passed to addOrder is kept here, and totals are recomputed over the whole list
   * each time.
   */
  public demonstration.RecordList selectedOrders;
  public OrderHeaderView headView;
  /**
   * Incremented for each added order and each ticket change on an existing order, then passed to
   * refreshSelection.
   */
  public int changeCount = 0;
  public father.JetSelf summaryOrder;
  public OrderListFragment closeFragment;
  public int commodityId;
  public int tradeType;

  @Override
  public int getLayoutId() {
    return R.layout.activity_onkey_close;
  }

  @Override
  public void onClick(View v) {
    // Both buttons take the same steps: look up the home activity cached under its simple class
    // name plus mainNum, call navigate when it is found, then report result 120 and finish even
    // when it is not.
    if (v.getId() == R.id.go_position_btn) {
      SafetyAccompanyActivity homeActivity = (SafetyAccompanyActivity) approach.ObjectCache.find(
              SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum
      );
      if (homeActivity != null) {
        homeActivity.navigate(
                newly.StringCodec.decode("", ""),
                newly.StringCodec.decode("", "")
        );
      }
      setResult(120);
      finish();
    } else if (v.getId() == R.id.go_profit_btn) {
      SafetyAccompanyActivity homeActivity = (SafetyAccompanyActivity) approach.ObjectCache.find(
              SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum
      );
      if (homeActivity != null) {
        homeActivity.navigate(
                newly.StringCodec.decode("", ""),
                newly.StringCodec.decode("", "")
        );
      }
      setResult(120);
      finish();
    }
  }

  @Override
  public void finish() {
    // Runs on every exit path, including initData's early return and the title back button, so the
    // event posted here follows each close.
    super.finish();
    boom.JetSelf.ventrodorsal().hula(
                    newly.StringCodec.decode("", ""),
                    false
            );
  }

  @Override
  public void initView() {
    initFlag = true;

    Intent intent = getIntent();
    // Missing extras default to 0; initData depends on these two values being read first.
    commodityId = intent.getIntExtra(newly.StringCodec.decode("", ""), 0);
    tradeType = intent.getIntExtra(newly.StringCodec.decode("", ""), 0);

    headView = (OrderHeaderView) findViewById(R.id.headViewLayout);

    findViewById(R.id.go_position_btn).setOnClickListener(this);
    findViewById(R.id.go_profit_btn).setOnClickListener(this);
  }

  @Override
  public void initData() {
    father.JetSelf order = highway.OrderRepository.getInstance().findOrder(commodityId, tradeType);
    // Without a matching order the screen closes at once, and the return skips all header and
    // fragment setup.
    if (order == null) {
      finish();
      return;
    }

    summaryOrder = new father.JetSelf();
    summaryOrder = order.copy();
    // Four fields of the summary are overwritten before it is first bound to the header.
    summaryOrder.putString(newly.StringCodec.decode("", ""), newly.StringCodec.decode("", ""));
    summaryOrder.putString(newly.StringCodec.decode("", ""), newly.StringCodec.decode("", ""));
    summaryOrder.putString(newly.StringCodec.decode("", ""), newly.StringCodec.decode("", ""));
    summaryOrder.putString(newly.StringCodec.decode("", ""), newly.StringCodec.decode("", ""));
    // The selection starts empty, so totals cover only orders added after this point.
    selectedOrders = new demonstration.RecordList();

    if (headView != null) {
      headView.setTextTitle(
              suffer.ResUtils.getString(R.string.order_title_close_price),
              suffer.ResUtils.getString(R.string.order_profit_loss_fix),
              suffer.ResUtils.getString(R.string.order_title_close_lot)
      );
      headView.bindOrderWithTitle(summaryOrder, newly.StringCodec.decode("", ""));
    }
    titleBar.setAppTitle(R.string.order_app_title_close);
    titleBar.setBtnClickListener(new department.OnViewClickListener() {
      @Override
      public void onViewClick(int viewId) {
        if (viewId == R.id.title_left_btn) {
          finish();
        }
      }
    });

    // The list fragment is built for the same commodityId and tradeType that located the order.
    closeFragment = OrderListFragment.newInstance(commodityId, tradeType);
    fragmentTag = newly.StringCodec.decode("", "");
    showFragment(closeFragment);
  }

  @Override
  public void initEvents() {
    // Order events are ignored when null or before the fragment exists. The matching open order is
    // found in the fragment by an int field of the event and marked with 1. One string goes from
    // the event to the open order and two strings go back, then the event order is added to the
    // summary. Exceptions are printed instead of escaping onReceive.
    addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), father.JetSelf.class)
            .biform(administrator.JetSelf.ventrodorsal())
            .procuratorship(new fund.EventCallback<father.JetSelf>() {
              @Override
              public void onReceive(final father.JetSelf order) {
                try {
                  if (order == null || closeFragment == null) {
                    return;
                  }
                  storm.JetSelf.ventrodorsal().munich(newly.StringCodec.decode("", ""), false, true);
                  father.JetSelf openOrder = closeFragment.getOrder(order.getInt(newly.StringCodec.decode("", "")));
                  if (openOrder == null) return;
                  openOrder.putInt(newly.StringCodec.decode("", ""), 1);
                  openOrder.putString(newly.StringCodec.decode("", ""), order.getString(newly.StringCodec.decode("", "")));
                  order.putString(newly.StringCodec.decode("", ""), openOrder.getString(newly.StringCodec.decode("", "")));
                  order.putString(newly.StringCodec.decode("", ""), openOrder.getString(newly.StringCodec.decode("", "")));
                  addOrder(order);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            })
    );

    // A Bundle event applies only when its commodity matches the fragment's categoryId. With type
    // 0 the ticket goes to handleTicket. Otherwise type is the key for getOrder; for example, type
    // 3 with ticket 57 writes "57" into order 3, marks it 2 and refreshes that row.
    addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class)
            .biform(administrator.JetSelf.ventrodorsal())
            .procuratorship(new fund.EventCallback<Bundle>() {
              @Override
              public void onReceive(Bundle data) {
                if (data == null) {
                  return;
                }

                try {
                  int commodity = data.getInt(newly.StringCodec.decode("", ""));
                  if (closeFragment == null || commodity != closeFragment.categoryId) {
                    return;
                  }
                  storm.JetSelf.ventrodorsal().munich(newly.StringCodec.decode("", ""), false, true);
                  int type = data.getInt(newly.StringCodec.decode("", ""));
                  int ticket = data.getInt(newly.StringCodec.decode("", ""));
                  if (type == 0) {
                    if (closeFragment != null) {
                      closeFragment.handleTicket(ticket);
                    }
                  } else {
                    father.JetSelf order = closeFragment.getOrder(type);
                    if (order == null) return;
                    // The count is raised before refreshSelection so the fragment receives the new
                    // value.
                    changeCount++;
                    order.putString(newly.StringCodec.decode("", ""), "" + ticket);
                    order.putInt(newly.StringCodec.decode("", ""), 2);
                    if (closeFragment != null) {
                      closeFragment.refreshSelection(type, changeCount);
                    }
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            })
    );
  }

  /**
   * Appends the order, refreshes its row, then rebuilds every summary figure from the full
   * selection rather than adjusting the previous totals.
   */
  public final void addOrder(father.JetSelf order) {
    selectedOrders.add(order);
    changeCount++;
    if (closeFragment != null) {
      closeFragment.refreshSelection(order.getInt(newly.StringCodec.decode("", "")), changeCount);
    }

    float totalOpenPrice = 0;
    float totalLots = 0;
    float totalProfit = 0;
    float totalCost = 0;
    for (father.JetSelf item : selectedOrders.getItems()) {
      float profit = quit.NumberUtils.parseFloatSafe(item.getString(newly.StringCodec.decode("", "")));
      float openPrice = quit.NumberUtils.parseFloatSafe(item.getString(newly.StringCodec.decode("", "")));
      float lots = quit.NumberUtils.parseFloatSafe(item.getString(newly.StringCodec.decode("", "")));
      totalProfit += profit;
      // For orders of 1 lot at 10 and 3 lots at 14, totalOpenPrice is 10 + 42 = 52 and totalLots
      // is 4, giving 13 below.
      totalOpenPrice += openPrice * lots;
      totalLots += lots;
      // Each order adds the product of two more parsed fields; the percentage below is profit
      // relative to this sum.
      totalCost += quit.NumberUtils.parseFloatSafe(item.getString(newly.StringCodec.decode("", ""))) * quit.NumberUtils.parseFloatSafe(item.getString(newly.StringCodec.decode("", "")));
    }

    //用加权平均价显示开仓价格
    float totalOrderPrice = totalOpenPrice / totalLots;
    float totalProfitPercentage = totalProfit * 100 / totalCost;
    // Float division by zero yields Infinity or NaN without throwing, so a cost equal to 0 at two
    // decimals forces the percentage to 0.
    if (quit.NumberUtils.isEqual(totalCost, 0.0, 2)) {
      totalProfitPercentage = 0;
    }

    // The sign flag compares at two decimals, so a total profit of 0.004 counts as zero and stores
    // 0.
    if (quit.NumberUtils.isGreater(totalProfit, 0.0, 2)) {
      summaryOrder.putInt(newly.StringCodec.decode("", ""), 1);
    } else if (quit.NumberUtils.isLess(totalProfit, 0.0, 2)) {
      summaryOrder.putInt(newly.StringCodec.decode("", ""), -1);
    } else {
      summaryOrder.putInt(newly.StringCodec.decode("", ""), 0);
    }

    summaryOrder.putString(newly.StringCodec.decode("", ""), quit.NumberUtils.format(totalProfit, 2));
    // Profit, percentage and lots use 2 decimals; the average price uses the decimal count stored
    // in the summary's int field.
    summaryOrder.putString(newly.StringCodec.decode("", ""), quit.NumberUtils.format(totalOrderPrice, summaryOrder.getInt(newly.StringCodec.decode("", ""))));
    summaryOrder.putString(newly.StringCodec.decode("", ""), quit.NumberUtils.format(totalProfitPercentage, 2));
    summaryOrder.putString(newly.StringCodec.decode("", ""), quit.NumberUtils.format(totalLots, 2));

    if (headView != null) {
      // The header is rebound with the title string stored in the summary, showing the recomputed
      // totals.
      headView.bindOrderWithTitle(summaryOrder, summaryOrder.getString(newly.StringCodec.decode("", "")));
    }
  }
}
