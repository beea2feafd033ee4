/*
 * Calculates the weight of rectangular profile pipes from their two sides, wall thickness and
 * length, or the length that a given weight makes, for one piece and for a quantity, with an
 * optional price per weight unit. The material's VES value is read from the MATERIAL table through
 * a cursor-backed spinner and copied into the myVes field, and the calculation parses that field.
 * Each relevant input change (material, length unit, radio mode, unit toggle) ends in
 * button.performClick(), so onClick is where results are recomputed and written to the two result
 * TextViews. The shared fields flag, flagToggle and the three coefficient fields decide which
 * branch runs and how inputs are scaled before the formula.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class Activity_truba_prof extends AppCompatActivity implements View.OnClickListener{
    final String LOG_TAG = "myLogs";
    EditText storonaA, storonaB, tolshinaStenki , dlina , massa, myVes, kolvo, coast;
    Button button;
    TextView otvet, otvetAll, coastText, razmernostA, razmernostB, razmernostS, razmernostWes;
    LinearLayout lDlina, lMassa;
    LinearLayout linCoast;
    /**
     * true selects the by-length calculation (weight out), false the by-weight one (length out);
     * set by onRadioButtonClicked and read by chekButton and onClick.
     */
    boolean flag=true;
    /**
     * Last material value read from the cursor or from myVes; onClick works with its own local
     * copy.
     */
    double ves;
    float kolich;
    ToggleButton mToggleButton;
    Spinner spinner, spinnerDlina;
    private SQLiteDatabase db;
    private Cursor cursor;
    /**
     * Multipliers for the entered length, indexed by the position chosen in spinnerDlina, so this
     * order must match the spinner's items; position 2, for instance, multiplies the length by
     * 0.0254.
     */
    double  [] koficientDlina = {0.001,1,0.0254,0.3048};
    /**
     * Set by onToggleButtonClicked: sides and wall are multiplied by 25.4 and a weight by 0.453592
     * while the inch and lbs labels are shown, both are 1 otherwise, and both are 0 until that
     * handler first runs.
     */
    double koficientDlaRazmer, koficientDlaVes;
    /**
     * Stays 0 until spinnerDlina reports its first selection.
     */
    double koficientDlaDlina;
    boolean flagToggle=false;//kg-gr=false, lb-in=true


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truba_prof);
        storonaA = findViewById(R.id.storona_a_pr);
        storonaB = findViewById(R.id.storona_b_pr);
        tolshinaStenki = findViewById(R.id.tolhina_stenki_pr);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        myVes = findViewById(R.id.myVes);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        coastText = findViewById(R.id.coast);
        razmernostA = findViewById(R.id.textViewMm);
        razmernostB = findViewById(R.id.textViewMm2);
        razmernostS = findViewById(R.id.textViewMm3);
        razmernostWes = findViewById(R.id.textViewKg);


        mToggleButton = findViewById(R.id.toggleButton);
        // performClick flips the toggle's checked state and fires its click handling before any
        // calculation runs.
        mToggleButton.performClick();
        // flag is still true here, so the length inputs show and the weight inputs are hidden.
        chekButton();

        try{
            MetallCalckDatabaseHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            db = databaseHelper.getWritableDatabase();
            // This cursor stays open while the adapter uses it; it is swapped in onResume and
            // closed in onDestroy.
            cursor = db.query("MATERIAL",
                    new String[] {"_id","NAME", "VES"},
                    null, null, null, null, null);

            // Each row shows the NAME column; a CursorAdapter needs the _id column, which is why
            // it is in the projection.
            SimpleCursorAdapter listAdapter = new SimpleCursorAdapter(this,
                    R.layout.spinner_item, cursor,
                    new String[]{"NAME"}, new int[]{android.R.id.text1}, 0);
            spinner = findViewById(R.id.metall);
            spinner.setAdapter(listAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                    // Adapter rows follow cursor rows, so the position points at the same record;
                    // column 2 is VES in the projection order _id, NAME, VES.
                    cursor.moveToPosition(selectedItemPosition);
                    ves = cursor.getDouble(2);
                    // The value goes through the text field because onClick parses myVes, and the
                    // recalculation follows immediately.
                    myVes.setText(String.valueOf(ves));
                    button.performClick();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {


                }
            });
        }catch(SQLiteException e){
            // If the helper or the query throws, only this short message is shown and the screen
            // continues without a material list.
            Toast toast= Toast.makeText(this,
                    "Database unavailable",
                    Toast.LENGTH_SHORT);
            toast.show();
        }
        spinnerDlina = findViewById(R.id.spinnerDlina);
        spinnerDlina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // A position past the array's four entries would throw
                // ArrayIndexOutOfBoundsException.
                koficientDlaDlina = koficientDlina[selectedItemPosition];
                button.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Opens the material screen; coming back runs onResume, which reloads the spinner.
     */
    public void onClickChangeItem(View view) {
        startActivity(new Intent(this, MaterialActivity.class));
    }
    public void onRadioButtonClicked(View view) {
        //здесь обработчик работы кнопок переключения
        boolean checked = ((RadioButton) view).isChecked();
        switch(view.getId()) {
            case R.id.poDline:
                // Only the cost row's visibility depends on checked, since the if has no braces;
                // the layouts and flag change on every click. The cost row is shown just in length
                // mode because the weight mode has no price output.
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag=true;
                button.performClick();
                break;
            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag= false;
                button.performClick();
                break;
        }
    }
    public void onToggleButtonClicked(View view) {
        // Is the toggle on?
        boolean on = ((ToggleButton) view).isChecked();

        // flagToggle also picks which of the precomputed metric or imperial strings onClick
        // displays, and the recalculation makes the new factors take effect at once.
        if (on) {
            razmernostA.setText(R.string.in);
            razmernostB.setText(R.string.in);
            razmernostS.setText(R.string.in);
            razmernostWes.setText(R.string.lbs);
            coastText.setText(R.string.coast_lb);
            flagToggle = true;
            koficientDlaRazmer = 25.4;
            koficientDlaVes = 0.453592;
            button.performClick();
        } else {
            razmernostA.setText(R.string.milimetr);
            razmernostB.setText(R.string.milimetr);
            razmernostS.setText(R.string.milimetr);
            razmernostWes.setText(R.string.kilogram);
            coastText.setText(R.string.coast);
            flagToggle = false;
            koficientDlaRazmer = 1;
            koficientDlaVes = 1;
            button.performClick();
        }
    }


    /**
     * Only syncs the two layouts to flag; it leaves the cost row alone and does not recompute.
     */
    public  void chekButton() {

        if (flag==true ) {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (flag==false) {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // The outer guard needs sides, wall, count and material value to be non-empty and not a
        // lone dot before any parsing; dlina and massa are checked separately per mode below.
        if (TextUtils.isEmpty(storonaA.getText().toString())== false && TextUtils.isEmpty(storonaB.getText().toString()) == false && TextUtils.isEmpty(kolvo.getText().toString())== false && TextUtils.isEmpty(myVes.getText().toString())== false && TextUtils.equals(kolvo.getText().toString(), ".") == false && TextUtils.equals(myVes.getText().toString(), ".") == false && TextUtils.isEmpty(tolshinaStenki.getText().toString())== false && TextUtils.equals(storonaB.getText().toString(), ".") == false && TextUtils.equals(storonaA.getText().toString(), ".") == false && TextUtils.equals(tolshinaStenki.getText().toString(), ".") == false) {//проверка на доступность полей
            //расчет по длинне
            if (TextUtils.isEmpty(dlina.getText().toString()) == false && TextUtils.equals(dlina.getText().toString(), ".") == false && flag==true) {//проверка на доступность полей
                double coastValue;//переменая для стоимости
                // An empty cost counts as 0, so the price lines show 0 rather than being left out.
                if(!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {//проверка на доступность поля стоимость
                    coastValue = Float.parseFloat(coast.getText().toString());
                }else{
                    coastValue=0.0;
                }
                //читаем данные с экрана в DOUBLE
                double a = Double.parseDouble(storonaA.getText().toString());
                // In inch mode a side of 2 becomes 50.8, so the formula below always works on the
                // same metric scale.
                a = a*koficientDlaRazmer;
                double b = Double.parseDouble(storonaB.getText().toString());
                b = b*koficientDlaRazmer;
                double S = Double.parseDouble(tolshinaStenki.getText().toString());
                S = S*koficientDlaRazmer;
                double d = Double.parseDouble(dlina.getText().toString());
                d = d*koficientDlaDlina;
                kolich = Float.parseFloat(kolvo.getText().toString());
                // The local ves shadows the field; both are parsed from myVes with float
                // precision.
                double ves = Float.parseFloat(myVes.getText().toString());
                this.ves = Float.parseFloat(myVes.getText().toString());
                // The wall may be at most half the smaller side, otherwise an inner side goes
                // negative; at exactly half the inner area is 0 and the pipe counts as a solid
                // bar. Failing this returns and leaves the previous result text on screen.
                if (!(S > (a>=b?b:a)/2)) {

                    // площадь сечения стенки: внешний прямоугольник минус внутренний
                    double mass1 = a*b;
                    double mass2 = (a - 2 * S)*(b - 2 * S);
                    // Cross-section area times material value times length: with a=40, b=20, S=2
                    // the area is 800-576=224, and with ves 7.85 and d 1 this gives 1.7584, shown
                    // as 1.758.
                    double massShtuka = (mass1 - mass2) * ves * 0.001 * d;
                    double massAll = massShtuka * kolich; //вывод массы всех труб
                    // 2.20462 scales the kg result to lb, so 1.7584 becomes 3.877 after
                    // formatting; in imperial mode prices use these lb figures, making the entered
                    // cost a price per lb.
                    double lbs = massShtuka *  2.20462;//перевод в imperial
                    double lbsAll = lbs * kolich;
                    // #.### keeps at most three decimals and drops trailing zeros, so 2.0 prints
                    // as 2; prices get two decimals.
                    DecimalFormat df = new DecimalFormat("#.###");
                    DecimalFormat coast1 = new DecimalFormat("#.##");
                    String massadf = df.format(massShtuka);
                    String massadfAll = df.format(massAll);
                    String coastAll = coast1.format(massAll*coastValue);
                    String coastS = coast1.format(massShtuka*coastValue);
                    String lbsf = df.format(lbs);
                    String lbsfAll = df.format(lbsAll);
                    String coastSingle = coast1.format(lbs * coastValue);
                    String coastSAll = coast1.format(coastValue * lbsAll);

                    // All eight strings are built before this check, and only one unit set is
                    // displayed.
                    if(flagToggle == false) { //metric units
                        otvet.setText(getResources().getString(R.string.massa) + ":" + "  " + massadf + "  " + getResources().getString(R.string.kilogram) + "\n" +
                                getResources().getString(R.string.stoimost) + coastS);
                        // kolich is a float, so a count of 3 is printed as 3.0.
                        otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + ":" + " " + massadfAll + "  " + getResources().getString(R.string.kilogram) + "\n" +
                                getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + " " + " = " + coastAll);
                    }else{ //imperial units
                        otvet.setText(getResources().getString(R.string.massa) + ":" + "  " + lbsf + "  " + getResources().getString(R.string.lbs) + "\n" +
                                getResources().getString(R.string.stoimost) + coastSingle);
                        otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + ":" + " " + lbsfAll + "  " + getResources().getString(R.string.lbs) + "\n" +
                                getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + " " + " = " + coastSAll);
                    }
                } else {

                    return;
                }

            }
            //расчет по массе
            if(TextUtils.isEmpty(massa.getText().toString())== false && TextUtils.equals(massa.getText().toString(), ".") == false && flag == false ) //проверка на доступность полей
            {

                double a = Double.parseDouble(storonaA.getText().toString());
                a = a*koficientDlaRazmer;
                double b = Double.parseDouble(storonaB.getText().toString());
                b = b* koficientDlaRazmer;
                double S = Double.parseDouble(tolshinaStenki.getText().toString());
                S = S* koficientDlaRazmer;
                double m = Double.parseDouble(massa.getText().toString());
                // In lb mode the target weight is scaled to kg so it matches the scale of
                // massShtuka.
                m = m* koficientDlaVes;
                kolich = Float.parseFloat(kolvo.getText().toString());
                double ves = Float.parseFloat(myVes.getText().toString());
                this.ves = Float.parseFloat(myVes.getText().toString());

                if (!(S > (a>=b?b:a)/2)) {

                    double mass1 = a*b;
                    double mass2 = (a - 2 * S)*(b - 2 * S);
                    // Weight of one length unit of pipe, the same formula without d; dividing the
                    // target weight by it yields the length.
                    double massShtuka = (mass1 - mass2)*ves*0.001;
                    // With the 224 section and ves 7.85, a target of 3.5168 gives 3.5168 / 1.7584
                    // = 2.
                    double massaShtuki1 = m/massShtuka;
                    // Despite the name this is the total length of kolich pieces, not a weight.
                    double massAll = massaShtuki1 * kolich;//длина всех труб
                    // 3.28084 turns the metre result into feet; spinnerDlina plays no part in this
                    // branch.
                    double metrShtukaImperial = massaShtuki1 *  3.28084;// то же в imperial
                    double metrShtukaImperialAll = metrShtukaImperial * kolich;// расчет всех длин трубы в футах

                    DecimalFormat df = new DecimalFormat("#.###");
                    String massadf = df.format(massaShtuki1);
                    String massadfAll = df.format(massAll);
                    String lbsf = df.format(metrShtukaImperial);
                    String lbsfAll = df.format(metrShtukaImperialAll);

                    if (flagToggle == false) { //metric units
                        otvet.setText(getResources().getString(R.string.dlina) + ":" + "  " + massadf + "  " + getResources().getString(R.string.metr));
                        otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " " + ":" + " " + massadfAll + "  " + getResources().getString(R.string.metr));
                    }else{ //imperial units
                        otvet.setText(getResources().getString(R.string.dlina) + ":" + "  " + lbsf + "  " + getResources().getString(R.string.ft));
                        otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " " + ":" + " " + lbsfAll + "  " + getResources().getString(R.string.ft));
                    }

                }else {
                    // As in the length branch, an impossible wall thickness leaves the old result
                    // text unchanged.
                    return;
                }
            }
        }
    }
    @Override
    public void onResume(){// для корректной работы обновления создаем новый курсор
        super.onResume();
        try{
            MetallCalckDatabaseHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            // The old handle is kept so it is closed only after the new cursor has been attached.
            SQLiteDatabase oldDb = db;
            db = databaseHelper.getWritableDatabase();
            Cursor newCursor = db.query("MATERIAL",
                    new String[] {"_id","NAME", "VES"},
                    null, null, null, null, null);
            spinner = findViewById(R.id.metall);
            CursorAdapter adapter =  (CursorAdapter) spinner.getAdapter();
            // changeCursor closes the cursor it replaces, so the earlier query's cursor is not
            // leaked.
            adapter.changeCursor(newCursor);
            //присоединяем обновленный курсор к адаптеру
            cursor = newCursor;
            // The connection opened with the old cursor is closed too, so one stays open.
            oldDb.close();
        }catch(SQLiteException e) {
            Toast toast = Toast.makeText(this,
                    "Database unavailable",
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Closes whichever cursor and connection onCreate or the last onResume left in these
        // fields.
        cursor.close();//закрываем курсор присоединенный к адаптеру
        db.close();//Закрываем соединение
    }

}
