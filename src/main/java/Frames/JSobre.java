/*
 * Shows a fixed HTML description of the program in one label with a 20-pixel empty border on every
 * side.
 */
package Frames;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

/*Janela Sobre: diz para que serve o programa*/
public class JSobre extends JFrame {

    public JSobre() {
        setTitle("Sobre");
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); //fechar não encerra o programa
        JLabel Texto = new JLabel("<html><b>Atividades Complementares - Nutrição</b><br><br>"
                + "Soma as horas das atividades complementares do aluno,<br>"
                + "conforme as normas de cada atividade, salva e abre o trabalho<br>"
                + "em arquivos .dat e exporta o formulário para o Word (.docx).</html>");
        Texto.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        add(Texto);
        // Packing first gives the frame its size, which centering on a null parent needs to place
        // it in the middle of the screen.
        pack();
        setLocationRelativeTo(null);
    }
}
