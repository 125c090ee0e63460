package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.PointsGraphSeries;

import java.util.Random;

public class Resultados extends AppCompatActivity implements View.OnClickListener {
    private String url;
    private int ap;
    private int npx;
    private double fzaconcreto, momconcreto, sumafzas, sumamom, neutralAxis, stressDepth;
    TextView mtt, fcfy, pot1, poc1, mery, pery, pumu, prc, mrc, epu, emt, conclusion, conclusion2, varstot, varsx, varsy, frtv, fasct, fbpct, act, poct, pott, cuantiamin, cuantiamax, cuantiadiseno;
    Button bcontinuar4;
    private double bug1, bug2, fr, qy, centroide, areac;
    private int seleccion,seleccion2, chec, numd;
    private double areatotal, area, valorpu, valorrec, valormx, valormy, valorbase, numvarillas, valorfc, valorfy, diame, valores, cuantiadis;
    GraphView graph, graph2;
    PointsGraphSeries<DataPoint> serieseccion, serieseccionf, seriepuntoxr, seriepuntoxu, seriediagx, seriediagx2, serierec, serierec2, seriediagx8, seriediagx28, serierec8, serierec28, serieseccion1;
    ImageView publicidad1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultados);
        Intent intent = this.getIntent();
        publicidad1 = (ImageView) findViewById(R.id.publicidad4);
        //recibe información de las otras actividades
        valorpu = intent.getDoubleExtra("pasarpu", -1);
        valormx = intent.getDoubleExtra("pasarmx", -1);
        valormy = intent.getDoubleExtra("pasarmy", -1);
        valorbase = intent.getDoubleExtra("pasarbase", -1);
        numvarillas = intent.getDoubleExtra("pasarvx", -1);
        valorfc = intent.getDoubleExtra("pasarfc", -1);
        valorfy = intent.getDoubleExtra("pasarfy", -1);
        valorrec = intent.getDoubleExtra("pasarrec", -1);
        valores = intent.getDoubleExtra("pasares", -1);
        seleccion = intent.getIntExtra("pasarselec", -1);
        seleccion2 = intent.getIntExtra("pasarselec2", -1);

        // Reduction factor: 0.75 by default, 0.80 when seleccion2 is 1. It scales the diagram and
        // the capacities.
        double factorreduccion = .75;
        if (seleccion2 == 1) {
            factorreduccion = .8;
        }
        double factorc = 1;

        // Negative inputs take their absolute value. The cover is the exception: a negative value
        // becomes 0.5 cm. Fewer than 6 bars is raised to 6. Pu keeps its sign.
        if (valormx < 0) {
            valormx = valormx * -1;
        }

        if (valormy < 0) {
            valormy = valormy * -1;
        }

        if (valorbase < 0) {
            valorbase = valorbase * -1;
        }

        if (numvarillas < 6) {
            numvarillas = 6;
        }

        if (valorfc < 0) {
            valorfc = valorfc * -1;
        }

        if (valorfy < 0) {
            valorfy = valorfy * -1;
        }

        if (valorrec < 0) {
            valorrec = .5;
        }

        if (valores < 0) {
            valores = valores * -1;
        }

        double puredondeo = Math.round(valorpu * 10);

        //crea nuevas series de datos que se utilizaran posteriormente
        serieseccion = new PointsGraphSeries<>();
        serieseccionf = new PointsGraphSeries<>();
        serieseccion1 = new PointsGraphSeries<>();

        //De Mx y My se obtiene el Mt
        double momentototal = Math.sqrt(valormx * valormx + valormy * valormy);

        double muredondeo = Math.round(momentototal * 100);
        // Target ratio Pu/Mt. The diagram point whose P/M is closest to it lies on the same ray
        // from the origin. With Mt = 0 this becomes infinite or NaN.
        double relacionpumt = valorpu / momentototal;
        // f*c is 0.8 f'c only when seleccion2 is 1. Otherwise f'c is used as is (factorc 1). f''c
        // is always 0.85 times that value.
        double fcfin = (valorfc * .8);
        double fcfin2 = .85 * fcfin;
        if (seleccion2 == 0) {
            fcfin = (valorfc * factorc);
            fcfin2 = .85 * fcfin;
        }
        if (seleccion2 == 1) {
            fcfin = (valorfc * .8);
            fcfin2 = fcfin * .85;
        }


        GraphView graph = (GraphView) findViewById(R.id.graph);
        GraphView graph2 = (GraphView) findViewById(R.id.graph2);

        //valores necesarios para graficar
        //sección de la columna redonda
        double[] radio = new double[201];
        double[] radio1 = new double[201];
        double[] abscisas = new double[201];


        for (int x = 0; x <= 40; x++) {
            abscisas[x] = x * 0.007;
        }
        for (int x = 41; x <= 160; x++) {
            abscisas[x] = (x - 40) * 0.079 + .28;
        }
        for (int x = 161; x <= 200; x++) {
            abscisas[x] = (x - 160) * 0.006 + 9.76;
        }
        for (int x = 0; x <= 200; x++) {
            radio[x] = Math.sqrt(-(abscisas[x] * abscisas[x]) + 10 * abscisas[x]) + 5;
            radio1[x] = Math.sqrt(-(abscisas[x] * abscisas[x]) + 10 * abscisas[x]) * -1 + 5;
        }
        for (int x = 0; x <= 200; x++) {
            serieseccion.appendData(new DataPoint(abscisas[x], radio[x]), true, 500);
            serieseccionf.appendData(new DataPoint(abscisas[x], radio1[x]), true, 500);
        }


        // Angle between bars in degrees. Example: 8 bars give 45°.
        double angulovarillas;
        angulovarillas = 360 / numvarillas;

        //valores necesarios para graficar.
        //Posición de las varillas en la sección
        if (numvarillas % 2 == 0) {
            chec = 2;
        }
        if (numvarillas % 2 != 0) {
            chec = 1;
        }

        if (chec == 2) {
            npx = (int) numvarillas / 2 + 1;
        }
        if (chec == 1) {
            npx = (int) Math.ceil(numvarillas / 2);
        }
        double[] valhx = new double[(int) numvarillas];
        double[] valhx1 = new double[(int) numvarillas];
        double[] valvx = new double[npx];
        valvx[0] = 1.6;
        // 3.4 is the bar-circle radius in drawing units. 0.0174532925 converts degrees to radians.
        for (int x = 1; x < npx; x++) {
            valvx[x] = 3.4 * Math.cos((180 - x * angulovarillas) * 0.017453292519444445) + 5;
        }
        valhx[0] = 1.6;
        valhx1[0] = 5;
        int x2 = 1;

        for (int x = 1; x < (int) numvarillas; x++) {
            valhx[x] = valvx[x2];
            // Height on the 3.4-radius circle around (5,5): 25-(x-5)² expands to -x²+10x-13.44.
            valhx1[x] = Math.sqrt(-(valhx[x] * valhx[x]) + 10 * valhx[x] - 13.44) + 5;
            x++;
            if (x < (int) numvarillas) {
                valhx[x] = valvx[x2] + 0.0000001;
                valhx1[x] = Math.sqrt(-(valhx[x] * valhx[x]) + 10 * valhx[x] - 13.44) * -1 + 5;
            }
            x2++;
        }

        if (chec == 2) {
            valhx1[(int) numvarillas - 1] = 5;
        }

        // Forces x values to increase strictly. The added 1e-7 and 1e-6 offsets exist because
        // appendData needs ascending x, and paired bars would otherwise share x.
        for (int x = 1; x < (int) numvarillas; x++) {
            if (valhx[x] <= valhx[x - 1]) {
                valhx[x] = valhx[x - 1] + 0.000001;
            }
        }

        if (chec == 2) {
            valhx[(int) numvarillas - 1] = 8.4;
            valhx1[(int) numvarillas - 1] = 5;
        }
        for (int x = 0; x < (int) numvarillas; x++) {
            serieseccion1.appendData(new DataPoint(valhx[x], valhx1[x]), true, 500);
        }

        //graficar las variables definidas anteriormente
        graph.addSeries(serieseccionf);
        graph.addSeries(serieseccion);
        graph.addSeries(serieseccion1);

        //Establecer puntos maximos y mínimos
        graph.getLegendRenderer().setVisible(false);
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinX(-1);
        graph.getViewport().setMinY(-1);
        graph.getViewport().setMaxX(11);
        graph.getViewport().setMaxY(11);

        //Características necesarias para graficar
        serieseccion.setShape(PointsGraphSeries.Shape.POINT);
        serieseccion.setSize(8);
        serieseccion.setColor(Color.BLACK);
        serieseccionf.setShape(PointsGraphSeries.Shape.POINT);
        serieseccionf.setSize(8);
        serieseccionf.setColor(Color.BLACK);
        serieseccion1.setShape(PointsGraphSeries.Shape.POINT);
        serieseccion1.setSize(12);
        serieseccion1.setColor(Color.BLACK);

        //Establecer las características de la gráfica
        //Desabilitar las líneas de la gráfica principal
        graph.getGridLabelRenderer().setGridColor(0);
        graph.getGridLabelRenderer().setVerticalLabelsVisible(false);
        graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);


