// Stand-in for the Baidu map demo's OverlayManager: the map that a group of overlays belongs to.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;

public class OverlayManager {

	protected BaiduMap mBaiduMap;

	public OverlayManager(BaiduMap baiduMap) {
		mBaiduMap = baiduMap;
	}
}
