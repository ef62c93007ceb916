package Classes;

/**
 * Holds one student's data plus a fixed set of 18 activities whose array index identifies the
 * activity kind.
 */
public class AllAtividades {
    
    private Pessoa pessoa = new Pessoa();
    private Atividade[] Atividades = new Atividade[18]; //Numero de Atividades
    
    public AllAtividades(){ //Construtor
        initAtividades();
    }
    
    /**
     * Layout: index 0 name, 1 matricula, then 9 slots per activity starting at 2, so activity i
     * occupies 2+9i to 10+9i. 2 + 18*9 = 164, so adding an activity or a field means resizing this
     * array.
     */
    public Object[] getObject(){//retorna pessoa e atividades num vetor de tamanho 164
        Object[] objeto = new Object[164];
        objeto[0] = pessoa.getnome();
        objeto[1] = pessoa.getmatricula();
        int j = 2; // contador
        for(int i = 0; i < Atividades.length; i++){
            objeto[j] = Atividades[i].getNome(); //j armazena nome
            objeto[j+1] = Atividades[i].getqntcert();    //armazena qnt
            objeto[j+2] = Atividades[i].getSoma();    //soma
            objeto[j+3] = Atividades[i].getHoras(); //horas
            objeto[j+4] = Atividades[i].getEventos(); //eventos
            objeto[j+5] = Atividades[i].getTabela(); //tabela
            // Read straight from the public field; it stays 0 for activities built with the
            // one-argument constructor.
            objeto[j+6] = Atividades[i].hrasporcert; //hrsporcertificado
            objeto[j+7] = Atividades[i].getHoras2(); //Horas2
            objeto[j+8] = Atividades[i].getHorasNormas();//Horas normatizadas
            j+=9; //acesso ao próximo vetor
        }
        return objeto;
    }
    
    /**
     * Each Atividade is given its maximum count; two-argument entries also get hours per
     * certificate first, e.g. index 12 is 48 hours per certificate, at most 4.
     */
    private void initAtividades(){ //Maximo para cada atividade
        Atividades[0] = new Atividade(100); //Atividades em projeto de pesquisa
        Atividades[1] = new Atividade(100); //Monitoria
        Atividades[2] = new Atividade(100); //Atividades em projeto de extensao
        Atividades[3] = new Atividade(100); //Bolsista (PIBIC/PIVIC/PROBEC/PROVEC/PROEXT/PET NUT)
        Atividades[4] = new Atividade(100); //Bolsista (PET SAUDE)
        Atividades[5] = new Atividade(5); //Participacao em evento cientifico
        Atividades[6] = new Atividade(4); //Participacao em atividades de extensao
        Atividades[7] = new Atividade(4); //Participacao em atividades de pesquisa
        Atividades[8] = new Atividade(100);  //Lingua estrangeira
        Atividades[9] = new Atividade(5, 6);  //Publicacao de resumo em anais de eventos cientificos
        Atividades[10] = new Atividade(16, 4); //Publicacao de resumo expandido em anais de eventos
        Atividades[11] = new Atividade(32, 4); //Publicacao de trabalho completo em anais
        Atividades[12] = new Atividade(48, 4); //Artigo publicado em periodico
        Atividades[13] = new Atividade(64, 4); //Mini curso
        Atividades[14] = new Atividade(4, 10); //Participacao em palestra
        Atividades[15] = new Atividade(1, 5); //Apresentacao de posteres em eventos cientificos
        Atividades[16] = new Atividade(1, 100); //Apresentacao oral em eventos cientificos
        Atividades[17] = new Atividade(2); //Participacao em ligas academicas
        
        // Names must line up with the indices above, since callers address activities by position
        // through setAtividade.
        Atividades[0].setNome("Atividades em projeto de pesquisa");
        Atividades[1].setNome("Monitoria");
        Atividades[2].setNome("Atividades em projeto de extensão");
        Atividades[3].setNome("Bolsista (PIBIC/PIVIC/PROBEC/PROVEC/PROEXT/PET NUT)");
        Atividades[4].setNome("Bolsista (PET SAUDE)");
        Atividades[5].setNome("Participação em evento científico");
        Atividades[6].setNome("Participação em atividades de extensão");
        Atividades[7].setNome("Participação em atividades de pesquisa");
        Atividades[8].setNome("Língua estrangeira");
        Atividades[9].setNome("Publicação de resumo em anais de eventos científicos");
        Atividades[10].setNome("Publicação de resumo expandido em anais de eventos científicos");
        Atividades[11].setNome("Publicação de trabalho completo em anais de eventos científicos");
        Atividades[12].setNome("Artigo publicado em peródico");
        Atividades[13].setNome("Mini curso");
        Atividades[14].setNome("Participação em palestra");
        Atividades[15].setNome("Apresentação de pôsteres em eventos científicos");
        Atividades[16].setNome("Apresentação oral em eventos científicos");
        Atividades[17].setNome("Participação em ligas acadêmicas");
    }
    /**
     * Copies name and matricula into the internal Pessoa rather than keeping the caller's object.
     */
    public void setPessoa(Pessoa people){ //Seta Pessoa
        pessoa.setnome(people.getnome());
        pessoa.setmatricula(people.getmatricula());
    }
    
    /**
     * n must be 0 to 17; the slot keeps its own Maximo because setAtividades does not copy it.
     */
    public void setAtividade(Atividade ativ, int n){//Seta atividade
        Atividades[n].setAtividades(ativ);
    }
}
