/*
 * Calculates, for a channel designation picked in a spinner, either the mass and cost from a
 * length or the length from a mass. Per-piece and total values go to two text views. The spinner
 * position is an index into nomer and into the string table vesArr. The listener parses that
 * string into vesMetra and presses the button. The radio handler flips flag between length and
 * mass mode and presses the button too. onClick then reads the input fields, flag and vesMetra and
 * fills only the block for the current mode.
 */
package ru.velneren.metallCalck;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class shveller_gost extends AppCompatActivity implements View.OnClickListener {
    Button button;//объявляем переменную button
    EditText dlina, massa, kolvo, coast;
    TextView otvet, otvetAll;
    Spinner spinner;
    LinearLayout lDlina, lMassa, linCoast;
    ImageView img;

    /**
     * Held as a float, parsed afresh on each selection. In onClick it is widened to double before
     * multiplying or dividing.
     */
    float vesMetra; // вес 1 метра
    float kolich; // количество в штуках
    /**
     * 78 designations grouped by suffix letter. The position in this list is the index into
     * vesArr. Commas such as "6,5У" are only display text.
     */
    String[] nomer = {"5У", "6,5У", "8У", "10У", "12У", "14У", "16У",
            "16аУ", "18У", "18аУ", "20У", "22У", "24У",
            "27У", "30У", "33У", "36У", "40У",
            "5П", "6,5П", "8П", "10П", "12П", "14П", "16П", "16аП", "18П", "18аП",
            "20П", "22П", "24П", "27П", "30П", "33П", "36П", "40П",
            "5Э", "6,5Э", "8Э", "10Э", "12Э", "14Э", "16Э",
            "18Э", "20Э", "22Э", "24Э", "27Э", "30Э",
            "33Э", "36Э", "40Э",
            "12Л", "14Л", "16Л", "18Л", "20Л", "22Л", "24Л", "27Л", "30Л",
            "8С", "14С", "14Са", "16С", "16Са", "18С", "18Са", "18Сб", "20С", "20Са", "20Сб", "24С", "26С", "26Са", "30С", "30Са", "30Сб"}; //Номера обозначений
    /**
     * 78 weight strings matching nomer by position, written with "." so Float.parseFloat reads
     * them. The first 18 values repeat unchanged for the П group.
     */
    String[] vesArr = {"4.84", "5.9", "7.05",  "8.59",  "10.4",  "12.3",  "14.2",
            "15.3",  "16.3",  "17.4",  "18.4",  "21",  "24",  "27.7",  "31.8",
            "36.5",  "41.9",  "48.3",
            "4.84",  "5.9",  "7.05",  "8.59",  "10.4",  "12.3",  "14.2",
            "15.3",  "16.3",  "17.4",  "18.4",  "21",  "24",  "27.7",
            "31.8",  "36.5",  "41.9",  "48.3",
            "4.79",  "5.82",  "6.92",  "8.47",  "10.24",  "12.15",
            "14.01",  "16.01",  "18.07",  "20.69",  "23.69",
            "27.37",  "31.35",  "36.14",  "41.53",  "47.97",
            "5.02",  "5.94",  "7.1",  "8.49",  "10.12",  "11.86",  "13.66", "16.3","19.07",
             "9.26",  "14.53",  "16.72",  "17.53",  "19.74",  "20.2",  "23",  "26.72",
            "22.63",  "25.77",  "28.71",  "34.9",  "34.61",  "39.72",  "34.44",  "39.15",
            "43.86"};  //Массы 1-го метра швеллера по ГОСТу. Эти данные помогут при расчётах!
    final String LOG_TAG = "myLogs";
    boolean flag = true; // true - считаем по длине, false - по массе

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout as the other profile screens. Only the picture below differs.
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);

        massa = findViewById(R.id.ves);

        button = findViewById(R.id.button1);
        button.setOnClickListener(this);

        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.shveller_gost);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);


        // flag is still true here, so the length row is shown and the mass row is hidden.
        chekButton();

        //Наполняем спиннер
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        // Применяем адаптер к элементу spinner
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0); //Значение по умолчанию
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Получаем выбранный объект
                vesMetra = Float.parseFloat(vesArr[i]);
                // Recomputes the shown results for the new designation straight away.
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    //Метод определения что выбрали
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.poDline:
                // Without braces, only the cost-row visibility depends on checked. The other lines
                // run on every click.
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();
                break;
            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                // After flag becomes false, performClick makes onClick skip the length block and
                // fill the mass block.
                flag = false;
                button.performClick();
                break;
        }
    }

    /**
     * Applies flag to the two input rows. The cost row is left alone.
     */
    public void chekButton() {
        if (flag) {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (!flag) {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View v) {
        // Declared at method level but assigned and read only in the length-mode block.
        String coast1;
        //Исключаем множественные exceptions, которые получаются при пустых полях
        if (!(TextUtils.isEmpty(dlina.getText().toString())) && (!TextUtils.isEmpty(kolvo.getText()
                .toString())) && !(TextUtils.equals(kolvo.getText().toString(), "."))) {
            if (!(TextUtils.equals(dlina.getText().toString(), "."))) {
                if (flag) {
                    double mc; //mc-стоимость 1 кг
                    // No price, or just ".", gives mc = 0, so the costs print as 0 while the
                    // masses still show.
                    if (!(TextUtils.isEmpty(coast.getText().toString()) || TextUtils.equals(coast.getText().toString(), "."))) {
                        mc = Float.parseFloat(coast.getText().toString());
                    } else {
                        mc = 0;
                    }
                    double metr = Float.parseFloat(dlina.getText().toString());
                    kolich = (Float.parseFloat(kolvo.getText().toString()));
                    // Example: 12У (index 4, 10.4 kg/m), length 12, count 5, price 80. This gives
                    // 124.8 kg and 9984 per piece, and 624 kg and 49920 in total. Tiny float
                    // errors from the widened 10.4 vanish in the rounding.
                    double ves = (metr * vesMetra), massall;
                    massall = kolich * ves;
                    double coastAll = massall * mc;
                    // Three decimals for masses, two for money. Trailing zeros are dropped, and
                    // the separator follows the default locale.
                    DecimalFormat df = new DecimalFormat("#.###");
                    DecimalFormat ds = new DecimalFormat("#.##");
                    String coastStr,rd,r;
                    r = df.format(ves);
                    rd = df.format(massall);
                    coast1 = ds.format(ves * mc);
                    coastStr = ds.format(coastAll);
                    otvet.setText(getResources().getString(R.string.massa) + ":  " + r + "  " + getResources()
                            .getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + coast1);
                    // kolich is a float, so a count of 5 is shown as "5.0".
                    otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources()
                            .getString(R.string.shtuk) + "  = " + rd + "  " + getResources()
                            .getString(R.string.kilogram) + "\n" + getResources()
                            .getString(R.string.stoimostAll) + " " + kolich + "  " + getResources()
                            .getString(R.string.shtuk) + "  = " + coastStr);
                }
            }
        }
        // This mass-mode check is separate from the length block. The price field plays no part
        // here.
        if (!(TextUtils.isEmpty(massa.getText().toString())) && (!TextUtils.isEmpty(kolvo.getText()
                .toString())) && !(TextUtils.equals(kolvo.getText().toString(), ".")) && !(TextUtils.equals(massa.getText().toString(), "."))) {
            if (!flag) {
                double ldata, masa;
                masa = (Float.parseFloat(massa.getText().toString()));
                kolich = (Float.parseFloat(kolvo.getText().toString()));
                // The mass is taken per piece. For example, 104 kg of 12У at 10.4 kg/m gives 10 m,
                // and a count of 4 makes rall 40 m.
                ldata = masa / vesMetra;
                String r, rall;
                DecimalFormat df = new DecimalFormat("#.###");
                r = df.format(ldata);
                rall = df.format(kolich * ldata);
                otvet.setText(getResources().getString(R.string.dlina) + ":  " + r + "  " + getResources()
                        .getString(R.string.metr));
                otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources()
                        .getString(R.string.shtuk) + " = " + rall + "  " + getResources().getString(R.string.metr));
            }

        }
    }
}
