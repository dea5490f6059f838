/*
 * Checks which screen the app opens at start: LoginActivity when nothing is signed in, and
 * MainActivity listing the machines after signIn().
 */
package com.raltalia.mengya;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.raltalia.mengya.ui.activity.LoginActivity;
import com.raltalia.mengya.ui.activity.MainActivity;

import org.junit.Test;

/** The start: SplashActivity, through MyApplication as the manifest joins them, opens login or home. */
public class StartTest extends AppTest {

    @Test
    public void withoutTokenTheAppOpensLogin() {
        assertTrue(startApp() instanceof LoginActivity);
    }

    @Test
    public void withTokenTheAppOpensHomeWithTheMachines() throws Exception {
        // This must run before startApp, because the start screen chooses between login and home
        // when it opens.
        signIn();
        Activity home = startApp();
        assertTrue(home instanceof MainActivity);
        // The machine names appear after home opens, so the test waits for one before checking the
        // rest.
        waitFor("the machines", () -> texts(home).contains("小熊猫"));
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("萌萌兔", "独角兽")));
    }
}
