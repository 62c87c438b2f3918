package com.garnorio.ccpay.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * States the anti-addiction, one-key login, rebate and community screens branch on, read from
 * replies as the backend stand-in sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanStatusRulesTest {

    @Test
    public void gameTimePromptsOnlyForALimitWithAMessage() throws Exception {
        GameTimeInfo hard = new GameTimeInfo(new JSONObject("{surplusSeconds:0,msg:'今日时长已用完',limitType:2,mustAuth:true}"));
        assertTrue(hard.isValid() && hard.needsPrompt() && hard.isHardLimit() && hard.mustAuth());
        GameTimeInfo silent = new GameTimeInfo(new JSONObject("{surplusSeconds:600,limitType:1}"));
        assertTrue(silent.isSoftLimit());
        assertFalse(silent.needsPrompt());
        assertFalse(new GameTimeInfo(new JSONObject("{msg:'x'}")).isValid());
    }

    @Test
    public void flashLoginValidAndLocalComeFromStatusAndCheckType() throws Exception {
        FlashCheckResult server = new FlashCheckResult(new JSONObject("{flashStatus:1,checkType:0,token:'t'}"));
        assertTrue(server.isValid());
        assertFalse(server.isLocal());
        assertTrue(new FlashCheckResult(new JSONObject("{flashStatus:0,checkType:1}")).isLocal());
        assertFalse(new FlashCheckResult().isValid());
    }

    @Test
    public void subjectRowKindAndRebateWindowFollowTheirFields() throws Exception {
        assertEquals(2, new SubjectBean(new JSONObject("{subjectType:2,images:['a.png']}")).viewType);
        SubjectBean images = new SubjectBean(new JSONObject("{images:['a.png'],user:{userId:'7',userIcon:'i.png'}}"));
        assertEquals(1, images.viewType);
        assertEquals("a.png", images.images.get(0).url);
        assertEquals("i.png", images.user.avatar);
        assertEquals("7", images.userId);
        assertEquals(0, new SubjectBean(new JSONObject("{}")).viewType);
        assertTrue(new ActivityInfo(new JSONObject("{startTime:1}")).isForever());
        assertFalse(new ActivityInfo(new JSONObject("{startTime:1,endTime:2}")).isPermanent());
    }
}
