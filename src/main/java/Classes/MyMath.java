package Classes;

public class MyMath
{    
     /**
      * Rounds half up for non-negative values, e.g. 2.5 becomes 3 and 2.4 becomes 2. For
      * negatives, % gives a negative remainder, so the fraction is dropped instead.
      */
     public static double casaDecimal(double valor){//Funcao para arredondar variáveis do tipo double de decimais para retornar double
        double rest =  valor%1;  //rest = resto, resto é o valor, sem o valor inteiro
        if(rest >= 0.5)//caso 0,5 ou maior
            valor = valor - rest + 1; //valor do imteiro + 1, por que o valor dado foi maior que o decimal
          else
            valor = valor - rest; //senão o valor dado se torna o inteiro
        
        return valor; //retorna o valor arredondado
     }

 public static String labelsoma(double soma){ //Esta função tem como principal objetivo retornar uma String, baseado no valor da soma, mais precisamente que será utilizada para mostrar o resultado com seu respectivo label
        String suma;
        // 1.5 still reads "hora"; only 2 and above are plural.
        if(soma >= 2) //se o valor for maior ou igual a dois figura no plural
             suma = soma + " horas";
        else
             suma = soma + " hora"; //se menor que dois falamos singular, ou seja, uma hora
        
        return suma;
 }
 /**
  * casa must be within 0 to length-1, and vetor must not be empty.
  */
 public static String[] VetRetira(String[] vetor, int casa) 
 {//retira de uma posição
     String[] Novo = new String[vetor.length - 1];
     for(int i = 0; i < casa; i++)
         Novo[i] = vetor[i];
     for(int i = casa + 1; i < vetor.length; i++)
         Novo[i - 1] = vetor[i];
     return Novo;
 }
 
}
