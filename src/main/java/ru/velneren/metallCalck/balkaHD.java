/*
 * Calculates the mass and price of HD beams from a length, or the length from a mass, for a
 * section picked in a spinner. Picking a section copies its weight per metre from vesArr into
 * vesMetra and fires the calculate button, so onClick reruns with the new value. The two radio
 * buttons switch flag between length and mass modes and also fire the button. onClick parses the
 * text fields, multiplies or divides by vesMetra, and writes the result for one piece into otvet
 * and for kolvo pieces into otvetAll.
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

/**
 * The activity is its own click listener, so the spinner and radio handlers reuse the same
 * recalculation by calling button.performClick().
 */
public class balkaHD extends AppCompatActivity implements View.OnClickListener{
    Spinner spinner;
    EditText dlina,massa, kolvo, coast;
    TextView otvet, obozn, otvetAll;
    Button button;
    ImageView img;
    /**
     * Weight in kilograms per metre of the selected section; it stays 0 until the spinner reports
     * a selection.
     */
    double vesMetra;
    /**
     * Piece count from kolvo on the latest calculation; as a float it accepts fractions and prints
     * with a decimal, so 4 is shown as 4.0 in otvetAll.
     */
    float kolich;
    LinearLayout lDlina, lMassa, linCoast;
    /**
     * Spinner labels; entry i is paired by position with vesArr[i], so both arrays must be edited
     * together and kept the same length.
     */
    String[] nomer={"HD 260 x 54,1","HD 260 x 68,2","HD 260 x 93","HD 260 x 114","HD 260 x 142","HD 260 x 172","HD 260 x 225","HD 260 x 299","HD 320 x 74,2","HD 320 x 97,6","HD 320 x 127","HD 320 x 158","HD 320 x 198","HD 320 x 245","HD 320 x 300","HD 360 x 134","HD 360 x 147","HD 360 x 162","HD 360 x 179","HD 360 x 196","HD 400 x 187","HD 400 x 216","HD 400 x 237","HD 400 x 262","HD 400 x 287","HD 400 x 314","HD 400 x 347","HD 400 x 382","HD 400 x 421","HD 400 x 463","HD 400 x 509","HD 400 x 551","HD 400 x 592","HD 400 x 634","HD 400 x 677","HD 400 x 744","HD 400 x 818","HD 400 x 900","HD 400 x 990","HD 400 x 1086","HD 400 x 1202","HD 400 x 1299"};
    double[] vesArr = {54.1,68.2,93,114,142,172,225,299,74.2,97.6,127,158,198,245,300,134,147,162,179,196,187,216,237,262,287,314,347,382,421,463,509,551,592,634,677,744,818,900,990,1086,1202,1299};

    final String LOG_TAG = "myLogs";

    /**
     * true means length input (mass and price are computed), false means mass input (length is
     * computed); onClick runs only the branch matching this value.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);
        dlina=findViewById(R.id.dlina);
        massa=findViewById(R.id.ves);
        button=findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet=findViewById(R.id.otvet);
        lDlina=findViewById(R.id.LinerDlina);
        lMassa=findViewById(R.id.LinerMassa);
        img=findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr1);
        kolvo=findViewById(R.id.kolvo);
        otvetAll=findViewById(R.id.otvetAll);
        coast=findViewById(R.id.coastEditText);
        linCoast=findViewById(R.id.LinerCoast) ;

        // Sets the starting visibility of the length and mass rows from flag before any input
        // exists.
        chekButton();

        //создаём адаптер
        ArrayAdapter<String> adapter=new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,nomer);
        //подключаем адаптер к активити
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner=findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // Selecting position 0 normally makes the spinner report it to the listener below once
        // laid out, which is what first fills vesMetra.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
               // The lookup relies on the adapter holding nomer in order, e.g. position 0 gives
               // 54.1 for "HD 260 x 54,1"; clicking the button afterwards refreshes any result
               // already shown for the new section.
               vesMetra = vesArr[position];
                button.performClick();
                Log.d(LOG_TAG,"ves " + vesMetra);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
    /**
     * Handler for the two mode radio buttons; it swaps which input row and the price row are
     * visible, records the mode in flag and recalculates at once.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(View.GONE);
                    lDlina.setVisibility(View.GONE);
                    lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                    break;
            case R.id.poDline:
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                    lMassa.setVisibility(View.GONE);
                    lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();
                    break;
        }
    }

    public void chekButton()
    {
        if (flag == true)
        {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (flag == false)
        {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // Length branch: runs only in length mode and only when length and count are neither empty
        // nor a lone dot, the two cases screened out before parsing.
        if (!TextUtils.isEmpty(dlina.getText().toString())&&!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && TextUtils.equals(dlina.getText().toString(), ".")==false && flag == true)
        {
            double ves = 0;
            // Price is optional; an empty or lone-dot price leaves it 0, so both costs print as 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), "."))
            {
                ves = Float.parseFloat(coast.getText().toString());
            }
            double n = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Worked example: 54.1 kg/m times 2.5 m gives 135.25 kg per piece, times 4 pieces
            // gives 541 kg; with a price of 10 per kg the costs are 1352.5 and 5410.
            double vesItogo = vesMetra * n;
            double vesItogo2 = vesItogo * kolich;

            // df keeps up to three decimals for masses and df2 up to two for money, dropping
            // trailing zeros (541.0 prints as 541) and using the default locale's decimal
            // separator.
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");

            String vesStr = df.format(vesItogo);
            String vesStrAll = df.format(vesItogo2);

            String coastWes = df2.format(vesItogo * ves);
            String coastWesAll = df2.format(ves*vesItogo2);

            // Text is built from localized string resources; the single-piece line gives mass then
            // price, and the total line repeats the count for both mass and price.
            otvet.setText(getResources().getString(R.string.massa)+": " + " " + vesStr + "  " + getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimost)+coastWes);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + " " + " = " + vesStrAll + "  " + getResources().getString(R.string.kilogram)+"\n"+getResources().getString(R.string.stoimostAll)+" " + kolich+"  "+ getResources().getString(R.string.shtuk) + " " + " = " + coastWesAll);

        }
        // Mass branch: the inverse calculation, guarded the same way but on the mass field; no
        // price is computed in this mode.
        if (!TextUtils.isEmpty(massa.getText().toString())&&!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && TextUtils.equals(massa.getText().toString(),".")==false && flag == false)
        {
            double n = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Length equals mass divided by weight per metre, e.g. 270.5 kg / 54.1 kg/m = 5 m per
            // piece, and 15 m for 3 pieces.
            double vesItogo = n/vesMetra;
            double vesItogo2 = vesItogo*kolich;
            DecimalFormat df = new DecimalFormat("#.###");
            String vesStr = df.format(vesItogo);
            String vesStrAll = df.format(vesItogo2);
            otvet.setText(getResources().getString(R.string.dlina)+": " + " " + vesStr + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + vesStrAll + "  " + getResources().getString(R.string.metr));
        }


    }
}
