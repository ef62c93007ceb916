/*
 * Resizes Swing components to fit their text in the current font.
 */
package Classes;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class Size {
    
    public static void Label(JLabel label){
        label.setSize(label.getFontMetrics(label.getFont()).stringWidth(
                label.getText()), label.getFontMetrics(label.getFont()).getHeight());
    }
    
     public static void Text(JTextField text){
        // Width stays the same, and the height is the font line height plus 10.
        text.setSize(text.getWidth(), text.getFontMetrics(text.getFont()).getHeight() + 10);
    }
     public static void Button(JButton botao)
     {
         // Adds 50 pixels of width and 10 of height around the text.
         botao.setSize(botao.getFontMetrics(botao.getFont()).stringWidth(
                 botao.getText()) + 50, botao.getFontMetrics(botao.getFont()).getHeight() + 10);
     }
}
