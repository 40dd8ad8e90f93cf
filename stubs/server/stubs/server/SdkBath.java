/*
 * Registers the bath-house routes on the shared route map: it lists the houses (for project 1
 * only), shows each water place as free or taken, warns on a low balance, books the first free
 * place with a 15-minute deadline, cancels a booking and closes a signed order. All bookings live
 * in the device side's bathBookings list, which start also uses to turn the account's booking into
 * use (status 3) when the right use code is entered. An account holds at most one booking, and the
 * booked, using and spare counts are worked out again from that list on each call.
 */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubs.server.SdkApi.Account;

import static stubs.server.HostApi.map;
import static stubs.server.SdkApi.fail;
import static stubs.server.SdkApi.num;
import static stubs.server.SdkApi.ok;

/**
 * Bath houses of the SDK's server: water places per bath house, bookings with a queue, the use code
 * check and the signed order close.
 */
class SdkBath {
    /** Bath houses of project 1: id, name, number of water places. */
    private static final String[][] HOUSES = {{"1", "东区澡堂", "4"}, {"2", "西区澡堂", "2"}};
    /** Below this balance (1/1000 元) the app warns before booking. */
    static final int WARNING_MONEY = 2000;

    static void register(SdkApi sdk, SdkDevices dev, Map<String, StandInServer.Handler> routes) {
        List<Map<String, Object>> books = dev.bathBookings;
        routes.put("/device/bathroom/list", sdk.authed((a, r) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] h : a.projectId == 1 ? HOUSES : new String[0][]) {
                list.add(map("areaId", 10, "areaName", "1号楼", "bathroomId", Integer.parseInt(h[0]), "bathroomName", h[1]));
            }
            return ok(list);
        }));
        routes.put("/device/bath/listAndRank", sdk.authed((a, r) -> {
            String[] h = house(num(r, "bathroomId"));
            if (h == null) {
                return fail("30", "澡堂不存在");
            }
            List<Map<String, Object>> places = new ArrayList<>();
            for (int i = 1; i <= Integer.parseInt(h[2]); i++) {
                places.add(map("areaDescript", h[1], "areaName", h[1], "devBigTypeID", 4, "deviceName", i + "号位",
                        "deviceNumber", (long) i, "status", place(books, h[0], i) == null ? 0 : 2));
            }
            Map<String, Object> mine = mine(books, a);
            return ok(map("bathList", places, "bookInfo", mine != null ? mine : counts(books, h, map())));
        }));
        routes.put("/device/bath/earlyWarningMoney", sdk.authed((a, r) -> a.accountMoney + a.accountGivenMoney < WARNING_MONEY
                ? fail("132", "您的余额不足2元，可能无法完成洗浴，是否继续预约？") : ok(null)));
        routes.put("/device/bath/booking", sdk.authed((a, r) -> {
            String[] h = house(num(r, "bathroomId"));
            if (h == null) {
                return fail("30", "澡堂不存在");
            }
            if (a.randomCode == null) {
                return fail("134", "使用码未设置");
            }
            if (a.useCodeStatus != 1) {
                return fail("135", "使用码未开启");
            }
            if (mine(books, a) != null) {
                return fail("137", "您已有预约");
            }
            for (int i = 1; i <= Integer.parseInt(h[2]); i++) {
                if (place(books, h[0], i) == null) {
                    long now = System.currentTimeMillis();
                    SimpleDateFormat f = new SimpleDateFormat("HH:mm");
                    Map<String, Object> b = map("accountId", a.accountId, "bathroomId", Integer.parseInt(h[0]), "bookId", (long) ++sdk.nextId,
                            "bookStartDate", SdkApi.now(), "bookEndDate", f.format(new Date(now + 15 * 60000)),
                            "bookMsg", "请在" + f.format(new Date(now + 15 * 60000)) + "前到" + h[1] + i + "号位输入使用码",
                            "bookStatus", 0, "orderId", "B" + sdk.nextId, "rankNumber", 0, "waterId", String.valueOf(i), "waterName", h[1] + i + "号位");
                    books.add(b);
                    return ok(null);
                }
            }
            return fail("131", "澡位已满,请稍后重试");
        }));
        routes.put("/device/bath/useCodeDetail", sdk.authed((a, r) -> {
            Map<String, Object> d = sdk.useCode(a);
            d.put("bookInfo", mine(books, a));
            return ok(d);
        }));
        routes.put("/device/bath/booking/cancel", sdk.authed((a, r) -> {
            Map<String, Object> b = mine(books, a);
            if (b == null || !String.valueOf(b.get("bookId")).equals(r.get("bookId"))) {
                return fail("7", "预约不存在");
            }
            if (b.get("bookStatus").equals(3)) {
                return fail("133", "设备使用中，不能取消预约");
            }
            books.remove(b);
            return ok(null);
        }));
        routes.put("/order/bath/closed", sdk.authed((a, r) -> {
            if (!SdkApi.signed(r, "telPhone", "loginCode", "orderId", "appId")) {
                return fail("4", "签名错误");
            }
            Map<String, Object> b = mine(books, a);
            if (b == null || !b.get("orderId").equals(r.get("orderId"))) {
                return fail("207", "订单已结束");
            }
            books.remove(b);
            return ok(null);
        }));
    }

    /** Bath house by id; 0 (the home tile books without a choice) is the project's first one. */
    private static String[] house(int id) {
        if (id == 0) {
            return HOUSES[0];
        }
        for (String[] h : HOUSES) {
            if (h[0].equals(String.valueOf(id))) {
                return h;
            }
        }
        return null;
    }

    private static Map<String, Object> place(List<Map<String, Object>> books, String house, int i) {
        for (Map<String, Object> b : books) {
            if (String.valueOf(b.get("bathroomId")).equals(house) && b.get("waterId").equals(String.valueOf(i))) {
                return b;
            }
        }
        return null;
    }

    /** The account's booking with the bath house's counts filled in, or null. */
    private static Map<String, Object> mine(List<Map<String, Object>> books, Account a) {
        for (Map<String, Object> b : books) {
            if (b.get("accountId").equals(a.accountId)) {
                return counts(books, house((Integer) b.get("bathroomId")), b);
            }
        }
        return null;
    }

    private static Map<String, Object> counts(List<Map<String, Object>> books, String[] h, Map<String, Object> into) {
        int booked = 0, using = 0;
        for (Map<String, Object> b : books) {
            if (String.valueOf(b.get("bathroomId")).equals(h[0])) {
                booked += b.get("bookStatus").equals(0) ? 1 : 0;
                using += b.get("bookStatus").equals(3) ? 1 : 0;
            }
        }
        into.put("bookingNumber", booked);
        into.put("usingNumber", using);
        into.put("spareNumber", Integer.parseInt(h[2]) - booked - using);
        return into;
    }

    /** The person enters the use code at the water place: the booking turns into use (status 3). */
    static boolean start(SdkDevices dev, Account a, String code) {
        Map<String, Object> b = mine(dev.bathBookings, a);
        if (b == null || a.useCodeStatus != 1 || !code.equals(a.randomCode)) {
            return false;
        }
        b.put("bookStatus", 3);
        return true;
    }
}