//Se selecciona el diametro de varilla de acero
        if (seleccion == 0) {
            diame = .9525;//3/8
            area = 0.7125574;//área de la varilla 3/8
            numd = 3;//3/8
        }
        if (seleccion == 1) {
            diame = 1.27;//4/8
            area = 1.2667687;
            numd = 4;//4/8
        }
        if (seleccion == 2) {
            diame = 1.5875;//5/8
            area = 1.9793261;
            numd = 5;//5/8
        }
        if (seleccion == 3) {
            diame = 1.905;//6/8
            area = 2.8502296;
            numd = 6;//6/8
        }
        if (seleccion == 4) {
            diame = 2.2225;//7/8
            area = 3.8794791;
            numd = 7;//7/8
        }
        if (seleccion == 5) {
            diame = 2.54;//8/8
            area = 5.0670748;
            numd = 8;//8/8
        }
        if (seleccion == 6) {
            diame = 3.18;//10/8
            area = 7.9422604;
            numd = 10;//10/8
        }

        //Definición de variables importantes
        //número de varillas * área de la varilla
        areatotal = ((int) numvarillas * area);
        //redondeo de area total a 3 decimales
        double atotalr = Math.round(areatotal * 1000);

        //Asociar la parte gráfica de este activity con una variable en tiempo de ejecución
        varstot = (TextView) findViewById(R.id.varstot);
        varsx = (TextView) findViewById(R.id.varsx);
        varsy = (TextView) findViewById(R.id.varsy);
        fcfy = (TextView) findViewById(R.id.fcfy);
        pot1 = (TextView) findViewById(R.id.pot1);
        poc1 = (TextView) findViewById(R.id.poc1);
        mery = (TextView) findViewById(R.id.mrx1);
        pery = (TextView) findViewById(R.id.prx1);
        pumu = (TextView) findViewById(R.id.pumu);
        prc = (TextView) findViewById(R.id.prc);
        mrc = (TextView) findViewById(R.id.mrc);
        epu = (TextView) findViewById(R.id.efip);
        emt = (TextView) findViewById(R.id.efim);
        conclusion = (TextView) findViewById(R.id.conclusion);
        conclusion2 = (TextView) findViewById(R.id.conclusion2);
        cuantiamin = (TextView) findViewById(R.id.cuantiamin);
        cuantiamax = (TextView) findViewById(R.id.cuantiamax);
        cuantiadiseno = (TextView) findViewById(R.id.cuantiadiseno);

        frtv = (TextView) findViewById(R.id.fr);
        fasct = (TextView) findViewById(R.id.fasc);
        fbpct = (TextView) findViewById(R.id.fbpc);

        act = (TextView) findViewById(R.id.ac);
        poct = (TextView) findViewById(R.id.poc);
        pott = (TextView) findViewById(R.id.pot);

        mtt = (TextView) findViewById(R.id.mt);

        bcontinuar4=(Button)findViewById(R.id.bcortante2);
        bcontinuar4.setOnClickListener(this);


        //MOSTRAR en la parte gráfica los datos previamente seleccionados y modificados
        //Mostrar la cantidad total de varillas
        varstot.setText("Diámetro de la columna: " + valorbase + " cm");
        //dependiendo de la selección de varilla se imprime la cantidad y el área de acero
        if (seleccion == 5){
            varsx.setText((int) numvarillas + " varillas de 1 '' en total. Área de acero = " + (atotalr / 1000) + " cm\u00B2");
        }
        if (seleccion != 5){
            varsx.setText((int) numvarillas + " varillas de " + numd + "/8'' en total. Área de acero = " + (atotalr / 1000) + "cm\u00B2");
        }
        //imprimir recubrimiento del acero
        varsy.setText("Recubrimiento del acero: " + valorrec + " cm");
        //imprimir valor de resistencia máxima del concreto y de fluencia del acero
        fcfy.setText("f'c =" + valorfc + " kg/cm\u00B2, f'y =" + valorfy + " kg/cm\u00B2");
        //imprimir valor de Pu y Mt
        pumu.setText("Pu =" + (puredondeo / 10.0) + " ton. " + "Mt =" + (muredondeo / 100.0) + " ton\u00B7m");

        //Declarar variables a utilizar
        double[] xvarilla = new double[(int) numvarillas];
        double[] yvarilla = new double[(int) numvarillas];

        //ángulo de los circulos imaginarios que se utilizan para establecer la zona donde se colocaran las varillas
        double xa = (valorbase / 2);//radio
        double ac;
        double pi = 3.1415926535;
        double angulo, dx, dy;
        double radio3 = xa - valorrec;

        //ángulos y valores para graficar las coordenadas X y Y de las varillas e iniciar los cálculo de centro de área y momento de inercia
        for (int y = 0; y < (int) numvarillas; y++) {
            angulo = y * angulovarillas * (pi / 180);
            dx = radio3 * Math.cos(angulo);
            xvarilla[y] = xa + dx;
            dy = radio3 * Math.sin(angulo);
            yvarilla[y] = xa + dy;
        }

