/*
 * Stacks four full-size state views (loading, error, empty, success) in a FrameLayout and shows
 * only the one that matches mState. Construction adds the views, shows the loading view and starts
 * a load at once. A background thread waits 1.5 seconds, calls the subclass's requestData, maps
 * the result to a state through checkData and posts showPage to the UI thread. The error view's
 * reload button restarts the same cycle. createSuccessView runs inside this superclass
 * constructor, before subclass field initializers.
 */
package cn.evtevex.client.fragment;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.evtevex.client.R;
import cn.evtevex.client.utils.CommonUtil;

import java.util.List;

/**
 * 自定义的ContentPage
 *
 */
public abstract class ContentPage extends FrameLayout {

    /**
     * State codes held in mState and matched by the switch in showPage.
     */
    private final int STATE_LOADING = 1;// 代表正在加载

    private final int STATE_SUCCESS = 2;// 加载成功

    private final int STATE_ERROR = 3;// 加载失败

    private final int STATE_EMPTY = 4;// 加载为空

    private View loadingView;

    private View errorView;

    private View successView;

    private View emptyView;

    /**
     * Starts as loading, so the first showPage call during construction shows the loading view.
     */
    private int mState = STATE_LOADING;// 默认为正在加载

    public ContentPage(Context context) {
        super(context);
        initContentPage();
    }

    public ContentPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentPage();
    }

    public ContentPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContentPage();
    }

    private void initContentPage() {
        // MATCH_PARENT for both width and height, so every state view fills the page.
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // 1.给FrameLayout添加加载中的View
        if (loadingView == null) {
            loadingView = View.inflate(getContext(), R.layout.page_loading,
                    null);
        }

        // Views are added in the order loading, error, empty, success, so success sits on top;
        // showPage keeps only one of them visible at a time.
        this.addView(loadingView, params);

        // 2.加载失败的View
        if (errorView == null) {
            errorView = View.inflate(getContext(), R.layout.page_error,
                    null);

            // 给按钮添加重试点击事件
            Button btn_reload = (Button) errorView.findViewById(R.id.btn_reload);
            // Reload sets the state back to loading, shows the spinner at once and then starts a
            // fresh request.
            btn_reload.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 点击刷新页面
                    mState = STATE_LOADING;
                    showPage();// 显示正在加载的状态
                    requestDataAndRefreshPage();
                }
            });
        }

        this.addView(errorView, params);

        // 3.加载为空的View
        if (emptyView == null) {
            emptyView = View
                    .inflate(getContext(), R.layout.page_empty, null);
        }

        this.addView(emptyView, params);

        // 4.给FrameLayOut添加加载成功的View
        if (successView == null) {
            // 如果成功的View为空就让子类来指定
            successView = createSuccessView();
        }
        // A null success view cannot be added or shown, so construction fails here instead.
        if (successView == null) {
            throw new IllegalArgumentException(
                    "The method createSuccessView() can not return null!");
        }
        this.addView(successView, params);

        // Showing the loading view before the request starts keeps it on screen during the delay
        // and the fetch.
        showPage();// 根据状态显示对应的View

        requestDataAndRefreshPage();// 请求加载数据且刷新界面
    }

    /**
     * 请求加载数据且刷新界面
     */
    public void requestDataAndRefreshPage() {
        // Each call starts a new thread. Repeated reload clicks can run several requests at once,
        // and the last one to finish sets the final state.
        new Thread() {
            @Override
            public void run() {
                // A fixed 1500 ms pause comes before every requestData call, including reloads.
                SystemClock.sleep(1500);// 让子线程休息一会
                // 请求并且解析数据
                Object data = requestData();
                // 根据请求的数据判断状态
                mState = checkData(data);
                // 在主线程中，根据最新mState刷新页面
                CommonUtil.runOnUIThread(new Runnable() {

                    @Override
                    public void run() {
                        showPage();
                    }
                });
            }
        }.start();

    }

    /**
     * 根据请求的数据判断状态
     */
    private int checkData(Object data) {
        // Null means failure and an empty List means empty. Anything else,
        // including a non-List object, counts as success.
        int state = STATE_SUCCESS;// 默认为加载成功
        // Examples: null gives STATE_ERROR, an empty ArrayList gives STATE_EMPTY, a list of 3
        // items gives STATE_SUCCESS, and a String gives STATE_SUCCESS.
        if (data != null) {
            if (data instanceof List) {
                List list = (List) data;
                if (list.size() == 0) {
                    // 如果请求的是一个集合，并且集合的长度为0
                    state = STATE_EMPTY;
                }
            }
        } else {
            // 此时数据请求失败
            state = STATE_ERROR;
        }
        return state;
    }

    /**
     * 根据状态显示对应的View
     */
    private void showPage() {
        // 隐藏所有的View
        loadingView.setVisibility(View.INVISIBLE);
        // Touches views, so it must run on the UI thread; the worker thread reaches it through
        // CommonUtil.runOnUIThread.
        errorView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        successView.setVisibility(View.INVISIBLE);
        // 根据当前的mState，选择正确的页面来显示
        switch (mState) {
            case STATE_LOADING:
                loadingView.setVisibility(View.VISIBLE);
                break;
            case STATE_SUCCESS:
                successView.setVisibility(View.VISIBLE);
                break;
            case STATE_ERROR:
                errorView.setVisibility(View.VISIBLE);
                break;
            case STATE_EMPTY:
                emptyView.setVisibility(View.VISIBLE);
                break;

            // An unknown state leaves all four views invisible.
            default:
                break;
        }

    }

    /**
     * 加载成功的View由子类重写
     *
     * @return 加载成功的View
     */
    protected abstract View createSuccessView();

    /**
     * 请求加载数据
     */
    protected abstract Object requestData();

}
