/*
 * Keeps the app server's wallet in memory. reset() lays out four top-up amounts, two packages and
 * four coupons, and empties orders and refunds; register() maps each wallet path to a handler,
 * most of them behind host.signedIn. An order only records the item, the coupon and the amount to
 * pay, then hands back pay parameters; the balance, package uses, coupon use and bill line change
 * only in markPaid. consume() takes a device's charge from paid money before the gift balance. A
 * coupon's state (0 to 3) is worked out per user from user.coupons, usedCoupons and its end_at.
 */
package stubs.server;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubs.server.HostApi.having;
import static stubs.server.HostApi.map;
import static stubs.server.HostApi.now;
import static stubs.server.HostApi.page;
import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.ok;

/**
 * The app server's wallet: top-up amounts and packages on sale, coupons, WeChat Pay and Alipay
 * orders, bills and refund applications. Payment is billing: an order is made unpaid and stays so
 * until a test's own call to markPaid pays it.
 */
public class HostWallet {
    /** The WeChat app id the app registers (its own placeholder), so the pay request matches it. */
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String MERCHANT_ID = "1900000001";
    private static final String MERCHANT_KEY = "stand-in-merchant-key";

    /** An order as made by orderCreate or createAli. */
    public static class Order {
        public String orderNo, payWith;
        public HostApi.User user;
        public Map<String, Object> item, coupon;
        public double amount;
        public boolean paid;
    }

    private final HostApi host;
    private final Random random = new Random();
    final List<Map<String, Object>> goods = new ArrayList<>();
    final List<Map<String, Object>> packages = new ArrayList<>();
    final List<Map<String, Object>> coupons = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Map<String, Object>> refunds = new ArrayList<>();

    HostWallet(HostApi host) {
        this.host = host;
    }

    void reset() {
        goods.clear();
        int[][] priceGive = {{10, 0}, {20, 0}, {50, 5}, {100, 15}};
        for (int[] pg : priceGive) {
            goods.add(map("id", "G" + pg[0], "code", "G" + pg[0], "name", pg[1] == 0 ? "充" + pg[0] + "元" : "充" + pg[0] + "送" + pg[1],
                    "price", String.valueOf(pg[0]), "give", pg[1]));
        }
        packages.clear();
        packages.add(map("id", "P10", "code", "P10", "name", "洗浴月卡10次", "price", "15", "exchange_num", "10"));
        packages.add(map("id", "P30", "code", "P30", "name", "洗浴月卡30次", "price", "40", "exchange_num", "30"));
        coupons.clear();
        coupons.add(coupon("1", "新人立减券", "0", "0", "2", "2099-12-31 23:59:59"));
        coupons.add(coupon("2", "充值满50减5", "G", "50", "5", "2099-12-31 23:59:59"));
        coupons.add(coupon("3", "套餐满30减3", "S", "30", "3", "2099-12-31 23:59:59"));
        coupons.add(coupon("4", "寒假充值券", "G", "20", "2", "2024-02-29 23:59:59"));
        orders.clear();
        refunds.clear();
    }

    private static Map<String, Object> coupon(String id, String name, String type, String need, String reduce, String end) {
        return map("id", id, "name", name, "conpon_type", type, "need_money", need, "reduce_money", reduce,
                "content", "<p>" + (need.equals("0") ? "无门槛" : "满" + need + "元") + "减" + reduce + "元</p>",
                "sort", id, "send_num", "100", "status", "1", "is_deleted", "0", "start_at", "2024-01-01 00:00:00",
                "end_at", end, "create_at", "2024-01-01 00:00:00");
    }

