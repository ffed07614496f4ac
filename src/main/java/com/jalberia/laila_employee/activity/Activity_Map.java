/*
 * Shows either a cycling route between two coordinates or one marked place on an embedded map,
 * then lets the user hand the chosen point to an external map app for navigation. onCreate only
 * prepares the map and listeners; the real work waits for onMapLoaded, which reads start and end
 * coordinates from the launching intent and either starts a biking route search, whose answer
 * arrives in onGetBikingRouteResult, or calls showPosition. naviLat, naviLng and address are
 * shared state: showPosition and onMarkerClick set them, and an info-window tap reads them in
 * doBaiduNavi. The MapView has the activity's resume, pause and destroy forwarded to it.
 */
package com.jalberia.laila_employee.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.utils.BikingRouteOverlay;
import com.jalberia.laila_employee.utils.rxjava.base.BaseActivity;

import java.net.URISyntaxException;

/**
 * 百度地图界面
 */
public class Activity_Map extends BaseActivity implements OnGetRoutePlanResultListener, BaiduMap.OnMapLoadedCallback,
		BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener, InfoWindow.OnInfoWindowClickListener {
	/**
	 * Filled by Activity_Map_ViewBinding, which writes this field directly from the same package,
	 * so it cannot be made private.
	 */
	@BindView(R.id.lbl_title)
	TextView lblTitle;

	@BindView(R.id.bmapView)
	MapView bmapView;
	/**
	 * Taken from the MapView in onCreate; every marker, info window, overlay and camera move goes
	 * through it.
	 */
	private BaiduMap mBaiduMap;

	/**
	 * Created only in onMapLoaded, so it stays null if the map never finishes loading; onDestroy
	 * checks for that.
	 */
	private RoutePlanSearch mSearch = null; // 搜索模块

	/**
	 * Read from intent extras; a missing key yields 0.0 from Bundle.getDouble, and any value not
	 * above 0 is treated as "point not given".
	 */
	private double naviLatFrom, naviLngFrom; // 起点坐标
	private double naviLatTo, naviLngTo; // 终点坐标
	/**
	 * Target of the next info-window tap, set by showPosition or onMarkerClick; it stays 0.0 until
	 * one runs, which doBaiduNavi reports as no destination.
	 */
	private double naviLat, naviLng; // 导航地址坐标

	private String fromAddress, toAddress;
	/**
	 * Used as both title and content of the navigation URI; always set alongside naviLat and
	 * naviLng.
	 */
	private String address; // 导航地址信息


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);

		lblTitle.setText("地图");

		// The MapView owns the map; the returned controller is kept for the activity's lifetime.
		mBaiduMap = bmapView.getMap();

		// 普通地图
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

		// 开启交通图
		mBaiduMap.setTrafficEnabled(true);

		mBaiduMap.setOnMapClickListener(this);
		mBaiduMap.setOnMarkerClickListener(this);
		// Route search and markers are deferred to onMapLoaded, so nothing is drawn on a map that
		// is not ready.
		mBaiduMap.setOnMapLoadedCallback(this);

	}

	/**
	 * 显示地点
	 */
	private void showPosition(double lat, double lng) {
		// Centres the map on the point at zoom 18, opens a "navigate here" popup there and adds
		// the marker icon; onMarkerClick builds the same popup, so a change to its look must be
		// made in both places.
		LatLng latLng = new LatLng(lat, lng);
		// 点击InfoWindow时导航到该地点
		naviLat = lat;
		naviLng = lng;
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marker); // 自定义图标
		// 构建MarkerOption，用于在地图上添加Marker
		MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);

		// The button is only a picture: fromView renders it into a bitmap, so taps reach
		// onInfoWindowClick through the InfoWindow, which is placed with a vertical offset of -70
		// pixels from the point.
		Button button = new Button(getApplicationContext());
		button.setBackgroundResource(R.drawable.popup);
		button.setTextColor(getResources().getColor(R.color.textColor));
		button.setTextSize(14f);
		button.setPadding(10, 5, 10, 15);
		button.setText("导航到这里");
		// 设置InfoWindow点击事件监听，显示或者隐藏InfoWindow
		InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), latLng, -70,
				Activity_Map.this);

		// 更新中心点坐标,地图状态改变相关接口
		MapStatus.Builder mapBuilder = new MapStatus.Builder();
		// Fixed zoom here; onMarkerClick sets only the target and so keeps whatever zoom the user
		// has.
		mapBuilder.zoom(18f);
		mapBuilder.target(latLng);
		MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newMapStatus(mapBuilder.build());

		// 更新地图状态
		mBaiduMap.animateMapStatus(mapUpdate);
		// 显示InfoWindow
		mBaiduMap.showInfoWindow(mInfoWindow);

		// 在地图上添加Marker，并显示
		mBaiduMap.addOverlay(option);
	}

	/**
	 * 响应事件
	 */
	@OnClick({ R.id.btn_bar_left })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_bar_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 地图点击事件监听接口
	 */
	@Override
	public void onMapClick(LatLng point) {
		// Any tap on empty map closes the open popup.
		mBaiduMap.hideInfoWindow();
	}

	/**
	 * 地图内 Poi 单击事件回调函数
	 */
	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}

	@Override
	public void onGetBikingRouteResult(BikingRouteResult result) {
		// A null result or any error code, ambiguous addresses included, ends here with a "not
		// found" toast.
		if(result==null||result.error != SearchResult.ERRORNO.NO_ERROR){
			toastShow("抱歉，未找到结果");
			return;
		}
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is drawn and zoomToSpan fits the camera to it; an empty
            // list draws nothing and shows no message.
            if (result.getRouteLines().size() >= 1) {
                BikingRouteOverlay overlay = new MyBikingRouteOverlay(mBaiduMap);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }
	}

	/**
	 * The only search this class issues is bikingSearch, so the other route callbacks are left
	 * empty.
	 */
	@Override
	public void onGetIndoorRouteResult(IndoorRouteResult arg0) {
		
	}

	@Override
	public void onGetMassTransitRouteResult(MassTransitRouteResult arg0) {
		
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult arg0) {
		
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult arg0) {

	}

	/**
	 * Called when the map finishes loading; the search module is created here so its results come
	 * back to this listener.
	 */
	@Override
	public void onMapLoaded() {
		// 初始化搜索模块，注册事件监听
		mSearch = RoutePlanSearch.newInstance();
		mSearch.setOnGetRoutePlanResultListener(this);

		// Without extras nothing is drawn and the map keeps its default view.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			naviLatFrom = bundle.getDouble("naviLatFrom");
			naviLngFrom = bundle.getDouble("naviLngFrom");
			naviLatTo = bundle.getDouble("naviLatTo");
			naviLngTo = bundle.getDouble("naviLngTo");
			fromAddress = bundle.getString("fromAddress");
			toAddress = bundle.getString("toAddress");
			// Chosen by which points are positive: both give a route search, only the start shows
			// the start, only the end shows the end, neither shows nothing. Example: from (31.2,
			// 121.4) and to missing (0, 0) gives showPosition(31.2, 121.4) with address =
			// fromAddress.
			if (naviLatFrom > 0 && naviLngFrom > 0 && naviLatTo > 0 && naviLngTo > 0) {
				PlanNode stNode = PlanNode.withLocation(new LatLng(naviLatFrom, naviLngFrom));
				PlanNode enNode = PlanNode.withLocation(new LatLng(naviLatTo, naviLngTo));
				// The route comes back asynchronously in onGetBikingRouteResult; no marker popup
				// is opened in this branch until a marker is tapped.
				mSearch.bikingSearch(new BikingRoutePlanOption().ridingType(1)
						.from(stNode).to(enNode));

			} else if (naviLatFrom > 0 && naviLngFrom > 0) {
				address = fromAddress;
				// 显示地点
				showPosition(naviLatFrom, naviLngFrom);
			} else if (naviLatTo > 0 && naviLngTo > 0) {
				address = toAddress;
				showPosition(naviLatTo, naviLngTo);
			}
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		Button button = new Button(getApplicationContext());
		button.setBackgroundResource(R.drawable.popup);
		button.setTextColor(getResources().getColor(R.color.textColor));
		button.setTextSize(14f);
		button.setPadding(10, 5, 10, 15);
		button.setText("导航到这里");

		// 获取导航地址经纬度
		LatLng latLng = marker.getPosition();
		naviLat = latLng.latitude;
		naviLng = latLng.longitude;
		// A marker within 0.001 degrees of the start in both axes counts as the start; anything
		// else, such as the route's end icon, gets toAddress. Example: marker (30.0005, 120.0003)
		// against start (30.0, 120.0) differs by 0.0005 and 0.0003, so address = fromAddress.
		if(Math.abs(naviLat-naviLatFrom)<0.001&&Math.abs(naviLng-naviLngFrom)<0.001){
			address = fromAddress;
		}else{
			address = toAddress;
		}

		// 设置InfoWindow点击事件监听，显示或者隐藏InfoWindow
		InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), latLng, -70,
				Activity_Map.this);

		// 更新中心点坐标,地图状态改变相关接口
		MapStatus.Builder mapBuilder = new MapStatus.Builder();
		mapBuilder.target(latLng);
		MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newMapStatus(mapBuilder.build());

		// 更新地图状态
		mBaiduMap.animateMapStatus(mapUpdate);

		// 显示InfoWindow
		mBaiduMap.showInfoWindow(mInfoWindow);

		// Returning true marks the tap as handled by this listener.
		return true;
	}

	@Override
	public void onInfoWindowClick() {
		// The popup closes first, then navigation uses the naviLat, naviLng and address stored
		// when it was opened.
		mBaiduMap.hideInfoWindow();
		doBaiduNavi();
	}

	/**
	 * 百度导航
	 */
	private void doBaiduNavi() {
		// This tests the point of the tapped window, start or end.
		if (naviLat > 0 && naviLng > 0) {
			// Encoding keeps spaces, '&' or '#' in the address from breaking the query or the
			// #Intent part of the URI.
			String encodedAddress = Uri.encode(address);
			String uriString = "intent://map/marker?location="+ naviLat + "," + naviLng + "&title=" + encodedAddress + "&content="
					+ encodedAddress + "&src=示例公司|示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";

			Intent intent;
			try {
				intent = Intent.getIntent(uriString);
				// Installation is judged by whether the app's data directory exists; if not, the
				// user is asked to install it and no intent is started.
				if (FileUtil.exists("/data/data/com.baidu.BaiduMap")) {
					startActivity(intent); // 启动调用
				} else {
					toastShow("请先安装最新版百度地图app");
				}
			} catch (URISyntaxException e) {
				// A malformed URI is only logged; the user sees no message.
				e.printStackTrace();
			}
		} else {
			// Reached when no point has been picked yet, since naviLat and naviLng start at 0.0.
			toastShow("终点坐标不存在！");
		}
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult arg0) {

	}

	// 定制RouteOverly
    private class MyBikingRouteOverlay extends BikingRouteOverlay {

        /**
         * Uses the base overlay's drawing unchanged; only the start and end icons below differ.
         */
        public MyBikingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The map view is destroyed with the activity; the search object exists only if
		// onMapLoaded ran, hence the null check.
		bmapView.onDestroy();
		if (mSearch != null) {
			mSearch.destroy();
		}
		bmapView = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The map view needs the activity's resume and pause forwarded to it to redraw and release
		// resources.
		bmapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		bmapView.onPause();
	}

}
