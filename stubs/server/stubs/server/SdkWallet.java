package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.SdkApi.Account;

import static stubs.server.HostApi.map;
import static stubs.server.SdkApi.fail;
import static stubs.server.SdkApi.num;
import static stubs.server.SdkApi.ok;

/**
 * The SDK's wallet: balances (1/1000 元, as the app divides), bills, recharge and card orders, month cards,
 * deposits, refund applications and the NewCape campus-card recharge. Alipay, WeChat and UnionPay are
 * billing: an order is created and stays unpaid until a test calls {@link #payOrder}.
 */
public class SdkWallet {
    private final SdkApi sdk;
    /** Orders: orderId, accountId, kind (recharge, monthCard, deposit), money (1/1000 元), ref, paid. */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    final List<Map<String, Object>> bills = new ArrayList<>(), monthCards = new ArrayList<>(), deposits = new ArrayList<>();
    /** Refund applications: applicationId, accountId, applicationType (1 balance, 2 balance and close, 3 deposit), status. */
    public final List<Map<String, Object>> refunds = new ArrayList<>();
    /** The room each account last asked the air cards of (findNeedCards): its air card orders are for that room. */
    final Map<Integer, Integer> rooms = new LinkedHashMap<>();
    /** NewCape campus cards: student number -> {password, balance in 1/1000 元}. */
    public final Map<String, String[]> campusCards = new LinkedHashMap<>();
    private static final String[] PACKAGES = {"10", "20", "50", "100"};
    /** Month cards: typeId, smallTypeId, days, price in 元, name. */
    private static final String[][] CARDS = {{"1", "41", "30", "30", "淋浴月卡"}, {"2", "41", "90", "80", "淋浴季卡"}, {"3", "91", "120", "100", "空调卡"}};
    /** Deposit and rental types: device type, name, 元. */
    static final String[][] DEPOSITS = {{"6", "洗衣机押金", "50"}, {"9", "空调押金", "100"}};
    private static final String[][] BANKS = {{"1", "中国工商银行"}, {"2", "中国建设银行"}, {"3", "中国农业银行"}};

    SdkWallet(SdkApi sdk) {
        this.sdk = sdk;
    }

    void reset() {
        orders.clear();
        bills.clear();
        monthCards.clear();
        deposits.clear();
        refunds.clear();
        rooms.clear();
        campusCards.clear();
        campusCards.put("20230001", new String[]{"123456", "500000"});
    }

    static String yuan(long li) {
        return String.format("%.2f", li / 1000.0);
    }

    /** A bill line; upState is its row style in the bill list: 4 recharge, 5 month card, 2 spending. */
    private void bill(Account a, int kind, String type, long li, String text) {
        bills.add(0, map("accountId", (long) a.accountId, "kind", kind, "afterMoney", yuan(a.accountMoney + a.accountGivenMoney),
                "areaName", "", "comsumexfMode", 0, "consumeType", type, "creditMark", 0, "dealDate", SdkApi.now(), "dealMark", text,
                "dealMoney", li / 1000.0, "description", text, "givenMark", "", "opName", "", "perMoney", 0.0, "telPhone", a.telPhone,
                "upLeadMoney", 0.0, "upMoney", 0.0, "upState", new int[]{0, 4, 2, 5}[kind], "useCount", 0, "xfMoney", li / 1000.0, "zSong", 0.0, "zStag", 0));
    }

    /** Takes money for a use or a fee, the gift balance last. */
    void charge(Account a, int li, String type, String text) {
        int cash = Math.min(li, a.accountMoney);
        a.accountMoney -= cash;
        a.accountGivenMoney -= li - cash;
        bill(a, 2, type, li, text);
    }

    private void credit(Account a, int li) {
        int gift = gift(li / 1000) * 1000;
        a.accountMoney += li;
        a.accountGivenMoney += gift;
        bill(a, 1, "充值", li, "充值");
        bills.get(0).put("zSong", gift / 1000.0); // the gift, shown on the recharge's row
        sdk.push(a, "充值成功", "您已成功充值" + yuan(li) + "元。");
    }

    private static int gift(int yuan) {
        return yuan >= 50 ? yuan / 50 * 5 : 0;
    }

