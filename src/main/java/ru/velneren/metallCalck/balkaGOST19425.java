/*
 * A calculator for beams chosen from a fixed list. In length mode it turns a length, a piece count
 * and an optional price into mass and cost, for one piece and for all pieces; in mass mode it
 * turns a mass into the length of one piece and of all pieces. The spinner picks an index into
 * nomer, and the same index into vesArr gives the mass per metre, stored in vesMetra. flag holds
 * the mode, and the radio buttons switch it along with the visible inputs. Spinner and radio
 * changes both call button.performClick, so onClick is the single place where results are computed
 * and written.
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

public class balkaGOST19425 extends AppCompatActivity implements View.OnClickListener {

    EditText dlina, massa, kolvo, coast;
    TextView otvet, otvetAll;
    LinearLayout lMassa, lDlina, linCoast;
    ImageView img;
    Button button;
    /**
     * true for length mode and false for mass mode; chekButton and onClick read it.
     */
    boolean flag = true;
    final String LOG_TAG = "myLogs";
    /**
     * Display labels; entry i belongs with vesArr[i], so both arrays must keep the same order and
     * length, 12 entries each.
     */
    String[] nomer = new String[] {"14\u0421", "20\u0421","20\u0421\u0430","22\u0421","27\u0421","27\u0421\u0430","36\u0421",
            "18\u041c","24\u041c","30\u041c","36\u041c","45\u041c"};
    double[] vesArr = new double[] {16.9, 27.9, 31.1, 33.1, 42.8, 47.0, 71.3,
            25.8, 38.3, 50.2, 57.9, 77.6};
    
    /**
     * Copied from vesArr on each spinner selection; it is the multiplier in length mode and the
     * divisor in mass mode.
     */
    double vesMetra;
    Spinner  spinner;
    /**
     * Piece count parsed from kolvo and kept as a float, so the result text prints it with a
     * decimal point, for example 2 as 2.0.
     */
    float kolich;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);// и назначили layout

        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);

        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr_gost8239);

        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Applies the starting flag value, true, so the length inputs show first.
        chekButton();


        ArrayAdapter<?> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, nomer);


        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
         spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,
                                               View itemSelected, int selectedItemPosition, long selectedId) {
                        // Picks the beam, then recomputes at once, so the results follow the new
                        // selection without pressing the button.
                        vesMetra = vesArr[selectedItemPosition];
                        button.performClick();
                        Log.d(LOG_TAG, "ves " + vesMetra);
                    }
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

    }



    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.poDline:
                // Without braces, only the next statement depends on checked; the three lines
                // after it run on every click of this button.
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                // Recomputes in the new mode using the inputs already entered.
                button.performClick();
                break;
            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
        }

    }

    /**
     * Shows the length or the mass input block to match flag; the price block is left as the
     * layout sets it.
     */
    public void chekButton() {
        if (flag)
        {lMassa.setVisibility(View.GONE);
        lDlina.setVisibility(View.VISIBLE);}
        if (!flag)
        {lDlina.setVisibility(View.GONE);
        lMassa.setVisibility(View.VISIBLE);}
    }
    @Override
    public void onClick(View view) {
        // Both blocks run on every click and each checks its own inputs, so an empty or lone "."
        // field leaves the previous results on screen; flag decides which block writes.
        if ((!TextUtils.isEmpty(dlina.getText().toString())) && (!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")))
        {
            if (!TextUtils.equals(dlina.getText().toString(), "."))
            {
        if(flag)
        { double coastBalki;
          // Price is optional: an empty field or a lone "." counts as 0, which makes both cost
          // figures 0.
          if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), "."))
              { coastBalki = Float.parseFloat(coast.getText().toString());}
            else {coastBalki = 0;}

        // Parsed as a float and widened to double, so for example 6.1 becomes about 6.0999999; the
        // three-decimal format rounds that away.
        double ldlinx = Float.parseFloat(dlina.getText().toString());
        kolich = Float.parseFloat(kolvo.getText().toString());

       // Example: length 6, vesMetra 16.9 (the first entry) and kolich 2 give massa2 101.4 for one
       // piece and massaObsh 202.8 for all; with a price of 50 the costs are 5070 and 10140.
       double massaObsh = ldlinx * vesMetra * kolich;
            double massa2 = ldlinx * vesMetra;


            // "#.###" keeps up to three decimals for mass and "#.##" up to two for cost, with no
            // trailing zeros; separators follow the device locale.
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.applyPattern("#.###");//Удаляем все нули справа и слева
            DecimalFormat decimalFormat2 = new DecimalFormat();
            decimalFormat2.applyPattern("#.##");//Удаляем все нули справа и слева
            String massObeticSNull = decimalFormat.format(massa2);
            String massObeticSNull2 = decimalFormat.format(massaObsh);
            String newVesBalki = decimalFormat2.format(massa2*coastBalki);
            String trycoast = decimalFormat2.format(massaObsh*coastBalki);

            otvet.setText(getResources().getString(R.string.massa) + ":  " + massObeticSNull +"  "
                    + getResources().getString(R.string.kilogram)+"\n"
                    +getResources().getString(R.string.stoimost)+ newVesBalki);
            otvetAll.setText(getResources().getString(R.string.massa) + " " +  kolich + "  "
                    + getResources().getString(R.string.shtuk)+ "  = " + massObeticSNull2 +"  "
                    + getResources().getString(R.string.kilogram)+"\n"
                    +getResources().getString(R.string.stoimostAll)+ " " +  kolich + "  "
                    + getResources().getString(R.string.shtuk)+ "  = " +trycoast);
        }
            }
        }

        if ((!TextUtils.isEmpty(massa.getText().toString())) && (!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")))
        {
            if (!TextUtils.equals(massa.getText().toString(), "."))
            {
        if(!flag) {
            // Mass mode: the length of one piece is the mass divided by the mass per metre; for
            // example, 169 with vesMetra 16.9 gives 10, and kolich 3 gives 30 in total.
            double massaBalki = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            double ldlinxBalki = massaBalki/vesMetra;

            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.applyPattern("#.###");//Удаляем все нули справа и слева

            String massObeticSNull = decimalFormat.format(ldlinxBalki);
            String lengthObshi = decimalFormat.format(ldlinxBalki*kolich);

            otvet.setText(getResources().getString(R.string.dlina) + ":  " + massObeticSNull + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) +" = " + lengthObshi + "  " + getResources().getString(R.string.metr));
        }
            }
        }
    }
}
