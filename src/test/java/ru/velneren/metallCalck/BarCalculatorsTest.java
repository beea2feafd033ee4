package ru.velneren.metallCalck;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

/**
 * Round, square, flat and hex bars, pipes and rebar, and the rules these calculators share, each
 * tried once on one screen. Steel (7.85) is the material the screens start with, lengths start in
 * mm. Every expected number is worked by hand from the screen's formula.
 */
public class BarCalculatorsTest extends AppTest {

    /** Presses Calculate and checks the answer for one piece and for all pieces. */
    private static void assertAnswer(Activity screen, String one, String all) {
        click(screen, R.id.button1);
        assertEquals(one, text(screen, R.id.otvet));
        assertEquals(all, text(screen, R.id.otvetAll));
    }

    /** The round bar with d=20 mm, kolvo 1, no price: the screen the rules are tried on. */
    private Activity roundBar() {
        Activity krug = open(main, R.id.imageButton1);
        type(krug, R.id.diametr, "20");
        type(krug, R.id.kolvo, "1");
        return krug;
    }

    @Test
    public void roundBarGivesMassAndCost() {
        Activity krug = roundBar();
        type(krug, R.id.dlina, "1000");
        type(krug, R.id.kolvo, "3");
        type(krug, R.id.coastEditText, "100");
        // 3.14*20²/4 * 1 m * 7.85 * 0.001 = 2.4649 kg; 3 pcs 7.3947; at 100: 246.49 and 739.47.
        assertAnswer(krug, "Mass:  2.465  kg\nCost: 246.49",
                "Mass 3.0  pcs: 7.395  kg\nCost of 3.0  pcs  = 739.47");
    }

    @Test
    public void squareAndFlatBarsGiveMassAndCost() {
        Activity kvadrat = open(R.id.imageButton3, R.id.imageButton1);
        type(kvadrat, R.id.storonaKvadrata, "20");
        type(kvadrat, R.id.dlina, "1000");
        type(kvadrat, R.id.kolvo, "2");
        type(kvadrat, R.id.coastEditText, "10");
        // 20² * 1 m * 7.85 * 0.001 = 3.14 kg; 2 pcs 6.28; at 10: 31.4 and 62.8.
        assertAnswer(kvadrat, "Mass:  3.14  kg\nCost: 31.4",
                "Mass 2.0  pcs: 6.28  kg\nCost of 2.0  pcs  = 62.8");

        Activity polosa = open(R.id.imageButton3, R.id.imageButton2);
        type(polosa, R.id.tolshina, "5");
        type(polosa, R.id.shirina, "40");
        type(polosa, R.id.dlina, "2000");
        type(polosa, R.id.kolvo, "4");
        type(polosa, R.id.coastEditText, "50");
        // 5 * 40 * 2 m * 7.85 * 0.001 = 3.14 kg; 4 pcs 12.56; at 50: 157 and 628.
        assertAnswer(polosa, "Mass:  3.14  kg\nCost: 157",
                "Mass 4.0  pcs: 12.56  kg\nCost of 4.0  pcs  = 628");
    }

    @Test
    public void hexBarGivesMassAndCost() {
        Activity shestigr = open(main, R.id.imageButton4);
        type(shestigr, R.id.nomerShestigr, "20");
        type(shestigr, R.id.dlina, "1000");
        type(shestigr, R.id.kolvo, "2");
        type(shestigr, R.id.coastEditText, "10");
        // (20/2)*3.464*(20/2) = 346.4 mm² * 1 m * 7.85 * 0.001 = 2.71924 kg; 2 pcs 5.43848;
        // at 10: 27.19 and 54.38.
        assertAnswer(shestigr, "Mass:  2.719  kg\nCost: 27.19",
                "Mass 2.0  pcs: 5.438  kg\nCost of 2.0  pcs  = 54.38");
    }

    @Test
    public void pipeAndPipeTableGiveMassAndCost() {
        Activity menu = open(main, R.id.imageButton2);
        Activity truba = open(menu, R.id.imageButton1);
        type(truba, R.id.diametr, "100");
        type(truba, R.id.tolsh_stenki, "5");
        type(truba, R.id.dlina, "1000");
        type(truba, R.id.kolvo, "2");
        type(truba, R.id.coastEditText, "10");
        // 0.7854*(100² - 90²) = 1492.26 mm² * 1 m * 7.85 * 0.001 = 11.714241 kg; 2 pcs 23.428482;
        // at 10: 117.14 and 234.28.
        assertAnswer(truba, "Mass:  11.714  kg\nCost: 117.14",
                "Mass 2.0  pcs: 23.428  kg\nCost of 2.0  pcs  = 234.28");

        Activity table = open(menu, R.id.imageButton2);
        type(table, R.id.dlina, "2");
        type(table, R.id.kolvo, "3");
        type(table, R.id.coastEditText, "10");
        select(table, R.id.oboznach, 40);
        // "100x5" weighs 13.44 kg/m: 2 m 26.88 kg; 3 pcs 80.64; at 10: 268.8 and 806.4.
        assertAnswer(table, "Mass:  26.88  kg\nCost: 268.8",
                "Mass 3.0  pcs  = 80.64  kg\nCost of 3.0  pcs  = 806.4");
    }

