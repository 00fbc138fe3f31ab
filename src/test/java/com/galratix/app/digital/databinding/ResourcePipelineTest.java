/*
 * Tests of the app's compiled resources. One test inflates a generated view binding and checks
 * that its view fields are set. The other compares resource ids from library R classes with what
 * Resources.getIdentifier finds under the app's package, then reads a string back through its id.
 */
package com.galratix.app.digital.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resources that aapt compiled are the ones the app's own classes find at run time. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void bindingInflatesItsLayoutAndFindsItsViews() {
        Context context = ApplicationProvider.getApplicationContext();
        // Inflated with no parent; non-null fields show that the layout holds views with those
        // ids.
        ActivityBarcodeScanBinding binding = ActivityBarcodeScanBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.getRoot());
        assertNotNull(binding.scanText);
        assertNotNull(binding.scanView);
    }

    @Test
    public void firstCommitIdsArePinnedInTheTable() {
        Resources res = ApplicationProvider.<Context>getApplicationContext().getResources();
        // Library resources are looked up under the app's package, where they are merged.
        String pkg = "com.galratix.app.vplayer";
        // The constant compiled into the library's R class must equal the id in the runtime table.
        assertEquals(jp.co.ixnerex.drm.typical.R.string.wsdrm_typical_licenseExpired,
                res.getIdentifier("wsdrm_typical_licenseExpired", "string", pkg));
        assertEquals(jp.co.ixnerex.drm.typical.R.layout.wsdrm_typical_ssl_warning,
                res.getIdentifier("wsdrm_typical_ssl_warning", "layout", pkg));
        assertEquals(androidx.savedstate.ktx.R.id.view_tree_saved_state_registry_owner,
                res.getIdentifier("view_tree_saved_state_registry_owner", "id", pkg));
        // Reading the string through the library's id shows that the id points at the expected
        // text.
        assertEquals("ライセンスの有効期限が切れています", res.getString(jp.co.ixnerex.drm.typical.R.string.wsdrm_typical_licenseExpired));
    }
}