//proceso iterativo, diferencia entre porción del diagrama de interacción negativa y positiva

        double beta1, diferenciafzas;
        double[] profundidad = new double[(int) numvarillas];
        double[] deformacion = new double[(int) numvarillas];
        double[] servarilla = new double[(int) numvarillas];
        double[] fzavarilla = new double[(int) numvarillas];
        double[] momvarilla = new double[(int) numvarillas];
        ac = (xa * pi * xa);
        double acr = Math.round(ac * 100.0) / 100.0;
        // Pure compression Poc in ton: concrete f''c on the net area plus steel at fy, negative by
        // the sign convention. pot is pure tension Pot, from the steel alone.
        double poc = -((ac - areatotal) * fcfin2 + areatotal * valorfy) * .001;//en ton
        double pocr = Math.round(poc * 1000);
        double pot = .001 * (areatotal * valorfy);//en ton
        double potr = Math.round(pot * 1000);

        //definición de vectores
        double[] psp = new double[351];
        double[] mum = new double[351];
        double[] relacionpm = new double[351];
        //valores de Pot y Poc
        psp[0] = poc;
        psp[350] = pot;//en ton
        mum[0] = 0;
        mum[350] = 0;
        relacionpm[0] = -100000;
        relacionpm[350] = 100000;


        // psp splits Poc to Pot into 350 equal axial load steps. Index 0 is full compression and
        // 350 is full tension, both with zero moment.
        for (int x1 = 1; x1 < 350; x1++) {
            psp[x1] = ((psp[x1 - 1]) + (psp[350] - psp[0]) / 350);
        }


        // Factor for the block depth: 1.05 - f/1400, kept between 0.65 and 0.85. For fcfin = 200
        // it gives 0.907, which is cut to 0.85.
        beta1 = 1.05 - fcfin / 1400;
        if (beta1 > .85) {
            beta1 = .85;
        }
        if (beta1 < .65) {
            beta1 = .65;
        }

        //Definición de las limitaciones para el límite de la deformación del acero, a esta deformación le llamare deformacion 1(dn1)
        double dn1;
        dn1 = (valorfy / valores);



