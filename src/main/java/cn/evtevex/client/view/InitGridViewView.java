/*
 * Wires a GridView to a GridViewAdapter over the given item maps, lays it out in five columns, and
 * handles taps. Nothing is set up until initgridView is called after construction. A tap reads the
 * tapped item's map back through the adapter. If its "status" value reads "1", it starts
 * MyWebActivity with the item's "url" value as the "url" extra; any other status is ignored.
 */
package cn.evtevex.client.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.evtevex.client.activity.MyWebActivity;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class InitGridViewView {
    private GridView gv;
    private BitmapUtils bitmapUtils;
    private ArrayList<HashMap<String, Object>> gridItemList;
    private Context context;

    public InitGridViewView(GridView gv, BitmapUtils bitmapUtils,
                            ArrayList<HashMap<String, Object>> gridItemList, Context context) {
        super();
        this.gv = gv;
        this.bitmapUtils = bitmapUtils;
        this.gridItemList = gridItemList;
        this.context = context;
    }

    public void initgridView() {
        GridViewAdapter baseAdapter = new GridViewAdapter(this.context, gridItemList,
                bitmapUtils);
        gv.setAdapter(baseAdapter);
        gv.setNumColumns(5);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                // getItemAtPosition returns the adapter's getItem result, the map stored in the
                // list, hence the unchecked cast; a missing "status" or "url" key throws
                // NullPointerException.
                HashMap<String,Object> hashmap= (HashMap<String,Object>) parent.getItemAtPosition(pos);
				//解析其中status为0时未开放的功能，为1时可以点击进入
				if(hashmap.get("status").toString().equals("1")){
					Intent intent=new Intent(InitGridViewView.this.context,MyWebActivity.class);
					intent.putExtra("url", hashmap.get("url").toString());
					InitGridViewView.this.context.startActivity(intent);
				}
            }
        });
    }

}
