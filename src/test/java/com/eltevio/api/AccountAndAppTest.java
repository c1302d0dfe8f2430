/*
 * Tests account, device, app-data and upload calls through the api and service members inherited
 * from StandInTest. Each test checks a working path first and then the inputs that must be
 * refused. ok(...) yields a successful result's data, and done(...) and refused(...) yield result
 * text, the latter for a refused call.
 */
package com.eltevio.api;

import com.eltevio.dgc.entity.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/**
 * 账号、设备、应用数据与上传
 */
public class AccountAndAppTest extends StandInTest {

    /**
     * Wraps the bytes as multipart field file, typed image/png whatever the bytes are.
     */
    private static MultipartBody.Part file(String name, byte[] bytes) {
        return MultipartBody.Part.createFormData("file", name, RequestBody.create(MediaType.parse("image/png"), bytes));
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Test
    public void registerLogInAndAvatar() {
        UserInfo user = user("device-1");
        // Asking again for the same device gives the same uid, and both device login and
        // phone_uid/pwd login resolve to it.
        assertEquals(user.uid, user("device-1").uid);
        assertEquals(user.uid, ok(api.loginAppComm("device-1")).uid);
        assertEquals(user.uid, ok(api.loginByWebsite(user.phone_uid, user.pwd, "forum", null, null)).uid);
        done(api.isRegisted(user.phone_uid, "forum"));

        String img = ok(api.uploadImage(file("a.png", new byte[]{1, 2})));
        done(api.saveTxiMgId(user.uid, img));
        // The saved image id comes back as img_id, while pwd is not returned.
        UserInfo info = ok(api.getUserInfo(user.phone_uid, "1"));
        assertEquals(img, info.img_id);
        assertNull(info.pwd);

        // Refused: a wrong password, a device never registered, an unknown phone number, an image
        // id never uploaded and an empty device id.
        assertEquals("wrong password", refused(api.loginByWebsite(user.phone_uid, "x", "forum", null, null)));
        refused(api.loginAppComm("device-2"));
        refused(api.isRegisted("10000000000", "forum"));
        refused(api.saveTxiMgId(user.uid, "999"));
        refused(api.registerAuto(""));
    }

    @Test
    public void smsCodeResetsPasswordOnce() {
        UserInfo user = user("device-1");
        // The code is read from what sendSmsCode2 prints, so System.out is swapped for a buffer
        // and restored in finally even if the call throws.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            done(api.sendSmsCode2("device-1"));
        } finally {
            System.setOut(console);
        }
        // (?s) lets .* cross line breaks, and the greedy prefix keeps the last six digits after ":
        // ". For printed "code: 123456" followed by a newline, the result is 123456; with no
        // match, the text is left whole.
        String code = printed.toString().replaceAll("(?s).*: (\\d{6}).*", "$1");

        // A wrong code is refused and the right one sets the password to secret, but reusing it is
        // refused, so each code works once.
        assertEquals("wrong sms code", refused(api.backUserPwd(user.phone_uid, "1", "secret", "forum", "x")));
        done(api.backUserPwd(user.phone_uid, "1", "secret", "forum", code));
        ok(api.loginByWebsite(user.phone_uid, "secret", "forum", null, null));
        refused(api.backUserPwd(user.phone_uid, "1", "again", "forum", code));
        refused(api.sendSmsCode2("device-2"));
        refused(api.sendSmsCode("", "forum", "1", null));
    }

    @Test
    public void deviceSessionAndAppCheck() {
        // Identical device fields give the same udid, while a different imei gives another one.
        String udid = ok(api.getUdidInfo("forum", "imei", "imsi", "sn", "aid", "mac", 1, "m", "model", "8", null));
        assertEquals(udid, ok(api.getUdidInfo("forum", "imei", "imsi", "sn", "aid", "mac", 1, "m", "model", "8", null)));
        assertNotEquals(udid, ok(api.getUdidInfo("forum", "imei2", "imsi", "sn", "aid", "mac", 1, "m", "model", "8", null)));
        assertEquals(32, ok(api.getSessionId(udid, null)).length());
        assertEquals("forum app ok", done(api.getAppImformation("100", "forum", "1")));

        refused(api.getSessionId("unknown", null));
        refused(api.getAppImformation("100", "other", "1"));
    }

    @Test
    public void appDataAndStatusCounts() {
        Map<String, String> settings = ok(api.getAppSettings("forum", "1"));
        assertEquals(1, ok(api.getTipsByUrl(settings.get("tips_url"), "1")).size());
        assertEquals("论坛", ok(api.getAppInfo("forum")).get("name"));
        assertEquals(2, ok(api.getAppMainImgPost("forum")).size());
        assertEquals(1, ok(api.getAppLinkList("forum")).size());
        assertEquals("a2", ok(api.getActs("forum", 1, 1, null, null)).get(0).get("id"));
        assertEquals("金币", ok(api.getCurrencyInfo("forum", "gold")).get("name"));

        UserInfo user = user("device-1");
        UserInfo other = user("device-2");
        // other replies to user's post, so user's replies count is 1 and msgs stays 0; counts come
        // back as strings.
        reply(other, post(user, seedChannel(), "s", null), "r");
        Map<String, String> counts = ok(api.getUserStatusAll("forum", user.uid));
        assertEquals("1", counts.get("replies"));
        assertEquals("0", counts.get("msgs"));

        refused(api.getAppSettings("other", "1"));
        refused(api.getCurrencyInfo("forum", "silver"));
        refused(api.getUserStatusAll("forum", "999"));
    }

    @Test
    public void uploadsCheckMd5AndSign() {
        UserInfo user = user("device-1");
        // The same md5 text passes with bytes 1,2,3 and is refused with 1,2,4, so it is checked
        // against the uploaded file.
        RequestBody md5 = text("5289df737df57326fcdd22597afb1fac");
        assertEquals(32, ok(service.getUploadSignature("abc")).length());
        assertNotEquals(ok(service.getUploadSignature("abc")), ok(service.getUploadSignature("abd")));
        ok(service.uploadFile(file("a.bin", new byte[]{1, 2, 3}), text("forum"), text(user.uid), text("a.bin"), md5));

        assertEquals("file_md5 does not match the file", refused(service.uploadFile(file("a.bin", new byte[]{1, 2, 4}),
                text("forum"), text(user.uid), text("a.bin"), md5)));
        refused(service.getUploadSignature(""));
    }
}
