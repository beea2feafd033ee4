package ru.velneren.metallCalck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's start, as README names it: MyApplication, the lifecycle provider, MainActivity, and
 * every screen opened from the main menu and from each sub-menu.
 */
public class StartTest extends AppTest {

    @Test
    public void appStartsAndOpensEveryScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The main menu, then the pipe, bar, sheet, profile tube, angle, beam and channel menus.
        assertEquals(Arrays.asList(11, 2, 2, 4, 11, 7, 25, 11), openAll(main, new ArrayList<>()));
    }
}
