/*
 * Error panel shown when the network fails, with a title text, a retry button and a tips link.
 * Retry taps go to the listener set through setClickListener. Tips taps open a page through
 * PageNavigator, using the view's context as an Activity. Both handlers ignore clicks that
 * ClickHelper reports as too fast.
 */
package dramatically.adjustment.depending;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import highly.PageNavigator;
import hyh.ph.bn.R;

import leave.StringUtils;

import recognize.ClickHelper;

import suffer.ResUtils;

import whether.post.unknown.proposal.TitleTextView;

public class NetErrorView extends LinearLayout {

	public View.OnClickListener clickListener;
	public TitleTextView titleText;
	public TextView retryButton;
	public TextView tipsText;
	public Context context;

	public NetErrorView(Context context) {
		super(context);
		initView(context);
	}

	public NetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public NetErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public void setClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}
	
	public void setTextValue(String text) {
		if(titleText!=null) {
			titleText.setText(text);
		}
	}
	
	/**
	 * Builds a two-line title: a fixed error string, then the host taken from the given URL text.
	 */
	public void setTextValue2(String text) {
		if(titleText!=null) {
			String v = StringUtils.getHostFromUrl(text);
			titleText.setText(ResUtils.getString(R.string.no_network_error3)+"\n"+v);
		}
	}

	public void initView(final Context context) {
		// Inflates with attachToRoot true, so the layout's children become direct content of this
		// LinearLayout. All three constructors route through here.
		View root = LayoutInflater.from(context).inflate(R.layout.net_error_view, this, true);
		this.context = context;
		retryButton = (TextView) root.findViewById(R.id.net_error_btn);
		tipsText = (TextView) root.findViewById(R.id.errorTips2);
		titleText = (TitleTextView) root.findViewById(R.id.net_error_title);
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ClickHelper.isFastClick())
					return;
				// Without a listener, retry taps are dropped.
				if (clickListener != null)
					clickListener.onClick(v);
			}
		});
		tipsText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ClickHelper.isFastClick())
					return;
				// The cast requires the view to have been created with an Activity context,
				// otherwise it throws ClassCastException.
				PageNavigator.open((Activity)context);
			}
		});
	}
}
