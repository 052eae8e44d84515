/*
 * Wraps the shop's HTTP API for Android screens. Each public request method packs its arguments
 * into a JSON body, or into a form for verification codes, head images and WeChat pay. It hands
 * that body to HttpRestClient with this object as the callback and an integer request code.
 * Replies come back through the HttpRequestCallback methods, where HttpSuccess switches on that
 * code and parses the reply with org.json or Gson. It then shows toasts, updates a few shared
 * static fields and preferences, and calls the listener registered through the matching setter.
 * Failures only toast and log, so no listener hears about them.
 */
package com.ixtalin.Http;

import com.ixtalin.Config.HttpSiteConfig;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Bean.CollectRequest;
import com.ixtalin.Bean.AddressDeleteRequest;
import com.ixtalin.Bean.Base_Bean;
import com.ixtalin.Bean.BannerBean;
import com.ixtalin.Bean.BindPhoneRequest;
import com.ixtalin.Bean.BirthdayBean;
import com.ixtalin.Bean.CartItem;
import com.ixtalin.Bean.CartListRequestBean;
import com.ixtalin.Bean.CategoryBean;
import com.ixtalin.Bean.PriceRangeBean;
import com.ixtalin.Bean.CategoryChildBean;
import com.ixtalin.Bean.ShopAreaBean;
import com.ixtalin.Bean.CollectBean;
import com.ixtalin.Bean.CreateOrderBean;
import com.ixtalin.Bean.CreateOrder_ProductList_Bean;
import com.ixtalin.Bean.UpdateNameRequest;
import com.ixtalin.Bean.GoodsBean;
import com.ixtalin.Bean.HomeQueryBean;
import com.ixtalin.Bean.LocationRequest;
import com.ixtalin.Bean.LoginRequest;
import com.ixtalin.Bean.WechatPayBean;
import com.ixtalin.Bean.Mobile_UserInfo_Bean;
import com.ixtalin.Bean.MessageBean;
import com.ixtalin.Bean.OrderBean;
import com.ixtalin.Bean.OrderListRequest;
import com.ixtalin.Bean.CartRequest;
import com.ixtalin.Bean.ShippingAddressBean;
import com.ixtalin.Bean.LogoutRequest;
import com.ixtalin.Bean.Product_Details_Bean;
import com.ixtalin.Bean.AddressSaveRequest;
import com.ixtalin.Bean.RegisterInfoBean;
import com.ixtalin.Bean.OrderNoteRequest;
import com.ixtalin.Bean.StoreLocation;
import com.ixtalin.Bean.AreaCornerBean;
import com.ixtalin.Bean.SubmitOrderPostBean;
import com.ixtalin.Bean.Sumit_Affirm_Order_Bean;
import com.ixtalin.Bean.User_Bean;
import com.ixtalin.Bean.Verify_Code_Bean;
import com.ixtalin.Utils.LogUtils;
import com.ixtalin.Utils.ToastUtils;
import com.ixtalin.View.BottomPopupWindow;
import com.ixtalin.View.Home_Search.CategoryView;
import com.ixtalin.View.Home_Search.FilterView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口数据处理类
 */
public class ApiClient implements HttpRequestCallback {
    BottomPopupWindow loadingDialog;
    /**
     * Receives empty messages from the callback methods below: what=1 from HttpStart and
     * HttpRetry, and what=0 from HttpSuccess, HttpCancel and HttpFail. It is built in the
     * constructor with a reference to this client.
     */
    Handler handler;
    /**
     * Context passed to every HTTP call and used for every toast. Some response branches check it
     * for null before toasting and others toast without checking.
     */
    Context appContext;
    /**
     * The request codes are used as case labels in HttpSuccess. They must stay final with constant
     * initializers, because switch labels need compile-time constants. They must also stay
     * distinct, because duplicate labels do not compile. reduceCart shares addCartCode with
     * addToCart, so both replies go through one parser.
     */
    private final int memberCheckCode = 100;
    private final int verifyCodeCode = 200;
    private final int registerCode = 300;
    private final int newsListCode = 400;
    private final int loginCode = 500;
    private final int productPageCode = 600;
    private final int filterAmountCode = 700;
    private final int cartInfoCode = 800;
    private final int productDetailCode = 900;
    private final int categoryListCode = 1000;
    private final int updateMobileCode = 1100;
    private final int updateBirthdayCode = 1200;
    private final int shopListCode = 1300;
    private final int addAddressCode = 1400;
    private final int addressListCode = 1500;
    private final int updateAddressCode = 1600;
    private final int addCartCode = 1700;
    private final int deleteAddressCode = 1800;
    private final int cartListCode = 1900;
    private final int deleteCartCode = 2000;
    private final int collectProductCode = 2100;
    private final int collectListCode = 2200;
    private final int logoutCode = 2300;
    private final int uploadHeadCode = 2400;
    private final int updateNameCode = 2500;
    private final int cancelCollectCode = 2600;
    private final int shopCoordinateCode = 2700;
    private final int createOrderNowCode = 2800;
    private final int addMapAddressCode = 2900;
    private final int createOrderCartCode = 3000;
    private final int submitCartOrderCode = 3100;
    private final int wechatPayInfoCode = 3200;
    private final int orderListCode = 3300;
    private final int orderDetailCode = 3400;
    private final int modifyNoteCode = 3500;
    private final int messageListCode = 3600;
    private final int cancelOrderCode = 3700;
    private final int versionCode = 3800;
    private final int deleteMessageCode = 3900;
    private final int wechatPayCode = 4000;

    /**
     * The handler is created first so it exists before any request can report back. loadingDialog
     * is built from appContext, so the context must be assigned before the popup is constructed.
     */
    public ApiClient(Context context) {
        handler = new ProgressDialogHandler(this);
        if (appContext != null) {
            appContext = null;
        }
        appContext = context;
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        loadingDialog = new BottomPopupWindow(appContext);
    }

