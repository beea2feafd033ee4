package ru.velneren.metallCalck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's start (the rate-the-app prompt), the app-open ad on each return to the foreground,
 * the materials list that the calculators' material spinners read, and the input and list rules
 * that every calculator shares.
 */
public class AppJobsTest extends AppTest {

    // MainActivity.onDestroy counts the runs; the run that reads 5 asks for a rating.
    @Test
    public void ratePromptShowsOnlyOnTheRunThatReadsFive() {
        List<Integer> prompted = new ArrayList<>();
        for (int run = 0; run <= 6; run++) {
            int read = main.getPreferences(Context.MODE_PRIVATE).getInt("numRun", 0);
            int dialogs = ShadowDialog.getShownDialogs().size();
            ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
            if (ShadowDialog.getShownDialogs().size() > dialogs) {
                prompted.add(read);
            }
            again.pause().stop().destroy();
        }
        assertEquals(Collections.singletonList(5), prompted);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.ocenite),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
    }

    // The AppOpenManager that MyApplication made hears ON_START each time the process
    // comes to the foreground, and with no ad served it fetches one.
    @Test
    public void appOpenManagerFetchesAnAdEachTimeTheAppComesToTheForeground() {
        List<String> expected = Arrays.asList("Can not show ad.", "onStart");
        assertEquals(expected, lastTwoLogs());

        ActivityController<?> home = controllerOf(main);
        home.pause().stop();
        // ProcessLifecycleOwner sends ON_STOP 700 ms after the last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLog.clear();
        home.restart().resume();
        assertEquals(expected, lastTwoLogs());
    }

    // A material added from a calculator is listed and shows in its spinner on return.
    @Test
    public void addedMaterialIsListedAndChosenInTheCalculator() {
        Activity_krug krug = open(main, R.id.imageButton1);
        MaterialActivity materials = openByLabel(krug, R.string.materials);
        controllerOf(krug).pause().stop();
        ListView list = materials.findViewById(R.id.listView);
        assertEquals(23, list.getAdapter().getCount());
        assertEquals("Steel 7.85", row(list.getAdapter(), 0));

        NewMaterialActivity add = openByLabel(materials, R.string.add_material);
        controllerOf(materials).pause().stop();
        type(add, R.id.material, "Tungsten");
        type(add, R.id.plotnost, "19.3");
        save(add);
        assertTrue(add.isFinishing());

        controllerOf(materials).restart().resume();
        assertEquals(24, list.getAdapter().getCount());
        assertEquals("Tungsten 19.3", row(list.getAdapter(), 23));

        materials.finish();
        controllerOf(krug).restart().resume();
        type(krug, R.id.diametr, "20");
        type(krug, R.id.dlina, "1000");
        type(krug, R.id.kolvo, "1");
        select(krug, R.id.metall, 23);
        assertEquals("19.3", text(krug, R.id.myVes));
        // 3.14 * 20² * 1 m * 19.3 * 0.001 / 4 = 6.0602 kg; no price, so the cost is 0.
        assertEquals("Mass:  6.06  kg\nCost: 0", text(krug, R.id.otvet));
    }

    // The save needs both fields, and a density that is more than "."; otherwise
    // nothing is inserted and the screen stays.
    @Test
    public void saveWithAnEmptyFieldOrALoneDotInsertsNothingAndStays() {
        MaterialActivity materials = openByLabel(open(main, R.id.imageButton1), R.string.materials);
        NewMaterialActivity add = openByLabel(materials, R.string.add_material);
        controllerOf(materials).pause().stop();
        type(add, R.id.material, "");
        type(add, R.id.plotnost, "19.3");
        save(add);
        assertFalse(add.isFinishing());
        type(add, R.id.material, "Tungsten");
        type(add, R.id.plotnost, "");
        save(add);
        assertFalse(add.isFinishing());
        type(add, R.id.plotnost, ".");
        save(add);
        assertFalse(add.isFinishing());

        controllerOf(materials).restart().resume();
        ListView list = materials.findViewById(R.id.listView);
        assertEquals(23, list.getAdapter().getCount());
    }

    // A long press on a row and "Delete" in its context menu removes that row.
    @Test
    public void longPressDeleteRemovesTheRow() {
        MaterialActivity materials = openByLabel(open(main, R.id.imageButton1), R.string.materials);
        ListView list = materials.findViewById(R.id.listView);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, menu.getListView().getAdapter().getCount());
        assertEquals(materials.getString(R.string.delete), menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, list.getAdapter().getCount());
        assertEquals("Aluminium 2.6", row(list.getAdapter(), 0));
    }

    // On every calculator and table: a lone "." in a number field leaves the
    // last answer, and in the price field it counts as no price. Both modes where there are two.
    @Test
    public void aLoneDotLeavesTheAnswerOrCountsAsNoPrice() {
        openAll(main, new ArrayList<>());
        for (Activity screen : screens) {
            List<EditText> fields = views(screen.getWindow().getDecorView(), EditText.class, new ArrayList<>());
            for (int mode : new int[] {R.id.poDline, R.id.poMasse}) {
                if (screen.findViewById(mode) != null) {
                    click(screen, mode);
                }
                for (EditText field : fields) {
                    field.setText(usable(field));
                }
                for (EditText field : fields) {
                    field.setText(field.getId() == R.id.coastEditText ? "" : usable(field));
                    click(screen, R.id.button1);
                    String answer = text(screen, R.id.otvet);
                    field.setText(".");
                    click(screen, R.id.button1);
                    assertEquals(screen.getLocalClassName(), answer, text(screen, R.id.otvet));
                    field.setText(usable(field));
                }
            }
        }
    }

    // Each screen with a materials list reopens it on resume and closes the
    // connection of the list that it replaces.
    @Test
    public void resumeClosesTheConnectionOfTheReplacedList() throws Exception {
        openAll(main, new ArrayList<>());
        List<Activity> lists = new ArrayList<>(screens);
        lists.add(openByLabel(open(main, R.id.imageButton1), R.string.materials));
        int checked = 0;
        for (Activity screen : lists) {
            Field db;
            try {
                db = screen.getClass().getDeclaredField("db");
            } catch (NoSuchFieldException noList) {
                continue;
            }
            db.setAccessible(true);
            SQLiteDatabase replaced = (SQLiteDatabase) db.get(screen);
            controllerOf(screen).pause().resume();
            assertFalse(screen.getLocalClassName(), replaced.isOpen());
            assertTrue(((SQLiteDatabase) db.get(screen)).isOpen());
            checked++;
        }
        assertEquals(11, checked);
    }

    /** A value that every screen computes with: 2 mm for a wall or thickness, else 50. */
    private static String usable(EditText field) {
        return field.getResources().getResourceEntryName(field.getId()).startsWith("tol") ? "2" : "50";
    }

    private static List<String> lastTwoLogs() {
        // Every AppOpenManager made in this JVM observes the one ProcessLifecycleOwner.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            messages.add(item.msg);
        }
        return messages.subList(Math.max(0, messages.size() - 2), messages.size());
    }

    private static String row(Adapter adapter, int position) {
        Cursor cursor = (Cursor) adapter.getItem(position);
        return cursor.getString(1) + " " + cursor.getDouble(2);
    }

    private static void save(NewMaterialActivity add) {
        labelled(add, R.string.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View labelled(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label),
                View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** open(...) for a button that the layout gives no id, found by its label. */
    private <T extends Activity> T openByLabel(Activity from, int label) {
        View button = labelled(from, label);
        button.setId(View.generateViewId());
        return open(from, button.getId());
    }
}
