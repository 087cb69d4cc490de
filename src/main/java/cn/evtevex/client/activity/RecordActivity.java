/*
 * Shows the record screen without a title bar and looks up its doctor, rating, record list and
 * button views by id.
 */
package cn.evtevex.client.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.evtevex.client.R;

public class RecordActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_record);
		// This runs after setContentView, because the lookups need the inflated layout.
		initId();
	}
	private void initId() {
		ImageView iv_doctor=(ImageView) findViewById(R.id.iv_doctor);
		TextView tv_doc_name=(TextView) findViewById(R.id.tv_doc_name);
		TextView tv_hospatal=(TextView) findViewById(R.id.tv_hospatal);
		TextView tv_dia_num=(TextView) findViewById(R.id.tv_dia_num);
		RatingBar doctor_star_bar=(RatingBar) findViewById(R.id.doctor_star_bar);
		ListView lv_record=(ListView) findViewById(R.id.lv_record);
		Button btn_we_yao_wen=(Button) findViewById(R.id.btn_we_yao_wen);
		TextView tv_wenzhen_over=(TextView) findViewById(R.id.tv_wenzhen_over);
	}

}
