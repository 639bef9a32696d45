/*
 * Shows product records from ProductRepository in a RecyclerView, each row with a name, a change
 * percentage and a price. The repository query depends on mode and enabled, and changing either
 * one reloads the whole list. notifyItemForCode updates a single row: it passes the matching
 * record as a payload, and the payload overload rebinds only that row. partialBinding blocks such
 * update requests while a bind is running. Each row keeps its bound record as the view tag, and
 * the click handler reads that tag to open or select the product.
 */
package greatest;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import consciousness.complete.shooting.enable.IncreasingKindActivity;

import father.JetSelf;

import highly.FontManager;
import highly.TextResources;

import hyh.ph.bn.R;

import java.util.List;

import suffer.AppMode;

public class ProductAdapter extends RecyclerView.Adapter {
  /**
   * Holds the rows currently shown, rebuilt on each refresh. Its order defines adapter positions.
   */
  public demonstration.RecordList products;
  public Context context;
  // set while a payload bind is running
  public boolean partialBinding = false;
  /**
   * Passed as the first filter argument to the repository query. setMode changes it and reloads
   * the list.
   */
  public int mode = 1;
  public boolean enabled = true;

  /**
   * The enabled flag comes from SpUtils and defaults to true when nothing is stored. It is read
   * before the first query so that query uses it.
   */
  public ProductAdapter(Context context) {
    this.context = context;
    products = new demonstration.RecordList();
    enabled = defendant.SpUtils.getInstance().getBoolean(newly.StringCodec.decode("",""), true);
    products.addAll(general.ProductRepository.getInstance().getProducts(mode, enabled));
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    refresh();
  }

  /**
   * Clears the list and reloads it from the repository, then rebinds every row. Any payload
   * notifications still pending refer to the old list.
   */
  public void refresh() {
    products.clear();
    products.addAll(general.ProductRepository.getInstance().getProducts(mode, enabled));
    notifyDataSetChanged();
  }

  /**
   * Finds the first record whose integer field equals code and asks for that one row to be
   * rebound, passing the record as the payload. For example, a match at index 2 leads to
   * notifyItemChanged(2, record). Later duplicates are ignored, and nothing happens if no record
   * matches or while a bind is in progress.
   */
  public void notifyItemForCode(int code) {
    if (!partialBinding) {
      for (int i = 0; i < products.size(); i++) {
        father.JetSelf item = products.get(i);
        if (item != null && item.getInt(newly.StringCodec.decode("","")) == code) {
          notifyItemChanged(i, item);
          break;
        }
      }
    }
  }

  /**
   * Returns a row to its neutral look, with codec-supplied placeholder texts and the theme's flat
   * colour, so a recycled holder keeps nothing from its previous product.
   */
  public final void resetHolder(ProductHolder viewHolder) {
    viewHolder.nameView.setText(newly.StringCodec.decode("",""));
    viewHolder.percentView.setText(newly.StringCodec.decode("",""));
    viewHolder.percentView.setTextColor(theme.ThemeManager.getInstance().flatColor);
    viewHolder.priceView.setText(newly.StringCodec.decode("",""));
    viewHolder.priceView.setTextColor(theme.ThemeManager.getInstance().flatColor);
  }

  public void setMode(int mode) {
    this.mode = mode;
    refresh();
  }

