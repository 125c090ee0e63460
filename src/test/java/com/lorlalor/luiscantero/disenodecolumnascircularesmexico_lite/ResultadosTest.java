/*
 * Checks the column results screen for the hand-worked design in the class comment, under both
 * code spinner positions. It covers the plotted series counts, the printed axial capacities, the
 * steel ratios, the capacity point on the diagram, the reduced capacities and the conclusions.
 * Each case builds the screen through Flujo.resultados, which waits out Vista1's dialog, and reads
 * figures back from the printed lines. The first test also checks what the shear button hands to
 * Ingresar_datos_cortante.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jjoe64.graphview.GraphView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Column of 40 cm with 8 bars of 7/8'' (3.8794791 cm² each), f'c 250, fy 4200, cover 4, Es 2000000,
 * Pu -100 ton (compression), Mx 10 and My 5 ton·m, worked by hand:
 * As = 8 × 3.8794791 = 31.0358 cm²; Ac = π × 20² = 1256.637 cm²; As / Ac = 0.0247;
 * Pot = 31.0358 × 4200 / 1000 = 130.35 ton; Mt = √(10² + 5²) = 11.18 ton·m.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultadosTest {

    private static void assertOnTheLoadRay(Resultados r) {
        double pr = Flujo.valor(r, R.id.prx1);
        double mr = Flujo.valor(r, R.id.mrx1);
        // The capacity point (Pr, Mr) must lie on the ray through the load: Pu / Mt = -100 / √125
        // = -8.944, with a 2% tolerance of 0.179.
        assertEquals(-100 / Math.sqrt(125), pr / mr, 0.02 * 100 / Math.sqrt(125));
    }

    @Test
    public void ntcRsee2017DesignDrawsAndPrintsItsCapacitiesAndHandsOnToShear() {
        Resultados r = Flujo.resultados(-100, 10, 5, 40, 8, 250, 2, 0);
        // Any change in how many curves either graph draws fails these counts.
        assertEquals(3, ((GraphView) r.findViewById(R.id.graph)).getSeries().size());
        assertEquals(12, ((GraphView) r.findViewById(R.id.graph2)).getSeries().size());
        assertEquals("Pot = 130.35 ton", Flujo.texto(r, R.id.pot1));
        // Poc = -((1256.637 - 31.0358) × 0.85 × 250 + 31.0358 × 4200) / 1000 = -390.791 ton
        assertEquals("Poc = -390.791 ton", Flujo.texto(r, R.id.poc1));
        // Ac is printed to two decimals, so 1256.637 reads as 1256.64.
        assertEquals(1256.64, Flujo.valor(r, R.id.ac), 0);
        assertEquals("Factor de reducción (NTC-RSEE 2017)= 0.75", Flujo.texto(r, R.id.fr));
        // Under code 0 the minimum ratio is a flat 0.01; code 1 prints 20 / fy instead.
        assertEquals("Cantidad de acero mínima: 0.01", Flujo.texto(r, R.id.cuantiamin));
        // As / Ac = 0.0247 is printed as 0.025, so the check is made on the rounded figure.
        assertEquals(0.025, Flujo.valor(r, R.id.cuantiadiseno), 0);
        assertOnTheLoadRay(r);
        // Under code 0 the reduced axial capacity Prc is 0.75 × Pr.
        assertEquals(0.75 * Flujo.valor(r, R.id.prx1), Flujo.valor(r, R.id.prc), 0.01);
        assertEquals("La resistencia de la columna es adecuada.", Flujo.texto(r, R.id.conclusion));

        r.findViewById(R.id.bcortante2).performClick();
        Intent i = shadowOf(r).getNextStartedActivity();
        assertEquals(Ingresar_datos_cortante.class.getName(), i.getComponent().getClassName());
        // pasarca is the unrounded ratio, not the 0.025 printed on screen.
        assertEquals(31.0358328 / 1256.6370614, i.getDoubleExtra("pasarca", 0), 1e-9);
        assertEquals(40, i.getDoubleExtra("pasarbase", 0), 0);
        assertEquals(250, i.getDoubleExtra("pasarfc", 0), 0);
        assertEquals(4200, i.getDoubleExtra("pasarfy", 0), 0);
        assertEquals(0, i.getIntExtra("pasarreglamento", -1));
        assertEquals(4, i.getDoubleExtra("pasarrec", 0), 0);
        // pasarvalorvx carries As, the total steel area.
        assertEquals(31.0358328, i.getDoubleExtra("pasarvalorvx", 0), 1e-9);
        assertEquals(-100, i.getDoubleExtra("pasarvalorpu", 0), 0);
    }

    @Test
    public void ntcDf2004DesignUsesReducedConcreteAndItsOwnMinimumRatio() {
        Resultados r = Flujo.resultados(-100, 10, 5, 40, 8, 250, 2, 1);
        // f*c = 0.80 × f'c and f''c = 0.85 × f*c; the 170 feeds the Poc below.
        assertEquals("f*c = 0.80 × 250.0 =200.0  kg/cm²", Flujo.texto(r, R.id.fasc));
        assertEquals("f''c = 0.85 × 200.0 =170.0  kg/cm²", Flujo.texto(r, R.id.fbpc));
        // Poc = -((1256.637 - 31.0358) × 170 + 31.0358 × 4200) / 1000 = -338.703 ton
        assertEquals("Poc = -338.703 ton", Flujo.texto(r, R.id.poc1));
        assertEquals("Pot = 130.35 ton", Flujo.texto(r, R.id.pot1));
        // 20 / 4200 = 0.00476
        assertEquals("Cantidad de acero mínima: 20 / 4200.0 =0.005", Flujo.texto(r, R.id.cuantiamin));
        assertOnTheLoadRay(r);
        // Here the 0.80 factor is checked on the moment, Mrc = 0.80 × Mr.
        assertEquals(0.80 * Flujo.valor(r, R.id.mrx1), Flujo.valor(r, R.id.mrc), 0.01);
        assertEquals("La resistencia de la columna es adecuada.", Flujo.texto(r, R.id.conclusion));
    }

    @Test
    public void efficiencyOverOneHundredPercentWarns() {
        // Raising Pu to -300 ton with the same moments takes the efficiency past 100%, and the
        // conclusion then opens with the warning.
        Resultados r = Flujo.resultados(-300, 10, 5, 40, 8, 250, 2, 0);
        assertTrue(Flujo.valor(r, R.id.efip) > 100);
        assertTrue(Flujo.texto(r, R.id.conclusion).startsWith("ATENCIÓN, la eficiencia no debe sobrepasar el 100%"));
    }

    @Test
    public void aSmallMomentUnderALargeLoadTakesTheNearestPointOfTheDiagram() {
        // Pu / Mt = -100 / 0.05 = -2000 lies farther than 1000 from every point's P / M.
        Resultados r = Flujo.resultados(-100, 0.05, 0, 40, 8, 250, 2, 0);
        // A positive Mr shows that a diagram point was still chosen.
        assertTrue(Flujo.valor(r, R.id.mrx1) > 0);
        assertEquals("La resistencia de la columna es adecuada.", Flujo.texto(r, R.id.conclusion));
    }

    @Test
    public void steelRatioOutsideTheCodesRangeWarns() {
        // 6 bars of 5/8'' in 50 cm: 6 × 1.9793261 / (π × 25²) = 0.0060, under 0.01 but over 20 / 4200.
        String warning = "La cantidad de acero se encuentra fuera del rango permitido.";
        // Bar spinner 1 is the 5/8'' bar. Code 0's flat 0.01 minimum is missed by 0.0060, so it
        // warns, while code 1's minimum of 20 / 4200 = 0.0048 is met and conclusion2 stays empty.
        Resultados r = Flujo.resultados(-50, 5, 5, 50, 6, 250, 1, 0);
        assertEquals(warning, Flujo.texto(r, R.id.conclusion2));
        r = Flujo.resultados(-50, 5, 5, 50, 6, 250, 1, 1);
        assertEquals("", Flujo.texto(r, R.id.conclusion2));
    }
}