    @Test
    public void rebarTableGivesMassAndCost() {
        Activity armatura = open(main, R.id.imageButton11);
        type(armatura, R.id.dlina, "10");
        type(armatura, R.id.kolvo, "3");
        type(armatura, R.id.coastEditText, "100");
        select(armatura, R.id.oboznach, 3);
        // Size 12 weighs 0.888 kg/m: 10 m 8.88 kg; 3 pcs 26.64; at 100: 888 and 2664.
        assertAnswer(armatura, "Mass:  8.88  kg\nCost: 888",
                "Mass 3.0  pcs  = 26.64  kg\nCost of 3.0  pcs  = 2664");
    }

    @Test
    public void massModeGivesLength() {
        Activity krug = roundBar();
        type(krug, R.id.kolvo, "3");
        type(krug, R.id.ves, "10");
        click(krug, R.id.poMasse);
        // 10 kg / 2.4649 kg per metre = 4.05696 m; 3 pcs 12.17088 m.
        assertAnswer(krug, "Length:  4.057  m", "Length 3.0 pcs : 12.171  m");
    }

    @Test
    public void imperialToggleTakesInchesAndPoundsAndGivesPoundsAndFeet() {
        Activity krug = roundBar();
        click(krug, R.id.toggleButton);
        assertEquals("Price per lb", text(krug, R.id.coast));
        type(krug, R.id.diametr, "1");
        type(krug, R.id.kolvo, "2");
        type(krug, R.id.dlina, "10");
        type(krug, R.id.coastEditText, "4");
        select(krug, R.id.spinnerDlina, 3);
        // d = 25.4 mm, 10 ft = 3.048 m: 3.14*645.16/4 * 3.048 * 7.85 * 0.001 = 12.11774 kg
        // = 26.71501 lb; 2 pcs 53.43002 lb; at 4 per lb: 106.86 and 213.72.
        assertAnswer(krug, "Mass:  26.715  lb\nCost: 106.86",
                "Mass 2.0  pcs: 53.43  lb\nCost of 2.0  pcs  = 213.72");

        type(krug, R.id.ves, "10");
        click(krug, R.id.poMasse);
        // 10 lb = 4.53592 kg; 3.97564 kg per metre gives 1.14093 m = 3.74321 ft; 2 pcs 7.48642.
        assertAnswer(krug, "Length:  3.743  ft", "Length 2.0 pcs : 7.486  ft");
    }

    @Test
    public void lengthUnitSpinnerReadsMillimetresMetresInchesAndFeet() {
        Activity krug = roundBar();
        type(krug, R.id.dlina, "1000");
        type(krug, R.id.coastEditText, "1");
        // 2.4649 kg per metre times 1 m, 1000 m, 25.4 m and 304.8 m, at a price of 1.
        String[] masses = {"2.465", "2464.9", "62.608", "751.302"};
        String[] costs = {"2.46", "2464.9", "62.61", "751.3"};
        for (int position = 0; position < masses.length; position++) {
            select(krug, R.id.spinnerDlina, position);
            assertEquals("Mass:  " + masses[position] + "  kg\nCost: " + costs[position],
                    text(krug, R.id.otvet));
        }
    }

    @Test
    public void emptyOrDotFieldGivesNoAnswer() {
        Activity krug = roundBar();
        type(krug, R.id.dlina, ".");
        assertAnswer(krug, "", "");
        type(krug, R.id.dlina, "1000");
        type(krug, R.id.diametr, "");
        assertAnswer(krug, "", "");
    }

    @Test
    public void pipeWallOverHalfTheDiameterGivesNoAnswer() {
        Activity truba = open(R.id.imageButton2, R.id.imageButton1);
        type(truba, R.id.diametr, "100");
        type(truba, R.id.tolsh_stenki, "51");
        type(truba, R.id.dlina, "1000");
        type(truba, R.id.kolvo, "1");
        assertAnswer(truba, "", "");
        type(truba, R.id.ves, "10");
        click(truba, R.id.poMasse);
        assertAnswer(truba, "", "");
        // A wall of exactly D/2 is a solid bar: 0.7854*100² * 1 m * 7.85 * 0.001 = 61.6539 kg.
        type(truba, R.id.tolsh_stenki, "50");
        click(truba, R.id.poDline);
        assertAnswer(truba, "Mass:  61.654  kg\nCost: 0", "Mass 1.0  pcs: 61.654  kg\nCost of 1.0  pcs  = 0");
    }

    @Test
    public void emptyPriceGivesCostZero() {
        Activity krug = roundBar();
        type(krug, R.id.dlina, "1000");
        assertAnswer(krug, "Mass:  2.465  kg\nCost: 0", "Mass 1.0  pcs: 2.465  kg\nCost of 1.0  pcs  = 0");
    }
}
