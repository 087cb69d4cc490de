// Stand-in for the Baidu map SDK's RoutePlanSearch (a route service): one straight route between the two points,
// its time at about 30 km/h driving or 5 km/h walking; the result comes on the main thread.
package com.baidu.mapapi.search.route;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

/**
 * Each search builds its single route at once and posts the result to the main looper, so the
 * listener is called only when that looper runs, whereas the real SDK asks Baidu's route servers
 * over the network.
 */
public class RoutePlanSearch {

	private static final double DRIVING_SPEED = 30 / 3.6;
	private static final double WALKING_SPEED = 5 / 3.6;
	private OnGetRoutePlanResultListener listener;
	private Handler main = new Handler(Looper.getMainLooper());

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		final DrivingRouteResult result = new DrivingRouteResult();
		result.error = SearchResult.ERRORNO.NO_ERROR;
		result.routeLines = route(option.mFrom, option.mTo, DRIVING_SPEED);
		return main.post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onGetDrivingRouteResult(result);
			}
		});
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		final WalkingRouteResult result = new WalkingRouteResult();
		result.error = SearchResult.ERRORNO.NO_ERROR;
		result.routeLines = route(option.mFrom, option.mTo, WALKING_SPEED);
		return main.post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onGetWalkingRouteResult(result);
			}
		});
	}

	public void destroy() {
		listener = null;
	}

	private static List<RouteLine> route(PlanNode from, PlanNode to, double metresPerSecond) {
		LatLng a = from.location;
		LatLng b = to.location;
		float[] metres = new float[1];
		Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, metres);
		RouteLine line = new RouteLine();
		line.setDistance(Math.round(metres[0]));
		line.setDuration((int) Math.round(metres[0] / metresPerSecond));
		return Collections.singletonList(line);
	}
}
