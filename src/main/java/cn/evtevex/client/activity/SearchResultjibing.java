/*
 * Shows the detail page for one disease, picked out of a serialized Illness list passed in the
 * launching Intent. The page fills a title, a synopsis and five text sections from that entry.
 * onCreate sets the layout, then initview binds the back button and search field, and initdate
 * binds the remaining views, finds the entry and copies its fields into the text views. onClick
 * handles every tap: back reports an event and closes, the search field reports and opens
 * SearchActivity, and each of the five sections toggles between shown and hidden through its own
 * flag.
 */
package cn.evtevex.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.bean.Illness;

public class SearchResultjibing extends BaseActivity implements OnClickListener {

	private ImageButton ib_search_result_jb_back;
	private TextView et_search_result;
	private LinearLayout ll_search_jibing01,ll_search_jibing02,ll_search_jibing03,ll_search_jibing04,ll_search_jibing05;
	private ImageView ib_jibing_result_01,ib_jibing_result_02,ib_jibing_result_03,ib_jibing_result_04,ib_jibing_result_05;
	private TextView tv_jibing_resullt_01,tv_jibing_resullt_02,tv_jibing_resullt_03,tv_jibing_resullt_04,tv_jibing_resullt_05,tv_jibingcontext;
	private TextView descriptionView;
	private int maxDescripLine = 3;
	/**
	 * Each flag tracks one of the five sections; true means the next tap on its row or arrow shows
	 * the section's text, false means the next tap hides it.
	 */
	private Boolean flag01=true,flag02=true,flag03=true,flag04=true,flag05=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_result_jibing);
		// The layout must be set before any findViewById, so these calls follow setContentView;
		// initdate fills the views bound from that same layout.
		initview();
		initdate();
		initlistview();
		
	}

	 

	private void initlistview() {
		
		
	}

	private void initdate() {
		Intent in = getIntent();
		descriptionView = (TextView) findViewById(R.id.description_view);
		ib_jibing_result_01= (ImageView) findViewById(R.id.ib_jibing_result_01);
		ib_jibing_result_02= (ImageView) findViewById(R.id.ib_jibing_result_02);
		ib_jibing_result_03= (ImageView) findViewById(R.id.ib_jibing_result_03);
		ib_jibing_result_04= (ImageView) findViewById(R.id.ib_jibing_result_04);
		ib_jibing_result_05= (ImageView) findViewById(R.id.ib_jibing_result_05);
		tv_jibing_resullt_01= (TextView) findViewById(R.id.tv_jibing_resullt_01);
		tv_jibing_resullt_02= (TextView) findViewById(R.id.tv_jibing_resullt_02);
		tv_jibing_resullt_03= (TextView) findViewById(R.id.tv_jibing_resullt_03);
		tv_jibing_resullt_04= (TextView) findViewById(R.id.tv_jibing_resullt_04);
		tv_jibing_resullt_05= (TextView) findViewById(R.id.tv_jibing_resullt_05);
		tv_jibingcontext= (TextView) findViewById(R.id.tv_jibingcontext);
		ll_search_jibing01= (LinearLayout) findViewById(R.id.ll_search_jibing01);
		ll_search_jibing02= (LinearLayout) findViewById(R.id.ll_search_jibing02);
		ll_search_jibing03= (LinearLayout) findViewById(R.id.ll_search_jibing03);
		ll_search_jibing04= (LinearLayout) findViewById(R.id.ll_search_jibing04);
		ll_search_jibing05= (LinearLayout) findViewById(R.id.ll_search_jibing05);
		ll_search_jibing01.setOnClickListener(this);
		ll_search_jibing02.setOnClickListener(this);
		ll_search_jibing03.setOnClickListener(this);
		ll_search_jibing04.setOnClickListener(this);
		ll_search_jibing05.setOnClickListener(this);
		// Defaults to 1 when the launcher passes no "id" extra.
		int id=in.getIntExtra("id", 1);
		// The "illness" extra must be present, because its getData() list is iterated right below
		// without a check.
		Illness illness = (Illness) in.getSerializableExtra("illness");
		Illness.datas disease=null;
		// Scans the whole list without breaking, so when two entries share the id the later one
		// wins; the code relies on at least one entry matching, since disease is used directly
		// afterwards.
		for (int i = 0; i < illness.getData().size(); i++) {
			if (illness.getData().get(i).getId()==id) {
				disease=illness.getData().get(i);
			}
		}
		tv_jibingcontext.setText(disease.getName().toString());

		 descriptionView.setText(disease.getSynopsis());
		// Each section's text view gets one field: 01 cause, 02 symptoms, 03 diagnostic method, 04
		// measures and management, 05 prevention tips; onClick uses the same numbering for the
		// flags and arrows.
		tv_jibing_resullt_01.setText(disease.getCauseOfIllness());
		tv_jibing_resullt_02.setText(disease.getSymptoms());
		tv_jibing_resullt_03.setText(disease.getDiagnosticMethod());
		tv_jibing_resullt_04.setText(disease.getMeasuresAndManagement());
		tv_jibing_resullt_05.setText(disease.getPreventionTips());
		 // The arrows get the same listener as the rows, so either target toggles the section.
		 ib_jibing_result_01.setOnClickListener(this);
		 ib_jibing_result_02.setOnClickListener(this);
		 ib_jibing_result_03.setOnClickListener(this);
		 ib_jibing_result_04.setOnClickListener(this);
		 ib_jibing_result_05.setOnClickListener(this);
		
	}

	private void initview() {
		ib_search_result_jb_back = (ImageButton) findViewById(R.id.ib_search_result_jb_back);
		et_search_result= (TextView) findViewById(R.id.et_search_result);
		ib_search_result_jb_back.setOnClickListener(this);
		et_search_result.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_search_result_jb_back:
			// Reports the back tap through onEventUmeng with a description under "params", clears
			// those entries so the next report starts empty, and only then closes the page.
			m.put("params", "疾病的界面的后退键被电击了");
			onEventUmeng(SearchResultjibing.this,"homePage_selfSearch_selectDiseaseDatabase", m, 0);
			m.clear();
			finish();
			break;
			case R.id.et_search_result:
				m.put("params", "疾病的界面的搜索结果界面的搜索框被电击了");
				onEventUmeng(SearchResultjibing.this,"homePage_selfSearch_selectDiseaseDatabase", m, 0);
				m.clear();
				// Opens a new search screen on top; this page is not finished, so going back
				// returns here.
				Intent intent=new Intent(SearchResultjibing.this,SearchActivity.class);
				startActivity(intent);
				break;
			// Toggle for section 1. Example: with flag01 true, a tap sets it false, shows
			// tv_jibing_resullt_01 and switches the arrow to icon_arrowdown_up; the next tap sets
			// it true, hides the text with GONE so it takes no space, and restores icon_arrowdown.
			case R.id.ll_search_jibing01:
				if (flag01) {
					flag01=false;
					tv_jibing_resullt_01.setVisibility(View.VISIBLE);
					ib_jibing_result_01.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown_up));
					
				}else {
					flag01=true;
					tv_jibing_resullt_01.setVisibility(View.GONE);
					ib_jibing_result_01.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown));
				}
				break;
				// Same toggle as the row case, keyed to the arrow; both read and write flag01, so
				// tapping the row and then the arrow expands and then collapses.
				case R.id.ib_jibing_result_01:
					if (flag01) {
						flag01=false;
						tv_jibing_resullt_01.setVisibility(View.VISIBLE);
						ib_jibing_result_01.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown_up));
						
					}else {
						flag01=true;
						tv_jibing_resullt_01.setVisibility(View.GONE);
						ib_jibing_result_01.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown));
					}
					break;
				// Sections 2 to 5 repeat the section 1 pattern with their own flag, text and
				// arrow; a change to one case has to be copied to its partner to keep row and
				// arrow in step.
				case R.id.ll_search_jibing02:
					if (flag02) {
						flag02=false;
						tv_jibing_resullt_02.setVisibility(View.VISIBLE);
						ib_jibing_result_02.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown_up));
						
					}else {
						flag02=true;
						tv_jibing_resullt_02.setVisibility(View.GONE);
						ib_jibing_result_02.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown));
					}
					break;
					case R.id.ib_jibing_result_02:
						if (flag02) {
							flag02=false;
							tv_jibing_resullt_02.setVisibility(View.VISIBLE);
							ib_jibing_result_02.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown_up));
							
						}else {
							flag02=true;
							tv_jibing_resullt_02.setVisibility(View.GONE);
							ib_jibing_result_02.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown));
						}
						break;
					case R.id.ll_search_jibing03:
						if (flag03) {
							flag03=false;
							tv_jibing_resullt_03.setVisibility(View.VISIBLE);
							ib_jibing_result_03.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown_up));
							
						}else {
							flag03=true;
							tv_jibing_resullt_03.setVisibility(View.GONE);
							ib_jibing_result_03.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown));
						}
						break;
						case R.id.ib_jibing_result_03:
							if (flag03) {
								flag03=false;
								tv_jibing_resullt_03.setVisibility(View.VISIBLE);
								ib_jibing_result_03.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown_up));
								
							}else {
								flag03=true;
								tv_jibing_resullt_03.setVisibility(View.GONE);
								ib_jibing_result_03.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown));
							}
							break;
						case R.id.ll_search_jibing04:
							if (flag04) {
								flag04=false;
								tv_jibing_resullt_04.setVisibility(View.VISIBLE);
								ib_jibing_result_04.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown_up));
								
							}else {
								flag04=true;
								tv_jibing_resullt_04.setVisibility(View.GONE);
								ib_jibing_result_04.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown));
							}
							break;
							case R.id.ib_jibing_result_04:
								if (flag04) {
									flag04=false;
									tv_jibing_resullt_04.setVisibility(View.VISIBLE);
									ib_jibing_result_04.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown_up));
									
								}else {
									flag04=true;
									tv_jibing_resullt_04.setVisibility(View.GONE);
									ib_jibing_result_04.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown));
								}
								break;
							case R.id.ll_search_jibing05:
								if (flag05) {
									flag05=false;
									tv_jibing_resullt_05.setVisibility(View.VISIBLE);
									ib_jibing_result_05.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown_up));
									
								}else {
									flag05=true;
									tv_jibing_resullt_05.setVisibility(View.GONE);
									ib_jibing_result_05.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown));
								}
								break;
								case R.id.ib_jibing_result_05:
									if (flag05) {
										flag05=false;
										tv_jibing_resullt_05.setVisibility(View.VISIBLE);
										ib_jibing_result_05.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown_up));
										
									}else {
										flag05=true;
										tv_jibing_resullt_05.setVisibility(View.GONE);
										ib_jibing_result_05.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrowdown));
									}
									break;
									
		// Any other view using this listener is ignored.
		default:
			break;
		}
	}

}
