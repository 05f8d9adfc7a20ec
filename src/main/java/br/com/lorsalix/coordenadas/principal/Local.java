/*
 * Holds a pair of coordinates in degrees, set only in the constructor and read back through two
 * getters.
 */
package br.com.lorsalix.coordenadas.principal;

// Ponto em graus de latitude e longitude
public class Local {

	private double latitude;
	private double longitude;

	public Local(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

}
