/*
 * Hosts three pager pages (home, service, map) in a NoScrollViewPager and switches between them
 * from three bottom tab rows, marking the chosen tab with a red icon and text and greying the
 * others. initView inflates the layout, finds the views and registers a broadcast receiver with
 * the host activity; onDestroyView unregisters it. initData then builds the page list, the adapter
 * and the tab click listeners, and it uses views found in initView, so it must run after it. Each
 * tab switch also calls enableSlidingMenu, which reaches into the host MainActivity's SlidingMenu.
 */
package cn.evtevex.client.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevex.client.MainActivity;
import cn.evtevex.client.R;
import cn.evtevex.client.activity.LoginActivity;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.base.BaseFragment;
import cn.evtevex.client.base.PagerBaseFragment;
import cn.evtevex.client.base.impl.HomePagerFragment;
import cn.evtevex.client.base.impl.MapPagerFragment;
import cn.evtevex.client.base.impl.NearPagerFragment;
import cn.evtevex.client.base.impl.ServicePagerFragment;
import cn.evtevex.client.view.NoScrollViewPager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面Fragment
 */
public class ContentFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Page fragments in tab order: index 0 is home, 1 is service and 2 is map. The adapter and
     * every setCurrentItem index in this class rely on this order.
     */
    private List<PagerBaseFragment> pbf;
    private FragmentStatePagerAdapter fadapter;
    private NoScrollViewPager mNoScrollViewPager;
    private RelativeLayout rl_home, rl_know, rl_near;
    private ImageView iv_home, iv_know, iv_near, iv_pet;
    private TextView tv_home, tv_know, tv_near, tv_pet;
    private NearPagerFragment nearPagerFragment;
    private LinearLayout ll_home;
    private RelativeLayout rl_pet;

    @Override
    public View initView() {
        // Inflated with no parent; the fragment's container attaches the returned view.
        View view = View.inflate(mActivity, R.layout.content_fragment, null);
        mNoScrollViewPager = (NoScrollViewPager) view
                .findViewById(R.id.vp_content_pager);
        rl_home = (RelativeLayout) view.findViewById(R.id.rl_home);
        rl_know = (RelativeLayout) view.findViewById(R.id.rl_know);
        rl_near = (RelativeLayout) view.findViewById(R.id.rl_near);
        iv_home = (ImageView) view.findViewById(R.id.iv_home);
        iv_know = (ImageView) view.findViewById(R.id.iv_know);
        iv_near = (ImageView) view.findViewById(R.id.iv_locaation);
        tv_home = (TextView) view.findViewById(R.id.tv_home);
        tv_know = (TextView) view.findViewById(R.id.tv_know);
        tv_near = (TextView) view.findViewById(R.id.tv_near);

        // Registered on the activity rather than the fragment, so it must be balanced by the
        // unregister in onDestroyView, one call for each time initView runs.
        getActivity().registerReceiver(mReceiver,
                new IntentFilter(MyConstant.BROADCAST_SERVICE));
        return view;
    }

    /**
     * 收到广播后切换到服务页面
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both branches do the same thing: they mark the service tab as selected and jump to
            // page 1.
            if (intent.getAction().equals(MyConstant.BROADCAST_SERVICE)) {
                iv_home.setBackgroundResource(R.drawable.icon_home2);
                iv_know.setBackgroundResource(R.drawable.icon_serve);
                iv_near.setBackgroundResource(R.drawable.icon_map2);
                tv_home.setTextColor(getResources().getColor(R.color.danhuise));
                tv_know.setTextColor(getResources().getColor(R.color.text_red));
                tv_near.setTextColor(getResources().getColor(R.color.danhuise));
                // Passing false jumps straight to the page with no scroll animation.
                mNoScrollViewPager.setCurrentItem(1, false);
                enableSlidingMenu(true);
            } else if (intent.getAction().equals(MyConstant.BROADCAST_JUDGE)) {
                iv_home.setBackgroundResource(R.drawable.icon_home2);
                iv_know.setBackgroundResource(R.drawable.icon_serve);
                iv_near.setBackgroundResource(R.drawable.icon_map2);
                tv_home.setTextColor(getResources().getColor(R.color.danhuise));
                tv_know.setTextColor(getResources().getColor(R.color.text_red));
                tv_near.setTextColor(getResources().getColor(R.color.danhuise));
                mNoScrollViewPager.setCurrentItem(1, false);
                enableSlidingMenu(true);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerReceiver in initView; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not currently registered.
        getActivity().unregisterReceiver(mReceiver);
    }

    @Override
    public void initData() {
        pbf = new ArrayList<PagerBaseFragment>();
        nearPagerFragment = new NearPagerFragment();
        pbf.add(new HomePagerFragment());
        pbf.add(new ServicePagerFragment());
        pbf.add(new MapPagerFragment());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        fadapter = new MyPagerFragmentAdapter(getChildFragmentManager());

        // With three pages and the offscreen limit of 2 set next, all three pages stay alive
        // whichever one is selected, so switching tabs does not recreate them.
        mNoScrollViewPager.setAdapter(fadapter);
        // 设置缓存页面个数
        mNoScrollViewPager.setOffscreenPageLimit(2);
        // 设置按钮点击事件
        rl_home.setOnClickListener(this);
        rl_know.setOnClickListener(this);
        rl_near.setOnClickListener(this);
        // This listener ignores page changes. Tab icons and colors are updated only by onClick and
        // the receiver, and not by selectePager.
        mNoScrollViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * All three callbacks are empty, so no page event changes any state here.
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {

        }

    }

    //修改SlidingMenu
    public void enableSlidingMenu(boolean enable) {
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        MainActivity mainui = (MainActivity) mActivity;
        SlidingMenu mSlidingMenu = mainui.getSlidingMenu();
        if (enable) {
            // TOUCHMODE_MARGIN lets the menu be dragged open from the screen edge, while
            // TOUCHMODE_NONE turns dragging off. Every call in this class passes true.
            mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        } else {
            mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // 首页点击事件
        if (v.getId() == R.id.rl_home) {
            mNoScrollViewPager.setCurrentItem(0, false);
            iv_home.setBackgroundResource(R.drawable.icon_home);
            iv_know.setBackgroundResource(R.drawable.icon_serve2);
            iv_near.setBackgroundResource(R.drawable.icon_map2);
            tv_home.setTextColor(getResources().getColor(R.color.text_red));
            tv_know.setTextColor(getResources().getColor(R.color.danhuise));
            tv_near.setTextColor(getResources().getColor(R.color.danhuise));
            enableSlidingMenu(true);
        } else if (v.getId() == R.id.rl_know) {
            // The service tab needs a login. When the user is logged out, it opens LoginActivity
            // with a "prePager" extra and leaves the current page and the tab colors as they were.
            if (!AppInfo.isLogin) {
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("prePager", "HistoryActivity");
                startActivity(intent);
            } else {
                iv_home.setBackgroundResource(R.drawable.icon_home2);
                iv_know.setBackgroundResource(R.drawable.icon_serve);
                iv_near.setBackgroundResource(R.drawable.icon_map2);
                tv_home.setTextColor(getResources().getColor(R.color.danhuise));
                tv_know.setTextColor(getResources().getColor(R.color.text_red));
                tv_near.setTextColor(getResources().getColor(R.color.danhuise));
                mNoScrollViewPager.setCurrentItem(1, false);
                enableSlidingMenu(true);
            }
        } else if (v.getId() == R.id.rl_near) {
            // The map tab needs no login check, unlike the service tab.
            mNoScrollViewPager.setCurrentItem(2, false);
            iv_home.setBackgroundResource(R.drawable.icon_home2);
            iv_know.setBackgroundResource(R.drawable.icon_serve2);
            iv_near.setBackgroundResource(R.drawable.icon_map);
            tv_home.setTextColor(getResources().getColor(R.color.danhuise));
            tv_know.setTextColor(getResources().getColor(R.color.danhuise));
            tv_near.setTextColor(getResources().getColor(R.color.text_red));
            enableSlidingMenu(true);
        }
    }

    class MyPagerFragmentAdapter extends FragmentStatePagerAdapter {

        public MyPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            // Returns the same instances held in pbf rather than creating a new fragment on each
            // call.
            return pbf.get(arg0);
        }

        @Override
        public int getCount() {
            return pbf.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so all pages are destroyed and instantiated again.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    /**
     * 页面转换
     */
    public void selectePager(int position) {
        // Changes only the page, without touching tab icons or colors. The position must be 0, 1
        // or 2 to match pbf.
        mNoScrollViewPager.setCurrentItem(position, false);
        enableSlidingMenu(true);
    }

}
