// Stand-in for the Baidu location SDK's LocationClient (a device): the fix is Android's last known location, the city its Geocoder's.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private static Geocoder geocoder;
	private static Context geocoderContext;
	private Context context;
	private List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private Handler main = new Handler(Looper.getMainLooper());
	private boolean started;

	public LocationClient(Context context) {
		this.context = context.getApplicationContext();
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started)
			return;
		started = true;
		locate();
	}

	public void stop() {
		started = false;
		main.removeCallbacksAndMessages(null);
	}

	private void locate() {
		new Thread() {
			public void run() {
				final BDLocation result = new BDLocation();
				Location fix = lastKnown(LocationManager.GPS_PROVIDER);
				if (fix == null)
					fix = lastKnown(LocationManager.NETWORK_PROVIDER);
				// With neither provider holding a last known fix, listeners still get a location
				// at 0, 0 with a null city, whereas the Baidu SDK reports a failed fix through the
				// location's type code.
				if (fix != null) {
					result.setLatitude(fix.getLatitude());
					result.setLongitude(fix.getLongitude());
					try {
						List<Address> addresses = getGeocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
						if (addresses != null && !addresses.isEmpty())
							result.setCity(addresses.get(0).getLocality());
					} catch (Exception e) {
					}
				}
				main.post(new Runnable() {
					public void run() {
						if (!started)
							return;
						for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners))
							l.onReceiveLocation(result);
						if (started && option.scanSpan >= 1000) {
							main.postDelayed(new Runnable() {
								public void run() {
									if (started)
										locate();
								}
							}, option.scanSpan);
						} else {
							started = false;
						}
					}
				});
			}
		}.start();
	}

	// stand-in only: the one Geocoder that gives every client its city, so that a run or a test can set its answers
	public static synchronized Geocoder getGeocoder(Context context) {
		Context app = context.getApplicationContext();
		if (geocoder == null || geocoderContext != app) {
			geocoder = new Geocoder(app);
			geocoderContext = app;
		}
		return geocoder;
	}

	private Location lastKnown(String provider) {
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			return lm.getLastKnownLocation(provider);
		} catch (Exception e) {
			return null;
		}
	}
}
