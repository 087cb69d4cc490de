/*
 * Shows a map centred on a destination whose coordinates, name and description come from intent
 * extras, marks it with an icon and an info window, and fills in driving and walking travel times
 * from the device's position. initview finds the views and the map, then initdata reads the extras
 * and asks for the device location. The location reply stores start and end plan nodes in fields
 * and starts a driving search. The driving result writes its time and then starts a walking search
 * on the same nodes, whose result writes the walking time. The info window's button opens a dialog
 * of installed navigation apps; choosing one fetches the location again and launches that app
 * through an intent URI.
 */
package cn.evtevex.client.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.utils.CommonUtil;
import cn.evtevex.client.utils.LocationUtils;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.net.URISyntaxException;

/**
 * 地图跳转页面
 * 
 */
public class HospitalMapActivity extends BaseActivity implements View.OnClickListener, OnGetRoutePlanResultListener {

	/**
	 * The map view is given onResume, onPause and onDestroy by the lifecycle overrides below.
	 */
	private MapView mv_hospital_map;
	private TextView tv_drive;
	private TextView tv_walk;
	private ImageButton ib_map_hospital_back;
	private BaiduMap mBaiduMap;
	private AlertDialog.Builder builder;
	/**
	 * Set in initdata before the location request is made, so the location callback and onDestroy
	 * find it set; this one instance runs the driving search and then the walking search.
	 */
	private RoutePlanSearch mSearch = null;

	private OnGetRoutePlanResultListener listener;
	// 路线规划

	int nodeIndex = -1;

	private RouteLine route = null;

	/**
	 * Kept in fields because onGetDrivingRouteResult reuses both nodes for the walking search.
	 */
	private PlanNode stNode;
	private PlanNode enNode;
	OverlayManager routeOverlay = null;

	/**
	 * Destination coordinates from the launching intent; each defaults to 0 when its extra is
	 * missing, which puts the marker at latitude 0, longitude 0.
	 */
	private double lat;
	private double lng;
	private String name;
	private String desc;
	private LatLng hospitalPos = null;
	/**
	 * Device coordinates from the latest location fetched after a dialog choice; only the
	 * driving-direction URI uses them, as its origin.
	 */
	private double melat;
	private double melng;
	/**
	 * Entries of the navigation dialog; the dialog callback reads its length and text to map the
	 * tapped index to an app, so it must match the dialog last built.
	 */
	private String[] lists;
	private LatLng myPos;

	/**
	 * The no-title feature is requested before setContentView, as window features must be. The SDK
	 * is initialised before the layout holding the MapView is inflated. initview must run before
	 * initdata, which uses mBaiduMap.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 初始化地图功能
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_hospitalmap);

		initview();
		initdata();

	}

	/**
	 * The extras are read under the keys "lat" and "Lng". The marker and info window are added at
	 * once, while the route search waits for the location reply.
	 */
	private void initdata() {
		lat = getIntent().getDoubleExtra("lat", 0);
		lng = getIntent().getDoubleExtra("Lng", 0);
		name = getIntent().getStringExtra("name");
		desc = getIntent().getStringExtra("desc");
		hospitalPos = new LatLng(lat, lng);

		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(hospitalPos));

		// 路线检索
		mSearch = RoutePlanSearch.newInstance();

		// The reply carries the position under "jingdu" and "weidu"; from it the handler builds
		// both plan nodes and starts the driving search.
		LocationUtils.getLocation(getApplicationContext(), new Handler() {

			@Override
			public void handleMessage(Message msg) {
				double melng = msg.getData().getDouble("jingdu");
				double melat = msg.getData().getDouble("weidu");
				myPos = new LatLng(melat, melng);
				// 起点地址
				stNode = PlanNode.withLocation(myPos);
				// 目的地址
				enNode = PlanNode.withLocation(hospitalPos);
				// 驾驶
				initsearch(stNode, enNode);

			}
		});

