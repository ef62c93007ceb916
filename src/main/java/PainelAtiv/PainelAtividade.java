package PainelAtiv;

import Classes.Size;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*Linha de uma atividade no Painel: nome, quantidade de certificados, horas e listagem*/
public class PainelAtividade extends JPanel {

    /**
     * Set only in the constructor; moving the panel later does not update it.
     */
    public int yf; //y da linha, a próxima começa em yf + altura
    private JLabel LabelNome = new JLabel();
    private JButton Botao1 = new JButton("Certificados");
    private JLabel LabelQuantidade = new JLabel("0");
    private JButton Botao2 = new JButton("Horas");
    private JLabel LabelSoma = new JLabel("0.0 hora");
    private JButton Listar = new JButton("Listar");

    public PainelAtividade(int x, int y) {
        yf = y;
        // With no layout manager, every child needs the explicit size and place that initAll gives
        // it.
        setLayout(null);
        setOpaque(false); //deixa ver o fundo do Painel
        // Posiciona centres within this fixed 35 pixel height.
        setBounds(x, y, 1150, 35);
    }

    public void Start() { //monta a linha pela primeira vez
        LabelNome.setFont(new Font("Arial", 1, 12));
        LabelQuantidade.setFont(new Font("Arial", 1, 14));
        LabelSoma.setFont(new Font("Arial", 1, 14));
        add(LabelNome);
        add(Botao1);
        add(LabelQuantidade);
        add(Botao2);
        add(LabelSoma);
        add(Listar);
        initAll();
    }

    /**
     * Sizes come first because the positions below read getWidth and getHeight.
     */
    public void initAll() { //redimensiona e posiciona os componentes depois de mudar um texto
        Size.Label(LabelNome);
        Size.Button(Botao1);
        Size.Label(LabelQuantidade);
        Size.Button(Botao2);
        Size.Label(LabelSoma);
        Size.Button(Listar);
        Posiciona(LabelNome, 20);
        Posiciona(Botao1, 540);
        // Follows 10 pixels after Botao1's right edge, so it moves when that button's width
        // changes.
        Posiciona(LabelQuantidade, Botao1.getX() + Botao1.getWidth() + 10);
        Posiciona(Botao2, 720);
        Posiciona(LabelSoma, Botao2.getX() + Botao2.getWidth() + 10);
        Posiciona(Listar, 930);
    }

    private void Posiciona(Component c, int x) { //coloca na coluna x, centrado na altura da linha
        // For example, a 25 pixel high component gets y = (35 - 25) / 2 = 5.
        c.setLocation(x, (getHeight() - c.getHeight()) / 2);
    }

    public void setNome(String nome) {
        LabelNome.setText(nome);
    }

    public void setLabelQuantidade(String quantidade) {
        LabelQuantidade.setText(quantidade);
    }

    public void setLabelSoma(String soma) {
        LabelSoma.setText(soma);
    }

    public JButton getBotao1() {
        return Botao1;
    }

    public JButton getBotao2() {
        return Botao2;
    }

    public JButton getListar() {
        return Listar;
    }
}
