/*
 * Base for the app's activities. onCreate registers the activity in a shared stack, lets a
 * subclass run initBefore, sets the subclass layout, styles the status bar, and then runs initView
 * followed by initData. onDestroy undoes the registration and releases the tip, the loading dialog
 * and the fragment references. Between those points it swaps fragments into R.id.contentFragment,
 * showing one and hiding the previous one. It also offers keyboard, tip and loading-dialog helpers
 * that keep their current instance in a field.
 */
package dry;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nhjyglobal.app.R;

/**
 * 类描述：Activity基类
 * 
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener  {
	public String tag = "BaseActivity";//打印日志标识
	/**
	 * showFragment uses this tag both to look up and to add a fragment; it stays empty unless a
	 * subclass sets it.
	 */
	public String fragmentTag = "";//文章内容Fragment的标签
	public FragmentManager fragmentManager = null;//Fragment管理器
	public FragmentTransaction transaction = null;//Fragment事务
	public BaseFragment currentFragment = null;//当前显示的fragment
	public collapse.TipView tipView = null;
	public occupy.LoadingDialog loadingDialog; //转圈圈
	public FragmentActivity self;

	/**
	 * 避免字体大小，因为系统设置更改，影响到了app的页面布局变化
	 */
	@Override
	public Resources getResources() {
		Resources resource = super.getResources();
		if (resource == null) return resource;
		// Runs whenever the system font scale differs from 1, e.g. 1.15 is reset to 1, so text
		// sized in sp keeps the designed layout; once reset, later calls skip the update.
		if (resource.getConfiguration().fontScale != 1) {
			Configuration config = resource.getConfiguration();
			config.fontScale = (float) 1;
			resource.updateConfiguration(config, resource.getDisplayMetrics());
		}
		return resource;
	}

	public void initStatusBar(){
		Log.i(tag,"this="+ this);
		cite.StatusBarStyle.with(this).statusBarColor(R.color.nhjy_color_bg).fitsSystemWindows(true).darkFont(true).apply();
	}

	/**
	 * 获取资源Id
	 * @return
	 */
	public abstract int getLayoutId();

	/**
	 * 初始化之前的函数
	 */
	public void initBefore(){};

	/**
	 * 初始化页面数据
	 */
	public abstract void initData();

	/**
	 * 初始化基本布局
	 */
	public abstract void initView();

	/**
	 * 页面被点击
	 * @param view
	 */
	@Override
	public void onClick(View view) {

	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard(IBinder token) {
		
		// A null token, e.g. from a view not attached to a window, is ignored; HIDE_NOT_ALWAYS
		// leaves the keyboard open if it was forced open.
		if (token != null) {
			InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(token,
				InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 隐藏动画栓
	 */
	public void hideLoading(){
		if(loadingDialog!=null){
			loadingDialog.dismiss();
			// Clearing the field makes the next showLoading build a new dialog instead of touching
			// the dismissed one.
			loadingDialog = null;
		}
	}

	/**
	 * 显示Fragment
	 * @param fragment
	 */
	public void showFragment(BaseFragment fragment) {
		// onDestroy clears fragmentManager, so it is fetched again here when needed.
		if (fragmentManager == null) {
			fragmentManager = getSupportFragmentManager();
		}
		// A new transaction is begun on every call. The fragment is added only when nothing is
		// stored under fragmentTag and it is not already added; an IllegalStateException from add
		// is printed, and the hide, show and commit still run.
		transaction = fragmentManager.beginTransaction();
		// 如果当前fragmentManager重没有这个fragment
		if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
			// 如果这个fragment没在
			if (!fragment.isAdded()) {
				try {
					transaction.add(R.id.contentFragment, fragment,
							fragmentTag);
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		}
		// Hiding the previous fragment rather than removing it keeps its state. For example,
		// showing A then B hides A, shows B and sets currentFragment to B; showing A again hides B
		// and shows the already added A.
		if (currentFragment != null) {
			transaction.hide(currentFragment);
		}
		transaction.show(fragment);
		// commit schedules the transaction rather than running it at once, so currentFragment is
		// updated before the change appears on screen.
		transaction.commit();
		currentFragment = fragment;
	}
	
	/**
	 * A null or empty tip does nothing.
	 */
	public void showTip(String tip){
		if(TextUtils.isEmpty(tip))
			return;
		// A TipView is rebuilt once the old one is closed, while an open one just gets the new
		// text. It is built with the application context rather than this activity.
		if(tipView==null||tipView.closed){
			tipView = new collapse.TipView(com.app.nhjy_mj.NHJYApp.getContext(), tip);
		}else{
			tipView.setText(tip);
		}
		tipView.show();
	}
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		self = this;
		// The application context is stored in the app class before any subclass hook runs.
		com.app.nhjy_mj.NHJYApp.context = getApplicationContext();
		util.ActivityStack.getInstance().push(this);
		// initBefore runs before setContentView, the point after which window features can no
		// longer be requested; initStatusBar follows the layout so it styles a window that already
		// has content.
		initBefore();
		setContentView(getLayoutId());
		initStatusBar();
		fragmentManager = getSupportFragmentManager();
		// init runs initView before initData, so subclasses find their views before filling them.
		init(null);
	}

	@Override
	public void onDestroy() {
		try {
			// Removal from the activity stack comes first; any exception during teardown is
			// printed and not rethrown.
			util.ActivityStack.getInstance().remove(this);
			cite.StatusBarStyle.with(this).destroy();
			super.onDestroy();
			if (null != fragmentManager) {
				fragmentManager = null;
			}
			if (transaction != null) {
				transaction = null;
			}
			if(tipView!=null){
				tipView.dismiss();
				tipView = null;
			}
			hideLoading();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化
	 * @param params
	 */
	public void init(final Object params){
		initView();
		initData();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * 显示动画栓
	 */
	public void showLoading() {
		// A new dialog is made only when there is none or the current one is no longer showing, so
		// repeated calls leave one dialog. setCancelable(false) stops the back key from dismissing
		// it, leaving hideLoading to close it.
		if(loadingDialog==null||!loadingDialog.isShowing()) {
			loadingDialog = occupy.LoadingDialog.showDialog(this);
			loadingDialog.setCancelable(false);
		}
	}
}
