/*
 * Shows a read-only detail card for one pet breed, passed in the launching intent as a serialized
 * Pet02 under knowPagePet. onCreate inflates the layout and then binds views in initview before
 * initdata writes into them, so that order must stay. initdata copies the text fields, loads the
 * photo through BitmapUtils and sets five rating bars straight from the object's values. The
 * cancel button closes the screen.
 */
package cn.evtevex.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.bean.Pet02;

import com.lidroid.xutils.BitmapUtils;

public class KnowItemActivity extends BaseActivity {


    private TextView tv_pet_name;
    private TextView tv_CoreProperty;
    private TextView tv_HairColor;
    private TextView tv_Shape;
    private TextView tv_Strategy;
    private ImageView iv_pet_info;
    private ImageButton cancel;
    private RatingBar rb_iq;
    private RatingBar rb_nr;
    private RatingBar rb_yl;
    private RatingBar rb_fc;
    private RatingBar rb_ph;
    private ImageView iv_item_pet_information_know;
    private BitmapUtils bu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.item_pet_listview);
        bu = new BitmapUtils(getApplicationContext());
        // Must run before initdata, which writes to the fields assigned here.
        initview();
        initdata();
    }


    private void initdata() {
        // The breed object arrives through the Serializable extra rather than being fetched from
        // the server.
        Pet02 knowpagepet = (Pet02) getIntent().getSerializableExtra("knowPagePet");
        tv_pet_name.setText(knowpagepet.getName());
        tv_CoreProperty.setText(knowpagepet.getCoreProperty());
        tv_HairColor.setText(knowpagepet.getHairColor());
        tv_Shape.setText(knowpagepet.getShape());
        tv_Strategy.setText(knowpagepet.getStrategy());
        // The stored photo path is relative and is prefixed with the image host base before
        // loading.
        bu.display(iv_pet_info, ContextUrl.qiniu + knowpagepet.getPhotoAddress());
        // Each value is used directly as the star count, so a wisdom value of 3 shows three stars.
        rb_iq.setRating(knowpagepet.getWisdomValue());
        rb_nr.setRating(knowpagepet.getFriendlyValue());
        rb_yl.setRating(knowpagepet.getSoundValue());
        rb_fc.setRating(knowpagepet.getObeyValue());
        rb_ph.setRating(knowpagepet.getDestructiveValue());

    }

    private void initview() {
        tv_pet_name = (TextView) findViewById(R.id.tv_pet_name_ppppp);
        tv_CoreProperty = (TextView) findViewById(R.id.tv_CoreProperty);
        tv_HairColor = (TextView) findViewById(R.id.tv_HairColor);
        tv_Shape = (TextView) findViewById(R.id.tv_Shape);
        tv_Strategy = (TextView) findViewById(R.id.tv_Strategy);
        // iv_pet_info and iv_item_pet_information_know are both bound to the same view id;
        // initdata loads the photo through iv_pet_info.
        iv_pet_info = (ImageView) findViewById(R.id.iv_item_pet_information_know);
        cancel = (ImageButton) findViewById(R.id.cancel);
        rb_iq = (RatingBar) findViewById(R.id.rb_iq);
        rb_nr = (RatingBar) findViewById(R.id.rb_nr);
        rb_yl = (RatingBar) findViewById(R.id.rb_yl);
        rb_fc = (RatingBar) findViewById(R.id.rb_fc);
        rb_ph = (RatingBar) findViewById(R.id.rb_ph);
        iv_item_pet_information_know = (ImageView) findViewById(R.id.iv_item_pet_information_know);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }



}
