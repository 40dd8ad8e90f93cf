package stubs.server;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.SdkApi.Account;

import static stubs.server.HostApi.map;
import static stubs.server.SdkApi.fail;
import static stubs.server.SdkApi.num;
import static stubs.server.SdkApi.ok;

/**
 * The device side of the SDK's server: the device table, areas, modules, apartment and washer bookings,
 * bath houses with their queue, use modes and campus-card binding through card readers.
 */
public class SdkDevices {
    /**
     * The devices of project 1: DevID, name, Dsbtypeid (4 shower/water meter, 5 drinking water, 6 washer,
     * 7 dryer, 8 charging socket, 9 air conditioner, 10 card reader), DevTypeID (small type),
     * devTypeStatus (4 networked, else Bluetooth), isOnline, MAC, SN, room areaId.
     */
    private static final String[] TABLE = {
            "101,1号楼101淋浴,4,41,1,0,00:1A:2B:3C:4D:01,SW0101,111",
            "102,1号楼102淋浴,4,42,4,1,00:1A:2B:3C:4D:02,SW0102,112",
            "201,1号楼1层饮水机,5,51,1,0,00:1A:2B:3C:4D:11,DW0201,111",
            "202,1号楼2层饮水机,5,52,4,1,00:1A:2B:3C:4D:12,DW0202,121",
            "301,1号楼1层洗衣机,6,61,1,0,00:1A:2B:3C:4D:21,WA0301,111",
            "302,1号楼2层洗衣机,6,62,4,1,00:1A:2B:3C:4D:22,WA0302,121",
            "401,1号楼1层吹风机,7,71,1,0,00:1A:2B:3C:4D:31,DR0401,111",
            "501,1号楼1层充电插座,8,81,1,0,00:1A:2B:3C:4D:41,CH0501,111",
            "601,1号楼101空调,9,91,4,1,00:1A:2B:3C:4D:51,AC0601,111",
            "701,1号楼大厅读卡器,10,101,4,1,00:1A:2B:3C:4D:61,CR0701,111",
    };
    /** Areas: id, parent, name (district, buildings, floors, rooms of project 1: the devices' QUID, LDID, LCID, FJID). */
    private static final String[] AREAS = {"1,0,生活区", "10,1,1号楼", "11,10,1层", "12,10,2层", "111,11,101室", "112,11,102室", "121,12,201室"};
    private static final String[][] MODULES = {{"4", "公寓洗澡"}, {"3", "澡堂洗澡"}, {"6", "洗衣"}, {"5", "饮水"}, {"7", "吹风机"},
            {"9", "空调"}, {"8", "充电"}, {"255", "其它"}};
    /** Drinking water is supplied in these hours; outside them the app is told when. */
    private static final String[][] SUPPLY = {{"06:00", "23:00"}};

    private final SdkApi sdk;
    public final List<Map<String, Object>> devices = new ArrayList<>();
    /** Apartment shower bookings and washer bookings: bookId, accountId, areaId or deviceId. */
    public final List<Map<String, Object>> bookings = new ArrayList<>();
    /** Bath-house bookings (BookInfo fields plus accountId). */
    public final List<Map<String, Object>> bathBookings = new ArrayList<>();
    /** Bluetooth meters in use (order/downRate): DevID -> accountId, perMoney; and the uses uploaded: "DevID,accountId,timeId" -> answer data. */
    public final Map<Integer, Map<String, Object>> meterUses = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> meterUploads = new LinkedHashMap<>();
    /** Card readers waiting for a swipe: reader SN -> phone; swipes seen: reader SN -> card number; and swipes refused. */
    final Map<String, String> pendingBinds = Collections.synchronizedMap(new LinkedHashMap<>()), swipes = Collections.synchronizedMap(new LinkedHashMap<>()),
            refusedSwipes = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Called with (phone, card reader SN) when a card bind command arrives, e.g. to reach the reader over MQTT. */
    public java.util.function.BiConsumer<String, String> onCardBindCommand;
    /** Called with (topic, JSON message) when a card is swiped at a reader that waits for a bind. */
    public java.util.function.BiConsumer<String, String> publisher;

