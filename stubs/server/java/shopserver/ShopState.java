// Stands in for the shop's backend (see ShopServer): its data, kept in memory, and its endpoints.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The shop's state (users, SMS codes, catalogue, stores, addresses, carts, collects, orders,
 * messages, avatars) and one method per endpoint, each answering from the request and this state
 * in the shapes the app parses (see ../shared/inventory/api.md). Callers hold the lock.
 */
final class ShopState {
    static final long SMS_VALID_MS = 10 * 60 * 1000;
    /** ChannelPayType 1 is 在线支付; any other value is 货到付款. */
    static final int PAY_ONLINE = 1;
    /** Order status codes; the order-list tabs send 0 (all), 20, 50 (30..50), 100, -10. */
    static final int DRAFT = 0, UNPAID = 20, CONFIRMING = 30, PICKING = 40, DELIVERING = 50, DONE = 100,
            CANCELLED = -10, CLOSED = -20;

    static final class User {
        int id; String mobile, name, birthday, levelType, cardId, headImg = ""; int sex;
    }
    static final class Sms { String code; int account; long expires; }
    static final class Store {
        String id, name, address, phone, hours, lng, lat; final List<double[]> area = new ArrayList<>();
    }
    static final class Category { String id, name, parent; }
    static final class Product {
        String code, name, categoryId, brandId, brandName, spec, unit; double ordinary, vip; int ifSell;
        final List<String> images = new ArrayList<>(); final Map<String, Integer> stock = new HashMap<>();
    }
    static final class Banner { String id, title, image, contents; int category; }
    static final class Address {
        int id, account, sex; String name, mobile, sexName, address, detail, lng, lat, store; boolean isDefault;
    }
    static final class CartLine { int id, account, qty; String store, product, fromIp, fromPc; }
    static final class Collect { int id, account; String product, fromIp, fromPc, inDate; }
    static final class Line { String product, name; int qty; double price; }
    static final class Order {
        String code, store, inDate, preordain = "", note = "", linkName = "", mobile = "", address = "", lng = "", lat = "";
        int account, buyType, addressId, status = DRAFT, payType = PAY_ONLINE; boolean paid, stockTaken;
        final List<Line> lines = new ArrayList<>(); final List<JsonObject> history = new ArrayList<>();
    }
    static final class Message { int id, account, type = 1; String title, contents, inDate, order; }

    final String defaultStore, wxPartner, apkName;
    String versionCode, versionNote;
    final Map<String, String> levels = new LinkedHashMap<>();
    final Map<String, Store> stores = new LinkedHashMap<>();
    final List<Category> categories = new ArrayList<>();
    final List<String> priceRanges = new ArrayList<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final List<Banner> banners = new ArrayList<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    final Map<Integer, CartLine> cart = new LinkedHashMap<>();
    final List<Collect> collects = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Message> messages = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1, orderSeq;
    private final SecureRandom random = new SecureRandom();

