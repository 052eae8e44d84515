package com.ixtalin.Base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtalin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Before
    public void setUp() {
        TestSupport.freshStart();
    }

    @Test
    public void loginStateLivesInTheIxtalinPreferences() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertFalse(BaseApplication.isLoggedIn());
        RuntimeEnvironment.getApplication().getSharedPreferences("ixtalin", 0).edit()
                .putString("userid", "1001").commit();
        assertTrue(BaseApplication.isLoggedIn());
        assertEquals("1001", BaseApplication.getUid());
    }
}
