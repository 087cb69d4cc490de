/*
 * Lets the user rate a consultation with one doctor and leave a written review. onCreate reads the
 * doctor, pet and case ids from the launching intent, binds the views and starts a GET for the
 * doctor's profile, which fills the name, avatar, overall score, hospital and case count when it
 * returns. The submit button checks that review text was entered, then POSTs it as JSON with the
 * three rating bars and the ids. On a zero status it broadcasts the rating and closes. Touching
 * the scroll view pulls focus away from the text box and hides the keyboard.
 */
package cn.evtevex.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.bean.DoctorBean;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.view.CircularImageView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class JudgeActivity extends BaseActivity {

    /**
     * Shows the doctor's overall evaluation returned by getDoctor; the user's own ratings come
     * from the three bars below.
     */
    private RatingBar app_star_bar_judge;
    private TextView tv_doctor_judge;
    private CircularImageView iv_doctor_iamge;
    private TextView tv_hospatal_judge;
    private TextView tv_count_judge;
    private TextView tv_show;
    private RatingBar rb_judge;// 评价星级
    /**
     * Written by MyOnRatingBarChangeListener as the rating cut down to a whole number.
     */
    private int score = 0;// 评分的星级
    /**
     * Together with petsid and doc_id, filled from intent extras in onCreate, left at 0 when the
     * extra is absent, and sent unchanged in the submission body.
     */
    private int illnessid;
    private int petsid;
    private EditText add_content;
    private BitmapUtils bu;
    private RatingBar rb_server;// 问诊的服务态度
    private RatingBar rb_speed;// 问诊的速度
    private RatingBar rb_quality;// 问诊质量
    private int doc_id;// 医生id




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.judge_activity);
        bu = new BitmapUtils(getApplicationContext());

        //获取intent中评价的医生的ID
        doc_id = getIntent().getIntExtra("doctorId_judge", 0);
        // The intent keys here are petsid and id; they become petsId and illnessCaseId in the JSON
        // that submitOnClickListener posts.
        petsid = getIntent().getIntExtra("petsid", 0);
        illnessid = getIntent().getIntExtra("id", 0);
        add_content = (EditText) findViewById(R.id.add_content);
        // 标题
        TextView tv_public_title = (TextView) findViewById(R.id.tv_public_title);
        // 返回
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        // 医生头像
        iv_doctor_iamge = (CircularImageView) findViewById(R.id.iv_doctor_judge);
        // 医生姓名
        tv_doctor_judge = (TextView) findViewById(R.id.tv_doctor_judge);
        // 用户评分
        app_star_bar_judge = (RatingBar) findViewById(R.id.app_star_bar_judge);
        // 服务态度
        rb_server = (RatingBar) findViewById(R.id.rb_server);
        // 服务速度
        rb_speed = (RatingBar) findViewById(R.id.rb_speed);
        // 服务品质
        rb_quality = (RatingBar) findViewById(R.id.rb_quality);
        // 从业医院
        tv_hospatal_judge = (TextView) findViewById(R.id.tv_hospatal_judge);
        // 接诊数
        tv_count_judge = (TextView) findViewById(R.id.tv_count_judge);
        // 提交问诊评价
        Button btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new submitOnClickListener());
        // 设置标题信息
        tv_public_title.setText("评价");
        // 设置返回监听
        iv_back.setOnClickListener(new BackOnClickListener());
        // 获取父视图控件的id
        final ScrollView sv_root = (ScrollView) findViewById(R.id.sv_root);
        // Making the ScrollView focusable and requesting focus takes focus off the EditText before
        // hide() runs; returning false leaves the event unconsumed, so the view still scrolls
        // normally.
        sv_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sv_root.setFocusable(true);
                sv_root.setFocusableInTouchMode(true);
                sv_root.requestFocus();
                hide();
                return false;
            }
        });
        // The int id is turned into a string for the query parameter, so a missing extra queries
        // doctorId 0.
        getDoctor(doc_id + "");


    }

    /**
     * 隐藏软键盘
     */
    private void hide() {
        // The keyboard is hidden against the window token of whatever view has focus at that
        // moment.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        /**
         * HIDE_NOT_ALWAYS:是指示软键盘隐藏的显现形式：隐藏软键盘
         * getCurrentFocus().getWindowToken()：是输入框的token值，表明输入对焦点
         */
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 点击返回
     */
    class BackOnClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * 点击提交问诊评价
     */
    class submitOnClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            // 评价时间
            System.currentTimeMillis();
            // 用户id
            SharedPreUtil.getString(getApplicationContext(),
                    "USER_ID", "");
            // 用户唯一标识码
            String vcode = SharedPreUtil.getString(getApplicationContext(),
                    "VCODE", "");
            // 评价内容
            String judgeInfo = FunUtils.isBlankOrNullTo(add_content.getText(), "");
            // 如果用户没有输入评论内容提示用户首先输入评论内容
            if (judgeInfo.equals("")) {
                // isBlankOrNullTo is given an empty fallback, so only an empty result is caught
                // here; the toast is shown and no request is sent.
                Toast.makeText(getApplicationContext(), "请填写评价信息", Toast.LENGTH_SHORT).show();
            } else {
                // The endpoint path is appended to the shared base address.
                String url = ContextUrl.Urltotal + contextUrl.onlineCommenMedical;
                RequestParams params = new RequestParams();
                // Matches the body built below, which is a JSON string rather than form fields.
                params.addHeader("Content-Type", "application/json");
                // 设置参数
                Map<String, Object> map = new HashMap<>();
                // The map keys are the field names in the posted JSON; getRating returns a float,
                // so four stars are sent as 4.0.
                map.put("judgeInfo", judgeInfo);
                System.out.println(judgeInfo);
                map.put("doctorId", doc_id);
                System.out.println(doc_id);
                System.out.println(rb_server.getRating());
                map.put("attitude",rb_server.getRating());
                map.put("illnessCaseId",illnessid);
                System.out.println(illnessid);
                System.out.println(rb_speed.getRating());
                map.put("speed", rb_speed.getRating());
                map.put("petsId", petsid);
                System.out.println(petsid);
                System.out.println(rb_quality.getRating());
                map.put("quality", rb_quality.getRating());
                try {
                    // lg_code carries the stored VCODE, or an empty string if none is saved, and
                    // t_id carries the int preference userid, defaulting to 0.
                    params.setHeader("lg_code", vcode);
                    params.setHeader("t_id", SharedPreUtil.getInt(getApplicationContext(), "userid", 0) + "");
                    System.out.println("用户id" + SharedPreUtil.getInt(getApplicationContext(), "userid", 0));
                    // fastjson serializes the map, and UTF-8 keeps the review text intact; if the
                    // entity cannot be built the request still goes out with no body.
                    params.setBodyEntity(new StringEntity(JSON.toJSONString(map), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                HttpUtils http = new HttpUtils();
                http.send(HttpRequest.HttpMethod.POST,url,params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The reply is parsed into Bean, whose status 0 is taken as success.
                        Bean b = JSON.parseObject(responseInfo.result, Bean.class);
                        System.out.println("评价返回的信息" + responseInfo.result);
                        if (b.getStatus() == 0) {

                            Toast.makeText(getApplicationContext(), "问诊评价成功", Toast.LENGTH_SHORT).show();
                            // Announces the finished rating to any receiver registered for this
                            // action, then closes the screen.
                            sendBroadcast(new Intent(MyConstant.BROADCAST_JUDGE));
                            finish();
                        } else {
                            // On any non-zero status the screen stays open with the text and
                            // ratings unchanged, so the user can send again.
                            Toast.makeText(getApplicationContext(), "问诊评价失败,请稍后再试...", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        System.out.println("问诊评价失败"+msg);
                        Toast.makeText(getApplicationContext(),
                                "问诊评价失败,请稍后再试...", Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }
        }
    }

    /**
     * RatingBar 评分改变时记录评分的星级
     */
    class MyOnRatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating,
                                    boolean fromUser) {
            // Setting the rating the bar already reports keeps it unchanged; the cast then drops
            // the fraction, so 3.5 stars stores score 3.
            ratingBar.setRating(rating);
            score = (int) rating;
        }
    }


    /**
     * Fetches the doctor's public profile asynchronously and fills the header views; the UI is
     * only touched in the callbacks.
     */
    public void getDoctor(String doc_id) {
        String url = ContextUrl.Urltotal + contextUrl.loginUserGetdoctorInfo;
        // 首先从本地sharepreference中获取用户id
        SharedPreUtil.getString(getApplicationContext(),"USER_ID", "");
        // 首先从本地sharepreference中获取用最新唯一标识码
        SharedPreUtil.getString(getApplicationContext(),"VCODE", "");
        // 采用异步Http请求，获取医生的信息
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams("UTF-8");
        // The id is sent as the doctorId query parameter of a GET request.
        params.addQueryStringParameter("doctorId", doc_id);// 请求携带的信息
        http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // 解析json数据到javabean，并进行相应的操作
                System.out.println("医生的信息" + responseInfo.result);
                DoctorBean db = JSON.parseObject(responseInfo.result, DoctorBean.class);
                // Only the first entry of the data list is used; a non-zero status or an empty
                // list leaves the header views as the layout defines them.
                if (db.getStatus() == 0 && db.getData().size() != 0) {
                    // 设置医生姓名
                    tv_doctor_judge.setText(db.getData().get(0).getTrueName());
                    // 设置医生头像
                    bu.display(iv_doctor_iamge, ContextUrl.qiniu + db.getData().get(0).getAvatarUrl());
                    // 设置医生评分
                    app_star_bar_judge.setRating((float) db.getData().get(0).getEvaluation());
                    // 设置所在医院
                    tv_hospatal_judge.setText(db.getData().get(0).getHospital());
                    // 接诊数
                    tv_count_judge.setText("已接诊" + db.getData().get(0).getTimesOfWork() + "单");
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A failed request only shows a toast; the rating form stays usable without the
                // doctor details.
                System.out.println(error.getExceptionCode() + msg);
                Toast.makeText(getApplicationContext(), "获取医生信息失败.请稍后再试",
                        Toast.LENGTH_SHORT).show();
            }
        });

    }

}