		inithospitaladdress();
	}

	/**
	 * 起点使用驾驶路线
	 * 
	 * @param stNode
	 * @param enNode
	 */
	private void initsearch(PlanNode stNode, PlanNode enNode) {
		// This activity receives every route result; registering before drivingSearch ensures the
		// driving result has a listener.
		mSearch.setOnGetRoutePlanResultListener(this);
		mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));

	}

	/**
	 * 添加医院标签
	 */
	private void inithospitaladdress() {
		// 添加坐标图标
		LatLng point = new LatLng(lat, lng);
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_final);
		OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
		// The marker and the info window below share the destination point.
		mBaiduMap.addOverlay(option);

		// 准备要添加的布局文件
		View view = LayoutInflater.from(this).inflate(R.layout.item_hospital_location_desc, null);

		TextView tv_map_hospital_name = (TextView) view.findViewById(R.id.tv_map_hospital_name);
		TextView tv_map_hospital_address = (TextView) view.findViewById(R.id.tv_map_hospital_address);
		Button bt_gps = (Button) view.findViewById(R.id.bt_gps);
		// The navigation button inside the info window is handled by this activity's onClick under
		// the bt_gps case.
		bt_gps.setOnClickListener(this);
		tv_map_hospital_name.setText(name);
		tv_map_hospital_address.setText(desc);

		// 准备位置和y偏移量
		LatLng pt = new LatLng(lat, lng);

		// 创建InfoWindow展示的view,加载自定义的Item展示
		InfoWindow mInfoWindow = new InfoWindow(view, pt, -100);
		mBaiduMap.showInfoWindow(mInfoWindow);
	}

	private void initview() {

		mv_hospital_map = (MapView) findViewById(R.id.mv_hospital_map);
		tv_drive = (TextView) findViewById(R.id.tv_drive);
		tv_walk = (TextView) findViewById(R.id.tv_walk);
		ib_map_hospital_back = (ImageButton) findViewById(R.id.ib_map_hospital_back);
		ib_map_hospital_back.setOnClickListener(this);
		mBaiduMap = mv_hospital_map.getMap();

		// 设置普通地图显示
		mBaiduMap.setMapType(1);
	}

	/**
	 * The search object is destroyed first; the map view is destroyed after the superclass call.
	 */
	@Override
	protected void onDestroy() {
		// 释放资源
		mSearch.destroy();
		super.onDestroy();
		mv_hospital_map.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each lifecycle call is passed on to the MapView; onPause does the same for pausing.
		mv_hospital_map.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mv_hospital_map.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_map_hospital_back:
			finish();
			break;
		case R.id.bt_gps:
			// The two package checks decide the entries. Two installed apps give two entries in a
			// fixed order, and one app gives a single entry. With none, a toast is shown and the
			// switch is left before any dialog is built.
			boolean hasBaiduMap = CommonUtil.getAppInfos(getApplicationContext(),
					"com.baidu.BaiduMap");
			boolean hasAmap = CommonUtil.getAppInfos(getApplicationContext(),
					"com.autonavi.minimap");
			if (hasBaiduMap) {
				if (hasAmap) {
					lists = new String[] { "百度地图", "高德地图" };
				} else {
					lists = new String[] { "百度地图" };
				}

			} else {
				if (hasAmap) {
					lists = new String[] { "高德地图" };
				} else {
					Toast.makeText(this, "您手机还没有安装导航地图软件", Toast.LENGTH_SHORT)
							.show();
					break;
				}

			}

			builder = new AlertDialog.Builder(this);
			builder.setTitle("本地地图")
					.setItems(lists, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, final int which) {
							// Each tap fetches a fresh location, so the chosen app is launched
							// only when the location reply arrives.
							LocationUtils.getLocation(getApplicationContext(), new Handler() {
								private Intent intent02;

								@Override
								public void handleMessage(Message msg) {
									melat = msg.getData().getDouble("weidu");
									melng = msg.getData().getDouble("jingdu");

									// With two entries, index 0 is the first app and 1 the second.
									// With one entry the index can only be 0, so the entry text
									// decides.
									if (lists.length == 2) {
										if (which == 0) {
											Intent intent = null;
											try {
												// Intent.getIntent parses the intent: URI text. For
												// example, a device at 30.1,120.2 and a destination
												// at 30.3,120.4 give origin latlng:30.1,120.2 and
												// destination latlng:30.3,120.4 in driving mode. A
												// parse failure is printed and nothing is launched.
												intent = Intent
														.getIntent("intent://map/direction?origin=latlng:" + melat + "," + melng + "|name:"+ "我的位置" + "&destination=latlng:" + lat + "," + lng + "|"+ "宠物医院" + "&mode=driving&region="+ "宠物医院" +"&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
												startActivity(intent);
											} catch (URISyntaxException e) {
												e.printStackTrace();
											}

										} else if (which == 1) {
											// This URI carries only the destination coordinates;
											// setPackage limits the view intent to the second
											// app's package.
											Intent amapIntent = new Intent(Intent.ACTION_VIEW,
													Uri.parse("androidamap://navi?sourceApplication=" + "宠物医院" + "&lat=" + lat+ "&lon=" + lng + "&dev=1&style=2"));
											amapIntent.setPackage("com.autonavi.minimap");
											startActivity(amapIntent);
										}
									} else if (lists.length == 1) {
										if (lists[0].equals("百度地图")) {
											Intent intent = null;
											try {
												intent = Intent
														.getIntent("intent://map/direction?origin=latlng:" + melat + "," + melng + "|name:"+ "我的位置" + "&destination=latlng:" + lat + "," + lng + "|"+ "宠物医院" + "&mode=driving&region="+ "宠物医院" +"&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
												startActivity(intent);
											} catch (URISyntaxException e) {
												e.printStackTrace();
											}

										} else if (lists[0].equals("高德地图")) {
											Intent amapIntent = new Intent(Intent.ACTION_VIEW,
													Uri.parse("androidamap://navi?sourceApplication=" + "宠物医院" + "&lat=" + lat+ "&lon=" + lng + "&dev=1&style=2"));
											amapIntent.setPackage("com.autonavi.minimap");
											startActivity(amapIntent);
										}
									}
									if (!CommonUtil.getAppInfos(getApplicationContext(), "com.baidu.BaiduMap")) {
										CommonUtil.getAppInfos(getApplicationContext(), "com.autonavi.minimap");
									}
									
								}
							});
							
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
			break;
		default:
			break;
		}
	}

	/**
	 * 驾驶线路
	 */
	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A null result or any error code shows a toast and returns. The walking search then never
		// starts, and both time views keep their layout text.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR && result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Only the first route line is used; its duration is passed on as seconds to initTime.
			route = result.getRouteLines().get(0);
			final int driveTime = route.getDuration();
			// The TextView is updated on the UI thread, and the walking search starts there too.
			// Walking is therefore searched only after driving succeeds.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// 显示时间
					tv_drive.setText(initTime("", driveTime));
					// 路线规划
					mSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));

				}
			});
		}

	}

	/**
	 * 公共交通路线
	 */
	@Override
	public void onGetTransitRouteResult(TransitRouteResult arg0) {

	}

	/**
	 * 步行路线
	 */
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// Same guard as the driving result; on failure only the walking time stays unset.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR && result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Overwrites route, which held the driving line, with the walking line.
			route = result.getRouteLines().get(0);
			final int walkTime = route.getDuration();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// 显示时间
					tv_walk.setText(initTime("", walkTime));
				}
			});
		}
	}

	/**
	 * 计算时间
	 * 
	 * @param str 前缀
	 * @param seconds 秒数
	 * @return
	 */
	public String initTime(String str, int seconds) {
		// Integer division truncates. 59 s gives "0分钟", 3599 s gives "59分钟", and 7199 s (119
		// minutes) gives "1小时59分钟".
		int minutes = seconds / 60;
		if (minutes < 60) {
			str = str + minutes + "分钟";
		} else {
			// For example, 3600 s is 60 minutes and gives "1小时0分钟". The prefix str goes in front,
			// and both callers pass an empty one.
			str = str + (minutes / 60) + "小时" + (minutes % 60) + "分钟";
		}
		return str;
	}

	/**
	 * 驾车轨迹图层
	 * 
	 */
	private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

		/**
		 * The overlay draws a driving route with its own start and end icons, supplied by the two
		 * overrides below.
		 */
		public MyDrivingRouteOverlay(BaiduMap arg0) {
			super(arg0);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
		}
	}

}
