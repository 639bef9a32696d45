/*
 * Base for fragments hosted by a BaseActivity. onCreate resolves the host activity, the child
 * fragment manager and, when nested in another BaseFragment, that parent. onCreateView inflates
 * the subclass layout into view and then runs initView and initData.
 */
package dry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 类描述：文章Fragment基类
 */
public abstract class BaseFragment extends Fragment {

	public String tag = this.getClass().getSimpleName();

	public FragmentManager childFragmentManager = null;
	public FragmentTransaction transaction = null;

	public View view;

	public BaseActivity activity;
	public BaseFragment parentPage = null;

	public abstract int getLayoutId();

    public abstract void initData();

	public abstract void initView();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fragment parent = getParentFragment();
		childFragmentManager = getChildFragmentManager();
		if (parent instanceof BaseFragment) {
			parentPage = (BaseFragment) parent;
		}
		// The cast requires the host to be a BaseActivity; any other host throws
		// ClassCastException.
		activity = (BaseActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// view is assigned before initView runs, so subclasses can find child views through it.
		view = inflater.inflate(getLayoutId(), null);
		initView();
        initData();
		return view;
	}

}
