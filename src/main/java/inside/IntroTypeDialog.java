/*
 * Shows a cancelable dialog with a title, an HTML pane and, when there is more than one entry, a
 * three-column grid for picking among entries. initViews binds the views and wires the close
 * button and WebView touch handling. onCreate fills the title and loads the first entry's content.
 * Picking a grid cell reloads the pane with that entry's content. The entries list is handed to
 * the grid adapter and is also indexed directly on each pick, so adapter positions are taken to
 * match list indexes.
 */
package inside;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import especially.NoticeTypeAdapter;
import especially.legal.abroad.NoticeResponse;

import hyh.ph.bn.R;

import java.util.List;

/**
 * 图文简介对话框类
 * 功能点：
 * 1.初始化控件
 * 2.显示详情
 * 3.切换详情
 */
public class IntroTypeDialog extends true_.BaseDialog {
    
    public String title;
    public List<NoticeResponse.Data> items;
    
    public Context context;
    public NoticeTypeAdapter adapter;
    
    public TextView titleView;
    public RecyclerView typeList;
    public WebView webView;
    public ImageView closeButton;
    
    /**
     * Only stores the arguments; no view is touched until initViews runs.
     */
    public IntroTypeDialog(Context context, String title, List<NoticeResponse.Data> items) {
        super(context);
        this.context = context;
        this.title = title;
        this.items = items;
    }
    
    public final void setupList() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        typeList.setLayoutManager(layoutManager);
        adapter = new NoticeTypeAdapter(context, items);
        typeList.setAdapter(adapter);
        adapter.setOnItemClickListener(
            (listAdapter, view, position) -> onItemSelected(listAdapter, view, position)
        );
    }
    /**
     * Relies on initViews having already bound titleView, webView and typeList; if they were still
     * null, these calls would throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        titleView.setText(title);
        
        // Renders the first entry's HTML with no base URL; if items is empty or loading throws,
        // the exception is caught and the pane stays empty.
        try {
            webView.loadDataWithBaseURL(null, items.get(0).getContent(), newly.StringDecoder.decode("",""),
                newly.StringDecoder.decode("",""), null);
        } catch (Exception e) {}
        
        // A single entry needs no chooser, so the grid is hidden and never gets an adapter; with
        // two or more entries it is shown and filled.
        if (items.size() > 1) {
            typeList.setVisibility(View.VISIBLE);
            setupList();
        } else {
            typeList.setVisibility(View.GONE);
        }
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews(View parentView) {
        titleView = (TextView) parentView.findViewById(R.id.tv_title);
        closeButton = (ImageView) parentView.findViewById(R.id.iv_close);
        typeList = (RecyclerView) parentView.findViewById(R.id.rv_type);
        webView = (WebView) parentView.findViewById(R.id.wv_content);
        
        closeButton.setOnClickListener(view -> onCloseClicked(view));
        webView.setWebChromeClient(new WebChromeClient());
        webView.setOnTouchListener((view, event) -> onWebViewTouch(view, event));
    }
    
    /**
     * position comes from the grid adapter and indexes items directly, so the grid must list
     * entries in the same order as items.
     */
    private void onItemSelected(corporation.JetSelf listAdapter, View view, int position) {
        webView.loadDataWithBaseURL(null, items.get(position).getContent(), newly.StringDecoder.decode("",""),
            newly.StringDecoder.decode("",""), null);
    }
    
    private void onCloseClicked(View view) {
        dismiss();
    }
    
    // 让WebView自己处理滑动，不被父布局拦截
    public static boolean onWebViewTouch(View view, MotionEvent event) {
        ((WebView) view).requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event unconsumed, so the WebView still scrolls and handles
        // clicks after asking its parents not to intercept.
        return false;
    }
    
    @Override
    public void initLayout() {
        // Supplies the layout resource through the inherited layoutId field.
        layoutId = R.layout.dialog_intro_type;
    }
    
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
