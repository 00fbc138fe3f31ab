package com.galratix.app.digital.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.adapter.detail.TvDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens' layouts hold the views that their binding classes look up. */
@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {

    private final Context context = new ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), com.galratix.app.vplayer.R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void rodSearchDialogBindsItsFiveIncludedSpinnerAreasInTheRefineTab() {
        DialogRodSearchBinding binding = DialogRodSearchBinding.inflate(inflater);

        ViewRodSearchSpinnerAreaBinding[] areas = {binding.viewGroupArea, binding.viewTeamArea,
                binding.viewYearArea, binding.viewMonthArea, binding.viewSortArea};
        for (ViewRodSearchSpinnerAreaBinding area : areas) {
            assertSame(binding.layoutRefineSearch, area.getRoot().getParent());
        }
        assertNotSame(binding.viewGroupArea.spinnerRefine, binding.viewSortArea.spinnerRefine);
        // The refine tab opens first; the keyword field waits in the hidden keyword area.
        assertEquals(View.GONE, binding.layoutKeywordSearch.getVisibility());
        assertSame(binding.layoutKeywordSearch, binding.editSearchWord.getParent());
        assertTrue(binding.btnSearch.getText().length() > 0);
    }

    @Test
    public void twoColumnScrollItemMergesItsRowsIntoTheScrollView() {
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        ViewTwoColumnScrollItemBinding binding =
                ViewTwoColumnScrollItemBinding.inflate(inflater, scrollView);

        assertEquals(1, scrollView.getChildCount());
        assertSame(binding.thumbnailList, binding.thumbnailListOne.getParent());
        assertEquals(LinearLayout.HORIZONTAL, binding.thumbnailListTwo.getOrientation());
    }

    @Test
    public void tvDeviceRowShowsTheDeviceNameThroughItsDataBinding() {
        View root = inflater.inflate(R.layout.view_tv_list_drop_down_view, null);
        ViewTvListDropDownViewBinding binding = new ViewTvListDropDownViewBindingImpl(null, root);

        binding.setTvDevice(TvDevice.REGZA);
        binding.executePendingBindings();

        assertSame(root, binding.text);
        assertEquals("レグザ", binding.text.getText().toString());
    }
}
