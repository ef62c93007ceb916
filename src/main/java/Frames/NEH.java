/*
 * Builds a modal dialog holding a grid of text fields, one row per certificate, prefilled from
 * arrays the caller passes in. A caller picks a column layout through initThis or initThis2, and
 * subclasses such as Ligas call initCampos directly. Modality makes showing the dialog wait until
 * it closes, after which the caller reads but and the column getters. Confirmar checks column 1 as
 * numbers only when the layout asked for it, then sets but to 1 and disposes. Cancelar or closing
 * the window disposes without touching but.
 */
package Frames;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/*Janela modal onde se informam o evento e as horas de cada certificado*/
public class NEH extends JDialog {

    public int but = 0; //1 confirmado, 0 cancelado ou fechado
    protected JTextField[][] Campos = new JTextField[0][0]; //[certificado][coluna], coluna 0 é o evento
    private boolean confere; //confere se as horas são números
    private JButton Confirmar = new JButton("Confirmar");
    private JButton Cancelar = new JButton("Cancelar");

    public NEH() {
        setModal(true);
        setTitle("Certificados");
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        Confirmar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                Confirma();
            }
        });
        Cancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
    }

    public void initThis(int qnt, Object[] eventos, String[] horas) { //evento e horas
        String[][] valores = new String[qnt][2];
        for (int k = 0; k < qnt; k++) {
            valores[k][0] = Valor(eventos, k);
            valores[k][1] = Valor(horas, k);
        }
        initCampos(new String[]{"Evento", "Horas"}, valores, true);
    }

    public void initThis2(int qnt, Object[] eventos) { //apenas o evento, as horas são fixas
        String[][] valores = new String[qnt][1];
        for (int k = 0; k < qnt; k++) {
            valores[k][0] = Valor(eventos, k);
        }
        initCampos(new String[]{"Evento"}, valores, false);
    }

    /**
     * Example: with eventos of length 2 and qnt 3, row 2 gets "", and a null element becomes the
     * text "null" through String.valueOf.
     */
    protected static String Valor(Object[] vetor, int k) { //valor da posição k, vazio se o vetor for menor
        return k < vetor.length ? String.valueOf(vetor[k]) : "";
    }

    /**
     * Replaces Campos with a grid of valores.length rows by titulos.length columns, so every row
     * of valores needs at least that many entries. Each field is named title plus row index, such
     * as "Horas1" for row 1, which lets code find it by name. With 0 rows, GridLayout wraps after
     * titulos.length components, so the titles form the first line and each certificate fills one
     * line below.
     */
    protected void initCampos(String[] titulos, String[][] valores, boolean numeros) { //uma linha de campos por certificado
        confere = numeros;
        Campos = new JTextField[valores.length][titulos.length];
        JPanel Painel = new JPanel(new GridLayout(0, titulos.length, 10, 5));
        for (int j = 0; j < titulos.length; j++) {
            Painel.add(new JLabel(titulos[j]));
        }
        for (int k = 0; k < valores.length; k++) {
            for (int j = 0; j < titulos.length; j++) {
                Campos[k][j] = new JTextField(valores[k][j], 15);
                Campos[k][j].setName(titulos[j] + k);
                Painel.add(Campos[k][j]);
            }
        }
        JScrollPane Scroll = new JScrollPane(Painel);
        Dimension tamanho = Painel.getPreferredSize();
        // Height is capped at 350 pixels, so with many certificates the pane scrolls. For example,
        // a panel 500 pixels tall gets a 350-pixel view.
        Scroll.setPreferredSize(new Dimension(tamanho.width + 30, Math.min(tamanho.height + 10, 350)));
        JPanel Botoes = new JPanel();
        Botoes.add(Confirmar);
        Botoes.add(Cancelar);
        getContentPane().add(Scroll, BorderLayout.CENTER);
        getContentPane().add(Botoes, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Only column 1 is parsed. The first empty or non-numeric text shows the error and returns,
     * leaving the dialog open and but unchanged. With confere false, as Ligas sets it, nothing is
     * checked.
     */
    private void Confirma() { //confere as horas e fecha a janela
        if (confere) {
            try {
                for (int k = 0; k < Campos.length; k++) {
                    Double.parseDouble(Campos[k][1].getText());
                }
            } catch (NumberFormatException nfe) {
                JOptionPane.showMessageDialog(this, "Formato numérico inválido\n" + "Digite apenas números inteiros", "Formato Numérico Inválido",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        but = 1;
        dispose();
    }

    private String[] Coluna(int j) { //textos da coluna j
        String[] coluna = new String[Campos.length];
        for (int k = 0; k < Campos.length; k++) {
            coluna[k] = Campos[k][j].getText();
        }
        return coluna;
    }

    public Object[] getEventos() {
        // Copies the texts into an Object[] of the same length, the array type the init methods
        // take for eventos.
        return Arrays.copyOf(Coluna(0), Campos.length, Object[].class);
    }

    /**
     * Needs a layout with at least two columns. After initThis2 each row has one field, and
     * reading Campos[k][1] would throw.
     */
    public String[] getHoras() {
        return Coluna(1);
    }
}
