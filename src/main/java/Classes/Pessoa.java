package Classes;

/*Dados do aluno: nome e matrícula*/
public class Pessoa {
    
    /**
     * Both start empty rather than null, so a new Pessoa reads the same as one after setzero.
     */
    private String nome = "";
    private String matricula = "";
    
    public void setzero(){ //volta nome e matrícula ao vazio
        nome = "";
        matricula = "";
    }
    
    /*get() e Set()*/
    public void setnome(String name){
        nome = name;
    }
    public String getnome(){
        return nome;
    }
    public void setmatricula(String mat){
        matricula = mat;
    }
    public String getmatricula(){
        return matricula;
    }
}
