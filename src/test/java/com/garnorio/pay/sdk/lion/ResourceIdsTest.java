package com.garnorio.pay.sdk.lion;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every resource the apk holds under a lion.R name sits at that name's lion.R value. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void resourcesSitUnderTheirLionValues() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getClasses()) {
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field field : type.getFields()) {
                int found = res.getIdentifier(field.getName(), type.getSimpleName(), "com.fennonex.test");
                if (found != 0) {
                    assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), found);
                }
            }
        }
    }
}
