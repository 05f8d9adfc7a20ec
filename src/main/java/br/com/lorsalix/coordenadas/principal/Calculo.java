/*
 * Computes the great-circle distance between two Local points with the haversine formula on a
 * sphere of 6371 km; the two methods differ only in the arcsine or arctangent step and in the unit
 * of the result.
 */
package br.com.lorsalix.coordenadas.principal;

public class Calculo {

	private static final double RAIO_TERRA = 6371; // Raio da Terra em km

	private Calculo() {
	}

	// Distância pela fórmula de haversine, em metros arredondados
	public static double calculo(Local origem, Local destino) {
		// Degrees to radians, since Math's trig functions take radians.
		double p1LA = origem.getLatitude() * Math.PI / 180;
		double p1LO = origem.getLongitude() * Math.PI / 180;
		double p2LA = destino.getLatitude() * Math.PI / 180;
		double p2LO = destino.getLongitude() * Math.PI / 180;

		double dLatitude = p2LA - p1LA;
		double dLongitude = p2LO - p1LO;
		double x = Math.sin(dLatitude / 2) * Math.sin(dLatitude / 2)
				+ Math.cos(p1LA) * Math.cos(p2LA) * Math.sin(dLongitude / 2) * Math.sin(dLongitude / 2);
		double y = 2 * Math.atan2(Math.sqrt(x), Math.sqrt(1 - x));
		// Kilometres times 1000 gives metres; one degree of longitude on the equator gives 6371 ×
		// 0.017453 × 1000 ≈ 111194.9, returned as 111195.0.
		return Math.round(RAIO_TERRA * y * 1000);
	}
	
	// Distância pela fórmula de haversine, em km
	public static double calcular(Local saida, Local destino) {

        double diferencaLatitude = Math.toRadians(destino.getLatitude() - saida.getLatitude());
        double diferencaLongitude = Math.toRadians(destino.getLongitude() - saida.getLongitude());
        double lat1 = Math.toRadians(saida.getLatitude());
        double lat2 = Math.toRadians(destino.getLatitude());

        double a = Math.pow(Math.sin(diferencaLatitude / 2), 2) + Math.pow(Math.sin(diferencaLongitude / 2), 2) * Math.cos(lat1) * Math.cos(lat2);
        double c = 2 * Math.asin(Math.sqrt(a));


        return RAIO_TERRA * c;
    }

}
