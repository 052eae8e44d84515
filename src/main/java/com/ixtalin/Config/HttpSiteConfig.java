/*
 * Holds every server address the app calls, each built from HOST once when the class loads, so
 * setting the ixtalin.host property later leaves them all unchanged. Most are full URLs on port
 * 1711, under /api plus two .html pages, and HttpRestClient.JsonPost sends its url exactly as
 * given. Three are paths starting with "/" (HTTP_POST_GETCODE, HTTP_POST_SETTING_HEAD,
 * HTTP_POST_GETWEIXINPAY); HttpRestClient.post and get append these to HTTP_POST_URL on port 1780.
 * Several names hold the same URL, so moving one endpoint can mean editing more than one constant.
 */
package com.ixtalin.Config;

/**
 * 接口地址
 */
public class HttpSiteConfig {

    /** The server's host: the system property ixtalin.host, else the shop's own address. */
    public static final String HOST = System.getProperty("ixtalin.host", "203.0.113.10");

    public static final String HTTP_POST_URL="http://" + HOST + ":1780/shop/index.php";
    public static final String HTTP_POST_IXTALIN="http://" + HOST + ":1711/api";

    /**
     * 获取版本号
     */
    public static final String HTTO_POST_VERSION="http://" + HOST + ":1711/api/Message/GetCurrenVersion";
    /**
     * 获取验证码
     */
    public static final String HTTP_POST_GETCODE="/message_xsend";
    /**
     * 登录
     */
    public static final String HTTP_POST_LOGIN="http://" + HOST + ":1711/api/Personal/Login";   //用户登陆
    /**
     * 注册
     */
    public static final String HTTP_POST_REGISTER="http://" + HOST + ":1711/api/Personal/Register";
    /**
     * 轮播图
     */
    public static final String HTTP_POST_BNNER="http://" + HOST + ":1711/api/Message/GetNewsList";   //获取消息列表的信息
    /**
     * Product list by page and the price range for filtering, both under the Product controller.
     */
    public static final String HTTP_POST_HOME_LIST="http://" + HOST + ":1711/api/Product/GetProductPageList";//产品分页列表
    public static final String HTTP_POST_HOME_PRICE="http://" + HOST + ":1711/api/Product/GetFilterAmt";//获取金额范围
    /**
     * Two lookups of the same personal record, by ID here and by mobile number on the next line.
     */
    public static final String HTTP_POST_ID_USERINFO="http://" + HOST + ":1711/api/Personal/GetEntityByID";//获取个人信息
    public static final String HTTP_POST_MOBILE_USERINFO="http://" + HOST + ":1711/api/Personal/GetEntityByMobile";//获取个人信息
    /**
     * 修改关联的手机号
     */
    public static final String HTTP_POST_CHANGE_PHONE="http://" + HOST + ":1711/api/Personal/UpdateMasterMobile";   //更改手机号
    /**
     * 修改生日
     */
    public static final String HTTP_POST_CHANGE_BRITHDAY="http://" + HOST + ":1711/api/Personal/UpdateBirthday";
    /**
     * 修改姓名
     */
    public static final String HTTP_POST_CHANGE_NAME="http://" + HOST + ":1711/api/Personal/UpdateName";
    /**
     * Relative path, so it resolves against HTTP_POST_URL on port 1780, while HTTP_POST_UPDATAHEAD
     * further down is a full port 1711 URL for the head image.
     */
    public static final String HTTP_POST_SETTING_HEAD="/user/head_edit";//设置头像

    /**
     * Add, edit, delete and map-based add of a delivery address all sit under the Personal
     * controller, next to GetListAddress for the list.
     */
    public static final String HTTP_POST_ADD_SHOPPING_SITE="http://" + HOST + ":1711/api/Personal/AddPersonalAddress";   //新增收货地址
    /**
     * 编辑收货地址
     */
    public static final String HTTP_POST_EDIT_SHOPPING_SITE="http://" + HOST + ":1711/api/Personal/UpdatePersonalAddress";   //更新编辑收货地址
    /**
     * 删除收货地址
     */
    public static final String HTTP_POST_DELETE_SHOPPING_SITE="http://" + HOST + ":1711/api/Personal/DeletePersonalAddress";
    /**
     * 利用地图添加收货地址
     */
    public static final String HTTP_POST_MAP_SITE="http://" + HOST + ":1711/api/Personal/AddMapPersonalAddress";
    /**
     * 获取收货地址列表
     */
    public static final String HTTP_POST_SHOPPING_SITE_LIST="http://" + HOST + ":1711/api/Personal/GetListAddress";//获取收货地址
    /**
     * 收藏商品
     */
    public static final String HTTP_POST_ADD_COLLECT="http://" + HOST + ":1711/api/Order/CollectProduct";
    /**
     * 取消收藏商品
     */
    public static final String HTTP_POST_CANCEL_COLLECT="http://" + HOST + ":1711/api/Order/DeleteCollectByID";
    /**
     * 向购物车里面添加操作
     */
    public static final String Http_POST_ADD_SHOPPINGCAR="http://" + HOST + ":1711/api/Order/AddCart";
    /**
     * Counterpart of Http_POST_ADD_SHOPPINGCAR; a quantity can also be set directly through
     * HTTP_POST_ADDSHOPPINGCART (UpdateCart).
     */
    public static final String Http_POST_reduce_SHOPPINGCAR="http://" + HOST + ":1711/api/Order/ReduceCart";
    /**
     * 获取收集列表的接口
     */
    public static final String HTTP_POST_COLLECT_LIST="http://" + HOST + ":1711/api/Order/GetListCollect";
    /**
     * 收藏商品
     */
    public static final String HTTP_POST_COLLECT_PRODUCT="http://" + HOST + ":1711/api/Order/CollectProduct";
    /**
     * 删除消息
     */
    public static final String HTTP_POST_DELETE_MESSAGE="http://" + HOST + ":1711/api/Message/DeleteMessage";
    /**
     * 退出登陆
     */
    public static final String HTTP_POST_LOGIN_OUT="http://" + HOST + ":1711/api/Personal/RecordingAccountLoginOut";   //注销退出

