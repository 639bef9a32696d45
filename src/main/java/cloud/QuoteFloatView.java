/*
 * A floating window shows a product list that can be collapsed, along with previous and next
 * buttons that page through it. onInit binds the views, restores the saved collapsed state and
 * attaches an adapter to the list. It then calls loadData to register event handlers and
 * updatePages to compute the page count. Each event handler either refreshes the adapter or
 * recomputes the pages, and each subscription is kept in a TaskQueue that destroy clears. The
 * expanded flag and the page counters are static fields, so every instance of this window shares
 * them.
 */
package cloud;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diversity.highway.nobody.SafeLayoutManager;

import fund.EventCallback;

import disposal.Disposable;

import hyh.ph.bn.R;

import reflect.combination.derive.average.DragInterceptLayout;

/**
 * The window is its own click listener, so all three buttons go through one onClick that checks
 * the id of the clicked view.
 */
public class QuoteFloatView extends ago.FloatingWindow implements View.OnClickListener {
    public RecyclerView productList;
    public ImageView expendButton, preButton, nextButton;
    public ImageView floatLogo;
    public View expendLayout;

    public greatest.ProductAdapter productAdapter;
    public TextView curPageText, totalPageText;
    /**
     * setFloatPanel creates this lazily on the first subscription and adds every later one to it;
     * it stays null if nothing was ever added.
     */
    public goal.TaskQueue floatPresenter;

    public static boolean expanded = true;
    /**
     * The page number counts from 1, and onClick keeps it no higher than totalPage; updatePages
     * sets it back to 1 each time it runs.
     */
    public static int currentPage = 1;
    public static int totalPage = 1;

    public void setFloatPanel(final Disposable panel) {
        if (floatPresenter == null)
             floatPresenter = new goal.TaskQueue();
        floatPresenter.add(panel);
    }

