package cn.evtevex.client.base.impl;

import cn.evtevex.client.base.PagerBaseFragment;

/**
 * 附近页面（主页面只创建，未加入ViewPager）
 */
public class NearPagerFragment extends PagerBaseFragment {
}
