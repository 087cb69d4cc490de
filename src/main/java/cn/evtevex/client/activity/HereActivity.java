/*
 * Shows a "我到过这儿" form with a text field, a rating bar, nine check boxes laid out by row and
 * column ids, three images and a submit button. Only two controls are wired: touching the scroll
 * view takes focus from the inputs and hides the soft keyboard, and the back arrow goes through
 * onBackPressed.
 */
package cn.evtevex.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.evtevex.client.R;

public class HereActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		setContentView(R.layout.activity_here);
		initId();
	}

	private void initId() {
		TextView tv_title = (TextView) findViewById(R.id.tv_public_title);
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		EditText edt_text = (EditText) findViewById(R.id.edt_text);
		RatingBar rb_num_location = (RatingBar) findViewById(R.id.rb_num_location);
		CheckBox cb = (CheckBox) findViewById(R.id.cb_0_0);
		CheckBox cb1 = (CheckBox) findViewById(R.id.cb_0_1);
		CheckBox cb2 = (CheckBox) findViewById(R.id.cb_0_2);
		CheckBox cb3 = (CheckBox) findViewById(R.id.cb_1_0);
		CheckBox cb4 = (CheckBox) findViewById(R.id.cb_1_1);
		CheckBox cb5 = (CheckBox) findViewById(R.id.cb_1_2);
		CheckBox cb6 = (CheckBox) findViewById(R.id.cb_2_0);
		CheckBox cb7 = (CheckBox) findViewById(R.id.cb_2_1);
		CheckBox cb8 = (CheckBox) findViewById(R.id.cb_2_2);
		ImageView iv_image1 = (ImageView) findViewById(R.id.iv_image1);
		ImageView iv_image2 = (ImageView) findViewById(R.id.iv_image2);
		ImageView iv_image3 = (ImageView) findViewById(R.id.iv_image3);
		Button btn_tijiao = (Button) findViewById(R.id.btn_tijiao);
		ScrollView sv_root = (ScrollView) findViewById(R.id.sv_root);

		sv_root.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Making the scroll view focusable and requesting focus pulls focus off the edit
				// text, so hide() then reads the focused view's window token.
				sv_root.setFocusable(true);
				sv_root.setFocusableInTouchMode(true);
				sv_root.requestFocus();
				hide();
				// Returning false leaves the touch unconsumed, so the scroll view still scrolls
				// after the keyboard is hidden.
				return false;
			}
		});

		tv_title.setText("我到过这儿");
		iv_back.setOnClickListener(new  BackOnClickListener());

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Uses the window token of whichever view currently has focus; with HIDE_NOT_ALWAYS a keyboard
	 * that was forced open stays visible.
	 */
	private void hide() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

	}

	/**
	 * Sends the back-arrow tap through onBackPressed, so it acts the same as the system back key.
	 */
	class BackOnClickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			onBackPressed();
		}

	}
}
