/*
 * Screen showing a four-column grid of app modules that the user can drag to reorder and then
 * save. initView sets up the title bar and its two buttons, and setupRecyclerView attaches the
 * drag helper, loads the lists through refreshData and installs the adapter. refreshData takes
 * each list either from JSON in AppStorage, when that is present and the user is logged in, or
 * from AppModelRepository. saveOrder writes both adapter lists back as JSON. A subscribed Boolean
 * event reloads the lists. The back key and the left button both close the screen with result code
 * 205.
 */
package distant.lay.minor.educator;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import appreciate.AppModelRepository;

import highly.AppStorage;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import newly.StringDecoder;

import org.json.JSONArray;

/**
 * 首页点击“更多”之后显示的activity
 * 可编辑需要显示的功能模块
 */
public class FoundationPersonalActivity extends point.BaseActivity {

    public AppModelRepository model;
    public RecyclerView recyclerView;
    public us.AppModuleAdapter adapter;

    public ItemTouchHelper touchHelper;
    public String props = StringDecoder.decode("", "");

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_more;
    }

    @Override
    public void initData() {
        setupRecyclerView();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recy);
        // model has to exist before refreshData runs, because it supplies the default lists.
        model = new AppModelRepository();
        titleBar.setAppTitle(suffer.ResUtils.getString(R.string.home_more_title));
        titleBar.setLeftResource("");
        titleBar.titleText.setTextColorValue(getResources().getColor(R.color.color_k), getResources().getColor(R.color.color_k));
        titleBar.setRightResource(0, R.string.edit);
        titleBar.setBtnClickListener(new department.OnTitleClickListener() {
            @Override
            public void onClick(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    // Same result code 205 as the back-key path in onKeyDown.
                    setResult(205);
                    finish();
                } else if (viewId == R.id.title_right_btn) {
                    // The right button toggles edit mode: the first press starts editing and
                    // relabels the button and title.
                    if (!adapter.editing) {
                        adapter.startEdit(null);
                        titleBar.setRightResource(0, R.string.finish);
                        titleBar.setAppTitle(suffer.ResUtils.getString(R.string.edit));
                    } else {
                        // Leaving edit mode needs at least 7 modules in the first list; e.g. with
                        // 6 a toast appears and editing continues without saving.
                        if (adapter.appModels.size() >= 7) {
                            saveOrder();
                            adapter.finishEdit(null);
                            titleBar.setRightResource(0, R.string.edit);
                            titleBar.setAppTitle(suffer.ResUtils.getString(R.string.home_more_title));
                        } else {
                            showToast(suffer.ResUtils.getString(R.string.home_more_fun));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void registerEvents() {
        // Each event reloads both lists and redraws the grid; exceptions are only printed, so a
        // failed reload goes no further than this callback.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringDecoder.decode("", ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Boolean>() {
            @Override
            public void onEvent(Boolean aBoolean) {
                try {
                    refreshData();
                    if (adapter != null) adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * 数据刷新
     */
    public final void refreshData() {
        // The right edit button shows only when the login state is nonzero.
        if (AppStorage.getInstance().getLoginState() == 0) {
            titleBar.setRightButton(false);
        } else {
            titleBar.setRightButton(true);
        }
        List<father.JetSelf> appModels = new ArrayList<>();
        // Stored JSON is used only when present and logged in; a parse failure is ignored, so the
        // list keeps whatever parse had added to it.
        if (!TextUtils.isEmpty(AppStorage.getInstance().getString(AppStorage.getInstance().keyPrefix + StringDecoder.decode("", "")))) {
            if (AppStorage.getInstance().getLoginState() != 0) {
                try {
                    episode.AppModelParser.parse(appModels, new JSONArray(AppStorage.getInstance().getString(AppStorage.getInstance().keyPrefix + StringDecoder.decode("", ""))));
                } catch (Exception e) {
                }
            } else {
                // This branch runs only when logged out, so the ternary always passes false here.
                appModels = model.getAppModels(AppStorage.getInstance().getLoginState() == 0 ? false : true);
            }
        } else {
            appModels = model.getAppModels(Boolean.valueOf(AppStorage.getInstance().getLoginState() == 0 ? false : true));
        }
        // The second list goes through the same three-way choice as the first.
        List<father.JetSelf> secondModels = new ArrayList<>();
        if (!TextUtils.isEmpty(AppStorage.getInstance().getString(AppStorage.getInstance().keyPrefix + StringDecoder.decode("", "")))) {
            if (AppStorage.getInstance().getLoginState() != 0) {
                try {
                    episode.AppModelParser.parse(secondModels, new JSONArray(AppStorage.getInstance().getString(AppStorage.getInstance().keyPrefix + StringDecoder.decode("", ""))));
                } catch (Exception e) {
                }
            } else {
                secondModels = model.getSecondModels(AppStorage.getInstance().getLoginState() == 0 ? false : true);
            }
        } else
            secondModels = model.getSecondModels(Boolean.valueOf(AppStorage.getInstance().getLoginState() == 0 ? false : true));
        // The first call builds the adapter with touchHelper, so touchHelper must already exist;
        // later calls only swap the data.
        if (adapter == null) {
            adapter = new us.AppModuleAdapter(this, touchHelper, appModels, secondModels);
        } else
            adapter.setData(appModels, secondModels);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back press finishes with result 205 and consumes the key; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(205);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * 保存排序内容
     */
    public final void saveOrder() {
        // Both lists are written only when the first list's JSON is not an empty string; the
        // second list's JSON is not checked.
        if (!demonstration.JsonConverter.toJson(adapter.appModels).equals("")) {
            AppStorage.getInstance().putString(AppStorage.getInstance().keyPrefix + StringDecoder.decode("", ""), demonstration.JsonConverter.toJson(adapter.appModels));
            AppStorage.getInstance().putString(AppStorage.getInstance().keyPrefix + StringDecoder.decode("", ""), demonstration.JsonConverter.toJson(adapter.secondModels));
        }
    }


    /**
     * 设置RecyclerView
     */
    public final void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        struggle.ItemTouchCallback callback = new struggle.ItemTouchCallback();
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        // Runs after touchHelper is built and before setAdapter, so the adapter it creates is the
        // one attached below.
        refreshData();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 1 and 3 take one of the four columns, giving four per row; any other
                // type spans the full row.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                    case 3:
                        return 1;
                    default:
                        return 4;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        /*
         * 模块点击事件
         * */
        adapter.setOnItemClickListener(new us.AppModuleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, father.JetSelf appModel) {
                // Opens the tapped module, with true passed as the third argument.
                model.open(FoundationPersonalActivity.this, appModel, true);
            }
        });
    }

}