    List<Map<String, Object>> deposits(Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : deposits) {
            if (d.get("accountId").equals(a.accountId)) {
                list.add(d);
            }
        }
        return list;
    }

    private Object order(Account a, String kind, int li, String ref) {
        String id = "P" + ++sdk.nextId;
        orders.add(map("orderId", id, "accountId", a.accountId, "kind", kind, "money", li, "ref", ref, "paid", false));
        return ok("out_trade_no=" + id + "&total_amount=" + yuan(li) + "&subject=" + kind);
    }

    /** The payment service reports an order paid (a test's own call): its goods are delivered. */
    public boolean payOrder(String orderId) {
        for (Map<String, Object> o : orders) {
            Account a = null;
            for (Account x : sdk.accounts.values()) {
                a = x.accountId == (Integer) o.get("accountId") ? x : a;
            }
            if (o.get("orderId").equals(orderId) && !(Boolean) o.get("paid") && a != null) {
                o.put("paid", true);
                int li = (Integer) o.get("money");
                String[] t = find(o.get("kind").equals("deposit") ? DEPOSITS : CARDS, (String) o.get("ref"));
                if (o.get("kind").equals("recharge")) {
                    credit(a, li);
                } else if (o.get("kind").equals("deposit")) {
                    deposits.add(map("accountId", a.accountId, "typeId", Integer.parseInt(t[0]), "typeName", t[1], "amount", t[2]));
                    bill(a, 2, "押金", li, t[1]);
                } else {
                    monthCards.add(map("accountId", (long) a.accountId, "airValidPeriod", t[2] + "天", "cardMoney", t[3], "cardName", t[4],
                            "cardType", t[0], "frequency", "不限", "lastDate", t[2], "lastFrequency", "不限", "mainTypeId", t[1].equals("91") ? 9 : 1,
                            "monthCardId", (long) ++sdk.nextId, "smallTypeId", Integer.parseInt(t[1]), "sumDate", Integer.parseInt(t[2]), "type", 1,
                            "areaId", o.get("areaId")));
                    bill(a, 3, "月卡", li, t[4]);
                }
                return true;
            }
        }
        return false;
    }

    static String[] find(String[][] table, String id) {
        for (String[] t : table) {
            if (t[0].equals(id)) {
                return t;
            }
        }
        return null;
    }

    private static boolean signedRecharge(StandInServer.Request r) {
        return SdkApi.signed(r, "loginCode", "payWay", "rechargeMoney", "telPhone");
    }

    void register(Map<String, StandInServer.Handler> routes) {
        routes.put("/wallet/my", sdk.authed((a, r) -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> c : monthCards) {
                if (c.get("accountId").equals((long) a.accountId)) {
                    cards.add(c);
                }
            }
            return ok(map("accountGivenMoney", a.accountGivenMoney, "accountId", (long) a.accountId, "accountMoney", a.accountMoney,
                    "cardList", cards, "money", (a.accountMoney + a.accountGivenMoney) / 1000.0, "projectId", a.projectId));
        }));
        routes.put("/wallet/money", sdk.authed((a, r) -> ok(map("accountGivenMoney", a.accountGivenMoney, "accountId", a.accountId,
                "accountMoney", a.accountMoney, "money", yuan(a.accountMoney), "projectId", a.projectId))));
        routes.put("/wallet/billList", sdk.authed((a, r) -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> b : bills) {
                if (b.get("accountId").equals((long) a.accountId) && (num(r, "typeId") == 0 || b.get("kind").equals(num(r, "typeId")))) {
                    mine.add(b);
                }
            }
            int page = Math.max(1, num(r, "curNum"));
            return ok(mine.subList(Math.min(mine.size(), (page - 1) * 10), Math.min(mine.size(), page * 10)));
        }));
        routes.put("/wallet/recharge/package", sdk.authed((a, r) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String p : PACKAGES) {
                list.add(map("amount", p));
            }
            return ok(list);
        }));
        routes.put("/wallet/recharge/givenMoney", sdk.authed((a, r) -> ok((float) gift(num(r, "rechargeMoney")))));
        routes.put("/wallet/pay/mode", sdk.authed((a, r) -> ok(map("payWay", a.projectId == 0 ? new String[0] : new String[]{"2", "5", "24", "6"},
                "noSaveMessage", "请先绑定项目"))));
        StandInServer.Handler recharge = sdk.authed((a, r) -> {
            if (!signedRecharge(r)) {
                return fail("4", "签名错误");
            }
            int money = num(r, "rechargeMoney");
            return money <= 0 ? fail("170", "充值金额有误") : order(a, "recharge", money * 1000, "");
        });
        routes.put("/wallet/recharge/aliPay", recharge);
        routes.put("/wallet/recharge/union", recharge);
        routes.put("/newCape/bind/studentNo", sdk.authed((a, r) -> {
            String[] card = campusCards.get(r.get("studentNo"));
            if (card == null || !card[0].equals(r.get("password"))) {
                return fail("171", "学号或校园卡密码错误");
            }
            a.studentNo = r.get("studentNo");
            return ok(null);
        }));
        routes.put("/newCape/recharge", sdk.authed((a, r) -> {
            if (!signedRecharge(r)) {
                return fail("4", "签名错误");
            }
            String[] card = a.studentNo == null ? null : campusCards.get(a.studentNo);
            int li = num(r, "rechargeMoney") * 1000;
            if (card == null) {
                return fail("342", "请先绑定学号");
            }
            if (li <= 0 || Long.parseLong(card[1]) < li) {
                return fail("172", "校园卡余额不足");
            }
            card[1] = String.valueOf(Long.parseLong(card[1]) - li);
            credit(a, li);
            return ok(null);
        }));
        routes.put("/device/monthCard/list", sdk.authed((a, r) -> ok(num(r, "projectId") != 1 ? new Object[0] : new Object[]{
                map("mainTypeId", 1, "smallTypeId", 41, "typeName", "淋浴月卡"), map("mainTypeId", 9, "smallTypeId", 91, "typeName", "空调卡")})));
        routes.put("/wallet/monthCard/type", sdk.authed((a, r) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] c : CARDS) {
                if (c[1].equals(r.get("smallTypeId"))) {
                    list.add(map("typeId", Integer.parseInt(c[0]), "typeValue", c[3], "descname", c[2] + "天", "title", c[4]));
                }
            }
            return ok(list);
        }));
        StandInServer.Handler buyCard = sdk.authed((a, r) -> {
            String[] c = find(CARDS, r.get("cardTypeId"));
            if (c == null) {
                return fail("-1", "卡类型不存在");
            }
            Object answer = order(a, "monthCard", Integer.parseInt(c[3]) * 1000, c[0]);
            orders.get(orders.size() - 1).put("areaId", rooms.get(a.accountId));
            return answer;
        });
        routes.put("/wallet/monthCard/ali/buy", buyCard);
        routes.put("/wallet/monthCard/union/buy", buyCard);
        routes.put("/areainfo", sdk.authed((a, r) -> sdk.devices.areas(num(r, "AreaID"))));
        routes.put("/findNeedCards", sdk.authed((a, r) -> {
            rooms.put(a.accountId, num(r, "AreaID"));
            int bought = 0;
            for (Map<String, Object> c : monthCards) {
                bought += c.get("smallTypeId").equals(91) && rooms.get(a.accountId).equals(c.get("areaId")) ? 1 : 0;
            }
            return ok(map("endDT", "", "typeName", "空调卡", "mixKingId", 91, "needCards", Math.max(0, 4 - bought), "roomPersons", 4,
                    "saveDT", SdkApi.now(), "mixKindName", "空调卡"));
        }));
        routes.put("/device/deposit/list", sdk.authed((a, r) -> ok(types())));
        routes.put("/device/can/application", sdk.authed((a, r) -> ok(types())));
        routes.put("/wallet/deposit/my/list", sdk.authed((a, r) -> ok(deposits(a))));
        routes.put("/wallet/deposit/ali/pay", sdk.authed((a, r) -> {
            String[] d = find(DEPOSITS, r.get("deviceTypeId"));
            return d == null ? fail("-1", "押金类型不存在") : order(a, "deposit", Integer.parseInt(d[2]) * 1000, d[0]);
        }));
        registerRefunds(routes);
    }

    private static List<Map<String, Object>> types() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] d : DEPOSITS) {
            list.add(map("typeId", Integer.parseInt(d[0]), "typeName", d[1], "amount", d[2]));
        }
        return list;
    }

    // ---- refunds ----

    private void registerRefunds(Map<String, StandInServer.Handler> routes) {
        routes.put("/wallet/bankType/list", sdk.authed((a, r) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] b : BANKS) {
                list.add(map("bankTypeId", b[0], "isUse", 1, "createTime", "2020-01-01 00:00:00", "bankName", b[1]));
            }
            return ok(list);
        }));
        routes.put("/wallet/refund/application", sdk.authed(this::apply));
        routes.put("/wallet/application/detail", sdk.authed((a, r) -> {
            Map<String, Object> x = refund(a, r.get("applicationId"));
            if (x == null) {
                return fail("7", "申请不存在");
            }
            // the list's codes (0 pending, 1 paid, 2 refused, 3 cancelled) as the detail screen counts them
            Map<String, Object> detail = new LinkedHashMap<>(x);
            detail.put("status", new int[]{1, 3, 5, 4}[(Integer) x.get("status")]);
            return ok(detail);
        }));
        routes.put("/wallet/cancel/refund/application", sdk.authed((a, r) -> cancel(a, refund(a, r.get("applicationId")))));
        routes.put("/refundRecord", sdk.authed((a, r) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> x : refunds) {
                if (x.get("accountId").equals(a.accountId)) {
                    list.add(map("Amount", x.get("refundAmount"), "Tdivid", Integer.parseInt((String) x.get("applicationId")),
                            "status", x.get("status"), "ApplyTime", x.get("applicationDate")));
                }
            }
            return ok(map("RecordList", list));
        }));
        routes.put("/refundCancel", sdk.authed((a, r) -> {
            Map<String, Object> last = null;
            for (Map<String, Object> x : refunds) {
                last = x.get("accountId").equals(a.accountId) && x.get("status").equals(0) ? x : last;
            }
            return cancel(a, last);
        }));
    }

    private Map<String, Object> refund(Account a, String id) {
        for (Map<String, Object> x : refunds) {
            if (x.get("accountId").equals(a.accountId) && x.get("applicationId").equals(id)) {
                return x;
            }
        }
        return null;
    }

    private Object apply(Account a, StandInServer.Request r) {
        int type = num(r, "typeId");
        String[] bank = find(BANKS, r.get("bankTypeId"));
        if (bank == null || r.get("bankAccount") == null || r.get("bankAccount").isEmpty() || r.get("fullName") == null || r.get("fullName").isEmpty()) {
            return fail("180", "请填写完整的收款信息");
        }
        for (Map<String, Object> x : refunds) {
            if (x.get("accountId").equals(a.accountId) && x.get("status").equals(0)) {
                return fail("181", "您已有退款申请在处理中");
            }
        }
        int li;
        String device = "";
        Map<String, Object> deposit = null;
        if (type == 3) {
            for (Map<String, Object> d : deposits(a)) {
                deposit = String.valueOf(d.get("typeId")).equals(r.get("deviceTypeId")) ? d : deposit;
            }
            if (deposit == null) {
                return fail("182", "没有可退的押金");
            }
            deposits.remove(deposit);
            li = Integer.parseInt((String) deposit.get("amount")) * 1000;
            device = (String) deposit.get("typeName");
        } else if (type == 1 || type == 2) {
            li = a.accountMoney;
            if (li <= 0) {
                return fail("183", "账户余额为0，无需退款");
            }
            a.accountMoney = 0; // held until the refund is done or cancelled
        } else {
            return fail("184", "请选择退款类型");
        }
        String phone = r.get("phone") == null || r.get("phone").isEmpty() ? a.telPhone : r.get("phone");
        refunds.add(map("accountId", a.accountId, "applicationId", String.valueOf(++sdk.nextId), "applicationType", type, "status", 0,
                "refundAmount", li / 1000.0, "money", li, "deposit", deposit, "bankAccount", r.get("bankAccount"), "bankName", bank[1],
                "name", r.get("fullName"), "phone", Long.parseLong(phone.replaceAll("\\D", "0")), "deviceName", device,
                "applicationDate", SdkApi.now(), "prompt", "退款将在3-5个工作日内到账"));
        return ok("退款申请已提交，将在3-5个工作日内处理");
    }

    private Object cancel(Account a, Map<String, Object> x) {
        if (x == null || !x.get("status").equals(0)) {
            return fail("7", "申请不存在或已处理");
        }
        x.put("status", 3);
        if (x.get("deposit") != null) {
            deposits.add(castMap(x.get("deposit")));
        } else {
            a.accountMoney += (Integer) x.get("money");
        }
        return ok(map());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    /** The operator pays out a refund application (status 1); "refund and close" also closes the account. */
    public boolean finishRefund(String applicationId) {
        for (Map<String, Object> x : refunds) {
            if (x.get("applicationId").equals(applicationId) && x.get("status").equals(0)) {
                x.put("status", 1);
                for (Account a : new ArrayList<>(sdk.accounts.values())) {
                    if (x.get("accountId").equals(a.accountId) && x.get("applicationType").equals(2)) {
                        sdk.accounts.remove(a.telPhone);
                        sdk.codes.remove(a.loginCode);
                    }
                }
                return true;
            }
        }
        return false;
    }
}