    /**
     * 删除购物车中的数据
     */
    public static final String HTTP_POST_DELETE_SHOPPING_CAR="http://" + HOST + ":1711/api/Order/DeleteShopCart";
    /**
     * 获取购物车列表
     */
    public static final String HTTP_POST_GET_SHOPPING_CAR_LIST="http://" + HOST + ":1711/api/Order/GetListCart";
    /**
     * 删除购物车
     */
    public static final String HTTP_POST_DELETE_CAR="http://" + HOST + ":1711/api/Order/DeleteShopCart";
    /**
     * 获取微信支付相关信息
     */
    public static final String HTTP_POST_GETWEIXINPAY="/wxpay/index";
    /**
     * 修改商品的数量
     */
    public static final String HTTP_POST_ADDSHOPPINGCART="http://" + HOST + ":1711/api/Order/UpdateCart";
    /**
     * Same URL as HTTP_POST_GET_SHOPPING_CAR_LIST; likewise HTTP_POST_DELETE_CAR equals
     * HTTP_POST_DELETE_SHOPPING_CAR, and HTTP_POST_CREATE_ORDER equals HTTP_POST_CREATE_CAR_ORDER.
     */
    public static final String HTTP_POST_SHOPPINGCART = "http://" + HOST + ":1711/api/Order/GetListCart";
    /**
     * 获取分类
     */
    public static final String HTTP_POST_PRODUCT_CLASSIFY="http://" + HOST + ":1711/api/Product/GetCategoryList";
    /**
     * 获取商品详情
     */
    public static final String HTTP_POST_PRODUCT_DETAILS="http://" + HOST + ":1711/api/Product/GetProductEntity";
    /**
     * 获取门店的定位
     */
    public static final String HTTP_POST_MEN_DIAN_LOCATION="http://" + HOST + ":1711/api/Inventory/GetShopListEntity";
    /**
     * 获取所有的门店的坐标
     */
    public static final String HTTP_POST_ALLSTORELOCATION="http://" + HOST + ":1711/api/Inventory/GetInventoryEntityList";

    /**
     * 获取选中门店的定位
     */
    public static final String HTTP_POST_STORELOCATION="http://" + HOST + ":1711/api/Inventory/GetInventoryEntity";

    /**
     * 生成订单
     */
    public static final String HTTP_POST_CREATE_CAR_ORDER="http://" + HOST + ":1711/api/Order/CreateOrder";
    /**
     * 提交购物车信息
     */
    public static final String HTTP_POST_SUBMIT_ORDER="http://" + HOST + ":1711/api/Order/SubmitCart";
    /**
     * 获取订单列表的信息
     */
    public static final String HTTP_POST_GETORDERLIST="http://" + HOST + ":1711/api/Order/GetOrderPageList";
    /**
     * 获取订单列表的详情
     */
    public static final String HTTP_POST_GETORDERDETAIS="http://" + HOST + ":1711/api/Order/GetOrderMasterInfo";
    /**
     * 获取判断是否收藏的接口
     */
    public static final String HTTP_POST_BOOLEAN_COLLECT="http://" + HOST + ":1711/api/Order/CollectExist";
    /**
     * 获取消息表
     */
    public static final String HTTP_POST_GETMESSAGE_INFORMLIST="http://" + HOST + ":1711/api/Message/GetPagerMessage";
    /**
     * 创建订单
     */
    public static final String HTTP_POST_CREATE_ORDER="http://" + HOST + ":1711/api/Order/CreateOrder";
    /**
     * 取消订单
     */
    public static final String HTTP_POST_CANCLE_ORDER="http://" + HOST + ":1711/api/Order/CancelOrder";
    /**
     * 关于页面的接口
     */
    public static final String HTTP_POST_ABOUT="http://" + HOST + ":1711/about.html";
    /**
     * 服务条款的接口
     */
    public static final String HTTP_POST_SERVICECLANUSE="http://" + HOST + ":1711/appset.html";

    /**
     * 提交备注的接口
     */
    public static final String HTTP_POST_SUBMIT_REMRAK="http://" + HOST + ":1711/api/Order/ModifyOrderNote";
    /**
     * Same URL as HTTP_POST_COLLECT_LIST.
     */
    public static final String HTTP_POST_GET_COLLECT_LIST="http://" + HOST + ":1711/api/Order/GetListCollect";

    /**
     * Full port 1711 URL, unlike the relative HTTP_POST_SETTING_HEAD, so it belongs with JsonPost
     * rather than post or get.
     */
    public static final String HTTP_POST_UPDATAHEAD="http://" + HOST + ":1711/api/Personal/UpdateHeadImg";
    /**
     * Same URL as HTTP_POST_BOOLEAN_COLLECT.
     */
    public static final String HTTP_POST_IS_CALLCEL="http://" + HOST + ":1711/api/Order/CollectExist";
    /**
     * A separate endpoint from HTTP_POST_ALLSTORELOCATION (GetInventoryEntityList), even though
     * both are described as coordinates for all stores.
     */
    public static final String HTTP_POST_GET_ALL_STORE_COORDINATE="http://" + HOST + ":1711/api/Inventory/GetShopCoordinateList";
}
