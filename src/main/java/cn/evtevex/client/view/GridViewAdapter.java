/*
 * Adapts a list of string-keyed maps into grid cells. Each cell shows an image loaded from the
 * map's "itemImageUrl" value and text from its "itemText" value. getView inflates gridview_item
 * only when no recycled cell is offered. It caches the cell's two child views in a Holder stored
 * as the view's tag, so a reused cell reads them back instead of searching again.
 */
package cn.evtevex.client.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevex.client.R;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GridViewAdapter extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, Object>> gridItemList;
    BitmapUtils bitmapUtils;
    private ImageView imageview;
    private TextView textvew1;

    public GridViewAdapter(Context context,
                           ArrayList<HashMap<String, Object>> gridItemList,
                           BitmapUtils bitmapUtils) {
        super();
        this.context = context;
        this.gridItemList = gridItemList;
        this.bitmapUtils = bitmapUtils;
    }

    @Override
    public int getCount() {
        return this.gridItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.gridItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        View v;
        Holder holder;
        // A null convertView means no recycled cell is available, so one is inflated with its
        // holder attached as the tag; reuses of that view take the else branch.
        if (convertView == null) {
            holder = new Holder();
            v = LayoutInflater.from(this.context).inflate(R.layout.gridview_item, null);
            holder.tv = (TextView) v.findViewById(R.id.textvew1);
            holder.iv = (ImageView) v.findViewById(R.id.imageview);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (Holder) v.getTag();
        }
        // A missing "itemImageUrl" or "itemText" key yields null, and its toString throws
        // NullPointerException.
        new BitmapUtils(context).display(holder.iv, gridItemList.get(pos).get("itemImageUrl")
                       .toString());
        holder.tv.setText(gridItemList.get(pos).get("itemText").toString());
        return v;
    }


    /**
     * Keeps a cell's text and image views so a recycled cell skips findViewById.
     */
    public class Holder {
        public TextView tv;
        public ImageView iv;
    }
}
