package ru.velneren.metallCalck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * The sheet, bulb flat, profile tube, angle, beam and channel screens, opened from the main menu
 * as a user opens them: each calculator and one of its tables, then the wall and table rules.
 * Every expected text is worked by hand from the screen's formula, in kg (or lb) and m (or ft).
 */
public class ProfileCalculatorsTest extends AppTest {

    /** Types the values into the fields in that order, then presses Calculate. */
    private static void calculate(Activity screen, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            type(screen, ids[i], values[i]);
        }
        click(screen, R.id.button1);
    }

    private static void assertAnswer(Activity screen, String one, String all) {
        assertEquals(one, text(screen, R.id.otvet));
        assertEquals(all, text(screen, R.id.otvetAll));
    }

    /** A table screen (layout activity_balka_st): size picked in oboznach, length, count, price. */
    private static void table(Activity screen, int size, String length, String count, String price) {
        select(screen, R.id.oboznach, size);
        calculate(screen, new int[] {R.id.dlina, R.id.kolvo, R.id.coastEditText}, length, count, price);
    }

    @Test
    public void sheetMenu() {
        // 1000 x 2000 x 2 mm = 4 dm³ of steel 7.85: 31.4 kg, at 10 a kg 314.
        Activity sheet = open(R.id.imageButton5, R.id.imageButton1);
        calculate(sheet, new int[] {R.id.tolshina, R.id.storona_a, R.id.storona_b, R.id.kolvo, R.id.coastEditText},
                "2", "1000", "2000", "1", "10");
        assertAnswer(sheet, "Mass:  31.4  kg\nCost: 314", "Mass 1.0  pcs: 31.4  kg\nCost of 1.0  pcs  = 314");
        // PV "406" weighs 15.7 kg/m²: 2 m² is 31.4 kg, two sheets 62.8 kg.
        Activity pv = open(R.id.imageButton5, R.id.imageButton2);
        calculate(pv, new int[] {R.id.storona_a, R.id.storona_b, R.id.kolvo, R.id.coastEditText}, "1000", "2000", "2", "10");
        assertAnswer(pv, "Mass:  31.4  kg\nCost: 314", "Mass 2.0  pcs  = 62.8  kg\nCost of 2.0  pcs  = 628");
        // Checker plate "3" (second size) weighs 24.2 kg/m²: 1.5 m² is 36.3 kg.
        Activity checker = open(R.id.imageButton5, R.id.imageButton3);
        select(checker, R.id.oboznach, 1);
        calculate(checker, new int[] {R.id.storona_a, R.id.storona_b, R.id.kolvo, R.id.coastEditText}, "1000", "1500", "1", "10");
        assertAnswer(checker, "Mass:  36.3  kg\nCost: 363", "Mass 1.0  pcs  = 36.3  kg\nCost of 1.0  pcs  = 363");
    }

    @Test
    public void bulbFlatTable() {
        // Number 10 (seventh size) weighs 6.76 kg/m: 6 m is 40.56 kg, at 50 a kg 2028; two 81.12 kg.
        Activity bulb = open(main, R.id.imageButton6);
        table(bulb, 6, "6", "2", "50");
        assertAnswer(bulb, "Mass:  40.56  kg\nCost: 2028", "Mass 2.0  pcs  = 81.12  kg\nCost of 2.0  pcs  = 4056");
    }

    @Test
    public void profileTubeMenu() {
        // 40 x 20 x 2: (800 - 36 * 16) mm² = 224 mm², times 7.85 * 0.001 is 1.7584 kg/m; 1000 mm,
        // 3 pieces: 5.2752 kg, at 10 a kg 17.58 and 52.75.
        Activity tube = open(R.id.imageButton7, R.id.imageButton1);
        calculate(tube, new int[] {R.id.storona_a_pr, R.id.storona_b_pr, R.id.tolhina_stenki_pr, R.id.dlina, R.id.kolvo,
                R.id.coastEditText}, "40", "20", "2", "1000", "3", "10");
        assertAnswer(tube, "Mass:  1.758  kg\nCost: 17.58", "Mass 3.0  pcs: 5.275  kg\nCost of 3.0  pcs  = 52.75");
        // GOST 8639 "20x2" (sixth size) weighs 1.075 kg/m: 2 m is 2.15 kg, at 10 a kg 21.5.
        Activity gost = open(R.id.imageButton7, R.id.imageButton2);
        table(gost, 5, "2", "1", "10");
        assertAnswer(gost, "Mass:  2.15  kg\nCost: 21.5", "Mass 1.0  pcs  = 2.15  kg\nCost of 1.0  pcs  = 21.5");
    }

    @Test
    public void angleMenu() {
        // 50 x 50 x 5: 50 * 5 + 45 * 5 = 475 mm², times 7.85 * 0.001 is 3.72875 kg/m, at 10 a kg 37.29.
        Activity angle = open(R.id.imageButton8, R.id.imageButton1);
        calculate(angle, new int[] {R.id.storona_a, R.id.storona_b, R.id.tolhina_stenki, R.id.dlina, R.id.kolvo,
                R.id.coastEditText}, "50", "50", "5", "1000", "1", "10");
        assertAnswer(angle, "Mass:  3.729  kg\nCost: 37.29", "Mass 1.0  pcs: 3.729  kg\nCost of 1.0  pcs  = 37.29");
        // GOST 8510 "8/5x5" (30th size) weighs 4.99 kg/m: 6 m is 29.94 kg, at 10 a kg 299.4.
        Activity gost = open(R.id.imageButton8, R.id.imageButton3);
        table(gost, 29, "6", "1", "10");
        assertAnswer(gost, "Mass:  29.94  kg\nCost: 299.4", "Mass 1.0  pcs  = 29.94  kg\nCost of 1.0  pcs  = 299.4");
        // EN 10056 "L 250 x 250 x 30" (162nd size) weighs 111 kg/m, between the 29 and 31 mm legs.
        Activity en = open(R.id.imageButton8, R.id.imageButton5);
        table(en, 161, "1", "1", "");
        assertEquals("Mass:  111  kg\nCost: 0", text(en, R.id.otvet));
    }

    // Turning the screen rebuilds the calculator in metric units and length mode, and
    // the unit toggle and the mode buttons show that, not the choice made before.
    @Test
    public void rotatedCalculatorShowsTheUnitsAndModeInUse() {
        Activity angle = open(R.id.imageButton8, R.id.imageButton1);
        click(angle, R.id.toggleButton);
        click(angle, R.id.poMasse);
        ActivityController<? extends Activity> controller = controllerOf(angle);
        controller.recreate();
        Activity turned = controller.get();
        assertFalse(((ToggleButton) turned.findViewById(R.id.toggleButton)).isChecked());
        assertEquals(turned.getString(R.string.kilogram), text(turned, R.id.textViewKg));
        assertTrue(((RadioButton) turned.findViewById(R.id.poDline)).isChecked());
        assertEquals(View.VISIBLE, turned.findViewById(R.id.LinerDlina).getVisibility());
    }

    @Test
    public void beamMenu() {
        // h 200, b 100, web 5.6, flange 8.5: 100 * 17 + 5.6 * 183 = 2724.8 mm², times 7.85 * 0.001
        // is 21.38968 kg/m; 6000 mm is 128.33808 kg, at 10 a kg 1283.38.
        Activity beam = open(R.id.imageButton9, R.id.imageButton1);
        calculate(beam, new int[] {R.id.visota_h, R.id.storona_b, R.id.tolhina_peremichki, R.id.tolshina_polki, R.id.dlina,
                R.id.kolvo, R.id.coastEditText}, "200", "100", "5.6", "8.5", "6000", "1", "10");
        assertAnswer(beam, "Mass:  128.338  kg\nCost: 1283.38", "Mass 1.0  pcs: 128.338  kg\nCost of 1.0  pcs  = 1283.38");
        // An imperial table: "W 6 x 4 x 9" (fourth size) weighs 9 lb/ft, so 10 ft is 90 lb, at 2 a
        // lb 180; three are 270 lb.
        Activity w = open(R.id.imageButton9, R.id.imageButton19);
        table(w, 3, "10", "3", "2");
        assertAnswer(w, "Mass:  90  lb\nCost: 180", "Mass 3.0  pcs  = 270  lb\nCost of 3.0  pcs  = 540");
    }

    @Test
    public void channelMenu() {
        // h 100, b 50, web 5, flange 8: 84 * 5 + 8 * 50 * 2 = 1220 mm², times 7.85 * 0.001 is
        // 9.577 kg/m, at 10 a kg 95.77.
        Activity channel = open(R.id.imageButton10, R.id.imageButton1);
        calculate(channel, new int[] {R.id.visota_h, R.id.storona_b, R.id.tolhina_peremichki, R.id.tolshina_polki,
                R.id.dlina, R.id.kolvo, R.id.coastEditText}, "100", "50", "5", "8", "1000", "1", "10");
        assertAnswer(channel, "Mass:  9.577  kg\nCost: 95.77", "Mass 1.0  pcs: 9.577  kg\nCost of 1.0  pcs  = 95.77");
        // GOST "10У" (fourth size) weighs 8.59 kg/m: 2 m is 17.18 kg, at 10 a kg 171.8.
        Activity gost = open(R.id.imageButton10, R.id.imageButton2);
        table(gost, 3, "2", "1", "10");
        assertAnswer(gost, "Mass:  17.18  kg\nCost: 171.8", "Mass 1.0  pcs  = 17.18  kg\nCost of 1.0  pcs  = 171.8");
    }

    @Test
    public void tubeWallThickerThanHalfTheShorterSideGivesNoAnswer() {
        // 11 > 20 / 2: the inner rectangle would have a negative side.
        Activity tube = open(R.id.imageButton7, R.id.imageButton1);
        calculate(tube, new int[] {R.id.storona_a_pr, R.id.storona_b_pr, R.id.tolhina_stenki_pr, R.id.dlina, R.id.kolvo},
                "40", "20", "11", "1000", "1");
        assertAnswer(tube, "", "");
    }

    @Test
    public void angleWallThickerThanTheShorterLegGivesNoAnswer() {
        // 41 > 40, the shorter leg.
        Activity angle = open(R.id.imageButton8, R.id.imageButton1);
        calculate(angle, new int[] {R.id.storona_a, R.id.storona_b, R.id.tolhina_stenki, R.id.dlina, R.id.kolvo},
                "50", "40", "41", "1000", "1");
        assertAnswer(angle, "", "");
    }

    @Test
    public void tableByMassGivesTheLength() {
        // 100 kg of number 10 (6.76 kg/m) is 14.793 m; the two-piece line doubles it to 29.586 m.
        Activity bulb = open(main, R.id.imageButton6);
        select(bulb, R.id.oboznach, 6);
        click(bulb, R.id.poMasse);
        calculate(bulb, new int[] {R.id.ves, R.id.kolvo}, "100", "2");
        assertAnswer(bulb, "Length:  14.793  m", "Length 2.0 pcs = 29.586  m");
    }

    @Test
    public void tableWithoutLengthGivesNoAnswer() {
        Activity bulb = open(main, R.id.imageButton6);
        calculate(bulb, new int[] {R.id.kolvo, R.id.coastEditText}, "1", "10");
        assertAnswer(bulb, "", "");
    }
}