//Proceso iterativo para resolver el equilibrio de fuerzas
        for (int x1 = 1; x1 < 350; x1++) {
            // The axis restarts near zero for every load level, so no result carries over from the
            // previous point of the diagram.
            neutralAxis =  0.00001;
            double h = 0;
            // Fixed-step search for the neutral axis: steps of 30, 5, 0.5, 0.01, 0.0001 and
            // 0.00001 cm are tried in turn. While the force sum is above the target the axis grows
            // by the current step; the first time it falls below, the step is undone and h moves
            // to the next finer step. The loop stops after 1000 passes even if the force is still
            // off by 0.0001 ton or more, and the last sumafzas and sumamom are then kept anyway.
            for (int iteracion = 0; iteracion < 1000; iteracion++) {



                // The compression block depth is beta1 times the axis depth, capped at the
                // full diameter. Example: an axis of 40 cm with beta1 0.85 gives 34 cm.
                if (neutralAxis*beta1 < valorbase )
                {stressDepth = beta1*neutralAxis;
                }

                if (neutralAxis*beta1 >= valorbase)
                { stressDepth = valorbase;//alturatotal
                }

                 double sf=0;
                 double sm=0;

                //Proceso iterativo para resolver la deformaciòn del acero en tensión y compresión
                for (int a1 = 0; a1 < (int) numvarillas; a1++) {
                    //distancia de las barras al eje neutro
                    profundidad[a1] = valorbase - yvarilla[a1];
                    // Strain is linear with depth, 0.003 at the compressed face and zero at the
                    // neutral axis. Bars deeper than the axis get positive strain, which this code
                    // treats as tension. A neutral axis of zero would divide by zero, but the
                    // search starts at 0.00001.
                    deformacion[a1] = ((profundidad[a1] - neutralAxis) * (.003) / neutralAxis);//
                    //si la deformación del acero es menor a dn1, el acero trabaja en el rango elástico
                    if (Math.abs(deformacion[a1]) < dn1) {
                        //la deformación del acero se multiplica por la misma variable de elasticidad del acero
                        servarilla[a1] = deformacion[a1] * valores;

                    }else
                    if (Math.abs(deformacion[a1]) >= dn1) {
                        //si la deformación del acero es mayor o igual a dn1, el acero fluye
                        servarilla[a1] = valorfy *  Math.signum(deformacion[a1]);
                    }
                    fzavarilla[a1] = area * servarilla[a1] / 1000;// /1000 para convertir a toneladas
                    // Lever arm about the section centre (half the diameter). Force in ton times
                    // cm, times 0.01, gives ton·m.
                    momvarilla[a1] = (profundidad[a1] - (valorbase*.5)) * (fzavarilla[a1]) * .01;//Multiplicar por 0.01, para cm:kg*100cm = m:kg -> m:kg*0.01m = m:ton
                    sf = sf + fzavarilla[a1];//suma de todas las fuerzas en cada barra
                    sm = momvarilla[a1] + sm;//suma de todos los momentos en cada barra

                }
                //si el bloque de esfuerzos es menor o igual al radio entran estos calculos

                if (stressDepth<=xa) {
                    double y = (Math.sqrt(((xa) * (xa)) - (xa - stressDepth) * (xa - stressDepth)));
                    double u = Math.asin(y / xa) * xa * xa;
                    double v = y * (Math.sqrt(((xa) * (xa)) - ((y) * (y))));
                    double fza1 = u * .5 + v * .5 - ((xa - stressDepth) * y);
                    areac=fza1*2;//ready
                    qy = - y * (3 * (xa - stressDepth) * (xa - stressDepth)
                            - 3 * xa * xa + y * y) / 6;
                    centroide = valorbase - (qy / fza1) - xa;
                }
                //si el bloque de esfuerzos es mayor que el radio entran estos calculos
                if (stressDepth > xa && stressDepth < xa*2) {
                    double y = Math.sqrt((xa*xa) - (stressDepth-xa) * (stressDepth-xa));
                    double u = Math.asin(1) * xa * xa;
                    double u1 = Math.asin(y / xa) * xa * xa;
                    double v = y * (Math.sqrt((xa*xa) - y * y));
                    double ax1 = u * .5 - (u1 * .5 + v * .5);

                    double fza1 = (xa * xa * xa - xa * xa * xa / 3) * .5 - (xa * xa * y - y * y * y / 3) * .5;
                    qy = fza1;
                    areac = ax1 + (ac * .25) + (y * (stressDepth - xa));
                    centroide = valorbase - ((xa * 4 / (3 * pi) * (ac * .25) + -y * (stressDepth - xa) * (stressDepth - xa) / 2 + -(qy / ax1) * ax1) / areac + xa);
                    areac=areac*2;
                }
                //si el bloque de esfuerzos es igual al grosor de la columna, entran estos calculos

                if (stressDepth == valorbase) {
                    areac = ac;
                    centroide = xa;

                }
//los datos de areac, qy y centroide se utilizan para el cálculo del momento y fuerza del concreto
                fzaconcreto = -.001 * fcfin2 * areac;//en ton
                momconcreto = (centroide - (valorbase * .5)) * fzaconcreto * .01;//se multiplica por .01 para pasar de cm a m

                sumafzas = fzaconcreto + sf;//suma de las fuerzas de concreto y acero
                sumamom = momconcreto + sm;//suma de los momentos de concreto y acero

                diferenciafzas = Math.abs(sumafzas - psp[x1]);
                //Condiciones parea conocer si la diferencia entre la fuerza de concreto mas las fuerzas en el acero ya convergió.
                if (h == 5) {//if para convergencia, aqui se define qué tan grande debe ser el paso
                    if (sumafzas - psp[x1] > 0) {
                        neutralAxis = neutralAxis + .00001;//si la fuerza es positiva, en este punto tengo que subir en h el eje neutro
                    }
                    if (sumafzas - psp[x1] < 0) {
                        neutralAxis = neutralAxis - .00001;//si la fuerza es negativa, en este punto tengo que bajar en h el eje neutro
                        h = h + 1;//se sube el valor de h, esto es para que en esta condición no vuelva a entrar hasta que empience la siguiente iteración
                    }
                }
                if (h == 4) {
                    if (sumafzas - psp[x1] > 0) {
                        neutralAxis = neutralAxis + 0.0001;
                    }
                    if (sumafzas - psp[x1] < 0) {
                        neutralAxis = neutralAxis - 0.0001;
                        h = h + 1;
                    }
                }
                if (h == 3) {
                    if (sumafzas - psp[x1] > 0) {
                        neutralAxis = neutralAxis + 0.01;
                    }
                    if (sumafzas - psp[x1] < 0) {
                        neutralAxis = neutralAxis - 0.01;
                        h = h + 1;
                    }
                }
                if (h == 2) {
                    if (sumafzas - psp[x1] > 0) {
                        neutralAxis = neutralAxis + .5;
                    }
                    if (sumafzas - psp[x1] < 0) {
                        neutralAxis = neutralAxis - .5;
                        h = h + 1;
                    }
                }
                if (h == 1) {
                    if (sumafzas - psp[x1] > 0) {
                        neutralAxis = neutralAxis + 5;
                    }
                    if (sumafzas - psp[x1] < 0) {
                        neutralAxis = neutralAxis - 5;
                        h = h + 1;
                    }
                }
                if (h == 0) {
                    if (sumafzas - psp[x1] > 0) {
                        neutralAxis = neutralAxis + 30;
                    }
                    if (sumafzas - psp[x1] < 0) {
                        neutralAxis = neutralAxis - 30;
                        h = h + 1;
                    }
                }
                // At h == 6 the axis can only grow, by 0.000001 cm per pass. If the force is
                // already below the target, nothing changes here and the loop runs until the
                // 0.0001 test or the 1000-pass limit.
                if(h == 6) { //paso final para converger mejor
                    if (sumafzas - psp[x1] > 0) {
                        neutralAxis = neutralAxis + .000001;//si la fuerza es positiva, en este punto tengo que subir en h el eje neutro
                    }
                }
                //se detiene cuando la diferencia de fuerzas ya convergió
                if (diferenciafzas < 0.0001) {
                    break;
                }

            }
            //despues de calcular la condición de equilibrio se crean los vectores para graficar
            mum[x1] = sumamom;
        }

        //Se necesita otro proceso iterativo para los valores de Pot y Poc, que obtenga los valores de los vectores que convergieron tanto en peso como en momento
        //y que al mismo tiempo concuerden con el valor de Mu y Pu ingresado desde el inicio
        for (int x1 = 1; x1 < 350; x1++) {
            // Load-to-moment ratio for each point. The ends hold ±100000 so they are almost never
            // picked. A point whose moment is zero would give an infinite value or NaN.
            relacionpm[x1] = ((psp[x1]) / (mum[x1]));

        }

        double[] diferencias = new double[351];
        int puntocercano = 0;

        //for para calcular el vector inicial o vector de referencia
        for (int x1 = 0; x1 < 351; x1++) {
            diferencias[x1] = Math.abs(relacionpm[x1] - relacionpumt);
        }

        //crear un valor para el que los posteriores valores de la diferencia de los vectores sean mayores y así no afecte
        double menordiferencia = Double.MAX_VALUE;
        for (int x1 = 0; x1 < 351; x1++) {
            if (diferencias[x1] < menordiferencia) {
                menordiferencia = diferencias[x1];
                puntocercano = x1;
            }
        }

        // PR and MR are the nominal capacities along the applied load ray. They are scaled by
        // factorreduccion before efficiencies are computed.
        double puzb = psp[puntocercano];
        double muzb = mum[puntocercano];

        double m = Math.round(puzb * 100);
        double n = Math.round(muzb * 100);
        seriediagx = new PointsGraphSeries<>();
        seriediagx2 = new PointsGraphSeries<>();
        serierec = new PointsGraphSeries<>();
        serierec2 = new PointsGraphSeries<>();
        seriediagx8 = new PointsGraphSeries<>();
        seriediagx28 = new PointsGraphSeries<>();
        serierec8 = new PointsGraphSeries<>();
        serierec28 = new PointsGraphSeries<>();


        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(0, 0),
                new DataPoint(muzb, puzb)//axialpoint
        });

        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(0, 0),
                new DataPoint(momentototal, valorpu)//axialpoint
        });
        //creador de series de puntos
        seriepuntoxr = new PointsGraphSeries<>();
        seriepuntoxu = new PointsGraphSeries<>();

        //asignación en el punto seleccionado en este caso resultado y si esta dentro de las curvas

        seriepuntoxu.appendData(new DataPoint(momentototal,valorpu), true, 1);
        seriepuntoxr.appendData(new DataPoint(muzb,puzb), true, 1);

        //puntos intermedios en los extremos del diagrama de interacción

        double radv3=(mum[0]+((-mum[0]+mum[1])/4));
        double liny3=(psp[0]-((psp[0]-psp[1])/4));
        double radv2=(mum[0]+((-mum[0]+mum[1])*2/4));
        double liny2=(psp[0]-((psp[0]-psp[1])*2/4));
        double radv1=(mum[0]+((-mum[0]+mum[1])*3/4));
        double liny1=(psp[0]-((psp[0]-psp[1])*3/4));

        double radl1=(psp[349]+((psp[350]-psp[349])/4));
        double linx1=(mum[350]+((mum[349]-mum[350])/4));
        double radl2=(psp[349]+((psp[350]-psp[349])*2/4));
        double linx2=(mum[350]+((mum[349]-mum[350])*2/4));
        double radl3=(psp[349]+((psp[350]-psp[349])*3/4));
        double linx3=(mum[350]+((mum[349]-mum[350])*3/4));

        serierec.appendData(new DataPoint(radv3,liny3),true,10);
        serierec.appendData(new DataPoint(radv2,liny2),true,10);
        serierec.appendData(new DataPoint(radv1,liny1),true,10);
        serierec2.appendData(new DataPoint(linx1,radl3),true,10);
        serierec2.appendData(new DataPoint(linx2,radl2),true,10);
        serierec2.appendData(new DataPoint(linx3,radl1),true,10);
        //mismos puntos multiplicados por el factor de reducción
        serierec8.appendData(new DataPoint(radv3*factorreduccion,liny3*factorreduccion),true,10);
        serierec8.appendData(new DataPoint(radv2*factorreduccion,liny2*factorreduccion),true,10);
        serierec8.appendData(new DataPoint(radv1*factorreduccion,liny1*factorreduccion),true,10);
        serierec28.appendData(new DataPoint(linx1*factorreduccion,radl3*factorreduccion),true,10);
        serierec28.appendData(new DataPoint(linx2*factorreduccion,radl2*factorreduccion),true,10);
        serierec28.appendData(new DataPoint(linx3*factorreduccion,radl1*factorreduccion),true,10);

        int iz1=0;

        // The first branch runs while the moment keeps rising, so it stops at the peak moment, the
        // balance region. The remaining points are plotted from index 350 downward. This assumes
        // the moment rises at least once. If mum[1] is not greater than mum[0], only one point is
        // drawn.
        do{
            seriediagx.appendData(new DataPoint(mum[iz1],psp[iz1]), true, 360);
            seriediagx8.appendData(new DataPoint(mum[iz1]*factorreduccion,psp[iz1]*factorreduccion), true, 360);
            iz1++;
        }while(mum[iz1-1]<mum[iz1]);
        //Definición del valor inicial para seriar en x
        double valorx=Math.ceil(mum[iz1-1])+.1;
        int igualarx=0;
        while(iz1<351) {
            seriediagx2.appendData(new DataPoint(mum[350-igualarx], psp[350-igualarx]), true, 360);
            seriediagx28.appendData(new DataPoint(mum[350-igualarx]*factorreduccion, psp[350-igualarx]*factorreduccion), true, 360);
            iz1++;
            igualarx++;
        }

        pot1.setText("Pot = " + (potr / 1000.0) + " ton");
        poc1.setText("Poc = " + (pocr / 1000.0) + " ton");
        mery.setText("MR = " + (n / 100.0) + " ton\u00B7m");
        pery.setText("PR = " + (m / 100.0) + " ton");

        //Añadir las nuevas series a la gráfica principal del diagrama de interacción
        graph2.addSeries(seriediagx);
        graph2.addSeries(seriediagx2);
        graph2.addSeries(serierec);
        graph2.addSeries(serierec2);
        graph2.addSeries(seriediagx8);
        graph2.addSeries(seriediagx28);
        graph2.addSeries(serierec8);
        graph2.addSeries(serierec28);

        // The order of adding sets which ray is drawn on top. The one with the larger moment goes
        // first.
        if (momentototal>=muzb){
            graph2.addSeries(series);
            graph2.addSeries(series2);
        }
        if (momentototal<muzb){
            graph2.addSeries(series2);
            graph2.addSeries(series);
        }
        graph2.addSeries(seriepuntoxr);
        graph2.addSeries(seriepuntoxu);

        int valorminimoeny = (int) (Math.ceil(poc) - 20);

