/*
 * Shows the breeds of one pet type, given by the caller in the petspinzhong extra, as a sorted
 * list with a letter index bar, and returns the tapped breed. initData fetches the full breed
 * list, keeps the entries whose species equals that type, sorts them and hands them to the list
 * adapter. The index bar scrolls to the first breed under a letter and briefly shows that letter
 * in the centre. Tapping a row returns its id and name to the caller, while the back button closes
 * without a result.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.adapter.MyAdapter;
import cn.evtevex.client.bean.Breedbean;
import cn.evtevex.client.bean.Pet02;
import cn.evtevex.client.view.QuickIndexBar;
import cn.evtevex.client.view.TabToast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;

// 选择宠物品种页面，按索引字母排序并支持快速索引
public class Breed extends BaseActivity {

	private QuickIndexBar bar;
	private EditText et_search_petbreed;
	private Button bt_breed_search_back;
	private ListView lv_breed_search;
	private TextView tv_index_center;
	/**
	 * Created on the main thread when the activity is constructed; used only to delay hiding the
	 * centre letter.
	 */
	private Handler mHandler = new Handler();// 主线程的异步通信的对象
	private ArrayList<Pet02> breeds;// 数据源
	private int petspinzhong;// 宠物类型

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_breed);

		// 通过意图来接收传递的宠物类型int型
		Intent intent = getIntent();
		// With no extra the type is 0, and only entries whose species is 0 are kept.
		petspinzhong = intent.getIntExtra("petspinzhong", 0);
		initView();
		initData();
		// 注 ：隐藏键盘

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The keyboard is hidden, and the search field is set to TYPE_NULL so tapping it does not
		// open a keyboard.
		imm.hideSoftInputFromWindow(et_search_petbreed.getWindowToken(), 0);
		// 禁止弹出软键盘
		et_search_petbreed.setInputType(InputType.TYPE_NULL);

	}

	// 初始化数据
	private void initData() {
		// The list is created before the request, so the index bar and row clicks see an empty
		// list, rather than null, until the response arrives.
		breeds = new ArrayList<Pet02>();
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, ContextUrl.Urltotal
				+ contextUrl.addpetList, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				System.out.println(responseInfo.result);

				Breedbean bb = JSON.parseObject(responseInfo.result,
						Breedbean.class);
				// 获取集合中bean的个数
				int count = bb.getData().size();
				// 从服务器获取数据，包括name,id;keyname;species
				for (int j = 0; j < count; j++) {
					// A Pet02 is made for every entry, but only added when its species matches the
					// requested type.
					Pet02 pet = new Pet02();
					// 只保留所选宠物类型的品种
					if (bb.getData().get(j).getSpecies() == petspinzhong) {
						// 名字
						pet.setName(bb.getData().get(j).getName());
						// 索引字母
						pet.setCoreProperty(bb.getData().get(j).getKeyName());
						// id
						pet.setId(bb.getData().get(j).getId());
						// The keyName stored as the core property is what onLetterChange compares
						// against the tapped letter.
						breeds.add(pet);
					}
				}

				// 对集合中的数据进行排序
				Collections.sort(breeds);

				// The adapter is set only inside the success callback, so the list stays empty
				// until the reply arrives; on failure there is just a toast.
				lv_breed_search
						.setAdapter(new MyAdapter(breeds, getApplicationContext()));
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				TabToast.makeText(getApplicationContext(), "网络异常.请稍后再试");
			}
		});

		// 点击后选择宠物品种
		lv_breed_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = getIntent();
				// The launching intent is reused, so the result also carries petspinzhong. The id
				// becomes a string, which AdoptionPetActivity turns back into an int.
				intent.putExtra("id", breeds.get(position).getId() + "");
				intent.putExtra("name", breeds.get(position).getName());
				// Result code 22 is not checked by the caller, which matches on request code 33
				// only.
				Breed.this.setResult(22, intent);
				finish();
			}
		});
		bt_breed_search_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initView() {

		et_search_petbreed = (EditText) findViewById(R.id.et_search_petbreed);
		bt_breed_search_back = (Button) findViewById(R.id.bt_breed_search_back);
		lv_breed_search = (ListView) findViewById(R.id.lv_breed_search);
		tv_index_center = (TextView) findViewById(R.id.tv_index_center);
		bar = (QuickIndexBar) findViewById(R.id.bar);
		bar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {

			@Override
			public void onLetterChange(String letter) {
				// 首先传入letter    用来显示字母
				showLetter(letter);

				// A linear scan takes the first entry in list order whose core property equals the
				// letter. If none matches, the list does not move.
				for (int i = 0; i < breeds.size(); i++) {
					Pet02 breed = breeds.get(i);
					if (TextUtils.equals(breed.getCoreProperty(), letter)) {
						// 与集合中的每一个元素比较  
						lv_breed_search.setSelection(i);
						break;
					}
				}

			}
		});
		// 监听EditText组件内容变化的接口
		et_search_petbreed.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Pending hide tasks are removed before a new one is posted, so rapid letter changes keep the
	 * letter visible until 1000 ms after the last change. For example, letters at 0 ms and 600 ms
	 * hide at 1600 ms.
	 */
	protected void showLetter(String letter) {

		// 实现字母之间的切换显示
		tv_index_center.setVisibility(View.VISIBLE);
		// 显示当前索引字母
		tv_index_center.setText(letter);
		// 移除之前尚未执行的隐藏任务
		mHandler.removeCallbacksAndMessages(null);
		// 显示在TextView的出现时间
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 延时后隐藏

				tv_index_center.setVisibility(View.GONE);

			}
		}, 1000);

	}
}
