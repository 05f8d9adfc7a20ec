/*
 * Drives the window end to end: setup takes the showing frame and picks its buttons and labels by
 * position. The tests queue clicks on the event thread and then answer each dialog from the test
 * thread. Both definir and mensagem depend on dialogo, which polls open windows until a
 * JOptionPane appears. achar walks the component tree depth-first, so the indexes used in setup
 * depend on the window's layout order.
 */
package br.com.lorsalix.coordenadas.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Abre a janela por Teste.main, clica nos botões e responde aos diálogos dela
public class TelaTest {

	private Frame tela;
	private JButton definirOrigem, definirDestino, calcular;
	private JLabel oLatitudeLongitude, dLatitudeLongitude;

	@Before
	public void abrir() {
		Teste.main(new String[0]);
		// If several frames are showing, the last one in getFrames order is kept.
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing()) {
				tela = f;
			}
		}
		List<JButton> botoes = achar(tela, JButton.class);
		definirOrigem = botoes.get(0);
		definirDestino = botoes.get(1);
		calcular = botoes.get(2);
		List<JLabel> rotulos = achar(tela, JLabel.class);
		// Indexes 1 and 3 skip the labels at 0 and 2; the tests read the origin and destination
		// coordinate text from these two.
		oLatitudeLongitude = rotulos.get(1);
		dLatitudeLongitude = rotulos.get(3);
	}

	@After
	public void fechar() throws Exception {
		// Disposing the frame on the event thread keeps it from showing when the next test's setup
		// searches the frames.
		SwingUtilities.invokeAndWait(tela::dispose);
	}

	@Test
	public void calculaADistanciaComOsDoisPontosDefinidos() throws Exception {
		assertEquals("Cálculo de Distância", tela.getTitle());
		assertFalse(calcular.isEnabled());
		definir(definirOrigem, "0", "0");
		assertEquals("0.0;0.0", oLatitudeLongitude.getText());
		assertFalse(calcular.isEnabled());
		definir(definirDestino, "0", "1");
		assertEquals("0.0;1.0", dLatitudeLongitude.getText());
		assertTrue(calcular.isEnabled());
		// invokeLater keeps the test thread free: if the click opens a dialog that blocks until
		// answered, invokeAndWait would never return.
		SwingUtilities.invokeLater(calcular::doClick);
		// The expected text uses the default locale, so 111195 becomes "111195.00" or "111195,00"
		// depending on its decimal separator.
		assertEquals("A distância é: " + new DecimalFormat("#0.00").format(111195) + " m", mensagem());
	}

	@Test
	public void entradaInvalidaMostraErroELimpaOPonto() throws Exception {
		definir(definirOrigem, "0", "0");
		definir(definirDestino, "0", "1");
		definir(definirOrigem, "abc");
		assertEquals("", oLatitudeLongitude.getText());
		assertFalse(calcular.isEnabled());
		definir(definirOrigem, "0", "0");
		assertTrue(calcular.isEnabled());
		definir(definirDestino, "5", "xyz");
		assertEquals("", dLatitudeLongitude.getText());
		assertFalse(calcular.isEnabled());
	}

	// Clica no botão e digita as respostas; se uma não for número, espera a mensagem "Erro"
	private void definir(JButton botao, String... respostas) throws Exception {
		SwingUtilities.invokeLater(botao::doClick);
		for (String resposta : respostas) {
			JOptionPane painel = dialogo();
			SwingUtilities.invokeAndWait(() -> {
				achar(painel, JTextField.class).get(0).setText(resposta);
				achar(painel, JButton.class).get(0).doClick();
			});
			// An answer with any character other than digits, dot and minus, such as "abc", must
			// produce an "Erro" message that is dismissed before the next prompt.
			if (!resposta.matches("[0-9.-]+")) {
				assertEquals("Erro", mensagem());
			}
		}
		// The empty task returns only after the events already queued have run, so the following
		// assertions see the updated labels and button state.
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	private String mensagem() throws Exception {
		JOptionPane painel = dialogo();
		SwingUtilities.invokeAndWait(() -> achar(painel, JButton.class).get(0).doClick());
		return (String) painel.getMessage();
	}

	private JOptionPane dialogo() throws Exception {
		// Polls up to 500 times at 20 ms each, about 10 seconds, before failing.
		for (int i = 0; i < 500; i++) {
			for (Window w : Window.getWindows()) {
				List<JOptionPane> paineis = w instanceof JDialog && w.isShowing() ? achar(w, JOptionPane.class) : List.of();
				if (!paineis.isEmpty()) {
					return paineis.get(0);
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("Nenhum diálogo apareceu");
	}

	private static <T> List<T> achar(Container c, Class<T> tipo) {
		List<T> achados = new ArrayList<>();
		for (Component filho : c.getComponents()) {
			if (tipo.isInstance(filho)) {
				achados.add(tipo.cast(filho));
			}
			// Swing components are themselves Containers, so the search reaches every descendant,
			// listing a parent before its children.
			if (filho instanceof Container) {
				achados.addAll(achar((Container) filho, tipo));
			}
		}
		return achados;
	}

}
