/*
 * Location helpers: a one-shot Baidu location request whose result reaches a Handler as a Bundle,
 * and a great-circle distance in metres between two longitude/latitude points.
 */
package cn.evtevex.client.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtils {
	/**
	 * Mean Earth radius; every distance scales linearly with it.
	 */
	private static final double EARTH_RADIUS = 6371000;// 米

	/**
	 * 定位一次，结果发给handler：data中"jingdu"为经度，"weidu"为纬度
	 */
	public static void getLocation(Context context, final Handler handler) {
		final LocationClient client = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		client.setLocOption(option);
		// The listener removes itself and stops the client on the first fix, so each call reports
		// at most one location.
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				client.unRegisterLocationListener(this);
				client.stop();
				Bundle data = new Bundle();
				data.putDouble("jingdu", location.getLongitude());
				data.putDouble("weidu", location.getLatitude());
				// obtainMessage binds the message to this handler, so the Bundle is handled on the
				// handler's thread.
				Message msg = handler.obtainMessage();
				msg.setData(data);
				handler.sendMessage(msg);
			}
		});
		client.start();
	}

	/**
	 * 两点间球面最短距离（米）
	 */
	public static double getShortestDistance(double lng1, double lat1, double lng2, double lat2) {
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		// Haversine formula: for two equator points one degree of longitude apart, h = sin²(0.5°)
		// and the result is 6371000 × 0.017453 ≈ 111195 m.
		double a = Math.sin((radLat2 - radLat1) / 2);
		double b = Math.sin(Math.toRadians(lng2 - lng1) / 2);
		double h = a * a + Math.cos(radLat1) * Math.cos(radLat2) * b * b;
		// min(1, …) keeps rounding from pushing asin's argument above 1, which would give NaN.
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
	}
}
