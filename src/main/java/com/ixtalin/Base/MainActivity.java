/*
 * Hosts the three bottom tabs (home, orders, me) in a FragmentTabHost, swapping icons between
 * selected and normal images on each change. At creation it creates a LocationDialog, builds the
 * tabs and requests the latest version; a differing version opens an update dialog. Back presses
 * first close the cart popup; otherwise two presses within two seconds exit. onResume switches to
 * the orders tab while the shared jumpToOrders flag is set.
 */
package com.ixtalin.Base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ixtalin.Activity.HomeFragment;
import com.ixtalin.Activity.MainTabFragment;
import com.ixtalin.Activity.MeFragment;
import com.ixtalin.Http.ApiClient;
import com.ixtalin.Http.OnVersionListener;
import com.ixtalin.R;
import com.ixtalin.Utils.LogUtils;
import com.ixtalin.Utils.NetworkUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.Utils.VersionUtils;
import com.ixtalin.View.CartPopup;
import com.ixtalin.View.CartPopupView;
import com.ixtalin.View.LocationDialog;

/**
 * 主页-TabHost管理
 */
public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener, OnVersionListener {
    /**
     * Parallel arrays: index i gives a tab's fragment class, icon and title, and the title doubles
     * as the tab id that onTabChanged matches.
     */
    private Class[] tabClasses = new Class[]{HomeFragment.class, MainTabFragment.class, MeFragment.class};//存放3个fragment
    private int[] tabIcons = new int[]{R.drawable.menu_home, R.drawable.menu_order, R.drawable.menu_mine};
    private String[] tabTitles = new String[]{"首页", "订单", "我的"};
    /**
     * Filled by createTabView: index 0 home, 1 orders, 2 me.
     */
    private ImageView[] tabIconViews = new ImageView[3];
    /**
     * Public static and set to null in onDestroy, so other readers must check for null.
     */
    public static FragmentTabHost tabHost;
    private LayoutInflater inflater;
    private TabHost.TabSpec tabSpec;
    private ImageView iconView;
    private TextView titleView;
    private ApiClient versionRequest;
    /**
     * Written by TabHeightRunnable one second after the tabs are built; 0 until then.
     */
    public static int tabHeight;//TabHost的高度
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long lastBackPressTime = 0;//后退Key监听之时间计数
    public static boolean isNoticeShown = false;


    //创建方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        new LocationDialog(this);

        initTabs();

        requestVersion();
    }


    /**
     * 请求版本信息
     */
    private void requestVersion() {
        versionRequest = new ApiClient(this);
        versionRequest.setVersionCallback(this);
            // The reply arrives in onVersionLoaded, since this activity was just registered as the
            // version callback.
            versionRequest.getVersion();
    }

    /**
     * 初始化TabHost
     */
    private void initTabs() {
        inflater = LayoutInflater.from(this);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab; tab fragments are placed in the view with id
        // realtabcontent.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);//创建利用Fragment实现选项卡
        tabHost.getTabWidget().setDividerDrawable(null);

        tabHost.setOnTabChangedListener(this);

        int size = tabClasses.length;
        for (int i = 0; i < size; i++) {
            tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, tabClasses[i], null);
        }

        // The height is read after a delay because views are not yet laid out during onCreate,
        // when getHeight still returns 0.
        tabHost.postDelayed(new TabHeightRunnable(this),1000);
    }


    /**
     * 创建每一个Tab视图
     *
     * @param index 每一个Tab的小标
     * @return
     */
    private View createTabView(int index) {
        // Inflated without a parent; the tab widget attaches it when the indicator is added.
        View view = inflater.inflate(R.layout.item_menubutton, null);
        iconView = (ImageView) view.findViewById(R.id.iv_menubutton);
        iconView.setImageResource(tabIcons[index]);
        // Kept so onTabChanged can swap this icon later.
        tabIconViews[index] = iconView;//点击后展示图片处理
        titleView = (TextView) view.findViewById(R.id.tv_menubutton);
        titleView.setText(tabTitles[index]);
        return view;
    }


    //标签改变处理
    @Override
    public void onTabChanged(String tabId) {
        // Each branch selects the chosen tab's icon and resets the other two; for example "订单"
        // sets icon 1 to selected and icons 0 and 2 to normal.
        if (tabId.equals("首页") && tabIconViews != null) {
            tabIconViews[0].setImageResource(R.drawable.menu_home_selected);
            // The early return covers calls made before all three tab views exist, since
            // createTabView fills the array one index at a time.
            if (tabIconViews[1] == null) {
                return;
            }
            tabIconViews[1].setImageResource(R.drawable.menu_order_normal);
            tabIconViews[2].setImageResource(R.drawable.menu_mine_normal);
        }
        if (tabId.equals("订单")) {
            if (tabIconViews != null) {
                tabIconViews[1].setImageResource(R.drawable.menu_order_selected);
            }
            if (tabIconViews[1] == null) {
                return;
            }
            tabIconViews[0].setImageResource(R.drawable.menu_home_normal);
            tabIconViews[2].setImageResource(R.drawable.menu_mine_normal);
        }
        if (tabId.equals("我的")) {
            if (tabIconViews != null) {
                tabIconViews[2].setImageResource(R.drawable.menu_mine_selected);
            }
            if (tabIconViews[1] == null) {
                return;
            }
            tabIconViews[0].setImageResource(R.drawable.menu_home_normal);
            tabIconViews[1].setImageResource(R.drawable.menu_order_normal);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is not cleared in this class, so every resume switches to orders while it stays
        // true.
        if (BaseApplication.jumpToOrders && tabHost != null) {
            tabHost.setCurrentTab(1);
            if (tabIconViews != null) {
                tabIconViews[1].setImageResource(R.drawable.menu_order_selected);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent rvent) {
        // Only ACTION_DOWN is handled, so one physical press is counted once.
        if (keyCode == KeyEvent.KEYCODE_BACK && rvent.getAction() == KeyEvent.ACTION_DOWN) {
            // An open cart popup absorbs the press: it is dismissed and its static instance
            // cleared.
            if (CartPopup.instance != null && CartPopup.instance.isShowing()) {
                CartPopup.instance.dismiss();
                CartPopup.instance = null;
                return true;
            } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showToastRes(getApplicationContext(),R.string.is_sure_exist_app);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                CartPopupView.popupShowing = false;
                // AppManager, with which BaseActivity registers each activity, is told to exit
                // before this activity finishes.
                AppManager.getInstance().exit();
                finish();
            }
            return true;
        }
        return false;
    }

    //Destory方法
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tabIconViews != null) {
            tabIconViews = null;
        }
        if (tabClasses != null) {
            tabClasses = null;
        }
        if (tabIcons != null) {
            tabIcons = null;
        }
        if (tabTitles != null) {
            tabTitles = null;
        }
        if (iconView != null) {
            iconView = null;
        }
        if (titleView != null) {
            titleView = null;
        }
        if (tabHost != null) {
            tabHost = null;
        }
        if (tabSpec != null) {
            tabSpec = null;
        }
        if (inflater != null) {
            inflater = null;
        }
        // The shared shop-area cache is emptied and released together with the main screen.
        if (BaseApplication.shopAreas != null) {
            BaseApplication.shopAreas.clear();
            BaseApplication.shopAreas = null;
        }
    }

    @Override
    public void onVersionLoaded(String last_download_url, String version, String note) {
        // Any difference from the installed version name, older or newer, counts as an update;
        // version must be non-null.
        if (!VersionUtils.getVersionName(this).toString().equals(version.toString())) {
            LogUtils.log("note == " + note);
            if (NetworkUtils.isWifiConnected(this)) {
                // On WiFi a null or empty note gives a toast instead of a dialog.
                if (note == null || note.equals("")) {
                    ToastUtils.showLongToast(this, "更新字段内容为空啦");
                } else {
                    // Literal backslash-n pairs become line breaks, and the caller's second
                    // replace removes any backslashes left.
                    note = "当前是WIFI网络,是否继续更新!\n" + note.replace("\\n", "\n");
                    showUpdateDialog(note.replace("\\", ""), last_download_url);
                }
            } else {
                note = "当前是手机移动网络,是否继续更新!\n" + note.replace("\\n", "\n");
                showUpdateDialog(note.replace("\\", ""), last_download_url);
            }
        }
    }

    /**
     * 显示Updata对话框
     *
     * @param note            更新内容
     * @param last_download_url 更新地址
     */
    protected void showUpdateDialog(String note, String last_download_url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this); // 建立一个警告对话框
        builder.setTitle("更新版本");// 设置对话框名字
        builder.setMessage(note.toString());
        // 设置警告对话框的“确定”按钮
        builder.setPositiveButton("确定", new UpdateConfirmListener(this, last_download_url));
        // 设置警告对话框的“取消”按钮
        builder.setNegativeButton("取消", new DismissDialogListener(this));
        // 显示警告对话框
        builder.show();
    }

}
