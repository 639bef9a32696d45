/*
 * Shows a horizontal error panel whose layout is inflated into itself, and every constructor runs
 * initView to hook up the retry button. A click on that button goes through only when ClickHelper
 * does not flag it as a fast repeat and NetworkUtils reports a connection. It then asks the shared
 * ReloadNotifier to reload with the value 2.
 */
package especially.legal.disorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import recognize.ClickHelper;

public class ServerErrorView extends LinearLayout implements View.OnClickListener {

    // retry button of the server error view
    public TextView errorButton;
    
    public Context context;

    public ServerErrorView(Context context) {
        super(context);
        initView(context);
    }

    public ServerErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ServerErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        
        // ignore repeated clicks
        if (ClickHelper.isFastClick()) {
            return;
        }
        
        int vId = v.getId();

        if (vId == R.id.net_error_btn) {
            if (composition.NetworkUtils.isConnected()) {
                sustain.ReloadNotifier.getInstance().notifyReload(2);

            }

        }

    }
    public final void initView(Context context) {
        setOrientation(HORIZONTAL);
        this.context = context;

        // Passing this view as the parent with attach set to true adds the layout's children to
        // this LinearLayout, so the returned view is the panel itself and findViewById searches
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_common_server_error, this, true);
        errorButton = (TextView) view.findViewById(R.id.net_error_btn);
        
        errorButton.setOnClickListener(this);
    }

}