    /** Cards swiped so far at the stand-in readers (their numbers follow on). */
    private int cardsSwiped;

    SdkDevices(SdkApi sdk) {
        this.sdk = sdk;
        // the stand-in card reader: a moment after the bind command, a new card is swiped at it
        onCardBindCommand = (phone, sn) -> {
            String cardNo = String.valueOf(20240001 + cardsSwiped++);
            Thread reader = new Thread(() -> {
                try {
                    Thread.sleep(SWIPE_DELAY_MS);
                } catch (InterruptedException e) {
                    return;
                }
                swipeCard(sn, cardNo);
            });
            reader.setDaemon(true);
            reader.start();
        };
    }

    /** How long after the bind command the card is swiped at the stand-in reader. */
    public static long SWIPE_DELAY_MS = 2000;

    void reset() {
        devices.clear();
        for (String row : TABLE) {
            String[] f = row.split(",");
            Map<String, Object> d = map("DevID", Integer.parseInt(f[0]), "DevName", f[1], "DevDescript", f[1],
                    "Dsbtypeid", Integer.parseInt(f[2]), "DevTypeID", Integer.parseInt(f[3]), "DevTypeName", f[1],
                    "devTypeStatus", Integer.parseInt(f[4]), "isOnline", Integer.parseInt(f[5]), "devMac", f[6], "realMac", f[6],
                    "snCode", f[7], "DevStatusID", 0, "IsUse", 1, "PrjID", 1, "PrjName", "第一校区", "confuseSecret", "",
                    "isAliPayDevice", 0, "isNewDryer", 0, "keyType", 0, "keyNo", "", "DsbName", f[1]);
            int room = Integer.parseInt(f[8]);
            d.put("FJID", room);
            d.put("FJName", area(room)[2]);
            d.put("LCID", Integer.parseInt(area(room)[1]));
            d.put("LCName", area(Integer.parseInt(area(room)[1]))[2]);
            d.put("LDID", 10);
            d.put("LDName", "1号楼");
            d.put("QUID", 1);
            d.put("QUName", "生活区");
            devices.add(d);
        }
        bookings.clear();
        bathBookings.clear();
        meterUses.clear();
        meterUploads.clear();
        pendingBinds.clear();
        swipes.clear();
        refusedSwipes.clear();
        cardsSwiped = 0;
    }

    private static String[] area(int id) {
        for (String a : AREAS) {
            if (a.startsWith(id + ",")) {
                return a.split(",");
            }
        }
        return new String[]{"" + id, "0", ""};
    }

    private static String bareMac(String mac) {
        String m = mac.replace(":", "").toUpperCase();
        return m.startsWith("C0") ? "00" + m.substring(2) : m;
    }

    /** The device with this MAC (any separators, C0 prefix as 00) or SN, or null. */
    public Map<String, Object> device(String macOrSn) {
        for (Map<String, Object> d : devices) {
            if (bareMac((String) d.get("devMac")).equals(bareMac(macOrSn)) || d.get("snCode").equals(macOrSn)) {
                return d;
            }
        }
        return null;
    }

    private Map<String, Object> device(int id) {
        for (Map<String, Object> d : devices) {
            if (d.get("DevID").equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** The areas below a parent (0: the buildings), as AreaInfo. */
    Object areas(int parent) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String s : AREAS) {
            String[] f = s.split(",");
            if (f[1].equals(String.valueOf(parent))) {
                list.add(map("areaMark", f[0].length() - 1, "areaId", Integer.parseInt(f[0]), "areaName", f[2], "devId", "", "devName", ""));
            }
        }
        return ok(list);
    }

    /** The person enters the use code at the bath-house water place; true when the booking turns into use. */
    public boolean enterUseCode(String phone, String code) {
        Account a = sdk.accounts.get(phone);
        return a != null && SdkBath.start(this, a, code);
    }

    List<Map<String, Object>> modules(int projectId) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (sdk.project(projectId) != null) {
            for (String[] m : MODULES) {
                list.add(map("id", list.size() + 1, "projectId", projectId, "moduleId", Integer.parseInt(m[0]), "moduleName", m[1],
                        "isUse", projectId == 1 ? 1 : 0, "isWaterTime", m[0].equals("5") ? 1 : 0));
            }
        }
        return list;
    }

