/*
 * Holds one activity's records: name, certificate count, hour sum, hour lists, events, table,
 * hours per certificate and a fixed maximum. Both constructors set the maximum and call zerar, so
 * every collection starts as an empty array rather than null. setAtividades loads another
 * instance's data into this one, and the plain getters and setters read and replace single fields.
 */
package Classes;

public class Atividade {
    
    private String nome;
    private int qntdecert;
    private double soma;
    private String[] horas;
    private String[] horasNormas;
    private Object[] eventos;
    private Object tabela;
    public int hrasporcert;
    private String[][] horas2;
    /**
     * Upper bound on events or certificates, fixed at construction; Comandos.ValidaMaximo rejects
     * a count above it.
     */
    public final int Maximo;
   
     public Atividade(int Max){
        Maximo = Max;
        zerar();
    }
     /**
      * The one-argument constructor leaves hrasporcert at the int default of 0.
      */
     public Atividade(int k, int Max){ //Atividades com horas por certificado
        hrasporcert = k;
        Maximo = Max;
        zerar();
    }
    
    /**
     * Copies every field except the final Maximo; arrays are assigned by reference, so both
     * instances then share them.
     */
    public void setAtividades(Atividade atv){ //Seta todas as variaves
        nome = atv.getNome();
        qntdecert = atv.getqntcert();
        soma = atv.getSoma();
        horas = atv.getHoras();
        eventos = atv.getEventos();
        tabela = atv.getTabela();
        hrasporcert = atv.hrasporcert;
        horas2 = atv.getHoras2();
        horasNormas = atv.getHorasNormas();
    }
    
    /**
     * Leaves nome, hrasporcert and Maximo unchanged; being final, it cannot be overridden while
     * the constructors call it.
     */
    public final void zerar(){ //inicializa todas as variaves
        qntdecert = 0;
        soma = 0;
        horas = new String[0];
        horasNormas = new String[0];
        eventos = new Object[0];
        tabela = new Object[0];
        horas2 = new String[0][0];
    }
    
    /*get() e Set()*/
    public void setqntcert(int qnt){
        qntdecert = qnt;
    }
    public int getqntcert(){
        return qntdecert;
    }
    public void setHoras(String[] hrs){
        horas = hrs;
    }
    public String[] getHoras(){
        return horas;
    }
    public void setTabela(Object tbl){
        tabela = tbl;
    }
    public Object getTabela(){
        return tabela;
    }
    public void setSoma(double sma){
        soma = sma;
    }
    public double getSoma(){
        return soma;
    }
    public void setNome(String name){
        nome = name;
    }
    public String getNome(){
        return nome;
    }
    public void setEventos(Object[] e){
        eventos = e;
    }
    public Object[] getEventos(){
        return eventos;
    }
    public void setHoras2(String[][] a){
        horas2 = a;
    }
    public String[][] getHoras2(){
        return horas2;
    }
    public void setHorasNormas(String[] normas){
        horasNormas = normas;
    }
    public String[] getHorasNormas(){
        return horasNormas;
    }
}
