/*
 * Drives the app's launcher under Robolectric with native graphics. The login activity starts the
 * terms screen. Accepting it finishes that screen, and its result code is handed back to the login
 * activity by hand, after which the login form must be visible. The screen's visible texts are
 * then printed and its whole view tree is drawn into a PNG. A second test checks that the rating
 * background from MultiplierSize picks its enabled or pressed drawable from a plain view's state.
 */
package com.fennero.marak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher in the host, against the backend stand-in. Run alone (see README), it prints
 * the texts of the screen the user sees and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // backend() starts the server process only when none is running in this JVM.
        // freshInstall() first waits for any background work of an earlier screen, then empties
        // the data dir and grants the permissions.
        TestHost.backend();
        TestHost.freshInstall();
    }

    @Test
    public void launcherShowsTheTermsThenTheLoginForm() throws Exception {
        // setup() takes the activity through create, start and resume, and LoginPage starts
        // TnCAwal from there. waitForStarted polls the recorded started intents for up to 30
        // seconds.
        ActivityController<LoginPage> login = Robolectric.buildActivity(LoginPage.class).setup();
        Intent terms = TestHost.waitForStarted(login.get(), TnCAwal.class);
        TnCAwal tnc = Robolectric.buildActivity(TnCAwal.class, terms).setup().get();
        TestHost.click(tnc, R.id.ivLanjut);
        assertTrue(tnc.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own, so the terms
        // screen's result code is fed to the launcher here, with null data.
        shadowOf(login.get()).receiveResult(terms, shadowOf(tnc).getResultCode(), null);
        assertTrue(!login.get().isFinishing());
        assertEquals(View.VISIBLE, login.get().findViewById(R.id.rlManualLogin).getVisibility());
        show(login.get());
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The decor view has its size from the layout done by setup(); createBitmap throws on a
        // zero width or height.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws.
        FileOutputStream out = new FileOutputStream(new File("target", "start.png"));
        // PNG is lossless, so the quality value of 100 has no effect.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    @Test
    public void ratingBackgroundDrawsOnAPlainViewAndFollowsItsPresses() {
        ColorDrawable enabled = new ColorDrawable(Color.WHITE), pressed = new ColorDrawable(Color.BLUE);
        View v = new View(RuntimeEnvironment.getApplication());
        v.setBackground(MultiplierSize.getInstance().bgDrawableRating(enabled, pressed, new ColorDrawable(Color.GRAY)));
        // assertSame compares identity, so the returned background must hold the very drawables
        // passed in. A fresh view is enabled and not pressed, so the enabled one is current.
        assertSame(enabled, v.getBackground().getCurrent());
        v.setPressed(true);
        assertSame(pressed, v.getBackground().getCurrent());
    }

    private static void printTexts(View v) {
        // A hidden or gone view ends the walk for its whole subtree, even for children that are
        // themselves VISIBLE.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("screen: " + ((TextView) v).getText());
        }
        // The walk is depth-first, so texts print in the order the layout nests them.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
