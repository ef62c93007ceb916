/*
 * Static helpers for the rest of the program: they spell out a maximum in Portuguese for messages,
 * label a two-column hours table, test whether an activity has certificates and add a styled Arial
 * paragraph to a POI document.
 */
package Classes;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

public class Return {          
    /**
     * para goes up after each comparison, so the tests run from 1 to 10; for example, 4 fails on
     * 1, 2 and 3 and matches on the fourth test, giving "quatro". Any other value, including 0 or
     * 100, gives "cem".
     */
    public static String Texto(int numero){// Recebe o numero possivel do maximo de eventos e o transforma em String, Atribuindo-o a uma variavel da classe String 
        int  para = 1;
        if(numero == para++)
            return "um";
        if(numero == para++)
            return "dois";
        if(numero == para++)
            return "tres";
        if(numero == para++)
            return "quatro";
        if(numero == para++)
            return "cinco";
        if(numero == para++)
            return "seis";
        if(numero == para++)
            return "sete";
        if(numero == para++)
            return "oito";
        if(numero == para++)
            return "nove";
        if(numero == para++)
            return "dez";
        else
            return "cem";
    }
    
    /**
     * a must be rectangular with at least one row, and each of its first tam rows needs two
     * columns. Those rows become "Aulas: 2 horas", "Campanha: 3 horas" for {"2","3"}, and later
     * rows keep their raw values.
     */
    public static Object Lista(String[][] a,int tam){
        String[][] b = new String[a.length][a[0].length];
        for (int i = 0; i < b.length; i++)
        {
            for (int j = 0; j < b[0].length; j++)
            {
                b[i][j] = a[i][j];
            }
        }
        
        for (int i = 0; i < tam; i++)
        {
            b[i][0] = "Aulas: " + a[i][0] + " horas";
            b[i][1] = "Campanha: " + a[i][1] + " horas";
        }
        
        return b;
    }
    
    /**
     * Returns false only for a count of exactly zero, so a negative count counts as having
     * certificates.
     */
    public static boolean AtividadeNaoNula(Atividade atividade){ // verifica se a atividade tem ou não algum certificado
        
        if(atividade.getqntcert()== 0 )
            return false;
        else
            return true;
    }
    
     public static void CriaTitulo(XWPFDocument doc, ParagraphAlignment Alinhamento,String texto, boolean bold,int FonteSize){
        XWPFParagraph paragrafo = doc.createParagraph();
        paragrafo.setAlignment(Alinhamento);
        XWPFRun titulo = paragrafo.createRun();
        titulo.setText(texto);
        titulo.setBold(bold);
        titulo.setFontFamily("Arial");
        titulo.setFontSize(FonteSize);
     }
}
