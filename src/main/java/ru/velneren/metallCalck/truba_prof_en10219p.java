/*
 * Calculates, for rectangular profile tubes given as two sides and a wall, either the mass and
 * cost of a given length or the length a given mass makes, per piece and for a number of pieces.
 * Choosing a size in the spinner stores its weight per metre in vesMetra and fires the calculate
 * button. The two radio buttons switch flag, show the matching input panel and fire the button
 * too. onClick then reads the length or mass, the count and the optional price fresh from the
 * fields and writes the per-piece line into otvet and the total line into otvetAll.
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

public class truba_prof_en10219p extends AppCompatActivity implements View.OnClickListener {


    /**
     * Size labels in the form side x side x wall; a label's position in the spinner is the index
     * used to read its weight from vesArr.
     */
    String[] nomer = {"40x20x2", "40x20x2.5", "40x20x3",
            "50x25x2", "50x25x2.5", "50x25x3",
            "50x30x2", "50x30x2.5", "50x30x3", "50x30x4",
            "60x40x2", "60x40x2.5", "60x40x3", "60x40x4", "60x40x5",
            "70x50x2", "70x50x2.5", "70x50x3", "70x50x4", "70x50x5",
            "80x40x2", "80x40x2.5", "80x40x3", "80x40x4", "80x40x5",
            "80x60x2", "80x60x2.5", "80x60x3", "80x60x4", "80x60x5",
            "90x50x2", "90x50x2.5", "90x50x3", "90x50x3.6", "90x50x4", "90x50x5",
            "100x40x2.5", "100x40x3", "100x40x4", "100x40x5",
            "100x50x2.5", "100x50x3", "100x50x4", "100x50x5", "100x50x6", "100x50x6.3",
            "100x60x3", "100x60x3.6", "100x60x4", "100x60x5", "100x60x6", "100x60x6.3",
            "100x80x2.5", "100x80x3", "100x80x4", "100x80x5", "100x80x6", "100x80x6.3",
            "120x60x2.5", "120x60x3", "120x60x3.6", "120x60x4", "120x60x5", "120x60x6", "120x60x6.3", "120x60x8",
            "120x80x3", "120x80x4", "120x80x5", "120x80x6", "120x80x6.3", "120x80x8",
            "140x80x4", "140x80x5", "140x80x6", "140x80x6.3", "140x80x8",
            "150x100x4", "150x100x5", "150x100x6", "150x100x6.3", "150x100x8", "150x100x10",
            "150x100x12", "150x100x12.5",
            "160x80x4", "160x80x5", "160x80x6", "160x80x6.3", "160x80x8", "160x80x10", "160x80x12", "160x80x12.5",
            "180x100x4", "180x100x5", "180x100x6", "180x100x6.3", "180x100x8", "180x100x10", "180x100x12", "180x100x12.5",
            "200x100x4", "200x100x5", "200x100x6", "200x100x6.3", "200x100x8", "200x100x10", "200x100x12", "200x100x12.5",
            "200x120x4", "200x120x5", "200x120x6", "200x120x6.3", "200x120x8", "200x120x10", "200x120x12", "200x120x12.5",
            "250x100x5", "250x100x6", "250x100x6.3", "250x100x8", "250x100x10", "250x100x12.5",
            "250x150x5", "250x150x6", "250x150x6.3", "250x150x8", "250x150x10", "250x150x12", "250x150x12.5", "250x150x16",
            "260x180x5", "260x180x6.3", "260x180x8", "260x180x10", "260x180x12", "260x180x12.5", "260x180x16",
            "300x100x6", "300x100x6.3", "300x100x8", "300x100x10", "300x100x12", "300x100x12.5", "300x100x16",
            "300x150x6", "300x150x6.3", "300x150x8", "300x150x10", "300x150x12", "300x150x12.5", "300x150x16",
            "300x200x6", "300x200x6.3", "300x200x8", "300x200x10", "300x200x12", "300x200x12.5", "300x200x16",
            "350x250x6", "350x250x6.3", "350x250x8", "350x250x10", "350x250x12", "350x250x12.5", "350x250x16",
            "400x200x8", "400x200x10", "400x200x12.5", "400x200x16", "400x300x8", "400x300x10", "400x300x12", "400x300x12.5", "400x300x16"
    };

    /**
     * Weight per metre, one entry for each label in nomer at the same index; index 0, "40x20x2",
     * gives 1.68. Some sizes share a value, so entries cannot be found by value, only by position,
     * and any change must keep both arrays aligned.
     */
    String[] vesArr = {"1.68", "2.03", "2.36",
            "2.15", "2.62", "3.07",
            "2.31", "2.82", "3.3", "4.2",
            "2.93", "3.6", "4.25", "5.45", "6.56",
            "3.56", "4.39", "5.19", "6.71", "8.13",
            "3.56", "4.39", "5.19", "6.71", "8.13",
            "4.19", "5.17", "6.13", "7.97", "9.7",
            "4.19", "5.17", "6.13", "7.24", "7.97", "9.7",
            "5.17", "6.13", "7.97", "9.7",
            "5.56", "6.6", "8.59", "10.5", "12.3", "12.5",
            "7.07", "8.37", "9.22", "11.3", "13.2", "13.5",
            "6.74", "8.01", "10.5", "12.8", "15.1", "15.5",
            "6.74", "8.01", "9.5", "10.5", "12.8", "15.1", "15.5", "18.9",
            "8.96", "11.7", "14.4", "17", "17.5", "21.4",
            "13", "16", "18.9", "19.4", "23.9",
            "14.9", "18.3", "21.7", "22.4", "27.7", "33.4", "37.7", "38.9",
            "14.2", "17.5", "20.7", "21.4", "26.4", "31.8", "35.8", "36.9",
            "16.8", "20.7", "24.5", "25.4", "31.4", "38.1", "43.4", "44.8",
            "18", "22.3", "26.4", "27.4", "33.9", "41.3", "47.1", "48.7",
            "19.3", "23.8", "28.3", "29.3", "36.5", "44.4", "50.9", "52.6",
            "26.2", "31.1", "32.3", "40.2", "49.1", "58.5",
            "30.1", "35.8", "37.2", "46.5", "57", "66", "68.3", "83.8",
            "33.2", "41.2", "51.5", "63.2", "73.5", "76.2", "93.9",
            "35.8", "37.2", "46.5", "57", "66", "68.3", "83.8",
            "40.5", "42.2", "52.8", "64.8", "75.4", "78.1", "96.4",
            "45.2", "47.1", "59.1", "72.7", "84.8", "88", "109",
            "54.7", "57", "71.6", "88.4", "104", "108", "134",
            "71.6", "88.4", "108", "134",
            "84.2", "104", "123", "127", "159"
    };

    final String LOG_TAG = "myLogs";
    LinearLayout lDlina, lMassa, linCoast;
    EditText dlina, massa, kolvo, coast;
    Button button;
    TextView otvet, obozn, otvetAll;
    ImageView img;
    Spinner spinner;

    /**
     * Mode switch read by onClick and chekButton: true computes mass and cost from a length, false
     * computes length from a mass.
     */
    boolean flag = true;
    /**
     * vesMetra is 0 until the first spinner selection is reported; kolich keeps the last count
     * parsed by whichever branch ran.
     */
    float vesMetra, kolich;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        // The header label and tube image are set after inflation, replacing whatever the layout
        // shows in those views.
        obozn.setText("A x B x s");
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.truba_prof_8645);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        // Brings the panels in line with the starting flag before the user touches anything.
        chekButton();

        //создаем адаптер
        ArrayAdapter<?> adapterMark = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, nomer);
        //устанавливаем стиль выпадающего списка
        adapterMark.setDropDownViewResource(R.layout.spinner_item);
        //Вызываем адаптер
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapterMark);

        // Begins on index 0, so the first calculation uses 1.68.
        spinner.setSelection(0);//ставим начальное значение

        //устанавливаем нажатие кнопки
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Parsing happens on each selection, so the spinner position must be valid for
                // vesArr.
                vesMetra = Float.parseFloat(vesArr[position]);//переводим строку в чило для дальнейших произведений
                // Triggers onClick with the new weight; if the needed fields are empty or a lone
                // dot, the last shown result stays.
                button.performClick();// авто нажатие кнопки "расчитать" при измении исходных данных
                Log.d(LOG_TAG, "ves " + vesMetra);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            // Length mode: the price field is shown only when the button reports checked, the mass
            // panel is hidden, flag becomes true, and onClick reruns so the result turns into mass
            // and cost.
            case R.id.poDline:
                if (checked)
                    linCoast.setVisibility(LinearLayout.VISIBLE);
                lMassa.setVisibility(LinearLayout.GONE);
                lDlina.setVisibility(LinearLayout.VISIBLE);
                flag = true;
                button.performClick();
                break;
            // Mass mode hides the price field, since the length result has no cost, then sets flag
            // false and reruns onClick.
            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(LinearLayout.GONE);
                lDlina.setVisibility(LinearLayout.GONE);
                lMassa.setVisibility(LinearLayout.VISIBLE);
                flag = false;
                button.performClick();
                break;
        }
    }

    /**
     * Sets only the length and mass panels from flag; the price panel keeps its layout visibility.
     */
    public void chekButton() {
        if (flag) {
            lMassa.setVisibility(LinearLayout.GONE);
            lDlina.setVisibility(LinearLayout.VISIBLE);
        }

        // Действия, если флажок выключен
        if (!flag) {
            lDlina.setVisibility(LinearLayout.GONE);
            lMassa.setVisibility(LinearLayout.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the length and the count must be non-empty and not a bare "." before parsing, and
        // flag must be true.
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".") && flag) {
            double dltTrub, ves, priceFloat;

            // The price is optional: empty or a bare "." makes it 0, and both cost figures then
            // print as 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), "."))
                priceFloat = Float.parseFloat(coast.getText().toString());
            else priceFloat = 0f;
            dltTrub = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Per-piece mass: length 12 with vesMetra 1.68 gives 20.16; count 5 gives prez 100.8.
            ves = dltTrub * vesMetra;

            double prez = kolich * ves;
            DecimalFormat df = new DecimalFormat("#.###");
            // Masses keep up to three decimals and costs up to two, without trailing zeros; at
            // price 50 the example shows piece cost 1008 and total 5040.
            DecimalFormat df1 = new DecimalFormat("#.##");
            String string = df.format(ves);
            String string1 = df.format(prez);
            String string2 = df1.format(ves * priceFloat);
            String string3 = df1.format(prez * priceFloat);

            otvet.setText(getResources().getString(R.string.massa) + ":  " + string + "  " + getResources().getString(R.string.kilogram) + "\n"
                    + getResources().getString(R.string.stoimost) + string2);
            // The count is concatenated as a float, so 5 appears as 5.0 in both total lines.
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + string1 + "  " + getResources().getString(R.string.kilogram) + "\n"
                    + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + string3);
        }
        // Runs only in mass mode, after the same emptiness and lone-dot checks applied to mass and
        // count.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".") && !flag) {
            double mVes, dltTrub;
            mVes = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Length per piece is mass over weight per metre: 50 with vesMetra 1.68 gives 29.762,
            // and with count 3 the total is 89.286.
            dltTrub = mVes / vesMetra;

            double dlina1 = kolich * dltTrub;
            DecimalFormat df = new DecimalFormat("#.###");
            String string = df.format(dltTrub);
            String string1 = df.format(dlina1);

            otvet.setText(getResources().getString(R.string.dlina) + ":  " + string + "  " + getResources().getString(R.string.metr));
            // Both outputs are replaced here, so a previous mass and cost result is cleared once
            // this branch runs.
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + string1 + "  " + getResources().getString(R.string.metr));

        }
    }

}
