/*
 * Shows one of two web pages in a WebView, picked by the "web_pager" extra of the launching
 * intent. "my_info" loads the about page, and any other value, or no extra at all, loads the user
 * agreement. One branch sets both the title text and the page address, so the two always stay in
 * step.
 */
package cn.evtevex.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.application.ContextUrl;

/**
 * 用户协议("yonghuxieyi")和关于我们("my_info")的网页
 */
public class WebActivity extends BaseActivity {
	private WebView web_web;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because Android throws once the
		// window already has content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_web);
		TextView tv_title = (TextView) findViewById(R.id.tv_public_title);
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		web_web = (WebView) findViewById(R.id.web_web);
		// A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
		// them to an external browser.
		web_web.setWebViewClient(new WebViewClient());

		String url;
		// Calling equals on the constant means a missing extra (null) falls to the agreement
		// branch instead of throwing.
		if ("my_info".equals(getIntent().getStringExtra("web_pager"))) {
			tv_title.setText("关于我们");
			url = ContextUrl.Urltotal + contextUrl.guanyuwomen;
		} else {
			tv_title.setText("用户协议");
			url = ContextUrl.Urltotal + contextUrl.yonghuxieyi;
		}
		web_web.loadUrl(url);
	}
}
