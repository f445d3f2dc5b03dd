/*
 * Tests IpLocationHelper through CommonManager: a location fetched from FakeBackend is cached and
 * passes the city check, and isCityBlocked's matching against city_black_list is driven by caching
 * hand-made IpInfo values. Each test calls init first.
 */
package com.milavia.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.milavia.app.common.model.IpInfo;
import com.quarolor.mvshow.video.server.FakeBackend;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IP location fetched at CommonManager.init and the city check against city_black_list. */
@RunWith(RobolectricTestRunner.class)
public class IpLocationHelperTest {
  @BeforeClass public static void backend() { FakeBackend.start(); }

  @Test public void locationFromServerIsCachedAndNotBlocked() throws Exception {
    CommonManager.getInstance().init(ApplicationProvider.getApplicationContext(), new RecordingConfig());
    AtomicBoolean loaded = new AtomicBoolean();
    CommonManager.getInstance().loadIpLocation(ok -> loaded.set(ok));
    // Waits up to 100 rounds of 50 ms, about 5 s, running main-looper tasks each round so work
    // posted to the main thread can finish.
    for (int i = 0; i < 100 && !loaded.get(); i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
    assertTrue(loaded.get());
    // The expected province and city are what FakeBackend answers.
    IpInfo cached = IpLocationHelper.getCachedIpLocation();
    assertEquals("浙江省", cached.province);
    assertEquals("杭州市", cached.city);
    assertFalse(IpLocationHelper.isCityBlocked());
  }

  @Test public void blackListMatchesCityPrefixThenProvinceAndBlocksUnknown() {
    CommonManager.getInstance().init(ApplicationProvider.getApplicationContext(), new RecordingConfig());
    // Shenzhen is blocked but Guangzhou in the same province is not, so a city entry does not
    // block its whole province.
    assertTrue(blocked("广东省", "深圳市"));
    assertFalse(blocked("广东省", "广州市"));
    assertTrue(blocked("上海市", ""));     // no city: the province is matched
    // A null city in a province that is not listed passes.
    assertFalse(blocked("浙江省", null));
    assertTrue(blocked("", "杭州市"));      // unknown province
  }

  private static boolean blocked(String province, String city) {
    IpInfo info = new IpInfo();
    info.province = province;
    info.city = city;
    // Replaces the cached location that isCityBlocked reads, so each case overwrites the one
    // before.
    IpLocationHelper.cacheIpLocation(info);
    return IpLocationHelper.isCityBlocked();
  }
}