    /**
     * 验证是否是会员
     *
     * @param mobile 手机号
     */
    public void queryMemberByMobile(String mobile) {
        // Body is {"Mobile": mobile}. The reply is parsed in the memberCheckCode branch, which
        // calls userInfoCallback without a null check, so setUserInfoCallback must be called
        // first. If building the body throws, the exception is only printed: no request goes out
        // and no listener is called.
        JSONObject param = new JSONObject();
        try {
            param.put("Mobile", mobile);
            LogUtils.log("验证是否是会员的参数==" + param.toString());
            // The UnsupportedEncodingException catch exists only because the StringEntity
            // constructor declares it. Every Java platform must support UTF-8, so this path is not
            // reached in practice.
            postJson(HttpSiteConfig.HTTP_POST_MOBILE_USERINFO, new StringEntity(param.toString(), "utf-8"), memberCheckCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取手机验证码
     *
     * @param accountId 帐户ID
     * @param mobile    手机号
     * @param type      类型
     */
    public void sendVerifyCode(int accountId, String mobile, String type) {
        // Sent as form fields instead of JSON. A "success" status in the reply shows a toast and
        // calls userInfoCallback.onVerifyCodeSent(). Any other status only toasts.
        com.loopj.android.http.RequestParams param = new com.loopj.android.http.RequestParams();
        param.put("AccountID", accountId);
        param.put("Mobile", mobile);
        param.put("Type", type);
        postForm(HttpSiteConfig.HTTP_POST_GETCODE, param, verifyCodeCode);
    }

    /**
     * One listener slot serves two replies: the member check (onMobileUserLoaded) and the
     * verification code (onVerifyCodeSent). Setting a new listener replaces the old one for both.
     */
    private OnMobileUserListener userInfoCallback;

    public void setUserInfoCallback(OnMobileUserListener callback) {
        this.userInfoCallback = callback;
    }

    /**
     * 注册会员账号
     */
    public void registerUser(RegisterInfoBean registerInfo) {
        // All eight fields are copied from the bean as they are, with no checks. A successful
        // reply is turned into a User_Bean and delivered through loginCallback, the same path a
        // login uses.
        JSONObject param = new JSONObject();
        try {
            param.put("Name", registerInfo.getName());
            param.put("AccountID", registerInfo.getAccountId());
            param.put("Mobile", registerInfo.getMobile());
            param.put("Code", registerInfo.getCode());
            param.put("Birthday", registerInfo.getBirthday());
            param.put("Sex", registerInfo.getSex());
            param.put("FromIp", registerInfo.getFromIp());
            param.put("FromPcName", registerInfo.getFromPcName());
            LogUtils.log("注册的参数是=" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_REGISTER, new StringEntity(param.toString(), "utf-8"), registerCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录会员账号
     */
    public void loginUser(LoginRequest loginRequest) {
        // The reply is handled in the loginCode branch. When ReturnBool is true, ReturnObj is
        // deserialised into User_Bean and passed to loginCallback. Otherwise the server's Message
        // is toasted.
        JSONObject param = new JSONObject();
        try {
            param.put("Mobile", loginRequest.getMobile());
            param.put("Code", loginRequest.getCode());
            param.put("FromIp", loginRequest.getFromIp());
            param.put("FromPcName", loginRequest.getFromPcName());
            LogUtils.log("用户登录的参数=" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_LOGIN, new StringEntity(param.toString(), "utf-8"), loginCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录退出登录
     */
    public void recordLogout(LogoutRequest logoutRequest) {
        // The reply goes to the logoutCode branch, which on success toasts and calls
        // accountCallback.onLoggedOut(). setAccountCallback must therefore be called before this
        // request.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", logoutRequest.getAccountId());
            param.put("FromIp", logoutRequest.getFromIp());
            param.put("FromPcName", logoutRequest.getFromPcName());
            postJson(HttpSiteConfig.HTTP_POST_LOGIN_OUT, new StringEntity(param.toString(), "utf-8"), logoutCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by registration and login. Both branches call onUserInfoLoaded with the parsed
     * User_Bean and call nothing on failure.
     */
    private OnUserInfoListener loginCallback;

    public void setLoginCallback(OnUserInfoListener callback) {
        this.loginCallback = callback;
    }

    /**
     * 获取首页横幅新闻信息
     */
    public void getNewsList() {
        // CategoryID is fixed at 10 for every call, and no argument changes it. The reply is
        // parsed into BannerBean items and passed to productListCallback.onBannersLoaded.
        JSONObject param = new JSONObject();
        try {
            param.put("CategoryID", 10);
            postJson(HttpSiteConfig.HTTP_POST_BNNER, new StringEntity(param.toString(), "utf-8"), newsListCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取商品列表
     */
    public void getProductPageList(HomeQueryBean homeQueryBean) {
        // Eleven query fields are copied from the bean. The reply updates the static cart totals
        // on BaseApplication before any goods are handed to productListCallback.
        JSONObject param = new JSONObject();
        try {
            param.put("PageSize", homeQueryBean.getPageSize());
            param.put("CurrentPage", homeQueryBean.getCurrentPage());
            param.put("ProductName", homeQueryBean.getProductName());
            param.put("CategoryID", homeQueryBean.getCategoryId());
            param.put("InventoryID", homeQueryBean.getInventoryId());
            param.put("StartPrice", homeQueryBean.getStartPrice());
            param.put("EndPrice", homeQueryBean.getEndPrice());
            param.put("ListOrderByPrice", homeQueryBean.getListOrderByPrice());
            param.put("ListOrderByType", homeQueryBean.getListOrderByType());
            param.put("AccountID", homeQueryBean.getAccountId());
            param.put("LevelType", homeQueryBean.getLevelType());
            LogUtils.log("获取首页的参数==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_HOME_LIST, new StringEntity(param.toString(), "utf-8"), productPageCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改绑定手机号
     *
     * @param bindPhoneRequest 绑定手机请求bean
     */
    public void updateMobile(BindPhoneRequest bindPhoneRequest) {
        // On a true ReturnBool the reply branch toasts success and calls
        // mobileChangeCallback.onComplete(). On false it only toasts, so the listener hears
        // nothing about a failure.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", bindPhoneRequest.getAccountId());
            param.put("FromIp", bindPhoneRequest.getFromIp());
            param.put("FromPcName", bindPhoneRequest.getFromPcName());
            param.put("Mobile", bindPhoneRequest.getMobile());
            param.put("Code", bindPhoneRequest.getCode());
            LogUtils.log("修改绑定手机号的参数=" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_CHANGE_PHONE, new StringEntity(param.toString(), "utf-8"), updateMobileCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only when the mobile change succeeds. There is no failure method on this listener.
     */
    private OnCompleteListener mobileChangeCallback;

    public void setMobileChangeCallback(OnCompleteListener callback) {
        this.mobileChangeCallback = callback;
    }

    /**
     * 获取商品各种价格区间
     */
    public void getFilterAmount() {
        // Posts with a null entity, so no body is sent. The reply is stored in the static
        // FilterView.priceRanges and also passed to productListCallback.onPriceRangesLoaded.
        postJson(HttpSiteConfig.HTTP_POST_HOME_PRICE, null, filterAmountCode);
    }

    /**
     * 获取首页分类
     */
    public void getCategoryList() {
        // Also posts with no body. The reply rebuilds the static CategoryView.categories list and
        // calls no listener, so screens must read that list after the request finishes.
        postJson(HttpSiteConfig.HTTP_POST_PRODUCT_CLASSIFY, null, categoryListCode);
    }

    /**
     * One listener slot serves three replies: banners from getNewsList, goods from
     * getProductPageList and price ranges from getFilterAmount.
     */
    private OnHomeDataListener productListCallback;

    public void setProductListCallback(OnHomeDataListener callback) {
        this.productListCallback = callback;
    }

    /**
     * 获取货物商品详情
     */
    public void getProductDetail(String productCode, int levelType, int accountId, String inventoryId) {
        // The reply is trimmed and deserialised with Gson into Product_Details_Bean, then handed
        // to productDetailCallback without a null check.
        JSONObject param = new JSONObject();
        try {
            param.put("ProductCode", productCode);
            param.put("LevelType", levelType);
            param.put("AccountID", accountId);
            param.put("InventoryID", inventoryId);
            LogUtils.log("货物商品详情的参数=" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_PRODUCT_DETAILS, new StringEntity(param.toString(), "utf-8"), productDetailCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the whole parsed detail bean. Nothing is called if the reply is null or fails to
     * parse.
     */
    private OnProductDetailsListener productDetailCallback;

    public void setProductDetailCallback(OnProductDetailsListener callback) {
        this.productDetailCallback = callback;
    }

    /**
     * 更改生日
     *
     * @param birthdayBean 生日Bean
     */
    public void updateBirthday(BirthdayBean birthdayBean) {
        // The reply branch reads ReturnBool and passes it straight to
        // birthdayCallback.onBirthdayUpdated. A missing ReturnBool shows the field-missing toast
        // instead.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", birthdayBean.getAccountId());
            param.put("FromIp", birthdayBean.getFromIp());
            param.put("FromPcName", birthdayBean.getFromPcName());
            param.put("Birthday", birthdayBean.getBirthday());
            LogUtils.log("更改生日的参数==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_CHANGE_BRITHDAY, new StringEntity(param.toString(), "utf-8"), updateBirthdayCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives true or false for each birthday reply that parses.
     */
    private OnBirthdayUpdateListener birthdayCallback;

    public void setBirthdayCallback(OnBirthdayUpdateListener callback) {
        this.birthdayCallback = callback;
    }

    /**
     * 获取所有门店
     */
    public void getShopList() {
        // No body is sent. The reply is a JSON array of stores, mapped into StoreLocation objects
        // and passed to shopListCallback.
        postJson(HttpSiteConfig.HTTP_POST_MEN_DIAN_LOCATION, null, shopListCode);
    }

    /**
     * Receives the full store list in one call. A parse error in any element drops the whole list.
     */
    private OnShopListListener shopListCallback;

    public void setShopListCallback(OnShopListListener callback) {
        this.shopListCallback = callback;
    }

    /**
     * 新增地图常用地址
     */
    public void addMapAddress(int accountID, String address, String inventoryID, double WCoordinate, double JCoordinate, String detailAddress) {
        // WCoordinate comes before JCoordinate in the parameter list. Both are doubles, so swapped
        // arguments still compile and are sent under the wrong keys.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", accountID);
            param.put("Address", address);
            param.put("InventoryID", inventoryID);
            param.put("JCoordinate", JCoordinate);
            param.put("WCoordinate", WCoordinate);
            param.put("DetailedAddress", detailAddress);
            LogUtils.log("新增地图常用地址参数==" + param.toString());
            // On a true ReturnBool the reply branch clears the "SITE" preference to an empty
            // string. No listener is notified.
            postJson(HttpSiteConfig.HTTP_POST_MAP_SITE, new StringEntity(param.toString(), "utf-8"), addMapAddressCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加收货地址(新增)
     *
     * @param addressRequest Bean
     */
    public void addAddress(AddressSaveRequest addressRequest) {
        // Sends the same fields as updateAddress except AddressID, which only the edit carries.
        // Both replies end in addressCallback.onFinish() on success.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", addressRequest.getAccountId());
            param.put("Name", addressRequest.getName());
            param.put("Mobile", addressRequest.getMobile());
            param.put("Address", addressRequest.getAddress());
            param.put("Sex", addressRequest.getSex());
            param.put("SexName", addressRequest.getSexName());
            param.put("DetailedAddress", addressRequest.getDetailedAddress());
            param.put("JCoordinate", addressRequest.getJCoordinate());
            param.put("WCoordinate", addressRequest.getWCoordinate());
            LogUtils.log("新增收货地址的参数==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_ADD_SHOPPING_SITE, new StringEntity(param.toString(), "utf-8"), addAddressCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 编辑修改地址
     *
     * @param addressRequest Bean
     */
    public void updateAddress(AddressSaveRequest addressRequest) {
        // AddressID picks which stored address the server changes. The other nine fields match
        // addAddress.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", addressRequest.getAccountId());
            param.put("Name", addressRequest.getName());
            param.put("Mobile", addressRequest.getMobile());
            param.put("Address", addressRequest.getAddress());
            param.put("Sex", addressRequest.getSex());
            param.put("SexName", addressRequest.getSexName());
            param.put("AddressID", addressRequest.getAddressId());
            param.put("DetailedAddress", addressRequest.getDetailedAddress());
            param.put("JCoordinate", addressRequest.getJCoordinate());
            param.put("WCoordinate", addressRequest.getWCoordinate());
            LogUtils.log("编辑修改收货地址的参数==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_EDIT_SHOPPING_SITE, new StringEntity(param.toString(), "utf-8"), updateAddressCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by add and edit. onFinish runs only when ReturnBool is true, and it runs before the
     * success toast.
     */
    private OnFinishListener addressCallback;

    public void setAddressCallback(OnFinishListener callback) {
        this.addressCallback = callback;
    }

    /**
     * 获取常用地址列表
     *
     * @param accountId 帐户ID
     */
    public void getAddressList(String accountId) {
        // The account id arrives as text and is converted with Integer.parseInt. Text such as
        // "12a" throws NumberFormatException, which is not among the caught exceptions, so it
        // reaches the caller.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", Integer.parseInt(accountId));
            postJson(HttpSiteConfig.HTTP_POST_SHOPPING_SITE_LIST, new StringEntity(param.toString(), "utf-8"), addressListCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除收货地址
     *
     * @param addressDeleteRequest Bean
     */
    public void deleteAddress(AddressDeleteRequest addressDeleteRequest) {
        // Sends the name, mobile and address along with the ids. On success the reply calls
        // addressListCallback.onAddressDeleted(), the same listener that receives the address
        // list.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", addressDeleteRequest.getAccountId());
            param.put("Name", addressDeleteRequest.getName());
            param.put("Mobile", addressDeleteRequest.getMobile());
            param.put("Address", addressDeleteRequest.getAddress());
            param.put("AddressID", addressDeleteRequest.getAddressId());
            LogUtils.log("删除收货地址参数==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_DELETE_SHOPPING_SITE, new StringEntity(param.toString(), "utf-8"), deleteAddressCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives both the address list (onAddressesLoaded) and the deletion result
     * (onAddressDeleted). A null list means the server returned exactly "[]".
     */
    private OnShippingAddressListener addressListCallback;

    public void setAddressListCallback(OnShippingAddressListener callback) {
        this.addressListCallback = callback;
    }

    /**
     * 添加到购物车
     */
    public void addToCart(CartRequest cartRequest) {
        // Unlike reduceCart, this body includes InventoryID. The reply is handled by the
        // addCartCode branch, which reports new cart totals to cartCallback.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", cartRequest.getAccountId());
            param.put("ProductCode", cartRequest.getProductCode());
            param.put("Quantity", cartRequest.getQuantity());
            param.put("FromIp", cartRequest.getFromIp());
            param.put("FromPcName", cartRequest.getFromPcName());
            param.put("InventoryID", cartRequest.getInventoryId());
            LogUtils.log("添加购物车参数是==" + param.toString() + "地址==" + HttpSiteConfig.Http_POST_ADD_SHOPPINGCAR);
            postJson(HttpSiteConfig.Http_POST_ADD_SHOPPINGCAR, new StringEntity(param.toString(), "utf-8"), addCartCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 减购物车
     */
    public void reduceCart(CartRequest cartRequest) {
        // Uses the same field names as addToCart, minus InventoryID. It posts to a different URL.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", cartRequest.getAccountId());
            param.put("ProductCode", cartRequest.getProductCode());
            param.put("Quantity", cartRequest.getQuantity());
            param.put("FromIp", cartRequest.getFromIp());
            param.put("FromPcName", cartRequest.getFromPcName());
            LogUtils.log("减购物车参数是==" + param.toString());
            // Reuses addCartCode, so a reduction shows the same "操作购物车成功!" toast and calls
            // cartCallback.onCartChanged just like an addition.
            postJson(HttpSiteConfig.Http_POST_reduce_SHOPPINGCAR, new StringEntity(param.toString(), "utf-8"), addCartCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives (amount, count) after any add or reduce whose ReturnBool is true, but only while
     * appContext is non-null.
     */
    private OnCartChangeListener cartCallback;

    public void setCartCallback(OnCartChangeListener callback) {
        this.cartCallback = callback;
    }

    /**
     * 获取购物车列表
     *
     * @param cartListRequestBean 请求bean
     */
    public void getCartList(CartListRequestBean cartListRequestBean) {
        // The reply must be a JSON array of cart lines. Each line becomes a CartItem, and the full
        // list goes to cartListCallback.onCartItemsLoaded.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", cartListRequestBean.getAccountId());
            param.put("LevelType", cartListRequestBean.getLevelType());
            param.put("InventoryID", cartListRequestBean.getInventoryId());
            LogUtils.log("获取购物车列表参数是==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_GET_SHOPPING_CAR_LIST, new StringEntity(param.toString(), "utf-8"), cartListCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除购物车
     *
     * @param shoppingCarId 购物车ID
     * @param accountId     帐户ID
     * @param deleteType    删除类型 1=删除单笔购物车 2=删除该帐号所有购物车
     */
    public void deleteCart(int shoppingCarId, int accountId, int deleteType) {
        // Only one id is sent, chosen by deleteType. For example, (5, 7, 1) sends
        // {"ShoppingCarID":5}, while (5, 7, 2) sends {"AccountID":7}. Any other deleteType sends
        // an empty object {}.
        JSONObject param = new JSONObject();
        try {
            if (deleteType == 1) {//删除单笔购物车
                param.put("ShoppingCarID", shoppingCarId);
            } else if (deleteType == 2) {//删除该帐号所有购物车
                param.put("AccountID", accountId);
            }
            LogUtils.log("删除购物车的参数==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_DELETE_SHOPPING_CAR, new StringEntity(param.toString(), "utf-8"), deleteCartCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the cart list and the deletion notice, onCartItemDeleted, which fires only when
     * ReturnBool is true.
     */
    private OnCartItemsListener cartListCallback;

    public void setCartListCallback(OnCartItemsListener callback) {
        this.cartListCallback = callback;
    }

    /**
     * 添加收藏
     */
    public void collectProduct(CollectRequest collectRequest) {
        // The reply goes to collectProductCode. On true it calls collectCallback.onCollected(),
        // and on false onCollectFailed(), both only if a listener is set.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", collectRequest.getAccountId());
            param.put("FromIp", collectRequest.getFromIp());
            param.put("FromPcName", collectRequest.getFromPcName());
            param.put("ProductCode", collectRequest.getProductCode());
            LogUtils.log("添加收藏的参数是==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_ADD_COLLECT, new StringEntity(param.toString(), "utf-8"), collectProductCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(int accountId, long productCode) {
        // The product code is a long here, while collectProduct takes it from the request bean. On
        // success the reply calls onCollectCancelled().
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", accountId);
            param.put("ProductCode", productCode);
            LogUtils.log("取消收藏的参数是==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_CANCEL_COLLECT, new StringEntity(param.toString(), "utf-8"), cancelCollectCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The only listener the response code checks for null. Collecting and un-collecting work
     * without it and just show their toasts.
     */
    private OnCollectListener collectCallback;

    public void setCollectCallback(OnCollectListener callback) {
        this.collectCallback = callback;
    }

    /**
     * 获取收藏夹列表
     */
    public void getCollectList(int accountId) {
        // The reply is either exactly "[]", which reaches the listener as null, or an array of
        // collected products mapped into CollectBean objects.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", accountId);
            LogUtils.log("获取收藏夹列表的参数是==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_COLLECT_LIST, new StringEntity(param.toString(), "utf-8"), collectListCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives null for an empty favourites list, never an empty List. Callers must handle null.
     */
    private OnCollectListListener collectListCallback;

    public void setCollectListCallback(OnCollectListListener callback) {
        this.collectListCallback = callback;
    }

    /**
     * 上传图片
     *
     * @param accountId 帐户ID
     * @param path      图片路径
     */
    public void uploadHeadImage(int accountId, String path) {
        try {
            // RequestParams.put with a File throws FileNotFoundException when the path does not
            // exist. The catch then prints it and no upload starts, so neither HttpSuccess nor
            // HttpFail follows.
            com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
            requestParams.put("userid", accountId);
            requestParams.put("Filedata", new File(path));
            postForm(HttpSiteConfig.HTTP_POST_SETTING_HEAD, requestParams, uploadHeadCode);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改用户名字
     *
     * @param nameRequest Bean
     */
    public void updateName(UpdateNameRequest nameRequest) {
        // On success the reply toasts and calls accountCallback.onNameUpdated(). A false
        // ReturnBool only toasts.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", nameRequest.getAccountId());
            param.put("FromIp", nameRequest.getFromIp());
            param.put("FromPcName", nameRequest.getFromPcName());
            param.put("Name", nameRequest.getName());
            LogUtils.log("修改用户姓名的参数是==" + param.toString() + "===地===址===" + HttpSiteConfig.HTTP_POST_CHANGE_NAME);
            postJson(HttpSiteConfig.HTTP_POST_CHANGE_NAME, new StringEntity(param.toString(), "utf-8"), updateNameCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by logout (onLoggedOut) and name change (onNameUpdated). It must be set before either
     * request, because neither branch checks for null.
     */
    private OnAccountChangeListener accountCallback;

    public void setAccountCallback(OnAccountChangeListener callback) {
        this.accountCallback = callback;
    }

    /**
     * 获取所有门店坐标
     *
     * @param locationRequest 获取门店坐标bean
     */
    public void getShopCoordinates(LocationRequest locationRequest) {
        // Sends the inventory id and three area ids. The reply is parsed into ShopAreaBean
        // objects, each with an optional list of corner coordinates.
        JSONObject param = new JSONObject();
        try {
            param.put("InventoryID", locationRequest.getInventoryId());
            param.put("AreaID1", locationRequest.getAreaId1());
            param.put("AreaID2", locationRequest.getAreaId2());
            param.put("AreaID3", locationRequest.getAreaId3());
            LogUtils.log("获取所有门店坐标参数是==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_GET_ALL_STORE_COORDINATE, new StringEntity(param.toString(), "utf-8"), shopCoordinateCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the complete area list only when every element parses.
     */
    private OnShopAreaListener shopCoordinateCallback;

    public void setShopCoordinateCallback(OnShopAreaListener callback) {
        this.shopCoordinateCallback = callback;
    }

    /**
     * 创建订单（立即下单）
     *
     * @param createOrderBean Bean
     */
    public void createOrderNow(CreateOrderBean createOrderBean) {
        // Posts to the same URL as createOrderFromCart, but under createOrderNowCode. That makes
        // its reply go through the parser that also fills ProductCode per line and InventoryID on
        // the order.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", createOrderBean.getAccountId());
            param.put("FromIp", createOrderBean.getFromIp());
            param.put("FromPcName", createOrderBean.getFromPcName());
            param.put("InventoryID", createOrderBean.getInventoryId());
            param.put("BuyType", createOrderBean.getBuyType());
            param.put("ProductCode", createOrderBean.getProductCode());
            param.put("Quantity", createOrderBean.getQuantity());
            LogUtils.log("创建订单（立即下单）参数是==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_CREATE_CAR_ORDER, new StringEntity(param.toString(), "utf-8"), createOrderNowCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both ways of creating an order. Each branch calls onOrderCreated with an OrderBean
     * when ReturnBool is true.
     */
    private OnOrderCreatedListener orderCallback;

    public void setOrderCallback(OnOrderCreatedListener callback) {
        this.orderCallback = callback;
    }

    /**
     * 购物车下单
     */
    public void createOrderFromCart(int accountId, String fromIp, String fromPcName, String inventoryId) {
        // Carries only account, client and inventory fields. The server builds the order from the
        // account's cart. The reply is parsed under createOrderCartCode.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", accountId);
            param.put("FromIp", fromIp);
            param.put("FromPcName", fromPcName);
            param.put("InventoryID", inventoryId);
            LogUtils.log("创建订单（购物车下单）参数是==" + param.toString());
            // Same URL as createOrderNow. Only the request code keeps the two replies apart in
            // HttpSuccess.
            postJson(HttpSiteConfig.HTTP_POST_CREATE_CAR_ORDER, new StringEntity(param.toString(), "utf-8"), createOrderCartCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交购物车的订单
     *
     * @param submitOrderPostBean SubmitBean
     */
    public void submitCartOrder(SubmitOrderPostBean submitOrderPostBean) {
        // Sends twelve fields. Success is read from ReturnBool, and the confirmed order comes back
        // inside the reply's Message field as JSON text.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", submitOrderPostBean.getAccountId());
            param.put("FromIp", submitOrderPostBean.getFromIp());
            param.put("FromPcName", submitOrderPostBean.getFromPcName());
            param.put("InventoryID", submitOrderPostBean.getInventoryId());
            param.put("OrderCode", submitOrderPostBean.getOrderCode());
            param.put("ChannelPayType", submitOrderPostBean.getChannelPayType());
            param.put("BuyType", submitOrderPostBean.getBuyType());
            param.put("PreordainTime", submitOrderPostBean.getPreordainTime());
            param.put("Note", submitOrderPostBean.getNote());
            param.put("ProductCode", submitOrderPostBean.getProductCode());
            param.put("Quantity", submitOrderPostBean.getQuantity());
            param.put("AddressID", submitOrderPostBean.getAddressId());
            LogUtils.log("提交订单（购物车下单）参数是==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_SUBMIT_ORDER, new StringEntity(param.toString(), "utf-8"), submitCartOrderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives a Sumit_Affirm_Order_Bean parsed from Message on success. Failures only produce a
     * long toast.
     */
    private OnOrderSubmitListener submitOrderCallback;

    public void setSubmitOrderCallback(OnOrderSubmitListener callback) {
        this.submitOrderCallback = callback;
    }

    /**
     * 微信支付
     */
    public void getWechatPay(String orderCode, String feeMoney) {
        // Form fields: fee is the amount text as given and oid is the order code. The reply is
        // handled under wechatPayCode.
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("fee", feeMoney);
        params.put("oid", orderCode);
        LogUtils.log("获取微信信息==" + params.toString() + "  地址=/wxpay/index");
        postForm(HttpSiteConfig.HTTP_POST_GETWEIXINPAY, params, wechatPayCode);
    }

    /**
     * Called only when the reply's status is 1, with the six signing fields copied into a
     * WechatPayBean.
     */
    private OnWechatPayListener payCallback;

    public void setPayCallback(OnWechatPayListener callback) {
        this.payCallback = callback;
    }

    /**
     * 获取订单列表
     *
     * @param orderListRequest OrderListRequest
     */
    public void getOrderList(OrderListRequest orderListRequest) {
        // Paging fields are sent as given. The reply's ItemList and TotalPage drive what
        // orderListCallback receives.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", orderListRequest.getAccountId());
            param.put("PageSize", orderListRequest.getPageSize());
            param.put("CurrentPage", orderListRequest.getCurrentPage());
            param.put("OrderStatus", orderListRequest.getOrderStatus());
            LogUtils.log("获取订单列表的参数是==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_GETORDERLIST, new StringEntity(param.toString(), "utf-8"), orderListCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives (null, 0) when ItemList is exactly "[]". Otherwise it receives the parsed orders
     * with the page count from TotalPage.
     */
    private OnOrderPageListener orderListCallback;

    public void setOrderListCallback(OnOrderPageListener callback) {
        this.orderListCallback = callback;
    }

    /**
     * 取消订单
     */
    public void cancelOrder(int accountId, String fromIp, String fromPcName, String orderCode) {
        // The reply's ReturnBool is passed straight to cancelOrderCallback.onResult.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", accountId);
            param.put("FromIp", fromIp);
            param.put("FromPcName", fromPcName);
            param.put("OrderCode", orderCode);
            LogUtils.log("取消的参数是==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_CANCLE_ORDER, new StringEntity(param.toString(), "utf-8"), cancelOrderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives true or false for each cancel reply that parses.
     */
    private OnResultListener cancelOrderCallback;

    public void setCancelOrderCallback(OnResultListener callback) {
        this.cancelOrderCallback = callback;
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(String orderCode, int accountId) {
        // The reply is deserialised directly with Gson into Sumit_Affirm_Order_Bean, so its JSON
        // keys must match that bean's fields.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", accountId);
            param.put("OrderCode", orderCode);
            LogUtils.log("获取订单详情的参数是==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_GETORDERDETAIS, new StringEntity(param.toString(), "utf-8"), orderDetailCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with the parsed order whenever the reply is non-null. A Gson failure is not caught
     * here.
     */
    private OnOrderInfoListener orderDetailCallback;

    public void setOrderDetailCallback(OnOrderInfoListener callback) {
        this.orderDetailCallback = callback;
    }

    /**
     * 提交订单备注
     *
     * @param noteRequest OrderNoteRequest
     */
    public void modifyOrderNote(OrderNoteRequest noteRequest) {
        // ReturnBool from the reply goes to noteCallback.onOrderNoteSaved.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", noteRequest.getAccountId());
            param.put("FromIp", noteRequest.getFromIp());
            param.put("FromPcName", noteRequest.getFromPcName());
            param.put("OrderCode", noteRequest.getOrderCode());
            param.put("Note", noteRequest.getNote());
            LogUtils.log("提交订单备注的参数是==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_SUBMIT_REMRAK, new StringEntity(param.toString(), "utf-8"), modifyNoteCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives true or false per note reply.
     */
    private OnOrderNoteListener noteCallback;

    public void setNoteCallback(OnOrderNoteListener callback) {
        this.noteCallback = callback;
    }

    /**
     * 获取消息列表（物流消息）
     *
     * @param accountId   AccountID
     * @param pageSize    PageSize
     * @param currentPage CurrentPage
     */
    public void getMessageList(int accountId, int pageSize, int currentPage) {
        // Page size and page number are sent unchanged. The reply's ItemList is either "[]",
        // reported as null, or an array of messages.
        JSONObject param = new JSONObject();
        try {
            param.put("AccountID", accountId);
            param.put("PageSize", pageSize);
            param.put("CurrentPage", currentPage);
            LogUtils.log("获取消息列表(物流)的参数是==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_GETMESSAGE_INFORMLIST, new StringEntity(param.toString(), "utf-8"), messageListCode);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives null when the page has no messages. Otherwise it receives a list of MessageBean.
     */
    private OnMessageListListener messageListCallback;

    public void setMessageListCallback(OnMessageListListener callback) {
        this.messageListCallback = callback;
    }

    /**
     * 获取当前最新版本
     */
    public void getVersion() {
        // Sends an empty JSON object "{}" as the body, unlike getFilterAmount and getCategoryList,
        // which send no body at all.
        try {
            JSONObject param = new JSONObject();
            postJson(HttpSiteConfig.HTTO_POST_VERSION, new StringEntity(param.toString(), "utf-8"), versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with download URL, version code and note when ReturnBool is true.
     */
    private OnVersionListener versionCallback;

    public void setVersionCallback(OnVersionListener callback) {
        this.versionCallback = callback;
    }

    /**
     * 删除消息
     */
    public void deleteMessage(int messageId) {
        // The reply's ReturnBool is passed to deleteMessageCallback.
        try {
            JSONObject param = new JSONObject();
            param.put("MessageID", messageId);
            LogUtils.log("删除消息参数==" + param.toString());
            postJson(HttpSiteConfig.HTTP_POST_DELETE_MESSAGE, new StringEntity(param.toString(), "utf-8"), deleteMessageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives true or false per delete reply.
     */
    private OnBooleanResultListener deleteMessageCallback;

    public void setDeleteMessageCallback(OnBooleanResultListener callback) {
        this.deleteMessageCallback = callback;
    }

    /**
     * Form variant: passes this client as the callback, so the result returns through the
     * HttpRequestCallback methods with the given code.
     */
    private void postForm(String url, com.loopj.android.http.RequestParams params, int code) {
        HttpRestClient.post(appContext, ApiClient.this, url, params, code);
    }

    /**
     * JSON variant: same callback and code routing as postForm, with the body sent as the prepared
     * StringEntity (null for the body-less requests).
     */
    private void postJson(String url, StringEntity params, int code) {
        HttpRestClient.JsonPost(appContext, ApiClient.this, url, params, code);
    }

    @Override
    public void HttpStart() {
        // Signals the handler with what=1 when a request begins.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void HttpRetry() {
        // A retry sends the same what=1 as a start.
        handler.sendEmptyMessage(1);
    }

    @SuppressLint("NewApi")
    @Override
    public void HttpSuccess(Object responseObject, int requestCode) {
        // The what=0 message is sent before any parsing, so it goes out even when a branch below
        // throws or finds nothing to do.
        handler.sendEmptyMessage(0);
        // A null reply only toasts "数据为空!", and no listener is called for any request code.
        if (responseObject == null) {
            ToastUtils.showLongToast(appContext, "数据为空!");
        } else {
            // A new Gson is created per reply. It is used by branches that deserialise whole
            // beans, while the rest parse by hand with org.json.
            com.google.gson.Gson gson = new com.google.gson.Gson();
            switch (requestCode) {
                // AccountID is compared as text. For example, "0" calls onMobileUserLoaded(false,
                // null), while "123" calls onMobileUserLoaded(true, bean).
                case memberCheckCode://检查是否是会员
                    Mobile_UserInfo_Bean mobile_Info_bean = gson.fromJson(responseObject.toString(), Mobile_UserInfo_Bean.class);
                    if (mobile_Info_bean.getAccountID().equals("0")) {//0=用户不存在
                        userInfoCallback.onMobileUserLoaded(false, null);
                    } else {
                        userInfoCallback.onMobileUserLoaded(true, mobile_Info_bean);
                    }
                    break;
                // Only the exact status "success" counts as sent. Any other value, such as "fail",
                // shows the retry toast and calls no listener.
                case verifyCodeCode://获取验证码回调
                    Verify_Code_Bean verify_code_bean = gson.fromJson(responseObject.toString(), Verify_Code_Bean.class);
                    if (verify_code_bean.getStatus().equals("success")) {//发送成功
                        ToastUtils.showLongToast(appContext, "获取成功,请稍后!");
                        userInfoCallback.onVerifyCodeSent();
                    } else {
                        ToastUtils.showLongToast(appContext, "操作失败,请重试!");
                    }
                    break;
                // On success ReturnObj is deserialised into User_Bean. On failure the server's
                // Message is toasted and the listener is not called.
                case registerCode://注册
                    LogUtils.log("返回的注册信息===" + responseObject);
                    Base_Bean base_registerBean = gson.fromJson(responseObject.toString(), Base_Bean.class);
                    if (base_registerBean.isReturnBool()) {
                        User_Bean user_bean = gson.fromJson(base_registerBean.getReturnObj(), User_Bean.class);
                        loginCallback.onUserInfoLoaded(user_bean);
                    } else {
                        ToastUtils.showToast(appContext, base_registerBean.getMessage());
                    }
                    break;
                // Each array element must have ContentsUrl, Img1, NewsID and Title. One missing
                // key throws JSONException, which drops the whole list and shows the field-missing
                // toast.
                case newsListCode://首页横幅活动
                    LogUtils.log("返回的首页条幅信息===" + responseObject);
                    try {
                        JSONArray array = new JSONArray(responseObject.toString());
                        List<BannerBean> list = new ArrayList<BannerBean>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = new JSONObject(array.get(i).toString());
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.setContentsUrl(jsonObject.getString("ContentsUrl"));
                            bannerBean.setImg1(jsonObject.getString("Img1"));
                            bannerBean.setNewsId(jsonObject.getString("NewsID"));
                            bannerBean.setTitle(jsonObject.getString("Title"));
                            list.add(bannerBean);
                        }
                        productListCallback.onBannersLoaded(list);
                    } catch (JSONException e) {
                        if (appContext != null) {
                            ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                        }
                        e.printStackTrace();
                    }
                    break;
                // Same handling as registration: ReturnObj becomes a User_Bean for loginCallback,
                // and a false ReturnBool toasts the server's Message.
                case loginCode://登录
                    Base_Bean base_loginBean = gson.fromJson(responseObject.toString(), Base_Bean.class);
                    if (base_loginBean.isReturnBool()) {
                        LogUtils.log("返回的登录信息===" + base_loginBean.getReturnObj());
                        User_Bean user_bean = gson.fromJson(base_loginBean.getReturnObj(), User_Bean.class);
                        loginCallback.onUserInfoLoaded(user_bean);
                    } else {
                        ToastUtils.showToast(appContext, base_loginBean.getMessage());
                    }
                    break;
                // The reply is one object carrying PageSize, the cart totals and ItemList. The
                // totals are written before the page check, so they update even when no goods are
                // delivered.
                case productPageCode://首页列表
                    LogUtils.log("返回的首页列表信息===" + responseObject);
                    try {
                        JSONObject object = new JSONObject(responseObject.toString());
                        // PageSize is cast from the raw value, not read with getInt, so it must
                        // arrive as a JSON integer.
                        int totalPage = (int) object.get("PageSize");
                        //购物车总额与数量
                        BaseApplication.cartAmount = object.getInt("CartRealAmt");
                        BaseApplication.cartQuantity = object.getInt("CartQuantity");
                        // With a PageSize of 0 the goods list is skipped and productListCallback
                        // is not called at all.
                        if (totalPage > 0) {
                            List<GoodsBean> goodsBeanList = new ArrayList<GoodsBean>();
                            JSONArray array = new JSONArray(object.get("ItemList").toString());
                            for (int i = 0; i < array.length(); i++) {
                                GoodsBean goodsBean = new GoodsBean();
                                JSONObject jsonObject = new JSONObject(array.get(i).toString());
                                // Numeric fields are read as text and passed to Integer.parseInt.
                                // A value like 5 gives "5" and parses, but 5.0 gives "5.0" and
                                // throws NumberFormatException, which the JSONException catch does
                                // not handle.
                                goodsBean.setAvailableQuantity(Integer.parseInt(jsonObject.getString("AvailableQuantity")));
                                goodsBean.setCategoryId(Integer.parseInt(jsonObject.getString("CategoryID")));
                                goodsBean.setCategoryName(jsonObject.getString("CategoryName"));
                                goodsBean.setIfSell(Integer.parseInt(jsonObject.getString("IfSell")));
                                goodsBean.setOrdinaryPrice(jsonObject.getString("OrdinaryPrice"));
                                goodsBean.setProductCode(jsonObject.getString("ProductCode"));
                                goodsBean.setProductName(jsonObject.getString("ProductName"));
                                goodsBean.setVipPrice(jsonObject.getString("VipPrice"));
                                goodsBean.setImg1(jsonObject.getString("Img1"));
                                goodsBean.setCartQuantity(Integer.parseInt(jsonObject.getString("CartQuantity")));
                                goodsBean.setImgUrl(jsonObject.getString("ImgUrl"));
                                goodsBean.setImgName(jsonObject.getString("ImgName"));
                                goodsBean.setBrandId(jsonObject.getString("BrandID"));
                                goodsBeanList.add(goodsBean);
                            }
                            productListCallback.onGoodsLoaded(goodsBeanList);
                        }
                    } catch (JSONException e) {
                        ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                        e.printStackTrace();
                    }
                    break;
                // A parse error here is only printed, with no toast, unlike most other branches.
                case filterAmountCode://获取商品各种价格区间
                    if (responseObject != null) {
                        LogUtils.log("返回的首页价格信息===" + responseObject);
                        try {
                            JSONArray array = new JSONArray(responseObject.toString());
                            List<PriceRangeBean> priceRanges = new ArrayList<PriceRangeBean>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = new JSONObject(array.get(i).toString());
                                PriceRangeBean priceRange = new PriceRangeBean();
                                priceRange.setKey(jsonObject.getString("Key"));
                                priceRange.setValue(jsonObject.getString("Value"));
                                priceRanges.add(priceRange);
                            }
                            // The parsed ranges are stored statically on FilterView before the
                            // listener runs, so the view can read them without the callback.
                            FilterView.priceRanges = priceRanges;
                            productListCallback.onPriceRangesLoaded(priceRanges);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case cartInfoCode://获取购物车信息
                    if (responseObject != null) {
                        LogUtils.log("返回的购物车信息===" + responseObject);
                    }
                    break;
                // Whitespace is trimmed before Gson parses the detail object. The bean is passed
                // on even if the server left fields out.
                case productDetailCode://获取货物商品详情
                    if (responseObject != null) {
                        LogUtils.log("返回的商品详情信息===" + responseObject);
                        Product_Details_Bean product_details_bean = gson.fromJson(responseObject.toString().trim(), Product_Details_Bean.class);
                        productDetailCallback.onProductDetailsLoaded(product_details_bean);
                    }
                    break;
                // The branch rebuilds the static CategoryView.categories list, with each category
                // carrying its child categories. No listener is called.
                case categoryListCode://获取首页分类
                    if (responseObject != null) {
                        LogUtils.log("返回的首页分类信息===" + responseObject);
                        try {
                            JSONArray array = new JSONArray(responseObject.toString());
                            // The old list is cleared before the reference is replaced. Any code
                            // still holding the previous list sees it empty.
                            if (CategoryView.categories != null) {
                                CategoryView.categories.clear();
                                CategoryView.categories = null;
                            }
                            CategoryView.categories = new ArrayList<CategoryBean>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = new JSONObject(array.get(i).toString());
                                CategoryBean categoryBean = new CategoryBean();
                                ArrayList<CategoryChildBean> categoryChildBeans = new ArrayList<CategoryChildBean>();
                                categoryBean.setCategoryId(jsonObject.getString("CategoryID"));
                                categoryBean.setName(jsonObject.getString("Name"));
                                // org.json returns the text "null" for a JSON null. In that case
                                // the category gets an empty child list instead of a parse
                                // attempt.
                                if (!jsonObject.getString("List").equals("null")) {
                                    JSONArray array2 = new JSONArray(jsonObject.getString("List"));
                                    for (int j = 0; j < array2.length(); j++) {
                                        JSONObject jsonObject1 = new JSONObject(array2.get(j).toString());
                                        CategoryChildBean ChildBean = new CategoryChildBean();
                                        ChildBean.setCategoryId(jsonObject1.getString("CategoryID"));
                                        ChildBean.setName(jsonObject1.getString("Name"));
                                        categoryChildBeans.add(ChildBean);
                                    }
                                }
                                categoryBean.setChildren(categoryChildBeans);
                                CategoryView.categories.add(categoryBean);
                            }
                        } catch (JSONException e) {
                            ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            e.printStackTrace();
                        }
                    }
                    break;
                // The listener is called only on success, after the success toast.
                case updateMobileCode://修改手机
                    if (responseObject != null) {
                        LogUtils.log("返回的绑定手机号信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                ToastUtils.showToast(appContext, "修改手机号成功!");
                                mobileChangeCallback.onComplete();
                            } else {
                                ToastUtils.showToast(appContext, "修改手机号失败,请重试!");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // ReturnBool is handed to the listener as true or false. getBoolean also accepts
                // the strings "true" and "false".
                case updateBirthdayCode://更改生日
                    if (responseObject != null) {
                        LogUtils.log("返回的修改生日信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                birthdayCallback.onBirthdayUpdated(true);
                            } else {
                                birthdayCallback.onBirthdayUpdated(false);
                            }
                        } catch (JSONException e) {
                            ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            e.printStackTrace();
                        }
                    }
                    break;
                // Every store must carry all seven keys. Coordinates are kept as text.
                case shopListCode://获取所有门店
                    if (responseObject != null) {
                        LogUtils.log("返回的所有门店信息===" + responseObject);
                        try {
                            JSONArray array = new JSONArray(responseObject.toString());
                            List<StoreLocation> list = new ArrayList<StoreLocation>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = new JSONObject(array.get(i).toString());
                                StoreLocation store = new StoreLocation();
                                store.setAddress(jsonObject.getString("Address"));
                                store.setInventoryId(jsonObject.getString("InventoryID"));
                                store.setJCoordinate(jsonObject.getString("JCoordinate"));
                                store.setName(jsonObject.getString("Name"));
                                store.setPhone(jsonObject.getString("Phone"));
                                store.setWCoordinate(jsonObject.getString("WCoordinate"));
                                store.setOpeningTime(jsonObject.getString("OpeningTime"));
                                list.add(store);
                            }
                            shopListCallback.onShopListLoaded(list);
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Shared listener with the edit branch. Both toasts are skipped when appContext is
                // null, but onFinish still runs.
                case addAddressCode://添加收货地址
                    if (responseObject != null) {
                        LogUtils.log("返回的添加收货地址信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                // The listener runs before the toast, and it runs even when
                                // appContext is null.
                                addressCallback.onFinish();
                                if (appContext != null) {
                                    ToastUtils.showToast(appContext, "添加成功!");
                                }
                            } else {
                                if (appContext != null) {
                                    ToastUtils.showToast(appContext, "添加失败,请重试!");
                                }
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // The literal "[]" is checked before parsing. A reply of "[ ]" with a space fails
                // that match, is parsed as an array and gives an empty list instead of null.
                case addressListCode://获取常用地址列表
                    if (responseObject != null) {
                        LogUtils.log("返回的常用地址列表信息===" + responseObject);
                        try {
                            if (responseObject.toString().equals("[]")) {
                                addressListCallback.onAddressesLoaded(null);//实际是：没有常用地址
                            } else {
                                JSONArray array = new JSONArray(responseObject.toString());
                                List<ShippingAddressBean> addresses = new ArrayList<ShippingAddressBean>();
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = new JSONObject(array.get(i).toString());
                                    ShippingAddressBean address = new ShippingAddressBean();
                                    address.setAddress(jsonObject.getString("Address"));
                                    // AccountID, AddressID and Sex go through Integer.parseInt on
                                    // their text, so each must be whole-number text.
                                    address.setAccountId(Integer.parseInt(jsonObject.getString("AccountID")));
                                    address.setAddressId(Integer.parseInt(jsonObject.getString("AddressID")));
                                    address.setDeliveryId(jsonObject.getString("DeliveryID"));
                                    address.setIsDefault(jsonObject.getString("IsDefault"));
                                    address.setMobile(jsonObject.getString("Mobile"));
                                    address.setName(jsonObject.getString("Name"));
                                    address.setSexName(jsonObject.getString("SexName"));
                                    address.setInventoryId(jsonObject.getString("InventoryID"));
                                    address.setSex(Integer.parseInt(jsonObject.getString("Sex")));
                                    address.setDetailedAddress(jsonObject.getString("DetailedAddress"));
                                    address.setJCoordinate(jsonObject.getString("JCoordinate"));
                                    address.setWCoordinate(jsonObject.getString("WCoordinate"));
                                    addresses.add(address);
                                }
                                addressListCallback.onAddressesLoaded(addresses);
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Same shape as the add branch, with "修改" toasts instead of "添加".
                case updateAddressCode://编辑修改收货地址
                    if (responseObject != null) {
                        LogUtils.log("返回的编辑收货地址信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                addressCallback.onFinish();
                                if (appContext != null) {
                                    ToastUtils.showToast(appContext, "修改成功!");
                                }
                            } else {
                                if (appContext != null) {
                                    ToastUtils.showToast(appContext, "修改失败,请重试!");
                                }
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Handles both addToCart and reduceCart. On failure the server's Message is
                // toasted.
                case addCartCode://添加购物车
                    if (responseObject != null) {
                        LogUtils.log("返回的添加购物车信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                if (appContext != null) {
                                    // ReturnObj is itself JSON text holding SumCount and SumAmt.
                                    // getInt truncates, so a SumAmt of 35.8 reaches the listener
                                    // as 35.
                                    JSONObject acc = new JSONObject(jsonObject.getString("ReturnObj"));
                                    int count = acc.getInt("SumCount");
                                    int amt = acc.getInt("SumAmt");
                                    // The amount is passed first and the count second, the reverse
                                    // of the order they are read.
                                    cartCallback.onCartChanged(amt, count);
                                    ToastUtils.showToast(appContext, "操作购物车成功!");
                                }
                            } else {
                                if (appContext != null) {
                                    ToastUtils.showToast(appContext, jsonObject.getString("Message"));
                                }
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // On success the address-list listener is told about the deletion. On failure the
                // server's Message is toasted without a null check on appContext.
                case deleteAddressCode://删除收货地址
                    if (responseObject != null) {
                        LogUtils.log("返回的删除收货地址信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                addressListCallback.onAddressDeleted();
                                ToastUtils.showToast(appContext, "删除地址成功!");
                            } else {
                                ToastUtils.showToast(appContext, jsonObject.getString("Message"));
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // The reply must be a bare JSON array, and there is no "[]" special case. An empty
                // cart reaches the listener as an empty list.
                case cartListCode://获取购物车列表
                    if (responseObject != null) {
                        LogUtils.log("返回的购物车列表信息===" + responseObject);
                        try {
                            JSONArray array = new JSONArray(responseObject.toString());
                            List<CartItem> cartItems = new ArrayList<CartItem>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = new JSONObject(array.get(i).toString());
                                CartItem cartItem = new CartItem();
                                cartItem.setAccountId(Integer.parseInt(jsonObject.getString("AccountID")));
                                cartItem.setProductCode(jsonObject.getString("ProductCode"));
                                cartItem.setFromIp(jsonObject.getString("FromIp"));
                                cartItem.setFromPcName(jsonObject.getString("FromPcName"));
                                cartItem.setProductName(jsonObject.getString("ProductName"));
                                cartItem.setQuantity(Integer.parseInt(jsonObject.getString("Quantity")));
                                // RealAmt keeps its fraction as a float, unlike the int cart
                                // totals in the add branch.
                                cartItem.setRealAmt(Float.parseFloat(jsonObject.getString("RealAmt")));
                                cartItem.setShoppingCarId(Integer.parseInt(jsonObject.getString("ShoppingCarID")));
                                // AvailableQuantity is read with getInt, which truncates, while
                                // the other numbers here go through Integer.parseInt and reject
                                // decimals.
                                cartItem.setAvailableQuantity(jsonObject.getInt("AvailableQuantity"));
                                cartItems.add(cartItem);
                            }
                            cartListCallback.onCartItemsLoaded(cartItems);
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // The same listener as the cart list receives onCartItemDeleted, and only on
                // success.
                case deleteCartCode://删除购物车
                    if (responseObject != null) {
                        LogUtils.log("返回的删除购物车信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                //删除成功回调
                                cartListCallback.onCartItemDeleted();
                                ToastUtils.showToast(appContext, "删除成功!");
                            } else {
                                ToastUtils.showToast(appContext, "删除失败,请重试!");
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Both outcomes toast, and each notifies collectCallback only when one is
                // registered.
                case collectProductCode://收藏商品
                    if (responseObject != null) {
                        LogUtils.log("返回的收藏商品信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                ToastUtils.showToast(appContext, "添加收藏成功!");
                                if (collectCallback != null) {
                                    collectCallback.onCollected();
                                }
                            } else {
                                if (collectCallback != null) {
                                    collectCallback.onCollectFailed();
                                }
                                ToastUtils.showToast(appContext, "添加收藏失败,请重试!");
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Thirteen string fields are copied per item. Any missing key drops the whole list
                // and shows the field-missing toast.
                case collectListCode://获取收藏夹列表
                    if (responseObject != null) {
                        LogUtils.log("返回的收藏夹列表信息===" + responseObject);
                        try {
                            if (responseObject.toString().equals("[]")) {
                                collectListCallback.onCollectListLoaded(null);//实际是：没有收藏商品
                            } else {
                                JSONArray array = new JSONArray(responseObject.toString());
                                List<CollectBean> collectBeanList = new ArrayList<CollectBean>();
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = new JSONObject(array.get(i).toString());
                                    CollectBean collectBean = new CollectBean();
                                    collectBean.setAccountId(jsonObject.getString("AccountID"));
                                    collectBean.setProductCode(jsonObject.getString("ProductCode"));
                                    collectBean.setFromIp(jsonObject.getString("FromIp"));
                                    collectBean.setFromPcName(jsonObject.getString("FromPcName"));
                                    collectBean.setProductName(jsonObject.getString("ProductName"));
                                    collectBean.setRealAmt(jsonObject.getString("RealAmt"));
                                    collectBean.setCollectId(jsonObject.getString("CollectID"));
                                    collectBean.setEditDate(jsonObject.getString("EditDate"));
                                    collectBean.setEditUserId(jsonObject.getString("EditUserID"));
                                    collectBean.setInDate(jsonObject.getString("InDate"));
                                    collectBean.setInUseId(jsonObject.getString("InUseID"));
                                    collectBean.setStatus(jsonObject.getString("Status"));
                                    collectBean.setOrdinaryAmt(jsonObject.getString("OrdinaryAmt"));
                                    collectBeanList.add(collectBean);
                                }
                                collectListCallback.onCollectListLoaded(collectBeanList);
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Success toasts before accountCallback.onLoggedOut(). Failure only toasts.
                case logoutCode://退出登录
                    if (responseObject != null) {
                        LogUtils.log("返回的退出登录信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                ToastUtils.showToast(appContext, "已退出登录!");
                                accountCallback.onLoggedOut();
                            } else {
                                ToastUtils.showToast(appContext, "退出登录失败,请重试!");
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // The reply nests the status: msg is JSON text holding ReturnBool, and url sits
                // beside it at the top level.
                case uploadHeadCode://设置头像
                    if (responseObject != null) {
                        LogUtils.log("返回的设置头像信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            // msg must be an object encoded as a string or object value. getString
                            // returns its text, which is then parsed again.
                            JSONObject msg = new JSONObject(jsonObject.getString("msg"));
                            boolean returnBool = msg.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                String url = jsonObject.getString("url");
                                ToastUtils.showToast(appContext, "设置头像成功!");
                                // On success the new image URL is stored under the "HeadImg"
                                // preference. No listener is called, so screens must reread that
                                // preference.
                                BaseApplication.getPrefsEditor().putString("HeadImg", url);
                                BaseApplication.getPrefsEditor().commit();
                            } else {
                                ToastUtils.showToast(appContext, "设置头像失败,请重试!");
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Shares accountCallback with logout and calls onNameUpdated only on success.
                case updateNameCode://设置用户姓名
                    if (responseObject != null) {
                        LogUtils.log("返回的修改用户名字信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                ToastUtils.showToast(appContext, "修改用户名成功!");
                                accountCallback.onNameUpdated();
                            } else {
                                ToastUtils.showToast(appContext, "修改用户名失败,请重试!");
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Mirrors the collect branch with onCollectCancelled and onCancelCollectFailed.
                // Both are null-checked.
                case cancelCollectCode://取消收藏
                    if (responseObject != null) {
                        LogUtils.log("返回的取消收藏商品信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                ToastUtils.showToast(appContext, "取消收藏成功!");
                                if (collectCallback != null) {
                                    collectCallback.onCollectCancelled();
                                }
                            } else {
                                if (collectCallback != null) {
                                    collectCallback.onCancelCollectFailed();
                                }
                                ToastUtils.showToast(appContext, "取消收藏失败,请重试!");
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Each area carries InventoryID and ShopCoordinateList, a JSON array text of
                // corner points with JCoordinate and WCoordinate.
                case shopCoordinateCode://获取所有门店坐标
                    if (responseObject != null) {
                        try {
                            JSONArray array = new JSONArray(responseObject.toString());
                            List<ShopAreaBean> list = new ArrayList<ShopAreaBean>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = new JSONObject(array.get(i).toString());
                                ShopAreaBean area = new ShopAreaBean();
                                area.setInventoryId(jsonObject.getString("InventoryID"));
                                // An empty ShopCoordinateList leaves the area's corners unset,
                                // since setCorners is not called. Callers should expect that value
                                // rather than an empty list.
                                if (!jsonObject.getString("ShopCoordinateList").equals("")) {
                                    List<AreaCornerBean> corners = new ArrayList<AreaCornerBean>();
                                    JSONArray array1 = new JSONArray(jsonObject.getString("ShopCoordinateList"));
                                    for (int j = 0; j < array1.length(); j++) {
                                        JSONObject jsonObject1 = new JSONObject(array1.get(j).toString());
                                        AreaCornerBean corner = new AreaCornerBean();
                                        corner.setJCoordinate(jsonObject1.getString("JCoordinate"));
                                        corner.setWCoordinate(jsonObject1.getString("WCoordinate"));
                                        corners.add(corner);
                                    }
                                    area.setCorners(corners);
                                }
                                list.add(area);
                            }
                            shopCoordinateCallback.onShopAreasLoaded(list);
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                        // The raw reply is logged after parsing and the callback, so it is logged
                        // even when parsing failed.
                        LogUtils.log("返回的所有门店坐标信息===" + responseObject);
                    }
                    break;
                // The reply's ReturnObj is JSON text holding the new order, which is copied field
                // by field into an OrderBean.
                case createOrderNowCode://创建订单（立即下单）
                    if (responseObject != null) {
                        LogUtils.log("返回的立即购买创建单据信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                JSONObject orderObject = new JSONObject(jsonObject.getString("ReturnObj"));
                                OrderBean orderBean = new OrderBean();
                                orderBean.setAddress(orderObject.getString("Address"));
                                orderBean.setAddressId(orderObject.getInt("AddressID"));
                                // An empty coordinate string is stored as 0, because getDouble on
                                // "" throws JSONException. For example, "" gives 0 and "12.5"
                                // gives 12.5.
                                if (orderObject.getString("JCoordinate").toString().equals("")) {
                                    orderBean.setJCoordinate(0);
                                } else {
                                    orderBean.setJCoordinate(orderObject.getDouble("JCoordinate"));
                                }
                                if (orderObject.getString("WCoordinate").toString().equals("")) {
                                    orderBean.setWCoordinate(0);
                                } else {
                                    orderBean.setWCoordinate(orderObject.getDouble("WCoordinate"));
                                }
                                orderBean.setChannelPayTypeName(orderObject.getString("ChannelPayTypeName"));
                                orderBean.setInOrderDate(orderObject.getString("InOrderDate"));
                                orderBean.setIsPreordain(orderObject.getString("IsPreordain"));
                                orderBean.setLinkName(orderObject.getString("LinkName"));
                                if (orderObject.getString("ListOrderDetail") != null) {
                                    List<CreateOrder_ProductList_Bean> createOrderProductListBeanList = new ArrayList<CreateOrder_ProductList_Bean>();
                                    JSONArray array2 = new JSONArray(orderObject.getString("ListOrderDetail"));
                                    for (int i2 = 0; i2 < array2.length(); i2++) {
                                        JSONObject jsonObject3 = new JSONObject(array2.get(i2).toString());
                                        CreateOrder_ProductList_Bean createOrderProductListBean = new CreateOrder_ProductList_Bean();
                                        createOrderProductListBean.setAvailableQuantity(jsonObject3.getInt("AvailableQuantity"));
                                        createOrderProductListBean.setProductName(jsonObject3.getString("ProductName"));
                                        createOrderProductListBean.setQuantity(jsonObject3.getInt("Quantity"));
                                        createOrderProductListBean.setRealAmt(jsonObject3.getString("RealAmt"));
                                        createOrderProductListBean.setSumAmt(jsonObject3.getString("SumAmt"));
                                        // Lines built here carry ProductCode. The cart-order
                                        // branch leaves it unset.
                                        createOrderProductListBean.setProductCode(jsonObject3.getString("ProductCode"));
                                        createOrderProductListBeanList.add(createOrderProductListBean);
                                    }
                                    orderBean.setOrderDetails(createOrderProductListBeanList);
                                }
                                orderBean.setMobile(orderObject.getString("Mobile"));
                                orderBean.setNote(orderObject.getString("Note"));
                                orderBean.setOrderCode(orderObject.getString("OrderCode"));
                                orderBean.setOrderStatusName(orderObject.getString("OrderStatusName"));
                                orderBean.setPayStatusName(orderObject.getString("PayStatusName"));
                                orderBean.setPreferentialAmt(orderObject.getString("PreferentialAmt"));
                                orderBean.setPreordainTime(orderObject.getString("PreordainTime"));
                                orderBean.setRealTotalAmt(orderObject.getString("RealTotalAmt"));
                                orderBean.setShopName(orderObject.getString("ShopName"));
                                orderBean.setInventoryId(orderObject.getString("InventoryID"));
                                // InventoryID is set just before the callback. The cart-order
                                // branch does not set it.
                                orderCallback.onOrderCreated(orderBean);
                            } else {
                                // On a false ReturnBool the server's Message is toasted and the
                                // listener is not called.
                                String message = jsonObject.getString("Message");
                                if (message != null) {
                                    ToastUtils.showToast(appContext, message);
                                }
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Only success changes state: the "SITE" preference is cleared. A false ReturnBool
                // does nothing visible.
                case addMapAddressCode://添加地图常用地址
                    if (responseObject != null) {
                        LogUtils.log("返回的添加地图地址信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {
                                // The stored site text becomes the empty string, not removed, so
                                // readers must treat "" as no saved site.
                                BaseApplication.getPrefsEditor().putString("SITE", "");
                                BaseApplication.getPrefsEditor().commit();
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Same structure as the now-order branch, with two differences: AddressID is
                // parsed from text, and neither ProductCode nor InventoryID is filled.
                case createOrderCartCode://创建订单（购物车下单）
                    if (responseObject != null) {
                        LogUtils.log("返回的购物车下单信息===" + responseObject);
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                JSONObject orderObject = new JSONObject(jsonObject.getString("ReturnObj"));
                                OrderBean orderBean = new OrderBean();
                                orderBean.setAddress(orderObject.getString("Address"));
                                // Integer.parseInt on the text here rejects decimals and empty
                                // text with NumberFormatException, which is not caught.
                                orderBean.setAddressId(Integer.parseInt(orderObject.getString("AddressID")));
                                orderBean.setChannelPayTypeName(orderObject.getString("ChannelPayTypeName"));
                                if (orderObject.getString("JCoordinate").toString().equals("")) {
                                    orderBean.setJCoordinate(0);
                                } else {
                                    orderBean.setJCoordinate(orderObject.getDouble("JCoordinate"));
                                }
                                if (orderObject.getString("WCoordinate").toString().equals("")) {
                                    orderBean.setWCoordinate(0);
                                } else {
                                    orderBean.setWCoordinate(orderObject.getDouble("WCoordinate"));
                                }
                                orderBean.setInOrderDate(orderObject.getString("InOrderDate"));
                                orderBean.setIsPreordain(orderObject.getString("IsPreordain"));
                                orderBean.setLinkName(orderObject.getString("LinkName"));
                                if (orderObject.getString("ListOrderDetail") != null) {
                                    List<CreateOrder_ProductList_Bean> createOrderProductListBeanList = new ArrayList<CreateOrder_ProductList_Bean>();
                                    JSONArray array2 = new JSONArray(orderObject.getString("ListOrderDetail"));
                                    for (int i2 = 0; i2 < array2.length(); i2++) {
                                        JSONObject jsonObject3 = new JSONObject(array2.get(i2).toString());
                                        CreateOrder_ProductList_Bean createOrderProductListBean = new CreateOrder_ProductList_Bean();
                                        createOrderProductListBean.setAvailableQuantity(jsonObject3.getInt("AvailableQuantity"));
                                        createOrderProductListBean.setProductName(jsonObject3.getString("ProductName"));
                                        createOrderProductListBean.setQuantity(jsonObject3.getInt("Quantity"));
                                        createOrderProductListBean.setRealAmt(jsonObject3.getString("RealAmt"));
                                        createOrderProductListBean.setSumAmt(jsonObject3.getString("SumAmt"));
                                        createOrderProductListBeanList.add(createOrderProductListBean);
                                    }
                                    orderBean.setOrderDetails(createOrderProductListBeanList);
                                }
                                orderBean.setMobile(orderObject.getString("Mobile"));
                                orderBean.setNote(orderObject.getString("Note"));
                                orderBean.setOrderCode(orderObject.getString("OrderCode"));
                                orderBean.setOrderStatusName(orderObject.getString("OrderStatusName"));
                                orderBean.setPayStatusName(orderObject.getString("PayStatusName"));
                                orderBean.setPreferentialAmt(orderObject.getString("PreferentialAmt"));
                                orderBean.setPreordainTime(orderObject.getString("PreordainTime"));
                                orderBean.setRealTotalAmt(orderObject.getString("RealTotalAmt"));
                                orderBean.setShopName(orderObject.getString("ShopName"));
                                orderCallback.onOrderCreated(orderBean);
                            } else {
                                String message = jsonObject.getString("Message");
                                if (message != null) {
                                    ToastUtils.showToast(appContext, message);
                                }
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // On success the confirmed order is read from Message, not ReturnObj. On failure
                // Message is shown as a long toast.
                case submitCartOrderCode://提交购物车的订单
                    if (responseObject != null) {
                        try {
                            LogUtils.log("返回提价订单信息===" + responseObject);
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                if (jsonObject.getString("Message") != null) {
                                    // Message holds JSON text that Gson maps onto
                                    // Sumit_Affirm_Order_Bean.
                                    Sumit_Affirm_Order_Bean sumit_affirm_order_bean = gson.fromJson(jsonObject.getString("Message").toString(), Sumit_Affirm_Order_Bean.class);
                                    submitOrderCallback.onOrderSubmitted(sumit_affirm_order_bean);
                                }
                            } else {
                                if (jsonObject.getString("Message") != null) {
                                    ToastUtils.showLongToast(appContext, jsonObject.getString("Message"));
                                }
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                case wechatPayInfoCode://微信支付相关信息
                    if (responseObject != null) {
                        LogUtils.log("返回微信支付相关信息===" + responseObject);
                    }
                    break;
                // The reply object carries ItemList and TotalPage. Each item is copied by hand
                // into Sumit_Affirm_Order_Bean, including its order lines.
                case orderListCode://获取订单列表
                    if (responseObject != null) {
                        try {
                            LogUtils.log("返回订单列表信息===" + responseObject);
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            // Only the exact text "[]" counts as no orders and yields (null, 0).
                            // TotalPage is not read in that case.
                            if (jsonObject.getString("ItemList").toString().equals("[]")) {
                                orderListCallback.onOrderPageLoaded(null, 0);//没有订单回调
                            } else {
                                // The page count passed to the listener is TotalPage from the
                                // reply, read before the items.
                                int pageNum = jsonObject.getInt("TotalPage");
                                if (jsonObject.getString("ItemList") != null) {
                                    List<Sumit_Affirm_Order_Bean> sumit_affirm_order_beanList = new ArrayList<Sumit_Affirm_Order_Bean>();
                                    JSONArray array2 = new JSONArray(jsonObject.getString("ItemList"));
                                    for (int i2 = 0; i2 < array2.length(); i2++) {
                                        JSONObject jsonObject3 = new JSONObject(array2.get(i2).toString());
                                        Sumit_Affirm_Order_Bean sumit_affirm_order_bean = new Sumit_Affirm_Order_Bean();
                                        sumit_affirm_order_bean.setAddress(jsonObject3.getString("Address"));
                                        sumit_affirm_order_bean.setChannelPayTypeName(jsonObject3.getString("ChannelPayTypeName"));
                                        sumit_affirm_order_bean.setInOrderDate(jsonObject3.getString("InOrderDate"));
                                        // IsPreordain is read as an int here, while both
                                        // order-creation branches keep it as text.
                                        sumit_affirm_order_bean.setIsPreordain(jsonObject3.getInt("IsPreordain"));
                                        sumit_affirm_order_bean.setLinkName(jsonObject3.getString("LinkName"));
                                        if (jsonObject3.getString("ListOrderDetail") != null) {
                                            List<CreateOrder_ProductList_Bean> createOrderProductListBeanList = new ArrayList<CreateOrder_ProductList_Bean>();
                                            JSONArray array4 = new JSONArray(jsonObject3.getString("ListOrderDetail"));
                                            for (int k = 0; k < array4.length(); k++) {
                                                JSONObject jsonObject2 = new JSONObject(array4.get(k).toString());
                                                CreateOrder_ProductList_Bean createOrderProductListBean = new CreateOrder_ProductList_Bean();
                                                createOrderProductListBean.setAvailableQuantity(jsonObject2.getInt("AvailableQuantity"));
                                                createOrderProductListBean.setProductName(jsonObject2.getString("ProductName"));
                                                createOrderProductListBean.setQuantity(jsonObject2.getInt("Quantity"));
                                                createOrderProductListBean.setRealAmt(jsonObject2.getString("RealAmt"));
                                                createOrderProductListBean.setSumAmt(jsonObject2.getString("SumAmt"));
                                                createOrderProductListBeanList.add(createOrderProductListBean);
                                            }
                                            sumit_affirm_order_bean.setListOrderDetail(createOrderProductListBeanList);
                                        }
                                        sumit_affirm_order_bean.setMobile(jsonObject3.getString("Mobile"));
                                        sumit_affirm_order_bean.setNote(jsonObject3.getString("Note"));
                                        sumit_affirm_order_bean.setOrderCode(jsonObject3.getString("OrderCode"));
                                        sumit_affirm_order_bean.setOrderStatusName(jsonObject3.getString("OrderStatusName"));
                                        sumit_affirm_order_bean.setPayStatusName(jsonObject3.getString("PayStatusName"));
                                        sumit_affirm_order_bean.setPreferentialAmt(jsonObject3.getString("PreferentialAmt"));
                                        sumit_affirm_order_bean.setPreordainTime(jsonObject3.getString("PreordainTime"));
                                        sumit_affirm_order_bean.setRealTotalAmt(jsonObject3.getString("RealTotalAmt"));
                                        sumit_affirm_order_bean.setShopName(jsonObject3.getString("ShopName"));
                                        // ShopPhone is filled only in this list branch. The
                                        // creation branches do not set it.
                                        sumit_affirm_order_bean.setShopPhone(jsonObject3.getString("ShopPhone"));
                                        sumit_affirm_order_beanList.add(sumit_affirm_order_bean);
                                    }
                                    orderListCallback.onOrderPageLoaded(sumit_affirm_order_beanList, pageNum);
                                }
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Gson maps the whole reply onto Sumit_Affirm_Order_Bean, unlike the list branch,
                // which copies fields by hand.
                case orderDetailCode://获取订单详情
                    if (responseObject != null) {
                        LogUtils.log("返回的订单详情信息==" + responseObject);
                        Sumit_Affirm_Order_Bean sumit_affirm_order_bean = gson.fromJson(responseObject.toString(), Sumit_Affirm_Order_Bean.class);
                        orderDetailCallback.onOrderInfoLoaded(sumit_affirm_order_bean);
                    }
                    break;
                // ReturnBool is forwarded to noteCallback. A parse failure toasts instead.
                case modifyNoteCode://提交订单备注
                    if (responseObject != null) {
                        try {
                            LogUtils.log("返回的备注信息==" + responseObject);
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                noteCallback.onOrderNoteSaved(true);
                            } else {
                                noteCallback.onOrderNoteSaved(false);
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // ItemList is read as text once to test for "[]", then parsed again as an array
                // when it is not empty.
                case messageListCode://获取消息列表(物流)
                    if (responseObject != null) {
                        LogUtils.log("返回的消息列表（物流）的信息=" + responseObject.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            String obj = jsonObject.getString("ItemList");
                            // For an empty page the listener gets null. For example,
                            // {"ItemList":[]} leads to onMessageListLoaded(null).
                            if (!obj.toString().equals("[]")) {
                                List<MessageBean> messageBeanList = new ArrayList<MessageBean>();
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("ItemList"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject_message = new JSONObject(jsonArray.getString(i).toString());
                                    MessageBean messageBean = new MessageBean();
                                    messageBean.setContents(jsonObject_message.getString("Contents"));
                                    messageBean.setMessageId(jsonObject_message.getInt("MessageID"));
                                    messageBean.setReadStatus(jsonObject_message.getInt("ReadStatus"));
                                    messageBean.setTitle(jsonObject_message.getString("Title"));
                                    messageBean.setType(jsonObject_message.getInt("Type"));
                                    messageBean.setInDate(jsonObject_message.getString("InDate"));
                                    messageBean.setOrderCode(jsonObject_message.getString("OrderCode"));
                                    messageBeanList.add(messageBean);
                                }
                                messageListCallback.onMessageListLoaded(messageBeanList);
                            } else {//没有消息
                                messageListCallback.onMessageListLoaded(null);
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // Passes ReturnBool to the listener without any toast of its own.
                case cancelOrderCode://取消订单
                    if (responseObject != null) {
                        try {
                            LogUtils.log("返回取消订单的信息=" + responseObject.toString());
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                cancelOrderCallback.onResult(true);
                            } else {
                                cancelOrderCallback.onResult(false);
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // On success, Message holds JSON text with DowUrl, VersionCode and Note. On
                // failure a retry toast is shown.
                case versionCode://获取当前最新版本
                    if (responseObject != null) {
                        try {
                            LogUtils.log("返回版本的信息=" + responseObject.toString());
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                JSONObject jsonObject_version = new JSONObject(jsonObject.getString("Message"));
                                String downloadUrl = jsonObject_version.getString("DowUrl");
                                // This local String shadows the int field versionCode inside this
                                // block. The case label above still uses the field.
                                String versionCode = jsonObject_version.getString("VersionCode");
                                String note = jsonObject_version.getString("Note");
                                if (downloadUrl != null && versionCode != null && note != null) {
                                    versionCallback.onVersionLoaded(downloadUrl, versionCode, note);
                                }
                            } else {
                                ToastUtils.showToast(appContext, "获取失败,请重试!");
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // ReturnBool is forwarded to deleteMessageCallback. Parse failures toast.
                case deleteMessageCode://删除消息
                    if (responseObject != null) {
                        try {
                            LogUtils.log("返回删除消息的信息=" + responseObject.toString());
                            JSONObject jsonObject = new JSONObject(responseObject.toString());
                            boolean returnBool = jsonObject.getBoolean("ReturnBool");
                            if (returnBool) {//true
                                deleteMessageCallback.onBooleanResult(true);
                            } else {
                                deleteMessageCallback.onBooleanResult(false);
                            }
                        } catch (JSONException e) {
                            if (appContext != null) {
                                ToastUtils.showToast(appContext, "后台对该接口已删字段,无法解析成功!");
                            }
                            e.printStackTrace();
                        }
                    }
                    break;
                // The reply carries an integer status and a data field that holds JSON text with
                // the payment signing values.
                case wechatPayCode://微信支付
                    if (responseObject != null) {
                        LogUtils.log("返回微信支付的信息=" + responseObject.toString());
                        try {
                            JSONObject object = new JSONObject(responseObject.toString());
                            // Only status 1 builds the payment bean. Any other status calls no
                            // listener and shows no toast.
                            if (object.getInt("status") == 1) {
                                // The reply is parsed a second time to read data, and that text is
                                // parsed once more into the object holding nonceStr, packagevalue,
                                // partnerid, prepay_id, sign and timestamp.
                                JSONObject data = new JSONObject(new JSONObject(responseObject.toString()).getString("data"));
                                WechatPayBean payBean = new WechatPayBean();
                                payBean.setNonceStr(data.getString("nonceStr"));
                                payBean.setPackageValue(data.getString("packagevalue"));
                                payBean.setPartnerId(data.getString("partnerid"));
                                payBean.setPrepayId(data.getString("prepay_id"));
                                payBean.setSign(data.getString("sign"));
                                payBean.setTimeStamp(data.getString("timestamp"));
                                payCallback.onWechatPayLoaded(payBean);
                            } else {
                                new JSONObject(responseObject.toString()).getInt("status");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void HttpCancel() {
        // A cancelled request sends the same what=0 as a finished one.
        handler.sendEmptyMessage(0);
    }

    /**
     * Upload progress is ignored. uploadHeadImage reports nothing until HttpSuccess or HttpFail
     * runs.
     */
    @Override
    public void HttpProgress(int bytesWritten, int totalSize) {

    }

    @Override
    public void HttpFail(int statusCode, Object responseString, int requestCode) {
        // A failure only toasts and logs. No registered listener is called, so a screen waiting on
        // a callback hears nothing.
        if (appContext != null) {
            ToastUtils.showToast(appContext, "服务器未响应");
        }
        LogUtils.log("联网错误返回的code==" + statusCode + "  responseString===" + responseString + "  requestcode==" + requestCode);
        // what=0 is sent last here, after the toast and log, whereas HttpSuccess sends it first.
        handler.sendEmptyMessage(0);
    }
}
