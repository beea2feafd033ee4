/*
 * Calculates, for a chosen beam size, either the mass and optional cost of a given length, or the
 * length that a given mass makes, each for one piece and for a count of pieces. onCreate binds the
 * views and fills the spinner from nomer. Selecting an item stores the matching vesArr entry in
 * vesMetra and clicks the button in code, so onClick recalculates with the current size. The radio
 * handler switches the shared flag between length and mass mode, swaps which input row is visible
 * and clicks again. onClick reads the text fields and writes the results into otvet and otvetAll.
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

public class balka_57837 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Labels shown in the spinner. The spinner position is used directly as an index into vesArr,
     * so the two arrays must stay in the same order, and an entry added or removed here needs a
     * matching change there.
     */
    String[] nomer = { "10Б1", "12Б1", "12Б2", "14Б1", "14Б2", "16Б1", "16Б2",
            "18Б1", "18Б2", "20Б1", "20Б2", "20Б3", "25Б1","25Б2", "25Б3","25Б4","30Б1","30Б2",
            "30Б3","30Б4","35Б1","35Б2","35Б3","35Б4","40Б1","40Б2","40Б3","40Б4","45Б1","45Б2",
            "45Б3","45Б4","50Б1","50Б2","50Б3","50Б4","50Б5","55Б1","55Б2","55Б3","55Б4",  "60Б1","60Б2",
            "60Б3","60Б4", "70Б1","70Б2","70Б3","70Б4", "20Ш0", "20Ш1", "20Ш2", "20Ш3", "20Ш4",
            "20Ш5", "20Ш6",  "25Ш0",  "25Ш1",  "25Ш2",  "25Ш3",  "25Ш4",  "25Ш5",  "25Ш6" ,
            "30Ш0",  "30Ш1",  "30Ш2",  "30Ш3",  "30Ш4",  "30Ш5",  "30Ш6", "35Ш1", "35Ш2",
            "35Ш3", "35Ш4", "35Ш5", "35Ш6", "35Ш7", "40Ш1", "40Ш2", "40Ш3", "40Ш4", "40Ш5",
            "40Ш6", "40Ш7", "45Ш0", "45Ш1", "45Ш2", "45Ш3", "45Ш4", "45Ш5", "45Ш6", "50Ш1",
            "50Ш2", "50Ш3", "50Ш4", "50Ш5", "50Ш6", "50Ш7", "50Ш8", "60Ш1", "60Ш2", "60Ш3",
            "60Ш4", "60Ш5", "60Ш6", "60Ш7", "60Ш8", "70Ш1", "70Ш2", "70Ш3", "70Ш4", "70Ш5",
            "70Ш6", "70Ш7", "70Ш8","80Ш1","80Ш2","90Ш1","90Ш2","100Ш1","100Ш2","100Ш3","100Ш4",

            "15К1","15К2","15К3","15К4","15К5",
            "20К1","20К2","20К3","20К4","20К5","20К6","20К7","20К8",
            "25К1","25К2","25К3","25К4","25К5","25К6","25К7","25К8","25К9","25К10",
            "30К1","30К2","30К3","30К4","30К5","30К6","30К7","30К8","30К9","30К10","30К11","30К12","30К13",
            "30К14","30К15","30К16","30К17","30К18","30К19","30К20","30К21",
            "35К1","35К1,5","35К2","35К3","35К4","35К5","35К6","35К7","35К8","35К9","35К10","35К11","35К12",
            "35К13","35К14","35К15","35К16","35К17","35К18","35К19","35К20","35К21","35К22","35К23","35К24",
            "40К1","40К2","40К3","40К4","40К4,5","40К5","40К6","40К7","40К8","40К9","40К10","40К11","40К12",
            "40К13","40К14","40К15","40К16","40К17","40К18","40К19",

            "13С1","20С1","25С1","25С2","30С1","30С2","32С1","32С2","35С1","35С2",
            "35С3","40С1","40С2","40С3","20ДБ1","20ДБ2","25ДБ1","25ДБ2","25ДБ3","25ДБ4","25ДБ5","25ДБ6","30ДБ1","30ДБ2","30ДБ3","30ДБ4","30ДБ5","30ДБ6","30ДБ7",
            "30ДБ8","35ДБ1","35ДБ2","35ДБ3","35ДБ4","35ДБ5","35ДБ6","35ДБ7","35ДБ8","35ДБ9","35ДБ10","40ДБ1","40ДБ2","40ДБ3","40ДБ4","40ДБ5","40ДБ6","40ДБ7",
            "45ДБ1","45ДБ2","45ДБ3","45ДБ4","45ДБ5","45ДБ6","45ДБ7","45ДБ8","45ДБ9","45ДБ10","45ДБ11","53ДБ1","53ДБ2","53ДБ3",
            "53ДБ4","53ДБ5","53ДБ6","53ДБ7","60ДБ1","60ДБ2","60ДБ3","60ДБ4","60ДБ5","60ДБ6","60ДБ7",
            "70ДБ1","70ДБ2","70ДБ3","70ДБ4","70ДБ5", "85ДБ1","85ДБ2","85ДБ3","85ДБ4","85ДБ5",
            "90ДБ1","90ДБ2","90ДБ3","90ДБ4","90ДБ5","90ДБ6","100ДБ1","100ДБ2","100ДБ3",

            "10ДК0","10ДК1","10ДК2","10ДК3","12ДК0","12ДК1","12ДК2","12ДК3","14ДК0","14ДК1","14ДК2","14ДК3","15ДК1","15ДК2","15ДК3","16ДК0","16ДК1",
            "16ДК2","16ДК3","18ДК0","18ДК1","18ДК2","18ДК3","20ДК1","20ДК2","20ДК3","20ДК4","20ДК5","20ДК6","25ДК1","25ДК2","25ДК3","25ДК4",
            "25ДК5","25ДК6","25ДК7","25ДК8"
    };



    /**
     * Mass of one metre for the label at the same index in nomer, kept as strings and parsed with
     * Float.parseFloat when selected; for example position 0, "10Б1", gives 8.1. Values must use a
     * dot as the decimal separator, because parseFloat does not accept a comma.
     */
    String vesArr[] = {   "8.1", "8.7", "10.4", "10.5", "12.9", "12.7", "15.8",
            "15.4", "18.8", "21.3", "25.3", "31.6", "25.7", "29.6" , "37.4", "45.3", "32", "36.7", "46.1" ,  "55.6",
            "41.4", "49.6", "60.5", "72.9", "56.6", "66","80.1", "94.3", "66.2",  "76", "90.6" ,  "105.4",
            "72.5" ,"79.5", "89.7", "109.9", "133.9", "89", "97.9", "116.7", "137.3",   "94.6", "105.5", "118.8", "142.9",
            "129.3", "144.16", "165.1", "194.8", "24.4", "30.6", "38.8", "47", "58.9", "70.9", "88.2",
            "36.8", "44.2", "53.8", "67.3", "84.4", "104.7", "128.3",
            "48.3","56.8","68.6","82.9","100.9","127.5","163.3",
            "65.3","79.7","98.9","118.3","147.2","179.9","223.6",
            "88.6","106.7","129.4","158.6","198","238.1","289.7",
            "106","123.6","144.7","166","206","245.7","298.7",

            "114.2","138.4","156.1","173.8","204.7","243.2","292.7","347.6",
            "137","170.7","198.1","225.6","265.4","324.2","377.5","450.6",
            "166","190.4","226.9","258.6","294.9","359.7","431.2","518.3",

            "164.6","191.1","191.5","212.6","230.6","258.2","285.7","314.5",

            "26.8","31.5","39.1","46.8","56.3",
            "41.4","49.9","57.8","69.3","78","90.3","102.9","118.4",
            "62.6","72.4","80.2","90.1","103","115.5","134.9","153.1","171.3","197.5",
            "87","94","105.8","105.8","117.4","129.3","142","161.8","182.2","203.8","225.4",
            "250","280.4","309.9","340.3","376.6","413.2","455.8","510.4","563.6","631.5",
            "109.1","122.8","136.5","154.2","172.1","190","207.9","233.1","255.5","280.9","307.6","343.8","381.3","419","456.8",
            "503.2","564.6","618.8","681.8","751.2","829.7","912.2","1001.8","1104.7","1213.7",
            "146.7","171.7","200.1","231.9","255.6","290.8","305.9","344.1","382.4","429.6","482.8","542.6","607.1","678","758.2","848.9","949.5","1066.6","1192.9","1331.6",

            "24.74","56.2","64.4","82.2","84.5","105.8","180","222.9","106.2","130.8","155.7","140.1","168.3","196.8",
            "26.6","31.4","31.1","37","43","32.7","38.7","44.9","28.4","32.8","38.9","44.8","52.5",
            "40.3","46.2","54","32.8","39.1","45","50.6","56.7","67.1","91","101.4","110.4","121.9",
            "39.2","46.2","53.4","59.5","67.5","74.9","85","52","59.6","68.5","74.2","82.1","67.1","74.2","81.9","89.3","96.6","105.8","72","82","92.5","101.4","109","123.2","138.3","81.9","92.3","101.7","113.4","125.1","140.1","153",
            "125","140","152","170","192","176","193","210","226","251","201","223","238","253","271","289","222","249","272",
            "12.2","16.7","20.4","41.8","14.6","19.9","26.7","52.1","18.1","24.7","33.7","62.9","22.5","29.9","37.3","23.8","30.4","42.6","76.2","28.7","35.5","51","88.9","46","52.3","59.4","71.5","86.8","99.5","72.9","80.1","89.6","101.2","115","131","149","167"
    };

    Button button;
    /**
     * Rows that hold the length input, the mass input and the price input; their visibility
     * follows the calculation mode.
     */
    LinearLayout lDlina, lMassa, linCoast;
    /**
     * Inputs for length, mass, piece count and price per kilogram; all of them are read again as
     * text on each click.
     */
    EditText dlina, massa, kolvo, coast;

    /**
     * otvet shows the result for one piece; otvetAll shows it multiplied by the count.
     */
    TextView otvet, otvetAll;

    ImageView img;

    /**
     * Written only in onRadioButtonClicked, read by chekButton at start-up and by onClick to pick
     * its branch.
     */
    boolean flag = true;  // если true расчет по длине, false - по массе

    Spinner spinner;
    /**
     * Mass per metre of the selected size; it stays 0 until the spinner reports its first
     * selection, so a length-mode calculation before that shows zero mass.
     */
    float vesMetra;
    /**
     * Piece count parsed from kolvo; because it is a float it prints with a fraction in the result
     * text, for example 3 becomes "3.0".
     */
    float kolich;
    final String LOG_TAG = "myLogs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must provide every view id looked up below, because the fields are used
        // without null checks.
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);

        button.setOnClickListener(this);

        otvet = findViewById(R.id.otvet);

        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);

        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr_gost26020);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        // flag starts true, so this shows the length row and hides the mass row; the price row
        // keeps its layout visibility.
        chekButton();


        // адаптер

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, nomer);
        // The closed spinner uses the platform item layout, while the open list uses the app's
        // spinner_item layout.
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        // устанавливаем адаптер
        spinner.setAdapter(adapter);
        // выбираем первый номер
        spinner.setSelection(0);
        // The listener is attached after setSelection(0); the spinner still reports the initial
        // selection through it once it is laid out, and that call first sets vesMetra.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // берем массу метра для выбранного номера и пересчитываем
                vesMetra = Float.parseFloat(vesArr[position]);
                // The click in code runs onClick, so the results refresh for the new size without
                // the user pressing the button; if the inputs are incomplete, onClick writes
                // nothing.
                button.performClick();

                Log.d(LOG_TAG,
                        "ves " + vesMetra);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
    }


    /**
     * Handles the two mode radio buttons by id. Only the price row's visibility depends on
     * checked; the row swap, the flag change and the recalculation run on every call for that id.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.poDline:
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                // Recalculates at once in the new mode; if the newly shown input is empty, the
                // previous result text stays, because onClick writes nothing then.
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
     * Applies flag to the length and mass rows only.
     */
    public void chekButton()  {
        if (flag) {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (!flag) {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches test flag, so at most one runs. Each needs its inputs to be non-empty and not
     * a lone "." before parsing, which is the state of a field just after a decimal point is
     * typed.
     */
    @Override
    public void onClick(View v) {
        // проверка
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(dlina.getText().toString(), ".") && flag) {
            // Логика если расчет по длине
            //определить стоимость килограмма
            double coastMetr = 0;
            // The price is optional: an empty field or a lone "." leaves coastMetr at 0, so the
            // cost parts print 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                coastMetr = Float.parseFloat(coast.getText().toString());
            }
            //считываем число
            double dDlina = Float.parseFloat(dlina.getText().toString());


            //считываем количество
            kolich = Float.parseFloat(kolvo.getText().toString());

            // считаем массу
            double ves = dDlina * vesMetra;
            //считаем массу всех
            double vesAll = kolich * ves;

            // фомруем три цифры после .
            DecimalFormat formatVes = new DecimalFormat("#.###");
            // Mass prints with at most three decimals and money with at most two, and trailing
            // zeros are dropped. Example: length 2, vesMetra 8.1, count 3 and price 100 give 16.2
            // kg, 48.6 kg, cost 1620 and total cost 4860.
            DecimalFormat formatCoast = new DecimalFormat("#.##");
            String koncVes = formatVes.format(ves);
            String koncAll = formatVes.format(vesAll);
            // The price is per kilogram, so the cost is mass times price, not length times price.
            String koncCoast = formatCoast.format(ves * coastMetr);
            String koncCoastAll = formatCoast.format(coastMetr * vesAll);
            // формулируем ответ и печатаем  на экран
            otvet.setText(getResources().getString(R.string.massa) + ":  " + koncVes + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + koncCoast);

            // The total line repeats the count as a float, for example "3.0", next to the summed
            // mass and cost.
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + koncAll + "  " + getResources().getString(R.string.kilogram) + "\n"
                    + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + koncCoastAll);


        }
        // Mass mode: length is the given mass divided by the mass per metre; with vesMetra 8.1, a
        // mass of 81 gives 10 m for one piece.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(massa.getText().toString(), ".") && !flag) {
            // Логика если расчет метр

            //считываем число
            double ves_ishod = Float.parseFloat(massa.getText().toString());

            //считываем количество
            kolich = Float.parseFloat(kolvo.getText().toString());

            // считаем длину
            double dlinaMetr = ves_ishod / vesMetra;
            // Holds the total length for kolich pieces; for example 10 m and a count of 3 give 30.
            double vesAll = kolich * dlinaMetr;

            // фомруем три цифры после .
            DecimalFormat formatVes = new DecimalFormat("#.###");
            // Length uses the three-decimal pattern too. No cost is computed in this mode, and the
            // price row is hidden in it.
            String koncVes = formatVes.format(dlinaMetr);
            String koncAll = formatVes.format(vesAll);

            // формулируем ответ и печатаем  на экран
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + koncVes + "  " + getResources().getString(R.string.metr));

            // Total length line; the count again prints as a float.
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + koncAll + "  " + getResources().getString(R.string.metr));
        }
    }
}
