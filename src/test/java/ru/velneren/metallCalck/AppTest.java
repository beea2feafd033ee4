package ru.velneren.metallCalck;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Starts the app as Android does (the lifecycle provider, then MainActivity) and opens screens
 * the way a user does, by clicking and following the Intent that the click started. Every
 * activity is taken down after the test, since ProcessLifecycleOwner lives for the whole run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public abstract class AppTest {

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    protected MainActivity main;
    /** The screens that openAll reached and that are no menus. */
    protected final List<Activity> screens = new ArrayList<>();

    @Before
    public void startApp() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        main = start(MainActivity.class, null);
    }

    @After
    public void stopApp() {
        Collections.reverse(started);
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The controller that an activity was started with, to take it away and bring it back. */
    protected ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not started by the test");
    }

    /** Clicks the view with that id and starts the screen that the click asked for. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Activity from, int id) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the click started nothing", next);
        try {
            return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a screen of a menu: a button of the main menu, then a button of the sub-menu. */
    protected <T extends Activity> T open(int mainButton, int menuButton) {
        return open(open(main, mainButton), menuButton);
    }

    /** The views of that type in the tree under view, in layout order. */
    static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Clicks each image button of the activity, starts the screen it asks for and, for a menu,
     * opens that menu's screens too, keeping the others in screens. Returns how many buttons
     * each menu reached has.
     */
    protected List<Integer> openAll(Activity activity, List<Integer> menus) {
        List<ImageButton> buttons = views(activity.getWindow().getDecorView(), ImageButton.class, new ArrayList<>());
        menus.add(buttons.size());
        for (ImageButton button : buttons) {
            Activity screen = open(activity, button.getId());
            if (!views(screen.getWindow().getDecorView(), ImageButton.class, new ArrayList<>()).isEmpty()) {
                openAll(screen, menus);
            } else {
                screens.add(screen);
            }
        }
        return menus;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
