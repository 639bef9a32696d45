/*
 * Backs an edit screen for a list of saved items, where the user can select, delete and
 * drag-reorder them. initView must run before initData, because initData uses the views and the
 * delete button state that initView sets up. After that, the adapter, the select-all checkbox, the
 * delete button and bus events all keep selectedCount, the checkbox image and the delete button in
 * step. Data leaves this screen in two ways: deletions go to saveList, and the back key or the
 * right title button sync the repository quote list before finishing.
 */
package watch.french.wild.nurse;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import especially.profession.gun.TitleBar;

import spiritual.help.actually.sign.IconButton;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class EditOptionalActivity extends point.BaseActivity implements their.ItemDragListener {

    public RecyclerView recyclerView;
    public IconButton selectAllCheckbox;
    public TextView deleteButton;
    public TextView delNumText;
    public View emptyLayout;
    public View deleteLayout;
    public TextView emptyIcon;

    public install.SelectAdapter adapter;
    /**
     * Holds the list that is persisted: deletions call saveList on it, and leaving the screen
     * calls sync on it.
     */
    public ancient.OptionalSyncer navigator;
    /**
     * Created in initData with a DragCallback over the adapter; onStartDrag hands view holders to
     * it, so drags fail if it is null.
     */
    public ItemTouchHelper gate;

    /**
     * Set true by the selection listener when only some items are checked. A checkbox tap while
     * the checkbox is selected then recounts instead of clearing every check.
     */
    public boolean selectAllMode = false;
    /**
     * The count shown by showCount; every path that changes checks recomputes it before calling
     * updateCount.
     */
    public int selectedCount = 0;

    @Override
    public void initData() {
        navigator = new ancient.OptionalSyncer(this);
        // The activity is passed twice; the second argument is the ItemDragListener whose
        // onStartDrag starts a drag through gate.
        adapter = new install.SelectAdapter(this, this);
        recyclerView.setAdapter(adapter);


        // Shows the empty layout or the delete bar from the initial item count; the same test is
        // repeated after each delete, after bus events and in refreshEmptyState.
        if (adapter.getItemCount() > 0) {
            emptyLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
        }

        emptyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highly.PageRouter.openAddOptional(EditOptionalActivity.this);
            }
        });

        presidential.DragCallback callback = new presidential.DragCallback(adapter);

        gate = new ItemTouchHelper(callback);
        gate.attachToRecyclerView(recyclerView);


        // 全选checkbox
        selectAllCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unselected checkbox checks every row, so selectedCount becomes the item
                // count; for example, 5 rows gives 5.
                if (!selectAllCheckbox.isSelected()) {
                    selectAllMode = false;
                    adapter.setAllChecked(true);
                    selectedCount = adapter.getItemCount();
                    selectAllCheckbox.setSelected(true);
                    selectAllCheckbox.setImageResource(R.mipmap.theme_choose);
                } else {
                    // When the checkbox is selected and no partial selection is recorded, every
                    // check is cleared and the count goes to 0; otherwise the adapter's own count
                    // is kept.
                    if(!selectAllMode) {
                        adapter.setAllChecked(false);
                        selectedCount = 0;
                    }
                    else {
                        selectedCount = adapter.countSelected();
                    }
                    selectAllCheckbox.setSelected(false);
                    selectAllCheckbox.setImageResource(R.mipmap.kg_unchoose);
                }

                // The delete button is enabled and given theme colour A only while something is
                // checked; at zero it is disabled, greyed and given the disabled label.
                if (selectedCount > 0) {
                    deleteButton.setEnabled(true);
                    deleteButton.setTextColor(theme.ThemeManager.getInstance().themeColorA);
                } else {
                    deleteButton.setEnabled(false);
                    deleteButton.setTextColor(theme.ThemeManager.getInstance().themeColorC);
                    deleteButton.setText(ResUtils.getString(R.string.optional_title_del_disable));
                }
                updateCount(EditOptionalActivity.this, selectedCount);
            }
        });

        // 删除按钮
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that recognize.ClickHelper.isFastClick reports as too quick, so
                // rapid taps do not run the delete twice.
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }
                adapter.collectSelected();


                // After the delete, nothing is selected, so the button and the checkbox return to
                // their idle state and the count is reset to 0 below.
                deleteButton.setEnabled(false);
                deleteButton.setTextColor(theme.ThemeManager.getInstance().themeColorC);
                deleteButton.setText(ResUtils.getString(R.string.optional_title_del_disable));
                selectAllCheckbox.setSelected(false);
                selectAllCheckbox.setImageResource(R.mipmap.kg_unchoose);

                if (adapter.getItemCount() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.GONE);
                }

                if (adapter != null) {
                    adapter.persistData(false);
                }
                updateCount(EditOptionalActivity.this, 0);
                // Writes the adapter's remaining data set through the syncer, so the deletion is
                // kept past this screen.
                navigator.saveList(adapter.dataSet);
            }
        });

        // 设置选择监听
        adapter.setListener(new install.SelectAdapter.SelectionListener() {
            @Override
            public void onSelectionCountChanged(int count) {
                selectedCount = count;
                // Fewer checked rows than items marks a partial selection and clears the checkbox.
                // For example, 3 of 5 gives selectAllMode true; 5 of 5 selects the checkbox and
                // clears selectAllMode.
                if (count < adapter.getItemCount()) {
                    selectAllMode = true;
                    selectAllCheckbox.setSelected(false);
                    selectAllCheckbox.setImageResource(R.mipmap.kg_unchoose);
                } else {
                    selectAllCheckbox.setSelected(true);
                    selectAllMode = false;
                    selectAllCheckbox.setImageResource(R.mipmap.theme_choose);
                }

                if (count > 0) {
                    deleteButton.setEnabled(true);
                    deleteButton.setTextColor(theme.ThemeManager.getInstance().themeColorA);
                } else {
                    deleteButton.setEnabled(false);
                    deleteButton.setTextColor(theme.ThemeManager.getInstance().themeColorC);
                    deleteButton.setText(ResUtils.getString(R.string.optional_title_del_disable));
                }
                updateCount(EditOptionalActivity.this, count);
            }
        });

        showCount(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_aptional_layout;
    }

    @Override
    public void registerEvents() {

        // Each subscription is registered through addSubscription. The first, second and fourth
        // only reload the adapter and redraw the empty or delete layout.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Bundle>() {
            @Override
            public void accept(Bundle bundle) throws Exception {
                refreshEmptyState();
            }
        }));

        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), father.JetSelf.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<father.JetSelf>() {
            @Override
            public void accept(father.JetSelf o) throws Exception {
                refreshEmptyState();
            }
        }));

        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), father.JetSelf.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<father.JetSelf>() {
            @Override
            public void accept(father.JetSelf data) throws Exception {
                if (adapter != null && data != null) {
                    // An int field equal to 1 means a full reload, with every row rechecked if the
                    // checkbox was selected. Any other value removes the single item whose id is
                    // read from the data.
                    if (data.getInt(newly.StringCodec.decode("", "")) == 1) {
                        adapter.reloadData();
                        // 保持选中状态
                        if (selectAllCheckbox.isSelected()) {
                            adapter.setAllChecked(true);
                        }
                    } else {
                        adapter.removeById(data.getInt(newly.StringCodec.decode("", "")));
                    }

                    // Recounts from the adapter after the reload or removal, since either one can
                    // change how many rows are checked.
                    selectedCount = adapter.countSelected();
                    if (selectedCount > 0) {
                        deleteButton.setEnabled(true);
                        deleteButton.setTextColor(theme.ThemeManager.getInstance().themeColorA);
                    } else {
                        deleteButton.setEnabled(false);
                        deleteButton.setTextColor(theme.ThemeManager.getInstance().themeColorC);
                        deleteButton.setText(ResUtils.getString(R.string.optional_title_del_disable));
                    }
                    updateCount(EditOptionalActivity.this, selectedCount);
                    if (adapter.getItemCount() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        deleteLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        deleteLayout.setVisibility(View.GONE);
                    }
                }
            }
        }));

        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Bundle>() {
            @Override
            public void accept(Bundle bundle) throws Exception {
                refreshEmptyState();
            }
        }));

    }

    @Override
    public void initView() {

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        selectAllCheckbox = (IconButton) findViewById(R.id.checkbox);
        deleteButton = (TextView) findViewById(R.id.del_optional);
        delNumText = (TextView) findViewById(R.id.del_num);
        emptyIcon = (TextView) findViewById(R.id.empty_icon);
        emptyLayout = (View) findViewById(R.id.empty_layout);
        deleteLayout = (View) findViewById(R.id.delete_layout);

        // titleBar is not declared here and is assigned from the shared title bar view in the
        // layout.
        titleBar = (TitleBar) findViewById(R.id.common_title_bar);
        titleBar.setAppTitle(ResUtils.getString(R.string.quote_title_edit_product));
        titleBar.setLeftResource(0, R.string.optional_title_add);
        titleBar.setRightResource(R.string.optional_title_left);

        titleBar.rightButton.setTextColorValue(getResources().getColor(R.color.color_nav_font_p), getResources().getColor(R.color.color_nav_font_p));
        titleBar.setBtnClickListener(new department.ButtonClickListener() {
            @Override
            public void onClick(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    highly.PageRouter.openAddOptional(EditOptionalActivity.this);
                } else if (viewId == R.id.title_right_btn) {
                    // The right title button, like the back key, syncs the repository's current
                    // quote list before closing the screen.
                    navigator.sync(highway.QuoteRepository.getInstance().getQuoteList());
                    finish();
                }

            }
        });

        // The delete button starts disabled, because nothing is checked until the user selects a
        // row.
        deleteButton.setEnabled(false);
        deleteButton.setTextColor(theme.ThemeManager.getInstance().themeColorC);
        deleteButton.setText(ResUtils.getString(R.string.optional_title_del_disable));

        // 设置RecyclerView
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Formats the count into the delete-count label and colours the digits with color_k.
     */
    public final void showCount(int count) {
        // del_num
        String countStr = ResUtils.formatString(R.string.optional_title_del_num, "" + count);
        // The coloured span ends one character before the end of the string and is as wide as the
        // count's digits. For a 20-character string and count 12, it covers characters 17 to 18.
        // This only hits the number when exactly one character follows it in the formatted string.
        int start = countStr.length() - 1 - String.valueOf(count).length();
        int end = countStr.length() - 1;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(countStr);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_k)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        delNumText.setText(spannableStringBuilder);


    }

    /**
     * Static helper used by the listeners to reach showCount on the given activity.
     */
    public static void updateCount(EditOptionalActivity activity, int count) {
        activity.showCount(count);
    }

    public static void refreshEmptyStateOf(EditOptionalActivity activity) {
        activity.refreshEmptyState();
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        gate.startDrag(viewHolder);
    }

    /**
     * Reloads the adapter from its source before choosing between the empty layout and the delete
     * bar. It does nothing if it is called before initData has created the adapter.
     */
    public final void refreshEmptyState() {
        if (adapter != null) {
            adapter.reloadData();
            if (adapter.getItemCount() > 0) {
                emptyLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result code of 120 from a child screen is passed back to this screen's caller, and
        // this screen closes as well.
        if (resultCode == 120) {
            setResult(120);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and returns true, after the list is synced when the syncer exists;
        // every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (navigator != null) {
                navigator.sync(highway.QuoteRepository.getInstance().getQuoteList());
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the screen, so items added on the add page appear without a
        // bus event.
        refreshEmptyState();
    }
}
