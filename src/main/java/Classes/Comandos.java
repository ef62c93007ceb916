package Classes;

import javax.swing.JOptionPane;

/*Classe que apresenta diversos métodos necessários para resolução de parte da logica do software*/
public class Comandos{
    
    /**
     * Returns the previous value when the dialog is cancelled, the input is not an integer, or it
     * is negative; zero is accepted.
     */
    public static int AddQnt(int antes) //cria uma interface gráfica superior para que o usuário determine a quantidade de certificados para um evento ou escreva novamente
    {
        String quant = JOptionPane.showInputDialog(null,
                "Quantos certificados?",
                "Informe",
                JOptionPane.QUESTION_MESSAGE);

        // A cancelled dialog returns null, and String.valueOf turns it into "null". Typing the
        // word null is treated the same way.
        if(String.valueOf(quant).equals("null"))
            return antes;

        try
        {
            if(Integer.parseInt(quant)>=0){
                return Integer.parseInt(quant);
            }
            JOptionPane.showMessageDialog(null,"Formato numérico inválido\n" + "Digite apenas números inteiros", "Formato Numérico Inválido",
                    JOptionPane.ERROR_MESSAGE);
            return antes;
        }
        catch(NumberFormatException nfe)
        { 
            JOptionPane.showMessageDialog(null,"Formato numérico inválido\n" + "Digite apenas números inteiros", "Formato Numérico Inválido",
                    JOptionPane.ERROR_MESSAGE);
            return antes;
        }
    }
                
    /**
     * Shows an error and returns false when num exceeds the activity's limit; equal to the limit
     * is accepted.
     */
    public static boolean ValidaMaximo(int num, Atividade ativ)
    {
        if (num > ativ.Maximo)
        {
            JOptionPane.showMessageDialog(null, ativ.getNome() + "\n"
                    + "totaliza no máximo " + ativ.Maximo + " (" + Return.Texto(ativ.Maximo) + ")" + " eventos\n" + "ou certificados.", "Valor Incorreto", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        else
            return true;
    }
    
    /**
     * Scales hours against a full load of 32 times the weekly hours. Example: 64 hours with 4
     * weekly hours and a maximum of 10 gives 64/128*10 = 5. Anything above 128 is capped at 10.
     * Null entries are kept as null.
     */
    public static String[] ListaNorma(String[] Horas, double horassemanais, int horasmaxima){ //normaliza vetor de horas com a função MyMath.casaDecimal(valor) e variaves  horassemanais e horasmaxima
        String[] HorasNorma = new String[Horas.length];
        for(int i = 0; i < Horas.length; i++)
            HorasNorma[i] = Horas[i];
        
        for(int i = 0; i < Horas.length; i++){
           if(!(String.valueOf(HorasNorma[i]).equals("null"))){
                if(Double.parseDouble(HorasNorma[i]) <= 32*horassemanais)
                     HorasNorma[i] = String.valueOf(MyMath.casaDecimal(Double.parseDouble(HorasNorma[i])/(32*horassemanais)*horasmaxima));
                else
                     HorasNorma[i] =  String.valueOf(horasmaxima);
           }
        }
        return HorasNorma;
    }
    /**
     * With ate, values are capped at the maximum. Without it, every entry becomes the maximum
     * whatever its value. Null or non-numeric entries throw here.
     */
    public static String[] ListaNorma2(String[] Horas, double horasmaximas, boolean ate){ //Normaliza valor das horas limitando-as ao valor da hora máxima
        String[] HorasNorma = new String[Horas.length];
        for(int i = 0; i < Horas.length; i++)
            HorasNorma[i] = Horas[i];
        if(ate){
            for(int i = 0; i < Horas.length; i++){
                if(Double.parseDouble(HorasNorma[i]) > horasmaximas)
                    HorasNorma[i] = String.valueOf(horasmaximas);
            }
         }
         else{
            for(int i = 0; i < Horas.length; i++){
                HorasNorma[i] = String.valueOf(horasmaximas);
            }
        }
        return HorasNorma;
    }
    
    /**
     * Throws NumberFormatException on any non-numeric entry and NullPointerException on null; an
     * empty array gives 0.
     */
    public static double Soma(String[] vetor){ //somatorio dos vetores das horas
        double soma = 0;
        for(int i = 0; i < vetor.length; i++)
            soma = soma + Double.parseDouble(vetor[i]);
        return soma;
    }
    
    /**
     * Horas must be at least as long as eventos, or this throws an index exception.
     */
    public static Object[] CriaTabela(Object[] eventos, String[] Horas){ //Cria tabela da soma de horas num vetor de objetos
        Object[] tabela = new Object[eventos.length];
        for(int i = 0; i< eventos.length; i++)
            tabela[i] = eventos[i] +": " + Horas[i]+" horas";
        return tabela;
    }
     
    public static void main(String[] args)
    {
        
    }
}