    public QuoteFloatView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.quote_float_view_layout;
    }

    @Override
    public void onInit() {
        DragInterceptLayout floatLayout = (DragInterceptLayout) view.findViewById(R.id.float_view_layout);
        productList = (RecyclerView)view.findViewById(R.id.lv_product_list);
        expendButton = (ImageView)view.findViewById(R.id.expend_btn);
        preButton = (ImageView)view.findViewById(R.id.pre_btn);
        nextButton = (ImageView)view.findViewById(R.id.next_btn);
        curPageText = (TextView)view.findViewById(R.id.tv_cur_page);
        totalPageText = (TextView)view.findViewById(R.id.tv_total_page);
        expendLayout =  view.findViewById(R.id.expend_layout);
        floatLogo = (ImageView)view.findViewById(R.id.float_logo);
        floatLogo.setImageBitmap(ah.AssetBitmapLoader.loadBitmap(
                suffer.ResUtils.getContext(), nervous.Assets.FLOAT_LOGO));

        expendButton.setOnClickListener(this);
        preButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // The saved state is read back with true as the default, so the window opens expanded when
        // nothing has been stored.
        expanded = defendant.SpUtils.getInstance().getBoolean(
                newly.StringResolver.resolve("", ""), true);

        // This sets the same icon and visibility as toggleExpand does, but it does not call
        // productAdapter.setEnabled.
        if (expanded) {
            expendButton.setImageResource(R.mipmap.a_quote_float_open);
            expendLayout.setVisibility(View.VISIBLE);
        } else {
            expendButton.setImageResource(R.mipmap.a_quote_float_close);
            expendLayout.setVisibility(View.GONE);
        }

        final SafeLayoutManager layoutManager = new SafeLayoutManager(context);
        productList.setLayoutManager(layoutManager);
        productAdapter = new greatest.ProductAdapter(context);
        productList.setAdapter(productAdapter);

        // The window manager is updated with the current window state before any data is loaded or
        // the pages are computed.
        sustain.FloatWindowManager.getInstance().update(highway.WindowState.getInstance().getState());
        // loadData runs before updatePages, and both come after the views and the adapter are
        // bound, because refreshPage uses the page texts, the buttons and the adapter.
        loadData();
        updatePages();
    }

    public void updatePages() {
        int total = general.ProductRepository.getInstance().getCount();
        // The page size is stored as a string and parsed here; if the stored text is not a number,
        // Integer.valueOf throws NumberFormatException.
        int pageSize = Integer.valueOf(defendant.SpUtils.getInstance()
            .getString(newly.StringResolver.resolve("", ""),
                newly.StringResolver.resolve("", "")));
        // Round up so a partly filled last page still counts
        if (total % pageSize == 0)
            totalPage = total / pageSize;
        else
            totalPage = total / pageSize + 1;
        // With 23 products and a page size of 10, totalPage is 2 + 1 = 3, and with 20 products it
        // is 2. With 0 products it is 0, so page 1 leaves both the previous and next buttons
        // disabled.
        currentPage = 1;
        totalPageText.setText(newly.StringResolver.resolve("", "") + totalPage);
        refreshPage();
    }

    // Subscribes to the bus events that refresh the product list
    public final void loadData() {
        // Each subscription chain ends in a value stored through setFloatPanel, so destroy can
        // clear it later. Four of these handlers refresh the whole adapter, one updates a single
        // item and the last one recomputes the pages.
        setFloatPanel(boom.JetSelf.ventrodorsal().hulda(newly.StringResolver.resolve("", ""),
                Bundle.class)
            .biform(administrator.JetSelf.ventrodorsal())
            .procuratorship(new EventCallback<Bundle>() {
                @Override
                public void onEvent(Bundle o) throws Exception {
                    // The null check covers the case where loadData is called before onInit has
                    // created the adapter.
                    if (productAdapter != null)
                        productAdapter.refresh();
                }
            }));
        setFloatPanel(boom.JetSelf.ventrodorsal().hulda(newly.StringResolver.resolve("", ""), Bundle.class)
            .biform(administrator.JetSelf.ventrodorsal())
            .procuratorship(new EventCallback<Bundle>() {
                @Override
                public void onEvent(Bundle o) throws Exception {
                    if (productAdapter != null)
                        productAdapter.refresh();
                }
            }));
        setFloatPanel(boom.JetSelf.ventrodorsal().hulda(newly.StringResolver.resolve("", ""), father.JetSelf.class)
            .biform(administrator.JetSelf.ventrodorsal())
            .procuratorship(new EventCallback<father.JetSelf>() {
                @Override
                public void onEvent(father.JetSelf o) throws Exception {
                    if (productAdapter != null)
                        productAdapter.refresh();
                }
            }));
        setFloatPanel(boom.JetSelf.ventrodorsal().hulda(newly.StringResolver.resolve("", ""), father.JetSelf.class)
            .biform(administrator.JetSelf.ventrodorsal())
            .procuratorship(new EventCallback<father.JetSelf>() {
                @Override
                public void onEvent(father.JetSelf o) throws Exception {
                    // An int is read from the event and passed to notifyItemForCode, which touches
                    // one item instead of refreshing the whole list.
                    if (o != null && productAdapter != null)
                        productAdapter.notifyItemForCode(o.getInt(newly.StringResolver.resolve("", "")));
                }
            }));
        setFloatPanel(boom.JetSelf.ventrodorsal().hulda(newly.StringResolver.resolve("", ""), String.class)
            .biform(administrator.JetSelf.ventrodorsal())
            .procuratorship(new EventCallback<String>() {
                @Override
                public void onEvent(String o) throws Exception {
                    if (productAdapter != null)
                        productAdapter.refresh();
                }
            }));
        setFloatPanel(boom.JetSelf.ventrodorsal().hulda(newly.StringResolver.resolve("", ""), String.class)
            .biform(administrator.JetSelf.ventrodorsal())
            .procuratorship(new EventCallback<String>() {
                @Override
                public void onEvent(String o) throws Exception {
                    // Recomputing the pages also moves the view back to page 1.
                    updatePages();
                }
            }));
    }

    public final void refreshPage() {
        curPageText.setText(currentPage + "");
        // A button is enabled only when a move in its direction exists; for example, page 1 of 3
        // disables the previous button and enables the next one.
        if (currentPage > 1)
            preButton.setEnabled(true);
        else
            preButton.setEnabled(false);

        if (currentPage < totalPage)
            nextButton.setEnabled(true);
        else
            nextButton.setEnabled(false);
        // The adapter is given the current page number through setMode.
        if (productAdapter != null)
            productAdapter.setMode(currentPage);
    }

    @Override
    public void onClick(View v) {
        // A click is dropped entirely when isFastClick reports true.
        if (recognize.ClickHelper.isFastClick())
            return;
        int id = v.getId();
        if (id == R.id.expend_btn) {
            toggleExpand();
        } else if (id == R.id.pre_btn) {
            // The button is already disabled on the first page; the clamp is a second guard that
            // keeps the page at 1 or higher.
            currentPage -= 1 ;
            if (currentPage < 1)
                currentPage = 1;
            refreshPage();
        } else if (id == R.id.next_btn) {
            currentPage += 1 ;
            if (currentPage > totalPage)
                currentPage = totalPage;
            refreshPage();
        }
    }

    /**
     * The new state is saved first so the next onInit restores it, and only then are the icon, the
     * layout visibility and the adapter's enabled flag updated.
     */
    public final void toggleExpand() {
        expanded = !expanded;
        defendant.SpUtils.getInstance().putBoolean(
                newly.StringResolver.resolve("", ""), expanded);

        if (expanded) {
            expendButton.setImageResource(R.mipmap.a_quote_float_open);
            expendLayout.setVisibility(View.VISIBLE);
        } else {
            expendButton.setImageResource(R.mipmap.a_quote_float_close);
            expendLayout.setVisibility(View.GONE);
        }
        if (productAdapter != null) {
            productAdapter.setEnabled(expanded);
        }
    }

    @Override
    public void destroy() {
        // The parent's cleanup runs first, then every stored subscription is cleared. The queue
        // object itself is kept, so a later setFloatPanel call reuses it.
        super.destroy();
        if (floatPresenter != null)
            floatPresenter.clear();
    }
}
