/*
 * Shows the shear design of a circular column under one of two code editions, plus a rotating
 * promotional banner. onCreate reads the loads, geometry, materials, steel ratio and tie bar
 * choice from the launching Intent. It picks the 2017 branch (factor 0.75) or the 2004 branch
 * (factor 0.8 with a height reduction factor) from reglamento. Each branch computes Vu, C, Pu, the
 * five Vcr candidates, the design Vcr and the tie spacing, then writes every step as text. onStart
 * picks a random banner index that irPublicidad later reads to open the matching link, so onStart
 * must run before a tap.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class Resultados3 extends AppCompatActivity {

    /**
     * Result labels, looked up once in onCreate; the ones a branch does not use are hidden with
     * setTextSize(0) rather than removed.
     */
    TextView  fresistencia, vvx, vvy, vresu, act, freduccion1_y, freduccion2_y, freduccion3_y, revisionc, conclusion, varsx, pudiseno, cortante00, vcrchido_y, propuesta_y, angulox_y, tvvcr1_x_y, tvvcr2_x_y, tvvcr3_x_y, tvvcr4_x_y, tvvcr5_x_y, pu1_y, sepestribos_y, sepmin_y, revision1_y, revision2_y, conclusion_y, valorcuantia_y, fresistencia_y, cuap1_y, cuap2_y, nomayor, nomayor_y, conclusionfinal;


    /**
     * seleccion4 picks the tie bar size (0 to 7) and reglamento picks the code edition (0 or 1);
     * both come from Intent extras.
     */
    private int seleccion3,seleccion4,reglamento,primerarev,primerarev_y;
    /**
     * Working values shared between the steps of onCreate: loads are in ton, lengths in cm, areas
     * in cm² and strengths in kg/cm², with forces turned into kg by multiplying by 1000 where
     * needed.
     */
    private double frteor,frreal,frteor_y,frreal_y,fraplica_y,valorqueaplica,valorqueaplica_y,fraplica,nramas,diame,av,area,arearef,numd,separacionest,separacionest_y,vcrdiseno_y,base,fc,fy,rec,angulo,vcrdiseno,areatotal,cay,ca,longi,separacion,valorpu,valorvx,valorvy,vx,vy,vcr1_x_y, vcr2_x_y, vcr3_x_y, vcr4_x_y, vcr5_x_y,mx,smin,smin_y;
    private String url;
    /**
     * Banner index set in onStart and read by irPublicidad, so the opened link matches the image
     * shown.
     */
    private int ap;
    ImageView publicidad1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultados3);


        // Each getDoubleExtra or getIntExtra call falls back to -1 when its key is missing, so a
        // missing reglamento skips both design branches.
        Intent intent=getIntent();
        publicidad1 = (ImageView) findViewById(R.id.publicidad5);

        vy= intent.getDoubleExtra("pasarvu", -1);
        vx= intent.getDoubleExtra("pasarvuy", -1);
        cay= intent.getDoubleExtra("pasarcuantia", -1);
        angulo= intent.getDoubleExtra("pasarangulo", -1);
        rec= intent.getDoubleExtra("pasarrec", -1);
        seleccion4=intent.getIntExtra("pasarseleccion4",-1);
        base=intent.getDoubleExtra("pasarbase",-1);
        fc=intent.getDoubleExtra("pasarfc",-1);
        fy=intent.getDoubleExtra("pasarfy",-1);
        areatotal=intent.getDoubleExtra("pasarvalorvx",-1);
        valorpu=intent.getDoubleExtra("pasarvalorpu",-1);
        reglamento=intent.getIntExtra("pasarreglamento",-1);


        cay=cay*0.33;
        // Resultant shear in ton from both components, e.g. Vx = 3 and Vy = 4 gives 5 ton, later
        // used as 5000 kg.
        double vres=Math.sqrt((vy*vy)+(vx*vx));//en ton
        nramas=2;//Valor por default.
        // Bar table: each selection sets diameter (cm), area of one bar (cm²) and bar number; a
        // selection outside 0 to 7 leaves all three at their default 0, so Av becomes 0.
        if (seleccion4==0){//1/4"-#2 diame=0.635cm area=0.316692cm2
            diame=0.635;
            area=0.316692;
            numd=2;
        }
        if (seleccion4==1){//5/16"-#2.5 diame=0.79375cm area=0.4948315cm2
            diame=0.79375;
            area=0.4948315;
            numd=2.5;
        }
        if (seleccion4==2){//3/8"-#3 diame=0.9525cm area=0.7125574cm2
            diame=0.9525;
            area=0.7125574;
            numd=3;
        }
        if (seleccion4==3){//1/2"-#4 diame=1.270cm area=1.2667687cm2
            diame=1.270;
            area=1.2667687;
            numd=4;
        }
        if (seleccion4==4){//5/8"-#5 diame=1.5875cm area=1.9793261cm2
            diame=1.5875;
            area=1.9793261;
            numd=5;
        }
        if (seleccion4==5){//3/4"-#6 diame=1.905cm area=2.8502296cm2
            diame=1.905;
            area=2.8502296;
            numd=6;
        }
        if (seleccion4==6){//7/8"-#7 diame=2.22250cm area=3.8794791cm2
            diame=2.22250;
            area=3.8794791;
            numd=7;
        }
        if (seleccion4==7){//1"-#8 diame=2.54cm area=5.0670748cm2
            diame=2.54;
            area=5.0670748;
            numd=8;
        }
        av=area*2;//Porque son dos ramas.

        fresistencia=(TextView)findViewById(R.id.fresistencia);
        vvx=(TextView)findViewById(R.id.vvx);
        vvy=(TextView)findViewById(R.id.vvy);
        vresu=(TextView)findViewById(R.id.vres);
        varsx=(TextView)findViewById(R.id.varsx);
        act=(TextView)findViewById(R.id.ac);
        freduccion1_y=(TextView)findViewById(R.id.freduccion1_y);
        freduccion2_y=(TextView)findViewById(R.id.freduccion2_y);
        freduccion3_y=(TextView)findViewById(R.id.freduccion3_y);
        revisionc=(TextView)findViewById(R.id.revisionc);
        conclusion=(TextView)findViewById(R.id.conclusion);
        pudiseno=(TextView)findViewById(R.id.pudiseno);
        cortante00=(TextView)findViewById(R.id.cortante00);
        tvvcr1_x_y=(TextView)findViewById(R.id.vcr1_y);
        tvvcr2_x_y=(TextView)findViewById(R.id.vcr2_y);
        tvvcr3_x_y=(TextView)findViewById(R.id.vcr3_y);
        tvvcr4_x_y=(TextView)findViewById(R.id.vcr4_y);
        tvvcr5_x_y=(TextView)findViewById(R.id.vcr5_y);
        pu1_y=(TextView)findViewById(R.id.pu1_y);
        vcrchido_y=(TextView)findViewById(R.id.vcrchido_y);
        propuesta_y=(TextView)findViewById(R.id.propuesta_y);
        angulox_y=(TextView)findViewById(R.id.angulox_y);
        sepestribos_y=(TextView)findViewById(R.id.sepestribos_y);
        sepmin_y=(TextView)findViewById(R.id.sepmin_y);
        revision1_y=(TextView)findViewById(R.id.revision1_y);
        revision2_y=(TextView)findViewById(R.id.revision2_y);
        conclusion_y=(TextView)findViewById(R.id.conclusion_y);
        valorcuantia_y=(TextView)findViewById(R.id.valorcuantia_y);
        nomayor_y=(TextView)findViewById(R.id.nomayor_y);
        cuap1_y=(TextView)findViewById(R.id.cuap1_y);
        cuap2_y=(TextView)findViewById(R.id.cuap2_y);
        // 2017 edition: the resistance factor is 0.75 and f'c is used as entered.
        if (reglamento==0) {
            cortante00.setText("Diseño por cortante NTC - RSEE 2017");
            pudiseno.setText("Pu (diseño) =" + valorpu * 1000 + "kg");
            vvx.setText("Cortante en X (Vx) =" + vx * 1000 + "kg");
            vvy.setText("Cortante en Y (Vy) =" + vy * 1000 + "kg");

            //Factor de resistencia
            fresistencia.setText("Factor de resistencia = 0.75");
            // Rounding by ×100, Math.round and /100 keeps two decimals for display, e.g. 3.14159
            // becomes 314 and then 3.14.
            double vres1 = Math.round(vres * 100);
            vresu.setText("Cortante último (Vu) = \u221A(" + vx + "² + " + vy + "²) =" + vres1 / 100 + "ton");
            double areatotal1 = Math.round(areatotal * 1000);//areatotal en cm**2
            double fc1 = fc * 1;//resistencia a la compresion del concreto.
            // Gross area of the circular section from its diameter, e.g. base = 40 cm gives
            // 3.14159 × 400 = 1256.6 cm².
            double a = 3.14159 * ((base / 2) * (base / 2));//area de la columna (Ag).
            double a1 = Math.round(a * 100);
            double fc2 = fc1 * 0.85;//a(c)
            areatotal1 = areatotal1 / 1000;
            varsx.setText("Área de acero (As) = " + areatotal1 + " cm\u00B2");
            a1 = a1 / 100;
            act.setText("Ac = " + a1 + " cm\u00B2");
            // C = 0.75 (0.7 f'c Ag + 2000 As) in kg; it is the load bound that chooses between the
            // direct Vcr formulas and the interpolated one.
            double c = ((0.7 * fc1 * a) + 2000 * areatotal) * 0.75;//c(nc)
            double c1 = Math.round(c * 100);
            revisionc.setText("C = " + 0.75 + " (0.7 \u00D7 " + fc1 + " \u00D7 " + a + " + 2000 \u00D7 " + areatotal1 + ") =" + c1 / 100 + "kg");
            double areatotal2 = Math.round(areatotal * 100);//area en cm**2
            double av1 = Math.round(av * 100);//Av en cm**2

            //Cuando Pu disminuye
            fraplica = 1;
            // Vcr for low steel ratio under the "Pu disminuye" case: (1 + 0.007 |Pu|/Ag) × 0.75 Ag
            // (0.2 + 20P) √f'c; with P = 0.01 the bracket is 0.2 + 0.2 = 0.4.
            vcr1_x_y = (Math.abs(valorpu) * 0.007 * 1000 / a + 1) * ((cay * 20 + 0.2) * (a * 0.75) * Math.sqrt(fc1));
            //Pu(diseño)
            vcr2_x_y = (Math.abs(valorpu) * 0.007 * 1000 / a + 1) * (Math.sqrt(fc1) * (0.375 * a));
            if (cay < 0.015) {
                valorqueaplica_y = vcr1_x_y;
            }
            if (cay >= 0.015) {
                valorqueaplica_y = vcr2_x_y;
            }
            // Axial capacity 0.75 (Ag × 0.85 f'c + fy As) in kg; it is the upper end of the
            // interpolation range.
            double pu = ((a * fc2) + (fy * areatotal)) * 0.75;
            // Linear drop of Vcr from its base value at Pu = C down to zero at Pu = capacity, e.g.
            // capacity 100000, C 40000 and |Pu| 70000 give a factor of 30000 / 60000 = 0.5.
            vcr3_x_y = valorqueaplica_y * (pu - Math.abs(valorpu) * 1000) / (pu - c);
            // At or past the axial capacity the interpolated value is forced to 0 instead of
            // turning negative.
            if (Math.abs(valorpu) * 1000 >= pu) {
                vcr3_x_y = 0;
            }
            //Cuando Pu incrementa
            vcr4_x_y = (1 - Math.abs(valorpu) * 0.03 * 1000 / a) * ((a * 0.75) * (cay * 20 + 0.2) * Math.sqrt(fc1));
            //Pu(diseño)
            vcr5_x_y = (1 - Math.abs(valorpu) * 0.03 * 1000 / a) * ((0.375 * a) * Math.sqrt(fc1));
            //Cuando Pu disminuye
            if (valorpu<=0) {
                // For valorpu ≤ 0 the load is compared with C: up to C the direct formula picked
                // by ratio applies, beyond C the interpolated vcr3 applies.
                if (Math.abs(valorpu) * 1000 <= c) {
                    if (cay < 0.015) {
                        vcrdiseno_y = vcr1_x_y;
                    }
                    if (cay >= 0.015) {
                        vcrdiseno_y = vcr2_x_y;
                    }
                }
                if (Math.abs(valorpu) * 1000 > c) {
                    vcrdiseno_y = vcr3_x_y;
                }
            }


            //Cuando Pu incrementa
            if (valorpu>0) {
                // For positive valorpu only the reducing formulas vcr4 or vcr5 are used, again
                // picked by the scaled ratio.
                if (cay < 0.015) {
                    vcrdiseno_y = vcr4_x_y;
                }
                if (cay >= 0.015) {
                    vcrdiseno_y = vcr5_x_y;
                }
            }
            if (vcrdiseno_y < 0) {
                vcrdiseno_y = 0;
            }
            //Calculo de separación de estribos
            separacionest_y = ((av * 0.75 * fy) * base * (Math.sin(angulo * 3.1415926535 / 180) + Math.cos(angulo * 3.1415926535 / 180))) / ((vres * 1000) - vcrdiseno_y);
            //Separación mínima de estribos.
            smin_y = (av * fy) / ((Math.sqrt(fc1)) * 0.3 * base);
            // The 2017 edition has no height reduction factor, so its three labels are hidden.
            freduccion1_y.setTextSize(0);
            freduccion2_y.setTextSize(0);
            freduccion3_y.setTextSize(0);
            // Rounding by ×1000, Math.round and /1000 gives three decimals for the ratio and the
            // Vcr values shown below.
            double cay1 = Math.round(cay * 1000);
            double cay2 = Math.round((cay / 0.33) * 1000);
            valorcuantia_y.setText("Cantidad de acero (P) = 0.33 \u00D7 " + cay2 / 1000 + " =" + cay1 / 1000);
            double vcr1 = Math.round(vcr1_x_y * 1000);
            double vcr2 = Math.round(vcr2_x_y * 1000);
            double vcr3 = Math.round(vcr3_x_y * 1000);
            double vcr4 = Math.round(vcr4_x_y * 1000);
            double vcr5 = Math.round(vcr5_x_y * 1000);
            double vcrdiseno1 = Math.round(vcrdiseno_y * 1000);
            double pu1 = Math.round(pu * 1000);
            double smin1_y = Math.round(smin_y * 100);
            double separacionest1 = Math.round(separacionest_y * 100);
            cuap1_y.setText("Si P < 0.015:");
            cuap2_y.setText("Si P < 0.015:");
            tvvcr1_x_y.setText("Vcr = (1 + 0.007 \u00D7 " + (Math.abs(valorpu) * 1000) + " / " + a1 + ")(" + (0.75) + " \u00D7 " + a1 + "(0.2 + 20 \u00D7 " + cay1 / 1000 + ") \u00D7 \u221A(" + fc1 + ")) =" + vcr1 / 1000 + "kg");
            tvvcr2_x_y.setText("Vcr = (1 + 0.007 \u00D7 " + (Math.abs(valorpu) * 1000) + " / " + a1 + ")(0.50 \u00D7 " + (0.75) + " \u00D7 " + a1 + " \u00D7 \u221A(" + fc1 + ")) =" + vcr2 / 1000 + "kg");
            pu1_y.setText("Pu = " + (0.75) + " (" + a1 + " \u00D7 " + (fc2) + " + " + areatotal2 / 100 + " \u00D7 " + fy + ") =" + pu1 / 1000 + "kg");
            // The interpolated value is only shown once |Pu| reaches C, matching the cases where
            // it can be chosen.
            if (Math.abs(valorpu) * 1000 >= c) {
                tvvcr3_x_y.setText("Vcr = " + vcr3 / 1000 + "kg");
            } else {
                tvvcr3_x_y.setText("Vcr = No aplica");
            }
            tvvcr4_x_y.setText("Vcr = (1 - 0.03 \u00D7 " + (Math.abs(valorpu) * 1000) + " / " + a1 + ")(" + (0.75) + " \u00D7 " + a1 + "(0.2 + 20 \u00D7 " + cay1 / 1000 + ") \u00D7 \u221A(" + fc1 + ")) =" + vcr4 / 1000 + "kg");
            tvvcr5_x_y.setText("Vcr = (1 - 0.03 \u00D7 " + (Math.abs(valorpu) * 1000) + " / " + a1 + ")(0.50 \u00D7 " + (0.75) + " \u00D7 " + a1 + " \u00D7 \u221A(" + fc1 + ")) =" + vcr5 / 1000 + "kg");
            vcrchido_y.setText("Vcr (diseño) =" + vcrdiseno1 / 1000 + "kg");
            propuesta_y.setText("Área transversal del refuerzo para fuerza cortante: Av =" + av1 / 100 + "cm\u00B2");
            angulox_y.setText("Ángulo que se forma con el eje de la pieza =" + angulo + " °");
            // vres1 × 10 turns the ton value rounded to two decimals into kg for the displayed
            // denominator.
            sepestribos_y.setText("S = (" + 0.75 + " \u00D7 " + av1 / 100 + " \u00D7 " + fy + " \u00D7 " + base + " \u00D7 (sen(" + angulo + ") + cos(" + angulo + ")) / (" + vres1 * 10 + " - " + vcrdiseno1 / 1000 + ") =" + separacionest1 / 100 + "cm");
            // The message is picked before S is replaced, because a negative S is the only sign
            // that Vu was below Vcr.
            if (separacionest_y < 0) {
                nomayor_y.setText("Cuando la fuerza cortante de diseño, Vu, sea menor que Vcr, la separación mínima de refuerzo será:");
            } else {
                nomayor_y.setText("S no será mayor al refuerzo mínimo calculado con la siguiente expresión:");
            }
            sepmin_y.setText("S(mín) = (" + av1 / 100 + " \u00D7 " + fy + ") / (0.30 \u00D7 \u221A(" + fc1 + ") \u00D7 " + base + ") =" + smin1_y / 100 + "cm");
            // A non-positive S, and S at or above the minimum-steel spacing, are both replaced by
            // smin, so S leaves here no larger than smin.
            if (separacionest_y <= 0) {//Se igual a S mínimo.
                separacionest_y = smin_y;
            }
            if (separacionest_y >= smin_y) {
                separacionest_y = smin_y;
            }

            // Shear limit of 1.5 × 0.75 × Ag × √f'c. The resultant Vu (vres) is checked against
            // it and against Vcr.
            double cortante_condi = (1.125) * (a) * (Math.sqrt(fc1));//Condicion de cortante límite
            // Between Vcr and the limit the spacing is capped at half the diameter; above the
            // limit the next check caps it at a quarter. Each cap only lowers S, and a message
            // that does not apply is hidden.
            if ((vres * 1000 > vcrdiseno_y) && (vres * 1000 <= cortante_condi)) {
                revision1_y.setText("Atención, la separación de estribos perpendiculares no deberá ser mayor que " + (base * 0.5) + "cm");
                if (separacionest_y > (base * 0.5)) {
                    separacionest_y = (base * 0.5);
                }
            } else {
                revision1_y.setTextSize(0);
            }
            if (vres * 1000 > cortante_condi) {
                revision2_y.setText("Atención, la separación de estribos perpendiculares no deberá ser mayor que " + (base * 0.25) + "cm");
                if (separacionest_y > (base * 0.25)) {
                    separacionest_y = (base * 0.25);
                }

            } else {
                revision2_y.setTextSize(0);
            }

            separacionest1 = Math.round(separacionest_y * 100);


            // Any final spacing under 6 cm is reported in red as not meeting the rule, whatever
            // caused it.
            if (separacionest_y < 6) {
                conclusion_y.setText("La sección no cumple con la norma, la separación no puede ser menor que 6 cm.");
                conclusion_y.setTextColor(Color.RED);
            } else {
                // Exact 90° gives the stirrup wording and angles below 90 give the stirrup or
                // spiral wording; an angle above 90 sets neither. Bar #2.5 is printed as a decimal
                // because the int cast would show #2.
                if (angulo == 90) {
                    conclusion_y.setText("Estribos de var. #" + (int) numd + " a cada " + separacionest1 / 100 + "cm cumplen el área requerida para el cortante.");
                    if (numd == 2.5) {
                        conclusion_y.setText("Estribos de var. #" + numd + " a cada " + separacionest1 / 100 + "cm cumplen el área requerida para el cortante.");
                    }
                }
                if (angulo < 90) {
                    conclusion_y.setText("Estribos/espiral de var. #" + (int) numd + " a " + angulo + "° y separados " + separacionest1 / 100 + "cm cumplen el área requerida para el cortante.");
                    if (numd == 2.5) {
                        conclusion_y.setText("Estribos/espiral de var. #" + numd + " a " + angulo + "° y separados " + separacionest1 / 100 + "cm cumplen el área requerida para el cortante.");
                    }
                }
            }
            if (primerarev_y == 1) {
                conclusion_y.setText("La sección no cumple con la norma para el cortante.");
                conclusion_y.setTextColor(Color.RED);
            }
        }//Termina reglamento de diseño 2017
        // 2004 edition: the factor is 0.8, f'c is reduced to 0.8 f'c, and each Vcr is multiplied
        // by the height factor fraplica_y.
        if (reglamento==1) {
            cortante00.setText("Diseño por cortante NTC - DF 2004");
            pudiseno.setText("Pu (diseño) =" + valorpu * 1000 + "kg");
            vvx.setText("Cortante en X (Vx) =" + vx * 1000 + "kg");
            vvy.setText("Cortante en Y (Vy) =" + vy * 1000 + "kg");

            //Factor de resistencia
            fresistencia.setText("Factor de resistencia = 0.80");
            double vres1 = Math.round(vres * 100);
            vresu.setText("Cortante último (Vu) = \u221A(" + vx + "² + " + vy + "²) =" + vres1 / 100 + "ton");
            double areatotal1 = Math.round(areatotal * 1000);//areatotal en cm**2
            // Unlike the 2017 branch, every later use of f'c here, including the displayed square
            // roots, uses this reduced value.
            double fc1 = fc * 0.8;//resistencia a la compresion del concreto.
            double a = 3.14159 * ((base / 2) * (base / 2));//area de la columna (Ag).
            double a1 = Math.round(a * 100);
            double fc2 = fc1 * 0.85;//a(c)
            areatotal1 = areatotal1 / 1000;
            varsx.setText("Área de acero (As) = " + areatotal1 + " cm\u00B2");
            a1 = a1 / 100;
            act.setText("Ac = " + a1 + " cm\u00B2");
            double c = ((0.7 * fc1 * a) + 2000 * areatotal) * 0.8;//c(nc)
            double c1 = Math.round(c * 100);
            revisionc.setText("C = " + 0.8 + " (0.7 \u00D7 " + fc1 + " \u00D7 " + a + " + 2000 \u00D7 " + areatotal1 + ") =" + c1 / 100 + "kg");
            double areatotal2 = Math.round(areatotal * 100);//area en cm**2
            double av1 = Math.round(av * 100);//Av en cm**2
            // base × 10 is the diameter in mm compared with 700, e.g. 1000 mm gives 1 - 300 ×
            // 0.0004 = 0.88.
            frteor_y = 1 - ((base * 10) - 700) * 0.0004;//Factor de reducción y condiciones de la altura de la columna.
            frreal_y = frteor_y;
            // The theoretical factor is clamped to [0.8, 1], e.g. 1500 mm gives 0.68 and is raised
            // to 0.8.
            if (frteor_y > 1) {
                frreal_y = 1;
            }
            if (frteor_y < 0.8) {
                frreal_y = 0.8;
            }
            // The clamped factor applies only above 700 mm; at or below it the factor is 1, even
            // though frteor_y is then above 1.
            if ((base * 10) > 700) {
                fraplica_y = frreal_y;
            }
            if ((base * 10) <= 700) {
                fraplica_y = 1;
            }
            //Cuando Pu disminuye
            vcr1_x_y = (Math.abs(valorpu) * 0.007 * 1000 / a + 1) * ((cay * 20 + 0.2) * (0.8 * a) * Math.sqrt(fc1)) * fraplica_y;//P<0.015
            //Pu(diseño)
            vcr2_x_y = (Math.abs(valorpu) * 0.007 * 1000 / a + 1) * (Math.sqrt(fc1) * (0.4 * a)) * fraplica_y;//P>=0.015
            if (cay < 0.015) {
                valorqueaplica_y = vcr1_x_y;
            }
            if (cay >= 0.015) {
                valorqueaplica_y = vcr2_x_y;
            }
            // Axial capacity with the 0.8 factor; it is the upper end for the vcr3 interpolation
            // just below, as in the 2017 branch.
            double pu = ((a * fc2) + (fy * areatotal)) * 0.8;
            vcr3_x_y = valorqueaplica_y * (pu - Math.abs(valorpu) * 1000) / (pu - c);
            if (Math.abs(valorpu) * 1000 >= pu) {
                vcr3_x_y = 0;
            }
            //Cuando Pu incrementa
            vcr4_x_y = (1 - Math.abs(valorpu) * 0.03 * 1000 / a) * ((0.8 * a) * (cay * 20 + 0.2) * Math.sqrt(fc1)) * fraplica_y;//P<0.015
            //Pu(diseño)
            vcr5_x_y = (1 - Math.abs(valorpu) * 0.03 * 1000 / a) * ((0.4 * a) * Math.sqrt(fc1)) * fraplica_y;//P>=0.015
            //Cuando Pu disminuye
            if (valorpu<=0) {
                // Same choice of design Vcr as in the 2017 branch: the sign of valorpu, its size
                // against C and the 0.015 ratio test pick one of the five candidates.
                if (Math.abs(valorpu) * 1000 <= c) {
                    if (cay < 0.015) {
                        vcrdiseno_y = vcr1_x_y;
                    }
                    if (cay >= 0.015) {
                        vcrdiseno_y = vcr2_x_y;
                    }
                }
                if (Math.abs(valorpu) * 1000 > c) {
                    vcrdiseno_y = vcr3_x_y;
                }
            }


            //Cuando Pu incrementa
            if (valorpu>0) {
                if (cay < 0.015) {
                    vcrdiseno_y = vcr4_x_y;
                }
                if (cay >= 0.015) {
                    vcrdiseno_y = vcr5_x_y;
                }
            }
            // Negative Vcr from the reducing formulas is clamped to 0, so the spacing denominator
            // becomes the full Vu.
            if (vcrdiseno_y < 0) {
                vcrdiseno_y = 0;
            }
            //Calculo de separación de estribos
            separacionest_y = ((av * 0.8 * fy) * base * (Math.sin(angulo * 3.1415926535 / 180) + Math.cos(angulo * 3.1415926535 / 180))) / ((vres * 1000) - vcrdiseno_y);
            //Separación mínima de estribos.
            smin_y = (av * fy) / ((Math.sqrt(fc1)) * 0.3 * base);
            freduccion1_y.setText("Factor de reducción (\u00D8) = 1 - 0.004 \u00D7 (" + base * 10 + " - 700) =" + frteor_y);
            freduccion2_y.setText("\u00D8 = " + frreal_y);
            // The applied factor is only shown for diameters up to 700 mm; above that the clamped
            // value on the second line is the one that applies.
            if ((base * 10) <= 700) {
                freduccion3_y.setText("Factor de reducción que aplica (\u00D8) = " + fraplica_y + " (h \u2264 70 cm)");
            } else {
                freduccion3_y.setTextSize(0);
            }
            double cay1 = Math.round(cay * 1000);
            double cay2 = Math.round((cay / 0.33) * 1000);
            valorcuantia_y.setText("Cantidad de acero (P) = 0.33 \u00D7 " + cay2 / 1000 + " =" + cay1 / 1000);
            double vcr1 = Math.round(vcr1_x_y * 1000);
            double vcr2 = Math.round(vcr2_x_y * 1000);
            double vcr3 = Math.round(vcr3_x_y * 1000);
            double vcr4 = Math.round(vcr4_x_y * 1000);
            double vcr5 = Math.round(vcr5_x_y * 1000);
            double vcrdiseno1 = Math.round(vcrdiseno_y * 1000);
            double pu1 = Math.round(pu * 1000);
            double smin1_y = Math.round(smin_y * 100);
            double separacionest1 = Math.round(separacionest_y * 100);
            cuap1_y.setText("Si P < 0.015:");
            cuap2_y.setText("Si P < 0.015:");
            tvvcr1_x_y.setText("Vcr = (1 + 0.007 \u00D7 " + (Math.abs(valorpu) * 1000) + " / " + a1 + ")(" + (0.8) + " \u00D7 " + a1 + "(0.2 + 20 \u00D7 " + cay1 / 1000 + ") \u00D7 \u221A(" + fc1 + ")) \u00D7 " + fraplica_y + " =" + vcr1 / 1000 + "kg");
            tvvcr2_x_y.setText("Vcr = (1 + 0.007 \u00D7 " + (Math.abs(valorpu) * 1000) + " / " + a1 + ")(0.50 \u00D7 " + (0.8) + " \u00D7 " + a1 + " \u00D7 \u221A(" + fc1 + ")) \u00D7 " + fraplica_y + " =" + vcr2 / 1000 + "kg");
            pu1_y.setText("Pu = " + (0.8) + " (" + a1 + " \u00D7 " + (fc2) + " + " + areatotal2 / 100 + " \u00D7 " + fy + ") =" + pu1 / 1000 + "kg");
            if (Math.abs(valorpu) * 1000 >= c) {
                tvvcr3_x_y.setText("Vcr = " + vcr3 / 1000 + "kg");
            } else {//NO APLICA
                tvvcr3_x_y.setText("Vcr = No aplica");
            }
            tvvcr4_x_y.setText("Vcr = (1 - 0.03 \u00D7 " + (Math.abs(valorpu) * 1000) + " / " + a1 + ")(" + (0.8) + " \u00D7 " + a1 + "(0.2 + 20 \u00D7 " + cay1 / 1000 + ") \u00D7 \u221A(" + fc1 + ")) \u00D7 " + fraplica_y + " =" + vcr4 / 1000 + "kg");
            tvvcr5_x_y.setText("Vcr = (1 - 0.03 \u00D7 " + (Math.abs(valorpu) * 1000) + " / " + a1 + ")(0.50 \u00D7 " + (0.8) + " \u00D7 " + a1 + " \u00D7 \u221A(" + fc1 + ")) \u00D7 " + fraplica_y + " =" + vcr5 / 1000 + "kg");
            vcrchido_y.setText("Vcr (diseño) =" + vcrdiseno1 / 1000 + "kg");
            propuesta_y.setText("Área transversal del refuerzo para fuerza cortante: Av =" + av1 / 100 + "cm\u00B2");
            angulox_y.setText("Ángulo que se forma con el eje de la pieza =" + angulo + " °");
            sepestribos_y.setText("S = (" + 0.8 + " \u00D7 " + av1 / 100 + " \u00D7 " + fy + " \u00D7 " + base + " \u00D7 (sen(" + angulo + ") + cos(" + angulo + ")) / (" + vres1 * 10 + " - " + vcrdiseno1 / 1000 + ") =" + separacionest1 / 100 + "cm");
            if (separacionest_y < 0) {
                nomayor_y.setText("Cuando la fuerza cortante de diseño, Vu, sea menor que Vcr, la separación mínima de refuerzo será:");
            } else {
                nomayor_y.setText("S no será mayor al refuerzo mínimo calculado con la siguiente expresión:");
            }
            sepmin_y.setText("S(mín) = (" + av1 / 100 + " \u00D7 " + fy + ") / (0.30 \u00D7 \u221A(" + fc1 + ") \u00D7 " + base + ") =" + smin1_y / 100 + "cm");
            // As in the 2017 branch, S is replaced by smin when non-positive or not below smin,
            // and only then capped by the diameter limits.
            if (separacionest_y <= 0) {//Se igual a S mínimo.
                separacionest_y = smin_y;
            }
            if (separacionest_y >= smin_y) {
                separacionest_y = smin_y;
            }

            // Shear limit 1.5 × 0.8 × Ag × √f'c, which here uses the reduced f'c.
            double cortante_condi = (1.5 * 0.8) * (a) * (Math.sqrt(fc1));//Condicion de cortante límite
            if ((vres * 1000 > vcrdiseno_y) && (vres * 1000 <= cortante_condi)) {
                revision1_y.setText("Atención, la separación de estribos perpendiculares no deberá ser mayor que " + (base * 0.5) + "cm");
                if (separacionest_y > (base * 0.5)) {
                    separacionest_y = (base * 0.5);
                }
            } else {
                revision1_y.setTextSize(0);
            }
            if (vres * 1000 > cortante_condi) {
                revision2_y.setText("Atención, la separación de estribos perpendiculares no deberá ser mayor que " + (base * 0.25) + "cm");
                if (separacionest_y > (base * 0.25)) {
                    separacionest_y = (base * 0.25);
                }

            } else {
                revision2_y.setTextSize(0);
            }

            // Rounded again after the caps so the conclusion shows the final spacing.
            separacionest1 = Math.round(separacionest_y * 100);


            // The conclusion follows the same rules as in the 2017 branch: under 6 cm is red, and
            // otherwise the wording depends on an angle of exactly 90 or below it.
            if (separacionest_y < 6) {
                conclusion_y.setText("La sección no cumple con la norma, la separación no puede ser menor que 6 cm.");
                conclusion_y.setTextColor(Color.RED);
            } else {
                if (angulo == 90) {
                    conclusion_y.setText("Estribos de var. #" + (int) numd + " a cada " + separacionest1 / 100 + "cm cumplen el área requerida para el cortante.");
                    if (numd == 2.5) {
                        conclusion_y.setText("Estribos de var. #" + numd + " a cada " + separacionest1 / 100 + "cm cumplen el área requerida para el cortante.");
                    }
                }
                if (angulo < 90) {
                    conclusion_y.setText("Estribos/espiral de var. #" + (int) numd + " a " + angulo + "° y separados " + separacionest1 / 100 + "cm cumplen el área requerida para el cortante.");
                    if (numd == 2.5) {
                        conclusion_y.setText("Estribos/espiral de var. #" + numd + " a " + angulo + "° y separados " + separacionest1 / 100 + "cm cumplen el área requerida para el cortante.");
                    }
                }
            }
            if (primerarev_y == 1) {
                conclusion_y.setText("La sección no cumple con la norma para el cortante.");
                conclusion_y.setTextColor(Color.RED);
            }
        }//Termina reglamento de diseño 2004

    }

    /**
     * Picks one of sixteen banner images at random each time the screen starts, so the image can
     * change when the user returns. It stores the index in ap for irPublicidad.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //Publicidad
        Random num = new Random();// Semilla en base al tiempo del sistema
        // nextInt(19) gives 0 to 18; values 16 to 18 reuse two of the images, so those two show
        // more often than the rest.
        ap = num.nextInt(19);
        if (ap==0){
            publicidad1.setImageResource(R.drawable.pub1);}
        if (ap==1){
            publicidad1.setImageResource(R.drawable.pub2);}
        if (ap==2){
            publicidad1.setImageResource(R.drawable.pub3);}
        if (ap==3){
            publicidad1.setImageResource(R.drawable.pub4);}
        if (ap==4){
            publicidad1.setImageResource(R.drawable.pub5);}
        if (ap==5){
            publicidad1.setImageResource(R.drawable.pub6);}
        if (ap==6){
            publicidad1.setImageResource(R.drawable.pub7);}
        if (ap==7){
            publicidad1.setImageResource(R.drawable.pub8);}
        if ((ap==8)||(ap==16)){
            publicidad1.setImageResource(R.drawable.pub9);}
        if ((ap==9)||(ap==17)||(ap==18)){
            publicidad1.setImageResource(R.drawable.pub10);}
        if (ap==10){
            publicidad1.setImageResource(R.drawable.pub11);}
        if (ap==11){
            publicidad1.setImageResource(R.drawable.pub12);}
        if (ap==12){
            publicidad1.setImageResource(R.drawable.pub13);}
        if (ap==13){
            publicidad1.setImageResource(R.drawable.pub14);}
        if (ap==14){
            publicidad1.setImageResource(R.drawable.pub15);}
        if (ap==15){
            publicidad1.setImageResource(R.drawable.pub16);}
    }

    /**
     * Opens the link for the banner now shown, using the same ap value that onStart stored. Every
     * value from 0 to 18 sets a URL before the ACTION_VIEW Intent is started.
     */
    public void irPublicidad(View view) {
        if (ap==0){
            url = "https://structural-design.example/contacto/";
        }
        if (ap==1){
            url = "https://structural-design.example/servicios/";
        }
        if (ap==2){
            url = "https://structural-design.example/bolsa_de_trabajo/";
        }
        if (ap==3){
            url = "https://structural-design.example/contacto/";}
        if (ap==4) {
            url = "https://structural-design.example/bolsa_de_trabajo/";
        }
        if (ap==5){
            url = "https://structural-design.example/contacto/";}
        if (ap==6){
            url = "https://structural-design.example/contacto/";}
        if (ap==7){
            url = "https://structural-design.example/bolsa_de_trabajo/";
        }
        // These values share the same target, matching how onStart reuses images for them.
        if (ap==8 || ap==16) {
            url = "https://play.google.com/store/apps/details?id=com.example.circularcolumns";
        }
        if (ap==9 || ap==17 || ap==18) {
            url = "https://play.google.com/store/apps/details?id=com.example.circularcolumns";
        }
        if (ap==10){
            url = "https://structural-design.example/contacto/";
        }
        if (ap==11){
            url = "https://structural-design.example/servicios/";
        }
        if (ap==12) {
            url = "https://structural-design.example/aplitop/";
        }
        if (ap==13) {
            url = "https://structural-design.example/aplitop/";
        }
        if (ap==14) {
            url = "https://structural-design.example/aplitop/";
        }
        if (ap==15) {
            url = "https://structural-design.example/aplitop/";
        }
        // ACTION_VIEW with a web URI lets the system pick the app that opens it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }
}
