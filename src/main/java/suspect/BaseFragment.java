package suspect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ancient.StatusChecker;


import science.CheckListener;

public abstract class BaseFragment extends monitor.BaseFragment {

    public String tag = getClass().getSimpleName();

    public StatusChecker loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        loader = new StatusChecker(getActivity());
        loader.check(new CheckListener() {
            @Override
            public void onChecked(int code) {
                onSuccess();
            }

            @Override
            public void onCheckFailed(int code, String message) {
                onFailure();
            }
        });
    }

    public abstract void onSuccess();

    public abstract void onFailure();
}
