/*
 * Feeds a list of Pet02 breeds into item_man rows. Each row shows the breed name, and the first
 * row of each run of equal coreProperty values also shows that value as an index letter. The list
 * is kept by reference, not copied. It must already be ordered by letter, as Pet02.compareTo
 * orders it, so that each letter heads a single group.
 */
package cn.evtevex.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.bean.Pet02;

import java.util.ArrayList;

/**
 * 宠物品种列表，每组第一行显示索引字母
 */
public class MyAdapter extends BaseAdapter {
	private ArrayList<Pet02> breeds;
	private Context context;

	public MyAdapter(ArrayList<Pet02> breeds, Context context) {
		this.breeds = breeds;
		this.context = context;
	}

	@Override
	public int getCount() {
		return breeds.size();
	}

	@Override
	public Object getItem(int position) {
		return breeds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so both branches below set the index's visibility. Otherwise a reused
		// row could keep the index it had hidden or shown at its previous position.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_man, null);
		}
		TextView tv_index = (TextView) convertView.findViewById(R.id.tv_index);
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		String letter = breeds.get(position).getCoreProperty();
		// 与上一行字母相同时不显示
		if (position > 0 && TextUtils.equals(letter, breeds.get(position - 1).getCoreProperty())) {
			tv_index.setVisibility(View.GONE);
		} else {
			tv_index.setVisibility(View.VISIBLE);
			tv_index.setText(letter);
		}
		tv_name.setText(breeds.get(position).getName());
		return convertView;
	}
}
