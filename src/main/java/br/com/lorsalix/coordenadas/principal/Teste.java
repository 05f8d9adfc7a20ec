/*
 * Entry point: builds a Tela, whose constructor shows the window.
 */
package br.com.lorsalix.coordenadas.principal;

public class Teste {

	public static void main(String[] args) {

		new Tela();

	}

}
