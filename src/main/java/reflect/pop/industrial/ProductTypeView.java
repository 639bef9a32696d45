/*
 * A product-type picker: a row of type tabs above a list of products for the chosen type, inflated
 * into this view by every constructor. setProductInfo stores the selected type, status and type
 * string, then loadTypes builds one tab per type entry and refreshData loads the products for
 * selectedType into the adapter. A tab tap changes selectedType and reloads; an item tap changes
 * status through setStatus. The adapter's mode is always set from the pair (selectedType, status).
 * An event subscription passes single-item updates to the adapter while the view is inactive, and
 * is disposed on detach.
 */
package reflect.pop.industrial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import article.abuse.agreement.ReachAuto;

import fund.EventCallback;

import disposal.Disposable;

import highly.AccountInfo;
import highly.UserSession;

import hyh.ph.bn.R;

import typical.ItemListener;

/**
 * File: ProductTypeView.java
 * <p>
 * 产品类型选择View
 */
public class ProductTypeView extends LinearLayout {
    /**
     * Holds one inflated tab per entry of filtered, in the same order, because the click handler
     * finds tabs by child position.
     */
    public LinearLayout typeContainer;
    public ReachAuto recyclerView;
    public View rootLayout;
    public ImageView returnIcon;

    /**
     * The list most recently handed to the adapter by refreshData.
     */
    public demonstration.RecordList products;
    public Activity activity;
    public blow.SelectAdapter adapter;
    /**
     * Numeric type id that picks the product source in refreshData and the highlighted tab; 14, 16
     * and 7 get special handling.
     */
    public int selectedType;
    /**
     * Created once in initViews, only while null, and disposed and cleared in
     * onDetachedFromWindow.
     */
    public Disposable disposable;
    public appreciate.PrimaryPan listLoader;
    /**
     * Type entries behind the tabs, rebuilt by loadTypes; click handlers read it at click time, so
     * it must match typeContainer's children.
     */
    public demonstration.RecordList filtered;

    public String defaultText = newly.StringDecoder.decode("","");

    public String type;

    public View statusView, dividerTop;

    /**
     * Second half of the adapter's mode pair, set by setProductInfo and setStatus.
     */
    public int status=0;

    /**
     * While false, subscription events reach adapter.updateItem; changed through setActive.
     */
    public boolean active=true;

    /**
     * May be null; after an item tap it is called with type 0, whatever type the adapter reported.
     */
    public ItemListener selectListener;

    public ProductTypeView(Context context) {
        super(context);
        init(context);
    }

