/*
 * Swing window where the user types origin and destination coordinates through input dialogs and
 * asks for the distance between them in metres. A single actionPerformed handles all three
 * buttons, storing parsed values in the lat/lon fields and two flags; after every click it
 * re-derives whether the calculate button is enabled, so Calculo.calculo only runs once both
 * points parsed successfully.
 */
package br.com.lorsalix.coordenadas.principal;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Tela extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;
	private JPanel centro, sul;
	private JLabel origem, destino;
	private JLabel oLatitudeLongitude, dLatitudeLongitude;
	private JButton definirOrigem, definirDestino, calcular;
	/**
	 * Index 1 holds the origin, index 2 the destination, in degrees as typed.
	 */
	private double lat1, lat2;
	private double lon1, lon2;
	/**
	 * calcular is enabled only while both the origin and the destination are set.
	 */
	private boolean destinoDefinido = false, origemDefinida = false;

	public Tela() {
		super("Cálculo de Distância");

		centro = new JPanel();
		// Filled row by row: origin label, coordinates, button, then the same for the destination.
		centro.setLayout(new GridLayout(2, 3));
		sul = new JPanel();
		sul.setLayout(new FlowLayout());

		origem = new JLabel("Origem");
		centro.add(origem);

		oLatitudeLongitude = new JLabel();
		centro.add(oLatitudeLongitude);

		definirOrigem = new JButton("Definir");
		definirOrigem.addActionListener(this);
		centro.add(definirOrigem);

		destino = new JLabel("Destino");
		centro.add(destino);

		dLatitudeLongitude = new JLabel();
		centro.add(dLatitudeLongitude);

		definirDestino = new JButton("Definir");
		definirDestino.addActionListener(this);
		centro.add(definirDestino);

		calcular = new JButton("Calcular Distância");
		calcular.addActionListener(this);
		calcular.setEnabled(false);
		sul.add(calcular);

		getContentPane().add(centro);
		getContentPane().add(sul, BorderLayout.SOUTH);

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(490, 140);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent evento) {
		if (evento.getSource() == definirOrigem) {

			try {
				// A cancelled dialog returns null and a non-numeric entry fails parsing; either
				// exception lands in the catch, and since the fields are set only after both
				// parses, the old values stay but the flag is cleared.
				double x = Double.parseDouble(JOptionPane.showInputDialog("Digite a Latitude"));
				double y = Double.parseDouble(JOptionPane.showInputDialog("Digite a Longitude"));
				lat1 = x;
				lon1 = y;
				oLatitudeLongitude.setText(x + ";" + y);
				origemDefinida = true;
			} catch (Exception e) {
				oLatitudeLongitude.setText("");
				JOptionPane.showMessageDialog(null, "Erro");
				origemDefinida = false;
			}

		}

		if (evento.getSource() == definirDestino) {

			try {
				double x = Double.parseDouble(JOptionPane.showInputDialog("Digite a Latitude"));
				double y = Double.parseDouble(JOptionPane.showInputDialog("Digite a Longitude"));
				lat2 = x;
				lon2 = y;
				dLatitudeLongitude.setText(x + ";" + y);
				destinoDefinido = true;
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Erro");
				dLatitudeLongitude.setText("");
				destinoDefinido = false;
			}

		}

		if (evento.getSource() == calcular) {
			Local origem = new Local(lat1, lon1);
			Local destino = new Local(lat2, lon2);
			// calculo already rounds to whole metres, so the two fraction digits always show zero.
			DecimalFormat formato = new DecimalFormat("#0.00");
			JOptionPane.showMessageDialog(null, "A distância é: " + formato.format(Calculo.calculo(origem, destino))+" m");
		}

		// Checked after every event, so a failed redefinition of either point disables the button
		// again.
		if (origemDefinida == true && destinoDefinido == true) {
			calcular.setEnabled(true);
		} else {
			calcular.setEnabled(false);
		}

	}

}
