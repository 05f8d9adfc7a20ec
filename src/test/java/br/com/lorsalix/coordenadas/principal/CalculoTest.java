/*
 * Checks Calculo against known distances on a 6371 km sphere: calcular returns fractional
 * kilometres, and calculo returns whole metres, as the zero tolerances show.
 */
package br.com.lorsalix.coordenadas.principal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalculoTest {

	@Test
	public void distanciasConhecidasEmKmEEmMetros() {
		Local zero = new Local(0, 0);
		assertEquals(111.1949266, Calculo.calcular(zero, new Local(0, 1)), 1e-6);
		// 111.1949266 km is 111194.9266 m, which rounds to 111195, so a zero delta means rounding
		// to the nearest metre.
		assertEquals(111195, Calculo.calculo(zero, new Local(0, 1)), 0);
		// Antípodas: meia volta da Terra
		assertEquals(Math.PI * 6371, Calculo.calcular(zero, new Local(0, 180)), 1e-6);
		// π × 6371 = 20015.0868 km, or 20015086.8 m, which rounds to 20015087.
		assertEquals(20015087, Calculo.calculo(zero, new Local(0, 180)), 0);
		// A 60° de latitude um grau de longitude vale cerca de metade
		assertEquals(55.59693, Calculo.calcular(new Local(60, 0), new Local(60, 1)), 1e-3);
		assertEquals(55597, Calculo.calculo(new Local(60, 0), new Local(60, 1)), 0);
		assertEquals(0, Calculo.calcular(zero, zero), 0);
		assertEquals(0, Calculo.calculo(zero, zero), 0);
	}

}
