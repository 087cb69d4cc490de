/*
 * Loads a page from the app's base address into a WebView, using a path passed in the "url" intent
 * extra, and returns to the previous screen when the back button is tapped.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;

import cn.evtevex.client.R;

public class MyWebActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton ib_map_hospital_back;
	private WebView my_web;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_myweb);
		initview();
		initadata();

	}

	private void initadata() {

		// A "/" is inserted between the base and the extra, so an extra of "help/about.html" loads
		// base + "/help/about.html".
		url = ContextUrl.Urltotal + "/" + getIntent().getStringExtra("url");
		System.out.println("随便" + url);
		my_web.loadUrl(url);
	}

	private void initview() {
		my_web = (WebView) findViewById(R.id.my_web);
		ib_map_hospital_back = (ImageButton) findViewById(R.id.ib_map_hospital_back);
		ib_map_hospital_back.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener; any other id falls through to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.ib_map_hospital_back:
			onBackPressed();
			break;

		default:
			break;
		}
	}
}
