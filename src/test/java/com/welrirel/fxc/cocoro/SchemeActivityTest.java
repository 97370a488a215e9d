/*
 * Tests the deep-link activity: follow resolves the manifest's activity for an intent, creates it,
 * asserts it finishes at once and returns the intent it started. A cocoro shop link must become
 * the shop action carrying its filter, an empty filter must add no extra, and an intent without
 * data must start nothing.
 */
package com.welrirel.fxc.cocoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {
    private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();

    /** Starts the activity that the manifest joins to the intent; returns the intent it starts. */
    private Intent follow(Intent intent) throws Exception {
        String name = packageManager.resolveActivity(intent, 0).activityInfo.name;
        SchemeActivity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(SchemeActivity.class), intent)
                .create().get();
        assertTrue(activity.isFinishing());
        // getNextStartedActivity returns null when nothing was started, which the last test relies
        // on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void deepLinkStartsShopPageWithItsFilter() throws Exception {
        Intent shop = follow(new Intent(Intent.ACTION_VIEW, Uri.parse("cocoro://shop?filter=promo")));
        assertEquals(PurchaseActivityTest.SHOP_ACTION, shop.getAction());
        assertEquals("promo", shop.getStringExtra("filter"));
        // The forwarded intent must resolve to PurchaseActivity itself through the manifest.
        assertEquals(PurchaseActivity.class.getName(), packageManager.resolveActivity(shop, 0).activityInfo.name);

        assertFalse(follow(new Intent(Intent.ACTION_VIEW, Uri.parse("cocoro://shop?filter="))).hasExtra("filter"));
    }

    @Test
    public void withoutSchemeItOnlyFinishes() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(), SchemeActivity.class);
        assertNull(follow(intent));
    }
}
