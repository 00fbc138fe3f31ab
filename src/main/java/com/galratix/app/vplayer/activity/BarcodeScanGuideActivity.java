/*
 * Guide screen that only supplies its layout resource to the shared base activity.
 */
package com.galratix.app.vplayer.activity;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseActivity;

public class BarcodeScanGuideActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_barcode_scan_guide;
    }
}
