/*
 * Computes the mass and cost of an L-shaped profile from two leg sizes and a wall thickness, or
 * the length that a given mass amounts to, both per piece and for a count of pieces. Densities
 * come from the MATERIAL table through a spinner whose selection copies the VES value into an
 * editable field. The material spinner, the length-unit spinner, the mode radio buttons and the
 * unit toggle each end by calling button.performClick(). That makes onClick the single place that
 * reads all fields and rewrites both result views. The cursor and database opened in onCreate are
 * replaced in onResume and closed in onDestroy.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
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

public class Activity_ugolok extends AppCompatActivity implements View.OnClickListener {
    EditText storonaA;
    EditText storonaB;
    EditText tolshinaStenki;
    EditText dlina;
    LinearLayout lMassa;
    LinearLayout lDlina;
    EditText kolvo;
    TextView otvetAll;
    /**
     * Piece count parsed from kolvo in onClick and copied into the local koli for the totals.
     */
    float kolich;
    EditText massa;
    private Cursor cursor;
    private SQLiteDatabase db;
    EditText myVes;
    EditText coast;
    LinearLayout linCoast;
    ToggleButton mToggleButton;
    TextView coastText;
    Button button;
    Spinner spinnerDlina;
    final String LOG_TAG = "myLogs";
    TextView razmernostA;
    TextView razmernostB;
    TextView razmernostS;
    TextView razmernostWes;
    /**
     * True selects length-to-mass mode, with the length row shown; false selects mass-to-length
     * mode. onClick runs only the branch matching this value.
     */
    boolean flag = true;
    Spinner spinner;
    TextView otvet;
    double ves;
    /**
     * Factors that turn an entered length into metres, indexed by the length spinner position:
     * millimetres, metres, inches (0.0254) and feet (0.3048). A position maps to the right factor
     * only if the spinner lists its units in this same order.
     */
    double[] koficientDlina = {0.001, 1, 0.0254, 0.3048};
    /**
     * Set only by the length spinner listener; until a selection arrives it is 0, and every
     * computed mass is then 0.
     */
    double koficientDlaDlina;
    /**
     * Set only in onToggleButtonClicked: 1 for millimetre input, or 25.4 for inch input, so sizes
     * reach the formula in millimetres. It is 0 until that handler first runs.
     */
    double koficientDlaRazmer;
    /**
     * Set alongside koficientDlaRazmer: 1, or 0.453592 to turn an entered mass in pounds into
     * kilograms before the length is solved.
     */
    double koficientDlaVes;
    /**
     * True while imperial labels are shown; onClick uses it to pick which result strings it
     * writes.
     */
    boolean flagToggle = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugolok);

        storonaA = findViewById(R.id.storona_a);
        storonaB = findViewById(R.id.storona_b);
        tolshinaStenki = findViewById(R.id.tolhina_stenki);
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
        // Flips the toggle once at start-up. The size and weight factors change only inside
        // onToggleButtonClicked, so they stay 0 until that handler runs.
        mToggleButton.performClick();

        // flag still holds its initial true here, so the length row is shown and the mass row
        // hidden.
        chekButton();

        try {
            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            db = databaseHelper.getWritableDatabase();
            // The column order matters: SimpleCursorAdapter needs _id, and the selection listener
            // reads VES by index 2.
            cursor = db.query("MATERIAL",
                    new String[]{"_id","NAME","VES"},
                    null, null, null, null, null);
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
                    R.layout.spinner_item,
                    cursor,
                    new String[]{"NAME"},
                    new int[]{android.R.id.text1}, 0);
            spinner = findViewById(R.id.metall);

            spinner.setAdapter(adapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView,
                                           View itemSelected, int selectedItemPosition, long selectedId) {

                    // The adapter is backed by this same cursor, so the spinner position equals
                    // the cursor row to read.
                    cursor.moveToPosition(selectedItemPosition);
                    ves = cursor.getDouble(2);
                    myVes.setText(String.valueOf(ves));
                    // Recalculates with the new density. onClick re-parses myVes, so a value the
                    // user types over it afterwards is what the next calculation uses.
                    button.performClick();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {}
            });

        } catch(SQLiteException e) {
            Toast toast = Toast.makeText(this,
                    "Database unavailable",
                    Toast.LENGTH_SHORT);
            toast.show();
        }

        spinnerDlina = findViewById(R.id.spinnerDlina);
        spinnerDlina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long id) {
                // The position indexes koficientDlina directly. For example, position 3 gives
                // 0.3048, so an entered 2 becomes 0.6096 m.
                koficientDlaDlina = koficientDlina[selectedItemPosition];

                button.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

    }

    /**
     * Opens MaterialActivity; on return, onResume re-reads MATERIAL so the spinner shows the
     * table's current rows.
     */
    public void onClickChangeItem(View v) {
        startActivity(new Intent(this, MaterialActivity.class));
    }
    /**
     * Shows one input row and hides the other, sets flag and recalculates. The cost row is shown
     * or hidden only when the clicked button is checked, because cost lines appear only in the
     * mass result.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch(view.getId()) {
            case R.id.poDline:

                if (checked) {

                    linCoast.setVisibility(View.VISIBLE);
                }
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();
                break;
            case R.id.poMasse:

                if (checked) {
                    linCoast.setVisibility(View.GONE);

                }
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
        }
    }

    /**
     * The checked state switches labels to inches and pounds and sets the imperial factors;
     * unchecked restores millimetres, kilograms and factors of 1.
     */
    public void onToggleButtonClicked(View view) {
        // ON
        if (((ToggleButton) view).isChecked()) {
            razmernostA.setText(R.string.in);
            razmernostB.setText(R.string.in);
            razmernostS.setText(R.string.in);
            razmernostWes.setText(R.string.lbs);
            coastText.setText(R.string.coast_lb);
            flagToggle = true;
            koficientDlaRazmer = 25.4;//для расчета размеров
            koficientDlaVes = 0.453592;//для расчета веса
            button.performClick();


        }
        // off
        else {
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
     * Sets row visibility from flag; the two ifs cover both of its values, so exactly one row ends
     * up visible.
     */
    public void chekButton () {
        if (flag == true) {
        lMassa.setVisibility(View.GONE);
        lDlina.setVisibility(View.VISIBLE);
    }
        if (flag == false) {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
}

    @Override
    public void onClick(View v) {

        // All inputs must be non-empty. A lone "." is rejected for the sizes, count and density
        // because Double.parseDouble(".") throws NumberFormatException.
        if (!TextUtils.isEmpty(storonaA.getText().toString()) && (!TextUtils.isEmpty(storonaB.getText().toString())) && (!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), "."))
                && (!TextUtils.isEmpty(myVes.getText().toString()) && !TextUtils.equals(myVes.getText().toString(), ".")) && (!TextUtils.isEmpty(tolshinaStenki.getText().toString()))
                &&!TextUtils.equals(storonaB.getText().toString(), ".") &&!TextUtils.equals(storonaA.getText().toString(), ".")&&!TextUtils.equals(tolshinaStenki.getText().toString(), ".")) {


            // Length mode needs a usable length and flag true. Otherwise this branch does nothing
            // and the previous results stay on screen.
            if ((!TextUtils.isEmpty(dlina.getText().toString())&&!TextUtils.equals(dlina.getText().toString(), ".")) && flag == true) {
            double coastAll;
            // An empty cost, or a lone ".", counts as 0, so the mass result is still shown with zero cost lines.
            if(!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                 coastAll = Float.parseFloat(coast.getText().toString());
            } else {
                coastAll = 0;
            }

            // Получаю данные и перевожу в миллиметры и метры для дальнейших расчетов
            double a = Double.parseDouble(storonaA.getText().toString())*koficientDlaRazmer;
            double b = Double.parseDouble(storonaB.getText().toString())*koficientDlaRazmer;
            double c = Double.parseDouble(tolshinaStenki.getText().toString())*koficientDlaRazmer;
            double d = Double.parseDouble(dlina.getText().toString())*koficientDlaDlina;

            kolich = Float.parseFloat(kolvo.getText().toString());
            float koli = kolich;
            ves = Float.parseFloat(myVes.getText().toString());

            // A wall thicker than the shorter leg is rejected by returning early, leaving the old
            // results shown. For example, a=40, b=30, c=35 returns here.
            if (c > (a>=b?b:a)) {
                return;
            }
            // The section area counts leg a in full (a·c) plus the rest of leg b ((b−c)·c), so the
            // corner square is counted once. This is multiplied by density, 0.001 and length in
            // metres. Example: a=b=50, c=5, ves=7.85, d=1 gives (250+225)·7.85·0.001 = 3.72875,
            // shown as "3.729".
            double mass0 = (a*c+(b-c)*c)*ves*0.001*d;
            double massaall = mass0*koli;
            // 2.20462 lb per kg. In imperial mode the cost lines multiply the entered cost by
            // these pound values rather than by kilograms.
            double mass1 = mass0*2.20462;//Lbs
            double massaallLbs = mass1*koli;
            // "#.###" rounds masses to at most three decimals and drops trailing zeros; "#.##"
            // rounds costs to two.
            DecimalFormat df3 = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");
            String ans = df3.format(mass0);
            String ansAll = df3.format(massaall);
            String ansAllCoast = df2.format(massaall*coastAll);
            String ansCoast = df2.format(coastAll*mass0);
            String ansLbs = df3.format(mass1);
            String ansAllLbs = df3.format(massaallLbs);
            String ansCoastLbs = df2.format(coastAll*mass1);
            String ansAllCoastLbs = df2.format(coastAll*massaallLbs);
                if (flagToggle==false) {
                    otvet.setText(getResources().getString(R.string.massa) + ":  " + ans + "  " + getResources().getString(R.string.kilogram) + "\n" +
                            "" + getResources().getString(R.string.stoimost) + ansCoast  );

                    // koli is a float, so a count of 2 prints as "2.0".
                    otvetAll.setText(getResources().getString(R.string.massa) + " " + koli + "  " + getResources().getString(R.string.shtuk)
                            + ": " + ansAll + "  " + getResources().getString(R.string.kilogram) + "\n" +
                             getResources().getString(R.string.stoimostAll) + " " + koli + "  "+ getResources().getString(R.string.shtuk)
                             + "  = " + ansAllCoast);
                } else {
                    otvet.setText(getResources().getString(R.string.massa) + ":  " + ansLbs + "  " + getResources().getString(R.string.lbs) + "\n" +
                             getResources().getString(R.string.stoimost) + ansCoastLbs);

                    otvetAll.setText(getResources().getString(R.string.massa) + " " + koli + "  " + getResources().getString(R.string.shtuk) + ": "
                              + ansAllLbs + "  " + getResources().getString(R.string.lbs) + "\n" +
                             getResources().getString(R.string.stoimostAll) + " " + koli + "  "+ getResources().getString(R.string.shtuk) + "  = "
                               + ansAllCoastLbs);
                }
            }

            // Mass mode solves the same area formula for length: d1 = m / (area·ves·0.001), in
            // metres. With the profile above and m = 3.72875, d1 = 1. In imperial mode the entered
            // pounds were first multiplied by 0.453592.
            if ((!TextUtils.isEmpty(massa.getText().toString())&&!TextUtils.equals(massa.getText().toString(), ".")) && flag == false) {
                double a = Double.parseDouble(storonaA.getText().toString())*koficientDlaRazmer;
                double b = Double.parseDouble(storonaB.getText().toString())*koficientDlaRazmer;
                double c = Double.parseDouble(tolshinaStenki.getText().toString())*koficientDlaRazmer;
                double m = Double.parseDouble(massa.getText().toString())*koficientDlaVes;


                kolich = Float.parseFloat(kolvo.getText().toString());
                float koli = kolich;

                ves = Float.parseFloat(myVes.getText().toString());

                if (c > (a>=b?b:a)) {
                    return;
                }
                double d1 = (m/((a*c+(b-c)*c)*ves*0.001));
                double masa = d1*koli;
                // 3.28084 ft per metre. Totals are the per-piece length times the count, and this
                // mode has no cost line.
                double d = d1*3.28084;
                double allma = d*koli;
                DecimalFormat df3 = new DecimalFormat("#.###");
                String ans = df3.format(d1);
                String ansAll = df3.format(masa);
                String ansFt = df3.format(d);
                String ansAllFt = df3.format(allma);
                if (flagToggle==false) {
                    otvet.setText(getResources().getString(R.string.dlina) + ":  " + ans + "  " + getResources().getString(R.string.metr));

                    otvetAll.setText(getResources().getString(R.string.dlina) + " " + koli + " "+ getResources().getString(R.string.shtuk)+" : " + ansAll + "  " + getResources().getString(R.string.metr));
                } else {
                    otvet.setText(getResources().getString(R.string.dlina) + ":  " + ansFt + "  " + getResources().getString(R.string.ft));

                    otvetAll.setText(getResources().getString(R.string.dlina) + " " + koli + " "+ getResources().getString(R.string.shtuk)+" : " + ansAllFt + "  " + getResources().getString(R.string.ft));
                }
                }
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            // The old connection is kept so it can be closed once the new cursor is in the
            // adapter.
            SQLiteDatabase oldDb = db;
            db = databaseHelper.getWritableDatabase();
            Cursor newCursor = db.query("MATERIAL",
                    new String[]{"_id","NAME","VES"},
                    null, null, null, null, null);
            spinner = findViewById(R.id.metall);
            CursorAdapter adapter = (CursorAdapter)spinner.getAdapter();
            // changeCursor closes the adapter's previous cursor. The field is then repointed so
            // the selection listener reads the same cursor the spinner shows.
            adapter.changeCursor(newCursor);
            cursor = newCursor;
            // The connection opened with the old cursor is closed too, so one stays open.
            oldDb.close();

        } catch(SQLiteException e) {
            Toast toast = Toast.makeText(this, "Database unavailable", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        cursor.close();
        db.close();
    }
}
