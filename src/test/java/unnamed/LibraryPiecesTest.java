/*
 * Unit checks for small helpers: path-to-URI parsing, a bitmap resource wrapped as a drawable, hex
 * and pattern helpers for SQL, an XOR and Base64 decoder, and JSON number reading and merging.
 * Further tests cover the download precheck and permission callback registry, a download-complete
 * interface called through its binder proxy, notification payload building, stored settings, a
 * group book list presenter and the shared toolbar. Most tests call static helpers directly; the
 * presenter test needs the service from TestSupport.useService and polls for its answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;

import com.alipay.apmobilesecuritysdk.f.a;
import com.app.readbook.TestSupport;
import com.app.readbook.ui.views.BaseToolBar;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void stringUriLoaderTurnsPathsIntoFileUrisAndKeepsSchemes() {
        // An absolute path becomes a file URI, a relative one still gets the file scheme, a string
        // that already has a scheme is parsed as is, and an empty string gives null.
        assertEquals(Uri.fromFile(new File("/sdcard/cover.jpg")), StringUriLoader.parseUri("/sdcard/cover.jpg"));
        assertEquals("file", StringUriLoader.parseUri("covers/a.jpg").getScheme());
        assertEquals(Uri.parse("http://127.0.0.1/a.jpg"), StringUriLoader.parseUri("http://127.0.0.1/a.jpg"));
        assertNull(StringUriLoader.parseUri(""));
    }

    @Test
    public void bitmapDrawableResourceWrapsTheBitmapResource() {
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        boolean[] recycled = {false};
        // The hand-made resource reports 32, which is 4 x 2 pixels at 4 bytes each for ARGB_8888,
        // and records whether recycle was called.
        Resource<Bitmap> bitmapResource = new Resource<Bitmap>() {
            public void recycle() { recycled[0] = true; }
            public int getSize() { return 32; }
            public Class<Bitmap> getResourceClass() { return Bitmap.class; }
            public Bitmap get() { return bitmap; }
        };
        // A null bitmap resource yields no drawable resource.
        assertNull(BitmapDrawableResource.obtain(RuntimeEnvironment.getApplication().getResources(), null));
        Resource<BitmapDrawable> drawable = BitmapDrawableResource.obtain(RuntimeEnvironment.getApplication().getResources(), bitmapResource);
        assertSame(bitmap, drawable.get().getBitmap());
        // The drawable resource reports the wrapped resource's size and passes recycle through to
        // it.
        assertEquals(32, drawable.getSize());
        drawable.recycle();
        assertTrue(recycled[0]);
    }

    @Test
    public void sqlUtilsGiveHexBlobLiteralsAndLikePatterns() {
        // Each byte becomes two upper-case hex digits: 10 is 0A, and -1, read as the unsigned byte
        // 255, is FF.
        assertEquals("0AFF", SqlUtils.toHex(new byte[]{10, -1}));
        // The blob literal wraps the same hex form in X'...'.
        assertEquals("X'01AB'", SqlUtils.toBlobLiteral(new byte[]{0x01, (byte) 0xAB}));
        // In these patterns ? matches one character and * any run, including none, so c?ver*.jpg
        // matches cover.jpg.
        assertTrue("cover.jpg".matches(SqlUtils.likeToRegex("c?ver*.jpg")));
        // A dot is literal, so it does not match the X in coverXjpg.
        assertFalse("coverXjpg".matches(SqlUtils.likeToRegex("cover.jpg")));
        // Parentheses, plus and brackets are treated literally too, so the name matches itself.
        assertTrue("cover (1)+[2].jpg".matches(SqlUtils.likeToRegex("cover (1)+[2].jpg")));
    }

    @Test
    public void xorCodecUndoesAnXorWithTheKey() throws Exception {
        byte[] plain = "书友".getBytes("UTF-8");
        String key = "k9";
        byte[] mixed = new byte[plain.length];
        // Each byte is XORed with the key character at the same position modulo the key length,
        // which is the mixing xorDecode has to undo.
        for (int i = 0; i < plain.length; i++) mixed[i] = (byte) (plain[i] ^ key.charAt(i % key.length()));
        String encoded = Base64.encodeToString(mixed, Base64.DEFAULT);
        StringBuilder expected = new StringBuilder();
        // Each byte is cast straight to a char with no UTF-8 decoding, so the expected result is a
        // char-per-byte string rather than the original text.
        for (byte b : plain) expected.append((char) b);
        assertEquals(expected.toString(), XorCodec.xorDecode(encoded, key));
        // An empty key yields null.
        assertNull(XorCodec.xorDecode(encoded, ""));
        assertEquals("plain", XorCodec.decodeBase64(Base64.encodeToString("plain".getBytes(), Base64.DEFAULT)));
    }

    @Test
    public void jsonUtilsReadLongsAndMergeWithLaterWinning() throws Exception {
        assertEquals(12, JsonUtils.getLong(new JSONObject("{\"id\":\"12\"}"), "id"));
        // A decimal string such as "12.5" is not read as a long, and the result is 0.
        assertEquals(0, JsonUtils.getLong(new JSONObject("{\"id\":\"12.5\"}"), "id"));
        // The null among the objects is skipped, and for a key found in several objects the later
        // one wins: b ends as 2 while a keeps 1.
        JSONObject merged = JsonUtils.mergeAll(new JSONObject("{\"a\":1,\"b\":1}"), null, new JSONObject("{\"b\":2}"));
        assertEquals(2, merged.getInt("b"));
        assertEquals(1, merged.getInt("a"));
        // With no apk_update_handler_enable setting the patch MIME type is accepted; setting it to
        // 0 turns that off.
        assertTrue(JsonUtils.isApkPatchMime(new DownloadSettings(new JSONObject()), "application/ttpatch"));
        assertFalse(JsonUtils.isApkPatchMime(new DownloadSettings(new JSONObject("{\"apk_update_handler_enable\":0}")), "application/ttpatch"));
        // With 0 first, the later value 30 is returned.
        assertEquals(30, RequestConfig.firstPositive(0, 30));
    }

    @Test
    public void theDownloaderPrecheckSkipsADownloadThatIsDoneAndPermissionsAnswerTheirCallback() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app.apk");
        file.createNewFile();
        // The cache holds a record for id 7 whose file exists, which is what the precheck needs to
        // treat that download as done.
        DownloadCache.getInstance(null).put(new DownloadInfo(7, "http://127.0.0.1/app.apk", file.getPath()));
        List<DownloadInfo> intercepted = new ArrayList<>();
        InterceptCallback callback = (done, level) -> intercepted.add(done);
        // Id 7 is intercepted and reported through the callback; id 8 has no cached record and is
        // not intercepted, so the callback runs once.
        assertTrue(new PrecheckFilter().intercept(new DownloadItem(7, "http://127.0.0.1/app.apk", file.getPath()), 1, callback));
        assertFalse(new PrecheckFilter().intercept(new DownloadItem(8, "http://127.0.0.1/b.apk", file.getPath()), 1, callback));
        assertEquals(1, intercepted.size());

        String[] answer = {null};
        // Robolectric does not grant runtime permissions unless a test does, so the camera request
        // is refused, onResult gets the permission name, and the registry must be empty
        // afterwards.
        CallbackRegistry.requestPermissions(new String[]{Manifest.permission.CAMERA}, new CallbackRegistry.ResultCallback() {
            public void onResult(String s) { answer[0] = "refused " + s; }
            public void onDone() { answer[0] = "done"; }
        });
        assertEquals("refused " + Manifest.permission.CAMERA, answer[0]);
        assertTrue(CallbackRegistry.callbacks.isEmpty());
    }

    @Test
    public void theDownloadCompleteHandlerCarriesTheRecordThroughItsBinder() throws Exception {
        List<DownloadInfo> got = new ArrayList<>();
        IDownloadCompleteHandler.Stub stub = new IDownloadCompleteHandler.Stub() {
            public void onComplete(DownloadInfo info) { got.add(info); }
            public boolean onCompleteWithResult(DownloadInfo info) { return info != null && info.id == 5; }
        };
        // For an in-process stub, asInterface hands back the stub itself.
        assertSame(stub, IDownloadCompleteHandler.Stub.asInterface(stub));
        // The proxy sends each call through the stub's transact, so the DownloadInfo is written to
        // and read back from a Parcel on the way.
        IDownloadCompleteHandler proxy = new IDownloadCompleteHandler.Stub.Proxy(stub);
        assertTrue(proxy.onCompleteWithResult(new DownloadInfo(5, "u", "p")));
        // A null record crosses the binder as null.
        proxy.onComplete(null);
        assertNull(got.get(0));
    }

    @Test
    public void notificationPayloadLeavesOutAnEmptyJumpUrl() throws Exception {
        // The empty jump URL is left out of the JSON, while show_toast is kept as true.
        JSONObject json = new JSONObject(NotificationPayload.buildPayload("x", "", true, "book"));
        assertFalse(json.has("notification_jump_url"));
        assertTrue(json.getBoolean("show_toast"));
    }

    @Test
    public void theSecuritySettingsReadBackDecryptedAndRefuseBlankNames() throws Exception {
        a.a(RuntimeEnvironment.getApplication(), "mod", "device", "abc-123");
        assertEquals("abc-123", a.a(RuntimeEnvironment.getApplication(), "mod", "device"));
        // The preference stored under the same names must not hold the plain value.
        assertTrue(!PreferenceUtil.getString(RuntimeEnvironment.getApplication(), "mod", "device", "").contains("abc"));
        assertNull(a.a(RuntimeEnvironment.getApplication(), "mod", " "));

        // The sysmod property holds JSON whose value for k is encrypted with CryptoUtil's key, and
        // reading k under sysmod must give v1.
        System.setProperty("sysmod", new JSONObject().put("k", CryptoUtil.encrypt(CryptoUtil.getKey(), "v1")).toString());
        assertEquals("v1", a.a("sysmod", "k"));
        // a write merges into the stored JSON and keeps what was there
        a.a("sysmod", "k2", "v2");
        assertEquals("v2", a.a("sysmod", "k2"));
        assertEquals("v1", a.a("sysmod", "k"));
        // An empty name and a blank name both give null.
        assertNull(a.a("", "k"));
        assertNull(SystemConfigStore.read(" "));
    }

    @Test
    public void aGroupListSendsItsPageAndSizeAndReachesTheView() throws Exception {
        TestSupport.useService();
        List<ApiResponse> loaded = new ArrayList<>();
        class View implements BookGroupView {
            public void onListLoaded(ApiResponse response) { loaded.add(response); }
            public void showLoading() { }
            public void dismissLoading() { }
            public void onMessage(String msg) { }
            public void onProgress(int progress) { }
            public void onComplete() { }
            public void onResult(ApiResponse response) { }
            public void onCancel() { }
        }
        // The answer reaches the view only through onListLoaded, the one callback this view
        // records.
        new ListPresenter(new View()).loadList(1, 1, 2, 1, false);
        TestSupport.waitFor(() -> !loaded.isEmpty());
        List<?> books = ((com.app.readbook.bean.BookListEntity) loaded.get(0).getData()).getBooklist();
        assertEquals(1, books.size());
        // page 2 of the group's books one a page, by readers: the second
        assertEquals("2", ((com.app.readbook.bean.Booklist) books.get(0)).getId());
    }

    @Test
    public void theBaseToolBarBackClosesItsScreen() {
        // A plain Activity hosts the toolbar so that its back click has a screen to finish.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseToolBar bar = new BaseToolBar(activity, null);
        bar.setTitle("书架");
        assertEquals("书架", bar.toolBarTitle.getText().toString());
        bar.toolBarBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
