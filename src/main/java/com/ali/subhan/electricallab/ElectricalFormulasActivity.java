/*
 * Shows a reference of electrical formulas as four scroll pages in one layout, switching between
 * them by visibility rather than by opening new screens. onCreate binds the views, shows
 * mainScroll and wires each button to reveal ohmsLawScroll, transformerScroll, or the shared
 * formulaScroll, which each formula button reconfigures by toggling row blocks, rewriting five
 * legend labels and swapping images. The navigationLevel counter is raised by onCreate and
 * onBackPressed and lowered by every button, and it decides whether Back returns to mainScroll or
 * closes the activity. An interstitial ad is first loaded one second after creation, is reloaded
 * after dismissal or error, and is shown on exit if it has loaded.
 */
package com.ali.subhan.electricallab;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds every page and row as a field so that any click handler can set the full visibility state
 * of the screen. No handler relies on what the previous handler showed for the page containers.
 */
public class ElectricalFormulasActivity extends AppCompatActivity {

    /**
     * The four top-level pages. onCreate, onBackPressed and every button handler set all four
     * together, leaving exactly one of them VISIBLE.
     */
    private ScrollView mainScroll;
    private ScrollView formulaScroll;
    private ScrollView ohmsLawScroll;
    private ScrollView transformerScroll;
    /**
     * Rows on formulaScroll that handlers toggle as two blocks. The first block is singleLabel,
     * twoLabel, threeLabel and linear5 through linear18. The second is linear23, dcLabel and
     * linear24, which only the kwAmps and ampsKw handlers show.
     */
    private LinearLayout linear5Layout;
    private LinearLayout linear6Layout;
    private LinearLayout linear11Layout;
    private LinearLayout linear12Layout;
    private LinearLayout linear17Layout;
    private LinearLayout linear18Layout;
    private LinearLayout linear23Layout;
    private LinearLayout linear24Layout;
    /**
     * Single-purpose rows on formulaScroll. Each is made VISIBLE by only one handler: kwHp, kvaKw,
     * ampsVolt (both volt rows) and pf. Every other formula handler sets them GONE.
     */
    private LinearLayout kwHpLayout;
    private LinearLayout kvaKwLayout;
    private LinearLayout voltALayout;
    private LinearLayout voltRLayout;
    private LinearLayout pfFormulaLayout;
    /**
     * whereLabel heads the legend and whereLabel1 to whereLabel5 hold its lines. Every formula
     * handler writes all five lines and uses "" to blank the unused ones, so no legend text
     * carries over from a previously opened formula.
     */
    private TextView whereLabel;
    private TextView whereLabel1;
    private TextView whereLabel2;
    private TextView whereLabel3;
    private TextView whereLabel4;
    private TextView whereLabel5;
    private TextView singleLabel;
    private TextView twoLabel;
    private TextView threeLabel;
    /**
     * Formula images whose backgrounds are swapped per handler. Handlers that hide the image rows
     * leave the drawables as last set. input4Image is written only by kwAmps and ampsKw, the two
     * handlers that show the dcLabel block.
     */
    private ImageView input1Image;
    private ImageView input2Image;
    private ImageView input3Image;
    private ImageView input4Image;
    /**
     * Headings that the pf, kwHp and kvaKw handlers show or hide. The other handlers never touch
     * them, so these headings keep whatever visibility they were last given.
     */
    private TextView dcLabel;
    private TextView kwHpLabel;
    private TextView kvaKwLabel;
    private TextView pfFormulaLabel;
    /**
     * Buttons on the main page. Each one opens formulaScroll set up for one formula.
     */
    private Button kwAmpsButton;
    private Button hpAmpsButton;
    private Button ampsVoltButton;
    private Button ampsKvaButton;
    private Button ampsKwButton;
    private Button kwHpButton;
    private Button pfButton;
    private Button kvaKwButton;
    private Button kvaAButton;

