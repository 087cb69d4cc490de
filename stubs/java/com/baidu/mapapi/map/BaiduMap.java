// Stand-in for the Baidu map SDK's BaiduMap: keeps the state, overlays and info window it is given; the info window's view is shown on the MapView.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	private MapView mapView;
	private int mapType;
	private float zoom;
	private LatLng target;
	private List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	private InfoWindow infoWindow;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapType(int mapType) {
		this.mapType = mapType;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.zoom != null)
			zoom = update.zoom;
		if (update.target != null)
			target = update.target;
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	public void showInfoWindow(InfoWindow window) {
		if (infoWindow != null)
			mapView.removeView(infoWindow.view);
		infoWindow = window;
		if (window.view.getParent() != null)
			((ViewGroup) window.view.getParent()).removeView(window.view);
		window.view.setTranslationY(window.yOffset);
		mapView.addView(window.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}
}
