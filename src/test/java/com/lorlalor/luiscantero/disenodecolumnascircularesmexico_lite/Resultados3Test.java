/*
 * Checks the shear design screen against hand-worked figures for both code spinner positions. It
 * covers Vcr, stirrup spacing and its minimum, the reduction factor for large diameters, and the
 * wording and colour of the conclusion. shear builds the ResultadosTest column with a chosen code,
 * diameter, Vy, angle and stirrup position, keeps Vx at 5 ton, and walks through Resultados and
 * the shear input to Resultados3. Figures are read back from the printed lines with Flujo.valor,
 * so a change in how a line is formatted can fail these tests as surely as a change in the maths.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The design of ResultadosTest (40 cm, As 31.0358 cm², As / Ac 0.0247, Pu -100 ton) under
 * Vy 10 and Vx 5 ton, stirrups #3 (Av = 2 × 0.7125574 = 1.4251 cm²) at 90°, worked by hand with
 * Ag = 3.14159 × 20² = 1256.636 cm², P = 0.33 × 0.0247 = 0.00815 (< 0.015) and Vu = √125 = 11.1803 ton.
 */
@RunWith(RobolectricTestRunner.class)
public class Resultados3Test {

    private static Resultados3 shear(int reglamento, double diametro, double vy, double angulo, int estribo) {
        // Bar spinner 2 with 8 bars gives the As of 31.0358 cm² used in every worked figure here.
        Resultados r = Flujo.resultados(-100, 10, 5, diametro, 8, 250, 2, reglamento);
        return Flujo.resultados3(r, vy, 5, angulo, estribo);
    }

    @Test
    public void ntcRsee2017GivesVcrSpacingAndConclusion() {
        Resultados3 r = shear(0, 40, 10, 90, 2);
        assertEquals("Diseño por cortante NTC - RSEE 2017", Flujo.texto(r, R.id.cortante00));
        // Vcr = (1 + 0.007 × 100000 / 1256.636)(0.75 × 1256.636 (0.2 + 20 × 0.00815) √250) = 8422.72 kg
        assertEquals(8422.72, Flujo.valor(r, R.id.vcrchido_y), 0.01);
        // S = 0.75 × 1.4251 × 4200 × 40 × (sin 90° + cos 90°) / (11180.3 - 8422.72) = 65.12 cm
        assertEquals(65.12, Flujo.valor(r, R.id.sepestribos_y), 0.01);
        // S(mín) = 1.4251 × 4200 / (0.30 × √250 × 40) = 31.55 cm
        assertEquals(31.55, Flujo.valor(r, R.id.sepmin_y), 0.01);
        // Vy 10000 kg lies between Vcr and 1.125 × 1256.636 × √250 = 22352.8 kg: S is cut to 40 / 2.
        assertEquals("Atención, la separación de estribos perpendiculares no deberá ser mayor que 20.0cm",
                Flujo.texto(r, R.id.revision1_y));
        // The conclusion prints 20.0 cm, the smallest of the computed 65.12, the minimum 31.55 and
        // the 20 cm cap.
        assertEquals("Estribos de var. #3 a cada 20.0cm cumplen el área requerida para el cortante.",
                Flujo.texto(r, R.id.conclusion_y));
    }

