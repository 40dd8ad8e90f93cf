package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import static stubs.server.HostApi.map;
import static stubs.server.SdkApi.fail;
import static stubs.server.SdkApi.ok;

/**
 * Device rental applications of the SDK's server, with the image captcha and SMS code that guard them.
 */
class SdkRent {
    /** 3x5 pixel digits, row by row, for the captcha picture. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    static void register(SdkApi sdk, Map<String, StandInServer.Handler> routes) {
        List<Map<String, Object>> applications = sdk.applications;
        routes.put("/api/authImage", r -> {
            String code = String.format("%04d", sdk.random.nextInt(10000));
            sdk.captchas.put(r.get("mobile"), code);
            return bmp(code);
        });
        routes.put("/getCode", sdk.authed((a, r) -> {
            String captcha = sdk.captchas.remove(r.get("TelPhone"));
            if (captcha == null || !captcha.equals(r.get("Code"))) {
                return fail("2", "图片验证码错误");
            }
            String sms = String.format("%06d", sdk.random.nextInt(1_000_000));
            sdk.verifyCodes.put(r.get("TelPhone"), sms);
            Map<String, Object> m = ok(null);
            m.put("code", "sent");
            return m;
        }));
        routes.put("/accountCheck", sdk.authed((a, r) -> {
            String sms = sdk.verifyCodes.get(r.get("TelPhone"));
            if (sms == null || !sms.equals(r.get("Code"))) {
                return fail("3", "验证码错误");
            }
            sdk.verifyCodes.remove(r.get("TelPhone"));
            return ok(map());
        }));
        routes.put("/device/application", sdk.authed((a, r) -> {
            if (a.projectId == 0) {
                return fail("20", "请先绑定项目");
            }
            for (Map<String, Object> x : applications) {
                if (x.get("accountId").equals(a.accountId) && pending(x) && x.get("devTypeId").equals(SdkApi.num(r, "deviceTypeId"))) {
                    return fail("190", "您已申请过该设备");
                }
            }
            String[] type = SdkWallet.find(SdkWallet.DEPOSITS, r.get("deviceTypeId"));
            if (type == null) {
                return fail("-1", "押金类型不存在");
            }
            applications.add(map("applicationDate", String.valueOf(System.currentTimeMillis()), "deposit", Double.parseDouble(type[2]), "devName", r.get("areaName"),
                    "status", 1, "devTypeId", SdkApi.num(r, "deviceTypeId"), "applicationType", 2, "applicationId", String.valueOf(++sdk.nextId),
                    "accountId", a.accountId, "remark", r.get("remark")));
            return ok(map());
        }));
        routes.put("/device/application/cancel", sdk.authed((a, r) -> {
            for (Map<String, Object> x : applications) {
                if (x.get("accountId").equals(a.accountId) && x.get("applicationId").equals(r.get("applicationId")) && pending(x)) {
                    x.put("status", 4);
                    return ok(null);
                }
            }
            return fail("7", "申请不存在或已处理");
        }));
        // Applications, newest first: status 1 pending, 4 cancelled (ApplyRecordingAdapter, RentReturnActivity).
        StandInServer.Handler list = sdk.authed((a, r) -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> x : applications) {
                if (x.get("accountId").equals(a.accountId)) {
                    mine.add(0, x);
                }
            }
            return ok(mine);
        });
        routes.put("/user/application/list", list);
        routes.put("/device/application/list", list);
    }

    private static boolean pending(Map<String, Object> x) {
        return x.get("status").equals(1) || x.get("status").equals(2);
    }

    /**
     * The captcha as a 24-bit BMP whose bytes all stay below 0x80, so that the server's text answer
     * carries them unchanged.
     */
    static String bmp(String code) {
        int w = 60, h = 20, size = 54 + w * h * 3;
        StringBuilder b = new StringBuilder("BM");
        int[] header = {size, 4, 0, 4, 54, 4, 40, 4, w, 4, h, 4, 1, 2, 24, 2, 0, 4, w * h * 3, 4, 0, 4, 0, 4, 0, 4, 0, 4};
        for (int i = 0; i < header.length; i += 2) {
            for (int k = 0; k < header[i + 1]; k++) {
                b.append((char) ((header[i] >> (8 * k)) & 0xff));
            }
        }
        for (int y = h - 1; y >= 0; y--) { // rows bottom up
            for (int x = 0; x < w; x++) {
                int digit = (x - 6) / 12, dx = (x - 6) % 12 / 3, dy = (y - 3) / 3;
                boolean ink = x >= 6 && digit < code.length() && dx < 3 && y >= 3 && dy < 5
                        && DIGITS[code.charAt(digit) - '0'].charAt(dy * 3 + dx) == '1';
                char c = ink ? (char) 0 : (char) 0x7f;
                b.append(c).append(c).append(c);
            }
        }
        return b.toString();
    }
}