    void register(Map<String, StandInServer.Handler> routes) {
        routes.put("/api/user_money", host.signedIn((user, r) -> ok("", map("total_money", yuan(user.money + user.gift),
                "presented_money", yuan(user.gift)))));
        routes.put("/api/saleGoods", r -> ok("", goods));
        routes.put("/api/salePackage", r -> ok("", packages));
        routes.put("/api/saleCoupon", host.signedIn((user, r) -> ok("", having(couponsOf(user), "is_receive", "1"))));
        routes.put("/api/user_package_num", host.signedIn((user, r) -> ok("", user.packageNum)));
        routes.put("/api/orderCreate", host.signedIn((user, r) -> order(user, r, "wechat")));
        routes.put("/api/createAli", host.signedIn((user, r) -> order(user, r, "alipay")));
        routes.put("/api/refund_apply", host.signedIn(this::refundApply));
        routes.put("/api/coupon_list", host.signedIn((user, r) -> {
            List<Map<String, Object>> list = couponsOf(user);
            list.removeIf(c -> c.get("is_receive").equals(3)); // used: CouponAdapter would offer it again
            return ok("", list);
        }));
        routes.put("/api/receive", host.signedIn(this::receive));
        routes.put("/api/orderIndex", host.signedIn((user, r) -> ok("", page(having(user.bills, "month", r.get("create_at")), r))));
        routes.put("/api/consumeLog", host.signedIn((user, r) -> ok("", page(having(user.consumption, "month", r.get("create_at")), r))));
    }

    static String yuan(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** 0 not received, 1 received and usable, 2 received and expired, 3 used. */
    private int state(HostApi.User user, Map<String, Object> coupon) {
        String id = (String) coupon.get("id");
        if (!user.coupons.contains(id)) {
            return 0;
        }
        return user.usedCoupons.contains(id) ? 3 : expired(coupon) ? 2 : 1;
    }

    private static boolean expired(Map<String, Object> coupon) {
        return now().compareTo((String) coupon.get("end_at")) > 0;
    }

    private List<Map<String, Object>> couponsOf(HostApi.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> coupon : coupons) {
            Map<String, Object> c = new LinkedHashMap<>(coupon);
            c.put("is_receive", state(user, coupon));
            list.add(c);
        }
        return list;
    }

    private Object receive(HostApi.User user, StandInServer.Request r) {
        List<Map<String, Object>> found = having(coupons, "id", r.get("coupon_id"));
        if (r.get("coupon_id") == null || found.isEmpty()) {
            return fail("优惠券不存在");
        }
        if (user.coupons.contains(r.get("coupon_id"))) {
            return fail("已领取过该优惠券");
        }
        if (expired(found.get(0))) {
            return fail("优惠券已过期");
        }
        user.coupons.add(r.get("coupon_id"));
        Map<String, Object> c = new LinkedHashMap<>(found.get(0));
        c.put("is_receive", 1);
        return ok("领取成功", c);
    }

    private Object order(HostApi.User user, StandInServer.Request r, String payWith) {
        List<Map<String, Object>> item = having(goods, "code", r.get("code"));
        boolean isPackage = item.isEmpty();
        if (isPackage) {
            item = having(packages, "code", r.get("code"));
        }
        if (r.get("code") == null || item.isEmpty()) {
            return fail("请选择充值金额");
        }
        Order order = new Order();
        order.user = user;
        order.payWith = payWith;
        order.item = item.get(0);
        double price = Double.parseDouble((String) order.item.get("price"));
        order.amount = price;
        String couponId = r.get("coupon_id");
        if (couponId != null && !couponId.isEmpty()) {
            List<Map<String, Object>> c = having(coupons, "id", couponId);
            if (c.isEmpty() || state(user, c.get(0)) != 1) {
                return fail("优惠券不可用");
            }
            String type = (String) c.get(0).get("conpon_type");
            if (!type.equals("0") && !type.equals(isPackage ? "S" : "G")
                    || price < Double.parseDouble((String) c.get(0).get("need_money"))) {
                return fail("不满足优惠券使用条件");
            }
            order.coupon = c.get(0);
            order.amount = Math.max(0.01, price - Double.parseDouble((String) c.get(0).get("reduce_money")));
        }
        order.orderNo = number();
        orders.put(order.orderNo, order);
        if (payWith.equals("alipay")) {
            String info = "app_id=" + HostApi.APP_ID + "&method=alipay.trade.app.pay&out_trade_no=" + order.orderNo
                    + "&subject=" + encode((String) order.item.get("name")) + "&total_amount=" + yuan(order.amount);
            // This stub signs the order string with MD5 over a fixed key. Alipay's own app-pay
            // order strings put the trade fields in biz_content and carry an RSA signature, so
            // this string would not pass Alipay's check.
            return ok("", map("order_no", order.orderNo, "orderString", info + "&sign=" + md5(info + MERCHANT_KEY)));
        }
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appid", WECHAT_APP_ID);
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("package", "Sign=WXPay");
        pay.put("partnerid", MERCHANT_ID);
        // WeChat issues a prepayid from its unified order call; here it is only "wx" plus the
        // order number, and no WeChat service knows it.
        pay.put("prepayid", "wx" + order.orderNo);
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        pay.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        pay.put("sign", md5(signed + "key=" + MERCHANT_KEY).toUpperCase(Locale.US));
        pay.put("order_no", order.orderNo);
        return ok("", pay);
    }