  /**
   * Returns null for a negative index, an index past the end, or a null entry, so callers only
   * need to check the result for null.
   */
  public father.JetSelf getItem(int sign) {
    if (sign < 0 || sign >= products.size() || products == null || products.get(sign) == null)
      return null;
    return products.get(sign);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    father.JetSelf item = getItem(i);
    ProductHolder holder = (ProductHolder) viewHolder;
    if (item != null) {
      // The tag is what the click handler later reads, so it must match what the row displays.
      holder.itemView.setTag(item);
      // The full quote is bound only when neither of the two checked string fields equals its
      // codec-supplied value. Otherwise the row shows just a name taken from another field.
      if (!item.getString(newly.StringCodec.decode("","")).equals(newly.StringCodec.decode("","")) && !item.getString(newly.StringCodec.decode("","")).equals(newly.StringCodec.decode("",""))) {
        bindItem(holder, item);
      } else {
        resetHolder(holder);
        holder.nameView.setText(item.getString(newly.StringCodec.decode("","")));
      }
    } else {
      resetHolder(holder);
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View convertView = LayoutInflater.from(context).inflate(R.layout.quote_float_view_item, viewGroup, false);
    ProductHolder holder = new ProductHolder(convertView);
    return holder;
  }

  public void bindItem(ProductHolder holder, father.JetSelf item) {
    holder.nameView.setText(highway.ProductNames.getInstance().getDisplayName(item));
    // trend sign derived from the prefix of the change value
    int dayUp;
    // The prefix of the change string selects -1, 1 or 0, and getTrendColor maps that number to
    // the percentage colour.
    if (item.getString(newly.StringCodec.decode("","")).startsWith(newly.StringCodec.decode("",""))) {
      dayUp = -1;
    } else if (item.getString(newly.StringCodec.decode("","")).startsWith(newly.StringCodec.decode("",""))) {
      dayUp = 1;
    } else {
      dayUp = 0;
    }
    holder.percentView.setText(item.getString(newly.StringCodec.decode("","")) + newly.StringCodec.decode("","") );
    holder.percentView.setTextColor(theme.ThemeManager.getInstance().getTrendColor(dayUp));
    holder.priceView.setText(item.getString(newly.StringCodec.decode("","")));
    // The price colour instead comes from an integer field of the record, passed straight to
    // getTrendColor.
    holder.priceView.setTextColor(theme.ThemeManager.getInstance()
        .getTrendColor(item.getInt(newly.StringCodec.decode("",""))));
  }

  /**
   * With no payload this falls back to the full bind. Otherwise only the first payload is used, as
   * the fresh record, and bindItem runs without the placeholder branch.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
    // The flag is raised before binding and cleared after it, so any notifyItemForCode call made
    // during the bind is ignored.
    partialBinding = true;
    if (payloads.isEmpty()) {
      onBindViewHolder(viewHolder, position);
    } else {
      father.JetSelf item = (father.JetSelf) payloads.get(0);
      ProductHolder holder = (ProductHolder) viewHolder;
      if (item != null) {
        holder.itemView.setTag(item);
        bindItem(holder, item);
      }
    }
    partialBinding = false;
  }

  @Override public int getItemCount() {
     return products == null ? 0 : products.size();
  }

  /**
   * Uses the position as the id, so an id follows the position rather than the product.
   */
  @Override public long getItemId(int i) {
    return i;
  }

  public class ProductHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {
    public TextView nameView;
    public TextView priceView;
    public TextView percentView;
    public View container;

    public ProductHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.tv_product_name);
      priceView = itemView.findViewById(R.id.tv_product_price);
      percentView = itemView.findViewById(R.id.tv_product_percent);
      // The custom typeface is applied only when FontManager has one loaded; otherwise the
      // layout's font stays.
      if (FontManager.getInstance().typeface != null) {
        priceView.setTypeface(FontManager.getInstance().typeface);
        percentView.setTypeface(FontManager.getInstance().typeface);
      }
      container = itemView.findViewById(R.id.ll_product_item);
      container.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      // Ignores rapid repeated taps as decided by ClickHelper.isFastClick. A row whose tag is null
      // shows a toast with text from TextResources instead of navigating.
      if (recognize.ClickHelper.isFastClick()) return;
      father.JetSelf item = (father.JetSelf) (itemView.getTag());
      if (item == null) {
        Toast.makeText(context, TextResources.getInstance().getTexts().optString(newly.StringCodec.decode("","")), Toast.LENGTH_SHORT).show();
        return;
      }
      Activity activity = util.ActivityStack.getInstance().getCurrentActivity();
      if (activity != null) {
        // In container mode, when the top activity is an IncreasingKindActivity, the product is
        // selected in place and the default page is shown. In every other case a quote screen is
        // opened instead.
        if (AppMode.isContainerMode() && activity instanceof IncreasingKindActivity) {
          IncreasingKindActivity containerActivity =
              (IncreasingKindActivity) activity;
          containerActivity.selectProduct(item);
          containerActivity.showPage(child.Pages.getInstance().defaultPage);
        } else {
            // Passes two integer fields of the record, a literal 0 and the whole product list to
            // the quote screen.
            highly.Navigator.openQuote(activity, item.getInt(newly.StringCodec.decode("","")),
                    item.getInt(newly.StringCodec.decode("","")), 0, products);
        }
      }
    }
  }
}
