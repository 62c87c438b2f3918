package com.garnorio.ccpay.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garnorio.ccpay.bean.FlashCheckResult;
import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.bean.response.DetailResult;
import com.garnorio.ccpay.network.media.UploadCallback;
import com.garnorio.ccpay.network.media.UploadImageRequest;
import com.garnorio.ccpay.network.protocols.AccountLoginRequest;
import com.garnorio.ccpay.network.protocols.AddAuthProtocol;
import com.garnorio.ccpay.network.protocols.GiftActionProtocol;
import com.garnorio.ccpay.network.protocols.GiftbagDetailRequest;
import com.garnorio.ccpay.network.protocols.ImageUploader;
import com.garnorio.ccpay.network.protocols.ProtocolLoginCheckFlashStatus;
import com.garnorio.ccpay.network.protocols.SdkConfigProtocol;
import com.garnorio.ccpay.network.protocols.SendRegisterSmsProtocol;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.network.protocols.TokenLoginProtocol;
import com.garnorio.ccpay.network.protocols.UploadListener;
import com.garnorio.ccpay.network.protocols.UserNameByPhoneRequest;
import com.garnorio.ccpay.network.protocols.composite.OrderPayLoader;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.standin.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Server calls through the request layer against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {

    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        SDK.getInstance().init(context);
        server = BackendServer.start(new String(getClass().getResourceAsStream("/backend-seed.json").readAllBytes(), StandardCharsets.UTF_8));
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(HttpRequestManager.ORIGIN_PROPERTY);
    }

    @Test
    public void replyReachesOnSuccessWithItsBeanOnThePostingThread() throws Exception {
        Recorder r = post(new Recorder(), l -> new GiftbagDetailRequest(context, "g1", l));
        assertEquals("[start, success, finish]", r.events.toString());
        assertEquals("新手礼包", ((GiftBagBean) r.result.second).giftName);
        assertEquals(Looper.getMainLooper().getThread(), r.thread);
    }

    @Test
    public void failureReplyUnknownActionAndUnreachableServerReachOnFailure() throws Exception {
        Recorder r = post(new Recorder(), l -> new AddAuthProtocol(context, l).setIdCardNumber("1"));
        assertEquals("[start, failure 1001 请先登录, finish]", r.events.toString());
        r = post(new Recorder(), l -> new GiftActionProtocol(context, "g1", "", "v3.giftbag.unknown", l));
        assertEquals("[start, failure 1002 未知接口：v3.giftbag.unknown, finish]", r.events.toString());
        server.stop();
        r = post(new Recorder(), l -> new GiftbagDetailRequest(context, "g1", l));
        assertEquals("[start, failure -1 网络连接失败，请检查网络后重试, finish]", r.events.toString());
    }

    @Test
    public void smsCodeIsCheckedAgainstTheOneSent() throws Exception {
        post(new Recorder(), l -> new SendRegisterSmsProtocol(context, "v3.user.sendResetPasswordSms", "13900000001", "", l));
        String code = server.latestSmsCode("13900000001");
        Recorder wrong = post(new Recorder(), l -> new UserNameByPhoneRequest(context, "13900000001", "000000".equals(code) ? "111111" : "000000", l));
        assertEquals("[start, failure -1 验证码错误或已过期, finish]", wrong.events.toString());
        Recorder right = post(new Recorder(), l -> new UserNameByPhoneRequest(context, "13900000001", code, l));
        assertEquals("player01", right.result.second);
    }

    @Test
    public void flashCheckTokenSignsInTheSimPhoneOnce() throws Exception {
        FlashCheckResult flash = (FlashCheckResult) post(new Recorder(), l -> new ProtocolLoginCheckFlashStatus(context, l)).result.second;
        assertEquals("139****0009", flash.phone);
        Recorder login = post(new Recorder(), l -> new TokenLoginProtocol(context, flash.token, 4, l));
        assertEquals("u13900000009", ((SdkUser) login.result.second).account);
        Recorder again = post(new Recorder(), l -> new TokenLoginProtocol(context, flash.token, 4, l));
        assertEquals("[start, failure 1002 本机号码校验失败, finish]", again.events.toString());
    }

    @Test
    public void configReplyFillsTheServiceSettings() throws Exception {
        assertEquals("800000000", ServiceConfig.getServiceQQ(context));
        post(new Recorder(), l -> new SdkConfigProtocol(context, 1, l));
        assertEquals("800012345", ServiceConfig.getServiceQQ(context));
    }

    @Test
    public void compositeLoaderMergesTwoActionsInOneCall() throws Exception {
        Recorder r = post(new Recorder(), l -> new OrderPayLoader(context, "100", l));
        DetailResult merged = (DetailResult) r.result.second;
        assertEquals("开服攻略", merged.detail.title);
        assertEquals(2, merged.entries.size());
        r = post(new Recorder(), l -> new OrderPayLoader(context, "999", l));
        assertEquals("[start, failure 3000 帖子不存在或已删除, finish]", r.events.toString());
    }

    @Test
    public void uploadCarriesItsFilePart() throws Exception {
        List<String> seen = new ArrayList<>();
        new UploadImageRequest(pngFile().getPath(), new UploadCallback() {
            public void onUploadStart(String filePath) {
                seen.add("start");
            }

            public void onUploadFailed(String filePath, Object obj) {
                seen.add("failed");
            }

            public void onUploadSuccess(String filePath, String id, String previewUrl) {
                seen.add("success " + previewUrl);
            }
        }).execute();
        assertEquals(2, seen.size());
        assertTrue(seen.get(1), seen.get(1).matches("success https://img.example/upload/\\d+.jpg"));
    }

    @Test
    public void idPhotosGoToQiniuWithTheSignedInUsersUploadToken() throws Exception {
        Recorder login = post(new Recorder(), l -> new AccountLoginRequest(context, "player01", "secret01", l));
        SdkUser user = (SdkUser) login.result.second;
        SDK.getInstance().onLoginSuccess(user);
        List<String> seen = new ArrayList<>();
        ImageUploader.getInstance().upload(context, Arrays.asList(pngFile().getPath()), new UploadListener() {
            public void onUploadFinished(String serverFileUrl) {
            }

            public void onUploadFailed(String serverErrorMsg) {
                seen.add("failed " + serverErrorMsg);
            }

            public void onProgress(String filePath, long rate, long total) {
            }

            public void onUploadStart() {
            }

            public void onUploadCancel() {
                seen.add("done " + ImageUploader.getInstance().getUploadedUrls());
            }
        });
        for (long end = System.currentTimeMillis() + 10000; seen.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(seen), seen.get(0).matches("done \\[u/" + user.primaryUid + "/\\w+\\.png]"));
    }

    private static File pngFile() throws Exception {
        File image = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return image;
    }

    interface Maker {
        BaseRequest make(RequestListener listener);
    }

    private static Recorder post(Recorder r, Maker maker) throws Exception {
        maker.make(r).postRequest();
        for (long end = System.currentTimeMillis() + 10000; !r.events.contains("finish") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return r;
    }

    static class Recorder extends EmptyRequestListener {
        final List<String> events = new ArrayList<>();
        Pair result;
        Thread thread;

        public void onStart() {
            events.add("start");
        }

        public void onSuccess(Object result) {
            this.result = (Pair) result;
            thread = Thread.currentThread();
            events.add("success");
        }

        public void onFailure(int code, String msg) {
            events.add("failure " + code + " " + msg);
        }

        public void onFinish() {
            events.add("finish");
        }
    }
}
