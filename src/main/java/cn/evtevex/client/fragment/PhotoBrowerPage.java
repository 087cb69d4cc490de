/*
 * Fragment for one page of a photo browser: it inflates a layout with one ImageView and gives the
 * image address from its "Url" argument to xUtils BitmapUtils, which loads and shows it.
 */
package cn.evtevex.client.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.evtevex.client.R;

import com.lidroid.xutils.BitmapUtils;

/**
 * 图片浏览器的一页，显示参数"Url"的图片
 */
public class PhotoBrowerPage extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.photo_brower_page, container, false);
		ImageView imgPhoto = (ImageView) view.findViewById(R.id.imgPhoto);
		// The fragment must be created with arguments holding a "Url" string.
		new BitmapUtils(getActivity()).display(imgPhoto, getArguments().getString("Url"));
		return view;
	}
}
