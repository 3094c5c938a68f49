/*
 * Stand-in for the app's server (see FarmServer): the route table of the endpoints the app calls
 * (request/ClientService.java) and the handlers with real logic. Reply keys are the field names of the app's beans.
 */
package farmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static farmserver.FarmServer.Fail;
import static farmserver.FarmServer.Req;
import static farmserver.FarmServer.Route;
import static farmserver.FarmServer.bool;
import static farmserver.FarmServer.copyOf;
import static farmserver.FarmServer.km;
import static farmserver.FarmServer.md5;
import static farmserver.FarmServer.now;
import static farmserver.FarmServer.num;
import static farmserver.FarmServer.obj;
import static farmserver.FarmServer.page;
import static farmserver.FarmServer.round2;
import static farmserver.FarmServer.str;

final class Api {
    private static final Comparator<JsonObject> NEWEST = Comparator.comparingDouble((JsonObject o) -> -num(o, "id"));
    private final FarmServer s;

    Api(FarmServer s) {
        this.s = s;
    }

    /** The route table: endpoint name (api/farmer/<name>.json) → kind or handler. */
    void install() {
        // documents and searches open to visitors
        open("login", this::login);
        open("register", this::register);
        open("sendSMS", this::sendSms);
        open("resetPwd", this::resetPwd);
        doc("initData", "initData");
        doc("appVersion", "appVersion");
        doc("getHotSearch", "hotSearch");
        doc("faq", "faq");
        doc("userNotice", "userNotice");
        open("getWeather", r -> copyOf(required(s.first("weather", w -> str(w, "cityId").equals(r.s("cityId"))),
                "暂无该城市的天气")));
        open("serviceList", this::serviceList);
        open("getServiceDetails", this::serviceDetails);
        open("getHelperDetails", this::helperDetails);
        open("nearbySearch", this::nearby);
        open("getHelperRate", r -> obj("remarks", rates(r, x -> num(x, "helperId") == r.l("helperId"))));
        open("getServiceRate", r -> obj("remarks", rates(r, x -> num(x, "serviceId") == r.l("serviceId"))));
        open("mall", this::mall);
        open("mallProductDetails", r -> obj("mallProduct", required(s.find("products", r.l("productId")), "商品不存在")));

        // account
        on("checkPhone", this::checkPhone);
        on("completeInfo", r -> {
            s.copy(r.user, r, "type:i,name,deviceToken");
            return verify(r, r.s("number"), r.s("pic1"), r.s("pic2"));
        });
        on("saveAccount", r -> {
            s.copy(r.user, r, "headImg,name,province,city,district,street,address,longitude:d,latitude:d,type:i");
            return r.has("idCardPic1") ? verify(r, r.s("idCardNo"), r.s("idCardPic1"), r.s("idCardPic2")) : null;
        });
        on("mine", r -> obj("farmer", account(r.user)));
        on("myAccount", r -> obj("farmer", account(r.user)));
        on("logout", r -> {
            r.user.remove("appToken");
            return null;
        });
        on("registerHelper", r -> {
            s.copy(r.user, r, "name,idCardNo,idCardPic1,idCardPic2,serviceTypes");
            r.user.addProperty("helperApply", 1);
            return null;
        });
        on("resetWalletPwd", r -> {
            useCode(str(r.user, "phone"), r.s("checkCode"));
            r.user.addProperty("walletPwd", required(r.s("walletPwd"), "请输入提现密码"));
            return null;
        });

        // farmers (members of an account) and lands
        on("myFarmers", r -> obj("farmers", page(farmerViews(keyword(s.mine("farmers", r), r, "name", "phone")), NEWEST, r),
                "farmer", farmerView(s.first("farmers", f -> num(f, "ownerId") == r.uid() && bool(f, "isDefault")))));
        on("getFarmerDetails", r -> {
            JsonObject f = s.own("farmers", r.l("farmerId"), r);
            List<JsonObject> lands = s.where("farmlands", l -> num(l, "farmerId") == num(f, "id"));
            return obj("farmer", farmerView(f), "farmlands", landViews(lands), "index", lands.size());
        });
        on("saveFarmer", this::saveFarmer);
        on("deleteFarmer", r -> deleteFarmer(r, r.l("farmerId")));
        on("deleteFarmers", r -> {
            for (String id : required(r.s("farmerIds"), "请选择农户").split(",")) {
                deleteFarmer(r, Long.parseLong(id.trim()));
            }
            return null;
        });
        on("getMemberOrders", this::memberOrders);
        on("myFarmlands", r -> {
            // without a farmerId the account's own lands: farmerId 0, or its own id as AddLandActivity saves them
            List<JsonObject> l = keyword(s.where("farmlands", x -> num(x, "ownerId") == r.uid() && (r.has("farmerId")
                    ? num(x, "farmerId") == r.l("farmerId") : num(x, "farmerId") == 0 || num(x, "farmerId") == r.uid())),
                    r, "name", "cropsType", "totalAddress");
            // index: how many lands there are, from which the add screens name the next one ("#" + (index + 1))
            JsonArray lands = page(landViews(l), null, r);
            return obj("farmlands", lands, "index", l.size());
        });
        on("saveFarmland", r -> {
            JsonObject land = r.l("farmlandId") > 0 ? s.own("farmlands", r.l("farmlandId"), r)
                    : obj("ownerId", r.uid(), "farmerId", r.l("farmerId"), "createTime", now());
            s.copy(land, r, "name,cropsType,area:d,terrain,distribution,contractPeriod,province,city,district,street,"
                    + "address,longitude:d,latitude:d");
            return obj("farmlandId", putDefault("farmlands", land, "farmerId"));
        });
        on("deleteFarmland", r -> delete("farmlands", s.own("farmlands", r.l("farmlandId"), r), "farmerId"));
        on("getFarmlandDetails", r -> {
            JsonObject land = s.own("farmlands", r.l("farmlandId"), r), map = copyOf(land.getAsJsonObject("mappingLand"));
            if (map != null && !r.b("showObstacles")) {
                map.remove("obstacles");
            }
            return obj("farmland", landView(land), "mappingLand", map);
        });
        on("setDefaultFarmland", r -> {
            makeDefault("farmlands", s.own("farmlands", r.l("farmlandId"), r), "farmerId");
            return null;
        });

        // contacts, favourites, provider-side records of the account
        on("myContacts", r -> obj("contacts", page(keyword(s.mine("contacts", r), r, "name", "phone"), null, r)));
        on("saveContact", r -> {
            JsonObject c = r.l("contactId") > 0 ? s.own("contacts", r.l("contactId"), r) : obj("ownerId", r.uid());
            s.copy(c, r, "name,phone");
            putDefault("contacts", c, "ownerId");
            return null;
        });
        on("deleteContact", r -> delete("contacts", s.own("contacts", r.l("contactId"), r), "ownerId"));
        on("addCollection", r -> {
            required(s.find("helpers", r.l("helperId")), "帮手不存在");
            if (favorite(r) == null) {
                s.put("favorites", obj("ownerId", r.uid(), "helperId", r.l("helperId")));
            }
            return null;
        });
        on("cancelCollection", r -> {
            JsonObject f = required(favorite(r), "未关注该帮手");
            s.docs("favorites").remove(f.get("id").getAsLong());
            return null;
        });
        on("myFavorites", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : s.mine("favorites", r)) {
                l.add(helperView(s.find("helpers", (long) num(f, "helperId")), r));
            }
            return obj("favorites", page(l, null, r));
        });
        on("deleteEquipment", r -> r.has("serviceSiteId")
                ? delete("serviceSites", s.own("serviceSites", r.l("serviceSiteId"), r), null)
                : delete("equipments", s.own("equipments", r.l("equipmentId"), r), null));

        // orders
        on("initOrder", this::initOrder);
        on("saveOrder", this::saveOrder);
        // an agent also reads the orders its farmers placed themselves (OtherOrderDetailActivity)
        on("getOrderDetails", r -> orderDetails(otherOrders(r).contains(s.find("orders", r.l("orderId")))
                ? s.find("orders", r.l("orderId")) : order(r)));
        on("getOrderOutline", r -> orderDetails(order(r)));
        on("getOrderLandDetails", r -> obj("mappingLand", mappingLand(order(r))));
        on("myOrders", this::myOrders);
        on("otherOrders", r -> obj("orders", views(otherOrders(r), r)));
        on("cancelOrder", this::cancel);
        on("declineOrder", this::cancel);
        on("rejectOrder", this::cancel);
        on("updateOrder", r -> {
            JsonObject o = order(r);
            double area = r.d("updateArea");
            if (area <= 0) {
                throw new Fail("请输入作业面积");
            }
            o.addProperty("farmerOldArea", num(o, "area"));
            o.addProperty("farmerOldTotalPrice", num(o, "totalPrice"));
            o.addProperty("farmerUpdateArea", area);
            o.addProperty("farmerUpdateTotalPrice", round2(area * num(o, "price")));
            o.addProperty("farmerUpdateFlag", 1);
            return null;
        });
        on("confirmUpdateOrder", r -> answerPriceChange(order(r), true));
        on("rejectUpdateOrder", r -> answerPriceChange(order(r), false));
        on("getActualArea", r -> obj("actualArea", actualArea(order(r))));
        on("showFlightLogs", r -> {
            JsonObject o = order(r);
            return obj("actualArea", actualArea(o), "flightLogs", o.has("flightLogs") ? o.get("flightLogs") : new JsonArray());
        });
        on("recommendedHelpers", r -> {
            JsonObject o = order(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : s.where("helpers", h -> offers(h, str(o, "jobType")))) {
                l.add(helperView(h, num(o, "longitude"), num(o, "latitude")));
            }
            l.sort(Comparator.comparingDouble(h -> num(h, "distance")));
            return obj("isAuth", num(r.user, "flag") == 3, "helpers", l.subList(0, Math.min(10, l.size())));
        });
        on("remind", r -> {
            JsonObject o = order(r);
            required(s.find("helpers", r.l("helperId")), "帮手不存在");
            s.put("reminds", obj("ownerId", r.uid(), "orderId", num(o, "id"), "helperId", r.l("helperId"), "createTime", now()));
            return null;
        });

        // payments, coupons, incentive fund
        on("initPayment", r -> obj("balance", num(r.user, "balance"), "order", orderView(order(r))));
        on("inPayment", r -> {
            JsonObject o = order(r);
            return obj("order", orderView(o), "trade", required(pending(o), "没有进行中的支付"));
        });
        on("addTrade", this::addTrade);
        on("rePayment", r -> {
            JsonObject o = order(r), t = pending(o);
            return tradeReply(t != null ? t : required(lastPaid(o), "没有进行中的支付"));
        });
        on("cancelPayment", this::cancelPayment);
        on("getTradeDetails", r -> obj("trade", tradeView(s.own("trades", r.l("tradeId"), r))));
        on("tradeRecord", r -> obj("trades", page(tradeViews(s.where("trades", t -> num(t, "ownerId") == r.uid()
                && num(t, "state") != 2)), NEWEST, r)));
        on("getRelationalRecordList", r -> {
            JsonObject t = s.own("trades", r.l("tradeId"), r);
            return obj("trades", tradeViews(num(t, "orderId") == 0 ? Arrays.asList(t) : s.where("trades",
                    x -> num(x, "orderId") == num(t, "orderId") && num(x, "state") != 2)));
        });
        on("couponsByOrder", r -> {
            order(r);
            return obj("coupons", s.where("farmerCoupons", c -> num(c, "ownerId") == r.uid() && usable(c)),
                    "nhb", num(r.user, "nhb"));
        });
        on("myCoupons", this::myCoupons);
        on("myNHB", r -> obj("nhb", num(r.user, "nhb"), "trades", page(s.where("nhbs", n -> num(n, "ownerId") == r.uid()
                && (r.i("type") == 0 || num(n, "type") == r.i("type"))), NEWEST, r)));

        // wallet
        on("myWallet", r -> {
            double income = 0;
            for (JsonObject t : s.mine("trades", r)) {
                income += num(t, "state") == 1 && (num(t, "type") == 1 || num(t, "type") == 7) ? num(t, "money") : 0;
            }
            return obj("wallet", obj("balance", num(r.user, "balance"), "unavailable", num(r.user, "unavailable")),
                    "income", round2(income), "isSetPwd", r.user.has("walletPwd"), "hasCards", !s.mine("banks", r).isEmpty());
        });
        on("myBanks", r -> obj("banks", page(s.where("banks", b -> num(b, "ownerId") == r.uid()
                && (r.i("type") == 0 || num(b, "type") == r.i("type"))), null, r)));
        on("addBank", r -> {
            String card = required(r.s("cardNo"), "请输入账号");
            if (s.first("banks", b -> num(b, "ownerId") == r.uid() && card.equals(str(b, "cardNo"))) != null) {
                throw new Fail("该账户已添加");
            }
            JsonObject b = obj("ownerId", r.uid(), "createTime", now());
            s.copy(b, r, "owner,bank,type:i,cardNo,phone,idCardNo,subBank");
            return obj("bankId", s.put("banks", b));
        });
        on("deleteBank", r -> delete("banks", s.own("banks", r.l("bankId"), r), null));
        on("withdraw", r -> {
            JsonObject bank = s.own("banks", r.l("bankId"), r);
            double money = round2(r.d("money"));
            if (money <= 0) {
                throw new Fail("请输入提现金额");
            }
            checkWalletPwd(r);
            debit(r.user, "balance", money, "余额不足");
            s.put("trades", obj("ownerId", r.uid(), "orderId", 0, "bankId", num(bank, "id"), "type", 2, "money", money,
                    "actualMoney", money, "state", 1, "tradeNo", tradeNo(), "createTime", now()));
            return null;
        });

        // reviews, complaints, feedback
        on("saveRemark", this::saveRemark);
        on("saveComplain", r -> {
            JsonObject o = order(r);
            if (num(o, "farmerComplainFlag") == 1) {
                throw new Fail("该订单已投诉");
            }
            JsonObject c = obj("ownerId", r.uid(), "orderId", num(o, "id"), "createTime", now());
            s.copy(c, r, "content,pic1,pic2,pic3");
            s.put("complaints", c);
            o.addProperty("farmerComplainFlag", 1);
            return null;
        });
        on("saveFeedback", r -> {
            JsonObject f = obj("ownerId", r.uid(), "createTime", now());
            s.copy(f, r, "content,phone,pic1,pic2,pic3");
            s.put("feedback", f);
            return null;
        });
        on("myRate", r -> obj("remarks", rates(r, x -> r.i("rateType") == 2
                ? num(x, "toId") == r.uid() && num(x, "type") == 2 : num(x, "fromId") == r.uid())));

        // mall
        on("saveMallOrder", r -> {
            JsonObject p = required(s.find("products", r.l("productId")), "商品不存在");
            required(r.s("receiverName"), "请填写收货人");
            required(r.s("receiverPhone"), "请填写联系电话");
            required(r.s("receiverAddress"), "请填写收货地址");
            JsonObject o = obj("ownerId", r.uid(), "productId", num(p, "id"), "productName", str(p, "name"),
                    "price", num(p, "price"), "state", 1, "createTime", now(), "orderNo", tradeNo());
            s.copy(o, r, "receiverName,receiverPhone,receiverProvince,receiverCity,receiverDistrict,receiverStreet,"
                    + "receiverAddress,remarks");
            s.put("mallOrders", o);
            return null;
        });
        on("myMallOrders", r -> obj("mallOrders", page(s.where("mallOrders", o -> num(o, "ownerId") == r.uid()
                && (r.i("state") == 0 || num(o, "state") == r.i("state"))), NEWEST, r)));
        on("updateMallOrderState", r -> {
            JsonObject o = s.own("mallOrders", r.l("mallOrderId"), r);
            int from = (int) num(o, "state"), to = r.i("mallOrderState");
            // 1 awaiting shipment → 30 cancelled; 10 awaiting receipt → 20 received
            if (!(from == 1 && to == 30 || from == 10 && to == 20)) {
                throw new Fail("当前订单状态不能修改");
            }
            o.addProperty("state", to);
            return null;
        });
        on("getMallProductsByChangeState", r -> obj("changedNum", s.where("products",
                p -> str(p, "updateTime").compareTo(str(r.user, "mallSeen")) > 0).size()));
        on("updateMallProductChangeState", r -> {
            r.user.addProperty("mallSeen", now());
            return null;
        });
    }

    // ---- kinds ----

    private void on(String name, Route r) {
        s.routes.put(name, r);
        s.open.put(name, false);
    }

    private void open(String name, Route r) {
        s.routes.put(name, r);
        s.open.put(name, true);
    }

    private void doc(String name, String key) {
        open(name, r -> required(s.docs.get(key), "暂无数据"));
    }

    static <T> T required(T value, String message) throws Fail {
        if (value == null || "".equals(value)) {
            throw new Fail(message);
        }
        return value;
    }

    private JsonElement delete(String coll, JsonObject doc, String group) {
        s.docs(coll).remove(doc.get("id").getAsLong());
        if (group != null && bool(doc, "isDefault")) {
            JsonObject next = s.first(coll, x -> num(x, "ownerId") == num(doc, "ownerId") && num(x, group) == num(doc, group));
            if (next != null) {
                next.addProperty("isDefault", true);
            }
        }
        return null;
    }

    /** Stores the document; the first of its group (same owner and group field) becomes the default. */
    private long putDefault(String coll, JsonObject doc, String group) {
        if (!doc.has("id")) {
            doc.addProperty("isDefault", s.first(coll, x -> num(x, "ownerId") == num(doc, "ownerId")
                    && num(x, group) == num(doc, group)) == null);
        }
        return s.put(coll, doc);
    }

    private void makeDefault(String coll, JsonObject doc, String group) {
        for (JsonObject x : s.where(coll, x -> num(x, "ownerId") == num(doc, "ownerId") && num(x, group) == num(doc, group))) {
            x.addProperty("isDefault", x == doc);
        }
    }

    private static List<JsonObject> keyword(List<JsonObject> l, Req r, String... fields) {
        if (!r.has("keyword")) {
            return l;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            for (String f : fields) {
                if (str(o, f).contains(r.s("keyword"))) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    // ---- accounts ----

    private JsonElement login(Req r) throws Fail {
        JsonObject u = s.user(required(r.phone("phone"), "请输入手机号"));
        if (u == null || !str(u, "password").equalsIgnoreCase(r.s("password"))) {
            throw new Fail("用户名或密码错误");
        }
        s.copy(u, r, "deviceToken");
        u.addProperty("appToken", md5(java.util.UUID.randomUUID().toString()));
        return loginView(u);
    }

    private JsonElement register(Req r) throws Fail {
        String phone = required(r.phone("phone"), "请输入手机号");
        required(r.s("password"), "请输入密码");
        if (s.user(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        useCode(phone, r.s("checkCode"));
        JsonObject u = obj("phone", phone, "password", r.s("password"), "name", "", "type", r.b("isOdd") ? 1 : 2,
                "flag", 1, "push", true, "headImg", "", "balance", 0, "unavailable", 0, "nhb", 0, "commission", 0,
                "createTime", now(), "appToken", md5(java.util.UUID.randomUUID().toString()));
        s.copy(u, r, "deviceToken,province,city,district,street,address,longitude:d,latitude:d");
        long id = s.put("users", u); // isOdd: an individual farmer (type 1), else a company (type 2)
        u.addProperty("code", "NHB" + (100000 + id));
        // the invite code's QR image: the link QRCodeActivity shares
        u.addProperty("codeImg", s.qrImage("https://www.app-service.example/wechat/invite/a/" + str(u, "code")));
        // coupons of the seed are issued to each new account
        for (JsonObject c : s.all("coupons")) {
            s.put("farmerCoupons", obj("ownerId", id, "state", 1, "useType", num(c, "useType"), "coupon", copyOf(c)));
        }
        return loginView(u);
    }

    private JsonElement sendSms(Req r) throws Fail {
        String phone = r.phone("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        int type = r.i("type");
        JsonObject known = s.user(phone);
        if (r.has("password")) {
            // the account confirms its own phone before changing it
            if (known == null || num(known, "id") != r.l("id")) {
                throw new Fail("手机号与账号不符");
            }
        } else if ((type == 1 || type == 3) && known != null) {
            throw new Fail("该手机号已注册");
        } else if ((type == 2 || type == 4) && known == null) {
            throw new Fail("该手机号未注册");
        }
        // No SMS gateway is called: the six-digit code comes from the server's random source, is
        // kept per phone in s.sms (a newer request replaces the older code) and is only printed to
        // standard output, where a test or developer reads it, whereas a real sendSMS endpoint
        // delivers the code to the phone as a text message.
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.sms.put(phone, code);
        System.out.println("farmserver: SMS code " + code + " to " + phone + " (type " + type + ")");
        return null;
    }

    private void checkCode(String phone, String code) throws Fail {
        if (code == null || !code.equals(s.sms.get(phone))) {
            throw new Fail("验证码错误");
        }
    }

    /** A code is used up by the operation it completes (checkPhone only looks at it: changePhone needs it again). */
    private void useCode(String phone, String code) throws Fail {
        checkCode(phone, code);
        s.sms.remove(phone);
    }

    private JsonElement resetPwd(Req r) throws Fail {
        String phone = required(r.phone("phone"), "请输入手机号");
        JsonObject u = required(s.user(phone), "该手机号未注册");
        useCode(phone, r.s("checkCode"));
        u.addProperty("password", required(r.s("newPassword"), "请输入新密码"));
        u.remove("appToken");
        return null;
    }

    private JsonElement checkPhone(Req r) throws Fail {
        if (!str(r.user, "password").equalsIgnoreCase(r.s("password"))) {
            throw new Fail("密码错误");
        }
        if (r.has("newPhone")) {
            String phone = r.phone("newPhone");
            checkCode(str(r.user, "phone"), r.s("checkCode"));
            if (s.user(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            useCode(phone, r.s("newCheckCode"));
            s.sms.remove(str(r.user, "phone"));
            r.user.addProperty("phone", phone);
        } else {
            if (!str(r.user, "phone").equals(r.phone("phone"))) {
                throw new Fail("手机号与账号不符");
            }
            checkCode(r.phone("phone"), r.s("checkCode"));
        }
        return null;
    }

    /** Identity documents sent: flag 2 = under review (1 none, 3 verified by the back office). */
    private JsonElement verify(Req r, String number, String pic1, String pic2) throws Fail {
        required(pic1, "请上传证件照片");
        r.user.addProperty("idCardNo", number == null ? str(r.user, "idCardNo") : number);
        r.user.addProperty("idCardPic1", s.image(pic1));
        if (pic2 != null) {
            r.user.addProperty("idCardPic2", s.image(pic2));
        }
        r.user.addProperty("flag", 2);
        return null;
    }

    private JsonObject loginView(JsonObject u) {
        boolean hasLand = s.first("farmlands", l -> num(l, "ownerId") == num(u, "id")) != null;
        return obj("id", num(u, "id"), "appToken", str(u, "appToken"), "phone", str(u, "phone"), "name", str(u, "name"),
                "type", num(u, "type"), "isNew", !hasLand, "push", bool(u, "push"));
    }

    private JsonObject account(JsonObject u) {
        JsonObject a = copyOf(u);
        for (String k : new String[]{"password", "appToken", "walletPwd", "deviceToken"}) {
            a.remove(k);
        }
        a.addProperty("orderNum", s.where("orders", o -> num(o, "ownerId") == num(u, "id")).size());
        return a;
    }

    // ---- farmers and lands ----

    private JsonObject farmerView(JsonObject f) {
        if (f == null) {
            return null;
        }
        JsonObject v = copyOf(f);
        v.add("farmland", landView(s.first("farmlands", l -> num(l, "farmerId") == num(f, "id") && bool(l, "isDefault"))));
        v.addProperty("orderNum", s.where("orders", o -> num(o, "farmerId") == num(f, "id")).size());
        return v;
    }

    private List<JsonObject> farmerViews(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : l) {
            out.add(farmerView(f));
        }
        return out;
    }

    /** The land without its mapping, with the address line the rows show above the detail (otherAddress). */
    private static JsonObject landView(JsonObject land) {
        JsonObject v = copyOf(land);
        if (v != null) {
            v.remove("mappingLand");
            v.addProperty("otherAddress", str(land, "province") + str(land, "city") + str(land, "district") + str(land, "street"));
        }
        return v;
    }

    private static List<JsonObject> landViews(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject land : l) {
            out.add(landView(land));
        }
        return out;
    }

    private JsonElement saveFarmer(Req r) throws Fail {
        JsonObject f = r.l("farmerId") > 0 ? s.own("farmers", r.l("farmerId"), r)
                : obj("ownerId", r.uid(), "commission", 0, "createTime", now());
        String phone = required(r.phone("phone"), "请输入手机号");
        if (!phone.equals(str(f, "phone"))) {
            if (s.first("farmers", x -> num(x, "ownerId") == r.uid() && phone.equals(str(x, "phone"))) != null) {
                throw new Fail("该农户已添加");
            }
            useCode(phone, r.s("checkCode"));
        }
        s.copy(f, r, "headImg,name,province,city,district,street,address,longitude:d,latitude:d");
        f.addProperty("phone", phone);
        long id = putDefault("farmers", f, "ownerId");
        if (r.has("farmlands")) {
            for (JsonElement e : new JsonParser().parse(r.s("farmlands")).getAsJsonArray()) {
                JsonObject land = e.getAsJsonObject();
                if (num(land, "id") == 0) {
                    land.remove("id");
                }
                land.addProperty("ownerId", r.uid());
                land.addProperty("farmerId", id);
                land.addProperty("totalAddress", str(land, "province") + str(land, "city") + str(land, "district")
                        + str(land, "street") + str(land, "address"));
                putDefault("farmlands", land, "farmerId");
            }
        }
        return obj("farmerId", id);
    }

    private JsonElement deleteFarmer(Req r, long id) throws Fail {
        JsonObject f = s.own("farmers", id, r);
        for (JsonObject l : s.where("farmlands", l -> num(l, "farmerId") == id)) {
            s.docs("farmlands").remove(l.get("id").getAsLong());
        }
        return delete("farmers", f, "ownerId");
    }

    private JsonElement memberOrders(Req r) throws Fail {
        JsonObject f = s.own("farmers", r.l("farmerId"), r);
        List<JsonObject> all = s.where("orders", o -> num(o, "farmerId") == num(f, "id") && num(o, "parentId") == 0);
        double area = 0, total = 0;
        for (JsonObject o : all) {
            area += num(o, "area");
            total += num(o, "totalPrice");
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all) {
            if (r.i("dateType") == 0 || num(o, "state") == r.i("dateType")) {
                l.add(orderView(o));
            }
        }
        return obj("farmer", obj("name", str(f, "name"), "phone", str(f, "phone"), "headImg", str(f, "headImg"),
                "area", round2(area), "commission", num(f, "commission"), "orderNum", all.size(), "totalPrice", round2(total)),
                "orders", page(l, NEWEST, r));
    }

    // ---- helpers and services ----

    private JsonObject helperView(JsonObject h, Req r) {
        return helperView(h, r.d("longitude"), r.d("latitude"));
    }

    /** HelperBean plus the distance from the point (km) and the price range per job type of its services. */
    private JsonObject helperView(JsonObject h, double lng, double lat) {
        JsonObject v = copyOf(h), map = new JsonObject();
        v.addProperty("distance", km(lng, lat, num(h, "longitude"), num(h, "latitude")));
        for (JsonObject svc : s.where("services", x -> num(x, "helperId") == num(h, "id"))) {
            JsonObject p = map.getAsJsonObject(str(svc, "jobType"));
            map.add(str(svc, "jobType"), obj("minPrice", p == null ? num(svc, "minPrice") : Math.min(num(p, "minPrice"),
                    num(svc, "minPrice")), "maxPrice", Math.max(num(p, "maxPrice"), num(svc, "maxPrice"))));
        }
        v.add("serviceMap", map);
        return v;
    }

    private boolean offers(JsonObject h, String jobType) {
        return s.first("services", x -> num(x, "helperId") == num(h, "id") && str(x, "jobType").equals(jobType)) != null;
    }

    private static boolean inRegion(JsonObject o, Req r) {
        for (String k : new String[]{"province", "city", "district"}) {
            if (r.has(k) && !str(o, k).equals(r.s(k))) {
                return false;
            }
        }
        return true;
    }

    private JsonObject serviceView(JsonObject svc, Req r) {
        JsonObject v = copyOf(svc), h = s.find("helpers", (long) num(svc, "helperId"));
        v.addProperty("distance", km(r.d("longitude"), r.d("latitude"), num(h, "longitude"), num(h, "latitude")));
        v.addProperty("isAuth", bool(h, "nhbAuth"));
        return v;
    }

    /**
     * Services in the region, of the job type and crop, matching the keyword; pinned ids (topIds, else the seed's
     * "top" services) first, then by orderType as ScreenActivity lists it: 0 smart (nearest), 1 best-selling (most
     * area served), 2 nearest, 3 best grade. The job type 推荐 (the recommended tab) filters nothing.
     */
    private JsonElement serviceList(Req r) {
        Set<String> top = new HashSet<>();
        for (JsonObject x : s.all("services")) {
            if (r.has("topIds") ? Arrays.asList(r.s("topIds").split(",")).contains(String.valueOf((long) num(x, "id")))
                    : bool(x, "top")) {
                top.add(String.valueOf((long) num(x, "id")));
            }
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject svc : s.all("services")) {
            JsonObject h = s.find("helpers", (long) num(svc, "helperId"));
            if (inRegion(h, r) && (!r.has("jobType") || "推荐".equals(r.s("jobType"))
                    || str(svc, "jobType").equals(r.s("jobType")))
                    && (!r.has("cropsType") || str(svc, "cropsType").contains(r.s("cropsType")))
                    && (!r.has("keyword") || (str(svc, "name") + str(svc, "jobType") + str(svc, "cropsType")
                    + str(h, "name")).contains(r.s("keyword")))) {
                l.add(serviceView(svc, r));
            }
        }
        Comparator<JsonObject> order = Comparator.comparing(x -> !top.contains(String.valueOf((long) num(x, "id"))));
        int sort = r.i("orderType");
        order = order.thenComparingDouble(x -> sort == 1 ? -num(x, "amount") : sort == 3 ? -num(x, "grade")
                : num(x, "distance"));
        return obj("topIds", String.join(",", top), "services", page(l, order, r),
                "farmerType", r.user == null ? 0 : num(r.user, "type"));
    }

    private JsonElement serviceDetails(Req r) throws Fail {
        JsonObject svc = required(s.find("services", r.l("serviceId")), "服务不存在");
        JsonObject v = serviceView(svc, r);
        v.add("helper", s.find("helpers", (long) num(svc, "helperId")));
        List<JsonObject> remarks = rateViews(s.where("remarks", x -> num(x, "serviceId") == num(svc, "id") && num(x, "type") == 1));
        v.add("remarkList", FarmServer.arr(remarks.subList(0, Math.min(3, remarks.size()))));
        return obj("service", v);
    }

    private JsonElement helperDetails(Req r) throws Fail {
        JsonObject h = required(s.find("helpers", r.l("helperId")), "帮手不存在");
        List<JsonObject> remarks = rateViews(s.where("remarks", x -> num(x, "helperId") == num(h, "id") && num(x, "type") == 1));
        return obj("helper", helperView(h, r), "isFavorite", r.user != null && favorite(r) != null,
                "remarks", remarks.subList(0, Math.min(3, remarks.size())),
                "services", s.where("services", x -> num(x, "helperId") == num(h, "id")));
    }

    private JsonObject favorite(Req r) {
        return s.first("favorites", f -> num(f, "ownerId") == r.uid() && num(f, "helperId") == r.l("helperId"));
    }

    /** Helpers in the map bounds (when given) or the region, doing the job type, matching the keyword; nearest first. */
    private JsonElement nearby(Req r) {
        boolean bounds = r.d("minLng") < r.d("maxLng") && r.d("minLat") < r.d("maxLat");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : s.all("helpers")) {
            double lng = num(h, "longitude"), lat = num(h, "latitude");
            if ((bounds ? lng >= r.d("minLng") && lng <= r.d("maxLng") && lat >= r.d("minLat") && lat <= r.d("maxLat")
                    : inRegion(h, r)) && (!r.has("jobType") || offers(h, r.s("jobType")))
                    && (!r.has("keyword") || str(h, "name").contains(r.s("keyword")))) {
                l.add(helperView(h, r));
            }
        }
        int sort = r.i("orderType");
        Comparator<JsonObject> order = Comparator.comparingDouble(x -> sort == 1 ? -num(x, "judge")
                : sort == 2 ? -num(x, "areasMonth") : num(x, "distance"));
        return obj("farmerType", r.user == null ? 0 : num(r.user, "type"), "helpers", page(l, order, r));
    }

    // ---- reviews ----

    /** Reviews matching p, by star tab: 0 all, 3 good (4+), 2 middling (3 to 4), 1 poor (below 3); newest first. */
    private JsonArray rates(Req r, Predicate<JsonObject> p) {
        int tab = r.i("type");
        return page(rateViews(s.where("remarks", x -> p.test(x) && (tab == 0 || (num(x, "star") >= 4 ? 3
                : num(x, "star") >= 3 ? 2 : 1) == tab))), null, r);
    }

    private List<JsonObject> rateViews(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) {
            JsonObject v = copyOf(x), o = s.find("orders", (long) num(x, "orderId"));
            v.add("order", o == null ? null : obj("id", num(o, "id"), "jobType", str(o, "jobType"), "cropsType",
                    str(o, "cropsType"), "area", num(o, "area"), "createTime", str(o, "createTime")));
            out.add(v);
        }
        out.sort(NEWEST);
        return out;
    }

    private JsonElement saveRemark(Req r) throws Fail {
        JsonObject o = order(r);
        if (num(o, "state") != 4 || bool(o, "farmerRate")) {
            throw new Fail("当前订单不能评价");
        }
        JsonObject x = obj("orderId", num(o, "id"), "fromId", r.uid(), "toId", num(o, "helperId"), "helperId",
                num(o, "helperId"), "serviceId", num(o, "serviceId"), "type", 1, "star", r.i("star"), "createTime", now(),
                "reviewer", obj("name", str(r.user, "name"), "headImg", str(r.user, "headImg")));
        s.copy(x, r, "content,remarkPic1,remarkPic2,remarkPic3,remarkKeys");
        s.put("remarks", x);
        o.addProperty("farmerRate", true);
        o.addProperty("state", 5);
        average("services", num(o, "serviceId"), "grade");
        average("helpers", num(o, "helperId"), "judge");
        return null;
    }

    private void average(String coll, double id, String field) {
        JsonObject doc = s.find(coll, (long) id);
        String key = coll.equals("services") ? "serviceId" : "helperId";
        List<JsonObject> l = s.where("remarks", x -> num(x, key) == id && num(x, "type") == 1);
        if (doc != null && !l.isEmpty()) {
            double sum = 0;
            for (JsonObject x : l) {
                sum += num(x, "star");
            }
            doc.addProperty(field, Math.round(sum / l.size() * 10) / 10.0);
        }
    }

    // ---- orders ----

    /** The caller's order named by orderId. */
    private JsonObject order(Req r) throws Fail {
        return s.own("orders", r.l("orderId"), r);
    }

    private JsonElement initOrder(Req r) {
        JsonObject c = s.first("contacts", x -> num(x, "ownerId") == r.uid() && bool(x, "isDefault"));
        // the account's own default land: saved under its own id (AddLand, as myFarmlands reads it) or under none
        JsonObject land = s.first("farmlands", x -> num(x, "ownerId") == r.uid() && (num(x, "farmerId") == 0 || num(x, "farmerId") == r.uid())
                && bool(x, "isDefault"));
        return obj("farmer", c != null ? c : obj("id", 0, "name", str(r.user, "name"), "phone", str(r.user, "phone"),
                "isDefault", true), "farmland", landView(land), "mappingLand", land == null ? null : land.get("mappingLand"),
                "farmerType", num(r.user, "type"));
    }

    /**
     * Prices the order: price per mu × area, or for 人工 (labour) price per day × days × head count. A service's
     * order takes a price inside the service's range. With a deposit the order waits for it (state -2), else 1.
     */
    private JsonElement saveOrder(Req r) throws Fail {
        JsonObject svc = null;
        if (r.l("serviceId") > 0) {
            svc = required(s.find("services", r.l("serviceId")), "服务不存在");
        }
        String jobType = required(r.has("jobType") ? r.s("jobType") : str(svc, "jobType"), "请选择作业类型");
        double price = r.has("price") ? r.d("price") : num(svc, "minPrice");
        if (price <= 0 || svc != null && (price < num(svc, "minPrice") || price > num(svc, "maxPrice"))) {
            throw new Fail(svc == null ? "请输入价格" : "价格需在" + num(svc, "minPrice") + "~" + num(svc, "maxPrice") + "之间");
        }
        boolean manual = jobType.equals("人工");
        if (manual ? r.i("jobDays") <= 0 || r.i("helperNum") <= 0 : r.d("area") <= 0) {
            throw new Fail(manual ? "请输入作业天数和人数" : "请输入作业面积");
        }
        if (r.l("farmlandId") > 0) {
            s.own("farmlands", r.l("farmlandId"), r);
        }
        double total = round2(manual ? price * r.i("jobDays") * r.i("helperNum") : price * r.d("area"));
        boolean deposit = r.b("payDeposit");
        double amount = deposit ? round2(total * num(s.docs.getAsJsonObject("settings"), "depositRate")) : 0;
        JsonObject o = obj("ownerId", r.uid(), "createId", r.uid(), "farmerId", r.l("farmerId"), "parentId", 0,
                "state", deposit ? -2 : 1, "payFlag", 0, "updateFlag", 0, "farmerUpdateFlag", 0, "farmerComplainFlag", 0,
                "farmerRate", false, "helperRate", false, "orderType", r.has("orderType") ? r.i("orderType") : 1,
                "jobType", jobType, "price", price, "totalPrice", total, "payDeposit", deposit, "payDesposit", deposit,
                "deposit", amount, "desposit", amount, "depositPaid", false, "serviceId", r.l("serviceId"),
                "helperId", r.l("helperId") > 0 ? r.l("helperId") : num(svc, "helperId"), "createTime", now());
        s.copy(o, r, "contactName,contactPhone,farmlandId:i,terrain,distribution,province,city,district,street,address,"
                + "longitude:d,latitude:d,cropsType,expectDate,area:d,helperNum:i,jobDays:i,remarks,serviceType");
        long id = s.put("orders", o);
        o.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
        return obj("orderId", id);
    }

    /** The order with its helper, pending trade, sub-orders and the farmer it is for. */
    private JsonObject orderView(JsonObject o) {
        JsonObject v = copyOf(o), t = pending(o), h = s.find("helpers", (long) num(o, "helperId"));
        v.add("helper", h);
        v.add("trade", t == null ? JsonNull.INSTANCE : t);
        v.addProperty("tradeId", t == null ? 0 : num(t, "id"));
        v.addProperty("tradeActualMoney", t == null ? 0 : num(t, "actualMoney"));
        JsonObject f = num(o, "farmerId") > 0 ? s.find("farmers", (long) num(o, "farmerId")) : s.find("users", (long) num(o, "createId"));
        v.add("farmer", obj("name", str(f, "name"), "headImg", str(f, "headImg")));
        v.add("orders", views(s.where("orders", x -> num(x, "parentId") == num(o, "id")), null));
        // the order screens read old and new price and area on every order: without a change both are the current ones
        for (String k : new String[]{"price", "area"}) {
            String up = Character.toUpperCase(k.charAt(0)) + k.substring(1);
            if (!v.has("update" + up)) {
                v.add("old" + up, o.get(k));
                v.add("update" + up, o.get(k));
            }
        }
        return v;
    }

    private JsonArray views(List<JsonObject> l, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            out.add(orderView(o));
        }
        return page(out, NEWEST, r == null ? new Req(new HashMap<>()) : r);
    }

    private JsonElement orderDetails(JsonObject o) {
        return obj("order", orderView(o), "mappingLand", mappingLand(o));
    }

    private JsonElement mappingLand(JsonObject o) {
        JsonObject land = s.find("farmlands", (long) num(o, "farmlandId"));
        return land == null ? null : land.get("mappingLand");
    }

    private static double actualArea(JsonObject o) {
        return o.has("actualArea") ? num(o, "actualArea") : num(o, "area");
    }

    /**
     * State filter (0 = all); isHidden leaves out done and cancelled orders; isShowAssignmentOnly keeps assigned
     * orders (orderType 2). otherOrdersNum counts the orders the account's farmers placed themselves.
     */
    private JsonElement myOrders(Req r) {
        int state = r.i("state");
        List<JsonObject> l = keyword(s.where("orders", o -> num(o, "ownerId") == r.uid() && num(o, "parentId") == 0
                && (state == 0 || num(o, "state") == state) && !(r.b("isHidden") && num(o, "state") >= 5 && num(o, "state") <= 6)
                && (!r.b("isShowAssignmentOnly") || num(o, "orderType") == 2)), r, "orderNo", "jobType", "cropsType",
                "contactName", "address");
        return obj("otherOrdersNum", otherOrders(r).size(), "farmerType", num(r.user, "type"), "orders", views(l, r));
    }

    private List<JsonObject> otherOrders(Req r) {
        Set<String> phones = new HashSet<>();
        for (JsonObject f : s.mine("farmers", r)) {
            phones.add(str(f, "phone"));
        }
        return s.where("orders", o -> num(o, "parentId") == 0 && num(o, "createId") != r.uid()
                && phones.contains(str(s.find("users", (long) num(o, "createId")), "phone")));
    }

    /** cancelOrder / declineOrder / rejectOrder: before work starts → 6, the pending trade dropped, a paid deposit refunded. */
    private JsonElement cancel(Req r) throws Fail {
        JsonObject o = order(r);
        int state = (int) num(o, "state");
        if (state != -2 && state != 1 && state != 2) {
            throw new Fail("当前订单状态不能取消");
        }
        JsonObject t = pending(o);
        if (t != null) {
            release(t);
        }
        if (bool(o, "depositPaid")) {
            credit(r.user, o, 7, num(o, "deposit"));
        }
        o.addProperty("state", 6);
        o.addProperty("cancelName", str(r.user, "name").isEmpty() ? str(r.user, "phone") : str(r.user, "name"));
        o.addProperty("cancelReason", r.has("reason") ? r.s("reason") : "");
        return null;
    }

    private JsonElement answerPriceChange(JsonObject o, boolean accept) throws Fail {
        if (num(o, "updateFlag") != 1) {
            throw new Fail("没有待确认的改价");
        }
        for (String k : new String[]{"Price", "Area", "HelperNum", "JobDays"}) {
            if (accept && o.has("update" + k)) {
                String field = Character.toLowerCase(k.charAt(0)) + k.substring(1);
                o.add(field, o.get("update" + k));
            }
            o.remove("update" + k);
        }
        o.addProperty("totalPrice", round2("人工".equals(str(o, "jobType"))
                ? num(o, "price") * num(o, "jobDays") * num(o, "helperNum") : num(o, "price") * num(o, "area")));
        o.addProperty("updateFlag", 0);
        return null;
    }

    /** Test access: the provider asks to change the price (keys price, area, helperNum, jobDays); the order shows state 8. */
    static void requestPriceChange(JsonObject o, JsonObject update) {
        for (String k : update.keySet()) {
            String up = Character.toUpperCase(k.charAt(0)) + k.substring(1);
            o.add("old" + up, o.get(k));
            o.add("update" + up, update.get(k));
        }
        o.addProperty("updateFlag", 1);
        o.addProperty("state", 8);
    }

    // ---- payments ----

    private JsonObject pending(JsonObject o) {
        return s.first("trades", t -> num(t, "orderId") == num(o, "id") && num(t, "state") == 0);
    }

    private JsonObject lastPaid(JsonObject o) {
        List<JsonObject> l = s.where("trades", t -> num(t, "orderId") == num(o, "id") && num(t, "state") == 1);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private String tradeNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", s.random.nextInt(10000));
    }

    private void checkWalletPwd(Req r) throws Fail {
        if (!r.user.has("walletPwd")) {
            throw new Fail("请先设置提现密码");
        }
        if (!str(r.user, "walletPwd").equalsIgnoreCase(r.s("walletPwd"))) {
            throw new Fail("支付密码错误");
        }
    }

    private static void debit(JsonObject u, String field, double money, String message) throws Fail {
        if (money > num(u, field) + 1e-9) {
            throw new Fail(message);
        }
        u.addProperty(field, round2(num(u, field) - money));
    }

    private void credit(JsonObject u, JsonObject o, int type, double money) {
        u.addProperty("balance", round2(num(u, "balance") + money));
        s.put("trades", obj("ownerId", num(u, "id"), "orderId", num(o, "id"), "type", type, "money", money,
                "actualMoney", 0, "walletMoney", 0, "state", 1, "tradeNo", tradeNo(), "createTime", now()));
    }

    /**
     * type 3 pays the deposit the app sends (money) of an order in state -2; 4 (online), 5 (offline) and 7 (refund)
     * settle an order in state 3:
     * the total less a paid deposit (below zero: refunded to the wallet). The wallet (with its password), a coupon and
     * the incentive fund are taken first; what is left is due online (accountType 2 WeChat, 3 Alipay) and stays unpaid
     * until the payment callback (markTradePaid). Offline, refunds and nothing left are paid at once.
     */
    private JsonElement addTrade(Req r) throws Fail {
        JsonObject o = order(r);
        if (pending(o) != null) {
            throw new Fail("该订单有未完成的支付");
        }
        int type = r.i("type");
        double due;
        if (type == 3) {
            if (num(o, "state") != -2) {
                throw new Fail("该订单无需支付订金");
            }
            due = round2(r.d("money"));
        } else {
            if (num(o, "state") != 3 || num(o, "payFlag") == 1) {
                throw new Fail("当前订单状态不能结算");
            }
            due = round2(num(o, "totalPrice") - (bool(o, "depositPaid") ? num(o, "deposit") : 0));
        }
        JsonObject t = obj("ownerId", r.uid(), "orderId", num(o, "id"), "type", due < 0 ? 7 : type == 7 ? 4 : type, "money", Math.abs(due),
                "state", 0, "tradeNo", tradeNo(), "createTime", now(), "accountType", r.i("accountType"),
                "walletMoney", 0, "couponMoney", 0, "nhbMoney", 0, "couponId", 0, "actualMoney", 0);
        s.copy(t, r, "account,subject,body");
        // Offline settlements (type 5) and refunds are marked paid at once through finish, with no
        // payment provider involved in either case.
        if (due < 0 || type == 5) {
            if (due < 0) {
                r.user.addProperty("balance", round2(num(r.user, "balance") - due));
            } else {
                t.addProperty("actualMoney", due);
            }
            s.put("trades", t);
            finish(s, t);
            return tradeReply(t);
        }
        double left = due, wallet = 0, off = 0, fund = 0;
        JsonObject coupon = null;
        if (r.b("useWallet") && r.d("walletMoney") > 0) {
            checkWalletPwd(r);
            wallet = Math.min(r.d("walletMoney"), left);
            if (wallet > num(r.user, "balance")) {
                throw new Fail("余额不足");
            }
            left = round2(left - wallet);
        }
        if (r.b("useCoupon") && r.l("couponId") > 0) {
            coupon = s.own("farmerCoupons", r.l("couponId"), r);
            if (!usable(coupon)) {
                throw new Fail("优惠券不可用");
            }
            off = Math.min(num(coupon.getAsJsonObject("coupon"), "price"), left);
            left = round2(left - off);
        }
        if (r.b("useNhb") && r.d("nhbMoney") > 0) {
            fund = Math.min(r.d("nhbMoney"), left);
            if (fund > num(r.user, "nhb")) {
                throw new Fail("鼓励金不足");
            }
            left = round2(left - fund);
        }
        if (left > 0 && r.i("accountType") != 2 && r.i("accountType") != 3) {
            throw new Fail("请选择支付方式");
        }
        debit(r.user, "balance", wallet, "余额不足");
        debit(r.user, "nhb", fund, "鼓励金不足");
        if (coupon != null) {
            coupon.addProperty("state", 2);
            t.addProperty("couponId", coupon.get("id").getAsLong());
        }
        t.addProperty("walletMoney", wallet);
        t.addProperty("couponMoney", off);
        t.addProperty("nhbMoney", fund);
        t.addProperty("actualMoney", left);
        s.put("trades", t);
        if (num(t, "nhbMoney") > 0) {
            s.put("nhbs", obj("ownerId", r.uid(), "type", 2, "money", num(t, "nhbMoney"), "orderId", num(o, "id"),
                    "tradeId", num(t, "id"), "createTime", now()));
        }
        // Only a trade fully covered by wallet, coupon and incentive fund is finished here; one
        // with money left online stays in state 0 until the payment callback, because no real
        // Alipay or WeChat Pay notification ever arrives in this stub.
        if (left == 0) {
            finish(s, t);
        }
        return tradeReply(t);
    }

    /** The trade is paid: a deposit becomes the order's deposit and moves it from -2 to 1, a settlement sets payFlag 1. */
    static void finish(FarmServer s, JsonObject t) {
        t.addProperty("state", 1);
        t.addProperty("payTime", now());
        JsonObject o = s.find("orders", (long) num(t, "orderId"));
        if (num(t, "type") == 3) {
            o.addProperty("depositPaid", true);
            o.addProperty("deposit", num(t, "money"));
            o.addProperty("desposit", num(t, "money"));
            if (num(o, "state") == -2) {
                o.addProperty("state", 1);
            }
        } else {
            o.addProperty("payFlag", 1);
        }
    }

    /** Gives back what an unpaid trade held (wallet, incentive fund, coupon) and marks it cancelled (2). */
    private void release(JsonObject t) {
        JsonObject u = s.find("users", (long) num(t, "ownerId"));
        u.addProperty("balance", round2(num(u, "balance") + num(t, "walletMoney")));
        u.addProperty("nhb", round2(num(u, "nhb") + num(t, "nhbMoney")));
        JsonObject c = s.find("farmerCoupons", (long) num(t, "couponId"));
        if (c != null) {
            c.addProperty("state", 1);
        }
        for (JsonObject n : s.where("nhbs", n -> num(n, "tradeId") == num(t, "id"))) {
            s.docs("nhbs").remove(n.get("id").getAsLong());
        }
        t.addProperty("state", 2);
    }

    private JsonElement cancelPayment(Req r) throws Fail {
        JsonObject o = order(r), t = pending(o);
        if (t == null) {
            return tradeReply(required(lastPaid(o), "没有进行中的支付"));
        }
        release(t);
        return tradeReply(t);
    }

    /** AddTrade: paySuccess, and for an unpaid online trade what the Alipay / WeChat client is handed. */
    private JsonObject tradeReply(JsonObject t) {
        JsonObject v = obj("accountType", num(t, "accountType"), "paySuccess", num(t, "state") == 1,
                "tradeNo", str(t, "tradeNo"));
        if (num(t, "state") == 0) {
            // The pay parameters are made up locally instead of being obtained from the providers:
            // the nonce is the first 16 hex digits of the MD5 of the trade number, and the
            // timestamp is Unix seconds.
            String no = str(t, "tradeNo"), nonce = md5(no).substring(0, 16), stamp = String.valueOf(System.currentTimeMillis() / 1000);
            // orderInfo is a plain, unsigned query string, unlike the signed order string that
            // Alipay's app SDK is normally handed.
            v.addProperty("orderInfo", "out_trade_no=" + no + "&total_amount=" + num(t, "actualMoney") + "&subject="
                    + str(t, "subject"));
            // partnerid is empty and prepayid is "wx" plus the trade number, whereas a real WeChat
            // Pay prepay id is issued by WeChat's unified order API.
            JsonObject wx = obj("partnerid", "", "prepayid", "wx" + no, "noncestr", nonce, "timestamp", stamp,
                    "package", "Sign=WXPay", "tradeNo", no);
            // The sign here is the upper-case MD5 of this JSON object's text, unlike WeChat Pay's
            // signature, which is computed over the sorted key=value pairs joined with the
            // merchant key.
            wx.addProperty("sign", md5(wx.toString()).toUpperCase());
            v.add("wxpay", wx);
        }
        return v;
    }

    private JsonObject tradeView(JsonObject t) {
        JsonObject v = copyOf(t);
        v.add("order", copyOf(s.find("orders", (long) num(t, "orderId"))));
        return v;
    }

    private List<JsonObject> tradeViews(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : l) {
            out.add(tradeView(t));
        }
        return out;
    }

    private static boolean usable(JsonObject c) {
        return num(c, "state") == 1 && !expired(c);
    }

    private static boolean expired(JsonObject c) {
        return str(c.getAsJsonObject("coupon"), "endDate").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    /** Coupons with state 1 unused, 2 used, 3 expired; expiringNum counts unused ones ending within 7 days. */
    private JsonElement myCoupons(Req r) {
        String soon = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7 * 86400000L));
        List<JsonObject> l = new ArrayList<>();
        int expiring = 0;
        for (JsonObject c : s.mine("farmerCoupons", r)) {
            JsonObject v = copyOf(c);
            if (num(c, "state") == 1 && expired(c)) {
                v.addProperty("state", 3);
            } else if (num(c, "state") == 1 && str(c.getAsJsonObject("coupon"), "endDate").compareTo(soon) <= 0) {
                expiring++;
            }
            l.add(v);
        }
        return obj("expiringNum", expiring, "farmerCoupons", page(l, null, r));
    }

    // ---- mall ----

    /** Products of the type (0 all), brand, crop and job type, matching the keyword. */
    private JsonElement mall(Req r) {
        List<JsonObject> l = keyword(s.where("products", p -> (r.i("type") == 0 || num(p, "type") == r.i("type"))
                && (!r.has("brand") || str(p, "brand").equals(r.s("brand")))
                && (!r.has("cropsType") || str(p, "cropsType").contains(r.s("cropsType")))
                && (!r.has("jobType") || str(p, "jobType").contains(r.s("jobType")))), r, "name", "subtitle", "brand");
        return obj("mallProducts", page(l, null, r));
    }
}