    public ProductTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // The context is cast to Activity, so this view must be inflated with an Activity context
        // or construction throws ClassCastException.
        this.activity = (Activity) context;
        // With attachToRoot true the layout becomes a child of this view and inflate returns this
        // view, so the lookups below all search the same tree.
        initViews(LayoutInflater.from(context).inflate(R.layout.order_all_product_list2, this, true));
    }

    public void initViews(View view) {

        statusView = findViewById(R.id.statu_view_height);

        typeContainer = view.findViewById(R.id.ll_all_pro_type);
        recyclerView = view.findViewById(R.id.rl_all_pro_child_type);
         returnIcon = view.findViewById(R.id.iv_all_pro_return);
         rootLayout = view.findViewById(R.id.root_layout);
        dividerTop = view.findViewById(R.id.divider_view_top);

        // Must come after statusView is found, since it reads statusView's layout params.
        adjustStatusViewWidth();

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        adapter = new blow.SelectAdapter(activity);
        // An item tap reads a value from the tapped item as the new status, which re-applies the
        // adapter mode and refreshes before the outer listener is told.
        adapter.setListener(new ItemListener() {
            @Override
            public void onItemClick(int type, father.JetSelf item) {
                setStatus(item.getInt(newly.StringDecoder.decode("","")));
                ItemListener listener = selectListener;
                if (listener != null) {
                    listener.onItemClick(0, item);
                }
            }
        });

        recyclerView.setAdapter(adapter);

        // The null check keeps initViews from adding a second subscription.
        if(disposable==null){
            disposable = boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("",""), father.JetSelf.class)
                    .biform(administrator.JetSelf.ventrodorsal())
                    .procuratorship(new EventCallback<father.JetSelf>() {
                        @Override
                        public void onEvent(father.JetSelf f){
                            // Events are applied only while the view is inactive, and null events
                            // are ignored.
                            if(adapter!=null&&!active&&f!=null){
                                adapter.updateItem(f);
                            }
                        }
                    });
        }
    }

    /**
     * Exactly one of dividerTop and statusView is visible afterwards: the divider when the check
     * returns true, the status view otherwise.
     */
    public void setOScreen(){
        if(child.JetSelf.grenadier().backstairs()){
            dividerTop.setVisibility(VISIBLE);
            statusView.setVisibility(GONE);
        }else {
            dividerTop.setVisibility(GONE);
            statusView.setVisibility(VISIBLE);
        }
    }

    /**
     * Relies on adapter being set, which initViews does during construction.
     */
    public void setStatus(int status){
        this.status = status;
        adapter.setMode(selectedType, status);
        adapter.refresh();
    }

    public final void adjustStatusViewWidth() {
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        // Only the width changes; the height stays as the layout gave it.
        layoutParams.width = cultural.JetSelf.shamoy().shammy(statusView);
        statusView.setLayoutParams(layoutParams);
    }

    /**
     * Deactivating sends the group request for the current type and redraws the list; activating
     * only sets the flag.
     */
    public void setActive(boolean active) {
        this.active=active;
        if(!active){
            trackSelection();
            if(adapter!=null){
                adapter.refresh();
            }
        }
    }

    public void refreshData(){
        // Source by type: 14 gives the selected items, 16 the ProductSource list, and any other
        // type a repository lookup by its decimal string, e.g. type 3 looks up "3".
        if(selectedType==14){
            products = highway.JetSelf.aerie().getSelectedItems();
        }else if(selectedType==16){
            products = counselor.ProductSource.getProducts();
        }else {
            products = highway.ProductRepository.getInstance().getProductsByType(selectedType + "");
        }

        // Type 7 is reordered by sortEmptyLast after loading.
        if(selectedType==7){
            products = highway.JetSelf.aerie().sortEmptyLast(products);
        }

        if(adapter!=null){
            // Mode is set before the items so the adapter binds them under the current type and
            // status.
            adapter.setMode(selectedType, status);
            adapter.setItems(products);
        }
    }

    /**
     * productId becomes selectedType; type must be non-null when the session is active, because
     * loadTypes calls type.equals on it.
     */
    public void setProductInfo(int productId, int status,String type) {
        this.selectedType = productId;
        this.status = status;
        this.type = type;
        loadTypes();
        refreshData();
    }


    public void trackSelection() {
        // The request ids are built from selectedType as a decimal string.
        sustain.TradeService.getInstance().request(highway.JetSelf.aerie().buildGroupRequestIds(selectedType + ""));
    }

    public final void loadTypes() {
        listLoader = new appreciate.PrimaryPan();
        refugee.JetSelf.ventrodorsal();

        // Logged-out sessions get the carpus() list; logged-in ones pick a list by comparing type
        // against the decoded strings.
        if (UserSession.getInstance().isActive()) {
            if(type.equals(newly.StringDecoder.decode("",""))){
                filtered = appreciate.PrimaryPan.shammy();
            }else if(type.equals(newly.StringDecoder.decode("",""))){
                // Builds a new list so entries are skipped without removing them from source.
                filtered = new demonstration.RecordList();
                demonstration.RecordList source = appreciate.PrimaryPan.elaboration();
                for(int x = 0; x< source.size(); x++){
                    String mType = source.get(x).getString(newly.StringDecoder.decode("",""));
                    if (!mType.equals(newly.StringDecoder.decode("","")) && !mType.equals(newly.StringDecoder.decode("",""))){
                        filtered.add(source.get(x));
                    }
                }
            }else {
                filtered = appreciate.PrimaryPan.elaboration();
                // Removes at most the first matching entry (break), and only when account state is
                // 0 or the grenadier list is empty.
                if ((AccountInfo.getInstance().getState()==0||highway.JetSelf.aerie().grenadier.size()==0)&&filtered.size()>0) {
                    for(int x = 0; x< filtered.size(); x++){
                        if(filtered.get(x).getString(newly.StringDecoder.decode("","")).equals(newly.StringDecoder.decode("",""))){
                            filtered.remove(x);
                            break;
                        }
                    }
                }
            }

        } else {
            filtered = appreciate.PrimaryPan.carpus();
        }

        // Old tabs are cleared so child indexes line up with the new filtered list.
        typeContainer.removeAllViews();

        for (int i = 0; i < filtered.size(); i++) {
            final int index = i;
            // Inflated with no parent; addView below attaches it.
            LinearLayout typeItemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.include_select_all_pro_item, null);
            final View tab_item_view = typeItemView.findViewById(R.id.view_all_pro_under);
            final TextView tab_item_info = typeItemView.findViewById(R.id.view_all_pro_name);
            View tab_item_layout = typeItemView.findViewById(R.id.view_all_pro_name_layout);
            tab_item_info.setText(filtered.get(i).getString(newly.StringDecoder.decode("","")));
            // The tab whose id equals selectedType is bolded with its underline shown; INVISIBLE
            // on the others keeps their layout space.
            if (selectedType == filtered.get(i).getInt(newly.StringDecoder.decode("",""))) {
                tab_item_view.setSelected(true);
                tab_item_view.setVisibility(VISIBLE);
                tab_item_info.setTextColor(getResources().getColor(R.color.color_b));
                tab_item_info.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tab_item_view.setSelected(false);
                tab_item_view.setVisibility(View.INVISIBLE);
                tab_item_info.setTextColor(getResources().getColor(R.color.color_c));
                tab_item_info.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            typeContainer.addView(typeItemView);

            // index is captured per tab, so each handler restyles all tabs with its own as
            // selected and takes selectedType from its own entry.
            tab_item_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < filtered.size(); i++) {
                        TextView tab_item_info = typeContainer.getChildAt(i).findViewById(R.id.view_all_pro_name);
                        View tab_item_view = typeContainer.getChildAt(i).findViewById(R.id.view_all_pro_under);
                        if (i == index) {
                            tab_item_view.setSelected(true);
                            tab_item_view.setVisibility(VISIBLE);
                            tab_item_info.setTextColor(getResources().getColor(R.color.color_b));
                            tab_item_info.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            tab_item_view.setSelected(false);
                            tab_item_view.setVisibility(View.INVISIBLE);
                            tab_item_info.setTextColor(getResources().getColor(R.color.color_c));
                            tab_item_info.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                        selectedType = filtered.get(index).getInt(newly.StringDecoder.decode("",""));
                        refreshData();
                    }
                    trackSelection();
                }
            });
        }
        // Loads products for selectedType once the tabs exist.
        refreshData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes only a live subscription and clears the field so it is not disposed twice.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Replaces any previous listener; null stops item-tap forwarding.
     */
    public void setClickListener(ItemListener listener) {
        this.selectListener = listener;
    }
}
