// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker's image, by resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

	final int resId;

	BitmapDescriptor(int resId) {
		this.resId = resId;
	}
}
