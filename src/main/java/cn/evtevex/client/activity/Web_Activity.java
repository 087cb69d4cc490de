/*
 * Opens a bare screen whose WebView loads the address passed in the intent's "url" extra.
 */
package cn.evtevex.client.activity;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import cn.evtevex.client.R;

public class Web_Activity extends BaseActivity {

	private WebView wv_lunbo;
	private String url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.web_activity);
		initview();
		// Read after initview so wv_lunbo exists when initdata loads it.
		url = getIntent().getStringExtra("url");
		
		initdata();
	}

	private void initdata() {
		wv_lunbo.loadUrl(url);
		
	}

	private void initview() {
		wv_lunbo = (WebView) findViewById(R.id.wv_lunbo);
		
	}

	
}