    ShopState(JsonObject seed) {
        defaultStore = seed.get("defaultStore").getAsString();
        wxPartner = seed.get("wxPartnerId").getAsString();
        JsonObject v = seed.getAsJsonObject("version");
        versionCode = v.get("VersionCode").getAsString();
        versionNote = v.get("Note").getAsString();
        apkName = v.get("Apk").getAsString();
        seed.getAsJsonObject("levels").entrySet().forEach(e -> levels.put(e.getKey(), e.getValue().getAsString()));
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            Req r = new Req(e.getAsJsonObject(), "");
            Store s = new Store();
            s.id = r.str("InventoryID"); s.name = r.str("Name"); s.address = r.str("Address"); s.phone = r.str("Phone");
            s.hours = r.str("OpeningTime"); s.lng = r.str("JCoordinate"); s.lat = r.str("WCoordinate");
            for (JsonElement p : r.body.getAsJsonArray("Area")) {
                s.area.add(new double[]{p.getAsJsonArray().get(0).getAsDouble(), p.getAsJsonArray().get(1).getAsDouble()});
            }
            stores.put(s.id, s);
        }
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            Category c = category(e.getAsJsonObject(), null);
            JsonElement list = e.getAsJsonObject().get("List");
            if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(k -> category(k.getAsJsonObject(), c.id));
        }
        seed.getAsJsonArray("priceRanges").forEach(e -> priceRanges.add(e.getAsString()));
        for (JsonElement e : seed.getAsJsonArray("products")) {
            Req r = new Req(e.getAsJsonObject(), "");
            Product p = new Product();
            p.code = r.str("ProductCode"); p.name = r.str("ProductName"); p.categoryId = r.str("CategoryID");
            p.brandId = r.str("BrandID"); p.brandName = r.str("BrandName"); p.spec = r.str("Specification");
            p.unit = r.str("Unit"); p.ordinary = r.dbl("OrdinaryPrice"); p.vip = r.dbl("VipPrice"); p.ifSell = r.integer("IfSell", 1);
            r.body.getAsJsonArray("Images").forEach(i -> p.images.add(i.getAsString()));
            r.body.getAsJsonObject("Stock").entrySet().forEach(s -> p.stock.put(s.getKey(), s.getValue().getAsInt()));
            products.put(p.code, p);
        }
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            Req r = new Req(e.getAsJsonObject(), "");
            Banner b = new Banner();
            b.id = r.str("NewsID"); b.category = r.integer("CategoryID", 0); b.title = r.str("Title");
            b.image = r.str("Image"); b.contents = r.str("Contents");
            banners.add(b);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            Req r = new Req(e.getAsJsonObject(), "");
            User u = new User();
            u.id = r.integer("AccountID", 0); u.mobile = r.str("Mobile"); u.name = r.str("Name"); u.sex = r.integer("Sex", 0);
            u.birthday = r.str("Birthday"); u.levelType = r.str("LevelType"); u.cardId = r.str("CardID");
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("addresses")) {
            Req r = new Req(e.getAsJsonObject(), "");
            Address a = new Address();
            a.account = r.integer("AccountID", 0);
            fillAddress(a, r, r.str("Mobile"));
            addAddress(a);
        }
    }

    private Category category(JsonObject o, String parent) {
        Category c = new Category();
        c.id = o.get("CategoryID").getAsString(); c.name = o.get("Name").getAsString(); c.parent = parent;
        categories.add(c);
        return c;
    }

    /** Answers one /api/Controller/Action call, or null for a path the shop does not serve. */
    JsonElement api(String path, Req r) {
        switch (path) {
            case "Personal/GetEntityByMobile": return memberByMobile(r);
            case "Personal/Register": return register(r);
            case "Personal/Login": return login(r);
            case "Personal/RecordingAccountLoginOut": return logout(r);
            case "Personal/UpdateMasterMobile": return updateMobile(r);
            case "Personal/UpdateBirthday": return updateUser(r, "Birthday");
            case "Personal/UpdateName": return updateUser(r, "Name");
            case "Personal/AddPersonalAddress": return saveAddress(r, false);
            case "Personal/UpdatePersonalAddress": return saveAddress(r, true);
            case "Personal/AddMapPersonalAddress": return addMapAddress(r);
            case "Personal/GetListAddress": return addressList(r);
            case "Personal/DeletePersonalAddress": return deleteAddress(r);
            case "Message/GetNewsList": return newsList(r);
            case "Message/GetPagerMessage": return messageList(r);
            case "Message/DeleteMessage": return result(messages.remove(r.integer("MessageID", 0)) != null, "");
            case "Message/GetCurrenVersion": return version(r);
            case "Product/GetProductPageList": return productPage(r);
            case "Product/GetFilterAmt": return filterAmounts();
            case "Product/GetCategoryList": return categoryList();
            case "Product/GetProductEntity": return productDetail(r);
            case "Inventory/GetShopListEntity": return shopList();
            case "Inventory/GetShopCoordinateList": return shopCoordinates(r);
            case "Order/AddCart": return changeCart(r, true);
            case "Order/ReduceCart": return changeCart(r, false);
            case "Order/GetListCart": return cartList(r);
            case "Order/DeleteShopCart": return deleteCart(r);
            case "Order/CollectProduct": return collect(r);
            case "Order/DeleteCollectByID": return cancelCollect(r);
            case "Order/GetListCollect": return collectList(r);
            case "Order/CreateOrder": return createOrder(r);
            case "Order/ModifyOrderNote": return modifyNote(r);
            case "Order/SubmitCart": return submitOrder(r);
            case "Order/GetOrderPageList": return orderPage(r);
            case "Order/CancelOrder": return cancelOrder(r);
            case "Order/GetOrderMasterInfo": return orderDetail(r);
            default: return null;
        }
    }

    /** Answers one /shop/index.php/... form call, or null for a path the shop does not serve. */
    JsonElement shop(String path, Req r) {
        switch (path) {
            case "message_xsend": return sendSms(r);
            case "user/head_edit": return uploadHead(r);
            case "wxpay/index": return wechatPrepay(r);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- account

    private JsonObject memberByMobile(Req r) {
        User u = byMobile(r.str("Mobile"));
        if (u == null) {
            return obj("AccountID", "0", "Name", "", "CardID", "", "Birthday", "", "LevelTypeName", "", "LevelType", "",
                    "SexName", "", "Mobile", r.str("Mobile"), "StatusName", "");
        }
        return userJson(u, false);
    }

    private JsonObject sendSms(Req r) {
        String mobile = r.str("Mobile"), type = r.str("Type");
        int account = r.integer("AccountID", 0);
        boolean ok = mobile.matches("1\\d{10}") && List.of("10", "20", "40").contains(type)
                && (!type.equals("40") || users.containsKey(account));
        if (ok) {
            Sms s = new Sms();
            s.code = String.format("%06d", random.nextInt(1_000_000));
            s.account = account;
            s.expires = System.currentTimeMillis() + SMS_VALID_MS;
            sms.put(mobile + "/" + type, s);
            lastSms.put(mobile, s.code);
            // No text message leaves this code: the code only goes to this log line and to
            // lastSms, where ShopServer.lastSmsCode reads it back, whereas an SMS gateway delivers
            // the code to the phone.
            ShopServer.log("SMS to " + mobile + " (type " + type + "): 验证码 " + s.code);
        }
        String status = ok ? "success" : "error";
        return obj("status", status, "Status", status);
    }

    /** Checks and uses up the code last sent to mobile for type (and account, for type 40). */
    private boolean useCode(String mobile, String type, String code, int account) {
        Sms s = sms.get(mobile + "/" + type);
        if (s == null || !s.code.equals(code) || s.expires < System.currentTimeMillis()
                || (type.equals("40") && s.account != account)) return false;
        sms.remove(mobile + "/" + type);
        return true;
    }

    private JsonObject register(Req r) {
        String mobile = r.str("Mobile");
        if (!mobile.matches("1\\d{10}")) return result(false, "手机号格式不正确");
        if (byMobile(mobile) != null) return result(false, "该手机号已注册");
        if (r.str("Name").isEmpty()) return result(false, "名字不能为空");
        if (!useCode(mobile, "20", r.str("Code"), 0)) return result(false, "验证码错误或已过期");
        User u = new User();
        u.id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(1000) + 1;
        u.mobile = mobile; u.name = r.str("Name"); u.sex = r.integer("Sex", 0); u.birthday = r.str("Birthday");
        u.levelType = levels.keySet().iterator().next(); u.cardId = "";
        users.put(u.id, u);
        return withUser(u);
    }

    private JsonObject login(Req r) {
        User u = byMobile(r.str("Mobile"));
        if (u == null) return result(false, "该手机号还不是会员");
        if (!useCode(u.mobile, "10", r.str("Code"), 0)) return result(false, "验证码错误或已过期");
        return withUser(u);
    }

    private JsonObject logout(Req r) {
        User u = user(r);
        if (u == null) return result(false, "会员不存在");
        ShopServer.log("logout of member " + u.id + " from " + r.str("FromIp") + " (" + r.str("FromPcName") + ")");
        return result(true, "");
    }

    /** Base_Bean whose ReturnObj is the user's JSON as a string (a Gson String field in the app). */
    private JsonObject withUser(User u) {
        JsonObject o = result(true, "");
        o.addProperty("ReturnObj", userJson(u, true).toString());
        return o;
    }

    private JsonObject updateMobile(Req r) {
        User u = user(r);
        String mobile = r.str("Mobile");
        if (u == null || !mobile.matches("1\\d{10}")) return result(false, "参数错误");
        User other = byMobile(mobile);
        if (other != null && other != u) return result(false, "该手机号已被其他会员使用");
        if (!useCode(mobile, "40", r.str("Code"), u.id)) return result(false, "验证码错误或已过期");
        u.mobile = mobile;
        return result(true, "");
    }

    private JsonObject updateUser(Req r, String key) {
        User u = user(r);
        String value = r.str(key);
        if (u == null || value.isEmpty()) return result(false, "参数错误");
        if (key.equals("Name")) u.name = value;
        else u.birthday = value;
        return result(true, "");
    }

    private JsonObject uploadHead(Req r) {
        User u = users.get(r.integer("userid", 0));
        byte[] file = r.files.get("Filedata");
        String url = "";
        if (u != null && file != null && file.length > 0) {
            String name = r.fileNames.getOrDefault("Filedata", "head.jpg");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String key = u.id + "_" + (nextId++) + ext;
            uploads.put(key, file);
            url = r.base + "/upload/head/" + key;
            u.headImg = url;
        }
        return obj("msg", result(!url.isEmpty(), url.isEmpty() ? "上传失败" : ""), "url", url);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonArray newsList(Req r) {
        int category = r.integer("CategoryID", 0);
        JsonArray a = new JsonArray();
        for (Banner b : banners) {
            if (category != 0 && b.category != category) continue;
            a.add(obj("NewsID", b.id, "Title", b.title, "Img1", r.base + "/images/" + b.image,
                    "ContentsUrl", r.base + "/news/" + b.id + ".html"));
        }
        return a;
    }

    /** The banner's page, made from its title and text. */
    String newsPage(String id) {
        for (Banner b : banners) {
            if (b.id.equals(id)) {
                return "<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\"><title>" + b.title
                        + "</title></head><body><h1>" + b.title + "</h1><p>" + b.contents + "</p></body></html>";
            }
        }
        return null;
    }

    private JsonObject productPage(Req r) {
        String store = store(r);
        int account = r.integer("AccountID", 0);
        String keyword = r.str("ProductName").toLowerCase();
        String category = r.str("CategoryID");
        double min = r.dbl("StartPrice"), max = r.dbl("EndPrice");
        Predicate<Product> match = p -> p.stock.containsKey(store)
                && (keyword.isEmpty() || p.name.toLowerCase().contains(keyword))
                && (category.isEmpty() || category.equals("0") || inCategory(p, category))
                && (!(min > 0) || p.vip >= min) && (!(max > 0) || p.vip <= max);
        List<Product> found = products.values().stream().filter(match).collect(Collectors.toList());
        String sort = !r.str("ListOrderByPrice").isEmpty() && !r.str("ListOrderByPrice").equals("0")
                ? r.str("ListOrderByPrice") : r.str("ListOrderByType");
        if (sort.equals("20")) found.sort(Comparator.comparingDouble(p -> p.vip));
        if (sort.equals("10")) found.sort(Comparator.comparingDouble((Product p) -> p.vip).reversed());
        int size = Math.max(1, r.integer("PageSize", 10)), page = Math.max(1, r.integer("CurrentPage", 1));
        JsonArray items = new JsonArray();
        found.stream().skip((long) (page - 1) * size).limit(size).forEach(p -> items.add(obj(
                "ProductCode", p.code, "ProductName", p.name, "CategoryID", p.categoryId, "CategoryName", categoryName(p.categoryId),
                "AvailableQuantity", "" + p.stock.get(store), "IfSell", "" + p.ifSell,
                "OrdinaryPrice", money(p.ordinary), "VipPrice", money(p.vip),
                "Img1", r.base + "/images/" + p.images.get(0), "ImgUrl", r.base + "/images/", "ImgName", p.images.get(0),
                "BrandID", p.brandId, "CartQuantity", "" + cartQuantity(account, store, p.code))));
        List<CartLine> lines = lines(account, store);
        return obj("PageSize", (found.size() + size - 1) / size, "CartRealAmt", (int) cartAmount(lines),
                "CartQuantity", lines.stream().mapToInt(l -> l.qty).sum(), "ItemList", items);
    }

    private boolean inCategory(Product p, String category) {
        if (p.categoryId.equals(category)) return true;
        return categories.stream().anyMatch(c -> c.id.equals(p.categoryId) && category.equals(c.parent));
    }

    private String categoryName(String id) {
        return categories.stream().filter(c -> c.id.equals(id)).map(c -> c.name).findFirst().orElse("");
    }

    private JsonArray filterAmounts() {
        JsonArray a = new JsonArray();
        priceRanges.forEach(p -> a.add(obj("Key", p, "Value", p)));
        return a;
    }

    private JsonArray categoryList() {
        JsonArray a = new JsonArray();
        for (Category c : categories) {
            if (c.parent != null) continue;
            JsonArray children = new JsonArray();
            categories.stream().filter(k -> c.id.equals(k.parent)).forEach(k -> children.add(obj("CategoryID", k.id, "Name", k.name)));
            a.add(obj("CategoryID", c.id, "Name", c.name, "List", children.size() == 0 ? JsonNull.INSTANCE : children));
        }
        return a;
    }

    private JsonObject productDetail(Req r) {
        String code = r.str("ProductCode"), store = store(r);
        int account = r.integer("AccountID", 0);
        Product p = products.get(code);
        JsonArray images = new JsonArray();
        if (p == null) {
            return obj("ProductCode", code, "ProductName", "", "CategoryID", "", "CategoryName", "", "BrandName", "",
                    "Specification", "", "Unit", "", "OrdinaryPrice", 0, "VipPrice", 0, "AvailableQuantity", 0,
                    "CartQuantity", 0, "IsCollect", 0, "ListImg", images);
        }
        p.images.forEach(i -> images.add(r.base + "/images/" + i));
        boolean collected = collects.stream().anyMatch(c -> c.account == account && c.product.equals(code));
        return obj("ProductCode", p.code, "ProductName", p.name, "CategoryID", p.categoryId, "CategoryName", categoryName(p.categoryId),
                "BrandName", p.brandName, "Specification", p.spec, "Unit", p.unit, "OrdinaryPrice", p.ordinary, "VipPrice", p.vip,
                "AvailableQuantity", p.stock.getOrDefault(store, 0), "CartQuantity", cartQuantity(account, store, code),
                "IsCollect", collected ? 1 : 0, "ListImg", images);
    }

    // ---------------------------------------------------------------- stores

    private JsonArray shopList() {
        JsonArray a = new JsonArray();
        // Coordinates with 10 decimals: the map screen matches a tapped marker on latitude + "0000".
        stores.values().forEach(s -> a.add(obj("InventoryID", s.id, "Name", s.name, "Address", s.address, "Phone", s.phone,
                "OpeningTime", s.hours, "JCoordinate", s.lng + "0000", "WCoordinate", s.lat + "0000")));
        return a;
    }

    private JsonArray shopCoordinates(Req r) {
        String only = r.str("InventoryID");
        JsonArray a = new JsonArray();
        for (Store s : stores.values()) {
            if (!only.isEmpty() && !only.equals("0") && !only.equals(s.id)) continue;
            JsonArray points = new JsonArray();
            s.area.forEach(p -> points.add(obj("JCoordinate", Double.toString(p[0]), "WCoordinate", Double.toString(p[1]))));
            a.add(obj("InventoryID", s.id, "ShopCoordinateList", points.size() == 0 ? "" : points));
        }
        return a;
    }

    /** The first store whose delivery area holds the point (ray casting), or "". */
    String storeAt(double lng, double lat) {
        for (Store s : stores.values()) {
            boolean in = false;
            for (int i = 0, j = s.area.size() - 1; i < s.area.size(); j = i++) {
                double[] a = s.area.get(i), b = s.area.get(j);
                if ((a[1] > lat) != (b[1] > lat) && lng < (b[0] - a[0]) * (lat - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
            }
            if (in) return s.id;
        }
        return "";
    }

    // ---------------------------------------------------------------- addresses

    private void fillAddress(Address a, Req r, String mobile) {
        a.name = r.str("Name"); a.mobile = mobile; a.sex = r.integer("Sex", 0);
        a.sexName = !r.str("SexName").isEmpty() ? r.str("SexName") : a.sex == 1 ? "男" : a.sex == 2 ? "女" : "未知";
        a.address = r.str("Address"); a.detail = r.str("DetailedAddress");
        double lng = r.dbl("JCoordinate"), lat = r.dbl("WCoordinate");
        // The address list shows "经纬度为空" for the text "null"; that is what the app sends without a map pick.
        a.lng = Double.isNaN(lng) ? "null" : r.str("JCoordinate");
        a.lat = Double.isNaN(lat) ? "null" : r.str("WCoordinate");
        a.store = Double.isNaN(lng) || Double.isNaN(lat) ? "" : storeAt(lng, lat);
    }

    private void addAddress(Address a) {
        a.id = nextId++;
        a.isDefault = addresses.values().stream().noneMatch(x -> x.account == a.account);
        addresses.put(a.id, a);
    }

    private JsonObject saveAddress(Req r, boolean update) {
        User u = user(r);
        if (u == null) return result(false, "会员不存在");
        if (!update) {
            Address a = new Address();
            a.account = u.id;
            fillAddress(a, r, r.str("Mobile"));
            addAddress(a);
            return result(true, "");
        }
        Address a = addresses.get(r.integer("AddressID", 0));
        if (a == null || a.account != u.id) return result(false, "地址不存在");
        fillAddress(a, r, r.str("Mobile"));
        return result(true, "");
    }

    private JsonObject addMapAddress(Req r) {
        User u = user(r);
        if (u == null || r.str("Address").isEmpty()) return result(false, "参数错误");
        boolean known = addresses.values().stream().anyMatch(a -> a.account == u.id
                && a.address.equals(r.str("Address")) && a.detail.equals(r.str("DetailedAddress")));
        if (!known) {
            Address a = new Address();
            a.account = u.id;
            fillAddress(a, r, u.mobile);
            a.name = u.name; a.sex = u.sex; a.sexName = u.sex == 1 ? "男" : u.sex == 2 ? "女" : "未知";
            if (!r.str("InventoryID").isEmpty() && a.store.isEmpty()) a.store = r.str("InventoryID");
            addAddress(a);
        }
        return result(true, "");
    }

    private JsonArray addressList(Req r) {
        int account = r.integer("AccountID", 0);
        JsonArray arr = new JsonArray();
        addresses.values().stream().filter(a -> a.account == account).forEach(a -> arr.add(obj(
                "AddressID", "" + a.id, "AccountID", "" + a.account, "Name", a.name, "Mobile", a.mobile, "Sex", "" + a.sex,
                "SexName", a.sexName, "Address", a.address, "DetailedAddress", a.detail, "JCoordinate", a.lng,
                "WCoordinate", a.lat, "InventoryID", a.store, "DeliveryID", "", "IsDefault", a.isDefault ? "1" : "0")));
        return arr;
    }

    private JsonObject deleteAddress(Req r) {
        Address a = addresses.remove(r.integer("AddressID", 0));
        if (a == null) return result(false, "地址不存在");
        if (a.isDefault) {
            addresses.values().stream().filter(x -> x.account == a.account).findFirst().ifPresent(x -> x.isDefault = true);
        }
        return result(true, "");
    }

    // ---------------------------------------------------------------- cart and collects

    private JsonObject changeCart(Req r, boolean add) {
        User u = user(r);
        Product p = products.get(r.str("ProductCode"));
        int qty = r.integer("Quantity", 1);
        if (u == null) return result(false, "请先登录");
        if (p == null) return result(false, "商品不存在");
        if (qty <= 0) return result(false, "数量不正确");
        CartLine line;
        if (add) {
            String store = store(r);
            if (!p.stock.containsKey(store) || p.ifSell != 1) return result(false, "该门店暂不销售此商品");
            line = line(u.id, store, p.code);
            int now = line == null ? 0 : line.qty;
            if (now + qty > p.stock.get(store)) return result(false, "库存不足");
            if (line == null) {
                line = new CartLine();
                line.id = nextId++; line.account = u.id; line.store = store; line.product = p.code;
                cart.put(line.id, line);
            }
            line.qty += qty;
            line.fromIp = r.str("FromIp"); line.fromPc = r.str("FromPcName");
        } else {
            // ReduceCart carries no InventoryID: take the user's line for that product.
            line = r.str("InventoryID").isEmpty()
                    ? cart.values().stream().filter(l -> l.account == u.id && l.product.equals(p.code)).findFirst().orElse(null)
                    : line(u.id, store(r), p.code);
            if (line == null) return result(false, "购物车中没有该商品");
            line.qty -= qty;
            if (line.qty <= 0) cart.remove(line.id);
        }
        List<CartLine> lines = lines(u.id, line.store);
        JsonObject o = result(true, "");
        o.add("ReturnObj", obj("SumCount", lines.stream().mapToInt(l -> l.qty).sum(), "SumAmt", cartAmount(lines)));
        return o;
    }

    private JsonArray cartList(Req r) {
        int account = r.integer("AccountID", 0);
        String store = r.str("InventoryID");
        JsonArray a = new JsonArray();
        cart.values().stream().filter(l -> l.account == account && (store.isEmpty() || l.store.equals(store))).forEach(l -> {
            Product p = products.get(l.product);
            a.add(obj("ShoppingCarID", "" + l.id, "AccountID", "" + l.account, "ProductCode", l.product, "ProductName", p.name,
                    "Quantity", "" + l.qty, "RealAmt", money(p.vip), "AvailableQuantity", p.stock.getOrDefault(l.store, 0),
                    "FromIp", l.fromIp, "FromPcName", l.fromPc));
        });
        return a;
    }

    private JsonObject deleteCart(Req r) {
        int id = r.integer("ShoppingCarID", 0);
        if (id > 0) return result(cart.remove(id) != null, "");
        int account = r.integer("AccountID", 0);
        if (!users.containsKey(account)) return result(false, "会员不存在");
        cart.values().removeIf(l -> l.account == account);
        return result(true, "");
    }

    private JsonObject collect(Req r) {
        User u = user(r);
        Product p = products.get(r.str("ProductCode"));
        if (u == null || p == null) return result(false, "参数错误");
        if (collects.stream().noneMatch(c -> c.account == u.id && c.product.equals(p.code))) {
            Collect c = new Collect();
            c.id = nextId++; c.account = u.id; c.product = p.code; c.fromIp = r.str("FromIp"); c.fromPc = r.str("FromPcName");
            c.inDate = now();
            collects.add(c);
        }
        return result(true, "");
    }

    private JsonObject cancelCollect(Req r) {
        int account = r.integer("AccountID", 0);
        long code = r.num("ProductCode", -1);
        return result(collects.removeIf(c -> c.account == account && Long.parseLong(c.product) == code), "");
    }

    private JsonArray collectList(Req r) {
        int account = r.integer("AccountID", 0);
        JsonArray a = new JsonArray();
        for (Collect c : collects) {
            if (c.account != account) continue;
            Product p = products.get(c.product);
            a.add(obj("AccountID", "" + c.account, "ProductCode", c.product, "FromIp", c.fromIp, "FromPcName", c.fromPc,
                    "ProductName", p.name, "RealAmt", money(p.vip), "CollectID", "" + c.id, "EditDate", c.inDate,
                    "EditUserID", "" + c.account, "InDate", c.inDate, "InUseID", "" + c.account, "Status", "1",
                    "OrdinaryAmt", money(p.ordinary)));
        }
        return a;
    }

    // ---------------------------------------------------------------- orders

    private JsonObject createOrder(Req r) {
        User u = user(r);
        if (u == null) return result(false, "请先登录");
        String store = store(r);
        if (!stores.containsKey(store)) return result(false, "门店不存在");
        Order o = new Order();
        o.account = u.id; o.store = store; o.inDate = now();
        o.buyType = r.integer("BuyType", 0);
        if (o.buyType == 1) {
            Product p = products.get(r.str("ProductCode"));
            int qty = r.integer("Quantity", 0);
            if (p == null || !p.stock.containsKey(store)) return result(false, "商品不存在");
            if (qty <= 0) return result(false, "请选择数量");
            if (qty > p.stock.get(store)) return result(false, "库存不足");
            o.lines.add(line(p, qty));
        } else {
            for (CartLine l : lines(u.id, store)) o.lines.add(line(products.get(l.product), l.qty));
            if (o.lines.isEmpty()) return result(false, "购物车是空的");
        }
        addresses.values().stream().filter(a -> a.account == u.id).sorted(Comparator.comparing(a -> !a.isDefault))
                .findFirst().ifPresent(a -> useAddress(o, a));
        o.code = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%05d", ++orderSeq);
        orders.put(o.code, o);
        JsonObject res = result(true, "");
        res.add("ReturnObj", orderJson(o));
        return res;
    }

    private static Line line(Product p, int qty) {
        Line l = new Line();
        l.product = p.code; l.name = p.name; l.qty = qty; l.price = p.vip;
        return l;
    }

    private void useAddress(Order o, Address a) {
        o.addressId = a.id; o.linkName = a.name; o.mobile = a.mobile;
        o.address = a.address + (a.detail.isEmpty() ? "" : " " + a.detail);
        o.lng = "null".equals(a.lng) ? "" : a.lng;
        o.lat = "null".equals(a.lat) ? "" : a.lat;
    }

    private Order order(Req r) {
        Order o = orders.get(r.str("OrderCode"));
        return o != null && o.account == r.integer("AccountID", 0) ? o : null;
    }

    private JsonObject modifyNote(Req r) {
        Order o = order(r);
        if (o == null || !(o.status == DRAFT || o.status == UNPAID || o.status == CONFIRMING)) return result(false, "订单不可修改");
        o.note = r.str("Note");
        return result(true, "");
    }

    private JsonObject submitOrder(Req r) {
        Order o = order(r);
        if (o == null) return result(false, "订单不存在");
        if (o.status != DRAFT) return result(false, "订单已提交");
        Address a = addresses.get(r.integer("AddressID", 0));
        if (a != null && a.account == o.account) useAddress(o, a);
        if (o.buyType == 1 && o.lines.get(0).product.equals(r.str("ProductCode")) && r.integer("Quantity", 0) > 0) {
            o.lines.get(0).qty = r.integer("Quantity", 0);
        }
        for (Line l : o.lines) {
            if (l.qty > products.get(l.product).stock.getOrDefault(o.store, 0)) return result(false, l.name + " 库存不足");
        }
        for (Line l : o.lines) products.get(l.product).stock.merge(o.store, -l.qty, Integer::sum);
        o.stockTaken = true;
        o.payType = r.integer("ChannelPayType", o.payType);
        o.preordain = r.str("PreordainTime");
        if (r.body.has("Note")) o.note = r.str("Note");
        if (o.buyType != 1) cart.values().removeIf(l -> l.account == o.account && l.store.equals(o.store));
        if (o.payType == PAY_ONLINE) setStatus(o, UNPAID, "订单已提交", "等待付款");
        else setStatus(o, CONFIRMING, "订单已提交", "等待系统确认");
        JsonObject res = result(true, "");
        res.addProperty("Message", orderJson(o).toString());
        return res;
    }

    /** Moves the order to status, recording the step and telling the user in a message. */
    void setStatus(Order o, int status, String name1, String name2) {
        o.status = status;
        String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        o.history.add(obj("OrderStatus", status, "Name1", name1, "Name2", name2, "DateTime", time));
        Message m = new Message();
        m.id = nextId++; m.account = o.account; m.order = o.code; m.inDate = now(); m.title = name1;
        m.contents = "订单号" + o.code + "：" + name1 + (name2.isEmpty() ? "" : "，" + name2) + "。";
        messages.put(m.id, m);
    }

    /** Test hook: pays an unpaid online order. */
    boolean markPaid(String code) {
        Order o = orders.get(code);
        if (o == null || o.paid || o.status != UNPAID) return false;
        o.paid = true;
        setStatus(o, CONFIRMING, "订单已付款", "等待系统确认");
        return true;
    }

    /** Test hook: moves a paid or cash-on-delivery order on to 40, 50 or 100. */
    boolean moveOrder(String code, int status) {
        Order o = orders.get(code);
        if (o == null || o.status < CONFIRMING || o.status >= status) return false;
        switch (status) {
            case PICKING: setStatus(o, status, "订单已确认", "准备出库"); return true;
            case DELIVERING: setStatus(o, status, "订单配送中", "配送员正在送货"); return true;
            case DONE: setStatus(o, status, "订单已完成", "感谢您的惠顾"); return true;
            default: return false;
        }
    }

    static String statusName(int status) {
        switch (status) {
            case DRAFT: return "待提交";
            case UNPAID: return "待付款";
            case CONFIRMING: return "等待系统确认";
            case PICKING: return "准备出库";
            case DELIVERING: return "配送中";
            case DONE: return "已完成";
            case CANCELLED: return "已取消";
            case CLOSED: return "交易关闭";
            default: return "";
        }
    }

    private JsonObject cancelOrder(Req r) {
        Order o = order(r);
        if (o == null || !(o.status == DRAFT || o.status == UNPAID || o.status == CONFIRMING)) return result(false, "订单不可取消");
        if (o.stockTaken) {
            for (Line l : o.lines) products.get(l.product).stock.merge(o.store, l.qty, Integer::sum);
            o.stockTaken = false;
        }
        setStatus(o, CANCELLED, "订单已取消", o.paid ? "款项将原路退回" : "");
        return result(true, "");
    }

    private JsonObject orderPage(Req r) {
        int account = r.integer("AccountID", 0), tab = r.integer("OrderStatus", 0);
        Predicate<Order> inTab = o -> tab == 0 ? o.status != DRAFT
                : tab == DELIVERING ? o.status >= CONFIRMING && o.status <= DELIVERING
                : tab == CANCELLED ? o.status == CANCELLED || o.status == CLOSED
                : o.status == tab;
        List<Order> found = orders.values().stream().filter(o -> o.account == account && inTab.test(o)).collect(Collectors.toList());
        java.util.Collections.reverse(found);
        int size = Math.max(1, r.integer("PageSize", 10)), page = Math.max(1, r.integer("CurrentPage", 1));
        JsonArray items = new JsonArray();
        found.stream().skip((long) (page - 1) * size).limit(size).forEach(o -> items.add(orderJson(o)));
        return obj("TotalPage", (found.size() + size - 1) / size, "ItemList", items);
    }

    private JsonObject orderDetail(Req r) {
        Order o = order(r);
        if (o != null) return orderJson(o);
        Order blank = new Order();
        blank.code = r.str("OrderCode"); blank.store = ""; blank.inDate = "";
        JsonObject j = orderJson(blank);
        for (String k : new String[]{"OrderStatusName", "PayStatusName", "ChannelPayTypeName"}) j.addProperty(k, "");
        return j;
    }

    JsonObject orderJson(Order o) {
        Store s = stores.get(o.store);
        double total = o.lines.stream().mapToDouble(l -> l.price * l.qty).sum();
        JsonArray lines = new JsonArray();
        for (Line l : o.lines) {
            Product p = products.get(l.product);
            lines.add(obj("ProductCode", l.product, "ProductName", l.name, "Quantity", l.qty, "RealAmt", money(l.price),
                    "SumAmt", money(l.price * l.qty), "AvailableQuantity", p.stock.getOrDefault(o.store, 0)));
        }
        JsonArray history = new JsonArray();
        o.history.forEach(history::add);
        return obj("OrderCode", o.code, "InventoryID", o.store, "ShopName", s == null ? "" : s.name,
                "ShopPhone", s == null ? "" : s.phone, "AddressID", o.addressId, "Address", o.address, "LinkName", o.linkName,
                "Mobile", o.mobile, "JCoordinate", o.lng, "WCoordinate", o.lat,
                "ChannelPayTypeName", o.payType == PAY_ONLINE ? "在线支付" : "货到付款",
                "PayStatusName", o.paid ? "已付款" : o.payType == PAY_ONLINE ? "待付款" : "货到付款",
                "OrderStatusName", statusName(o.status), "InOrderDate", o.inDate,
                "IsPreordain", o.preordain.isEmpty() ? 0 : 1, "PreordainTime", o.preordain, "Note", o.note,
                "PreferentialAmt", "0", "RealTotalAmt", money(total), "ListOrderDetail", lines, "ListStatus", history);
    }

    /** WeChat prepay data for an unpaid online order; it does not pay the order. */
    private JsonObject wechatPrepay(Req r) {
        Order o = orders.get(r.str("oid"));
        if (o == null || o.paid || o.status != UNPAID) return obj("status", 0, "data", "");
        String nonce = Long.toHexString(random.nextLong()), time = "" + System.currentTimeMillis() / 1000;
        // The prepay id is made up here from the time and the order code, and WeChat is never
        // contacted; with WeChat Pay itself, prepay ids are issued by WeChat's servers for an
        // order placed with them.
        String prepay = "wx" + time + o.code;
        String sign = md5("noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + wxPartner + "&prepayid=" + prepay
                + "&timestamp=" + time + "&total_fee=" + r.str("fee"));
        return obj("status", 1, "data", obj("nonceStr", nonce, "packagevalue", "Sign=WXPay", "partnerid", wxPartner,
                "prepay_id", prepay, "sign", sign, "timestamp", time));
    }

    // ---------------------------------------------------------------- messages and version

    private JsonObject messageList(Req r) {
        int account = r.integer("AccountID", 0);
        int size = Math.max(1, r.integer("PageSize", 10)), page = Math.max(1, r.integer("CurrentPage", 1));
        List<Message> mine = messages.values().stream().filter(m -> m.account == account).collect(Collectors.toList());
        java.util.Collections.reverse(mine);
        JsonArray items = new JsonArray();
        mine.stream().skip((long) (page - 1) * size).limit(size).forEach(m -> items.add(obj("MessageID", m.id, "Title", m.title,
                "Contents", m.contents, "Type", m.type, "ReadStatus", 0, "InDate", m.inDate, "OrderCode", m.order)));
        return obj("ItemList", items);
    }

    private JsonObject version(Req r) {
        JsonObject o = result(true, "");
        o.addProperty("Message", obj("DowUrl", r.base + "/download/" + apkName, "VersionCode", versionCode,
                "Note", versionNote).toString());
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private User user(Req r) {
        return users.get(r.integer("AccountID", 0));
    }

    private User byMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private JsonObject userJson(User u, boolean full) {
        JsonObject o = obj("AccountID", "" + u.id, "Name", u.name, "CardID", u.cardId, "Birthday", u.birthday,
                "LevelType", u.levelType, "LevelTypeName", levels.getOrDefault(u.levelType, ""),
                "SexName", u.sex == 1 ? "男" : u.sex == 2 ? "女" : "未知", "Mobile", u.mobile, "StatusName", "");
        if (full) {
            o.addProperty("Code", String.format("TJ%06d", u.id));
            o.addProperty("HeadImg", u.headImg);
        }
        return o;
    }

    /** The request's store, or the default store when InventoryID is absent. */
    private String store(Req r) {
        String s = r.str("InventoryID");
        return s.isEmpty() || s.equals("0") ? defaultStore : s;
    }

    private List<CartLine> lines(int account, String store) {
        return cart.values().stream().filter(l -> l.account == account && l.store.equals(store)).collect(Collectors.toList());
    }

    private CartLine line(int account, String store, String product) {
        return lines(account, store).stream().filter(l -> l.product.equals(product)).findFirst().orElse(null);
    }

    private int cartQuantity(int account, String store, String product) {
        CartLine l = line(account, store, product);
        return l == null ? 0 : l.qty;
    }

    private double cartAmount(List<CartLine> lines) {
        return lines.stream().mapToDouble(l -> products.get(l.product).vip * l.qty).sum();
    }

    /** Whole amounts as integers ("88"), else 2 decimals. */
    static String money(double v) {
        double cents = Math.round(v * 100) / 100.0;
        return cents == Math.rint(cents) ? Long.toString((long) cents) : String.format(Locale.ROOT, "%.2f", cents);
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    static JsonObject result(boolean ok, String message) {
        return obj("ReturnBool", ok, "ReturnObj", "", "Message", message);
    }

    /** A JSON object from key, value pairs (String, Number, Boolean or JsonElement values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? "" : v.toString());
        }
        return o;
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
