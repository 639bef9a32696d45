/*
 * Horizontal bar built entirely in code, with an icon, a single-line scrolling text view that
 * takes the remaining width, and a close button. It starts hidden and becomes visible only once
 * setText receives non-empty text. Clicks on the close icon are passed on to the listener
 * registered through setOnClickCloseCallBack, if there is one.
 */
package reflect.citizen;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import diversity.talent.assistant.touch.GrabAircraft;

import hyh.ph.bn.R;

import newly.StringDecoder;

public class TipsBarView extends LinearLayout
{
	public Context context;
	public ImageView closeView;
	public GrabAircraft textView;

	public final String emptyText = StringDecoder.decode("", "");
	/**
	 * Set to true by each successful setText and never reset here, so it records that text was
	 * shown at least once.
	 */
	public boolean hasContent = false;

	public View.OnClickListener closeListener = null;
	
	public TipsBarView(Context context) {
		super(context);
		init(context);
	}
	
	public TipsBarView(Context context, AttributeSet attr) {
		super(context, attr);
		init(context);
	}

	public final void init(Context context){
		this.context = context;
		int padding = cultural.DensityUtil.getInstance().dpToPx(8, getContext());
		int iconSize = cultural.DensityUtil.getInstance().dpToPx(18, getContext());
		int textMargin = cultural.DensityUtil.getInstance().dpToPx(5, getContext());

		// Hidden until setText supplies text, so an empty bar takes no space in the layout.
		setVisibility(GONE);

		setGravity(Gravity.CENTER);
		setPadding(padding, 0, padding, 0);
		setOrientation(LinearLayout.HORIZONTAL);
		setMinimumHeight(cultural.DensityUtil.getInstance().dpToPx(35, getContext()));

		ImageView iconView = new ImageView(context);
		iconView.setScaleType(ImageView.ScaleType.CENTER);
		iconView.setImageResource(R.mipmap.a_icon_kyc_tips);

		closeView = new ImageView(context);
		closeView.setScaleType(ImageView.ScaleType.CENTER);
		closeView.setImageResource(R.mipmap.liou_tips_close);
		closeView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(closeListener != null){
					closeListener.onClick(v);
				}
			}
		});

		textView = new GrabAircraft(context);
		textView.setTextColor(0xFFDE8C17);
		textView.setTextSize(12);
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// A limit of -1 makes the marquee repeat without end.
		textView.setMarqueeRepeatLimit(-1);
		textView.setText(StringDecoder.decode("", ""));

		addView(iconView, iconSize, iconSize);

		// Zero width with weight 1 lets the text take whatever width the two 18dp icons leave.
		LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		textViewParams.setMargins(textMargin, textMargin, textMargin, textMargin);
		addView(textView, textViewParams);

		addView(closeView, iconSize, iconSize);
	}
	
	public void setText(String txt){
		// Hides first, so null or empty text leaves the bar hidden even if it was showing earlier
		// text.
		setVisibility(GONE);
		if(textView == null || txt == null || txt.length() <= 0) return;

		textView.setText(txt);
		setVisibility(VISIBLE);
		hasContent = true;
	}
	
	public void setOnClickCloseCallBack(OnClickListener listener){
		closeListener = listener;
	}
}
