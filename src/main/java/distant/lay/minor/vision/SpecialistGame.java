/*
 * Shows game entries in a four-column grid. onFinishInflate creates the GameHelper and the
 * adapter, whose item clicks open a game's detail through that helper. loadData then fills items
 * either from the helper or from a JSON array kept in PrefsStore, appends one fixed "more" entry
 * and passes the list to the adapter. loadData uses gameHelper, so it must run after inflation has
 * finished. getChildView gives a grid child by index.
 */
package distant.lay.minor.vision;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appreciate.GameHelper;

import enhance.GameAdapter;

import episode.ItemParser;

import father.JetSelf;

import highly.PrefsStore;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import nervous.GameConfig;

import newly.StringDecoder;

import org.json.JSONArray;

import suffer.ResUtils;

import typical.OnItemClickListener;

public class SpecialistGame extends LinearLayout {

    public Context context;
    public RecyclerView recyclerView;

    public GameAdapter adapter;

    public String tag = StringDecoder.decode("", "");
    public GameHelper gameHelper;
    public List<JetSelf> items = new ArrayList<>();

    public SpecialistGame(Context context) {
        super(context);
        this.context = context;
    }

    public SpecialistGame(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SpecialistGame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void loadData() {
        // Seed the stored values when the key is missing
        if (!PrefsStore.getInstance().hasKey(PrefsStore.getInstance().prefix + StringDecoder.decode("", ""))) {
            PrefsStore.getInstance().putString(PrefsStore.getInstance().prefix + StringDecoder.decode("", ""),"");
            PrefsStore.getInstance().putString(PrefsStore.getInstance().prefix + StringDecoder.decode("", ""), "");
            PrefsStore.getInstance().putBoolean(PrefsStore.getInstance().prefix + StringDecoder.decode("", ""), true);
        }
        // In the helper branch items is replaced by a new list, so this clear matters mainly for
        // the JSON branch, which appends into the existing list.
        items.clear();
        // The helper is used when the stored string is empty or the flag is 0. Its argument is
        // flag != 0, so a flag of 0 passes false, while a nonzero flag reaches here only with an
        // empty string and passes true.
        if (TextUtils.isEmpty(PrefsStore.getInstance().getString(PrefsStore.getInstance().prefix + StringDecoder.decode("", ""))) || PrefsStore.getInstance().getFlag() == 0) {
            items = gameHelper.loadItems(PrefsStore.getInstance().getFlag() != 0);
        } else {
            try {
                JSONArray array = new JSONArray(PrefsStore.getInstance().getString(PrefsStore.getInstance().prefix + StringDecoder.decode("", "")));
                ItemParser.parseItems(items, array);
            } catch (Exception e) {
            }
        }

        // The "more" entry is appended on every call, so it is always the last item.
        JetSelf item = new JetSelf();
        item.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        item.put(StringDecoder.decode("", ""), ResUtils.getString(R.string.home_more_title));
        item.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        item.put(StringDecoder.decode("", ""), GameConfig.moreItemValue);
        items.add(item);
        // Before inflation the adapter is null, so only the list is updated.
        if(adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        gameHelper = new GameHelper();

        recyclerView = findViewById(R.id.list_view);
        // The context is cast to Activity here and to FragmentActivity on click, so this view must
        // be created inside a FragmentActivity or the cast throws.
        adapter = new GameAdapter((Activity) context, new OnItemClickListener() {
            @Override
            public void onItemClick(int position, JetSelf game) {
                gameHelper.showDetail((FragmentActivity) context, game, false);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    public View getChildView(int pos){
        if(recyclerView == null || adapter == null || adapter.getItemCount() <= 0){
            return null;
        }
        // Indexes past the end are clamped: with 9 items, pos 12 becomes 8. getChildAt counts only
        // attached children, so the result can still be null.
        if(pos > adapter.getItemCount() - 1){
            pos = adapter.getItemCount() - 1;
        }
        return recyclerView.getChildAt(pos);
    }
}
