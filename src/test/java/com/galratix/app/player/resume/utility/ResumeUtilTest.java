package com.galratix.app.player.resume.utility;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.player.resume.entity.ResumeContentsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resume positions are kept per product, bitrate, part and play type, and a later save replaces them. */
@RunWith(RobolectricTestRunner.class)
public class ResumeUtilTest {

    private static ResumeContentsEntity entity(int part) {
        ResumeContentsEntity e = new ResumeContentsEntity();
        e.setProductId("abc00001dl");
        e.setContentId("abc00001");
        e.setBitrate(3);
        e.setPartNo(part);
        e.setPlayType("streaming");
        return e;
    }

    @Test
    public void savedPositionIsReadBackAndUpdated() {
        ResumeUtil util = new ResumeUtil(ApplicationProvider.getApplicationContext());
        assertEquals(0, util.getResumPosition(entity(1)));

        util.reflectionResumeContents(entity(1), 65_000L);
        util.reflectionResumeContents(entity(2), 5_000L);
        assertEquals(65_000L, util.getResumPosition(entity(1)));
        assertEquals(5_000L, util.getResumPosition(entity(2)));

        // Playback to the end stores 0, so the title starts over next time.
        util.reflectionResumeContents(entity(1), 0L);
        assertEquals(0, util.getResumPosition(entity(1)));
        assertEquals(5_000L, util.getResumPosition(entity(2)));
    }
}
