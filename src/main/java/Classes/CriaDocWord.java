package Classes;

import org.apache.poi.xwpf.usermodel.Borders;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.TextAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

/**
 * The document is a static field shared by every call, so content accumulates across getDoc calls
 * until setDoc replaces it.
 */
public class CriaDocWord {
    /* Classe para a criação do documento do Docx*/
     private static XWPFDocument doc = new XWPFDocument();
     public static XWPFDocument getDoc(Atividade atividade){//Retorna uma atividade do Tipo word
         
        CriaTitulo(atividade.getNome(), true); //titulo
        
        CriaTabela("Descrição", "", true, false); //corpo
        // getHorasNormas must have at least as many entries as getEventos, or this throws an index
        // exception.
        for(int i = 0; i < atividade.getEventos().length; i++)
             CriaTabela(String.valueOf(atividade.getEventos()[i]), " ----- " + atividade.getHorasNormas()[i] + " horas", true, false);
        
        return doc; // o retorno do documento
     }
     private static void CriaTitulo(String texto, boolean bold){//criador do titulo, alinhamento e ajuste do texto
         XWPFParagraph paragrafo = doc.createParagraph();
         paragrafo.setAlignment(ParagraphAlignment.LEFT);
         XWPFRun titulo = paragrafo.createRun();
         titulo.setText(texto);
         titulo.setBold(bold);//set o texto em negrito
         titulo.setFontFamily("Arial"); //fonte arial
         titulo.setFontSize(12); //tamanho 12
     }
     /**
      * Replaces the shared document; pass a new XWPFDocument to start an empty one.
      */
     public static void setDoc(XWPFDocument docx){ //set tipo docx
         doc = docx;
     }
     /**
      * Both texts are runs in one bordered paragraph, not real table cells.
      */
     private static void CriaTabela(String Texto1, String Texto2, boolean bold1, boolean bold2){//Cria Coluna Texto1  e Texto2  ambas terão possibilidade de ter a fonte em negrito
         XWPFParagraph paragrafo = doc.createParagraph();
         paragrafo.setAlignment(ParagraphAlignment.LEFT);
         paragrafo.setVerticalAlignment(TextAlignment.CENTER);
         paragrafo.setBorderBottom(Borders.SINGLE);
         paragrafo.setBorderTop(Borders.SINGLE);
         paragrafo.setBorderRight(Borders.SINGLE);
         paragrafo.setBorderLeft(Borders.SINGLE);
         paragrafo.setBorderBetween(Borders.SINGLE);
         paragrafo.setSpacingAfter(60);
         XWPFRun coluna1 = paragrafo.createRun();
         XWPFRun coluna2 = paragrafo.createRun();
         coluna1.setText(Texto1);
         coluna1.setBold(bold1);
         coluna1.setFontFamily("Arial"); //fonte
         coluna1.setFontSize(12);
         coluna2.setText(Texto2);
         coluna2.setBold(bold2);
         coluna2.setFontFamily("Arial");
         coluna2.setFontSize(12);
     }
      
}