//if para graficar los valores más altos
        int valormaxeny = (int) (Math.ceil(pot) + 20);
        graph2.getViewport().setXAxisBoundsManual(true);
        graph2.getViewport().setYAxisBoundsManual(true);

        if (valorx<3) {
            graph2.getViewport().setMaxX((int)valorx+.01);
        }

        if (valorx>=3) {
            graph2.getViewport().setMaxX((int)valorx+2);
        }
        if (valorx>=15) {
            graph2.getViewport().setMaxX((int)valorx+4);
        }
        if (valorx>=100) {
            graph2.getViewport().setMaxX((int)valorx+15);
        }
        // These setMinY calls are all replaced by the two calls below, so the final range is
        // Poc-20 to Pot+20.
        if (poc > -200) {
            graph2.getViewport().setMinY(valorminimoeny - 10);
        }
        if (poc <= -200) {
            graph2.getViewport().setMinY(valorminimoeny - 70);
        }
        if (poc <= -1000) {
            graph2.getViewport().setMinY(valorminimoeny - 120);
        }

        if (pot < 200) {
            graph2.getViewport().setMinY(valormaxeny + 10);
        }
        if (pot >= 200) {
            graph2.getViewport().setMinY(valormaxeny + 70);
        }
        if (pot >= 1000) {
            graph2.getViewport().setMinY(valormaxeny + 120);
        }

        graph2.getViewport().setMinY(valorminimoeny);
        graph2.getViewport().setMaxY(valormaxeny);

        graph2.getGridLabelRenderer().setVerticalAxisTitle("Carga axial (ton)");
        graph2.getGridLabelRenderer().setHorizontalAxisTitle("Momento resistente (ton\u00B7m)");

