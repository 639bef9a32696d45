/*
 * Shows a withdrawal entry screen: a loading animation stays up while the presenter fetches data
 * from url, and the result decides what the user sees. A non-empty JSON array reveals two choice
 * rows and an underlined transfer link. An empty array sends the user to another page and closes
 * this one. A failure swaps the animation for a network error layout whose click retries the same
 * request. initView must run before initData, because loadData relies on the presenter that
 * initData creates and the result handlers rely on the views that initView binds.
 */
package encourage.son.concerned.relax;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ah.ImageLoader;

import dramatically.adjustment.depending.NetErrorLayout;

import especially.barrel.knock.LoadingAnimView;

import highly.AppConfig;
import highly.Navigator;
import highly.RequestCallback;

import hyh.ph.bn.R;

import nervous.Drawables;

import newly.Strings;

import org.json.JSONArray;

import point.BaseActivity;

import watch.delivery.service.worried.ModestCoffee;

/**
 * 提款页
 */
public class WithdrawIndexActivity extends BaseActivity {

    /**
     * Passed unchanged to every presenter.loadData call, so a retry from the error layout repeats
     * exactly the first request.
     */
    public String url = Strings.get("", "");
    public LoadingAnimView animView;
    public NetErrorLayout netErrorLayout;
    public View typeLayout1,typeLayout2;
    public ImageView imageView1,imageView2;
    /**
     * Null until initData creates it. The click handlers check for null before logging, but
     * loadData does not, so loadData must not run before initData.
     */
    public ancient.Presenter presenter;
    public TextView titleView3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_depo_draw_index;
    }

    @Override
    public void initView() {
        titleBar.setAppTitle(R.string.me_top_withdraw);
        animView = (LoadingAnimView)findViewById(R.id.anim_view);
        typeLayout1 = findViewById(R.id.type_layout1);
        typeLayout2 = findViewById(R.id.type_layout2);
        imageView1 = (ImageView) findViewById(R.id.image_view1);
        imageView2 = (ImageView) findViewById(R.id.image_view2);
        titleView3 = (TextView) findViewById(R.id.title_view3);
        // ORing the flag adds an underline and keeps whatever paint flags the TextView already
        // had.
        titleView3.setPaintFlags(titleView3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        imageView1.setImageBitmap(ImageLoader.loadBitmap(this, Drawables.imageResource1));
        imageView2.setImageBitmap(ImageLoader.loadBitmap(this, Drawables.imageResource2));
        typeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row logs its own click number (18 here, 17 for the second row) before
                // navigating, and skips the log if the presenter does not exist yet.
                if (presenter != null) {
                    presenter.logClick(18);
                }
                Navigator.openPage(WithdrawIndexActivity
                        .this, "");
            }
        });
        typeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.logClick(17);
                }
                Navigator.openLink(WithdrawIndexActivity.this, "");
            }
        });
        netErrorLayout = (NetErrorLayout) findViewById(R.id.net_error_layout);
        // Retrying reissues the same request to url through loadData.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        titleView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openTransfer(WithdrawIndexActivity.this, ModestCoffee.WalletType.UT);
            }
        });
        // The choices start hidden and the animation visible. Only handleResult with a non-empty
        // array reveals the choices, so the user cannot pick one before data arrives.
        typeLayout1.setVisibility(View.GONE);
        typeLayout2.setVisibility(View.GONE);
        titleView3.setVisibility(View.GONE);
        animView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        setAutoLoad(false);
        // The presenter is created before loadData runs, which dereferences it at once.
        presenter = new ancient.Presenter(this);
        loadData();
    }

    public final void loadData() {
        // Routes a successful result to handleResult and a failure's message to showError; the
        // error code is not used.
        presenter.loadData(url, new RequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleResult(obj);
            }

            @Override
            public void onError(String code, String msg) {
                showError(msg);
            }
        });
    }

    /**
     * A null result is ignored entirely, so the loading animation stays visible. Any other result
     * must be a JSONArray, or the cast throws a ClassCastException.
     */
    public final void handleResult(Object obj) {
        if (obj != null) {
            JSONArray jsonArray = (JSONArray)obj;
            if (netErrorLayout != null) {
                netErrorLayout.setVisibility(View.GONE);
            }
            if (animView != null) {
                animView.setVisibility(View.GONE);
            }
            // Only the array's length matters here, not its contents. For example, [] has length
            // 0, so the page opens another screen and finishes instead of showing the choices.
            if (jsonArray.length() > 0) {
                typeLayout1.setVisibility(View.VISIBLE);
                typeLayout2.setVisibility(View.VISIBLE);
                titleView3.setVisibility(View.VISIBLE);
            } else {
                Navigator.openPage(this, "");
                finish();
            }
        }
    }

    public final void showError(String msg) {
        if (animView != null) {
            animView.setVisibility(View.GONE);
        }
        if (netErrorLayout != null) {
            // The error layout's text comes from the shared AppConfig instance rather than from
            // msg, which is only shown as a message.
            netErrorLayout.setTextValue2(AppConfig.getInstance().text);
            netErrorLayout.setVisibility(View.VISIBLE);
        }
        // "".equals(null) is false, so a null msg still reaches showMessage.
        if (!"".equals(msg)) {
            showMessage(msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 214 and 213 both close this screen; any other result code leaves it open.
        if (resultCode == 214) {
            finish();
        } else if (resultCode == 213) {
            finish();
        }
    }
}
