package ru.velneren.metallCalck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start, as README names it: MyApplication, the lifecycle provider, MainActivity, and
 * every screen opened from the main menu and from each sub-menu.
 */
public class StartTest extends AppTest {

    static List<ImageButton> imageButtons(View view, List<ImageButton> found) {
        if (view instanceof ImageButton) {
            found.add((ImageButton) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                imageButtons(group.getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Clicks each image button of the activity, starts the screen it asks for and, for a menu,
     * opens that menu's screens too. Returns how many buttons each menu reached has.
     */
    List<Integer> openAll(Activity activity, List<Integer> menus) {
        List<ImageButton> buttons = imageButtons(activity.getWindow().getDecorView(), new ArrayList<>());
        menus.add(buttons.size());
        for (ImageButton button : buttons) {
            Activity screen = open(activity, button.getId());
            if (!imageButtons(screen.getWindow().getDecorView(), new ArrayList<>()).isEmpty()) {
                openAll(screen, menus);
            }
        }
        return menus;
    }

    @Test
    public void appStartsAndOpensEveryScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The main menu, then the pipe, bar, sheet, profile tube, angle, beam and channel menus.
        assertEquals(Arrays.asList(11, 2, 2, 4, 11, 7, 25, 11), openAll(main, new ArrayList<>()));
    }
}