//Características necesarias para graficar las nuevas series
        seriediagx.setShape(PointsGraphSeries.Shape.POINT);
        seriediagx.setSize(8);
        seriediagx.setColor(Color.BLACK);
        seriediagx2.setShape(PointsGraphSeries.Shape.POINT);
        seriediagx2.setSize(8);
        seriediagx2.setColor(Color.BLACK);
        serierec.setShape(PointsGraphSeries.Shape.POINT);
        serierec.setSize(8);
        serierec.setColor(Color.BLACK);
        serierec2.setShape(PointsGraphSeries.Shape.POINT);
        serierec2.setSize(8);
        serierec2.setColor(Color.BLACK);
        seriediagx8.setShape(PointsGraphSeries.Shape.POINT);
        seriediagx8.setSize(8);
        seriediagx8.setColor(Color.GRAY);
        seriediagx28.setShape(PointsGraphSeries.Shape.POINT);
        seriediagx28.setSize(8);
        seriediagx28.setColor(Color.GRAY);

        serierec8.setShape(PointsGraphSeries.Shape.POINT);
        serierec8.setSize(8);
        serierec8.setColor(Color.GRAY);
        serierec28.setShape(PointsGraphSeries.Shape.POINT);
        serierec28.setSize(8);
        serierec28.setColor(Color.GRAY);


        series2.setColor(Color.BLUE);
        series2.setThickness(11);
        series.setColor(Color.RED);
        series.setThickness(11);

        seriepuntoxr.setShape(PointsGraphSeries.Shape.POINT);
        seriepuntoxr.setSize(14);
        seriepuntoxr.setColor(Color.GREEN);
        seriepuntoxu.setShape(PointsGraphSeries.Shape.POINT);
        seriepuntoxu.setSize(14);
        seriepuntoxu.setColor(Color.RED);

        //Cálculos de eficiencias
        //Primero se multiplican el PR y MR calculados por el factor de reducción (depende de la norma)
        double prreducido = puzb * factorreduccion;
        double prr = Math.round(prreducido * 100);
        double mrreducido = muzb * factorreduccion;
        double mrr = Math.round(mrreducido * 100);

        double pug = valorpu / prreducido * 100;//eficiencia de carga axial
        double pugr = Math.round(pug * 100);
        double mug = momentototal / mrreducido * 100;//eficiencia de momento flexionante
        double mugr = Math.round(mug * 100);

        //redondeos de valores para mostrar
        double fasc = (fcfin * 1000);
        fasc = Math.round(fasc);
        double fb = (fcfin2 * 100);
        fb = Math.round(fb);
        double be = (valorbase * 10);
        be = Math.round(be);
        double mx = (valormx * 1000);
        mx = Math.round(mx);
        double my = (valormy * 1000);
        my = Math.round(my);
        // Steel ratio: steel area over gross area. For seleccion2 1 the minimum is 20/fy, for
        // example 20/4200 = 0.0048. Otherwise it is 0.01.
        double cuantiadisval=(areatotal/ac);
        cuantiadis = cuantiadisval;
        double cuantiadisr = Math.round(cuantiadis * 1000);
        double cuantiaminval=20/valorfy;
        double cuantiaminr = Math.round(cuantiaminval * 1000);

        if(seleccion2==0){
            frtv.setText("Factor de reducción (NTC-RSEE 2017)= 0.75");
            cuantiamin.setText("Cantidad de acero mínima: " + ("0.01"));
            cuantiamax.setText("Cantidad de acero máxima: " + ("0.06"));
            cuantiadiseno.setText("Cantidad de acero de diseño= " + (atotalr / 1000) + " / " + acr + " =" + (cuantiadisr / 1000));
            if (cuantiadisval>.06 || cuantiadisval<.01){
                cuantiadiseno.setTextColor(Color.rgb(244, 115, 9));
                conclusion2.setTextColor(Color.rgb(244, 115, 9));
                conclusion2.setText("La cantidad de acero se encuentra fuera del rango permitido.");
            }
            else {conclusion2.setTextSize(0);}
        }
        if(seleccion2==1){
            frtv.setText("Factor de reducción (NTC-DF 2004)= 0.80");
            cuantiamin.setText("Cantidad de acero mínima: " + "20 / " + valorfy +" =" + (cuantiaminr / 1000));
            cuantiamax.setText("Cantidad de acero máxima: " + ("0.06"));
            cuantiadiseno.setText("Cantidad de acero de diseño= " + (atotalr / 1000) + " / " + acr + " =" + (cuantiadisr / 1000));
            if (cuantiadisval>.06 || cuantiadisval<cuantiaminval){
                cuantiadiseno.setTextColor(Color.rgb(244, 115, 9));
                conclusion2.setTextColor(Color.rgb(244, 115, 9));
                conclusion2.setText("La cantidad de acero se encuentra fuera del rango permitido.");
            }
            else {conclusion2.setTextSize(0);}
        }



        mtt.setText("Mt = √(" + (mx / 1000) + "\u00B2 + " + (my / 1000) + "\u00B2) =" + (muredondeo / 100) + " ton\u00B7m");
        if(seleccion2==0) {
            fasct.setTextSize(0);
            fbpct.setText("f''c = 0.85 \u00D7 " + (fasc / 1000) + " =" + (fb / 100) + "  kg/cm\u00B2");
        }
        if(seleccion2==1) {
            fasct.setText("f*c = 0.80 \u00D7 " + (valorfc) + " =" + (fasc / 1000) + "  kg/cm\u00B2");
            fbpct.setText("f''c = 0.85 \u00D7 " + (fasc / 1000) + " =" + (fb / 100) + "  kg/cm\u00B2");
        }
        act.setText("Ac =  (\u03C0 \u00D7 " + (be / 10) + "\u00B2) / 4 =" + acr + " cm\u00B2");
        poct.setText("Poc = -(" + (fb / 100) + "(" + acr + " - " + (atotalr / 1000) + ") + " + (atotalr / 1000) + " \u00D7 " + valorfy + ") / 1000.0 =" + (pocr / 1000) + " ton");
        pott.setText("Pot = (" + (atotalr / 1000) + " \u00D7 " + valorfy + ") / 1000 =" + (potr / 1000) + " ton");
        //sustituir valores en las fórmulas de eficiencias
        if(seleccion2==0) {
            prc.setText("PR = 0.75 \u00D7 " + (m / 100.0) + " =" + prr / 100.0 + " ton");
            mrc.setText("MR = 0.75 \u00D7 " + (n / 100.0) + " =" + mrr / 100.0 + " ton\u00B7m");
        }
        if(seleccion2==1) {
            prc.setText("PR = 0.80 \u00D7 " + (m / 100.0) + " =" + prr / 100.0 + " ton");
            mrc.setText("MR = 0.80 \u00D7 " + (n / 100.0) + " =" + mrr / 100.0 + " ton\u00B7m");
        }
        epu.setText("Eficiencia carga axial = (" + (puredondeo / 10) + " / " + (prr / 100) + ") \u00D7 100 =" + (pugr / 100) + "%");
        emt.setText("Eficiencia momento flexionante = (" + (muredondeo / 100) + " / " + (mrr / 100) + ") \u00D7 100 =" + (mugr / 100) + "%");
        // Efficiency is demand over reduced capacity, in percent. Example: Pu 100 against a
        // reduced PR of 125 gives 80%.
        if (pug > 100 || mug > 100) {
            conclusion.setText("ATENCIÓN, la eficiencia no debe sobrepasar el 100%, se debe incrementar el diámetro de la columna, la resistencia de los materiales o la cantidad de varillas.");
        }
        if (pug <= 100 && mug <= 100) {
            conclusion.setText("La resistencia de la columna es adecuada.");
        }
        // With zero moment the moment efficiency is undefined or NaN, so only the axial check
        // decides.
        if (pug <= 100 && momentototal == 0) {
            conclusion.setText("La resistencia de la columna es adecuada.");
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.bcortante2){
            Intent i = new Intent(Resultados.this,Ingresar_datos_cortante.class);
            i.putExtra("pasarca",cuantiadis);//cuantia de acero
            i.putExtra("pasarbase",valorbase);//medida de columna
            i.putExtra("pasarfc",valorfc);//resistencia de concreto
            i.putExtra("pasarfy",valorfy);//resistencia a la fluencia del acero
            i.putExtra("pasarreglamento",seleccion2);//reglamento
            i.putExtra("pasarrec",valorrec);//recubrimiento
            // This key carries the total steel area, not the bar count.
            i.putExtra("pasarvalorvx",areatotal);//área total de acero
            i.putExtra("pasarvalorpu",valorpu);//Pu
            startActivity(i);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // nextInt(19) returns 0..18. Values 16 and 17–18 repeat earlier images, which gives those
        // two a larger share. ap is shared with irPublicidad so the link matches the shown image.
        Random a = new Random();
        ap = a.nextInt(19);

        if (ap==0) {
            publicidad1.setImageResource(R.drawable.pub1);
        }
        if (ap==1) {
            publicidad1.setImageResource(R.drawable.pub2);
        }
        if (ap==2) {
            publicidad1.setImageResource(R.drawable.pub3);
        }
        if (ap==3) {
            publicidad1.setImageResource(R.drawable.pub4);
        }
        if (ap==4) {
            publicidad1.setImageResource(R.drawable.pub5);
        }
        if (ap==5) {
            publicidad1.setImageResource(R.drawable.pub6);
        }
        if (ap==6) {
            publicidad1.setImageResource(R.drawable.pub7);
        }
        if (ap==7) {
            publicidad1.setImageResource(R.drawable.pub8);
        }
        if (ap==8||ap==16) {
            publicidad1.setImageResource(R.drawable.pub9);
        }
        if (ap==9||ap==17||ap==18) {
            publicidad1.setImageResource(R.drawable.pub10);
        }
        if (ap==10) {
            publicidad1.setImageResource(R.drawable.pub11);
        }
        if (ap==11) {
            publicidad1.setImageResource(R.drawable.pub12);
        }
        if (ap==12) {
            publicidad1.setImageResource(R.drawable.pub13);
        }
        if (ap==13) {
            publicidad1.setImageResource(R.drawable.pub14);
        }
        if (ap==14) {
            publicidad1.setImageResource(R.drawable.pub15);
        }
        if (ap==15) {
            publicidad1.setImageResource(R.drawable.pub16);
        }
    }

    /**
     * Opens the link for the image picked in onStart. Every value 0..18 sets url.
     */
    public void irPublicidad(View view) {
        if (ap==0){url="https://columnas.example/contacto/";}
        if (ap==1){url="https://columnas.example/servicios/";}
        if (ap==2){url="https://columnas.example/bolsa_de_trabajo/";}
        if (ap==3){url="https://columnas.example/contacto/";}
        if (ap==4){url="https://columnas.example/bolsa_de_trabajo/";}
        if (ap==5){url="https://columnas.example/contacto/";}
        if (ap==6){url="https://columnas.example/contacto/";}
        if (ap==7){url="https://columnas.example/bolsa_de_trabajo/";}
        if (ap==8||ap==16){url="https://play.google.com/store/apps/details?id=APP_ID";}
        if (ap==9||ap==17||ap==18){url="https://play.google.com/store/apps/details?id=APP_ID";}
        if (ap==10){url="https://columnas.example/contacto/";}
        if (ap==11){url="https://columnas.example/servicios/";}
        if (ap==12){url="https://columnas.example/aplitop/";}
        if (ap==13){url="https://columnas.example/aplitop/";}
        if (ap==14){url="https://columnas.example/aplitop/";}
        if (ap==15){url="https://columnas.example/aplitop/";}

        Intent abrir=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(abrir);
    }
}