    /** An order or bill number: the time and four random digits. */
    private String number() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + String.format("%04d", random.nextInt(10000));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * For a test only: the payment service reports the order paid. The balance (with the amount's
     * gift and the coupon's discount) or the package uses grow, the coupon is used and a bill line
     * is added. False for an unknown or already paid order.
     */
    public boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        HostApi.User user = order.user;
        if (order.item.containsKey("exchange_num")) {
            user.packageNum += Integer.parseInt((String) order.item.get("exchange_num"));
        } else {
            user.money += order.amount;
            user.gift += Double.parseDouble((String) order.item.get("price")) - order.amount + (Integer) order.item.get("give");
        }
        if (order.coupon != null) {
            user.usedCoupons.add((String) order.coupon.get("id"));
        }
        user.bills.add(0, line(user, order.orderNo, (String) order.item.get("name"), "amount_real", yuan(order.amount),
                "total_money", yuan(user.money + user.gift)));
        return true;
    }

    /**
     * A device's charge to the phone's account (consumeLog): paid money first, then the given
     * balance. The bill line, or null when the account is unknown or the balance is short.
     */
    public Map<String, Object> consume(String phone, String deviceTypeText, double amount) {
        HostApi.User user = host.users.get(phone);
        if (user == null || user.money + user.gift < amount) {
            return null;
        }
        double real = Math.min(user.money, amount);
        user.money -= real;
        user.gift -= amount - real;
        Map<String, Object> line = line(user, number(), deviceTypeText, "device_type_text", deviceTypeText,
                "real_money", yuan(real), "given_money", yuan(amount - real), "up_real_money", yuan(real),
                "up_given_money", yuan(amount - real), "total_money", yuan(user.money + user.gift));
        user.consumption.add(0, line);
        return line;
    }

    private static Map<String, Object> line(HostApi.User user, String orderNo, String content, Object... more) {
        String at = now();
        Map<String, Object> line = map("id", orderNo, "order_no", orderNo, "project_id", user.profile.get("project_id"),
                "user_id", user.profile.get("id"), "user_name", user.profile.get("username"), "content", content,
                "status", "1", "is_deleted", "0", "create_at", at, "month", at.substring(0, 7));
        line.putAll(map(more));
        return line;
    }

    private Object refundApply(HostApi.User user, StandInServer.Request r) {
        String type = r.get("apply_type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return fail("请选择退款类型");
        }
        if (r.get("account") == null || r.get("account").trim().isEmpty()) {
            return fail("请输入账号");
        }
        if ("1".equals(type) && user.money <= 0) {
            return fail("没有可退的余额");
        }
        for (Map<String, Object> refund : refunds) {
            if (refund.get("phone").equals(user.phone()) && refund.get("apply_type").equals(type) && "0".equals(refund.get("status"))) {
                return fail("已有退款申请在审核中");
            }
        }
        String no = "R" + number();
        refunds.add(map("order_no", no, "phone", user.phone(), "apply_type", type, "user_name", r.get("user_name"),
                "account_type", r.get("account_type"), "account", r.get("account"), "status", "0", "create_at", now()));
        return ok("退款申请已提交", map("order_no", no));
    }
}