    @Test
    public void ntcDf2004GivesVcrSpacingAndConclusion() {
        // Code position 1 changes the title and uses f*c = 0.8 × 250 = 200 with a factor of 0.8 in
        // place of 0.75.
        Resultados3 r = shear(1, 40, 10, 90, 2);
        assertEquals("Diseño por cortante NTC - DF 2004", Flujo.texto(r, R.id.cortante00));
        // f*c = 200: Vcr = (1 + 0.007 × 100000 / 1256.636)(0.8 × 1256.636 (0.2 + 20 × 0.00815) √200) = 8035.74 kg
        assertEquals(8035.74, Flujo.valor(r, R.id.vcrchido_y), 0.01);
        // S = 0.8 × 1.4251 × 4200 × 40 / (11180.3 - 8035.74) = 60.91 cm
        assertEquals(60.91, Flujo.valor(r, R.id.sepestribos_y), 0.01);
        // S(mín) = 1.4251 × 4200 / (0.30 × √200 × 40) = 35.27 cm
        assertEquals(35.27, Flujo.valor(r, R.id.sepmin_y), 0.01);
        // A diameter of 40 cm is 400 mm, under the 700 mm limit in the next test's formula, so no
        // reduction applies.
        assertEquals("Factor de reducción que aplica (Ø) = 1.0 (h ≤ 70 cm)", Flujo.texto(r, R.id.freduccion3_y));
        assertEquals("Estribos de var. #3 a cada 20.0cm cumplen el área requerida para el cortante.",
                Flujo.texto(r, R.id.conclusion_y));
    }

    @Test
    public void ntcDf2004ReducesVcrForADiameterOverSeventyCentimetres() {
        // The reduction formula below takes 80 cm as 800 mm.
        Resultados3 r = shear(1, 80, 10, 90, 2);
        // 1 - (800 - 700) × 0.0004 = 0.96
        assertEquals(0.96, Flujo.valor(r, R.id.freduccion1_y), 0);
        assertEquals("Ø = 0.96", Flujo.texto(r, R.id.freduccion2_y));
        // When a reduction applies, the Ø = 1.0 line is set to text size 0, which leaves it in the
        // layout but unreadable.
        assertEquals(0, ((TextView) r.findViewById(R.id.freduccion3_y)).getTextSize(), 0);
        // Ag = 3.14159 × 40² = 5026.54, P = 0.33 × 31.0358 / 5026.55 = 0.00204:
        // Vcr = (1 + 0.007 × 100000 / 5026.54)(0.8 × 5026.54 (0.2 + 20 × 0.00204) √200) × 0.96 = 14973.96 kg
        assertEquals(14973.96, Flujo.valor(r, R.id.vcrchido_y), 0.01);
    }

    @Test
    public void shearMostlyAlongXCapsTheSpacingByTheResultant() {
        // Vy 1 and Vx 10 ton: Vu = √101 = 10.05 ton, over Vcr 8422.72 kg and under 22352.8 kg.
        Resultados3 r = Flujo.resultados3(Flujo.resultados(-100, 10, 5, 40, 8, 250, 2, 0), 1, 10, 90, 2);
        // Both components enter the resultant, so a large Vx with a small Vy still exceeds Vcr and
        // ends at the same 20.0 cm cap.
        assertEquals("Estribos de var. #3 a cada 20.0cm cumplen el área requerida para el cortante.",
                Flujo.texto(r, R.id.conclusion_y));
    }

    @Test
    public void spacingUnderSixCentimetresDoesNotComply() {
        // Vy 40 ton: S = 0.75 × 1.4251 × 4200 × 40 / (40311.3 - 8422.72) = 5.63 cm
        TextView conclusion = (TextView) shear(0, 40, 40, 90, 2).findViewById(R.id.conclusion_y);
        assertEquals("La sección no cumple con la norma, la separación no puede ser menor que 6 cm.",
                conclusion.getText().toString());
        // Besides the wording, a non-complying spacing turns the conclusion text red.
        assertEquals(Color.RED, conclusion.getCurrentTextColor());
    }

    @Test
    public void barTwoAndAHalfIsPrintedAsSuchAtNinetyAndBelow() {
        // Stirrup position 1 prints as #2.5. At 90° the wording is "Estribos", while at 60° it
        // says "Estribos/espiral" and also names the angle.
        assertEquals("Estribos de var. #2.5 a cada 20.0cm cumplen el área requerida para el cortante.",
                Flujo.texto(shear(0, 40, 10, 90, 1), R.id.conclusion_y));
        assertEquals("Estribos/espiral de var. #2.5 a 60.0° y separados 20.0cm cumplen el área requerida para el cortante.",
                Flujo.texto(shear(0, 40, 10, 60, 1), R.id.conclusion_y));
    }
}