    /** The supply hours of a module, answered only while the water is off (so the app shows them). */
    List<Map<String, Object>> supplyTime(Account a, int moduleId) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (moduleId != 5) {
            return list;
        }
        LocalTime now = LocalTime.now();
        boolean on = false;
        for (String[] s : SUPPLY) {
            on |= !now.isBefore(LocalTime.parse(s[0])) && now.isBefore(LocalTime.parse(s[1]));
        }
        for (int i = 0; !on && i < SUPPLY.length; i++) {
            list.add(map("moduleName", "饮水", "orderNum", i + 1, "supplyDuration", SUPPLY[i][0] + "-" + SUPPLY[i][1], "supplyTime", SUPPLY[i][0]));
        }
        return list;
    }

    void register(Map<String, StandInServer.Handler> routes) {
        routes.put("/device/info/list", sdk.authed((a, r) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String mac : (r.get("macList") == null ? "" : r.get("macList")).split(",")) {
                Map<String, Object> d = mac.isEmpty() ? null : device(mac);
                if (d != null) {
                    list.add(d);
                }
            }
            return ok(list);
        }));
        routes.put("/device/cardReader/info", sdk.authed((a, r) -> {
            Map<String, Object> d = device(r.get("cardReaderSn") == null ? "" : r.get("cardReaderSn"));
            return d == null || !d.get("Dsbtypeid").equals(10) ? fail("60", "读卡器不存在") : ok(d);
        }));
        routes.put("/device/area/info", sdk.authed((a, r) -> a.projectId == 1 ? areas(num(r, "areaId")) : ok(new Object[0])));
        routes.put("/device/info/byArea", sdk.authed(this::byArea));
        routes.put("/device/booking", sdk.authed(this::bookWasher));
        routes.put("/device/booking/listAndRank", sdk.authed((a, r) -> ok(apartment(a, num(r, "areaId")))));
        routes.put("/device/bookingApartment", sdk.authed(this::bookApartment));
        routes.put("/device/booking/myApartment", sdk.authed((a, r) -> {
            Map<String, Object> b = myBooking(a, "areaId");
            Map<String, Object> q = b == null ? map("bookId", 0) : apartment(a, (Integer) b.get("areaId"));
            return ok(map("areaName", q.get("areaName"), "bookId", q.get("bookId"), "bookingNumber", q.get("bookingNumber"),
                    "rankNo", q.get("rankNo"), "spareNumber", q.get("spareNumber"), "usingNumber", q.get("usingNumber")));
        }));
        routes.put("/device/booking/cancel", sdk.authed((a, r) -> bookings.removeIf(b -> b.get("accountId").equals(a.accountId)
                && String.valueOf(b.get("bookId")).equals(r.get("bookId"))) ? ok(null) : fail("133", "预约不存在")));
        routes.put("/order/mode", sdk.authed((a, r) -> ok(modes(num(r, "projectId"), num(r, "smallTypeId")))));
        routes.put("/order/downRate", sdk.authed(this::downRate));
        routes.put("/order/consume", sdk.authed(this::consume));
        SdkBath.register(sdk, this, routes);
        registerCards(routes);
    }

    // ---- washers and apartment showers ----

    private Object byArea(Account a, StandInServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : devices) {
            if (d.get("Dsbtypeid").equals(6) && (d.get("FJID").equals(num(r, "parentId")) || d.get("LCID").equals(num(r, "parentId")))) {
                boolean booked = false, mine = false;
                for (Map<String, Object> b : bookings) {
                    booked |= d.get("DevID").equals(b.get("deviceId"));
                    mine |= d.get("DevID").equals(b.get("deviceId")) && b.get("accountId").equals(a.accountId);
                }
                list.add(map("deviceId", d.get("DevID"), "deviceName", d.get("DevName"), "waterName", d.get("DevName"),
                        "status", booked ? 1 : 0, "isUes", booked ? 1 : 0, "isChose", mine ? 1 : 0, "isDevUsed", 0));
            }
        }
        return ok(list);
    }

    private Object bookWasher(Account a, StandInServer.Request r) {
        Map<String, Object> d = device(num(r, "deviceId"));
        if (d == null || !d.get("Dsbtypeid").equals(6)) {
            return fail("30", "设备不存在");
        }
        for (Map<String, Object> b : bookings) {
            if (d.get("DevID").equals(b.get("deviceId"))) {
                return fail("31", "该设备已被预约");
            }
        }
        bookings.add(map("bookId", ++sdk.nextId, "accountId", a.accountId, "deviceId", d.get("DevID")));
        return SdkApi.answer("0", "预约成功，请在15分钟内使用" + d.get("DevName"), null);
    }

    Map<String, Object> myBooking(Account a, String kind) {
        for (Map<String, Object> b : bookings) {
            if (b.get("accountId").equals(a.accountId) && b.containsKey(kind)) {
                return b;
            }
        }
        return null;
    }

    /** The queue of an apartment floor's showers (ApartmentQueryResult.DataBean). */
    private Map<String, Object> apartment(Account a, int areaId) {
        List<Map<String, Object>> showers = new ArrayList<>();
        for (Map<String, Object> d : devices) {
            if (d.get("Dsbtypeid").equals(4) && d.get("LCID").equals(areaId)) {
                showers.add(map("deviceId", ((Integer) d.get("DevID")).longValue(), "deviceName", d.get("DevName"), "isUes", 0));
            }
        }
        int count = 0, rank = 0;
        long bookId = 0;
        for (Map<String, Object> b : bookings) {
            if (b.get("areaId") != null && b.get("areaId").equals(areaId)) {
                count++;
                if (b.get("accountId").equals(a.accountId)) {
                    rank = count;
                    bookId = ((Integer) b.get("bookId")).longValue();
                }
            }
        }
        return map("areaName", area(areaId)[2], "bookId", bookId, "bookingNumber", count, "isOrder", bookId != 0 ? "1" : "0",
                "rankNo", String.valueOf(rank), "spareNumber", Math.max(0, showers.size() - count), "usingNumber", 0, "deviceList", showers);
    }

    private Object bookApartment(Account a, StandInServer.Request r) {
        int areaId = num(r, "areaId");
        if (((List<?>) apartment(a, areaId).get("deviceList")).isEmpty()) {
            return fail("30", "该楼层没有淋浴设备");
        }
        if (myBooking(a, "areaId") != null) {
            return fail("31", "您已有预约，请先取消");
        }
        bookings.add(map("bookId", ++sdk.nextId, "accountId", a.accountId, "areaId", areaId));
        return SdkApi.answer("0", "预约成功，排队第" + apartment(a, areaId).get("rankNo") + "位", null);
    }

    /** Price of a Bluetooth meter's water, in 1/1000 元 per litre (the meter counts millilitres); the least balance to start. */
    static final int METER_PER_LITRE = 500, METER_MIN_MONEY = 1000;

    /** The rate for a Bluetooth shower or water meter (DownFateBean); the meter is held for this account until its use is uploaded. */
    private synchronized Object downRate(Account a, StandInServer.Request r) {
        Map<String, Object> d = device(num(r, "devId"));
        if (d == null || d.get("devTypeStatus").equals(4)) {
            return fail("30", "设备不存在");
        }
        Map<String, Object> use = meterUses.get(num(r, "devId"));
        if (use != null && !use.get("accountId").equals(a.accountId)) {
            return fail("204", "设备正在被其他用户使用");
        }
        if (a.accountMoney + a.accountGivenMoney < METER_MIN_MONEY) {
            return fail("201", "余额不足" + SdkWallet.yuan(METER_MIN_MONEY) + "元，请先充值");
        }
        meterUses.put((Integer) d.get("DevID"), map("accountId", a.accountId, "perMoney", METER_PER_LITRE));
        return ok(map("smallTypeId", d.get("DevTypeID"), "accountId", a.accountId, "autoDisConTime", 30, "chargeMethod", 0,
                "consumeDate", SdkApi.now(), "downData", SdkApi.now(), "givenMoney", "0", "minChargeUnit", "1",
                "minMoney", String.valueOf(METER_MIN_MONEY), "minTime", "0", "useCount", 0, "realMoney", String.valueOf(METER_PER_LITRE),
                "rate", String.valueOf(METER_PER_LITRE), "perMoney", String.valueOf(METER_PER_LITRE)));
    }

    /** A use read from the meter: the water drawn is charged once per device, account and timeId; clData (timeId + money) goes back to the meter. */
    private synchronized Object consume(Account a, StandInServer.Request r) {
        String timeId = r.get("timeId") == null ? "" : r.get("timeId"), key = num(r, "devId") + "," + a.accountId + "," + timeId;
        if (meterUploads.containsKey(key)) {
            return SdkApi.answer("206", "已上传", meterUploads.get(key));
        }
        Map<String, Object> use = meterUses.get(num(r, "devId"));
        if (use == null || !use.get("accountId").equals(a.accountId)) {
            return fail("-1", "没有该设备的使用记录");
        }
        int money = Math.max(0, num(r, "curWater") - num(r, "originWater")) * (Integer) use.get("perMoney") / 1000;
        Map<String, Object> d = device(num(r, "devId"));
        sdk.wallet.charge(a, money, d.get("Dsbtypeid").equals(5) ? "饮水" : "洗澡", (String) d.get("DevName"));
        meterUses.remove(num(r, "devId"));
        Map<String, Object> data = map("clData", timeId + String.format("%08x", money), "fishTime", SdkApi.now(), "orderAccountId", a.accountId,
                "perMoney", use.get("perMoney"), "upLeadMoney", 0, "upMoney", money);
        meterUploads.put(key, data);
        return ok(data);
    }

    /** Use modes with their price (DryerModelBean / EleModelBean / WashingModelInfo). */
    private List<Map<String, Object>> modes(int projectId, int smallTypeId) {
        List<Map<String, Object>> list = new ArrayList<>();
        // Washer modes as WashingModelApater reads them: money in 1/1000 元, times in seconds, typeId 33-36 (its icons).
        String[][] m = smallTypeId / 10 == 6 ? new String[][]{{"标准", "4000", "2700", "33"}, {"快洗", "3000", "1800", "34"}, {"大物", "5000", "3600", "36"}}
                : smallTypeId / 10 == 7 ? new String[][]{{"5分钟", "0.50", "5"}, {"10分钟", "1.00", "10"}}
                : smallTypeId / 10 == 8 ? new String[][]{{"2小时", "1.00", "120"}, {"充满自停", "2.00", "480"}} : new String[0][];
        for (int i = 0; projectId == 1 && i < m.length; i++) {
            list.add(map("typeId", m[i].length > 3 ? Integer.parseInt(m[i][3]) : i + 1, "projectId", "1", "smallTypeId", String.valueOf(smallTypeId),
                    "money", m[i][1], "times", m[i][2], "typeName", m[i][0], "typeValue", String.valueOf(i + 1),
                    "descname", m[i][0] + " " + (m[i].length > 3 ? Integer.parseInt(m[i][1]) / 1000 + ".00" : m[i][1]) + "元"));
        }
        return list;
    }

    // ---- campus card ----

    private void registerCards(Map<String, StandInServer.Handler> routes) {
        routes.put("/device/card/send/bind/cmd", sdk.authed((a, r) -> {
            Map<String, Object> d = device(r.get("cardReaderSn") == null ? "" : r.get("cardReaderSn"));
            if (d == null || !d.get("Dsbtypeid").equals(10)) {
                return fail("60", "读卡器不存在");
            }
            if (r.get("isReplace") != null && !"0".equals(r.get("isReplace")) ? a.isCard == 0 : a.isCard != 0) {
                return fail("61", a.isCard == 0 ? "您还没有绑定校园卡" : "您已绑定校园卡");
            }
            String sn = r.get("cardReaderSn");
            pendingBinds.put(sn, a.telPhone);
            swipes.remove(sn);
            refusedSwipes.remove(sn);
            if (onCardBindCommand != null) {
                onCardBindCommand.accept(a.telPhone, sn);
            }
            return ok(null);
        }));
        routes.put("/device/card/query/bind/rst", sdk.authed((a, r) -> refusedSwipes.containsKey(r.get("cardReaderSn"))
                ? fail("65", "该卡已被其他账户绑定")
                : swipes.containsKey(r.get("cardReaderSn")) && a.telPhone.equals(pendingBinds.get(r.get("cardReaderSn")))
                        ? ok(null) : fail("62", "未检测到刷卡，请在读卡器上刷卡")));
        routes.put("/device/card/bind", sdk.authed((a, r) -> bindCard(a, r.get("cardReaderSn"), r.get("password"))));
        routes.put("/device/bind/card", sdk.authed((a, r) -> bindCard(a, r.get("deviceSn"), r.get("password"))));
        routes.put("/device/card/cancel/bind", sdk.authed((a, r) -> {
            if (a.isCard == 0) {
                return fail("61", "您还没有绑定校园卡");
            }
            if (a.cardPassword != null && !a.cardPassword.equals(r.get("password"))) {
                return fail("63", "校园卡密码错误");
            }
            a.isCard = 0;
            a.cardStatusId = 0;
            a.cardPassword = null;
            return ok(null);
        }));
        routes.put("/device/card/lost", sdk.authed((a, r) -> card(a, 1)));
        routes.put("/device/card/release/lost", sdk.authed((a, r) -> card(a, 0)));
        routes.put("/device/card/costMoney", sdk.authed((a, r) -> ok(a.cardStatusId == 1 ? String.valueOf(CARD_FEE) : "0")));
    }

    /** The fee for a new card in place of a lost one, in 1/1000 元. */
    public static final int CARD_FEE = 10000;

    private Object card(Account a, int lost) {
        if (a.isCard == 0) {
            return fail("61", "您还没有绑定校园卡");
        }
        a.cardStatusId = lost;
        return ok(null);
    }

    private Object bindCard(Account a, String sn, String password) {
        if (sn == null || !swipes.containsKey(sn) || !a.telPhone.equals(pendingBinds.get(sn))) {
            return fail("62", "未检测到刷卡，请重新绑定");
        }
        boolean replace = a.isCard != 0;
        if (replace && a.cardStatusId == 1) {
            if (a.accountMoney + a.accountGivenMoney < CARD_FEE) {
                return fail("64", "余额不足，请先充值");
            }
            sdk.wallet.charge(a, CARD_FEE, "补卡", "补卡费用");
        }
        pendingBinds.remove(sn);
        a.isCard = 1;
        a.cardStatusId = 0;
        a.alias = swipes.remove(sn);
        if (password != null && !password.isEmpty()) {
            a.cardPassword = password;
        }
        return ok(null);
    }

    /** A card is swiped at a reader (what the person does at the device); the waiting app is told over MQTT. A card that another account holds is refused (result 1). */
    public void swipeCard(String cardReaderSn, String cardNo) {
        String phone = pendingBinds.get(cardReaderSn);
        boolean taken = sdk.accounts.values().stream().anyMatch(a -> a.isCard != 0 && cardNo.equals(a.alias) && !a.telPhone.equals(phone));
        (taken ? refusedSwipes : swipes).put(cardReaderSn, cardNo);
        if (phone != null && publisher != null) {
            publisher.accept("bindCard_" + phone, new com.google.gson.Gson().toJson(map("cardReaderSn", cardReaderSn,
                    "createTime", System.currentTimeMillis() / 1000, "result", taken ? 1 : 0, "telPhone", phone)));
        }
    }
}
