/*
 * Robolectric tests of how TorlaNixApiClient builds its requests, using a MockWebServer that setup
 * starts and makes the app's API host. answer queues one canned body, waits on the call's
 * Observable through TestSupport.await, then takes the request the client sent. Each check can
 * therefore read the path or body the client produced. One test uses a ShopServer to check a value
 * coming back from its cart. Another decrypts and verifies the signed form body sent by
 * registerNotify.
 */
package com.torlanix.retrofit;

import android.util.Base64;

import com.torlanix.data.model.apirequest.InfoModuleOfficialValues;
import com.torlanix.data.model.apirequest.RecommendSalePageListValue;
import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.brivanor.TestSupport;
import app.brivanor.stub.ShopServer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TorlaNixApiClientTest {

    private MockWebServer web;

    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        web.start();
        // pointAt re-runs the application's onCreate with this host, so calls made after it go to
        // the mock server.
        TestSupport.pointAt("127.0.0.1:" + web.getPort());
    }

    @After
    public void tearDown() throws Exception {
        web.shutdown();
    }

    /**
     * Exactly one response is queued per call; takeRequest blocks until a request arrives and
     * returns requests in arrival order, so several calls in one test pair up with their answers
     * in turn.
     */
    private RecordedRequest answer(rx.Observable<?> call, String json) throws Exception {
        web.enqueue(new MockResponse().setBody(json));
        TestSupport.await(call);
        return web.takeRequest();
    }

    @Test
    public void cartCountComesFromTheStandInServer() throws Exception {
        // startServer points the app at this server's port instead, so the MockWebServer from
        // setup gets no request in this test.
        ShopServer server = TestSupport.startServer();
        try {
            // Quantity 2 for sale page 7 is expected back as the string "2" from the cart count
            // call for shop 49.
            server.state.cart.put(7, 2);
            assertEquals("2", TestSupport.await(TorlaNixApiClient.getShoppingCartItemCount(49)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void registerNotifySendsSignedCipherTextOfTheRequest() throws Exception {
        RecordedRequest request = answer(TorlaNixApiClient.registerNotify("udid-1", 49, "tok"), "{}");
        Map<String, String> form = new HashMap<String, String>();
        // Splits the form on & and then on the first =, so a value that contains = stays whole
        // before it is URL-decoded.
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        // The SHA-256 of a shop-specific phrase gives the key material: bytes 0 to 15 form the AES
        // key and bytes 16 to 31 the HMAC key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("brivanor-shop-49".getBytes(StandardCharsets.UTF_8));
        // The decoded cipher text carries its 16-byte IV in front, so the first 16 bytes are used
        // as the IV and the rest as data.
        byte[] raw = Base64.decode(form.get("cipherText"), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"),
                new IvParameterSpec(Arrays.copyOf(raw, 16)));
        String json = new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
        assertEquals("{\"UDID\":\"udid-1\",\"ShopID\":49,\"platformID\":\"Android\",\"token\":\"tok\"}", json);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(Arrays.copyOfRange(digest, 16, 32), "HmacSHA256"));
        // The signature is expected to be HMAC-SHA256 over timeStamp followed by the Base64
        // cipherText, both as sent, encoded as Base64 without line wraps.
        String expected = Base64.encodeToString(mac.doFinal((form.get("timeStamp") + form.get("cipherText"))
                .getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        assertEquals(expected, form.get("signature"));
    }

    @Test
    public void queryBuildingRules() throws Exception {
        InfoModuleOfficialValues info = new InfoModuleOfficialValues();
        info.shopId = 49;
        info.infoModuleClients = new ArrayList<InfoModuleClientOfficial>();
        for (int i = 0; i < 2; i++) {
            InfoModuleClientOfficial client = new InfoModuleClientOfficial();
            client.InfoModuleId = "m" + i;
            client.InfoModuleType = "Article";
            client.Order = 3;
            info.infoModuleClients.add(client);
        }
        // The client list is expected flattened into indexed keys infos[i].Field after shopId,
        // with the brackets percent-encoded as %5B and %5D.
        assertTrue(answer(TorlaNixApiClient.getInfoModuleOfficial(info), "[]").getPath().endsWith(
                "?shopId=49&infos%5B0%5D.InfoModuleId=m0&infos%5B0%5D.InfoModuleType=Article&infos%5B0%5D.Order=3"
                        + "&infos%5B1%5D.InfoModuleId=m1&infos%5B1%5D.InfoModuleType=Article&infos%5B1%5D.Order=3"));

        RecommendSalePageListValue recommend = new RecommendSalePageListValue();
        recommend.shopId = 49;
        recommend.cidList = new ArrayList<Integer>(Arrays.asList(3, 7));
        recommend.maxCount = 10;
        recommend.orderby = "Price";
        // orderby "Price" is expected as lowercase orderBy=price, and startIndex=0 is expected
        // even though the value object sets no start.
        assertTrue(answer(TorlaNixApiClient.getRecommendSalePages(recommend), "{}").getPath().endsWith(
                "?shopId=49&cidList%5B0%5D=3&cidList%5B1%5D=7&maxCount=10&orderBy=price&startIndex=0"));

        // The template name is expected with the prefix MobileHome_.
        assertTrue(answer(TorlaNixApiClient.getLayoutTemplateData(49, "Default"), "[]").getPath()
                .endsWith("templateCode=MobileHome_Default"));
        assertTrue(answer(TorlaNixApiClient.getFrontendList(49, 20, 10), "[]").getPath().endsWith("startIdx=20&count=10"));
        // The last argument, 40, is expected as startIndex.
        assertTrue(answer(TorlaNixApiClient.getPromoteSalePages(49, 5, 0, 0, 40), "{}").getPath().endsWith("startIndex=40"));

        // The ids are expected as a single comma-joined form field called body, in the given order
        // and not sorted; %2C is the encoded comma.
        String body = answer(TorlaNixApiClient.getSalePagesByIds(new ArrayList<Integer>(Arrays.asList(12, 5, 40))), "{}")
                .getBody().readUtf8();
        assertEquals("body=12%2C5%2C40", body);
    }
}