    /**
     * Created in onCreate and used by onBackPressed. Because of that, a Back press before onCreate
     * has finished would find this field null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Used for a single delayed load task and cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    private TimerTask adLoadTask;
    /**
     * Page depth counter. onCreate moves it from 0 to 1 for mainScroll. Each button lowers it by
     * one, and each Back press raises it by one. For example, starting at 1, a click gives 0 and
     * Back gives 1 (back to mainScroll). A second Back gives 2, which exits.
     */
    private double navigationLevel = 0;

    @Override
    public void onBackPressed() {
        // The value is raised before it is tested, so the tests below compare the depth after this
        // press. Overriding the method without calling super replaces the default Back behaviour
        // entirely, and only the counter decides what happens.
        navigationLevel=navigationLevel+1;
        //Exit from the lab, when back button pressed after screen return to main
        if (navigationLevel==2){
            // If no ad has finished loading yet, nothing is shown and the activity still closes
            // below.
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            // finish runs whether or not the ad was shown, so the ad is displayed over whatever
            // screen comes next.
            ElectricalFormulasActivity.this.finish();
        }
        // Reached when Back is pressed from a sub-page (depth 0 becomes 1). All four pages are
        // reset so that only mainScroll shows.
        if (navigationLevel==1){
            mainScroll.setVisibility(View.VISIBLE);
            formulaScroll.setVisibility(View.GONE);
            ohmsLawScroll.setVisibility(View.GONE);
            transformerScroll.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the timer's thread, which would otherwise outlive the screen.
        timer.cancel();
        // The timer is cancelled before the superclass teardown runs.
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise those calls return
        // null.
        setContentView(R.layout.activity_electrical_formulas);

        // The ad SDK is initialised before the interstitial object is built and before any load.
        AudienceNetworkAds.initialize(this);
        // Creating the ad does not fetch anything. Loading happens only through the loadAd calls
        // in the timer task and the listener.
        interstitialAd = new InterstitialAd(ElectricalFormulasActivity.this, "YOUR_PLACEMENT_ID");
        // The listener keeps an ad in stock. A dismissal or a failed load triggers another load,
        // so a later exit can find isAdLoaded true.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            // After the ad has been shown, a new one is requested, so the interstitial can appear
            // again if this screen is still open.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is retried straight away from inside the callback, with no delay
                // or retry limit in this code.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                //intersital ad loaded
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // TimerTask.run executes on the Timer's background thread. The load is therefore posted to
        // the UI thread, where the activity's other ad calls also happen.
        adLoadTask = new TimerTask() {
            @Override
            public void run() {
                ElectricalFormulasActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        interstitialAd.loadAd();
                    }
                });
            }
        };
        // A one-shot run one second (1000 ms) after creation, not a repeating schedule. If the
        // activity is destroyed first, timer.cancel in onDestroy drops the pending task.
        timer.schedule(adLoadTask, 1000);


        // Binds views from the layout. Several fields are named differently from their ids; for
        // example, kwHpLayout is linear26 and pfFormulaLayout is linear30.
        transformerScroll = findViewById(R.id.vscroll4);
        ohmsLawScroll = findViewById(R.id.vscroll3);
        formulaScroll = findViewById(R.id.vscroll2);
        mainScroll = findViewById(R.id.vscroll1);
        linear5Layout = findViewById(R.id.linear5);
        linear6Layout = findViewById(R.id.linear6);
        linear11Layout = findViewById(R.id.linear11);
        linear12Layout = findViewById(R.id.linear12);
        linear17Layout = findViewById(R.id.linear17);
        linear18Layout = findViewById(R.id.linear18);
        linear23Layout = findViewById(R.id.linear23);
        linear24Layout = findViewById(R.id.linear24);
        // These four fields keep the ids linear26, linear27, volt_a and volt_r under names that
        // describe the formula each row belongs to.
        kwHpLayout = findViewById(R.id.linear26);
        kvaKwLayout = findViewById(R.id.linear27);
        voltALayout = findViewById(R.id.volt_a);
        voltRLayout = findViewById(R.id.volt_r);
        pfFormulaLayout = findViewById(R.id.linear30);
        whereLabel = findViewById(R.id.where);
        whereLabel1 = findViewById(R.id.where_1);
        whereLabel2 = findViewById(R.id.where_2);
        whereLabel3 = findViewById(R.id.where_3);
        whereLabel4 = findViewById(R.id.where_4);
        whereLabel5 = findViewById(R.id.where_5);
        singleLabel = findViewById(R.id.single);
        twoLabel = findViewById(R.id.two);
        threeLabel = findViewById(R.id.three);
        input1Image = findViewById(R.id.input_1);
        input2Image = findViewById(R.id.input_2);
        input3Image = findViewById(R.id.input_3);
        input4Image = findViewById(R.id.input_4);
        dcLabel = findViewById(R.id.dc);
        kwHpLabel = findViewById(R.id.kw_hp_);
        kvaKwLabel = findViewById(R.id.kva_kw_);
        pfFormulaLabel = findViewById(R.id.pf_formula);
        kwAmpsButton = findViewById(R.id.kw_amps);
        hpAmpsButton = findViewById(R.id.hp_amps);
        ampsVoltButton = findViewById(R.id.amps_volt);
        ampsKvaButton = findViewById(R.id.amps_kva);
        ampsKwButton = findViewById(R.id.amps_kw);
        kwHpButton = findViewById(R.id.kw_hp);
        pfButton = findViewById(R.id.pf);
        kvaKwButton = findViewById(R.id.kva_kw);
        kvaAButton = findViewById(R.id.kva_a);

        // Kept as locals because they are needed only here to attach their listeners.
        final Button ohmsLawButton=findViewById(R.id.ohms_law);
        final Button transformerButton=findViewById(R.id.transformer);


        // The activity opens on mainScroll with the other three pages hidden, whatever the
        // layout's own defaults are.
        mainScroll.setVisibility(View.VISIBLE);
        formulaScroll.setVisibility(View.GONE);
        ohmsLawScroll.setVisibility(View.GONE);
        transformerScroll.setVisibility(View.GONE);

        // Moves the depth from 0 to 1 to mark mainScroll. A Back press from here then makes it 2
        // and exits.
        navigationLevel=navigationLevel+1;

        // Shows both row blocks and sets all four images, with input4Image getting the dc
        // drawable. It hides the single-purpose rows, and the legend lists A, KW, V and PF.
        kwAmpsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainScroll.setVisibility(View.GONE);
                formulaScroll.setVisibility(View.VISIBLE);
                ohmsLawScroll.setVisibility(View.GONE);
                transformerScroll.setVisibility(View.GONE);

                singleLabel.setVisibility(View.VISIBLE);
                linear5Layout.setVisibility(View.VISIBLE);
                linear6Layout.setVisibility(View.VISIBLE);
                linear11Layout.setVisibility(View.VISIBLE);
                twoLabel.setVisibility(View.VISIBLE);
                linear12Layout.setVisibility(View.VISIBLE);
                linear17Layout.setVisibility(View.VISIBLE);
                threeLabel.setVisibility(View.VISIBLE);
                linear18Layout.setVisibility(View.VISIBLE);
                linear23Layout.setVisibility(View.VISIBLE);
                dcLabel.setVisibility(View.VISIBLE);
                linear24Layout.setVisibility(View.VISIBLE);
                kwHpLayout.setVisibility(View.GONE);
                kvaKwLayout.setVisibility(View.GONE);
                voltALayout.setVisibility(View.GONE);
                voltRLayout.setVisibility(View.GONE);
                pfFormulaLayout.setVisibility(View.GONE);

                whereLabel.setVisibility(View.VISIBLE);
                whereLabel1.setText("A = Amperes ( Current )");
                whereLabel2.setText("KW = Kilowatt ( Power )");
                whereLabel3.setText("V = Volt = Voltage");
                whereLabel4.setText("PF = Power Factor");
                whereLabel5.setText("");

                input1Image.setBackgroundResource(R.drawable.a_kw1);
                input2Image.setBackgroundResource(R.drawable.a_kw2);
                input3Image.setBackgroundResource(R.drawable.a_kw);
                input4Image.setBackgroundResource(R.drawable.dc_a);

                // Lowers the depth from 1 to 0, so the next Back press returns to mainScroll
                // instead of exiting.
                navigationLevel=navigationLevel-1;
            }
        });

        // Shows only the first row block. The dc block is hidden, so input4Image is left unset and
        // keeps any drawable from an earlier handler.
        hpAmpsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mainScroll.setVisibility(View.GONE);
                formulaScroll.setVisibility(View.VISIBLE);
                ohmsLawScroll.setVisibility(View.GONE);
                transformerScroll.setVisibility(View.GONE);

                singleLabel.setVisibility(View.VISIBLE);
                linear5Layout.setVisibility(View.VISIBLE);
                linear6Layout.setVisibility(View.VISIBLE);
                linear11Layout.setVisibility(View.VISIBLE);
                twoLabel.setVisibility(View.VISIBLE);
                linear12Layout.setVisibility(View.VISIBLE);
                linear17Layout.setVisibility(View.VISIBLE);
                threeLabel.setVisibility(View.VISIBLE);
                linear18Layout.setVisibility(View.VISIBLE);
                linear23Layout.setVisibility(View.GONE);
                dcLabel.setVisibility(View.GONE);
                linear24Layout.setVisibility(View.GONE);
                kwHpLayout.setVisibility(View.GONE);
                kvaKwLayout.setVisibility(View.GONE);
                voltALayout.setVisibility(View.GONE);
                voltRLayout.setVisibility(View.GONE);
                pfFormulaLayout.setVisibility(View.GONE);

                whereLabel.setVisibility(View.VISIBLE);
                whereLabel1.setText("A = Amperes ( Current )");
                whereLabel2.setText("HP = Horsepower");
                whereLabel3.setText("V = Volt = Voltage");
                whereLabel5.setText("PF = Power Factor");
                whereLabel4.setText("EFF = Efficiency");

                input1Image.setBackgroundResource(R.drawable.a_hp1);
                input2Image.setBackgroundResource(R.drawable.a_hp2);
                input3Image.setBackgroundResource(R.drawable.a_hp);

                navigationLevel=navigationLevel-1;
            }
        });


        ampsKvaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainScroll.setVisibility(View.GONE);
                formulaScroll.setVisibility(View.VISIBLE);
                ohmsLawScroll.setVisibility(View.GONE);
                transformerScroll.setVisibility(View.GONE);

                singleLabel.setVisibility(View.VISIBLE);
                linear5Layout.setVisibility(View.VISIBLE);
                linear6Layout.setVisibility(View.VISIBLE);
                linear11Layout.setVisibility(View.VISIBLE);
                twoLabel.setVisibility(View.VISIBLE);
                linear12Layout.setVisibility(View.VISIBLE);
                linear17Layout.setVisibility(View.VISIBLE);
                linear18Layout.setVisibility(View.VISIBLE);
                threeLabel.setVisibility(View.VISIBLE);
                linear23Layout.setVisibility(View.GONE);
                dcLabel.setVisibility(View.GONE);
                linear24Layout.setVisibility(View.GONE);
                kwHpLayout.setVisibility(View.GONE);
                kvaKwLayout.setVisibility(View.GONE);
                voltALayout.setVisibility(View.GONE);
                voltRLayout.setVisibility(View.GONE);
                pfFormulaLayout.setVisibility(View.GONE);
                whereLabel.setVisibility(View.VISIBLE);
                whereLabel2.setText("A = Amperes ( Current )");
                whereLabel1.setText("Kva = Kilovolt ampere");
                whereLabel3.setText("V = Volt = Voltage");
                whereLabel4.setText("");
                whereLabel5.setText("");
                input1Image.setBackgroundResource(R.drawable.kva_a1);
                input2Image.setBackgroundResource(R.drawable.kva_a2);
                input3Image.setBackgroundResource(R.drawable.kva_a);

                navigationLevel=navigationLevel-1;

            }
        });

        // Hides both row blocks and shows only voltALayout and voltRLayout. No image is changed,
        // and the legend starts with V.
        ampsVoltButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainScroll.setVisibility(View.GONE);
                formulaScroll.setVisibility(View.VISIBLE);
                ohmsLawScroll.setVisibility(View.GONE);
                transformerScroll.setVisibility(View.GONE);

                singleLabel.setVisibility(View.GONE);
                linear5Layout.setVisibility(View.GONE);
                linear6Layout.setVisibility(View.GONE);
                linear11Layout.setVisibility(View.GONE);
                twoLabel.setVisibility(View.GONE);
                linear12Layout.setVisibility(View.GONE);
                linear17Layout.setVisibility(View.GONE);
                linear18Layout.setVisibility(View.GONE);
                threeLabel.setVisibility(View.GONE);
                linear23Layout.setVisibility(View.GONE);
                dcLabel.setVisibility(View.GONE);
                linear24Layout.setVisibility(View.GONE);
                kwHpLayout.setVisibility(View.GONE);
                kvaKwLayout.setVisibility(View.GONE);
                voltALayout.setVisibility(View.VISIBLE);
                voltRLayout.setVisibility(View.VISIBLE);
                pfFormulaLayout.setVisibility(View.GONE);

                whereLabel.setVisibility(View.VISIBLE);
                whereLabel3.setText("A = Amperes ( Current )");
                whereLabel2.setText("W = Watts  ( Power )");
                whereLabel1.setText("V = Volt = Voltage");
                whereLabel4.setText("R = Resistance in ohms( Ω )");
                whereLabel5.setText("");

                navigationLevel=navigationLevel-1;
            }
        });

        // Uses the same visibility as kwAmps, with both blocks shown. It differs in the legend
        // order (KW before A) and in the kw_a and dc_kw drawables.
        ampsKwButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainScroll.setVisibility(View.GONE);
                formulaScroll.setVisibility(View.VISIBLE);
                ohmsLawScroll.setVisibility(View.GONE);
                transformerScroll.setVisibility(View.GONE);

                singleLabel.setVisibility(View.VISIBLE);
                linear5Layout.setVisibility(View.VISIBLE);
                linear6Layout.setVisibility(View.VISIBLE);
                linear11Layout.setVisibility(View.VISIBLE);
                twoLabel.setVisibility(View.VISIBLE);
                linear12Layout.setVisibility(View.VISIBLE);
                linear17Layout.setVisibility(View.VISIBLE);
                linear18Layout.setVisibility(View.VISIBLE);
                threeLabel.setVisibility(View.VISIBLE);
                linear23Layout.setVisibility(View.VISIBLE);
                dcLabel.setVisibility(View.VISIBLE);
                linear24Layout.setVisibility(View.VISIBLE);
                kwHpLayout.setVisibility(View.GONE);
                kvaKwLayout.setVisibility(View.GONE);
                voltALayout.setVisibility(View.GONE);
                voltRLayout.setVisibility(View.GONE);
                pfFormulaLayout.setVisibility(View.GONE);

                whereLabel.setVisibility(View.VISIBLE);
                whereLabel2.setText("A = Amperes ( Current )");
                whereLabel1.setText("KW = Kilowatt ( Power )");
                whereLabel3.setText("V = Volt = Voltage");
                whereLabel4.setText("PF = Power Factor");
                whereLabel5.setText("");

                input1Image.setBackgroundResource(R.drawable.kw_a1);
                input2Image.setBackgroundResource(R.drawable.kw_a2);
                input3Image.setBackgroundResource(R.drawable.kw_a);
                input4Image.setBackgroundResource(R.drawable.dc_kw);

                navigationLevel=navigationLevel-1;

            }
        });

        // Switches formulaScroll to the kW-HP row alone. Its legend needs only two lines, so
        // whereLabel3 to whereLabel5 are blanked.
        kwHpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainScroll.setVisibility(View.GONE);
                formulaScroll.setVisibility(View.VISIBLE);
                ohmsLawScroll.setVisibility(View.GONE);
                transformerScroll.setVisibility(View.GONE);

                singleLabel.setVisibility(View.GONE);
                linear5Layout.setVisibility(View.GONE);
                linear6Layout.setVisibility(View.GONE);
                linear11Layout.setVisibility(View.GONE);
                twoLabel.setVisibility(View.GONE);
                linear12Layout.setVisibility(View.GONE);
                linear17Layout.setVisibility(View.GONE);
                linear18Layout.setVisibility(View.GONE);
                threeLabel.setVisibility(View.GONE);
                linear23Layout.setVisibility(View.GONE);
                dcLabel.setVisibility(View.GONE);
                linear24Layout.setVisibility(View.GONE);
                // Only kwHpLayout and its kwHpLabel are shown. The pf and kVA-kW labels are not
                // touched here; they stay as the pf and kVA-kW handlers left them.
                kwHpLayout.setVisibility(View.VISIBLE);
                kwHpLabel.setVisibility(View.VISIBLE);
                kvaKwLayout.setVisibility(View.GONE);
                voltALayout.setVisibility(View.GONE);
                voltRLayout.setVisibility(View.GONE);
                pfFormulaLayout.setVisibility(View.GONE);

                whereLabel.setVisibility(View.VISIBLE);
                whereLabel1.setText("HP = Horsepower");
                whereLabel2.setText("W = Watts  ( Power )");
                whereLabel3.setText("");
                whereLabel4.setText("");
                whereLabel5.setText("");

                navigationLevel=navigationLevel-1;

            }
        });

        // Switches formulaScroll to the power-factor row alone. The legend lists PF, KW and KVAR.
        pfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainScroll.setVisibility(View.GONE);
                formulaScroll.setVisibility(View.VISIBLE);
                ohmsLawScroll.setVisibility(View.GONE);
                transformerScroll.setVisibility(View.GONE);

                singleLabel.setVisibility(View.GONE);
                linear5Layout.setVisibility(View.GONE);
                linear6Layout.setVisibility(View.GONE);
                linear11Layout.setVisibility(View.GONE);
                twoLabel.setVisibility(View.GONE);
                linear12Layout.setVisibility(View.GONE);
                linear17Layout.setVisibility(View.GONE);
                linear18Layout.setVisibility(View.GONE);
                threeLabel.setVisibility(View.GONE);
                linear23Layout.setVisibility(View.GONE);
                dcLabel.setVisibility(View.GONE);
                linear24Layout.setVisibility(View.GONE);
                kwHpLayout.setVisibility(View.GONE);
                // The pf page hides the kW-HP and kVA-kW labels as well as their rows, so only
                // pfFormulaLayout and pfFormulaLabel remain.
                kwHpLabel.setVisibility(View.GONE);
                kvaKwLayout.setVisibility(View.GONE);
                kvaKwLabel.setVisibility(View.GONE);
                voltALayout.setVisibility(View.GONE);
                voltRLayout.setVisibility(View.GONE);
                pfFormulaLayout.setVisibility(View.VISIBLE);
                pfFormulaLabel.setVisibility(View.VISIBLE);

                whereLabel.setVisibility(View.VISIBLE);
                whereLabel2.setText("KW = Kilowatt ( Power )");
                whereLabel3.setText("KVAR =Kilovolt Ampere Reactive");
                whereLabel1.setText("PF = Power Factor");
                whereLabel4.setText("");
                whereLabel5.setText("");

                navigationLevel=navigationLevel-1;

            }
        });

        // Switches formulaScroll to the kVA-kW row alone, and it also hides kwHpLabel. The legend
        // lists KW, Kva and PF.
        kvaKwButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainScroll.setVisibility(View.GONE);
                formulaScroll.setVisibility(View.VISIBLE);
                ohmsLawScroll.setVisibility(View.GONE);
                transformerScroll.setVisibility(View.GONE);

                singleLabel.setVisibility(View.GONE);
                linear5Layout.setVisibility(View.GONE);
                linear6Layout.setVisibility(View.GONE);
                linear11Layout.setVisibility(View.GONE);
                twoLabel.setVisibility(View.GONE);
                linear12Layout.setVisibility(View.GONE);
                linear17Layout.setVisibility(View.GONE);
                linear18Layout.setVisibility(View.GONE);
                threeLabel.setVisibility(View.GONE);
                linear23Layout.setVisibility(View.GONE);
                dcLabel.setVisibility(View.GONE);
                linear24Layout.setVisibility(View.GONE);
                kwHpLayout.setVisibility(View.GONE);
                kwHpLabel.setVisibility(View.GONE);
                // Only kvaKwLayout and kvaKwLabel are shown; the images are left as last set
                // because their rows are hidden.
                kvaKwLayout.setVisibility(View.VISIBLE);
                kvaKwLabel.setVisibility(View.VISIBLE);
                voltALayout.setVisibility(View.GONE);
                voltRLayout.setVisibility(View.GONE);
                pfFormulaLayout.setVisibility(View.GONE);

                whereLabel.setVisibility(View.VISIBLE);
                whereLabel2.setText("Kva = Kilovolt ampere");
                whereLabel1.setText("KW = Kilowatt ( Power )");
                whereLabel3.setText("PF = Power Factor");
                whereLabel4.setText("");
                whereLabel5.setText("");

                navigationLevel=navigationLevel-1;

            }
        });

        // Same visibility as hpAmps and ampsKva, with the first block shown and the dc block
        // hidden. It sets the a_kva drawables, and its legend lists A, Kva and V.
        kvaAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainScroll.setVisibility(View.GONE);
                formulaScroll.setVisibility(View.VISIBLE);
                ohmsLawScroll.setVisibility(View.GONE);
                transformerScroll.setVisibility(View.GONE);

                singleLabel.setVisibility(View.VISIBLE);
                linear5Layout.setVisibility(View.VISIBLE);
                linear6Layout.setVisibility(View.VISIBLE);
                linear11Layout.setVisibility(View.VISIBLE);
                twoLabel.setVisibility(View.VISIBLE);
                linear12Layout.setVisibility(View.VISIBLE);
                linear17Layout.setVisibility(View.VISIBLE);
                threeLabel.setVisibility(View.VISIBLE);
                linear18Layout.setVisibility(View.VISIBLE);
                linear23Layout.setVisibility(View.GONE);
                dcLabel.setVisibility(View.GONE);
                linear24Layout.setVisibility(View.GONE);
                kwHpLayout.setVisibility(View.GONE);
                kvaKwLayout.setVisibility(View.GONE);
                voltALayout.setVisibility(View.GONE);
                voltRLayout.setVisibility(View.GONE);
                pfFormulaLayout.setVisibility(View.GONE);

                whereLabel.setVisibility(View.VISIBLE);
                whereLabel1.setText("A = Amperes ( Current )");
                whereLabel2.setText("Kva = Kilovolt ampere");
                whereLabel3.setText("V = Volt = Voltage");
                whereLabel4.setText("");
                whereLabel5.setText("");

                input1Image.setBackgroundResource(R.drawable.a_kva1);
                input2Image.setBackgroundResource(R.drawable.a_kva2);
                input3Image.setBackgroundResource(R.drawable.a_kva);

                // Each of the nine formula handlers ends with this same decrement, so every
                // sub-page sits at depth 0 when opened from mainScroll.
                navigationLevel=navigationLevel-1;

            }
        });


        // Only switches to ohmsLawScroll and lowers the depth. formulaScroll's rows and legend are
        // left as they were.
        ohmsLawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainScroll.setVisibility(View.GONE);
                formulaScroll.setVisibility(View.GONE);
                ohmsLawScroll.setVisibility(View.VISIBLE);
                transformerScroll.setVisibility(View.GONE);
                navigationLevel=navigationLevel-1;
            }
        });

        // Only switches to transformerScroll and lowers the depth. Back then returns to mainScroll
        // through the depth-1 branch of onBackPressed.
        transformerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainScroll.setVisibility(View.GONE);
                formulaScroll.setVisibility(View.GONE);
                ohmsLawScroll.setVisibility(View.GONE);
                transformerScroll.setVisibility(View.VISIBLE);
                navigationLevel=navigationLevel-1;
            }
        });

    }
}
