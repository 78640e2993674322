/*
 * Shows the signed-in user's personal center: a greeting, menu rows wired to click listeners,
 * login/logout sections and a list of related products. onCreate takes the user from the "user"
 * intent extra, or starts CurrentUserShowTask when only a stored token exists. It then starts
 * OtherProductsTask, fills otherProducts with a built-in two-entry list and draws it through
 * renderOtherProducts. onResume switches the login button and the personal sections on the token's
 * state. onActivityResult updates the greeting or hides the order count when child screens return.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.OtherProducts;
import com.peltemex.hotelpro.api.types.ProductBean;
import com.peltemex.hotelpro.api.types.UserShow;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.CurrentUserShowTask;
import com.peltemex.hotelpro.tasks.OtherProductsTask;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.LoadingImgView;

import java.util.ArrayList;
import java.util.List;

public class PersonCenterActivity extends Activity {
    final static String TAG = PersonCenterActivity.class.getSimpleName();

    HotelApp app;

    UserShow userShow;

    TextView orderNumView;

    /**
     * Product list drawn by renderOtherProducts; it is assigned in onCreate just before the first
     * render.
     */
    OtherProducts otherProducts;

    private TextView nameView;

    /**
     * Persists the order count under "ORDER_NUM" in the app's shared preferences; commit() writes
     * synchronously before returning.
     */
    final void saveOrderNum(int num) {
        SharedPreferences.Editor e = app.getPreferences().edit();
        e.putInt("ORDER_NUM", num);
        e.commit();
    }

    final void renderOtherProducts() {
        LinearLayout ll = (LinearLayout)findViewById(R.id.otherProductsContent);
        // Clearing first lets the method be called again without stacking duplicate rows.
        ll.removeAllViewsInLayout();

        // A null list, null products or zero products leaves the container empty and adds no
        // dividers.
        if(otherProducts==null||otherProducts.getProducts()==null||otherProducts.getProducts().size()<=0) return;

        final int siz = otherProducts.getProducts().size();

        // Each product is preceded by a divider, so n products add 2n children to the container.
        for(int i=0;i<siz;i++) {
            ProductBean op = otherProducts.getProducts().get(i);

            LinearLayout productView = (LinearLayout)getLayoutInflater().inflate(R.layout.about_other_product, null);
            LoadingImgView iv = (LoadingImgView)productView.findViewById(R.id.productLogoView);
            iv.setTag(op.getIcon());
            iv.load(op.getIcon(), R.drawable.transparent_shape, -1);
            ((TextView)productView.findViewById(R.id.productNameView)).setText(op.getName());
            ((TextView)productView.findViewById(R.id.productIntroView)).setText(op.getIntro());

            // The listener receives the product bean itself, so each row acts on its own entry.
            productView.setOnClickListener(new ProductClickListener(this, op));

            ImageView dv = new ImageView(this);
            dv.setBackgroundResource(R.drawable.line_bg);
            // The divider height is 1.33dp converted to pixels and truncated to int; it spans the
            // full width with 5dp side margins.
            LinearLayout.LayoutParams dvParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)AppUtils.dpToPx(this, 1.33f));
            dvParam.setMargins(AppUtils.dpToPx(this,5), 0, AppUtils.dpToPx(this, 5), 0);
            ll.addView(dv, dvParam);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int pl = AppUtils.dpToPx(this, 2);
            int pr = AppUtils.dpToPx(this, 2);
            int pb = AppUtils.dpToPx(this, 3);

            // Only the last row gets a 3dp bottom margin and the tail background; with two
            // products, index 0 uses the center strip and index 1 (siz-1) uses the tail.
            if(i==siz-1) {
                param.setMargins(pl, 0, pr, pb);
                productView.setBackgroundResource(R.drawable.tail_strip_layout_selector);
            } else {
                param.setMargins(pl, 0, pr, 0);
                productView.setBackgroundResource(R.drawable.center_strip_layout_selector);
            }

            ll.addView(productView, param);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if(requestCode==1) {
                if(data != null) {
                    // Request code 1 reads the "user" extra, which PersonInfoActivity's back
                    // handler puts into its result with RESULT_OK.
                    userShow = (UserShow)data.getSerializableExtra("user");
                    nameView.setText(new StringBuilder().append(userShow.getUser().getUserName()).append(", 您好").toString());
                }
            } else if(requestCode==2){
                // Request code 2 only hides the order count view; nothing is refetched.
                orderNumView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();

        overridePendingTransition(0, R.anim.slide_out_to_bottom);

        AsyncLogWriter.log("bp10_1", null);

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.person_center);

        app = (HotelApp) getApplication();

        // The extra is read twice; when it is absent, userShow keeps its prior value (null on a
        // fresh instance).
        if(this.getIntent().getSerializableExtra("user")!=null) {
            userShow = (UserShow)this.getIntent().getSerializableExtra("user");
        }

        nameView = (TextView)findViewById(R.id.personNameView);
        orderNumView = (TextView)findViewById(R.id.orderNumView);

        if(userShow!=null&&userShow.getUser()!=null) {
            // A null or whitespace-only user name falls back to the phone number in the greeting.
            if(userShow.getUser().getUserName()==null||userShow.getUser().getUserName().trim().equals("")) {
                nameView.setText(new StringBuilder().append(userShow.getUser().getPhone()).append(", 您好").toString());
            } else {
                nameView.setText(new StringBuilder().append(userShow.getUser().getUserName()).append(", 您好").toString());
            }
        }

        ((LinearLayout)findViewById(R.id.personNameLayout)).setOnClickListener(new PersonInfoClickListener(this));
        ((LinearLayout)findViewById(R.id.usualLay)).setOnClickListener(new UsualHotelsClickListener(this));
        ((LinearLayout)findViewById(R.id.suggestionLayout)).setOnClickListener(new SuggestClickListener(this));
        ((LinearLayout)findViewById(R.id.aboutLayout)).setOnClickListener(new AboutClickListener(this));
        ((LinearLayout)findViewById(R.id.remarkLayout)).setOnClickListener(new RateAppClickListener(this));
        ((LinearLayout)findViewById(R.id.shareLayout)).setOnClickListener(new ShareClickListener(this));

        ((Button)findViewById(R.id.logoutBtn)).setOnClickListener(new LogoutClickListener(this));
        ((LinearLayout)findViewById(R.id.personOrderLayout)).setOnClickListener(new LookupOrderClickListener(this));
        ((ImageButton)findViewById(R.id.backBtn)).setOnClickListener(new PersonCenterBackClickListener(this));

        // A known user's order count is cached at once; otherwise, with a non-blank token, the
        // user is fetched asynchronously and UserShowResultCallback receives the result.
        if(userShow!=null&&userShow.getUser()!=null) {
            saveOrderNum(userShow.getUser().getOrderNum());
        } else {
            String token = app.getToken();
            if(token!=null&&!token.trim().equals("")) {
                // Without a token no request is made, and the greeting keeps its layout default.
                new CurrentUserShowTask(this, new UserShowResultCallback(this)).execute();
            }
        }

        // The task runs asynchronously, so its callback fires after the rendering below.
        new OtherProductsTask(this, new OtherProductsResultCallback(this)).execute();

        // Built-in list of related apps shown below the menu
        otherProducts = new OtherProducts();
        otherProducts.setStat(1);
        otherProducts.setMsg("success");
        List<ProductBean> plist = new ArrayList<ProductBean>();
        ProductBean op = new ProductBean();
        op.setIcon("http://static.example/kuaijie_logo.png");
        op.setIntro("快捷酒店管家是一款基于当前位置搜索附近的经济连锁酒店的应用，为你提供房态和在线预订。");
        op.setName("快捷酒店管家");
        op.setUrl("http://market.android.com/details?id=com.openet.hotel.view");
        plist.add(op);
        op = new ProductBean();
        op.setIcon("http://static.example/hangban_logo.png");
        op.setIntro("航班管家是一款实时查询全国航班信息的智能手机应用，主要适用于经常出差，旅游，机场接送等商旅用户，提供覆盖航旅全过程的各类信息查询服务。");
        op.setName("航班管家");
        op.setUrl("http://market.android.com/details?id=com.flightmanager.view");
        plist.add(op);
        otherProducts.setProducts(plist);

        // Renders the built-in list immediately, so the section is filled before any network
        // result arrives.
        renderOtherProducts();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Recomputed on every resume, so returning from a login screen updates these visibilities
        // without recreating the activity.
        boolean logined = app.getToken()!=null&&!app.getToken().trim().equals("");
        Button loginBtn = (Button) findViewById(R.id.loginBtn);
        loginBtn.setVisibility(logined?View.GONE:View.VISIBLE);
        // The click listener is attached again on each resume, replacing the previous one.
        loginBtn.setOnClickListener(new PersonCenterLoginClickListener(this));

        ((LinearLayout)findViewById(R.id.personLay)).setVisibility(logined?View.VISIBLE:View.GONE);
        ((LinearLayout)findViewById(R.id.logoutLay)).setVisibility(logined?View.VISIBLE:View.GONE);
        ((LinearLayout)findViewById(R.id.bottomEmptyLay)).setVisibility(logined?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends the "com.peltemex.hotelpro.LOGIN" broadcast each time the screen starts.
        sendBroadcast(new Intent("com.peltemex.hotelpro.LOGIN"));
    }

}
