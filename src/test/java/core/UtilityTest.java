/*
 * Tests assorted helpers under Robolectric: notch padding and window flags, EXIF rotation reading,
 * SSL socket setup with a pinned certificate, AppInfo's package data and duration format, a proxy
 * selector that bypasses proxies, theme colour lookup and the contract helper. Each test builds
 * its own inputs. The certificate is a PEM constant handed out through a fresh stream on every
 * use.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

import androidx.exifinterface.media.ExifInterface;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.Proxy;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;

import cn.NoProxySelector;
import contracts.ContractsKt;
import dp.helper.AppInfo;
import exif.ExifRotation;
import kotlin.Unit;
import net.ralmero.SslSocketHelper;
import notch.NotchHelper;
import ui.base.ThemeResolver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    // self-signed, valid 2000-2164
    private static final String PEM = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBMjCB2KADAgECAgkA4eTzLHB2vmgwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAxMB\n"
            + "dDAgFw0wMDAxMDEwMDQwMDNaGA8yMTY0MDQxMDAwNDAwM1owDDEKMAgGA1UEAxMB\n"
            + "dDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABDfVbKB8hlxWp/7wDr64uB+g0Na2\n"
            + "0cWGnRxCpW+Qalnqdkl2eUKXxvYHcvNnTF2zCdOrTTeSh2qzwXjinrZfN72jITAf\n"
            + "MB0GA1UdDgQWBBRr4O1KgmZVwtJJbQvvA4mDXWJSeTAKBggqhkjOPQQDAgNJADBG\n"
            + "AiEAvrH5t5Kzlzy/AqN9Qx4serDCmGpIfysKPssGKza1jckCIQDyjleXD3mN5c1Z\n"
            + "fiD+bAHoCkcBPiYcFZXy7Pa2PeK+LA==\n"
            + "-----END CERTIFICATE-----\n";

    /**
     * Returns a new stream on each call, because certificate parsing and createSslSocketConfig
     * read their stream to the end.
     */
    private static ByteArrayInputStream pem() {
        return new ByteArrayInputStream(PEM.getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void notchPaddingSubtractsTheStatusBarOnlyWithANotch() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        float real = NotchHelper.INSTANCE.getRealScreenHeight(a);
        float bar = NotchHelper.INSTANCE.getStatusBarHeight(a);
        assertTrue(bar > 0);
        assertFalse(NotchHelper.INSTANCE.hasNotch(a));
        // Without a notch, the padding is the whole real screen height in dp plus 0.5. With a
        // notch, the status bar height is taken off first.
        assertEquals(real / 3 + 0.5f, NotchHelper.INSTANCE.getNotchPadding(a), 0.001f);
        assertEquals(3842, a.getWindow().getDecorView().getSystemUiVisibility());
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0);
        // Declaring this system feature is enough to make hasNotch return true here.
        shadowOf(a.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertTrue(NotchHelper.INSTANCE.hasNotch(a));
        assertEquals((real - bar) / 3 + 0.5f, NotchHelper.INSTANCE.getNotchPadding(a), 0.001f);
    }

    @Test
    public void exifRotationFromFileAndBytes() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "r.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A small real JPEG is written because ExifInterface can save tags only into an image
            // file it supports.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // saveAttributes rewrites the file, so the bytes read afterwards carry the orientation
        // tag.
        exif.saveAttributes();
        byte[] bytes = Files.readAllBytes(file.toPath());
        // All three readers map ORIENTATION_ROTATE_90 to 90 degrees.
        assertEquals(90, ExifRotation.INSTANCE.rotationFromFile(file));
        assertEquals(90, ExifRotation.INSTANCE.rotationFromBytes(bytes));
        assertEquals(90, ExifRotation.INSTANCE.safeRotationFromBytes(bytes));
        // A missing file gives 0 instead of an exception.
        assertEquals(0, ExifRotation.INSTANCE.rotationFromFile(new File(file.getParent(), "missing.jpg")));
        // androidx ExifInterface reads unreadable bytes as "no EXIF" rather than throwing
        assertEquals(0, ExifRotation.INSTANCE.safeRotationFromBytes("not a jpeg".getBytes()));
    }

    @Test
    public void sslConfigUsesSystemStoreOrPinnedFallback() throws Exception {
        // With no certificates, keystore or password, the config uses the platform trust manager
        // directly.
        SslSocketHelper.SslSocketConfig system = SslSocketHelper.createSslSocketConfig(null, null, null);
        assertNotNull(system.socketFactory);
        assertFalse(system.trustManager instanceof SslSocketHelper.FallbackTrustManager);

        SslSocketHelper.SslSocketConfig pinned = SslSocketHelper.createSslSocketConfig(
                new java.io.InputStream[]{pem()}, null, null);
        assertNotNull(pinned.socketFactory);
        // Pinned certificates wrap trust checks in FallbackTrustManager.
        assertTrue(pinned.trustManager instanceof SslSocketHelper.FallbackTrustManager);
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(pem());
        X509Certificate[] chain = {cert};
        // The self-signed chain is not in the system store, so the plain trust manager rejects it.
        // The fallback accepts it, and the next call returning normally is the assertion.
        assertThrows(CertificateException.class, () -> system.trustManager.checkServerTrusted(chain, "ECDHE_ECDSA"));
        pinned.trustManager.checkServerTrusted(chain, "ECDHE_ECDSA"); // the system store refuses, the pinned one accepts

        // unreadable pinned certificates or keystore fail; they neither fall back to the system store nor drop the client key
        assertThrows(IllegalArgumentException.class, () -> SslSocketHelper.createSslSocketConfig(
                new java.io.InputStream[]{new ByteArrayInputStream("not a cert".getBytes())}, null, null));
        assertThrows(IllegalArgumentException.class, () -> SslSocketHelper.createSslSocketConfig(
                null, new ByteArrayInputStream("not a keystore".getBytes()), "secret"));
        // With no inputs, the helper returns null rather than an empty array. With a certificate
        // stream and no password, createKeyManagers also returns null instead of throwing, unlike
        // the unreadable keystore given with a password.
        assertNull(SslSocketHelper.createTrustManagers());
        assertNull(SslSocketHelper.createKeyManagers(pem(), null));
    }

    @Test
    public void appInfoLoadsThePackageAndFormatsDurations() {
        Application app = RuntimeEnvironment.getApplication();
        // appName and versionName are static caches. Clearing them makes the getters read the
        // package again instead of returning values left by another test.
        AppInfo.appName = null;
        AppInfo.versionName = null;
        assertEquals("ShowSDA", AppInfo.getAppName(app));
        assertEquals("1.0", AppInfo.getVersionName(app)); // the manifest names no version
        // Seconds are formatted as minutes:seconds with two digits each, so 125 gives 02:05.
        // Minutes are not wrapped into hours, so 6000 gives 100:00.
        assertEquals("02:05", AppInfo.formatDuration(125));
        assertEquals("100:00", AppInfo.formatDuration(6000));
    }

    @Test
    public void smallHelpers() {
        // Any URI gets a one-element list holding NO_PROXY, and a null URI is rejected.
        assertEquals(Collections.singletonList(Proxy.NO_PROXY), NoProxySelector.INSTANCE.select(URI.create("https://example.com")));
        assertThrows(IllegalArgumentException.class, () -> NoProxySelector.INSTANCE.select(null));

        // AppTheme resolves accent, primary and primary-dark to the fully opaque ARGB values
        // below.
        ThemeResolver app = new ThemeResolver(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.sd.showsda.R.style.AppTheme), null) {};
        assertEquals(0xFFFF4081, app.getColorAccent());
        assertEquals(0xFF3F51B5, app.getColorPrimary());
        assertEquals(0xFF303F9F, app.getColorPrimaryDark());
        ThemeResolver plain = new ThemeResolver(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.R.style.Theme_Material), null) {};
        assertEquals(0, plain.getColorAccent()); // not set in that theme

        // the contract builder is never run
        boolean[] ran = {false};
        ContractsKt.contract(b -> { ran[0] = true; return Unit.INSTANCE; });
        assertFalse(ran[0]);
    }
}
