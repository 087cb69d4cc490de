package cn.evtevex.client.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LocationUtilsTest {

	@Test
	public void distanceIsInMetresAlongTheSphereWithLongitudeFirst() {
		assertEquals(0, LocationUtils.getShortestDistance(116.4, 39.9, 116.4, 39.9), 0.001);
		// one degree of latitude
		assertEquals(111195, LocationUtils.getShortestDistance(116.4, 39.0, 116.4, 40.0), 1);
		// one degree of longitude at 60 degrees north is half as long
		assertEquals(55597, LocationUtils.getShortestDistance(10.0, 60.0, 11.0, 60.0), 50);
		assertEquals(LocationUtils.getShortestDistance(116.40, 39.90, 121.47, 31.23),
				LocationUtils.getShortestDistance(121.47, 31.23, 116.40, 39.90), 0.001);
	}
}
