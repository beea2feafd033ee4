/*
 * Calculates, for square profile tubes picked from a size list, either the mass and cost of a
 * given length or the length that a given mass makes, per piece and for a count of pieces. The
 * spinner sets the per-metre weight vesMetra from the table entry at the same position and then
 * fires the calculate button. The radio buttons set flag, which picks the branch onClick runs, and
 * also fire the button. onClick reads every text field anew on each run, so a result uses the
 * current inputs and the last selected size.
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

public class truba_prof_en10219  extends AppCompatActivity implements View.OnClickListener {


    /**
     * Size labels shown in the spinner; the selected position is used as an index into vesArr, so
     * each label must stay at the same index as its weight.
     */
    String[] nomer = {"20x2", "20x2.5", "25x2", "25x2.5", "25x3", "30x2", "30x2.5", "30x3", "40x2", "40x2.5", "40x3", "40x4", "50x2", "50x2.5", "50x3",
            "50x4", "50x5", "60x2", "60x2.5", "60x3", "60x4", "60x5", "60x6", "60x6.3", "70x2.5", "70x3", "70x3.6", "70x4", "70x5", "70x6", "70x6.3",
            "80x3", "80x3.6", "80x4", "80x5", "80x6", "80x6.3", "80x8", "90x3", "90x3.6", "90x4", "90x5", "90x6", "90x6.3", "90x8",
            "100x3", "100x4", "100x5", "100x6", "100x6.3", "100x8", "100x10", "100x12", "100x12.5", "120x3", "120x4", "120x5",
            "120x6", "120x6.3", "120x8", "120x10", "120x12", "120x12.5", "140x4", "140x5", "140x6", "140x6.3", "140x8", "140x10", "140x12", "140x12.5",
            "150x4", "150x5", "150x6", "150x6.3", "150x8", "150x10", "150x12", "150x12.5", "150x16"
            , "160x4", "160x5", "160x6", "160x6.3", "160x8", "160x10", "160x12", "160x12.5", "160x16", "180x4", "180x5", "180x6", "180x6.3", "180x8", "180x10", "180x12", "180x12.5", "180x16",
            "200x4", "200x5", "200x6", "200x6.3", "200x8", "200x10", "200x12", "200x12.5", "200x16",
            "220x5", "220x6", "220x6.3", "220x8", "220x10", "220x12", "220x12.5", "220x16", "250x5", "250x6", "250x6.3",
            "250x8", "250x10", "250x12", "250x12.5", "250x16", "260x6", "260x6.3", "260x8", "260x10", "260x12", "260x12.5", "260x16",
            "300x6", "300x6.3", "300x8", "300x10", "300x12", "300x12.5", "300x16",
            "350x8", "350x10", "350x12", "350x12.5", "350x16", "400x10", "400x12", "400x12.5", "400x16"};

    /**
     * Weight per metre for the size at the same index in nomer, kept as text and parsed on
     * selection; position 0, "20x2", gives vesMetra 1.05. Adding or removing a size means editing
     * both arrays at the same place.
     */
    String[] vesArr = {"1.05", "1.25", "1.36", "1.64", "1.89", "1.68", "2.03", "2.36", "2.31", "2.82", "3.3", "4.2",
            "2.93", "3.6", "4.25", "5.45", "6.56", "3.56", "4.39", "5.19", "6.71", "8.13", "9.45", "9.55",
            "5.17", "6.13", "7.24", "7.97", "9.7", "11.3", "11.5", "7.07", "8.37", "9.22", "11.3", "13.2", "13.5", "16.4", "8.01", "9.5", "10.5", "12.8", "15.1", "15.5", "18.9",
            "8.96", "11.7", "14.4", "17", "17.5", "21.4", "25.6", "28.3", "29.1", "10.8", "14.2", "17.5",
            "20.7", "21.4", "26.4", "31.8", "35.8", "36.9", "16.8", "20.7", "24.5", "25.4", "31.4", "38.1", "43.4", "44.8",
            "18", "22.3", "26.4", "27.4", "33.9", "41.3", "47.1", "48.7", "58.7", "19.3", "23.8", "28.3", "29.3", "36.5", "44.4", "50.9", "52.6", "63.7",
            "21.8", "27", "32.1", "33.3", "41.5", "50.7", "58.5", "60.5", "73.8", "24.3", "30.1", "35.8", "37.2", "46.5", "57", "66", "68.3", "83.8"
            , "33.2", "39.6", "41.2", "51.5", "63.2", "73.5", "76.2", "93.9", "38", "45.2", "47.1", "59.1", "72.7", "84.8", "88", "109",
            "47.1", "49.1", "61.6", "75.8", "88.6", "91.9", "114", "54.7", "57", "71.6", "88.4", "104", "108", "134", "84.2", "104", "123", "127", "159", "120", "141", "147", "184"};

    final String LOG_TAG="myLogs";
    LinearLayout lDlina, lMassa, linCoast;
    EditText dlina, massa,kolvo, coast;
    Button button;
    TextView otvet, obozn, otvetAll;
    ImageView img;
    Spinner spinner;

    /**
     * True selects length-to-mass mode and false mass-to-length; it starts true, so the length
     * panel shows first.
     */
    boolean flag=true;
    /**
     * vesMetra stays 0 until the spinner reports a selection; kolich holds the last parsed piece
     * count and is written by both branches of onClick.
     */
    float vesMetra, kolich;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);

        dlina=findViewById(R.id.dlina);
        massa=findViewById(R.id.ves);
        button=findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet=findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        // Header text and picture are set in code after the layout is inflated, so they replace
        // whatever the layout itself shows there.
        obozn.setText("A x A x s");
        lDlina=findViewById(R.id.LinerDlina);
        lMassa=findViewById(R.id.LinerMassa);
        img=findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.truba_prof_8639);
        kolvo=findViewById(R.id.kolvo);
        otvetAll=findViewById(R.id.otvetAll);
        coast=findViewById(R.id.coastEditText);
        linCoast=findViewById(R.id.LinerCoast);

        // Runs before any input so the visible panel matches the starting flag value.
        chekButton();



        //создаем адаптер
        ArrayAdapter<?> adapterMark = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, nomer);
        //устанавливаем стиль выпадающего списка
        adapterMark.setDropDownViewResource(R.layout.spinner_item);
        //Вызываем адаптер
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapterMark);

        // Starts on the first size, index 0, whose weight is 1.05.
        spinner.setSelection(0);//ставим начальное значение

        //устанавливаем нажатие кнопки
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String  ves = vesArr[position].toString();
                // The weight is looked up by position, which relies on vesArr and nomer being in
                // step.
                vesMetra = Float.parseFloat(ves);//переводим строку в чило для дальнейших произведений
                // Recalculates at once with the new weight; onClick changes nothing while the
                // needed fields are still empty.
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
        switch(view.getId()) {
            // Length mode shows the length field and, when the button is checked, the price field,
            // then sets flag and reruns onClick so the result switches to mass and cost.
            case R.id.poDline:
                if (checked)
                   linCoast.setVisibility(LinearLayout.VISIBLE);
                lMassa.setVisibility(LinearLayout.GONE);
                lDlina.setVisibility(LinearLayout.VISIBLE);
                flag = true;
                button.performClick();
                break;
            // Mass mode hides the price field because the mass-to-length branch computes no cost.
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
 * Touches only the length and mass panels, not the price panel; with flag true at creation the
 * length panel is shown.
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
        // The length branch needs flag true and both length and count non-empty and not a lone
        // dot, since Float.parseFloat would reject a bare ".".
        if (!TextUtils.isEmpty(dlina.getText().toString())&&!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".")&& flag) {
            double dltTrub, ves, priceFloat ;

            // An empty price, or a lone dot, counts as zero, so the mass still shows and both
            // costs read 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), "."))priceFloat= Float.parseFloat(coast.getText().toString());
            else priceFloat=0f;
            dltTrub = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Mass of one piece: length 6 with vesMetra 1.05 gives 6.3, and with count 10 prez is
            // 63.
            ves = dltTrub*vesMetra ;

            double prez = kolich*ves;
            // "#.###" keeps up to three decimals for masses and "#.##" two for costs, dropping
            // trailing zeros; with price 100 the example gives piece cost 630 and total 6300.
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat df1 = new DecimalFormat("#.##");
            String string = df.format(ves);
            String string1 = df.format(prez);
            String string2 = df1.format(ves*priceFloat);
            String string3 = df1.format(prez*priceFloat);

            otvet.setText(getResources().getString(R.string.massa)+":  " + string + "  " + getResources().getString(R.string.kilogram)+"\n"
                    +getResources().getString(R.string.stoimost)+string2 );
            // kolich is a float, so a count of 10 is printed as 10.0.
            otvetAll.setText(getResources().getString(R.string.massa)+" " + kolich + "  "+getResources().getString(R.string.shtuk)+"  = " + string1 + "  " + getResources().getString(R.string.kilogram)+"\n"
                    +getResources().getString(R.string.stoimostAll)+" " + kolich + "  "+getResources().getString(R.string.shtuk)+"  = " + string3);
        }
        // A separate if rather than else: with flag false only this branch can match, and mass and
        // count are checked the same way as in the length branch.
        if(!TextUtils.isEmpty(massa.getText().toString())&&!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".")&& !flag){
            double mVes, dltTrub ;
            mVes = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Length per piece is mass divided by weight per metre: mass 100 with vesMetra 1.05
            // gives 95.238…, shown as 95.238, and count 2 gives 190.476.
            dltTrub = mVes/vesMetra ;

            double dlina1 = kolich*dltTrub;
            DecimalFormat df = new DecimalFormat("#.###");
            String string = df.format(dltTrub);
            String string1 = df.format(dlina1);

            otvet.setText(getResources().getString(R.string.dlina)+":  " + string + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina)+" " + kolich + " "+getResources().getString(R.string.shtuk)+" = " + string1 + "  " + getResources().getString(R.string.metr));

        }
    }

}
